/*
 * Shows one hall's details and lets the user save or remove it as a favourite. The hall's id,
 * name, address and distance arrive as intent extras. Only the opening hours and coordinates come
 * from the detail request handed to the presenter, and its answer arrives through setHallDetail.
 * The answer is kept in resBean, and both the favourite toggle and the map link read its
 * coordinates. Leaving sends the caller either RESULT_OK with a HallOnMapInfo under "hall_info"
 * (map link) or RESULT_CANCELED (back button).
 */
package com.lanviza.cmcc.view.server.hall;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.lanviza.cmcc.R;
import com.lanviza.cmcc.beans.server.hall.detail.HallDetailReqBean;
import com.lanviza.cmcc.beans.server.hall.detail.HallDetailRetBean;
import com.lanviza.cmcc.beans.server.hall.map.HallOnMapInfo;
import com.lanviza.cmcc.core.config.AppConfig;
import com.lanviza.cmcc.core.db.HallInfoDBUtil;
import com.lanviza.cmcc.core.util.TipUtil;
import com.lanviza.cmcc.presenter.server.hall.HallDetailPresenter;
import com.lanviza.cmcc.view.UIDetailActivity;
import com.lanviza.sdk.module.ModuleInterface;

/*
 * 营业厅详情页 
 * 收藏-网络请求-数据库
 */
public class HallDetailActivity extends UIDetailActivity implements View.OnClickListener,HallDetailInf {
	String mChannlId, distance;
	private HallDetailPresenter mPresenter;
	private Context mContext;
	private TextView detailTime, detailName, detailCodeNum, detailAddress;
    String address,name;
    private HallInfoDBUtil dbUtil;//数据库操作
    /**
     * Starts from the database state read in init. onCollect flips it together with the stored
     * row.
     */
    private boolean hasCollected = false;//是否已经收藏
    /**
     * Stays null until a non-null detail arrives, and onCollect ignores clicks while it is null.
     */
    HallDetailRetBean resBean;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentViewItem(R.layout.hall_detail);
		setPageName(getString(R.string.hall_detail_title));
		setBackBtnListener(this);
		setCollectBtnEnabled(this);
		titleBackBtn.setId(R.id.title_back_btn); // the title buttons carry the ids that onClick reads
		titleCollectBtn.setId(R.id.title_collect_btn);
		mContext=this;
		
		// These extra keys match the ones set in HallCollectFragment.onItemClick.
		distance=getIntent().getStringExtra("distance");
		mChannlId = getIntent().getStringExtra("chnnlId");
		address=getIntent().getStringExtra("address");
		name=getIntent().getStringExtra("name");
		
		mPresenter = new HallDetailPresenter(mContext,this);
        // Must exist before init runs, because init queries it for the favourite state.
        dbUtil = new HallInfoDBUtil(mContext);

