package com.valvalio.ech.jfmall.view;

import android.app.Dialog;
import android.content.Context;

/**
 * A dialog of the ware page.
 */
public class DetailDialog extends Dialog {
	public DetailDialog(Context context) {
		super(context);
	}
}
