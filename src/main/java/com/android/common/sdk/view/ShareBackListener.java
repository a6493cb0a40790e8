package com.android.common.sdk.view;

import android.view.View;

/**
 * Leaves the share screen.
 */
class ShareBackListener implements View.OnClickListener {
    final SinaWeiBoShareActivity activity;

    ShareBackListener(SinaWeiBoShareActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
