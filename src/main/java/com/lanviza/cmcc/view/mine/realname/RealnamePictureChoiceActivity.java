/*
 * Lets the user fill two photo slots, from the gallery or from the in-app camera screen, and
 * confirm them for upload. Each tap records which slot is being filled and launches the chosen
 * source. onActivityResult tells the two sources apart by request and result code and passes a
 * file path or a gallery URI to getImageToView, which watermarks, shows and compresses the image
 * for that slot. Once both slots hold a compressed image the confirm button is enabled. Confirming
 * the dialog runs uploadFile, which builds the client and real-name request beans as JSON and
 * attaches both images to RequestParams.
 */
package com.lanviza.cmcc.view.mine.realname;

import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.lanviza.cmcc.R;
import com.lanviza.cmcc.beans.RequestBean;
import com.lanviza.cmcc.beans.home.realname.RealNameRequestBean;
import com.lanviza.cmcc.core.config.AppConfig;
import com.lanviza.cmcc.view.UIDetailActivity;
import com.lanviza.lib.tools.AppUtils;
import com.lanviza.lib.tools.MyBitmapFactory;
import com.lanviza.lib.tools.MySharedPreferences;
import com.lanviza.sdk.lisiteners.SDKDialogClickListener;
import com.lanviza.sdk.module.ModuleInterface;
import com.lanviza.sdk.utils.AndroidUtils;
import com.loopj.android.http.RequestParams;

import java.io.InputStream;

