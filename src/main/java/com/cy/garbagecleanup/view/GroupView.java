/*
 * A group header row inflated from group_view, with a name, a size in MB, a checkbox and a state
 * image. clickCheckBox keeps GroupListAdapter.checkBoxList in step with the checkbox by adding or
 * removing this header's position. setDefaultCheckBox changes only the checkbox. onCheckedChanged
 * is empty, so a user tap does not update checkBoxList. A GroupItemView that calls clickCheckBox
 * on its leader also starts no further changes from here.
 */
package com.cy.garbagecleanup.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.app.memory.R;
import com.cy.garbagecleanup.adapter.GroupListAdapter;

// 组视图
public class GroupView extends GroupRootView implements CompoundButton.OnCheckedChangeListener{
 
	private TextView group_name;
	private TextView group_size;
	private CheckBox group_cb;
	private ImageView group_state_img;
	private int type;
	private int position;
    private boolean state;  
	public GroupView(Context context,int position,int type) {
		super(context);
		this.type = type;
		this.position = position;
		LayoutInflater.from(context).inflate(R.layout.group_view, this);
		group_name = (TextView) this.findViewById(R.id.group_view_name_tv);
		group_size = (TextView) this.findViewById(R.id.group_view_size_tv);
		group_cb = (CheckBox) this.findViewById(R.id.group_view_cb);
		group_state_img = (ImageView) this.findViewById(R.id.group_view_state_img);
		// The tag holds the same position that clickCheckBox uses as its key.
		group_cb.setTag(position);
		group_cb.setOnCheckedChangeListener(this);
	}
	
	public GroupView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public GroupView(Context context, AttributeSet attrs) {
		super(context, attrs);

	}
    
	
	public int getType() {
		return type;
	}
	
	public int getPosition() {
		return position;
	}
	
	public  void setGroupName(String name){
		group_name.setText(name);
	}
	
	public  void setGroupSize(int size){
		group_size.setText(new StringBuilder().append(size).append("MB").toString());
	}
	
	@SuppressLint("UseValueOf")
	public  void clickCheckBox(boolean check){
		if(check && !GroupListAdapter.checkBoxList.contains(new Integer(position))){
			GroupListAdapter.checkBoxList.add(new Integer(position));
		}else if (!check && GroupListAdapter.checkBoxList.contains(new Integer(position))) {
			// Uses remove(Object), so the value is removed and not the element at that index.
			GroupListAdapter.checkBoxList.remove(new Integer(position));
		}
		group_cb.setChecked(check);
	}
	
	/**
	 * Leaves checkBoxList untouched, unlike clickCheckBox.
	 */
	public void setDefaultCheckBox(boolean check){
		group_cb.setChecked(check);
	}
	@SuppressLint("UseValueOf") 
	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		
	}
	
}
