/*
 * Binds a list of DetailTmemRecordBean charge records to list rows, showing only the first
 * currentPage × numOfPage records so the caller can grow the visible list a page at a time. The
 * caller supplies the list through the constructor or setList and then sets both page values,
 * because getCount stays zero while either is zero. getView recycles rows through a ViewHolder
 * kept in each row's tag and fills eight text views from each record's getTmemRecord() values.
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

public class DetailListOfChargesAdapter extends BaseAdapter{
	private List<DetailTmemRecordBean> appList;
	private ViewHolder holder = null;
	private Context context = null;
	private int currentPage=0;
	private int numOfPage=0;
	/**
	 * The Layout Inflater
	 */
	private final LayoutInflater mInflater;

	public DetailListOfChargesAdapter(Context context, List<DetailTmemRecordBean> list) {
		appList = list;
		this.context = context;
		this.mInflater = LayoutInflater.from(this.context);

	}

	/**
	 * Only the reference is swapped; the list widget re-reads the rows after the caller calls
	 * notifyDataSetChanged.
	 */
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
		// Takes the smaller of the list size and currentPage*numOfPage: 25 records with page 2 and
		// 10 per page give 20 rows, while 15 records give 15. The list must not be null here.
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

		// A recycled row already carries its ViewHolder in its tag, so only new rows pay for
		// inflation and the findViewById lookups.
		if (convertView != null) {
			holder = (ViewHolder) convertView.getTag();
		} else {
			holder = new ViewHolder();
			convertView = mInflater.inflate(R.layout.detail_list_of_charges_adapter, null);
			holder.businesssName = (TextView) convertView.findViewById(R.id.detail_text_1);
			holder.startTime = (TextView) convertView.findViewById(R.id.detail_text_2);
			holder.useWay = (TextView) convertView.findViewById(R.id.detail_text_3);
			holder.servicePort = (TextView) convertView.findViewById(R.id.detail_text_4);
			holder.serviceSupply = (TextView) convertView.findViewById(R.id.detail_text_5);
			holder.enterpriseCode = (TextView) convertView.findViewById(R.id.detail_text_6);
			holder.feeType = (TextView) convertView.findViewById(R.id.detail_text_7);
			holder.fee = (TextView) convertView.findViewById(R.id.detail_text_8);
			convertView.setTag(holder);
		}

		// The first text view gets the usage mode and the third gets the business name.
		holder.businesssName.setText(appList.get(position).getTmemRecord().getUsageMode());
		holder.startTime.setText(appList.get(position).getTmemRecord().getStartTime());
		holder.useWay.setText(appList.get(position).getTmemRecord().getBusinessName());
		holder.servicePort.setText(appList.get(position).getTmemRecord().getBusinessPort());
		holder.serviceSupply.setText(appList.get(position).getTmemRecord().getiSPInternet());
		holder.enterpriseCode.setText(appList.get(position).getTmemRecord().getSpid());
		holder.feeType.setText(appList.get(position).getTmemRecord().getFeeType());
		// The fee text is the detial_details_rmb string resource followed directly by the record's
		// fee.
		holder.fee.setText(context.getResources().getString(R.string.detial_details_rmb)+appList.get(position).getTmemRecord().getFee());
		
		return convertView;
	}

	public final class ViewHolder {
		public TextView businesssName;
		public TextView startTime;
		public TextView useWay;
		public TextView servicePort;
		public TextView serviceSupply;
		public TextView enterpriseCode;
		public TextView feeType;
		public TextView fee;
		
	}
}
