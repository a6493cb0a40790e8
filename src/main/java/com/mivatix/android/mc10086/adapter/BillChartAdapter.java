/*
 * Fills a chart legend list in which each row shows a color swatch and a meal name, optionally
 * followed by its rounded percentage. Rows are read by position from a list of string maps.
 * getView inflates the row layout only for a new row and keeps its two text views in a holder
 * stored as the view's tag.
 */
package com.mivatix.android.mc10086.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.mivatix.android.mc10086.R;

import java.util.HashMap;
import java.util.List;

public class BillChartAdapter extends BaseAdapter {
    private final LayoutInflater inflater;
    private Context context = null;
    /**
     * Each map is read under the keys "color" (a color resource id written as a decimal string),
     * "mealName" and, optionally, "percentage".
     */
    private List<HashMap<String, String>> mealList = null;

    public BillChartAdapter(Context context,List<HashMap<String, String>> mealList) {
        super();
        this.context = context;
        this.mealList = mealList;
        inflater=LayoutInflater.from(this.context);
    }

    @Override
    public int getCount() {
        return mealList.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    BillChartViewHolder holder=null ;

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        float percentage; //百分比

        // A recycled row already carries its holder in its tag, so child views are looked up only
        // when a row is first inflated.
        if (convertView != null) {
            holder=(BillChartViewHolder) convertView.getTag();
        } else {
            holder=new BillChartViewHolder(this);
            convertView=inflater.inflate(R.layout.itemforbillchart, null);
            holder.colorView=(TextView) convertView.findViewById(R.id.colorView);
            holder.mealView=(TextView) convertView.findViewById(R.id.mealView);
            convertView.setTag(holder);
        }

        //设置背景色
        holder.colorView.setBackgroundColor(context.getResources().getColor(Integer.valueOf(mealList.get(position).get("color"))));

        // A missing or empty percentage shows the name alone; otherwise the value goes through
        // Float.valueOf, which throws on non-numeric text.
        if(mealList.get(position).get("percentage") == null || mealList.get(position).get("percentage").equals("")) {
            holder.mealView.setText(mealList.get(position).get("mealName"));
        } else {
            percentage = Float.valueOf(mealList.get(position).get("percentage"));

            int rounded = Math.round(percentage);
            // Values strictly between 0 and 1 show as "<1%": "0.4" gives name + "<1%", "12.6"
            // rounds to 13 and gives name + "13%", and exactly "0" gives name + "0%".
            if(percentage > 0 && percentage < 1){
                holder.mealView.setText(mealList.get(position).get("mealName") + "<1%");
            }else{
                holder.mealView.setText(mealList.get(position).get("mealName") + rounded + "%");
            }
        }
        return convertView;
    }
}
