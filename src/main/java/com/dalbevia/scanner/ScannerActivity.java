/*
 * Runs a camera preview that repeatedly focuses, grabs one frame, crops a fixed region inside the
 * on-screen overlay and passes it to an OCR engine that looks for an 18-digit number. The loop is
 * a chain of handler posts. doAutoFocus starts a focus, autoFocusCallback schedules capture,
 * capture requests a single preview frame, and onPreviewFrame either shows the match or schedules
 * another focus. The camera is opened and configured in surfaceCreated and released in onStop,
 * surfaceDestroyed or onDestroy; the previewing flag stops queued steps once it has been released.
 * When the user confirms, the recognized values go back to the calling activity as intent extras.
 */
package com.dalbevia.scanner;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.ImageFormat;
import android.graphics.Matrix;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.YuvImage;
import android.hardware.Camera;
import android.media.AudioManager;
import android.media.SoundPool;
import android.media.ThumbnailUtils;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.sharp.android.ncr.ocr.OCRItems;
import cn.sharp.android.ncr.ocr.OCRManager;

import java.io.ByteArrayOutputStream;
import java.util.List;
import java.util.regex.Pattern;

@SuppressLint("NewApi") public class ScannerActivity extends Activity implements SurfaceHolder.Callback {
	
	private static final String TAG = "ScannerActivity";
	/**
	 * Splits the comma-separated preview size list read from the raw camera parameter string.
	 */
	private static final Pattern COMMA_PATTERN = Pattern.compile(",");
	/**
	 * Crop rectangle inside the overlay bitmap: offsets x and y and size t_w by t_h, each a fixed
	 * proportion of the overlay width. They are set once in onCreate and applied in parseBitmap.
	 */
	private float x, y, t_w, t_h;
	RelativeLayout result_layout;
	LinearLayout rephotograph;
	Button affirm_but;
	private ImageView back2LastPage, flasher_switch;
	private SurfaceView camera_surface;
	Floating floating;
	private MyImage myImage;
	private Bitmap rectbitmap;
	private TextView scan_hint; 
	private Bitmap bitmap;
	private OCRManager mOCRManager;
	SoundPool mSoundPool;
	int sound; 
	Resources res;
	/**
	 * Pattern.matches tests the whole string, so a candidate is accepted only if it is exactly 18
	 * digits.
	 */
	private static final String regEx_P = "[0-9]{18}";
	private static final String regEx_S = "[0-9]{17}";
	private int screenHeight, screenWidth;
	String packName;
	Handler autoHandler = new Handler();
	private SurfaceHolder holder;
	Camera.Parameters parameters;
	Camera camera;
	/**
	 * Cleared when the camera is released so that pending focus and capture runnables do nothing.
	 * It is set again in onStart and just before startPreview.
	 */
	boolean previewing = true;
	String serialNumber = "";
	String password = "";
	Camera.PreviewCallback previewCallback = new Camera.PreviewCallback() {
		// Receives the single frame requested by capture. The frame is in the camera's preview
		// format, so it is re-encoded as JPEG before BitmapFactory decodes it in parseBitmap.
		public void onPreviewFrame(byte[] data, Camera camera) {
			Log.d(TAG,"---onPreviewFrame----获取摄像头帧数据----");
			// Frames that arrive while the overlay is hidden, meaning a result or the no-result
			// screen is showing, are ignored and do not restart the focus loop.
			if (floating.isShown()) {
				Camera.Size size = parameters.getPreviewSize();
				int width = size.width;
				int height = size.height;
			
				// The frame is wrapped using the format and size from the cached parameters, so
				// these must match what surfaceCreated set on the camera.
				YuvImage image = new YuvImage(data, parameters.getPreviewFormat(),width, height, null);
				
				ByteArrayOutputStream stream =new ByteArrayOutputStream(data.length);
			
				// If JPEG conversion fails, the loop retries quickly, 50 ms later.
				if (!image.compressToJpeg(new Rect(0, 0, width, height), 100,stream)){
					autoHandler.postDelayed(doAutoFocus, 50);
				} else {	
				
				byte[] rawImage = stream.toByteArray();
			    // parseBitmap also stores the cropped overlay region in rectbitmap, which
			    // setScannerResult then shows and recycles, so these two calls must stay in this
			    // order.
			    Result rawResult = parseBitmap(rawImage,ScannerActivity.this);
			    
				// A result with an empty password counts as a miss, and the loop continues.
				if (rawResult != null && !TextUtils.isEmpty(rawResult.password)) {
					mSoundPool.play(sound, 1.0f,1.0f, 0, 0, 1.0f); 
					LogUtil.d(TAG, " 充值卡密码为："+rawResult.password);
					serialNumber = rawResult.serialNumber;
					password = rawResult.format(rawResult.password);
					setScannerResult(serialNumber,password);
					// Resetting the counter gives a rescan started from the retake button a full
					// set of ten tries.
					focusNum = 0;
				} else {
					// On a miss, a new focus starts after 200 ms, so each attempt is a focus, a 50
					// ms wait, one frame and one OCR pass.
					autoHandler.postDelayed(doAutoFocus, 200);
				}
			}
				
		}

		}

	};
	/**
	 * Counts successful focuses since the last match or give-up.
	 */
	int focusNum = 0;
	Camera.AutoFocusCallback autoFocusCallback = new Camera.AutoFocusCallback() {

		public void onAutoFocus(boolean success, Camera camera) {
			if (success && previewing) {

				LogUtil.d(TAG, " autofocus success");
				focusNum = focusNum + 1;
				Log.d(TAG, "第 "+focusNum+" 次对焦识别");
				// After ten successful focuses without a match (focusNum reaching 10), the loop
				// stops and the no-result screen is shown; only the retake button restarts it.
				if(focusNum>=10){
					focusNum = 0;
					setScannerResult_no();
				}else{
				autoHandler.postDelayed(capture, 50);
				}
			} else {
				LogUtil.d(TAG, " autofocus fail");
				// A failed focus schedules another try after 200 ms; doAutoFocus does nothing once
				// previewing is false.
				autoHandler.postDelayed(doAutoFocus, 200);
			}
		}
	};
	/**
	 * Requests exactly one preview frame, so OCR runs once per focus rather than on every frame.
	 */
	Runnable capture = new Runnable() {
		public void run() {
			if (previewing) {
				camera.setOneShotPreviewCallback(previewCallback);
			}
		}
	};

