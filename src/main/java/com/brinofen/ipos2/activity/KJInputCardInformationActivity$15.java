/*
 * Does the same reverse lookup for the year picker: the key in yearMap whose value equals the
 * picked text becomes yearStr.
 */
package com.brinofen.ipos2.activity;

import com.brinofen.ipos2.view.PickerView$onSelectListener;

class KJInputCardInformationActivity$15 implements PickerView$onSelectListener {
    final KJInputCardInformationActivity this$0;

    KJInputCardInformationActivity$15(KJInputCardInformationActivity kJInputCardInformationActivity) {
        this.this$0 = kJInputCardInformationActivity;
    }

    public void onSelect(String text) {
        for (int i = 0; i < this.this$0.yearMap.size(); i++) {
            for (String key : this.this$0.yearMap.keySet()) {
                // If no value matches, yearStr keeps its previous value; a null map value would
                // throw here.
                if (((String) this.this$0.yearMap.get(key)).equals(text)) {
                    this.this$0.yearStr = key;
                }
            }
        }
    }
}
