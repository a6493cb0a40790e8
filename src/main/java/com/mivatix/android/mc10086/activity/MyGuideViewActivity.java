/*
 * Shows a four-page swipeable guide with a row of dot indicators, a start button and a close
 * button. The launching intent's "flag" extra picks the mode. When it is 2, each page's background
 * is decoded from a cached image file and the start button is shown; otherwise the page layouts
 * are used bare and the button is hidden. Page changes and clicks go to separate listener objects
 * that are handed this activity. Creating the screen also writes several flags into the
 * USER_INFORMATION preferences.
 */
package com.mivatix.android.mc10086.activity;

import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.android.common.sdk.tools.MyBitmapFactory;
import com.android.common.sdk.tools.MyLog;
import com.mivatix.android.mc10086.tools.ActivityHelper;
import com.mivatix.android.mc10086.tools.MC10086Application;
import com.lanviza.lib.view.MyViewPager;

import java.util.ArrayList;

public class MyGuideViewActivity extends CommonActivity {
	private ViewGroup rootView;
	private ViewGroup dotsContainer;
	private MyViewPager viewPager;
	ArrayList<View> pageViews;
	ImageView[] dots;
	private ImageView indicator;
	Button startButton;

	/**
	 * The four absolute paths are read in page order, one per page, and only when flag is 2.
	 */
	private final String guidePicture1="/data/data/com.mivatix.android.mc10086.activity/MC10086Cache/picture/main1.jpg";
	private final String guidePicture2="/data/data/com.mivatix.android.mc10086.activity/MC10086Cache/picture/main2.jpg";
	private final String guidePicture3="/data/data/com.mivatix.android.mc10086.activity/MC10086Cache/picture/main3.jpg";
	private final String guidePicture4="/data/data/com.mivatix.android.mc10086.activity/MC10086Cache/picture/main4.jpg";
	/**
	 * Set from the intent in onCreate, and 0 when the extra is absent; it decides the page images,
	 * the start button's visibility and what the back key does.
	 */
	int flag=0;
	private LayoutInflater inflater = null;
	private ImagePagerAdapter adapter = null;
	SharedPreferences preferences = null;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		MyLog.writeSystemLog("MyGuideViewActivity   onCreate");
		super.onCreate(savedInstanceState);		
		MC10086Application.getInstance().addActivity(this);
		flag=this.getIntent().getIntExtra("flag", 0);
		
		inflater = getLayoutInflater();	
		
		
		// Both branches inflate the same four layouts in the same order, so pageViews always holds
		// four views; only the backgrounds differ.
		if(flag==2){
		
		pageViews =new ArrayList<View>();
		View view1 = inflater.inflate(R.layout.app_begin_new, null);
		Bitmap bitmap1=MyBitmapFactory.decodeFile(guidePicture1, 1);
		BitmapDrawable bitmapDrawable1=new BitmapDrawable(bitmap1);
		ImageView imageView1=(ImageView) view1.findViewById(R.id.linearBackgroundImage);
		imageView1.setBackgroundDrawable(bitmapDrawable1);
		pageViews.add(view1);
		
		View view2 = inflater.inflate(R.layout.app_begin1_new, null);
		Bitmap bitmap2=MyBitmapFactory.decodeFile(guidePicture2, 1);
		BitmapDrawable bitmapDrawable2=new BitmapDrawable(bitmap2);
		ImageView imageView2=(ImageView) view2.findViewById(R.id.linearBackgroundImage);
		imageView2.setBackgroundDrawable(bitmapDrawable2);
		pageViews.add(view2);
		
		View view3 = inflater.inflate(R.layout.app_begin2_new, null);
		Bitmap bitmap3=MyBitmapFactory.decodeFile(guidePicture3, 1);
		BitmapDrawable bitmapDrawable3=new BitmapDrawable(bitmap3);
		ImageView imageView3=(ImageView) view3.findViewById(R.id.linearBackgroundImage);
		imageView3.setBackgroundDrawable(bitmapDrawable3);
		pageViews.add(view3);
		
		View view4 = inflater.inflate(R.layout.app_begin3_new, null);
		Bitmap bitmap4=MyBitmapFactory.decodeFile(guidePicture4, 1);
		BitmapDrawable bitmapDrawable4=new BitmapDrawable(bitmap4);
		ImageView imageView4=(ImageView) view4.findViewById(R.id.linearBackgroundImage);
		imageView4.setBackgroundDrawable(bitmapDrawable4);
		pageViews.add(view4);
		
		}else{
		pageViews =new ArrayList<View>();	// 以view方式装载图片	
		View view1 = inflater.inflate(R.layout.app_begin_new, null);
		pageViews.add(view1);
		View view2 = inflater.inflate(R.layout.app_begin1_new, null);
		pageViews.add(view2);
		View view3 = inflater.inflate(R.layout.app_begin2_new, null);
		pageViews.add(view3);
		View view4 = inflater.inflate(R.layout.app_begin3_new, null);
		pageViews.add(view4);
		
		}
		// Sized from pageViews so there is one indicator per page; the loop below fills it after
		// the root layout is inflated.
		dots = new ImageView[pageViews.size()];		
		rootView = (ViewGroup) inflater.inflate(R.layout.activity_my_guide_view2, null);
		setContentView(rootView);
		dotsContainer = (ViewGroup) rootView.findViewById(R.id.viewGroup);
		dotsContainer.setBackgroundColor(getResources().getColor(
				R.color.transparent));

