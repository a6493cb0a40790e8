/*
 * Loads the news and notice list for the current province and city through NewsNoticeMode and
 * delivers it to NewsCenterActivity. Every callback does nothing if that activity reference is
 * null.
 */
package com.lanviza.cmcc.presenter.menu;

import android.content.Context;

import com.lanviza.cmcc.beans.menu.newscenter.NewsNoticeBean;
import com.lanviza.cmcc.beans.menu.newscenter.NewsNoticeReqBean;
import com.lanviza.cmcc.core.config.AppConfig;
import com.lanviza.cmcc.model.menu.NewsNoticeMode;
import com.lanviza.cmcc.presenter.BasePresenter;
import com.lanviza.cmcc.presenter.PresenterCallBackInf;
import com.lanviza.cmcc.view.menu.NewsCenterActivity;

import java.util.List;

public class NewsNoticePresenter extends BasePresenter {
    private NewsNoticeMode newsNoticeMode = null;
    NewsCenterActivity newsCenterActivity;
    /**
     * Overwritten by every success callback, even when the response is null.
     */
    List<NewsNoticeBean> resBean;
    public NewsNoticePresenter(Context mContext, NewsCenterActivity newsCenterActivity) {
        this.mContext = mContext;
        this.newsCenterActivity = newsCenterActivity;
        newsNoticeMode = new NewsNoticeMode(mContext);
    }
    //获取新闻公告列表
    public void getNewsNoticeList(){
        NewsNoticeReqBean bean = new NewsNoticeReqBean();
        // The region codes come from global AppConfig state at the time of the call, not from the
        // caller.
        bean.setProvinceCode(AppConfig.provinceCode);
        bean.setCityCode(AppConfig.cityCode);
       newsNoticeMode.getNoticeData(bean, new PresenterCallBackInf() {
           @Override
           public void onBusinessSuccess(Object data) {
               resBean = (List<NewsNoticeBean>) data;
               // A null list is dropped silently, while an empty list is still passed on.
               if(resBean!=null){
                   if(newsCenterActivity!=null){
                       newsCenterActivity.setNewNoticeData(resBean);
                   }
               }
           }

           @Override
           public void onBusinessFailure(String responseCode, String responseMessage) {
               if(newsCenterActivity!=null){
                   // Business failures show the failure page rather than a dialog.
                   newsCenterActivity.onFailureShowPage(responseCode,responseMessage);
               }
           }

           @Override
           public void onHttpFailure(String responseCode, String responseMessage) {
               if(newsCenterActivity!=null){
                   newsCenterActivity.onHttpFailure(responseCode,responseMessage);
               }
           }
       });
    }
}
