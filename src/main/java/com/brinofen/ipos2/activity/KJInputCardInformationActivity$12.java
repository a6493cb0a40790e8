/*
 * Shows an information dialog explaining where a credit card's expiry date is printed and that it
 * is written month first, then year.
 */
package com.brinofen.ipos2.activity;

import android.view.View;

import com.brinofen.ipos2.dialog.ExplainInformationDialog;

class KJInputCardInformationActivity$12 implements View.OnClickListener {
    final KJInputCardInformationActivity this$0;

    KJInputCardInformationActivity$12(KJInputCardInformationActivity kJInputCardInformationActivity) {
        this.this$0 = kJInputCardInformationActivity;
    }

    public void onClick(View v) {
        // A new dialog is built on every click.
        new ExplainInformationDialog(this.this$0, "有效期", "有效期是打印在信用卡正面卡号下方，标准格式为月份在前，年份在后的一串数字，如03/17。").show();
    }
}
