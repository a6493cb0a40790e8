package com.valvalio.ech.jfmall.dao;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.valvalio.ech.jfmall.view.AreaListItem;

import java.util.ArrayList;
import java.util.List;

/**
 * The area wheels' rows from the local area database of the given level (see AreaDBManager): each
 * item's pcode is its own code, the parent code of the next wheel's rows. Names are GBK bytes, as
 * AddressGetIdDao reads them.
 */
public class AddressDbHelper {
	private final Context context;

	public AddressDbHelper(Context context) {
		this.context = context;
	}

	public List<AreaListItem> getProvinceWheelData(int level) {
		return query(level, "select code, name from province order by id", new String[0]);
	}

	public List<AreaListItem> getCityWheelData(String pcode, int level) {
		return query(level, "select code, name from city where pcode=?", new String[] { pcode });
	}

	public List<AreaListItem> getAreaWheelData(String pcode, int level) {
		return query(level, "select code, name from district where pcode=?", new String[] { pcode });
	}

	private List<AreaListItem> query(int level, String sql, String[] args) {
		AreaDBManager manager = AreaDBManager.getInstance(context);
		manager.openDatabase(level);
		SQLiteDatabase database = manager.getDatabase();
		List<AreaListItem> items = new ArrayList<AreaListItem>();
		Cursor cursor = database.rawQuery(sql, args);
		try {
			while (cursor.moveToNext()) {
				AreaListItem item = new AreaListItem();
				item.setId(cursor.getString(0));
				item.setPcode(cursor.getString(0));
				item.setName(new String(cursor.getBlob(1), "gbk").trim());
				items.add(item);
			}
		} catch (java.io.UnsupportedEncodingException e) {
			throw new IllegalStateException(e);
		} finally {
			cursor.close();
			manager.closeDatabase();
		}
		return items;
	}
}
