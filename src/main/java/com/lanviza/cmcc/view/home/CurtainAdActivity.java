/*
 * Shows a full-screen curtain advertisement. On creation it reads the action URL, image URL and id
 * from the launching intent's extras, then plays a 300 ms vertical grow animation on a line view,
 * and only when that ends does it load the ad image. Tapping the image records a view-flow
 * statistic and opens the action URL through PageIntent. The close button and the back key both
 * play a 150 ms vertical shrink on the image, whose end listener finishes the activity without a
 * transition.
 */
package com.lanviza.cmcc.view.home;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;

import com.lanviza.cmcc.R;
import com.lanviza.cmcc.beans.home.mark.MarketingInformationItem;
import com.lanviza.cmcc.core.config.AppConfig;
import com.lanviza.cmcc.core.config.PageIntent;
import com.lanviza.lib.tools.ImageUtil;
import com.lanviza.sdk.utils.StatisticsUtils;

/**
 * 首页幕帘广告
 * 
 *
 *
 */
public class CurtainAdActivity extends Activity implements View.OnClickListener{

	private ImageView closeBt=null;
	ImageView img=null;
	private String actionurl=null;
	String imgUrl=null;
	/**
	 * Statistics type sent with every image-tap report.
	 */
	private int type=11;
	private ImageView line=null;
	private String id=null;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.c_curtain_ad);
		initViews();
	}
	private void initViews() 
	{
		closeBt=(ImageView) findViewById(R.id.ImageViewClose);
		closeBt.setOnClickListener(this);
		img=(ImageView) findViewById(R.id.imgCurtainAd);
		img.setOnClickListener(this);
		line=(ImageView) findViewById(R.id.img_line);
		// The intent must carry extras, and the id, when present, must parse as an int for the
		// click handler.
		Bundle bundle=getIntent().getExtras();
		actionurl=bundle.getString("actionurl");
		imgUrl=bundle.getString("imgurl");
		id =bundle.getString("id");
		// The ad image is loaded in this animation's end listener, so it appears only after the
		// line has finished growing.
		line.startAnimation(createLineAnim());
	}
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.ImageViewClose://关闭
			myfinish();
			break;
		case R.id.imgCurtainAd://图片点击
			Bundle bundle=new Bundle();
			bundle.putString("url", actionurl);
			MarketingInformationItem marketingInfo=new MarketingInformationItem();
			// Fixed ad location 1 marks the report as coming from this curtain.
			marketingInfo.setAdverLocation(1);
			if(id!=null){
				marketingInfo.setMarkId(Integer.parseInt(id));
			}
			
			StatisticsUtils.getInstance().sendViewFlowStatistics(CurtainAdActivity.this, marketingInfo, type, AppConfig.islogin, AppConfig.userPhoneNo, AppConfig.provinceCode, AppConfig.cityCode);
			PageIntent.getInstent().startIntent(this, bundle, "50000");
			break;
		default:
			break;
		}
	}
	
	/**关闭页面
	 * 
	 */
	private void myfinish()
	{
		if(img!=null)
		{
			img.startAnimation(createImgAnim());
		}
	}
	
	
	private ScaleAnimation createLineAnim()
	{
		// Pivot type 1 is relative to the view itself with pivot (0,0), so with X held at 1.0 and
		// Y going from 0 to 1 the line unrolls downward from its top edge; fill-after keeps it at
		// full size.
		ScaleAnimation animation=new ScaleAnimation(1.0f, 1.0f, 0.0f, 1.0f, 1, 0f, 1, 0f);
		animation.setDuration(300);
		animation.setFillAfter(true);
		animation.setAnimationListener(new Animation.AnimationListener() {
			
			@Override
			public void onAnimationStart(Animation animation)
			{
				
			}
			
			@Override
			public void onAnimationRepeat(Animation animation)
			{
				
			}
			
			@Override
			public void onAnimationEnd(Animation animation)
			{
				ImageUtil.Display(img, imgUrl, 7);
			}
		});
		return animation;
	}
	
	private ScaleAnimation createImgAnim()
	{
		
		// Mirrors the line animation: Y goes from 1 to 0 about the top edge, so the image rolls up
		// before the activity closes.
		ScaleAnimation animation=new ScaleAnimation(1.0f, 1.0f, 1.0f, 0.0f, 1, 0f, 1, 0f);
		animation.setDuration(150);
		animation.setFillAfter(true);
		animation.setAnimationListener(new Animation.AnimationListener() {
			
			@Override
			public void onAnimationStart(Animation animation)
			{
				
			}
			
			@Override
			public void onAnimationRepeat(Animation animation)
			{
				
			}
			
			@Override
			public void onAnimationEnd(Animation animation)
			{
				CurtainAdActivity.this.finish();
				// Zero resources suppress the default exit animation, leaving the roll-up as the
				// only visible transition.
				CurtainAdActivity.this.overridePendingTransition(0, 0); 
			}
		});
		return animation;
	}

	
	/**点击back键
	 * 
	 */
	@Override
	public void onBackPressed()
	{
		myfinish();
	}

}
