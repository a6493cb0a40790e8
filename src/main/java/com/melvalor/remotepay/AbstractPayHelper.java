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
    private Handler handler = new PayHandler(this);

    public AbstractPayHelper(Context paramContext) {
        this.context = paramContext;
    }

    final void chmodFile(String paramString) {
        try {
            String objects = "chmod 644 " + paramString;
            Runtime.getRuntime().exec(objects);
        } catch (IOException localIOException) {
            localIOException.printStackTrace();
        }
    }

    final void showInstallDialog(String paramString) {
        AlertDialog.Builder localBuilder = new AlertDialog.Builder(getContext());
        localBuilder.setTitle("安装提示").setMessage("为了保证您的交易安全，需要您安装手机安全支付组件，才能进行付款。\n点击确定，立即安装。");
        localBuilder.setPositiveButton("确定", new InstallClickListener(this, paramString));
        localBuilder.setNegativeButton("取消", new CancelClickListener(this));
        localBuilder.show();
    }

    protected void postMessage(int paramInt, Object paramObject) {
        sendMessage(paramInt, paramObject, this.handler);
    }

    protected void sendMessage(int paramInt, Object paramObject, Handler paramHandler) {
        Message localMessage = new Message();
        localMessage.what = paramInt;
        localMessage.obj = paramObject;
        paramHandler.sendMessage(localMessage);
    }

    protected void dismissProgressDialog() {
        try {
            if (this.progressDialog != null) {
                this.progressDialog.dismiss();
                this.progressDialog = null;
            }
        } catch (Exception localException) {
            localException.printStackTrace();
        }
    }

    public Context getContext() {
        return this.context;
    }

    protected abstract String getTag();

}
