package com.mivatix.android.mc10086.view.listSideBar;

import android.view.View;

/**
 * 置顶分组标题列表的适配器：某位置的标题状态(0隐藏，1显示，2被推出)及标题内容
 */
public interface PinnedHeaderAdapter {
	int getPinnedHeaderState(int position);

	void configurePinnedHeader(View header, int position);
}
