package com.android.common.sdk.view;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;

/**
 * Once the share screen is up, opens the keyboard on its text.
 */
class DelayedStartRunnable implements Runnable {
    final SinaWeiBoShareActivity activity;

    DelayedStartRunnable(SinaWeiBoShareActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.contentEdit.requestFocus();
        ((InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE))
                .showSoftInput(activity.contentEdit, 0);
    }
}
