package com.valvalio.ech.jfmall.ipu.activity;

import android.content.Context;

/**
 * Shows message str1 with a button labelled str2.
 */
public interface MessageDialogShower {
	public void showMessageDialog(Context context, String str1, String str2);
}
