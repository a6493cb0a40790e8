/*
 * Adapter for the SMS-login number history, built the same way as the password-history adapter but
 * holding rows in a FaqViewHolder and wiring each delete icon to an SmsDeleteListener.
 * toggleSmsHistory creates it once, afterwards replaces its list through setPhoneList, and then
 * calls notifyDataSetChanged.
 */
package com.android.common.sdk.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.common.sdk.modle.HistroyPhoneNumber;
import com.android.common.sdk.resource.ResourceNameMap;

import java.util.List;

class UserLoginPopupWindow$HistroyAdapterSms extends BaseAdapter {
    final UserLoginPopupWindow window;

    Context                   context;
    List<HistroyPhoneNumber>  phoneList;
    String                    mode;

    public UserLoginPopupWindow$HistroyAdapterSms(
            UserLoginPopupWindow loginpopupwindow, Context context,
            List list, String mode) {
        super();
        this.window = loginpopupwindow;
        this.phoneList = list;
        this.context = context;
        this.mode = mode;

    }

    /**
     * Only swaps the reference; nothing redraws until notifyDataSetChanged is called.
     */
    public final void setPhoneList(List<HistroyPhoneNumber> intputHistory) {
        this.phoneList = intputHistory;
    }

    @Override
    public int getCount() {
        return phoneList.size();
    }

    @Override
    public Object getItem(int position) {
        return phoneList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row position doubles as its id, so ids shift when an earlier number is removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        FaqViewHolder viewHolder = null;
        // New rows inflate login_number and cache both child views in the tag; recycled rows read
        // them back from it.
        if (convertView == null) {
            viewHolder = new FaqViewHolder(this);
            convertView = LayoutInflater.from(context).inflate(
                    ResourceNameMap.getNumberId(window.context, "layout", "login_number"), null);
            viewHolder.phoneText = (TextView) convertView
                    .findViewById(ResourceNameMap.getNumberId(window.context, "id", "simple_item_0"));
            viewHolder.deleteIcon = (ImageView) convertView
                    .findViewById(ResourceNameMap.getNumberId(window.context, "id", "simple_item_1"));
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (FaqViewHolder) convertView.getTag();
        }
        HistroyPhoneNumber number = phoneList.get(position);
        viewHolder.phoneText.setText(number.getPhoneNumber());
        // Bound anew on each call so that the delete action targets the position this row now
        // shows.
        viewHolder.deleteIcon.setOnClickListener(new SmsDeleteListener(this, position));
        return convertView;
    }
}
