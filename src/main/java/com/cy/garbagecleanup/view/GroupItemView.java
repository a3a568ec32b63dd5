/*
 * A row in the grouped cleanup list, inflated from group_item_view, with an icon, a name, an
 * advice text, a size and a checkbox. setBelong adds the row to one of GroupListAdapter's three
 * static group lists. The row's checked state is mirrored, as an Integer position, in the static
 * GroupListAdapter.checkBoxList. Checking a row also checks its group leader, from
 * adapter.getGroupLeader, once every row in that list is checked, and unchecking a row always
 * unchecks the leader. Only the three-argument constructor inflates the layout and finds the child
 * views; the AttributeSet constructors leave them null.
 */
package com.cy.garbagecleanup.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.app.memory.R;
import com.cy.garbagecleanup.adapter.GroupListAdapter;

import java.util.List;

public class GroupItemView extends GroupRootView implements CompoundButton.OnCheckedChangeListener{

	public static int GROUPITEMVIEW_TYPE_NORMAL = 2;
	private ImageView item_icon;
	private TextView item_name;
	private TextView item_yj;
	private TextView item_size;
	private RelativeLayout rlt;
	private CheckBox item_cb;
	private boolean showState = true;// 缓存项上的遮罩初始状态为显示
	private GroupListAdapter adapter;
	/**
	 * The key this row uses in GroupListAdapter.checkBoxList.
	 */
	private int position;
	private int belong; // 1:网络缓存   2：临时缓存   3:安装包
	
	public GroupItemView(Context context, int position, GroupListAdapter adapter) {
		super(context);
		this.adapter = adapter;
		this.position = position; // groupItemView 的位置量
		LayoutInflater.from(context).inflate(R.layout.group_item_view, this);
		rlt = (RelativeLayout) this.findViewById(R.id.group_item_Rlt);
		item_icon = (ImageView) this.findViewById(R.id.group_item_icon_img);
		item_name = (TextView) this.findViewById(R.id.group_item_name_tv);
		item_yj = (TextView) this.findViewById(R.id.group_item_jy_tv);
		item_size = (TextView) this.findViewById(R.id.group_item_size_tv);
		item_cb = (CheckBox) this.findViewById(R.id.group_item_cb);
		item_cb.setOnCheckedChangeListener(this);
	}
	
	public GroupItemView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public GroupItemView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}
	
	// 告知这个groupItem属于哪个组：1网络缓存:2临时缓存:3安装包;
	public void setBelong(int belong){
		this.belong = belong;
		// Each call adds the row again, so calling setBelong twice puts the row in its list twice.
		// A value other than 1, 2 or 3 registers the row nowhere.
		if(belong == 1){
			GroupListAdapter.ncManager.add(this); 
		}else if (belong == 2) {
			GroupListAdapter.hcManager.add(this);
		}else if(belong == 3){
			GroupListAdapter.apkManager.add(this);
		}
	}
	
	public boolean isShowState() {
		return showState;
	}
	public void setShowState(boolean showState) {
		this.showState = showState;
	}
	
	public void hide(){
		rlt.setVisibility(View.GONE);
	}

	public void setItemIcon(int resId) {
		item_icon.setImageResource(resId);
	}

	public void setItemName(String name) {
		item_name.setText(name);
	}

	public void setItemYj(boolean Yj) {
		if (Yj) {
			item_yj.setText(getResources().getString(R.string.jy_clear));
		} else {
			item_yj.setText(getResources().getString(R.string.jy_unclear));
		}
	}

	public void setItemSize(int size) { 
		// Example: 12 is shown as "12MB".
		item_size.setText(new StringBuilder().append(size).append("MB").toString());
	}  

	public void clickCheckBox(boolean check) {
		// The list is updated before setChecked. setChecked calls onCheckedChanged only when the
		// state actually changes, and the contains check there stops a second add.
		if(check && !GroupListAdapter.checkBoxList.contains(new Integer(position))){
			GroupListAdapter.checkBoxList.add(new Integer(position));
		}else if (!check && GroupListAdapter.checkBoxList.contains(new Integer(position))) {
			// An Integer argument selects List.remove(Object), which removes the position value
			// and not the element at that index.
			GroupListAdapter.checkBoxList.remove(new Integer(position));
		}
		item_cb.setChecked(check);
	}

	public boolean getCheckBoxState(){
		return item_cb.isChecked();
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		// Changes that come from a user tap arrive here, not through clickCheckBox.
		if(isChecked){
			// clickCheckBox(true) may have recorded the position already.
			if (!GroupListAdapter.checkBoxList.contains(Integer.valueOf(position)))
				GroupListAdapter.checkBoxList.add(Integer.valueOf(position));
			// 如果当前blone组里字组都是被选中的，则通知组长刷成点击效果
			List<GroupItemView> lst = null;
			if(belong == 1){
				lst = GroupListAdapter.ncManager;
			}else if (belong == 2) {
				lst = GroupListAdapter.hcManager;
			}else if (belong == 3) {
				lst = GroupListAdapter.apkManager;
			}
			// An empty or unregistered group never checks its leader; the leader is checked only
			// after every row in the list reports true.
			if(lst != null && lst.size() > 0){
				boolean allChecked = true;
				for(int i=0;i<lst.size();i++){
					if(!lst.get(i).getCheckBoxState()){
						allChecked = false;
					} 
				}
				
				// 通知组长当前组的所有子项已经被选中，改选中状态
				if(allChecked)
					adapter.getGroupLeader(this.belong).clickCheckBox(true);
				
			}
		}else{
			// Removes by value, as in clickCheckBox. It runs even when the position was never
			// added, in which case the list is left unchanged.
			GroupListAdapter.checkBoxList.remove(new Integer(position));
			// 组长刷非点击状态
			adapter.getGroupLeader(this.belong).clickCheckBox(false);
		}
	}
	
}
