package com.mivatix.android.mc10086.activity;

import android.widget.AbsListView;

import com.mivatix.android.mc10086.business.BusinessManager;
import com.mivatix.android.userdef.mobilitylist.MobilityListInfoBean;

/**
 * Requests the next page of privileges when the grid is scrolled to its end.
 */
class PrivilegeInformationActivity$2 implements AbsListView.OnScrollListener {
	final PrivilegeInformationActivity activity;

	PrivilegeInformationActivity$2( PrivilegeInformationActivity activity) {
		this.activity =(activity);
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {
		// totalCount must hold a decimal integer, or Integer.valueOf throws.
		int count = Integer.valueOf(activity.totalCount);		
		// The limit uses integer division. A totalCount of 45 gives 45/20 = 2, so no request is
		// made once page passes 2.
		if (activity.loading
				&& activity.page <= (count / 20)
				&& firstVisibleItem + visibleItemCount >= totalItemCount) {
			// Cleared before sending, so repeated scroll callbacks do not send the same page
			// twice.
			activity.loading = false;

			MobilityListInfoBean reqbean = new MobilityListInfoBean();
			reqbean.setCodeValue(32);
			reqbean.setPhoneNum(activity.user_phoneNum);
			if (!activity.islogin) {
				reqbean.setPhoneNum("");
			}
			reqbean.setLoccity(activity.loc_city);
			reqbean.setLocprovince(activity.provinceid);
			reqbean.setPage(activity.page + "");
			BusinessManager.getInstance().executeInterface(activity,
					PrivilegeInformationActivity.class, reqbean, null, null);
		}
	}

}
