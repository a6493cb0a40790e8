/*
 * Lists short numbers delivered by the previous page and offers to call one: onCreate reads the
 * CommonNumbersRetDataBean from the intent extra "ResponseData" and gives its list to
 * MyListAdapter. A tap on a row stores the number in telNo and opens a confirmation dialog
 * answered by dialogListener. The activity registers itself with MC10086Application on create and
 * removes itself on destroy.
 */
package com.mivatix.android.mc10086.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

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
	/**
	 * Read directly by the static adapter through its activity reference; a null list is shown as
	 * an empty list.
	 */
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
		
		// The starting intent must carry extras holding a CommonNumbersRetDataBean under
		// "ResponseData"; the list is read once here and is not refreshed on resume.
		CommonNumbersRetDataBean bean=(CommonNumbersRetDataBean) getIntent().getExtras().getSerializable("ResponseData");
		commonNumList = bean.getCommonNumList();
		listView = (ListView)findViewById(R.id.common_number_listView);
		listView.setDividerHeight(0);
		listView.setAdapter(new MyListAdapter(this, this));
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {		
				telNo = commonNumList.get(position).getTelno();				
				// String.replace swaps every "*" in the dialog_call0 text for the tapped number.
				ModuleInterface.getInstance().showDialog(context,
						getResources().getString(R.string.dialog_call0).replace("*", telNo),
							getResources().getString(R.string.dialog_call1),getResources().getString(R.string.dialog_cancle),
							dialogListener,"84");
			}	
		});
	}
	/**
	 * Created at construction, so it exists before any row can be tapped.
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
		MC10086Application.getInstance().removeActivity(this);
		System.gc();
	}

	/**
	 * Static, so it reaches the activity only through the field set in its constructor.
	 */
	public static class MyListAdapter extends BaseAdapter {

		public MyListAdapter(CommonNumberActivity activity, Context context) {
			super();
			this.activity=activity;
			inflater = LayoutInflater.from(context);
		}


		private LayoutInflater inflater; // 加载布局文件
		final CommonNumberActivity activity;

		@Override
		public int getCount() {
			return (activity.commonNumList == null) ? 0 : activity.commonNumList.size();
		}

		@Override
		public Object getItem(int position) {
			return getNumber(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			// A new row is inflated on every call and convertView is not reused; even positions
			// get the blue background and odd ones the white, so rows 0, 1 and 2 show blue, white
			// and blue.
			View view = inflater.inflate(
					R.layout.common_number_list_item, null);
			TextView mnumber=(TextView)view.findViewById(R.id.common_number_title);
			TextView mmeaning=(TextView)view.findViewById(R.id.common_number_mean);
			view.findViewById(R.id.common_number_layout);

			mnumber.setText(getNumber(position).getTelno());
			mmeaning.setText(getNumber(position).getTeldesc());
			if (position % 2 == 0) {
				view.setBackgroundResource(R.drawable.newmessage_listitem_bg_blue);
			} else {
				view.setBackgroundResource(R.drawable.newmessage_item_bg_white);
			}
			return view;
		}
		private CommonNumbersItemBean getNumber(int position) {
			return activity.commonNumList.get(position);
		}

	}
}
