/*
 * Single-button dialog that shows a text and an image, built from the "dialog_credit_card_info"
 * layout in the "dialog" style. The constructor only stores the values. onCreate inflates the
 * layout, and findViews fills in the text and image and wires the button to dismiss the dialog.
 */
package com.brinofen.ipos2.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.brinofen.ipos2.util.Resource;

/**
 * 查看三位安全码和卡片正反面的dialog
 * 
 */
public class CreditCardCardInfoDialog extends Dialog {

	private String title;
	private int imageId;
	private String content;
	private Button okButton;
	private TextView contentTextView;
	private ImageView iconImageView;

	public CreditCardCardInfoDialog(Context context, String title,
			String content, int imageId
			) {
		super(context, Resource.getStyleByName(context, "dialog"));
		this.title = title;
		this.content = content;
		this.imageId = imageId ;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see android.app.Dialog#onCreate(android.os.Bundle)
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Requested before setContentView, because the window refuses new features once content is
		// set.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(Resource.getLayoutByName(getContext(), "dialog_credit_card_info"));
		findViews();
	}

	public void findViews() {
		okButton = (Button) findViewById(Resource.getIdByName(getContext(), "dialog_message_ok_button"));
		contentTextView = (TextView) findViewById(Resource.getIdByName(getContext(), "dialog_message_content"));
		iconImageView = (ImageView) findViewById(Resource.getIdByName(getContext(), "dialog_content_img"));
		okButton.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View view) {
				dismiss();
			}
		});
		contentTextView.setText(content);
		// imageId goes straight to setImageResource, so it has to be a drawable resource id that
		// is valid in this context.
		iconImageView.setImageResource(imageId);
	}
}
