/*
 * Opens the module's login window over the activity's decor view; the activity must also implement
 * OnLoginWindowDismissListener, or the cast throws ClassCastException.
 */
package com.valvalio.ech.jfmall.utils;

import android.app.Activity;

import com.lanviza.sdk.lisiteners.OnLoginWindowDismissListener;
import com.lanviza.sdk.module.ModuleInterface;

public class LoginWindowHelper {
	
    public static void showLoginWindow(Activity context) {   
	    ModuleInterface.getInstance().showLoginWindow(context, context.getWindow().getDecorView(),(OnLoginWindowDismissListener) context);
	}
}
