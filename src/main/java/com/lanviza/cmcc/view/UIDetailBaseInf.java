package com.lanviza.cmcc.view;

import android.view.View;
import android.view.View.OnClickListener;

/**
 * 页面详细view基接口
 */
public interface UIDetailBaseInf {
    /**
     * 设置title
     * @param title 将被显示的title名称
     */
    public void setPageName(String title);

    /**
     * 附加内容view，适用于定制化页面
     * @param layoutResID
     */
    public void setContentViewItem(int layoutResID);

    /**
     * 附加内容view，固定化内容
     * @param view 内容视图
     */
    public void setContentViewItem(View view);

    /**
     * 设置分享事件
     * @param shareBtnListener 分享事件的点击事件
     */
    public void setShareBtnEnabled(final OnClickListener shareBtnListener);

    /**
     * 设置收藏事件
     * @param collectBtnListener 收藏事件的点击事件
     */
    public abstract void setCollectBtnEnabled(final OnClickListener collectBtnListener);

    /**
     * 后退设置
     * @param backBtnListener 后退按钮的点击事件
     */
    public void setBackBtnListener(final OnClickListener backBtnListener);

}
