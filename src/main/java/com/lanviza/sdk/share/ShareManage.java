/*
 * Wraps ShareSDK in a single lazily created instance. Each platform method stores the caller's
 * listener in the shared `shareListener` field, initialises the SDK and fills that platform's
 * `ShareParams` from a `ShareBean`. It then calls `share` with this object as the
 * `PlatformActionListener`. The SDK's complete, error and cancel callbacks become messages with
 * what codes 0, 1 and 2, posted to `ShareManageHandler`, which forwards them to whichever listener
 * was stored last. Because that field is shared, starting a second share before the first reports
 * back routes both results to the newer listener. The SMS, "more" and QR-code methods launch
 * activities instead, and three helpers bind, unbind and read the Sina account.
 */
package com.lanviza.sdk.share;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.renren.Renren;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.tencent.qzone.QZone;
import cn.sharesdk.tencent.weibo.TencentWeibo;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.lanviza.sdk.util.ResourceUtils;

import java.util.HashMap;

/**
 * 
 [功能说明] 分享管理
 */
public class ShareManage implements PlatformActionListener {
	/**
	 * Created on the first `getinstent` call and then kept for the life of the process.
	 */
	private static ShareManage shareManage = null;
	/**
	 * Package-private so `ShareManageHandler` can read it; every share method overwrites it.
	 */
	ShareListener shareListener = null;

	/**
	 * `ShareManageHandler` uses Handler's no-argument constructor, so it binds to the looper of
	 * the thread that first calls `getinstent`. That thread must have a looper, and listener
	 * callbacks are delivered on it.
	 */
	private Handler handler = new ShareManageHandler(this);

	private ShareManage() {
	}

	/**
	 * 
	 *[返回ShareManage类的实例]
	 */
	public static ShareManage getinstent() {
		if (shareManage == null) {
			shareManage = new ShareManage();
		}
		return shareManage;
	}

	/**
	 * 
	 *[新浪微博分享]
	 * 
	 */
	public void sinaShare(Context context, ShareBean shareBean,
			ShareListener shareListener) {
		// 初始化分享监听器
		this.shareListener = shareListener;

		// The SDK is initialised on every share rather than once, so any context passed in is
		// enough.
		ShareSDK.initSDK(context);// 初始化分享SDK
		SinaWeibo.ShareParams sp = new SinaWeibo.ShareParams();
		// With a null bean the listener is still stored and the SDK initialised, but nothing is
		// sent and no callback follows.
		if (shareBean != null) {
			sp.setText(shareBean.getContent());
			sp.setTitle(shareBean.getTitle());
			// `LOCALIMAGE` sends a file path; any other image type, including `NETIMAGE`, is sent
			// as an image URL.
			if (shareBean.getImageType() == ShareBean.LOCALIMAGE) {
				sp.setImagePath(shareBean.getImagePath());
			} else {
				sp.setImageUrl(shareBean.getImagePath());
			}
			sp.setUrl(shareBean.getUrl());
			Platform weibo = ShareSDK.getPlatform(SinaWeibo.NAME);
			weibo.setPlatformActionListener(this); // 设置分享事件回调
			weibo.share(sp);
		}
	}

	/**
	 * 
	 *[腾讯微博分享]
	 * 
	 * @param context
	 *            上下文
	 * @param shareBean
	 *            分享内容
	 */
	public void tencentShare(Context context, ShareBean shareBean,
			ShareListener shareListener) {
		// 初始化分享监听器
		this.shareListener = shareListener;

		ShareSDK.initSDK(context);// 初始化分享SDK
		TencentWeibo.ShareParams sp = new TencentWeibo.ShareParams();
		if (shareBean != null) {
			sp.setTitle(shareBean.getTitle());
			sp.setText(shareBean.getContent());
			sp.setUrl(shareBean.getUrl());
			if (shareBean.getImageType() == ShareBean.LOCALIMAGE) {
				sp.setImagePath(shareBean.getImagePath());
			} else {
				sp.setImageUrl(shareBean.getImagePath());
			}
			Platform weibo = ShareSDK.getPlatform(TencentWeibo.NAME);
			weibo.setPlatformActionListener(this); // 设置分享事件回调
			weibo.share(sp);
		}
	}

	/**
	 * 
	 *[微信好友分享]
	 * 
	 * @param context
	 *            上下文
	 * @param shareBean
	 *            分享内容
	 */
	public void weixinShare(Context context, ShareBean shareBean,
			ShareListener shareListener) {
		this.shareListener = shareListener;// 初始化分享监听
		ShareSDK.initSDK(context);// 初始化分享SDK
		Wechat.ShareParams sp = new Wechat.ShareParams();
		// The webpage share type is set before the null check, so it applies whenever a bean is
		// present.
		sp.setShareType(Platform.SHARE_WEBPAGE);
		if (shareBean != null) {
			sp.setTitle(shareBean.getTitle());
			sp.setText(shareBean.getContent());
			sp.setUrl(shareBean.getUrl());
			if (shareBean.getImageType() == ShareBean.LOCALIMAGE) {
				sp.setImagePath(shareBean.getImagePath());
			} else {
				sp.setImageUrl(shareBean.getImagePath());
			}
			Platform weibo = ShareSDK.getPlatform(Wechat.NAME);
			weibo.setPlatformActionListener(this); // 设置分享事件回调
			weibo.share(sp);
		}
	}

