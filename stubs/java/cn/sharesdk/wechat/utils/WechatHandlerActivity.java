/*
 * Stand-in for ShareSDK's WechatHandlerActivity (the screen that the WeChat client calls back; no
 * registry serves the SDK and no WeChat client runs here, so no message arrives and it closes at once).
 */
package cn.sharesdk.wechat.utils;

import android.app.Activity;
import android.os.Bundle;

public class WechatHandlerActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }

    public void onGetMessageFromWXReq(WXMediaMessage msg) {
    }

    public void onShowMessageFromWXReq(WXMediaMessage msg) {
    }
}
