/*
 * Holds the two text views of a list row, so that MyAdapter looks them up only once per row.
 */
package com.lanviza.cmcc.view.server.wlan;

import android.widget.TextView;

/**
 * 设置控件 
 */
public final class ViewHolder {
	public TextView name;
	public TextView address;
	final MyAdapter adapter;
	public ViewHolder(MyAdapter myAdapter) {
	    this.adapter = myAdapter;
	}
}
