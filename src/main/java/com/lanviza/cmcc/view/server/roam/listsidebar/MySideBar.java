package com.lanviza.cmcc.view.server.roam.listsidebar;

import android.content.Context;
import android.util.AttributeSet;

import com.mivatix.android.mc10086.view.listSideBar.LetterChangedListener;

/**
 * 字母索引栏：即 com.mivatix.android.mc10086.view.listSideBar.MySideBar，布局按此名引用。
 */
public class MySideBar extends com.mivatix.android.mc10086.view.listSideBar.MySideBar {

	public MySideBar(Context context) {
		super(context);
	}

	public MySideBar(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public interface OnTouchingLetterChangedListener extends LetterChangedListener {
	}
}
