/*
 * Base activity that gives each page a common frame: onCreate inflates common_activity as the
 * root, binds the title bar buttons, and exposes a LinearLayout to which subclasses add their own
 * layout through setContentViewItem. The four page-state methods record a state code and show the
 * content only in the normal state. Title-bar helpers switch between a single right button and a
 * right-side group of two buttons, and they store leftCode, rightCode and the share text.
 * shouwShareDialog keeps the SsoHandler it creates so that onActivityResult can pass the Weibo
 * authorization result back to it. Every view helper depends on onCreate having run, because the
 * view fields are null before it.
 */
package com.mivatix.android.mc10086.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.common.sdk.Interface.SDKDialogClickListener;
import com.android.common.sdk.Module.ModuleInterface;
import com.android.common.sdk.tools.MyWeiboAuthListener;
import com.android.common.sdk.tools.SsoHandler;
import com.mivatix.android.mc10086.R;
import com.mivatix.android.mc10086.tools.AppConstants;
import com.mivatix.android.mc10086.tools.ScreenShotSaver;
import com.mivatix.android.mc10086.view.RefreshableView.RefreshListener;
import com.mivatix.android.userdef.businesslist.BusinessListInfoBean;
import com.lanviza.lib.tools.DebugLog;
import com.lanviza.lib.tools.StorageUtil;
import com.weibo.sdk.android.Weibo;

import java.util.Timer;

/**
 * 功能描述：通用父类Activity
 */
public class CommonActivity extends BaseActivity {
	// 页面状态
	private final int STATE_PROGRESS = 1;
	private final int STATE_LOADERROR = 2;
	private final int STATE_NORMAL = 3;
	private final int STATE_NO_DATA =4;

	private RelativeLayout rootview; // 根布局
	private LinearLayout contentView;// 内容布局
	private Activity mActivity;
	protected Button leftBtn; // 左面返回按钮
	protected Button rightBtn;// 右面按钮
	protected TextView btnRight_tip;// 右面按钮提示红点
	protected TextView rightBtnline;// 右面按钮线条
	private TextView common_title;// 标题
	/**
	 * Holds one of the four STATE_ codes, written by showProgressBar, showPage, showLoadError and
	 * showNoData; only STATE_NORMAL goes with a visible content layout.
	 */
	private int pageState;
	
	private RefreshListener refreshListener;	// 刷新监听
	
	protected boolean isLogin;
	protected boolean isShowWifi = true;
	private final boolean hasScreenShot = false;		//是否做屏幕截图
	protected RelativeLayout btnRight_rel = null;// 右侧按钮布局
	protected TextView btnShare = null; // 右侧第一个按钮
	protected TextView btnsecondRight = null; // 右侧第二个按钮
	/**
	 * Both stay -1 until a showShareBtnOrMore overload stores the caller's codes; the
	 * three-argument overload sets only rightCode and leaves leftCode as it was.
	 */
	int leftCode = -1; // 第一个按钮标识
	int rightCode = -1; // 第二个按钮标识
	/**
	 * Text handed to the share dialog in share(); set by showtitleShareBtn or setShareBtnResume,
	 * and null if neither ran.
	 */
	private String shareMsg;

	/** 微博 **/
	private SsoHandler ssoHandler = null;

	/** 键盘延时弹出定时器 */
	private Timer keyboardTimer = null;

	protected String  shareCode="";
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		context = this;
		rootview = (RelativeLayout) getLayoutInflater().inflate(
				R.layout.common_activity, null);
		setContentView(rootview);

		leftBtn = (Button) findViewById(R.id.leftbtn);
		rightBtn = (Button) findViewById(R.id.rightbtn);
		btnRight_tip=(TextView)findViewById(R.id.right_tip);
		rightBtnline=(TextView) findViewById(R.id.rightbtn_line);
		rightBtn.setOnClickListener(onclick);
		common_title = (TextView) findViewById(R.id.title);
		contentView = (LinearLayout) findViewById(R.id.contentView);

		leftBtn.setOnClickListener(onclick);

		btnShare = (TextView) findViewById(R.id.btnShare);
		btnShare.setOnClickListener(onclick);

		btnsecondRight = (TextView) findViewById(R.id.btnsecondRight);
		btnsecondRight.setOnClickListener(onclick);

