package com.mivatix.android.mc10086.tools;

import android.content.Context;

import net.tsz.afinal.FinalDb;

import java.util.List;

/**
 * 本地实体表的保存与查询
 */
public class DatabaseHelper {
	private final FinalDb db;

	private DatabaseHelper(Context context) {
		db = FinalDb.create(context);
	}

	public static DatabaseHelper getInstance(Context context) {
		return new DatabaseHelper(context);
	}

	public <T> List<T> findAll(Class<T> clazz) {
		List<T> all = db.findAll(clazz);
		return all == null ? new java.util.ArrayList<T>() : all;
	}

	public void save(Object entity) {
		db.save(entity);
	}
}
