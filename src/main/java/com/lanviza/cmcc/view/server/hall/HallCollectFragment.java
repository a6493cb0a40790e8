/*
 * Shows the halls saved as favourites in a list and re-reads them from the local database each
 * time the fragment resumes. The query runs on a plain background thread. That thread stores the
 * rows in mData and posts one of three message codes to MyHandler. MyHandler runs on the main
 * thread and switches between the list, the no-data text and the error page. Tapping a row opens
 * HallDetailActivity through the hosting HallTabActivity, passing that row's channel id, address,
 * name and distance as extras.
 */
package com.lanviza.cmcc.view.server.hall;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.lanviza.cmcc.R;
import com.lanviza.cmcc.beans.server.hall.map.HallOnMapInfo;
import com.lanviza.cmcc.core.db.HallInfoDBUtil;
import com.lanviza.lib.view.LoadView;

import java.util.List;

/**
 * 收藏的营业厅列表fragment
 */
public class HallCollectFragment extends Fragment 
implements AdapterView.OnItemClickListener, LoadView.ReLoadDataListener {
	private static Context mContext;
	private View pageRoot;
	LoadView defPage;

	ListView listView;

	HallInfoDBUtil dbUtil;
	/**
	 * Written by the loader thread before it posts its message, then read by MyHandler when it
	 * builds the adapter.
	 */
	List<HallOnMapInfo> mData;
	MyHandler mHandler;

	private HallTabActivity tabActivity;
	private boolean isPrepared;

	/**
	 * Message codes posted by loadData's thread and handled in MyHandler.handleMessage.
	 */
	private final int SHOW_LIST_VIEW = 0;// 显示查询结果listview
	private final int SHOW_EMPTY_VIEW = 1;// 查询结果为空
	private final int SHOW_ERROR_VIEW = 2;// 请求失败，显示错误界面

	TextView textView = null;
	private boolean isLoadData = false;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The database helper is built on the application context, not on the activity.
		mContext = getActivity().getApplicationContext();
		// The cast assumes the host is a HallTabActivity; any other host throws ClassCastException
		// here.
		tabActivity = (HallTabActivity) getActivity();
		// Created in onCreate, which runs on the main thread, so its messages are handled there
		// and may touch views.
		mHandler = new MyHandler();
		dbUtil = new HallInfoDBUtil(mContext);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View hollCollectView = inflater.inflate(R.layout.hall_collect_list,
				container, false);
		initView(hollCollectView);
		return hollCollectView;
	}

	private void initView(View view) {
		listView = (ListView) view.findViewById(R.id.lv_collect_list);
		defPage = (LoadView) view.findViewById(R.id.lv_default_page);
		textView = (TextView) view.findViewById(R.id.tv_no_data);
		// Hands the list view and this fragment, as the ReLoadDataListener, to the LoadView page.
		defPage.setDataView(listView, this);

		listView.setOnItemClickListener(this);
	}

	@Override
	public void onResume() {
		super.onResume();
		// Reloading on every resume picks up favourites added or removed on the detail page while
		// this fragment was hidden.
		loadData();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		System.gc();
	}
	
	@Override
	public void reLoadData() {
		
	}

	private void loadData() {
		defPage.showProgressView();
		// The database query runs off the main thread, and its outcome comes back only through
		// mHandler.
		new Thread() {
			@Override
			public void run() {
				try {
					mData = dbUtil.queryCollectList();
					// Null and empty results both lead to the empty view. Any exception from the
					// query leads to the error view.
					if (mData != null && mData.size() > 0) 
					{
							mHandler.sendEmptyMessage(SHOW_LIST_VIEW);
					}else
					{
						mHandler.sendEmptyMessage(SHOW_EMPTY_VIEW);
					}
				} catch (Exception e) {
					e.printStackTrace();
					mHandler.sendEmptyMessage(SHOW_ERROR_VIEW);
				}
			}
		}.start();

	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// The adapter returns null when its list is null or empty, hence the check below.
		HallOnMapInfo hallOnMapInfo = (HallOnMapInfo) parent.getAdapter()
				.getItem(position);
		if (hallOnMapInfo != null) {
			Intent toDetail = new Intent(tabActivity, HallDetailActivity.class);
			toDetail.putExtra("chnnlId", hallOnMapInfo.getChnnlId());
			toDetail.putExtra("address", hallOnMapInfo.getAddress());
			toDetail.putExtra("name", hallOnMapInfo.getBusName());
			toDetail.putExtra("distance", hallOnMapInfo.getDistance());
			// The activity is started from the host, so the result set by
			// HallDetailActivity.myFinish goes to HallTabActivity with request code 2, not to this
			// fragment.
			tabActivity.startActivityForResult(toDetail, 2);
		}

	}

	class MyHandler extends Handler{

		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case SHOW_LIST_VIEW:
				// The message can arrive after the fragment is detached, when getActivity returns
				// null and no adapter can be built.
				if (getActivity() == null) {
					break;
				}
				// A new adapter is built on each load instead of updating the previous one.
				MyAdapter adapter = new MyAdapter(getActivity(), mData);
				listView.setAdapter(adapter);
				defPage.showDataView();
				textView.setVisibility(View.GONE);
				break;
			case SHOW_EMPTY_VIEW:
				// Clearing the adapter drops rows from an earlier load, for example after the last
				// favourite was removed.
				listView.setAdapter(null);
				defPage.showDataView();
				textView.setVisibility(View.VISIBLE);
				break;
			case SHOW_ERROR_VIEW:
				defPage.showErrorView();
				textView.setVisibility(View.GONE);
				break;
			default:
				break;
			}
		}
	}

	/**
	 * 收藏的Adapter
	 */
	public class MyAdapter extends BaseAdapter {
		private List<HallOnMapInfo> mData;
	    private final LayoutInflater mInflater;

	    public MyAdapter(Context context, List mData) {
	        mInflater = LayoutInflater.from(context);
	        this.mData = mData;
	    }
		
		public void setData(List<HallOnMapInfo> mData){
			this.mData=mData;
		}


		@Override
		public int getCount() {
			// Zero for both a null and an empty list.
			return (mData != null && mData.size() > 0) ? mData.size() : 0;
		}

		@Override
		public HallOnMapInfo getItem(int position) {
			return (mData != null && mData.size() > 0) ? mData.get(position)
					: null;
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			ViewHolder holder;
	        // A ViewHolder keeps references to children views to avoid unnecessary calls
	        // to findViewById() on each row.
			if (convertView == null) {
	            holder = new ViewHolder();
	            // Creates a new view from this layout
	            convertView = mInflater.inflate(R.layout.hall_collect_list_item, parent, false);
	            // Set up references to viewHolder
	            holder.name = (TextView) convertView.findViewById(R.id.hall_coll_item_name);
	            holder.address = (TextView) convertView.findViewById(R.id.hall_coll_item_address);
	            convertView.setTag(holder);
	        } else {
	            holder = (ViewHolder) convertView.getTag();
	        }
			// Reads mData directly, relying on getCount to keep position within its size.
			HallOnMapInfo data = mData.get(position);
			holder.name.setText(data.getBusName());
	        // Each address is prefixed with the hall_address string resource.
	        holder.address.setText(getString(R.string.hall_address)+data.getAddress());
	        // Padding is reset on every bind, including for recycled rows.
	        holder.address.setPadding(0, 0, 0, 0);
			return convertView;
		}

		/**
		 * A ViewHolder record pattern that simplifies the use of AdapterViews
		 * like ListView and GridView.
		 */
		public final class ViewHolder {
		    public TextView name;
		    public TextView address;
		}
	}

}
