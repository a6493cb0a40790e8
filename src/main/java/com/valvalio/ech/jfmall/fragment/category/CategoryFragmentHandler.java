/*
 * Runs on the thread that creates it, which is the fragment's UI thread, and turns messages from
 * the loader and the category service into UI work. A load message builds the category layout.
 * Error and timeout messages close the progress dialog and, if the activity is still open, show a
 * dialog whose clicks go back to the fragment.
 */
package com.valvalio.ech.jfmall.fragment.category;

import android.os.Handler;
import android.os.Message;

import com.valvalio.ech.jfmall.ipu.util.GeneralUtil;
import com.valvalio.ech.jfmall.utils.Global;
import com.lanviza.sdk.module.ModuleInterface;

class CategoryFragmentHandler extends Handler {
    final JFMallCategoryFragment fragment;

    CategoryFragmentHandler(final JFMallCategoryFragment fr) {
        fragment = fr;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case Global.LOAD_CATEGORY_FRAG_DATA:
                // When the fragment is not visible, the message is dropped and this message does
                // not lead to a populateCategories call.
                if (fragment.isVisible()) {
                    fragment.populateCategories();
                }
                break;
            case Global.VERTION_ERROR:
                ModuleInterface.getInstance().dismissProgressDialog();
                // The isFinishing check keeps a dialog from being attached to an activity that is
                // already closing.
                if (!fragment.activity.isFinishing()) {
                    ModuleInterface.getInstance().showDialog(fragment.context, (String) msg.obj, null, "确定", fragment, "vertionError", true, null);
                }
                break;
            case 3:
                ModuleInterface.getInstance().dismissProgressDialog();
                break;
            case Global.INTEL_ERROR:
                ModuleInterface.getInstance().dismissProgressDialog();
                if (!fragment.activity.isFinishing()) {
                    // The text comes from msg.obj when it is present. Otherwise it is the
                    // network-failure string, prefixed with arg1 when arg1 is positive; for
                    // example, arg1 404 gives "[404]" followed by that string.
                    if (null != msg.obj) {
                        fragment.errorMessage = (String) msg.obj;
                    } else {
                        if (msg.arg1 > 0) {
                            fragment.errorMessage = "[" + msg.arg1 + "]" + fragment.getResources().getString(GeneralUtil.findStringID("jfmall_network_failed"));
                        } else {
                            fragment.errorMessage = fragment.getResources().getString(GeneralUtil.findStringID("jfmall_network_failed"));
                        }
                    }
                    ModuleInterface.getInstance().showDialog(fragment.context, fragment.errorMessage, null, "确定", fragment, "", true, null);
                }
                break;
            case Global.CONNECTION_OUTTIME:
                ModuleInterface.getInstance().dismissProgressDialog();
                if (!fragment.activity.isFinishing()) {
                    // Unlike the other dialogs, this one is tagged "noLogin" and passes false for
                    // the flag the others set to true.
                    ModuleInterface.getInstance().showDialog(fragment.context, fragment.activity.getString(GeneralUtil.findStringID("jfmall_time_out")), null, "确定", fragment, "noLogin", false, null);
                }
                break;
            default:
                break;
        }
    }
}
