package com.mivatix.android.mc10086.view;

import android.text.Editable;
import android.text.TextWatcher;

class AutoMatchManager$2 implements TextWatcher {
    final AutoMatchManager this$0;

    AutoMatchManager$2(final AutoMatchManager this$0) {
        this.this$0 = this$0;
    }

    @Override
    public void afterTextChanged(final Editable editable) {
        // No search runs until search data has been supplied.
        if (this.this$0.mData == null || this.this$0.mData.size() <= 0) {
            return;
        }
        this.this$0.searchAction();
    }

    @Override
    public void beforeTextChanged(final CharSequence charSequence, final int start, final int count, final int after) {
    }

    @Override
    public void onTextChanged(final CharSequence charSequence, final int start, final int before, final int count) {
        // roamNumBox is enabled only while the box has text; emptying it disables and clears it.
        // The raw length is used, so whitespace-only text enables it even though searchAction
        // treats that as empty.
        if (this.this$0.roamNumBox != null) {
            if (charSequence.length() > 0) {
                this.this$0.roamNumBox.setEnabled(true);
                return;
            }
            this.this$0.roamNumBox.setEnabled(false);
            this.this$0.roamNumBox.setText(null);
        }
    }
}
