/*
 * Stand-in for the OnLastItemVisibleListener of the Android-PullToRefresh library (not
 * served).
 */
package com.handmark.pulltorefresh.library;

public interface OnLastItemVisibleListener {

    void onLastItemVisible();
}
