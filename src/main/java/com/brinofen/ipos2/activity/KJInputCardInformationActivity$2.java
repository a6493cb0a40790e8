/*
 * On click, reads the string resource named "user_rule" and shows it through the activity's
 * showRemindDialog.
 */
package com.brinofen.ipos2.activity;

import android.view.View;

import com.brinofen.ipos2.util.Resource;

class KJInputCardInformationActivity$2 implements View.OnClickListener {
    final KJInputCardInformationActivity this$0;

    KJInputCardInformationActivity$2(KJInputCardInformationActivity kJInputCardInformationActivity) {
        this.this$0 = kJInputCardInformationActivity;
    }

    public void onClick(View v) {
        // The resource id is resolved by name at runtime, not through a compiled constant.
        String warnStr = this.this$0.getResources().getString(Resource.getStringByName(this.this$0, "user_rule"));
        this.this$0.showRemindDialog(warnStr);
    }
}
