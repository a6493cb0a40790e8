/*
 * Runs on the thread that created it and turns the fragment's load result into what the screen
 * shows. Message 0 builds a new adapter on the fragment's data and shows the list. Message 1 shows
 * the empty-text view. Message 2 shows the error page.
 */
package com.lanviza.cmcc.view.server.wlan;

import android.os.Handler;
import android.os.Message;
import android.view.View;

class MyHandler extends Handler {

	final WlanCollectFragment fragment;

	MyHandler(WlanCollectFragment fragment2) {
        this.fragment = fragment2;
    }

    @Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		// These numbers match SHOW_LIST_VIEW, SHOW_EMPTY_VIEW and SHOW_ERROR_VIEW in
		// WlanCollectFragment.
		case 0:
			// Reads fragment.mData, which the loader thread set before it sent this message.
			MyAdapter adapter = new MyAdapter(fragment,fragment.getActivity(), fragment.mData);
			fragment.listView.setAdapter(adapter);
			fragment.defPage.showDataView();
			fragment.textView.setVisibility(View.GONE);
			break;
		case 1:
			fragment.textView.setVisibility(View.VISIBLE);
			break;
		case 2:
			fragment.defPage.showErrorView();
			fragment.textView.setVisibility(View.GONE);
			break;
		default:
			break;
		}
	}
	
}
