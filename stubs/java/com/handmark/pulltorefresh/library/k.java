/*
 * Stand-in for the obfuscated OnLastItemVisibleListener of the Android-PullToRefresh library (not
 * served).
 */
package com.handmark.pulltorefresh.library;

public interface k {

    void onLastItemVisible();
}
