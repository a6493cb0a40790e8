/*
 * Turns a tap on a top-category tab into a smooth pager move to the page whose index equals the
 * tapped view's ID. buildTopCategories sets that ID to the tab's position.
 */
package com.valvalio.ech.jfmall.activity.category;

import android.view.View;

import com.valvalio.ech.jfmall.ipu.util.DebugUtil;

class TopCategoryClickListener
	implements android.view.View.OnClickListener
{

	TopCategoryClickListener(JFMallCategoryActivity jfmallcategoryactivity)
	{
		activity = jfmallcategoryactivity;
	}

	@Override
	public void onClick(View view)
	{
		DebugUtil.debug(com.valvalio.ech.jfmall.activity.category.JFMallCategoryActivity.class.getSimpleName(), (new StringBuilder("id===========")).append(view.getId()).toString());
		// Clearing the flag means fragments the pager creates after this tap receive an empty
		// progress flag.
		activity.progressFlag = "";
		activity.subPager.setCurrentItem(view.getId(), true);
	}

	final JFMallCategoryActivity activity;
}
