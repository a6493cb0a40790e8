/*
 * Shows the list of bill detail types for one month inside a tab of DetailTypeTabActivity and
 * opens DetailListActivity for the tapped type. onCreate finishes the query screen through its
 * static field. onResume rereads MONTH and ResponseData from the intent on every resume, then
 * fills or refreshes the adapter, or shows the empty panel when there are no items. The item click
 * passes the item's type code and name and the month as extras.
 */
package com.mivatix.android.mc10086.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.common.sdk.Module.ModuleInterface;
import com.mivatix.android.mc10086.R;
import com.mivatix.android.mc10086.adapter.DetailTypeListAdapter;
import com.mivatix.android.mc10086.tools.MC10086Application;
import com.mivatix.android.userdef.detailtype.DetailTypeItemBean;
import com.mivatix.android.userdef.detailtype.DetailTypeRetDataBean;

import java.util.List;

/**
 * 账单列表界面 根据查询月份展示相应的账单，其中列表的item可以点击，点击后进入账单明细列表（套餐使用详情等）
 * 
 */
public class DetailTypeListActivity extends CommonActivity {

	private ListView listView = null;
	private RelativeLayout emptyLayout = null;

	DetailTypeRetDataBean retData = null;
	private DetailTypeListAdapter adapter = null;
	String month = null;// 查询月份

	private TextView titleText = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.detail_type_list_activity_main);
		MC10086Application.getInstance().addActivity(this);
		
		// Each tab creates its own instance. Once one instance has finished the query screen and
		// cleared the field, later instances hit a null reference here, and the exception is
		// caught and printed.
		try{
			DetailQueryActivity.activity.finish();
			DetailQueryActivity.activity = null;
		}catch(Exception e){
			e.printStackTrace();
		}
		
		listView = (ListView) findViewById(R.id.detailList);
		listView.setOnItemClickListener(itemClickListener);

		emptyLayout = (RelativeLayout) findViewById(2131099807);

		titleText = (TextView) findViewById(R.id.empty_tips_text);

	}

	@Override
	protected void onResume() {
		super.onResume();

		month = getIntent().getExtras().getString("MONTH");

		retData = (DetailTypeRetDataBean) getIntent().getExtras().getSerializable("ResponseData");
		
		retData = (DetailTypeRetDataBean) getIntent().getSerializableExtra("ResponseData");

		// The list is shown only when the response exists and holds at least one item; otherwise
		// the empty panel is shown.
		if (retData != null && retData.getList() != null
				&& retData.getList().size() > 0) {
			
			setListVisible(true);
			
			List<DetailTypeItemBean> list = retData.getList();
			
			if (adapter != null) {
				adapter.setItems(list);
				adapter.notifyDataSetChanged();
			} else {
				adapter = new DetailTypeListAdapter(this, list);
				listView.setAdapter(adapter);
			}
		} else {
			setListVisible(false);
		}
	}

	/**
	 * The click position indexes retData's list directly, which matches because this ListView has
	 * no header rows. Clicks can only happen while the list is visible, which onResume allows only
	 * when retData is non-empty.
	 */
	private final OnItemClickListener itemClickListener = new OnItemClickListener() {
		@Override
		public void onItemClick(AdapterView<?> arg0, View arg1, int itemPosiiton,
				long arg3) {

			// Items without a type code are ignored, since DetailListActivity needs DETAIL_TYPE to
			// select its data.
			if (retData.getList().get(itemPosiiton).getTypeNum() == null
					|| "".equals(retData.getList().get(itemPosiiton).getTypeNum())) {
				return;
			}

			Bundle bundle = new Bundle();
			bundle.putString("DETAIL_TYPE", retData.getList().get(itemPosiiton).getTypeNum());
			bundle.putString("QUERY_MONTH", month);
			bundle.putString("MEAL_NAME", retData.getList().get(itemPosiiton).getTypeName());

			ModuleInterface.getInstance().startActivity(DetailTypeListActivity.this,
					DetailListActivity.class, bundle);
		}
	};

	/**
	 * Exactly one of the list and the empty panel is visible at any time.
	 */
	private void setListVisible(boolean isVisible) {
		if (isVisible) {
			listView.setVisibility(View.VISIBLE);
			emptyLayout.setVisibility(View.GONE);
		} else {
			listView.setVisibility(View.GONE);
			emptyLayout.setVisibility(View.VISIBLE);
		}
	}
}
