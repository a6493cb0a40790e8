package com.lanviza.lib.view;

import android.app.Activity;
import android.widget.TextView;

import com.lanviza.lib.tools.SharedDbUitls;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

/**
 * The login-time banner: the first login says so, a later one shows the time of the one before.
 */
@RunWith(RobolectricTestRunner.class)
public class ShowToastTimeTest {

    @Test
    public void eachLoginShowsTheTimeOfThePreviousOne() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        TextView banner = new TextView(activity);
        ShowToastTime.getInstent().showLoginTimeOnTextView(activity, banner);
        assertTrue(banner.getText().toString().startsWith("欢迎您，首次登录"));

        SharedDbUitls.getInstance(activity).setPreString("loginoldtime", "2026-12-01 08:30");
        ShowToastTime.getInstent().showLoginTimeOnTextView(activity, banner);
        assertEquals("欢迎您，上次登录2026-12-01 08:30", banner.getText().toString());
        String thisLogin = SharedDbUitls.getInstance(activity).getPreString("loginoldtime");
        assertNotEquals("2026-12-01 08:30", thisLogin);
        ShowToastTime.getInstent().showLoginTimeOnTextView(activity, banner);
        assertEquals("欢迎您，上次登录" + thisLogin, banner.getText().toString());
    }
}
