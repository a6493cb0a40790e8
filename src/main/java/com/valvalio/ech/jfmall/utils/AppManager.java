package com.valvalio.ech.jfmall.utils;

import android.content.Context;
import android.os.Handler;

import com.valvalio.ech.jfmall.entity.UserModel;
import com.valvalio.ech.jfmall.ipu.entity.Record;
import com.valvalio.ech.jfmall.ipu.util.ActivityUtil;

import java.util.Stack;

/**
 * The older shop home's state: its user, screen width and handler, and the stack of the screens it
 * opened (the one stack the mall's screens go back through).
 */
public class AppManager {
	private static AppManager instance;
	private final Context context;
	public Stack<Record> activityStack = ActivityUtil.getInstance().activity_stack;
	public int screenWidth;
	public Handler uiHandler;
	public UserModel currentUser;
	public boolean loggedIn;
	public String token;

	private AppManager(Context context) {
		this.context = context.getApplicationContext();
	}

	public static synchronized AppManager getInstance(Context context) {
		if (instance == null)
			instance = new AppManager(context);
		return instance;
	}

	/** A fresh home: the mall's globals are set up and no screen is open above it. */
	public void init() {
		GlobalUtil.getInstance(context);
		activityStack.clear();
	}
}
