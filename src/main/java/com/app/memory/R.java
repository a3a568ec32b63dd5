package com.app.memory;

/**
 * Wrapper class for accessing resources in the com.app.memory application package.
 */
public final class R {
	public static final class anim {
		/**
		 * animation for views:appwidget_view
		 */
		public static final int appwidget_feng = 0x7f040000;
		/**
		 * animation for views:cleanup_complete_circleciew
		 */
		public static final int cleanup_complete_image_show = 0x7f040001;
		public static final int dialog_bottom_hidden = 0x7f040002;
		public static final int dialog_bottom_show = 0x7f040003;
		/**
		 * animation for views:index_loadpage_anim_img
		 */
		public static final int index_lp_anim = 0x7f040004;
		/**
		 * animation for views:main_round_rlt
		 */
		public static final int index_rocket_shake = 0x7f040005;
		/**
		 * animation for views:main_rlt
		 */
		public static final int infinite_rotate = 0x7f040006;
		public static final int text_hide = 0x7f040007;
		public static final int text_scale_big_small = 0x7f040008;
		public static final int text_show = 0x7f040009;
		public static final int umeng_fb_slide_in_from_left = 0x7f04000a;
		public static final int umeng_fb_slide_in_from_right = 0x7f04000b;
		public static final int umeng_fb_slide_out_from_left = 0x7f04000c;
		public static final int umeng_fb_slide_out_from_right = 0x7f04000d;
		public static final int umeng_socialize_fade_in = 0x7f04000e;
		public static final int umeng_socialize_fade_out = 0x7f04000f;
		public static final int umeng_socialize_shareboard_animation_in = 0x7f040010;
		public static final int umeng_socialize_shareboard_animation_out = 0x7f040011;
		public static final int umeng_socialize_slide_in_from_bottom = 0x7f040012;
		public static final int umeng_socialize_slide_out_from_bottom = 0x7f040013;
	}

	
	public static final class attr {
		/**
		 * 进度条百分比颜色
		 * Format: color
		 *  <p>Must be a color value, in the form of "<code>#<i>rgb</i></code>",
		"<code>#<i>argb</i></code>",
		"<code>#<i>rrggbb</i></code>", or
		"<code>#<i>aarrggbb</i></code>".
		
		 */
		public static final int bfb=0x7f01000f;
		/**
		 * 百分比颜色
		 * Format: color
		 *  <p>Must be a color value, in the form of "<code>#<i>rgb</i></code>",
		"<code>#<i>argb</i></code>",
		"<code>#<i>rrggbb</i></code>", or
		"<code>#<i>aarrggbb</i></code>".
		
		 */
		public static final int colorcircle=0x7f010010;
		/**
		 * 宽度
		 * Format: integer
		 */
		public static final int corner=0x7f010003;
		/**
		 * 色环颜色
		 * Format: color
		 *  <p>Must be a color value, in the form of "<code>#<i>rgb</i></code>",
		"<code>#<i>argb</i></code>",
		"<code>#<i>rrggbb</i></code>", or
		"<code>#<i>aarrggbb</i></code>".
		
		 */
		public static final int name=0x7f01000d;
		/**
		 * leftText选项的背景，可以是color，也可以是drawable
		 * Format: reference|color
		 */
		public static final int leftBackground=0x7f010008;
		/**
		 * 左边的文字
		 * Format: string
		 */
		public static final int leftText=0x7f010009;
		/**
		 * leftText选项的文字颜色.
		 * Format: color
		 */
		public static final int leftTextColor=0x7f010007;
		/**
		 * total百分比
		 * Format: integer
		 */
		public static final int max=0x7f010014;
		/**
		 * rightText选项的背景，可以是color，也可以是drawable
		 * Format: reference|color
		 */
		public static final int rightBackground=0x7f01000b;
		/**
		 * 右边的文字
		 * Format: string
		 */
		public static final int rightText=0x7f01000c;
		/**
		 * rightText选项的文字的颜色
		 * Format: color
		 */
		public static final int rightTextColor=0x7f01000a;
		/**
		 * 圆环颜色
		 * Format: color
		 *  <p>Must be a color value, in the form of "<code>#<i>rgb</i></code>",
		"<code>#<i>argb</i></code>",
		"<code>#<i>rrggbb</i></code>", or
		"<code>#<i>aarrggbb</i></code>".
		
		 */
		public static final int roundColor=0x7f010011;
		/**
		 * 圆环进度的颜色
		 * Format: color
		 *  <p>Must be a color value, in the form of "<code>#<i>rgb</i></code>",
		"<code>#<i>argb</i></code>",
		"<code>#<i>rrggbb</i></code>", or
		"<code>#<i>aarrggbb</i></code>".
		
		 */
		public static final int roundProgressColor=0x7f010012;
		/**
		 * 圆环的宽度
		 * Format: dimension
		 */
		public static final int roundWidth=0x7f010013;
		/**
		 * size
		 * Format: integer
		 */
		public static final int size=0x7f01000e;
		/**
		 * 圆环的宽度
		 * Format: dimension
		 */
		public static final int round_width=0x7f010000;
		/**
		 * 模式
		 * Format: enum
		  <p>Must be one of the following constant values.</p>
<table>
<colgroup align="left" />
<colgroup align="left" />
<colgroup align="left" />
<tr
		><th
		>Constant</th
		><th
		>Value</th
		><th
		>Description</th
		></tr>
<tr
		><td
		><code>STROKE</code></td
		><td
		><code>0</code></td
		><td
		></td
		></tr>
<tr
		><td
		><code>FILL</code></td
		><td
		><code>1</code></td
		><td
		></td
		></tr>
</table>
		 */
		public static final int style=0x7f010016;
		/**
		 * 是否显示中间的进度
		 * Format: boolean
		 */
		public static final int textIsDisplayable=0x7f010015;
		/**
		 * 百分比圆环的宽度
		 * Format: integer
		 */
		public static final int roundrang_width=0x7f010001;
		/**
		 * 顶部栏的标题
		 * Format: string
		 */
		public static final int title=0x7f010004;
		/**
		 * 文字的颜色
		 * Format: color
		 *  <p>Must be a color value, in the form of "<code>#<i>rgb</i></code>",
		"<code>#<i>argb</i></code>",
		"<code>#<i>rrggbb</i></code>", or
		"<code>#<i>aarrggbb</i></code>".
		
		 */
		public static final int titleTextColor=0x7f010006;
		/**
		 * 文字的大小
		 * Format: dimension
		 */
		public static final int titleTextSize=0x7f010005;
		/**
		 * 环形圆角路径
		 * Format: integer
		 */
		public static final int percent=0x7f010002;
	}

	
	public static final class bool {
		/**
		 * Enable automatic reporting of Activity lifecycle for Google Analytics.
		 */
		public static final int ga_autoActivityTracking=0x7f060000;
		/**
		 * Report uncaught exceptions to Google Analytics. This requires Google Play services.
		 */
		public static final int ga_reportUncaughtExceptions=0x7f060001;
	}

	
	public static final class color {
		public static final int apk_list_item_name=0x7f090033;
		public static final int apk_list_item_version=0x7f090034;
		public static final int app_apk_tabhost_textcolor=0x7f09003f;
		public static final int background=0x7f090002;
		public static final int bantouming=0x7f09002a;
		public static final int black=0x7f090001;
		public static final int brokenline=0x7f090005;
		public static final int brokenlinegray=0x7f090006;
		public static final int clear_always_item_bg=0x7f090029;
		public static final int clear_group_name_color=0x7f090025;
		public static final int clear_item_bg_color=0x7f090026;
		public static final int clear_item_bg_line=0x7f090027;
		public static final int clear_item_jy=0x7f090028;
		public static final int clear_item_text_color=0x7f090024;
		public static final int clear_title=0x7f090023;
		public static final int cy_plugin_back_dault=0x7f090047;
		public static final int cy_plugin_back_press=0x7f090048;
		public static final int cy_plugin_item_fontcolor=0x7f090049;
		public static final int float_text=0x7f090037;
		public static final int green=0x7f090003;
		public static final int green_shadow=0x7f09003e;
		public static final int group_item_size_color=0x7f09003d;
		public static final int hardinfo_bar_bg=0x7f090013;
		public static final int hardinfo_bar_tv=0x7f090012;
		public static final int hardinfo_item_cpu=0x7f090014;
		public static final int hardinfo_item_seek_bg=0x7f090016;
		public static final int hardinfo_item_seek_bg_press=0x7f090015;
		public static final int headbackgroundblue=0x7f090009;
		public static final int index_bg=0x7f09001e;
		public static final int index_bottom_bg=0x7f090022;
		public static final int index_bottom_btn_bg=0x7f090039;
		public static final int index_bottom_btn_bg_pre=0x7f09003a;
		public static final int index_bottom_btn_border=0x7f09003b;
		public static final int index_bottom_text=0x7f090021;
		public static final int index_circle_green=0x7f09001d;
		public static final int index_cleanup_back=0x7f090038;
		public static final int index_titlename_color=0x7f09001f;
		public static final int index_txt_state=0x7f090020;
		public static final int language_list_bg_color=0x7f09000e;
		public static final int linkareablack=0x7f090008;
		public static final int linkareagray=0x7f090007;
		public static final int more_back_gray=0x7f090036;
		public static final int more_back_line=0x7f090035;
		public static final int notification_item_bg=0x7f090030;
		public static final int notification_item_bg_dark=0x7f090032;
		public static final int notification_item_bg_light=0x7f090031;
		public static final int package_dialog_ok_btn=0x7f09001b;
		public static final int package_dialog_title_bg=0x7f09001a;
		public static final int pie_color_bg=0x7f09002e;
		public static final int pie_size_tv_color=0x7f09002d;
		public static final int pie_tv_color=0x7f09002b;
		public static final int pie_zj_tv_color=0x7f09002c;
		public static final int red=0x7f090004;
		public static final int seek_progress=0x7f090045;
		public static final int setup_item_gray=0x7f090042;
		public static final int setupdarkgrey=0x7f09000a;
		public static final int setupfrenchgrey=0x7f09000b;
		public static final int setupgreyline=0x7f09000c;
		public static final int share_dialog_bg=0x7f090011;
		public static final int store_item_info=0x7f090019;
		public static final int store_item_name=0x7f090018;
		public static final int store_list_item=0x7f090017;
		public static final int tiptime_listSelector=0x7f090044;
		public static final int transparency=0x7f09000d;
		public static final int transparency_four=0x7f09001c;
		public static final int transparent_background=0x7f090043;
		public static final int umeng_fb_color_btn_normal=0x7f090010;
		public static final int umeng_fb_color_btn_pressed=0x7f09000f;
		public static final int umeng_socialize_color_group=0x7f09004b;
		public static final int umeng_socialize_comments_bg=0x7f09004a;
		public static final int umeng_socialize_divider=0x7f09004e;
		public static final int umeng_socialize_edit_bg=0x7f090055;
		public static final int umeng_socialize_grid_divider_line=0x7f090056;
		public static final int umeng_socialize_list_item_bgcolor=0x7f09004d;
		public static final int umeng_socialize_list_item_textcolor=0x7f09004c;
		public static final int umeng_socialize_text_friends_list=0x7f090051;
		public static final int umeng_socialize_text_share_content=0x7f090052;
		public static final int umeng_socialize_text_time=0x7f09004f;
		public static final int umeng_socialize_text_title=0x7f090050;
		public static final int umeng_socialize_text_ucenter=0x7f090054;
		public static final int umeng_socialize_ucenter_bg=0x7f090053;
		public static final int white=0x7f090000;
		public static final int wm_color=0x7f09003c;
		public static final int wm_cricle_bg=0x7f090046;
		public static final int wm_process_color=0x7f090040;
		public static final int wm_rlt_click_sel=0x7f090041;
		public static final int zm_tv=0x7f09002f;
	}

	
	public static final class dimen {
		/**
		 * Default screen margins, per the Android Design guidelines.
		 */
		public static final int activity_horizontal_margin=0x7f0a0000;
		public static final int activity_vertical_margin=0x7f0a0001;
		public static final int alphabet_size=0x7f0a0044;
		public static final int appapk_tabhost_tab_height=0x7f0a0040;
		public static final int appmanage_unload_text=0x7f0a0016;
		public static final int float_layout_btn_width_height=0x7f0a001a;
		/**
		 * 悬浮屏宽高
		 */
		public static final int float_layout_width_height=0x7f0a0019;
		/**
		 * group_list_header头部高度
		 */
		public static final int group_list_header_height=0x7f0a0022;
		public static final int grouplist_group_item_height=0x7f0a0036;
		public static final int grouplist_item_height=0x7f0a0037;
		/**
		 * 硬件信息页面CPU字体
		 */
		public static final int hardinfo_cpu_textsize=0x7f0a0013;
		/**
		 * 硬件详情列表每个item高度
		 */
		public static final int hardinfo_iten_height=0x7f0a0042;
		/**
		 * 硬件信息页面进度割组控件高度
		 */
		public static final int hardinfo_zu_height=0x7f0a0041;
		/**
		 * 底部按钮padding
		 */
		public static final int index_bottom_btn_padding=0x7f0a0025;
		public static final int index_bottom_icon_width_height=0x7f0a001d;
		public static final int index_broken_runprogram_margin_bottom=0x7f0a0005;
		/**
		 * 清理成功页面已清理字体大小
		 */
		public static final int index_cleaned_fontsize=0x7f0a000b;
		/**
		 * 清理工具左边间距
		 */
		public static final int index_clearup_margin_left=0x7f0a003e;
		/**
		 * 清理工具右边边距
		 */
		public static final int index_clearup_margin_right=0x7f0a003f;
		public static final int index_clearup_margin_top=0x7f0a0008;
		/**
		 * 清理工具提示文字
		 */
		public static final int index_clearup_message=0x7f0a0009;
		/**
		 * 清理工具提示文字上边距
		 */
		public static final int index_clearup_message_margiontop=0x7f0a000a;
		public static final int index_dialog_line_height=0x7f0a0012;
		/**
		 * 广告字体大小
		 */
		public static final int index_link_fontsize=0x7f0a000e;
		/**
		 * 广告边高
		 */
		public static final int index_linkarea_height=0x7f0a000f;
		public static final int index_loadpage_dot=0x7f0a0014;
		public static final int index_loadpage_magin=0x7f0a0015;
		public static final int index_round_bfb_magintop=0x7f0a0032;
		public static final int index_round_content_height=0x7f0a0011;
		public static final int index_round_height=0x7f0a001c;
		public static final int index_round_magin_top=0x7f0a0031;
		/**
		 * 清理成功页面大圆边上距
		 */
		public static final int index_round_margin_top=0x7f0a0007;
		/**
		 * 清理成功页面大圆
		 */
		public static final int index_round_size=0x7f0a0006;
		public static final int index_round_width_height=0x7f0a001b;
		public static final int index_round_width_height1=0x7f0a0030;
		public static final int index_round_width_widgh=0x7f0a002f;
		/**
		 * share模块边高
		 */
		public static final int index_share_layout_height=0x7f0a000d;
		/**
		 * share模块上边距
		 */
		public static final int index_share_layout_margiontop=0x7f0a000c;
		/**
		 * 首页字体大小
		 */
		public static final int index_title_fontsize=0x7f0a0003;
		public static final int index_txt_state_margintop=0x7f0a0010;
		public static final int main_ball_img_height=0x7f0a002d;
		public static final int main_ball_rlt_height=0x7f0a002b;
		public static final int main_ball_rlt_widght=0x7f0a002c;
		public static final int main_bf_tv=0x7f0a0021;
		public static final int main_bottom_btn_text_magintop=0x7f0a0034;
		public static final int main_bottom_btn_text_size=0x7f0a0035;
		public static final int main_down_btn_height=0x7f0a002e;
		public static final int main_ncspace_tv=0x7f0a0020;
		public static final int main_number_bfb_height=0x7f0a001e;
		public static final int main_number_bfb_wid=0x7f0a001f;
		public static final int main_ram_magin_bottom=0x7f0a0033;
		public static final int main_round_rlt_height=0x7f0a0017;
		public static final int main_round_rlt_widgh=0x7f0a0018;
		public static final int notification_desc_size=0x7f0a0024;
		public static final int notification_title_size=0x7f0a0023;
		public static final int pie_bottom_height=0x7f0a0028;
		public static final int pie_bottom_item_height=0x7f0a0029;
		public static final int pie_bottom_item_tv_magin_top=0x7f0a002a;
		public static final int pie_title_height=0x7f0a0038;
		public static final int placeholder=0x7f0a0004;
		public static final int ultralarge_fontsize=0x7f0a0002;
		public static final int umeng_socialize_pad_window_height=0x7f0a0045;
		public static final int umeng_socialize_pad_window_width=0x7f0a0046;
		public static final int wm_desk_height=0x7f0a0026;
		public static final int wm_desk_wight=0x7f0a0027;
		public static final int wm_img_widght=0x7f0a0043;
		public static final int wm_rlt_height=0x7f0a003c;
		public static final int wm_rlt_padding=0x7f0a003a;
		public static final int wm_shangxia_jianju=0x7f0a003d;
		public static final int wm_text_size=0x7f0a003b;
		public static final int wm_widght=0x7f0a0039;
	}

	
	public static final class drawable {
		public static final int am_title_bg=0x7f020000;
		public static final int am_title_btn=0x7f020001;
		public static final int apk_clear_btn_false=0x7f020002;
		public static final int apkapp_tabhost_none=0x7f020003;
		public static final int apkapp_tabhost_sel=0x7f020004;
		/**
		 * 应用快捷方式
		 */
		public static final int app=0x7f020005;
		public static final int app_manage_btn_back=0x7f020006;
		public static final int app_manage_btn_back_press=0x7f020007;
		public static final int app_manage_btn_choose=0x7f020008;
		public static final int app_manage_btn_choose_bg=0x7f020009;
		public static final int app_manage_btn_delte=0x7f02000a;
		public static final int app_manage_btn_list=0x7f02000b;
		public static final int app_manage_btn_switch=0x7f02000c;
		public static final int app_manage_btn_switch_press=0x7f02000d;
		public static final int app_manage_icon_bule=0x7f02000e;
		public static final int app_manage_icon_red=0x7f02000f;
		public static final int app_manage_line_blue2=0x7f020010;
		public static final int app_manage_line_grey=0x7f020011;
		public static final int app_title_am=0x7f020012;
		public static final int app_title_apk=0x7f020013;
		public static final int app_uninatall_ok_icon=0x7f020014;
		public static final int appmamage_btn_sel_litile=0x7f020015;
		public static final int appmanager_title_sel=0x7f020016;
		public static final int appwidget_icon=0x7f020017;
		public static final int appwidget_men=0x7f020018;
		public static final int appwidget_men_end=0x7f020019;
		public static final int bg=0x7f02001a;
		public static final int bg_title2=0x7f02001b;
		public static final int black=0x7f02001c;
		public static final int btn_airplane=0x7f02001d;
		public static final int btn_airplane_on=0x7f02001e;
		public static final int btn_back=0x7f02001f;
		public static final int btn_back_prss=0x7f020020;
		public static final int btn_bottom_clean=0x7f020021;
		public static final int btn_bottomclean_press=0x7f020022;
		public static final int btn_camero=0x7f020023;
		public static final int btn_camero_on=0x7f020024;
		public static final int btn_cancel=0x7f020025;
		public static final int btn_cancel_press=0x7f020026;
		public static final int btn_clean_bg=0x7f020027;
		public static final int btn_clean_rocket=0x7f020028;
		public static final int btn_clean_rocket_norocket=0x7f020029;
		public static final int btn_clean_top=0x7f02002a;
		public static final int btn_complete=0x7f02002b;
		public static final int btn_dete=0x7f02002c;
		public static final int btn_dete_on=0x7f02002d;
		public static final int btn_gps=0x7f02002e;
		public static final int btn_gps_on=0x7f02002f;
		public static final int btn_light=0x7f020030;
		public static final int btn_light_on=0x7f020031;
		public static final int btn_off=0x7f020032;
		public static final int btn_on=0x7f020033;
		public static final int btn_ring_off=0x7f020034;
		public static final int btn_ring_on=0x7f020035;
		public static final int btn_roll=0x7f020036;
		public static final int btn_roll_on=0x7f020037;
		public static final int btn_shake_on=0x7f020038;
		public static final int btn_sure=0x7f020039;
		public static final int btn_sure_press=0x7f02003a;
		public static final int btn_top_rock=0x7f02003b;
		public static final int btn_top_rock_float_back=0x7f02003c;
		public static final int btn_top_rock_float_front=0x7f02003d;
		public static final int btn_wifi=0x7f02003e;
		public static final int btn_wifi_on=0x7f02003f;
		public static final int btn_wifi_pre=0x7f020040;
		public static final int camera_sel=0x7f020041;
		public static final int check_clear_btn_off=0x7f020042;
		public static final int check_clear_btn_on=0x7f020043;
		public static final int check_clear_select=0x7f020044;
		public static final int checkbox_select=0x7f020045;
		/**
		 * 清理按钮的圆
		 */
		public static final int circle=0x7f020046;
		public static final int clean_expert=0x7f020047;
		public static final int clean_expert_cn=0x7f020048;
		public static final int clean_finish_circle=0x7f020049;
		public static final int clean_master=0x7f02004a;
		public static final int clean_over_right=0x7f02004b;
		public static final int cleanup_complete_btn_back=0x7f02004c;
		public static final int clear_succeed=0x7f02004d;
		public static final int cloud=0x7f02004e;
		public static final int cmp_btn_app=0x7f02004f;
		public static final int cmp_btn_app_press=0x7f020050;
		public static final int cmp_btn_camero_off=0x7f020051;
		public static final int cmp_btn_camero_on=0x7f020052;
		public static final int cmp_btn_clean=0x7f020053;
		public static final int cmp_btn_clean_press=0x7f020054;
		public static final int cmp_btn_dete_off=0x7f020055;
		public static final int cmp_btn_dete_on=0x7f020056;
		public static final int cmp_btn_gps_off=0x7f020057;
		public static final int cmp_btn_gps_on=0x7f020058;
		public static final int cmp_btn_home=0x7f020059;
		public static final int cmp_btn_home_press=0x7f02005a;
		public static final int cmp_btn_light_off=0x7f02005b;
		public static final int cmp_btn_light_on=0x7f02005c;
		public static final int cmp_btn_name_bg=0x7f02005d;
		public static final int cmp_btn_photo_off=0x7f02005e;
		public static final int cmp_btn_photo_on=0x7f02005f;
		public static final int cmp_btn_plant_off=0x7f020060;
		public static final int cmp_btn_plant_on=0x7f020061;
		public static final int cmp_btn_ring2=0x7f020062;
		public static final int cmp_btn_ring2_off=0x7f020063;
		public static final int cmp_btn_ring_off_press=0x7f020064;
		public static final int cmp_btn_roll_off=0x7f020065;
		public static final int cmp_btn_roll_on=0x7f020066;
		public static final int cmp_btn_roll_on_press=0x7f020067;
		public static final int cmp_btn_set=0x7f020068;
		public static final int cmp_btn_shake_off=0x7f020069;
		public static final int cmp_btn_shake_off_press=0x7f02006a;
		public static final int cmp_btn_shake_on=0x7f02006b;
		public static final int cmp_btn_wifi_50=0x7f02006c;
		public static final int cmp_btn_wifi_off=0x7f02006d;
		public static final int cmp_btn_wifi_on=0x7f02006e;
		public static final int cmp_line=0x7f02006f;
		public static final int cmp_new_btn_cancel=0x7f020070;
		public static final int cmp_new_btn_cancel_pre=0x7f020071;
		public static final int cmp_new_btn_clean=0x7f020072;
		public static final int cmp_new_btn_clean_pre=0x7f020073;
		public static final int cmp_view_bg=0x7f020074;
		public static final int cmp_view_bule_bg=0x7f020075;
		public static final int common_bg=0x7f020076;
		/**
		 * 通用 绿 进度条状态
		 */
		public static final int common_btn_greenbg=0x7f020077;
		public static final int common_btn_greybg=0x7f020078;
		/**
		 * 通用 红色框 按钮
		 */
		public static final int common_btn_redbg=0x7f020079;
		/**
		 * 设置
		 */
		public static final int common_setup=0x7f02007a;
		/**
		 * 通用 底页
		 */
		public static final int cpm_bg_low=0x7f02007b;
		/**
		 * 通用顶部背景
		 */
		public static final int cpm_bg_top=0x7f02007c;
		public static final int cpm_new_bg=0x7f02007d;
		/**
		 * 自定义预设
		 */
		public static final int custom_preset=0x7f02007e;
		/**
		 * 异步插件下载图片展示
		 */
		public static final int cy_plgin_downicon=0x7f02007f;
		/**
		 * 分隔线
		 */
		public static final int cy_plgin_line=0x7f020080;
		public static final int cy_plugin_app_bg=0x7f020081;
		public static final int cy_plugin_app_bg_bottom=0x7f020082;
		/**
		 * Title返回键
		 */
		public static final int cy_plugin_back=0x7f020083;
		/**
		 * down图片
		 */
		public static final int cy_plugin_down_free=0x7f020084;
		public static final int cy_plugin_down_install=0x7f020085;
		public static final int cy_plugin_down_open=0x7f020086;
		public static final int cy_plugin_down_pause=0x7f020087;
		public static final int cy_plugin_down_retry=0x7f020088;
		public static final int cy_plugin_down_update=0x7f020089;
		/**
		 * Down部分继续
		 */
		public static final int cy_plugin_downcontinue=0x7f02008a;
		/**
		 * Down部分下载
		 */
		public static final int cy_plugin_download=0x7f02008b;
		public static final int cy_plugin_download_back=0x7f02008c;
		public static final int cy_plugin_download_backpress=0x7f02008d;
		public static final int cy_plugin_download_free=0x7f02008e;
		public static final int cy_plugin_download_freepress=0x7f02008f;
		public static final int cy_plugin_download_install=0x7f020090;
		public static final int cy_plugin_download_installpress=0x7f020091;
		public static final int cy_plugin_download_open=0x7f020092;
		public static final int cy_plugin_download_openpress=0x7f020093;
		public static final int cy_plugin_download_pause=0x7f020094;
		public static final int cy_plugin_download_pausepress=0x7f020095;
		public static final int cy_plugin_download_retry=0x7f020096;
		public static final int cy_plugin_download_retrypress=0x7f020097;
		public static final int cy_plugin_download_update=0x7f020098;
		public static final int cy_plugin_download_updatepress=0x7f020099;
		/**
		 * Down部分下载成功
		 */
		public static final int cy_plugin_downopen=0x7f02009a;
		/**
		 * Down部分暂停
		 */
		public static final int cy_plugin_downpause=0x7f02009b;
		/**
		 * launcher
		 */
		public static final int cy_plugin_ic_launcher=0x7f02009c;
		/**
		 * 下载进度条
		 */
		public static final int cy_plugin_progressbar=0x7f02009d;
		public static final int cy_plugin_recommend_default=0x7f02009e;
		public static final int cy_plugin_recomment_press=0x7f02009f;
		/**
		 * 提醒小圆点
		 */
		public static final int cy_plugin_reddot=0x7f0200a0;
		/**
		 * 刷新图片
		 */
		public static final int cy_plugin_refresh=0x7f0200a1;
		/**
		 * 我的商店选中
		 */
		public static final int cy_plugin_store_sel=0x7f0200a2;
		/**
		 * down更新
		 */
		public static final int cy_plugin_update=0x7f0200a3;
		/**
		 * 圆滑列表arrow
		 */
		public static final int cy_plugin_xlistview_arrow=0x7f0200a4;
		public static final int datu=0x7f0200a5;
		public static final int desk_btn=0x7f0200a6;
		public static final int desk_left_btn=0x7f0200a7;
		public static final int desk_right_btn=0x7f0200a8;
		public static final int dialog_cancel_sel=0x7f0200a9;
		public static final int dialog_img1_gray=0x7f0200aa;
		public static final int dialog_img1_green=0x7f0200ab;
		public static final int dialog_img2_gray=0x7f0200ac;
		public static final int dialog_img2_green=0x7f0200ad;
		public static final int dialog_img3_gray=0x7f0200ae;
		public static final int dialog_img3_green=0x7f0200af;
		public static final int dialog_img4_gray=0x7f0200b0;
		public static final int dialog_img4_green=0x7f0200b1;
		public static final int dialog_img_common=0x7f0200b2;
		/**
		 * Dialog颜色选择器
		 */
		public static final int dialog_ok_sel=0x7f0200b3;
		/**
		 * 控件Dialog框
		 */
		public static final int dialog_style=0x7f0200b4;
		/**
		 * 底座
		 */
		public static final int dizuo=0x7f0200b5;
		public static final int dizuo1=0x7f0200b6;
		public static final int dizuo2=0x7f0200b7;
		public static final int dizuo_rocket=0x7f0200b8;
		/**
		 * 选择选择器
		 */
		public static final int expandlist_clear_sel=0x7f0200b9;
		/**
		 * 首页清理按钮
		 */
		public static final int go_clean=0x7f0200ba;
		public static final int group_checkbox=0x7f0200bb;
		public static final int group_checkbox_press=0x7f0200bc;
		public static final int group_list_checkbox_sel=0x7f0200bd;
		public static final int group_list_gray_line=0x7f0200be;
		public static final int group_zu_state_down_sel=0x7f0200bf;
		public static final int group_zu_state_up_sel=0x7f0200c0;
		public static final int haodian_btn=0x7f0200c1;
		public static final int haodian_btn_press=0x7f0200c2;
		public static final int hardwardinfo_btn_sel_lititle=0x7f0200c3;
		public static final int hardwareinfo=0x7f0200c4;
		public static final int head_back_arrow=0x7f0200c5;
		public static final int ic_launcher=0x7f0200c6;
		public static final int ic_notification=0x7f0200c7;
		public static final int icon_folder=0x7f0200c8;
		public static final int icon_more=0x7f0200c9;
		public static final int icon_more_press=0x7f0200ca;
		public static final int icon_rocket_top=0x7f0200cb;
		public static final int in_push_btn_reddot=0x7f0200cc;
		/**
		 * 底部
		 */
		public static final int index_bottom_bl_bg=0x7f0200cd;
		public static final int index_bottom_br_bg=0x7f0200ce;
		public static final int index_bottom_btn_bg=0x7f0200cf;
		public static final int index_bottom_tl_bg=0x7f0200d0;
		public static final int index_bottom_tr_bg=0x7f0200d1;
		public static final int index_btn_android=0x7f0200d2;
		public static final int index_btn_android_pre=0x7f0200d3;
		public static final int index_btn_bing=0x7f0200d4;
		public static final int index_btn_clean_press=0x7f0200d5;
		public static final int index_btn_clean_sel=0x7f0200d6;
		public static final int index_btn_more=0x7f0200d7;
		public static final int index_btn_more_press=0x7f0200d8;
		public static final int index_btn_range=0x7f0200d9;
		public static final int index_btn_range_pre=0x7f0200da;
		public static final int index_btn_recommend=0x7f0200db;
		public static final int index_btn_recommend_press=0x7f0200dc;
		public static final int index_btn_rocket=0x7f0200dd;
		public static final int index_btn_rocket_n=0x7f0200de;
		public static final int index_btn_search=0x7f0200df;
		public static final int index_btn_search_pre=0x7f0200e0;
		public static final int index_btn_set=0x7f0200e1;
		public static final int index_btn_set_press=0x7f0200e2;
		public static final int index_btn_space=0x7f0200e3;
		public static final int index_btn_space_pre=0x7f0200e4;
		public static final int index_btn_store=0x7f0200e5;
		public static final int index_btn_store_press=0x7f0200e6;
		public static final int index_circle=0x7f0200e7;
		public static final int index_clean_back=0x7f0200e8;
		public static final int index_cleanup_back=0x7f0200e9;
		public static final int index_icon_info=0x7f0200ea;
		public static final int index_icon_info_press=0x7f0200eb;
		public static final int index_icon_manage=0x7f0200ec;
		public static final int index_icon_manage_press=0x7f0200ed;
		public static final int index_icon_phone=0x7f0200ee;
		public static final int index_icon_sd=0x7f0200ef;
		public static final int index_info_btnbg=0x7f0200f0;
		/**
		 * 建议控件
		 */
		public static final int index_link_bg=0x7f0200f1;
		/**
		 * 建议控件 中间层
		 */
		public static final int index_link_middle_bg=0x7f0200f2;
		/**
		 * 首页加载页面load图片
		 */
		public static final int index_loadpage_anim=0x7f0200f3;
		/**
		 * 首页加载页面图片
		 */
		public static final int index_lp_load=0x7f0200f4;
		public static final int index_manager_btnbg=0x7f0200f5;
		public static final int index_share_btnlogo=0x7f0200f6;
		public static final int info_bar_btn_app=0x7f0200f7;
		public static final int info_bar_btn_app_pre=0x7f0200f8;
		public static final int info_bar_btn_camero=0x7f0200f9;
		public static final int info_bar_btn_camero_pre=0x7f0200fa;
		public static final int info_bar_btn_home=0x7f0200fb;
		public static final int info_bar_btn_home_pre=0x7f0200fc;
		public static final int info_bar_btn_light=0x7f0200fd;
		public static final int info_bar_btn_light_pre=0x7f0200fe;
		public static final int info_bar_btn_more=0x7f0200ff;
		public static final int info_bar_btn_more_pre=0x7f020100;
		public static final int info_bar_btn_speed=0x7f020101;
		public static final int info_bar_btn_speed_pre=0x7f020102;
		public static final int info_bar_btn_wifi=0x7f020103;
		public static final int info_bar_btn_wifi_mid=0x7f020104;
		public static final int info_bar_btn_wifi_pre=0x7f020105;
		public static final int info_icon_blue=0x7f020106;
		public static final int info_icon_chart=0x7f020107;
		public static final int info_icon_cpu=0x7f020108;
		public static final int info_icon_grey=0x7f020109;
		public static final int info_icon_ram=0x7f02010a;
		public static final int info_line=0x7f02010b;
		public static final int item_background_select=0x7f02010c;
		public static final int item_background_selector=0x7f02010d;
		public static final int item_hardinfo_seek_sel=0x7f02010e;
		/**
		 * 控件背景色圆角
		 */
		public static final int layoutborderstyle=0x7f02010f;
		public static final int line=0x7f020110;
		public static final int line_shu=0x7f020111;
		/**
		 * 加载界面背景
		 */
		public static final int loading_back=0x7f020112;
		public static final int loading_logo=0x7f020113;
		/**
		 * 加载界面图片
		 */
		public static final int loading_page=0x7f020114;
		/**
		 * 加载界面文字
		 */
		public static final int loading_text_clean_expert=0x7f020115;
		public static final int low_bg=0x7f020116;
		public static final int low_bg_1=0x7f020117;
		public static final int low_bg_2=0x7f020118;
		public static final int main_appwall_sel=0x7f020119;
		public static final int main_title_sline=0x7f02011a;
		public static final int mid=0x7f02011b;
		public static final int mid2=0x7f02011c;
		public static final int mid3=0x7f02011d;
		public static final int mid_low=0x7f02011e;
		public static final int mid_top=0x7f02011f;
		public static final int myseek_layer=0x7f020120;
		public static final int n0=0x7f020121;
		public static final int n1=0x7f020122;
		public static final int n2=0x7f020123;
		public static final int n3=0x7f020124;
		public static final int n4=0x7f020125;
		public static final int n5=0x7f020126;
		public static final int n6=0x7f020127;
		public static final int n7=0x7f020128;
		public static final int n8=0x7f020129;
		public static final int n9=0x7f02012a;
		public static final int neicun_bg=0x7f02012b;
		public static final int nosd=0x7f02012c;
		public static final int notification_data_bg=0x7f02012d;
		public static final int notification_gps_bg=0x7f02012e;
		public static final int notification_home_bg=0x7f02012f;
		public static final int notification_item_bg=0x7f020130;
		public static final int notification_light_bg=0x7f020131;
		public static final int notification_mor_activity_item_bg=0x7f020132;
		public static final int notification_mor_activity_item_light_bg=0x7f020133;
		public static final int notification_more_bg=0x7f020134;
		public static final int notification_wifi_bg=0x7f020135;
		public static final int notificationicon=0x7f020136;
		public static final int pacage_clear_sel=0x7f020137;
		public static final int package_cancel_sel=0x7f020138;
		public static final int percent=0x7f020139;
		/**
		 * 分享图标
		 */
		public static final int pop_email=0x7f02013a;
		public static final int pop_facebook_seletor=0x7f02013b;
		public static final int pop_google_sel=0x7f02013c;
		public static final int pop_more_sel=0x7f02013d;
		public static final int pop_sms=0x7f02013e;
		public static final int pop_tiwtter_sel=0x7f02013f;
		public static final int pull_arrow_down=0x7f020140;
		public static final int pull_arrow_up=0x7f020141;
		public static final int radiobutton_off=0x7f020142;
		public static final int radiobutton_press=0x7f020143;
		/**
		 * 颜色选择器
		 */
		public static final int radiobutton_select=0x7f020144;
		public static final int radiobutton_true=0x7f020145;
		public static final int ranage_btn_delete=0x7f020146;
		public static final int ranage_btn_delete_press=0x7f020147;
		public static final int ranking_close=0x7f020148;
		/**
		 * 排行Liset选择器
		 */
		public static final int ranking_list_selector=0x7f020149;
		public static final int recommend_btn_download=0x7f02014a;
		public static final int recommend_btn_download_press=0x7f02014b;
		public static final int right=0x7f02014c;
		public static final int rocket=0x7f02014d;
		/**
		 * 火箭
		 */
		public static final int rocket1=0x7f02014e;
		public static final int rocket2=0x7f02014f;
		public static final int rocket3=0x7f020150;
		public static final int rocket_animation=0x7f020151;
		public static final int rocket_red=0x7f020152;
		public static final int rocket_yellow=0x7f020153;
		public static final int scan_btn_jiantou=0x7f020154;
		public static final int scan_btn_jiantou_down=0x7f020155;
		public static final int scan_btn_shang=0x7f020156;
		public static final int scan_btn_shang_press=0x7f020157;
		public static final int scan_btn_xia=0x7f020158;
		public static final int scan_btn_xia_press=0x7f020159;
		public static final int scan_icon_apk=0x7f02015a;
		public static final int scan_icon_folder=0x7f02015b;
		public static final int scan_icon_loading=0x7f02015c;
		public static final int scan_icon_neicun=0x7f02015d;
		public static final int scan_icon_over=0x7f02015e;
		public static final int scan_icon_rubbish=0x7f02015f;
		public static final int scan_view_bg=0x7f020160;
		public static final int scan_view_bg2=0x7f020161;
		public static final int selector_switch_language_tbutton=0x7f020162;
		/**
		 * 硬件信息
		 */
		public static final int setting_info_cpu=0x7f020163;
		public static final int setting_info_imei=0x7f020164;
		public static final int setting_info_viod=0x7f020165;
		public static final int setting_info_webcam=0x7f020166;
		/**
		 * 列表控件颜色点击选择器
		 */
		public static final int settings_sel=0x7f020167;
		/**
		 * 设置右方小图标
		 */
		public static final int setup_list_more=0x7f020168;
		/**
		 * 首页清理页面的背景控件
		 */
		public static final int shadow=0x7f020169;
		public static final int shap_body_bg=0x7f02016a;
		public static final int share_download=0x7f02016b;
		public static final int share_download_press=0x7f02016c;
		public static final int shortcut_proc_clean_back=0x7f02016d;
		/**
		 * 内存加速图标
		 */
		public static final int shortcut_proc_clean_icon=0x7f02016e;
		/**
		 * 内存加速动画
		 */
		public static final int shortcut_proc_clean_rotate=0x7f02016f;
		/**
		 * 首页清理页面背景控件
		 */
		public static final int shouye_border=0x7f020170;
		/**
		 * 毛玻璃底
		 */
		public static final int shouye_bottomborder=0x7f020171;
		public static final int shouye_guifan=0x7f020172;
		/**
		 * 首页logo
		 */
		public static final int shouye_logo=0x7f020173;
		public static final int shouye_setting=0x7f020174;
		public static final int shouye_setting_press=0x7f020175;
		/**
		 * 首页设置
		 */
		public static final int shouye_settings_sel=0x7f020176;
		/**
		 * 首页推广图片
		 */
		public static final int shouye_tuiguang=0x7f020177;
		public static final int shouye_yibiaoblue=0x7f020178;
		public static final int shouye_yibiaogreen=0x7f020179;
		public static final int shouye_yibiaopanblue=0x7f02017a;
		public static final int shouye_zhizhennew=0x7f02017b;
		public static final int space_icon_bule=0x7f02017c;
		public static final int space_icon_circel1=0x7f02017d;
		public static final int space_icon_circel2=0x7f02017e;
		public static final int space_icon_circel3=0x7f02017f;
		public static final int space_icon_circel4=0x7f020180;
		public static final int space_icon_circel5=0x7f020181;
		public static final int space_icon_circel6=0x7f020182;
		public static final int store_download_btn_sel=0x7f020183;
		/**
		 * Item选择器
		 */
		public static final int store_download_sel=0x7f020184;
		public static final int store_itemclick_sel=0x7f020185;
		public static final int store_sel=0x7f020186;
		/**
		 * 首页
		 */
		public static final int super_clean=0x7f020187;
		/**
		 * 首页加载页面图片
		 */
		public static final int super_index_page=0x7f020188;
		/**
		 * Title选择器
		 */
		public static final int title_back_sel=0x7f020189;
		/**
		 * title背景色
		 */
		public static final int title_background=0x7f02018a;
		public static final int title_line=0x7f02018b;
		public static final int top=0x7f02018c;
		/**
		 * 选择器
		 */
		public static final int topbar_back=0x7f02018d;
		public static final int umeng_common_gradient_green=0x7f02018e;
		public static final int umeng_common_gradient_orange=0x7f02018f;
		public static final int umeng_common_gradient_red=0x7f020190;
		public static final int umeng_fb_arrow_right=0x7f020191;
		public static final int umeng_fb_back_normal=0x7f020192;
		public static final int umeng_fb_back_selected=0x7f020193;
		public static final int umeng_fb_back_selector=0x7f020194;
		public static final int umeng_fb_bar_bg=0x7f020195;
		public static final int umeng_fb_btn_bg_selector=0x7f020196;
		public static final int umeng_fb_conversation_bg=0x7f020197;
		public static final int umeng_fb_gradient_green=0x7f020198;
		public static final int umeng_fb_gradient_orange=0x7f020199;
		public static final int umeng_fb_gray_frame=0x7f02019a;
		public static final int umeng_fb_list_item=0x7f02019b;
		public static final int umeng_fb_list_item_pressed=0x7f02019c;
		public static final int umeng_fb_list_item_selector=0x7f02019d;
		public static final int umeng_fb_logo=0x7f02019e;
		public static final int umeng_fb_point_new=0x7f02019f;
		public static final int umeng_fb_point_normal=0x7f0201a0;
		public static final int umeng_fb_reply_left_bg=0x7f0201a1;
		public static final int umeng_fb_reply_right_bg=0x7f0201a2;
		public static final int umeng_fb_see_list_normal=0x7f0201a3;
		public static final int umeng_fb_see_list_pressed=0x7f0201a4;
		public static final int umeng_fb_see_list_selector=0x7f0201a5;
		public static final int umeng_fb_statusbar_icon=0x7f0201a6;
		public static final int umeng_fb_submit_selector=0x7f0201a7;
		public static final int umeng_fb_tick_normal=0x7f0201a8;
		public static final int umeng_fb_tick_selected=0x7f0201a9;
		public static final int umeng_fb_tick_selector=0x7f0201aa;
		public static final int umeng_fb_top_banner=0x7f0201ab;
		public static final int umeng_fb_user_bubble=0x7f0201ac;
		public static final int umeng_fb_write_normal=0x7f0201ad;
		public static final int umeng_fb_write_pressed=0x7f0201ae;
		public static final int umeng_fb_write_selector=0x7f0201af;
		public static final int umeng_socialize_action_back=0x7f0201b0;
		public static final int umeng_socialize_action_back_normal=0x7f0201b1;
		public static final int umeng_socialize_action_back_selected=0x7f0201b2;
		public static final int umeng_socialize_action_comment_normal=0x7f0201b3;
		public static final int umeng_socialize_action_comment_selected=0x7f0201b4;
		public static final int umeng_socialize_action_item_bg=0x7f0201b5;
		public static final int umeng_socialize_action_like=0x7f0201b6;
		public static final int umeng_socialize_action_personal_icon=0x7f0201b7;
		public static final int umeng_socialize_action_personal_normal=0x7f0201b8;
		public static final int umeng_socialize_action_personal_selected=0x7f0201b9;
		public static final int umeng_socialize_action_share_icon=0x7f0201ba;
		public static final int umeng_socialize_action_share_normal=0x7f0201bb;
		public static final int umeng_socialize_action_share_selected=0x7f0201bc;
		public static final int umeng_socialize_action_unlike=0x7f0201bd;
		public static final int umeng_socialize_actionbar_bg=0x7f0201be;
		public static final int umeng_socialize_at_button=0x7f0201bf;
		public static final int umeng_socialize_at_label_bg=0x7f0201c0;
		public static final int umeng_socialize_at_normal=0x7f0201c1;
		public static final int umeng_socialize_at_search_bg=0x7f0201c2;
		public static final int umeng_socialize_at_selected=0x7f0201c3;
		public static final int umeng_socialize_bind_bg=0x7f0201c4;
		public static final int umeng_socialize_bind_bt=0x7f0201c5;
		public static final int umeng_socialize_bind_select_bg=0x7f0201c6;
		public static final int umeng_socialize_button_blue=0x7f0201c7;
		public static final int umeng_socialize_button_grey=0x7f0201c8;
		public static final int umeng_socialize_button_grey_blue=0x7f0201c9;
		public static final int umeng_socialize_button_login=0x7f0201ca;
		public static final int umeng_socialize_button_login_normal=0x7f0201cb;
		public static final int umeng_socialize_button_login_pressed=0x7f0201cc;
		public static final int umeng_socialize_button_red=0x7f0201cd;
		public static final int umeng_socialize_button_red_blue=0x7f0201ce;
		public static final int umeng_socialize_button_white=0x7f0201cf;
		public static final int umeng_socialize_button_white_blue=0x7f0201d0;
		public static final int umeng_socialize_checked=0x7f0201d1;
		public static final int umeng_socialize_comment_bg=0x7f0201d2;
		public static final int umeng_socialize_comment_icon=0x7f0201d3;
		public static final int umeng_socialize_comment_item_bg_shape=0x7f0201d4;
		public static final int umeng_socialize_comment_normal=0x7f0201d5;
		public static final int umeng_socialize_comment_selected=0x7f0201d6;
		public static final int umeng_socialize_commnet_header_bg=0x7f0201d7;
		public static final int umeng_socialize_default_avatar=0x7f0201d8;
		public static final int umeng_socialize_divider_line=0x7f0201d9;
		public static final int umeng_socialize_douban_off=0x7f0201da;
		public static final int umeng_socialize_douban_on=0x7f0201db;
		public static final int umeng_socialize_facebook=0x7f0201dc;
		public static final int umeng_socialize_facebook_close=0x7f0201dd;
		public static final int umeng_socialize_facebook_off=0x7f0201de;
		public static final int umeng_socialize_fetch_image=0x7f0201df;
		public static final int umeng_socialize_fetch_image_disabled=0x7f0201e0;
		public static final int umeng_socialize_fetch_location=0x7f0201e1;
		public static final int umeng_socialize_fetch_location_disabled=0x7f0201e2;
		public static final int umeng_socialize_follow_check=0x7f0201e3;
		public static final int umeng_socialize_follow_off=0x7f0201e4;
		public static final int umeng_socialize_follow_on=0x7f0201e5;
		public static final int umeng_socialize_gmail=0x7f0201e6;
		public static final int umeng_socialize_gmail_off=0x7f0201e7;
		public static final int umeng_socialize_google=0x7f0201e8;
		public static final int umeng_socialize_google_off=0x7f0201e9;
		public static final int umeng_socialize_input_bar=0x7f0201ea;
		public static final int umeng_socialize_light_bar_bg=0x7f0201eb;
		public static final int umeng_socialize_light_bar_bg_pad=0x7f0201ec;
		public static final int umeng_socialize_location_grey=0x7f0201ed;
		public static final int umeng_socialize_location_ic=0x7f0201ee;
		public static final int umeng_socialize_location_mark=0x7f0201ef;
		public static final int umeng_socialize_location_off=0x7f0201f0;
		public static final int umeng_socialize_location_on=0x7f0201f1;
		public static final int umeng_socialize_nav_bar_bg=0x7f0201f2;
		public static final int umeng_socialize_nav_bar_bg_pad=0x7f0201f3;
		public static final int umeng_socialize_oauth_check=0x7f0201f4;
		public static final int umeng_socialize_oauth_check_off=0x7f0201f5;
		public static final int umeng_socialize_oauth_check_on=0x7f0201f6;
		public static final int umeng_socialize_pulltorefresh_arrow=0x7f0201f7;
		public static final int umeng_socialize_pv=0x7f0201f8;
		public static final int umeng_socialize_qq_login=0x7f0201f9;
		public static final int umeng_socialize_qq_off=0x7f0201fa;
		public static final int umeng_socialize_qq_on=0x7f0201fb;
		public static final int umeng_socialize_qzone_off=0x7f0201fc;
		public static final int umeng_socialize_qzone_on=0x7f0201fd;
		public static final int umeng_socialize_refersh=0x7f0201fe;
		public static final int umeng_socialize_renren_off=0x7f0201ff;
		public static final int umeng_socialize_renren_on=0x7f020200;
		public static final int umeng_socialize_search_icon=0x7f020201;
		public static final int umeng_socialize_shape_bt=0x7f020202;
		public static final int umeng_socialize_shape_cyan=0x7f020203;
		public static final int umeng_socialize_shape_hollow_grey=0x7f020204;
		public static final int umeng_socialize_shape_red=0x7f020205;
		public static final int umeng_socialize_shape_solid_black=0x7f020206;
		public static final int umeng_socialize_shape_solid_grey=0x7f020207;
		public static final int umeng_socialize_shape_yellow=0x7f020208;
		public static final int umeng_socialize_share_music=0x7f020209;
		public static final int umeng_socialize_share_pic=0x7f02020a;
		public static final int umeng_socialize_share_to_button=0x7f02020b;
		public static final int umeng_socialize_share_transparent_corner=0x7f02020c;
		public static final int umeng_socialize_share_video=0x7f02020d;
		public static final int umeng_socialize_shareboard_item_background=0x7f02020e;
		public static final int umeng_socialize_sidebar_normal=0x7f02020f;
		public static final int umeng_socialize_sidebar_selected=0x7f020210;
		public static final int umeng_socialize_sidebar_selector=0x7f020211;
		public static final int umeng_socialize_sina_off=0x7f020212;
		public static final int umeng_socialize_sina_on=0x7f020213;
		public static final int umeng_socialize_slate_bg=0x7f020214;
		public static final int umeng_socialize_sms=0x7f020215;
		public static final int umeng_socialize_sms_off=0x7f020216;
		public static final int umeng_socialize_switchbutton_bottom=0x7f020217;
		public static final int umeng_socialize_switchbutton_btn_pressed=0x7f020218;
		public static final int umeng_socialize_switchbutton_btn_unpressed=0x7f020219;
		public static final int umeng_socialize_switchbutton_frame=0x7f02021a;
		public static final int umeng_socialize_switchbutton_mask=0x7f02021b;
		public static final int umeng_socialize_switchimage_choose=0x7f02021c;
		public static final int umeng_socialize_switchimage_unchoose=0x7f02021d;
		public static final int umeng_socialize_title_back_bt=0x7f02021e;
		public static final int umeng_socialize_title_back_bt_normal=0x7f02021f;
		public static final int umeng_socialize_title_back_bt_selected=0x7f020220;
		public static final int umeng_socialize_title_right_bt=0x7f020221;
		public static final int umeng_socialize_title_right_bt_normal=0x7f020222;
		public static final int umeng_socialize_title_right_bt_selected=0x7f020223;
		public static final int umeng_socialize_title_tab_button_left=0x7f020224;
		public static final int umeng_socialize_title_tab_button_right=0x7f020225;
		public static final int umeng_socialize_title_tab_left_normal=0x7f020226;
		public static final int umeng_socialize_title_tab_left_pressed=0x7f020227;
		public static final int umeng_socialize_title_tab_right_normal=0x7f020228;
		public static final int umeng_socialize_title_tab_right_pressed=0x7f020229;
		public static final int umeng_socialize_twitter=0x7f02022a;
		public static final int umeng_socialize_twitter_off=0x7f02022b;
		public static final int umeng_socialize_tx_off=0x7f02022c;
		public static final int umeng_socialize_tx_on=0x7f02022d;
		public static final int umeng_socialize_ucenter_hbg=0x7f02022e;
		public static final int umeng_socialize_wechat=0x7f02022f;
		public static final int umeng_socialize_wechat_gray=0x7f020230;
		public static final int umeng_socialize_window_shadow_pad=0x7f020231;
		public static final int umeng_socialize_wxcircle=0x7f020232;
		public static final int umeng_socialize_wxcircle_gray=0x7f020233;
		public static final int umeng_socialize_x_button=0x7f020234;
		public static final int unload_sel=0x7f020235;
		public static final int view_balloon_big=0x7f020236;
		public static final int view_balloon_small=0x7f020237;
		public static final int view_more_bg=0x7f020238;
		public static final int wm_appmanage_sel=0x7f020239;
		public static final int wm_clear_sel=0x7f02023a;
		public static final int wm_cmp_btn_set=0x7f02023b;
		public static final int wm_cmp_btn_set_press=0x7f02023c;
		/**
		 * 快速底座摇晃设置
		 */
		public static final int wm_dizuo_fast_list=0x7f02023d;
		/**
		 * 底座摇晃设置
		 */
		public static final int wm_dizuo_list=0x7f02023e;
		public static final int wm_home_sel=0x7f02023f;
		public static final int wm_jingyin_sel=0x7f020240;
		public static final int wm_ring_sel=0x7f020241;
		public static final int wm_rlt_click_sel=0x7f020242;
		public static final int wm_rocket=0x7f020243;
		public static final int wm_settings_sel=0x7f020244;
		public static final int wm_zhendong_sel=0x7f020245;
		public static final int xlistview_arrow=0x7f020246;
		public static final int z_arrow_down=0x7f020247;
		public static final int zhuomian1=0x7f020248;
		public static final int zhuomian2=0x7f020249;
		public static final int zhuomian3=0x7f02024a;
		public static final int zhuomian4=0x7f02024b;
		public static final int zhuomian5=0x7f02024c;
		public static final int zhuomian6=0x7f02024d;
		public static final int zm_btn_bg=0x7f02024e;
		public static final int zm_fx_sel=0x7f02024f;
		public static final int zm_gps=0x7f020250;
		public static final int zm_pm=0x7f020251;
		public static final int zm_sd=0x7f020252;
		public static final int zm_sjll=0x7f020253;
		public static final int zm_wifi=0x7f020254;
		public static final int zm_xj=0x7f020255;
	}

	
	public static final class id {
		/**
		 * Draw both the outline and fill.
		 */
		public static final int FILL=0x7f080005;
		/**
		 * Draw the outline only.
		 */
		public static final int STROKE=0x7f080004;
		public static final int action_settings=0x7f080202;
		public static final int am_list=0x7f08001a;
		public static final int am_rlt=0x7f080014;
		public static final int apk_group_cb=0x7f0800b0;
		public static final int apk_group_icon_img=0x7f0800ae;
		public static final int apk_group_name_tv=0x7f0800af;
		public static final int apk_group_size_tv=0x7f0800b1;
		public static final int apk_item_cb=0x7f0800b3;
		public static final int apk_item_icon_img=0x7f0800b2;
		public static final int apk_item_name_tv=0x7f0800b5;
		public static final int apk_item_size_tv=0x7f0800b4;
		public static final int apk_item_version_tv=0x7f0800b6;
		public static final int apk_list=0x7f080013;
		public static final int apk_manager_clear_btn=0x7f080010;
		public static final int apk_manager_clear_rlt=0x7f08000f;
		public static final int apk_manager_process_llt=0x7f0800b8;
		public static final int app_apk_am_rbtn=0x7f08000d;
		public static final int app_apk_apk_rbtn=0x7f08000e;
		public static final int app_apk_load_llt=0x7f08001b;
		public static final int app_apk_rg=0x7f08000c;
		public static final int app_apk_rlt=0x7f080012;
		public static final int app_apk_title_rlt=0x7f08000a;
		public static final int app_manager_clear_btn=0x7f080011;
		public static final int appapk_sort_installtime_btn=0x7f080017;
		public static final int appapk_sort_name_btn=0x7f080019;
		public static final int appapk_sort_rgroup=0x7f080015;
		public static final int appapk_sort_size_btn=0x7f080018;
		public static final int appapk_sort_use_count_btn=0x7f080016;
		public static final int appapk_title_left_img=0x7f08000b;
		public static final int appmanager_bz_tv=0x7f0800bf;
		public static final int appmanager_cb=0x7f0800bc;
		public static final int appmanager_tv_llt=0x7f0800bd;
		public static final int appwidget_bg_img=0x7f0800c2;
		public static final int appwidget_feng_img=0x7f0800c3;
		public static final int appwidget_men_img=0x7f0800c4;
		public static final int appwidget_rlt=0x7f0800c1;
		public static final int appwidget_view=0x7f0800c0;
		public static final int appwidgt_tv=0x7f0800c5;
		public static final int bottomNav=0x7f0800c7;
		public static final int bottomNav1=0x7f0800cc;
		public static final int bottom_left=0x7f080002;
		public static final int bottom_right=0x7f080003;
		public static final int bottomtag1=0x7f0800cd;
		public static final int bottomtag2=0x7f0800d0;
		public static final int bottomtag3=0x7f0800d3;
		public static final int cacheClearTotal=0x7f0800c8;
		public static final int clean_complete_circleciew=0x7f080026;
		public static final int clean_complete_right_tv=0x7f080027;
		public static final int clean_icon=0x7f080008;
		public static final int cleanup_complete_btn=0x7f080029;
		public static final int cleanup_complete_txt=0x7f080028;
		public static final int clear_activity_always_item_tv=0x7f08002d;
		public static final int clear_activity_rlt=0x7f08002a;
		public static final int clear_activity_topBar=0x7f08002b;
		public static final int clear_anima_ok_view=0x7f08003e;
		public static final int clear_anima_rlt=0x7f08003d;
		public static final int clear_anima_size_tv=0x7f08003f;
		public static final int clear_apk_img=0x7f080032;
		public static final int clear_apk_progress_img=0x7f080033;
		public static final int clear_finish_always_item_rlt=0x7f080037;
		public static final int clear_finish_always_item_view=0x7f08003b;
		public static final int clear_finish_danban=0x7f08003c;
		public static final int clear_finish_gen_rlt=0x7f080035;
		public static final int clear_finish_header_rlt=0x7f080039;
		public static final int clear_finish_list=0x7f08003a;
		public static final int clear_finish_title_rlt=0x7f080036;
		public static final int clear_huancun_img=0x7f080030;
		public static final int clear_huancun_progress_img=0x7f080031;
		public static final int clear_main_rubshsize_tv=0x7f08002c;
		public static final int clear_neicun_img=0x7f08002e;
		public static final int clear_neicun_progress_img=0x7f08002f;
		public static final int clear_stop_btn=0x7f080034;
		public static final int com_facebook_login_activity_progress_bar=0x7f0801b1;
		public static final int cy_plugin_appbase_ll=0x7f0800ea;
		public static final int cy_plugin_btn_back=0x7f0800f3;
		public static final int cy_plugin_downloading_finishrl=0x7f0800eb;
		public static final int cy_plugin_downloading_rl=0x7f0800e5;
		public static final int cy_plugin_downloading_subrl=0x7f0800e6;
		public static final int cy_plugin_item_appname=0x7f0800e4;
		public static final int cy_plugin_item_appsize=0x7f0800ef;
		public static final int cy_plugin_item_description=0x7f0800f0;
		public static final int cy_plugin_item_downicon=0x7f0800ec;
		public static final int cy_plugin_item_download=0x7f0800e1;
		public static final int cy_plugin_item_downnum=0x7f0800ed;
		public static final int cy_plugin_item_finishrate=0x7f0800e7;
		public static final int cy_plugin_item_line=0x7f0800ee;
		public static final int cy_plugin_item_logo=0x7f0800e0;
		public static final int cy_plugin_item_rl=0x7f0800df;
		public static final int cy_plugin_item_speed=0x7f0800e8;
		public static final int cy_plugin_item_typeimage=0x7f0800e2;
		public static final int cy_plugin_item_typepercent=0x7f0800e3;
		public static final int cy_plugin_layout_enabled=0x7f0800de;
		public static final int cy_plugin_main=0x7f0800f1;
		public static final int cy_plugin_pb=0x7f0800e9;
		public static final int cy_plugin_share_recommd=0x7f0800dc;
		public static final int cy_plugin_share_reddotimg=0x7f0800dd;
		public static final int cy_plugin_title=0x7f0800f2;
		public static final int cy_plugin_xListView=0x7f0800f4;
		public static final int cy_plugin_xlistview_footer_content=0x7f0800f6;
		public static final int cy_plugin_xlistview_footer_hint_textview=0x7f0800f8;
		public static final int cy_plugin_xlistview_footer_progressbar=0x7f0800f7;
		public static final int cy_plugin_xlistview_header_content=0x7f0800f9;
		public static final int cy_plugin_xlistview_header_hint_textview=0x7f0800fb;
		public static final int cy_plugin_xlistview_header_text=0x7f0800fa;
		public static final int dialog_appwidget_bg_img=0x7f080021;
		public static final int dialog_appwidget_feng_img=0x7f080022;
		public static final int dialog_appwidget_llt=0x7f080024;
		public static final int dialog_appwidget_men_img=0x7f080023;
		public static final int dialog_appwidget_parent_rlt=0x7f08001f;
		public static final int dialog_appwidget_rlt=0x7f080020;
		public static final int dialog_appwidget_tv=0x7f080025;
		public static final int dialog_img1=0x7f0800ce;
		public static final int dialog_img1_r=0x7f0800cf;
		public static final int dialog_img2=0x7f0800d1;
		public static final int dialog_img2_r=0x7f0800d2;
		public static final int dialog_img3=0x7f0800d4;
		public static final int dialog_img3_r=0x7f0800d5;
		public static final int expandlist_rubshsize_tv=0x7f080044;
		public static final int expandlist_topBar=0x7f080040;
		public static final int framelayout=0x7f080006;
		public static final int goAppManage=0x7f0800c9;
		public static final int group_always_item_text_tv=0x7f080038;
		public static final int group_always_tv=0x7f080100;
		public static final int group_header_always_tv=0x7f080103;
		public static final int group_header_rlt=0x7f080101;
		public static final int group_item_Rlt=0x7f080104;
		public static final int group_item_cb=0x7f080109;
		public static final int group_item_icon_img=0x7f080105;
		public static final int group_item_jy_tv=0x7f080108;
		public static final int group_item_line=0x7f0800b7;
		public static final int group_item_name_tv=0x7f080107;
		public static final int group_item_size_tv=0x7f080106;
		public static final int group_list_MB_tv=0x7f080045;
		public static final int group_list_always_rlt=0x7f080046;
		public static final int group_list_childheader_rlt=0x7f080043;
		public static final int group_list_clear_btn=0x7f080047;
		public static final int group_list_expandablelistview=0x7f080048;
		public static final int group_list_header_rlt=0x7f080042;
		public static final int group_list_headerandalways_rlt=0x7f080041;
		public static final int group_list_progress_llt=0x7f080049;
		public static final int group_view_cb=0x7f08010c;
		public static final int group_view_name_tv=0x7f08010a;
		public static final int group_view_size_tv=0x7f08010d;
		public static final int group_view_state_img=0x7f08010b;
		public static final int groupheader_rubshsize_tv=0x7f080102;
		public static final int hardinfo_item_name_tv=0x7f080113;
		public static final int hardinfo_listview=0x7f08004b;
		public static final int head_btn_back=0x7f08004c;
		public static final int head_frament_title=0x7f08004d;
		public static final int header=0x7f0801b0;
		public static final int index_clean_main=0x7f08005b;
		public static final int index_image_setup=0x7f0800db;
		public static final int index_loading_rlt=0x7f080068;
		public static final int index_loadpage_anim_img=0x7f08006b;
		public static final int index_mid_logo_img=0x7f08006a;
		public static final int index_mid_page_img=0x7f080069;
		public static final int index_number_first=0x7f080056;
		public static final int index_number_second=0x7f080057;
		public static final int index_round_rlt=0x7f080053;
		public static final int index_round_status=0x7f080054;
		public static final int index_text_memory_percent=0x7f080055;
		public static final int index_txt_memory_phone=0x7f080059;
		public static final int index_txt_memory_sd=0x7f08005a;
		public static final int item_hardinfo_cpu_icon_img=0x7f080114;
		public static final int item_hardinfo_cpu_kx_tv=0x7f080116;
		public static final int item_hardinfo_cpu_zy_tv=0x7f080115;
		public static final int item_hardinfo_item_info_tv=0x7f080119;
		public static final int item_hardinfo_item_name_tv=0x7f080118;
		public static final int item_hardinfo_seek=0x7f080117;
		public static final int item_settings_img=0x7f08011f;
		public static final int item_settings_name_tv=0x7f08011e;
		public static final int item_settings_state_tv=0x7f080120;
		public static final int item_store_app_info_tv=0x7f080124;
		public static final int item_store_app_name_tv=0x7f080123;
		public static final int item_store_download_btn=0x7f080122;
		public static final int item_store_icon_img=0x7f080121;
		public static final int iv_app_icon=0x7f0800ba;
		public static final int iv_cache_icon=0x7f0800d6;
		public static final int iv_hardware_icon=0x7f08010e;
		public static final int language_topbar=0x7f08009b;
		public static final int line=0x7f0800f5;
		public static final int listView=0x7f080190;
		public static final int ll_app_manage_load=0x7f0800b9;
		public static final int ll_cache_clear_load=0x7f0800ca;
		public static final int loading_logo_img=0x7f08004e;
		public static final int loading_page_rlt=0x7f08006c;
		public static final int main_appmanager_rlt=0x7f08005f;
		public static final int main_appmanager_rlt_anim=0x7f08005c;
		public static final int main_appmanager_rlt_img=0x7f08005d;
		public static final int main_appmanager_rlt_txt=0x7f08005e;
		public static final int main_dangqian_tv=0x7f080058;
		public static final int main_hardinfo_rlt=0x7f080065;
		public static final int main_hardinfo_rlt_img=0x7f080063;
		public static final int main_hardinfo_rlt_txt=0x7f080064;
		public static final int main_install_btn=0x7f080052;
		public static final int main_power_rlt_img=0x7f080066;
		public static final int main_power_rlt_txt=0x7f080067;
		public static final int main_rlt=0x7f08004f;
		public static final int main_sdmanager_rlt=0x7f080062;
		public static final int main_sdmanager_rlt_img=0x7f080060;
		public static final int main_sdmanager_rlt_txt=0x7f080061;
		public static final int main_title_rlt=0x7f080050;
		public static final int main_title_tv=0x7f080051;
		public static final int myseekbar_seekbar=0x7f08012d;
		public static final int myseekbar_tv=0x7f08012e;
		public static final int natification_more_topbar=0x7f08001c;
		public static final int nosd_top=0x7f080147;
		public static final int nosd_tv=0x7f080148;
		public static final int notifi_app_btn=0x7f08012a;
		public static final int notifi_camera_btn=0x7f080129;
		public static final int notifi_faster_btn=0x7f080128;
		public static final int notifi_mian_btn=0x7f080127;
		public static final int notifi_more_btn=0x7f08012c;
		public static final int notifi_shoudian_btn=0x7f08012b;
		public static final int notification_appname=0x7f08013c;
		public static final int notification_data=0x7f080135;
		public static final int notification_data_btn=0x7f080136;
		public static final int notification_gps=0x7f080133;
		public static final int notification_gps_btn=0x7f080134;
		public static final int notification_home=0x7f080130;
		public static final int notification_icon=0x7f08013b;
		public static final int notification_light=0x7f080137;
		public static final int notification_light_btn=0x7f080138;
		public static final int notification_main=0x7f08012f;
		public static final int notification_more=0x7f080139;
		public static final int notification_more_noti_group_tv=0x7f08006f;
		public static final int notification_more_noti_rlt=0x7f080070;
		public static final int notification_more_switch_float=0x7f08001e;
		public static final int notification_more_switch_noti=0x7f08001d;
		public static final int notification_msg=0x7f08013d;
		public static final int notification_wifi=0x7f080131;
		public static final int notification_wifi_btn=0x7f080132;
		public static final int notilowspace_layout=0x7f08013a;
		public static final int onevent_list=0x7f080071;
		public static final int onevent_tv=0x7f08013e;
		public static final int opState=0x7f0800cb;
		public static final int package_cancel_btn=0x7f080077;
		public static final int package_clear_btn=0x7f080078;
		public static final int pie_bfb1_tv=0x7f080081;
		public static final int pie_bfb2_tv=0x7f080085;
		public static final int pie_bfb3_tv=0x7f080089;
		public static final int pie_bfb4_tv=0x7f08008d;
		public static final int pie_bfb5_tv=0x7f080091;
		public static final int pie_bfb6_tv=0x7f080095;
		public static final int pie_bfb_tv=0x7f080146;
		public static final int pie_chart_rlt=0x7f080079;
		public static final int pie_color_circle1_img=0x7f08007e;
		public static final int pie_color_circle2_img=0x7f080082;
		public static final int pie_color_circle3_img=0x7f080086;
		public static final int pie_color_circle4_img=0x7f08008a;
		public static final int pie_color_circle5_img=0x7f08008e;
		public static final int pie_color_circle6_img=0x7f080092;
		public static final int pie_color_circle_img=0x7f080143;
		public static final int pie_gridview_rlt=0x7f08013f;
		public static final int pie_kongjian_item_llt=0x7f08007b;
		public static final int pie_name1_tv=0x7f08007f;
		public static final int pie_name2_tv=0x7f080083;
		public static final int pie_name3_tv=0x7f080087;
		public static final int pie_name4_tv=0x7f08008b;
		public static final int pie_name5_tv=0x7f08008f;
		public static final int pie_name6_tv=0x7f080093;
		public static final int pie_name_tv=0x7f080144;
		public static final int pie_nosd_rlt=0x7f080141;
		public static final int pie_nosd_tv=0x7f080142;
		public static final int pie_progress_llt=0x7f080140;
		public static final int pie_round_llt=0x7f08007d;
		public static final int pie_size1_tv=0x7f080080;
		public static final int pie_size2_tv=0x7f080084;
		public static final int pie_size3_tv=0x7f080088;
		public static final int pie_size4_tv=0x7f08008c;
		public static final int pie_size5_tv=0x7f080090;
		public static final int pie_size6_tv=0x7f080094;
		public static final int pie_size_tv=0x7f080145;
		public static final int pie_topbar=0x7f08007a;
		public static final int pie_view_rlt=0x7f080096;
		public static final int pie_zj_tv=0x7f08007c;
		public static final int pop_facebook_img=0x7f08014a;
		public static final int pop_facebook_tv=0x7f08014b;
		public static final int pop_fb_rlt=0x7f080149;
		public static final int pop_mail_rlt=0x7f08014e;
		public static final int pop_sms_rlt=0x7f08014d;
		public static final int pop_twitter_rlt=0x7f08014c;
		public static final int progressBar1=0x7f0800ff;
		public static final int progress_bar_parent=0x7f0801c0;
		public static final int pull_to_refresh_image=0x7f0801d9;
		public static final int pull_to_refresh_progress=0x7f0801d8;
		public static final int pull_to_refresh_text=0x7f0801da;
		public static final int pull_to_refresh_updated_at=0x7f0801db;
		public static final int ranking_Applist=0x7f080097;
		public static final int ranking_Appno=0x7f080099;
		public static final int ranking_app_icon=0x7f08011a;
		public static final int ranking_app_name=0x7f08011b;
		public static final int ranking_applist=0x7f080098;
		public static final int ranking_del=0x7f08011d;
		public static final int ranking_progress=0x7f08011c;
		public static final int search_text=0x7f08018f;
		public static final int section=0x7f08018a;
		public static final int set_title_image=0x7f08006d;
		public static final int set_title_text=0x7f08006e;
		public static final int setup_group_tv=0x7f08014f;
		public static final int setup_item_desc_tv=0x7f080153;
		public static final int setup_item_switch_btn=0x7f080151;
		public static final int setup_item_tiptime_title=0x7f080155;
		public static final int setup_list=0x7f08009a;
		public static final int setup_switch_item_junk_tiptime_tv=0x7f080152;
		public static final int setup_switch_junk_tv=0x7f080150;
		public static final int setup_switch_name_tv=0x7f080154;
		public static final int setup_time_tiptime_list=0x7f080156;
		public static final int shareapp_reddot_img=0x7f08015a;
		public static final int shareapp_store_img=0x7f080159;
		public static final int shortcut=0x7f080007;
		public static final int slideBar=0x7f080191;
		public static final int switch_language_list=0x7f08009c;
		public static final int switch_language_rbtn=0x7f080126;
		public static final int switch_language_tv=0x7f080125;
		public static final int text_head_rocket=0x7f080009;
		public static final int tipdialog_check_clear_btn=0x7f080076;
		public static final int tipdialog_content_layout=0x7f080074;
		public static final int tipdialog_line=0x7f080073;
		public static final int tipdialog_message_tv=0x7f080075;
		public static final int tipdialog_title_tv=0x7f080072;
		public static final int tiptime_item_name=0x7f080157;
		public static final int tiptime_item_radiobtn=0x7f080158;
		public static final int title=0x7f08018d;
		public static final int topBar=0x7f08004a;
		public static final int topNav=0x7f0800c6;
		public static final int top_left=0x7f080000;
		public static final int top_right=0x7f080001;
		public static final int topbar_center_tv=0x7f08015e;
		public static final int topbar_left_img=0x7f08015c;
		public static final int topbar_left_rlt=0x7f08015b;
		public static final int topbar_left_tv=0x7f08015d;
		public static final int topbar_right_img=0x7f080160;
		public static final int topbar_right_rlt=0x7f08015f;
		public static final int topbar_right_tv=0x7f080161;
		public static final int tv_app_datasize=0x7f0800bb;
		public static final int tv_app_name=0x7f0800be;
		public static final int tv_cache_cache=0x7f0800da;
		public static final int tv_cache_code=0x7f0800d8;
		public static final int tv_cache_data=0x7f0800d9;
		public static final int tv_cache_name=0x7f0800d7;
		public static final int tv_hardinfo_item_name=0x7f08010f;
		public static final int tv_hardinfo_item_name1=0x7f080111;
		public static final int tv_hardinfo_item_value=0x7f080110;
		public static final int tv_hardinfo_item_value1=0x7f080112;
		public static final int umeng_common_icon_view=0x7f080162;
		public static final int umeng_common_notification=0x7f080166;
		public static final int umeng_common_notification_controller=0x7f080163;
		public static final int umeng_common_progress_bar=0x7f080169;
		public static final int umeng_common_progress_text=0x7f080168;
		public static final int umeng_common_rich_notification_cancel=0x7f080165;
		public static final int umeng_common_rich_notification_continue=0x7f080164;
		public static final int umeng_common_title=0x7f080167;
		public static final int umeng_fb_back=0x7f08016b;
		public static final int umeng_fb_contact_header=0x7f08016a;
		public static final int umeng_fb_contact_info=0x7f08016d;
		public static final int umeng_fb_contact_update_at=0x7f08016e;
		public static final int umeng_fb_conversation_contact_entry=0x7f080170;
		public static final int umeng_fb_conversation_header=0x7f08016f;
		public static final int umeng_fb_conversation_list_wrapper=0x7f080171;
		public static final int umeng_fb_conversation_umeng_logo=0x7f080176;
		public static final int umeng_fb_list_reply_header=0x7f080177;
		public static final int umeng_fb_reply_content=0x7f080175;
		public static final int umeng_fb_reply_content_wrapper=0x7f080173;
		public static final int umeng_fb_reply_date=0x7f080178;
		public static final int umeng_fb_reply_list=0x7f080172;
		public static final int umeng_fb_save=0x7f08016c;
		public static final int umeng_fb_send=0x7f080174;
		public static final int umeng_socialize_action_comment_im=0x7f08017b;
		public static final int umeng_socialize_action_comment_tv=0x7f08017c;
		public static final int umeng_socialize_action_like_tv=0x7f080180;
		public static final int umeng_socialize_action_pv_im=0x7f080188;
		public static final int umeng_socialize_action_pv_tv=0x7f080189;
		public static final int umeng_socialize_action_share_im=0x7f080183;
		public static final int umeng_socialize_action_share_tv=0x7f080184;
		public static final int umeng_socialize_action_user_center_im=0x7f080186;
		public static final int umeng_socialize_action_user_center_tv=0x7f080187;
		public static final int umeng_socialize_alert_body=0x7f080194;
		public static final int umeng_socialize_alert_button=0x7f080196;
		public static final int umeng_socialize_alert_footer=0x7f080195;
		public static final int umeng_socialize_avatar_imv=0x7f08018b;
		public static final int umeng_socialize_bind_cancel=0x7f08019d;
		public static final int umeng_socialize_bind_douban=0x7f08019b;
		public static final int umeng_socialize_bind_no_tip=0x7f08019c;
		public static final int umeng_socialize_bind_qzone=0x7f080197;
		public static final int umeng_socialize_bind_renren=0x7f08019a;
		public static final int umeng_socialize_bind_sina=0x7f080199;
		public static final int umeng_socialize_bind_tel=0x7f080198;
		public static final int umeng_socialize_comment_avatar=0x7f0801a0;
		public static final int umeng_socialize_comment_bt=0x7f08017a;
		public static final int umeng_socialize_comment_item=0x7f08019e;
		public static final int umeng_socialize_comment_item_content=0x7f0801a2;
		public static final int umeng_socialize_comment_item_has_location=0x7f0801a4;
		public static final int umeng_socialize_comment_item_name=0x7f0801a1;
		public static final int umeng_socialize_comment_item_profile_gp=0x7f08019f;
		public static final int umeng_socialize_comment_item_time=0x7f0801a3;
		public static final int umeng_socialize_comment_list=0x7f0801ae;
		public static final int umeng_socialize_comment_list_progress=0x7f0801af;
		public static final int umeng_socialize_comment_more_root=0x7f0801a8;
		public static final int umeng_socialize_comment_write=0x7f0801ad;
		public static final int umeng_socialize_content=0x7f0801a9;
		public static final int umeng_socialize_divider=0x7f0801f5;
		public static final int umeng_socialize_first_area=0x7f0801b5;
		public static final int umeng_socialize_first_area_title=0x7f0801b4;
		public static final int umeng_socialize_follow=0x7f0801bd;
		public static final int umeng_socialize_follow_check=0x7f0801be;
		public static final int umeng_socialize_follow_layout=0x7f0801d0;
		public static final int umeng_socialize_full_alert_dialog_divider=0x7f0801bb;
		public static final int umeng_socialize_full_alert_dialog_item_icon=0x7f0801b8;
		public static final int umeng_socialize_full_alert_dialog_item_status=0x7f0801ba;
		public static final int umeng_socialize_full_alert_dialog_item_text=0x7f0801b9;
		public static final int umeng_socialize_funcation_area=0x7f080179;
		public static final int umeng_socialize_ic=0x7f0801e9;
		public static final int umeng_socialize_icon=0x7f0801f2;
		public static final int umeng_socialize_info=0x7f0801a7;
		public static final int umeng_socialize_like_bt=0x7f08017d;
		public static final int umeng_socialize_like_bt_progress=0x7f080181;
		public static final int umeng_socialize_like_bt_show=0x7f08017e;
		public static final int umeng_socialize_like_icon=0x7f08017f;
		public static final int umeng_socialize_line_edit=0x7f0801ac;
		public static final int umeng_socialize_line_serach=0x7f08018e;
		public static final int umeng_socialize_load_error=0x7f0801e7;
		public static final int umeng_socialize_location_ic=0x7f0801c6;
		public static final int umeng_socialize_location_progressbar=0x7f0801c7;
		public static final int umeng_socialize_loginAddr=0x7f0801ee;
		public static final int umeng_socialize_loginButton=0x7f0801ed;
		public static final int umeng_socialize_loginNm=0x7f0801eb;
		public static final int umeng_socialize_login_switch=0x7f0801ec;
		public static final int umeng_socialize_map=0x7f0801a5;
		public static final int umeng_socialize_map_invisable=0x7f0801a6;
		public static final int umeng_socialize_msg=0x7f0801f3;
		public static final int umeng_socialize_pb=0x7f0801ab;
		public static final int umeng_socialize_post_comment_bottom_area=0x7f0801c2;
		public static final int umeng_socialize_post_comment_edittext=0x7f0801c9;
		public static final int umeng_socialize_post_comment_fetch_img=0x7f0801c3;
		public static final int umeng_socialize_post_comment_location=0x7f0801c4;
		public static final int umeng_socialize_post_comment_previewImg=0x7f0801c5;
		public static final int umeng_socialize_post_comment_titlebar=0x7f0801c1;
		public static final int umeng_socialize_post_cws_ic=0x7f0801ca;
		public static final int umeng_socialize_post_cws_selected=0x7f0801cb;
		public static final int umeng_socialize_post_fetch_image=0x7f0801cf;
		public static final int umeng_socialize_post_ws_area=0x7f0801c8;
		public static final int umeng_socialize_progress=0x7f080192;
		public static final int umeng_socialize_second_area=0x7f0801b7;
		public static final int umeng_socialize_second_area_title=0x7f0801b6;
		public static final int umeng_socialize_share_area=0x7f0801ef;
		public static final int umeng_socialize_share_at=0x7f0801d2;
		public static final int umeng_socialize_share_bottom_area=0x7f0801ce;
		public static final int umeng_socialize_share_bt=0x7f080182;
		public static final int umeng_socialize_share_config_area=0x7f0801f1;
		public static final int umeng_socialize_share_edittext=0x7f0801d6;
		public static final int umeng_socialize_share_location=0x7f0801d1;
		public static final int umeng_socialize_share_previewImg=0x7f0801d3;
		public static final int umeng_socialize_share_previewImg_progressbar=0x7f0801d5;
		public static final int umeng_socialize_share_previewImg_remove=0x7f0801d4;
		public static final int umeng_socialize_share_root=0x7f0801cc;
		public static final int umeng_socialize_share_titlebar=0x7f0801cd;
		public static final int umeng_socialize_share_tv=0x7f0801f0;
		public static final int umeng_socialize_share_word_num=0x7f0801d7;
		public static final int umeng_socialize_shareboard_image=0x7f0801dc;
		public static final int umeng_socialize_shareboard_pltform_name=0x7f0801dd;
		public static final int umeng_socialize_spinner_img=0x7f0801de;
		public static final int umeng_socialize_spinner_txt=0x7f0801df;
		public static final int umeng_socialize_text=0x7f0801aa;
		public static final int umeng_socialize_text_view=0x7f08018c;
		public static final int umeng_socialize_tipinfo=0x7f080193;
		public static final int umeng_socialize_title=0x7f0801b2;
		public static final int umeng_socialize_title_bar_leftBt=0x7f0801e0;
		public static final int umeng_socialize_title_bar_middleTv=0x7f0801e1;
		public static final int umeng_socialize_title_bar_middle_tab=0x7f0801e2;
		public static final int umeng_socialize_title_bar_rightBt=0x7f0801e5;
		public static final int umeng_socialize_title_bar_rightBt_progress=0x7f0801e6;
		public static final int umeng_socialize_title_middle_left=0x7f0801e3;
		public static final int umeng_socialize_title_middle_right=0x7f0801e4;
		public static final int umeng_socialize_title_tv=0x7f0801ea;
		public static final int umeng_socialize_titlebar=0x7f0801bc;
		public static final int umeng_socialize_toggle=0x7f0801f4;
		public static final int umeng_socialize_ucenter_info=0x7f0801e8;
		public static final int umeng_socialize_user_center_bt=0x7f080185;
		public static final int umeng_xp_ScrollView=0x7f0801b3;
		public static final int webView=0x7f0801bf;
		public static final int white_rlt=0x7f08009d;
		public static final int wm_animation_dz_img=0x7f0801f8;
		public static final int wm_animation_rocket_img=0x7f0801f9;
		public static final int wm_animiation_dz_img=0x7f0801f6;
		public static final int wm_animiation_img=0x7f0801f7;
		public static final int wm_appmanager=0x7f0800ac;
		public static final int wm_boost_btn=0x7f08009f;
		public static final int wm_carmer_btn=0x7f0800a4;
		public static final int wm_clear_garbage_llt=0x7f0800ab;
		public static final int wm_data_btn=0x7f0800a7;
		public static final int wm_feixing_btn=0x7f0800a2;
		public static final int wm_gps_btn=0x7f0800a3;
		public static final int wm_logo_btn=0x7f0800a0;
		public static final int wm_main_llt=0x7f08009e;
		public static final int wm_pingmu_btn=0x7f0800aa;
		public static final int wm_ring_btn=0x7f0800a8;
		public static final int wm_ring_tv=0x7f0800a9;
		public static final int wm_rlt=0x7f0801fa;
		public static final int wm_shoudian_btn=0x7f0800a5;
		public static final int wm_switch_llt=0x7f0800a1;
		public static final int wm_tv=0x7f0801fb;
		public static final int wm_wifi_btn=0x7f0800a6;
		public static final int xlistview_footer_content=0x7f0801fc;
		public static final int xlistview_footer_hint_textview=0x7f0801fe;
		public static final int xlistview_footer_progressbar=0x7f0801fd;
		public static final int xlistview_header_arrow=0x7f0800fd;
		public static final int xlistview_header_content=0x7f0801ff;
		public static final int xlistview_header_hint_textview=0x7f080201;
		public static final int xlistview_header_progressbar=0x7f0800fe;
		public static final int xlistview_header_text=0x7f080200;
		public static final int xlistview_header_time=0x7f0800fc;
		public static final int zm_anim_btn=0x7f0800ad;
	}

	
	public static final class layout {
		public static final int activity_animation=0x7f030000;
		public static final int activity_app_apk_manager=0x7f030001;
		public static final int activity_app_share=0x7f030002;
		public static final int activity_app_widget=0x7f030003;
		public static final int activity_clean_up_complete=0x7f030004;
		public static final int activity_clear=0x7f030005;
		public static final int activity_clear_finish=0x7f030006;
		public static final int activity_clear_finish_animation=0x7f030007;
		public static final int activity_group_list=0x7f030008;
		public static final int activity_hardware_info=0x7f030009;
		public static final int activity_head_fragment=0x7f03000a;
		public static final int activity_index=0x7f03000b;
		public static final int activity_load_page=0x7f03000c;
		public static final int activity_main=0x7f03000d;
		public static final int activity_notification_more=0x7f03000e;
		public static final int activity_on_event=0x7f03000f;
		public static final int activity_package_change=0x7f030010;
		public static final int activity_pie_chart=0x7f030011;
		public static final int activity_ranking=0x7f030012;
		public static final int activity_root=0x7f030013;
		public static final int activity_setup=0x7f030014;
		public static final int activity_swith_language=0x7f030015;
		public static final int activity_white=0x7f030016;
		public static final int activity_wm=0x7f030017;
		public static final int activity_wm_animation=0x7f030018;
		public static final int activity_wxentry=0x7f030019;
		public static final int apk_list_group_view=0x7f03001a;
		public static final int apk_list_item_view=0x7f03001b;
		public static final int apkmanager_fragment=0x7f03001c;
		public static final int app_manage=0x7f03001d;
		public static final int app_manage_item=0x7f03001e;
		public static final int appwidget=0x7f03001f;
		public static final int ballview=0x7f030020;
		public static final int cache_clear=0x7f030021;
		public static final int cache_clear_item=0x7f030022;
		public static final int cy_plugin_appwall_view=0x7f030023;
		public static final int cy_plugin_list_item=0x7f030024;
		public static final int cy_plugin_main=0x7f030025;
		public static final int cy_plugin_xlistview_footer=0x7f030026;
		public static final int cy_plugin_xlistview_header=0x7f030027;
		public static final int dialog_progress_load=0x7f030028;
		public static final int group_always_item=0x7f030029;
		public static final int group_header_view=0x7f03002a;
		public static final int group_item_view=0x7f03002b;
		public static final int group_view=0x7f03002c;
		public static final int hardware_info_item=0x7f03002d;
		public static final int item_hardinfo_bar=0x7f03002e;
		public static final int item_hardinfo_cpu=0x7f03002f;
		public static final int item_hardinfo_item=0x7f030030;
		public static final int item_ranking=0x7f030031;
		public static final int item_settings=0x7f030032;
		public static final int item_store=0x7f030033;
		public static final int item_switch_language=0x7f030034;
		public static final int layout_notification=0x7f030035;
		public static final int myseekbar_layout=0x7f030036;
		public static final int notification_bar=0x7f030037;
		public static final int notification_lowspace=0x7f030038;
		public static final int onevent_layout=0x7f030039;
		public static final int pie_acitivty=0x7f03003a;
		public static final int pie_color_view=0x7f03003b;
		public static final int pie_nosd_acitivty=0x7f03003c;
		public static final int pop_englisn_share=0x7f03003d;
		public static final int setup_group_layout=0x7f03003e;
		public static final int setup_switch_item_junk=0x7f03003f;
		public static final int setup_switch_item_junk_tiptime=0x7f030040;
		public static final int setup_switch_item_layout=0x7f030041;
		public static final int setup_tiptime=0x7f030042;
		public static final int setup_tiptime_item=0x7f030043;
		public static final int setup_white_item=0x7f030044;
		public static final int share_app_layout=0x7f030045;
		public static final int topbar=0x7f030046;
		public static final int umeng_common_download_notification=0x7f030047;
		public static final int umeng_fb_activity_contact=0x7f030048;
		public static final int umeng_fb_activity_conversation=0x7f030049;
		public static final int umeng_fb_list_header=0x7f03004a;
		public static final int umeng_fb_list_item=0x7f03004b;
		public static final int umeng_fb_new_reply_alert_dialog=0x7f03004c;
		public static final int umeng_socialize_actionbar=0x7f03004d;
		public static final int umeng_socialize_at_item=0x7f03004e;
		public static final int umeng_socialize_at_overlay=0x7f03004f;
		public static final int umeng_socialize_at_view=0x7f030050;
		public static final int umeng_socialize_base_alert_dialog=0x7f030051;
		public static final int umeng_socialize_base_alert_dialog_button=0x7f030052;
		public static final int umeng_socialize_bind_select_dialog=0x7f030053;
		public static final int umeng_socialize_comment_content=0x7f030054;
		public static final int umeng_socialize_comment_detail=0x7f030055;
		public static final int umeng_socialize_comment_detail_nomap=0x7f030056;
		public static final int umeng_socialize_comment_item=0x7f030057;
		public static final int umeng_socialize_comment_more=0x7f030058;
		public static final int umeng_socialize_comment_view=0x7f030059;
		public static final int umeng_socialize_composer_header=0x7f03005a;
		public static final int umeng_socialize_facebook_login_activity_layout=0x7f03005b;
		public static final int umeng_socialize_failed_load_page=0x7f03005c;
		public static final int umeng_socialize_full_alert_dialog=0x7f03005d;
		public static final int umeng_socialize_full_alert_dialog_item=0x7f03005e;
		public static final int umeng_socialize_full_curtain=0x7f03005f;
		public static final int umeng_socialize_oauth_dialog=0x7f030060;
		public static final int umeng_socialize_post_comment=0x7f030061;
		public static final int umeng_socialize_post_comment_platform=0x7f030062;
		public static final int umeng_socialize_post_share=0x7f030063;
		public static final int umeng_socialize_pull_to_refresh_header=0x7f030064;
		public static final int umeng_socialize_shareboard_item=0x7f030065;
		public static final int umeng_socialize_simple_spinner_item=0x7f030066;
		public static final int umeng_socialize_titile_bar=0x7f030067;
		public static final int umeng_socialize_titile_bar_comment=0x7f030068;
		public static final int umeng_socialize_ucenter=0x7f030069;
		public static final int umeng_socialize_ucenter_platform_item=0x7f03006a;
		public static final int wm_animation=0x7f03006b;
		public static final int wm_animation_layout=0x7f03006c;
		public static final int wm_ball_layout=0x7f03006d;
		public static final int wm_dizuo_view_layout=0x7f03006e;
		public static final int xlistview_footer=0x7f03006f;
		public static final int xlistview_header=0x7f030070;
	}
	
