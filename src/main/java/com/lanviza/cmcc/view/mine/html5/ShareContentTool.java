/*
 * Fetches share content for a mark id and turns it into a share button. startAction sends the
 * request with a ShareCallBack. That callback either hides the button or calls showShareButton,
 * which shows the button and wires its click to share the returned title, description, link and
 * picture.
 */
package com.lanviza.cmcc.view.mine.html5;

import android.content.Context;
import android.view.View;
import android.widget.Button;

import com.lanviza.cmcc.beans.share.ShareReq;
import com.lanviza.cmcc.beans.share.ShareRes;
import com.lanviza.cmcc.core.http.HttpUtils;
import com.lanviza.sdk.share.ShareBean;

public class ShareContentTool {

	private Context mContext = null;
	/**
	 * 分享按钮
	 */
	Button shareButton = null;

	public ShareContentTool(Context mContext,Button shareButton) {
		this.mContext = mContext;
		this.shareButton=shareButton;
	}

	/**
	 * 向server发起分享内容请求：包括分享的title,content,url,picurl
	 * 
	 * @param myMarkId
	 */
	public void startAction(String myMarkId) {
		// A null or empty id sends nothing and leaves the button as it is.
		if (myMarkId != null && !"".equals(myMarkId)) {
			ShareReq request = new ShareReq();
			request.setBusiType(1);
			request.setFunCode("DF015");
			// The id must be numeric text; otherwise parseInt throws NumberFormatException before
			// any request is sent.
			request.setMarkId(Integer.parseInt(myMarkId));
			HttpUtils.getInstance().requestData(mContext,
					"30023", request, "",
					new ShareCallBack(this));

		}
	}

	/**
	 * Does nothing for a null bean; otherwise makes the button visible and replaces its click
	 * listener with one carrying the new content.
	 */
	final void showShareButton(ShareRes resBean) {
		if(resBean!=null)
		{
			shareButton.setVisibility(View.VISIBLE);
			shareButton
					.setBackgroundResource(2130838478);
			ShareBean sharebean = new ShareBean();
			// A missing field becomes an empty string instead of a null value.
			sharebean.setTitle(textOf(resBean.getMarkName()));
			sharebean.setContent(textOf(resBean.getShareDesc()));
			sharebean.setUrl(textOf(resBean.getShareUrl()));
			sharebean.setImagePath(textOf(resBean.getPicPath()));
			sharebean.setImageType(ShareBean.NETIMAGE);
			sharebean.setFrom(ShareBean.FROMOPERATIONS);
			shareButton.setOnClickListener(new ShareClickListener(
					this, sharebean, mContext));
		}
	}

	/**
	 * Non-null values go through String.valueOf, so an Integer 5 becomes "5".
	 */
	private static String textOf(Object value) {
		return value == null ? "" : String.valueOf(value);
	}
}
