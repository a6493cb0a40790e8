/*
 * Composes and posts a message with an image. onCreate requires the access token saved by the
 * OAuth screen; without it, it shows a toast and finishes. Text and image path come either from
 * the USER_INFORMATION preferences, which are then cleared, or from the intent extras. The text
 * has its newlines removed, is cut to 140 characters and is shown with a live remaining-character
 * counter. share() posts through WeiboAPI, using the image path with addPicUrl on the preferences
 * path, or a decoded bitmap with addPic after an empty-text check, and both report to
 * ShareResultCallback.
 */
package com.android.common.sdk.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.common.sdk.Module.ModuleInterface;
import com.android.common.sdk.resource.ResourceHelper;
import com.android.common.sdk.tools.ConfigStore;
import com.android.common.sdk.tools.MyBitmapFactory;
import com.android.common.sdk.tools.Util;
import com.tencent.weibo.sdk.android.api.WeiboAPI;
import com.tencent.weibo.sdk.android.model.AccountModel;
import com.tencent.weibo.sdk.android.network.HttpCallback;

import java.io.File;

import net.tsz.afinal.FinalBitmap;

/**
 * 微博消息发送页面。
 */
public class TencentWeiBoShareActivity extends Activity {

	private String accessToken;
	private WeiboAPI weiboApi;
	TextView scriptNumView;
	private EditText contentEdit = null;
	/**
	 * 微博消息内容
	 */
	private String content = "";
	/**
	 * 微博图片路径
	 */
	private String imagePath = "";
	private ImageView shareImage = null;
	private RelativeLayout shareLayout = null;
	/**
	 * True only when both preference keys were found in onCreate; it selects addPicUrl in share()
	 * and skips the empty-text check there.
	 */
	private boolean fromSina = false;

	protected final void share() {
		// The text is read back from the edit field, so what gets posted includes the user's
		// edits, not just the prefilled content.
		content = contentEdit.getText().toString();

		if (fromSina) {

			weiboApi.addPicUrl(getApplicationContext(), content, "json", 0.0,
					0.0, imagePath, 0, 111, callback, null, 4);
		} else {
			// Blank or whitespace-only text shows message "04" from ConfigStore and returns
			// without posting.
			if (content == null || content.trim().equals("")) {
				ModuleInterface.getInstance().showToast(TencentWeiBoShareActivity.this,
						ConfigStore.getShareMessages().get("04"),
						new EmptyContentToastListener(this), 0);
				return;
			} else {
				Bitmap bt = MyBitmapFactory.decodeFile(imagePath, 0);

				weiboApi.addPic(getApplicationContext(), content, "json",
						0.0, 0.0, bt, 0, 0, callback, null, 4);

			}

		}

	}

	/**
	 * Built when the activity is constructed and shared by both posting paths in share().
	 */
	private final HttpCallback callback = new ShareResultCallback(this);

	/**
	 * Returns false for a null or empty path without touching the file system; otherwise it checks
	 * exists() on the File from Util.isExistFile.
	 */
	private static boolean fileExists(String imgPath) {

		boolean isExist = false;

		if (imgPath != null && !"".equals(imgPath)) {
			File imgPathfile = Util
					.isExistFile(imgPath);
			isExist = imgPathfile.exists();
		}

		return isExist;

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);

		Context context = this.getApplicationContext();
		// Reads the ACCESS_TOKEN key that saveAuthResult in the OAuth screen writes.
		accessToken = com.tencent.weibo.sdk.android.api.util.Util.getSharePersistent(context, "ACCESS_TOKEN");

