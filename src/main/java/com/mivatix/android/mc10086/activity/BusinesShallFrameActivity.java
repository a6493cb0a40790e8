/*
 * Hosts the list, map and collection screens as three tabs that a radio group switches.
 * onCheckedChanged selects a tab by the checked button, and highlightTab recolours the buttons and
 * records selectedIndex. The map tab opens only when first_location is true and a latitude is
 * stored; otherwise the previously selected button is checked again and a dialog reports its
 * choice to dialogListener. onNewIntent reads the FROM and flag extras, and a flag of 1 or 2 keeps
 * the stored hall point when the map is selected.
 */
package com.mivatix.android.mc10086.activity;

import android.app.TabActivity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.Window;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TabHost;

import com.android.common.sdk.Interface.SDKDialogClickListener;
import com.android.common.sdk.Module.ModuleInterface;
import com.mivatix.android.mc10086.R;
import com.mivatix.android.mc10086.tools.MC10086Application;

import java.util.ArrayList;
import java.util.List;

/**
 * 营业厅界面：管理列表、地图、收藏 三个界面
 */
public class BusinesShallFrameActivity extends TabActivity implements
		RadioGroup.OnCheckedChangeListener {

	private static final String TAB_TAG_LIST = "tab_tag_list";
	private static final String TAB_TAG_MAP = "tab_tag_map";
	private static final String TAB_TAG_CONNECTION = "tab_tag_connection";

	private RadioGroup radioGroup;
	private RadioButton listRadio;
	private RadioButton mapRadio;
	private RadioButton connectionRadio;
	private TabHost tabHost;

	private Intent listIntent, mapIntent, collectionIntent;
	
	private List<RadioButton> radioButtons;
	/**
	 * -1 until highlightTab first runs in onCreate; afterwards 0 is list, 1 is map and 2 is
	 * collection, matching the order of radioButtons.
	 */
	private int selectedIndex = -1;
	protected static String latitude = "";
	protected static String longitude = "";
	private Context context;
	private SharedPreferences preferences;
	/**
	 * Read from the intent in onNewIntent and used by the next map selection only.
	 */
	private int flag; // 界面标志
	
	private TabHost.TabSpec createTab(String tag, int nameRes, int iconRes, Intent intent) {
		return tabHost.newTabSpec(tag)
				.setIndicator(getString(nameRes), getResources().getDrawable(iconRes))
				.setContent(intent);
	}

	/**
	 * The button at index gets black text and every other button gets light white text.
	 */
	private void highlightTab(int index) {
		selectedIndex = index;
		for (int i = 0; i < radioButtons.size(); i++) {
			RadioButton button = radioButtons.get(i);
			if (i == index) {
				button.setTextColor(getResources().getColor(R.color.black));
			} else {
				button.setTextColor(getResources().getColor(R.color.light_white));
			}
		}
	}
	
	/**
	 * 对话框各个选择结果回调
	 */
	SDKDialogClickListener dialogListener = new LocationDialogListener(this);

	@Override
	public void onCheckedChanged(RadioGroup arg0, int checkedId) {
		switch (checkedId) {
		case R.id.rb_list:
			tabHost.setCurrentTabByTag(TAB_TAG_LIST);
			highlightTab(0);
			break;
		case R.id.rb_map:
			// While first_location is false, the shown tab's button is checked again and the
			// dialog is shown. dialogListener handles the choice.
			boolean firstLocation = preferences.getBoolean("first_location", true);
			if (!firstLocation) {
				switch (selectedIndex) {
				case 0: listRadio.setChecked(true); break;
				case 2: connectionRadio.setChecked(true); break;
				}
				ModuleInterface.getInstance().showDialog(context,
						getResources().getString(R.string.business_shall_page_location_dialog_1),
						getResources().getString(R.string.business_shall_page_location_dialog_1_title),
						getResources().getString(R.string.user_cancel),
						dialogListener,
						"location");
				
			} else {
				// Only a non-empty latitudes value is checked; longitudes is read but not tested.
				latitude = preferences.getString("latitudes", "");
				longitude = preferences.getString("longitudes", "");
				if (latitude != null && !"".equals(latitude)) {
					tabHost.setCurrentTabByTag(TAB_TAG_MAP);
					highlightTab(1);
				} else {
					// 定位失败时恢复之前选中的标签
					if (selectedIndex != -1) {
						switch (selectedIndex) {
						case 0: listRadio.setChecked(true); break;
						case 2: connectionRadio.setChecked(true); break;
						}
					}
					ModuleInterface.getInstance().showDialog(context,
							getResources().getString(R.string.business_shall_page_location_dialog_2),
							null,
							getResources().getString(R.string.confirm),
							dialogListener,
							"location_faild");
				}
			}
			// Unless onNewIntent set flag to 1 or 2, any stored hall point is reset to "-1" so the
			// map centres on the user. This runs even when a dialog was shown. Clearing flag
			// afterwards means only one selection sees it; a plain tap with flag 0 always resets
			// the point.
			if (flag != 1 && flag != 2) {
				preferences.edit().putString("point_lat", "-1")
					.putString("point_lon", "-1").commit();
			}
			flag = 0;
			break;
		case R.id.rb_connection:
			tabHost.setCurrentTabByTag(TAB_TAG_CONNECTION);
			highlightTab(2);
			break;
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		context = this;
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		this.setContentView(R.layout.business_first_page);
		MC10086Application.getInstance().addActivity(this);
		radioGroup = (RadioGroup) findViewById(R.id.rgMainPage);

		radioGroup.setOnCheckedChangeListener(this);

		preferences = getSharedPreferences("USER_INFORMATION",
				Context.MODE_PRIVATE);
		listIntent = new Intent(this, BusinesShallInformationActivity.class);
		mapIntent = new Intent(this, BusinesShallBaiduMapActivity.class);
		collectionIntent = new Intent(this, BusinesShallCollectionActivity.class);
		tabHost = getTabHost();

		tabHost.addTab(createTab(TAB_TAG_LIST, R.string.main_page_list,
				R.drawable.common_icon_list_def, listIntent));
		tabHost.addTab(createTab(TAB_TAG_MAP, R.string.main_page_map,
				R.drawable.top_right_btn_maps, mapIntent));
		tabHost.addTab(createTab(TAB_TAG_CONNECTION, R.string.main_page_person,
				R.drawable.nav_icon_collect, collectionIntent));

		listRadio = (RadioButton) findViewById(R.id.rb_list);
		listRadio.setText(getString(R.string.kkf_query_list));
		mapRadio = (RadioButton) findViewById(R.id.rb_map);
		connectionRadio = (RadioButton) findViewById(R.id.rb_connection);
		radioButtons = new ArrayList<RadioButton>();
		radioButtons.add(listRadio);
		radioButtons.add(mapRadio);
		radioButtons.add(connectionRadio);
		// 初始显示
		highlightTab(0);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		MC10086Application.getInstance().removeActivity(this);
		System.gc();
		
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		Bundle bundle = intent.getExtras();
		if (bundle != null) {
			String from = bundle.getString("FROM");
			// getInt gives 0 when the extra is missing, and 0 leads to the stored point being
			// reset.
			flag = bundle.getInt("flag");
			if (from != null && from.equals("FROM_LIST")) {
				// setChecked fires onCheckedChanged immediately with the flag just read. If the
				// map button is already checked, no change event fires and flag waits for the next
				// map selection.
				mapRadio.setChecked(true);
			}
		}
	}
	
	
}
