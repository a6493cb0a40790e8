/*
 * Fetches the icon directory list for the service page and hands the presenter only the
 * directories it keeps. getServerData calls AppConfig.getUserInfo and then reads provinceCode and
 * cityCode from AppConfig into an IconReq. It sends the request through the longer HttpUtils
 * overload, passing isShow along. The parsed IconRes is then filtered by directory code before
 * onBusinessSuccess.
 */
package com.lanviza.cmcc.model.server;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.lanviza.cmcc.beans.ResponseBean;
import com.lanviza.cmcc.beans.icon.IconBean;
import com.lanviza.cmcc.beans.icon.IconReq;
import com.lanviza.cmcc.beans.icon.IconRes;
import com.lanviza.cmcc.core.config.AppConfig;
import com.lanviza.cmcc.core.http.HttpUtils;
import com.lanviza.cmcc.model.BaseModel;
import com.lanviza.cmcc.model.ModelCallBackInf;
import com.lanviza.cmcc.presenter.PresenterCallBackInf;

import java.util.ArrayList;
import java.util.List;

/**
 * 服务页面model
 */
public class ServerPageModel extends BaseModel{
    public ServerPageModel(Context context){
        this.mContext=context;
    }

    /**
     * 获取服务页面接口
     * @param isShow
     * @param callBackInf
     */
    public void getServerData(boolean isShow, final PresenterCallBackInf callBackInf) {
        // Called before the codes are read, so the request uses whatever AppConfig.getUserInfo
        // leaves in provinceCode and cityCode.
        AppConfig.getUserInfo(mContext);
        IconReq reqBean = new IconReq();
        reqBean.setProvinceCode(AppConfig.provinceCode);
        reqBean.setCityCode(AppConfig.cityCode);
        reqBean.setIconImgType(300);
        reqBean.setEnterType(0);
        HttpUtils.getInstance().requestData(mContext, "10001", reqBean, "", 0, "icon", isShow, new ModelCallBackInf() {
            @Override
            public void onHttpSuccess(ResponseBean bean) {
                String retCode = bean.getRetCode();
                if(retCode!=null&&"000000".equals(retCode)){
                    IconRes iconRes= JSON.parseObject(bean.getRspBody(),IconRes.class);
                    List<IconBean> mList = new ArrayList<IconBean>();
                    // A null directory list yields an empty list, not null, for onBusinessSuccess.
                    if(iconRes.getDirList()!=null){
                        List<IconBean> dirList = iconRes.getDirList();
                        for(int i=0;i<dirList.size();i++){
                            IconBean iconBean = dirList.get(i);
                            // One directory with a null icon list ends the whole scan: the
                            // presenter gets onBusinessSuccess(null), and any directories already
                            // kept are dropped, so callers must handle a null payload.
                            if(iconBean.getIconLIst()==null) {
                                callBackInf.onBusinessSuccess(null);
                                return;
                            }
                            // A directory is kept only if its code contains "_102100" or
                            // "_102101". For example, codes containing "_102100", "_999" and
                            // "_102101" keep the first and third, in server order.
                            if (iconBean.getDirCode().contains("_102100")) {
                                mList.add(iconBean);
                            } else if (iconBean.getDirCode().contains("_102101")) {
                                mList.add(iconBean);
                            }
                        }
                    }
                    callBackInf.onBusinessSuccess(mList);
                }else{
                    callBackInf.onBusinessFailure(bean.getRetCode(), bean.getRetDesc());
                }
            }

            @Override
            public void onHttpFailure(String retCode, String textDesc) {
                callBackInf.onHttpFailure(retCode, textDesc);
            }
        });
    }
}
