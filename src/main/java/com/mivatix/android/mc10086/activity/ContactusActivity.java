/*
 * Feedback form where the user picks a message type, writes text, gives a rating, enters a phone
 * number and may attach a local PNG or JPG image. ContactusClickListener handles the clicks.
 * uploadPhoto posts a file and hands the reply to PhotoUploadCallback, while submitMessage builds
 * a request with code 26 and runs it through BusinessManager. The server's answer returns through
 * onNewIntent as a NewIdeaRetDataBean and is shown in a dialog answered by
 * ContactusDialogListener. onResume sets up the phone field and the title button according to the
 * login state.
 */
package com.mivatix.android.mc10086.activity;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import com.android.common.sdk.Interface.SDKDialogClickListener;
import com.android.common.sdk.Module.ModuleInterface;
import com.android.common.sdk.tools.MyLog;
import com.mivatix.android.mc10086.R;
import com.mivatix.android.mc10086.business.BusinessManager;
import com.mivatix.android.mc10086.tools.MC10086Application;
import com.mivatix.android.mc10086.tools.MessageTable;
import com.mivatix.android.mc10086.view.MySpinner;
import com.mivatix.android.userdef.modifyideafeedback.NewIdeaInfoBean;
import com.mivatix.android.userdef.modifyideafeedback.NewIdeaRetDataBean;
import com.lanviza.lib.tools.BitmapFileLoader;
import com.lanviza.lib.tools.VersionUtil;
import com.valvalio.ech.jfmall.ipu.util.AppConfig;

import java.io.File;
import java.io.FileNotFoundException;

/**
 * 功能描述：我的留言页面
 */
public class ContactusActivity extends CommonActivity {
	
	/**
	 * Path of the picked image once it has passed the type and size checks in onActivityResult;
	 * clearPhotoPath sets it back to null.
	 */
	String photoPath;
	LinearLayout photoLayout;
	ImageView photoIcon;
	ImageView photoPreview;
	Button addPhotoButton;
	private Button removePhotoButton;
	/** 留言类型选择 */
	MySpinner typeSpinner = null;
	private Button submitButton = null;
	EditText contentEdit = null;
	EditText phoneEdit = null;
	String unreadTime;

	RatingBar ratingBar = null;
	TextView scoreText = null;

	
	private String userPhone = null;
	boolean hasPhoto = false;
	private PhoneTextWatcher phoneTextWatcher = null;
	
	private final int maxLength = 10;

	/** 留言类型 */
	private static String[] messageTypes = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		context = this;
		MyLog.writeSystemLog("ContactusActivity   onCreate");
		
		setContentViewItem(R.layout.messages_contactus);
		MC10086Application.getInstance().addActivity(this);
		MyLog.log();
		setPageName(getString(R.string.contact_us));
		
