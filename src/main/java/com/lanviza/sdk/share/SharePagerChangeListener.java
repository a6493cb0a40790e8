/*
 * Keeps the page-indicator dots in step with the share `ViewPager`. When a page becomes selected,
 * the dot at the same index gets the `selected_point` drawable and every other dot gets
 * `unselected_point`, both looked up through the owner popup's context. Dot i must therefore
 * correspond to page i.
 */
package com.lanviza.sdk.share;

import android.support.v4.view.ViewPager;
import android.widget.ImageView;

import com.lanviza.sdk.util.ResourceUtils;

import java.util.List;

/**
 * 
[功能]   分享界面的分享图标的监听器
 */
class SharePagerChangeListener implements ViewPager.OnPageChangeListener{
	final SharePopupWindow owner;
	
	private List<ImageView> list = null;
	public SharePagerChangeListener(SharePopupWindow sharePopupWindow,List ylist){
		this.owner=sharePopupWindow;
		this.list=ylist;
	}
	@Override
	public void onPageScrollStateChanged(int arg0) {
	}
	@Override
	public void onPageScrolled(int arg0, float arg1, int arg2) {
	}
	@Override
	public void onPageSelected(int position) {//当页面滚动结束是更新圆点颜色
		 // Every dot is repainted on each selection, so no previous-position state is needed.
		 for (int i = 0; i < list.size(); i++) {
			 if (i == position) {  
				 list.get(i).setBackgroundResource(ResourceUtils.getResourceId(owner.context, "drawable","selected_point")); 
		         
		     } else {  
		    	 list.get(i).setBackgroundResource(ResourceUtils.getResourceId(owner.context, "drawable","unselected_point")); 
		     } 
		}
	}

}
