/*
 * Pager adapter over AppTabFragment's fixed fragment list, using the activity's fragmentManager.
 * getItem serves list entries by position modulo size, and getItemPosition reports POSITION_NONE
 * so notifyDataSetChanged makes the pager re-create every page. When the flag for a position is
 * set, instantiateItem swaps in the list's fragment under the old tag and clears the flag, so each
 * flag triggers one swap.
 */
package com.lanviza.cmcc.view.tabs;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.app.FragmentTransaction;
import android.view.ViewGroup;

import java.util.List;

class ViewPagerAdapter extends FragmentPagerAdapter {
	/* 更新标志位 */
	boolean[] fragmentsUpdateFlag = { false, false, false, false };

	final AppTabFragment tabFragment;
	
	private final List<Fragment> views;

	public ViewPagerAdapter(AppTabFragment appTabFragment, List<Fragment> views) {
		// fragmentManager must be assigned before this adapter is built, which initViews does.
		super(appTabFragment.fragmentManager);
		tabFragment = appTabFragment;
		this.views = views;
	}

	@Override
	public int getCount() {
		return views.size();
	}

	@Override
	public Fragment getItem(int arg0) {
		// Wraps the position around the list size: with five fragments, position 7 returns entry
		// 2.
		return views.get(arg0 % views.size());
	}

	@Override
	public int getItemPosition(Object object) {
		// Every page is reported as changed, so each notifyDataSetChanged makes the pager
		// re-instantiate all pages.
		return POSITION_NONE;
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		Fragment fragment = (Fragment) super.instantiateItem(container,
				position);
		// The existing tag is kept so the replacement is stored under the same name the pager will
		// look up next time.
		String fragmentTag = fragment.getTag();

		if (fragmentsUpdateFlag[position % fragmentsUpdateFlag.length]) {
			// 如果这个fragment需要更新
			FragmentTransaction trasaction = tabFragment.fragmentManager.beginTransaction();
			// 移除旧的fragment
			trasaction.remove(fragment);
			// 换成新的fragment
			fragment = views.get(position % views.size());
			// 添加新fragment时必须用前面获得的tag，这点很重要
			trasaction.add(container.getId(), fragment, fragmentTag);
			trasaction.attach(fragment);
			// 提交更改
			trasaction.commit();
			// 复位更新标志
			fragmentsUpdateFlag[position % fragmentsUpdateFlag.length] = false;
		}

		// Returns either the fragment the manager already had or the replacement added above.
		return fragment;
	}

}