	/**
	 * 
	 *[微信朋友圈分享]
	 * 
	 * @param context
	 *            上下文
	 * @param shareBean
	 *            分享内容
	 */
	public void weiFShare(Context context, ShareBean shareBean,
			ShareListener shareListener) {
		this.shareListener = shareListener;// 初始化分享监听
		ShareSDK.initSDK(context);// 初始化分享SDK
		WechatMoments.ShareParams sp = new WechatMoments.ShareParams();
		sp.setShareType(Platform.SHARE_WEBPAGE);
		if (shareBean != null) {
			sp.setTitle(shareBean.getTitle());
			sp.setText(shareBean.getContent());
			sp.setUrl(shareBean.getUrl());
			if (shareBean.getImageType() == ShareBean.LOCALIMAGE) {
				sp.setImagePath(shareBean.getImagePath());
			} else {
				sp.setImageUrl(shareBean.getImagePath());
			}

			Platform weibo = ShareSDK.getPlatform(WechatMoments.NAME);
			weibo.setPlatformActionListener(this); // 设置分享事件回调
			weibo.share(sp);
		}
	}

	/**
	 * 
	 *[QQ分享]
	 * 
	 * @param context
	 *            上下文
	 * @param shareBean
	 *            分享内容
	 */
	public void qq(Context context, ShareBean shareBean,
			ShareBtonclick shareListener) {
		// 初始化分享监听器
		this.shareListener = shareListener;
		ShareSDK.initSDK(context);// 初始化分享SDK
		QQ.ShareParams sp = new QQ.ShareParams();
		sp.setShareType(Platform.SHARE_WEBPAGE);
		if (shareBean != null) {
			sp.setTitle(shareBean.getTitle());
			// The title link is a fixed value, not taken from the bean.
			sp.setTitleUrl("http://www.client.example/client/download/"); // 标题的超链接
			sp.setText(shareBean.getContent());
			sp.setUrl(shareBean.getUrl());
			if (shareBean.getImageType() == ShareBean.LOCALIMAGE) {
				sp.setImagePath(shareBean.getImagePath());
			} else {
				sp.setImageUrl(shareBean.getImagePath());
			}
			Platform qq = ShareSDK.getPlatform(QQ.NAME);
			qq.setPlatformActionListener(this); // 设置分享事件回调
			qq.share(sp);

		}// end of if
	}

	/**
	 * 
	 *[人人网分享]
	 */
	public void renrenShare(Context context, ShareBean shareBean,
			ShareListener shareListener) {
		// 初始化分享监听器
		this.shareListener = shareListener;
		ShareSDK.initSDK(context);// 初始化分享SDK
		Renren.ShareParams sp = new Renren.ShareParams();
		if (shareBean != null) {
			sp.setTitle(shareBean.getTitle());
			sp.setText(shareBean.getContent());
			sp.setUrl(shareBean.getUrl());
			if (shareBean.getImageType() == ShareBean.LOCALIMAGE) {
				sp.setImagePath(shareBean.getImagePath());
			} else {
				sp.setImageUrl(shareBean.getImagePath());
			}
			Platform qq = ShareSDK.getPlatform(Renren.NAME);
			qq.setPlatformActionListener(this); // 设置分享事件回调
			qq.share(sp);
		}// end of if
	}

	/**
	 * 
	 *[qq空间分享]
	 * 
	 * @param context
	 *            上下文
	 * @param shareBean
	 *            分享内容
	 */
	public void QZoneShare(Context context, ShareBean shareBean,
			ShareBtonclick shareListener) {
		// 初始化分享监听器
		this.shareListener = shareListener;
		ShareSDK.initSDK(context);// 初始化分享SDK
		QZone.ShareParams sp = new QZone.ShareParams();
		sp.setShareType(Platform.SHARE_TEXT);
		sp.setShareType(Platform.SHARE_WEBPAGE);
		if (shareBean != null) {
			sp.setTitle(shareBean.getTitle());
			sp.setTitleUrl("http://www.client.example/client/download/"); // 标题的超链接
			// The site name reuses the bean's title.
			sp.setSite(shareBean.getTitle());
			sp.setSiteUrl("http://www.client.example/client/download/");
			sp.setText(shareBean.getContent());
			sp.setUrl(shareBean.getUrl());
			if (shareBean.getImageType() == ShareBean.LOCALIMAGE) {
				sp.setImagePath(shareBean.getImagePath());
			} else {
				sp.setImageUrl(shareBean.getImagePath());
			}
			Platform qq = ShareSDK.getPlatform(QZone.NAME);
			qq.setPlatformActionListener(this); // 设置分享事件回调
			qq.share(sp);
		}// end of if
	}

