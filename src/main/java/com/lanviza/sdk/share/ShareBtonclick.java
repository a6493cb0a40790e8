/*
 * Carries out a share once a target is chosen in the share grid. Each ShareBtOnclickListener
 * method records an analytics click through WebtrendsUtils, with a target-specific id and label.
 * It then either hands the context and bean to a ShareManage method or opens ShareEditpageActivity
 * with the bean and a target type of 0, 1 or 2. Every ShareManage call except moreShare receives
 * this object as its ShareListener. Of the ShareListener callbacks, only showError does anything.
 */
package com.lanviza.sdk.share;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.lanviza.sdk.module.ModuleInterface;
import com.lanviza.sdk.utils.WebtrendsUtils;

/**
 * 分享功能点击处理类
 */
public class ShareBtonclick implements ShareBtOnclickListener, ShareListener {

	private Context mContext = null;
	private ShareBean shareBean = null;

	public ShareBtonclick(Context context, ShareBean shareBean) {
		this.mContext = context;
		this.shareBean = shareBean;
	}

	@Override
	public void wxfrendsSQBt(int index) {
		WebtrendsUtils.getInstance(mContext).onButtonClick(
				"/CommonHtml5Activity/showSharePopupWindow", "微信朋友圈分享",
				"DF01701", "DF0170111", "DF01701", "点击分享页面微信朋友圈分享", "click");
		// This object is passed as the ShareListener, so results come back to showError,
		// showCancle or showSucceed.
		ShareManage.getinstent().weiFShare(mContext, shareBean, this);
	}

	@Override
	public void wxfrendsBt(int index) {
		WebtrendsUtils.getInstance(mContext).onButtonClick(
				"/CommonHtml5Activity/showSharePopupWindow", "微信好友分享",
				"DF01701", "DF0170112", "DF01701", "点击分享页面微信好友分享", "click");
		ShareManage.getinstent().weixinShare(mContext, shareBean, this);
	}

	@Override
	public void sinaBt(int index) {
		// The edit page gets the bean under key bean and the target under key type, here 0. Unlike
		// the ShareManage paths, the analytics call runs after the activity starts.
		Intent intent = new Intent();
		Bundle bundle = new Bundle();
		bundle.putSerializable("bean", shareBean);
		// 0新浪微博，1腾讯微博，2人人网
		bundle.putInt("type", 0);
		intent.putExtras(bundle);
		intent.setClass(mContext, ShareEditpageActivity.class);
		mContext.startActivity(intent);
		WebtrendsUtils.getInstance(mContext).onButtonClick(
				"/CommonHtml5Activity/showSharePopupWindow", "新浪微博分享",
				"DF01701", "DF0170113", "DF01701", "点击分享页面新浪微博分享", "click");
	}

	@Override
	public void tencentBt(int index) {
		// Same flow as sinaBt, with type 1.
		Intent intent = new Intent();
		Bundle bundle = new Bundle();
		bundle.putSerializable("bean", shareBean);
		// 0新浪微博，1腾讯微博，2人人网
		bundle.putInt("type", 1);
		intent.putExtras(bundle);
		intent.setClass(mContext, ShareEditpageActivity.class);
		mContext.startActivity(intent);
		WebtrendsUtils.getInstance(mContext).onButtonClick(
				"/CommonHtml5Activity/showSharePopupWindow", "腾讯微博分享",
				"DF01701", "DF0170114", "DF01701", "点击分享页面腾讯微博分享", "click");
	}

	@Override
	public void twoWeimaBt(int index) {
		WebtrendsUtils.getInstance(mContext).onButtonClick(
				"/CommonHtml5Activity/showSharePopupWindow", "二维码分享",
				"DF01701", "DF0170115", "DF01701", "点击分享页面二维码分享", "click");
		ShareManage.getinstent().twoWeimaShare(mContext, shareBean, this);
	}

	@Override
	public void tencentQq(int index) {
		WebtrendsUtils.getInstance(mContext).onButtonClick(
				"/CommonHtml5Activity/showSharePopupWindow", "QQ分享", "DF01701",
				"DF0170116", "DF01701", "点击分享页面QQ分享", "click");
		ShareManage.getinstent().qq(mContext, shareBean, this);
	}

	@Override
	public void renren(int index) {
		// Same flow as sinaBt, with type 2.
		Intent intent = new Intent();
		Bundle bundle = new Bundle();
		bundle.putSerializable("bean", shareBean);
		// 0新浪微博，1腾讯微博，2人人网
		bundle.putInt("type", 2);
		intent.putExtras(bundle);
		intent.setClass(mContext, ShareEditpageActivity.class);
		mContext.startActivity(intent);
		WebtrendsUtils.getInstance(mContext).onButtonClick(
				"/CommonHtml5Activity/showSharePopupWindow", "人人网分享",
				"DF01701", "DF0170118", "DF01701", "点击分享页面人人网分享", "click");
	}

	@Override
	public void qqkongjian(int index) {
		WebtrendsUtils.getInstance(mContext).onButtonClick(
				"/CommonHtml5Activity/showSharePopupWindow", "QQ空间分享",
				"DF01701", "DF0170117", "DF01701", "点击分享页面QQ空间分享", "click");
		ShareManage.getinstent().QZoneShare(mContext, shareBean, this);
	}

	@Override
	public void duanxin(int index) {
		WebtrendsUtils.getInstance(mContext).onButtonClick(
				"/CommonHtml5Activity/showSharePopupWindow", "短信分享", "DF01701",
				"DF0170119", "DF01701", "点击分享页面短信分享", "click");
		ShareManage.getinstent().smsShare(mContext, shareBean, this);
	}

	@Override
	public void moreBt(int index) {
		WebtrendsUtils.getInstance(mContext).onButtonClick(
				"/CommonHtml5Activity/showSharePopupWindow", "更多分享", "DF01701",
				"DF0170120", "DF01701", "点击分享页面更多分享", "click");
		// No ShareListener is passed here, so this object gets no result callbacks for the more
		// option.
		ShareManage.getinstent().moreShare(mContext, shareBean);
	}

	@Override
	public void showCancle() {

	}

	@Override
	public void showError(Throwable error) {
		// Matches the error by its simple class name, so no compile-time reference to that
		// exception type is needed; any other error is ignored.
		if ("WechatClientNotExistException".equals(error.getClass()
				.getSimpleName())) {
			// The duration argument 1 goes straight to MyToast.show through
			// ModuleInterface.showToast.
			ModuleInterface.getInstance().showToast(mContext, "请安装微信客户端",
					1);
		}
	}

	@Override
	public void showSucceed() {

	}

}
