package com.valvalio.ech.jfmall.help;

import android.widget.ExpandableListView;

/**
 * Keeps one answer open at a time: opening a question closes the others.
 */
class GroupExpandListener implements ExpandableListView.OnGroupExpandListener {
	final HelpCenterActivity activity;

	GroupExpandListener(HelpCenterActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onGroupExpand(int groupPosition) {
		for (int i = 0; i < activity.helpList.getExpandableListAdapter().getGroupCount(); i++) {
			if (i != groupPosition)
				activity.helpList.collapseGroup(i);
		}
	}
}
