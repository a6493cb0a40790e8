package com.lanviza.cmcc;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.lanviza.cmcc.core.config.PageIntent;
import com.lanviza.cmcc.cservice.CheckUpdateService;
import com.lanviza.cmcc.view.server.numberaddress.NumberAddressActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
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

    static Activity tabHost() {
        Intent update = new Intent(RuntimeEnvironment.getApplication(), CheckUpdateService.class);
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindServiceForIntent(update,
                update.getComponent(), Robolectric.buildService(CheckUpdateService.class).create().get().onBind(update));
        return Robolectric.buildActivity(com.lanviza.cmcc.view.tabs.AppTabFragment.class).setup().get();
    }

    /** Whether a drawable shows a word: more than one colour where a plain placeholder has one. */
    static boolean showsWord(Drawable drawable) {
        Bitmap pixels = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
        drawable.setBounds(0, 0, pixels.getWidth(), pixels.getHeight());
        drawable.draw(new Canvas(pixels));
        for (int x = 0; x < pixels.getWidth(); x++)
            for (int y = 0; y < pixels.getHeight(); y++)
                if (pixels.getPixel(x, y) != pixels.getPixel(0, 0)) return true;
        return false;
    }

    /**
     * The tab host's title buttons show a word, the scan button on the mall tab another than the message button; the
     * number-location page shows the back button's word and hides the retry button with its error panel; the older login
     * window's history arrow shows its word.
     */
    @Test
    public void buttonsShowTheirWords() {
        Activity tabs = tabHost();
        ImageView menu = tabs.findViewById(R.id.title_left_btn_img), right = tabs.findViewById(R.id.title_right_btn_img);
        assertTrue(showsWord(menu.getDrawable()) && showsWord(right.getBackground()));
        tabs.findViewById(R.id.radio_mine).performClick();
        int message = background(right);
        assertTrue(showsWord(right.getBackground()));
        tabs.findViewById(R.id.radio_mall).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(showsWord(right.getBackground()) && right.getDrawable() == null);
        assertNotEquals(message, background(right));
        PageIntent.getInstent().startIntent(tabs, null, "DF00901");
        Activity number = Robolectric.buildActivity(NumberAddressActivity.class, shadowOf(tabs).getNextStartedActivity()).setup().get();
        assertEquals("返回", ((Button) number.findViewById(R.dimen.mc_id_01ae)).getText().toString());
        assertFalse(number.findViewById(R.dimen.mc_id_0526).isShown());
        // the older login window's arrow, which opens the number history
        com.android.common.sdk.Module.ModuleInterface.getInstance().showLoginPopupWindow(number, null, number.getWindow().getDecorView(), false,
                (ret, type) -> { }, null, false, null);
        View login = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        assertTrue(showsWord(((ImageView) login.findViewById(R.id.img_head)).getDrawable()));
        // images the code makes tappable whose names give no word: the scan tab's selected state, the start's skip
        for (int image : new int[] {R.drawable.icon_selected, R.drawable.icon_40, R.drawable.jfmall_shoppingcart_bg}) assertTrue(showsWord(tabs.getDrawable(image)));
    }

    /** The side menu's white labels stay readable on the menu's background. */
    @Test
    public void sideMenuReadable() {
        Activity tabs = tabHost();
        for (int label : new int[] {R.id.menu_login_tv, R.id.menu_search, R.id.menu_settings}) {
            TextView view = tabs.findViewById(label);
            assertTrue(view.getText() + " in the menu: " + contrast(view), contrast(view) >= 4.5);
        }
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
        Activity tabs = tabHost();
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
