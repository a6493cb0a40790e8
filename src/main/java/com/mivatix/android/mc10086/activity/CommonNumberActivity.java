package com.mivatix.android.mc10086.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.android.common.sdk.Interface.SDKDialogClickListener;
import com.android.common.sdk.Module.ModuleInterface;
import com.mivatix.android.mc10086.R;
import com.mivatix.android.mc10086.tools.MC10086Application;
import com.mivatix.android.userdef.commonNumbers.CommonNumbersItemBean;
import com.mivatix.android.userdef.commonNumbers.CommonNumbersRetDataBean;
import com.lanviza.lib.tools.DebugLog;

import java.util.List;

/**
 * 功能描述：常用短号列表 
 */
public class CommonNumberActivity extends CommonActivity{
	List<CommonNumbersItemBean> commonNumList;
	private ListView listView;
	String telNo;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		DebugLog.trace();
		setContentViewItem(R.layout.common_number_layout);
		MC10086Application.getInstance().addActivity(this);
		setPageName(getResources().getString(R.string.startup_302));
		
		// getExtras() returns null when the intent carries no extras, so this activity must be
		// started with a "ResponseData" extra.
		CommonNumbersRetDataBean bean=(CommonNumbersRetDataBean) getIntent().getExtras().getSerializable("ResponseData");
		// The adapter treats a null list as empty.
		commonNumList = bean.getCommonNumList();
		listView = (ListView)findViewById(R.id.common_number_listView);
		listView.setDividerHeight(0);
		listView.setAdapter(new CommonNumberActivity$MyListAdapter(this, this));
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {		
				// Stored in a field rather than a local, so the number outlives this click.
				// dialogListener is built with this activity. Every "*" in dialog_call0 becomes
				// the number.
				telNo = commonNumList.get(position).getTelno();				
				ModuleInterface.getInstance().showDialog(context,
						getResources().getString(R.string.dialog_call0).replace("*", telNo),
							getResources().getString(R.string.dialog_call1),getResources().getString(R.string.dialog_cancle),
							dialogListener,"84");
			}	
		});
	}
	/**
	 * Created at construction, before onCreate has run.
	 */
	SDKDialogClickListener dialogListener= new CallDialogListener(this);
			
	@Override
	protected void onResume() {
		super.onResume();
		DebugLog.info("CommonNumberActivity   onResume");
		
	}
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Pairs with addActivity in onCreate.
		MC10086Application.getInstance().removeActivity(this);
		System.gc();
	}
}
