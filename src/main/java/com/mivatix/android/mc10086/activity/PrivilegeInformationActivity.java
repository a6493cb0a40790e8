/*
 * Shows a paged grid of privilege products and opens a product's detail screen on tap. The first
 * page comes from the ResponseData extra of the launching intent and is handed to MyAdapter by
 * reference, so later appends to mobilityList show up after notifyDataSetChanged. Paging is shared
 * through page, loading and totalCount. When the grid is scrolled to its end,
 * LoadMoreScrollListener asks BusinessManager for the next page with this class as the target.
 * onNewIntent appends the returned list, advances page and sets loading again. MyAdapter sizes
 * each cell from screen width and density stored in preferences.
 */
package com.mivatix.android.mc10086.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mivatix.android.mc10086.R;
import com.mivatix.android.mc10086.business.BusinessManager;
import com.mivatix.android.mc10086.tools.MC10086Application;
import com.mivatix.android.userdef.mobilitydetail.MobilityDetailInfoBean;
import com.mivatix.android.userdef.mobilitylist.MobilityListBean;
import com.mivatix.android.userdef.mobilitylist.MobilityRetDataBean;
import com.lanviza.lib.tools.BitmapFileLoader;
import com.lanviza.lib.tools.DebugLog;
import com.mivatix.android.mc10086.adapter.MyBaseAdapter;
import com.mivatix.android.userdef.mobilitylist.MobilityListInfoBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 特权信息界面
 *
 */
public class PrivilegeInformationActivity extends CommonActivity implements AdapterView.OnItemClickListener {
    
 	private GridView gridView = null; // grid
 	
 	MyAdapter adapter = null;

 	/**
 	 * Replaced by the list from the launch extras; the adapter keeps this same list object, and
 	 * onNewIntent appends to it.
 	 */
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
 	 * True means a further page may be requested; it is cleared when a request is sent and set
 	 * again only when onNewIntent receives a non-empty list, so an empty reply ends paging.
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
        if (bundle != null) {
        	MobilityRetDataBean mobilityRetDataBean = (MobilityRetDataBean) bundle.getSerializable("ResponseData");
        	totalCount = mobilityRetDataBean.getTotal_count();
  			mobilityList = mobilityRetDataBean.getMobilitylist();
        }
		gridView = (GridView) findViewById(R.id.grid);
		
		// With a null or empty first page no adapter is set and the grid stays empty.
		if (mobilityList != null && mobilityList.size() > 0) {
			//添加适配器并更新数据
			adapter = new MyAdapter(this, this,
					BitmapFileLoader.decodeResource(context.getResources(), R.drawable.menu_runbutton));
    	
	    	adapter.setItems(mobilityList);

			gridView.setAdapter(adapter); // 添加适配器
		}
		gridView.setOnItemClickListener(this);
		