        init();
		loadData();
	}

	@Override
	public void setHallDetail(HallDetailRetBean bean) {
		if (bean != null) {
			// Only a non-null bean is kept, so resBean stays null after a null reply.
			resBean=bean;
			// The opening hours come from the reply, while the other fields show the intent
			// extras.
			detailTime.setText(bean.getHours());
			detailName.setText(name);
			detailAddress.setText(address);
			detailCodeNum.setText(mChannlId);
			showPage();
		}else{
			showNoData();
		}
	}

	private void loadData() {
		HallDetailReqBean reqBean = new HallDetailReqBean();
		reqBean.setChnnlId(mChannlId);
		// Province and city codes come from the global AppConfig, not from the intent.
		reqBean.setProvinceCode(AppConfig.provinceCode);
		reqBean.setCityCode(AppConfig.cityCode);
		mPresenter.getHallDetail(reqBean);
	}

	private void init(){
		detailName = (TextView) findViewById(R.id.detail_name);
		detailTime = (TextView) findViewById(R.id.detail_time);
		detailCodeNum = (TextView) findViewById(R.id.detail_code_num);
		detailAddress = (TextView) findViewById(R.id.detail_address);
		findViewById(R.id.detail_map).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				HallOnMapInfo hallOnMapInfo = new HallOnMapInfo();
				hallOnMapInfo.setChnnlId(mChannlId);
				hallOnMapInfo.setAddress(address);
				hallOnMapInfo.setBusName(name);
				hallOnMapInfo.setDistance(distance);
				// The coordinates are read from the detail reply when the link is tapped.
				hallOnMapInfo.setLongitude(resBean.getLongitude());
				hallOnMapInfo.setLatitude(resBean.getLatitude());
				// Sends the hall back to the caller with RESULT_OK and closes this page.
				myFinish(hallOnMapInfo);
			}
		});
		//通过数据库查询判断是否已收藏
		hasCollected = dbUtil.hasCollected(mChannlId);
		// Picks the filled or the outline icon to match the stored state.
		if(hasCollected){
			titleCollectBtn.setBackgroundResource(R.drawable.title_collected);
		}else{
			titleCollectBtn.setBackgroundResource(R.drawable.title_collect);
		}
	}
	
	/**
	 * 系统点击事件
	 */
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.title_back_btn:
			myFinish(null);
			break;
		case R.id.title_collect_btn:
			onCollect();
			break;
		default:
			break;
		}
	}
	
	/**
	 * 点击收藏按钮时调用
	 */
	private void onCollect(){
		if(resBean == null){//为解决未加载完详情信息时点击收藏按钮造成空指针异常
			return;
		}else{
			// The flag is flipped first. Then the row is either deleted by channel id, or inserted
			// with the intent fields plus the reply's coordinates. The icon and a toast follow.
			if(hasCollected){
				hasCollected = false;
				dbUtil.cancelCollect(mChannlId);
				titleCollectBtn.setBackgroundResource(R.drawable.title_collect);
				ModuleInterface.getInstance().showToast(this, getString(R.string.uncollect), Toast.LENGTH_LONG);
			}else{
				hasCollected = true;
				HallOnMapInfo hallOnMapInfo = new HallOnMapInfo();
				hallOnMapInfo.setChnnlId(mChannlId);
				hallOnMapInfo.setAddress(address);
				hallOnMapInfo.setBusName(name);
				hallOnMapInfo.setDistance(distance);
				hallOnMapInfo.setLongitude(resBean.getLongitude());
				hallOnMapInfo.setLatitude(resBean.getLatitude());
				dbUtil.collectHallInfo(hallOnMapInfo);
				titleCollectBtn.setBackgroundResource(R.drawable.title_collected);
				ModuleInterface.getInstance().showToast(this, getString(R.string.collected), Toast.LENGTH_LONG);
			}
		}
		
	}
	
	@Override
	public void onHttpFailure(String errorCode, String message) {
		ModuleInterface.getInstance().showToast(this, message, Toast.LENGTH_LONG);
		showLoadError();
	}

	@Override
	public void onFailureShowDialog(String errorCode, String message) {
		// TipUtil decides how the error is presented. Only the INDIALOG result also switches the
		// page to the load-error state.
		int state = TipUtil.getInstant().judgeType(this, errorCode, message);
		if(state==TipUtil.INDIALOG){
			showLoadError();
		}
	}

	@Override
	public void onFailureShowPage(String errorCode, String message) {
		
		
	}
	
	/**
	 * 退出页面
	 */
	final void  myFinish(HallOnMapInfo hallOnMapInfo){
		// A non-null hall means the map link was used, and it is returned under "hall_info" with
		// RESULT_OK. Null comes from the back button and gives RESULT_CANCELED with no data.
		if(hallOnMapInfo!=null){
			Intent intent = new Intent();
			intent.putExtra("hall_info",hallOnMapInfo);
			setResult(RESULT_OK, intent);
		}else{
			setResult(RESULT_CANCELED, null);
		}
		finish();
	}
}
