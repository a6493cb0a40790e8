/*
 * Shows a list of strings in a popup with a cancel button and an optional title. A tap on an item
 * dismisses the popup and then passes the tap to the listener. A tap on cancel, on the content
 * view or outside the popup dismisses it. showPopupWindow toggles between showing and dismissing.
 */
package com.lanviza.lib.view;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.lanviza.view.lib.R;

public class MyPopupWindow extends PopupWindow {

	Context context = null;
	String[] strings = null;
	View view = null;
	IPopupWindowListen popupListen = null;
	private TextView titleTv = null;

	public MyPopupWindow(Context context, int Width, int heith, String[] str,
			IPopupWindowListen listen) {
		this.context = context;
		this.strings = str;
		setWidth(Width);
		setHeight(heith);
		this.popupListen = listen;
		initView();
	}

	/**
	 * Stores only the context and listener; it builds no content view and sets no size.
	 */
	public MyPopupWindow(Context context, IPopupWindowListen listen) {
		this.context = context;
		this.popupListen = listen;
	}

	/**
	 * Relies on titleTv, which initView assigns only when the string array is non-empty.
	 */
	public void setTitle(String title) {
		titleTv.setVisibility(View.VISIBLE);
		titleTv.setText(title);
	}

	private void initView() {
		this.setOutsideTouchable(true);
		this.setFocusable(true);
		// A background drawable, here a transparent one, is what lets the popup receive outside
		// touches and dismiss on them.
		this.setBackgroundDrawable(new ColorDrawable(0));
		view = LayoutInflater.from(context).inflate(R.layout.my_popuwindow_view,
				null);
		this.setContentView(view);
		view.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dismiss();
			}
		});
		this.setFocusable(true);
		this.setOutsideTouchable(true);
		if (strings != null && strings.length > 0) {
			ListView listView = (ListView) view
					.findViewById(R.id.popup_window_list);
			TextView cancel = (TextView) view
					.findViewById(R.id.popup_window_cancel);
			titleTv = (TextView) view.findViewById(R.id.popup_window_title);
			// The title stays hidden until setTitle is called.
			titleTv.setVisibility(View.GONE);
			cancel.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					dismiss();
				}
			});
			listView.setAdapter(new ArrayAdapter<String>(context,
					R.layout.my_popuwindow_item, strings));
			listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
				@Override
				public void onItemClick(AdapterView<?> parent, View view,
						int position, long id) {
					// Dismisses before the callback, so the listener sees the popup already
					// closed.
					dismiss();
					if (popupListen != null) {
						popupListen.popupItemClick(parent, view, position, id);
					}
				}
			});
		}
	}

	/**
	 * A second call while the popup is showing closes it rather than showing it again.
	 */
	public void showPopupWindow(View parent, int gravity, int x, int y) {
		if (!MyPopupWindow.this.isShowing()) {
			this.showAtLocation(parent, gravity, x, y);
		} else {
			MyPopupWindow.this.dismiss();
		}

	}

	public interface IPopupWindowListen {
		void popupItemClick(AdapterView<?> parent, View view, int position,
				long id);
	}
}
