/*
 * Maps a clicked row of TestDemoActivity's list to one ModuleInterface singleton call. Each call
 * gets the activity as context, and the test callback classes get this listener so they can reach
 * that activity. Getter results are shown as toasts.
 */
package com.lanviza.sdk.test;

import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.Toast;

import com.lanviza.sdk.module.ModuleInterface;

class MenuClickListener implements OnItemClickListener {
	
	final TestDemoActivity activity;
	
	MenuClickListener(TestDemoActivity testDemoActivity)
	{
		this.activity = testDemoActivity;
	}
	
	@Override
    public void onItemClick(AdapterView<?> adapterview, View view, int i, long l)
    {
        // The position matches the index in TestDemoActivity.menuItems; position 3 has no case and
        // does nothing.
        switch(i)
        {
        case 0:
            // A new View, not attached to any layout, is passed as the second argument.
            ModuleInterface.getInstance().showLoginWindow(activity, new View(activity), false, false, new LoginDismissListener(this));
            break;

        case 1:
            // Button and dismiss events go to DialogClickListener and DialogDismissListener, which
            // toast on this listener's activity.
            ModuleInterface.getInstance().showDialog(activity, "\u5BF9\u8BDD\u6846\u6D4B\u8BD5", "\u786E\u5B9A ", "\u53D6\u6D88", new DialogClickListener(this), "", false, new DialogDismissListener(this));
            break;

        case 2:
            // Called with an empty message and 0 as the last argument.
            ModuleInterface.getInstance().showToast(activity, "", 0);
            break;

        case 4:
            boolean loggedIn = ModuleInterface.getInstance().isLogin(activity);
            // Appending to an empty string turns the boolean into text; a null result from the
            // string getters below would show as "null".
            Toast.makeText(activity, (new StringBuilder()).append("").append(loggedIn).toString(), Toast.LENGTH_SHORT).show();
            break;

        case 5:
            String phoneNumber = ModuleInterface.getInstance().getPhoneNumber(activity);
            Toast.makeText(activity, (new StringBuilder()).append("").append(phoneNumber).toString(), Toast.LENGTH_SHORT).show();
            break;

        case 6:
            String token = ModuleInterface.getInstance().getToken(activity);
            Toast.makeText(activity, (new StringBuilder()).append("").append(token).toString(), Toast.LENGTH_SHORT).show();
            break;

        case 7:
            String cachePath = ModuleInterface.getInstance().getJFMallCachePath();
            Toast.makeText(activity, (new StringBuilder()).append("").append(cachePath).toString(), Toast.LENGTH_SHORT).show();
            break;

        case 8:
            ModuleInterface.getInstance().timeOut(activity, TestDemoActivity.class, false);
            break;

        case 9:
            ModuleInterface.getInstance().showProgressDialog(activity, new ProgressCancelListener(this));
            break;

        case 10:
            ModuleInterface.getInstance().dismissProgressDialog();
            break;

        case 11:
            ModuleInterface.getInstance().toMainPage(activity, 0);
            break;
        }
    }

}