	public static final class menu {
		public static final int app_apk_manager=0x7f0c0000;
		public static final int app_widget=0x7f0c0001;
		public static final int clear=0x7f0c0002;
		public static final int clear_finish=0x7f0c0003;
		public static final int clear_finish_animation=0x7f0c0004;
		public static final int group_list=0x7f0c0005;
		public static final int head=0x7f0c0006;
		public static final int index=0x7f0c0007;
		public static final int load_page=0x7f0c0008;
		public static final int main=0x7f0c0009;
		public static final int on_event=0x7f0c000a;
		public static final int package_change=0x7f0c000b;
		public static final int pie_chart=0x7f0c000c;
		public static final int root=0x7f0c000d;
		public static final int setup=0x7f0c000e;
		public static final int store=0x7f0c000f;
		public static final int swith_language=0x7f0c0010;
		public static final int white=0x7f0c0011;
		public static final int wm=0x7f0c0012;
		public static final int wm_animation=0x7f0c0013;
		public static final int wxentry=0x7f0c0014;
	}
	
	public static final class string {
		public static final int action_settings=0x7f070028;
		public static final int alldelete=0x7f0700d9;
		public static final int am_always=0x7f070104;
		public static final int am_first_toast=0x7f070115;
		public static final int am_never=0x7f070106;
		public static final int am_unment=0x7f070105;
		public static final int apkmanager=0x7f0700fe;
		public static final int app=0x7f0700f4;
		public static final int app_manage=0x7f070056;
		/**
		 * app_manager_load
		 */
		public static final int app_manager_load=0x7f070029;
		public static final int app_name=0x7f070024;
		public static final int app_remove=0x7f070057;
		public static final int appapk_sort_data_text=0x7f070101;
		public static final int appapk_sort_name_text=0x7f070103;
		public static final int appapk_sort_size_text=0x7f070102;
		public static final int appapk_sort_user_count_text=0x7f070100;
		public static final int appwidget_memory=0x7f070022;
		public static final int appwidget_name=0x7f0700ad;
		public static final int appwidget_toast=0x7f0700ae;
		public static final int az=0x7f0700d1;
		public static final int azed=0x7f0700d0;
		/**
		 * cache_clear
		 */
		public static final int cache_clear=0x7f07002c;
		public static final int channel_id=0x7f0700b9;
		public static final int cleanup_complete_success=0x7f0700dc;
		public static final int cleanup_complete_success_btn=0x7f0700dd;
		public static final int clear_activity_apk=0x7f0700ea;
		public static final int clear_activity_huancun=0x7f0700e9;
		public static final int clear_activity_neicun_jiasu=0x7f0700e8;
		public static final int clear_activity_saoming=0x7f0700fc;
		public static final int clear_activity_title_string=0x7f0700e7;
		public static final int clear_process_count=0x7f070020;
		public static final int clear_rubish=0x7f0700ee;
		public static final int clear_succeed=0x7f070021;
		public static final int com_facebook_loading=0x7f07015c;
		public static final int cy_plugin_action_settings=0x7f070004;
		public static final int cy_plugin_app_name=0x7f070002;
		public static final int cy_plugin_continue=0x7f070010;
		public static final int cy_plugin_download=0x7f070014;
		public static final int cy_plugin_downloaded=0x7f070017;
		public static final int cy_plugin_install=0x7f07000d;
		public static final int cy_plugin_loading=0x7f070016;
		public static final int cy_plugin_nonetwork=0x7f070015;
		public static final int cy_plugin_nophoto=0x7f070003;
		public static final int cy_plugin_open=0x7f070011;
		public static final int cy_plugin_pause=0x7f07000e;
		public static final int cy_plugin_retry=0x7f070013;
		public static final int cy_plugin_setup_name_language_English=0x7f07001a;
		public static final int cy_plugin_setup_name_language_ar=0x7f07001b;
		public static final int cy_plugin_setup_name_language_china=0x7f070018;
		public static final int cy_plugin_setup_name_language_china_tw=0x7f070019;
		public static final int cy_plugin_setup_name_language_id=0x7f07001c;
		public static final int cy_plugin_setup_name_language_pt=0x7f07001d;
		public static final int cy_plugin_setup_name_language_ru=0x7f07001f;
		public static final int cy_plugin_setup_name_language_vi=0x7f07001e;
		public static final int cy_plugin_update=0x7f070012;
		public static final int cy_plugin_wait=0x7f07000f;
		public static final int cy_plugin_xlistview_footer_hint_end=0x7f07000b;
		public static final int cy_plugin_xlistview_footer_hint_normal=0x7f07000a;
		public static final int cy_plugin_xlistview_footer_hint_ready=0x7f07000c;
		public static final int cy_plugin_xlistview_header_hint_loading=0x7f070008;
		public static final int cy_plugin_xlistview_header_hint_normal=0x7f070005;
		public static final int cy_plugin_xlistview_header_hint_ready=0x7f070006;
		public static final int cy_plugin_xlistview_header_hint_title=0x7f070007;
		public static final int cy_plugin_xlistview_header_last_time=0x7f070009;
		public static final int dataSize=0x7f07002b;
		public static final int delete_succeed=0x7f0700b5;
		public static final int dialog_clear=0x7f0700b1;
		public static final int dialog_clear_apk_message=0x7f0700b2;
		public static final int dialog_clear_tip=0x7f070111;
		public static final int dialog_dcyh=0x7f07003e;
		public static final int dialog_dcyh_detail=0x7f070047;
		public static final int dialog_hcyh=0x7f07003f;
		public static final int dialog_hcyh_detail=0x7f070048;
		public static final int dialog_jcyh=0x7f07003c;
		public static final int dialog_jcyh_detail=0x7f070045;
		public static final int dialog_ncyh=0x7f07003d;
		public static final int dialog_ncyh_detail=0x7f070046;
		public static final int dialog_space=0x7f0700b3;
		public static final int dialog_uninstall_clear_msg=0x7f0700b4;
		public static final int dialog_wait=0x7f070040;
		public static final int download=0x7f0700af;
		public static final int expandlist_always_item_str=0x7f0700ef;
		public static final int flurry_id=0x7f070001;
		public static final int free=0x7f0700f9;
		public static final int ga_trackingId=0x7f070000;
		public static final int gps=0x7f0700c3;
		public static final int hardinfo_NOSD=0x7f0700aa;
		public static final int hardinfo_bar_cpu=0x7f070098;
		public static final int hardinfo_bar_cpxx=0x7f070091;
		public static final int hardinfo_bar_jiben=0x7f07008d;
		public static final int hardinfo_bar_wlxx=0x7f070095;
		public static final int hardinfo_bar_yjtx=0x7f07009e;
		public static final int hardinfo_inch=0x7f0700ab;
		public static final int hardinfo_item_cpu_kx=0x7f07009a;
		public static final int hardinfo_item_cpu_zp=0x7f0700a0;
		public static final int hardinfo_item_cpu_zy=0x7f070099;
		public static final int hardinfo_item_cputype=0x7f07009f;
		public static final int hardinfo_item_fbl=0x7f0700a2;
		public static final int hardinfo_item_fxgyq=0x7f0700a7;
		public static final int hardinfo_item_hzsxt=0x7f0700a5;
		public static final int hardinfo_item_ip=0x7f070097;
		public static final int hardinfo_item_kykj=0x7f070094;
		public static final int hardinfo_item_kync=0x7f07009d;
		public static final int hardinfo_item_mac=0x7f070096;
		public static final int hardinfo_item_nbcc=0x7f070093;
		public static final int hardinfo_item_phone_type=0x7f07008e;
		public static final int hardinfo_item_qzsxt=0x7f0700a6;
		public static final int hardinfo_item_screen_size=0x7f0700a1;
		public static final int hardinfo_item_sname=0x7f070090;
		public static final int hardinfo_item_wbcc=0x7f070092;
		public static final int hardinfo_item_xsmd=0x7f0700a4;
		public static final int hardinfo_item_xtbb=0x7f07008f;
		public static final int hardinfo_item_yync=0x7f07009b;
		public static final int hardinfo_item_znc=0x7f07009c;
		public static final int hardinfo_item_znz=0x7f0700a3;
		public static final int hardinfo_values_bzc=0x7f0700a9;
		public static final int hardinfo_values_zc=0x7f0700a8;
		public static final int hardwareinfo_IMEI=0x7f070076;
		public static final int hardwareinfo_SD_count=0x7f070073;
		public static final int hardwareinfo_camera_fornt=0x7f07007e;
		public static final int hardwareinfo_camera_megapixel=0x7f07008a;
		public static final int hardwareinfo_camera_rear=0x7f07007f;
		public static final int hardwareinfo_cpu=0x7f07006e;
		public static final int hardwareinfo_cpu_core_0=0x7f07007d;
		public static final int hardwareinfo_cpu_core_1=0x7f070077;
		public static final int hardwareinfo_cpu_core_2=0x7f070078;
		public static final int hardwareinfo_cpu_core_3=0x7f070079;
		public static final int hardwareinfo_cpu_core_4=0x7f07007a;
		public static final int hardwareinfo_cpu_core_6=0x7f07007b;
		public static final int hardwareinfo_cpu_core_8=0x7f07007c;
		public static final int hardwareinfo_memory_count=0x7f07006f;
		public static final int hardwareinfo_mobile_count=0x7f070072;
		public static final int hardwareinfo_screen_size=0x7f070070;
		public static final int hardwareinfo_system=0x7f070075;
		public static final int hardwareinfo_system_version=0x7f070074;
		public static final int hardwareinfo_video=0x7f070071;
		public static final int hello_world=0x7f070025;
		public static final int index_btn_cleanup=0x7f070030;
		public static final int index_btn_cleanuping=0x7f070031;
		public static final int index_btn_close=0x7f07003a;
		public static final int index_btn_close_second=0x7f07003b;
		public static final int index_btn_share=0x7f070039;
		public static final int index_link_cleanup=0x7f0700df;
		public static final int index_link_info=0x7f070052;
		public static final int index_link_manager=0x7f070053;
		public static final int index_txt_cacheclear=0x7f070050;
		public static final int index_txt_cacheclear_value=0x7f070051;
		public static final int index_txt_clearmessage1=0x7f070032;
		public static final int index_txt_clearmessage2=0x7f070033;
		public static final int index_txt_clearmessage3=0x7f070034;
		public static final int index_txt_clearmessage4=0x7f070035;
		public static final int index_txt_clearmessage5=0x7f070036;
		public static final int index_txt_clearmessage6=0x7f070037;
		public static final int index_txt_freememory=0x7f070049;
		public static final int index_txt_freememory_value=0x7f07004a;
		public static final int index_txt_runprogram=0x7f07004b;
		public static final int index_txt_runprogram_value=0x7f07004c;
		public static final int index_txt_share_content=0x7f07004f;
		public static final int index_txt_state=0x7f07002e;
		public static final int index_txt_success_state=0x7f07002f;
		public static final int index_txt_uptime=0x7f07004d;
		public static final int index_txt_uptime_value=0x7f07004e;
		public static final int index_txt_winner_value=0x7f070038;
		public static final int junk_desc=0x7f070113;
		public static final int jy_clear=0x7f0700ec;
		public static final int jy_unclear=0x7f0700ed;
		public static final int lowspace_desc=0x7f070112;
		public static final int main_link_cckj=0x7f0700f1;
		public static final int movie=0x7f0700f7;
		public static final int music=0x7f0700f6;
		public static final int nophoto=0x7f070027;
		/**
		 * nosd
		 */
		public static final int nosd_toast=0x7f0700fd;
		public static final int notifacation_message=0x7f07008c;
		public static final int notifacation_title=0x7f07008b;
		public static final int notification_data=0x7f0700cc;
		public static final int notification_gps=0x7f0700cb;
		public static final int notification_home=0x7f0700c9;
		public static final int notification_light=0x7f0700cd;
		public static final int notification_more=0x7f0700ce;
		public static final int notification_more_line1_content_title=0x7f0700d4;
		public static final int notification_more_line1_title=0x7f0700d3;
		public static final int notification_more_line2_content_title=0x7f0700d6;
		public static final int notification_more_line2_title=0x7f0700d5;
		public static final int notification_more_title=0x7f0700d2;
		public static final int notification_more_toast=0x7f0700d7;
		public static final int notification_more_toast_again=0x7f0700d8;
		public static final int notification_wifi=0x7f0700ca;
		public static final int notoften_desc=0x7f070114;
		public static final int other=0x7f0700f8;
		public static final int percent_sign=0x7f07002d;
		public static final int phone_state_best=0x7f0700da;
		public static final int picture=0x7f0700f5;
		public static final int pie_zj=0x7f0700fb;
		public static final int pull_to_refresh_pull_label=0x7f070161;
		public static final int pull_to_refresh_refreshing_label=0x7f070163;
		public static final int pull_to_refresh_release_label=0x7f070162;
		public static final int pull_to_refresh_tap_label=0x7f070164;
		public static final int qq_app_id=0x7f070065;
		public static final int qq_app_key=0x7f070066;
		public static final int qqzone_app_id=0x7f070068;
		public static final int qqzone_app_key=0x7f070067;
		public static final int settings_name_root=0x7f070059;
		public static final int setup_group_title_junk=0x7f070107;
		public static final int setup_item_name_junktip=0x7f070109;
		public static final int setup_item_name_junktip_desc=0x7f07010a;
		public static final int setup_item_name_notoften=0x7f070110;
		public static final int setup_item_name_space=0x7f070108;
		public static final int setup_item_name_tiptime=0x7f07010b;
		public static final int setup_item_name_tiptime_desc1=0x7f07010c;
		public static final int setup_item_name_tiptime_desc2=0x7f07010d;
		public static final int setup_item_name_tiptime_desc3=0x7f07010e;
		public static final int setup_item_name_tiptime_desc4=0x7f07010f;
		public static final int setup_name_already_get=0x7f07005a;
		public static final int setup_name_idea=0x7f070062;
		public static final int setup_name_language=0x7f07005c;
		public static final int setup_name_language_English=0x7f07005f;
		public static final int setup_name_language_ar=0x7f0700ba;
		public static final int setup_name_language_china=0x7f07005d;
		public static final int setup_name_language_china_tw=0x7f07005e;
		public static final int setup_name_language_id=0x7f0700bb;
		public static final int setup_name_language_pt=0x7f0700bc;
		public static final int setup_name_language_ru=0x7f0700be;
		public static final int setup_name_language_vi=0x7f0700bd;
		public static final int setup_name_not_get=0x7f07005b;
		public static final int setup_name_share=0x7f070063;
		public static final int setup_name_switch=0x7f0700cf;
		public static final int setup_name_version=0x7f070060;
		public static final int setup_name_version_value=0x7f070061;
		public static final int setup_txt_title=0x7f070058;
		public static final int share_context=0x7f07006b;
		public static final int share_img_path=0x7f07006c;
		public static final int share_renren_websit_path=0x7f07006d;
		public static final int share_webpath=0x7f07006a;
		public static final int share_wx_title=0x7f070069;
		public static final int space_info=0x7f0700fa;
		public static final int status_dcyh=0x7f070043;
		public static final int status_hcyh=0x7f070044;
		public static final int status_jcyh=0x7f070041;
		public static final int status_ncyh=0x7f070042;
		public static final int stop=0x7f0700eb;
		public static final int store_title=0x7f0700ac;
		public static final int system_rubish=0x7f0700de;
		public static final int test=0x7f07002a;
		public static final int title_activity_app_apk_manager=0x7f0700f2;
		public static final int title_activity_clear_finish_animation=0x7f0700db;
		public static final int title_activity_group_list=0x7f0700f0;
		public static final int title_activity_head_fragment=0x7f070054;
		public static final int title_activity_index=0x7f070023;
		public static final int title_activity_main=0x7f070026;
		public static final int title_activity_pie_chart=0x7f0700f3;
		public static final int title_activity_setup=0x7f070055;
		public static final int title_activity_swith_language=0x7f070080;
		public static final int title_activity_wxentry=0x7f070064;
		public static final int um_appkey=0x7f0700b8;
		public static final int umeng_common_action_cancel=0x7f07011a;
		public static final int umeng_common_action_continue=0x7f070119;
		public static final int umeng_common_action_info_exist=0x7f070116;
		public static final int umeng_common_action_pause=0x7f070118;
		public static final int umeng_common_download_failed=0x7f070120;
		public static final int umeng_common_download_finish=0x7f070121;
		public static final int umeng_common_download_notification_prefix=0x7f07011b;
		public static final int umeng_common_icon=0x7f070124;
		public static final int umeng_common_info_interrupt=0x7f070117;
		public static final int umeng_common_network_break_alert=0x7f07011f;
		public static final int umeng_common_patch_finish=0x7f070122;
		public static final int umeng_common_pause_notification_prefix=0x7f07011c;
		public static final int umeng_common_silent_download_finish=0x7f070123;
		public static final int umeng_common_start_download_notification=0x7f07011d;
		public static final int umeng_common_start_patch_notification=0x7f07011e;
		public static final int umeng_example_home_btn_plus=0x7f070155;
		public static final int umeng_fb_back=0x7f070127;
		public static final int umeng_fb_contact_info=0x7f07012a;
		public static final int umeng_fb_contact_info_hint=0x7f070125;
		public static final int umeng_fb_contact_title=0x7f070129;
		public static final int umeng_fb_contact_update_at=0x7f070126;
		public static final int umeng_fb_notification_content_formatter_multiple_msg=0x7f070132;
		public static final int umeng_fb_notification_content_formatter_single_msg=0x7f070131;
		public static final int umeng_fb_notification_ticker_text=0x7f070130;
		public static final int umeng_fb_powered_by=0x7f07012f;
		public static final int umeng_fb_reply_content_default=0x7f07012d;
		public static final int umeng_fb_reply_content_hint=0x7f07012b;
		public static final int umeng_fb_reply_date_default=0x7f07012e;
		public static final int umeng_fb_send=0x7f07012c;
		public static final int umeng_fb_title=0x7f070128;
		public static final int umeng_socialize_back=0x7f070168;
		public static final int umeng_socialize_cancel_btn_str=0x7f070158;
		public static final int umeng_socialize_comment=0x7f070166;
		public static final int umeng_socialize_comment_detail=0x7f070167;
		public static final int umeng_socialize_content_hint=0x7f070157;
		public static final int umeng_socialize_friends=0x7f07016a;
		public static final int umeng_socialize_img_des=0x7f07015a;
		public static final int umeng_socialize_login=0x7f070135;
		public static final int umeng_socialize_login_qq=0x7f070134;
		public static final int umeng_socialize_msg_hor=0x7f070170;
		public static final int umeng_socialize_msg_min=0x7f07016f;
		public static final int umeng_socialize_msg_sec=0x7f07016e;
		public static final int umeng_socialize_near_At=0x7f070169;
		public static final int umeng_socialize_network_break_alert=0x7f070165;
		public static final int umeng_socialize_send=0x7f07016b;
		public static final int umeng_socialize_send_btn_str=0x7f070159;
		public static final int umeng_socialize_share=0x7f07015b;
		public static final int umeng_socialize_share_content=0x7f070133;
		public static final int umeng_socialize_text_add_custom_platform=0x7f070154;
		public static final int umeng_socialize_text_authorize=0x7f070137;
		public static final int umeng_socialize_text_choose_account=0x7f070136;
		public static final int umeng_socialize_text_comment_hint=0x7f07013b;
		public static final int umeng_socialize_text_douban_key=0x7f070151;
		public static final int umeng_socialize_text_email=0x7f070160;
		public static final int umeng_socialize_text_facebook=0x7f07015d;
		public static final int umeng_socialize_text_friend_list=0x7f07013c;
		public static final int umeng_socialize_text_loading_message=0x7f07014b;
		public static final int umeng_socialize_text_login_fail=0x7f07013a;
		public static final int umeng_socialize_text_qq_key=0x7f07014e;
		public static final int umeng_socialize_text_qq_zone_key=0x7f07014f;
		public static final int umeng_socialize_text_renren_key=0x7f070150;
		public static final int umeng_socialize_text_sina_key=0x7f07014d;
		public static final int umeng_socialize_text_sms=0x7f07015f;
		public static final int umeng_socialize_text_tencent_key=0x7f07014c;
		public static final int umeng_socialize_text_tencent_no_connection=0x7f07013e;
		public static final int umeng_socialize_text_tencent_no_install=0x7f070141;
		public static final int umeng_socialize_text_tencent_oauth_login_fail=0x7f07013f;
		public static final int umeng_socialize_text_tencent_version_no_match=0x7f070140;
		public static final int umeng_socialize_text_twitter=0x7f07015e;
		public static final int umeng_socialize_text_ucenter=0x7f070139;
		public static final int umeng_socialize_text_unauthorize=0x7f070138;
		public static final int umeng_socialize_text_visitor=0x7f07013d;
		public static final int umeng_socialize_text_waitting=0x7f070142;
		public static final int umeng_socialize_text_waitting_message=0x7f07014a;
		public static final int umeng_socialize_text_waitting_qq=0x7f070147;
		public static final int umeng_socialize_text_waitting_qzone=0x7f070148;
		public static final int umeng_socialize_text_waitting_redirect=0x7f070149;
		public static final int umeng_socialize_text_waitting_share=0x7f070156;
		public static final int umeng_socialize_text_waitting_weixin=0x7f070143;
		public static final int umeng_socialize_text_waitting_weixin_circle=0x7f070144;
		public static final int umeng_socialize_text_waitting_yixin=0x7f070145;
		public static final int umeng_socialize_text_waitting_yixin_circle=0x7f070146;
		public static final int umeng_socialize_text_weixin_circle_key=0x7f070153;
		public static final int umeng_socialize_text_weixin_key=0x7f070152;
		public static final int umeng_socialize_tip_blacklist=0x7f07016c;
		public static final int umeng_socialize_tip_loginfailed=0x7f07016d;
		public static final int umeng_socialize_ucenter_login_title_guide=0x7f070171;
		public static final int umeng_socialize_ucenter_login_title_platform=0x7f070172;
		public static final int update_dialog_message=0x7f070082;
		public static final int update_dialog_newest_check=0x7f070089;
		public static final int update_dialog_newest_error=0x7f070087;
		public static final int update_dialog_newest_message=0x7f070086;
		public static final int update_dialog_newest_ok=0x7f070088;
		public static final int update_dialog_newest_title=0x7f070085;
		public static final int update_dialog_no=0x7f070084;
		public static final int update_dialog_title=0x7f070081;
		public static final int update_dialog_yes=0x7f070083;
		public static final int widget_name=0x7f0700b0;
		public static final int wifi=0x7f0700c6;
		public static final int wm_clear_garbage=0x7f0700ff;
		public static final int wm_jy=0x7f0700c1;
		public static final int wm_xl=0x7f0700bf;
		public static final int wm_zd=0x7f0700c0;
		public static final int wx_app_id=0x7f0700b6;
		public static final int wxcircle_app_id=0x7f0700b7;
		public static final int xlistview_footer_hint_end=0x7f0700e6;
		public static final int xlistview_footer_hint_normal=0x7f0700e4;
		public static final int xlistview_footer_hint_ready=0x7f0700e5;
		public static final int xlistview_header_hint_loading=0x7f0700e2;
		public static final int xlistview_header_hint_normal=0x7f0700e0;
		public static final int xlistview_header_hint_ready=0x7f0700e1;
		public static final int xlistview_header_last_time=0x7f0700e3;
		public static final int zm_fx=0x7f0700c2;
		public static final int zm_pm=0x7f0700c8;
		public static final int zm_sd=0x7f0700c5;
		public static final int zm_sjll=0x7f0700c7;
		public static final int zm_xj=0x7f0700c4;
	}
	
