package com.lanviza.lib.view.xlistview;

/**
 * 下拉刷新、上拉加载的回调（同 XListView.IXListViewListener）
 */
public interface OnLoadMoreListener extends XListView.IXListViewListener {
}
