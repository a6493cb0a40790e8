/*
 * Handles WeChat callbacks through ShareSDK's WechatHandlerActivity: a request for content
 * relaunches this app through its launcher intent, and a request to show a message toasts the
 * message's extra info.
 */
package com.lanviza.sdk.share.wxapi;

import android.content.Intent;
import android.widget.Toast;

import cn.sharesdk.wechat.utils.WXAppExtendObject;
import cn.sharesdk.wechat.utils.WXMediaMessage;
import cn.sharesdk.wechat.utils.WechatHandlerActivity;

/**
 * 
  * @ClassName: WXEntryActivity
  * @Description: 微信分享结果回调
 */
public class WXEntryActivity extends WechatHandlerActivity{
	
	@Override
	public void onGetMessageFromWXReq(WXMediaMessage msg) {
		
		Intent iLaunchMyself = getPackageManager().getLaunchIntentForPackage(getPackageName());
		startActivity(iLaunchMyself);
	}

	@Override
	public void onShowMessageFromWXReq(WXMediaMessage msg) {
		// Messages whose media object is not a WXAppExtendObject are ignored.
		if (msg != null && msg.mediaObject != null
				&& (msg.mediaObject instanceof WXAppExtendObject)) {
			WXAppExtendObject obj = (WXAppExtendObject) msg.mediaObject;
			Toast.makeText(this, obj.extInfo, Toast.LENGTH_SHORT).show();
		}
	}

}
