package com.valvalio.ech.jfmall.ipu.activity;

import android.content.Context;

/**
 * Shows message with a button labelled buttonText.
 */
public interface MessageDialogShower {
	public void showMessageDialog(Context context, String message, String buttonText);
}
