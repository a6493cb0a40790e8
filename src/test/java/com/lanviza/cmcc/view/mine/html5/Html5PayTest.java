package com.lanviza.cmcc.view.mine.html5;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.brinofen.ipos2.activity.FlashActivity;
import com.brinofen.ipos2.util.Resource;
import com.lanviza.cmcc.CoreJobsTest;
import com.lanviza.cmcc.core.http.Urls;
import com.lanviza.cmcc.view.tabs.AppTabFragment;
import com.mivatix.android.mc10086.activity.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.math.BigDecimal;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The H5 container: the recharge page's pay button reaches the payment plug-in through the bridge (JS code 14). */
@RunWith(RobolectricTestRunner.class)
public class Html5PayTest {

    /** Waits for the activity to start another screen and starts it. */
    private static Activity next(Activity from) throws Exception {
        Intent next = null;
        for (int i = 0; i < 100 && next == null; i++) {
            ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS);
            Thread.sleep(25);
            next = shadowOf(from).getNextStartedActivity();
            if (next != null && next.getComponent().getClassName().endsWith("CurtainAdActivity")) next = null; // the start's curtain ad, no step of the job
        }
        assertNotNull("no screen started from " + from.getClass().getSimpleName(), next);
        return Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
    }

    /**
     * The recharge page's form sent for a number and an amount, with the logged-in user's token that its script asks
     * the bridge for (code 4); its 去支付 button then opens the plug-in. Robolectric's WebView runs no script: the test does what it does.
     */
    private static Activity order(CommonHtml5Activity page, String mobile, String amount) throws Exception {
        WebView web = (WebView) page.findViewById(R.id.payment_web);
        CommonHtml5Activity.JSInterface bridge = (CommonHtml5Activity.JSInterface) shadowOf(web).getJavascriptInterface("sdkInterface");
        assertTrue(CoreJobsTest.page(shadowOf(web).getLastLoadedUrl()).contains("sdkInterface.enteryMobile('{\"CODE\":4}')"));
        bridge.enteryMobile("{\"CODE\":4}");
        ShadowLooper.idleMainLooper();
        Matcher token = Pattern.compile("\"tOKEN\":\"(.*?)\"").matcher(shadowOf(web).getLastLoadedUrl());
        assertTrue(shadowOf(web).getLastLoadedUrl(), token.find());
        String html = CoreJobsTest.page(Urls.getUrlByCode().get("90011").replace("recharge.html", "pay.html?mobile=" + mobile + "&amount=" + amount
                + "&token=" + java.net.URLEncoder.encode(token.group(1), "UTF-8")));
        Matcher click = Pattern.compile("onclick=\"sdkInterface\\.enteryMobile\\(&quot;(.*?)&quot;\\)\"").matcher(html);
        assertTrue(click.find());
        bridge.enteryMobile(click.group(1).replace("\\&quot;", "\""));
        Activity flash = next(page);
        assertEquals(FlashActivity.class, flash.getClass());
        return flash;
    }

    /** From the Mine tab's balance to the recharge page, which pays through the plug-in; the Mine tab then shows the recharged balance, its 缴费历史 the recharge. */
    @Test
    public void rechargePagePaysThroughThePlugIn() throws Exception {
        AppTabFragment tabs = CoreJobsTest.tabHost("024");
        CoreJobsTest.logIn(tabs, "13912345678", false);
        final TextView balance = (TextView) tabs.findViewById(2131297419);
        CoreJobsTest.waitFor(() -> balance.getText().toString().matches(".*\\d元"));
        BigDecimal before = new BigDecimal(balance.getText().toString().replaceAll("[^0-9.]", ""));
        balance.performClick();
        CommonHtml5Activity page = (CommonHtml5Activity) next(tabs);
        WebView web = (WebView) page.findViewById(R.id.payment_web);
        assertEquals(Urls.getUrlByCode().get("90011"), shadowOf(web).getLastLoadedUrl());

        Activity flash = order(page, "13912345678", "35");
        Activity cashier = next(flash); // paid from the pay account's balance
        ((EditText) cashier.findViewById(Resource.getIdByName(cashier, "payment_pwd"))).setText("975310");
        host.Finger.tap(cashier.findViewById(Resource.getIdByName(cashier, "payment_determin")));
        assertEquals("MinimumPaymentSuccessActivity", next(cashier).getClass().getSimpleName());

        // the user pulls the Mine tab to refresh it
        java.lang.reflect.Field mine = AppTabFragment.class.getDeclaredField("mineFragment");
        mine.setAccessible(true);
        ((com.lanviza.cmcc.view.tabs.MineFragment) mine.get(null)).onRefresh((com.lanviza.lib.view.scrollrefresh.NLPullRefreshView) tabs.findViewById(2131296964));
        CoreJobsTest.waitFor(() -> balance.getText().toString().equals("话费余额" + before.add(new BigDecimal("35.00")) + "元"));
        android.widget.ExpandableListView functions = (android.widget.ExpandableListView) tabs.findViewById(R.id.mine_common_functions);
        java.util.ArrayList<android.view.View> icon = new java.util.ArrayList<>();
        for (int i = 0; i < functions.getAdapter().getCount() && icon.isEmpty(); i++) {
            android.view.View row = functions.getAdapter().getView(i, null, functions);
            row.findViewsWithText(icon, "缴费历史", android.view.View.FIND_VIEWS_WITH_TEXT);
            if (!icon.isEmpty()) functions.performItemClick(row, i, i);
        }
        while (shadowOf(tabs).peekNextStartedActivity().getComponent().getClassName().endsWith("CurtainAdActivity")) shadowOf(tabs).getNextStartedActivity();
        Activity history = next(tabs);
        android.widget.ListView paid = (android.widget.ListView) history.findViewById(R.id.pay_history_list);
        CoreJobsTest.waitFor(() -> paid.getAdapter() != null);
        android.view.View first = paid.getAdapter().getView(0, null, paid); // the newest first
        assertTrue(((TextView) first.findViewById(R.id.pay_time_txt)).getText().toString().startsWith(java.time.LocalDate.now() + "\n"));
        assertEquals("35.00", ((TextView) first.findViewById(R.id.pay_money_txt)).getText().toString());
        assertEquals("手机营业厅", ((TextView) first.findViewById(R.id.pay_channel_txt)).getText().toString());
    }

    /** A recharge for another person's number is paid by the user logged in on the page, from his own pay account. */
    @Test
    public void rechargeForAnotherNumberIsPaidByTheLoggedInUser() throws Exception {
        AppTabFragment tabs = CoreJobsTest.tabHost("0411");
        CoreJobsTest.logIn(tabs, "13800000001", false);
        CoreJobsTest.waitFor(() -> ((TextView) tabs.findViewById(2131297419)).getText().toString().matches(".*\\d元"));
        tabs.findViewById(2131297419).performClick();
        Activity register = next(order((CommonHtml5Activity) next(tabs), "13900000003", "25"));
        assertEquals("RegisterActivity", register.getClass().getSimpleName()); // he has no pay account yet
        assertEquals("13800000001", ((TextView) register.findViewById(Resource.getIdByName(register, "register_mobileNo"))).getText().toString());
    }
}
