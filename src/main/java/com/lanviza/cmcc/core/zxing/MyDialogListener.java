/*
 * Adds no members; it only gives OnDialogDismissListener a name in this package.
 */
package com.lanviza.cmcc.core.zxing;

import com.lanviza.sdk.lisiteners.OnDialogDismissListener;

public interface MyDialogListener extends OnDialogDismissListener {
	
}
