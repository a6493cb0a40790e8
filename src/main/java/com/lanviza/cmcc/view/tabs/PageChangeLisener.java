/*
 * Tracks page changes for AppTabFragment, reading and writing its package-visible fields directly.
 * While scrolling it flattens the edge glow; on a page change it sets the menu touch mode, updates
 * currIndex and the tab state, resumes the new fragment and starts the guide step for pages 0 and
 * 1.
 */
package com.lanviza.cmcc.view.tabs;

import android.support.v4.view.ViewPager;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

import com.lanviza.cmcc.core.config.AppConfig;

class PageChangeLisener implements ViewPager.OnPageChangeListener {

	int step;

	final AppTabFragment tabFragment;

	PageChangeLisener(AppTabFragment appTabFragment) {
		tabFragment = appTabFragment;
		// Read once at construction, so later changes to offset or bmpw do not affect step.
		step = tabFragment.offset * 2 + tabFragment.bmpw;
	}

	@Override
	public void onPageScrolled(int arg0, float arg1, int arg2) {
		// 重置左右边缘效果，防止滑动时抖动
		if (tabFragment.leftEdge != null && tabFragment.rightEdge != null) {
			tabFragment.leftEdge.finish();
			tabFragment.rightEdge.finish();
			tabFragment.leftEdge.setSize(0, 0);
			tabFragment.rightEdge.setSize(0, 0);
		}
	}

	
	@Override
	public void onPageSelected(int arg0) {
		// Pages 1 and above pause the home banner and set touch mode 2; page 0 sets mode 1.
		if (arg0 >= 1) {
			HomeFragment.onPauseBannerView();
			tabFragment.getSlidingMenu().setTouchModeAbove(2);
		} else {
			tabFragment.getSlidingMenu().setTouchModeAbove(1);
		}
		// showAnimation must come first, since it stores the new page in currIndex, which
		// setTabSelection reads on the next line.
		showAnimation(arg0);
		tabFragment.setTabSelection(tabFragment.currIndex);
		AppConfig.getUserInfo(tabFragment);
		// The fragment's onResume is called directly each time its page is selected.
		tabFragment.views.get(arg0).onResume();

		if (arg0 == 0) {
			tabFragment.showMessageCenterTranslucentView();// 显示首页的引导界面
		} else if (arg0 == 1) {
			tabFragment.showConsumeTranslucentView();// 显示我的界面的引导界面
		}
	}

	/* 动画效果 */
	private void showAnimation(int arg0) {
		/* 自定义动画效果 */
		Animation animation = new TranslateAnimation(step * tabFragment.currIndex,
				step * arg0, 0, 0);
		// Assigns currIndex to the new page; onResume and setTabSelection read this value.
		tabFragment.currIndex = arg0;
		/* 指定动画完成后的位置 */
		animation.setFillAfter(true);
		/* 设置动画播放的时间 */
		animation.setDuration(300);
	}

	@Override
	public void onPageScrollStateChanged(int arg0) {
	}
}
