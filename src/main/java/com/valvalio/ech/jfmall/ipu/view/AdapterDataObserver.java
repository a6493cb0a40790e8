/*
 * Forwards adapter data-set events to a HorizontalListView: a change sets its dataChanged flag
 * under the view's lock, and an invalidation calls reset; both then redraw and request layout.
 */
package com.valvalio.ech.jfmall.ipu.view;

import android.database.DataSetObserver;

class AdapterDataObserver extends DataSetObserver {

	final HorizontalListView listView;

	AdapterDataObserver(final HorizontalListView pListView) {
		this.listView = pListView;
	}

	@Override
	public void onChanged() {
		synchronized (this.listView) {
			this.listView.dataChanged = true;
		}
		this.listView.invalidate();
		this.listView.requestLayout();
	}

	@Override
	public void onInvalidated() {
		this.listView.reset();
		this.listView.invalidate();
		this.listView.requestLayout();
	}

}
