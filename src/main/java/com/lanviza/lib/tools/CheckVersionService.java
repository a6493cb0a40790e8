/*
 * Declares a service that can only be started, since binding always yields null.
 */
package com.lanviza.lib.tools;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * function 检测更新服务
 */
public class CheckVersionService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
