/*
 * Shows up to five search-history rows. Each row has a history icon, the saved text, and a trash
 * icon whose tag holds the row position. Tapping the trash icon asks the host, through
 * DeleteSearchHistoryInf, to delete that entry by its text, and to hide the section first if it
 * was the last entry. It then removes the entry from the list it was given and redraws.
 */
package com.lanviza.cmcc.view.menu.search;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanviza.cmcc.R;
import com.lanviza.cmcc.beans.menu.db.SearchHistory;

import java.util.List;

/**
 * 搜索历史adapter
 * 
 * 
 */
public class SearchHistoryAdapter extends BaseAdapter implements
		View.OnClickListener {
	/**
	 * Recomputed on each getCount as the smaller of list size and five; for example, 7 entries
	 * give 5 and 3 entries give 3.
	 */
	private int LISTCOUNT = 5;
	/** 历史数据 **/
	private List<SearchHistory> list = null;
	private Context context = null;
	private DeleteSearchHistoryInf deleteSearchHistoryInf = null;

	public SearchHistoryAdapter(List<SearchHistory> list,
			SearchActivity context) {
		this.list = list;
		this.context = context;
		// The host has to implement DeleteSearchHistoryInf; SearchActivity does.
		deleteSearchHistoryInf = (DeleteSearchHistoryInf) context;
	}

	@Override
	public int getCount() {
		if (list.size() < 5) {
			LISTCOUNT = list.size();
		} else {
			LISTCOUNT = 5;
		}
		return LISTCOUNT;
	}

	@Override
	public Object getItem(int position) {
		return list.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(
					R.layout.search_keyword_item, null);
		}
		ImageView history = (ImageView) convertView
				.findViewById(R.id.history_icon);
		history.setVisibility(View.VISIBLE);// 显示
		history.setImageResource(R.drawable.menu_search_history);
		TextView content = (TextView) convertView
				.findViewById(R.id.keyword_content);
		content.setText(list.get(position).getSearchContent());
		ImageView delete = (ImageView) convertView
				.findViewById(R.id.keyword_del);// 单个删除图标
		delete.setImageResource(R.drawable.menu_search_trash);
		delete.setClickable(true);
		// The tag is reset on each bind because rows are recycled across positions.
		delete.setTag(position);// 设置点击位置。通过位置定位需要删除的
		delete.setOnClickListener(this);// 单个搜索项删除
		return convertView;
	}

	@Override
	public void onClick(View v) {
		if (v.getTag() != null) {
			int position = (Integer) v.getTag();

			// 如果只有一个历史记录删除后就不要显示布局
			if (list.size() == 1) {
				deleteSearchHistoryInf.dismissHistoryLayout();
			}

			deleteSearchHistoryInf.deleteHistory(list.get(position)
					.getSearchContent());
			// Removes the entry from the list passed to the constructor, which the caller also
			// holds.
			list.remove(position);
			notifyDataSetChanged();
		}
	}
}
