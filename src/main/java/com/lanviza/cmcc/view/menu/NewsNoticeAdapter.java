/*
 * Supplies rows for a news-notice list. Each row shows the item's title with a set or unset icon,
 * and its creation date cut down to month-day. The icon depends on whether a stored province-code
 * preference string contains the item's info id. That string is read from the login key when
 * AppConfig.islogin is true and from the general key otherwise. setListNewsNotice only swaps the
 * list reference and does not redraw anything by itself.
 */
package com.lanviza.cmcc.view.menu;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.lanviza.cmcc.R;
import com.lanviza.cmcc.beans.menu.newscenter.NewsNoticeBean;
import com.lanviza.cmcc.core.config.AppConfig;
import com.lanviza.lib.tools.SharedDbUitls;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

/**
 * 热点资讯Adapter
 * 
 */
public class NewsNoticeAdapter extends BaseAdapter {
	private final Context mContext;
	private final LayoutInflater mInflater;
	/* 信息 */
	private List<NewsNoticeBean> newsNoticeList;
	/**
	 * Holds the last parsed date and is reused by every getView call.
	 */
	private Date date = null;
	
	/**
	 * Read again from preferences on each getView call, so a change in login state shows up on the
	 * next bind.
	 */
	String idValue = null;

	public NewsNoticeAdapter(Context mContext, List<NewsNoticeBean> newsNoticeList) {
		this.mContext = mContext;
		this.newsNoticeList = newsNoticeList;
		this.mInflater = LayoutInflater.from(mContext);
	}

	/**
	 * 设置资讯列表
	 * 
	 * @param newsNoticeList
	 */
	public void setListNewsNotice(List<NewsNoticeBean> newsNoticeList) {
		this.newsNoticeList = newsNoticeList;
	}

	@Override
	public int getCount() {
		return this.newsNoticeList.size();
	}

	@Override
	public NewsNoticeBean getItem(int position) {
		return this.newsNoticeList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@SuppressLint("NewApi")
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// Inflates a new row on every call without a parent; convertView is never consulted.
		View rowView = mInflater.inflate(R.layout.item_news_notice, null);
		TextView txtTitle = (TextView) rowView.findViewById(R.id.txt_title);
		TextView txtDate = (TextView) rowView.findViewById(R.id.txt_date);
		if(AppConfig.islogin){
			idValue=SharedDbUitls.getInstance(mContext).getPreString(AppConfig.loginprovinceCode);
		}else{
			idValue=SharedDbUitls.getInstance(mContext).getPreString(AppConfig.provinceCode);
		}
		// This is a substring test on the stored string. A null or empty preference always gives
		// the unset icon.
		if (idValue != null && !"".equals(idValue) && idValue.contains(getItem(position).getInfoId())) {
			txtTitle.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_message_set, 0, 0, 0);
		}else {
			txtTitle.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_message_unset, 0, 0, 0);
		}
		txtTitle.setText(getItem(position).getTitle());
		try {
			// parse(String) reads from the start of createTime and ignores any text after the
			// matched pattern. On ParseException the date view keeps whatever text the layout
			// gives it.
			date = new SimpleDateFormat("yyyy-MM-dd ").parse(getItem(position).getCreateTime());
			txtDate.setText(new SimpleDateFormat("MM-dd").format(date));
		} catch (ParseException e) {
			e.printStackTrace();
		}

		return rowView;
	}
}
