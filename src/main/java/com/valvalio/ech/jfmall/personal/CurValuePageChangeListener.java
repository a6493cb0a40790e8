package com.valvalio.ech.jfmall.personal;

import android.graphics.Matrix;
import android.support.v4.view.ViewPager;

/**
 * Moves the tab line under the shown page and loads that page's list the first time it shows.
 * The pages are grants, exchanges, uses; tabIndex follows onRefresh's numbering (0 exchanges,
 * 1 grants, 2 uses).
 */
class CurValuePageChangeListener implements ViewPager.OnPageChangeListener {
	final PersonalCurValueActivity activity;

	CurValuePageChangeListener(PersonalCurValueActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onPageSelected(int position) {
		activity.tabIndex = position == 0 ? 1 : position == 1 ? 0 : 2;
		Matrix matrix = new Matrix();
		matrix.postTranslate(activity.lineOffset + position * (activity.lineOffset * 2 + activity.lineWidth), 0);
		activity.topLineView.setImageMatrix(matrix);
		if (position == 0 && activity.grantModels == null && !activity.grantLoading)
			activity.loadGrants();
		else if (position == 1 && activity.exchangeModels == null && !activity.exchangeLoading)
			activity.loadExchanges();
		else if (position == 2 && activity.useModels == null && !activity.useLoading)
			activity.loadUses();
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
	}

	@Override
	public void onPageScrollStateChanged(int state) {
	}
}
