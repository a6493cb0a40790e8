package com.mivatix.android.mc10086.activity;

/**
 * 服务渠道网页请求：设置标题并显示分享按钮；CODE为链接地址时在浏览器中打开
 */
class EnterMobileTask implements Runnable {
	final ServiceChannelMgrActivity.JSInterface jsInterface;
	final String title;
	final String code;

	EnterMobileTask(ServiceChannelMgrActivity.JSInterface jsInterface, String title, String code) {
		this.jsInterface = jsInterface;
		this.title = title;
		this.code = code;
	}

	@Override
	public void run() {
		ServiceChannelMgrActivity activity = jsInterface.owner;
		if (code != null && code.startsWith("http")) {
			ServiceChannelMgrActivity.openInBrowser(activity, code);
		} else if (title != null && !"".equals(title)) {
			activity.setPageName(title);
			activity.showtitleShareBtn(title);
		}
	}
}
