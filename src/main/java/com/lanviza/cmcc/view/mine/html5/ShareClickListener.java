/*
 * Click handler that passes the ShareBean and context fixed at construction to the module's share
 * function.
 */
package com.lanviza.cmcc.view.mine.html5;

import android.content.Context;
import android.view.View;

import com.lanviza.sdk.module.ModuleInterface;
import com.lanviza.sdk.share.ShareBean;

class ShareClickListener implements View.OnClickListener {

	private ShareBean mySharebean = null;
	private Context context = null;
	final ShareContentTool shareTool;

	public ShareClickListener(ShareContentTool shareTool,
			ShareBean sharebean, Context context) {
		this.shareTool = shareTool;
		this.mySharebean = sharebean;
		this.context = context;
	}

	@Override
	public void onClick(View view) {
		// Each showShareButton call installs a new listener, so a click shares the content from
		// the most recent call.
		ModuleInterface.getInstance().showShare(mySharebean, context);
	}
}