	public static final class style {
		public static final int Animation=0x7f0b0025;
		public static final int AppBaseTheme=0x7f0b0000;
		
		/**
		 * Application theme.
		 */
		public static final int AppTheme=0x7f0b0001;
		public static final int NoAnimation=0x7f0b0029;
		public static final int Theme=0x7f0b0024;
		public static final int Theme_AppStartLoad=0x7f0b0026;
		public static final int Theme_UMDefault=0x7f0b0033;
		public static final int Theme_UMDialog=0x7f0b0032;
		public static final int Transparent=0x7f0b001f;
		public static final int Transparent_window=0x7f0b001a;
		public static final int appdialog=0x7f0b0013;
		public static final int common_btn_gray=0x7f0b0003;
		public static final int common_btn_green=0x7f0b0004;
		public static final int common_btn_red=0x7f0b0005;
		public static final int dialogWindowAnim=0x7f0b0016;
		public static final int dialog_info_img_l=0x7f0b0006;
		public static final int dialog_info_img_r=0x7f0b0008;
		public static final int dialog_info_lyout=0x7f0b0009;
		public static final int dialog_info_text=0x7f0b0007;
		public static final int hardinfo_bar_tv=0x7f0b0017;
		public static final int hardinfo_item_cpu=0x7f0b0019;
		public static final int hardinfo_item_info=0x7f0b0018;
		public static final int hardinfo_item_name=0x7f0b000f;
		public static final int index_brokenline_title=0x7f0b000a;
		public static final int index_brokenline_value=0x7f0b000b;
		public static final int index_link_btn=0x7f0b000d;
		public static final int index_txt_clearupmessage=0x7f0b000c;
		public static final int item_content=0x7f0b0002;
		public static final int mydialog=0x7f0b0012;
		
