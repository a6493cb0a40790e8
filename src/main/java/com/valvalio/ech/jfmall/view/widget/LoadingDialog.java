package com.valvalio.ech.jfmall.view.widget;

import android.app.ProgressDialog;
import android.content.Context;

/**
 * The older screens' waiting dialog.
 */
public class LoadingDialog extends ProgressDialog {

    public LoadingDialog(Context context) {
        super(context);
    }
}
