/*
 * Shows the user's real-name registration status and lets them choose a photo source for
 * submitting their documents. Each time the screen resumes, it builds a status request from the
 * app-wide phone number and province code and hands it to the presenter. The result arrives
 * through setRealNameStatus, which either shows a dialog or updates the status text and both
 * buttons. Both buttons open the same picture-choice screen, each with a different title. A result
 * code of 1 from that screen closes this one.
 */
package com.lanviza.cmcc.view.mine.realname;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.lanviza.cmcc.R;
import com.lanviza.cmcc.beans.home.realname.RealNameStatusReq;
import com.lanviza.cmcc.beans.home.realname.RealNameStatusRes;
import com.lanviza.cmcc.core.config.AppConfig;
import com.lanviza.cmcc.presenter.home.realname.RealNamePresenter;
import com.lanviza.cmcc.view.UIDetailActivity;
import com.lanviza.cmcc.view.ViewCallBackInf;
import com.lanviza.sdk.module.ModuleInterface;

public class RealnameRegisterActivity extends UIDetailActivity implements
        View.OnClickListener,ViewCallBackInf {

    /** 实名认证注册Presenter **/
    private RealNamePresenter realNamePresenter;

    /** 注册状态 **/
    private TextView register_state = null;
    /** 注册失败原因 **/
    private TextView registerfail_reason = null;
    /** 相册选择 **/
    private Button bt_img_album = null;
    /** 拍摄照片 **/
    private Button bt_img_takepicture = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentViewItem(R.layout.realname_auth_register);
        // This activity is passed to the presenter as its view. It implements ViewCallBackInf,
        // whose failure callbacks are defined at the end of this class.
        realNamePresenter = new RealNamePresenter(this);
        // init runs after the layout is set, because its findViewById calls look up views in that
        // layout.
        init();
    }

    /**
     * 组件初始化
     */
    private void init() {
        setPageName(getResources().getString(R.string.realname_auth_text));
        register_state = (TextView) findViewById(R.id.register_state);
        registerfail_reason = (TextView) findViewById(R.id.registerfail_reason);
        bt_img_album = (Button) findViewById(R.id.bt_img_album);
        bt_img_takepicture = (Button) findViewById(R.id.bt_img_takepicture);

        /* 按钮监听 */
        bt_img_album.setOnClickListener(this);
        bt_img_takepicture.setOnClickListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The query is made in onResume rather than onCreate, so the status is fetched again each
        // time the user returns, for example after backing out of the picture screen.
        requestJsonData();
    }

    /*
     * 处理实名状态查询结果
     */
    public void setRealNameStatus(Object obj) {
        // obj must be a RealNameStatusRes or null; any other type throws ClassCastException here.
        RealNameStatusRes realNameStatusRes = (RealNameStatusRes)obj;
        if (realNameStatusRes != null){
            // A code of "4" and a null response both show the same dialog, with an empty message
            // and a confirm button. The status views and buttons are left unchanged in both cases.
            if("4".equals(realNameStatusRes.getCode())){
                ModuleInterface.getInstance().showDialog(mContext,
                        mContext.getResources().getString(R.string.dialog_title), null,
                        getResources().getString(R.string.con_btn_confirm_text), null, "",
                        true, null);
            } else {
                dealRealNameStatus(realNameStatusRes);
            }
        } else {
            ModuleInterface.getInstance().showDialog(mContext,
                    mContext.getResources().getString(R.string.dialog_title), null,
                    getResources().getString(R.string.con_btn_confirm_text), null, "",
                    true, null);
        }

    }

    /*
     * 通信接口,请求JSON数据
     */
    private void requestJsonData() {
        RealNameStatusReq realNameStatusReq = new RealNameStatusReq();
        realNameStatusReq.setCellNum(AppConfig.userPhoneNo);
        realNameStatusReq.setProvinceCode(AppConfig.provinceCode);
        realNamePresenter.getRealNameStatus(realNameStatusReq);
        showPage();
    }

    /**
     * 处理实名注册认证状态
     * @param obj
     */
    private void dealRealNameStatus(RealNameStatusRes obj){
        if (obj != null) {
            register_state.setText(obj.getInfo());
            // Clears any failure reason left from an earlier "1" result, so it does not linger
            // after the status changes.
            registerfail_reason.setText("");

            // Codes "0" and "3" disable both buttons, while "1" and "2" enable them. Any other
            // code still updates the status text but leaves the buttons as they were.
            if ("0".equals(obj.getCode()) || "3".equals(obj.getCode())) {
                bt_img_album.setEnabled(false);
                bt_img_takepicture.setEnabled(false);
                bt_img_takepicture.setBackgroundResource(R.drawable.pay_btn_selector_disable);
                bt_img_album.setBackgroundResource(R.drawable.disabled_button_style);
            } else if ("1".equals(obj.getCode())) {
                // The shown reason is the sign_fail text followed directly by the server's error
                // info, e.g. the prefix plus "photo unclear".
                registerfail_reason.setText(getText(R.string.sign_fail) + obj.getErrorInfo());
                bt_img_album.setEnabled(true);
                bt_img_takepicture.setEnabled(true);
                bt_img_takepicture.setBackgroundResource(R.drawable.btn_common_orange_selecter);
                bt_img_album.setBackgroundResource(2130837679);
            } else if ("2".equals(obj.getCode())) {
                bt_img_album.setEnabled(true);
                bt_img_takepicture.setEnabled(true);
                bt_img_takepicture.setBackgroundResource(R.drawable.btn_common_orange_selecter);
                bt_img_album.setBackgroundResource(2130837679);
            }
        }
    }

    @Override
    public void onClick(View v) {
        Bundle bundle = null;
        switch (v.getId()) {
            case R.id.back_btn:
                finish();
                break;
            // 使用相册图片
            case R.id.bt_img_album:
                bundle = new Bundle();
                bundle.putString("TITLE", getResources().getString(R.string.bt_img_album));
                // 跳转到界面
                Intent intent = new Intent(RealnameRegisterActivity.this,
                        RealnamePictureChoiceActivity.class);
                intent.putExtras(bundle);
                // Both buttons use request code 1, and onActivityResult does not check the request
                // code, so results from either path are handled alike.
                startActivityForResult(intent, 1);
                break;
            // 拍摄照片
            case R.id.bt_img_takepicture:
                bundle = new Bundle();
                bundle.putString("TITLE", getResources().getString(R.string.bt_img_takepicture));
                // 跳转到界面
                Intent camera = new Intent(RealnameRegisterActivity.this,
                        RealnamePictureChoiceActivity.class);
                camera.putExtras(bundle);
                startActivityForResult(camera, 1);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // 1 equals Activity.RESULT_FIRST_USER, not RESULT_OK (-1). Any other result, including
        // RESULT_CANCELED on back, keeps this screen open, and onResume then queries the status
        // again.
        if (1 == resultCode) {
            finish();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * 页面销毁，触发垃圾回收
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // System.gc only asks the runtime to collect garbage; the runtime may ignore the request.
        System.gc();
    }

    /**
     * 请求失败时弹出提示框
     */
    @Override
    public void onHttpFailure(String errorNo, String message) {
        // Only errorNo "0" raises a dialog; every other failure is ignored here.
        if ("0".equals(errorNo)) {
            ModuleInterface.getInstance().showDialog(mContext,
                    mContext.getResources().getString(R.string.dialog_title), null,
                    getResources().getString(R.string.con_btn_confirm_text), null, "",
                    true, null);
        }
    }

    /**
     * 弹出错误提示框点击调用
     */
    @Override
    public void onFailureShowDialog(String errorNo, String message) {
    }

    /**
     * 是否显示页面错误提示
     */
    @Override
    public void onFailureShowPage(String errorNo, String message) {
    }
}
