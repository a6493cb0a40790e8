package com.valvalio.ech.jfmall.view;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import java.util.List;

/**
 * The help questions as groups, each with its answer rows.
 */
public class ExpandableHelpAdapter extends BaseExpandableListAdapter {
    private final Context context;
    private final List<String> titles;
    private final List<List<String>> answers;

    public ExpandableHelpAdapter(Context context, List<String> titles, List<List<String>> answers) {
        this.context = context;
        this.titles = titles;
        this.answers = answers;
    }

    @Override
    public int getGroupCount() {
        return titles.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        return answers.get(groupPosition).size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return titles.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return answers.get(groupPosition).get(childPosition);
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
        return true;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        return text(convertView, titles.get(groupPosition), 0xFF333333, 48);
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        return text(convertView, answers.get(groupPosition).get(childPosition), 0xFF666666, 24);
    }

    private View text(View convertView, String text, int color, int leftPadding) {
        TextView view = convertView instanceof TextView ? (TextView) convertView : new TextView(context);
        view.setPadding(leftPadding, 12, 12, 12);
        view.setTextColor(color);
        view.setText(text);
        return view;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return false;
    }
}
