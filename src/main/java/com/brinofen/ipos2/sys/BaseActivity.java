/*
 * An abstract base activity. On creation it registers itself in a static activity list, reads the
 * isComeFromBrowser intent extra, loads the app's R inner classes by reflection, and then calls
 * findViews, addAction and initData in that order. Dialogs, toasts, closing and deferred calls are
 * all queued as messages to one Handler, so they run on the thread that built the activity,
 * however they were requested. Request results come back through onDone, which handles network,
 * parse and timeout failures itself. The shared IPOSApplication.STORE_BEAN is saved to and
 * restored from the instance state bundle.
 */
package com.brinofen.ipos2.sys;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.view.Gravity;
import android.view.Window;
import android.widget.EditText;
import android.widget.Toast;

import com.brinofen.ipos2.IPOSApplication;
import com.brinofen.ipos2.IPOSApplication.Store;
import com.brinofen.ipos2.beans.OrderBean;
import com.brinofen.ipos2.dialog.BaseProgressDialog;
import com.brinofen.ipos2.dialog.ConfirmDialog;
import com.brinofen.ipos2.dialog.MessageDialog;
import com.brinofen.ipos2.util.ResultBean;
import com.brinofen.ipos2.util.ResultManager;

import java.util.LinkedList;

public abstract class BaseActivity extends Activity implements ProcessListener {

	// Intent回传结果
	public static final String RESULT_OK = "1";
	public static final String RESULT_FAILD = "0";
	
	protected OrderBean orderBean ;
	
	/**
	 * Shared by every BaseActivity: each one is added in onCreate and removed in onDestroy.
	 */
	public static LinkedList<Activity> activityList;
	
	public static final String CREDIT_CARD = "1";
	public static final String DEBIT_CARD = "0";
	public static final String ACCOUNT = "999";
	public static final String GATEWAY = "888";
	
	public static LinkedList<Activity> getActivityList() {
		if (activityList == null) {
			activityList = new LinkedList<Activity>();
		}
		return activityList;
	}

	/**
	 * No duplicate check is made. Since onCreate already adds every BaseActivity, calling this for
	 * one puts it in twice, and onDestroy's remove drops only the first entry.
	 */
	public static void addActivity(Activity a) {
		if (activityList == null) {
			activityList = new LinkedList<Activity>();
		}
		activityList.add(a);
	}
	
	protected boolean isComeFromBrowser = false;

	BaseProgressDialog progressDialog = null;
	/**
	 * Each constant below takes the next counter value in declaration order, so CALL_FUNCTION is
	 * 10000, RESULT_TIME_OUT 10016 and CALL_ID_TIME_OUT 10030. Inserting a constant shifts every
	 * value after it. Because FIRST_VALUE is not final, these are not compile-time constants and
	 * cannot be used as switch case labels, which is why the handler uses an if chain.
	 */
	public static int FIRST_VALUE = 10000;
	public static final int CALL_FUNCTION = FIRST_VALUE++;
	public static final int SHOW_PROGRESS_DIALOG = FIRST_VALUE++;
	public static final int CANCEL_PROGRESS_DIALOG = FIRST_VALUE++;
	public static final int SHOW_ERROR_DIALOG = FIRST_VALUE++;
	public static final int SHOW_MESSAGE_DIALOG = FIRST_VALUE++;
	public static final int SHOW_TOAST_TEXT = FIRST_VALUE++;
	public static final int SHOW_CONFIRM_DIALOG = FIRST_VALUE++;
	public static final int CLOSE_ACTIVITY = FIRST_VALUE++;
	public static final int CALL_FUNCTION_CANCEL = FIRST_VALUE++;

	public static final int ACTIVITYFORRESULT_RESULT_SUCCESS = FIRST_VALUE++;
	public static final int CHOOSECITYSUCCESS = FIRST_VALUE++;

	public static final int RESULT_KYPAY_SUCCESS = FIRST_VALUE++;
	public static final int RESULT_KYPAY_FAILD = FIRST_VALUE++;

	public static final int REQ_ADD_BY_VOICE = FIRST_VALUE++;
	public static final int RESULT_ADD_BYWAPBANK_SUCCESS = FIRST_VALUE++;
	public static final int UPDATE_BANK_LIST = FIRST_VALUE++;

	// call id页面发消息需要
	public static final int RESULT_TIME_OUT = FIRST_VALUE++;// 等待跳转时间超时
	public static final int RESULT_GIVEUP_VOICE = FIRST_VALUE++;// 点击放弃使用语音，未签约用户取消短信验证
	public static final int RESULT_GIVEUP_VOICE_SIGNED = FIRST_VALUE++;// 点击放弃使用语音，已签约用户取消验证（返回失败至控件调用页）
	public static final int RESULT_SUCCESS_VOICE = FIRST_VALUE++;// 语音验证成功
	public static final int RESULT_GW_KJ_FAILD = FIRST_VALUE++;// 语音触发交易失败
	public static final int RESULT_GW_KJ_SUCCESS = FIRST_VALUE++;// 语音触发交易成功
	public static final int RESET_SUCCESS = FIRST_VALUE++;// 重置短信
	public static final int MSG_SEND_SUCCESS = FIRST_VALUE++;// 第一次发送短信
	public static final int CALLID_PAY_SUCCESS = FIRST_VALUE++;// callid支付成功
	public static final int CALLID_PAY_FAILD = FIRST_VALUE++;// callid支付失败

