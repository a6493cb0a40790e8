/*
 * Stand-in for the OnRefreshListener2 of the Android-PullToRefresh library (not served):
 * told which way the view was pulled.
 */
package com.handmark.pulltorefresh.library;

import android.view.View;

public interface OnRefreshListener2<V extends View> {

    void onPullDownToRefresh(PullToRefreshBase<V> refreshView);

    void onPullUpToRefresh(PullToRefreshBase<V> refreshView);
}
