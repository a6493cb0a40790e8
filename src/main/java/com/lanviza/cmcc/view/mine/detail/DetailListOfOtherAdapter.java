/*
 * Binds DetailTmemRecordBean records to list rows for other charges, each showing the start time,
 * business name, fee type and fee. The row count is capped at currentPage × numOfPage, so the
 * caller must set both values before rows appear. getView inflates a row only when none is
 * recycled and keeps its four text views in a ViewHolder stored in the row tag.
 */
package com.lanviza.cmcc.view.mine.detail;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.lanviza.cmcc.R;
import com.lanviza.cmcc.beans.mine.detial.DetailTmemRecordBean;

import java.util.List;

public class DetailListOfOtherAdapter extends BaseAdapter{
	private List<DetailTmemRecordBean> appList;
	private ViewHolder holder = null;
	private Context context = null;
	private int currentPage=0;
	private int numOfPage=0;
	/**
	 * The Layout Inflater
	 */
	private final LayoutInflater mInflater;

	public DetailListOfOtherAdapter(Context context, List<DetailTmemRecordBean> list) {
		appList = list;
		this.context = context;
		this.mInflater = LayoutInflater.from(this.context);

	}

	public void setList(List<DetailTmemRecordBean> list) {
		appList = list;
	}
	
	public List<DetailTmemRecordBean> getListData() {
		return appList;
	}
	
	/**
	 * 设置当前页面
	 */
	public void setCurrentPage(int currentPage) {
		this.currentPage = currentPage;
	}
	/**
	 * 设置NumOfPage
	 */
	public void setNumOfPage(int numOfPage) {
		this.numOfPage = numOfPage;
	}

	/**
	 * Shows at most currentPage * numOfPage records.
	 */
	@Override
	public int getCount() {
		// For example, 4 records with page 1 and 10 per page give 4 rows; if either page value is
		// 0, no rows are shown.
		return appList.size()<currentPage*numOfPage?appList.size() : currentPage*numOfPage;
	}

	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {

		// Reusing the tagged holder avoids repeating the inflation and findViewById lookups for
		// recycled rows.
		if (convertView != null) {
			holder = (ViewHolder) convertView.getTag();
		} else {
			holder = new ViewHolder();
			convertView = mInflater.inflate(R.layout.detail_list_of_other_adapter, null);
			holder.startTime = (TextView) convertView.findViewById(R.id.detail_text_1);
			holder.businesssName = (TextView) convertView.findViewById(R.id.detail_text_2);
			holder.feeType = (TextView) convertView.findViewById(R.id.detail_text_3);
			holder.fee = (TextView) convertView.findViewById(R.id.detail_text_4);
			convertView.setTag(holder);
		}

		holder.startTime.setText(appList.get(position).getTmemRecord().getStartTime());
		holder.businesssName.setText(appList.get(position).getTmemRecord().getBusinessName());
		holder.feeType.setText(appList.get(position).getTmemRecord().getFeeType());
		// The detial_details_rmb string resource is placed before the record's fee.
		holder.fee.setText(context.getResources().getString(R.string.detial_details_rmb)+appList.get(position).getTmemRecord().getFee());
		
		return convertView;
	}

	public final class ViewHolder {
		public TextView startTime;
		public TextView businesssName;
		public TextView feeType;
		public TextView fee;
		
		
	}
}
