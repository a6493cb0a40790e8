package com.android.common.sdk.business;

import android.content.Context;

import com.android.common.sdk.Interface.ICallBack;
import com.mivatix.android.userdef.NormalEnterInfoBean;
import com.mivatix.android.userdef.NormalRetDataBean;

/**
 * The SDK's requests: each bean goes through the app's request layer (Userface, on a worker
 * thread, without a progress dialog); the answer comes to the callback on the main thread.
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

    public void sendRequest(Context context, Class<?> cls, NormalEnterInfoBean bean, final ICallBack callBack) {
        if (busy) {
            return;
        }
        busy = true;
        com.mivatix.android.mc10086.business.BusinessManager.getInstance().executeInterfaceNoProGress(context, cls,
                bean, null, new ICallBack() {
                    @Override
                    public void updateUI(NormalRetDataBean retDataBean, int type) {
                        busy = false;
                        if (callBack != null) {
                            callBack.updateUI(retDataBean, type);
                        }
                    }
                });
    }
}