		/**
		 * 分享弹出对话窗口
		 */
		public static final int share_pop_anim=0x7f0b0011;
		public static final int settings_name=0x7f0b000e;
		public static final int settings_state=0x7f0b0010;
		public static final int wmanimationdialog=0x7f0b0015;
		public static final int wmdialog=0x7f0b0014;
		public static final int notification_item=0x7f0b001c;
		public static final int notification_item_button=0x7f0b001d;
		public static final int notification_item_text=0x7f0b001e;
		public static final int zm_tv=0x7f0b001b;
		public static final int pie_name_tv=0x7f0b0020;
		public static final int pie_size_tv=0x7f0b0021;
		public static final int notification_more_title=0x7f0b0022;
		public static final int notification_more_content=0x7f0b0023;
		public static final int setup_Transparent=0x7f0b0028;
		public static final int setup_item_desc=0x7f0b0027;
		public static final int umeng_socialize_action_bar_itemlayout=0x7f0b002a;
		public static final int umeng_socialize_action_bar_item_im=0x7f0b002b;
		public static final int umeng_socialize_action_bar_item_tv=0x7f0b002c;
		public static final int umeng_socialize_divider=0x7f0b0034;
		public static final int umeng_socialize_edit_padding=0x7f0b0036;
		public static final int umeng_socialize_list_item=0x7f0b0035;
		public static final int umeng_socialize_popup_dialog=0x7f0b002e;
		public static final int umeng_socialize_popup_dialog_anim=0x7f0b002d;
		public static final int umeng_socialize_shareboard_animation=0x7f0b0031;
		public static final int umeng_socialize_dialog_animations=0x7f0b002f;
		public static final int umeng_socialize_dialog_anim_fade=0x7f0b0030;
	}
	
