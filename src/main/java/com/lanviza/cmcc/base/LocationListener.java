/*
 * Callback for location results, fed by MyLocationListenner with string values.
 */
package com.lanviza.cmcc.base;

/**
 * 
 * 获取定位
 * 
 */
public interface LocationListener {
    void setLocation(String lat, String lng, String city);

    void onFailure(String failureText);
}
