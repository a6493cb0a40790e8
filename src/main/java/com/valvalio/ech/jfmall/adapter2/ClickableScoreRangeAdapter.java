/*
 * Lists score ranges as clickable text rows, each showing a HomeScoreItem's getScoreRange value.
 * Each inflated row keeps a ClickableScoreRangeHolder as its tag, so later binds skip
 * findViewById. The text view is made clickable on every bind, which lets it take taps itself
 * rather than leave them to the list's row-click handling. A null list yields a count of zero.
 */
package com.valvalio.ech.jfmall.adapter2;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.valvalio.ech.jfmall.entity.HomeScoreItem;
import com.valvalio.ech.jfmall.ipu.util.GeneralUtil;

import java.util.List;

public class ClickableScoreRangeAdapter extends BaseAdapter {
	Context context;
	private List<HomeScoreItem> scoreItems;
	private LayoutInflater inflater;
	public ClickableScoreRangeAdapter(Context context, List<HomeScoreItem> scoreItems){
		this.context = context;
		this.scoreItems =scoreItems;
		this.inflater = LayoutInflater.from(this.context);
	}
	@Override
	public int getCount() {
		return scoreItems!=null?scoreItems.size():0;
	}

	@Override
	public Object getItem(int position) {
		return scoreItems.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ClickableScoreRangeHolder scoreHolder;
		if(convertView==null){
			convertView = inflater.inflate(GeneralUtil.findLayoutID("jfmall_search_item_score"), null);
			scoreHolder = new ClickableScoreRangeHolder();
			scoreHolder.tvScoreSearch = (TextView)convertView.findViewById(GeneralUtil.findID("tvItemScoreSearch"));
			convertView.setTag(scoreHolder);
		}else{
			scoreHolder = (ClickableScoreRangeHolder)convertView.getTag();
		}
		// This is set on every bind, not only when the view is created, so recycled rows get it as
		// well.
		scoreHolder.tvScoreSearch.setClickable(true);
		scoreHolder.tvScoreSearch.setText(scoreItems.get(position).getScoreRange());
		return convertView;
	}
}
