/*
 * Login-window dismiss callback for MenuClickListener position 0; onDismiss does nothing and the
 * stored listener is not read.
 */
package com.lanviza.sdk.test;

import com.lanviza.sdk.lisiteners.OnLoginWindowDismissListener;

class LoginDismissListener implements OnLoginWindowDismissListener {
	
	final MenuClickListener menuClickListener;
	
	LoginDismissListener(MenuClickListener listener)
	{
		this.menuClickListener = listener;
	}

	@Override
	public void onDismiss() {
	}

}
