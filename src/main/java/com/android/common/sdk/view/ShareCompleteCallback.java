package com.android.common.sdk.view;

import com.android.common.sdk.Interface.OnToastDismissListener;

/**
 * After the "shared" toast, the share screen closes.
 */
class ShareCompleteCallback implements OnToastDismissListener {
    final SinaWeiBoShareActivity activity;

    ShareCompleteCallback(SinaWeiBoShareActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDimess() {
        activity.finish();
    }
}
