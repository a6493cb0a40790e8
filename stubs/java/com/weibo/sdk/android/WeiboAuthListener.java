/*
 * Stand-in for the Sina Weibo SDK 2.x's WeiboAuthListener (a social network's sign-in and share service that can't be
 * reached here and is not rebuilt; no registry serves the SDK).
 */
package com.weibo.sdk.android;

import android.os.Bundle;

public interface WeiboAuthListener {

    void onComplete(Bundle values);

    void onError(WeiboDialogError e);

    void onCancel();

    void onWeiboException(WeiboException e);
}
