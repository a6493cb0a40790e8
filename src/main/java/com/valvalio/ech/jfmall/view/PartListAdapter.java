package com.valvalio.ech.jfmall.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import com.valvalio.ech.jfmall.utils.GeneralUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * The parts of a category: each group a part (categoryName) with its children (the list under
 * "children", each with its categoryName). A null list shows nothing.
 */
public class PartListAdapter extends BaseExpandableListAdapter {
	private final Context context;
	private final List<HashMap<String, Object>> parts;

	public PartListAdapter(Context context, ArrayList<HashMap<String, Object>> parts) {
		this.context = context;
		this.parts = parts == null ? new ArrayList<HashMap<String, Object>>() : parts;
	}

	@SuppressWarnings("unchecked")
	private List<HashMap<String, Object>> children(int group) {
		Object children = parts.get(group).get("children");
		return children == null ? new ArrayList<HashMap<String, Object>>() : (List<HashMap<String, Object>>) children;
	}

	@Override
	public int getGroupCount() {
		return parts.size();
	}

	@Override
	public int getChildrenCount(int groupPosition) {
		return children(groupPosition).size();
	}

	@Override
	public Object getGroup(int groupPosition) {
		return parts.get(groupPosition);
	}

	@Override
	public Object getChild(int groupPosition, int childPosition) {
		return children(groupPosition).get(childPosition);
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
	public boolean isChildSelectable(int groupPosition, int childPosition) {
		return true;
	}

	@Override
	public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
		return row("jfmall_list_item_category", parts.get(groupPosition), convertView, parent);
	}

	@Override
	public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView,
			ViewGroup parent) {
		return row("jfmall_list_item_category_child", children(groupPosition).get(childPosition), convertView, parent);
	}

	private View row(String layout, HashMap<String, Object> item, View convertView, ViewGroup parent) {
		if (convertView == null)
			convertView = LayoutInflater.from(context).inflate(GeneralUtil.findLayoutID(layout), parent, false);
		((TextView) convertView.findViewById(GeneralUtil.findID("category_name"))).setText((String) item.get("categoryName"));
		return convertView;
	}
}
