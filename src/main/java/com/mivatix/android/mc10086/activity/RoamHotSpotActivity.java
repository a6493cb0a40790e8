/*
 * Shows roaming hotspot information as an expandable list with a header line. onCreate requires
 * extras, reads a StatediffusehotRetDataBean from "ResponseData", adds a header row and installs
 * MyAdapter over the first-level list only when that bean exists. The header shows the bean's head
 * message, or a fallback string when the message is null. MyAdapter reads groups from the
 * activity's hotGroups. Each group row shows a name and an expand or collapse arrow, and each
 * child row shows a name and content. Every row is inflated fresh.
 */
package com.mivatix.android.mc10086.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.common.sdk.tools.MyLog;
import com.mivatix.android.mc10086.R;
import com.mivatix.android.mc10086.tools.MC10086Application;
import com.mivatix.android.userdef.statediffusehot.StatediffusehotItemBean;
import com.mivatix.android.userdef.statediffusehot.StatediffusehotListBean;
import com.mivatix.android.userdef.statediffusehot.StatediffusehotRetDataBean;

import java.util.List;

public class RoamHotSpotActivity extends CommonActivity {

	private TextView headerText = null;
	private StatediffusehotRetDataBean hotData = null;
	private ExpandableListView hotListView = null;
	// 热点信息
	List<StatediffusehotListBean> hotGroups = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		MyLog.writeSystemLog("RoamHotSpotActivity   onCreate");
		setContentViewItem(R.layout.roam_hot_spot_activity);
		MC10086Application.getInstance().addActivity(this);
		setPageName(getResources().getString(R.string.roam_hot_spot_title));

		Bundle b = this.getIntent().getExtras();

		// getExtras() is dereferenced directly, so this page must be opened with extras; a missing
		// "ResponseData" leaves hotData null.
		hotData = (StatediffusehotRetDataBean) b
				.getSerializable("ResponseData");
		LayoutInflater inflater = this.getLayoutInflater();
		View headerView = inflater.inflate(R.layout.common_list_header, null);

		hotListView = (ExpandableListView) this.findViewById(R.id.hot_list);
		// The built-in group indicator is removed because each group row draws its own arrow
		// image.
		hotListView.setGroupIndicator(null);
		headerText = (TextView) headerView
				.findViewById(R.id.common_list_header_text);
		// The header is added before setAdapter, which older ListView versions require.
		hotListView.addHeaderView(headerView);
		// When no data arrived, no adapter is set and the header keeps its layout text.
		if (hotData != null) {
			String header = hotData.getHeadMessage();
			if (header != null) {
				this.headerText.setText(header);
			} else {
				headerText.setText(R.string.roam_hot_spot_no_hot_spot);
			}

			hotGroups = hotData.getFirstList();
			// The activity is passed twice: once for reading hotGroups and once for the layout
			// inflater.
			MyAdapter adapter = new MyAdapter(this, RoamHotSpotActivity.this);
			hotListView.setAdapter(adapter);

		}

	}

	@Override
	protected void onResume() {
		MyLog.writeSystemLog("RoamHotSpotActivity   onResume");
		super.onResume();
	}

	/**
	 * <p>
	 * Description:适配器。
	 * </p>
	 * 
	 * 
	 */
	public class MyAdapter extends BaseExpandableListAdapter {

		private LayoutInflater inflater;
		final RoamHotSpotActivity activity;

		/**
		 * 构造函数
		 * 
		 * @param activity 当前activity
		 * @param act 用于获取LayoutInflater的activity
		 */
		public MyAdapter(RoamHotSpotActivity activity, Activity act) {
			this.activity = activity;
			inflater = act.getLayoutInflater();
		}

		/**
		 * 获取子节点的Bean
		 * 
		 * @param groupPosition组id
		 * @param childPosition子id
		 * @return 子节点的Bean
		 */
		private StatediffusehotItemBean getChildBean(int groupPosition,
				int childPosition) {
			// This is only reached for groups with children, because getChildrenCount reports 0
			// when a group's item list is null.
			return getGroupBean(groupPosition).getHotItemBeanList().get(
					childPosition);
		}

		/**
		 * 获取组节点的Bean
		 * 
		 * @param groupPosition
		 * @return hotGroups.get(groupPosition)
		 */
		private StatediffusehotListBean getGroupBean(int groupPosition) {
			return hotGroups.get(groupPosition);
		}

		@Override
		public Object getChild(int groupPosition, int childPosition) {
			return getChildBean(groupPosition, childPosition);
		}

		@Override
		public long getChildId(int groupPosition, int childPosition) {
			return childPosition;
		}

		@Override
		public View getChildView(int groupPosition, int childPosition,
				boolean isLastChild, View convertView, ViewGroup parent) {

			// convertView is ignored, so a new child row is inflated on every call.
			View view = this.inflater.inflate(R.layout.common_list_child_row,
					null);
			TextView ynm = (TextView) view
					.findViewById(R.id.result_left_content);
			TextView content = (TextView) view
					.findViewById(R.id.result_right_content);
			ynm.setText(getChildBean(groupPosition, childPosition).getYnm());
			content.setText(getChildBean(groupPosition, childPosition)
					.getContent());

			return view;
		}

		@Override
		public int getChildrenCount(int groupPosition) {
			List<StatediffusehotItemBean> beans = getGroupBean(groupPosition)
					.getHotItemBeanList();

			// A null item list counts as no children, which keeps the list from asking
			// getChildBean for rows that do not exist.
			return beans == null ? 0 : beans.size();
		}

		@Override
		public Object getGroup(int groupPosition) {
			return getGroupBean(groupPosition);

		}

		@Override
		public int getGroupCount() {
			// A null hotGroups gives zero groups, so the list never calls getGroupBean on a null
			// list.
			return activity.hotGroups == null ? 0
					: activity.hotGroups.size();

		}

		@Override
		public long getGroupId(int groupPosition) {
			return groupPosition;
		}

		@Override
		public View getGroupView(int groupPosition, boolean isExpanded,
				View convertView, ViewGroup parent) {

			View view = this.inflater.inflate(
					R.layout.common_list_group_row_indicator, null);
			TextView cncnm = (TextView) view

			.findViewById(R.id.result_left_content);
			ImageView indic_img = (ImageView) view.findViewById(R.id.indic_img);
			// The arrow image follows the expanded state passed in, replacing the removed built-in
			// group indicator.
			if (isExpanded) {
				indic_img.setImageResource(R.drawable.ic_listview_less);
			} else {
				indic_img.setImageResource(R.drawable.ic_listview_more);
			}

			cncnm.setText(getGroupBean(groupPosition).getCncnm());
			view.setBackgroundResource(R.drawable.bg_solidbar_center);

			return view;
		}

		@Override
		public boolean hasStableIds() {
			// Ids are plain positions, so they stay stable only while hotGroups is not changed
			// after the adapter is set.
			return true;
		}

		@Override
		public boolean isChildSelectable(int arg0, int arg1) {
			// Child rows cannot be selected, so tapping them does nothing.
			return false;
		}
	}
}
