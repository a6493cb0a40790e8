package com.mivatix.android.mc10086.tools;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.mivatix.android.mc10086.beans.BehaviorBean;
import com.mivatix.android.mc10086.beans.BehaviorBeanItem;
import com.mivatix.android.mc10086.beans.CollectInsertBean;
import com.mivatix.android.mc10086.beans.CollectInsertListBean;
import com.mivatix.android.mc10086.beans.PushInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * 本地记录：用户行为(待上报)、收藏(1营业厅 2WLAN)、搜索记录、推送消息
 */
public class BehaviorReporter extends SQLiteOpenHelper {
	private static final String[] BEHAVIOR = { "telNo", "imei", "imsi", "usrnm", "cityID", "brandNo", "sysPlat",
			"mbTypeInfo", "mbosVerion", "romVer", "clientVer", "innerVer", "scrPix", "actionID", "startDate",
			"endDate", "resultFlag" };
	private static final String[] COLLECT = { "type", "value_one", "value_two", "value_three", "value_four",
			"value_five", "value_latitude", "value_longitude" };
	private static final String[] PUSH = { "pushId", "pushInfo", "pushTime", "pushFlag", "pushPhone",
			"pushHasRead", "pushType" };
	private static BehaviorReporter instance;

	private BehaviorReporter(Context context) {
		super(context.getApplicationContext(), "mc10086_action.db", null, 1);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		db.execSQL(table("behavior", BEHAVIOR));
		db.execSQL(table("collect", COLLECT));
		db.execSQL(table(AppConstants.PUSH_TABLE, PUSH));
		db.execSQL("create table record (_id integer primary key autoincrement, type text, keyword text, source text)");
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	}

	private static String table(String name, String[] columns) {
		StringBuilder sql = new StringBuilder("create table " + name + " (_id integer primary key autoincrement");
		for (String column : columns) {
			sql.append(", ").append(column).append(" text");
		}
		return sql.append(")").toString();
	}

	private static synchronized SQLiteDatabase db(Context context) {
		if (instance == null) {
			instance = new BehaviorReporter(context);
		}
		return instance.getWritableDatabase();
	}

	private static List<String[]> rows(Cursor cursor) {
		List<String[]> rows = new ArrayList<String[]>();
		while (cursor.moveToNext()) {
			String[] row = new String[cursor.getColumnCount()];
			for (int i = 0; i < row.length; i++) {
				row[i] = cursor.getString(i);
			}
			rows.add(row);
		}
		cursor.close();
		return rows;
	}

	/** 保存用户行为，待首页上报(57) **/
	public static void report(Context context, BehaviorBean bean) {
		String[] values = { bean.getTelNo(), bean.getImei(), bean.getImsi(), bean.getUsrnm(), bean.getCityID(),
				bean.getBrandNo(), bean.getSysPlat(), bean.getMbTypeInfo(), bean.getMbosVerion(), bean.getRomVer(),
				bean.getClientVer(), bean.getInnerVer(), bean.getScrPix(), bean.getActionID(), bean.getStartDate(),
				bean.getEndDate(), bean.getResultFlag() };
		ContentValues cv = new ContentValues();
		for (int i = 0; i < BEHAVIOR.length; i++) {
			cv.put(BEHAVIOR[i], values[i]);
		}
		db(context).insert("behavior", null, cv);
	}

	public static void reportBehavior(Context context, BehaviorBean bean) {
		report(context, bean);
	}

	/** 待上报的行为记录 **/
	public static List<BehaviorBeanItem> getBehaviorList(Context context) {
		List<BehaviorBeanItem> list = new ArrayList<BehaviorBeanItem>();
		for (String[] row : rows(db(context).query("behavior",
				new String[] { "_id", "telNo", "imei", "actionID", "startDate", "endDate", "resultFlag" }, null, null,
				null, null, "_id"))) {
			BehaviorBeanItem item = new BehaviorBeanItem();
			item.setItemId(row[0]);
			item.setTelNo(row[1]);
			item.setImei(row[2]);
			item.setActionID(row[3]);
			item.setStartDate(row[4]);
			item.setEndDate(row[5]);
			item.setResultFlag(row[6]);
			list.add(item);
		}
		return list;
	}

	/** 收藏列表，type 1营业厅 2WLAN；没有收藏时返回null **/
	public static CollectInsertListBean queryCollections(Context context, String type) {
		List<String[]> rows = rows(db(context).query("collect", null, "type=?", new String[] { type }, null, null,
				"_id"));
		if (rows.isEmpty()) {
			return null;
		}
		ArrayList<CollectInsertBean> list = new ArrayList<CollectInsertBean>();
		for (String[] row : rows) {
			CollectInsertBean bean = new CollectInsertBean();
			bean.setId(row[0]);
			bean.setType(row[1]);
			bean.setValue_one(row[2]);
			bean.setValue_two(row[3]);
			bean.setValue_three(row[4]);
			bean.setValue_four(row[5]);
			bean.setValue_five(row[6]);
			bean.setValue_latitude(row[7]);
			bean.setValue_longitude(row[8]);
			list.add(bean);
		}
		CollectInsertListBean listBean = new CollectInsertListBean();
		listBean.setArrlist(list);
		return listBean;
	}

