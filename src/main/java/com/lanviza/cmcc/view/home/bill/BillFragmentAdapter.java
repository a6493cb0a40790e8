/*
 * Feeds a fixed list of fragments to a ViewPager. Every page reports POSITION_NONE, so a data
 * change makes the pager rebuild it. A per-slot flag can also swap in the list's fragment under
 * the tag of the cached one.
 */
package com.lanviza.cmcc.view.home.bill;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.app.FragmentTransaction;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * 
 * 本类是ViewPage 的Fragment适配器。 处理fragment复用的问题
 * 
 */
public class BillFragmentAdapter extends FragmentPagerAdapter {
	private final List<Fragment> views;
	private FragmentManager fm;
	/**
	 * One flag per slot, indexed by position modulo 4. A true flag makes instantiateItem replace
	 * the cached fragment, after which the flag is cleared.
	 */
	boolean[] fragmentsUpdateFlag = {false, false, false, false};
	/**
	 * 
	 * 构造方法
	 * 
	 * @param fm
	 * @param views
	 *            传入的Fragments
	 */
	public BillFragmentAdapter(FragmentManager fm, ArrayList<Fragment> views) {
		super(fm);
		this.fm = fm;
		this.views = views;
	}
	
	@Override
	public int getCount() {
		return this.views.size();
	}

	@Override
	public Fragment getItem(int position) {
		return this.views.get(position % this.views.size());
	}

	@Override
	public int getItemPosition(Object object) {
		// POSITION_NONE
		return -2;
	}
	
	@Override
    public Object instantiateItem(ViewGroup container, int position) {
		Fragment fragment = (Fragment) super.instantiateItem(container, position);
		//取得缓存的fragment的tag
		String tag = fragment.getTag();
		if(fragmentsUpdateFlag[position % fragmentsUpdateFlag.length]){
			FragmentTransaction ft=fm.beginTransaction();
			//移除掉旧的fragment，换成新的fragment
			ft.remove(fragment);
			fragment= views.get(position % views.size());
			//添加新fragment时用前面获得的tag
			ft.add(container.getId(), fragment, tag);
			ft.attach(fragment);
			ft.commit();
			fragmentsUpdateFlag[position % fragmentsUpdateFlag.length] = false;
		}
		return fragment;
	}
}
