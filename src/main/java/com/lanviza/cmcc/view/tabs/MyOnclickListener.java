/*
 * Opens the target of a tapped 4G slot (type 2) or banner-template image (type 4). It first sends
 * a statistics event built from the item, the type and the login, phone, province and city values
 * in AppConfig. It then opens a native page by business code when actionType is 1, or otherwise a
 * web page through NativeWebAction when there is a non-empty action URL. webtrendsTongji maps a
 * type and ad location to fixed Webtrends click events.
 */
package com.lanviza.cmcc.view.tabs;

import android.os.Bundle;
import android.view.View;

import com.lanviza.cmcc.beans.home.mark.MarketingInformationItem;
import com.lanviza.cmcc.core.config.AppConfig;
import com.lanviza.cmcc.core.config.PageIntent;
import com.lanviza.cmcc.core.util.DefaultData;
import com.lanviza.cmcc.view.home.NativeWebAction;
import com.lanviza.sdk.utils.StatisticsUtils;
import com.lanviza.sdk.utils.WebtrendsUtils;

class MyOnclickListener implements View.OnClickListener {
    final HomeFragment homeFragment;
    private MarketingInformationItem bean = null;
    /**
     * 2 for 4G slots and 4 for banner-template images, as set by HomeFragment; it goes into the
     * statistics event.
     */
    private int type;

    public MyOnclickListener(HomeFragment homeFragment, MarketingInformationItem bean, int type) {
        this.homeFragment = homeFragment;
        this.bean = null;
        this.bean = bean;
        this.type = type;
    }

    @Override
    public void onClick(View v) {

        // A null bean makes the click do nothing, with no statistics and no navigation.
        if (bean != null) {

            StatisticsUtils.getInstance().sendViewFlowStatistics(homeFragment.mContext, bean, type,
                    AppConfig.islogin, AppConfig.userPhoneNo, AppConfig.provinceCode,
                    AppConfig.cityCode);

            // 1：原生APP

            if (bean.getActionType() == 1) {

                Bundle bundle = new Bundle();

                // The product id travels as a string under "produceId".
                bundle.putString("produceId", "" + bean.getProdId());
                String busCode = bean.getBusCode();

                // A native item without a business code sends statistics but opens nothing.
                if (busCode != null) {

                    // 打开本地功能
                    PageIntent.getInstent().startIntent(homeFragment.getActivity(), bundle, busCode);

                }

            } else if ((bean.getActionUrl() != null && !"".equals(bean.getActionUrl()))) {
                // 按链接打开页面
                new NativeWebAction(homeFragment.getActivity()).action(bean);
            }

        }
    }

    /**
     * Sends one fixed click event per type and location: type 2 covers locations 1–3 and type 4
     * covers 1–5. Type 4 with location 3, for example, sends ID "BF0030102". Other pairs send
     * nothing, and item must be non-null.
     */
    public void webtrendsTongji(MarketingInformationItem item, int type) {
        if (type == 2) {
            // 4G专区
            if (item.getAdverLocation() == 1) {
                WebtrendsUtils.getInstance(homeFragment.mContext).onButtonClick("/HomFragment/CommonHtml5Activity", "4G专区", "BF00201", "BF0020101", "BF00201", "点击首页4G专区1", "click");
            } else if (item.getAdverLocation() == 2) {
                WebtrendsUtils.getInstance(homeFragment.mContext).onButtonClick("/HomFragment/CommonHtml5Activity", "4G专区", "BF00201", "BF0020102", "BF00201", "点击首页4G专区2", "click");
            } else if (item.getAdverLocation() == 3) {
                WebtrendsUtils.getInstance(homeFragment.mContext).onButtonClick("/HomFragment/CommonHtml5Activity", "4G专区", "BF00201", "BF0020103", "BF00201", "点击首页4G专区3", "click");
            }
        } else if (type == 4) {// 分省特色
            // The type 4 tag path is looked up from DefaultData by the item's business code, not
            // by a fixed page.
            if (item.getAdverLocation() == 1) {
                WebtrendsUtils.getInstance(homeFragment.mContext).onButtonClick(
                        "/HomeFragment/" + DefaultData.getActivityName().get(item.getBusCode()), "分省特色", "PF00101", "PF0010101", "PF00101", "点击首页分省特色",
                        "click");
            } else if (item.getAdverLocation() == 2) {
                WebtrendsUtils.getInstance(homeFragment.mContext).onButtonClick(
                        "/HomeFragment/" + DefaultData.getActivityName().get(item.getBusCode()), "通栏广告2", "BF00301", "BF0030101", "BF00301", "点击首页流量统付",
                        "click");

            } else if (item.getAdverLocation() == 3) {
                WebtrendsUtils.getInstance(homeFragment.mContext).onButtonClick(
                        "/HomeFragment/" + DefaultData.getActivityName().get(item.getBusCode()), "通栏广告3", "BF00301", "BF0030102", "BF00301", "点击通栏广告3号位",
                        "click");

            } else if (item.getAdverLocation() == 4) {
                WebtrendsUtils.getInstance(homeFragment.mContext).onButtonClick(
                        "/HomeFragment/" + DefaultData.getActivityName().get(item.getBusCode()), "通栏广告4", "BF00301", "BF0030103", "BF00301", "点击通栏广告4号位",
                        "click");

            } else if (item.getAdverLocation() == 5) {
                WebtrendsUtils.getInstance(homeFragment.mContext).onButtonClick(
                        "/HomeFragment/" + DefaultData.getActivityName().get(item.getBusCode()), "通栏广告5", "BF00301", "BF0030104", "BF00301", "点击通栏广告5号位",
                        "click");
            }

        }
    }
}