		btnRight_rel = (RelativeLayout) findViewById(R.id.btnRight_rel);
	}
	

	// 标题两个按钮事件监听
	View.OnClickListener onclick = new CommonClickListener(this);

	SDKDialogClickListener listener = new CommonDialogListener(this);

	/**
	 * 获取内容布局(供子类调用)
	 * 
	 * @return
	 */

	public LinearLayout getContentView() {
		return contentView;
	}

	/**
	 * 获取根布局(供子类调用)
	 * 
	 * @return
	 */

	public RelativeLayout getRootView() {
		return rootview;
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// The handler exists only after shouwShareDialog has run, so results that arrive before
		// any share go only to the superclass.
		super.onActivityResult(requestCode, resultCode, data);
		// 微博授权回调
		if (ssoHandler != null) {
			ssoHandler.authorizeCallBack(requestCode, resultCode, data);
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Re-read on every resume, defaulting to false, so a login finished on another page is
		// seen when this page returns to the front.
		isLogin = preferences.getBoolean("is_login", false);
		
	}

	/**
	 * 显示进度条
	 */
	protected void showProgressBar() {
		pageState = STATE_PROGRESS;
		// The progress, load-error and no-data states all hide the content the same way; they
		// differ only in the code stored in pageState.
		contentView.setVisibility(View.GONE);
	}

	/**
	 * 显示页面正常数据
	 */
	protected void showPage() {
		pageState = STATE_NORMAL;
		contentView.setVisibility(View.VISIBLE);
	}

	/**
	 * 显示异常页面
	 */
	protected void showLoadError() {
		pageState = STATE_LOADERROR;
		contentView.setVisibility(View.GONE);
	}
	/**
	 * 显示无数据页面
	 */
	protected void showNoData() {
		pageState = STATE_NO_DATA;
		contentView.setVisibility(View.GONE);
	}

	/**
	 * 添加内容布局
	 * 
	 * @param id
	 */
	protected void setContentViewItem(int id) {
		LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// Inflating with a null parent drops the layout_ attributes of the inflated root, so
		// addView gives it the LinearLayout's default parameters; this overload also calls
		// showPage, while the View overload below leaves visibility unchanged.
		View view = inflater.inflate(id, null);
		contentView.addView(view);
		showPage();
	}

	protected void setContentViewItem(View view) {
		contentView.addView(view);
	}
	/**
	 * 修改标题
	 * 
	 * @param name
	 */
	protected void setPageName(String name) {
		common_title.setText(name);
	}

	/**
	 * 显示系统键盘
	 */
	protected void openKeyboard(Activity activity) {

		// All calls share one Timer thread. The task runs on that background thread after 1000
		// ms, not on the UI thread.
		if (keyboardTimer == null) {
			keyboardTimer = new Timer();
		}
		keyboardTimer.schedule(new KeyboardOpenTask(this,activity), 1000);

	}

	@Override
	protected void onDestroy() {
		if (keyboardTimer != null) {
			// Cancelling discards tasks still waiting, so a keyboard request made just before the
			// page closes does not run afterwards; setting the field to null lets a later call
			// build a fresh timer.
			keyboardTimer.cancel();
			keyboardTimer = null;
		}
		super.onDestroy();
	}


	/**
	 * 隐藏系统键盘
	 * 
	 * @param editText
	 */
	protected void closeKeyboard(EditText editText) {
		InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
		imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
	}
	/**
	 * 显示标题栏分享按钮
	 */
	protected void showtitleShareBtn(String shareMsg) {
		rightBtn.setVisibility(View.VISIBLE);
		rightBtnline.setVisibility(View.VISIBLE);
		this.shareMsg = shareMsg;
	}
	
	protected void showtitleShareBtnSetBtnbg(int id,OnClickListener listener) {
		// Replaces both the background and the click listener, so the shared onclick handler no
		// longer handles rightBtn.
		rightBtn.setBackgroundDrawable(getResources().getDrawable(id));
		rightBtn.setOnClickListener(listener);
		rightBtn.setVisibility(View.VISIBLE);
		rightBtnline.setVisibility(View.VISIBLE);
	}
	/**
	 * 隐藏标题栏 分享按钮
	 * 
	 */
	protected void hideTitleShareBtn() {
		rightBtn.setVisibility(View.GONE);
		rightBtnline.setVisibility(View.GONE);
	}

	protected void setRefreshListener(RefreshListener listener){
		refreshListener=listener;
	}
	
	/** 分享功能布局效果*/
	protected void showShareBtnOrMore(int leftbgCode, int leftCode,int middlebgCode, int rightCode,OnClickListener listener) {
		// btnsecondRight takes leftbgCode and btnShare takes middlebgCode; the listener goes only
		// to btnsecondRight, so btnShare keeps whatever listener it had, and the single right
		// button is hidden because the group takes its place.
		this.leftCode = leftCode;
		this.rightCode = rightCode;
		btnsecondRight.setBackgroundDrawable(getResources().getDrawable(
				leftbgCode));
		btnShare.setBackgroundDrawable(getResources()
				.getDrawable(middlebgCode));
		if (listener != null) {
			btnsecondRight.setOnClickListener(listener);
		}
		rightBtn.setVisibility(View.GONE);
		rightBtnline.setVisibility(View.GONE);
		btnRight_rel.setVisibility(View.VISIBLE);
		btnShare.setVisibility(View.VISIBLE);
		btnsecondRight.setVisibility(View.VISIBLE);
	}
	
	/** 分享功能布局效果*/
	protected void showShareBtnOrMore(int leftbgCode, int leftCode,int middlebgCode, int rightCode,OnClickListener listener,boolean isLeftListener , boolean isRightListener) {
		this.leftCode = leftCode;
		this.rightCode = rightCode;
		btnsecondRight.setBackgroundDrawable(getResources().getDrawable(
				leftbgCode));
		btnShare.setBackgroundDrawable(getResources()
				.getDrawable(middlebgCode));
		if (listener != null) {
			// The flags choose which buttons receive the listener; with a null listener both
			// buttons keep their current listeners whatever the flags say.
			if(isLeftListener){
				btnsecondRight.setOnClickListener(listener);
			}
			if(isRightListener){
				btnShare.setOnClickListener(listener);
			}
		}
		rightBtn.setVisibility(View.GONE);
		rightBtnline.setVisibility(View.GONE);
		btnRight_rel.setVisibility(View.VISIBLE);
		btnShare.setVisibility(View.VISIBLE);
		btnsecondRight.setVisibility(View.VISIBLE);
	}
	
	/** 隐藏标题栏右侧的分享/更多按钮 */
	protected void hideShareBtnOrMore() {
		btnRight_rel.setVisibility(View.GONE);
		btnShare.setVisibility(View.GONE);
		btnsecondRight.setVisibility(View.GONE);
	}

	/** 退出应用：关闭本任务中的所有页面 */
	protected void CustomExit() {
		finishAffinity();
	}

	/** 分享功能布局效果*/
	protected void setRightBtnResume() {
		btnRight_rel.setVisibility(View.VISIBLE);
		if (btnsecondRight.getVisibility() == View.VISIBLE) {
			RelativeLayout.LayoutParams param = (RelativeLayout.LayoutParams) btnsecondRight
					.getLayoutParams();
			// The margin is absolute, so calling this again leaves it at -20 instead of moving the
			// button further.
			param.rightMargin = -20;
			btnsecondRight.setLayoutParams(param);
		}
	}
	
	/** 只有分享按钮*/
	protected void setShareBtnResume(Activity activity,String Msg) {
		mActivity=activity;
		btnShare.setVisibility(View.VISIBLE);
		btnRight_rel.setVisibility(View.VISIBLE);
		shareMsg=Msg;
	}

	protected void showShareBtnOrMore(int btnbgCode,int rightCode, OnClickListener listener ) {
		// Only rightCode is updated; leftCode keeps any value from an earlier call, and
		// btnsecondRight is left untouched.
		this.rightCode = rightCode;
		btnShare.setBackgroundDrawable(getResources().getDrawable(btnbgCode));
		if (listener != null) {
			btnShare.setOnClickListener(listener);
		}
		rightBtn.setVisibility(View.GONE);
		rightBtnline.setVisibility(View.GONE);
		btnRight_rel.setVisibility(View.VISIBLE);
		btnShare.setVisibility(View.VISIBLE);
	}
	
	/**
	 * 分享文字
	 */
	protected void shouwShareDialog(Activity activity, String msg) {
		Weibo weibo = Weibo.getInstance("YOUR_WEIBO_APP_KEY", "http://www.sina.com.cn");
		// A new handler is made on each call and replaces the previous one; onActivityResult
		// forwards authorization results to the current one.
		ssoHandler=new SsoHandler(activity, weibo,findViewById(R.id.mc10086_layout));
		ModuleInterface.getInstance().showShareDialog(activity, msg, ssoHandler,
				new MyWeiboAuthListener(activity, msg, AppConstants.weiboShareParam),shareCode);
	}
	/**
	 * 分享
	 */
	protected void share(Activity activity) {
		DebugLog.info("分享");
		
		// The screenshot is taken from the activity argument, but the dialog always opens on this
		// activity; without an SD card a toast is shown instead of the screenshot, and the dialog
		// still opens.
		if (StorageUtil.hasSdCard()) {
			ScreenShotSaver.save(activity);
		}else{
			ModuleInterface.getInstance().showToast(this, "您的手机没有安装SD卡", null, 1);
		}
		this.shouwShareDialog(this, shareMsg);
	}
	/**
	 * 功能描述：跳转到业务列表界面
	 */
	protected void responseWLANData(Context mContext, String guid_flag, String title) {
		
		// A missing city or province is sent as an empty string, and
		// CUR_PAGE "1" asks for the first page.
		SharedPreferences userInformation = getSharedPreferences("USER_INFORMATION", Context.MODE_PRIVATE);
		String  animationCity = userInformation.getString("city_of_user_phone", "");
		String  animationProvince = userInformation.getString("province_of_user_phone", "");
		Bundle bundle = new Bundle();
		bundle.putString("TITLE", title);
		BusinessListInfoBean requestBusinessListInfoBean = new BusinessListInfoBean();
		// Code 29 is set on the request bean and is also passed to requestGridItem, whose result
		// opens BusinessTransactionActivity with the title in the bundle.
		requestBusinessListInfoBean.setCodeValue(29);
		requestBusinessListInfoBean.setGuid_flag(guid_flag);
		requestBusinessListInfoBean.setLOC_CITY(animationCity);
		requestBusinessListInfoBean.setLOC_PROVINCE(animationProvince);
		requestBusinessListInfoBean.setCUR_PAGE("1");
		requestGridItem(29, requestBusinessListInfoBean, bundle, BusinessTransactionActivity.class, null);
	}
}
