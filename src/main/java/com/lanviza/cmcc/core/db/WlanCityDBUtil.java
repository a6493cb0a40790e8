/*
 * Finds a WLAN city by exact name through the shared xUtils database access in CommonDbUtils, and
 * returns its province id and WLAN code together as a Pair.
 */
package com.lanviza.cmcc.core.db;

import android.content.Context;
import android.util.Pair;

import com.lidroid.xutils.db.sqlite.Selector;
import com.lanviza.lib.tools.CommonDbUtils;

import java.util.List;

/**
 * wlan数据库工具类
 */
public class WlanCityDBUtil {

    private Context mContext = null;

    public WlanCityDBUtil(Context context) {
        mContext = context;
    }

    /**
     * 根据名称获取code
     */
    public Pair<String, String> getWlanCityByName(String name){
        List<WlanDbBean> list = CommonDbUtils.getInstance(mContext).findAll(Selector
                .from(WlanDbBean.class).where("name", "=", name));
        // The first matching row is used only if both its porID and wlanCode are non-null; the
        // result is Pair(porID, wlanCode), and null is returned otherwise, including when nothing
        // matches.
        return list != null && list.size() > 0
                && list.get(0).getPorID() != null && list.get(0).getWlanCode() != null ? new Pair<>(list.get(0).getPorID(), list.get(0).getWlanCode())
                : null;


    }
}
