/*
 * Starts a payment by handing the pay data to a RemotePayClient, which is created on first use,
 * and routes the result to a PayResultHandler tied to this manager. The shared instance,
 * appContext and payData are static, so PayResultReceiver and PayResultHandler can reach them
 * without holding a reference.
 */
package com.melvalor.cmpayplugin;

import android.content.Context;
import android.os.Handler;

import com.brinofen.ipos2.util.Global;
import com.melvalor.remotepay.RemotePayClient;

public class PayManager {

    private static PayManager instance = null;

    public static Context appContext;
    private RemotePayClient payClient = null;
    private Handler handler = new PayResultHandler(this);


    public static String payData;

    private static boolean initialized = false;

    public static PayManager getInstance() {
        if (instance == null) {
            instance = new PayManager();
        }
        return instance;
    }



    public void startPay(Context context, String payData) {
    	Global.debug("Brinofen::::::Start to Pay ");
        // The client is built from the first caller's context; later calls reuse it and ignore
        // their own context argument.
        if (payClient == null) {
            payClient = new RemotePayClient(context);
        }
        payClient.pay(payData, 622890, handler);
    }

}
