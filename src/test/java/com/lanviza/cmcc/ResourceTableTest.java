package com.lanviza.cmcc;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.lanviza.cmcc.core.config.PageIntent;
import com.lanviza.cmcc.cservice.CheckUpdateService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The placeholders under the app's text keep that text readable. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ResourceTableTest {

    static double luminance(int color) {
        double[] c = {Color.red(color) / 255.0, Color.green(color) / 255.0, Color.blue(color) / 255.0};
        for (int i = 0; i < 3; i++) c[i] = c[i] <= 0.03928 ? c[i] / 12.92 : Math.pow((c[i] + 0.055) / 1.055, 2.4);
        return 0.2126 * c[0] + 0.7152 * c[1] + 0.0722 * c[2];
    }

    /** The colour in the middle of the background that a view shows: its own, else the nearest one around it. */
    static int background(View view) {
        while (view.getBackground() == null) view = (View) view.getParent();
        Bitmap pixels = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        Drawable drawable = view.getBackground().getCurrent();
        drawable.setBounds(0, 0, 8, 8);
        drawable.draw(new Canvas(pixels));
        return pixels.getPixel(4, 4);
    }

    /** The contrast of a view's text colour on its background; a view with no text has none. */
    static double contrast(TextView view) {
        if (view.getText().toString().trim().isEmpty()) return 1;
        double a = luminance(view.getCurrentTextColor()), b = luminance(background(view));
        return (Math.max(a, b) + 0.05) / (Math.min(a, b) + 0.05);
    }

    /**
     * Tabs show a word that stays readable, chosen or not: the SMS/MMS page's two (the chosen one white on its
     * background, the other blue on its own, from the start on), and the tab host's five on the bar below them.
     */
    @Test
    public void tabsReadableCheckedAndUnchecked() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        PageIntent.getInstent().startIntent(host, null, "DN00101");
        Intent intent = shadowOf(host).getNextStartedActivity();
        Activity sms = Robolectric.buildActivity(com.lanviza.cmcc.view.server.smsspan.SmsspanActivity.class, intent).setup().get();
        TextView smsTab = sms.findViewById(R.id.top_allknow), mmsTab = sms.findViewById(R.id.top_myknow);
        assertTrue(contrast(smsTab) >= 3 && contrast(mmsTab) >= 3);
        for (TextView chosen : new TextView[] {mmsTab, smsTab}) {
            chosen.performClick();
            ShadowLooper.idleMainLooper();
            TextView other = chosen == smsTab ? mmsTab : smsTab;
            assertTrue("white on its tab: " + contrast(chosen), contrast(chosen) >= 3);
            assertTrue("blue on the other tab: " + contrast(other), contrast(other) >= 3);
            assertNotEquals(background(chosen), background(other));
        }
        Intent update = new Intent(RuntimeEnvironment.getApplication(), CheckUpdateService.class);
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindServiceForIntent(update,
                update.getComponent(), Robolectric.buildService(CheckUpdateService.class).create().get().onBind(update));
        Activity tabs = Robolectric.buildActivity(com.lanviza.cmcc.view.tabs.AppTabFragment.class).setup().get();
        RadioGroup bar = tabs.findViewById(R.id.radio);
        for (int chosen = 0; chosen < bar.getChildCount(); chosen++) {
            bar.getChildAt(chosen).performClick();
            ShadowLooper.idleMainLooper();
            for (int i = 0; i < bar.getChildCount(); i++) {
                TextView tab = (TextView) bar.getChildAt(i);
                assertTrue(tab.getText() + " on the bar: " + contrast(tab), contrast(tab) >= 3);
            }
        }
    }
}
