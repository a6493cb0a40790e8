package com.android.common.sdk.view;

import android.content.Intent;

import com.android.common.sdk.Interface.OnToastDismissListener;

/**
 * Without a Tencent token, the OAuth page comes next, with the same text and image.
 */
class MissingTokenToastListener implements OnToastDismissListener {
    final TencentWeiBoShareActivity activity;

    MissingTokenToastListener(TencentWeiBoShareActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDimess() {
        Intent intent = new Intent(activity, TencentWeiBoOAuthActivity.class);
        if (activity.getIntent().getExtras() != null) {
            intent.putExtras(activity.getIntent().getExtras());
        }
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        activity.startActivity(intent);
    }
}
