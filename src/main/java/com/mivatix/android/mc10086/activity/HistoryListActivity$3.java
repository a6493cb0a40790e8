package com.mivatix.android.mc10086.activity;

import android.widget.ExpandableListView;

class HistoryListActivity$3 implements ExpandableListView.OnGroupCollapseListener
{
    final HistoryListActivity activity;
    private final int groupCount;
    
    HistoryListActivity$3(final HistoryListActivity activity, final int paramInt)
    {
        this.activity = activity;
        this.groupCount = paramInt;
    }
    
    @Override
    public void onGroupCollapse(final int groupPosition)
    {
        final android.view.ViewGroup.LayoutParams params = activity.listView.getLayoutParams();
        // Back to 60 px per group. The expand listener leaves at most one group open, so this
        // collapse closes the only open group.
        params.height = this.groupCount * 60;
        activity.listView.setLayoutParams(params);
    }
}