	/**
	 * 
	 * [更多分享]
	 * 
	 * @param context
	 * @param shareBean
	 */
	public void moreShare(Context context, ShareBean shareBean) {
		// The default text comes from the `shareinfo` string resource, looked up by name.
		String shareInfo = context.getResources().getString(
				ResourceUtils.getResourceId(context, "string", "shareinfo"));
		Intent share = new Intent(Intent.ACTION_SEND);
		share.setType("text/plain");
		share.putExtra(Intent.EXTRA_SUBJECT, "分享");
		// Null bean, null content or empty content all fall back to the default text.
		if (shareBean == null || shareBean.getContent() == null
				|| shareBean.getContent().equals("")) { // 无内容时分享默认信息
			share.putExtra(Intent.EXTRA_TEXT, shareInfo);
		} else {
			// Here only operations and HTML5 sources get the URL appended. `smsShare` instead
			// appends it for every source except menu and function.
			if (shareBean.getFrom() == ShareBean.FROMOPERATIONS
					|| shareBean.getFrom() == ShareBean.FROMHTML5) {
				share.putExtra(Intent.EXTRA_TEXT,
						shareBean.getContent() + shareBean.getUrl());
			} else {
				share.putExtra(Intent.EXTRA_TEXT, shareBean.getContent());
			}
		}
		share.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		// The system chooser lets the user pick any app that accepts plain-text `ACTION_SEND`.
		context.startActivity(Intent.createChooser(share, "分享"));
	}

	/**
	 * 
	 * [短信分享]
	 * 
	 * @param context
	 * @param shareBean
	 */
	public void smsShare(Context context, ShareBean shareBean,
			ShareBtonclick shareListener) {
		// A null bean does nothing at all, and here the listener is not stored either.
		if (shareBean != null) {
			this.shareListener = shareListener;
			// "smsto:" with no number leaves choosing the recipient to the messaging app.
			Uri smsUri = Uri.parse("smsto:");
			Intent send = new Intent(Intent.ACTION_VIEW, smsUri);
			if (shareBean.getFrom() == ShareBean.FROMMENU
					|| shareBean.getFrom() == ShareBean.FROMfUNCATION) {
				send.putExtra("sms_body", "" + shareBean.getContent());
			} else {
				send.putExtra("sms_body",
						shareBean.getContent() + shareBean.getUrl());
			}
			send.setType("vnd.android-dir/mms-sms");
			context.startActivity(send);
		}
	}

	/**
	 * 
	 *[二维码分享]
	 */
	public void twoWeimaShare(Context context, ShareBean shareBean,
			ShareBtonclick shareListener) {
		// 初始化分享监听器
		this.shareListener = shareListener;
		Intent intent = new Intent();
		Bundle mBundle = new Bundle();
		// The bean goes to `TwoweiMaActivity` as a Serializable extra under the key `sharebean`.
		// No share request is made from here.
		mBundle.putSerializable("sharebean", shareBean);
		intent.putExtras(mBundle);
		intent.setClass(context, TwoweiMaActivity.class);
		context.startActivity(intent);
	}

	/**
	 * Authorization reports to the caller's listener, not to this object, so `ShareManageHandler`
	 * never sees its result. Exceptions are printed and otherwise ignored.
	 */
	public void bingsSina(Context context, PlatformActionListener listener) {
		try {
			ShareSDK.initSDK(context);// 初始化分享SDK
			Platform sinaWeibo = ShareSDK.getPlatform(context, SinaWeibo.NAME);
			sinaWeibo.setPlatformActionListener(listener); // 设置分享事件回调
			sinaWeibo.authorize();
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	public void removeSina(Context context) {
		try {
			ShareSDK.initSDK(context);// 初始化分享SDK
			Platform sinaWeibo = ShareSDK.getPlatform(context, SinaWeibo.NAME);
			// Any exception while removing the account is swallowed.
			sinaWeibo.removeAccount(true);
		} catch (Exception e) {
		}

	}

	public String getbingsName(Context context) {
		String username = "";
		try {
			ShareSDK.initSDK(context);// 初始化分享SDK
			Platform sinaWeibo = ShareSDK.getPlatform(context, SinaWeibo.NAME);
			// Returns the empty string if anything throws; otherwise it returns whatever the
			// platform's stored data holds under `nickname`.
			username = sinaWeibo.getDb().get("nickname");
		} catch (Exception e) {
		}
		return username;
	}

	@Override
	public void onComplete(Platform arg0, int arg1, HashMap<String, Object> arg2) {
		// 通过handler发送分享成功消息
		Message msg = new Message();
		// Code 0 means success. Posting through the handler moves listener calls onto the
		// handler's looper thread instead of the thread the SDK calls back on.
		msg.what = 0;
		handler.sendMessage(msg);
	}

	@Override
	public void onError(Platform arg0, int arg1, Throwable error) {
		// 通过handler发送分享错误消息
		Message msg = new Message();
		msg.what = 1;
		// Code 1 carries the `Throwable` in `obj`; the handler casts it back before calling
		// `showError`.
		msg.obj = error;
		handler.sendMessage(msg);
	}

	@Override
	public void onCancel(Platform arg0, int arg1) {
		// 通过handler发送取消分享消息
		Message msg = new Message();
		// Code 2 means the user cancelled.
		msg.what = 2;
		handler.sendMessage(msg);
	}

}
