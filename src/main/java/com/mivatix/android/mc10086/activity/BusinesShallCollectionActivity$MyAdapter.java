package com.mivatix.android.mc10086.activity;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.mivatix.android.mc10086.R;
import com.mivatix.android.mc10086.beans.CollectInsertBean;
import com.lanviza.lib.tools.DebugLog;

import java.util.ArrayList;

/**
 * Each row shows the favourite's name and address, with alternating backgrounds.
 */
public class BusinesShallCollectionActivity$MyAdapter extends BaseAdapter {
	private ArrayList<CollectInsertBean> items; 
    private final LayoutInflater inflater;  
    final BusinesShallCollectionActivity activity;  
    public BusinesShallCollectionActivity$MyAdapter(BusinesShallCollectionActivity activity,
    		Context context, ArrayList<CollectInsertBean> items) {  
    	super();
		this.activity = activity;  	
    	inflater = LayoutInflater.from(context);
        this.items = items;  
    }

    /**
     * Only swaps the list reference. The caller must call notifyDataSetChanged for the rows to
     * change.
     */
    public final void setItems(ArrayList<CollectInsertBean> items) {
        this.items = items;
    }

    
    /**
	 * @see android.widget.Adapter#getCount()
	 */
    @Override
    public int getCount() {
    	// A null list counts as zero rows.
    	return items == null ? 0 : items.size();
    }  

    @Override
	public Object getItem(int arg0) {  
        // No item or id is exposed. The click handler reads the activity's beans by position
        // instead.
        return null;  
    }  

    @Override
	public long getItemId(int arg0) {  
        return 0;  
    }  

    @Override
	public View getView(int position, View convertView, ViewGroup parent) {  
    	DebugLog.trace();
    	ViewHolder holder;
    	// The holder is created once per inflated row and read back from the view's tag when the
    	// row is reused.
    	if (convertView == null) {
    		holder = new ViewHolder(this);
    		convertView = inflater.inflate(R.layout.business_my_favorites_page_normal_item, null);
			holder.nameText = (TextView) convertView.findViewById(R.id.business_my_favorites_page_item_one);
			holder.addressText = (TextView) convertView.findViewById(R.id.business_my_favorites_page_item_two);
    		convertView.setTag(holder);
    	} else {
			holder = (ViewHolder) convertView.getTag();
    	}
    	holder.addressText.setPadding(0, 0, 0, 0);
		holder.nameText.setText(items.get(position).getValue_five());
		holder.addressText.setText("地址:" + items.get(position).getValue_three());
    	// Set on every bind, because a reused row keeps the background of its last position.
    	if (position % 2 == 0) {
			convertView.setBackgroundResource(R.drawable.business_list_item_3_bg);
		} else {
			convertView.setBackgroundResource(R.drawable.business_list_item_2_bg);
		} 
        return convertView;
    }
}
