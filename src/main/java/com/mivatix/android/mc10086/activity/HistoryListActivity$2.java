package com.mivatix.android.mc10086.activity;

import android.widget.ExpandableListView;

import com.mivatix.android.userdef.callcosthistory.CallCostHistLableNodeBean;

import java.util.List;

/**
 * Keeps at most one group open and grows the list height to fit the open group's children.
 */
class HistoryListActivity$2 implements ExpandableListView.OnGroupExpandListener
{
    final HistoryListActivity activity;
    private final int groupCount;
    private final List labelList;
    
    HistoryListActivity$2(final HistoryListActivity activity, final int paramInt, final List paramList)
    {
        this.activity = activity;
        this.groupCount = paramInt;
        this.labelList = paramList;
    }
    
    @Override
    public void onGroupExpand(final int groupPosition)
    {
        // groupCount为总共的组数,每个组的高度为60
    	int j = 0;
        for (j = 0; j < HistoryListActivity$2.this.groupCount; j++)
        {
            if (j == groupPosition)
            {
                continue;
            }
            activity.listView.collapseGroup(j);
        }
        android.view.ViewGroup.LayoutParams params = activity.listView.getLayoutParams();
        // 60 px per group plus 52 px per child of the open group. For example, 7 groups and 3
        // children give 420 + 156 = 576.
        params.height = groupCount * 60 + 52
                * ((CallCostHistLableNodeBean) this.labelList.get(groupPosition)).getDetailInfo().size();
        activity.listView.setLayoutParams(params);
    }
}
