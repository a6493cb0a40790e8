package com.android.common.sdk.view;

import com.android.common.sdk.Module.ModuleInterface;
import com.android.common.sdk.tools.ConfigStore;
import com.tencent.weibo.sdk.android.network.HttpCallback;

/**
 * The Tencent post's answer: "shared" and the screen closes, or "failed" and it stays.
 */
class ShareResultCallback implements HttpCallback {
    final TencentWeiBoShareActivity activity;

    ShareResultCallback(TencentWeiBoShareActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(Object result) {
        if (result != null) {
            ModuleInterface.getInstance().showToast(activity, ConfigStore.getShareMessages().get("03"), null, 0);
            activity.finish();
        } else {
            ModuleInterface.getInstance().showToast(activity, ConfigStore.getShareMessages().get("02"), null, 0);
        }
    }
}
