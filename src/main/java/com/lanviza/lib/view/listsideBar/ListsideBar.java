package com.lanviza.lib.view.listsideBar;

import android.content.Context;
import android.util.AttributeSet;

import com.lanviza.cmcc.view.server.roam.listsidebar.MySideBar;

/**
 * 城市列表的字母索引栏（同MySideBar）
 */
public class ListsideBar extends MySideBar {

	public ListsideBar(Context context) {
		super(context);
	}

	public ListsideBar(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