		viewPager = (MyViewPager) rootView.findViewById(R.id.vpYuyue);
		// Each dot is wrap-content sized. The first starts "on" because the pager opens at page 0,
		// and the rest start "off".
		for (int i = 0; i < pageViews.size(); i++) {
			indicator = new ImageView(this);
			ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
			indicator.setLayoutParams(lp);
			dots[i] = indicator;
			if (i == 0) {
				dots[i]
						.setBackgroundResource(R.drawable.view_page_indicator_on);
			} else {
				dots[i]
						.setBackgroundResource(R.drawable.view_page_indicator_off);
			}			
			dotsContainer.addView(dots[i]);
		}
		startButton = (Button) rootView.findViewById(R.id.start_button);
		RelativeLayout buttonLayout =(RelativeLayout) rootView.findViewById(R.id.button_layout);
		// The button row is sized from the screen's pixel size, not from dp, so its placement
		// scales with the display.
		DisplayMetrics dm = new DisplayMetrics();
		this.getWindowManager().getDefaultDisplay().getMetrics(dm)  ;
		int pxheight = dm.heightPixels;
		int pxWidth = dm.widthPixels;
		float density = dm.density;
		// zoom stays 0.925 unless density is above 1.5, where it becomes 0.93; a density below 1
		// also gets 0.925.
		float zoom=0.925f;
        if(density<1){
        	zoom = 0.925f;
        }else if(density>1.5f){
        	zoom =0.93f;
        }
        RelativeLayout.LayoutParams params =(RelativeLayout.LayoutParams) buttonLayout.getLayoutParams();
        // The side margins take the space outside a centred band of 74% of the width. For example,
        // a width of 720 gives (720 - 532.8) / 2, truncated to 93 px per side.
        int diff=(int) ((pxWidth-pxWidth*0.74f)/2);
        // The bottom margin is the fraction of the height left over by zoom. For example, a height
        // of 1280 at 0.93 gives 1280 - 1190.4, truncated to 89 px; at 0.925 it gives 96.
        params.bottomMargin=(int) (pxheight- pxheight * zoom);
        params.leftMargin=diff;
        params.rightMargin=diff;
        buttonLayout.setLayoutParams(params);
    
		// The click listener below is attached in every mode, but a GONE button cannot be clicked,
		// so it only acts when flag is 2.
		if(flag!=2){
			startButton.setVisibility(View.GONE);
		}
		startButton.setOnClickListener(new StartButtonClickListener(this));


		//去掉顶部栏
		this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);

		// The adapter and the page-change listener are created only after pageViews and dots are
		// fully built.
		adapter = new ImagePagerAdapter(this);
		viewPager.setAdapter(adapter);

		viewPager
				.setOnPageChangeListener(new GuidePageChangeListener(this));
		// Runs on every creation of this screen and overwrites these keys each time; commit writes
		// them synchronously before the close button is set up.
		preferences = getSharedPreferences("USER_INFORMATION", MODE_PRIVATE);
		String activityTime = getResources().getString(R.string.activity_time);
		preferences.edit().putBoolean("cache", true)
				.putBoolean("is_show_login_time", true)
				.putBoolean("push_activity", true)
				.putString("push_activity_time", activityTime).commit();
		// Looked up on the activity rather than on rootView; rootView is the content view, so the
		// same view tree is searched.
		ImageView closeBtn =(ImageView) findViewById(R.id.guide_close_btn);
		closeBtn.setVisibility(View.VISIBLE);
		closeBtn.setOnClickListener(new SkipClickListener(this));
	}
	
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Mirrors the addActivity call in onCreate so the application's activity list does not
		// keep this closed screen.
		MC10086Application.getInstance().removeActivity(this);
		System.gc(); 
	}
	
	
	
	/**
	 * 重写物理按键返回事件
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Modes 0 and 2 simply close the guide, while any other flag value hands the key to
		// ActivityHelper.handleBack. Returning true consumes the key, so the default back handling
		// does not also run.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			if(flag==2||flag==0){
				finish();
			}else
				ActivityHelper.handleBack(this);
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}
	
	

	
	
	@Override
	protected void onResume() {
		super.onResume();
		MyLog.writeSystemLog("MyGuideViewActivity   onResume");
	}
	
}