		gridView.setOnScrollListener(new LoadMoreScrollListener(this));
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
		// The detail title joins the section name and the product name with a comma; code value 36
		// selects the detail request.
		bundle.putString("TITLE", this.getResources().getString(R.string.privilegeAppliy) + "," + mobilityList.get(position).getProductname());
		bundle.putInt("codeValue", 36);
		bundle.putString("TIME", mobilityList.get(position).getOnline_date());
		mobilityDetailInfoBean.setCodeValue(36);
		mobilityDetailInfoBean.setPhoneNum(user_phoneNum);
		// Users who are not logged in send an empty phone number.
		if (!islogin) {
			mobilityDetailInfoBean.setPhoneNum("");
		}
		mobilityDetailInfoBean.setProductid(mobilityList.get(position).getProductid());
		BusinessManager.getInstance().executeInterface(PrivilegeInformationActivity.this,MyDetailAndImageActivity.class, mobilityDetailInfoBean, bundle, null);
	}
	
	
	@Override
	protected void onResume() {
		super.onResume();
		
		SharedPreferences sharedPre = getSharedPreferences("USER_INFORMATION", Context.MODE_PRIVATE);
		// Reloaded on every resume, defaulting to an empty string, so item clicks and page
		// requests use the current stored number.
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
			MobilityRetDataBean dataBean = (MobilityRetDataBean) intent
					.getSerializableExtra("ResponseData");
			List<MobilityListBean> listBeans = new ArrayList<MobilityListBean>();
			// Only a non-empty list is appended; for example, page goes from 2 to 3 and loading
			// becomes true again, which lets the next scroll to the end request page 3.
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

	static class LoadMoreScrollListener implements AbsListView.OnScrollListener {
		final PrivilegeInformationActivity activity;

		LoadMoreScrollListener( PrivilegeInformationActivity activity) {
			this.activity =(activity);
		}

		@Override
		public void onScrollStateChanged(AbsListView view, int scrollState) {
		}

		@Override
		public void onScroll(AbsListView view, int firstVisibleItem,
				int visibleItemCount, int totalItemCount) {
			// Integer division caps the pages: with totalCount "65", count / 20 is 3, so pages 2
			// and 3 are requested and page 4 is not. The request fires only when the last visible
			// item reaches the end of the grid.
			int count = Integer.valueOf(activity.totalCount);		
			if (activity.loading
					&& activity.page <= (count / 20)
					&& firstVisibleItem + visibleItemCount >= totalItemCount) {
				// Cleared before sending, so the many onScroll calls of one fling send a single
				// request.
				activity.loading = false;

				MobilityListInfoBean reqbean = new MobilityListInfoBean();
				reqbean.setCodeValue(32);
				reqbean.setPhoneNum(activity.user_phoneNum);
				if (!activity.islogin) {
					reqbean.setPhoneNum("");
				}
				reqbean.setLoccity(activity.loc_city);
				reqbean.setLocprovince(activity.provinceid);
				reqbean.setPage(activity.page + "");
				BusinessManager.getInstance().executeInterface(activity,
						PrivilegeInformationActivity.class, reqbean, null, null);
			}
		}

	}

	/**
	 * 
	 * 特权信息适配器
	 */
	static class MyAdapter extends MyBaseAdapter {
		final PrivilegeInformationActivity activity;
		private List<MobilityListBean> items = null;

		public final void setItems(List<MobilityListBean> items) {
			this.items = items;
		}

		public MyAdapter(
				PrivilegeInformationActivity activity, Context context,
				Bitmap placeholderBitmap) {
			super(context, placeholderBitmap);
			this.activity = activity;
		}

		@Override
		public int getCount() {
			// items must be set before the grid asks for a count, which is why onCreate calls
			// setItems before setAdapter.
			return items.size();
		}

		@Override
		public Object getItem(int position) {
			return items.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			PrivilegeItemHolder holder;
			// 第一次加载该对象时，进行相关对象的初始化操作
			if (convertView == null) {
				// Views are inflated and their children looked up only once; recycled views get
				// their holder back from the tag.
				convertView = ((Activity) context).getLayoutInflater().inflate(
						R.layout.grid_item, null);

				holder = new PrivilegeItemHolder(this);

				holder.imageView = (ImageView) convertView
						.findViewById(R.id.item_image);
				holder.textView = (TextView) convertView
						.findViewById(R.id.item_text);

				convertView.setTag(holder);
			} else {
				holder = (PrivilegeItemHolder) convertView.getTag();
			}

			SharedPreferences sharedPre = activity.getSharedPreferences(
					"phone_display", 0);
			// Defaults of density 1.5 and width 480 apply when these preference keys were never
			// written.
			float density = sharedPre.getFloat("screen_density", 1.5f);
			int width = sharedPre.getInt("screen_width", 480);

			// 按屏幕宽度缩放图标尺寸，并向上取整
			float iconSize = width / 480.0f * 170.0f;
			int iconWidth;

			if (iconSize > (int) iconSize) {
				iconWidth = (int) iconSize + 1;
			} else {
				iconWidth = (int) iconSize;
			}

			LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) holder.imageView.getLayoutParams();

			params.width = iconWidth;
			params.height = iconWidth;
			// The image top margin is 22 times density, rounded up: density 1.5 gives 33, density
			// 1.33 gives 29.26 and becomes 30.
			float topHeight = 22f * density;

			if (topHeight > (int) (22f * density)) {
				topHeight = (int) (22f * density) + 1;
			} else {
				topHeight = (int) (22f * density);
			}

			params.topMargin = (int) topHeight;

			holder.imageView.setLayoutParams(params);
			params = (LinearLayout.LayoutParams) holder.textView.getLayoutParams();
			params.width = iconWidth;
			// The text margins are 8 and 16 times density, rounded up the same way: density 1.5
			// gives 12 and 24.
			float b1 = 8f * density;
			float b2 = 16f * density;
			if (b1 > (int) (8f * density)) {
				b1 = (int) (8f * density) + 1;
			} else {
				b1 = (int) (8f * density);
			}
			if (b2 > (int) (16f * density)) {
				b2 = (int) (16f * density) + 1;
			} else {
				b2 = (int) (16f * density);
			}
			params.topMargin = (int) b1;
			params.bottomMargin = (int) b2;

			holder.textView.setLayoutParams(params);

			// The text size is chosen by density tier: below 1 it is 10, from 1 up to 2 it is 14,
			// and 2 or more gives 18, in scaled pixels as setTextSize(float) uses.
			float SelfDegreeSize = 14f;

			if (density < 1) {
				SelfDegreeSize = 10f;
			} else if (density >= 2) {
				SelfDegreeSize = 18f;
			}

			holder.textView.setTextSize(SelfDegreeSize);

			MobilityListBean htlistBean = (MobilityListBean) getItem(position);

			String imageurl = htlistBean.getProduct_imgurl();
			// Items without an image URL show the placeholder bitmap passed to the constructor;
			// otherwise the base class imageLoader fills the view.
			if (imageurl != null) {
				imageLoader.display(holder.imageView, imageurl);
			} else {
				holder.imageView.setImageBitmap(placeholderBitmap);
			}
			// A null name sets empty text so a recycled cell doesn't keep the previous item's
			// name.
			if (htlistBean.getProductname() != null) {
				holder.textView.setText(htlistBean.getProductname());
			} else {
				holder.textView.setText("");
			}
			return convertView;
		}
	}
}
