/*
 * Shows the user's saved WLAN hotspots as a list and opens a hotspot's detail screen when a row is
 * tapped. On each restart and resume it calls BehaviorReporter.queryCollections with the parent
 * context and "2". It then either rebuilds the adapter through refreshList or swaps the new beans
 * into the existing MyAdapter. onResume then chooses between the empty layout and the content
 * layout from whether the list's adapter reports any rows. onCreate wires the title bar's share
 * buttons, and onDestroy unregisters the activity from the application instance.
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
import com.mivatix.android.mc10086.business.BusinessManager;
import com.mivatix.android.mc10086.tools.MC10086Application;
import com.mivatix.android.mc10086.tools.BehaviorReporter;
import com.mivatix.android.userdef.wlanhotspot.WlanHotspotListItemBean;
import com.lanviza.lib.tools.DebugLog;

import java.util.ArrayList;

/**
 * Runs inside a parent activity: the collection query, the adapter's inflater and the detail
 * launch all use getParent() rather than this activity.
 */
public class WlanlCollectionActivity extends CommonActivity {
    private ListView collectionList = null;
    /**
     * Null until refreshList first runs; onRestart uses that to choose between updating this
     * adapter in place and building a new one.
     */
    private WlanlCollectionActivity.MyAdapter collectionAdapter = null;

    private RelativeLayout emptyLayout = null;
    private RelativeLayout contentLayout = null;
    private final int choiceMode = ListView.CHOICE_MODE_MULTIPLE; // 选择模式：多选
    /**
     * Read by refreshList and by the row click handler, and assigned only in onResume; onRestart
     * declares a local of the same name, so its query result reaches this field only through the
     * onResume that follows it.
     */
    ArrayList<CollectInsertBean> collectionBeans =null;
    /**
     * Taken from getParent() in onCreate, which is null when the activity is not embedded in a
     * parent.
     */
    Context parentContext;
    
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DebugLog.info("MyCollectionActivity   onCreate");
        parentContext = this.getParent();        
        preferences = getSharedPreferences("USER_INFORMATION", MODE_PRIVATE);
        setContentViewItem(R.layout.wlan_collection);
        // Registered with the application instance here and removed again in onDestroy.
        MC10086Application.getInstance().addActivity(this);
        DebugLog.trace();
        collectionList = (ListView) findViewById(R.id.collection_list);
        contentLayout = (RelativeLayout) findViewById(R.id.content_layout);
        emptyLayout = (RelativeLayout) findViewById(R.id.empty_layout);
        
