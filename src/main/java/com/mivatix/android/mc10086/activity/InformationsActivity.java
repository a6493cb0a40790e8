package com.mivatix.android.mc10086.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.mivatix.android.mc10086.R;
import com.mivatix.android.mc10086.adapter.InformationsAdapter;
import com.mivatix.android.mc10086.business.BusinessManager;
import com.mivatix.android.userdef.mobilitydetail.MobilityDetailInfoBean;
import com.mivatix.android.userdef.mobilitylist.MobilityListBean;
import com.mivatix.android.userdef.mobilitylist.MobilityRetDataBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 资讯列表(31)：点击一条打开详情(36)
 */
public class InformationsActivity extends CommonActivity implements AdapterView.OnItemClickListener {
	List<MobilityListBean> mobilityList;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentViewItem(R.layout.mivatix_list);
		setPageName(getString(R.string.mivatix_informations));
		MobilityRetDataBean data = (MobilityRetDataBean) getIntent().getSerializableExtra("ResponseData");
		mobilityList = data == null || data.getMobilitylist() == null ? new ArrayList<MobilityListBean>()
				: data.getMobilitylist();
		ListView listView = (ListView) findViewById(R.id.mivatix_list);
		listView.setAdapter(new InformationsAdapter(this, mobilityList, null));
		listView.setOnItemClickListener(this);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		MobilityListBean item = mobilityList.get(position);
		Bundle bundle = new Bundle();
		bundle.putString("TITLE", getString(R.string.mivatix_informations) + "," + item.getProductname());
		bundle.putInt("codeValue", 36);
		bundle.putString("TIME", item.getOnline_date());
		MobilityDetailInfoBean bean = new MobilityDetailInfoBean();
		bean.setCodeValue(36);
		bean.setPhoneNum(islogin ? user_phoneNum : "");
		bean.setProductid(item.getProductid());
		BusinessManager.getInstance().executeInterface(this, MyDetailAndImageActivity.class, bean, bundle, null);
	}
}
