/*
 * Keeps one shared holder that shows a contact-result dialog for a scanned number, sized relative
 * to the screen. Each showDialog call cancels any dialog still held and builds a fresh Dialog with
 * a transparent background that back or an outside touch can cancel. It then shows the dialog and
 * fills its layout. The dialog and its text views live in fields, so a later showDialog or
 * cancelGeneralDialog replaces or closes the current one. The context must be an Activity, because
 * the screen size is read through an Activity cast.
 */
package com.lanviza.cmcc.core.zxing;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.view.Display;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.lanviza.cmcc.R;

public  class MyDialog {

	public static MyDialog mInstance = null;
	
	public Dialog generalDialog = null;
	
	TextView nameText;
	TextView codeText;
	TextView addressText;
	
	private MyDialog() {
	}

	/**
	 * Lazily creates the single instance with a check-lock-check pattern, so every caller gets the
	 * same object and shares its dialog fields.
	 */
	public static MyDialog onCreate() {
		if (mInstance == null) {
			synchronized (MyDialog.class) {
				if (mInstance == null) {
					mInstance = new MyDialog();
				}
			}
		}
		return mInstance;
	}

	private void initGeneralDialog(Context mContext) {
		generalDialog = null;
		generalDialog = new Dialog(mContext);
		generalDialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
		generalDialog.setCancelable(true);
		generalDialog.setCanceledOnTouchOutside(true);
	}

	/**
	 * 显示的方法
	 * */
	public void showDialog(Context mContext,String contact_name,String mobile_num,String contact_address) {
		if (mContext != null) {
			cancelGeneralDialog(); // 先执行销毁方法
			initGeneralDialog(mContext);
			onCreateGeneralDialog(mContext,contact_name, mobile_num,contact_address, null);
			
		}
	}

	/**
	 * Same as the other overload but attaches the given dismiss listener; passing null behaves
	 * like the first form.
	 */
	public void showDialog(Context mContext,String contact_name, String mobile_num,String contact_address,final DialogInterface.OnDismissListener dismissListener) {
		if (mContext != null) {
			cancelGeneralDialog(); // 先执行销毁方法
			initGeneralDialog(mContext);
			onCreateGeneralDialog(mContext,contact_name, mobile_num,contact_address, dismissListener);
			
		}
	}
	
	public void cancelGeneralDialog() {
		if (generalDialog != null && generalDialog.isShowing()) {
			generalDialog.cancel();
		}
		// Cleared even when the dialog is not showing, so the next show always starts from a new
		// Dialog.
		generalDialog = null;
	}

	/**
	 * @Title: onCreateGeneralDialog
	 * @Description: 创建对话框
	 * @param mContext
	 * @param contact_name
	 * @param mobile_num
	 * @param contact_address
	 * @param dismissListener
	 *            销毁时监听
	 * @return void
	 */
	private void onCreateGeneralDialog(Context mContext, String contact_name, String mobile_num,String contact_address,final DialogInterface.OnDismissListener dismissListener) {
		if (mContext != null) {
			if (dismissListener != null) {
				generalDialog.setOnDismissListener(dismissListener);
			}

			generalDialog.show();
			Window window = generalDialog.getWindow();
			WindowManager.LayoutParams layoutParams = window.getAttributes();
			Display d = ((Activity) mContext).getWindowManager()
					.getDefaultDisplay(); // 获取屏幕宽、高用
			// On a 1080x1920 display this gives a height of 1152 and a width of 918 pixels.
			layoutParams.height = (int) (d.getHeight() * 0.6); // 高度设置为屏幕的0.6
			layoutParams.width = (int) (d.getWidth() * 0.85); // 宽度设置为屏幕的0.85
			window.setAttributes(layoutParams);
			window.setContentView(R.layout.hlj_app_dialog_zxing_result);

			nameText = (TextView) window.findViewById(R.id.resultName);
			codeText = (TextView) window.findViewById(R.id.resulNumber);
			addressText = (TextView) window.findViewById(R.id.resultaddress);
			
			View hasContact=window.findViewById(R.id.hasContactinfoLl);
			
			View noContact =window.findViewById(R.id.nocontactinfoLl);
			
			codeText.setText(mobile_num);
			
			// The number is always shown; a null name selects the no-contact panel, while any
			// non-null name, even an empty one, shows the contact panel.
			if (contact_name!=null) {
				noContact.setVisibility(View.GONE);
				hasContact.setVisibility(View.VISIBLE);
				nameText.setText(contact_name);
				addressText.setText(contact_address);
			}else{
				noContact.setVisibility(View.VISIBLE);
				hasContact.setVisibility(View.GONE);
			}
		
			
		}
	}

	
	
}