        //标题栏
        setShareBtnResume(this.getParent(),getString(R.string.wlan_collection));
        setPageName(getString(R.string.wlan_collection));
        showShareBtnOrMore(R.drawable.share_btn_more_message, 2,
                        R.drawable.topbar_menu_share, 1, clickListener,
                        true, true);
        setRightBtnResume();
        btnShare = (TextView) findViewById(R.id.textview_share);
        btnRight_rel = (RelativeLayout) findViewById(R.id.imagebtn_more_right_rel);
        btnShare.setVisibility(View.VISIBLE);
        btnRight_rel.setVisibility(View.VISIBLE);
        btnShare.setOnClickListener(new ShareClickListener(this));
         
    }

    /**
     * @Description: 分享当前页面
     */
    void shareCollection() {
        String pageName = getString(R.string.wlan_collection);
        // Every "@" in the looked-up string is replaced by the page title before the share dialog
        // shows it.
        shouwShareDialog(this, getResources().getString(2131231210).replace("@", pageName));
    }

    @Override
    protected void onRestart(){
        super.onRestart();
        DebugLog.trace();
        // Re-reads the stored collections when the user comes back; a null result leaves the list
        // as it was.
        CollectInsertListBean ListBean = BehaviorReporter.queryCollections(parentContext, "2");
        if (ListBean != null){
             ArrayList<CollectInsertBean> collectionBeans = ListBean.getArrlist();
                if (collectionBeans != null  && collectionBeans.size() > 0 ) {
                    // With an adapter already attached, the new list is swapped in and redrawn;
                    // otherwise refreshList builds an adapter from the field, not from this local
                    // list.
                    if(collectionAdapter != null){
                        collectionAdapter.setBeans(collectionBeans);
                        collectionAdapter.notifyDataSetChanged();
                    } else{
                        refreshList();
                    }
                }else {
                    if (collectionAdapter != null) {
                        // An empty or null result still reaches the adapter, as an empty list, so
                        // getCount never calls size() on null.
                        collectionAdapter.setBeans(collectionBeans != null ? collectionBeans : new ArrayList<CollectInsertBean>());
                        collectionAdapter.notifyDataSetChanged();
                    } else {
                        refreshList();
                    }
                }
           }
    }


    @Override
    protected void onResume() {
        // A null result leaves the field untouched; a non-null one always replaces the field, but
        // only a non-empty list rebuilds the adapter.
        CollectInsertListBean ListBean = BehaviorReporter.queryCollections(parentContext, "2");
        DebugLog.trace();
        if(ListBean ==null) {
            DebugLog.debug("没有数据");
        }else{
            DebugLog.debug("有数据");
            collectionBeans =ListBean.getArrlist();
            if(collectionBeans != null  && collectionBeans.size() > 0 ) {
                refreshList();
            }
        }
        // The empty layout shows when no adapter is attached or it has no rows, e.g. the first
        // resume with zero saved hotspots, since refreshList never ran.
        if (collectionList != null && collectionList.getAdapter() != null && !collectionList.getAdapter().isEmpty()) {
            emptyLayout.setVisibility(View.GONE);
            contentLayout.setVisibility(View.VISIBLE);
        } else {
            emptyLayout.setVisibility(View.VISIBLE);
            contentLayout.setVisibility(View.GONE);
        }
        super.onResume();
        DebugLog.info("MyCollectionActivity   onResume");
    }

    /**
     * @Description: 刷新数据列表
     */
    private void refreshList() {
        DebugLog.trace();
        // Hides the ListView itself when the field is null or empty, separately from the
        // empty/content layout switch done in onResume.
        if (collectionBeans == null || collectionBeans.size() == 0) {
            collectionList.setVisibility(View.GONE);
        }else{
            collectionList.setVisibility(View.VISIBLE);
        }
        // A fresh adapter and click listener are attached on every call, replacing the previous
        // ones.
        collectionAdapter = new MyAdapter(parentContext, collectionBeans);
        collectionList.setAdapter(collectionAdapter);
        collectionList.setItemsCanFocus(false);
        collectionList.setChoiceMode(choiceMode);
        collectionList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Bundle bundle = new Bundle();
                WlanHotspotListItemBean wlanItemBea = new WlanHotspotListItemBean();
                // Row data is read by position from the activity's field, which must be the list
                // the adapter shows: value_five becomes the name, value_one the type, value_two
                // the area and value_three the address.
                wlanItemBea.setName(collectionBeans.get(position).getValue_five());
                wlanItemBea.setType(collectionBeans.get(position).getValue_one());
                wlanItemBea.setAreaName(collectionBeans.get(position).getValue_two());
                wlanItemBea.setAddress(collectionBeans.get(position).getValue_three());
                wlanItemBea.setLatitude(collectionBeans.get(position).getValue_latitude());
                wlanItemBea.setLongitude(collectionBeans.get(position).getValue_longitude());
                bundle.putSerializable("ResponseData", wlanItemBea);
                BusinessManager.getInstance().startActivity(parentContext, WlanInformationDetailActivity.class, null, bundle);
            }
        });
    }

    /**
     * @Description: 适配类
     */
    public class MyAdapter extends BaseAdapter {
        private final LayoutInflater inflater;
        /**
         * Held by reference; after setBeans the caller must call notifyDataSetChanged, as
         * onRestart does.
         */
        private ArrayList<CollectInsertBean> beans;
        
        public final void setBeans(ArrayList<CollectInsertBean> beans) {
            this.beans = beans;
        }

        /**
         * Takes a raw ArrayList; getView reads each element as a CollectInsertBean.
         */
        public MyAdapter(Context context, ArrayList  beans) {
            inflater = LayoutInflater.from(context);
            this.beans = beans;
        }

        @Override
        public int getCount() {
            return beans.size();
        }

        @Override
        public Object getItem(int position) {
            // getItem and getItemId return placeholders; the click handler looks rows up by
            // position in the activity's list instead.
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            DebugLog.trace();
            CollectionItemHolder holder;
            // New rows inflate the layout and cache their two text views in a holder stored as the
            // tag; recycled rows reuse that holder.
            if (convertView == null) {
                holder = new CollectionItemHolder(this);
                convertView = inflater.inflate(R.layout.wlan_collection_item, null);
                holder.titleView = (TextView) convertView.findViewById(R.id.title);
                holder.addressView = (TextView) convertView.findViewById(R.id.address);
                convertView.setTag(holder);
            } else {
                holder = (CollectionItemHolder) convertView.getTag();
            }

            holder.titleView.setText(beans.get(position).getValue_five());
            holder.addressView.setText("地址:"+beans.get(position).getValue_three());
            holder.addressView.setPadding(0, 0, 0, 13);
            // Even positions get the light background and odd ones the dark, e.g. rows 0, 2, 4
            // light; the background is reset on every bind so recycled views follow their new
            // position.
            if (position % 2 == 0) {
                convertView.setBackgroundResource(R.drawable.checkerboard_background_light);
            } else {
                convertView.setBackgroundResource(R.drawable.checkerboard_background_dark);
            }
            return convertView;
        }

    }
    /**
     * onActivityResult forwards each result to this handler only when it is non-null.
     */
    SsoHandler  ssoHandler;
    @Override  
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {  
        super.onActivityResult(requestCode, resultCode, data);  
        // SSO 授权回调  
        if (ssoHandler != null)
        	ssoHandler.authorizeCallBack(requestCode, resultCode, data);  
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        //解除关联  
        MC10086Application.getInstance().removeActivity(this);
        System.gc();
    }

    /**
     * Field initialisers run when the activity object is constructed, before onCreate, so this
     * listener exists when showShareBtnOrMore receives it.
     */
    View.OnClickListener clickListener = new ShareMenuListener(this);



}
