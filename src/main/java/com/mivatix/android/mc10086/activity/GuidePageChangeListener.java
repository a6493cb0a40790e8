package com.mivatix.android.mc10086.activity;

import android.support.v4.view.ViewPager;

/**
 * 引导页翻页：更新页码圆点
 */
class GuidePageChangeListener implements ViewPager.OnPageChangeListener {
	final MyGuideViewActivity activity;

	GuidePageChangeListener(MyGuideViewActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onPageSelected(int position) {
		for (int i = 0; i < activity.dots.length; i++) {
			activity.dots[i].setBackgroundResource(
					i == position ? R.drawable.view_page_indicator_on : R.drawable.view_page_indicator_off);
		}
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
	}

	@Override
	public void onPageScrollStateChanged(int state) {
	}
}
