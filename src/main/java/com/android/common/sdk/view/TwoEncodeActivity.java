/*
 * Shows a page with four platform tabs, where tapping a tab swaps the QR code image and highlights
 * that tab. onCreate stores each tab's label TextView as the tag of that tab's underline bar, so
 * selectTab can recolor the label given only the bar. onClick maps the tapped tab to a drawable
 * name and resolves it by name through ResourceHelper. No tab is highlighted until the first tap;
 * before then the image is whatever the layout shows.
 */
package com.android.common.sdk.view;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.common.sdk.resource.ResourceHelper;

public class TwoEncodeActivity extends Activity implements View.OnClickListener {

	private LinearLayout androidTab;
	private LinearLayout iphoneTab;
	private LinearLayout ipadTab;
	private LinearLayout wpTab;
	private LinearLayout androidBar;
	private LinearLayout iphoneBar;
	private LinearLayout ipadBar;
	private LinearLayout wpBar;
	private TextView androidName;
	private TextView iphoneName;
	private TextView ipadName;
	private TextView wpName;
	private ImageView qrImage;
	private ImageView iceImage;

	/**
	 * Set in onClick to one of four drawable names before it is used; the tab views are the only
	 * views routed to onClick.
	 */
	private String imageName = "";

	/**
	 * Resets all four bars to transparent and all four labels to the yahei color, then colors only
	 * the given bar and its label blue. This relies on the TextView tag that onCreate sets on each
	 * bar.
	 */
	private void selectTab(LinearLayout bar) {

		androidBar.setBackgroundResource(ResourceHelper.getResId(this, "color", "transparent"));
		iphoneBar.setBackgroundResource(ResourceHelper.getResId(this, "color", "transparent"));
		ipadBar.setBackgroundResource(ResourceHelper.getResId(this, "color", "transparent"));
		wpBar.setBackgroundResource(ResourceHelper.getResId(this, "color", "transparent"));

		androidName.setTextColor(getResources().getColor(ResourceHelper.getResId(this, "color", "yahei")));
		iphoneName.setTextColor(getResources().getColor(ResourceHelper.getResId(this, "color", "yahei")));
		ipadName.setTextColor(getResources().getColor(ResourceHelper.getResId(this, "color", "yahei")));
		wpName.setTextColor(getResources().getColor(ResourceHelper.getResId(this, "color", "yahei")));

		bar.setBackgroundResource(ResourceHelper.getResId(this, "color", "blue"));
		TextView name = (TextView) bar.getTag();
		name.setTextColor(getResources().getColor(ResourceHelper.getResId(this, "color", "blue")));
	}

	@Override
	public void onClick(View v) {

		// Separate ifs, but only one can match because v is a single view.
		if (v == androidTab) {
			imageName = "twocode_img_android";

			selectTab(androidBar);
		}
		if (v == iphoneTab) {
			imageName = "twocode_img_iphone";
			selectTab(iphoneBar);
		}
		if (v == ipadTab) {
			imageName = "twocode_img_ipad";
			selectTab(ipadBar);
		}
		if (v == wpTab) {
			imageName = "twocode_img_wp";
			selectTab(wpBar);
		}

		// Looks up the drawable by name at run time, so the four names must match drawables in the
		// app's resources.
		qrImage.setImageResource(ResourceHelper.getResId(this, "drawable", imageName));

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(ResourceHelper.getResId(this, "layout", "twoencode"));

		TextView title = (TextView) findViewById(ResourceHelper.getResId(this, "id", "title_name"));
		title.setText("二维码");
		RelativeLayout titleBack = (RelativeLayout) findViewById(ResourceHelper.getResId(this, "id",
				"titleBtnLeft_rel"));
		titleBack.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				finish();
			}
		});

		androidTab = (LinearLayout) findViewById(ResourceHelper.getResId(this, "id", "twoencode_layout1"));
		iphoneTab = (LinearLayout) findViewById(ResourceHelper.getResId(this, "id", "twoencode_layout2"));
		ipadTab = (LinearLayout) findViewById(ResourceHelper.getResId(this, "id", "twoencode_layout3"));
		wpTab = (LinearLayout) findViewById(ResourceHelper.getResId(this, "id", "twoencode_layout4"));

		androidBar = (LinearLayout) findViewById(ResourceHelper.getResId(this, "id", "twoencode_layout1_bom"));
		iphoneBar = (LinearLayout) findViewById(ResourceHelper.getResId(this, "id", "twoencode_layout2_bom"));
		ipadBar = (LinearLayout) findViewById(ResourceHelper.getResId(this, "id", "twoencode_layout3_bom"));
		wpBar = (LinearLayout) findViewById(ResourceHelper.getResId(this, "id", "twoencode_layout4_bom"));

		androidName = (TextView) findViewById(ResourceHelper.getResId(this, "id", "twoencode_name1"));
		iphoneName = (TextView) findViewById(ResourceHelper.getResId(this, "id", "twoencode_name2"));
		ipadName = (TextView) findViewById(ResourceHelper.getResId(this, "id", "twoencode_name3"));
		wpName = (TextView) findViewById(ResourceHelper.getResId(this, "id", "twoencode_name4"));

		qrImage = (ImageView) findViewById(ResourceHelper.getResId(this, "id", "twoencode_img"));

		iceImage = (ImageView) findViewById(ResourceHelper.getResId(this, "id", "twoencode_ice"));

		// Links each bar to its label for selectTab's getTag() cast.
		androidBar.setTag(androidName);
		iphoneBar.setTag(iphoneName);
		ipadBar.setTag(ipadName);
		wpBar.setTag(wpName);

		// The activity itself handles all four tabs; the back button has its own listener.
		androidTab.setOnClickListener(this);
		iphoneTab.setOnClickListener(this);
		ipadTab.setOnClickListener(this);
		wpTab.setOnClickListener(this);

	}

}
