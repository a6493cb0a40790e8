package com.mivatix.android.mc10086.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import com.mivatix.android.mc10086.R;
import com.mivatix.android.mc10086.business.BusinessManager;
import com.mivatix.android.mc10086.tools.MC10086Application;
import com.mivatix.android.userdef.mobilitydetail.MobilityDetailInfoBean;
import com.mivatix.android.userdef.mobilitylist.MobilityListBean;
import com.mivatix.android.userdef.mobilitylist.MobilityRetDataBean;
import com.lanviza.lib.tools.BitmapFileLoader;
import com.lanviza.lib.tools.DebugLog;

import java.util.ArrayList;
import java.util.List;

/**
 * 特权信息界面
 *
 */
public class PrivilegeInformationActivity extends CommonActivity implements AdapterView.OnItemClickListener {
    
 	private GridView gridView = null; // grid
 	
 	PrivilegeInformationActivity$MyAdapter adapter = null;

 	private List<MobilityListBean> mobilityList = new ArrayList<MobilityListBean>();
 	
 	/**
 	 * 总条数
 	 */
 	String totalCount = "";
 	
 	/**
 	 *记录查询数据的页码
 	 */
 	int page = 2;

 	/**
 	 * loading is true while a next-page request may be sent. The scroll listener clears it when
 	 * requesting, and onNewIntent sets it again. page starts at 2 because the list passed in the
 	 * starting extras is the first page.
 	 */
 	boolean loading = true;
 	
    /** called when the activity is first created. */
    @Override
	public void onCreate(Bundle icicle) {
        super.onCreate(icicle);
		DebugLog.debug("PrivilegeInformationActivity   onCreate");
        setContentViewItem(R.layout.privilege_imformation);
		context = this;
        MC10086Application.getInstance().addActivity(this);
        this.setPageName(getResources().getString(R.string.privilegeAppliy));
        Bundle bundle = this.getIntent().getExtras();
        // Without extras the list stays empty and totalCount stays "".
        if (bundle != null) {
        	MobilityRetDataBean mobilityRetDataBean = (MobilityRetDataBean) bundle.getSerializable("ResponseData");
        	totalCount = mobilityRetDataBean.getTotal_count();
  			mobilityList = mobilityRetDataBean.getMobilitylist();
        }
		gridView = (GridView) findViewById(R.id.grid);
		
		// The adapter is created only for a non-empty first page. Otherwise it stays null.
		if (mobilityList != null && mobilityList.size() > 0) {
			//添加适配器并更新数据
			adapter = new PrivilegeInformationActivity$MyAdapter(this, this,
					BitmapFileLoader.decodeResource(context.getResources(), R.drawable.menu_runbutton));
    	
	    	adapter.setItems(mobilityList);

			gridView.setAdapter(adapter); // 添加适配器
		}
		gridView.setOnItemClickListener(this);
		
		gridView.setOnScrollListener(new PrivilegeInformationActivity$2(this));
    }

    @Override
	protected void onDestroy() {
    	super.onDestroy();
        MC10086Application.getInstance().removeActivity(this);
        System.gc();
    }

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		DebugLog.debug("PrivilegeInformationActivity..... onItemClick");
		Bundle bundle = new Bundle();
		MobilityDetailInfoBean mobilityDetailInfoBean = new MobilityDetailInfoBean();
		bundle.putString("TITLE", this.getResources().getString(R.string.privilegeAppliy) + "," + mobilityList.get(position).getProductname());
		bundle.putInt("codeValue", 36);
		bundle.putString("TIME", mobilityList.get(position).getOnline_date());
		mobilityDetailInfoBean.setCodeValue(36);
		mobilityDetailInfoBean.setPhoneNum(user_phoneNum);
		// Requests made while not logged in carry an empty phone number.
		if (!islogin) {
			mobilityDetailInfoBean.setPhoneNum("");
		}
		mobilityDetailInfoBean.setProductid(mobilityList.get(position).getProductid());
		BusinessManager.getInstance().executeInterface(PrivilegeInformationActivity.this,MyDetailAndImageActivity.class, mobilityDetailInfoBean, bundle, null);
	}
	
	
	@Override
	protected void onResume() {
		super.onResume();
		
		// The phone number is reread on every resume, so a login made on another screen is used by
		// the next click or page request.
		SharedPreferences sharedPre = getSharedPreferences("USER_INFORMATION", 0);
		user_phoneNum = sharedPre.getString("phone_number", "");
		DebugLog.debug("PrivilegeInformationActivity   onResume");
	}
	
	Handler handler = new PrivilegeInformationHandler(this);
	
	@Override
	protected void onStop() {
		super.onStop();
		if (adapter != null) {
			adapter.onRefresh();
		}
	}
	
	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		if (intent != null) {
			// Later pages arrive here as "ResponseData" and are appended to the shown list, then
			// the next page is queued. An empty or missing page leaves loading false, which stops
			// further requests.
			MobilityRetDataBean dataBean = (MobilityRetDataBean) intent
					.getSerializableExtra("ResponseData");
			List<MobilityListBean> listBeans = new ArrayList<MobilityListBean>();
			if (dataBean != null && dataBean.getMobilitylist().size() > 0) {
				listBeans = dataBean.getMobilitylist();
				for (int i = 0; i < listBeans.size(); i++) {
					MobilityListBean bean = listBeans.get(i);
					mobilityList.add(bean);
				}
				adapter.notifyDataSetChanged();
				page++;
				loading = true;
			}
		}

	}
}
