/*
 * Starts one fixed target activity from a stored context, optionally carrying a server response
 * and extra parameters. The constructor records the context and the target class, and each
 * navigation method builds a fresh Intent in the intent field and starts it.
 */
package com.android.common.sdk.business;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.android.common.sdk.tools.MyLog;
import com.mivatix.android.userdef.NormalRetDataBean;

public class Controls {
    private Class<?> mClass = null;
    private Context mContext = null;
    private Intent intent = null;

    public Controls(Context mContext, Class<?> cls) {
        super();
        MyLog.log();
        this.mClass = cls;
        this.mContext = mContext;
    }

    /**
     * 登录界面的跳转到下一层界面
     * 
     * @param data 服务器返回的数据
     * @param params 参数
     */
    public void LoginToProgress(NormalRetDataBean data, Bundle params) {
        MyLog.log();
        intent = new Intent(mContext, mClass);
        // When data is present it is stored under "ResponseData", in a new Bundle if params is
        // null or otherwise in the caller's own params. When both are null, no extras are added.
        if ((params == null) && (data != null)) {
            params = new Bundle();
            params.putSerializable("ResponseData", data);
            intent.putExtras(params);
        } else if ((params != null) && (data != null)) {
            params.putSerializable("ResponseData", data);
            intent.putExtras(params);
        } else if ((params != null) && (data == null)) {
            intent.putExtras(params);
        }

        // REORDER_TO_FRONT brings an existing instance of the target to the top of its task
        // instead of stacking a new one.
        intent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        mContext.startActivity(intent);
    }

    /**
     * 登录界面的跳转到下一层界面
     */
    public void toNextActivity() {
        MyLog.log();
        MyLog.log("toNextActivity--" + mClass);
        intent = new Intent(mContext, mClass);
        intent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        mContext.startActivity(intent);
    }
}
