package com.lanviza.cmcc.base;

import android.app.Activity;
import android.content.Context;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.support.v4.app.Fragment;
import android.widget.ImageView;

/**
 * 页签Fragment的基类：可见时才加载数据（lazyLoad）
 */
public abstract class BaseFragment extends Fragment {

	public Context mContext;

	/** 当前是否对用户可见 */
	protected boolean isVisible;

	/** 可见时加载数据，由子类判断是否已准备好、是否已加载 */
	protected abstract void lazyLoad();

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		mContext = activity;
	}

	@Override
	public void setUserVisibleHint(boolean isVisibleToUser) {
		super.setUserVisibleHint(isVisibleToUser);
		isVisible = getUserVisibleHint();
		if (isVisible) {
			lazyLoad();
		}
	}

	/** 图标点击时变灰（0）与恢复原色（1） */
	public void changeLight(ImageView imageView, int level) {
		ColorMatrix cMatrix = new ColorMatrix();
		cMatrix.setSaturation(level);
		imageView.setColorFilter(new ColorMatrixColorFilter(cMatrix));
	}
}