public class RealnamePictureChoiceActivity extends UIDetailActivity implements
		View.OnClickListener {

	public String responseStr;
	private String title;
	private boolean isalbum;
	/**
	 * Index 0 and 1 are the two slots, each with a file path, a watermarked bitmap and a
	 * compressed stream; filling a slot again replaces its earlier values.
	 */
	private  final  String[] imgs = new String[2];
	private final  Bitmap[] bitmaps = new Bitmap[2];
	/**
	 * Holds the view id of the placeholder whose slot the next result fills; any value other than
	 * imageView_addimg1, including the initial 0, selects the second slot.
	 */
	private int setimgposition;
	private InputStream comMap0,comMap1;
	
	private Button btn_ok = null;
	private ImageView addimg1 = null;
	private ImageView addimg2 = null;
	private ImageView img1 = null;
	private ImageView img2 = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mContext = this;
		setContentViewItem(R.layout.main_realname_picture_select);
		init();
	}

	private void init() {
		btn_ok = (Button) this.findViewById(R.id.positiveButton);
		addimg1 = (ImageView) this.findViewById(R.id.imageView_addimg1);
		addimg2 = (ImageView) this.findViewById(R.id.imageView_addimg2);
		img1 = (ImageView) this.findViewById(R.id.imageView1);
		img2 = (ImageView) this.findViewById(R.id.imageView2);

		img1.setOnClickListener(this);
		img2.setOnClickListener(this);
		addimg1.setOnClickListener(this);
		addimg2.setOnClickListener(this);
		btn_ok.setOnClickListener(this);
		// getExtras() is used without a null check, so the starting intent must carry extras
		// holding "TITLE".
		title = getIntent().getExtras().getString("TITLE");
		setPageName(title);
		// The page title picks the source: the lable_realname title uses the gallery, and any
		// other title uses the in-app camera.
		if (this.getResources().getString(R.string.lable_realname)
				.equals(title)) {
			isalbum = true;
		}
		showPage();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		// A placeholder and its shown image lead to the same slot, so tapping a chosen photo
		// replaces it.
		case R.id.imageView1:
		case R.id.imageView_addimg1:
			setimgposition = R.id.imageView_addimg1;
			if (isalbum) {
				goAlbum();
			} else {
				goCamera();
			}
			break;
		case R.id.imageView2:
		case R.id.imageView_addimg2:
			setimgposition = R.id.imageView_addimg2;
			if (isalbum) {
				goAlbum();
			} else {
				goCamera();
			}
			break;
		case R.id.positiveButton:
			// The upload starts only from the dialog's right button, through sdkclickListener.
			ModuleInterface.getInstance().showDialog(mContext,
					this.getResources().getString(R.string.title_identity), this.getResources()
							.getString(R.string.dialog_no),
					this.getResources().getString(R.string.dialog_ok), sdkclickListener, "", true, null);
			break;
		case R.id.backButton:
			finish();
			break;
		}
	}

	final void uploadFile() {
		SharedPreferences preference = MySharedPreferences.getInformationInstance(mContext);
		MySharedPreferences.getPushInstance(mContext);
		// Screen size comes from stored preferences with 0 as the default, so with nothing stored
		// sp is "0x0"; with 1080 and 1920 it is "1080x1920".
		int width = preference.getInt("screen_width", 0);
		int height = preference.getInt("screen_height", 0);
		preference.getString("LOGIN_TOKEN","");
		
		try {
			RequestBean bean = new RequestBean();
			bean.setCid(AndroidUtils.getClientId(mContext));
			bean.setCv(AppUtils.getAppVersionName(mContext));
			bean.setEn("0");
			bean.setSn(Build.MODEL);
			bean.setSp(width+"x"+height);
			bean.setSt(AndroidUtils.getMetaData(this, "RELEASETYPE"));
			bean.setSv(Build.VERSION.RELEASE);
			bean.setT("");
			
			MySharedPreferences.getInformationInstance(mContext);
			
			RealNameRequestBean params= new RealNameRequestBean();
			params.setCellNum(AppConfig.userPhoneNo);
			params.setProvinceCode(AppConfig.provinceCode);
			params.setIdCardAddr("");
			params.setIdCardType("01");
			params.setIdCardName("");
			params.setIdCardNum("");
			params.setIdCardEndtime("");
			params.setIdCardPhotoType("jpeg");
			
			if(params!=null)bean.setReqBody(params);
			
			String body=JSON.toJSONString(bean);
			RequestParams rq = new RequestParams();
			rq.put("jsonKey", body);

			// Watermarked images and their compressed streams are rebuilt from the stored paths.
			// Any failure, including an empty slot, is caught below and shown as a toast.
			bitmaps[0] = MyBitmapFactory.addWaterMark(imgs[0],this,64);
			comMap0 = AppUtils.compressImage(bitmaps[0],35);
			bitmaps[1] = MyBitmapFactory.addWaterMark(imgs[1],this,64);
			comMap1 = AppUtils.compressImage(bitmaps[1],35);
			
			rq.put("Picture1", comMap0, "Picture1.jpg");
			rq.put("Picture2", comMap1, "Picture2.jpg");
		} catch (Exception e) {
			e.printStackTrace();
			ModuleInterface.getInstance().showToast(mContext,
					this.getResources().getString(R.string.realname_errortip),
					Toast.LENGTH_LONG);
		}
	}

	private final SDKDialogClickListener sdkclickListener = new SDKDialogClickListener() {

		@Override
		public void leftButtonClick(String tag) {
		}

		@Override
		public void rightButtonClick(String tag) {
			try {
				uploadFile();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	};

	/**
	 * 相册
	 */
	private void goAlbum() {
		// Request code 0 marks a gallery result in onActivityResult.
		Intent intent = new Intent();
		/* 开启Pictures画面Type设定为image */
		intent.setType("image/*");
		/* 使用Intent.ACTION_GET_CONTENT这个Action */
		intent.setAction(Intent.ACTION_GET_CONTENT);
		/* 取得相片后返回本画面 */
		startActivityForResult(intent, 0);
	}

	/**
	 * 相机
	 */
	private void goCamera() {
		Intent intent = new Intent(RealnamePictureChoiceActivity.this,
				RealNameOAuthTakePhotoActivity.class);
		// Request code 1 marks a result from the camera screen.
		startActivityForResult(intent, 1);
	}

	@Override
	@SuppressWarnings("deprecation")
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Gallery results count only when not cancelled and with request code 0; camera results
		// arrive as RESULT_CANCELED with code 1 and a "PATH" extra. For example, a confirmed
		// camera photo gives cancelled/1 and loads the path, a gallery pick gives OK/0 and
		// resolves the URI, and a cancelled gallery pick (cancelled/0) is ignored.
		if (resultCode == RESULT_CANCELED || requestCode != 0) {
			if (resultCode == RESULT_CANCELED && requestCode == 1) {
				if (data != null) {
					String path = data.getStringExtra("PATH");
					getImageToView(null, path);
				}
			}
		} else {
			if (data != null)
				getImageToView(data, null);
			}
		super.onActivityResult(requestCode, resultCode, data);
	}

	private void getImageToView(Intent data, String path) {
		Bitmap bitmap = null;
		try {

			// A given path is a file from the camera screen; otherwise the gallery URI is turned
			// into a file path through the MediaStore DATA column.
			if (path != null) {
				bitmap = MyBitmapFactory.getBitMapwithWith(path, 200);
			} else {
				Uri uri = data.getData();
				String[] proj = { MediaStore.Images.Media.DATA };
				Cursor cursor = managedQuery(uri, proj, null, null, null);
				int column_index = cursor
						.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
				cursor.moveToFirst();
				path = cursor.getString(column_index);
				// Paths that look like web addresses are rejected with the error toast and leave
				// both slots unchanged.
				if (path.contains("http") || path.contains("HTTP")
						|| path.contains("https") || path.contains("HTTPS")) {
					ModuleInterface.getInstance().showToast(mContext,
							this.getResources().getString(R.string.realname_errortip),
							Toast.LENGTH_LONG);
					return;
				}

				bitmap = MyBitmapFactory.getBitMapwithWith(path, 200);
			}
			if(null!=path){
				if (setimgposition == R.id.imageView_addimg1) {
					bitmaps[0] = MyBitmapFactory.addWaterMark(path,this,64);
					img1.setImageBitmap(bitmaps[0]);
					img1.setVisibility(View.VISIBLE);
					addimg1.setVisibility(View.GONE);
					imgs[0]=path;
					comMap0 = AppUtils.compressImage(bitmaps[0],35);
				} else {
					bitmaps[1] = MyBitmapFactory.addWaterMark(path, this, 64);
					img2.setImageBitmap(bitmaps[1]);
					img2.setVisibility(View.VISIBLE);
					addimg2.setVisibility(View.GONE);
					imgs[1]=path;
					comMap1 = AppUtils.compressImage(bitmaps[1],35);
				}
				// The confirm button is enabled only once both slots have a compressed stream, and
				// nothing here disables it again.
				if(null!=comMap0 && null!=comMap1){
					btn_ok.setBackgroundResource(R.drawable.btn_selector_narmal);
					btn_ok.setEnabled(true);
				}
			}
		} catch (Exception e) {
			// Any failure while loading, watermarking or compressing shows the error toast; a slot
			// may then be left partly updated, e.g. with a new bitmap but its old stream.
			e.printStackTrace();
			ModuleInterface.getInstance().showToast(mContext,
					this.getResources().getString(R.string.realname_errortip),
					Toast.LENGTH_LONG);
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		System.gc();
	}

	private final SDKDialogClickListener okclickListener = new SDKDialogClickListener() {

		@Override
		public void leftButtonClick(String tag) {
		}

		@Override
		public void rightButtonClick(String tag) {
			Intent intent = new Intent();
			RealnamePictureChoiceActivity.this.setResult(1, intent);
			RealnamePictureChoiceActivity.this.finish();
		}
	};
}
