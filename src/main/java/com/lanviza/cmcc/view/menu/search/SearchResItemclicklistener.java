/*
 * Handles taps on search result items: it reads the tapped SearchItemRes from the list's adapter
 * and opens a page through PageIntent. An action type of 1 opens the page keyed by the item's icon
 * code. Any other type opens page "50000" with the item's action URL in the bundle.
 */
package com.lanviza.cmcc.view.menu.search;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.lanviza.cmcc.beans.menu.search.SearchItemRes;
import com.lanviza.cmcc.core.config.PageIntent;
import com.lanviza.lib.tools.MyLog;

public class SearchResItemclicklistener implements AdapterView.OnItemClickListener {

	private Context mContext = null;

	public SearchResItemclicklistener(Context context) {
		this.mContext = context;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// The tag must hold a decimal integer, since it goes to Integer.parseInt; a non-numeric
		// tag throws NumberFormatException.
		String tag = view.getTag().toString();
		if (tag != null && !"".equals(tag)) {
			clilckAction(parent, position, Integer.parseInt(tag));
		}

	}

	private void clilckAction(AdapterView<?> parent, int position, int tag) {
		Bundle bundle = null;

		SearchItemRes data = (SearchItemRes) parent.getAdapter().getItem(position);
		if (data.getActionType() == 1) {
			PageIntent.getInstent().startIntent(mContext, null, data.getIconCode());
		} else {
			// Concatenating with an empty string turns a null action URL into the text "null"
			// rather than a null bundle value.
			String url = "" + data.getActionUrl();
			MyLog.writeSystemLog("*********" + url);
			bundle = new Bundle();
			bundle.putString("url", url);
			PageIntent.getInstent().startIntent(mContext, bundle, "50000");
		}
	}

}
