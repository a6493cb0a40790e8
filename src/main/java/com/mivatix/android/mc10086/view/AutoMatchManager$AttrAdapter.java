package com.mivatix.android.mc10086.view;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

/**
 * Holds the array by reference and assumes it is non-null; updateList only builds one with a
 * non-empty array. setData does not notify, so the caller must.
 */
class AutoMatchManager$AttrAdapter extends BaseAdapter
{
    private String[] listData;
    final AutoMatchManager this$0;

    public AutoMatchManager$AttrAdapter(final AutoMatchManager this$0, final String[] listData) {
        super();
        this.this$0 = this$0;
        this.listData = listData;
    }

    public int getCount() {
        return this.listData.length;
    }

    public String getItem(final int position) {
        return this.listData[position];
    }

    public long getItemId(final int position) {
        return position;
    }

    /**
     * Recycled rows are reused, so the text is set on every call.
     */
    public View getView(final int position, View convertView, final ViewGroup parent) {
        if (convertView == null) {
            convertView = View.inflate(this.this$0.mContext, 2130903279, null);
        }
        ((TextView)convertView.findViewById(2131100737)).setText(this.listData[position]);
        return convertView;
    }

    public void setData(final String[] listData) {
        this.listData = listData;
    }
}
