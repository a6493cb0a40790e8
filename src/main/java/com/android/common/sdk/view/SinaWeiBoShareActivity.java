/*
 * A screen for editing and sending a Weibo post. onCreate reads the stored token, wires the
 * buttons and the 140-character counter, then fills the text and image from one of two sources.
 * The first is a one-time entry in the USER_INFORMATION preferences, cleared after reading. The
 * second is the intent extras, with a default image path as fallback. Sending runs on a background
 * thread, and the RequestListener callbacks post integer codes to the handler. handleMessage turns
 * each code into a progress dialog step or a toast.
 */
package com.android.common.sdk.view;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.common.sdk.Module.ModuleInterface;
import com.android.common.sdk.resource.ResourceHelper;
import com.android.common.sdk.tools.ConfigStore;
import com.android.common.sdk.tools.MyBitmapFactory;
import com.android.common.sdk.tools.MyLog;
import com.android.common.sdk.tools.Util;
import com.weibo.sdk.android.WeiboException;
import com.weibo.sdk.android.net.RequestListener;

import java.io.IOException;

import net.tsz.afinal.FinalBitmap;

/**
 * 新浪微博分享界面
 */
@SuppressWarnings("deprecation")
public class SinaWeiBoShareActivity extends Activity implements RequestListener {

	private Button backButton = null;
	private Button shareButton = null;
	TextView wordCountView = null;
	EditText contentEdit;

	ShareMessageHandler handler = null;
	String sinaToken = "";
	String shareContent;
	private ImageView shareImage = null;
	String imagePath = null;

	private RelativeLayout shareLayout = null;

	boolean fromPreferences = false;

	/**
	 * Starts a new thread on every call.
	 */
	void startShareTask() {
		new Thread(new ShareTask(this)).start();
	}

