package com.lanviza.lib.tools.db;

import android.content.Context;

import com.lanviza.lib.tools.CommonDbUtils;
import com.lidroid.xutils.DbUtils;
import com.lidroid.xutils.exception.DbException;

import java.util.List;

/**
 * 按条件语句查询、更新的数据库工具（与 CommonDbUtils 同一个库）
 */
public class WhereClauseDb {

	private final DbUtils db;

	private WhereClauseDb(DbUtils db) {
		this.db = db;
	}

	public static WhereClauseDb create(Context context) {
		return new WhereClauseDb(CommonDbUtils.getCommonDb(context));
	}

	/** 保存 */
	public void save(Object entity) {
		try {
			db.save(entity);
		} catch (DbException ex) {
			ex.printStackTrace();
		}
	}

	/** 按条件语句查询，出错时返回null */
	public <T> List<T> findAllByWhere(Class<T> clazz, String strWhere) {
		try {
			return db.findAllByWhere(clazz, strWhere);
		} catch (DbException ex) {
			ex.printStackTrace();
			return null;
		}
	}

	/** 按主键更新整条记录 */
	public void update(Object entity) {
		try {
			db.update(entity);
		} catch (DbException ex) {
			ex.printStackTrace();
		}
	}

	/** 更新条件语句选中的记录 */
	public void updateByWhere(Object entity, String strWhere) {
		try {
			db.updateByWhere(entity, strWhere);
		} catch (DbException ex) {
			ex.printStackTrace();
		}
	}
}
