/*
 * Runs a barcode scanning screen: once a preview surface exists the camera opens through
 * CameraManager, and CaptureActivityHandler passes decoded results to handleDecode. Results can
 * also come from a picked gallery image, which DecodeTask downsamples, rotates by its EXIF
 * orientation and decodes off the main thread. The OCR ScannerActivity returns a password that
 * goes through MyHandler messages 5 and 6 into a confirmation dialog and a camera re-init.
 * selectType, set from the FROM extra or the mode buttons, decides how handleDecode dispatches a
 * result. The camera is released in onPause and surfaceDestroyed, and the beep player in
 * onDestroy.
 */
package com.lanviza.cmcc.core.zxing;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.AssetFileDescriptor;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.AudioManager;
import android.media.ExifInterface;
import android.media.MediaPlayer;
import android.media.MediaPlayer.OnCompletionListener;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.Vibrator;
import android.provider.MediaStore;
import android.view.SurfaceHolder;
import android.view.SurfaceHolder.Callback;
import android.view.SurfaceView;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.NotFoundException;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.alibaba.fastjson.JSON;
import com.lanviza.cmcc.R;
import com.lanviza.cmcc.beans.ResponseBean;
import com.lanviza.cmcc.beans.menu.ScanReqBean;
import com.lanviza.cmcc.beans.menu.ScanResBean;
import com.lanviza.cmcc.core.config.AppConfig;
import com.lanviza.cmcc.core.config.PageIntent;
import com.lanviza.cmcc.core.http.HttpUtils;
import com.lanviza.cmcc.core.http.Urls;
import com.lanviza.cmcc.core.util.PageUtil;
import com.lanviza.cmcc.core.zxing.camera.CameraManager;
import com.lanviza.cmcc.core.zxing.decoding.BitmapLuminanceSource;
import com.lanviza.cmcc.core.zxing.decoding.CaptureActivityHandler;
import com.lanviza.cmcc.core.zxing.decoding.DecodeFormatManager;
import com.lanviza.cmcc.core.zxing.decoding.InactivityTimer;
import com.lanviza.cmcc.core.zxing.view.ViewfinderView;
import com.lanviza.cmcc.model.ModelCallBackInf;
import com.lanviza.cmcc.view.mine.html5.CommonHtml5Activity;
import com.lanviza.lib.tools.MyLog;
import com.lanviza.sdk.lisiteners.OnDialogDismissListener;
import com.lanviza.sdk.lisiteners.SDKDialogClickListener;
import com.lanviza.sdk.module.ModuleInterface;
import com.dalbevia.scanner.ScannerActivity;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.Hashtable;
import java.util.Vector;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 扫码界面：通过相机扫描二维码/条形码，也可解析本地图片或启动充值卡OCR识别。
 */
