package com.android.common.sdk.view;

import com.weibo.sdk.android.Oauth2AccessToken;
import com.weibo.sdk.android.api.StatusesAPI;

/**
 * Posts the text (with the image, when there is one) to Sina with the stored token. Codes to the
 * handler: 0 progress on, 1 off, 2 no token, 5 no text; the answer arrives at the activity's
 * RequestListener methods.
 */
class ShareTask implements Runnable {
    final SinaWeiBoShareActivity activity;

    ShareTask(SinaWeiBoShareActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        String text = activity.contentEdit.getText().toString().trim();
        if (activity.sinaToken == null || "".equals(activity.sinaToken)) {
            activity.handler.sendEmptyMessage(2);
        } else if ("".equals(text)) {
            activity.handler.sendEmptyMessage(5);
        } else {
            activity.handler.sendEmptyMessage(0);
            StatusesAPI api = new StatusesAPI(new Oauth2AccessToken(activity.sinaToken, ""));
            if (activity.hasImageFile()) {
                api.upload(text, activity.imagePath, null, null, activity);
            } else {
                api.update(text, null, null, activity);
            }
            activity.handler.sendEmptyMessage(1);
        }
    }
}
