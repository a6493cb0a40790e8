package com.lanviza.cmcc.view;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.lanviza.cmcc.R;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The feature screens' jobs, each through the screen's own code against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class ViewJobsTest {

    @BeforeClass
    public static void servers() throws Exception {
        server.StandInServers.start();
    }

    /** Runs the main looper until the condition holds (the requests answer on other threads). */
    static void until(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.call()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
            Thread.sleep(20);
        }
    }

    static String texts(View view) {
        StringBuilder out = new StringBuilder();
        if (view.getVisibility() == View.VISIBLE) {
            if (view instanceof TextView) out.append(((TextView) view).getText()).append('|');
            if (view instanceof ViewGroup) {
                for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) out.append(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return out.toString();
    }

    @Test
    public void numberLocationShowsTheProvinceAndCityOfTheNumber() throws Exception {
        final Activity a = Robolectric.buildActivity(com.lanviza.cmcc.view.server.numberaddress.NumberAddressActivity.class).setup().get();
        ((EditText) a.findViewById(R.id.numberaddress_edit)).setText("13912345678");
        a.findViewById(R.id.numberaddress_search).performClick();
        final TextView result = (TextView) a.findViewById(R.id.numberaddress_result);
        until(() -> result.getText().length() > 0);
        assertEquals("辽宁 沈阳", result.getText().toString());
    }

    @Test
    public void usefulNumbersListTheServersNumbers() throws Exception {
        final Activity a = Robolectric.buildActivity(com.lanviza.cmcc.view.server.userfulnum.UserfulNumActivity.class).setup().get();
        final ListView list = (ListView) a.findViewById(R.id.order_result_list);
        until(() -> list.getAdapter() != null && list.getAdapter().getCount() > 3);
        ListAdapter adapter = list.getAdapter();
        assertTrue(texts(a.getWindow().getDecorView()) + adapter.getCount(), adapter.getCount() >= 3);
    }
}
