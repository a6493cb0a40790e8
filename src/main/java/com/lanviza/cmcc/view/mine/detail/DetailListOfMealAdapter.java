/*
 * Binds DetailTmemRecordBean records to list rows for plan charges, each showing the plan name,
 * deduction time, the value from getDisposable and the fee. The visible count is the smaller of
 * the list size and currentPage × numOfPage, so both page values must be set before anything
 * appears. getView inflates a row only when no recycled row is passed in and keeps its four text
 * views in a ViewHolder stored in the row tag.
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

public class DetailListOfMealAdapter extends BaseAdapter{
	private List<DetailTmemRecordBean> appList;
	private ViewHolder holder = null;
	private Context context = null;
	private int currentPage=0;
	private int numOfPage=0;
	/**
	 * The Layout Inflater
	 */
	private final LayoutInflater mInflater;

	public DetailListOfMealAdapter(Context context, List<DetailTmemRecordBean> list) {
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
		// For example, 3 records with page 1 and 10 per page give 3 rows; 30 records give 10.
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

		// A recycled row already holds its ViewHolder, so the layout is inflated only for new
		// rows.
		if (convertView != null) {
			holder = (ViewHolder) convertView.getTag();
		} else {
			holder = new ViewHolder();
			convertView = mInflater.inflate(R.layout.detail_list_of_meal_adapter, null);
			holder.mealName = (TextView) convertView.findViewById(R.id.detail_text_1);
			holder.buckleFeTime = (TextView) convertView.findViewById(R.id.detail_text_2);
			holder.disposable = (TextView) convertView.findViewById(R.id.detail_text_3);
			holder.fee = (TextView) convertView.findViewById(R.id.detail_text_4);
			convertView.setTag(holder);
		}

		holder.mealName.setText(appList.get(position).getTmemRecord().getMealName());
		// The detail_buckle_fe_time_colon string resource is placed before the deduction time.
		holder.buckleFeTime.setText(context.getResources().getString(R.string.detail_buckle_fe_time_colon)+appList.get(position).getTmemRecord().getBuckleFeTime());
		holder.disposable.setText(appList.get(position).getTmemRecord().getDisposable());
		// The fee is prefixed with the detial_details_rmb string resource.
		holder.fee.setText(context.getResources().getString(R.string.detial_details_rmb)+appList.get(position).getTmemRecord().getFee());
		
		return convertView;
	}

	public final class ViewHolder {
		public TextView mealName;
		public TextView buckleFeTime;
		public TextView disposable;
		public TextView fee;
		
		
	}
}
