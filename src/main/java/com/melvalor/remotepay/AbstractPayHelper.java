/*
 * Base for pay helpers. It routes dialog work (progress and install prompts) through a PayHandler,
 * so that work runs on the thread that built the helper. It also offers the file-permission and
 * install-prompt steps used when a component must be installed.
 */
package com.melvalor.remotepay;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Handler;
import android.os.Message;

import java.io.IOException;

public abstract class AbstractPayHelper {
    protected String tag;
    Context context;
    ProgressDialog progressDialog;
    /**
     * A no-argument Handler binds to the Looper of the constructing thread, so subclasses must be
     * created on a thread that has one.
     */
    private Handler handler = new PayHandler(this);

    public AbstractPayHelper(Context context) {
        this.context = context;
    }

    /**
     * Starts chmod 644 as a separate process without waiting for it to finish; an IOException from
     * starting it is only logged.
     */
    final void chmodFile(String path) {
        try {
            String command = "chmod 644 " + path;
            Runtime.getRuntime().exec(command);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    final void showInstallDialog(String apkPath) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        builder.setTitle("安装提示").setMessage("为了保证您的交易安全，需要您安装手机安全支付组件，才能进行付款。\n点击确定，立即安装。");
        builder.setPositiveButton("确定", new InstallClickListener(this, apkPath));
        builder.setNegativeButton("取消", new CancelClickListener(this));
        builder.show();
    }

    /**
     * Goes to this helper's own PayHandler, which acts on codes 401, 402 and 403.
     */
    protected void postMessage(int what, Object obj) {
        sendMessage(what, obj, this.handler);
    }

    /**
     * Lets a subclass deliver to any handler, as PayRunnable does with the caller's result
     * handler.
     */
    protected void sendMessage(int what, Object obj, Handler target) {
        Message message = new Message();
        message.what = what;
        message.obj = obj;
        target.sendMessage(message);
    }

    /**
     * Nulling the field after dismissing makes repeat calls harmless; PayRunnable's finally block
     * and UnbindRunnable can both reach this.
     */
    protected void dismissProgressDialog() {
        try {
            if (this.progressDialog != null) {
                this.progressDialog.dismiss();
                this.progressDialog = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public Context getContext() {
        return this.context;
    }

    protected abstract String getTag();

}
