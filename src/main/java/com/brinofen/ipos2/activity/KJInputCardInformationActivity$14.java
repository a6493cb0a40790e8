/*
 * Maps the month picked in a PickerView back to its key in monthMap and stores that key in
 * monthStr.
 */
package com.brinofen.ipos2.activity;

import com.brinofen.ipos2.view.PickerView$onSelectListener;

import java.util.Set;

class KJInputCardInformationActivity$14 implements PickerView$onSelectListener {
    final KJInputCardInformationActivity this$0;

    KJInputCardInformationActivity$14(KJInputCardInformationActivity kJInputCardInformationActivity) {
        this.this$0 = kJInputCardInformationActivity;
    }

    public void onSelect(String text) {
        Set keys = this.this$0.monthMap.keySet();
        for (int i = 0; i < this.this$0.monthMap.size(); i++) {
            for (String key : (Set<String>) keys) {
                // Compares map values, not keys, so each value must be non-null; with no match
                // monthStr keeps its old value, and with several matches the last one iterated
                // wins.
                if (((String) this.this$0.monthMap.get(key)).equals(text)) {
                    this.this$0.monthStr = key;
                }
            }
        }
    }
}
