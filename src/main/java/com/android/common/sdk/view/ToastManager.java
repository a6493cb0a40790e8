package com.android.common.sdk.view;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.android.common.sdk.Interface.OnToastDismissListener;

/**
 * A short (duration 0) or long toast; the listener hears when it has gone.
 */
public class ToastManager {

    private static ToastManager instance;

    public static synchronized ToastManager getInstance() {
        if (instance == null) {
            instance = new ToastManager();
        }
        return instance;
    }

    public void showToast(Context context, String msg, final OnToastDismissListener listener, int duration) {
        int length = duration == 0 ? Toast.LENGTH_SHORT : Toast.LENGTH_LONG;
        Toast.makeText(context, msg, length).show();
        if (listener != null) {
            new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                @Override
                public void run() {
                    listener.onDimess();
                }
            }, length == Toast.LENGTH_SHORT ? 2000 : 3500);
        }
    }
}
