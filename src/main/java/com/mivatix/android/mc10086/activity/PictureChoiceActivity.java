/*
 * Lets the user supply two photos, shows each in place of its placeholder, and uploads both after
 * the user confirms. A tap on either view of a slot records the slot in selectedId, then opens
 * either the system gallery (only when the screen title matches one string resource) or a camera
 * activity. onActivityResult passes the gallery URI or the camera's file path to handleImage,
 * which reads selectedId to pick the slot, fills imagePaths, bitmaps and the two streams, and
 * enables the submit button once both streams exist. uploadPictures rebuilds both images from
 * imagePaths and posts them together with an xmlKey.
 */
package com.mivatix.android.mc10086.activity;

import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore.MediaColumns;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import com.android.common.sdk.Interface.SDKDialogClickListener;
import com.android.common.sdk.Module.ModuleInterface;
import com.mivatix.android.mc10086.R;
import com.mivatix.android.mc10086.tools.MC10086Application;
import com.lanviza.lib.tools.BitmapFileLoader;
import com.lanviza.lib.tools.DebugLog;
import com.lanviza.lib.tools.DisplayUtil;
import com.valvalio.ech.jfmall.ipu.util.AppConfig;

import net.tsz.afinal.FinalHttp;
import net.tsz.afinal.http.AjaxParams;

import java.io.InputStream;

public class PictureChoiceActivity extends CommonActivity implements View.OnClickListener {
	
	private String title;  //标题
	/**
	 * Holds R.id.placeholder1 or R.id.placeholder2 as set by onClick; while it is still 0,
	 * handleImage writes into the second slot.
	 */
	private int selectedId;  //选择的控件id
	/**
	 * Set only in onCreate; when false, every slot tap opens the camera activity instead of the
	 * gallery.
	 */
	private boolean galleryMode;  //相册浏览模式

	private Button submitButton = null;
	private ImageView placeholder1 = null;  //照片默认1
	private ImageView placeholder2 = null;  //照片默认2
	private ImageView image1 = null;  //选择的照片1
	private ImageView image2 = null;  //选择的照片2
	
	/**
	 * Index 0 belongs to the first slot and index 1 to the second; uploadPictures reloads from
	 * both paths, so both must be filled before it runs.
	 */
	final String[] imagePaths = new String[2];  //存储的两张图片的路径
	final Bitmap[] bitmaps = new Bitmap[2];  //存储的两张图片
	
	/**
	 * Both streams being non-null is the condition that enables the submit button in handleImage.
	 */
	InputStream picture1Stream;
	InputStream picture2Stream;

	/**
	 * 弹出框监听器
	 */
	private final SDKDialogClickListener dialogListener = new PictureSubmitListener(this);
	
	boolean uploading = false;  //标识正在进行上传操作

	/**
	 * 取消修改监听器
	 */
	final SDKDialogClickListener cancelListener = new PictureCancelListener(this);
	
	/**
	 * Oncrate Method
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		DebugLog.debug("AccountMgrActivity   onCreate");
		MC10086Application.getInstance().addActivity(this);
		context = this;
		
		setContentViewItem(R.layout.picture_choice_layout);
		
		/** 获得对象****/
		submitButton = (Button) findViewById(R.id.button_seize);
		placeholder1 = (ImageView) findViewById(R.id.placeholder1);
		placeholder2 = (ImageView) findViewById(R.id.placeholder2);
		image1 = (ImageView) findViewById(R.id.image_1);
		image2 = (ImageView) findViewById(R.id.image_2);
		
		/*设置监听*/
		image1.setOnClickListener(this);
		image2.setOnClickListener(this);
		placeholder1.setOnClickListener(this);
		placeholder2.setOnClickListener(this);
		submitButton.setOnClickListener(this);
		
		/** 获得页面标题 ****/
		Intent intent = this.getIntent();
		Bundle bundle = intent.getExtras();
		// The launching intent must carry extras with a TITLE string, because title is
		// dereferenced a few lines below.
		title = bundle.getString("TITLE"); //标题
		
		/**设置统计标题*/
		this.setPageName(title);

