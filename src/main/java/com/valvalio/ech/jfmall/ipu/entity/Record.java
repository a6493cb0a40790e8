package com.valvalio.ech.jfmall.ipu.entity;

import android.app.Activity;
import android.content.Intent;

/**
 * 历史页面记录
 *
 */
public class Record {

	/**
	 * History record of a page. Each two-argument constructor leaves the other of intent or
	 * activity null. Only activity can be replaced later.
	 */
	private String id;
	private Activity activity;
	private Intent intent;

	public Record(String id, Activity activity) {
		super();
		this.id = id;
		this.activity = activity;
	}

	public Record(String id, Intent intent) {
		super();
		this.id = id;
		this.intent = intent;
	}
	
	public Record(String id, Intent intent,Activity activity){
		this.id = id;
		this.intent = intent;
		this.activity = activity; 
	}
	public Activity getActivity() {
		return activity;
	}

	public String getId() {
		return id;
	}

	public Intent getIntent() {
		return intent;
	}

	public void setActivity(Activity activity) {
		this.activity = activity;
	}

	
}