		//始终隐藏软键盘
		getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN); 
		MyLog.log();
		unreadTime = preferences.getString("unreadtime","");
		// Static, but reloaded from resources on every onCreate before it is given to the spinner.
		messageTypes = getResources().getStringArray(R.array.newmessage_type);
		photoLayout = (LinearLayout) findViewById(R.id.add_photo_layout);
		addPhotoButton = (Button) findViewById(R.id.add_photo_btn);
		photoPreview = (ImageView) findViewById(R.id.add_photo);
		removePhotoButton = (Button) findViewById(R.id.btn_remove_photo);
		
		
		addPhotoButton.setOnClickListener(clickListener);
		removePhotoButton.setOnClickListener(clickListener);
		photoPreview.setOnClickListener(clickListener);
		typeSpinner = (MySpinner) findViewById(R.id.contactus_spinner);
		phoneEdit = (EditText) findViewById(R.id.verificationCodePhone);
		photoIcon = (ImageView) findViewById(R.id.btn_photo);
		contentEdit = (EditText) findViewById(R.id.conents_edit);

		typeSpinner.setAdapter(messageTypes);
		submitButton = (Button) findViewById(R.id.submit_button);
		submitButton.setOnClickListener(clickListener);
		ratingBar = (RatingBar) findViewById(R.id.ratingBar);
		LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) ratingBar.getLayoutParams();
		// Density comes from the inherited display preferences, defaulting to 1.5, and picks a
		// pixel height: below 1 gives 20, from 1 to under 1.5 gives 28, from 1.5 to under 2 gives
		// 42, from 2 to under 3 gives 64, and 3 or more gives 100; a density of 2.75 therefore
		// gives 64.
		float density = display.getFloat("screen_density", 1.5f);
		params.height = 42;
		if (density < 1) {
			params.height = 20;
		} else if (density >= 1 && density < 1.5) {
			params.height = 28;
		} else if (density >= 1.5 && density < 2) {
			params.height = 42;
		} else if (density >= 2 && density < 3) {
			params.height = 64;
		} else if (density >= 3) {
			params.height = 100;
		}
		ratingBar.setLayoutParams(params);
		scoreText = (TextView) findViewById(R.id.textView_score);
		scoreText.setText("5分");
		ratingBar.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {

			@Override
			public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
				// Zero is raised to 1; the setRating(1) call fires this listener again with 1, which
				// then passes unchanged.
				int score = (int) ratingBar.getRating();
				if (score <= 0) {
					ratingBar.setRating(1);
					score = 1;
				}
				// The cast truncates, so a rating of 3.5 is shown as 3分.
				scoreText.setText(score + "分");
			}
		});
		
		showPage();
	}


	/**
	 * 判断是登录态/非登录态 设置页面按钮背景
	 */
	@Override
	protected void onResume() {
		super.onResume();

		// The red tip shows only for a non-empty count other than "0": "3" shows it, while "" or
		// "0" hides it.
		String unreadcount=preferences.getString("unreadcount", "");
		if(islogin){
			// When logged in, the phone field is filled from the inherited user_phoneNum and
			// locked, and the title gets the add button with rightCode 0, with its clicks going to
			// clickListener.
			userPhone=user_phoneNum;
			phoneEdit.setText(userPhone+"");
			phoneEdit.setEnabled(false);
			showShareBtnOrMore(R.drawable.mc10086_title_add_icon_selector,0,clickListener);
			if (unreadcount != null && unreadcount.length() > 0 && !unreadcount.equals("0")) {
				btnRight_tip.setVisibility(View.VISIBLE);
			} else {
				btnRight_tip.setVisibility(View.GONE);
			}
		
			
		}else{
			// When logged out, the title button and tip are hidden, and the photo icon and phone
			// field get their listeners.
			hideTitleShareBtn();
			btnRight_tip.setVisibility(View.GONE);
			
			photoIcon.setOnClickListener(clickListener);
			// addTextChangedListener adds rather than replaces, so the watcher is registered
			// only once. The focus listener is replaced each time.
			phoneEdit.setOnFocusChangeListener(new PhoneFocusListener(this));
			if (phoneTextWatcher == null) {
				phoneTextWatcher = new PhoneTextWatcher(this);
				phoneEdit.addTextChangedListener(phoneTextWatcher);
			}
			
			
		}
		MyLog.writeSystemLog("ContactusActivity   onResume");
		
	}

	

	/**
	 * 点击事件监听
	 */
	View.OnClickListener clickListener = new ContactusClickListener(this);
	

	SDKDialogClickListener dialogListener = new ContactusDialogListener(this);

	/**
	 * 上传图片
	 */
	void uploadPhoto(String path) throws FileNotFoundException {
		net.tsz.afinal.FinalHttp http = new net.tsz.afinal.FinalHttp();
		net.tsz.afinal.http.AjaxParams params = new net.tsz.afinal.http.AjaxParams();
		File file = new File(path);
		file.getName().substring(file.getName().lastIndexOf(".") + 1);
		params.put("file", file);
		// The progress dialog opens before the post starts; onStop dismisses it if the page leaves
		// while the dialog is still showing.
		ModuleInterface.getInstance().showProgressDialog(context, null);
		http.post(AppConfig.followServer("http://files.example:8080/file.php"), params, new PhotoUploadCallback(this));
	}

	/**
	 * 提交留言
	 */
	void submitMessage(String photoUrl) {
		// Fields are read from the form at call time; the photo URL is set only when non-empty,
		// and the state is "1" or "0" from isLogin as last read in CommonActivity.onResume.
		NewIdeaInfoBean bean = new NewIdeaInfoBean();
		bean.setCodeValue(26);
		bean.setMbtype("1");
		bean.setMb_type_info(Build.MODEL);
		bean.setClentversion(VersionUtil.getVersionName((Context) this));
		bean.setContent(contentEdit.getText().toString());
		bean.setMesstype(String.valueOf(typeSpinner.getSelectedItemId()));
		bean.setPhoneNum(phoneEdit.getText().toString());
		if (photoUrl != null && photoUrl.length() > 0) {
			bean.setUrlad(photoUrl);
		}
		if (isLogin) {
			bean.setState("1");
		} else {
			bean.setState("0");
		}
		// A missing or empty meal_code is replaced with "09" in the inherited field itself, so
		// later reads see that value too.
		if (meal_code == null || "".equals(meal_code)) {
			meal_code = "09";
		}
		bean.setBrand_no(meal_code);
		bean.setMbosvesrion(Build.VERSION.RELEASE);
		// The float rating is sent as text, so a rating of 4 is sent as "4.0".
		bean.setScore("" + ratingBar.getRating());
		BusinessManager.getInstance().executeInterface(this, ContactusActivity.class, bean, null);
	}

	void clearPhotoPath() {
		photoPath = null;
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (resultCode != RESULT_CANCELED){
			switch (requestCode) {
				case 0: {
					// Request code 0 returns an image URI whose file path is looked up through the
					// MediaStore DATA column; with no data nothing happens.
					if (data == null){
						break;
					}
					try {
						Uri originalUri = data.getData();
						String[] proj = {MediaStore.Images.Media.DATA};
						Cursor actualimagecursor = managedQuery(originalUri, proj, null, null, null);
						int actual_image_column_index = actualimagecursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
						actualimagecursor.moveToFirst();
						String img_path = actualimagecursor.getString(actual_image_column_index);
						// A missing path, or one containing "http" or "HTTP", is rejected, and a
						// toast asks for a local image.
						if (img_path != null && !(img_path.contains("http") || img_path.contains("HTTP") || img_path.contains("https") || img_path.contains("HTTPS"))) {
							// Suffixes are matched in exact case, so .jpeg or .Png fail this test
							// and bring up the MSG5063 dialog.
							if (img_path.endsWith("png") || img_path.endsWith("jpg") || img_path.endsWith("PNG") || img_path.endsWith("JPG")) {

								File file = null;
								long fileSize = 0;
								if (img_path != null && !img_path.equals("")) {
									file = new File(img_path);
									if (file.isFile()) {
										// Size is in whole kilobytes, so the limit is 2048 KB: a
										// 2,200,000-byte file gives 2148 KB and is refused with
										// the MSG5064 dialog. A path that is not a regular file
										// keeps size 0 and passes.
										fileSize = file.length() / 1024;// 图片大小
									}

								}
								if (fileSize > 2 * 1024) {
									ModuleInterface.getInstance().showDialog(context,
											MessageTable.getMessages().get("MSG5064"), null, getResources().getString(R.string.menu_ok_label), null,
											null);
									
								} else {
									Bitmap bitmap = BitmapFileLoader.loadBitmap(img_path, 200);
									if (img_path != null) {
										// On success the preview replaces the add button, and the
										// path is stored in photoPath.
										photoPreview.setImageBitmap(bitmap);
										hasPhoto = true;
										photoPath = img_path;
										photoLayout.setVisibility(View.VISIBLE);
										addPhotoButton.setVisibility(View.GONE);
									}
								}
							} else {
								ModuleInterface.getInstance().showDialog(context,
										MessageTable.getMessages().get("MSG5063"), null, getResources().getString(R.string.menu_ok_label), null,
										null);
							}

						} else {
							ModuleInterface.getInstance().showToast(this, "请选择本地图片", null, Toast.LENGTH_LONG);
						}
					} catch (Exception e) {
						// Any failure in the lookup, such as a query that returns no cursor, is
						// printed and the pick is ignored.
						e.printStackTrace();
					}
					break;
				}
				default:
					break;
			}
		}
		// super runs after the image handling for every result, so CommonActivity still forwards
		// the result to the Weibo handler.
		super.onActivityResult(requestCode, resultCode, data);
	}
	
	
	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		if (intent != null){
			NewIdeaRetDataBean retData = (NewIdeaRetDataBean) intent.getSerializableExtra("ResponseData");
			if (retData != null){
				// Both outcomes show the MSG5035 message; a return code of 200 passes the tag "17"
				// to the dialog and any other code passes "6".
				if (retData.getRetCode() == 200){
					ModuleInterface.getInstance().showDialog(this, MessageTable.getMessages().get("MSG5035"), null, getString(2131230934),
							dialogListener, "17");
				}else{
					ModuleInterface.getInstance().showDialog(this, MessageTable.getMessages().get("MSG5035"), null, getString(2131230934),
							dialogListener, "6");
				}
			}
		}
	}
	@Override
	protected void onStop() {
		super.onStop();
		ModuleInterface.getInstance().dismissProgressDialog();
	}
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// The activity is removed from the application's activity list after super.onDestroy,
		// which also cancels CommonActivity's keyboard timer.
		MC10086Application.getInstance().removeActivity(this);
		
		System.gc();
	}
	
}
