/*
 * A PagerAdapter over a fixed list of prebuilt page views. Each page's key object is the view
 * itself: it is added to the container when instantiated and removed when destroyed.
 */
package com.valvalio.ech.jfmall.view;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

/**
 * @功能描述:PagerView适配器
 */
public class CurValuePageViewAdapter extends PagerAdapter {

	private ArrayList<View> views;// 用来存放显示页面

	// 构造函数
	// 初始化View
	public CurValuePageViewAdapter(ArrayList<View> views) {
		this.views = views;
	}

	// 销毁position位置的界面
	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		// The view is looked up by position again instead of using the passed object; both are the
		// same view, because instantiateItem returns it.
		container.removeView(views.get(position));
	}

	@Override
	public int getCount() {

		return views.size();

	}

	/**
	 * Returns the page at a position in the list; there is no bounds check beyond the list's own.
	 */
	public View getCurrentView(int position) {
		return views.get(position);
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {

		// Inserted at child index 0 of the container.
		container.addView(views.get(position), 0);
		return views.get(position);

	}

	@Override
	public boolean isViewFromObject(View view, Object object) {

		// An identity comparison is enough, because the key object returned by instantiateItem is
		// the page view.
		return (view == object);

	}

}
