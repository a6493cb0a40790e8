/*
 * Keeps BaseActivity.isConnected in step with the device's connectivity, and stops the point
 * service once no network is connected. BaseActivity.startService registers a new instance for the
 * CONNECTIVITY_CHANGE broadcast each time it runs.
 */
package com.mivatix.android.mc10086.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.mivatix.android.mc10086.tools.PointServiceHelper;
import com.lanviza.lib.tools.DisplayUtil;

/**
 * Tracks connectivity for the activity. When neither the mobile nor the Wi-Fi network is connected it
 * clears isConnected and stops the point service.
 */
public class BaseActivity$ConnectionReceiver extends BroadcastReceiver {

    /**
     * Owning activity, set once in the constructor. The receiver writes its isConnected flag and
     * reads its intenttotle intent.
     */
    final BaseActivity activity;

    @Override
    public void onReceive(Context context, Intent intent) {
        // The lookups return null for a network type the device lacks, hence the null checks
        // below.
        ConnectivityManager connManager = (ConnectivityManager)activity.getSystemService("connectivity");
        NetworkInfo networkInfo0 = connManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
        NetworkInfo networkInfo1 = connManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        // 设备可能没有移动网络或WiFi,此时对应的NetworkInfo为null
        if((networkInfo0 == null || !networkInfo0.isConnected()) && (networkInfo1 == null || !networkInfo1.isConnected()))
        {
            activity.isConnected = false;
            // The service is stopped only when intenttotle is set, because stopService needs the
            // intent that started it. The release, reset and stop order matches
            // BaseActivity.startService.
            if(DisplayUtil.isServiceRunning(activity, "com.mivatix.android.mc10086.service.TatalPointService") && activity.intenttotle != null)
            {
                PointServiceHelper.release();
                PointServiceHelper.reset();
                activity.stopService(activity.intenttotle);
            }
        } else
        {
            activity.isConnected = true;
        }
    }

    public BaseActivity$ConnectionReceiver(BaseActivity baseactivity)
    {
        super();
        activity = baseactivity;
    }
}
