/*
 * Supplies the message tab's rows from a PushMessageInfo list. Each row's checkbox visibility,
 * check state, read marker, title, content and date come from the item's fields. Checkbox changes
 * are reported to the registered ICheckBoxChange with the row position, and the row count is
 * capped at itemNum.
 */
package com.lanviza.cmcc.view.menu;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.lanviza.cmcc.R;
import com.lanviza.cmcc.beans.push.PushMessageInfo;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

/**
 * 消息中心自定义数据适配器
 */

public class NewsCenterAdapter extends BaseAdapter {
	private final Context context;
	private final LayoutInflater mInflater;
	private List<PushMessageInfo> listPushInfo;
	private int itemNum;
	private Date date = null;
	ICheckBoxChange iCheckBoxChange =null;

	public NewsCenterAdapter(Context context, List<PushMessageInfo> listPushInfo, int itemNum) {
		this.context = context;
		this.listPushInfo = listPushInfo;
		this.itemNum = itemNum;
		this.mInflater=LayoutInflater.from(this.context);
	}

	public void setlistPushInfo(List<PushMessageInfo> listPushInfo) {
		this.listPushInfo = listPushInfo;
	}
	
	public void setItemNum(int itemNum) {
		this.itemNum = itemNum;
	}

	public int getCount() {
		// Shows at most itemNum rows: with 150 items and itemNum 100 it returns 100. A null list
		// gives 0.
		return listPushInfo != null ? (itemNum < listPushInfo.size() ? itemNum : listPushInfo.size()) : 0;
	}

	public PushMessageInfo getItem(int arg0) {
		return listPushInfo.get(arg0);
	}

	public long getItemId(int arg0) {
		return arg0;
	}
	
	public void setCheckBoxListen(ICheckBoxChange iCheckBoxChange){		
		this.iCheckBoxChange = iCheckBoxChange;
	}
	
	@SuppressLint("NewApi")
	public View getView(final int position, View convertView, ViewGroup parent) {
		// A new row is inflated on every call, and convertView is not reused.
		convertView=mInflater.inflate(R.layout.news_msg_info_item,null);
		TextView newsTitle = (TextView) convertView.findViewById(R.id.news_msg_title);
		TextView newsDate = (TextView) convertView.findViewById(R.id.news_msg_date);
		TextView newsContent = (TextView) convertView.findViewById(R.id.news_msg_content);
		CheckBox checkBox = (CheckBox)convertView.findViewById(R.id.item_check);
		// The listener is attached before setChecked below. When setChecked changes the box, it
		// also reports the item's own value through checkChange.
		checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {				
			public void onCheckedChanged(CompoundButton arg0, boolean isCheck) {
				if(iCheckBoxChange != null){
					iCheckBoxChange.checkChange(position,isCheck);
				}
			}
		});
		if(getItem(position).isDisplay){//是否显示  复选框
			checkBox.setVisibility(View.VISIBLE);
		}else{
			checkBox.setVisibility(View.GONE);
		}
		if(getItem(position).isCheck){
			checkBox.setChecked(true);
		}else{
			checkBox.setChecked(false);
		}
		 // readStatus "0" selects the msg_which_status_unread icon. Every other value, null
		 // included, gets the readed icon.
		 if("0".equals(getItem(position).getReadStatus())){
			 newsTitle.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.msg_which_status_unread, 0, 0, 0);
		 }else{
			 newsTitle.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.msg_which_status_readed, 0, 0, 0);
		 }
		newsTitle.setText(getItem(position).getTitle());
		newsContent.setText(getItem(position).getContent());
		try {
			 // Only the leading year-month-day of createTime is parsed. If parsing fails, the
			 // raw createTime is shown as the date.
			 date = new SimpleDateFormat("yyyy-MM-dd").parse(getItem(position).getCreateTime());
			 newsDate.setText(new SimpleDateFormat("MM-dd").format(date));
		} catch (ParseException e) {
			e.printStackTrace();
			newsDate.setText(getItem(position).getCreateTime());
		}
		return convertView;
	}
}