	Runnable doAutoFocus = new Runnable() {
		public void run() {
			if (previewing) {
				camera.autoFocus(autoFocusCallback);
			}
		}
	};

	/**
	 * Exits with RESULT_CANCELED when the device has no camera. Otherwise it loads the layout and
	 * views by name through getIdentifier with the app package, so resources with these exact
	 * names must exist.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		LogUtil.d(TAG, " CameraPreviewActivity OnCreate >>>...");
		if (!isCameraAvailable()) {
			cancelRequest();
			return;
		}
		
		this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		
		res = this.getApplicationContext().getResources();
		packName = this.getApplicationContext().getPackageName();
        Log.d(TAG, " get packName: "+packName);
		setContentView(res.getIdentifier("activity_scanner","layout", packName));
		
		// Starts loading the beep sound on a background thread.
		initTrainedData(this.getApplicationContext());
		camera_surface = (SurfaceView) findViewById(res.getIdentifier("camera_surface","id", packName));
		floating = (Floating) findViewById(res.getIdentifier("floatingView","id", packName));
		myImage = (MyImage) findViewById(res.getIdentifier("myImage","id", packName));
		
		affirm_but=(Button)findViewById(res.getIdentifier("affirm_but","id", packName));
		affirm_but.setVisibility(View.GONE);
		
		back2LastPage = (ImageView) findViewById(res.getIdentifier("back2LastPage","id", packName));
		flasher_switch = (ImageView) findViewById(res.getIdentifier("flasher_switch", "id", packName));
		rephotograph = (LinearLayout) findViewById(res.getIdentifier("rephotograph","id", packName));
		rephotograph.setVisibility(View.INVISIBLE);
		scan_hint = (TextView) findViewById(res.getIdentifier("scan_hint","id",packName));
		result_layout = (RelativeLayout) findViewById(res.getIdentifier("result_layout","id", packName));
		result_layout.setVisibility(View.GONE);

		// With rectWidth 324, this gives x 12, y 60, t_w 150 and t_h 330. parseBitmap needs x +
		// t_w within the overlay width and y + t_h within its height, or createBitmap throws.
		x = 6f / 162f * floating.rectWidth;
		y = 30f / 162f * floating.rectWidth;
		t_h = 165f / 162f * floating.rectWidth;
		t_w = 75f / 162f * floating.rectWidth;

		DisplayMetrics dm = getResources().getDisplayMetrics();
		screenWidth = dm.widthPixels;
		screenHeight = dm.heightPixels;
		setListenners();
		
		// parseBitmap calls this manager for every captured frame.
		mOCRManager = new OCRManager();
	}

	private void setListenners() {
		// Returns the last stored password and serial number to the caller with RESULT_OK.
		affirm_but.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View view) {
				Intent i = new Intent();
				i.putExtra("password", password);
				i.putExtra("serialNumber", serialNumber);
				setResult(Activity.RESULT_OK, i);
				finish();
			}
		});
		
		back2LastPage.setOnClickListener(new View.OnClickListener() {
			public void onClick(View view) {
				finish();
			}
		});

		// Hides the result views, shows the overlay again and restarts the focus loop, which
		// stopped when the result was shown.
		rephotograph.setOnClickListener(new View.OnClickListener() {
			public void onClick(View view) {
				rephotograph.setVisibility(View.INVISIBLE);
				affirm_but.setVisibility(View.GONE);
				floating.setVisibility(View.VISIBLE);
				result_layout.setVisibility(View.GONE);
				autoHandler.postDelayed(doAutoFocus, 200);		
			}
		});
		
	
		// Toggles between torch and off using fresh parameters read from the camera. If the camera
		// lists no torch mode, or no modes at all, a toast is shown and nothing changes.
		flasher_switch.setOnClickListener(new View.OnClickListener() {
			public void onClick(View view) {
				Camera.Parameters parameters = camera.getParameters(); 
				List<String> flashMode = parameters.getSupportedFlashModes();
				if (!Camera.Parameters.FLASH_MODE_TORCH.equals(parameters.getFlashMode())) {
					if(flashMode!=null&&flashMode.contains(Camera.Parameters.FLASH_MODE_TORCH)){
						parameters.setFlashMode(Camera.Parameters.FLASH_MODE_TORCH);
						camera.setParameters(parameters);
					}else{
						Toast.makeText(ScannerActivity.this,"打开闪光灯失败",Toast.LENGTH_SHORT).show();
					}
				} else {
					if(flashMode!=null&&flashMode.contains(Camera.Parameters.FLASH_MODE_OFF)){
						parameters.setFlashMode(Camera.Parameters.FLASH_MODE_OFF);
						camera.setParameters(parameters);
					}
				}
			}
		});
			
	}

	/**
	 * Shows the matched number and the captured region. The overlay crop is rotated by -90 degrees
	 * into bitmap for display and then recycled, so rectbitmap must come from the parseBitmap call
	 * made just before.
	 */
	final void setScannerResult(String serialNumber, String password) {
		myImage.setVisibility(View.VISIBLE);
		ViewGroup.LayoutParams lp = myImage.getLayoutParams();
		// The image spans the screen width less 12 pixels, with height derived from
		// Floating.scale; a 1080-pixel screen gives 1068.
		lp.width = screenWidth - 12;
		lp.height = (int) (lp.width / Floating.scale);
		myImage.setLayoutParams(lp);
		// 对bitmap进行旋转处理
		Matrix m = new Matrix();
		m.postRotate(-90);
		bitmap = Bitmap.createBitmap(rectbitmap, 0,0, rectbitmap.getWidth(),rectbitmap.getHeight(), m, false);
		myImage.setImageBitmap(bitmap);
		// recycle
		rectbitmap.recycle();
		affirm_but.setVisibility(View.VISIBLE);
		floating.setVisibility(View.GONE);
		rephotograph.setVisibility(View.VISIBLE);
		scan_hint.setText(password);
		result_layout.setVisibility(View.VISIBLE);
	}

