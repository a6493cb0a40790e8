package com.mivatix.android.mc10086.activity;

import android.widget.AbsListView;

class MessageCodeActivity$1 implements AbsListView.OnScrollListener
{
    final MessageCodeActivity activity;

    MessageCodeActivity$1(MessageCodeActivity codeActivity)
    {
        activity = codeActivity;
    }

    @Override
    public void onScroll(AbsListView abslistview, int firstVisibleItem, int visibleItemCount, int totalItemCount)
    {
        // This is the index of the last visible row, with the footer counted as a row.
        activity.lastVisiblePosition = firstVisibleItem + visibleItemCount - 1;
    }

    @Override
    public void onScrollStateChanged(AbsListView abslistview, int scrollState)
    {
        // Loading starts only when the footer is the last visible row, scrolling has stopped (0 is
        // SCROLL_STATE_IDLE), and pages remain. The request follows after 500 ms.
        if (activity.lastVisiblePosition == activity.loadedCount && scrollState == 0 && !activity.allLoaded)
        {
            MessageCodeActivity.showLoadingFooter(activity);
            activity.handler.sendEmptyMessageDelayed(0, 500L);
        }
    }
}
