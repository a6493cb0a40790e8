/*
 * Shows a live camera preview behind an overlay view and captures a card-sized photo from it. The
 * preview surface's callback opens, configures and releases the camera. Two buttons drive a
 * two-mode cycle kept in realNameView.isPreviewPhoto. In preview mode one button focuses and
 * shoots and the other toggles the light; in photo mode one returns to preview and the other hands
 * CameraUtil.path back to the caller. A capture decodes the JPEG, scales it with
 * CameraUtil.zoomPic, crops the frame drawn by realNameView, saves it through CameraUtil and
 * freezes the preview.
 */
package com.lanviza.cmcc.view.mine.realname;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.ImageFormat;
import android.hardware.Camera;
import android.hardware.Camera.AutoFocusCallback;
import android.hardware.Camera.Size;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.RelativeLayout;

import com.lanviza.cmcc.R;
import com.lanviza.cmcc.core.util.CameraUtil;
import com.lanviza.cmcc.core.widget.RealNameOAuthView;
import com.lanviza.cmcc.view.UIDetailActivity;
import com.lanviza.sdk.module.ModuleInterface;

import java.io.IOException;
import java.util.List;

@TargetApi(8)
public class RealNameOAuthTakePhotoActivity extends UIDetailActivity  {
	/**
	 * Screen size in pixels, filled by getDisplay_2 in onCreate before the layout is set; being
	 * static, it holds the values of the most recently created instance.
	 */
	public static int screen_width = 0,screen_height = 0;
	public static RelativeLayout layout = null;
	public static RelativeLayout bottomLayout = null;


	/**
	 * The single camera handle: opened in surfaceCreated and nulled by releaseCamera, so each user
	 * must check for null or catch the failure.
	 */
	Camera camera;
	Button registerImgAlbum;
	private Button registerImgTakepicture; // 照相

	private SurfaceView surfaceView;
	private SurfaceHolder surfaceHolder;

	/**
	 * The camera's lifetime follows the preview surface: it is opened on create, configured and
	 * previewed on change, and released on destroy.
	 */
	SurfaceHolder.Callback surfaceCallback = new SurfaceHolder.Callback() {
		@Override
		public void surfaceCreated(SurfaceHolder surfaceHolder) {
			try {
				camera = Camera.open();
				camera.setPreviewDisplay(surfaceHolder);
			} catch (IOException e) {
				e.printStackTrace();
				// If open succeeded but binding to the surface failed, this frees the device; if
				// open itself threw, camera is still null and the call does nothing.
				releaseCamera();
			} catch (RuntimeException e) {
				e.printStackTrace();
				releaseCamera();
			}
		}

		@Override
		public void surfaceChanged(SurfaceHolder surfaceHolder, int format, int width,
				int height) {
			// surfaceChanged can run after a failed open, so configuration is skipped when there
			// is no camera.
			if (camera != null) {
				Camera.Parameters parameters = camera.getParameters();
				// CameraUtil picks both the preview size and the saved picture size from the
				// device's supported lists against a 640x480 target.
				Size mPreviewSize = CameraUtil.getOptimalPictureSize(
						parameters.getSupportedPreviewSizes(),
						640,480);

				Size mPictureSize = CameraUtil.getOptimalPictureSize(
						parameters.getSupportedPictureSizes(), 640,
						480);

				parameters.setPictureFormat(ImageFormat.JPEG);
				parameters.setPreviewSize(mPreviewSize.width,mPreviewSize.height);

				List<String> supportedFocusModes = parameters.getSupportedFocusModes();
				if (supportedFocusModes
						.contains(Camera.Parameters.FLASH_MODE_AUTO)) {
					parameters
							.setFocusMode(Camera.Parameters.FOCUS_MODE_AUTO);
				}

				parameters.setPictureSize(mPictureSize.width,mPictureSize.height);
				// Parameters are applied before startPreview so the preview runs at the chosen
				// size.
				camera.setParameters(parameters);

				camera.setDisplayOrientation(90);
				// The value from CameraUtil replaces the fixed 90 degrees set on the line before
				// it.
				camera.setDisplayOrientation(CameraUtil
						.getPreviewDegree(RealNameOAuthTakePhotoActivity.this));
				camera.startPreview();

			}
		}

		@Override
		public void surfaceDestroyed(SurfaceHolder surfaceHolder) {
			releaseCamera();
		}
	};

