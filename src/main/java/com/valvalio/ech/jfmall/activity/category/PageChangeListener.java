/*
 * Keeps the top tab strip in step with the sub-category pager. When a different page is selected,
 * it highlights that tab, scrolls it into view and records it as currentTab.
 */
package com.valvalio.ech.jfmall.activity.category;

import com.valvalio.ech.jfmall.view.category.CategoryPageChangeListener;

class PageChangeListener
	implements CategoryPageChangeListener
{

	PageChangeListener(JFMallCategoryActivity jfmallcategoryactivity)
	{
		activity = jfmallcategoryactivity;
	}

    @Override
    public void onPageScrolled(int position, float positionOffset,
            int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
    	// Comparing with currentTab skips the work when the selected page is already current, such
    	// as page 0, which buildTopCategories highlights at start.
    	if(activity.currentTab != position){
    	    activity.highlightTab(position);
    	    activity.scrollToTab(position);
		 }

    	activity.currentTab = position;
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

	final JFMallCategoryActivity activity;
}
