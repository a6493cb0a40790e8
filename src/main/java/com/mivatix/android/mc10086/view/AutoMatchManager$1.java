package com.mivatix.android.mc10086.view;

import android.view.View;
import android.widget.AdapterView;

class AutoMatchManager$1 implements AdapterView.OnItemClickListener {
    final AutoMatchManager this$0;
    
    AutoMatchManager$1(final AutoMatchManager this$0) {
        this.this$0 = this$0;
    }
    
    @Override
    public void onItemClick(final AdapterView<?> adapterView, final View view, final int position, final long id) {
        // setText fires the text watcher, so the search runs again on the chosen item before the
        // listener hears of it.
        final String item = this.this$0.mAdapter.getItem(position);
        this.this$0.searchBox.setText(item);
        if (this.this$0.mItemClickListener != null) {
            this.this$0.mItemClickListener.onItemClicked(item);
        }
    }
}
