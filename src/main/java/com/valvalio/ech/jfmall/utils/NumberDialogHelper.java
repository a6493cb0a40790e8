package com.valvalio.ech.jfmall.utils;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.InputType;
import android.widget.EditText;

/**
 * The quantity dialog of a cart row: a number from 1 to the row's maximum (0: none), with the
 * points one costs.
 */
public class NumberDialogHelper {
	private static final NumberDialogHelper instance = new NumberDialogHelper();

	public static NumberDialogHelper getInstance() {
		return instance;
	}

	public void showDialog(Context context, int num, final int maxNum, int integral, final int position,
			final NumChangeListener listener) {
		final EditText input = new EditText(context);
		input.setInputType(InputType.TYPE_CLASS_NUMBER);
		input.setText(String.valueOf(num));
		new AlertDialog.Builder(context).setTitle("修改数量（每件 " + integral + " 积分）").setView(input)
				.setPositiveButton("确定", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						int chosen;
						try {
							chosen = Integer.parseInt(input.getText().toString().trim());
						} catch (NumberFormatException e) {
							return;
						}
						if (chosen < 1)
							return;
						listener.onNumChanged(position, maxNum > 0 ? Math.min(chosen, maxNum) : chosen);
					}
				}).setNegativeButton("取消", null).show();
	}
}