	public static final int UPDATE_COUNT = FIRST_VALUE++;
	public static final int COUNT_OVER = FIRST_VALUE++;
	public static final int SHOW_ORDER_INFO_DIALOG = FIRST_VALUE++;
	public static final int RESET_REQUEST = FIRST_VALUE++;
	public static final int CALL_ID_TIME_OUT = FIRST_VALUE++;
	public static final int CALL_ID_ON_DONE = FIRST_VALUE++;

	// R文件 反射 类
	public static Class mLayoutClass = null;
	public static Class mIdClass = null;
	public static Class mColorClass = null;
	public static Class mDimensClass = null;
	public static Class mStringClass = null;
	public static Class mDrawableClass = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getActivityList().add(this);
		isComeFromBrowser = getIntent().getBooleanExtra("isComeFromBrowser",
				false);
		try {
			// If a lookup throws, the remaining fields keep their previous values, which are null
			// on the first run.
			mLayoutClass = Class.forName(getPackageName() + ".R$layout");
			mIdClass = Class.forName(getPackageName() + ".R$id");
			mColorClass = Class.forName(getPackageName() + ".R$color");
			mDimensClass = Class.forName(getPackageName() + ".R$dimen");
			mDrawableClass = Class.forName(getPackageName() + ".R$drawable");
			mStringClass = Class.forName(getPackageName() + ".R$string");
		} catch (ClassNotFoundException e) {
			e.printStackTrace();
		}
		// Subclasses can count on their views existing in addAction and on listeners being set
		// before initData runs.
		findViews();
		addAction();
		initData();
	}

	/**
	 * 初始化试图并赋值
	 */
	protected abstract void findViews();

	/**
	 * 为视图添加事件
	 */
	protected abstract void addAction();

	/**
	 * 初始化数据
	 */
	protected abstract void initData();

	@Override
	protected void onResume() {
		super.onResume();
	}

	@Override
	protected void onPause() {
		super.onPause();
	}

	/**
	 * Never returns null: a null EditText or null text gives "".
	 */
	public String getTextFromEditText(EditText editText) {
		String result = "";
		if (editText == null) {
			result = "";
		} else {
			Editable editable = editText.getText();
			if (editable == null) {
				result = "";
			} else {
				result = editable.toString();
			}
		}
		return result;
	}

	/**
	 * A null field or null text leaves the EditText unchanged.
	 */
	protected void setTextToEditText(EditText editText, String strings) {
		if (editText == null || strings == null) {

		} else {
			editText.setText(strings);
		}
	}

	/**
	 * 增加请求结果函数
	 * 
	 * @param requestBean
	 */
	public void addProcess(RequestBean requestBean) {
		// This activity serves as both the context and the result listener, so the result reaches
		// onDone below.
		ProcessManager.getInstance().addProcess(this, requestBean, this);
	}

	/**
	 * 显示提示（Toast 内容生命周期较短）
	 * 
	 * @param text
	 */
	public void showToastText(String text) {
		sendMessageToHanler(SHOW_TOAST_TEXT, text);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		getActivityList().remove(this);
	}

	/**
	 * Does nothing here. Subclasses override it to receive work queued by
	 * runCallFunctionInHandler.
	 */
	public void call(int requestCode, Object[] objs) {

	}

	/**
	 * The request code travels in arg1 and the array in obj, and a null array reaches call as
	 * null.
	 */
	public void runCallFunctionInHandler(int requestCode, Object[] objs) {
		sendMessageToHanler(CALL_FUNCTION, objs, requestCode);
	}

	/**
	 * The no-argument Handler binds to the looper of the thread creating the activity, which is
	 * the main thread. This lets the send methods below be called from worker threads while the UI
	 * work still runs on the main thread.
	 */
	protected Handler handler = new Handler() {
		public void handleMessage(Message msg) {
			if (msg.what == SHOW_PROGRESS_DIALOG) {
				String msgText = "请稍后...";
				if (msg.obj != null) {
					msgText = (String) msg.obj;
				}
				// Any visible progress dialog is replaced, so only the newest one is tracked.
				// setCancelable(false) keeps back from closing it.
				if (progressDialog != null && progressDialog.isShowing())
					progressDialog.dismiss();
				progressDialog = new BaseProgressDialog(BaseActivity.this,
						msgText);
				progressDialog.setCancelable(false);
				progressDialog.show();
			} else if (msg.what == CANCEL_PROGRESS_DIALOG) {
				if (progressDialog != null) {
					progressDialog.dismiss();
				}
			} else if (msg.what == SHOW_ERROR_DIALOG) {
				// The error, message and confirm dialogs each close the progress dialog first, so
				// it does not stay on top of them.
				if (progressDialog != null && progressDialog.isShowing())
					progressDialog.dismiss();
				String error = (String) msg.obj;
				// MessageDialog swallows keys by default, so the user can close this only with its
				// button.
				new MessageDialog(BaseActivity.this,"提示", error).show();
			} else if (msg.what == SHOW_TOAST_TEXT) {
				String text = (String) msg.obj;
				Toast toast = Toast.makeText(BaseActivity.this, text,
						Toast.LENGTH_SHORT);
				toast.setGravity(Gravity.CENTER, 0, 0);
				toast.show();
			} else if (msg.what == SHOW_MESSAGE_DIALOG) {
				if (progressDialog != null && progressDialog.isShowing())
					progressDialog.dismiss();
				String message = (String) msg.obj;
				new MessageDialog(BaseActivity.this, "信息", message).show();
			} else if (msg.what == SHOW_CONFIRM_DIALOG) {
				if (progressDialog != null && progressDialog.isShowing())
					progressDialog.dismiss();
				String message = (String) msg.obj;
				new ConfirmDialog(BaseActivity.this, "确认", message, null, null)
						.show();
			} else if (msg.what == CALL_FUNCTION) {
				if (msg.obj == null) {
					call(msg.arg1, null);
				} else {
					call(msg.arg1, (Object[]) msg.obj);
				}
			} else if (msg.what == CLOSE_ACTIVITY) {
				BaseActivity.this.finish();
			} else if (msg.what == CALL_ID_TIME_OUT) {
				// Sets the activity result to RESULT_TIME_OUT and records a ResultBean with code
				// "2001" in ResultManager before finishing.
				BaseActivity.this.setResult(RESULT_TIME_OUT);
				ResultManager.getInstance().setResult(new ResultBean("2001"));
				BaseActivity.this.finish();
			}
		};
	};

	public void sendMessageToHanler(int what, int arg1) {
		// obtainMessage targets this handler, and sendToTarget queues the message, so it is
		// handled later and not during this call.
		Message msg = handler.obtainMessage();
		msg.what = what;
		msg.arg1 = arg1;
		msg.sendToTarget();
	}

	public void sendMessageToHanler(int what) {
		Message msg = handler.obtainMessage();
		msg.what = what;
		msg.sendToTarget();
	}

	/**
	 * obj carries any payload, and the handler casts it to String or Object[] depending on what.
	 */
	public void sendMessageToHanler(int what, Object errorCode) {
		Message msg = handler.obtainMessage();
		msg.what = what;
		msg.obj = errorCode;
		msg.sendToTarget();
	}

	public void sendMessageToHanler(int what, Object errorCode, int arg1) {
		Message msg = handler.obtainMessage();
		msg.what = what;
		msg.obj = errorCode;
		msg.arg1 = arg1;
		msg.sendToTarget();
	}

	public void showMessageDialog(String message_) {
		sendMessageToHanler(SHOW_MESSAGE_DIALOG, message_);
	}

	public void showErrorDialog(String error_) {
		sendMessageToHanler(SHOW_ERROR_DIALOG, error_);
	}

	public void showProgressDialog(String msg_) {
		sendMessageToHanler(SHOW_PROGRESS_DIALOG, msg_);
	}

	public void cancelProgressDialog() {
		sendMessageToHanler(CANCEL_PROGRESS_DIALOG);
	}

	public void close() {
		sendMessageToHanler(CLOSE_ACTIVITY);
	}

	@Override
	public boolean onDone(ResponseBean responseBean) {
		boolean result = true;
		if (responseBean.isNetError()) {
			showMessageDialog("您的网络连接可能存在问题,请检查网络设置");
		} else if (responseBean.isParserError()) {
			showMessageDialog("解析异常");
		} else if (responseBean.isTimeOut()) {
			sendMessageToHanler(CALL_ID_TIME_OUT);
		} else {
			result = false;
		}
		return result;
	}

	
	/**
	 * 系统app被回收，保存参数用以恢复 
	 */
	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// Nothing is saved when STORE_BEAN is null.
		if(IPOSApplication.STORE_BEAN != null)
			outState.putSerializable("store", IPOSApplication.STORE_BEAN);
	}

	@Override
	protected void onRestoreInstanceState(Bundle savedInstanceState) {
		super.onRestoreInstanceState(savedInstanceState);
		// The restored value is applied only if STORE_BEAN is still null, so a live in-memory
		// value is never overwritten.
		if(savedInstanceState != null && IPOSApplication.STORE_BEAN==null){
			IPOSApplication.STORE_BEAN = (Store) savedInstanceState.getSerializable("store");
		}
	}
	
	

}
