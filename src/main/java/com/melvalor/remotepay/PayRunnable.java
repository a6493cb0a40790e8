/*
 * Background half of a payment. It blocks until the service connection supplies the remote
 * interface, registers the callback and makes the blocking pay call. It then unbinds and sends the
 * result string to the caller's handler under the caller's what code.
 */
package com.melvalor.remotepay;

import android.os.RemoteException;
import android.util.Log;

class PayRunnable implements Runnable {
    final RemotePayClient outer;
    private final String payData;

    PayRunnable(RemotePayClient outer, String payData) {
        this.outer = outer;
        this.payData = payData;
    }

    @Override
    public void run() {
        try {
            // Wait until the service connection delivers the remote interface
            synchronized (outer.lock) {
                // The loop covers spurious wakeups and a connection that arrived before this
                // thread took the lock.
                while (outer.remoteService == null) {
                    outer.lock.wait();
                }
            }
            try {
                // A failed registration is only logged; the pay call still goes ahead.
                this.outer.remoteService.registerCallback(this.outer.callback);
            } catch (RemoteException e1) {
                e1.printStackTrace();
            }
            String result = this.outer.remoteService.IPay(payData, "");
            this.outer.unbindRemoteService();
            this.outer.sendMessage(this.outer.what, result, this.outer.resultHandler);
        } catch (Exception e) {
            e.printStackTrace(System.out);
            Log.e(outer.getTag(), e.toString());
            this.outer.unbindRemoteService();
            return;
        } finally {
            // Runs on both success and failure: it clears the interface so the next payment waits
            // for a fresh connection, and it removes the progress dialog.
            outer.remoteService = null;
            outer.dismissProgressDialog();
        }
    }
}
