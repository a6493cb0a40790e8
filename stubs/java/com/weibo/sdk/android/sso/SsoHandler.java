/*
 * Stand-in for the Sina Weibo SDK 2.x's sso.SsoHandler (a social network's sign-in and share service that can't be
 * reached here and is not rebuilt; no registry serves the SDK). Nothing in the tree starts a sign-in through it, so no answer is
 * waiting for authorizeCallBack.
 */
package com.weibo.sdk.android.sso;

import android.content.Intent;

public class SsoHandler {

    public void authorizeCallBack(int requestCode, int resultCode, Intent data) {
    }
}
