/*
 * Supplies announcement rows to a list view, showing at most itemNum entries, each with a title, a
 * date and an unread dot. Row data comes through getItem, which looks the entry up in the local
 * database by infoId. A stored copy is used if one exists; otherwise the entry is saved as unread
 * ("1"). The detail screen sets stored records to "0", so a row keeps its dot until that
 * announcement is opened.
 */
package com.lanviza.cmcc.view.menu;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.lanviza.cmcc.R;
import com.lanviza.cmcc.beans.menu.newscenter.NewsCenterInfo;
import com.lanviza.lib.tools.db.WhereClauseDb;

import java.util.List;

public class NewsCenterGongGaoAdapter extends BaseAdapter {
	private List<NewsCenterInfo> listPushInfo;
	private final Context mContext;
	private final LayoutInflater mInflater;
	private int itemNum;
	public NewsCenterGongGaoAdapter(Context context, List<NewsCenterInfo> list,int itemNum) {
		mContext = context;
		this.listPushInfo = list;
		this.itemNum = itemNum;
		mInflater = LayoutInflater.from(mContext);
	}
	public int getCount() {
		if (listPushInfo != null) {
			// The count is capped by itemNum. With 10 entries and itemNum 3 it is 3, with 5
			// entries and itemNum 10 it is 5, and with no list it is 0.
			return itemNum < listPushInfo.size() ? itemNum : listPushInfo.size();
		} else {
			return 0;
		}

	}

	public NewsCenterInfo getItem(int position) {
		// getView calls this for each visible row, so the first display of an unseen infoId writes
		// it to the database.
		NewsCenterInfo newsCenterInfo = listPushInfo.get(position);
		// 单引号转义，防止拼接查询条件时注入
		List listPushInfo = WhereClauseDb.create(mContext).findAllByWhere(
				NewsCenterInfo.class, "infoId='" + String.valueOf(newsCenterInfo.getInfoId()).replace("'", "''") + "'");
		// A match replaces the list entry, so the stored readStatus decides the unread dot. With
		// no match, the item is marked "1" (unread) and saved.
		if(listPushInfo != null && listPushInfo.size() > 0){
			newsCenterInfo = (NewsCenterInfo)listPushInfo.get(0);
		}else{
			newsCenterInfo.setReadStatus("1");
			WhereClauseDb.create(mContext).save(newsCenterInfo);
		}
		return newsCenterInfo;
	}

	public long getItemId(int position) {
		return position;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		// A new row is inflated on every call, and convertView is never reused.
		View contentView = mInflater.inflate(R.layout.home_gonggao_item,
				null);
		TextView title = (TextView) contentView.findViewById(R.id.title);
		TextView time = (TextView) contentView.findViewById(R.id.time);
		NewsCenterInfo newsCenterInfo = getItem(position);
		// "0" means read, so no dot is drawn and a 22 px left padding is set instead. Any other
		// value, including "1", shows the dot.
		if (newsCenterInfo.getReadStatus().equals("0")) {
			title.setCompoundDrawables(null,null,null,null);
			title.setPadding(22,0,0,0);
		}else {
			title.setCompoundDrawablesWithIntrinsicBounds(R.drawable.xiaoxidian, 0, 0, 0);//未读标记
		}
		title.setText(newsCenterInfo.getInfoName());
		time.setText(newsCenterInfo.getOnlineDate());
		return contentView;
	}
	/**
	 * Neither setter refreshes the list by itself.
	 */
	public void setlistPushInfo(List<NewsCenterInfo> list) {
		listPushInfo = list;
	}
	public void setItemNum(int num)
	{
		itemNum = num;
	}
}
