/*
 * Runs a camera preview for a real-name verification photo and switches between taking a photo and
 * previewing it. The flag photoView.isPreviewPhoto sets the mode: takePhoto sets it and captures,
 * restartPreview clears it and resumes the live preview, and refreshButtons redraws titles and
 * button images to match. Surface, picture and focus events go to separate callback objects built
 * with this activity. Screen size and two layouts are published in public static fields.
 */
package com.mivatix.android.mc10086.activity;

import android.graphics.ImageFormat;
import android.hardware.Camera;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.mivatix.android.mc10086.tools.MC10086Application;
import com.mivatix.android.mc10086.view.RealNameOAuthView;

public class RealNameOAuthTakePhotoActivity extends CommonActivity {

	public static int 			screenHeight 		= 0;
	public static int 			screenWidth 		= 0;
	public static RelativeLayout previewContainer 	= null;
	public static RelativeLayout overlayLayout 		= null;
	private SurfaceView 		surfaceView;
	private SurfaceHolder 		surfaceHolder;
	Camera 						camera;
	/** 左边按钮******** */
	private ImageView 			leftButtonImage 	= null;
	/** 右边按钮******** */
	ImageView 					rightButtonImage 	= null;
	/** 顶部标题******** */
	private TextView 			titleText 			= null;
	/** 副标题******** */
	TextView 					subtitleText 		= null;
	/** 提示文字******** */
	private TextView 			hintText 			= null;
	/** 左面按钮容器******** */
	LinearLayout 				leftLayout 			= null;
	/** 右面按钮容器******** */
	LinearLayout 				rightLayout 		= null;
	/** 自动对焦回调函数 */
	Camera.AutoFocusCallback 	autoFocusListener 	= null;
	/** 点击回调事件在聚焦时回调函数 */
	private Camera.AutoFocusCallback touchFocusCallback = null;
	/** 是否预览图片** */
	boolean 					previewingPhoto 	= false;
	RealNameOAuthView 			photoView 			= null;

	Camera.PictureCallback pictureCallback = new PictureCallbackImpl(this);

	SurfaceHolder.Callback 		surfaceCallback = new SurfaceCallbackImpl(this);	

	
	/**
	 * 刷新按钮
	 */
	final void refreshButtons() {
		this.rightLayout.setEnabled(true);
		this.leftLayout.setEnabled(true);

		// Preview mode shows the retake and submit images and hides the hint; capture mode shows
		// the back and shutter images and the hint.
		if (photoView.isPreviewPhoto) {
			titleText.setText(getResources().getString(R.string.photo_preview_title));
			subtitleText.setText(getResources().getString(R.string.photo_preview_subtitle));
			hintText.setVisibility(View.GONE);
			this.leftButtonImage.setBackgroundDrawable(this.getResources().getDrawable(R.drawable.update_photo));
			this.rightButtonImage.setBackgroundDrawable(this.getResources().getDrawable(R.drawable.submit_photo));
		} else {
			titleText.setText(getResources().getString(R.string.takephoto_title));
			subtitleText.setText(getResources().getString(R.string.takephoto_subtitle));
			hintText.setVisibility(View.VISIBLE);
			this.leftButtonImage.setBackgroundDrawable(this.getResources().getDrawable(R.drawable.back_btn));
			this.rightButtonImage.setEnabled(true);
			this.rightButtonImage.setBackgroundDrawable(this.getResources().getDrawable(R.drawable.take_photo));
		}
		this.photoView.invalidate();
	}

	/**
	 * 释放相机
	 */
	final void releaseCamera() {
		// The field is nulled after release, so a second call does nothing and takePhoto no longer
		// captures.
		if (camera != null) {
			camera.stopPreview();
			camera.release();
			camera = null;
		}
	}

	/**
	 * 重新开始预览
	 */
	final void restartPreview() {
		this.rightLayout.setEnabled(true);
		this.leftLayout.setEnabled(true);
		photoView.isPreviewPhoto = false;
		// camera must be open here. The preview is rotated 90 degrees for a portrait screen and
		// pictures are requested as JPEG.
		Camera.Parameters parameters = camera.getParameters();
		parameters.setPictureFormat(ImageFormat.JPEG);
		camera.setDisplayOrientation(90);
		camera.setParameters(parameters);
		camera.startPreview();
		refreshButtons();
	}

	/**
	 * 拍照
	 */
	final void takePhoto() {
		if (camera != null) {
			// Both button layouts stay disabled until restartPreview or refreshButtons enables
			// them again, so no second capture or navigation starts while the picture is taken;
			// the result reaches pictureCallback, the only callback passed.
			this.rightLayout.setEnabled(false);
			this.leftLayout.setEnabled(false);
			photoView.isPreviewPhoto = true;
			camera.takePicture(null, null, pictureCallback);
		}
	}
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		MC10086Application.getInstance().addActivity(this);
		DisplayMetrics metrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(metrics);
		// Screen size is read before the layout is set and stored in the static fields.
		screenWidth = metrics.widthPixels;
		screenHeight = metrics.heightPixels;
		setContentViewItem(R.layout.layout_take_photos_act);
		photoView = (RealNameOAuthView) findViewById(R.id.photo_take_photo_content);
		setPageName(getResources().getString(R.string.takephoto_title));
		previewContainer = (RelativeLayout) findViewById(R.id.preview_container);
		overlayLayout = (RelativeLayout) findViewById(R.id.overlay_layout);
		leftButtonImage = (ImageView) findViewById(R.id.left_button);
		rightButtonImage = (ImageView) findViewById(R.id.right_button);
		titleText = (TextView) findViewById(R.id.photo_title_name);
		subtitleText = (TextView) findViewById(R.id.photo_subtitle_name);
		hintText = (TextView) findViewById(R.id.hint_text);
		leftLayout = (LinearLayout) findViewById(R.id.left_button_layout);
		rightLayout = (LinearLayout) findViewById(R.id.right_button_layout);
		// Runs only after every view it touches has been looked up.
		refreshButtons();
		leftLayout.setOnClickListener(new LeftButtonClickListener(this));
		rightLayout.setOnClickListener(new RightButtonClickListener(this));
		surfaceView = (SurfaceView) findViewById(R.id.surfaceView);
		surfaceHolder = surfaceView.getHolder();
		// Push-buffer surface type, which older Android versions require for a camera preview
		// surface.
		surfaceHolder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
		surfaceHolder.addCallback(surfaceCallback);
		autoFocusListener = new AutoFocusCallbackImpl(this);
		touchFocusCallback = new TouchFocusCallbackImpl(this);
		
	}
	
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Releases the camera when the activity ends.
		releaseCamera();
	}
	
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// A touch triggers autofocus only in capture mode; any exception from that call is printed
		// and the event still goes to the superclass.
		if (!photoView.isPreviewPhoto) {
			try {
				camera.autoFocus(this.touchFocusCallback);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return super.onTouchEvent(event);
	}

}
