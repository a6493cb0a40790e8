package com.lanviza.cmcc.view.home;

import com.lanviza.cmcc.view.ViewCallBackInf;

/**
 * 首页视图层
 * 
 *
 *
 */
public interface HomePageInf extends ViewCallBackInf {

    /**
     * 4G营销推荐
     */
    public void set4GData(Object result);

    /**
     * banner
     */
    public void setBannerData(Object result);

    /**
     * 图标
     */
    public void setIconData(Object result);
    /**
     * 底部列表
     */
    public void setBottomListData(Object result);

}
