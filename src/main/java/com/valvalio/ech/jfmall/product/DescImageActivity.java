/*
 * Shows product description images full screen in a gallery, opened at a chosen picture. The image
 * URLs and the start index, sent as a String, come from intent extras. The gallery is set to that
 * index, the title shows a 1-based "position/total" label, and a selection listener is given the
 * image count.
 */
package com.valvalio.ech.jfmall.product;

import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.Window;
import android.widget.TextView;

import com.valvalio.ech.jfmall.JFMallActivity;
import com.valvalio.ech.jfmall.utils.GeneralUtil;
import com.valvalio.ech.jfmall.utils.widget.PicGalleryAdapter;
import com.valvalio.ech.jfmall.utils.widget.PresentGallery;

import java.util.ArrayList;

public class DescImageActivity  extends JFMallActivity {
	
	TextView titleText;	
	private String startIndex;
	String pageLabel;
	public PresentGallery promotion_ga;
	boolean selectionDone = false;
	
	//初始化画廊控件
	private void setupGallery(ArrayList<String> mImgUrl, TextView textLabel, String selectedIndex) {
		promotion_ga = (PresentGallery) findViewById(GeneralUtil.findID("product_item_gallery"));
		// The index is parsed with Integer.valueOf, so a non-numeric string throws
		// NumberFormatException here.
		PicGalleryAdapter adapter = new PicGalleryAdapter(mImgUrl, this, true, Integer.valueOf(selectedIndex), promotion_ga);
		promotion_ga.setAdapter(adapter);
		promotion_ga.setSelection(Integer.valueOf(selectedIndex));

		// 模仿用户快速滑动画廊，使画廊滚向指定的下标
		MotionEvent e1 = MotionEvent.obtain(SystemClock.uptimeMillis(),
				SystemClock.uptimeMillis(), MotionEvent.ACTION_DOWN, 89.333336f,
				265.33334f, 0);
		MotionEvent e2 = MotionEvent.obtain(SystemClock.uptimeMillis(),
				SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, 300,
				238.00003f, 0);
		promotion_ga.onFling(e1, e2, -800, 0);
	}	
	
	public void onCreate(Bundle savedInstanceState) {
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(GeneralUtil.findLayoutID("jfmall_desc_image_activity"));
		super.onCreate(savedInstanceState);
		Intent intent = getIntent();
		Bundle extras = intent.getExtras();
		@SuppressWarnings("unchecked")
		ArrayList<String> outpic_list = (ArrayList<String>) extras
				.getSerializable("outpic_list");
		// 图片初始位置
		startIndex = (String) extras.getSerializable("index");
		
		this.titleText = (TextView)findViewById(GeneralUtil.findID("titleText"));
		
		setupGallery(outpic_list, titleText, startIndex);
		
		int size = outpic_list.size();
		// Example: index "0" with 5 images shows "1/5".
		pageLabel = String.valueOf(Integer.valueOf(startIndex) + 1) + "/" + size;
		this.titleText.setText(pageLabel);
		promotion_ga.setOnItemSelectedListener(new GalleryPageSelectedListener(this, size));	
	}
		
	@Override
	protected void onResume() {
		super.onResume();	
	}
}
