/*
 * Cancel callback for the progress dialog opened at MenuClickListener position 9; onCancel does
 * nothing.
 */
package com.lanviza.sdk.test;

import com.lanviza.sdk.lisiteners.OnProgressCancelCallBack;

class ProgressCancelListener implements OnProgressCancelCallBack {
	
	final MenuClickListener menuClickListener;
	
	ProgressCancelListener(MenuClickListener listener)
	{
		this.menuClickListener = listener;
	}

	@Override
	public void onCancel() {
	}

}
