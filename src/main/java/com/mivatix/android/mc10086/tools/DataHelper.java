package com.mivatix.android.mc10086.tools;

import android.content.Context;

import net.tsz.afinal.FinalDb;

import java.util.List;

/**
 * 本地实体表(推送、省份)的查询与修改
 */
public class DataHelper {
	private final FinalDb db;

	private DataHelper(Context context) {
		db = FinalDb.create(context);
	}

	public static DataHelper getInstance(Context context) {
		return new DataHelper(context);
	}

	public <T> List<T> query(Class<T> clazz, String where) {
		return db.findAllByWhere(clazz, where);
	}

	public <T> List<T> queryAll(Class<T> clazz) {
		List<T> all = db.findAll(clazz);
		return all == null ? new java.util.ArrayList<T>() : all;
	}

	public void update(Object entity) {
		db.update(entity);
	}
}
