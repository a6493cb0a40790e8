/*
 * Reacts to the agreement checkbox being toggled. It keeps isSelectAgreenProtol in step with the
 * checked state and swaps the checkbox's button drawable to match.
 */
package com.brinofen.ipos2.activity;

import android.widget.CompoundButton;

import com.brinofen.ipos2.util.Resource;
import com.brinofen.ipos2.util.UEProbAgentUtil;

class KJInputCardInformationActivity$10 implements CompoundButton.OnCheckedChangeListener {
    final KJInputCardInformationActivity this$0;

    KJInputCardInformationActivity$10(KJInputCardInformationActivity kJInputCardInformationActivity) {
        this.this$0 = kJInputCardInformationActivity;
    }

    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        if (isChecked) {
            // Only checking is reported as an analytics event; unchecking sends nothing.
            UEProbAgentUtil.onEvent(this.this$0, "Andr-ips_AddCardProtocol");
            this.this$0.isSelectAgreenProtol = true;
            // The drawable id is looked up by name at runtime in mDrawableClass: select_but_30px_1
            // for checked and select_but_30px_2 for unchecked.
            this.this$0.agreeCheck.setButtonDrawable(this.this$0.getResources().getDrawable(Resource.getResourceByName(KJInputCardInformationActivity.mDrawableClass, "select_but_30px_1")));
            return;
        }
        this.this$0.isSelectAgreenProtol = false;
        this.this$0.agreeCheck.setButtonDrawable(this.this$0.getResources().getDrawable(Resource.getResourceByName(KJInputCardInformationActivity.mDrawableClass, "select_but_30px_2")));
    }
}