	public static final class xml {
		public static final int appwidget=0x7f050000;
	}
	
	public static final class styleable {
		
			/**
			 * 进度条百分比的圆角的宽度
			 */
			public static final int[] BrokenLine = {
				0x7f010002, 0x7f010003
			};
			
			/**
			 * This symbol is the offset where the {@link com.app.memory.R.attr#percent}
			 * attribute's value can be found in the {@link #BrokenLine} array.
			 *
			 * <p>Must be a integer value, such as "<code>100</code>".
			
			 * 
			 * @attr name com.app.memory:percent
			 */
			public static final int BrokenLine_percent = 0;
			/**
			 * This symbol is the offset where the {@link com.app.memory.R.attr#corner}
			 * attribute's value can be found in the {@link #BrokenLine} array.
			 *
			 * <p>Must be a integer value, such as "<code>100</code>".
			
			 * 
			 * @attr name com.app.memory:corner
			 */
	        public static final int BrokenLine_corner = 1;
	   

	       
			/**
			 * Attributes that can be used with a PieColorView.
			 * <p>Includes the following attributes:</p>
			 * <table>
			 * <colgroup align="left" />
			 * <colgroup align="left" />
			 * <tr><th>Attribute</th><th>Description</th></tr>
			 * <tr><td><code>{@link #PieColorView_bfb com.app.memory:bfb}</code></td><td>进度条百分比颜色</td></tr>
			 * <tr><td><code>{@link #PieColorView_colorcircle com.app.memory:colorcircle}</code></td><td>百分比颜色</td></tr>
			 * <tr><td><code>{@link #PieColorView_name com.app.memory:name}</code></td><td>色环颜色</td></tr>
			 * <tr><td><code>{@link #PieColorView_size com.app.memory:size}</code></td><td></td></tr>
			 * </table>
			 * @see #PieColorView_bfb
			 * @see #PieColorView_colorcircle
			 * @see #PieColorView_name
			 * @see #PieColorView_size
			 */
	        public static final int[] PieColorView = {
				0x7f01000d, 0x7f01000e, 
				0x7f01000f, 0x7f010010
			};
			/**
			 * This symbol is the offset where the {@link com.app.memory.R.attr#bfb}
			 * attribute's value can be found in the {@link #PieColorView} array.
			 *
			 * <p>Must be a color value, in the form of "<code>#<i>rgb</i></code>",
			"<code>#<i>argb</i></code>",
			"<code>#<i>rrggbb</i></code>", or
			"<code>#<i>aarrggbb</i></code>".
			
			 * 
			 * @attr name com.app.memory:bfb
			 */
			public static final int PieColorView_bfb = 2;
			/**
			 * This symbol is the offset where the {@link com.app.memory.R.attr#colorcircle}
			 * attribute's value can be found in the {@link #PieColorView} array.
			 *
			 * <p>Must be a color value, in the form of "<code>#<i>rgb</i></code>",
			"<code>#<i>argb</i></code>",
			"<code>#<i>rrggbb</i></code>", or
			"<code>#<i>aarrggbb</i></code>".
			
			 * 
			 * @attr name com.app.memory:colorcircle
			 */
			public static final int PieColorView_colorcircle = 3;
			/**
			 * This symbol is the offset where the {@link com.app.memory.R.attr#name}
			 * attribute's value can be found in the {@link #PieColorView} array.
			 *
			 * <p>Must be a color value, in the form of "<code>#<i>rgb</i></code>",
			"<code>#<i>argb</i></code>",
			"<code>#<i>rrggbb</i></code>", or
			"<code>#<i>aarrggbb</i></code>".
			
			 * 
			 * @attr name com.app.memory:name
			 */
			public static final int PieColorView_name = 0;
			/**
			 * This symbol is the offset where the {@link com.app.memory.R.attr#size}
			 * attribute's value can be found in the {@link #PieColorView} array.
			 *
			 * <p>Must be a integer value, such as "<code>100</code>".
			
			 * 
			 * @attr name com.app.memory:size
			 */
			public static final int PieColorView_size = 1;
   

