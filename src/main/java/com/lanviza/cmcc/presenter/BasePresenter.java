/*
 * Base for the presenters here: holds the Android Context that each subclass sets before building
 * its model.
 */
package com.lanviza.cmcc.presenter;

import android.content.Context;

/**
 * @Description: Presenter基类
 */
public class BasePresenter {
	
	public Context mContext = null;

}
