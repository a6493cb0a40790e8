/*
 * Binds DetailTmemRecordBean message records to list rows, each showing the communication mode
 * with the other party's number, start time, place with info type, business name, plan and fee.
 * The row count is the smaller of the list size and currentPage × numOfPage and is zero until both
 * page setters have been called. Rows are recycled, and their six text views are kept in a
 * ViewHolder stored in the row tag.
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

public class DetailListOfMessageAdapter extends BaseAdapter{
	private List<DetailTmemRecordBean> appList;
	private ViewHolder holder = null;
	private Context context = null;
	private int currentPage=0;
	private int numOfPage=0;
	/**
	 * The Layout Inflater
	 */
	private final LayoutInflater mInflater;

	public DetailListOfMessageAdapter(Context context, List<DetailTmemRecordBean> list) {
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
		// With 12 records, page 1 and 10 per page this gives 10 rows, and page 2 gives all 12.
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

		// A recycled row keeps its ViewHolder in its tag, so findViewById runs only when a row is
		// first inflated.
		if (convertView != null) {
			holder = (ViewHolder) convertView.getTag();
		} else {
			holder = new ViewHolder();
			convertView = mInflater.inflate(R.layout.detail_list_of_message_adapter, null);
			holder.otherTel = (TextView) convertView.findViewById(R.id.detail_text_1);
			holder.startTime = (TextView) convertView.findViewById(R.id.detail_text_2);
			holder.communicationPlace = (TextView) convertView.findViewById(R.id.detail_text_3);
			holder.businesssName = (TextView) convertView.findViewById(R.id.detail_text_4);
			holder.meal = (TextView) convertView.findViewById(R.id.detail_text_5);
			holder.communicationFee = (TextView) convertView.findViewById(R.id.detail_text_6);
			convertView.setTag(holder);
		}

		// Built as the communication mode, the tel_colon string resource, then the other party's
		// number.
		holder.otherTel.setText(appList.get(position).getTmemRecord().getCommMode()+context.getResources().getString(R.string.tel_colon)+appList.get(position).getTmemRecord().getEachOtherNm());
		holder.startTime.setText(appList.get(position).getTmemRecord().getStartTime());
		// The same tel_colon resource separates the place from the info type.
		holder.communicationPlace.setText(appList.get(position).getTmemRecord().getCommPlac()+context.getResources().getString(R.string.tel_colon)+appList.get(position).getTmemRecord().getInfoType());
		holder.businesssName.setText(appList.get(position).getTmemRecord().getBunessName());
		holder.meal.setText(appList.get(position).getTmemRecord().getMeal());
		// The fee shown is getCommFee, prefixed with the detial_details_rmb string resource.
		holder.communicationFee.setText(context.getResources().getString(R.string.detial_details_rmb)+appList.get(position).getTmemRecord().getCommFee());
		
		return convertView;
	}

	public final class ViewHolder {
		public TextView otherTel;
		public TextView startTime;
		public TextView communicationPlace;
		public TextView businesssName;
		public TextView meal;
		public TextView communicationFee;
		
		
	}
}
