/*
 * Two-button confirmation dialog built from the "dialog_confirm" layout and the "dialog" style,
 * both looked up by name through Resource. The constructors only store the content, labels and
 * callbacks. onCreate inflates the layout, and findViews binds both buttons to one shared
 * listener, which dismisses the dialog and then forwards the click to the matching caller
 * callback. The button fields stay null until onCreate runs, so anything that touches them must
 * come after the dialog is shown.
 */
package com.brinofen.ipos2.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.brinofen.ipos2.util.Resource;

/**
 * 确认对话框
 * 
 */
public class ConfirmDialog extends Dialog {

	View.OnClickListener okButtonListener;
	View.OnClickListener cancelButtonListener;
	
	private String okButtonLabel;
	private String cancelButtonLabel;
	
	public static final int RESULT_OK = 100;
	public static final int RESULT_BACK = 102;
	public static final int RESULT_CANCEL = 101;
	public static final int REQUEST_DIALOG_EXIT = 201;

	public static final String MSG_DIALOG_TITLE_KEY = "MSG_TITLE";
	public static final String MSG_DIALOG_CONTEXT_KEY = "MSG_CONTEXT";
	
	public static final String MSG_DIALOG_CAN_CANCEL_FLAG = "CanCancel";

	private String title;
	private String content;

	Button okButton;
	Button cancelButton;
	private TextView contentTextView;
	private boolean canCancel = true;
	/**
	 * Tells the two buttons apart by identity. The dialog is dismissed before the callback runs,
	 * so it closes even when no callback was given.
	 */
	private View.OnClickListener onClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View view) {
			if (view == okButton) {
				dismiss();
				if (okButtonListener != null) {
					okButtonListener.onClick(view);
				}
			}
			if (view == cancelButton) {
				dismiss();
				if (cancelButtonListener != null) {
					cancelButtonListener.onClick(view);
				}
			}
		}
	};

	public ConfirmDialog(Context context, String title, String content,
			final View.OnClickListener okButtonListener,
			final View.OnClickListener cancelButtonListener) {
		super(context,Resource.getStyleByName(context, "dialog"));
		this.title = title;
		this.content = content;
		this.okButtonListener = okButtonListener;
		this.cancelButtonListener = cancelButtonListener;
	}
	
	public ConfirmDialog(Context context, String title, String content,
			String okButtonLabel, final View.OnClickListener okButtonListener,
			String cancelButtonLabel, final View.OnClickListener cancelButtonListener) {
		super(context,Resource.getStyleByName(context, "dialog"));
		this.title = title;
		this.content = content;
		this.okButtonListener = okButtonListener;
		this.cancelButtonListener = cancelButtonListener;
		this.okButtonLabel = okButtonLabel;
		this.cancelButtonLabel = cancelButtonLabel;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see android.app.Dialog#onCreate(android.os.Bundle)
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// This must come before setContentView, because Android rejects window features that are
		// requested after content has been added.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(Resource.getLayoutByName(getContext(), "dialog_confirm"));
		findViews();
	}

	public void findViews() {
		okButton = (Button) findViewById(Resource.getIdByName(getContext(), "dialog_message_ok_button"));
		cancelButton = (Button) findViewById(Resource.getIdByName(getContext(), "dialog_message_cancel_button"));
		contentTextView = (TextView) findViewById(Resource.getIdByName(getContext(), "dialog_message_content"));
		okButton.setOnClickListener(onClickListener);
		cancelButton.setOnClickListener(onClickListener);
		contentTextView.setText(content);
		// A null label keeps the button text from the layout, which is always the case with the
		// constructor that takes no labels.
		if(okButtonLabel != null) {
			okButton.setText(okButtonLabel);
		}
		if(cancelButtonLabel != null) {
			cancelButton.setText(cancelButtonLabel);
		}
	}

	/**
	 * Replaces the shared listener on the button rather than the stored callback, so a click no
	 * longer dismisses the dialog by itself. okButton is null before onCreate, so call this only
	 * after show.
	 */
	public void setOnOkBtnClickListener(View.OnClickListener okButtonListener) {
		okButton.setOnClickListener(okButtonListener);
	}

	public void setOnCancelBtnClickListener(
			View.OnClickListener cancelButtonListener) {
		cancelButton.setOnClickListener(cancelButtonListener);
	}
}
