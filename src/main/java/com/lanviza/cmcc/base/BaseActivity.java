/*
 * Base activity that refreshes user info on each resume and can run Baidu SDK location on request.
 * startGetLocation builds a LocationClient with a MyLocationListenner bound to this activity. That
 * listener reports through the listener field and failureTxt. onDestroy stops and unregisters the
 * client if one was started.
 */
package com.lanviza.cmcc.base;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.lanviza.cmcc.core.config.AppConfig;

/**
 * 所有Activity的基类以及获取定位
 *
 */
public class BaseActivity extends FragmentActivity {

    /**
     * Text handed to LocationListener.onFailure by MyLocationListenner when a result type is
     * rejected.
     */
    protected String failureTxt = "没有定位到你的城市";
    private LocationClient mLocationClient = null;
    /**
     * Package-visible so MyLocationListenner can read it; while null, results are still cached but
     * nobody is told.
     */
    LocationListener listener = null;
    private MyLocationListenner myLocationListenner = null;

    @Override
    protected void onCreate(Bundle bundle) {
    	super.onCreate(bundle);
    }

    @Override
    protected void onResume() {
        AppConfig.getUserInfo(this); // 刷新用户信息
        super.onResume();
    }


    /**
     * Each call makes a new client that asks for address data in bd09ll coordinates with a 5000 ms
     * span, then starts it and requests a fix at once.
     */
    protected void startGetLocation() {
        mLocationClient = new LocationClient(this); // 声明LocationClient类
        myLocationListenner = new MyLocationListenner(this, mLocationClient);
        mLocationClient.registerLocationListener(myLocationListenner); // 注册监听函数
        LocationClientOption option = new LocationClientOption(); // 配置定位SDK各配置参数，比如定位模式、定位时间间隔、坐标系类型等
        option.setIsNeedAddress(true); // 设置需要地址信息
        option.setCoorType("bd09ll"); // 设置返回的定位结果坐标系
        int span = 5000; // 设置发起定位请求的间隔时间, ms为单位
        option.setScanSpan(span);
        mLocationClient.setLocOption(option); // 设置定位参数
        mLocationClient.start(); // 调用此方法开始定位
        mLocationClient.requestLocation();
    }

    public void setLocationListener(LocationListener listener) {
        this.listener = listener;
    }


    @Override
    protected void onDestroy() {
        if (mLocationClient != null) {
            mLocationClient.stop(); // 退出时销毁定位
            mLocationClient.unRegisterLocationListener(myLocationListenner);
        }
        super.onDestroy();
    }
}
