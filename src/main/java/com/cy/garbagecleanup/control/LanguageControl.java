/*
 * Keeps the app's list of selectable languages and converts between display names, codes and
 * Locale objects. The chosen code is stored in the default SharedPreferences under "language". The
 * list, the preferences and the context are static, so building an instance rebuilds the list for
 * every caller. The static lookups depend on that list: before any instance exists it is empty,
 * and getDefaultLanguage answers English. updateSystemLanguage applies a locale to the context's
 * resources and saves the code, and reStartProgram relaunches the app's launch activity.
 */
package com.cy.garbagecleanup.control;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.preference.PreferenceManager;
import android.util.DisplayMetrics;

import com.app.memory.R;
import com.cy.common.St;
import com.cy.garbagecleanup.bean.LanguageBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * 支持语种类型
 */
public class LanguageControl {
	private static List<LanguageBean> languageList = new ArrayList<LanguageBean>();
	private static SharedPreferences sp;
	private static Context mContext;
	public static final String CHINA = "zh";
	public static final String CHINA_CN = "zh-cn";
	public static final String CHINA_TW = "zh-TW";
	public static final String ENGLISH = "en";
	public static final String AR = "ar";
	public static final String ID = "id";
	public static final String LANGUAGE_KEY = "language";
	/**
	 * Stored when no language has been chosen, and used as the default for that case.
	 */
	private static final String LANGUAGE_ERR = "-1";

	/**
	 * 语言控制
	 * 
	 * @param context
	 */
	public LanguageControl(Context context) {
		mContext = context;
		sp = PreferenceManager.getDefaultSharedPreferences(mContext);
		// Clearing first keeps a second construction from adding duplicate entries.
		languageList.clear();
		// 添加支持语种列表
		languageList.add(new LanguageBean(mContext.getResources().getString(R.string.setup_name_language_china), CHINA));
		languageList.add(new LanguageBean(mContext.getString(R.string.setup_name_language_china_tw), CHINA_TW));
		languageList.add(new LanguageBean(mContext.getString(R.string.setup_name_language_English), ENGLISH));
		languageList.add(new LanguageBean(mContext.getString(R.string.setup_name_language_ar), AR));
		languageList.add(new LanguageBean(mContext.getString(R.string.setup_name_language_pt), "pt"));
		languageList.add(new LanguageBean(mContext.getString(R.string.setup_name_language_vi), "vi"));
		languageList.add(new LanguageBean(mContext.getString(R.string.setup_name_language_ru), "ru"));
	}

	// 更新系统语言
	public void updateSystemLanguage(String languageCode) {

		St.writeLog("updateSystemLanguage+languageCode" + languageCode);

		Resources resources = mContext.getResources();
		Configuration config = resources.getConfiguration();

		Locale locale = getLocale(languageCode);
		config.locale = locale;
		DisplayMetrics dm = resources.getDisplayMetrics();

		// This changes only the resources of this context. Views that were already inflated keep
		// their old text until they are rebuilt.
		resources.updateConfiguration(config, dm);

		// commit writes synchronously, so the code is stored by the time this returns.
		sp.edit().putString(LANGUAGE_KEY, languageCode).commit();

	}

	public void reStartProgram() {
		// mContext must be a ContextWrapper, such as an Activity; any other context throws
		// ClassCastException.
		Intent i = ((ContextWrapper) mContext).getBaseContext().getPackageManager()
				.getLaunchIntentForPackage(((ContextWrapper) mContext).getBaseContext().getPackageName());
		i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		// The "setupL" extra set to "1" lets the relaunched activity tell that the restart came
		// from a language change.
		i.putExtra("setupL", "1");
		mContext.startActivity(i);
	}

	private void restartApplication() {

		Intent intent = mContext.getPackageManager().getLaunchIntentForPackage(mContext.getPackageName());
		intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		mContext.startActivity(intent);
	}

	/**
	 * 语言全部语言列表
	 * 
	 * @return
	 */
	public List<LanguageBean> getLanguageList() {
		return languageList;
	}

	/**
	 * 增加一种语言
	 * 
	 * @param languagebean
	 */
	public void addLanguageList(LanguageBean languagebean) {
		languageList.add(languagebean);
	}

	/**
	 * 移除设置的语言
	 * 
	 * @param lanbean
	 */
	public void removeLanguage(LanguageBean lanbean) {
		languageList.remove(lanbean);
	}

	/**
	 * 更新语种列表
	 * 
	 * @param old_Lan
	 * @param new_Lan
	 */
	public void updateLanguage(LanguageBean old_Lan, LanguageBean new_Lan) {
		removeLanguage(old_Lan);
		addLanguageList(new_Lan);
	}

