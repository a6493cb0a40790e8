package com.lanviza.cmcc.view.mine;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanviza.cmcc.R;
import com.lanviza.cmcc.beans.icon.IconBean;
import com.lanviza.cmcc.beans.icon.IconItem;
import com.lanviza.lib.tools.ImageUtil;

import java.util.List;

/**
 * “我的”页面常用功能：每个目录一组（组头只作分隔），组内为功能图标与名称
 */
public class CommonFunctionsAdapter extends BaseExpandableListAdapter {

	private final Context mContext;
	private List<IconBean> list;

	public CommonFunctionsAdapter(Context context, List<IconBean> list) {
		this.mContext = context;
		this.list = list;
	}

	public void setData(List<IconBean> list) {
		this.list = list;
	}

	@Override
	public int getGroupCount() {
		return list.size();
	}

	@Override
	public int getChildrenCount(int groupPosition) {
		return list.get(groupPosition).getIconLIst().size();
	}

	@Override
	public Object getGroup(int groupPosition) {
		return list.get(groupPosition);
	}

	@Override
	public Object getChild(int groupPosition, int childPosition) {
		return list.get(groupPosition).getIconLIst().get(childPosition);
	}

	@Override
	public long getGroupId(int groupPosition) {
		return groupPosition;
	}

	@Override
	public long getChildId(int groupPosition, int childPosition) {
		return childPosition;
	}

	@Override
	public boolean hasStableIds() {
		return false;
	}

	@Override
	public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
		return convertView != null ? convertView : new View(mContext);
	}

	@Override
	public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = LayoutInflater.from(mContext).inflate(R.layout.mine_list_item, parent, false);
		}
		IconItem item = (IconItem) getChild(groupPosition, childPosition);
		((TextView) convertView.findViewById(R.id.mine_item_name)).setText(item.getIconName());
		ImageUtil.Display((ImageView) convertView.findViewById(R.id.mine_item_icon), item.getIconUrl(), ImageUtil.ICON);
		return convertView;
	}

	@Override
	public boolean isChildSelectable(int groupPosition, int childPosition) {
		return true;
	}
}