	/** 已收藏返回1，否则0 **/
	public static int queryCollectFlag(Context context, String name, String type) {
		return rows(db(context).query("collect", new String[] { "_id" }, "type=? and value_five=?",
				new String[] { type, name }, null, null, null)).isEmpty() ? 0 : 1;
	}

	public static int isFavorite(Context context, String name, String type) {
		return queryCollectFlag(context, name, type);
	}

	/** 添加收藏(名称存于value_five) **/
	public static void saveCollection(Context context, CollectInsertBean bean) {
		String[] values = { bean.getType(), bean.getValue_one(), bean.getValue_two(), bean.getValue_three(),
				bean.getValue_four(), bean.getValue_five(), bean.getValue_latitude(), bean.getValue_longitude() };
		ContentValues cv = new ContentValues();
		for (int i = 0; i < COLLECT.length; i++) {
			cv.put(COLLECT[i], values[i]);
		}
		db(context).insert("collect", null, cv);
	}

	/** 取消收藏 **/
	public static void deleteCollection(Context context, String name, String type) {
		db(context).delete("collect", "type=? and value_five=?", new String[] { type, name });
	}

	/** 保存搜索记录(同类型同关键字只保留一条) **/
	public static void saveSearchHistory(Context context, String type, String table, String keyword, String source) {
		if (keyword == null || "".equals(keyword.trim())) {
			return;
		}
		db(context).delete("record", "type=? and keyword=?", new String[] { type, keyword });
		ContentValues cv = new ContentValues();
		cv.put("type", type);
		cv.put("keyword", keyword);
		cv.put("source", source);
		db(context).insert("record", null, cv);
	}

	public static void saveSearchRecord(Context context, String type, String table, String keyword, String source) {
		saveSearchHistory(context, type, table, keyword, source);
	}

	/** 搜索记录，最近的在前 **/
	public static List<String> queryHistory(Context context, String table, String type) {
		List<String> list = new ArrayList<String>();
		for (String[] row : rows(db(context).query("record", new String[] { "keyword" }, "type=?",
				new String[] { type }, null, null, "_id desc"))) {
			list.add(row[0]);
		}
		return list;
	}

	public static void clearRecords(Context context, String type) {
		db(context).delete("record", "type=?", new String[] { type });
	}

	/** 保存推送消息，owner为号码或"QG"(未登录) **/
	public static void savePushInfo(Context context, PushInfo info) {
		String[] values = { info.getPushId(), info.getPushInfo(), info.getPushTime(), info.getPushFlag(),
				info.getPushPhone(), info.getPushHasRead(), info.getPushType() };
		if (!rows(db(context).query(AppConstants.PUSH_TABLE, new String[] { "_id" }, "pushId=? and pushPhone=?",
				new String[] { info.getPushId(), info.getPushPhone() }, null, null, null)).isEmpty()) {
			return;
		}
		ContentValues cv = new ContentValues();
		for (int i = 0; i < PUSH.length; i++) {
			cv.put(PUSH[i], values[i]);
		}
		db(context).insert(AppConstants.PUSH_TABLE, null, cv);
	}

	/** 某号码(或"QG")的推送消息，最新的在前 **/
	public static List<PushInfo> queryPushInfos(Context context, String owner) {
		List<PushInfo> list = new ArrayList<PushInfo>();
		for (String[] row : rows(db(context).query(AppConstants.PUSH_TABLE, null, "pushPhone=?",
				new String[] { owner }, null, null, "_id desc"))) {
			PushInfo info = new PushInfo();
			info.setId(row[0]);
			info.setPushId(row[1]);
			info.setPushInfo(row[2]);
			info.setPushTime(row[3]);
			info.setPushFlag(row[4]);
			info.setPushPhone(row[5]);
			info.setPushHasRead(row[6]);
			info.setPushType(row[7]);
			list.add(info);
		}
		return list;
	}

	public static List<PushInfo> getPushList(Context context, String owner) {
		return queryPushInfos(context, owner);
	}

	/** 修改某条推送消息的列(如已读) **/
	public static void updatePushInfo(Context context, String table, String[] columns, String[] values,
			String pushId, String owner) {
		ContentValues cv = new ContentValues();
		for (int i = 0; i < columns.length; i++) {
			cv.put(columns[i], values[i]);
		}
		db(context).update(table, cv, "pushId=? and pushPhone=?", new String[] { pushId, owner });
	}

	public static void update(Context context, String table, String[] columns, String[] values, String pushId,
			String owner) {
		updatePushInfo(context, table, columns, values, pushId, owner);
	}
}
