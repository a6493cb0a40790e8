/*
 * Runs a tab page that lists business items and opens a detail screen for the one tapped. onCreate
 * builds the adapter and finds the list and empty views. Each onResume rereads the saved phone
 * number and requests page 1 through requestGridItem, with callBack receiving the result.
 * showBusinessList either binds a loaded list and installs the click listener, or shows the empty
 * view. handleMessage2 lets the activity's handler reload page 1 or just redraw the rows.
 */
package com.mivatix.android.mc10086.activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.common.sdk.Interface.ICallBack;
import com.mivatix.android.mc10086.R;
import com.mivatix.android.mc10086.tools.MC10086Application;
import com.mivatix.android.userdef.businesslist.BusinessInfoNodeBean;
import com.lanviza.lib.tools.BitmapFileLoader;
import com.lanviza.lib.tools.DebugLog;
import com.mivatix.android.mc10086.adapter.MyBaseAdapter;

import java.util.List;

/**
 * Description: 我要交易 
 */

public class MainTransactPageActivity extends BaseTabActivity   
{
	ListView listView = null;
	MyAdapter adapter = null;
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
        
        // The decoded icon bitmap goes to the MyBaseAdapter constructor together with the context.
        adapter = new MyAdapter(this, this, BitmapFileLoader.decodeResource(context.getResources(), R.drawable.main_icons));
        listView = (ListView) findViewById(R.id.listview);
        emptyView = (RelativeLayout) findViewById(R.id.emptyview);
        // The empty view stays hidden until showBusinessList decides between it and the list.
        emptyView.setVisibility(View.GONE);
	}
	
	@Override
	protected void onResume()
	{
		super.onResume();
		// The phone number is read on every resume, so a login made on another screen takes effect
		// before the request is sent.
		SharedPreferences spf = context.getSharedPreferences("USER_INFORMATION",
						Context.MODE_PRIVATE);
		user_phoneNum = spf.getString("phone_number", "");		
		// Reloading on each resume refreshes the list whenever the user comes back to this tab.
		loadFirstPage();
		showUserLoginView();
		DebugLog.info("MainTransactPageActivity   onResume");
	}
	
	private void loadFirstPage()
	{
		Bundle b = new Bundle();
		// Page numbers travel as strings in the Bundle.
		b.putString("PAGE", "1");
		// Request code 30 names this activity as the caller, and callBack receives the result.
		requestGridItem(30, null, b,
				MainTransactPageActivity.class, callBack);
	}
	
	/**
	 * Field initialisers run at construction, so callBack already exists when onResume first calls
	 * loadFirstPage.
	 */
	ICallBack callBack = new TransactCallBack(this);

	/**
	 * Shows the loaded business list, or the empty view when there is nothing to show.
	 */
	static void showBusinessList(MainTransactPageActivity activity, List<BusinessInfoNodeBean> list)
	{
		// A null list and an empty list both lead to the empty view.
		if (list != null && list.size() > 0)
		{
			activity.listView.setVisibility(View.VISIBLE);
			activity.emptyView.setVisibility(View.GONE);
			// The adapter is attached again and notified on every load, so the rows always reflect
			// the latest list.
			activity.adapter.setItems(list);
			activity.listView.setAdapter(activity.adapter);
			activity.adapter.notifyDataSetChanged();
			// A new click listener replaces the old one on each successful load.
			activity.listView.setOnItemClickListener(new BusinessItemClickListener(activity));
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
		// Message 1 sends a fresh page-1 request, message 0 only redraws the current items, and
		// any other value is ignored.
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

	static class BusinessItemClickListener implements AdapterView.OnItemClickListener
	{
		final MainTransactPageActivity activity;

		BusinessItemClickListener(MainTransactPageActivity transactActivity)
		{
			activity = transactActivity;
		}

		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position, long id)
		{
			// The tapped row is looked up by position in the activity's businessList.
			String productId = activity.businessList.get(position).getProductid();
			String productType = activity.businessList.get(position).getProducttype();
			String productName = activity.businessList.get(position).getProductname();
			Bundle bundle = new Bundle();
			bundle.putString("TITLE", productName);
			bundle.putString("productID", productId);
			bundle.putString("PAGE", "1");
			// Product type "0" opens BusinessTransactionActivity with request code 30. Any other
			// type opens BusinessDetilActivity with code 70 and also passes the name as
			// PRODUCTNAME and flag.
			if (productType.equals("0"))
			{
				activity.requestGridItem(30, null, bundle, BusinessTransactionActivity.class, null);
				return;
			} else
			{
				bundle.putString("PRODUCTNAME", productName);
				bundle.putString("flag", productName);
				activity.requestGridItem(70, null, bundle, BusinessDetilActivity.class, null);
				return;
			}
		}
	}

	public static class MyAdapter extends MyBaseAdapter
	{

		final MainTransactPageActivity activity;
		private List<BusinessInfoNodeBean> items;

		public final void setItems(List<BusinessInfoNodeBean> list)
		{
			items = list;
		}

		@Override
		public int getCount()
		{
			// A null or empty list yields zero rows.
			return items != null && items.size() > 0 ? items.size() : 0;
		}

		@Override
		public Object getItem(int position)
		{
			// Rows are read by position straight from items, so no item objects or row ids are
			// exposed.
			return null;
		}

		@Override
		public long getItemId(int position)
		{
			return 0L;
		}

		@Override
		public View getView(int position, View view, ViewGroup parent)
		{
			TransactViewHolder holder;
			// A holder is created only for a freshly inflated row and stored in its tag; recycled
			// rows reuse it and skip the lookups.
			if (view == null)
			{
				holder = new TransactViewHolder(this);
				view = LayoutInflater.from(context).inflate(R.layout.mine_list_item, null);
				holder.titleView = (TextView)view.findViewById(2131099891);
				holder.iconView = (ImageView)view.findViewById(2131099889);
				holder.subtitleView = (TextView)view.findViewById(2131099892);
				holder.rowLayout = (RelativeLayout)view.findViewById(2131099699);
				view.setTag(holder);
			} else
			{
				holder = (TransactViewHolder)view.getTag();
			}
			String productName = items.get(position).getProductname();
			String subTitleName = items.get(position).getProduct_secnm();
			holder.titleView.setText(productName);
			holder.subtitleView.setText(subTitleName);
			String url = items.get(position).getProductImgUrl();
			// With a URL, imageLoader fills the icon; without one, placeholderBitmap is shown, so
			// a recycled row never keeps another item's image.
			if (url != null)
			{
				imageLoader.display(holder.iconView, url);
			} else
			{
				holder.iconView.setImageBitmap(placeholderBitmap);
			}
			// Rows alternate backgrounds: positions 0, 2, 4 get the first drawable and 1, 3, 5 the
			// second.
			if (position % 2 == 0)
			{
				view.setBackgroundResource(R.drawable.jfmall_collection_cancel);
			} else
			{
				view.setBackgroundResource(R.drawable.jfmall_collected);
			}
			return view;
		}

		public MyAdapter(MainTransactPageActivity transactActivity, Context context, Bitmap bitmap)
		{
			super(context, bitmap);
			activity = transactActivity;
		}
	}
}
