package com.lanviza.cmcc;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

/** The jobs of the start and the main screen, through the app's own code. */
@RunWith(RobolectricTestRunner.class)
public class CoreJobsTest {

    /** The Mine tab's layout, inflated from aapt's table by the number the code writes, finds its views by name and by number. */
    @Test
    public void mineLayoutFromTheTableByNameAndByNumber() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        View view = LayoutInflater.from(activity).inflate(2130903300, null, false);
        View byName = view.findViewById(R.id.mine_balance_txt);
        assertTrue(byName instanceof TextView);
        assertSame(byName, view.findViewById(2131297419));
        assertTrue(view.findViewById(2131297409) instanceof com.lanviza.lib.view.MyRoundBar);
        assertEquals("本月消费", activity.getString(2131428065));
    }
}
