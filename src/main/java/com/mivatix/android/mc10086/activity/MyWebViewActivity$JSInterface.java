package com.mivatix.android.mc10086.activity;

/**
 * 以 sdkInterface 名称提供给网页脚本调用的接口
 */
public class MyWebViewActivity$JSInterface {

    final MyWebViewActivity activity;

    public MyWebViewActivity$JSInterface(MyWebViewActivity myWebViewActivity) {
        this.activity = myWebViewActivity;
    }

    public void onClick() {
    }
    public void movableMobile(String vipStr) {
        activity.handler.post(new MovableMobileTask(this, vipStr));
    }

}
