/*
 * Binds per-app traffic maps to rows with an icon, a name, a size label and a progress bar. Each
 * map must hold a Drawable under "appsimage" and values under "appsname" and "alldata"; the string
 * form of "alldata" must parse as an int. Sizes are "alldata" divided by 1024, rounded to two
 * decimals with an MB suffix, and each bar is scaled against the list's first entry.
 */
package com.mivatix.android.mc10086.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.mivatix.android.mc10086.R;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;

public class AppListAdapter extends BaseAdapter {
	private final ArrayList<HashMap<String, Object>> appList;
	private final LayoutInflater	inflater;
	/**
	 * Shared across getView calls; it only holds the holder of the row being bound at that moment.
	 */
	private AppItemHolder	holder	= null;
	private final Context		context;

	public AppListAdapter(Context context, ArrayList<HashMap<String, Object>> appList) {
		this.context = context;
		this.appList = appList;
		this.inflater = LayoutInflater.from(this.context);
	}

	@Override
	public int getCount() {
		return appList.size();
	}

	@Override
	public Object getItem(int position) {
		return appList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView != null) {
			holder = (AppItemHolder) convertView.getTag();
		} else {
			holder = new AppItemHolder(this);
			convertView = inflater.inflate(R.layout.applist_item, null);
			holder.iconView = (ImageView) convertView.findViewById(R.id.flow_view_iconview);
			holder.nameView = (TextView) convertView.findViewById(R.id.flow_vieww_nameview);
			holder.sizeView = (TextView) convertView.findViewById(R.id.flow_view_sizeview);
			holder.progressBar = (ProgressBar) convertView.findViewById(R.id.flow_view_progress);
			convertView.setTag(holder);
		}
		holder.iconView.setImageDrawable((Drawable)appList.get(position).get("appsimage"));
		holder.nameView.setText(appList.get(position).get("appsname").toString());
		// Example: alldata 1536 gives 1.5, shown as "1.5MB"; 1000 gives 0.9765625, rounded half up
		// to 0.98.
		float kbFloat = Float.valueOf(appList.get(position).get("alldata").toString()) / 1024.0f;
		BigDecimal b = new BigDecimal(kbFloat);
		float mbFloat = b.setScale(2, BigDecimal.ROUND_HALF_UP).floatValue();
		holder.sizeView.setText(mbFloat + "MB");
		holder.progressBar.setMax(100);
		// Each bar is relative to entry 0: thisFlow 250 with maxflow 1000 gives 100 * 250 / 1000 =
		// 25.
		int maxflow = Integer.valueOf(appList.get(0).get("alldata").toString());
		int thisFlow = Integer.valueOf(appList.get(position).get("alldata").toString());
		// Zero on either side skips the division, so an entry of 0 or a first entry of 0 shows an
		// empty bar.
		if (thisFlow == 0 || maxflow == 0) {
			holder.progressBar.setProgress(0);
		} else {
			// Multiplying before dividing keeps integer precision, but 100 * thisFlow overflows
			// int once thisFlow passes about 21.4 million.
			int thisFlowS = (100 * (thisFlow)) / maxflow;
			holder.progressBar.setProgress(thisFlowS);
		}
		return convertView;
	}
}
