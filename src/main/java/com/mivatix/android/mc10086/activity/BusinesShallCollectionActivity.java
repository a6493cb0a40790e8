/*
 * Lists the hall collections returned by BehaviorReporter.queryCollections for type "1" and opens
 * the detail page for a tapped entry. onResume loads the collection into beans, builds the adapter
 * through setupList when entries exist, and switches between the empty and list layouts depending
 * on whether the adapter has rows. onRestart hands a fresh query result to the existing adapter
 * instead. MyAdapter shows each entry's name and address on alternating backgrounds.
 * CollectionItemClickListener copies the tapped entry into a HallPositionRetDataBean for
 * BusinesShallInformationDetailActivity. onActivityResult forwards sign-in results to ssoHandler.
 */
package com.mivatix.android.mc10086.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.common.sdk.tools.SsoHandler;
import com.mivatix.android.mc10086.R;
import com.mivatix.android.mc10086.beans.CollectInsertBean;
import com.mivatix.android.mc10086.beans.CollectInsertListBean;
import com.mivatix.android.mc10086.tools.MC10086Application;
import com.mivatix.android.mc10086.tools.BehaviorReporter;
import com.lanviza.lib.tools.DebugLog;
import com.mivatix.android.mc10086.business.BusinessManager;
import com.mivatix.android.userdef.hallposition.HallPositionRetDataBean;

import java.util.ArrayList;

/**
 * 
 * 收藏列表界面
 */
public class BusinesShallCollectionActivity extends CommonActivity {
	
	private final int mode = 1;
	SsoHandler ssoHandler;
	Context context;
	
