/*
 * Dismisses the RemotePayClient's progress dialog, reached through the RemoteCallback that started
 * this runnable.
 */
package com.melvalor.remotepay;

class UnbindRunnable
        implements Runnable {
    final RemoteCallback outer;

    UnbindRunnable(RemoteCallback outer) {
        this.outer = outer;
    }

    @Override
    public void run() {
        this.outer.outer.dismissProgressDialog();
    }
}
