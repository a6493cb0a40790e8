/*
 * Runs when the login window opened after a session time-out is dismissed: it records a preference
 * value, asks for a data reload if the user is logged in, and opens either the given page or the
 * tab screen.
 */
package com.lanviza.sdk.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.lanviza.lib.tools.SharedDbUitls;
import com.lanviza.sdk.lisiteners.OnLoginWindowDismissListener;

class LoginDismissListener
        implements OnLoginWindowDismissListener {

    final LoginWindowManager manager;
    final Context context;
    final Class toPage;

    LoginDismissListener(LoginWindowManager usermanager, Context context, Class class2) {
        this.manager = usermanager;
        this.context = context;
        this.toPage = class2;
    }

    @Override
    public void onDismiss() {
        // Writes "-1" under key "410000"; timeOutAndLogin wrote "0" there before the window was
        // shown.
        SharedDbUitls.getInstance(context).setPreString("410000", "-1");

        Bundle bundle = new Bundle();
        bundle.putString("TIMEOUT", "0");
        Intent intent = new Intent();
        intent.putExtras(bundle);
        // Because timeOutAndLogin clears is_login, the reload broadcast fires only if the flag was
        // set back to true before dismissal.
        if (SharedDbUitls.getInstance(context).getPreBoolean("is_login", false)) {
            Intent intent2 = new Intent("Broadcast.ReloadData");
            context.sendBroadcast(intent2);
        }
        // With no target class the intent resolves through the implicit AppTab action; in both
        // cases it carries TIMEOUT "0".
        if (toPage == null) {
            intent.setAction("android.intent.action.AppTab");
            intent.addCategory("android.intent.category.DEFAULT");
            context.startActivity(intent);
        } else {
            intent.setClass(context, toPage);
            context.startActivity(intent);
        }
    }
}
