/*
 * Receives a payment's string result from RemotePayClient. When the result carries a URL, it
 * rebroadcasts the URL for PayResultReceiver; informational results are only logged.
 */
package com.melvalor.cmpayplugin;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import com.brinofen.ipos2.util.Global;

class PayResultHandler
        extends Handler {
    final PayManager outer;

    PayResultHandler(PayManager outer) {
        this.outer = outer;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        try {
            // A null or non-String obj throws here or in the contains checks below; the catch
            // swallows the exception, so the message is dropped.
            String errInfo = (String) msg.obj;
            Global.debug("UC打开相应网页==" + errInfo);
            switch (msg.what) {
                // Matches the what code that PayManager passes to RemotePayClient.pay, which
                // PayRunnable sends back with the result.
                case 622890:
                    if (errInfo.contains("URL:")) {
                        // Keeps everything from the first "http" up to, but not including, the
                        // last character. If "http" is absent, indexOf gives -1 and substring
                        // throws, which the catch absorbs.
                        String uc_result_url = errInfo.substring(errInfo.indexOf("http"), errInfo.length() - 1);
                        Global.debug(uc_result_url);
                        // The action matches UP_RESULT_ACTION in PayResultReceiver, which forwards
                        // ResultURL to native code. appContext must be set before a result
                        // arrives.
                        Intent intent = new Intent("com.melvalor.cmpayplugin.resultURL");
                        intent.putExtra("ResultURL", uc_result_url);
                        intent.putExtra("ActivityState", "inactive");
                        intent.putExtra("PackageName", PayManager.appContext.getPackageName());
                        PayManager.appContext.sendBroadcast(intent);
                    } else if (errInfo.contains("INFO:")) {
                        Global.debug("错误：" + errInfo);
                    }
                    break;

                default:
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


}