@SuppressLint("HandlerLeak")
public class CaptureActivity extends Activity implements Callback,
		OnClickListener {
	// 定义系统震动
	private static final long VIBRATE_DURATION = 200;
	// 摄像预览
	private SurfaceView surfaceView;
	// 扫描到条码后显示结果
	private ViewfinderView viewfinderView;
	/**
	 * Set true in surfaceCreated and false in surfaceDestroyed; init reads it to decide whether to
	 * open the camera at once or wait for the surface callback.
	 */
	private boolean hasSurface;
	/**
	 * decodeFormats and characterSet are reset to null in every init and only reach
	 * CaptureActivityHandler when initCamera creates a new handler; nothing in this class sets
	 * them to anything but null.
	 */
	private Vector<BarcodeFormat> decodeFormats;
	private String characterSet;
	// 是否模拟、播放条码声音
	private boolean playBeep;
	/**
	 * Applied to both the left and right channels of the beep player, one tenth of full volume.
	 */
	private static final float BEEP_VOLUME = 0.10f;
	private MediaPlayer mediaPlayer;
	private boolean vibrate;
	/**
	 * Created lazily in initCamera only while null; onPause quits it and nulls it, so each resume
	 * builds a fresh one.
	 */
	protected CaptureActivityHandler handler;
	protected InactivityTimer inactivityTimer;
	/**
	 * onActivityResult tells the OCR result (0) apart from the gallery picker started by openLocal
	 * (1).
	 */
	private static final int SCANNER_REQUEST = 0; // OCR扫描结果
	// 头部按钮

	private Button backBtn, topRightBtn;
	private ImageView scanBtn = null, ocrBtn = null, authnetBtn = null;
	/**
	 * Main-thread handler for message 5 (OCR password to show) and message 6 (re-run init after
	 * OCR returns).
	 */
	protected Handler mHandler = null;

	private String from = "";
	/**
	 * The mode buttons only switch between 0 and 1; value 2 is reached only through the FROM
	 * extra.
	 */
	private int selectType = 0; // 0扫一扫  1授权网点扫码  2其他
	private TextView titleTxt = null;

	@SuppressWarnings("deprecation")
	@Override
	public void onCreate(Bundle icicle) {
		// initViews must run before initOPtion, because showTypeView writes to the views that
		// initViews looks up.
		super.onCreate(icicle);
		// 加载头部布局化
		initViews();
		// 操作初始化
		initOPtion();
	}

	private void initViews() {
		// The holder captured here is used later by init; the surface callback is added in init,
		// not here.
		setContentView(R.layout.capture);
		mHandler = new MyHandler(this);
		backBtn = (Button) findViewById(R.id.left_btn);
		backBtn.setOnClickListener(this);
		titleTxt = (TextView) findViewById(R.id.title);
		topRightBtn = (Button) findViewById(R.id.menu_btn);
		topRightBtn.setOnClickListener(this);

		ocrBtn = (ImageView) findViewById(R.id.capture_ocr);
		ocrBtn.setOnClickListener(this);
		
		scanBtn = (ImageView) findViewById(R.id.capture_scanpage);
		scanBtn.setOnClickListener(this);
		authnetBtn = (ImageView) findViewById(R.id.capture_authnet);
		authnetBtn.setOnClickListener(this);
		viewfinderView = (ViewfinderView) findViewById(R.id.viewfinder_view);
		surfaceView = (SurfaceView) findViewById(R.id.preview_view);
		surfaceHolder = surfaceView.getHolder();
	}

	private void initOPtion() {
		// CameraManager.init must run before any CameraManager.get() call in initCamera,
		// surfaceDestroyed or onPause.
		CameraManager.init(this);
		hasSurface = false;
		inactivityTimer = new InactivityTimer(this);

		// 扫描  授权网点查验
		from = getIntent().getExtras().getString("FROM");
		// If FROM is absent selectType keeps its default 0. For example "menu" gives 0, "service"
		// gives 1, and "HTML5" gives 2, which also makes handleDecode return the result to the
		// caller.
		if (from != null) {
			if (from.equals("menu")) {// 扫一扫
				selectType = 0;
			} else if (from.equals("service")) {
				selectType = 1;
			} else {
				selectType = 2;
			}
		}
		showTypeView();
	}

	/**
	 * 根据类型显示不同界面
	 */
	private void showTypeView() {
		// Case 2 keeps the title and icons from the layout and only hides the top-right button, so
		// the gallery picker that button opens is offered only in mode 0.
		switch(selectType){
		case 0:
			titleTxt.setText("扫一扫");
			topRightBtn.setVisibility(View.VISIBLE);
			scanBtn.setImageResource(R.drawable.icon_selected);
			authnetBtn.setImageResource(R.drawable.icon_authnet);
			break;
		case 1:
			titleTxt.setText("授权网点查验");
			topRightBtn.setVisibility(View.GONE);
			scanBtn.setImageResource(R.drawable.icon_scan);
			authnetBtn.setImageResource(R.drawable.icon_selected_authnet);
			break;
		case 2:
			topRightBtn.setVisibility(View.GONE);
			break;
		}
	}

	/**
	 * 点击事件的响应
	 */
	@Override
	public void onClick(View arg0) {
		// The mode buttons change only selectType and the header; the camera keeps running, and
		// the next decoded result is dispatched under the new mode.
		switch (arg0.getId()) {
		// 左按钮，后退
		case R.id.left_btn:
			finish();
			break;
		// 右上按钮，图片
		case R.id.menu_btn:
			openLocal();// 本地显示
			break;
			
		case R.id.capture_scanpage://扫一扫
			selectType = 0;
			showTypeView();
			break;
		case R.id.capture_authnet://授权网点查验
			selectType = 1;
			showTypeView();
			break;
		case R.id.capture_ocr:
			// 启动扫描按钮
			try {
				// Any exception raised while starting the OCR screen shows a failure toast instead
				// of ending the activity.
				launchOcr();
			} catch (Exception e) {
				Toast.makeText(this,
					   getResources().getString(R.string.core_scan_ocr_failed),
									  Toast.LENGTH_SHORT).show();
			}
			break;
		}
	}
	
	private boolean isCameraAvailable() {
		PackageManager pm = getPackageManager();
		return pm.hasSystemFeature(PackageManager.FEATURE_CAMERA);
	}

	// 启动ORC的方法
	private void launchOcr() {
		if (isCameraAvailable()) {
			startActivityForResult(new Intent(this, ScannerActivity.class),
					SCANNER_REQUEST);
		} else {
			Toast.makeText(this, "Camera Unavailable", Toast.LENGTH_SHORT)
					.show();
		}
	}

	/**
	 * init runs before super.onResume so the camera and beep setup happen on every return to the
	 * foreground.
	 */
	@SuppressWarnings("deprecation")
	@Override
	protected void onResume() {
		// 相机初始化控制
		init();
		super.onResume();
	}

	// 相机初始化控制
	final void init() {

		// 是否要震动
		vibrate = true;
		if (hasSurface) {
			// The activity was paused but not stopped, so the surface still
			// exists. Therefore
			// surfaceCreated() won't be called, so init the camera here.
			initCamera(surfaceHolder);
		} else {
			// Install the callback and wait for surfaceCreated() to init the
			// camera.
			surfaceHolder.addCallback(this);
			surfaceHolder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
		}
		decodeFormats = null;
		characterSet = null;

		playBeep = true;
		AudioManager audioService = (AudioManager) getSystemService(AUDIO_SERVICE);
		// In silent or vibrate ringer modes no beep is played, though vibration stays on.
		if (audioService.getRingerMode() != AudioManager.RINGER_MODE_NORMAL) {
			playBeep = false;
		}
		initBeepSound();
	}

	private void initBeepSound() {
		// The player is built once and reused across resumes; if preparing fails it stays null and
		// playBeepSoundAndVibrate skips the sound.
		if (playBeep && mediaPlayer == null) {
			// Play the beep on the music stream.
			setVolumeControlStream(AudioManager.STREAM_MUSIC);
			mediaPlayer = new MediaPlayer();
			mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
			mediaPlayer.setOnCompletionListener(beepListener);
			AssetFileDescriptor file = getResources().openRawResourceFd(
					R.raw.beep);
			try {
				mediaPlayer.setDataSource(file.getFileDescriptor(),
						file.getStartOffset(), file.getLength());
				file.close();
				mediaPlayer.setVolume(BEEP_VOLUME, BEEP_VOLUME);
				mediaPlayer.prepare();
			} catch (IOException e) {
				// Released and nulled so that no later call starts a player that never reached the
				// prepared state.
				mediaPlayer.release();
				mediaPlayer = null;
			}
		}
	}

	private SurfaceHolder surfaceHolder;

	private void initCamera(SurfaceHolder surfaceHolder) {
		try {
			// If opening the driver throws, the method returns quietly and leaves handler null, so
			// no live decoding happens and the dialogs' restartPreviewAndDecode calls are skipped.
			CameraManager.get().openDriver(surfaceHolder);
			if (handler == null) {
				handler = new CaptureActivityHandler(this, decodeFormats,
						characterSet);
			}
		} catch (IOException ioe) {
			return;
		} catch (RuntimeException e) {
			return;
		}
	}

	@Override
	public void surfaceChanged(SurfaceHolder holder, int format, int width,
			int height) {

	}

	@Override
	public void surfaceCreated(SurfaceHolder holder) {
		// Opens the camera only on the first creation per surface lifetime; init covers the case
		// where the surface already exists.
		if (!hasSurface) {
			hasSurface = true;
			initCamera(holder);
		}

	}

	@Override
	public void surfaceDestroyed(SurfaceHolder holder) {
		// Clearing the flag makes the next init wait for surfaceCreated instead of opening the
		// camera on a destroyed surface.
		hasSurface = false;
		CameraManager.get().release();
	}

	public ViewfinderView getViewfinderView() {
		return viewfinderView;
	}

	public Handler getHandler() {
		return handler;
	}

	public void drawViewfinder() {
		viewfinderView.drawViewfinder();
	}

	// 成功获取条码后的执行
	public void handleDecode(Result result) {
		// Called with camera results and, from DecodeTask.onPostExecute, with gallery results that
		// may be null. In mode 1 the raw text is appended to the URL stored under key "90013" and
		// opened in a web page; this branch neither beeps nor resets the inactivity timer.
		if(selectType == 1){//授权网点查验
			Bundle bundle = new Bundle();
	        bundle.putString("url", Urls.getUrlByCode().get("90013")+result.toString());
	        PageUtil.getInstance().startActivity(this, CommonHtml5Activity.class, bundle);
		}else{
			// A failed decode shows an error dialog; dismissing it restarts preview and decoding
			// if a camera handler exists.
			if (null == result) {
				ModuleInterface.getInstance().showDialog(this,getResources().getString(R.string.commom_mouble_ecode_error),"",
						getResources().getString(R.string.sdk_confirm),null,"",false,
	                    new OnDialogDismissListener() {
							@Override
							public void onDialogDimess(String which) {
								if (handler != null){
	                                handler.restartPreviewAndDecode();
	                            }
							}

						});
			}else{
				// A caller that passed FROM "HTML5" receives the text under "RES" with result code
				// 3, and this screen closes.
				if(from != null && from.equals("HTML5")){//服务调用
					Intent intent = new Intent();
					Bundle bundle = new Bundle();
					bundle.putString("RES", result.toString());
					intent.putExtras(bundle);
					setResult( 3, intent);//返回，并返回数据到前一Activity
					finish();
				}else{
					final Bundle bundle = new Bundle();
					// 获取条码的字符串
					final String strCon = result.toString();
					bundle.putString("CONTENT", strCon);
					// The first pattern accepts http, https or ftp URLs whose host ends in the
					// fixed domain written in the pattern, with an optional 2 to 5 digit port and
					// path; these open page "50000" directly without any server lookup.
					Pattern p = Pattern
							.compile("^(http|https|ftp)://([\\w-]+\\.)*10086\\.cn(:(\\d){2,5})?(/[\\w./?!$#%&=-]*)?$");
					Matcher m = p.matcher(strCon);
					boolean b = m.matches();
					if (b) {
						bundle.putString("url", strCon);
						PageIntent.getInstent().startIntent(this, bundle,
								"50000");
						
					} else {
						// URL查询接口的请求参数
						ScanReqBean scanReqBean = new ScanReqBean();
						scanReqBean.setProvinceCode(AppConfig.provinceCode);
						scanReqBean.setCityCode(AppConfig.cityCode);
						scanReqBean.setUrlAddress(strCon);
						//根据获得的条码字符串进行分别处理
						String regex = "^(http|https|ftp)://([\\w-]+\\.)+[\\w-]+(:(\\d){2,5})?(/[\\w./?!$#%&=-]*)?$";
						p = Pattern.compile(regex);
						m = p.matcher(strCon);
						b = m.matches();
						if(b){
							// URL查询接口
							ModuleInterface.getInstance().showProgressDialog(this, null);
							HttpUtils.getInstance().requestData(this,
									"30041", scanReqBean, "",
									new ModelCallBackInf() {
										
										@Override
										public void onHttpSuccess(ResponseBean t) {

											// The body is parsed before the return code is
											// checked. With code "000000" and flag 0 the URL opens
											// in page "50000"; any other flag or code falls back
											// to CaptureSuccessActivity with the CONTENT extra.
											// The progress dialog is dismissed on each path.
											String retcode = t.getRetCode();
											ScanResBean scanResBean = JSON.parseObject(
													t.getRspBody(), ScanResBean.class);

											if (retcode != null
													&& retcode.equals("000000")) {
										
												ModuleInterface.getInstance()
														.dismissProgressDialog();
												if (scanResBean.getFlag() == 0) {
													// 获得返回的链接字符串
													bundle.putString("url",
															strCon);
													PageIntent.getInstent()
															.startIntent(
																	CaptureActivity.this,
																	bundle,
																	"50000");
												} else {
													// 打开条形码解析
													PageUtil.getInstance()
														.startActivity(
															CaptureActivity.this,
															CaptureSuccessActivity.class,
															bundle);
													}
												} else {
													// 查询失败时直接打开条形码解析
													ModuleInterface.getInstance()
															.dismissProgressDialog();
													PageUtil.getInstance()
															.startActivity(
																	CaptureActivity.this,
																	CaptureSuccessActivity.class,
																	bundle);
											}
										}

										@Override
										public void onHttpFailure(
												String statusCode,
												String responseBody) {
											//隐藏进度【下载对话框】
											ModuleInterface.getInstance().dismissProgressDialog();
											// A failed request is logged and still shows the raw
											// content in CaptureSuccessActivity, so the user is
											// never left without a result page.
											MyLog.writeSystemLog("30041-onBusinessFailure-statusCode=="
								                    + statusCode);
											MyLog.writeSystemLog("30041-onBusinessFailure-responseBody=="
								                    + responseBody);
											PageUtil.getInstance().startActivity(
													CaptureActivity.this,
													CaptureSuccessActivity.class,
													bundle);
											}
									});
							
						}else{
						// 非URL内容直接打开条形码解析
							PageUtil.getInstance()
									.startActivity(
											CaptureActivity.this,
											CaptureSuccessActivity.class,
											bundle);
						}
					}
				}
			}
			// Runs for every result outside mode 1, including a null result from an image;
			// inactivityTimer.onActivity is told a scan just happened.
			playBeepSoundAndVibrate();
			inactivityTimer.onActivity();
		}
	}

	/**
	 * Sound needs both the ringer check and a prepared player; vibration depends only on the flag
	 * set in init.
	 */
	protected void playBeepSoundAndVibrate() {
		if (playBeep && mediaPlayer != null) {
			mediaPlayer.start();
		}
		if (vibrate) {
			Vibrator vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
			vibrator.vibrate(VIBRATE_DURATION);
		}
	}

	/**
	 * When the beep has finished playing, rewind to queue up another one.
	 */
	private final OnCompletionListener beepListener = new OnCompletionListener() {
		public void onCompletion(MediaPlayer mediaPlayer) {
			mediaPlayer.seekTo(0);
		}
	};
	/**
	 * 打开本地图片选择，选中后在 onActivityResult 中解析
	 */
	private void openLocal() {
		// Request code 1 routes the picked image to the gallery branch of onActivityResult.
		Intent intent = new Intent();
		intent.setType("image/*");
		intent.setAction(Intent.ACTION_GET_CONTENT);
		startActivityForResult(intent, 1);
	}
	
	final Result decodePic(Bitmap bitmap) {
		// 本地图片解码
		MultiFormatReader multiFormatReader = new MultiFormatReader();

		// Capacity 2 matches the two hints put below: the allowed formats and the character set.
		Hashtable<DecodeHintType, Object> hints = new Hashtable<DecodeHintType, Object>(2);

		// This local hides the field; since it starts empty, the check below fills it with the 1D,
		// QR and Data Matrix format groups.
		Vector<BarcodeFormat> decodeFormats = new Vector<BarcodeFormat>();
		if (decodeFormats == null || decodeFormats.isEmpty()) {
			decodeFormats = new Vector<BarcodeFormat>();

			decodeFormats.addAll(DecodeFormatManager.ONE_D_FORMATS);

			decodeFormats.addAll(DecodeFormatManager.QR_CODE_FORMATS);

			decodeFormats.addAll(DecodeFormatManager.DATA_MATRIX_FORMATS);
		}
		hints.put(DecodeHintType.POSSIBLE_FORMATS, decodeFormats);
		hints.put(DecodeHintType.CHARACTER_SET, "UTF8");
		multiFormatReader.setHints(hints);

		Result rawResult = null;
		try {
			// When no code is found the NotFoundException is printed and null is returned, which
			// handleDecode shows as the error dialog.
			rawResult = multiFormatReader
					.decodeWithState(new BinaryBitmap(new HybridBinarizer(new BitmapLuminanceSource(
							bitmap))));
		} catch (NotFoundException e) {
			e.printStackTrace();
		}
		return rawResult;
	}

	/**
	 * Message 5 carries a String built by onActivityResult: "" shows nothing, "nocamara" shows an
	 * error toast, and any other value opens the confirmation dialog. Message 6 re-runs init to
	 * restart the camera. Exceptions in either case are printed and swallowed.
	 */
	class MyHandler extends Handler {
		private Context mContext = null;
		public MyHandler (Context context) {
			this.mContext = context;
		}

		@Override
		public void handleMessage(Message msg) {
			try {
				switch (msg.what) {
				case 5:
					if (mContext != null) {
						String passWord = msg.obj.toString();
						if (passWord != null && "nocamara".equals(passWord)) {
							ModuleInterface
									.getInstance()
									.showToast(
											mContext,
											mContext.getResources()
													.getString(R.string.commom_error),
											0);
						} else if (passWord != null && !"".equals(passWord)) {
							ModuleInterface.getInstance().showDialog(mContext,
								mContext.getResources().getString(R.string.central_account_title),
								mContext.getResources().getString(R.string.central_account_right),
								mContext.getResources().getString(R.string.central_account_left),
		                        new MySDKDialogClickListener(mContext, passWord));
						}
					}
					break;
				case 6:
					// Called again after the OCR screen returns; with no surface yet it just
					// reinstalls the surface callback.
					init();
					break;
	
				default:
					break;
				}
				super.handleMessage(msg);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
	
	/**
	 * The left button does nothing; the right one opens page "PF00301" with the password under
	 * "card_password".
	 */
	class MySDKDialogClickListener implements SDKDialogClickListener {

		private Context mContext = null;
		private String passWord = null;
		public MySDKDialogClickListener(Context mContext, String passWord) {
			this.mContext = mContext;
			this.passWord = passWord;
		}
        
		@Override
		public void leftButtonClick(String which) {
		}
		
		@Override
		public void rightButtonClick(String which) {
			Bundle bundle = new Bundle();
			bundle.putString("card_password", passWord);// 充值卡的密码
			PageIntent.getInstent().startIntent(mContext, bundle,
					"PF00301");
		}

	}

	// 根据选择的图片进行调用解析
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Message 6 is delayed by 2000 ms, so the password dialog from message 5 appears first and
		// the camera restarts about two seconds later. Spaces are stripped from the password:
		// "1234 5678" becomes "12345678".
		super.onActivityResult(requestCode, resultCode, data);
		// A result other than RESULT_OK, including cancel, still takes the password path,
		// with data possibly null.
		if (resultCode == RESULT_OK) {
			switch (requestCode) {
			case SCANNER_REQUEST:
				mHandler.sendEmptyMessageDelayed(6, 2000);
				String passWord = data.getStringExtra("password");
				Message msg = new Message();
				msg.what = 5;
				if (passWord == null || "".equals(passWord)) {
					msg.obj = "";
				} else {
					msg.obj = passWord.replace(" ", "");
				}
				mHandler.sendMessage(msg);
				break;
			case 1:
				// The picked URI is resolved to a file path through the DATA column; a null cursor
				// ends the branch silently, and an empty path shows the error dialog.
				Uri uri = data.getData();
				String[] proj = { MediaStore.Images.Media.DATA };
				// 查询所选图片的文件路径
				Cursor cursor = this.getContentResolver().query(uri, proj, null,
						null, null);
				if (cursor != null) {
					String imgPath = cursor.moveToFirst() ? cursor.getString(cursor
							.getColumnIndex(proj[0])) : null;
					cursor.close();
					if (imgPath == null || "".equals(imgPath)) {
						ModuleInterface.getInstance().showDialog(this,getResources().getString(R.string.commom_mouble_ecode_error),"",
								getResources().getString(R.string.sdk_confirm),null,"",false,
			                    new OnDialogDismissListener() {
									@Override
									public void onDialogDimess(String which) {
										if (handler != null)
			                                handler.restartPreviewAndDecode();
									}
								});
					} else {
						// Image loading and decoding run on a background thread; the outcome comes
						// back through onPostExecute.
						DecodeTask decodeTask = new DecodeTask();
						decodeTask.execute(imgPath);
					}
				}
				break;

			default:
				break;
			}

		} else {
			mHandler.sendEmptyMessageDelayed(6, 2000);
			String passWord = "";
			if(data != null){
				passWord = data.getStringExtra("password");
			}
			Message msg = new Message();
			msg.what = 5;
			if (passWord == null || "".equals(passWord)) {
				msg.obj = "";
			} else {
				msg.obj = passWord.replace(" ", "");
			}
			mHandler.sendMessage(msg);
		}

	}

	/**
	 * doInBackground returns null when the file cannot be decoded into a bitmap; onPostExecute
	 * runs on the main thread and hands the result, null or not, to handleDecode.
	 */
	class DecodeTask extends AsyncTask<String, Integer, Result> {

		DecodeTask() {
		}

		@Override
		protected Result doInBackground(String... params) {
			String path = params[0];
			Bitmap bitmap = getSmallBitmap(path);
			if (bitmap == null) {
				return null;
			}
			return decodePic(bitmap);
		}

		@Override
		protected void onPostExecute(Result result) {
			super.onPostExecute(result);
			handleDecode(result);
		}

	}

	/**
	 * Decodes twice: the first pass reads only the dimensions to choose a sample size, the second
	 * loads the reduced image, which is then rotated upright before decoding.
	 */
	final Bitmap getSmallBitmap(String filePath) {
		Bitmap bm = null;
		final int REQUIRED_WIDTH = 240;
		final int REQUIRED_HEIGHT = 360;
		// First decode with inJustDecodeBounds=true to check dimensions
		final BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;
		BitmapFactory.decodeFile(filePath, options);

		// Calculate inSampleSize
		options.inSampleSize = calculateInSampleSize(options, REQUIRED_WIDTH,
				REQUIRED_HEIGHT);

		// Decode bitmap with inSampleSize set
		options.inJustDecodeBounds = false;
		Bitmap srcBitmap = BitmapFactory.decodeFile(filePath, options);
		if (srcBitmap != null) {
			// 把图片改为正常的方向进行布局调整
			bm = rotateBitmap(srcBitmap, readPictureDegree(filePath));

			// 图片压缩校验
			ByteArrayOutputStream bos = null;
			try {
				bos = new ByteArrayOutputStream();
				bm.compress(Bitmap.CompressFormat.JPEG, 100, bos);
			} finally {
				if (bos != null) {
					try {
						bos.close();
					} catch (IOException e) {
						e.printStackTrace();
					}
				}
			}
			
		}
		return bm;
	}

	/**
	 * Returns the larger rounded ratio of image to target size. Example: a 3000 by 4000 image
	 * against 240 by 360 gives height round(11.1)=11 and width round(12.5)=13, so 13; a 200 by 300
	 * image stays at 1. The decoder may round this down to a power of two.
	 */
	private int calculateInSampleSize(BitmapFactory.Options options,
			int reqWidth, int reqHeight) {
		// Raw height and width of image
		final int height = options.outHeight;
		final int width = options.outWidth;
		int inSampleSize = 1;

		if (height > reqHeight || width > reqWidth) {
			// Calculate ratios of height and width to requested height and width
			final int heightRatio = Math.round((float) height
					/ (float) reqHeight);
			final int widthRatio = Math.round((float) width / (float) reqWidth);

			// Choose the larger ratio as inSampleSize value.
			inSampleSize = heightRatio >= widthRatio ? heightRatio : widthRatio;
		}

		return inSampleSize;
	}

	/**
	 * Maps the EXIF orientation tag to 90, 180 or 270 degrees; a missing tag, a mirrored
	 * orientation or an unreadable file gives 0.
	 */
	private int readPictureDegree(String path) {
		int degree = 0;
		try {
			ExifInterface exifInterface = new ExifInterface(path);
			int orientation = exifInterface.getAttributeInt(
					ExifInterface.TAG_ORIENTATION,
					ExifInterface.ORIENTATION_NORMAL);
			switch (orientation) {
			case ExifInterface.ORIENTATION_ROTATE_90:
				degree = 90;
				break;
			case ExifInterface.ORIENTATION_ROTATE_180:
				degree = 180;
				break;
			case ExifInterface.ORIENTATION_ROTATE_270:
				degree = 270;
				break;
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
		return degree;
	}

	/**
	 * A 90 or 270 degree rotation swaps width and height in the returned bitmap; 0 leaves an
	 * identity matrix, and the filter flag smooths the resampling.
	 */
	private Bitmap rotateBitmap(Bitmap bitmap, int degree) {
		if (bitmap == null) {
			return null;
		}
		int w = bitmap.getWidth();
		int h = bitmap.getHeight();
		Matrix matrix = new Matrix();

		matrix.postRotate(degree);

		return Bitmap.createBitmap(bitmap, 0, 0, w, h, matrix, true);
	}

	/**
	 * The handler is stopped before the driver closes and is nulled so initCamera builds a new one
	 * on the next resume.
	 */
	@Override
	protected void onPause() {
		super.onPause();
		try {
			if (handler != null) {
				handler.quitSynchronously();
				handler = null;
			}
			CameraManager.get().closeDriver();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	protected void onDestroy() {
		// The beep player lives across pauses, so it is released only here along with the
		// inactivity timer.
		inactivityTimer.shutdown();
		if (mediaPlayer != null) {
			mediaPlayer.release();
			mediaPlayer = null;
		}
		super.onDestroy();
	}

}
