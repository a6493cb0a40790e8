/*
 * Shows the details of one hall from the launching intent. onCreate reads NAME, ADDRESS, from and
 * the serialized ResponseData bean, fills the four text views, and wires the share, navigation and
 * back listeners. Each onResume sets the collect button image from the flag BehaviorReporter
 * stores for this hall name. startHallNavigation packs the hall into a one-item near-position
 * list, saves its coordinates to preferences, opens the map frame and finishes this page.
 */
package com.mivatix.android.mc10086.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.mivatix.android.mc10086.R;
import com.mivatix.android.mc10086.business.BusinessManager;
import com.mivatix.android.mc10086.tools.MC10086Application;
import com.mivatix.android.mc10086.tools.BehaviorReporter;
import com.mivatix.android.userdef.hallposition.HallPositionRetDataBean;
import com.mivatix.android.userdef.hallwlanposnear.HallWLanPosNearNodeBean;
import com.mivatix.android.userdef.hallwlanposnear.HallWLanPosNearRetDataBean;
import com.lanviza.lib.tools.DebugLog;

import java.util.ArrayList;
import java.util.List;

/** 
 * <br>功能简述:营业厅信息详情页  <br>
 * 功能详细描述: <br>
 * 注意:
 */
public class BusinesShallInformationDetailActivity extends CommonActivity {

	/** 编号资源 */
	private TextView idText = null;

	/** 时间资源 */
	private TextView timeText = null;

	/** 名称资源 */
	private TextView nameText = null;

	/** 地址资源 */
	private TextView addressText = null;

	/** 营业厅名称 */
	String hallName = "";

	/** 营业厅地址*/
	String hallAddress = "";

	/** 导航按钮 */
	private RelativeLayout navLayout = null;

	/** 标识是否是本地的id信息 */
	int collectFlag;

	/** 来源页面 */
	String fromSource;
	
	/** 入口参数信息 */
	HallPositionRetDataBean detailBean = null;
	
	private final int initialFlag = 1;
	
	/** 刷新按钮状态 */
	final void refreshCollectState() {
		// The right title button is made visible on every refresh, before its image is chosen.
		setRightBtnResume();
		btnRight_rel.setVisibility(View.VISIBLE);
		String intflag = "1";
		// The flag is looked up by hall name with type "1", so halls with the same name share one
		// state; flag 1 selects the already-collected image, and any other value selects the
		// collect image.
		collectFlag = BehaviorReporter.queryCollectFlag(
				this, hallName, intflag);
		DebugLog.debug("isexitflag*****************" + collectFlag);
		if (collectFlag == 1) {
			rightBtn.setBackgroundDrawable(getResources()
					.getDrawable(
							R.drawable.right_edit_already_collect));
		} else {
			rightBtn.setBackgroundDrawable(getResources()
					.getDrawable(
							R.drawable.right_edit_collect));
		}
	}

	/** 跳转到营业厅地图页面,无坐标时记录为-1 */
	static void startHallNavigation(BusinesShallInformationDetailActivity activity, String latitude, String longitude, String hallId) {
		HallWLanPosNearRetDataBean nearData = new HallWLanPosNearRetDataBean();
		HallWLanPosNearNodeBean node = new HallWLanPosNearNodeBean();
		node.setHallWLanID(hallId);
		node.setHallWLanName(activity.hallName);
		node.setHallWLanAdd(activity.hallAddress);
		// The node gets coordinates only when both are non-empty; otherwise it has none, and "-1"
		// is stored for both.
		if (latitude != null && !"".equals(latitude) && longitude != null && !"".equals(longitude)) {
			node.setLatitude(latitude);
			node.setLongitude(longitude);
		} else {
			latitude = "-1";
			longitude = "-1";
		}
		List<HallWLanPosNearNodeBean> nodeList = new ArrayList<HallWLanPosNearNodeBean>();
		nodeList.add(node);
		nearData.setHallWLanPosNearList(nodeList);
		Bundle bundle = new Bundle();
		bundle.putInt("flag", 1);
		bundle.putString("FROM", "FROM_LIST");
		// Saves point_lat and point_lon before the map frame starts.
		activity.getSharedPreferences("USER_INFORMATION", MODE_PRIVATE).edit().putString("point_lat", latitude)
				.putString("point_lon", longitude).commit();
		BusinessManager.getInstance().startActivity(activity, BusinesShallFrameActivity.class, nearData, bundle);
		// Finishing this page means Back from the map does not return here.
		activity.finish();
	}

	/** 点击事件监听 */
	View.OnClickListener clickListener = new DetailClickListener(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		DebugLog.info("BusinesShallInformationHallDetailActivity   onCreate");
		setContentViewItem(R.layout.activity_businesshall_information_detail);
		
		MC10086Application.getInstance().addActivity(this); //在拓展栈中将其压入栈底
		// Requires the intent to carry extras; getExtras() returning null would throw here.
		hallName = getIntent().getExtras().getString("NAME");
		hallAddress = this.getIntent().getExtras().getString("ADDRESS");
		fromSource = getIntent().getExtras().getString("from");
		setPageName(hallName);
		
		// ResponseData must be present, because detailBean is used without a null check a few
		// lines below.
		detailBean = (HallPositionRetDataBean) this.getIntent().getExtras().getSerializable("ResponseData");
		// 初始化变量
		idText = (TextView) findViewById(R.id.business_hall_information_detail_id);
		timeText = (TextView) 
				findViewById(R.id.business_hall_information_detail_time);
		nameText = (TextView)
				findViewById(R.id.business_hall_information_detail_name);
		addressText = (TextView)
				findViewById(R.id.business_hall_information_detail_address);
		showtitleShareBtnSetBtnbg(R.drawable.share_businesshall_info, clickListener);
		navLayout = (RelativeLayout)
				findViewById(R.id.business_hall_information_detail_nav_landmark);
		navLayout.setOnClickListener(new NavClickListener(this));
		idText.setText(detailBean.getId());
		timeText.setText(detailBean.getHalltime());
		nameText.setText(hallName);
		addressText.setText(hallAddress);
		// leftBtn is inherited from CommonActivity.
		leftBtn.setOnClickListener(new BackClickListener(this));
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		//将Activity移除栈
		MC10086Application.getInstance().removeActivity(this);
		System.gc();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Re-read on each resume so a collect change made elsewhere shows when returning.
		this.refreshCollectState();
		DebugLog.info("BusinesShallInformationHallDetailActivity   onResume");
		
	}

}