	/**
	 * 返回当前语种的名字
	 * 
	 * @return
	 */
	public String getCurrentLanguage() {
		String code = getCurrentLanguageCode(mContext);
		return getLanguageName(code);
	}

	/**
	 * 返回当前语种代码
	 * 
	 * @param context
	 * @return
	 */
	public static String getCurrentLanguageCode(Context context) {
		if (sp == null) {
			sp = PreferenceManager.getDefaultSharedPreferences(context);
		}
		String code = sp.getString(LANGUAGE_KEY, LANGUAGE_ERR);
		// For example, with nothing stored, a device set to "ru" gives "ru", while a device set to
		// "de" gives "en".
		code = LANGUAGE_ERR.equals(code) ? getDefaultLanguage(context) : code;
		return code;
	}

	/**
	 * 获取设备默认语言
	 * 
	 * @param context
	 * @return
	 */
	public static String getDefaultLanguage(Context context) {
		// getLanguage returns only the language part. A Taiwan device therefore gives "zh", which
		// matches the simplified Chinese entry and not "zh-TW".
		String defaultCode = context.getResources().getConfiguration().locale.getLanguage();
		boolean hasCode = false;
		for (int i = 0; i < languageList.size(); i++) {

			if (languageList.get(i).getCode().equals(defaultCode)) {
				hasCode = true;
			}
		}

		if (!hasCode) {
			defaultCode = ENGLISH;
		}

		return defaultCode;
	}

	/**
	 * 转换成Map类型
	 * 
	 * @return
	 */
	public List<Map<String, Object>> getMapData() {
		List<Map<String, Object>> mylist = new ArrayList<Map<String, Object>>();
		String nowLanguage = getCurrentLanguageCode(mContext);

		for (int i = 0; i < languageList.size(); i++) {
			Map<String, Object> mmap = new HashMap<String, Object>();

			if (CHINA_CN.equals(languageList.get(i))) {
				continue;
			}

			String name = languageList.get(i).getName();
			mmap.put("language", name);

			// Codes are compared ignoring case, and exactly one matching row is expected to get
			// "ischoose" set to "1".
			if (nowLanguage.toLowerCase().equals(languageList.get(i).getCode().toLowerCase())) {

				mmap.put("ischoose", "1");
			} else {
				mmap.put("ischoose", "0");

			}
			mylist.add(mmap);
		}
		return mylist;
	}

	/**
	 * 获取语种名字
	 * 
	 * @param Lancode
	 * @return
	 */
	public String getLanguageName(String Lancode) {
		String Lname = "";
		St.writeLog("getLanguageName" + Lancode);

		if (Lancode != null && Lancode.length() > 0) {

			// "zh-TW" and "id-ID" are matched exactly, before lowercasing. Lowercase "zh-tw" would
			// not contain "zh-TW" and would fall through to the plain "zh" name.
			if ("zh-TW".equals(Lancode)) {
				Lname = mContext.getResources().getString(R.string.setup_name_language_china_tw);
				return Lname;
			}

			if ("id-ID".equals(Lancode)) {
				Lname = mContext.getResources().getString(R.string.setup_name_language_id);
				return Lname;
			}

			Lancode = Lancode.toLowerCase();

			for (int i = 0; i < languageList.size(); i++) {
				// Matching is by substring and the last match wins. For example, "pt-br" contains
				// "pt" and returns the Portuguese name.
				if (Lancode.contains(languageList.get(i).getCode())) {
					Lname = languageList.get(i).getName();
				}
			}
			if (Lname == "") {
				St.writeLog("getLanguageName" + "");
			}

		}
		return Lname;
	}

	/**
	 * 获取语种代码
	 * 
	 * @param Lname
	 * @return
	 */
	public String getLanguageCode(String Lname) {
		String LCode = "";
		if (Lname != null && Lname.length() > 0) {
			for (int i = 0; i < languageList.size(); i++) {
				// The name must match exactly; if two entries share a name, the last one's code
				// wins.
				if (languageList.get(i).getName().equals(Lname)) {
					LCode = languageList.get(i).getCode();
				}
			}
		}
		return LCode;
	}

	/**
	 * 获取语种
	 * 
	 * @param languageCode
	 * @return
	 */
	public Locale getLocale(String languageCode) {

		Locale locale = null;
		if (languageCode != null && languageCode.length() > 0) {
			// "zh" and "zh-cn" map to Locale.CHINA and "zh-TW" maps to Locale.TAIWAN. Any other
			// non-empty code becomes a language-only Locale, and null or empty input gives null.
			if (CHINA.equals(languageCode) || CHINA_CN.equals(languageCode)) {
				locale = Locale.CHINA;
			} else if (CHINA_TW.equals(languageCode)) {
				locale = Locale.TAIWAN;
			} else {
				locale = new Locale(languageCode);
			}
		}
		return locale;
	}
}
