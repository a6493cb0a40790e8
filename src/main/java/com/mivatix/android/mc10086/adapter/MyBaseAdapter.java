/*
 * Common base for list adapters that show remote images: each constructor stores the context,
 * picks a placeholder bitmap and builds a FinalBitmap loader that shows that placeholder while an
 * image loads and when loading fails. Subclasses use the protected context, imageLoader and
 * positionView fields directly. onRefresh is an empty hook that subclasses may override.
 */
package com.mivatix.android.mc10086.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.BaseAdapter;

import com.mivatix.android.mc10086.R;
import com.lanviza.lib.tools.BitmapFileLoader;
import com.lanviza.lib.view.PositionView;

import net.tsz.afinal.FinalBitmap;

/**
 * 基础适配器 所有数据基础Adapter
 */

public abstract class MyBaseAdapter extends BaseAdapter {
    /** 上下文 */
    protected Context context = null;
    /** 缺省图片 */
    protected Bitmap placeholderBitmap = null;
    /** 图片加载 */
    protected FinalBitmap imageLoader = null;
    /** 位置视图 */
    protected PositionView positionView = null;

    /**
     * 构造方法
     * 
     * @param context
     *            上下文
     * @param placeholderBitmap
     *            缺省图片
     */
    public MyBaseAdapter(Context context, Bitmap placeholderBitmap) {
        // Used both for reading the fallback drawable and for creating the image loader, so it
        // must be non-null.
        this.context = context;
        // A null placeholder falls back to the ico_img drawable, so placeholderBitmap is set after
        // either branch.
        if (null != placeholderBitmap) {
            this.placeholderBitmap = placeholderBitmap;
        } else {
            this.placeholderBitmap = BitmapFileLoader.readBitmap(context.getResources(),
                    R.drawable.ico_img);
        }

        // Each adapter instance creates and configures its own loader here.
        imageLoader = FinalBitmap.create(context);
        // 缺省图片交给图片加载器
        imageLoader.configLoadFailImage(this.placeholderBitmap);
        imageLoader.configLoadingImage(this.placeholderBitmap);
    }

    /**
     * 构造方法
     * 
     * @param context
     *            上下文
     * @param positionView
     *            位置视图
     * @param placeholderBitmap
     *            缺省图片
     */
    public MyBaseAdapter(Context context, PositionView positionView,
            Bitmap placeholderBitmap) {
        // Same steps as the other constructor, except that it also stores the position view for
        // subclasses.
        this.context = context;
        this.positionView = positionView;
        if (null != placeholderBitmap) {
            this.placeholderBitmap = placeholderBitmap;
        } else {
            this.placeholderBitmap = BitmapFileLoader.readBitmap(context.getResources(),
                    R.drawable.ico_img);
        }

        imageLoader = FinalBitmap.create(context);
        // 缺省图片交给图片加载器
        imageLoader.configLoadFailImage(this.placeholderBitmap);
        imageLoader.configLoadingImage(this.placeholderBitmap);
    }

    /**
     * 数据刷新
     */
    public void onRefresh() {

    }
}
