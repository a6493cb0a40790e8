/*
 * Hosts three fragments, the hall list, the map and the compare view, in stacked containers and
 * lets a radio group decide which container is visible. Fragments the FragmentManager already
 * holds are reused, and missing ones are added in a single transaction. Activity results started
 * by the list fragment come back here: a chosen city is forwarded to HallListFragment.toggleCity,
 * and a hall detail result is passed to the map fragment before switching to the map tab. A share
 * button captures the screen and hands the image path to the share menu.
 */
package com.lanviza.cmcc.view.server.hall;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.Button;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import com.lanviza.cmcc.R;
import com.lanviza.cmcc.beans.server.hall.map.HallOnMapInfo;
import com.lanviza.cmcc.core.util.CaptureUtils;
import com.lanviza.sdk.module.ModuleInterface;
import com.lanviza.sdk.utils.WebtrendsUtils;

/**
 * 营业厅tab界面
 *
 */
public class HallTabActivity extends FragmentActivity implements View.OnClickListener, RadioGroup.OnCheckedChangeListener{

	protected RelativeLayout hallLayout=null;   //标题
	private RadioGroup rGroup;   //单选按钮组
	/**
	 * Request codes shared with HallListFragment, which starts activities from this activity so
	 * that their results land in onActivityResult here.
	 */
	public static final int REQ_CODE_TOGGLE_CITY = 1;   /**切换城市的请求码   **/
	public static final int REQ_CODE_GOTO_DETAIL = 2;   /** 展示详情的请求碼   **/ 
	private FragmentManager mManager;
	private HallListFragment listFragment; /** 网点的列表模块    **/   
	private HallBMapFragment bmapFragment; /**地图模块 **/
	private HallCollectFragment collectFragment;    /** 比较模块   **/
	private View listLayout = null,mapLayout=null,collectLayout=null;       /** 列表view   **/
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_hall);
		initViews();
	}


	/**
	 * 描述：view初始化
	 */
	private void initViews() {
		hallLayout = (RelativeLayout)findViewById(R.id.hallLayout);
		Button hallBackBtn = (Button) findViewById(R.id.btn_back);
		rGroup = (RadioGroup) findViewById(R.id.rGroup);
		mManager = getSupportFragmentManager();
		// After recreation the manager may already hold these fragments, and reusing them avoids
		// adding a second copy to the same container.
		listFragment = (HallListFragment) mManager.findFragmentById(R.id.listLayout);
		bmapFragment = (HallBMapFragment) mManager.findFragmentById(R.id.mapLayout);
		collectFragment = (HallCollectFragment) mManager.findFragmentById(R.id.collectLayout);
		listLayout=findViewById(R.id.listLayout);
		mapLayout = findViewById(R.id.mapLayout);
		collectLayout = findViewById(R.id.collectLayout);
		FragmentTransaction mTransaction = mManager.beginTransaction();
		if (collectFragment == null) {
			collectFragment = new HallCollectFragment();
			mTransaction.add(R.id.collectLayout, collectFragment);
		}
		if (bmapFragment == null) {
			bmapFragment = new HallBMapFragment();
			mTransaction.add(R.id.mapLayout, bmapFragment);
		}
		if (listFragment == null) {
			listFragment = new HallListFragment();
			mTransaction.add(R.id.listLayout, listFragment);
		}
		mTransaction.commit();
		hallBackBtn.setOnClickListener(this);
		rGroup.setOnCheckedChangeListener(this);
		//分享
		final String title = String.format(getString(R.string.app_share_site_title), "附近营业厅");
		findViewById(R.id.rl_share).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				WebtrendsUtils.getInstance(HallTabActivity.this).onButtonClick("/CommonHtml5Activity/showSharePopupWindow", "分享点击量", "DF01701", "DF0170110", "DF01701", "点击二级页面的分享", "click");
				// A failed capture yields null, which is passed to the share menu as an empty
				// path.
				String url = CaptureUtils.captureSreen(HallTabActivity.this);
				String path = url == null ? "": url;
				ModuleInterface.getInstance().showShareMenu(HallTabActivity.this, title, path);
			}
		});
	}

	
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Only successful results are routed here. Any other result code goes to the superclass.
		if (resultCode == RESULT_OK) {//结果返回正确
				switch (requestCode) {
				case REQ_CODE_TOGGLE_CITY:
					if (data != null) {
						listFragment.toggleCity(data);
					}
					break;
				case REQ_CODE_GOTO_DETAIL:
					// The detail result is expected to carry a serializable "hall_info" extra.
					// Checking the map button fires onCheckedChanged, which shows the map
					// container.
					HallOnMapInfo bean=(HallOnMapInfo) data.getExtras().getSerializable("hall_info");
					if(bean!=null&&bmapFragment!=null){
						bmapFragment.setDetailInfo(bean);
						bmapFragment.onActivityResult(requestCode, resultCode, data);
						rGroup.check(R.id.mapRButton);
					}
					break;
				default:
					break;
				}
			}else{
				super.onActivityResult(requestCode, resultCode, data);
			}
		

	}

	@Override
	public void onCheckedChanged(RadioGroup arg0, int checkedId) {
		showPage(checkedId);
		
	}

	
	private void showPage(int checkedId) {
		// All three containers are hidden first, so exactly one is shown for a known button id and
		// none for any other id.
		listLayout.setVisibility(View.GONE);
		mapLayout.setVisibility(View.GONE);
		collectLayout.setVisibility(View.GONE);
		switch (checkedId) {
		case R.id.listRButton:
			listLayout.setVisibility(View.VISIBLE);
			
			break;
		case R.id.mapRButton:
			mapLayout.setVisibility(View.VISIBLE);
			break;
		case R.id.compareRButton:
			collectLayout.setVisibility(View.VISIBLE);
			break;

		default:

			break;
		}
	}
	
	
	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.btn_back:
			finish();
			break;
		}
	}

	@Override
	public void onBackPressed() {

		// Back closes the activity directly instead of going through the default back handling.
		finish();
	}
}
