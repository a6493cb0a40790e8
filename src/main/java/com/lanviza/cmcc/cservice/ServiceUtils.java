/*
 * Checks whether a service with a given class name appears among the services ActivityManager
 * reports as running. Service_Name holds the PushService class name for callers to pass.
 */
package com.lanviza.cmcc.cservice;

import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;

import java.util.List;

/**
 * 查询系统服务的工具类
 */
public class ServiceUtils {

	public ServiceUtils() {
		
	}
	
	public final static String Service_Name="com.lanviza.cmcc.cservice.PushService";
	public static boolean isServiceRunning(Context mContext,String className) {
        boolean isRunning = false;
        ActivityManager activityManager = (ActivityManager)
        mContext.getSystemService(Context.ACTIVITY_SERVICE);
        // At most 200 running services are examined, so a match beyond that count is not seen.
        List<ActivityManager.RunningServiceInfo> serviceList
                = activityManager.getRunningServices(200);
        for (int i=0; i<serviceList.size(); i++) {
        	ActivityManager.RunningServiceInfo serviceInfoTemp=serviceList.get(i);
        	ComponentName serviceCompent=serviceInfoTemp.service;
        	String resultClassName=serviceCompent.getClassName().toString();
        	
        	
            // Matches the full class name exactly, ignoring the package the service runs in; no
            // match returns false.
            if (resultClassName.equals(className)) {
                isRunning = true;
                break;
            }
        }
        return isRunning;
    }

}
