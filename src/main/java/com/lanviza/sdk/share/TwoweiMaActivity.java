/*
 * Shows a QR code screen. onCreate reads a ShareBean from the intent extra "sharebean" and binds
 * views. It then either shows a bundled placeholder image with the download tip, or generates a QR
 * image for the bean's URL on a worker thread and swaps it in on the UI thread. initViews must run
 * before either branch, since both write to the view fields it fills, and every path ends by
 * hiding the progress layout.
 */
package com.lanviza.sdk.share;

import android.app.Activity;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lanviza.lib.tools.DipUtil;
import com.lanviza.lib.tools.QRCodeUtil;
import com.lanviza.sdk.util.ResourceUtils;

import java.io.File;

/**
 * 
  * @ClassName: TwoweiMaActivity
  * @Description: 生成二维码
 */
public class TwoweiMaActivity extends Activity{
	
	

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(ResourceUtils.getResourceId(this, "layout", "share_twoweima_layout"));
		shareBean = (ShareBean) getIntent().getSerializableExtra("sharebean");
		
		initViews();
		// A missing bean and a bean from the menu get the same placeholder image, tip text and
		// visible URL line; any other source triggers generation from the bean's URL.
		if (null != shareBean){ 
			if(shareBean.getFrom() == ShareBean.FROMMENU){
				showImage.setImageResource(ResourceUtils.getResourceId(this, "drawable", "share_twoweima"));
				showTip.setText(tip);
				showUrl.setVisibility(View.VISIBLE);
				progressbarLayout.setVisibility(View.GONE);
			}else{
				produce(shareBean.getUrl());
			}
		}else{
			showImage.setImageResource(ResourceUtils.getResourceId(this, "drawable", "share_twoweima"));
			showTip.setText(tip);
			showUrl.setVisibility(View.VISIBLE);
			progressbarLayout.setVisibility(View.GONE);
		}
		
	}
	
	private Button backBtn = null;
	private TextView titleName = null;
	
	ImageView showImage = null;
	TextView showUrl = null;
	TextView showTip = null;
	
	private String url = "";
	/** 分享参数*/
	private ShareBean shareBean = null;
	
	/**
	 * These start at 400, but produce overwrites both with 250 dp in pixels before the worker
	 * thread reads them.
	 */
	int QR_WIDTH= 400,QR_HEIGHT = 400;
	
	RelativeLayout progressbarLayout = null;
	
	private void initViews(){
		backBtn = (Button) findViewById(ResourceUtils.getResourceId(this, "id", "title_back_btn"));
		titleName = (TextView) findViewById(ResourceUtils.getResourceId(this, "id", "title_name_txt"));
		showImage = (ImageView) findViewById(ResourceUtils.getResourceId(this, "id", "share_twoweima_image"));
		
		backBtn.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View view) {
				finish();
			}
		});
		titleName.setText("二维码");
		
		showUrl= (TextView) findViewById(ResourceUtils.getResourceId(this, "id", "showurl"));
		
		showTip = (TextView) findViewById(ResourceUtils.getResourceId(this, "id", "showtip"));
		progressbarLayout = (RelativeLayout) findViewById(ResourceUtils.getResourceId(this, "id", "progressbar_layout"));
		
	}
	
	static String tip = "温馨提醒：扫描上方二维码，即可下载，更多请登录  ";
	
	static String tip2 = "邀请好友扫一扫分享给TA";
	
	/**
	 * 
	  * @Title: produce
	  * @Description: 生产二维码
	  * @return void
	  * @param url
	 */
	private void produce(final String url){
		// The size is set here, before the thread starts, so the worker uses the converted values.
		QR_WIDTH = DipUtil.Dp2px(this, 250);
		QR_HEIGHT = DipUtil.Dp2px(this, 250);
		// The image is written to this fixed file name and read back from it, so each run replaces
		// the previous qr_temp.jpg.
		final String filePath = QRCodeUtil.getFileRoot(this) + File.separator + "qr_temp.jpg";
		
		new Thread(new Runnable() {
			
			@Override
			public void run() {
				// Encoding and saving run off the UI thread; the app logo is passed along with the
				// URL and size, and only the boolean result decides which view state follows.
				boolean result = QRCodeUtil.createQRImage(url, QR_WIDTH, QR_HEIGHT, BitmapFactory.decodeResource(getResources(), com.lanviza.view.lib.R.drawable.app_logo), filePath);
				if(result){//生成成功
					// View changes are posted back with runOnUiThread because Android views may
					// only be touched on the UI thread.
					runOnUiThread(new Runnable() {
						
						@Override
						public void run() {
							showImage.setImageBitmap(BitmapFactory.decodeFile(filePath));
							showUrl.setVisibility(View.GONE);
							showTip.setText(tip2);
							progressbarLayout.setVisibility(View.GONE);
						}
					});
				}else{//生成失败
					runOnUiThread(new Runnable() {
						
						@Override
						public void run() {
							showImage.setImageResource(ResourceUtils.getResourceId(TwoweiMaActivity.this, "drawable", "share_twoweima"));
							showTip.setText(tip);
							showUrl.setVisibility(View.VISIBLE);
							progressbarLayout.setVisibility(View.GONE);
						}
					});
				}
			}
		}).start();
		
		
	}

}
