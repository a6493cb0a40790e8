/*
 * Lists installed non-system apps with their received, sent and total traffic in KB, largest total
 * first. onCreate shows the page and builds the list at once. Packages flagged FLAG_SYSTEM or
 * FLAG_UPDATED_SYSTEM_APP are skipped. Each remaining package becomes a map with the keys
 * "appsimage", "appsname", "rxdata", "txdata" and "alldata", and the sorted list is handed to
 * AppListAdapter.
 */
package com.lanviza.cmcc.view.home.traffic;

import android.annotation.SuppressLint;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.net.TrafficStats;
import android.os.Bundle;
import android.widget.ListView;

import com.lanviza.cmcc.R;
import com.lanviza.cmcc.view.UIDetailActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;

public class TrafficUsedListActivity extends UIDetailActivity {
	private ListView listView = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentViewItem(R.layout.activity_traffic_applist);
		showPage();
		this.setPageName(getResources().getString(R.string.traffic_fee_calculate));
		init();
	}

	private void init() {
		listView = (ListView) findViewById(R.id.traffic_applist_listview);
		showData();
	}
	
	@SuppressLint("UseValueOf")
	private void showData() {
		// 得到了手机上所有安装的程序的信息
		List<PackageInfo> packinfos = getPackageManager().getInstalledPackages(0);
		ArrayList<HashMap<String, Object>> items=new ArrayList<HashMap<String, Object>>();
		for (int i = 0; i < packinfos.size(); i++) {
			PackageInfo packinfo = packinfos.get(i);

			// 过滤掉系统应用程序，只保留第三方应用程序
			if ((packinfo.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) != 0) {
				continue;
			}
			// 还应该将已更新的系统应用程序给过滤掉
			if ((packinfo.applicationInfo.flags & ApplicationInfo.FLAG_UPDATED_SYSTEM_APP) != 0) {
				continue;
			}
			// TrafficStats counts bytes per uid, so packages that share a uid report the same
			// figures.
			int uid = packinfo.applicationInfo.uid;
			// 以kb为单位进行显示
			long rx = TrafficStats.getUidRxBytes(uid) / 1024;
			// Both values are truncated to whole KB by integer division, so 1536 bytes becomes 1.
			long tx = TrafficStats.getUidTxBytes(uid) / 1024;

			HashMap<String, Object> item=new HashMap<String, Object>();
			item.put("appsimage",
					packinfo.applicationInfo.loadIcon(getPackageManager()));
			item.put("appsname",
					packinfo.applicationInfo.loadLabel(getPackageManager())
							.toString());
			// Stored as strings; the comparator below parses "alldata" back into a number.
			item.put("rxdata", rx+"");
			item.put("txdata", tx+"");
			item.put("alldata", (rx+tx)+"");
			items.add(item);
		}
		
		// 按总流量从大到小排序
		Collections.sort(items, new Comparator<HashMap<String, Object>>() {
			@Override
			public int compare(HashMap<String, Object> object1,
					HashMap<String, Object> object2) {
				Integer i1=Integer.valueOf((String) object1.get("alldata"));
				Integer i2=Integer.valueOf((String) object2.get("alldata"));
				// Returns i2 - i1 so larger totals come first: comparing 5 with 12 gives 7, which
				// places 12 before 5.
				return i2-i1;
			}
		});
		
		AppListAdapter adapter = new AppListAdapter(TrafficUsedListActivity.this,items);

		listView.setAdapter(adapter);
	}
	

}
