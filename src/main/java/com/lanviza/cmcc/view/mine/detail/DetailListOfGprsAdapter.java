/*
 * Binds DetailTmemRecordBean records to list rows for network usage entries, each showing the
 * connection type, place with network type, start time, duration, plan, total flow and fee. As in
 * the other detail adapters, the row count is capped at currentPage × numOfPage, so it is zero
 * until both are set. Rows are recycled through a ViewHolder stored in the row tag. An image
 * beside the plan text is shown only for records whose plan value is not the empty string.
 */
package com.lanviza.cmcc.view.mine.detail;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanviza.cmcc.R;
import com.lanviza.cmcc.beans.mine.detial.DetailTmemRecordBean;

import java.util.List;

public class DetailListOfGprsAdapter extends BaseAdapter{
	private List<DetailTmemRecordBean> appList;
	private ViewHolder holder = null;
	private Context context = null;
	private int currentPage=0;
	private int numOfPage=0;
	/**
	 * The Layout Inflater
	 */
	private final LayoutInflater mInflater;

	public DetailListOfGprsAdapter(Context context, List<DetailTmemRecordBean> list) {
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
		// With 7 records, page 1 and 5 per page this returns 5; with page 2 it returns all 7.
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

		// Reuses the holder from a recycled row so the eight findViewById lookups run once per
		// inflated row.
		if (convertView != null) {
			holder = (ViewHolder) convertView.getTag();
		} else {
			holder = new ViewHolder();
			convertView = mInflater.inflate(R.layout.detail_list_of_gprs_adapter, null);
			holder.onlineWay = (TextView) convertView.findViewById(R.id.detail_text_1);
			holder.communicationPlace = (TextView) convertView.findViewById(R.id.detail_text_2);
			holder.startTime = (TextView) convertView.findViewById(R.id.detail_text_3);
			holder.onlineTime = (TextView) convertView.findViewById(R.id.detail_text_4);
			holder.meal = (TextView) convertView.findViewById(R.id.detail_text_5);
			holder.totalTraffic = (TextView) convertView.findViewById(R.id.detail_text_6);
			holder.fee = (TextView) convertView.findViewById(R.id.detail_text_7);
			holder.imgloc = (ImageView) convertView.findViewById(R.id.detail_img);
			convertView.setTag(holder);
		}

		// The detial_online_way_colon string resource comes first, then the record's net play
		// type.
		holder.onlineWay.setText(context.getResources().getString(R.string.detial_online_way_colon)+appList.get(position).getTmemRecord().getNetPlayType());
		holder.startTime.setText(appList.get(position).getTmemRecord().getStartTime());
		// A single space is placed before the communication time.
		holder.onlineTime.setText(" "+appList.get(position).getTmemRecord().getCommTime());
		// Only an exact empty string takes the hidden branch; any other value, null included,
		// shows the text and the image.
		if(appList != null && !"".equals(appList.get(position).getTmemRecord().getMeal())){
			holder.meal.setText(appList.get(position).getTmemRecord().getMeal());
			holder.imgloc.setVisibility(View.VISIBLE);
		}else{
			// Both the text and the image must be reset here, or a recycled row would keep the
			// previous record's plan and icon.
			holder.meal.setText("");
			holder.imgloc.setVisibility(View.GONE);
		}
		holder.totalTraffic.setText(appList.get(position).getTmemRecord().getSumFlow());
		// Place and network type are joined by one space into a single text view.
		holder.communicationPlace.setText(appList.get(position).getTmemRecord().getCommPlac()+" "+appList.get(position).getTmemRecord().getNetType());
		// This row's fee comes from getCommFee, not getFee.
		holder.fee.setText(context.getResources().getString(R.string.detial_details_rmb)+appList.get(position).getTmemRecord().getCommFee());
		
		return convertView;
	}

	public final class ViewHolder {
		public TextView onlineWay;
		public TextView communicationPlace;
		public TextView startTime;
		public TextView onlineTime;
		public TextView meal;
		public TextView totalTraffic;
		public TextView fee;
		public ImageView imgloc;
		
		
	}
}
