package com.mivatix.android.mc10086.business;

import android.content.Context;

import com.mivatix.android.userdef.NormalEnterInfoBean;
import com.mivatix.android.userdef.NormalRetDataBean;

/**
 * 在后台服务中同步发送一个请求(不显示进度框、不弹出提示)
 */
public class BusinessRequest {
	final Context context;

	public BusinessRequest(Context context) {
		this.context = context;
	}

	public NormalRetDataBean send(NormalEnterInfoBean bean) {
		return BusinessManager.getInstance().request(bean);
	}
}
