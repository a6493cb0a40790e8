/*
 * Receives location results from the Baidu SDK for a BaseActivity and keeps only accepted result
 * types. It caches latitude, longitude and a trimmed city name in preferences, then passes them to
 * the activity's listener.
 */
package com.lanviza.cmcc.base;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.lanviza.cmcc.R;
import com.lanviza.lib.tools.Constant;
import com.lanviza.lib.tools.SharedDbUitls;

/**
 * 
 * 定位SDK监听函数
 * 
 */
public class MyLocationListenner implements BDLocationListener {

    final BaseActivity baseActivity;
    private LocationClient locationClient;

    public MyLocationListenner(BaseActivity activity, LocationClient locationClient) {
        this.baseActivity = activity; 
        this.locationClient = null;
        this.locationClient = locationClient;
    }

    @Override
    public void onReceiveLocation(BDLocation location) {
        // The client is stopped as soon as any result arrives, whether or not it is accepted.
        locationClient.stop();
        if (location == null) {
            if (baseActivity.listener != null) {
            }
            return;
        }

        // Only the four type codes listed are accepted; any other code reports failureTxt to the
        // listener and caches nothing.
        int locationError = location.getLocType();
        // 仅接受成功的定位结果类型
        if (locationError != 61
                && locationError != 161 && locationError != 65
                && locationError != 66) {
        	
        	if (baseActivity.listener != null) {
                baseActivity.listener.onFailure(baseActivity.failureTxt);
            }
            return;
        }
        String province = location.getCity() + "";

        // 只保留到市
        province = province.replaceAll(" ","");
        province = province.replaceAll(baseActivity.getResources().getString(R.string.core_location_city_suffix), "");
        String lat = location.getLatitude() + "";
        String lon = location.getLongitude() + "";
        SharedDbUitls.getInstance(baseActivity).setPreString(Constant.LOCATION_LAT, lat);
        SharedDbUitls.getInstance(baseActivity).setPreString(Constant.LOCATION_LONT, lon);
        SharedDbUitls.getInstance(baseActivity).setPreString(Constant.LOCATION_CITYNAME, province);
        if (baseActivity.listener != null) {
            baseActivity.listener.setLocation(lat, lon, province);
        }

    }
}
