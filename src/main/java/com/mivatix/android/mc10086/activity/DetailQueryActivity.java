/*
 * Collects the password and SMS verification code needed before bill detail can be queried.
 * requestVerifyCode disables the get-code button, starts a one-second Timer running
 * CountdownTimerTask, and sends request code 61 with business code "63". resetCountdown re-enables
 * the button, restores countdown to 60 and cancels the timer. submit checks the password and code
 * with SystemUtils and sends request code 64 aimed at DetailTypeTabActivity. The static activity
 * field lets DetailTypeListActivity finish this screen, and onDestroy stops the timer and clears
 * queued countdown messages.
 */
package com.mivatix.android.mc10086.activity;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.android.common.sdk.tools.SystemUtils;
import com.mivatix.android.mc10086.R;
import com.mivatix.android.mc10086.business.BusinessManager;
import com.mivatix.android.mc10086.tools.MC10086Application;
import com.mivatix.android.userdef.detailtype.DetailTypeEnterInfoBean;
import com.mivatix.android.userdef.verificationcode.VerificationcodeEnterInfoBean;
import com.lanviza.lib.tools.AppInfo;

import java.util.Timer;
import java.util.TimerTask;

/**
 * 账单明细查询界面
 */
public class DetailQueryActivity extends CommonActivity {

	/**
	 * Set in onCreate. DetailTypeListActivity finishes this instance through it and then sets it
	 * to null.
	 */
	public static Activity activity = null;
	Timer timer;
	TimerTask timerTask;

	private TextView phoneText = null;// 手机号码
	EditText passwordEdit = null;// 用户密码
	EditText codeEdit = null;// 验证码
	Button getCodeButton = null;// 获取验证码
	private Button submitButton = null;// 下一步

	/**
	 * Guards the countdown: requestVerifyCode starts a timer only while this is false, and
	 * resetCountdown acts only while it is true.
	 */
	boolean isCounting = false;
	private final int initialCountdown = 0;
	int countdown = 60;//获取验证码的倒计时
	/**
	 * Both handlers are created during field initialization, so they bind to the looper of the
	 * thread that constructs the activity.
	 */
	Handler countdownHandler = new CountdownHandler(this);
	Handler resultHandler = new ResultHandler(this);

	/**
	 * 结束倒计时，恢复获取验证码按钮
	 */
	static void resetCountdown(DetailQueryActivity activity) {
		if (activity.isCounting) {
			activity.isCounting = false;
			activity.getCodeButton.setEnabled(true);
			activity.getCodeButton.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.common_rating));
			activity.countdown = 60;
			activity.getCodeButton.setText("\u91cd\u65b0\u83b7\u53d6");
			// The timer and task are cancelled and cleared only when both are present.
			if (activity.timer != null && activity.timerTask != null) {
				activity.timer.cancel();
				activity.timer.purge();
				activity.timerTask.cancel();
				activity.timerTask = null;
				activity.timer = null;
			}
		}
	}

	/**
	 * 请求短信验证码并开始倒计时
	 */
	static void requestVerifyCode(DetailQueryActivity activity) {
		VerificationcodeEnterInfoBean verifyCodeEnterInfo = new VerificationcodeEnterInfoBean();
		verifyCodeEnterInfo.setPhoneNum(activity.user_phoneNum);
		verifyCodeEnterInfo.setCodeValue(61);
		verifyCodeEnterInfo.setBiz_code("63");
		// While a countdown is running, no second timer starts, but the code request below is
		// still sent.
		if (!activity.isCounting) {
			activity.isCounting = true;
			activity.getCodeButton.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.common_rating_selected));
			activity.getCodeButton.setEnabled(false);
			activity.getCodeButton.setTextColor(activity.getResources().getColor(R.color.white));
			activity.timer = new Timer();
			activity.timerTask = new CountdownTimerTask(activity);
			// The first tick runs at once (delay 0), then every 1000 ms on the Timer's own
			// background thread.
			activity.timer.schedule(activity.timerTask, 0L, 1000L);
		}
		BusinessManager.getInstance();
		// The static flag is cleared before this request, so it applies to this call and to any
		// later call that does not set it again.
		BusinessManager.showProgress = false;
		BusinessManager.getInstance()
				.executeInterface(activity.context, activity.context.getClass(), verifyCodeEnterInfo, null,
						new VerifyCodeCallback(activity));
	}

	/**
	 * 校验密码和验证码后查询账单类型
	 */
	static void submit(DetailQueryActivity activity) {
		// When the check fails, no request is sent from here.
		if (SystemUtils.verifiedPassWordAndSmsCode(activity, activity.passwordEdit.getText().toString(),
				activity.codeEdit.getText().toString())) {
			DetailTypeEnterInfoBean detailTypeEnterInfo = new DetailTypeEnterInfoBean();
			detailTypeEnterInfo.setCodeValue(64);
			detailTypeEnterInfo.setPhoneNum(activity.user_phoneNum);
			detailTypeEnterInfo.setPassWord(activity.passwordEdit.getText().toString());
			detailTypeEnterInfo.setSms_type("0");
			detailTypeEnterInfo.setVerificationCode(activity.codeEdit.getText().toString());
			detailTypeEnterInfo.setBizCode("63");
			detailTypeEnterInfo.setClientVersion(AppInfo.getClientVersion(activity.context));
			detailTypeEnterInfo.setSysType(AppInfo.getSysType(activity.context));
			// Request 64 goes out with no callback, and DetailTypeTabActivity is passed as the
			// target class.
			activity.requestGridItem(64, detailTypeEnterInfo, null, DetailTypeTabActivity.class, null);
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentViewItem(R.layout.detail_query_activity_main);

		MC10086Application.getInstance().addActivity(this);


		activity = this;

		setPageName(getResources().getString(R.string.bill_detail_query));

		phoneText = (TextView) findViewById(R.id.detail_query_phoneNumber);
		passwordEdit = (EditText) findViewById(R.id.detail_query_userPassword);
		codeEdit = (EditText) findViewById(R.id.detail_query_verifyCode);

		getCodeButton = (Button) findViewById(R.id.detail_query_getCodeButton);
		getCodeButton.setOnClickListener(new GetCodeClickListener(this));
		submitButton = (Button) findViewById(R.id.detail_query_startVerify);
		submitButton.setOnClickListener(new SubmitClickListener(this));

		phoneText.setText(user_phoneNum);// 手机号码
	}

	@Override
	protected void onDestroy() {
		// Cancelling the task and timer stops further ticks, and removing handler messages drops
		// any tick already queued, so nothing updates the button after destruction.
		if (timerTask != null) {
			timerTask.cancel();
			timerTask = null;
		}
		if (timer != null) {
			timer.cancel();
			timer.purge();
			timer = null;
		}
		isCounting = false;
		countdownHandler.removeCallbacksAndMessages(null);
		super.onDestroy();
	}
}
