/*
 * Test dismiss handler for the dialog opened at MenuClickListener position 1; it toasts the
 * callback name on that listener's activity and ignores the message.
 */
package com.lanviza.sdk.test;

import android.widget.Toast;

import com.lanviza.sdk.lisiteners.OnDialogDismissListener;

class DialogDismissListener implements OnDialogDismissListener {
	
	final MenuClickListener menuClickListener;
	
	DialogDismissListener(MenuClickListener listener)
	{
		this.menuClickListener = listener;
	}

	@Override
	public void onDialogDimess(String message) {

		Toast.makeText(menuClickListener.activity, "onDialogDimess", Toast.LENGTH_SHORT).show();
	}

}
