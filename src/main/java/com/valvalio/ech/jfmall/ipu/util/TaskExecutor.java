package com.valvalio.ech.jfmall.ipu.util;

import android.os.Handler;
import android.os.Looper;

public class TaskExecutor {

    public static void executeNetTask(Runnable task) {
        ThreadPoolManager.getInstance().getThreadPool().execute(task);
    }

    public static void scheduleTaskOnUiThread(long delayMillis, Runnable task) {
        new Handler(Looper.getMainLooper()).postDelayed(task, delayMillis);
    }
}
