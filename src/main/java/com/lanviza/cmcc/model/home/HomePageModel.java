/*
 * Fetches home-page content for a presenter: three kinds of advertising and the home icon set.
 * Each is one HttpUtils request built from the province and city codes held in AppConfig. Every
 * request follows the same path: a ModelCallBackInf checks that retCode is "000000" and that the
 * body is not empty, parses the body with fastjson, and hands the result to the
 * PresenterCallBackInf. Any other code, or an empty body, goes to onBusinessFailure with the
 * response's own code and description, and transport errors go straight to onHttpFailure. The only
 * state kept is the Context from the constructor.
 */
package com.lanviza.cmcc.model.home;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.lanviza.cmcc.beans.ResponseBean;
import com.lanviza.cmcc.beans.home.mark.MarketingInformationDownResBean;
import com.lanviza.cmcc.beans.home.mark.MarketingInformationReqBean;
import com.lanviza.cmcc.beans.home.mark.MarketingInformationResBean;
import com.lanviza.cmcc.beans.icon.IconBean;
import com.lanviza.cmcc.beans.icon.IconItem;
import com.lanviza.cmcc.beans.icon.IconReq;
import com.lanviza.cmcc.beans.icon.IconRes;
import com.lanviza.cmcc.core.config.AppConfig;
import com.lanviza.cmcc.core.http.HttpUtils;
import com.lanviza.cmcc.model.BaseModel;
import com.lanviza.cmcc.model.ModelCallBackInf;
import com.lanviza.cmcc.presenter.PresenterCallBackInf;
import com.lanviza.lib.tools.SharedDbUitls;

import java.util.List;

public class HomePageModel extends BaseModel
{
    /**
     * Keeps the Context in the mContext field inherited from BaseModel; every request below passes
     * it to HttpUtils, and the icon request also uses it for AppConfig and SharedDbUitls.
     */
    public HomePageModel(Context mContext)
    {
        this.mContext = mContext;
    }

    /**
     *
     * 描述: 获取首页广告信息
     * @param inf
     */
    public void getBannerData(boolean isShowProgress,final PresenterCallBackInf inf){
        //通知服务器
        MarketingInformationReqBean req = new MarketingInformationReqBean();
        req.setCityCode(AppConfig.cityCode);
        req.setProvinceCode(AppConfig.provinceCode);
        // Advert type 1 is sent here; get4gData sends 2 and getIndividualizationData sends 4, and
        // each also uses its own service code and tag string.
        req.setAdverType(1);
        HttpUtils.getInstance().requestData(mContext, "30026", req, "", 0, "gg",isShowProgress, new ModelCallBackInf() {
            @Override
            public void onHttpSuccess(ResponseBean responseBean) {
                String retCode = responseBean.getRetCode();
                if (retCode != null && ("000000".equals(retCode))) {
                    // A success code with a null or empty body is still reported as a business
                    // failure, so in that case the presenter receives "000000" as the error code.
                    if (responseBean.getRspBody() != null && !"".equals(responseBean.getRspBody())) {
                        MarketingInformationResBean reqRes = JSON.parseObject(responseBean.getRspBody(), MarketingInformationResBean.class);
                        // Only the advert list reaches the presenter here, whereas get4gData
                        // passes on the whole parsed bean.
                        inf.onBusinessSuccess(reqRes.getAdverList());
                    }else{
                        inf.onBusinessFailure(responseBean.getRetCode(),responseBean.getRetDesc());
                    }

                } else {//查询失败
                    inf.onBusinessFailure(responseBean.getRetCode(),responseBean.getRetDesc());
                }
            }

            @Override
            public void onHttpFailure(String errorCode, String errorInfo) {
                inf.onHttpFailure(errorCode,errorInfo);
            }
        });
    }

    /**
     *
     * 描述: 获取4G广告信息
     * @param inf
     */
    public void get4gData(boolean isShowProgress, final PresenterCallBackInf inf){
        //通知服务器
        MarketingInformationReqBean req = new MarketingInformationReqBean();
        req.setCityCode(AppConfig.cityCode);
        req.setProvinceCode(AppConfig.provinceCode);
        req.setAdverType(2);
        HttpUtils.getInstance().requestData(mContext, "30048", req, "",0, "4g", isShowProgress,new ModelCallBackInf() {
            @Override
            public void onHttpSuccess(ResponseBean responseBean) {
                String retCode = responseBean.getRetCode();
                if (retCode != null && ("000000".equals(retCode))) {
                    if (responseBean.getRspBody() != null && !"".equals(responseBean.getRspBody())) {
                        MarketingInformationResBean reqRes = JSON.parseObject(responseBean.getRspBody(), MarketingInformationResBean.class);
                        // Unlike the banner and individualization requests, the whole
                        // MarketingInformationResBean is passed on, so the presenter has to take
                        // the advert list out itself.
                        inf.onBusinessSuccess(reqRes);
                    }else{
                        inf.onBusinessFailure(responseBean.getRetCode(),responseBean.getRetDesc());
                    }

                } else {//查询失败
                    inf.onBusinessFailure(responseBean.getRetCode(),responseBean.getRetDesc());
                }
            }

            @Override
            public void onHttpFailure(String errorCode, String errorInfo) {
                inf.onHttpFailure(errorCode,errorInfo);

            }
        });
    }

