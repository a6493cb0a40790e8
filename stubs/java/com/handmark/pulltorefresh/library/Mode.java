/*
 * Stand-in for the Mode of the Android-PullToRefresh library (com.handmark.pulltorefresh,
 * not served): which pulls start a refresh.
 */
package com.handmark.pulltorefresh.library;

public enum Mode {
    DISABLED, PULL_DOWN_TO_REFRESH, PULL_UP_TO_REFRESH, BOTH;

    boolean down() {
        return this == PULL_DOWN_TO_REFRESH || this == BOTH;
    }

    boolean up() {
        return this == PULL_UP_TO_REFRESH || this == BOTH;
    }
}
