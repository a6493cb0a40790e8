package com.android.common.sdk.view;

import com.android.common.sdk.Interface.OnToastDismissListener;

/**
 * After the "no text" toast the screen stays for the text to be written.
 */
class EmptyContentToastListener implements OnToastDismissListener {
    final TencentWeiBoShareActivity activity;

    EmptyContentToastListener(TencentWeiBoShareActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDimess() {
    }
}