		if (accessToken != null && !"".equals(accessToken)) {

			setContentView(ResourceHelper.getResId(this, "layout", "sinaweibo_share"));

			TextView title = (TextView) findViewById(ResourceHelper.getResId(this, "id",
					"common_title"));
			title.setText(this.getResources().getString(ResourceHelper.getResId(this,
					"string", "tengxunshare_dialog_title")));

			Button titleBack = (Button) findViewById(ResourceHelper.getResId(this, "id",
					"title_back_btn"));

			titleBack.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {

					finish();
				}
			});

			Button titleShare = (Button) findViewById(ResourceHelper.getResId(this, "id",
					"title_share_btn"));

			titleShare.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					share();
				}
			});

			shareLayout = (RelativeLayout) findViewById(ResourceHelper.getResId(this, "id",
					"Layout_share"));
			shareImage = (ImageView) findViewById(ResourceHelper.getResId(this, "id",
					"shareImg"));
			contentEdit = (EditText) findViewById(ResourceHelper.getResId(this, "id",
					"shareEditText"));
			scriptNumView = (TextView) findViewById(ResourceHelper.getResId(this, "id",
					"scriptNum"));
			// Remaining characters against a limit of 140; for example, 40 characters typed shows
			// 100. The watcher below recomputes it after every edit.
			int num = 140 - contentEdit.getText().toString().length();
			scriptNumView.setText(num + "");
			contentEdit.addTextChangedListener(new TextWatcher() {

				@Override
				public void onTextChanged(CharSequence s, int start,
						int before, int count) {

				}

				@Override
				public void beforeTextChanged(CharSequence s, int start,
						int count, int after) {

				}

				@Override
				public void afterTextChanged(Editable s) {
					int num = 140 - contentEdit.getText().toString().length();
					scriptNumView.setText(num + "");
				}
			});

			SharedPreferences preferences = this.getSharedPreferences(
					"USER_INFORMATION", Context.MODE_PRIVATE);
			// 获取数据
			String sinaContent = preferences.getString("SINACONTENT", null);
			String test = preferences.getString("SINAIMGPATH", null);
			// Both keys must be non-null to take this path; an empty string still counts as
			// present.
			if (sinaContent != null && test != null) {
				fromSina = true;
				imagePath = preferences.getString("SINAIMGPATH", null);

				String imgpath = imagePath;

				if (imgpath != null && !"".equals(imgpath)) {
					FinalBitmap fb = FinalBitmap.create(this);

					Bitmap bitmap = BitmapFactory.decodeFile("/data/data/com.mivatix.android.mc10086.activity/ShareImage/share_iamge.jpg");

					if (bitmap != null) {
						// 由于默认加载的图片（加载失败的图片和加载成功但是没有匹配返回的图片相同），所以存在预先加载的图片的时候，不加载查找失败的图片
						fb.configLoadFailImage(bitmap);
						// 设置图片在下载期间显示的图片
						fb.configLoadingImage(bitmap);

					}
					// 加载图片

					fb.display(shareImage, imgpath);

				}
				// Appends the value stored under the second key; if that key is absent, string
				// concatenation adds the text "null".
				content = preferences.getString("SINACONTENT", null)
						+ preferences.getString("http://www.sina.com.cn", null);
				
				// 清空SharedPreferneces
				Editor editor = preferences.edit();
				// Writing null removes each key, so the next launch falls through to the
				// intent-extras path; commit() writes synchronously before the screen goes on.
				editor.putString("SINACONTENT", null);
				editor.putString("http://www.sina.com.cn", null);
				editor.putString("SINAIMGPATH", null);
				editor.commit();
			} else {
				fromSina = false;
				Intent it = getIntent();

				Bundle bundle = it.getExtras();

				if (bundle != null) {
					content = bundle.getString("SINACONTENT");
					imagePath = bundle.getString("SINAIMGPATH");

					// On the extras path, a missing, empty or nonexistent image path is replaced
					// with the default share image path.
					if (imagePath == null || "".equals(imagePath)
							|| !new File(imagePath).exists()) {
						imagePath = "/data/data/com.mivatix.android.mc10086.activity/ShareImage/share_iamge.jpg";
					}
				}

			}
			// The preview is shown only if the chosen image, or failing that the default image,
			// exists and decodes; otherwise the preview layout keeps the visibility set in the
			// layout.
			String imgPath = imagePath;
			if (fileExists(imgPath)) {
				Bitmap bt = MyBitmapFactory.decodeFile(imgPath, 4);
				if (bt != null) {
					shareLayout.setVisibility(View.VISIBLE);
					shareImage.setImageBitmap(bt);
				}
			} else {

				imgPath = "/data/data/com.mivatix.android.mc10086.activity/ShareImage/share_iamge.jpg";
				if (fileExists(imgPath)) {
					Bitmap bt = MyBitmapFactory.decodeFile(imgPath, 4);
					if (bt != null) {
						shareLayout.setVisibility(View.VISIBLE);
						shareImage.setImageBitmap(bt);
					}
				}

			}
			if (content != null) {
				
				// Newlines are removed before the 140 cut, so 145 characters including 3 newlines
				// become 142 and are then cut to 140.
				content = content.replace("\n", "");
				
				if(content.length()>140){
					
					content = content.substring(0, 140);
				}
				
				contentEdit.setText(content);
			} else {
				// With no content from either source, the share_message string is used instead.
				contentEdit.setText(this.getResources().getString(ResourceHelper.getResId(this, "string", "share_message")));
			}
				// Puts the cursor at the end of the prefilled text.
				contentEdit.setSelection(contentEdit.getText().toString().length());
			// weiboApi is created only on this token path, and share() depends on it.
			AccountModel account = new AccountModel(accessToken);
			weiboApi = new WeiboAPI(account);

		} else {

			// Without a token, message "01" is shown and the screen closes right away.
			ModuleInterface.getInstance().showToast(TencentWeiBoShareActivity.this,
					ConfigStore.getShareMessages().get("01"),
					new MissingTokenToastListener(this), 0);
			finish();

		}
	}

}
