package com.valvalio.ech.jfmall.bean;

import android.app.Activity;
import android.content.Intent;

import com.valvalio.ech.jfmall.ipu.entity.Record;

/**
 * A screen the older home opened, as the mall's stack records it.
 */
public class ActivityRecord extends Record {

	public ActivityRecord(String id, Intent intent, Activity activity) {
		super(id, intent, activity);
	}
}
