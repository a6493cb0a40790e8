/*
 * Handles the two kinds of messages HomeFragment posts. For what 1, it logs a Webtrends click for
 * the tapped IconItem, opens that icon's page and then calls changeLight(…, 1) on the last tapped
 * icon. For what 10, it ends pull-to-refresh. It runs on the looper of the thread that built it,
 * which is onCreate's thread.
 */
package com.lanviza.cmcc.view.tabs;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.lanviza.cmcc.beans.icon.IconItem;
import com.lanviza.cmcc.core.config.PageIntent;
import com.lanviza.cmcc.core.util.DefaultData;
import com.lanviza.sdk.utils.WebtrendsUtils;

/**
 * 首页点击事件处理
 */
class MyHandler extends Handler {

    /**
     * Holds a strong reference to the fragment; HomeFragment clears pending messages in onDestroy.
     */
    final HomeFragment homeFragment;
    private Context mContext = null;

    public MyHandler(HomeFragment homeFragment, Context context) {
        this.homeFragment = homeFragment;
        mContext = context;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch (msg.what) {
            case 1: {

                IconItem item = (IconItem) msg.obj;
                Bundle bundle = new Bundle();
                if (item != null) {

                    // The tag path is looked up from DefaultData by icon code, and the code is
                    // passed for all three ID fields of the event.
                    String webtrendsTag = "/HomeFragment/" + DefaultData.getActivityName().get(item.getIconCode());

                    String text = "点击首页的" + item.getIconName() + "功能";
                    WebtrendsUtils.getInstance(mContext).onButtonClick(webtrendsTag, item.getIconName(), item.getIconCode(), item.getIconCode(), item.getIconCode(), text,
                            "click");
                }

                // Icon type 2 with a URL opens the web page under code "50000". A null actionUrl
                // does not take this branch. Other icons open the page keyed by their own icon code.
                if (item != null && item.getIconType() == 2 && item.getActionUrl() != null && !"".equals(item.getActionUrl())) {// 如果类型为H5链接,依据链接加载图标入口

                    bundle.putString("url", item.getActionUrl());
                    bundle.putString("pagetitle", item.getIconName());

                    PageIntent.getInstent().startIntent(mContext, bundle, "50000");

                } else if (item != null) {
                    bundle.putString("pagetitle", item.getIconName());
                    PageIntent.getInstent().startIntent(mContext, bundle, item.getIconCode());
                }

                // Runs even when the message carried no item.
                homeFragment.changeLight(homeFragment.clickImgview, 1);

            }
            break;
            // Posted by HomeFragment.onRefresh 1500 ms after a refresh starts.
            case 10:
                if (homeFragment.mRefreshableView != null) {
                    homeFragment.mRefreshableView.finishRefresh();
                }
                break;
            default:
                break;
        }
    }

}