	private ListView listView = null;
	private MyAdapter adapter = null;
	private RelativeLayout emptyLayout = null;
	private RelativeLayout listLayout = null;
	/**
	 * Set in onResume. The click listener indexes it by the tapped row, so it must hold the same
	 * list the adapter shows.
	 */
	ArrayList<CollectInsertBean> beans = null;
	
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (ssoHandler != null) {
			ssoHandler.authorizeCallBack(requestCode, resultCode, data);
		}
	}
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DebugLog.debug("BusinesShallCollectionActivity   onCreate");
        
        // The parent tab activity is used as the context for the collection queries and for
        // starting the detail page.
        context = this.getParent();
        preferences = getSharedPreferences("USER_INFORMATION", Context.MODE_PRIVATE);
        setContentViewItem(R.layout.business_my_favorites_page_normal);
        MC10086Application.getInstance().addActivity(this);
        DebugLog.trace();
        
        listView = (ListView) findViewById(R.id.business_my_favorites_page_list_view);
        listLayout = (RelativeLayout) findViewById(R.id.data_layout);
        emptyLayout = (RelativeLayout) findViewById(R.id.no_data_img);
        
        setShareBtnResume(getParent(), getString(R.string.sort_business_hall));
        setPageName(getString(R.string.sort_business_hall));
        showShareBtnOrMore(R.drawable.common_icon_more, 2,
        		shareClickListener);
         
        setRightBtnResume();
        btnShare = (TextView) findViewById(R.id.share_text); 
        btnRight_rel = (RelativeLayout) findViewById(R.id.right_layout); 
        btnShare.setVisibility(View.VISIBLE);
        btnRight_rel.setVisibility(View.VISIBLE);
        btnShare.setOnClickListener(new HallCollectionShareClickListener(this));
    }
    
    View.OnClickListener shareClickListener = new ShareClickListener(this);
    
    
    /**
     * @see android.app.Activity#onDestroy()
     */
    @Override
    protected void onDestroy() {
    	super.onDestroy();
    	MC10086Application.getInstance().removeActivity(this);
    	System.gc();
    }

    /**
     * @see android.app.Activity#onRestart()
     */
    @Override
    protected void onRestart() {
    	super.onRestart();
    	DebugLog.trace();
    	// Both branches act the same way. An existing adapter gets the new list, even an empty or
    	// null one, which getCount treats as zero rows; otherwise setupList builds an adapter from
    	// beans. A null query result changes nothing. Android calls onResume right after this,
    	// which reloads beans and switches the layouts.
    	CollectInsertListBean collectBean = BehaviorReporter.queryCollections(context, "1");
    	if (collectBean != null) {
    		ArrayList<CollectInsertBean> arrlist = collectBean.getArrlist();
    		if (arrlist != null && arrlist.size() > 0) {
    			if (adapter != null) {
    				adapter.setItems(arrlist);
					adapter.notifyDataSetChanged();
    			} else {
    				setupList();
    			}
    		} else {
    			if (adapter != null) {
    				adapter.setItems(arrlist);
					adapter.notifyDataSetChanged();
    			} else {
    				setupList();
    			}
    		}
    	}
    }
    
    @Override
    protected void onResume() {
    	CollectInsertListBean collectBean = BehaviorReporter.queryCollections(context, "1");
		DebugLog.trace();
		if (collectBean == null) {
			DebugLog.info("没有数据");
    	} else {
			DebugLog.info("有数据");
    		beans = collectBean.getArrlist();
    		// setupList runs only for a non-empty list, so a new adapter replaces the old one on
    		// every resume that finds entries.
    		if (beans != null && beans.size() > 0) {
    			setupList();
    		}
    	}
		// The empty image shows unless an adapter with at least one row is attached. For example,
		// on the first resume with no collections, listView has no adapter yet, so the empty image
		// shows.
		if (listView != null && (listView.getAdapter() != null) && (listView.getAdapter().isEmpty()
				== false)) {
			emptyLayout.setVisibility(View.GONE);
			listLayout.setVisibility(View.VISIBLE);
			
		} else {
			emptyLayout.setVisibility(View.VISIBLE);
			listLayout.setVisibility(View.GONE);
		}
		super.onResume();
    }
    
    /**
     * Each call builds a new MyAdapter over beans and attaches a new click listener; the list's
     * visibility follows whether beans has entries.
     */
    private void setupList() {
		DebugLog.trace();
		if (beans == null || beans.size() == 0) {
			listView.setVisibility(View.GONE);
		} else {
			listView.setVisibility(View.VISIBLE);
		}
		adapter = new MyAdapter(this, context, beans);
		listView.setAdapter(adapter);
        listView.setItemsCanFocus(false);
        listView.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
        listView.setOnItemClickListener(new CollectionItemClickListener(this));
	} 
    
    final void shareApp() {
    	String pageName = getString(R.string.sort_business_hall);
    	// "@" in the share template is replaced with the page title before the dialog is shown.
    	shouwShareDialog(this, getResources().getString(2131231210).replace("@", pageName));
    }

	/**
	 * Copies the saved entry's generic fields into the detail bean: value_four goes to setHalltel,
	 * value_two to setHalltime and value_one to setHalltype, along with id and coordinates.
	 * value_three and value_five go as the ADDRESS and NAME extras, with TYPE set to 1. arg2 is
	 * the row position used to index activity.beans.
	 */
	static class CollectionItemClickListener implements AdapterView.OnItemClickListener {
		final BusinesShallCollectionActivity activity;
		CollectionItemClickListener(BusinesShallCollectionActivity activity) {
			super();
			this.activity = activity;
		}

		@Override
		public void onItemClick(AdapterView<?> arg0, View arg1,
				int arg2, long arg3) {
			Bundle bundle = new Bundle();
			HallPositionRetDataBean retDataBean = new HallPositionRetDataBean();
			retDataBean.setId(activity.beans.get(arg2).getId());
			retDataBean.setHalltel(activity.beans.get(arg2).getValue_four());
			retDataBean.setHalltime(activity.beans.get(arg2).getValue_two());
			retDataBean.setHalltype(activity.beans.get(arg2).getValue_one());
			retDataBean.setLatitude(activity.beans.get(arg2).getValue_latitude());
			retDataBean.setLongitude(activity.beans.get(arg2).getValue_longitude());
			bundle.putSerializable("ResponseData", retDataBean);
			bundle.putInt("TYPE", 1);
			bundle.putString("ADDRESS", activity.beans.get(arg2).getValue_three());
			bundle.putString("NAME", activity.beans.get(arg2).getValue_five());
			BusinessManager.getInstance().startActivity(activity.context,
					BusinesShallInformationDetailActivity.class,
					null, bundle);
		}
	}

	/**
	 * getItem returns null and getItemId returns 0 for every row, so callers read entries from the
	 * list directly, as the click listener does through beans.
	 */
	public static class MyAdapter extends BaseAdapter {
		private ArrayList<CollectInsertBean> items; 
		private final LayoutInflater inflater;  
		final BusinesShallCollectionActivity activity;  
		public MyAdapter(BusinesShallCollectionActivity activity,
				Context context, ArrayList<CollectInsertBean> items) {  
			super();
			this.activity = activity;  	
			inflater = LayoutInflater.from(context);
			this.items = items;  
		}

		public final void setItems(ArrayList<CollectInsertBean> items) {
			this.items = items;
		}


		/**
		 * @see android.widget.Adapter#getCount()
		 */
		@Override
		public int getCount() {
			// A null list counts as zero rows, which lets onRestart pass a null result safely.
			return items == null ? 0 : items.size();
		}  

		@Override
		public Object getItem(int arg0) {  
			return null;  
		}  

		@Override
		public long getItemId(int arg0) {  
			return 0;  
		}  

		/**
		 * Reuses row views through the ViewHolder stored in the tag. The name comes from
		 * value_five and the address from value_three, with a prefix added. Even positions get one
		 * background and odd positions the other, so rows 0, 2 and 4 use business_list_item_3_bg.
		 */
		@Override
		public View getView(int position, View convertView, ViewGroup parent) {  
			DebugLog.trace();
			ViewHolder holder;
			if (convertView == null) {
				holder = new ViewHolder(this);
				convertView = inflater.inflate(R.layout.business_my_favorites_page_normal_item, null);
				holder.nameText = (TextView) convertView.findViewById(R.id.business_my_favorites_page_item_one);
				holder.addressText = (TextView) convertView.findViewById(R.id.business_my_favorites_page_item_two);
				convertView.setTag(holder);
			} else {
				holder = (ViewHolder) convertView.getTag();
			}
			holder.addressText.setPadding(0, 0, 0, 0);
			holder.nameText.setText(items.get(position).getValue_five());
			holder.addressText.setText("地址:" + items.get(position).getValue_three());
			if (position % 2 == 0) {
				convertView.setBackgroundResource(R.drawable.business_list_item_3_bg);
			} else {
				convertView.setBackgroundResource(R.drawable.business_list_item_2_bg);
			} 
			return convertView;
		}
	}
}
