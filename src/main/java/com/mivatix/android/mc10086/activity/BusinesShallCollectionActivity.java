package com.mivatix.android.mc10086.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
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

import java.util.ArrayList;

/**
 * 
 * 收藏列表界面
 */
public class BusinesShallCollectionActivity extends CommonActivity {
	
	/**
	 * Not read anywhere in this class.
	 */
	private final int mode = 1;
	SsoHandler ssoHandler;
	Context context;
	
	private ListView listView = null;
	private BusinesShallCollectionActivity$MyAdapter adapter = null;
	private RelativeLayout emptyLayout = null;
	private RelativeLayout listLayout = null;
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
        
        // The parent activity. It is used for the collection queries and for the adapter's
        // inflater.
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
        // The share text and right-hand layout are shown again here, after the shared setup calls,
        // and the share text gets its own listener.
        btnShare = (TextView) findViewById(R.id.share_text); 
        btnRight_rel = (RelativeLayout) findViewById(R.id.right_layout); 
        btnShare.setVisibility(View.VISIBLE);
        btnRight_rel.setVisibility(View.VISIBLE);
        btnShare.setOnClickListener(new ShareClickListener2(this));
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
    	// Refreshes the list after returning from another screen. An empty result still goes to an
    	// existing adapter, so removed favourites disappear. A null result changes nothing.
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
    	// Builds a new adapter from a fresh query on every resume, but only when the query has
    	// entries. A null or empty result keeps whatever adapter is already set.
    	CollectInsertListBean collectBean = BehaviorReporter.queryCollections(context, "1");
		DebugLog.trace();
		if (collectBean == null) {
			DebugLog.info("没有数据");
    	} else {
			DebugLog.info("有数据");
    		beans = collectBean.getArrlist();
    		if (beans != null && beans.size() > 0) {
    			setupList();
    		}
    	}
		// The empty view is shown whenever there is no adapter or the adapter holds no rows.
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
     * Each call replaces the adapter and the item click listener with new ones.
     */
    private void setupList() {
		DebugLog.trace();
		if (beans == null || beans.size() == 0) {
			listView.setVisibility(View.GONE);
		} else {
			listView.setVisibility(View.VISIBLE);
		}
		adapter = new BusinesShallCollectionActivity$MyAdapter(this, context, beans);
		listView.setAdapter(adapter);
        // Rows must not take focus, so that taps reach the item click listener.
        listView.setItemsCanFocus(false);
        listView.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
        listView.setOnItemClickListener(new BusinesShallCollectionActivity$3(this));
	} 
    
    final void shareApp() {
    	String pageName = getString(R.string.sort_business_hall);
    	shouwShareDialog(this, getResources().getString(2131231210).replace("@", pageName));
    }
}
