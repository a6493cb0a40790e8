/*
 * Lists score ranges as text rows, each showing a HomeScoreItem's getScoreRange value. A row is
 * inflated once and reused through a ScoreRangeHolder tag. It uses the same layout and text view
 * id as ClickableScoreRangeAdapter but does not make the text view clickable. A null list counts
 * as zero rows.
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

public class ScoreRangeAdapter extends BaseAdapter {
	Context context;
	private List<HomeScoreItem> scoreItems;
	private LayoutInflater inflater;
	public ScoreRangeAdapter(Context context,List<HomeScoreItem> scoreItems){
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
		ScoreRangeHolder scoreHolder;
		if(convertView==null){
			convertView = inflater.inflate(GeneralUtil.findLayoutID("jfmall_search_item_score"), null);
			scoreHolder = new ScoreRangeHolder();
			scoreHolder.tvScoreSearch = (TextView)convertView.findViewById(GeneralUtil.findID("tvItemScoreSearch"));
			convertView.setTag(scoreHolder);
		}else{
			scoreHolder = (ScoreRangeHolder)convertView.getTag();
		}

		// Every bind overwrites the text, so a recycled row never shows its earlier range.
		scoreHolder.tvScoreSearch.setText(scoreItems.get(position).getScoreRange());
		return convertView;
	}
}