	/**
	 * Codes: 0 shows the progress dialog, 1 hides it, and 2 to 5 show the share messages "01" to
	 * "04". Only code 4, success, passes ShareCompleteCallback; unknown codes are ignored.
	 */
	void handleMessage(Message msg) {
		if (!Thread.currentThread().isInterrupted()) {
			switch (msg.what) {
			case 0:
				ModuleInterface.getInstance().showProgressDialog(this, null);
				break;
			case 1:
				ModuleInterface.getInstance().dismissProgressDialog();
				break;
			case 2:
				ModuleInterface.getInstance().showToast(this, ConfigStore.getShareMessages().get("01"), null, 0);
				break;
			case 3:
				ModuleInterface.getInstance().showToast(this, ConfigStore.getShareMessages().get("02"), null, 0);
				break;
			case 4:
				ModuleInterface.getInstance().showToast(this, ConfigStore.getShareMessages().get("03"), new ShareCompleteCallback(this), 0);
				break;
			case 5:
				ModuleInterface.getInstance().showToast(this, ConfigStore.getShareMessages().get("04"), null, 0);
				break;
			default:
				break;
			}
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(ResourceHelper.getIdentifier(this, "layout", "sinaweibo_share"));

		SharedPreferences sharedPreferences = SinaWeiBoShareActivity.this.getSharedPreferences("com_weibo_sdk_android", Context.MODE_APPEND);
		// An empty string when no token has been stored.
		sinaToken = sharedPreferences.getString("sina_token", "");

		if (handler == null) {
			handler = new ShareMessageHandler(this);
		}
		// The runnable stays queued on this handler instance, even though the field is assigned a
		// new handler at the end of onCreate.
		handler.postDelayed(new DelayedStartRunnable(this), 1000);

		backButton = (Button) this.findViewById(ResourceHelper.getIdentifier(this, "id", "title_back_btn"));
		backButton.setOnClickListener(new ShareBackListener(this));
		shareButton = (Button) this.findViewById(ResourceHelper.getIdentifier(this, "id", "title_share_btn"));
		shareButton.setOnClickListener(new ShareClickListener(this));
		shareLayout = (RelativeLayout) findViewById(ResourceHelper.getIdentifier(this, "id", "Layout_share"));
		shareImage = (ImageView) this.findViewById(ResourceHelper.getIdentifier(this, "id", "shareImg"));
		contentEdit = (EditText) this.findViewById(ResourceHelper.getIdentifier(this, "id", "shareEditText"));

		// Puts the cursor at the end of the text.
		contentEdit.setSelection(contentEdit.getText().toString().length());
		wordCountView = (TextView) this.findViewById(ResourceHelper.getIdentifier(this, "id", "scriptNum"));
		int textCount = contentEdit.getText().toString().length();
		// Shows the characters left out of 140; for example, 20 characters of text shows "120".
		wordCountView.setText(new StringBuilder(String.valueOf(140 - textCount)).toString());
		contentEdit.addTextChangedListener(new ShareTextWatcher(this));

		SharedPreferences userInfoPre = getSharedPreferences("USER_INFORMATION", Context.MODE_PRIVATE);
		String preContent = userInfoPre.getString("SINACONTENT", null);
		String preImagePath = userInfoPre.getString("SINAIMGPATH", null);
		// The saved entry is used only when both the content and the image path are present.
		if (preContent != null && preImagePath != null) {
			// 如果SharedPreferences中保存了分享信息，则直接显示
			fromPreferences = true;
			imagePath = userInfoPre.getString("SINAIMGPATH", null);

			if (imagePath != null && !"".equals(imagePath)) {
				FinalBitmap imageLoader = FinalBitmap.create(this);
				Bitmap defaultBitmap = BitmapFactory.decodeFile("/data/data/com.example.app/ShareImage/share_iamge.jpg");
				if (defaultBitmap != null) {
					imageLoader.configLoadFailImage(defaultBitmap);
					imageLoader.configLoadingImage(defaultBitmap);
				}
				imageLoader.display(shareImage, imagePath);
			}
			shareContent = userInfoPre.getString("SINACONTENT", null);
			shareContent += userInfoPre.getString("http://www.sina.com.cn", null);
			// Newlines are removed before the 140-character cut, so a 150-character text keeps its
			// first 140.
			shareContent = shareContent.replace("\n", "");
			if (shareContent.length() > 140) {
				shareContent = shareContent.substring(0, 140);
			}
			contentEdit.setText(shareContent);

			// Clears the saved values with commit, so the next opening falls back to the intent
			// extras.
			userInfoPre.edit().putString("SINACONTENT", null).putString("http://www.sina.com.cn", null).putString("SINAIMGPATH", null).commit();

		} else {
			fromPreferences = false;
			Bundle bundle = this.getIntent().getExtras();
			imagePath = bundle.getString("SINAIMGPATH");
			if (imagePath == null || "".equals(imagePath)) {
				imagePath = "/data/data/com.example.app/ShareImage/share_iamge.jpg";
			}
			shareContent = bundle.getString("SINACONTENT");
			if (shareContent != null && !shareContent.equals("")) {
				String shareMsg = getResources().getString(ResourceHelper.getIdentifier(SinaWeiBoShareActivity.this, "string", "share_msg_function"));
				// Each "@" in the template is replaced by the shared content.
				shareMsg = shareMsg.replace("@", shareContent);

				contentEdit.setText(shareMsg);
			} else {
				contentEdit.setText(getResources().getString(ResourceHelper.getIdentifier(SinaWeiBoShareActivity.this, "string", "share_message")));

			}

			// If the given image file is missing, the default path is tried. If that is missing
			// too, or decoding returns null, no image is shown.
			if (hasImageFile()) {
				Bitmap b = MyBitmapFactory.decodeFile(imagePath, 4);
				if (b != null) {
					// The image area is shown only when a bitmap decodes.
					shareLayout.setVisibility(View.VISIBLE);
					shareImage.setImageBitmap(b);
				}
			} else {
				imagePath = "/data/data/com.example.app/ShareImage/share_iamge.jpg";
				if (hasImageFile()) {
					Bitmap b = MyBitmapFactory.decodeFile(imagePath, 4);
					if (b != null) {
						shareLayout.setVisibility(View.VISIBLE);
						shareImage.setImageBitmap(b);
					}
				}
			}
		}
		handler = new ShareMessageHandler(this);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		System.gc();
	}

	/**
	 * True only for a non-empty path naming a file that exists.
	 */
	final boolean hasImageFile() {
		if (imagePath != null && !"".equals(imagePath)) {
			return Util.isExistFile(imagePath).exists();
		}
		return false;
	}

	@Override
	public void onComplete(String response) {
		MyLog.writeSystemLog("onComplete");
		// Callbacks only post codes, leaving all UI work to handleMessage. Success sends 4, and
		// both kinds of failure send 3.
		handler.sendEmptyMessage(4);
	}

	@Override
	public void onError(WeiboException exception) {
		exception.printStackTrace();
		handler.sendEmptyMessage(3);
	}

	@Override
	public void onIOException(IOException exception) {
		handler.sendEmptyMessage(3);
	}

}
