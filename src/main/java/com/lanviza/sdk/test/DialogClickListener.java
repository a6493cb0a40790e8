/*
 * Test dialog button handler that toasts which button was pressed, using the activity held by the
 * owning MenuClickListener; the message argument is ignored.
 */
package com.lanviza.sdk.test;

import android.widget.Toast;

import com.lanviza.sdk.lisiteners.SDKDialogClickListener;

class DialogClickListener implements SDKDialogClickListener {
	
	final MenuClickListener menuClickListener;
	
	DialogClickListener(MenuClickListener listener)
	{
		this.menuClickListener = listener;
	}

	@Override
	public void rightButtonClick(String message) {
		Toast.makeText(menuClickListener.activity, "rightButtonClick", Toast.LENGTH_SHORT).show();
	}

	@Override
	public void leftButtonClick(String message) {
		Toast.makeText(menuClickListener.activity, "leftButtonClick", Toast.LENGTH_SHORT).show();
	}

}
