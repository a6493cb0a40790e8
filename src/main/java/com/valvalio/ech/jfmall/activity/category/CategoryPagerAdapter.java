/*
 * Supplies one JFMallCategoryFragment per entry in the activity's categories list. Each fragment
 * gets that category's ID and the progress flag as it stands at the moment the fragment is
 * created.
 */
package com.valvalio.ech.jfmall.activity.category;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.valvalio.ech.jfmall.fragment.category.JFMallCategoryFragment;

class CategoryPagerAdapter extends FragmentStatePagerAdapter {

	public CategoryPagerAdapter(JFMallCategoryActivity jfmallcategoryactivity,
			FragmentManager fm) {
		super(fm);
		activity = jfmallcategoryactivity;
		fragmentManager = fm;
	}

	@Override
	public int getCount() {
		return activity.categories.size();
	}

	@Override
	public Fragment getItem(int position) {
		Fragment fragment = new JFMallCategoryFragment();
		Bundle bundle = new Bundle();
		bundle.putString("categoryId", activity.categories.get(position)
				.getCategoryId());
		// The flag is read when each fragment is built, so pages created after a top-tab tap get
		// an empty flag instead of "show".
		bundle.putString("progressflag", activity.progressFlag);
		fragment.setArguments(bundle);
		return fragment;
	}

	final JFMallCategoryActivity activity;
	protected FragmentManager fragmentManager;
}
