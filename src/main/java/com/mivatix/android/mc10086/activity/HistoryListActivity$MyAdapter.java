package com.mivatix.android.mc10086.activity;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.mivatix.android.mc10086.R;
import com.mivatix.android.userdef.callcosthistory.CallCostHistDetailNodeBean;
import com.mivatix.android.userdef.callcosthistory.CallCostHistLableNodeBean;

import java.util.HashMap;
import java.util.List;

/**
 * Groups are label nodes and children are each label's detail nodes. The adapter reads the list
 * passed in and never replaces it.
 */
public class HistoryListActivity$MyAdapter extends BaseExpandableListAdapter
{
    private final Context context;
    private final LayoutInflater childInflater;
    private final LayoutInflater groupInflater;
    private List<CallCostHistLableNodeBean> labelList;
    
    final HistoryListActivity activity;
    
    public HistoryListActivity$MyAdapter(final HistoryListActivity parentActivity, final Context paramContext, final List paramList)
    {
        this.activity = parentActivity;
        this.context = paramContext;
        this.childInflater = ((LayoutInflater) this.context
                .getSystemService("layout_inflater"));
        this.groupInflater = ((LayoutInflater) this.context
                .getSystemService("layout_inflater"));
        this.labelList = paramList;
    }
    
    @Override
    public Object getChild(final int arg0, final int arg1)
    {
        // Always null; getChildView reads details straight from labelList.
        return null;
    }
    
    @Override
    public long getChildId(final int groupPosition, final int childPosition)
    {
        return childPosition;
    }
    
    @Override
    public View getChildView(final int groupPosition, final int childPosition,
            final boolean isLastChild, View convertView, final ViewGroup parent)
    {
        final ViewHolder2 holder2;
        if (convertView == null)
        {
            convertView = ((View) this.childInflater.inflate(
                    R.layout.history_list_activity_child, null));
            // One holder class serves both row layouts. Child rows fill only the child fields and
            // group rows only the group fields.
            holder2 = new ViewHolder2(this);
            holder2.childTitle = ((TextView) convertView.findViewById(R.id.childtitle));
            holder2.childMoney = ((TextView) convertView.findViewById(R.id.childtotal));
            
            convertView.setTag(holder2);
        }
        else
        {
            holder2 = (ViewHolder2) convertView.getTag();
        }
        
        // Each getDetailInfo entry must be a CallCostHistDetailNodeBean, or the cast throws.
        holder2.childTitle.setText(((CallCostHistDetailNodeBean) labelList.get(groupPosition).getDetailInfo()
                .get(childPosition)).getTitle());
        holder2.childMoney.setText(((CallCostHistDetailNodeBean) labelList.get(groupPosition).getDetailInfo()
                .get(childPosition)).getMoney());
        return convertView;
    }
    
    @Override
    public int getChildrenCount(final int groupPosition)
    {
        return labelList.get(groupPosition).getDetailInfo().size();
    }
    
    @Override
    public Object getGroup(final int groupPosition)
    {
        return labelList.get(groupPosition);
    }
    
    @Override
    public int getGroupCount()
    {
        return labelList.size();
    }
    
    @Override
    public long getGroupId(final int groupPosition)
    {
        // Every group returns id 0, and hasStableIds returns false.
        return 0;
    }
    
    @Override
    public View getGroupView(final int groupPosition, final boolean isExpanded,
            View convertView, final ViewGroup parent)
    {
        final ViewHolder2 holder2;
        if (convertView == null)
        {
            convertView = ((View) this.groupInflater.inflate(
                    R.layout.history_list_activity_group, null));
            holder2 = new ViewHolder2(this);
            holder2.groupTitle = ((TextView) convertView.findViewById(R.id.grouptitle));
            holder2.groupMoney = ((TextView) convertView.findViewById(R.id.grouptotal));
            holder2.arrow = ((ImageView) convertView.findViewById(R.id.itemimg));
            convertView.setTag(holder2);
        }
        else
        {
            holder2 = (ViewHolder2) convertView.getTag();
        }
        
        String title = this.labelList.get(groupPosition).getTitle();
        // The title is a code mapped to a display name. A code not in the map gives null, and the
        // row shows no title.
        HashMap<String, String> labelmap = new HashMap<String, String>();
        labelmap.put("01", "固定费用");
        labelmap.put("02", "语音通信费");
        labelmap.put("03", "上网费");
        labelmap.put("04", "短彩信");
        labelmap.put("05", "增值业务费");
        labelmap.put("06", "代收费");
        labelmap.put("09", "其他费用");
        title = labelmap.get(title);
        
        holder2.groupTitle.setText(title);
        holder2.groupMoney.setText(labelList.get(groupPosition).getMoney());
        // The arrow is shown only for groups with at least one child.
        if (getChildrenCount(groupPosition) > 0)
        {
            if (isExpanded)
            {
                holder2.arrow.setImageResource(R.drawable.button_icon_down);
            }
            else
            {
                holder2.arrow.setImageResource(R.drawable.button_icon_right);
            }
        }
        else
        {
            holder2.arrow.setImageDrawable(null);
        }
        // Even and odd rows get different backgrounds. The background is set on every bind so a
        // recycled row gets the right one.
        if (groupPosition % 2 == 0)
        {
            convertView.setBackgroundResource(R.drawable.cell_speci);
        }
        else
        {
            convertView.setBackgroundResource(R.drawable.cell_rightsel);
        }
        
        return convertView;
    }
    
    @Override
    public boolean hasStableIds()
    {
        return false;
    }
    
    @Override
    public boolean isChildSelectable(final int arg0, final int arg1)
    {
        // Child rows cannot be selected.
        return false;
    }
}