        /**
			 * Attributes that can be used with a RoundProgressBar.
			 * <p>Includes the following attributes:</p>
			 * <table>
			 * <colgroup align="left" />
			 * <colgroup align="left" />
			 * <tr><th>Attribute</th><th>Description</th></tr>
			 * <tr><td><code>{@link #RoundProgressBar_roundColor com.app.memory:roundColor}</code></td><td>圆环颜色</td></tr>
			 * <tr><td><code>{@link #RoundProgressBar_roundProgressColor com.app.memory:roundProgressColor}</code></td><td>圆环进度的颜色</td></tr>
			 * <tr><td><code>{@link #RoundProgressBar_roundWidth com.app.memory:roundWidth}</code></td><td>圆环的宽度</td></tr>
			 * <tr><td><code>{@link #RoundProgressBar_max com.app.memory:max}</code></td><td>total百分比</td></tr>
			 * <tr><td><code>{@link #RoundProgressBar_textIsDisplayable com.app.memory:textIsDisplayable}</code></td><td>是否显示中间的进度</td></tr>
			 * <tr><td><code>{@link #RoundProgressBar_style com.app.memory:style}</code></td><td>模式</td></tr>
			 * </table>
			 * @see #RoundProgressBar_roundColor
			 * @see #RoundProgressBar_roundProgressColor
			 * @see #RoundProgressBar_roundWidth
			 * @see #RoundProgressBar_max
			 * @see #RoundProgressBar_textIsDisplayable
			 * @see #RoundProgressBar_style
			 */
			public static final int[] RoundProgressBar = {
				0x7f010011, 0x7f010012, 
				0x7f010013, 0x7f010014, 
				0x7f010015, 0x7f010016
			};
		/**
			 * This symbol is the offset where the {@link com.app.memory.R.attr#roundColor}
			 * attribute's value can be found in the {@link #RoundProgressBar} array.
			 *
			 * <p>Must be a color value, in the form of "<code>#<i>rgb</i></code>",
			"<code>#<i>argb</i></code>",
			"<code>#<i>rrggbb</i></code>", or
			"<code>#<i>aarrggbb</i></code>".
			
			 * 
			 * @attr name com.app.memory:roundColor
			 */
			public static final int RoundProgressBar_roundColor = 0;
			/**
			 * This symbol is the offset where the {@link com.app.memory.R.attr#roundProgressColor}
			 * attribute's value can be found in the {@link #RoundProgressBar} array.
			 *
			 * <p>Must be a color value, in the form of "<code>#<i>rgb</i></code>",
			"<code>#<i>argb</i></code>",
			"<code>#<i>rrggbb</i></code>", or
			"<code>#<i>aarrggbb</i></code>".
			
			 * 
			 * @attr name com.app.memory:roundProgressColor
			 */
			public static final int RoundProgressBar_roundProgressColor = 1;
			/**
			 * This symbol is the offset where the {@link com.app.memory.R.attr#roundWidth}
			 * attribute's value can be found in the {@link #RoundProgressBar} array.
			 *
			 * <p>Must be a dimension value, in the form of "<code><i>number</i>px</code>",
			"<code><i>number</i>dip</code>","<code><i>number</i>sp</code>", "<code><i>number</i>pt</code>",
			"<code><i>number</i>in</code>", or "<code><i>number</i>mm</code>".
			
			 * 
			 * @attr name com.app.memory:roundWidth
			 */
			public static final int RoundProgressBar_roundWidth = 2;
			/**
			 * This symbol is the offset where the {@link com.app.memory.R.attr#max}
			 * attribute's value can be found in the {@link #RoundProgressBar} array.
			 *
			 * <p>Must be a integer value, such as "<code>100</code>".
			
			 * 
			 * @attr name com.app.memory:max
			 */
			public static final int RoundProgressBar_max = 3;
			/**
			 * This symbol is the offset where the {@link com.app.memory.R.attr#textIsDisplayable}
			 * attribute's value can be found in the {@link #RoundProgressBar} array.
			 *
			 * <p>Must be a boolean value, either "<code>true</code>" or "<code>false</code>".
			
			 * 
			 * @attr name com.app.memory:textIsDisplayable
			 */
			public static final int RoundProgressBar_textIsDisplayable = 4;
			/**
			 * This symbol is the offset where the {@link com.app.memory.R.attr#style}
			 * attribute's value can be found in the {@link #RoundProgressBar} array.
			 *
			 * <p>Must be one of the following constant values.</p>
		<table>
		<colgroup align="left" />
		<colgroup align="left" />
		<colgroup align="left" />
		<tr><th>Constant</th><th>Value</th><th>Description</th></tr>
		<tr><td><code>STROKE</code></td><td>0</td><td></td></tr>
		<tr><td><code>FILL</code></td><td>1</td><td></td></tr>
		</table>
			
			 * @attr name com.app.memory:style
			 */
			public static final int RoundProgressBar_style = 5;
			/**
			 * Attributes that can be used with a RoundStatus.
			 * <p>Includes the following attributes:</p>
			 * <table>
			 * <colgroup align="left" />
			 * <colgroup align="left" />
			 * <tr><th>Attribute</th><th>Description</th></tr>
			 * <tr><td><code>{@link #RoundStatus_round_width com.app.memory:round_width}</code></td><td>圆环的宽度</td></tr>
			 * </table>
			 * @see #RoundStatus_round_width
			 */
			public static final int[] RoundStatus = {
				0x7f010000
			};
		/**
			 * This symbol is the offset where the {@link com.app.memory.R.attr#round_width}
			 * attribute's value can be found in the {@link #RoundStatus} array.
			 *
			 * <p>Must be a dimension value, in the form of "<code><i>number</i>px</code>",
			"<code><i>number</i>dip</code>","<code><i>number</i>sp</code>", "<code><i>number</i>pt</code>",
			"<code><i>number</i>in</code>", or "<code><i>number</i>mm</code>".
			
			 * 
			 * @attr name com.app.memory:round_width
			 */
			public static final int RoundStatus_round_width = 0;
		/**
			 * Attributes that can be used with a RoundStatusRang.
			 * <p>Includes the following attributes:</p>
			 * <table>
			 * <colgroup align="left" />
			 * <colgroup align="left" />
			 * <tr><th>Attribute</th><th>Description</th></tr>
			 * <tr><td><code>{@link #RoundStatusRang_roundrang_width com.app.memory:roundrang_width}</code></td><td>百分比圆环的宽度</td></tr>
			 * </table>
			 * @see #RoundStatusRang_roundrang_width
			 */
			public static final int[] RoundStatusRang = {
				0x7f010001
			};
		/**
			 * This symbol is the offset where the {@link com.app.memory.R.attr#roundrang_width}
			 * attribute's value can be found in the {@link #RoundStatusRang} array.
			 *
			 * <p>Must be a integer value, such as "<code>100</code>".
			
			 * 
			 * @attr name com.app.memory:roundrang_width
			 */
			public static final int RoundStatusRang_roundrang_width = 0;
		/**
			 * Attributes that can be used with a TopBar.
			 * <p>Includes the following attributes:</p>
			 * <table>
			 * <colgroup align="left" />
			 * <colgroup align="left" />
			 * <tr><th>Attribute</th><th>Description</th></tr>
			 * <tr><td><code>{@link #TopBar_title com.app.memory:title}</code></td><td>顶部栏的标题</td></tr>
			 * <tr><td><code>{@link #TopBar_titleTextSize com.app.memory:titleTextSize}</code></td><td>文字的大小</td></tr>
			 * <tr><td><code>{@link #TopBar_titleTextColor com.app.memory:titleTextColor}</code></td><td>文字的颜色</td></tr>
			 * <tr><td><code>{@link #TopBar_leftTextColor com.app.memory:leftTextColor}</code></td><td>leftText选项的文字颜色.</td></tr>
			 * <tr><td><code>{@link #TopBar_leftBackground com.app.memory:leftBackground}</code></td><td>leftText选项的背景，可以是color，也可以是drawable</td></tr>
			 * <tr><td><code>{@link #TopBar_leftText com.app.memory:leftText}</code></td><td>左边的文字</td></tr>
			 * <tr><td><code>{@link #TopBar_rightTextColor com.app.memory:rightTextColor}</code></td><td>rightText选项的文字的颜色</td></tr>
			 * <tr><td><code>{@link #TopBar_rightBackground com.app.memory:rightBackground}</code></td><td>rightText选项的背景，可以是color，也可以是drawable</td></tr>
			 * <tr><td><code>{@link #TopBar_rightText com.app.memory:rightText}</code></td><td>右边的文字</td></tr>
			 * </table>
			 * @see #TopBar_title
			 * @see #TopBar_titleTextSize
			 * @see #TopBar_titleTextColor
			 * @see #TopBar_leftTextColor
			 * @see #TopBar_leftBackground
			 * @see #TopBar_leftText
			 * @see #TopBar_rightTextColor
			 * @see #TopBar_rightBackground
			 * @see #TopBar_rightText
			 */
			public static final int[] TopBar = {
				0x7f010004, 0x7f010005, 
				0x7f010006, 0x7f010007, 
				0x7f010008, 0x7f010009, 
				0x7f01000a, 0x7f01000b, 
				0x7f01000c
			};
		/**
			 * This symbol is the offset where the {@link com.app.memory.R.attr#title}
			 * attribute's value can be found in the {@link #TopBar} array.
			 *
			 * <p>Must be a string value.
			
			 * 
			 * @attr name com.app.memory:title
			 */
			public static final int TopBar_title = 0;
			/**
			 * This symbol is the offset where the {@link com.app.memory.R.attr#titleTextSize}
			 * attribute's value can be found in the {@link #TopBar} array.
			 *
			 * <p>Must be a dimension value, in the form of "<code><i>number</i>px</code>",
			"<code><i>number</i>dip</code>","<code><i>number</i>sp</code>", "<code><i>number</i>pt</code>",
			"<code><i>number</i>in</code>", or "<code><i>number</i>mm</code>".
			
			 * 
			 * @attr name com.app.memory:titleTextSize
			 */
			public static final int TopBar_titleTextSize = 1;
			/**
			 * This symbol is the offset where the {@link com.app.memory.R.attr#titleTextColor}
			 * attribute's value can be found in the {@link #TopBar} array.
			 *
			 * <p>Must be a color value, in the form of "<code>#<i>rgb</i></code>",
			"<code>#<i>argb</i></code>",
			"<code>#<i>rrggbb</i></code>", or
			"<code>#<i>aarrggbb</i></code>".
			
			 * 
			 * @attr name com.app.memory:titleTextColor
			 */
			public static final int TopBar_titleTextColor = 2;
			/**
			 * This symbol is the offset where the {@link com.app.memory.R.attr#leftTextColor}
			 * attribute's value can be found in the {@link #TopBar} array.
			 *
			 * <p>Must be a color value, in the form of "<code>#<i>rgb</i></code>",
			"<code>#<i>argb</i></code>",
			"<code>#<i>rrggbb</i></code>", or
			"<code>#<i>aarrggbb</i></code>".
			
			 * 
			 * @attr name com.app.memory:leftTextColor
			 */
			public static final int TopBar_leftTextColor = 3;
			/**
			 * This symbol is the offset where the {@link com.app.memory.R.attr#leftBackground}
			 * attribute's value can be found in the {@link #TopBar} array.
			 *
			 * <p>May be a reference to another resource, in the form "<code>@[<i>package</i>:]<i>type</i>:<i>name</i></code>" or
			  a theme attribute in the form "<code>?[<i>package</i>:][<i>type</i>:]<i>name</i></code>".<br/>
			May be a color value.</p>
			
			 * 
			 * @attr name com.app.memory:leftBackground
			 */
			public static final int TopBar_leftBackground = 4;
			/**
			 * This symbol is the offset where the {@link com.app.memory.R.attr#leftText}
			 * attribute's value can be found in the {@link #TopBar} array.
			 *
			 * <p>Must be a string value.
			
			 * 
			 * @attr name com.app.memory:leftText
			 */
			public static final int TopBar_leftText = 5;
			/**
			 * This symbol is the offset where the {@link com.app.memory.R.attr#rightTextColor}
			 * attribute's value can be found in the {@link #TopBar} array.
			 *
			 * <p>Must be a color value, in the form of "<code>#<i>rgb</i></code>",
			"<code>#<i>argb</i></code>",
			"<code>#<i>rrggbb</i></code>", or
			"<code>#<i>aarrggbb</i></code>".
			
			 * 
			 * @attr name com.app.memory:rightTextColor
			 */
			public static final int TopBar_rightTextColor = 6;
			/**
			 * This symbol is the offset where the {@link com.app.memory.R.attr#rightBackground}
			 * attribute's value can be found in the {@link #TopBar} array.
			 *
			 * <p>May be a reference to another resource, in the form "<code>@[<i>package</i>:]<i>type</i>:<i>name</i></code>" or
			  a theme attribute in the form "<code>?[<i>package</i>:][<i>type</i>:]<i>name</i></code>".<br/>
			May be a color value.</p>
			
			 * 
			 * @attr name com.app.memory:rightBackground
			 */
			public static final int TopBar_rightBackground = 7;
			/**
			 * This symbol is the offset where the {@link com.app.memory.R.attr#rightText}
			 * attribute's value can be found in the {@link #TopBar} array.
			 *
			 * <p>Must be a string value.
			
			 * 
			 * @attr name com.app.memory:rightText
			 */
			public static final int TopBar_rightText = 8;
	};
	

}