    /**
     * 获取广告图片
     *
     * @param isShowProgress
     * @param inf
     */
    public void getIndividualizationData(boolean isShowProgress, final PresenterCallBackInf inf) {
        //通知服务器
        MarketingInformationReqBean req = new MarketingInformationReqBean();
        req.setCityCode(AppConfig.cityCode);
        req.setProvinceCode(AppConfig.provinceCode);
        req.setAdverType(4);
        HttpUtils.getInstance().requestData(mContext, "30037", req, "", 0, "tl", isShowProgress, new ModelCallBackInf() {
            @Override
            public void onHttpSuccess(ResponseBean responseBean) {
                String retCode = responseBean.getRetCode();
                if (retCode != null && ("000000".equals(retCode))) {
                    if (responseBean.getRspBody() != null && !"".equals(responseBean.getRspBody())) {
                        // The body is parsed into the Down variant of the response bean rather
                        // than MarketingInformationResBean, but the presenter still receives only
                        // its advert list.
                        MarketingInformationDownResBean reqRes = JSON.parseObject(responseBean.getRspBody(), MarketingInformationDownResBean.class);
                        inf.onBusinessSuccess(reqRes.getAdverList());
                    } else {
                        inf.onBusinessFailure(responseBean.getRetCode(), responseBean.getRetDesc());
                    }

                } else {//查询失败
                    inf.onBusinessFailure(responseBean.getRetCode(), responseBean.getRetDesc());
                }
            }

            @Override
            public void onHttpFailure(String errorCode, String errorInfo) {
                inf.onHttpFailure(errorCode, errorInfo);
            }
        });
    }

    /**
     * 首页按鈕
     *
     * @param isShowProgress
     * @param inf
     */
    public void getHomeIconData(boolean isShowProgress, final PresenterCallBackInf inf) {
        // Called before the request reads AppConfig.provinceCode and cityCode, so whatever it
        // loads into AppConfig is in place when the body is filled.
        AppConfig.getUserInfo(mContext);
        IconReq body = new IconReq();
        body.setProvinceCode(AppConfig.provinceCode);
        body.setCityCode(AppConfig.cityCode);
        body.setIconImgType(300);//首页返回300
        body.setEnterType(0);
        HttpUtils.getInstance().requestData(mContext, "10001", body, "", 0, "icon", isShowProgress, new ModelCallBackInf() {
            @Override
            public void onHttpSuccess(ResponseBean responseBean) {
                String retCode = responseBean.getRetCode();
                if (retCode != null && ("000000".equals(retCode))) {
                    if (responseBean.getRspBody() != null && !"".equals(responseBean.getRspBody())) {

                        IconRes icRes = JSON
                                .parseObject(
                                        responseBean.getRspBody(),
                                        IconRes.class);
                        List<IconBean> dirLists = icRes.getDirList();
                        IconBean lt2;
                        // Each directory is matched by a substring of its dirCode. Every directory
                        // containing "_100" fires onBusinessSuccess with its icon list, so two
                        // such directories call the presenter twice. A response with none of them
                        // calls neither success nor failure.
                        for (int i = 0; i < dirLists.size(); i++) {
                            lt2 = dirLists.get(i);
                            // A code such as "X_102101" does not contain "_100", so it falls to
                            // the next branch; a code containing both substrings is taken only by
                            // this first branch.
                            if (lt2.getDirCode().contains("_100")) {
                                inf.onBusinessSuccess(lt2.getIconLIst());
                            } else if (lt2.getDirCode().contains("_102101")) {
                                List<IconItem> iconLIst = lt2.getIconLIst();
                                if (iconLIst != null) {
                                    for (int j = 0; j < iconLIst.size(); j++) {
                                        IconItem item = iconLIst.get(j);
                                        // When several items carry CF00300, each write replaces
                                        // the previous one, so the actionUrl of the last such item
                                        // is the one kept.
                                        if (item != null && "CF00300".equals(item.getIconCode())) {
                                            // 保存该按钮的跳转地址
                                            SharedDbUitls.getInstance(mContext).setPreString("CF00300", item.getActionUrl());
                                        }
                                    }
                                }
                            }
                        }

                    } else {
                        inf.onBusinessFailure(responseBean.getRetCode(), responseBean.getRetDesc());
                    }

                } else {//查询失败
                    inf.onBusinessFailure(responseBean.getRetCode(), responseBean.getRetDesc());
                }
            }

            @Override
            public void onHttpFailure(String errorCode, String errorInfo) {
                inf.onHttpFailure(errorCode, errorInfo);
            }
        });
    }
}
