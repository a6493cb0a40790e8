/*
 * A modal dialog that shows a body text and one confirm button, with its style, layout and view
 * ids looked up by name through Resource. The constructors only store values, and the views are
 * bound in onCreate through findViews. Because of that, the button label and click listener must
 * be passed in before the dialog is shown. A click dismisses the dialog first and then forwards
 * the event to the caller's listener. Key presses are swallowed unless setCanDismiss(true) has
 * been called.
 */
package com.brinofen.ipos2.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.brinofen.ipos2.util.Resource;

public class MessageDialog extends Dialog {

	public static final int RESULT_OK = 100;
	public static final int RESULT_CANCEL = 101;
	public static final int RESULT_BACK = 102;
	public static final int REQUEST_DIALOG_EXIT = 201;

	private String title;
	private String content;
	private TextView contentTextView;
	public static final String MSG_DIALOG_TITLE_KEY = "MSG_TITLE";
	public static final String MSG_DIALOG_CONTEXT_KEY = "MSG_CONTEXT";
	public static final String MSG_DIALOG_CAN_CANCEL_FLAG = "CanCancel";
	Button okButton;
	View.OnClickListener onOkBtnClickListener;
	private boolean canCancel = true;
	private String okString;
	private int iconResourceId = -1;

	/**
	 * Defaults to false, so a new dialog consumes every key, including back, until
	 * setCanDismiss(true) is called.
	 */
	private boolean canDismiss;

	public void setCanDismiss(boolean canDismiss) {
		this.canDismiss = canDismiss;
	}

	public MessageDialog(Context context, String title, String content) {
		super(context, Resource.getStyleByName(context, "dialog"));
		this.title = title;
		this.content = content;
		
	}

	/**
	 * A null okString keeps the button text from the layout, and a null listener makes the button
	 * only dismiss.
	 */
	public MessageDialog(Context context, String title, String content, View.OnClickListener onOkBtnClickListener, String okString) {
		super(context, Resource.getStyleByName(context, "dialog"));
		this.title = title;
		this.content = content;
		this.onOkBtnClickListener = onOkBtnClickListener;
		this.okString = okString;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// This must come before setContentView, because Android rejects window feature requests
		// once content has been added.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(Resource.getLayoutByName(getContext(), "dialog_message"));
		findViews();
	}

	/**
	 * dismiss runs before the caller's listener, so that listener can open another dialog or
	 * finish the activity without this one still on screen.
	 */
	private View.OnClickListener onClickListener = new android.view.View.OnClickListener() {
		@Override
		public void onClick(View v) {
			if (v == okButton) {
				dismiss();
				if (onOkBtnClickListener != null) {
					onOkBtnClickListener.onClick(v);
				}
			} 
		}
	};

	/**
	 * This relies on setContentView having run, since both views come from the inflated layout and
	 * okButton is used straight away.
	 */
	public void findViews() {
		okButton = (Button) findViewById(Resource.getIdByName(getContext(), "dialog_order_ok_button"));
		contentTextView = (TextView) findViewById(Resource.getIdByName(getContext(), "dialog_message_content"));
		okButton.setOnClickListener(onClickListener);
		if (okString != null) {
			okButton.setText(okString);
		}
		contentTextView.setText(content);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Returning true marks the key as handled, so Dialog's default back-key cancel never runs
		// while canDismiss is false.
		return canDismiss ? super.onKeyDown(keyCode, event) : true;
	}
}