		// Only this one title selects gallery mode; any other title keeps the camera flow.
		if (title.equals(this.getResources().getString(R.string.cityhallSpecialTreatment))) {
			galleryMode = true;  //相册模式
		}		
	}
	/************************生命周期**************************************/
	/**
	 * onResume Method
	 */
	@Override
	protected void onResume() {
		super.onResume();
		DebugLog.debug("AccountMgrActivity   onResume");
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		MC10086Application.getInstance().removeActivity(this);
		System.gc();
	}
	
	//开始相册访问
	private void startGalleryPick() {
		Intent intent = new Intent();
		intent.setType("image/*");
		intent.setAction(Intent.ACTION_GET_CONTENT);
	    // Request code 0 marks a gallery result in onActivityResult.
	    startActivityForResult(intent, 0);
	}
	
	//获得选择的图片并显示
	private void handleImage(Intent data,String cardpath) {
		// Exactly one input is used: a non-null cardpath comes from the camera, otherwise the path
		// is looked up from the gallery URI in data.
		try {
			String filePath = cardpath;
			if(filePath !=null){
				BitmapFileLoader.decodeFile(filePath, 200);
 
			}else{
			//得到图片得 URI 定位到具体文件
			Uri uri = data.getData();
 
			final String [] filePathColumn = {MediaColumns.DATA};
			// Queries the media provider for the DATA column of the picked URI to turn it into a
			// file system path.
			Cursor cursor = managedQuery(uri, filePathColumn, null, null, null);
			//获得列索引
			int index_col =	cursor.getColumnIndexOrThrow(filePathColumn[0]);
			cursor.moveToFirst();
 
			//获取该图片存放的物理键路径 /mnt /sdcard /sdcard /data 等(内存设备)
			filePath = cursor.getString(index_col);
			
			//如果是网络图片，则提示获取本地图片
			if (filePath.contains("http") || filePath.contains("HTTP") || filePath.contains("https") || filePath.contains("HTTPS")) {
				ModuleInterface.getInstance().showToast(context, "请选择本地图片", null, 1);
				return;
			}			
			//根据刚才路径 --> 图片bitmap
			BitmapFileLoader.decodeFile(filePath, 200);
			
}
			if (filePath != null) {
				// Any selectedId other than placeholder1 goes to the second slot, so both views of
				// a slot must map to the same id in onClick.
				if (selectedId == R.id.placeholder1) {
					bitmaps[0] = BitmapFileLoader.loadBitmap(filePath, this);
					image1.setImageBitmap(bitmaps[0]);
					image1.setVisibility(View.VISIBLE);
					placeholder1.setVisibility(View.GONE);
					imagePaths[0] = filePath;
					picture1Stream = DisplayUtil.bitmapToStream(bitmaps[0]);
				} else {
					bitmaps[1] = BitmapFileLoader.loadBitmap(filePath, this);
					image2.setImageBitmap(bitmaps[1]);
					image2.setVisibility(View.VISIBLE);
					placeholder2.setVisibility(View.GONE);
					imagePaths[1] = filePath;
					picture2Stream = DisplayUtil.bitmapToStream(bitmaps[1]);
				}
				//当两个图片都存在时激活案件办理按钮
				if (picture1Stream != null && picture2Stream != null) {
					submitButton.setBackgroundResource(R.drawable.button_setting_finished);
					submitButton.setEnabled(true);
				}
			}
		} catch (Exception e) {
			// Failures are printed and shown to the user. Fields assigned before the failure keep their new values.
			e.printStackTrace();
			ModuleInterface.getInstance().showToast(context, "图片读取失败，请重新选择", null, 1);
		}
	}
	
	//重新读取两张图片并上传
	void uploadPictures(String xmlKey) {
		FinalHttp finalHttp = new FinalHttp();
		finalHttp.configCharset("utf-8");
		AjaxParams params = new AjaxParams();
		params.put("xmlKey", xmlKey);
		bitmaps[0] = BitmapFileLoader.loadBitmap(imagePaths[0], this);
		picture1Stream = DisplayUtil.bitmapToStream(bitmaps[0]);
		bitmaps[1] = BitmapFileLoader.loadBitmap(imagePaths[1], this);
		picture2Stream = DisplayUtil.bitmapToStream(bitmaps[1]);
		params.put("Picture1", picture1Stream);
		params.put("Picture2", picture2Stream);
		ModuleInterface.getInstance().showProgressDialog(context, null);
		// The endpoint is resolved through AppConfig.followServer, and the response goes to a
		// PictureUploadCallback holding this activity.
		finalHttp.post(AppConfig.followServer("https://clientdispatch.example:9043/Authentication/work"), params,
				new PictureUploadCallback(this));
	}
	
	//开始相机拍照
	private void startCamera() {
		// Request code 1 marks a camera result, which onActivityResult reads from the PATH extra.
		Intent intent = new Intent(this, RealNameOAuthTakePhotoActivity.class);
		startActivityForResult(intent, 1);
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		//响应调用系统相册选择图片
		//响应调用系统照相处理过后的图片
		if (resultCode != 0 && requestCode == 0) {
			if (data != null) {   
                handleImage(data,null);  
            }  
		} else if (resultCode == 0 && requestCode == 1 ) {
			if (data != null) {
				String s =  data.getStringExtra("PATH");
				handleImage(null,s);
			}
		}
		super.onActivityResult(requestCode, resultCode, data);
	}
	
	
	/**
	 * 点击监听
	 */
	@Override
	public void onClick(View v) {
		Log.e("onClick", "");
		switch (v.getId()) {
		// Both the placeholder and the shown image of a slot set the placeholder id, which is the
		// only value handleImage compares against.
		case R.id.placeholder1:
		case R.id.image_1:
			selectedId = R.id.placeholder1;
			if (galleryMode) {
				startGalleryPick();
			} else {
				startCamera();
			}
			break;
		case R.id.placeholder2:
		case R.id.image_2:
			selectedId = R.id.placeholder2;
			if (galleryMode) {
				startGalleryPick();
			} else {
				startCamera();
			}
			break;
		case R.id.button_seize:
			//弹出确定框
			ModuleInterface.getInstance().showDialog(context, context.getResources().getString(R.string.submitpictrue), 
					getResources().getString(R.string.dialog_button_determine), getResources().getString(R.string.dialog_button_cancel), 
					dialogListener, "0");
			break;
		default:
			break;
		}
	}
	
}
