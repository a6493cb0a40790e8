package com.lanviza.cmcc;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Environment;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.lanviza.cmcc.base.GuideActivity;
import com.lanviza.cmcc.base.StartPageActivity;
import com.lanviza.cmcc.core.util.CityData;
import com.lanviza.cmcc.view.home.CurtainAdActivity;
import com.lanviza.cmcc.view.mine.html5.CommonHtml5Activity;
import com.lanviza.cmcc.view.tabs.AppTabFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowStatFs;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The jobs of the start and the main screen, through the app's own code. */
@RunWith(RobolectricTestRunner.class)
public class CoreJobsTest {

    /** Runs the main looper (and real time, for the stand-in server's answers) until the condition holds. */
    static void waitFor(Callable<Boolean> condition) throws Exception {
        for (int i = 0; i < 100 && !condition.call(); i++) {
            ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS);
            Thread.sleep(50);
        }
        assertTrue(condition.call());
    }

    static View find(View view, String text) {
        if (view instanceof TextView && text.equals(String.valueOf(((TextView) view).getText()))) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** First run: splash, new-version dialog, guide, and (no located city) the province and city choice to the tab host. */
    @Test
    public void firstRunGoesFromTheSplashThroughTheGuide() throws Exception {
        server.StandInServers.start();
        final StartPageActivity start = Robolectric.buildActivity(StartPageActivity.class, new Intent(Intent.ACTION_MAIN)).setup().get();
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog dialog = ShadowDialog.getLatestDialog();
        find(dialog.getWindow().getDecorView(), "立即体验").performClick();
        waitFor(() -> shadowOf(start).peekNextStartedActivity() != null);
        Intent guide = shadowOf(start).getNextStartedActivity();
        assertEquals(GuideActivity.class.getName(), guide.getComponent().getClassName());
        assertEquals("1", guide.getStringExtra("flag"));

        // the guide page's button calls sdkInterface.enteryMobile(); no located city: province choice
        final GuideActivity guidePage = Robolectric.buildActivity(GuideActivity.class, guide).setup().get();
        android.webkit.WebView web = (android.webkit.WebView) guidePage.findViewById(R.id.guide_webview);
        assertEquals("file:///android_asset/newGuide/page/newGuide.html", shadowOf(web).getLastLoadedUrl());
        ((com.lanviza.cmcc.base.JSInterface) shadowOf(web).getJavascriptInterface("sdkInterface")).enteryMobile();
        waitFor(() -> shadowOf(guidePage).peekNextStartedActivity() != null);
        Intent choice = shadowOf(guidePage).getNextStartedActivity();
        assertEquals("GUID", choice.getStringExtra("FROM"));

        // the user picks a province, then a city: the tab host
        Intent next = choice;
        for (int step = 0; step < 3 && !next.getComponent().getClassName().equals(AppTabFragment.class.getName()); step++) {
            final Activity page = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
            final List<View> lists = new ArrayList<>();
            waitFor(() -> {
                lists.clear();
                host.StartProgram.views(page.getWindow().getDecorView(), ListView.class, lists);
                return !lists.isEmpty() && ((ListView) lists.get(0)).getCount() > 0;
            });
            ListView list = (ListView) lists.get(0);
            list.performItemClick(list.getChildAt(0), 0, 0);
            next = shadowOf(page).getNextStartedActivity();
        }
        assertEquals(AppTabFragment.class.getName(), next.getComponent().getClassName());
    }

    /** A later start: the located city is looked up in the city table and the tab host opens for it, with no choice. */
    @Test
    public void laterStartOpensTheTabHostForTheLocatedCity() throws Exception {
        server.StandInServers.start();
        android.app.Application app = org.robolectric.RuntimeEnvironment.getApplication();
        com.lanviza.lib.tools.SharedDbUitls.getInstance(app).setPreString("client_version", "2.5.0");
        CityData.getInstance().checkCityTableData(app); // as the first run left it
        System.setProperty("baidu.location", "41.79,123.41,沈阳");
        try {
            final StartPageActivity start = Robolectric.buildActivity(StartPageActivity.class, new Intent(Intent.ACTION_MAIN)).setup().get();
            waitFor(() -> shadowOf(start).peekNextStartedActivity() != null);
            Intent next = shadowOf(start).getNextStartedActivity();
            assertEquals(AppTabFragment.class.getName(), next.getComponent().getClassName());
            assertEquals("CITY", next.getStringExtra("FROM"));
            assertEquals("沈阳", com.lanviza.lib.tools.SharedDbUitls.getInstance(app).getPreString("city_name"));
        } finally {
            System.clearProperty("baidu.location");
        }
    }

    /** The tab host with a chosen city: home shows the icons of 10001 for that province, the mall tab the list of 30008, the server tab its own icon directory; icons and the side menu open their pages. */
    @Test
    public void tabHostShowsTheServersIconsAndOpensPages() throws Exception {
        server.StandInServers.start();
        com.lanviza.lib.tools.SharedDbUitls prefs = com.lanviza.lib.tools.SharedDbUitls.getInstance(org.robolectric.RuntimeEnvironment.getApplication());
        prefs.setPreString("province_of_user_phone", "210");
        prefs.setPreString("city_of_user_phone", "0024");
        prefs.setPreString("province_name", "辽宁");
        host.StartProgram.bindDeclaredServices();
        final AppTabFragment tabs = Robolectric.buildActivity(AppTabFragment.class).setup().get();
        waitFor(() -> find(tabs.getWindow().getDecorView(), "话费查询") != null);
        waitFor(() -> find(tabs.getWindow().getDecorView(), "4G流量包") != null);
        waitFor(() -> find(tabs.getWindow().getDecorView(), "WLAN热点") != null);
        // the adverts: banners (30026), the 4G area (30048), the strip (30037)
        waitFor(() -> ((ViewGroup) tabs.findViewById(R.id.home)).getChildCount() > 0
                && tabs.findViewById(R.id.home_4g_template).getVisibility() == View.VISIBLE
                && tabs.findViewById(R.id.home_tonglan_template).getVisibility() == View.VISIBLE);

        // a home icon opens its page through PageIntent, and so does each entry of the side menu
        android.widget.GridView grid = (android.widget.GridView) tabs.findViewById(R.id.home_common_grid);
        grid.performItemClick(grid.getAdapter().getView(4, null, grid), 4, 4); // 营业厅
        waitFor(() -> shadowOf(tabs).peekNextStartedActivity() != null);
        assertEquals("com.lanviza.cmcc.view.server.hall.HallTabActivity", shadowOf(tabs).getNextStartedActivity().getComponent().getClassName());
        int[] entries = {R.id.menu_state, R.id.menu_search, R.id.menu_scan, R.id.menu_applications, R.id.menu_about_us, R.id.menu_settings};
        String[] pages = {"home.provicecitychoose.ProvinceChooseActivity", "menu.search.SearchActivity", "core.zxing.CaptureActivity",
                "server.applications.ApplicationsActivity", "mine.html5.CommonHtml5Activity", "menu.SettingActivity"};
        for (int i = 0; i < entries.length; i++) {
            tabs.findViewById(entries[i]).performClick();
            assertEquals(pages[i], shadowOf(tabs).getNextStartedActivity().getComponent().getClassName()
                    .replace("com.lanviza.cmcc.view.", "").replace("com.lanviza.cmcc.", ""));
        }
        tabs.findViewById(R.id.menu_share).performClick();
        assertTrue(shadowOf(tabs.getApplication()).getLatestPopupWindow().isShowing()); // the share targets
    }

    /** Curtain advert (30050): the home page's advert opens over the tab host from its bell; tapping it opens its page. */
    @Test
    public void curtainAdvertOfTheHomePageOpensItsPage() throws Exception {
        server.StandInServers.start();
        com.lanviza.lib.tools.SharedDbUitls prefs = com.lanviza.lib.tools.SharedDbUitls.getInstance(org.robolectric.RuntimeEnvironment.getApplication());
        prefs.setPreString("province_of_user_phone", "210");
        prefs.setPreString("city_of_user_phone", "0024");
        prefs.setPreBoolean(com.lanviza.lib.tools.Constant.FIRST_TO_TAB_MINE, false); // the coach marks were seen
        host.StartProgram.bindDeclaredServices();
        final AppTabFragment tabs = Robolectric.buildActivity(AppTabFragment.class).setup().get();
        // it opens by itself once a day, and from the bell on its page
        waitFor(() -> tabs.findViewById(R.id.bell_img).getVisibility() == View.VISIBLE);
        tabs.findViewById(R.id.bell_img).performClick();
        Intent ad = shadowOf(tabs).getNextStartedActivity();
        assertEquals(CurtainAdActivity.class.getName(), ad.getComponent().getClassName());
        CurtainAdActivity page = Robolectric.buildActivity(CurtainAdActivity.class, ad).setup().get();
        page.findViewById(R.id.imgCurtainAd).performClick();
        assertTrue(shadowOf(page).getNextStartedActivity().getStringExtra("url").endsWith("/h5/curtain.html"));
    }

    /** Mine tab: the login button opens the login window; after a service-password login the tab shows the user's fees, points, remains and star level; the menu's logout ends it. */
    @Test
    public void mineTabAfterLoginShowsTheUsersFeesAndPoints() throws Exception {
        server.StandInServers.start();
        com.lanviza.lib.tools.SharedDbUitls prefs = com.lanviza.lib.tools.SharedDbUitls.getInstance(org.robolectric.RuntimeEnvironment.getApplication());
        prefs.setPreString("province_of_user_phone", "210");
        prefs.setPreString("city_of_user_phone", "0024");
        host.StartProgram.bindDeclaredServices();
        final AppTabFragment tabs = Robolectric.buildActivity(AppTabFragment.class).setup().get();
        ((android.widget.RadioButton) tabs.findViewById(R.id.radio_mine)).performClick();
        waitFor(() -> tabs.findViewById(2131297406) != null && tabs.findViewById(2131297406).isShown());
        // the SDK's window singleton outlives a test: forget the window of an earlier one
        java.lang.reflect.Field f = com.lanviza.sdk.ui.LoginWindowManager.class.getDeclaredField("loginWindow");
        f.setAccessible(true);
        f.set(com.lanviza.sdk.ui.LoginWindowManager.getInstance(), null);
        tabs.findViewById(2131297406).performClick();
        android.widget.PopupWindow login = (android.widget.PopupWindow) f.get(com.lanviza.sdk.ui.LoginWindowManager.getInstance());
        View root = login.getContentView();
        ((android.widget.EditText) root.findViewById(root.getResources().getIdentifier("user_phoneno_edt", "id", tabs.getPackageName()))).setText("13912345678");
        ((android.widget.EditText) root.findViewById(root.getResources().getIdentifier("user_password_edt", "id", tabs.getPackageName())))
                .setText(server.AppApi.account("13912345678").getString("password")); // as the user knows it now
        root.findViewById(root.getResources().getIdentifier("login_btn_lay", "id", tabs.getPackageName())).performClick();
        final TextView points = (TextView) tabs.findViewById(R.id.mine_integral_txt);
        waitFor(() -> String.valueOf(points.getText()).contains("2680"));
        waitFor(() -> String.valueOf(((TextView) tabs.findViewById(R.id.mine_consume_txt)).getText()).contains("78.00"));
        assertEquals("13912345678", String.valueOf(((TextView) tabs.findViewById(2131296300)).getText()));
        waitFor(() -> "1436.0".equals(((com.lanviza.lib.view.MyRoundBar) tabs.findViewById(2131297412)).getTextUnit())); // 20010 remains
        waitFor(() -> tabs.findViewById(2131297407).getBackground() != null
                && shadowOf(tabs.findViewById(2131297407).getBackground()).getCreatedFromResId() == 2130837631); // 20007 star level 3

        // the emotional marketing icon (30046) shows on the Mine tab; the user taps it: its page opens
        final View icon = ((ViewGroup) tabs.findViewById(R.id.dragcontrol)).getChildAt(0);
        assertEquals(View.VISIBLE, tabs.findViewById(R.id.dragcontrol).getVisibility());
        icon.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 700, 520, 0));
        icon.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 700, 520, 0));
        Intent care = shadowOf(tabs).getNextStartedActivity();
        assertEquals(CommonHtml5Activity.class.getName(), care.getComponent().getClassName());
        assertTrue(care.getStringExtra("url").endsWith("/h5/care.html"));

        // logout from the side menu (80002): the Mine tab shows its login button again
        tabs.findViewById(R.id.menu_logout).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        confirm.getWindow().findViewById(tabs.getResources().getIdentifier("dialog_btn2", "id", tabs.getPackageName())).performClick();
        waitFor(() -> !com.lanviza.lib.tools.SharedDbUitls.getInstance(tabs).getPreBoolean("is_login", true)
                && tabs.findViewById(2131297405).getVisibility() == View.VISIBLE);
    }

    /** Push: the service asks 90001 for its schedule, pulls 90002, stores the message for the news centre and notifies. */
    @Test
    public void pushServiceStoresAndNotifiesTheServersMessages() throws Exception {
        server.StandInServers.start();
        android.app.Application app = org.robolectric.RuntimeEnvironment.getApplication();
        com.lanviza.lib.tools.SharedDbUitls.getInstance(app).setPreBoolean("PUSH_ENABLE", true);
        Robolectric.buildService(com.lanviza.cmcc.cservice.PushService.class).create().startCommand(0, 1);
        // the user allows pushes at night too (the settings screen sends this)
        app.sendBroadcast(new Intent("Broadcast.Push").putExtra("pushSwitch", 0).putExtra("nightSwitch", 1));
        final com.lanviza.lib.tools.CommonDbUtils db = com.lanviza.lib.tools.CommonDbUtils.getInstance(app);
        waitFor(() -> db.findAll(com.lanviza.cmcc.beans.push.PushMessageInfo.class) != null
                && !db.findAll(com.lanviza.cmcc.beans.push.PushMessageInfo.class).isEmpty());
        com.lanviza.cmcc.beans.push.PushMessageInfo message = (com.lanviza.cmcc.beans.push.PushMessageInfo)
                db.findAll(com.lanviza.cmcc.beans.push.PushMessageInfo.class).get(0);
        assertEquals("流量提醒", message.getTitle());
        assertEquals(60000, com.lanviza.lib.tools.SharedDbUitls.getInstance(app).getPreInt("SHERDCYCLE"));
        android.app.NotificationManager nm = (android.app.NotificationManager) app.getSystemService(android.content.Context.NOTIFICATION_SERVICE);
        assertEquals(1, shadowOf(nm).getAllNotifications().size());
    }

    /** The receivers restart push: the phone's unlock and the push alarm start the service the manifest names for that action. */
    @Test
    public void receiversRestartThePushService() {
        android.app.Application app = org.robolectric.RuntimeEnvironment.getApplication();
        for (String action : new String[] {Intent.ACTION_USER_PRESENT, "com.lanviza.cmcc.alarm.action"}) {
            app.sendBroadcast(new Intent(action));
            ShadowLooper.idleMainLooper();
            Intent started = shadowOf(app).getNextStartedService();
            assertEquals(com.lanviza.cmcc.cservice.PushService.class.getName(), app.getPackageManager().resolveService(started, 0).serviceInfo.name);
        }
    }

    /** A scanned code: an operator address opens at once, any other address only after the 30041 check says it is safe. */
    @Test
    public void scannedAddressIsCheckedByTheServerBeforeItOpens() throws Exception {
        server.StandInServers.start();
        final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        com.lanviza.cmcc.base.MyPopOnitemClickListener scan = new com.lanviza.cmcc.base.MyPopOnitemClickListener("", activity);
        scan.handleDecode(new com.a.b.m(new com.google.zxing.Result("http://www.10086.cn/ln", null, null, null)));
        assertEquals("http://www.10086.cn/ln", shadowOf(activity).getNextStartedActivity().getStringExtra("url"));

        scan.handleDecode(new com.a.b.m(new com.google.zxing.Result("http://unknown.example.org/win", null, null, null)));
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent unsafe = shadowOf(activity).getNextStartedActivity();
        assertEquals(com.lanviza.cmcc.core.zxing.CaptureSuccessActivity.class.getName(), unsafe.getComponent().getClassName());
        assertEquals("http://unknown.example.org/win", unsafe.getStringExtra("CONTENT"));

        scan.handleDecode(new com.a.b.m(new com.google.zxing.Result("http://www.10086.cn.example.com/safe", null, null, null)));
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        assertEquals("http://www.10086.cn.example.com/safe", shadowOf(activity).getNextStartedActivity().getStringExtra("url"));
    }

    /** Update check: 30001 announces a newer version, the version dialog shows its notes, going on downloads it. */
    @Test
    public void updateCheckShowsTheNewVersionsNotes() throws Exception {
        server.StandInServers.start();
        final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // the version dialog's singleton outlives a test: forget an earlier test's dialog and download
        for (String name : new String[] {"isDownBack", "alertDialog"}) {
            java.lang.reflect.Field f = com.lanviza.cmcc.core.checkversion.VersionDialog.class.getDeclaredField(name);
            f.setAccessible(true);
            f.set(com.lanviza.cmcc.core.checkversion.VersionDialog.getInstance(), name.equals("isDownBack") ? (Object) false : null);
        }
        // the phone has a card with room for the download
        org.robolectric.shadows.ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 100000, 50000, 50000);
        com.lanviza.cmcc.cservice.CheckUpdateService update = Robolectric.setupService(com.lanviza.cmcc.cservice.CheckUpdateService.class);
        ((com.lanviza.cmcc.cservice.CheckUpdateService.MyBinder) update.onBind(null)).getService().initData(activity);
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        assertNotNull(find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "1.修复已知问题"));

        // the user goes on: the new version downloads in the background
        ShadowDialog.getLatestDialog().getWindow().findViewById(R.id.btn_next).performClick();
        final java.io.File apk = new java.io.File(Environment.getExternalStorageDirectory(), "DOWN_LOAD/app.apk");
        waitFor(() -> com.lanviza.lib.tools.SharedDbUitls.getInstance(activity).getPreBoolean("DOWNLOADOVER", false));
        assertEquals("stand-in package 2.5.1", new String(java.nio.file.Files.readAllBytes(apk.toPath()), "UTF-8"));
    }

    /** The answer that the web container last handed its page (fashion.mobileInvoke). */
    static com.lanviza.cmcc.beans.js.JsResponse answer(android.webkit.WebView web) {
        String url = shadowOf(web).getLastLoadedUrl();
        assertTrue(url, url.startsWith("javascript:fashion.mobileInvoke('"));
        return com.alibaba.fastjson.JSON.parseObject(url.substring(33, url.length() - 2), com.lanviza.cmcc.beans.js.JsResponse.class);
    }

    /** The H5 bridge of the web container: login state (3) answers at once, a user's state (61) after 70034, a page code (60) or address (21) opens its page, a dialog (9) and a toast (10) show. */
    @Test
    public void h5BridgeAnswersLoginStateUserStateAndOpensPages() throws Exception {
        server.StandInServers.start();
        final CommonHtml5Activity page = Robolectric.buildActivity(CommonHtml5Activity.class,
                new Intent().putExtra("url", "http://127.0.0.1/h5/4g.html")).setup().get();
        final android.webkit.WebView web = (android.webkit.WebView) page.findViewById(R.id.payment_web);
        CommonHtml5Activity.JSInterface js = (CommonHtml5Activity.JSInterface) shadowOf(web).getJavascriptInterface("sdkInterface");
        js.enteryMobile("{\"CODE\":3}");
        ShadowLooper.idleMainLooper();
        assertEquals("1", answer(web).getUSERLOGINSTATE());

        js.enteryMobile("{\"CODE\":61,\"CELLNUM\":\"13912345678\",\"MARKID\":\"m7\"}");
        waitFor(() -> answer(web).getCODE() == 61);
        assertEquals("0", answer(web).getISNEWUSER());
        assertEquals("2012-05-01", answer(web).getFIRSTDATE());

        js.enteryMobile("{\"CODE\":60,\"BUSCODE\":\"CF00400\"}");
        ShadowLooper.idleMainLooper();
        assertEquals("com.lanviza.cmcc.view.menu.SettingActivity", shadowOf(page).getNextStartedActivity().getComponent().getClassName());
        js.enteryMobile("{\"CODE\":21,\"URL\":\"http://127.0.0.1/h5/roam.html\"}");
        ShadowLooper.idleMainLooper();
        assertEquals("http://127.0.0.1/h5/roam.html", shadowOf(page).getNextStartedActivity().getStringExtra("url"));
        js.enteryMobile("{\"CODE\":9,\"MESSAGE\":\"确定办理吗？\",\"LEFTTEXT\":\"取消\",\"RIGHTTEXT\":\"确定\"}");
        ShadowLooper.idleMainLooper();
        assertNotNull(find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定办理吗？"));
        js.enteryMobile("{\"CODE\":10,\"MESSAGE\":\"已提交\"}");
        ShadowLooper.idleMainLooper();
        assertNotNull(find(org.robolectric.shadows.ShadowToast.getLatestToast().getView(), "已提交"));
    }
}
