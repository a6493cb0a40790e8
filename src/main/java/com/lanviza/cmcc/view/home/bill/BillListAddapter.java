/*
 * Feeds an ExpandableListView with bill groups, each a BillGroupItemBean whose
 * getThirdBillMaterialInfo list supplies the child rows. A group row shows an account label plus
 * the group's amount. The label is looked up in DefaultData.getAccounts() using the group's
 * bill-entry key. A child row shows an item name and value. When mFlag is 5 no group reports
 * children, the arrow stays hidden and areAllItemsEnabled returns false. Rows are recycled through
 * a BillListAddapterViewHolder stored as the row tag.
 */
package com.lanviza.cmcc.view.home.bill;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanviza.cmcc.R;
import com.lanviza.cmcc.beans.home.bill.BillChildItemBean;
import com.lanviza.cmcc.beans.home.bill.BillGroupItemBean;
import com.lanviza.cmcc.core.util.DefaultData;

import java.util.List;

/**
 * 账单列表adapter
 */
public class BillListAddapter extends BaseExpandableListAdapter
{

    private Context mContext;

    /**
     * Groups being displayed, replaced wholesale by setList. Every count and lookup reads this
     * list directly.
     */
    private List<BillGroupItemBean> mList = null;

    private LayoutInflater inflater;

    /**
     * Display mode: 5 turns off children and arrows, and any other value allows expansion.
     */
    private int mFlag;

    public BillListAddapter(Context context, List<BillGroupItemBean> list, int mFlag)
    {
        super();
        this.mContext = context;
        this.mList = list;
        this.mFlag = mFlag;
        // The inflater is only obtained when a context is given; getGroupView checks it before
        // inflating.
        if (mContext != null)
        {
            inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }
    }

    /**
     * Only swaps the reference and does not notify, so the caller must call notifyDataSetChanged
     * for the list view to redraw.
     */
    public void setList(List<BillGroupItemBean> list)
    {
        this.mList = list;
    }

    @Override
    public int getGroupCount()
    {
        return mList.size();
    }

    /**
     * In other modes the count is the size of the group's material list, so a group with three
     * entries expands to three rows.
     */
    @Override
    public int getChildrenCount(int groupPosition)
    {
        // mFlag为5时不展开子项
        return mFlag == 5 ? 0 : mList.get(groupPosition).getThirdBillMaterialInfo().size();
    }

    @Override
    public Object getGroup(int groupPosition)
    {
        return mList.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition)
    {
        return mList.get(groupPosition).getThirdBillMaterialInfo().get(childPosition);
    }

    /**
     * Ids are plain positions, which matches hasStableIds returning false: an id does not follow
     * its item when setList replaces the data.
     */
    @Override
    public long getGroupId(int groupPosition)
    {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition)
    {
        return childPosition;
    }

    @Override
    public boolean hasStableIds()
    {
        return false;
    }

    /**
     * A new row is inflated only when no convertView is passed and an inflater exists. Its holder
     * is kept in the tag so later calls skip findViewById.
     */
    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent)
    {
        BillListAddapterViewHolder holder = null;
        if (convertView == null && inflater != null)
        {
            convertView = inflater.inflate(R.layout.expand_adapter_item_normal, null);
            holder = new BillListAddapterViewHolder(this);
            holder.resource_name_group = (TextView) convertView.findViewById(R.id.resource_name_group);
            holder.resource_money_group = (TextView) convertView.findViewById(R.id.resource_money_group);
            holder.bill_arrow = (ImageView) convertView.findViewById(R.id.bill_arrow);
            convertView.setTag(holder);
        }
        else
        {
            holder = (BillListAddapterViewHolder) convertView.getTag();
        }

        // The bill-entry string is a key into DefaultData.getAccounts(), and the mapped text, not
        // the key, becomes the group name.
        String key = mList.get(groupPosition).getBillEntries();
        String value = DefaultData.getAccounts().get(key);
        holder.resource_name_group.setText(value);
        holder.resource_money_group.setText(mList.get(groupPosition).getBillEntriesValue());
        // Reset first because the row may be recycled from a group that showed its arrow. It
        // becomes visible below only when the group has children and mFlag is not 5.
        holder.bill_arrow.setVisibility(View.INVISIBLE);
        if (getChildrenCount(groupPosition) > 0)
        {
            // Expanded groups get group_down_icon and collapsed ones get group_up_icon.
            if (isExpanded)
            {
                holder.bill_arrow.setImageResource(R.drawable.group_down_icon);
                if (mFlag == 5)
                {
                    holder.bill_arrow.setVisibility(View.INVISIBLE);
                }
                else
                {
                    holder.bill_arrow.setVisibility(View.VISIBLE);
                }
            }
            else
            {
                holder.bill_arrow.setImageResource(R.drawable.group_up_icon);
                if (mFlag == 5)
                {
                    holder.bill_arrow.setVisibility(View.INVISIBLE);
                }
                else
                {
                    holder.bill_arrow.setVisibility(View.VISIBLE);
                }
            }
        }
        else if (mFlag == 5)
        {
            holder.bill_arrow.setVisibility(View.INVISIBLE);
        }

        return convertView;
    }

    /**
     * Child rows use their own layout and holder fields. Their text comes from the bean at
     * childPosition in the group's material list.
     */
    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView,
            ViewGroup parent)
    {
        BillListAddapterViewHolder holder = null;
        if (convertView == null)
        {
            convertView = inflater.inflate(R.layout.expand_adapter_item_group, null);
            holder = new BillListAddapterViewHolder(this);
            holder.resource_name_child = (TextView) convertView.findViewById(R.id.resource_name_child);
            holder.resource_money_child = (TextView) convertView.findViewById(R.id.resource_money_child);
            convertView.setTag(holder);
        }
        else
        {
            holder = (BillListAddapterViewHolder) convertView.getTag();
        }
        holder.resource_name_child.setText(mList.get(groupPosition).getThirdBillMaterialInfo()
                .get(childPosition).getThirdItemsName());
        holder.resource_money_child.setText(mList.get(groupPosition).getThirdBillMaterialInfo()
                .get(childPosition).getThirdItemsValue());
        return convertView;
    }

    /**
     * Child rows never respond to selection.
     */
    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition)
    {
        return false;
    }

    /**
     * Mode 5 reports that not all items are enabled; every other mode reports all enabled.
     */
    @Override
    public boolean areAllItemsEnabled()
    {
        if (mFlag == 5)
        {
            return false;
        }
        return true;
    }
}
