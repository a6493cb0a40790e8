/*
 * Collects a phone number, a name and an ID card number for real-name registration, shows two
 * images, and posts the form with two picture streams to a server. onCreate requires the launching
 * intent to carry extras, reads the "IMGS" string array, starts an ImageLoadThread only when that
 * array is present, and wires text watchers, one shared focus listener, click listeners and a
 * PickerView. The submit button only opens a confirmation dialog bound to dialogConfirmListener.
 * submitAuthentication sends an xml string together with picture1Stream and picture2Stream, so
 * both streams must be set before it runs.
 */
package com.mivatix.android.mc10086.activity;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import com.android.common.sdk.Interface.ICallBack;
import com.android.common.sdk.Interface.SDKDialogClickListener;
import com.android.common.sdk.Module.ModuleInterface;
import com.mivatix.android.mc10086.R;
import com.mivatix.android.mc10086.tools.MC10086Application;
import com.mivatix.android.mc10086.view.pickerview.OnConfirmedListener;
import com.mivatix.android.mc10086.view.pickerview.PickerView;
import com.lanviza.lib.tools.DebugLog;
import com.valvalio.ech.jfmall.ipu.util.AppConfig;

import java.io.InputStream;
import java.io.UnsupportedEncodingException;

public class RealnameRegisterEndActivity extends CommonActivity implements
		View.OnClickListener {

	ImageView clearPhoneIcon, clearNameIcon, clearIdIcon;
	// 显示上传的图片
	ImageView frontImage = null, backImage = null;
	EditText phoneInput, nameInput, idCardInput;
	EditText pickerField;
	// 提交按钮
	private Button submitButton = null;

	private PickerView pickerView = null;

	/**
	 * Records which field opened the picker; the shown code only ever sets it to
	 * realname_picker_field.
	 */
	int selectedPickerId;
	/**
	 * Null when the intent has no "IMGS" array, in which case no image loading thread is started.
	 */
	String[] imageUrls;
	/**
	 * Read only when submitAuthentication builds its parameters, so it must be assigned before the
	 * upload runs.
	 */
	InputStream picture1Stream;
	InputStream picture2Stream;

	final Bitmap[] bitmaps = new Bitmap[2];
	final Handler handler = new RealnameRegisterHandler(this);

	View.OnFocusChangeListener focusListener = new RealnameFocusListener(this);
	OnConfirmedListener pickerListener = new PickerSelectListener(this);
	private final SDKDialogClickListener dialogConfirmListener = new DialogConfirmListener(
			this);
	ICallBack uploadCallBack = new UploadCallBack(this);
	final SDKDialogClickListener dialogCancelListener = new DialogCancelListener(
			this);

	// 上传实名登记信息和两张图片
	void submitAuthentication(String xml) throws UnsupportedEncodingException {
		byte[] bytes = xml.getBytes();
		new String(bytes, "UTF-8");
		// A new FinalHttp client is built for each submission; its charset is set to UTF-8 before
		// any parameters are posted, so the xml form text is encoded that way.
		net.tsz.afinal.FinalHttp http = new net.tsz.afinal.FinalHttp();
		http.configCharset("utf-8");
		net.tsz.afinal.http.AjaxParams params = new net.tsz.afinal.http.AjaxParams();
		// The key names "xmlKey", "Picture1" and "Picture2" are sent exactly as written, so
		// renaming any of them changes the request the server receives.
		params.put("xmlKey", xml);
		params.put("Picture1", picture1Stream);
		params.put("Picture2", picture2Stream);
		// The progress dialog opens before the asynchronous post starts; the response is handed to
		// AuthenticationCallBack.
		ModuleInterface.getInstance().showProgressDialog(context, null);
		// The fixed address is first passed through AppConfig.followServer, and the post uses
		// whatever URL that call returns.
		http.post(AppConfig.followServer("https://clientdispatch.example:9043/Authentication/work"),
				params, new AuthenticationCallBack(this));
	}

	// 按钮的监听事件
	@Override
	public void onClick(View v) {
		// Each clear icon empties only its own field. The picker field records its id and then
		// opens the picker. Submit never uploads directly; it only shows a confirmation dialog.
		switch (v.getId()) {
		case R.id.realname_id_icon_clear:
			idCardInput.setText("");
			break;
		case R.id.realname_name_icon_clear:
			nameInput.setText("");
			break;
		case R.id.realname_phone_icon_clear:
			phoneInput.setText("");
			break;
		case R.id.realname_picker_field:
			selectedPickerId = R.id.realname_picker_field;
			pickerView.showPickerView();
			break;
		case R.id.realname_submit_button:
			// The actual submission is deferred to dialogConfirmListener, which is created in the
			// field initialiser with this activity.
			ModuleInterface.getInstance().showDialog(
					RealnameRegisterEndActivity.this.context,
					getResources().getString(R.string.common_tips),
					getResources().getString(R.string.realname_submit_warn_tip),
					getResources().getString(R.string.common_confirm),
					dialogConfirmListener, "0");
			break;

		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		DebugLog.log("RealnameRegisterEndActivity   onCreate");
		MC10086Application.getInstance().addActivity(this);
		setContentViewItem(R.layout.real_name_register_three);
		// context must be assigned here, before the PickerView and the progress dialog below use
		// it.
		context = RealnameRegisterEndActivity.this;
		// getExtras() is dereferenced directly, so this activity must be started with extras,
		// although the "IMGS" entry itself may be missing.
		imageUrls = RealnameRegisterEndActivity.this.getIntent().getExtras()
				.getStringArray("IMGS");

		setPageName(getResources().getString(R.string.realname_status_title));

		frontImage = (ImageView) findViewById(R.id.realname_register_front_image);
		backImage = (ImageView) findViewById(R.id.realname_register_back_image);

		// Images load on a separate thread only when URLs were supplied; otherwise both image
		// views keep their layout content.
		if (imageUrls != null) {
			new ImageLoadThread(this).start();
		}

		clearPhoneIcon = (ImageView) findViewById(R.id.realname_phone_icon_clear);
		clearNameIcon = (ImageView) findViewById(R.id.realname_name_icon_clear);
		clearIdIcon = (ImageView) findViewById(R.id.realname_id_icon_clear);
		phoneInput = (EditText) findViewById(R.id.realname_phone_input);
		nameInput = (EditText) findViewById(R.id.realname_name_input);
		idCardInput = (EditText) findViewById(R.id.realname_id_input);
		idCardInput.addTextChangedListener(new IdTextWatcher(
				RealnameRegisterEndActivity.this));
		nameInput.addTextChangedListener(new NameTextWatcher(this));
		phoneInput
				.addTextChangedListener(new RealnamePhoneTextWatcher(RealnameRegisterEndActivity.this));
		// All three inputs share one focus listener, so a single object handles focus changes for
		// every field.
		phoneInput.setOnFocusChangeListener(focusListener);
		nameInput.setOnFocusChangeListener(focusListener);
		idCardInput.setOnFocusChangeListener(focusListener);

		pickerField = (EditText) findViewById(R.id.realname_picker_field);

		submitButton = (Button) findViewById(R.id.realname_submit_button);

		submitButton.setOnClickListener(this);
		pickerField.setOnClickListener(this);

		clearPhoneIcon.setOnClickListener(this);
		clearNameIcon.setOnClickListener(this);
		clearIdIcon.setOnClickListener(this);

		pickerView = new PickerView(context, getContentView(),
				3, pickerListener);
		pickerView.setBackgroundDrawable(new BitmapDrawable());
		pickerView.setFocusable(true);
		// A progress dialog opens as soon as the page is built; nothing in onCreate closes it.
		ModuleInterface.getInstance().showProgressDialog(context, null);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Removes the entry added to the application's activity list in onCreate, so the two calls
		// stay paired.
		MC10086Application.getInstance().removeActivity(this);
		System.gc();
	}

	@Override
	protected void onResume() {
		super.onResume();
		DebugLog.log("RealnameRegisterEndActivity   onResume");
	}
}
