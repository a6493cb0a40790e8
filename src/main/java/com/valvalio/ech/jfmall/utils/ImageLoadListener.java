/*
 * Callback that receives a downloaded drawable, invoked on the loader's handler thread after a
 * successful download.
 */
package com.valvalio.ech.jfmall.utils;

import android.graphics.drawable.Drawable;

/**
 * 自定义接口
 * 
 * imageLoaded  这个方法会在图片加载完成后通过Handler回调，
 * 在它的实现类里面可以使用参数drawable进行ImageView更换图片等操作
 * 
 */
public interface ImageLoadListener {
	public void imageLoaded(Drawable drawable);
}
