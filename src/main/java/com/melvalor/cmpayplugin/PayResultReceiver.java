/*
 * Handles two broadcast actions: a result URL is passed to the native layer, and an activity-state
 * action starts a payment with the pay data held statically in PayManager.
 */
package com.melvalor.cmpayplugin;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

public class PayResultReceiver extends BroadcastReceiver {

    private static final String UP_RESULT_ACTION = "com.melvalor.cmpayplugin.resultURL";
    private static final String ACTION_NAME = "com.melvalor.cmpayplugin.ActivityState";


    public PayResultReceiver() {
        super();
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        System.out.println("Brinofen::::::onReceive()");
        String action = intent.getAction();
        // PayResultHandler broadcasts this action after extracting the result URL.
        if (UP_RESULT_ACTION.equals(action)) {
            String resultUrl = intent.getStringExtra("ResultURL");
            Log.v("browserplugin", "UPPayresultUrlReceiver::onReceive() " + resultUrl);
            System.out.println("支付成功与否：打开指定网页===== " + resultUrl);
            native_UCPayResultNotify(resultUrl);
        } else if (ACTION_NAME.equals(action)) {
            System.out.println("Brinofen::::::start to sendData");
            // The static field is read at receive time, so whatever was last assigned to
            // PayManager.payData is what gets paid; a null value is passed on as it is.
            String payData = PayManager.payData;
            PayManager.getInstance().startPay(context, payData);
        }

    }



    private static native void native_UCPayResultNotify(String result);


}
