package com.mivatix.android.mc10086.activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.android.common.sdk.Interface.ICallBack;
import com.mivatix.android.mc10086.R;
import com.mivatix.android.mc10086.tools.MC10086Application;
import com.mivatix.android.userdef.businesslist.BusinessInfoNodeBean;
import com.lanviza.lib.tools.BitmapFileLoader;
import com.lanviza.lib.tools.DebugLog;

import java.util.List;

/**
 * Description: 我要交易 
 */

public class MainTransactPageActivity extends BaseTabActivity   
{
	ListView listView = null;
	MainTransactPageActivity$MyAdapter adapter = null;
    private ActivityHandler handler = null;
    RelativeLayout emptyView = null;
	
	List<BusinessInfoNodeBean> businessList;
	
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		context=this;
		DebugLog.info("MainTransactPageActivity   onCreate");
        handler = new ActivityHandler(this);
        this.setContentViewItem(R.layout.item_main_transact);
        
        MC10086Application.getInstance().addActivity(this);
        DebugLog.trace();
        
        // The main_icons bitmap is decoded once here and handed to the adapter, so resuming the
        // page does not decode it again.
        adapter = new MainTransactPageActivity$MyAdapter(this, this, BitmapFileLoader.decodeResource(context.getResources(), R.drawable.main_icons));
        listView = (ListView) findViewById(R.id.listview);
        emptyView = (RelativeLayout) findViewById(R.id.emptyview);
        // The empty view starts hidden. Only showBusinessList decides later whether the list or
        // the empty view is shown.
        emptyView.setVisibility(View.GONE);
	}
	
	@Override
	protected void onResume()
	{
		super.onResume();
		// The phone number is re-read on every resume, so a login or logout made on another page
		// is picked up. It is an empty string when none is stored.
		SharedPreferences spf = context.getSharedPreferences("USER_INFORMATION",
						Context.MODE_PRIVATE);
		user_phoneNum = spf.getString("phone_number", "");		
		// The first page is requested again every time the page comes back to the front.
		loadFirstPage();
		showUserLoginView();
		DebugLog.info("MainTransactPageActivity   onResume");
	}
	
	private void loadFirstPage()
	{
		Bundle b = new Bundle();
		b.putString("PAGE", "1");
		requestGridItem(30, null, b,
				MainTransactPageActivity.class, callBack);
	}
	
	ICallBack callBack = new TransactCallBack(this);

	/**
	 * Shows the loaded business list, or the empty view when there is nothing to show.
	 */
	static void showBusinessList(MainTransactPageActivity activity, List<BusinessInfoNodeBean> list)
	{
		// A null or empty result hides the list and shows the empty view instead.
		if (list != null && list.size() > 0)
		{
			activity.listView.setVisibility(View.VISIBLE);
			activity.emptyView.setVisibility(View.GONE);
			// The click listener looks rows up in activity.businessList by position, so that list
			// must hold the same items in the same order as the list given here.
			activity.adapter.setItems(list);
			activity.listView.setAdapter(activity.adapter);
			activity.adapter.notifyDataSetChanged();
			activity.listView.setOnItemClickListener(new MainTransactPageActivity$2(activity));
		}
		else
		{
			activity.listView.setVisibility(View.GONE);
			activity.emptyView.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * Handles messages from the activity handler: 0 refreshes the list, 1 reloads the first page.
	 * 
	 * @param msg
	 */
	public final void handleMessage2(Message msg)
	{
		switch (msg.what)
		{
			case 1:
				loadFirstPage();
				break;
			case 0:
				adapter.notifyDataSetChanged();
				break;
			default:
				break;
		}
	}

	@Override
	protected void onDestroy()
	{
		super.onDestroy();
		MC10086Application.getInstance().removeActivity(this);
		System.gc();
		
	}

}
