/*
 * Information dialog with a title, a body text and one dismiss button, built from the
 * "dialog_explain" layout in the "dialog" style. The constructors only store the two strings.
 * onCreate inflates the layout, and findViews places the strings in the title and content views
 * and hooks the button up to close the dialog.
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
 * 解释信息
 * 
 */
public class ExplainInformationDialog extends Dialog {
	
	private String titleText;
	private String contentText;
	
	Button dismissBtn;
	private TextView contentTview;
	private TextView titleTview;
	View.OnClickListener onOkBtnClickListener;
	/**
	 * Acts only when the clicked view is the dismiss button itself.
	 */
	private View.OnClickListener onClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View view) {
			if (view == dismissBtn) {
				dismiss();
			}
		}
	};
	

	/**
	 * Leaves both texts unset, so findViews passes null to the two TextViews.
	 */
	public ExplainInformationDialog(Context context) {
		super(context,Resource.getStyleByName(context, "dialog"));
	}
	
	public ExplainInformationDialog(Context context,String title,String content) {
		super(context,Resource.getStyleByName(context, "dialog"));
		this.titleText = title ;
		this.contentText = content;
	}	

	/*
	 * (non-Javadoc)
	 * 
	 * @see android.app.Dialog#onCreate(android.os.Bundle)
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// This has to precede setContentView, because Android refuses window features requested
		// after content is set.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(Resource.getLayoutByName(getContext(), "dialog_explain"));
		findViews();
	}

	public void findViews() {
		dismissBtn = (Button) findViewById(Resource.getIdByName(getContext(), "dialog_explain_dismissBtn"));
		contentTview = (TextView) findViewById(Resource.getIdByName(getContext(), "dialog_explain_content"));
		titleTview = (TextView) findViewById(Resource.getIdByName(getContext(), "dialog_explain_titleText"));
		dismissBtn.setOnClickListener(onClickListener);
		// 设置数据
		titleTview.setText(titleText);
		contentTview.setText(contentText);
	}

	
}
