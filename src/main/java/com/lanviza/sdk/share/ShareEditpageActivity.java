/*
 * Lets the user edit and send a share to one of three microblog-style platforms. The `type` and
 * `bean` extras are read first, because the view setup that follows depends on both. The view
 * setup shows the bean's image, prefills the editor and sets the page title. When the share button
 * is pressed, the trimmed text is written into the bean and handed to the matching `ShareManage`
 * method, with this activity as the `ShareListener`. The page then swaps to a progress view until
 * a callback arrives: success or error closes the activity with a toast, and cancel brings the
 * editor back.
 */
package com.lanviza.sdk.share;

import android.app.Activity;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanviza.lib.tools.ImageUtil;
import com.lanviza.lib.tools.MyLog;
import com.lanviza.sdk.module.ModuleInterface;
import com.lanviza.sdk.util.ResourceUtils;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;

/**
 * 
[功能说明] 编辑分享编辑页面
 */
public class ShareEditpageActivity extends Activity implements TextWatcher,
		View.OnClickListener, ShareListener {
	/**
	 * These values are what the `type` extra must carry. They differ from `SharePopupWindow`'s
	 * constants, where Sina is 2 and Tencent is 3.
	 */
	public static final int SINAWB = 0;
	public static final int TENCENT = 1;
	public static final int RENREN = 2;

	private ShareBean shareBean;
	private EditText shareContentEdt = null;
	private ImageView shareShowImg = null;
	private TextView showTextCount = null;// 显示分享内容字数的控件
	private View progressView = null;
	private View contentView = null;

	private Button titleShareBtn = null;
	private Button backBtn = null;
	private TextView pageNameTxt = null;
	private int shareType = SINAWB;// 分享类型

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// `initData` must run before `initViews`, which reads both `shareBean` and `shareType`.
		initData();
		initViews();
	}

	/**
	 * 
	 *[初始化静态资源数据]
	 */
	private void initData() {
		Bundle bundle = getIntent().getExtras();
		// `Bundle.getInt` returns 0 for a missing key, so an absent type falls back to `SINAWB`.
		shareType = bundle.getInt("type");// 获取要分享微博类型
		shareBean = (ShareBean) bundle.getSerializable("bean");// 获取分享的实体信息
	}

	// 初始化页面元素
	private void initViews() {
		setContentView(ResourceUtils.getResourceId(this, "layout",
				"share_editpage_layout"));// 加载对应的页面

		progressView = findViewById(ResourceUtils.getResourceId(this, "id",
				"share_progressbar_layout"));
		contentView = findViewById(ResourceUtils.getResourceId(this, "id",
				"share_content_layout"));

		// 摘取出页面的元素
		shareContentEdt = (EditText) findViewById(ResourceUtils.getResourceId(
				this, "id", "share_editpage"));// 获取编辑内容的控件
		shareContentEdt.addTextChangedListener(this);// 为编辑框添加监听器
		shareShowImg = (ImageView) findViewById(ResourceUtils.getResourceId(
				this, "id", "share_showimage"));

		// Only `NETIMAGE` goes through `ImageUtil`. Every other image type is treated as a local
		// file path and decoded directly.
		if (shareBean.getImageType() == ShareBean.NETIMAGE) {
			MyLog.writeSystemLog("shareBean.getImagePath===>>>>"
					+ shareBean.getImagePath());
			ImageUtil.Display(shareShowImg, shareBean.getImagePath(), 0);//显示网络图片
		} else {//显示本地图片
			FileInputStream fis = null;
			try {
				// If the file is missing, the exception is printed and the image view keeps
				// whatever the layout gave it. The `finally` block closes the stream in both
				// cases.
				fis = new FileInputStream(shareBean.getImagePath());
				shareShowImg.setImageBitmap(BitmapFactory.decodeStream(fis));
			} catch (FileNotFoundException e) {
				e.printStackTrace();
			} finally {
				if (fis != null) {
					try {
						fis.close();
					} catch (IOException e) {
						e.printStackTrace();
					}
				}
			}
		}
		showTextCount = (TextView) findViewById(ResourceUtils.getResourceId(
				this, "id", "share_showtextsize"));// 获取显示字数的控件

		titleShareBtn = (Button) findViewById(ResourceUtils.getResourceId(this,
				"id", "title_share_btn"));// 获取确认分享按钮
		titleShareBtn.setText("分享");// 设置按钮文字
		titleShareBtn.setTextColor(Color.WHITE);
		titleShareBtn.setBackgroundColor(Color.parseColor("#00ffffff"));// 设置按钮的背景颜色
		titleShareBtn.setVisibility(View.VISIBLE);
		titleShareBtn.setOnClickListener(this);// 为确认分享按钮添加监听器

		backBtn = (Button) findViewById(ResourceUtils.getResourceId(this, "id",
				"title_back_btn"));// 获取后退按钮
		backBtn.setOnClickListener(this);// 为按钮添加监听

		pageNameTxt = (TextView) findViewById(ResourceUtils.getResourceId(this,
				"id", "title_name_txt"));// 获取页面标题
		// An unknown type leaves the title text from the layout unchanged.
		if (shareType == SINAWB) {
			pageNameTxt.setText("新浪微博");
		} else if (shareType == TENCENT) {
			pageNameTxt.setText("腾讯微博");
		} else if (shareType == RENREN) {
			pageNameTxt.setText("人人网");
		}
		// 初始化显示分享默认的内容
		if (shareBean.getFrom() == ShareBean.FROMMENU
				|| shareBean.getFrom() == ShareBean.FROMfUNCATION) {
			// Menu and function shares start with the content alone. Every other source gets the
			// URL glued on with no separator, so content "Look" and URL "U" give "LookU".
			shareContentEdt.setText("" + shareBean.getContent());
		} else {
			shareContentEdt.setText(shareBean.getContent() + shareBean.getUrl());
		}
		// Starts on the editable content with the spinner hidden.
		this.myshowPage();
	}

	@Override
	public void onClick(View v) {
		int id = v.getId();
		// View ids are resolved by name at runtime on each click, which is why this is an if-chain
		// rather than a switch on constants.
		if (id == ResourceUtils.getResourceId(this, "id", "title_share_btn")) {
			// Trimming means text made only of spaces counts as empty and gets the toast instead
			// of a share.
			if (shareContentEdt.getText().toString().trim().length() != 0) {
				share(shareContentEdt.getText().toString().trim());
				// The spinner stays up until a `ShareListener` callback arrives: success and error
				// finish the activity, and cancel restores the page.
				showProgress();
			} else {
				ModuleInterface.getInstance().showToast(this, "分享的内容不能为空", 1);
			}
		} else if (id == ResourceUtils.getResourceId(this, "id",
				"title_back_btn")) {
			finish();
		}
	}

	/**
	 * 
	 *[显示转轮]
	 */
	private void showProgress() {
		progressView.setVisibility(View.VISIBLE);
		contentView.setVisibility(View.GONE);
	}

	/**
	 * 
	 *[显示页面]
	 */
	private void myshowPage() {
		progressView.setVisibility(View.GONE);
		contentView.setVisibility(View.VISIBLE);
	}

	/**
	 * 
	 *[分享]
	 * 
	 *@param content
	 *            分享的内容
	 */
	private void share(String content) {
		// The edited, trimmed text replaces the bean's content, so the platform receives what the
		// user typed rather than the prefilled text. A type outside the three constants sends
		// nothing.
		shareBean.setContent(content);
		if (shareType == SINAWB) { // 分享到新浪微博
			ShareManage.getinstent().sinaShare(this, shareBean, this);
		} else if (shareType == TENCENT) {// 分享到腾讯微博
			ShareManage.getinstent().tencentShare(this, shareBean, this);
		} else if (shareType == RENREN) {// 分享到人人网
			ShareManage.getinstent().renrenShare(this, shareBean, this);
		}
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {

	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		// The counter shows 500 minus the current length and is not clamped, so 520 characters
		// display -20.
		int len = s.length();
		// 显示剩余可输入的字数（上限500）
		showTextCount.setText("" + (500 - len));
	}

	@Override
	public void afterTextChanged(Editable s) {
	}

	@Override
	public void showError(Throwable throwable) {
		// The toast is shown with this activity as context right after `finish` is requested.
		finish();
		ModuleInterface.getInstance().showToast(this, "分享失败", 1);
	}

	@Override
	public void showSucceed() {
		finish();
		ModuleInterface.getInstance().showToast(this, "分享成功", 1);
	}

	@Override
	public void showCancle() {
		// Cancel keeps the activity open and brings the editor back so the user can try again.
		this.myshowPage();
	}

}
