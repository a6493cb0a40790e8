package com.mivatix.android.mc10086.activity;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.mivatix.android.mc10086.R;
import com.mivatix.android.userdef.numberSegment.NumbersegmentInfoBean;

import java.util.List;

/**
 * Table rows for number segments. Each row pairs the activity's numberText with one
 * NumbersegmentInfoBean.
 */
class RoamNumberSegmentActivity$TableAdapter extends BaseAdapter {
    private List<NumbersegmentInfoBean> items = null;
    private final LayoutInflater inflater;
    final RoamNumberSegmentActivity activity;

    /**
     * items must not be null, because getCount and getView call it without a check.
     */
    public RoamNumberSegmentActivity$TableAdapter(RoamNumberSegmentActivity this$0, Context ctx, List items) {
        this.activity = this$0;
        this.inflater = LayoutInflater.from(ctx);
        this.items = items;
    }

    @Override // android.widget.Adapter
    public int getCount() {
        return this.items.size();
    }

    @Override // android.widget.Adapter
    public Object getItem(int position) {
        return this.items.get(position);
    }

    @Override // android.widget.Adapter
    public long getItemId(int position) {
        // The position doubles as the id, so ids are not stable when the list changes.
        return position;
    }

    @Override // android.widget.Adapter
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder4 holder;
        // Rows are recycled. A view and its ViewHolder4 are created only when convertView is null;
        // otherwise the holder comes back from the tag.
        if (convertView == null) {
            holder = new ViewHolder4(this.activity, (byte) 0);
            convertView = this.inflater.inflate(R.layout.roamnumber_segment_item, null);
            holder.numberView = (TextView) convertView.findViewById(R.id.number_segment_info);
            holder.carrierView = (TextView) convertView.findViewById(R.id.number_segment_carrier);
            holder.gsmView = (TextView) convertView.findViewById(R.id.number_segment_gsm_flow);
            holder.sjView = (TextView) convertView.findViewById(R.id.number_segment_sj_flow);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder4) convertView.getTag();
        }
        holder.numberView.setText(this.activity.numberText);
        holder.carrierView.setText(this.items.get(position).getCarrier_name());
        // Only a flag of exactly "0" selects the first label. Any other value, including an empty
        // string, gets the second. The same rule applies to the sj flag.
        String gsmStr = this.items.get(position).getGsmflg().equals("0") ? "\u5f00\u901a" : "\u672a\u5f00\u901a";
        String sjStr = this.items.get(position).getSjflg().equals("0") ? "\u5f00\u901a" : "\u672a\u5f00\u901a";
        holder.gsmView.setText(gsmStr);
        holder.sjView.setText(sjStr);
        return convertView;
    }
}
