/*
 * Hosts the WLAN list, map and collection screens as three tabs driven by a row of radio buttons.
 * Choosing the map tab is allowed only when the preferences show that location has worked and that
 * a latitude is stored; otherwise the previous tab's button is checked again and a dialog is
 * shown. onNewIntent can switch straight to the map and set fromFlag, which decides whether a
 * stored focus point (point_lat/point_lon) survives for the map screen or is reset to "-1".
 */
package com.mivatix.android.mc10086.activity;

import android.app.AlertDialog;
import android.app.TabActivity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RadioGroup.OnCheckedChangeListener;
import android.widget.TabHost;
import android.widget.TabHost.TabSpec;

import com.android.common.sdk.Interface.SDKDialogClickListener;
import com.android.common.sdk.Module.ModuleInterface;
import com.mivatix.android.mc10086.R;
import com.mivatix.android.mc10086.tools.MC10086Application;

import java.util.ArrayList;
import java.util.List;

public class WlanFrameActivity extends TabActivity implements
		OnCheckedChangeListener {

	/**
	 * Static, so the coordinates read on the last map selection are shared by every instance.
	 */
	protected static String lastLatitude = "";
	protected static String lastLongitude = "";
	private TabHost tabHost;
	private RadioGroup tabGroup;
	private Intent listIntent, mapIntent, connectionIntent;
	private RadioButton listRadio, mapRadio, connectionRadio;
	private List<RadioButton> radioButtons;
	/**
	 * Index of the tab whose button is highlighted; it is -1 only until selectTab(0) runs at the
	 * end of onCreate.
	 */
	private int currentTab = -1;
	private SharedPreferences preferences;
	private Context context;
	/**
	 * Set by onNewIntent and used once by the next map selection, which then resets it to 0.
	 */
	private int fromFlag;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		context = this;
		/**
		 * 设置窗口特征：无标题栏
		 */
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.wlan_main_layout);
		// 将activity放入全局的list中
		MC10086Application.getInstance().addActivity(this);
		tabGroup = (RadioGroup) findViewById(R.id.main_radio);
		tabGroup.setOnCheckedChangeListener(this);

		preferences = this.getSharedPreferences("USER_INFORMATION",
				Context.MODE_PRIVATE);

		listIntent = new Intent(this, WlanInformationActivity.class);
		mapIntent = new Intent(this, WlanBaiduMapActivity.class);
		connectionIntent = new Intent(this, WlanlCollectionActivity.class);

		tabHost = getTabHost();
		tabHost.addTab(createTab("tab_tag_list", R.string.main_msg_tabtext,
				R.drawable.selector_wlan_list, listIntent));
		tabHost.addTab(createTab("tab_tag_map", R.string.main_detail_tabtext,
				R.drawable.selector_wlan_map, mapIntent));
		tabHost.addTab(createTab("tab_tag_connection",
				R.string.main_smsquery_tabtext,
				R.drawable.selector_wlan_connection, connectionIntent));
		listRadio = (RadioButton) findViewById(R.id.list);
		listRadio.setText(getString(R.string.list_txt));
		mapRadio = (RadioButton) findViewById(R.id.map);
		connectionRadio = (RadioButton) findViewById(R.id.connection);
		// The order of this list must match the tab indexes used by selectTab: 0 list, 1 map, 2
		// connection.
		radioButtons = new ArrayList<RadioButton>();
		radioButtons.add(listRadio);
		radioButtons.add(mapRadio);
		radioButtons.add(connectionRadio);

		selectTab(0);
	}

	private TabSpec createTab(String tag, int title, int drawable,
			Intent intent) {
		return tabHost
				.newTabSpec(tag)
				.setIndicator(getString(title), getResources().getDrawable(drawable))
				.setContent(intent);
	}

	/**
	 * Only changes text colours and currentTab; the shown tab is switched by the callers.
	 */
	private void selectTab(int currentTabNew) {
		currentTab = currentTabNew;
		for (int i = 0; i < radioButtons.size(); i++) {
			RadioButton btn = radioButtons.get(i);
			if (i != currentTabNew) {
				btn.setTextColor(getResources().getColor(R.color.txt_not_pressed));
			} else {
				btn.setTextColor(getResources().getColor(R.color.txt_pressed));
			}
		}
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		Bundle bundle = intent.getExtras();
		if (bundle != null) {
			String from = bundle.getString("FROM");
			// 根据来源标识切换到地图页面
			fromFlag = bundle.getInt("flag");
			if (from != null && from.equals("FROM_LIST")) {
				mapRadio.setChecked(true);
			}
		}
	}

	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		switch (checkedId) {
		case R.id.list:
			tabHost.setCurrentTabByTag("tab_tag_list");
			selectTab(0);
			break;
		case R.id.map:
			// 判断是否已经定位成功过
			boolean isLocation = preferences.getBoolean("first_location", true);
			if (isLocation == false) {
				// Checking the earlier button fires onCheckedChanged again and restores that tab.
				// When currentTab is already 1, no button is re-checked.
				if (currentTab == 0) {
					listRadio.setChecked(true);
				} else if (currentTab == 2) {
					connectionRadio.setChecked(true);
				}
				ModuleInterface.getInstance().showDialog(context,
						getResources().getString(R.string.statistics_map),
						getResources().getString(R.string.statistics_map_open_http_or_wifi_txt),
						getResources().getString(R.string.statistics_map_yes),
						dialogListener, "location");
			} else {
				lastLatitude = preferences.getString("latitudes", "");
				lastLongitude = preferences.getString("longitudes", "");
				// Location is allowed but no latitude is stored yet, so the map is refused with a
				// failure dialog whose only button just closes it.
				if (lastLatitude == null || "".equals(lastLatitude)) {
					switch (currentTab) {
					case 0:
						listRadio.setChecked(true);
						break;
					case 2:
						connectionRadio.setChecked(true);
						break;

					default:
						break;
					}

					ModuleInterface.getInstance().showDialog(
							context,
							getResources().getString(
									R.string.statistics_map_faild_txt), null,
							getResources().getString(R.string.txxt_ok),
							dialogListener, "location_faild");
				} else {
					// 当定位成功时，跳转页面
					tabHost.setCurrentTabByTag("tab_tag_map");
					selectTab(1);
				}
			}
			// flag 不为 1 或 2 时清空上一次保存的坐标
			if (fromFlag != 1 && fromFlag != 2) {
				preferences.edit().putString("point_lat", "-1")
						.putString("point_lon", "-1").commit();
			}
			fromFlag = 0;
			break;
		case R.id.connection:
			tabHost.setCurrentTabByTag("tab_tag_connection");
			selectTab(2);
			break;
		default:
			break;
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// 将activity从全局的list中remove掉
		MC10086Application.getInstance().removeActivity(this);
        System.gc();
	}

	/**
	 * Both dialog buttons build a throwaway View whose id is the button constant and pass it to
	 * onButtoClick.
	 */
	SDKDialogClickListener dialogListener = new SDKDialogClickListener() {

		@Override
		public void rightButtonClick(String DialogTag) {
			View v = new View(WlanFrameActivity.this);
			v.setId(AlertDialog.BUTTON_POSITIVE);
			onButtoClick(v, DialogTag, null);
		}

		@Override
		public void leftButtonClick(String DialogTag) {
			View v = new View(WlanFrameActivity.this);
			v.setId(AlertDialog.BUTTON_NEGATIVE);
			onButtoClick(v, DialogTag, null);
		}

		public void onButtoClick(View v, String DialogTag, Object Cookie) {
			// The dialog is always dismissed. Only a positive click on the "location" dialog opens
			// the GPS settings; "location_faild" just closes.
			ModuleInterface.getInstance().dismissDialog();
			if ("location".equals(DialogTag)) {
				if (v.getId() == AlertDialog.BUTTON_POSITIVE) {
					ModuleInterface.getInstance().openGPSSettings(
							WlanFrameActivity.this);
				}
			}
		}
	};
}
