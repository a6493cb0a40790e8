package com.valvalio.ech.jfmall.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.valvalio.ech.jfmall.database.HistoryDatabase;
import com.valvalio.ech.jfmall.entity.ProductModel;

import java.util.ArrayList;

/**
 * The local browse history (table history of HistoryDatabase): all visited wares, newest first, and
 * clearing it.
 */
public class HistoryDao {

	public ArrayList<ProductModel> getProducts(HistoryDatabase database) {
		ArrayList<ProductModel> products = new ArrayList<ProductModel>();
		SQLiteDatabase db = database.getReadableDatabase();
		Cursor cursor = db.rawQuery("select product_id, product_name, imageurl, oprice from history order by browsetime desc", null);
		try {
			while (cursor.moveToNext()) {
				ProductModel product = new ProductModel();
				product.setProduct_id(cursor.getString(0));
				product.setProduct_name(cursor.getString(1));
				product.setOut_product_pic(cursor.getString(2));
				product.setOriginalIntegral(cursor.getString(3));
				products.add(product);
			}
		} finally {
			cursor.close();
		}
		return products;
	}

	/** The number of visits cleared. */
	public int clean(HistoryDatabase database) {
		return database.clean(database.getWritableDatabase(), "history");
	}
}
