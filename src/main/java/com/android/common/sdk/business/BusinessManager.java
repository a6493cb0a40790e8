package com.android.common.sdk.business;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.android.common.sdk.Interface.ICallBack;
import com.android.common.sdk.tools.MyLog;
import com.mivatix.android.jni.Userface;
import com.mivatix.android.userdef.NormalEnterInfoBean;
import com.mivatix.android.userdef.NormalRetDataBean;

import java.lang.reflect.Method;

/**
 * Sends a request bean to libjni through Userface on a worker thread and hands the answer to the
 * callback on the main thread, or, without a callback, to the given activity as "ResponseData".
 */
public class BusinessManager {

    /** Set while a request is in flight; a request sent meanwhile is dropped. */
    public static boolean busy = false;

    private static BusinessManager instance;

    public final SessionState sessionState = new SessionState();

    public static class SessionState {
        public boolean loggedIn;
    }

    public static synchronized BusinessManager getInstance() {
        if (instance == null) {
            instance = new BusinessManager();
        }
        return instance;
    }

    public void sendRequest(final Context context, final Class<?> cls, final NormalEnterInfoBean bean,
            final ICallBack callBack) {
        if (busy) {
            return;
        }
        busy = true;
        final Handler handler = new Handler(Looper.getMainLooper());
        new Thread() {
            @Override
            public void run() {
                final NormalRetDataBean ret = request(bean);
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        busy = false;
                        if (callBack != null) {
                            callBack.updateUI(ret, bean.getCodeValueInt());
                        } else if (ret != null) {
                            new Controls(context, cls).LoginToProgress(ret, null);
                        }
                    }
                });
            }
        }.start();
    }

    /**
     * Calls the Userface wrapper that takes this bean's class; code 70 (business detail) is the
     * one business whose bean has two wrappers. Null when libjni gives no answer.
     */
    public static NormalRetDataBean request(NormalEnterInfoBean bean) {
        boolean businessDetail = bean.getCodeValueInt() == 70;
        for (Method method : Userface.class.getMethods()) {
            Class<?>[] types = method.getParameterTypes();
            if (types.length == 1 && types[0] == bean.getClass()
                    && businessDetail == method.getName().equals("queryBusinessDetailRetData")) {
                try {
                    Object ret = method.invoke(Userface.getUserfaceInstance(), bean);
                    return ret instanceof NormalRetDataBean ? (NormalRetDataBean) ret : null;
                } catch (Exception e) {
                    MyLog.log("BusinessManager", e.toString());
                    return null;
                }
            }
        }
        return null;
    }
}
