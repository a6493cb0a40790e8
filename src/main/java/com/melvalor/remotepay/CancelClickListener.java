/*
 * Click handler for the install dialog's negative button; it does nothing, so the dialog just
 * closes.
 */
package com.melvalor.remotepay;

import android.content.DialogInterface;

class CancelClickListener
        implements DialogInterface.OnClickListener {
    final AbstractPayHelper outer;

    CancelClickListener(AbstractPayHelper outer) {
        this.outer = outer;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
    }
}