	/**
	 * Shows the failure message without an image and recycles the previous result bitmap. The
	 * confirm button is made visible, so confirming returns whatever password and serialNumber
	 * were stored last.
	 */
	final void setScannerResult_no() {
		if(bitmap!=null){
			bitmap.recycle();
		}
		myImage.setVisibility(View.GONE);
		affirm_but.setVisibility(View.VISIBLE);
		floating.setVisibility(View.GONE);
		rephotograph.setVisibility(View.VISIBLE);
		// getIdentifier yields a resource id, so the TextView resolves the message text from the
		// string resources.
		scan_hint.setText(res.getIdentifier("no_result","string",packName));
		result_layout.setVisibility(View.VISIBLE);
		
	}

	public boolean isCameraAvailable() {
		PackageManager pm = getPackageManager();
		return pm.hasSystemFeature(PackageManager.FEATURE_CAMERA);
	}

	public void cancelRequest() {
		setResult(RESULT_CANCELED);
		finish();
	}

	/**
	 * Creates a SoundPool with two streams on the system stream; load returns the id that
	 * onPreviewFrame later passes to play.
	 */
	private void initTrainedData(final Context context) {

		new Thread() {

			@Override
			public void run() {

				try {
					mSoundPool = new SoundPool(2, AudioManager.STREAM_SYSTEM, 2);
					sound = mSoundPool.load(context,res.getIdentifier("beep","raw",packName), 1); //加载提示音
				} catch (Exception e) {
					e.printStackTrace();
				}

			}

		}.start();

	}

