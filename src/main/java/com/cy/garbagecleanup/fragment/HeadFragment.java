/*
 * Inflates a header view holding a title text and a back image, and wires the back image to finish
 * the hosting activity when tapped. setTitle writes to the title view found in onCreateView, so it
 * only works after the view has been created.
 */
package com.cy.garbagecleanup.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.app.memory.R;

public class HeadFragment extends Fragment {

	private View view;
	private TextView head_frament_title;
	private ImageView head_btn_back;
	private Activity parent;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		view = inflater.inflate(R.layout.activity_head_fragment, container, false);
		// The activity is captured here, so the back click finishes whichever activity hosted the
		// fragment when its view was created.
		parent = getActivity();
		initView();
		bindEvent();
		return view;
	}

	private void initView() {
		head_frament_title = (TextView) view.findViewById(R.id.head_frament_title);
		head_btn_back = (ImageView) view.findViewById(R.id.head_btn_back);

	}

	private void bindEvent() {
		head_btn_back.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				parent.finish();
			}
		});

	}

	public void setTitle(String name) {
		head_frament_title.setText(name);
	}
}
