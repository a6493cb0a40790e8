/*
 * Shows one WLAN entry passed in under the key "wlan_info" and lets the user save or unsave it in
 * the local database. onCreate sets up the title bar, looks up the views, then reads the extra. If
 * the extra is missing it shows a toast and closes. The collect button turns on and off between
 * saved and not saved. Tapping the area row returns the entry to the caller with RESULT_OK, and
 * the back button returns RESULT_CANCELED.
 */
package com.lanviza.cmcc.view.server.wlan;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.lanviza.cmcc.R;
import com.lanviza.cmcc.beans.server.wlan.servic.WlanServicInfo;
import com.lanviza.cmcc.core.db.WlanInfoDBUtil;
import com.lanviza.cmcc.core.util.DefaultData;
import com.lanviza.cmcc.view.UIDetailActivity;
import com.lanviza.sdk.module.ModuleInterface;

public class WlanDetailActivity extends UIDetailActivity implements View.OnClickListener {

    private Context mContext;

    // 详情数据
    WlanServicInfo mWlanInfo;
    // 标题名称
    private TextView nameTxt;
    // 详情信息
    private TextView addTypeTxt;
    private TextView areaNameTxt;
    private TextView addressTxt;
    // 数据库工具类
    private WlanInfoDBUtil dbUtil;
    // 收藏状态
    private boolean hasCollected = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentViewItem(R.layout.wlan_detail_activity);
        setPageName(getString(R.string.public_detail));
        setBackBtnListener(this);
        setCollectBtnEnabled(this);
        titleBackBtn.setId(R.id.titlebarBackBtn); // the title buttons carry the ids that onClick reads
        titleCollectBtn.setId(R.id.titlebarCollectBtn);

        mContext = this;
        dbUtil = new WlanInfoDBUtil(mContext);
        init();
        // init must run first, because initBundle writes into the text views that init looks up.
        initBundle();
    }

    private void initBundle() {
        Bundle bd = getIntent().getExtras();
        if (bd != null) {
            mWlanInfo = (WlanServicInfo) bd.getSerializable("wlan_info");
            if (mWlanInfo == null) {
                // 数据初始化失败
                ModuleInterface.getInstance().showToast(mContext, getString(R.string.msg_init_data_error), 0);
                finish();
            } else {
                // 数据有效 页面显示
                nameTxt.setText(mWlanInfo.getName());
                // addType is used as a key into DefaultData.getWifiType(); a key with no entry
                // would make toString throw.
                addTypeTxt.setText(DefaultData.getWifiType().get(mWlanInfo.getAddType()).toString().trim());
                areaNameTxt.setText(mWlanInfo.getAreaName());
                addressTxt.setText(mWlanInfo.getAddress());
                // 收藏按钮状态设置
                hasCollected = dbUtil.hasCollected(mWlanInfo.getName());
                if (hasCollected) {
                    titleCollectBtn.setBackgroundResource(R.drawable.icon_top_collect_h);
                } else {
                    titleCollectBtn.setBackgroundResource(R.drawable.icon_top_collect_d);
                }
                showPage();
            }
        } else {
            ModuleInterface.getInstance().showToast(mContext, getString(R.string.msg_init_data_error), 0);
            finish();
        }
    }

    // 初始化页面
    private void init() {
        nameTxt = (TextView) findViewById(R.id.titleName);
        addTypeTxt = (TextView) findViewById(R.id.addressType);
        areaNameTxt = (TextView) findViewById(R.id.areaName);
        addressTxt = (TextView) findViewById(R.id.address);
        // Tapping the area row hands the current entry back through onFinish, which closes the
        // page.
        findViewById(R.id.areaLayout).setOnClickListener(
        // 区域列表项点击
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // 将当前数据返回给调用方
                        onFinish(mWlanInfo);
                    }
                });
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // 页面跳转控制
        switch (id) {
        case R.id.titlebarBackBtn:
            onFinish(null);
            break;

        case R.id.titlebarCollectBtn:
            onCollect();
            break;
        default:
            break;
        }
    }

    /**
     * 执行收藏或取消收藏操作
     */
    private void onCollect() {
        // Flips the flag first, then updates the database and icon. For example, saved becomes
        // unsaved: cancelCollect by name, grey icon, "cancelled" toast.
        if (hasCollected) {
            hasCollected = false;
            dbUtil.cancelCollect(mWlanInfo.getName());
            titleCollectBtn.setBackgroundResource(R.drawable.icon_top_collect_d);
            // 取消收藏
            ModuleInterface.getInstance().showToast(this, getString(R.string.msg_collect_cancel),
                    1);
        } else {
            hasCollected = true;
            dbUtil.collectWlanInfo(mWlanInfo);
            titleCollectBtn.setBackgroundResource(R.drawable.icon_top_collect_h);
            // 收藏成功
            ModuleInterface.getInstance().showToast(this, getString(R.string.msg_collect_success),
                    1);
        }
    }

    // 页面终止 将所选数据返回给父Activity
    final void onFinish(WlanServicInfo data) {
        // A non-null entry is returned with RESULT_OK under "wlan_info"; null means the caller
        // gets RESULT_CANCELED with no data.
        if (data != null) {
            Intent intent = new Intent();
            intent.putExtra("wlan_info", data);
            setResult(Activity.RESULT_OK, intent);
        } else {
            setResult(Activity.RESULT_CANCELED, null);
        }
        finish();
    }

}
