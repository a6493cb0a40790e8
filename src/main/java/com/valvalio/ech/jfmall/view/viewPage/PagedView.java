package com.valvalio.ech.jfmall.view.viewPage;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.ListAdapter;

/**
 * A strip that shows its adapter's items a page (three) at a time, side by side.
 */
public class PagedView extends LinearLayout {
	private static final int PAGE_SIZE = 3;
	private ListAdapter adapter;
	private int page;
	private final DataSetObserver observer = new DataSetObserver() {
		@Override
		public void onChanged() {
			fill();
		}
	};

	public PagedView(Context context) {
		super(context);
	}

	public PagedView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setAdapter(ListAdapter adapter) {
		if (this.adapter != null)
			this.adapter.unregisterDataSetObserver(observer);
		this.adapter = adapter;
		adapter.registerDataSetObserver(observer);
		fill();
	}

	public void scrollToPage(int page) {
		this.page = page;
		fill();
	}

	private void fill() {
		removeAllViews();
		for (int i = page * PAGE_SIZE; adapter != null && i < Math.min(adapter.getCount(), (page + 1) * PAGE_SIZE); i++)
			addView(adapter.getView(i, null, this), new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
	}
}
