/*
 * Shows per-app data usage rows from a list of maps keyed "appsimage", "appsname" and "alldata".
 * Each row gets the icon, the name, and the usage converted to MB and rounded to two decimals. A
 * progress bar shows this app's usage as a percentage of the first entry's usage. Rows reuse a
 * ViewHolder stored as the view tag.
 */
package com.lanviza.cmcc.view.home.traffic;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.lanviza.cmcc.R;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * 月度流量查询  应用流量明细
 *
 */
public class AppListAdapter extends BaseAdapter{
	private final LayoutInflater mInflater;
	private ViewHolder holder = null;
	private final Context context ;
	private final ArrayList<HashMap<String, Object>>  item ;
	public AppListAdapter(Context context,
			ArrayList<HashMap<String, Object>>  item) {
		this.context = context;
		this.item  		   = item ;
		mInflater = LayoutInflater.from(this.context);
	}
	
	@Override
	public int getCount() {
		// The list is not null-checked, so the constructor must get a non-null list.
		return item.size();
	}

	@Override
	public Object getItem(int position) {
		return item.get(position);
	}

	@Override
	public long getItemId(int position) {
		return  position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView != null) {
			holder = (ViewHolder) convertView.getTag();
		} else {
			holder = new ViewHolder();
			convertView = mInflater.inflate(R.layout.layout_app_list_item,
					null);
			
			holder.appIcon = (ImageView) convertView.findViewById(R.id.id_app_icon);
			holder.appName = (TextView)  convertView.findViewById(R.id.id_app_name);
			holder.gprs    = (TextView)  convertView.findViewById(R.id.id_gprs);
			holder.progressBar = (ProgressBar) convertView.findViewById(R.id.id_progressBar);
			
			convertView.setTag(holder);
		}
		//设置应用的图标
		holder.appIcon.setImageDrawable((Drawable) item.get(position).get("appsimage"));
		
		//设置应用的名称
		holder.appName.setText(item.get(position).get("appsname").toString());
		
		//设置应用所使用的流量
		//单位为kB所以要除以1024
		float alldata = Float.valueOf(item.get(position).get("alldata").toString())/1024;
		//保留2位小数
		float temp = new BigDecimal(alldata).setScale(2,BigDecimal.ROUND_HALF_DOWN).floatValue();
		// Example: an alldata of 1536 becomes 1.5 after dividing by 1024 and rounding half-down at
		// two places, shown as "1.5MB".
		holder.gprs.setText(temp+"MB");
		
		// With a maximum of 100, the progress value reads as a whole percentage.
		holder.progressBar.setMax(100);
		//设置应用所使用流量的百分比
		int maxData = Integer.valueOf(item.get(0).get("alldata").toString());
		int currentData = Integer.valueOf(item.get(position).get("alldata").toString());
		// A zero maximum is caught here to avoid dividing by zero; zero usage simply shows an
		// empty bar.
		if(currentData==0||maxData==0){
			holder.progressBar.setProgress(0);
		}else{
			// Worked example: 512 of a max of 2048 gives 25. currentData*100 is computed as a long,
			// so large values do not overflow.
			int progress = (int) ((currentData*100L)/maxData);
			holder.progressBar.setProgress(progress);
		}
		return convertView;
	}
	
	class ViewHolder {
		public ImageView appIcon;//应用图片
		public TextView appName;//应用名称
		public TextView gprs;//流量
		public ProgressBar progressBar;//进度条
	}

}
