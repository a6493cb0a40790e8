/*
 * Shows one hotspot received under the ResponseData extra: its name, a type label looked up from a
 * numeric code, its area and its address. onResume refreshes the favourite icon from
 * BehaviorReporter. openMap hands the hotspot to WlanFrameActivity as a single map point and
 * closes this screen.
 */
package com.mivatix.android.mc10086.activity;

import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.mivatix.android.mc10086.R;
import com.mivatix.android.mc10086.business.BusinessManager;
import com.mivatix.android.mc10086.tools.MC10086Application;
import com.mivatix.android.mc10086.tools.BehaviorReporter;
import com.mivatix.android.userdef.hallwlanposnear.HallWLanPosNearNodeBean;
import com.mivatix.android.userdef.hallwlanposnear.HallWLanPosNearRetDataBean;
import com.mivatix.android.userdef.wlanhotspot.WlanHotspotListItemBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class WlanInformationDetailActivity extends CommonActivity {
	
	private final int fromFlag = 2;
	String label;
	/**
	 * 1 when BehaviorReporter reports the hotspot as a favourite; reread on every resume.
	 */
	int favoriteState ;
	private TextView nameView = null;
	private TextView typeView = null;
	private TextView areaView = null;
	private TextView addressView = null;
	private RelativeLayout mapLayout = null;
	WlanHotspotListItemBean hotspotItem = null;

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	
		setContentViewItem(R.layout.wlan_detail);
		MC10086Application.getInstance().addActivity(this);
		// The extras must hold a WlanHotspotListItemBean under ResponseData, as the list screen's
		// click listener puts there.
		hotspotItem = (WlanHotspotListItemBean) getIntent().getExtras()
				.getSerializable("ResponseData");
		setPageName(hotspotItem.getName());
		nameView = (TextView) findViewById(R.id.hotspotNameDetail);

		typeView = (TextView) findViewById(R.id.hotspotTypeDetail);

		areaView = (TextView) findViewById(R.id.areaNameDetail);

		addressView = (TextView) findViewById(R.id.addressDetail);

		showtitleShareBtnSetBtnbg(R.drawable.favorite_state,clickListener);

		mapLayout = (RelativeLayout) findViewById(R.id.map);
		mapLayout.setOnClickListener(new WlanDetailMapClickListener(this));

		WlanHotspotListItemBean hotspotItem = this.hotspotItem;

		nameView.setText(hotspotItem.getName());

		// Maps type codes 1 to 29 and 99 to display labels; any other code yields null, which the
		// TextView shows as empty.
		HashMap<String, String> typeNames = new HashMap<String, String>();
		typeNames.put("1", "学校");
		typeNames.put("2", "医院");
		typeNames.put("3", "茶社/咖啡馆");
		typeNames.put("4", "机场");
		typeNames.put("5", "飞机(飞行中)");
		typeNames.put("6", "火车站");
		typeNames.put("7", "火车(行进中)");
		typeNames.put("8", "长途汽车站");
		typeNames.put("9", "长途汽车（行进中）");
		typeNames.put("10", "码头");
		typeNames.put("11", "轮船（航行中）");
		typeNames.put("12", "地铁站");
		typeNames.put("13", "地铁（行进中）");
		typeNames.put("14", "公交车站");
		typeNames.put("15", "公交车（行进中）");
		typeNames.put("16", "运营商营业厅");
		typeNames.put("17", "会展中心");
		typeNames.put("18", "写字搂/商务办公场所");
		typeNames.put("19", "商业街区");
		typeNames.put("20", "酒店");
		typeNames.put("21", "休闲娱乐场所");
		typeNames.put("22", "银行");
		typeNames.put("23", "工厂");
		typeNames.put("24", "产业园区");
		typeNames.put("25", "政府机关");
		typeNames.put("26", "住宅小区");
		typeNames.put("27", "乡镇农村居民点");
		typeNames.put("28", "大卖场/电脑城/小商品批发中心");
		typeNames.put("29", "旅游景点");
		typeNames.put("99", "其它");
		typeView.setText(typeNames.get(hotspotItem.getType()));

		areaView.setText(hotspotItem.getAreaName());

		addressView.setText(hotspotItem.getAddress());
		
		leftBtn.setOnClickListener(new WlanDetailBackClickListener(this));
	}

	@Override
	protected void onResume() {
		super.onResume();
		refreshFavoriteState();
	}

	/**
	 * Runs on each resume so a favourite change made elsewhere shows up; a state of 1 uses
	 * location_collect_false, anything else location_collect_true.
	 */
	final void refreshFavoriteState() {
		setRightBtnResume();
		btnRight_rel.setVisibility(View.VISIBLE);
		favoriteState = BehaviorReporter.isFavorite(this,
				hotspotItem.getName(), "2");
		if (favoriteState == 1) {
			rightBtn.setBackgroundDrawable(getResources().getDrawable(
					R.drawable.location_collect_false));
		} else {
			rightBtn.setBackgroundDrawable(getResources().getDrawable(
					R.drawable.location_collect_true));
		}
	}

	/**
	 * Builds a one-node map payload with the hotspot's name and address. Coordinates go on the
	 * node only when both are non-empty; otherwise the node has none and -1 is saved for both. The
	 * point also travels in the point_lat and point_lon preferences, and finish closes this screen
	 * so back does not return here.
	 */
	void openMap(String latitude, String longitude) {
		HallWLanPosNearRetDataBean mapData = new HallWLanPosNearRetDataBean();
		HallWLanPosNearNodeBean node = new HallWLanPosNearNodeBean();
		node.setHallWLanName(hotspotItem.getName());
		node.setHallWLanAdd(hotspotItem.getAddress());
		if (latitude != null && !"".equals(latitude) && longitude != null && !"".equals(longitude)) {
			node.setLatitude(latitude);
			node.setLongitude(longitude);
		} else {
			latitude = "-1";
			longitude = "-1";
		}
		List<HallWLanPosNearNodeBean> nodes = new ArrayList<HallWLanPosNearNodeBean>();
		nodes.add(node);
		mapData.setHallWLanPosNearList(nodes);
		Bundle bundle = new Bundle();
		bundle.putInt("flag", 2);
		bundle.putString("FROM", "FROM_LIST");
		getSharedPreferences("USER_INFORMATION", MODE_PRIVATE).edit()
				.putString("point_lat", latitude)
				.putString("point_lon", longitude).commit();
		BusinessManager.getInstance().startActivity(this,
				WlanFrameActivity.class, mapData, bundle);
		finish();
	}
	

	/**
	 * Attached to the favourite button in onCreate.
	 */
	OnClickListener clickListener = new WlanDetailClickListener(this);

	/**
	 * Unregisters from the application's activity list joined in onCreate.
	 */
	@Override
	protected void onDestroy() {
		super.onDestroy();
		MC10086Application.getInstance().removeActivity(this);
		System.gc();
	}

}