	/**
	 * Registers this activity for surface events, because the camera is opened in surfaceCreated.
	 * It also sets previewing so the focus loop can run once preview starts.
	 */
	@Override
	protected void onStart() {
		LogUtil.d(TAG, " onStart....");
		try {
			holder = camera_surface.getHolder();
			holder.setKeepScreenOn(true);
			holder.addCallback(this);
			// Push buffers are needed for camera preview on older Android releases; newer releases
			// set this automatically.
			holder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
			previewing = true;

		} catch (Exception e) {
			LogUtil.e(TAG, " onStart :" + e + " --->>>  " + e.getMessage());
		}

		super.onStart();
	}

	@Override
	protected void onRestart() {

		Log.d(TAG, " onRestart....");

		super.onRestart();
	}

	/**
	 * Releases the camera whenever the activity leaves the screen. Clearing previewing first turns
	 * any queued doAutoFocus or capture into a no-op.
	 */
	@Override
	protected void onStop() {

		LogUtil.d(TAG, " onStop....");
		previewing = false;
		
		if (camera != null) {
			try {
				camera.stopPreview();
				camera.release();
				camera = null;
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		super.onStop();
	}

	/**
	 * Cancels pending focus posts and frees the sound pool and any camera still held.
	 */
	@Override
	protected void onDestroy() {
		LogUtil.d(TAG, " OnDestroy....");
		autoHandler.removeCallbacks(doAutoFocus);
		if (holder != null) {
			holder.removeCallback(this);
		}
		if (mSoundPool != null) {
			mSoundPool.release();
			mSoundPool=null;
		}
		if (camera != null) {
			try {
				camera.stopPreview();
				camera.release();
				camera = null;
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		super.onDestroy();
	}

	/**
	 * Restarts focusing if a camera is still open when the activity returns.
	 */
	@Override
	protected void onResume() {
		LogUtil.d(TAG, " onResume....");
		if (camera != null) {
			camera.autoFocus(autoFocusCallback);
		}
		super.onResume();
	}

	/**
	 * Picks a preview size from the raw parameter string. If none can be chosen, it falls back to
	 * the target size rounded down to multiples of 8, so 1366 x 768 becomes 1360 x 768.
	 */
	private Point getCameraResolution(Camera.Parameters parameters, Point screenResolution) {

		String previewSizeValueString = parameters.get("preview-size-values");
		if (previewSizeValueString == null) {
			previewSizeValueString = parameters.get("preview-size-value");
		}

		Point cameraResolution = null;

		if (previewSizeValueString != null) {
			LogUtil.d(TAG, "preview-size-values parameter: "+ previewSizeValueString);
			cameraResolution = findBestPreviewSizeValue(previewSizeValueString, screenResolution);
		}

		if (cameraResolution == null) {
			// Ensure that the camera resolution is a multiple of 8, as the
			// screen may not be.
			cameraResolution = new Point((screenResolution.x >> 3) << 3,
					(screenResolution.y >> 3) << 3);
		}

		return cameraResolution;
	}

	/**
	 * Returns the listed size closest to the target by the sum of the width and height
	 * differences, stopping at an exact match. Entries without an x or with non-numeric sides are
	 * skipped, and null is returned when none of them parse.
	 */
	private Point findBestPreviewSizeValue(CharSequence previewSizeValueString,Point screenResolution) {
		int bestX = 0;
		int bestY = 0;
		int diff = Integer.MAX_VALUE;
		for (String previewSize : COMMA_PATTERN.split(previewSizeValueString)) {

			previewSize = previewSize.trim();
			int dimPosition = previewSize.indexOf('x');
			if (dimPosition < 0) {
				LogUtil.w(TAG, "Bad preview-size: " + previewSize);
				continue;
			}

			int newX;
			int newY;
			try {
				newX = Integer.parseInt(previewSize.substring(0, dimPosition));
				newY = Integer.parseInt(previewSize.substring(dimPosition + 1));
			} catch (NumberFormatException nfe) {
				LogUtil.w(TAG, "Bad preview-size: " + previewSize);
				continue;
			}

			// For a 1920 x 1080 target, "640x480,1280x720" gives distances 1880 and 1000, so 1280
			// x 720 is chosen.
			int newDiff = Math.abs(newX - screenResolution.x) + Math.abs(newY- screenResolution.y);
			if (newDiff == 0) {
				bestX = newX;
				bestY = newY;
				break;
			} else if (newDiff < diff) {
				bestX = newX;
				bestY = newY;
				diff = newDiff;
			}

		}

		if (bestX > 0 && bestY > 0) {
			return new Point(bestX, bestY);
		}
		return null;
	}

	/**
	 * Opens the default camera, rotates the preview 90 degrees, sets the preview size, JPEG
	 * settings and white balance lock, then starts preview and schedules the first focus. Every
	 * failure path finishes with RESULT_OK and "nocamara" in both extras instead of a scanned
	 * value.
	 */
	@SuppressLint("NewApi") @Override
	public void surfaceCreated(SurfaceHolder holder) {
		LogUtil.d(TAG, " camera surfaceCreated...");
		boolean flag = true;
		try {
			// 打开摄像头
			camera = Camera.open();
			LogUtil.d(TAG, "Camera.open() >>>");
		} catch (Exception e) {
			LogUtil.e(TAG, "获取摄像头异常>>>>");
			flag = false;
			if (camera != null) {
				try {
					camera.release();
					camera = null;
					LogUtil.e(TAG, " 释放摄像头");
				} catch (Exception e1) {
					e1.printStackTrace();
				}
			}
			LogUtil.e(TAG, "flag> " + flag);
		}
		if (flag) {
			try {
				if (camera != null) {
					camera.setDisplayOrientation(90);
					camera.setPreviewDisplay(holder);
				}
			} catch (Exception e) {
				flag = false;
				LogUtil.e(TAG, " setDisplayOrientation Exception");
				if (camera != null) {
					try {
						camera.release();
						camera = null;
						LogUtil.e(TAG, " 释放摄像头");
					} catch (Exception e1) {
						e1.printStackTrace();
					}
				}
				flasher_switch.setVisibility(View.GONE);
				Intent i = new Intent();
				i.putExtra("password", "nocamara");
				i.putExtra("serialNumber", "nocamara");
				setResult(Activity.RESULT_OK, i);
				finish();
				e.printStackTrace();
				return;
			}

		}

		if (flag) {
			try {
				parameters = camera.getParameters();
				List<Camera.Size> list = parameters.getSupportedPreviewSizes();
				// Asks CameraUtil for a supported size compared against 1280 x 720; the
				// screen-based search runs only when it returns null.
				Camera.Size fixSize = CameraUtil.getSizeByCompare(new Point(1280, 720),
						list);
				LogUtil.d(TAG, "fixSize: " + fixSize);
				if (fixSize != null) {
					parameters.setPreviewSize(fixSize.width, fixSize.height);
					LogUtil.d(TAG, " camera预览的大小为:" + fixSize.width + " * "+ fixSize.height);
				} else {
					Point screenResolution = new Point(screenWidth,
							screenHeight);
					LogUtil.d(TAG, "Screen resolution: " + screenResolution);
					Point cameraResolution = new Point();
					cameraResolution.x = screenResolution.x;
					cameraResolution.y = screenResolution.y;
					// Puts the longer side first, so a 1080 x 1920 portrait screen is compared as
					// 1920 x 1080.
					if (screenResolution.x < screenResolution.y) {
						cameraResolution.x = screenResolution.y;
						cameraResolution.y = screenResolution.x;
					}
					Point bestPreviewSize = getCameraResolution(parameters,
							cameraResolution);
					LogUtil.d(TAG, "Camera resolution: " + cameraResolution);
					parameters.setPreviewSize(bestPreviewSize.x,
							bestPreviewSize.y);
					LogUtil.d(TAG, " 预览的尺寸为:" + bestPreviewSize.x + " * "+ bestPreviewSize.y);
				}
				parameters.setPictureFormat(ImageFormat.JPEG);
				parameters.setJpegQuality(100);
				if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.ICE_CREAM_SANDWICH){
					// The white balance lock API exists only from API level 14, hence the version
					// check.
					if (parameters.isAutoWhiteBalanceLockSupported()) {
						parameters.setAutoWhiteBalanceLock(true);
					}
				}
				camera.setParameters(parameters);

			} catch (Exception e) {
				LogUtil.e(TAG, "設置camera 異常：", e.getMessage());
				flasher_switch.setVisibility(View.GONE);
				Intent i = new Intent();
				i.putExtra("password", "nocamara");
				i.putExtra("serialNumber", "nocamara");
				setResult(Activity.RESULT_OK, i);
				finish();
				return;
			}
		}

		if (flag) {
			try {
				previewing = true;
				camera.startPreview();
				// The first focus waits 1200 ms after preview starts.
				autoHandler.postDelayed(doAutoFocus, 1200);
			} catch (Exception e) {
				LogUtil.e(TAG, " startPreview 异常 ：", e + e.getMessage());
				flasher_switch.setVisibility(View.GONE);
				Intent i = new Intent();
				i.putExtra("password", "nocamara");
				i.putExtra("serialNumber", "nocamara");
				setResult(Activity.RESULT_OK, i);
				finish();
			}
		}

		// Reached only when Camera.open throws; the later failure paths return or finish on their
		// own.
		if (!flag) {
			flasher_switch.setVisibility(View.GONE);
			Intent i = new Intent();
			i.putExtra("password", "nocamara");
			i.putExtra("serialNumber", "nocamara");
			setResult(Activity.RESULT_OK, i);
			finish();
			LogUtil.e(TAG, " 无法正常获取摄像头资源");
		}

	}

	@Override
	public void surfaceChanged(SurfaceHolder holder, int format, int width,int height) {
		LogUtil.d(TAG, " camera surfaceChanged...");
	}

	/**
	 * Releases the camera when the preview surface goes away, and stops the focus loop through
	 * previewing.
	 */
	@Override
	public void surfaceDestroyed(SurfaceHolder holder) {
		LogUtil.d(TAG, " camera surfaceDestroy...camera.release();camera=null;");
		previewing =false;
	
		if (camera != null) {
			try {
				camera.stopPreview();
				camera.release();
				camera = null;
			} catch (Exception e) {
				e.printStackTrace();
			}
        }
	}
	 /**
	  * Rotates the JPEG frame 90 degrees and fits it to the screen size. It then cuts out the
	  * overlay rectangle, kept in rectbitmap, and the inner x, y, t_w, t_h region, which it
	  * rotates back by -90 degrees and scales before OCR. Returns null if mOCRManager.rec throws;
	  * otherwise it returns a Result whose password is the first 18-digit entry, if any.
	  */
	 final Result parseBitmap(byte[] data,Context context) {
	        Result result = null;
	        Bitmap oriBitmap = BitmapFactory.decodeByteArray(data, 0, data.length);


	        Matrix matrix = new Matrix();
			matrix.postRotate(90);
			Bitmap rotatedBitmap = Bitmap.createBitmap(oriBitmap, 0, 0,
					oriBitmap.getWidth(), oriBitmap.getHeight(), matrix, true);
			oriBitmap.recycle();

			//强制成屏幕大小，会自动压缩图片
	
			Bitmap bitmapTmp = ThumbnailUtils.extractThumbnail(rotatedBitmap,
					screenWidth, screenHeight);
			// extractThumbnail yields a bitmap of exactly screenWidth by screenHeight, so
			// floating's mLeft, mTop and rect sizes are used as coordinates in a screen-sized
			// bitmap.
			rotatedBitmap.recycle();

			rectbitmap = Bitmap.createBitmap(bitmapTmp, (int) floating.mLeft,
					(int) floating.mTop, (int) floating.rectWidth,
					(int) floating.rectHeight);
			bitmapTmp.recycle();

			Bitmap rec = Bitmap.createBitmap(rectbitmap, (int) x, (int) y,
					(int) t_w, (int) t_h);
			matrix = new Matrix();
			// Turning the crop back by -90 degrees swaps its sides: a 150 x 330 crop becomes 330 x
			// 150.
			matrix.postRotate(-90);
			Bitmap rotatedRec = Bitmap.createBitmap(rec, 0, 0, rec.getWidth(),
					rec.getHeight(), matrix, true);
			rec.recycle();
	        
			Bitmap scaled;
			// Crops narrower than 549 and shorter than 250 are doubled, so 330 x 150 becomes 660 x
			// 300. Any other crop is stretched to a fixed 1098 x 500, which can change its aspect
			// ratio.
			if (rotatedRec.getWidth()<549&&rotatedRec.getHeight()<250) {
				scaled = Bitmap.createScaledBitmap(rotatedRec, rotatedRec.getWidth()*2,rotatedRec.getHeight()*2, true);
			}else{
				scaled = Bitmap.createScaledBitmap(rotatedRec,1098, 500, true);
			}
			
			ByteArrayOutputStream baos = new ByteArrayOutputStream();
			scaled.compress(Bitmap.CompressFormat.JPEG, 100, baos);
			byte[] bts = baos.toByteArray();
	
			long time =System.currentTimeMillis();
			try {
					OCRItems items = mOCRManager.rec(bts);
					result = new Result();
					// Only the telephone list of the OCR output is searched, and the first full
					// 18-digit entry is taken.
					for(String str : items.telephone){
						if(Pattern.matches(regEx_P, str)){
							result.password = str;
							Log.d(TAG, " 识别结果密码为：" + str); 
							break;
						}
					}	
			} catch (Exception e) {
				LogUtil.e(TAG, e.getMessage());
				
			}
			Log.d(TAG,"识别使用时间：" + (System .currentTimeMillis()-time));
			scaled.recycle();
	        return result;
	    }
}
