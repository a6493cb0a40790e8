package com.android.common.sdk.view;

import android.view.View;

/**
 * Shares the text.
 */
class ShareClickListener implements View.OnClickListener {
    final SinaWeiBoShareActivity activity;

    ShareClickListener(SinaWeiBoShareActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.startShareTask();
    }
}
