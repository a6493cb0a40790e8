/*
 * Serves a fixed list of GridViews as ViewPager pages: instantiateItem adds the view at a position
 * and returns that same view as the page key, isViewFromObject matches keys by identity, and
 * destroyItem removes the list entry at the same position.
 */
package com.lanviza.sdk.share;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import java.util.List;

/**
 * 
  * @ClassName: ShareViewpagerAdapter
  * @Description: VIEWPAGER适配器
 */
public class ShareViewpagerAdapter extends PagerAdapter {
	
	// view列表
	private List<GridView> viewList = null;
	
	/**
	 * Stores the caller's list reference as is; a null list makes getCount throw.
	 */
	public ShareViewpagerAdapter(List<GridView> viewList){
		this.viewList = viewList;
	}

	// 是否是相同的view
	@Override
	public boolean isViewFromObject(View view, Object object) {
		return view == object;
	}

	// 总页数
	@Override
	public int getCount() {
		return viewList.size();
	}

	// 移除一个页卡
	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		container.removeView(viewList.get(position));
	}

	// 初始化一个页卡
	@Override
	public View instantiateItem(ViewGroup container, int position) {
		
		container.addView(viewList.get(position));
		return viewList.get(position);
	}
	
	

}
