package com.lanviza.cmcc;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.widget.TextView;

import com.lanviza.cmcc.core.config.PageIntent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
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

    /** The contrast of a view's text colour on the middle of its background. */
    static double contrast(TextView view) {
        int background = ((BitmapDrawable) view.getBackground()).getBitmap().getPixel(4, 4);
        double a = luminance(view.getCurrentTextColor()), b = luminance(background);
        return (Math.max(a, b) + 0.05) / (Math.min(a, b) + 0.05);
    }

    /** The SMS/MMS page's two tabs: the chosen one white on its background, the other blue on its own. */
    @Test
    public void smsTabsReadable() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        PageIntent.getInstent().startIntent(host, null, "DN00101");
        Intent intent = shadowOf(host).getNextStartedActivity();
        Activity sms = Robolectric.buildActivity(com.lanviza.cmcc.view.server.smsspan.SmsspanActivity.class, intent).setup().get();
        TextView smsTab = sms.findViewById(R.id.top_allknow), mmsTab = sms.findViewById(R.id.top_myknow);
        for (TextView chosen : new TextView[] {mmsTab, smsTab}) {
            chosen.performClick();
            ShadowLooper.idleMainLooper();
            TextView other = chosen == smsTab ? mmsTab : smsTab;
            assertTrue("white on its tab: " + contrast(chosen), contrast(chosen) >= 3);
            assertTrue("blue on the other tab: " + contrast(other), contrast(other) >= 3);
            assertNotEquals(((BitmapDrawable) chosen.getBackground()).getBitmap().getPixel(4, 4),
                    ((BitmapDrawable) other.getBackground()).getBitmap().getPixel(4, 4));
        }
    }
}
