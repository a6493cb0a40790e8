package com.mivatix.android.mc10086.activity;

import android.widget.AbsListView;

import com.mivatix.android.mc10086.view.listSideBar.PinnedHeaderListView;

class RoamPageActivity$8 implements AbsListView.OnScrollListener {
	final RoamPageActivity activity;

	RoamPageActivity$8(RoamPageActivity this$0) {
		activity = this$0;
	}

	@Override // android.widget.AbsListView.OnScrollListener
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
		// The side bar follows the first letter of the topmost visible row. This step is skipped
		// until an adapter exists.
		if (activity.sectionAdapter != null) {
			String currentSection = activity.sectionAdapter.getCountryInfo(firstVisibleItem).getFirstLetter();
			if (currentSection != null) {
				activity.sideBar.setChoosed(currentSection);
			}
		}
		if (view instanceof PinnedHeaderListView) {
			((PinnedHeaderListView) view).updateHeader(firstVisibleItem);
		}
	}

	@Override // android.widget.AbsListView.OnScrollListener
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		// 1 is SCROLL_STATE_TOUCH_SCROLL. When a finger drag starts, a section refresh is posted
		// 100 ms later.
		if (scrollState == 1) {
			RoamPageActivity.postSectionRefresh(activity);
		}
	}
}
