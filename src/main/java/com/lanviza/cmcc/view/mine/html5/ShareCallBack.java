/*
 * Handles the reply to ShareContentTool's share-content request. On return code "000000" the body
 * is parsed as ShareRes and handed to showShareButton, while any other code or a failed request
 * hides the share button.
 */
package com.lanviza.cmcc.view.mine.html5;

import android.view.View;

import com.alibaba.fastjson.JSON;
import com.lanviza.cmcc.beans.ResponseBean;
import com.lanviza.cmcc.beans.share.ShareRes;
import com.lanviza.cmcc.model.ModelCallBackInf;

class ShareCallBack implements ModelCallBackInf {
	final ShareContentTool shareTool;

	ShareCallBack(ShareContentTool shareTool) {
		this.shareTool = shareTool;
	}

	@Override
	public void onHttpSuccess(ResponseBean responseBean) {
		String curCode = responseBean.getRetCode();
		// A null return code counts as an error and hides the button.
		if (curCode != null && curCode.equals("000000")) {
			ShareRes resBean = JSON.parseObject(responseBean.getRspBody(),
					ShareRes.class);
			// If parsing yields null, showShareButton does nothing and the button keeps its
			// current state.
			shareTool.showShareButton(resBean);
		} else {
			shareTool.shareButton.setVisibility(View.GONE);
		}

	}

	@Override
	public void onHttpFailure(String errorCode, String errorMsg) {
		shareTool.shareButton.setVisibility(View.GONE);
	}
}
