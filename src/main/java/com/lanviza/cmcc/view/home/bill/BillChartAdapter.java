/*
 * Fills a list with one row per bill item, each row a map whose "position", "detailsType",
 * "mealName" and "percentage" values set its colour swatch, name and percent text. getView reuses
 * row views through a ViewHolder kept in each view's tag, and sets rows that pass the position
 * check to 22 dp high.
 */
package com.lanviza.cmcc.view.home.bill;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.lanviza.cmcc.R;
import com.lanviza.lib.tools.DipUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BillChartAdapter extends BaseAdapter {

    private List<HashMap<String, String>> list = null;
    private Context context = null;
    private LayoutInflater mInflater;
    private ViewHolder holder = null;

    /**
     * Maps detail type codes to swatch drawables. A new map is built on every call, which means
     * once per drawn row in getView.
     */
    public static Map<String, Integer> getDetailsType() {
        Map<String, Integer> hashMap = new HashMap<String, Integer>();
        hashMap.put("01", R.drawable.dtonell);
        hashMap.put("02", R.drawable.dtltwo);
        hashMap.put("03", R.drawable.dtlthree);
        hashMap.put("04", R.drawable.dtlfour);
        hashMap.put("05", R.drawable.dtlfive);
        hashMap.put("06", R.drawable.dtlsix);
        hashMap.put("09", R.drawable.dlseven);
        return hashMap;

    }

    /**
     * Replaces the context and list but not mInflater, which keeps the one from the constructor.
     */
    public void setData(Context context, List<HashMap<String, String>> list) {
        this.context = context;
        this.list = list;
    }

    public BillChartAdapter(Context context, List<HashMap<String, String>> list) {
        this.context = context;
        this.list = list;
        // With a null context no inflater is created, so getView cannot inflate new rows.
        if (this.context != null) {
            this.mInflater = LayoutInflater.from(context);
        }

    }

    @Override
    public int getCount() {
        // The list must be non-null.
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        // Recycled views carry their ViewHolder in the tag, so the three findViewById lookups run
        // only once per inflated row.
        if (convertView != null) {
            holder = (ViewHolder) convertView.getTag();
        } else {
            holder = new ViewHolder();
            convertView = mInflater.inflate(R.layout.bill_chart_item, null);

            holder.color = (TextView) convertView.findViewById(R.id.color);
            holder.name = (TextView) convertView.findViewById(R.id.name);
            holder.count = (TextView) convertView.findViewById(R.id.count);
            convertView.setTag(holder);
        }
       // Rows whose position is missing, empty or the text "null" (the "无消费数据" row) show only
       // their name, with colour and count cleared.
       if("null".equals(list.get(position).get("position"))||"".equals(list.get(position).get("position"))||list.get(position).get("position")==null) {
           holder.color.setBackgroundResource(0);
           holder.name.setText(list.get(position).get("mealName"));
           holder.count.setText("");
           return  convertView;
       }
        // detailsType must be one of the seven mapped codes. An unmapped code gives null, which
        // cannot unbox to the int resource id.
        holder.color.setBackgroundResource(getDetailsType().get(list.get(position).get("detailsType")));
        if(list.get(position).get("percentage")!=null && !"".equals(list.get(position).get("percentage"))){
            float pervalue = Float.valueOf(list.get(position).get("percentage"));
            int valuei = Math.round(pervalue);
            // Values strictly between 0 and 1 show "<1 %" and all others are rounded, so 0.4 gives
            // "<1 %", 12.6 gives "13 %" and 0 gives "0 %".
            if (pervalue > 0 && pervalue < 1) {
                    holder.name.setText(list.get(position).get("mealName"));
                    holder.count.setText("<1 %");
            } else {
                    holder.name.setText(list.get(position).get("mealName"));
                    holder.count.setText(valuei + " %");
            }
        }else{
            // Without a percentage, only the name is set and the count text is cleared.
            holder.name.setText(list.get(position).get("mealName"));
            holder.count.setText("");

        }
        // Only rows that pass the position check get this height; the early return leaves other
        // rows with their inflated or recycled layout.
        android.widget.AbsListView.LayoutParams params = new android.widget.AbsListView.LayoutParams(
                AbsListView.LayoutParams.MATCH_PARENT,
                DipUtil.Dp2px(context, 22));
        convertView.setLayoutParams(params);
        return convertView;
    }

    public final class ViewHolder {
        public TextView color;
        public TextView name;
        public TextView count;
    }
}