	/**
	 * Used by the shutter button: a picture is taken only after focus succeeds; otherwise the
	 * focus-failure string is shown as a toast.
	 */
	AutoFocusCallback myAutoFocusCallback = null; // 自动聚焦摄像头

	private AutoFocusCallback myTouchAutoFocusCallback = null;

	/**
	 * Tracks the light state so the second button can toggle it and relabel itself.
	 */
	boolean isLightOn = false;

	RealNameOAuthView realNameView = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getDisplay_2();

		setContentViewItem(R.layout.main_oauth_take_photo_seven);
		realNameView = (RealNameOAuthView) this.findViewById(R.id.realName);
		this.setPageName(this.getResources().getString(R.string.realname_take_photo));

		init();
		initCamera();
	}

	private void init() {
		layout = (RelativeLayout) this.findViewById(R.id.activity_layout);
		bottomLayout = (RelativeLayout) this.findViewById(R.id.register_layout_style_bg);

		registerImgTakepicture = (Button) this
				.findViewById(R.id.register_img_takepicture);
		registerImgAlbum = (Button) this
				.findViewById(R.id.register_img_album);

		refrseshUI();

		registerImgTakepicture.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// True means a captured photo is on screen, false means live preview. In preview
				// the shutter focuses first and myAutoFocusCallback takes the shot; in photo mode
				// the shutter goes back to live preview.
				if (realNameView.isPreviewPhoto) { 
					reTakePic();
				} else if (!realNameView.isPreviewPhoto) { 
					try {
						camera.autoFocus(myAutoFocusCallback);
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			}
		});

		registerImgAlbum.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {

				// In photo mode this button confirms by returning the path under "PATH" with
				// RESULT_CANCELED, which the caller reads as a taken photo when it used request
				// code 1. In preview mode it toggles the light instead.
				if (realNameView.isPreviewPhoto) {
					Intent resultIntent = getIntent();
					resultIntent.putExtra("PATH", CameraUtil.path);
					RealNameOAuthTakePhotoActivity.this.setResult(
							Activity.RESULT_CANCELED, resultIntent);
			
					RealNameOAuthTakePhotoActivity.this.finish();
				} else {
					if (camera != null) {
						if (isLightOn) {
							CameraUtil.turnLightOff(camera);
							registerImgAlbum.setText(RealNameOAuthTakePhotoActivity.this.getResources().getString(R.string.open_light));
							isLightOn = false;
						} else {
							CameraUtil.turnLightOn(camera);
							registerImgAlbum.setText(RealNameOAuthTakePhotoActivity.this.getResources().getString(R.string.close_light));
							isLightOn = true;
						}
					}
				}

			}
		});

	}

	/**
	 * Sets the two button backgrounds for the current mode and re-enables both buttons, undoing
	 * the disable done in takePic.
	 */
	final void refrseshUI() {

		registerImgTakepicture.setEnabled(true);
		registerImgAlbum.setEnabled(true);

		if (realNameView.isPreviewPhoto) {
			registerImgTakepicture
					.setBackgroundResource(R.drawable.camera_bottom_btn_click);

			registerImgAlbum.setBackgroundResource(R.drawable.camera_bottom_btn_ok);
		} else {
			registerImgTakepicture
					.setBackgroundResource(R.drawable.camera_bottom_btn_camera);

			registerImgAlbum.setBackgroundResource(R.drawable.camera_bottom_btn_albums);
		}

		realNameView.invalidate();

	}

	private void initCamera() {
		surfaceView = (SurfaceView) this.findViewById(R.id.surfaceView);
		surfaceHolder = surfaceView.getHolder();
		surfaceHolder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
		surfaceHolder.addCallback(surfaceCallback);

		myAutoFocusCallback = new AutoFocusCallback() {

			@Override
			public void onAutoFocus(boolean success, Camera camera) {
				if (success) {
					takePic();
				} else {
					ModuleInterface
							.getInstance()
							.showToast(
									RealNameOAuthTakePhotoActivity.this,
									RealNameOAuthTakePhotoActivity.this
											.getResources()
											.getString(
													R.string.camera_auto_focus_fail),
									0);
				}
			}
		};

		// Used only for touch focus; it ignores the result, so tapping never takes a picture.
		myTouchAutoFocusCallback = new AutoFocusCallback() { // 手动聚焦摄像头

			@Override
			public void onAutoFocus(boolean success, Camera camera) {
			}
		};
		showPage();
	}

	final void takePic() {
		if (camera != null) {
			registerImgTakepicture.setEnabled(false);
			registerImgAlbum.setEnabled(false);

			// The flag flips before capture so that touches stop triggering focus while the shot
			// is processed.
			realNameView.isPreviewPhoto = true;
			camera.takePicture(null, null, pictureCallback);
		}
	}

	Camera.PictureCallback pictureCallback = new Camera.PictureCallback() {

		@Override
		public void onPictureTaken(byte[] bytes, Camera camera) {
			// RGB_565 uses half the memory per pixel of ARGB_8888, and a sample size of 1 keeps
			// full resolution before zooming.
			android.graphics.BitmapFactory.Options options = new android.graphics.BitmapFactory.Options();
			options.inPurgeable = true;
			options.inInputShareable = true;
			options.inSampleSize = 1;
			options.inPreferredConfig = Bitmap.Config.RGB_565;
			Bitmap bm = BitmapFactory.decodeByteArray(bytes, 0, bytes.length,
					options);
			Bitmap mBitmap = CameraUtil.zoomPic(RealNameOAuthTakePhotoActivity.this,
					bm);

			// Crops the card frame drawn by realNameView: the left edge sits at margin and the top
			// is centred vertically, e.g. height 1000 and cardHeight 400 give a top of
			// 500-200=300. Bitmap.createBitmap throws if the rectangle leaves the zoomed bitmap.
			bm = Bitmap
					.createBitmap(mBitmap, realNameView.margin,
							realNameView.height/2-realNameView.cardHeight/2, realNameView.cardWidth,
                            realNameView.cardHeight);
			
			if (bm == null) {
				Log.d("OCR", "mBitmap is null !");
			} else {

				// Freezes the preview so the captured frame stays on screen in photo mode.
				camera.stopPreview();

				CameraUtil.saveMyBitmap("myBitmap", bm);

				// Both buttons stay disabled for one second after saving, then refrseshUI
				// re-enables them with photo-mode backgrounds.
				registerImgAlbum.postDelayed(new Runnable() {
					@Override
					public void run() {
						refrseshUI();
					}
				}, 1000);

			}
		}
	};

	/**
	 * Returns to live preview; it needs an open camera, since camera is used here without a null
	 * check.
	 */
	final void reTakePic() {
		registerImgTakepicture.setEnabled(true);
		registerImgAlbum.setEnabled(true);

		realNameView.isPreviewPhoto = false;

		Camera.Parameters parameters = camera.getParameters();
		parameters.setPictureFormat(ImageFormat.JPEG);

		camera.setDisplayOrientation(90);
		camera.setParameters(parameters);
		camera.startPreview();

		refrseshUI();
	}

	final void releaseCamera() {
		if (camera != null) {
			camera.stopPreview();
			camera.release();
			camera = null;
			// A released camera drops its light, so the flag and the button label are reset to
			// match.
			isLightOn = false;
			registerImgAlbum.setText(getResources().getString(R.string.open_light));
		}
	}

	public void getDisplay_2() {
		DisplayMetrics mDisplayMetrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(mDisplayMetrics);
		screen_width = mDisplayMetrics.widthPixels;
		screen_height = mDisplayMetrics.heightPixels;
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Releases the camera if the surface callback has not already done so; releaseCamera does
		// nothing on a null camera.
		releaseCamera();
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {

		// Tapping refocuses only during live preview; failures such as a null camera are caught
		// and logged.
		if (!realNameView.isPreviewPhoto) {
			try {
				camera.autoFocus(myTouchAutoFocusCallback);

			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return super.onTouchEvent(event);
	}
}
