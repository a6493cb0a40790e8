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

import host.Finger;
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
    public static void waitFor(Callable<Boolean> condition) throws Exception {
        for (int i = 0; i < 100 && !condition.call(); i++) {
            ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS);
            Thread.sleep(50);
        }
        assertTrue(condition.call());
    }

    /** The newest showing dialog that holds this view: the update dialog (30001) or a request's progress dialog may show after or before it. */
    public static Dialog showing(int id) {
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        for (int i = shown.size() - 1; i >= 0; i--) if (shown.get(i).isShowing() && shown.get(i).findViewById(id) != null) return shown.get(i);
        return null;
    }

    /** What the showing dialogs say, for a failure's message. */
    public static String dialogs() {
        StringBuilder said = new StringBuilder("showing:");
        for (Dialog d : ShadowDialog.getShownDialogs()) if (d.isShowing()) said.append(' ').append(host.StartProgram.texts(d.getWindow().getDecorView()));
        return said.toString();
    }

    /** Waits for a showing dialog other than before that holds this view (the dialog the step waits for), and returns it. */
    static Dialog dialogWith(Activity activity, String id, Dialog before) throws Exception {
        final int view = id(activity, id);
        for (int i = 0; i < 100 && (showing(view) == null || showing(view) == before); i++) {
            ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS);
            Thread.sleep(50);
        }
        assertTrue("no dialog with " + id + "; " + dialogs(), showing(view) != null && showing(view) != before);
        return showing(view);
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

    /** Lets the requests still on their way (the HTTP client's threads) answer within this test, not in the next one's setup. */
    @org.junit.After
    public void answerOwnRequests() throws Exception {
        for (int i = 0; i < 300 && Thread.getAllStackTraces().keySet().stream().anyMatch(t -> java.util.Arrays.stream(t.getStackTrace())
                .anyMatch(f -> f.getClassName().startsWith("com.loopj.android.http.AsyncHttpRequest"))); i++) {
            org.robolectric.shadows.ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
    }

    /** The page that the stand-in server serves at this address. */
    public static String page(String url) throws Exception {
        return new String(new java.net.URL(url).openStream().readAllBytes(), "UTF-8");
    }

    /** First run: splash, new-version dialog, guide, and (no located city) the province and city choice to the tab host. */
    @Test
    public void firstRunGoesFromTheSplashThroughTheGuide() throws Exception {
        server.StandInServers.start();
        final StartPageActivity start = Robolectric.buildActivity(StartPageActivity.class, new Intent(Intent.ACTION_MAIN)).setup().get();
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog dialog = ShadowDialog.getLatestDialog();
        Finger.tap(find(dialog.getWindow().getDecorView(), "立即体验"));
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
            if (step == 0) { // a typed name is cleared by the field's 清除
                android.widget.EditText search = (android.widget.EditText) page.findViewById(R.id.id_search_edit);
                search.setText("辽宁");
                Finger.tap(page.findViewById(R.id.id_show_edit_delete_btn));
                assertEquals("清除", ((TextView) page.findViewById(R.id.id_show_edit_delete_btn)).getText().toString());
                assertEquals("", search.getText().toString());
            }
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
        prefs.setPreString("province_of_user_phone", "240");
        prefs.setPreString("city_of_user_phone", "024");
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
        View mall = find(tabs.getWindow().getDecorView(), "积分商城"); // the server tab's H5 icon opens its page
        while (!(mall.getParent() instanceof android.widget.GridView)) mall = (View) mall.getParent();
        ((android.widget.GridView) mall.getParent()).performItemClick(mall, ((android.widget.GridView) mall.getParent()).getPositionForView(mall), 0);
        assertTrue(page(shadowOf(tabs).getNextStartedActivity().getStringExtra("url")).contains("<h3>积分商城</h3>"));
        int[] entries = {R.id.menu_state, R.id.menu_search, R.id.menu_scan, R.id.menu_applications, R.id.menu_about_us, R.id.menu_settings};
        String[] pages = {"home.provicecitychoose.ProvinceChooseActivity", "menu.search.SearchActivity", "core.zxing.CaptureActivity",
                "server.applications.ApplicationsActivity", "mine.html5.CommonHtml5Activity", "menu.SettingActivity"};
        pastGuide(tabs);
        for (int i = 0; i < entries.length; i++) {
            if (!tabs.getSlidingMenu().isMenuShowing()) Finger.tap(tabs.findViewById(R.id.title_left_btn)); // the side menu slides in
            ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
            Finger.tap(tabs.findViewById(entries[i]));
            assertEquals(pages[i], shadowOf(tabs).getNextStartedActivity().getComponent().getClassName()
                    .replace("com.lanviza.cmcc.view.", "").replace("com.lanviza.cmcc.", ""));
        }
        assertEquals(View.GONE, tabs.findViewById(R.id.menu_switch_customsUser_tv).getVisibility()); // no job behind it: not shown
        if (!tabs.getSlidingMenu().isMenuShowing()) Finger.tap(tabs.findViewById(R.id.title_left_btn));
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
        Finger.tap(tabs.findViewById(R.id.menu_share));
        assertTrue(shadowOf(tabs.getApplication()).getLatestPopupWindow().isShowing()); // the share targets
    }

    /** The side menu names the chosen place: a municipality once (重庆), not as province and city. */
    @Test
    public void sideMenuNamesAMunicipalityOnce() throws Exception {
        server.StandInServers.start();
        com.lanviza.lib.tools.SharedDbUitls prefs = com.lanviza.lib.tools.SharedDbUitls.getInstance(org.robolectric.RuntimeEnvironment.getApplication());
        prefs.setPreString("province_of_user_phone", "230");
        prefs.setPreString("city_of_user_phone", "023");
        prefs.setPreString("province_name", "重庆");
        prefs.setPreString("city_name", "重庆");
        host.StartProgram.bindDeclaredServices();
        AppTabFragment tabs = Robolectric.buildActivity(AppTabFragment.class).setup().get();
        assertEquals("重庆", String.valueOf(((TextView) tabs.findViewById(R.id.menu_state_tv)).getText()));
    }

    /** Curtain advert (30050): the home page's advert opens over the tab host from its bell; tapping it opens its page. */
    @Test
    public void curtainAdvertOfTheHomePageOpensItsPage() throws Exception {
        server.StandInServers.start();
        com.lanviza.lib.tools.SharedDbUitls prefs = com.lanviza.lib.tools.SharedDbUitls.getInstance(org.robolectric.RuntimeEnvironment.getApplication());
        prefs.setPreString("province_of_user_phone", "240");
        prefs.setPreString("city_of_user_phone", "024");
        prefs.setPreBoolean(com.lanviza.lib.tools.Constant.FIRST_TO_TAB_MINE, false); // the coach marks were seen
        host.StartProgram.bindDeclaredServices();
        final AppTabFragment tabs = Robolectric.buildActivity(AppTabFragment.class).setup().get();
        // it opens by itself once a day, and from the bell on its page
        waitFor(() -> tabs.findViewById(R.id.bell_img).getVisibility() == View.VISIBLE);
        Finger.tap(tabs.findViewById(R.id.bell_img));
        Intent ad = shadowOf(tabs).getNextStartedActivity();
        assertEquals(CurtainAdActivity.class.getName(), ad.getComponent().getClassName());
        CurtainAdActivity page = Robolectric.buildActivity(CurtainAdActivity.class, ad).setup().get();
        Finger.tap(page.findViewById(R.id.imgCurtainAd));
        String url = shadowOf(page).getNextStartedActivity().getStringExtra("url");
        assertTrue(url.endsWith("/h5/curtain.html"));
        assertTrue(page(url).contains("<p>12月办理任意流量包，次月起连续3个月流量包半价。</p>"));
    }

    /** A first-run user taps through the guide marks that lie over the tab host. */
    static void pastGuide(AppTabFragment tabs) {
        View marks = tabs.findViewById(R.id.translucentLayout);
        for (int i = 0; i < 6 && marks.isShown(); i++) {
            Finger.tap(marks);
            ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS);
        }
    }

    /** The user opens the Mine tab, past the guide marks. */
    static void mineTab(AppTabFragment tabs) {
        pastGuide(tabs);
        Finger.tap(tabs.findViewById(R.id.radio_mine));
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
        pastGuide(tabs);
    }

    /** The login window that the Mine tab's login button opens. */
    static View loginWindow(final AppTabFragment tabs) throws Exception {
        mineTab(tabs);
        waitFor(() -> {
            if (!((android.widget.RadioButton) tabs.findViewById(R.id.radio_mine)).isChecked()) mineTab(tabs); // the start's reload went back home: again
            return tabs.findViewById(2131297406) != null && tabs.findViewById(2131297406).isShown()
                    && tabs.findViewById(2131297406).getGlobalVisibleRect(new android.graphics.Rect()); // the page has slid in
        });
        // the SDK's window singleton outlives a test: forget the window of an earlier one
        java.lang.reflect.Field f = com.lanviza.sdk.ui.LoginWindowManager.class.getDeclaredField("loginWindow");
        f.setAccessible(true);
        f.set(com.lanviza.sdk.ui.LoginWindowManager.getInstance(), null);
        Finger.tap(tabs.findViewById(2131297406));
        return ((android.widget.PopupWindow) f.get(com.lanviza.sdk.ui.LoginWindowManager.getInstance())).getContentView();
    }

    /** The user opens the Mine tab's login window and logs in with the number's service password, ticking 自动登录 when asked. */
    public static void logIn(final AppTabFragment tabs, String phone, boolean auto) throws Exception {
        View root = loginWindow(tabs);
        ((android.widget.EditText) root.findViewById(id(tabs, "user_phoneno_edt"))).setText(phone);
        ((android.widget.EditText) root.findViewById(id(tabs, "user_password_edt")))
                .setText(server.AppApi.account(phone).getString("password")); // as the user knows it now
        if (auto) {
            Finger.tap(root.findViewById(id(tabs, "autologin_btn")));
            Finger.tap(dialogWith(tabs, "dialog_btn2", null).findViewById(id(tabs, "dialog_btn2")));
        }
        Finger.tap(root.findViewById(id(tabs, "login_btn_lay")));
    }

    static int id(Activity activity, String name) {
        return activity.getResources().getIdentifier(name, "id", activity.getPackageName());
    }

    /** The user starts the app again from the launcher: the splash leads to a new tab host. */
    static AppTabFragment startAgain() throws Exception {
        final StartPageActivity start = Robolectric.buildActivity(StartPageActivity.class, new Intent(Intent.ACTION_MAIN)).setup().get();
        waitFor(() -> shadowOf(start).peekNextStartedActivity() != null);
        Intent next = shadowOf(start).getNextStartedActivity();
        assertEquals(AppTabFragment.class.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(AppTabFragment.class, next).setup().get();
    }

    /** A tab host for a user of this city who has run the app before. */
    public static AppTabFragment tabHost(String city) throws Exception {
        server.StandInServers.start();
        com.lanviza.lib.tools.SharedDbUitls prefs = com.lanviza.lib.tools.SharedDbUitls.getInstance(org.robolectric.RuntimeEnvironment.getApplication());
        prefs.setPreString("client_version", "2.5.0");
        prefs.setPreString("province_of_user_phone", "240");
        prefs.setPreString("city_of_user_phone", city);
        host.StartProgram.bindDeclaredServices();
        return Robolectric.buildActivity(AppTabFragment.class).setup().get();
    }

    /** Auto login: after a login with 自动登录 the next start from the launcher logs in by itself (60001); the Mine tab shows that account's points. */
    @Test
    public void autoLoginAtTheNextStart() throws Exception {
        logIn(tabHost("0411"), "13800000001", true);
        final com.lanviza.lib.tools.SharedDbUitls prefs = com.lanviza.lib.tools.SharedDbUitls.getInstance(org.robolectric.RuntimeEnvironment.getApplication());
        waitFor(() -> prefs.getPreBoolean("is_login", false));
        final AppTabFragment tabs = startAgain();
        waitFor(() -> prefs.getPreBoolean("is_login", false));
        mineTab(tabs);
        waitFor(() -> String.valueOf(((TextView) tabs.findViewById(R.id.mine_integral_txt)).getText()).contains("310"));
    }

    /** Free login: the user agrees on the home page's dialog; the next start logs in the SIM's number by its token (60004, 60005), with no password. */
    @Test
    public void freeLoginAtTheNextStart() throws Exception {
        android.app.Application app = org.robolectric.RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(android.Manifest.permission.READ_PHONE_STATE);
        shadowOf(app.getSystemService(android.telephony.TelephonyManager.class)).setSubscriberId("460001234567890");
        tabHost("0411");
        final View[] agree = new View[1]; // the update dialog (30001) may show over it
        waitFor(() -> ShadowDialog.getShownDialogs().stream().anyMatch(d -> (agree[0] = find(d.getWindow().getDecorView(), "同意开启")) != null));
        Finger.tap(agree[0]);
        final AppTabFragment tabs = startAgain();
        mineTab(tabs);
        waitFor(() -> String.valueOf(((TextView) tabs.findViewById(R.id.mine_integral_txt)).getText()).contains("2680"));
        assertEquals("13912345678", com.lanviza.lib.tools.SharedDbUitls.getInstance(app).getPreString("phone_number"));
    }

    /** Home adverts open what their actionType names: a business by its busCode (1), else their page; the 4G slot's page gets the place it asks for. */
    @Test
    public void homeAdvertsOpenTheirPageOrBusiness() throws Exception {
        final AppTabFragment tabs = tabHost("0411");
        final ViewGroup banner = (ViewGroup) tabs.findViewById(R.id.home);
        waitFor(() -> banner.getChildCount() > 0 && tabs.findViewById(R.id.home_4g_template).getVisibility() == View.VISIBLE
                && tabs.findViewById(R.id.home_tonglan_template).getVisibility() == View.VISIBLE);
        pastGuide(tabs);
        List<String> opened = new ArrayList<>();
        for (int i = 0; i < 2; i++) { // the banner turns to its next advert every few seconds
            Finger.tap(banner.getChildAt(0).findViewById(R.id.viewflow_item_image));
            Intent page = shadowOf(tabs).getNextStartedActivity();
            opened.add(page.getComponent().getClassName() + " " + page.getStringExtra("url"));
            ShadowLooper.idleMainLooper(4, TimeUnit.SECONDS);
        }
        java.util.Collections.sort(opened);
        assertTrue(opened.toString(), opened.get(1).startsWith("com.lanviza.cmcc.view.server.intalhotpoint.IntalHotPointActivity "));
        assertTrue(opened.toString(), opened.get(0).matches("com.lanviza.cmcc.view.mine.html5.CommonHtml5Activity http://127.0.0.1:\\d+/h5/newyear.html"));
        assertTrue(page(opened.get(0).split(" ")[1]).contains("<h3>新年充值有礼</h3>"));
        Finger.tap(tabs.findViewById(R.id.img1)); // the 4G area: the offers of 大连 and of all 辽宁, not those of 沈阳
        String url = shadowOf(tabs).getNextStartedActivity().getStringExtra("url");
        assertTrue(url.endsWith("/h5/4g.html?provinceCode=240&cityCode=0411"));
        String offers = page(url);
        assertTrue(offers, offers.contains("大连4G海滨流量包") && offers.contains("4G飞享套餐58元") && !offers.contains("沈阳4G校园卡"));
        Finger.tap(((ViewGroup) tabs.findViewById(R.id.home_tonglan_template)).getChildAt(0).findViewById(R.id.img0)); // the strip
        assertEquals("com.lanviza.cmcc.view.server.roam.RoamPageActivity", shadowOf(tabs).getNextStartedActivity().getComponent().getClassName());
    }

    /** Forgotten password: in the SMS mode 忘记密码 asks 30022; 发送 opens the messaging app with the number and text that the server gave. */
    @Test
    public void forgottenPasswordOpensTheServersReminderSms() throws Exception {
        AppTabFragment tabs = tabHost("024");
        View root = loginWindow(tabs);
        Finger.tap(root.findViewById(id(tabs, "sms_passwrod_btn")));
        ((android.widget.EditText) root.findViewById(id(tabs, "user_phoneno_edt"))).setText("13912345678");
        final Dialog before = ShadowDialog.getLatestDialog();
        root.findViewById(id(tabs, "forget_password_btn")).performClick(); // hidden in the SMS mode (UserLoginWindow's mode switch): no finger reaches it
        Finger.tap(dialogWith(tabs, "dialog_btn2", before).findViewById(id(tabs, "dialog_btn2")));
        Intent sms = shadowOf(tabs).getNextStartedActivity();
        assertEquals("smsto:10086", sms.getDataString());
        assertEquals("CZMM", sms.getStringExtra("sms_body"));
    }

    /** The page token: after a start (which clears the kept cookie) and a login, bridge code 4 hands the page that login's session. */
    @Test
    public void h5PageGetsTheLoggedInSessionAsToken() throws Exception {
        tabHost("0411");
        logIn(startAgain(), "13800000001", false);
        final android.app.Application app = org.robolectric.RuntimeEnvironment.getApplication();
        waitFor(() -> com.lanviza.lib.tools.SharedDbUitls.getInstance(app).getPreBoolean("is_login", false));
        String url = com.lanviza.cmcc.core.http.Urls.getUrlByCode().get("20002");
        CommonHtml5Activity page = Robolectric.buildActivity(CommonHtml5Activity.class, new Intent().putExtra("url", url)).setup().get();
        android.webkit.WebView web = (android.webkit.WebView) page.findViewById(R.id.payment_web);
        ((CommonHtml5Activity.JSInterface) shadowOf(web).getJavascriptInterface("sdkInterface")).enteryMobile("{\"CODE\":4}");
        ShadowLooper.idleMainLooper();
        // the page asks the server with it: the session is that user's (his points)
        java.net.HttpURLConnection points = (java.net.HttpURLConnection) new java.net.URL(url).openConnection();
        points.setRequestProperty("Cookie", answer(web).getTOKEN());
        points.setDoOutput(true);
        points.getOutputStream().write("{}".getBytes("UTF-8"));
        assertTrue(new String(points.getInputStream().readAllBytes(), "UTF-8").contains("\"pointValue\":\"310\""));
    }

    /** Notices: the message centre (from the tab host's title) lists 30049; each notice opens the server's page of that notice. */
    @Test
    public void noticeOpensItsOwnPage() throws Exception {
        AppTabFragment tabs = tabHost("024");
        Finger.tap(tabs.findViewById(R.id.title_right_btn));
        Activity news = Robolectric.buildActivity(com.lanviza.cmcc.view.menu.NewsCenterActivity.class, shadowOf(tabs).getNextStartedActivity()).setup().get();
        Finger.tap(news.findViewById(R.id.per_txt_btn));
        final ListView list = (ListView) news.findViewById(R.id.news_list);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() > 3);
        list.performItemClick(null, 2, 2); // the second notice; row 0 is the list's header
        CommonHtml5Activity page = Robolectric.buildActivity(CommonHtml5Activity.class, shadowOf(news).getNextStartedActivity()).setup().get();
        String url = shadowOf((android.webkit.WebView) page.findViewById(R.id.payment_web)).getLastLoadedUrl();
        String html = page(url);
        assertTrue(html, html.contains("<h3>营业厅元旦营业时间</h3>") && html.contains("1月1日各营业厅9:00至17:00营业"));
    }

    /** Mine tab: the login button opens the login window; after a service-password login the tab shows the user's fees, points, remains and star level; the menu's logout ends it. */
    @Test
    public void mineTabAfterLoginShowsTheUsersFeesAndPoints() throws Exception {
        server.StandInServers.start();
        com.lanviza.lib.tools.SharedDbUitls prefs = com.lanviza.lib.tools.SharedDbUitls.getInstance(org.robolectric.RuntimeEnvironment.getApplication());
        prefs.setPreString("province_of_user_phone", "240");
        prefs.setPreString("city_of_user_phone", "024");
        host.StartProgram.bindDeclaredServices();
        final AppTabFragment tabs = Robolectric.buildActivity(AppTabFragment.class).setup().get();
        logIn(tabs, "13912345678", false);
        final TextView points = (TextView) tabs.findViewById(R.id.mine_integral_txt);
        waitFor(() -> String.valueOf(points.getText()).contains("2680"));
        waitFor(() -> String.valueOf(((TextView) tabs.findViewById(R.id.mine_consume_txt)).getText()).contains("86.50")); // this month's bill
        assertEquals("13912345678", String.valueOf(((TextView) tabs.findViewById(2131296300)).getText()));
        waitFor(() -> "1436.0".equals(((com.lanviza.lib.view.MyRoundBar) tabs.findViewById(2131297412)).getTextUnit())); // 20010 remains
        waitFor(() -> tabs.findViewById(2131297407).getBackground() != null
                && shadowOf(tabs.findViewById(2131297407).getBackground()).getCreatedFromResId() == 2130837631); // 20007 star level 3
        Finger.tap(tabs.findViewById(2131296298)); // his details, under the fees: his account page
        assertEquals(com.lanviza.cmcc.view.mine.userinfo.AccountManagementActivity.class.getName(), shadowOf(tabs).getNextStartedActivity().getComponent().getClassName());

        // the emotional marketing icon (30046) shows on the Mine tab; the user taps it: its page opens
        final View icon = ((ViewGroup) tabs.findViewById(R.id.dragcontrol)).getChildAt(0);
        assertEquals(View.VISIBLE, tabs.findViewById(R.id.dragcontrol).getVisibility());
        icon.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 700, 520, 0));
        icon.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 700, 520, 0));
        Intent care = shadowOf(tabs).getNextStartedActivity();
        assertEquals(CommonHtml5Activity.class.getName(), care.getComponent().getClassName());
        assertTrue(care.getStringExtra("url").endsWith("/h5/care.html"));
        assertTrue(page(care.getStringExtra("url")).contains("<h3>老客户关怀</h3>"));

        // logout from the side menu (80002): the Mine tab shows its login button again
        Finger.tap(tabs.findViewById(R.id.title_left_btn));
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
        Finger.tap(tabs.findViewById(R.id.menu_logout));
        Dialog confirm = dialogWith(tabs, "dialog_btn2", null);
        assertEquals("确定要注销当前账号吗？", ((TextView) confirm.getWindow().findViewById(id(tabs, "message"))).getText().toString());
        assertEquals("取消", ((TextView) confirm.getWindow().findViewById(id(tabs, "dialog_btn1"))).getText().toString());
        Finger.tap(confirm.getWindow().findViewById(tabs.getResources().getIdentifier("dialog_btn2", "id", tabs.getPackageName())));
        waitFor(() -> !com.lanviza.lib.tools.SharedDbUitls.getInstance(tabs).getPreBoolean("is_login", true)
                && tabs.findViewById(2131297405).getVisibility() == View.VISIBLE);
    }

    /** Push: the login maps the client id to the number (30028); the service asks 90001 for its schedule, pulls 90002, stores that user's message for the news centre and notifies; the news centre deletes it. */
    @Test
    public void pushServiceStoresAndNotifiesTheServersMessages() throws Exception {
        final android.app.Application app = org.robolectric.RuntimeEnvironment.getApplication();
        final AppTabFragment tabs = tabHost("0411");
        logIn(tabs, "13800000001", false);
        waitFor(() -> com.lanviza.lib.tools.SharedDbUitls.getInstance(app).getPreBoolean("is_login", false));
        com.lanviza.lib.tools.SharedDbUitls.getInstance(app).setPreBoolean("PUSH_ENABLE", true);
        Robolectric.buildService(com.lanviza.cmcc.cservice.PushService.class).create().startCommand(0, 1);
        // the user allows pushes at night too (the settings screen sends this)
        app.sendBroadcast(new Intent("Broadcast.Push").putExtra("pushSwitch", 0).putExtra("nightSwitch", 1));
        final com.lanviza.lib.tools.CommonDbUtils db = com.lanviza.lib.tools.CommonDbUtils.getInstance(app);
        waitFor(() -> db.findAll(com.lanviza.cmcc.beans.push.PushMessageInfo.class) != null
                && !db.findAll(com.lanviza.cmcc.beans.push.PushMessageInfo.class).isEmpty());
        com.lanviza.cmcc.beans.push.PushMessageInfo message =
                db.findAll(com.lanviza.cmcc.beans.push.PushMessageInfo.class).get(0);
        assertEquals("流量提醒", message.getTitle());
        assertEquals("您本月流量已使用96%", message.getContent()); // 480 of 500 MB
        assertEquals(60000, com.lanviza.lib.tools.SharedDbUitls.getInstance(app).getPreInt("SHERDCYCLE"));
        android.app.NotificationManager nm = (android.app.NotificationManager) app.getSystemService(android.content.Context.NOTIFICATION_SERVICE);
        assertEquals(1, shadowOf(nm).getAllNotifications().size());
        // the message centre lists it; in its edit mode a tap picks the row and 删除 takes the message away
        Finger.tap(tabs.findViewById(R.id.title_right_btn));
        Activity news = Robolectric.buildActivity(com.lanviza.cmcc.view.menu.NewsCenterActivity.class, shadowOf(tabs).getNextStartedActivity()).setup().get();
        final ListView list = (ListView) news.findViewById(R.id.news_list);
        waitFor(() -> list.getChildCount() > 1);
        Finger.tap(news.findViewById(R.id.text_right));
        Finger.tap(list.getChildAt(1)); // under the list's header
        Finger.tap(news.findViewById(R.id.delete_msg_txt));
        assertTrue(db.findAll(com.lanviza.cmcc.beans.push.PushMessageInfo.class).isEmpty());
    }

    /** Push pulls again after its thread ended: with no network the interval fetch fails twice, the second time ending the running thread; the service then starts a new one. */
    @Test
    public void pushStartsANewPullThreadAfterTheOldOneEnded() throws Exception {
        final android.app.Application app = org.robolectric.RuntimeEnvironment.getApplication();
        shadowOf((android.net.ConnectivityManager) app.getSystemService(android.content.Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        com.lanviza.lib.tools.SharedDbUitls.getInstance(app).setPreBoolean("PUSH_ENABLE", true);
        List<Thread> before = pullThreads();
        org.robolectric.android.controller.ServiceController<com.lanviza.cmcc.cservice.PushService> push =
                Robolectric.buildService(com.lanviza.cmcc.cservice.PushService.class).create().startCommand(0, 1);
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS); // the failed fetch stores the half-hour default and starts the thread
        List<Thread> first = pullThreads();
        first.removeAll(before);
        assertEquals(1, first.size());
        com.lanviza.lib.tools.SharedDbUitls.getInstance(app).setPreInt("SHERDCYCLE", 0); // the app's data cleared: the interval is fetched again
        push.startCommand(0, 2);
        first.get(0).interrupt(); // its half-hour wait cut short, it sees the fetch's stop and ends
        first.get(0).join(5000);
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        List<Thread> next = pullThreads();
        next.removeAll(before);
        push.destroy();
        for (Thread t : next) t.interrupt();
        assertEquals(1, next.size());
    }

    /** A pushed message of a type with no page of its own still notifies and opens the app, without the extras of the message before it, and the rest of the batch follows. */
    @Test
    public void pushNotifiesMessagesOfOtherTypesToo() throws Exception {
        final android.app.Application app = org.robolectric.RuntimeEnvironment.getApplication();
        com.lanviza.cmcc.cservice.PushService push = Robolectric.buildService(com.lanviza.cmcc.cservice.PushService.class).create().get();
        List<com.lanviza.cmcc.beans.push.PushMessageInfo> batch = new ArrayList<>();
        String[][] messages = {{"40", "1", "积分到账"}, {"10", "0", "账单提醒"}, {"41", "0", "服务通知"}};
        for (String[] m : messages) {
            com.lanviza.cmcc.beans.push.PushMessageInfo message = com.alibaba.fastjson.JSON.parseObject("{\"msgId\":\"" + m[2] + "\",\"newType\":\"" + m[0]
                    + "\",\"showType\":" + m[1] + ",\"title\":\"" + m[2] + "\",\"content\":\"" + m[2] + "\",\"businessCode\":\"BF00501\"}", com.lanviza.cmcc.beans.push.PushMessageInfo.class);
            batch.add(message);
        }
        java.lang.reflect.Method deal = com.lanviza.cmcc.cservice.PushService.class.getDeclaredMethod("dealMessage", List.class);
        deal.setAccessible(true);
        deal.invoke(push, batch); // as the 90002 answer hands it on
        List<android.app.Notification> shown = shadowOf((android.app.NotificationManager) app.getSystemService(android.content.Context.NOTIFICATION_SERVICE)).getAllNotifications();
        assertEquals(3, shown.size());
        Intent last = shadowOf(shown.get(2).contentIntent).getSavedIntent();
        assertEquals(StartPageActivity.class.getName(), last.getComponent().getClassName());
        assertEquals("服务通知", last.getStringExtra("title"));
        assertEquals(null, last.getStringExtra("businessCode"));
    }

    static List<Thread> pullThreads() {
        List<Thread> pulling = new ArrayList<>();
        for (Thread t : Thread.getAllStackTraces().keySet()) if (t.isAlive() && t.getClass().getName().endsWith("cservice.MessageThread")) pulling.add(t);
        return pulling;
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

    /** A scanned code: an operator address opens at once, any other address only after the 30041 check says it is safe (else the result page, whose title button copies it). */
    @Test
    public void scannedAddressIsCheckedByTheServerBeforeItOpens() throws Exception {
        server.StandInServers.start();
        final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        com.lanviza.cmcc.base.MyPopOnitemClickListener scan = new com.lanviza.cmcc.base.MyPopOnitemClickListener("", activity);
        scan.handleDecode(new com.google.zxing.Result("http://www.10086.cn/ln", null, null, null));
        assertEquals("http://www.10086.cn/ln", shadowOf(activity).getNextStartedActivity().getStringExtra("url"));

        scan.handleDecode(new com.google.zxing.Result("http://unknown.example.org/win", null, null, null));
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent unsafe = shadowOf(activity).getNextStartedActivity();
        assertEquals(com.lanviza.cmcc.core.zxing.CaptureSuccessActivity.class.getName(), unsafe.getComponent().getClassName());
        assertEquals("http://unknown.example.org/win", unsafe.getStringExtra("CONTENT"));
        Activity result = Robolectric.buildActivity(com.lanviza.cmcc.core.zxing.CaptureSuccessActivity.class, unsafe).setup().get();
        assertEquals("复制", ((TextView) result.findViewById(R.id.n_share)).getText().toString()); // the title's share button copies the result
        Finger.tap(result.findViewById(R.id.n_share));
        assertEquals("http://unknown.example.org/win", ((android.text.ClipboardManager) result.getSystemService(android.content.Context.CLIPBOARD_SERVICE)).getText().toString());

        scan.handleDecode(new com.google.zxing.Result("http://www.10086.cn.example.com/safe", null, null, null));
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        assertEquals("http://www.10086.cn.example.com/safe", shadowOf(activity).getNextStartedActivity().getStringExtra("url"));
    }

    /** The scan result page shows every address in the text in the link colour, and text without one in none. */
    @Test
    public void scanResultColoursEachAddress() {
        String[] contents = {"营业厅 http://hall.example.net/a 商城 http://shop.example.net/b", "请到最近的营业厅办理业务并带上本人身份证件原件，工作时间为每天上午九点到下午六点，节假日照常营业"};
        int[] links = {2, 0};
        for (int i = 0; i < contents.length; i++) {
            Activity result = Robolectric.buildActivity(com.lanviza.cmcc.core.zxing.CaptureSuccessActivity.class, new Intent().putExtra("CONTENT", contents[i])).setup().get();
            android.text.Spanned text = (android.text.Spanned) ((TextView) result.findViewById(R.id.hlj_app_capture_result_content)).getText();
            android.text.style.ForegroundColorSpan[] colours = text.getSpans(0, text.length(), android.text.style.ForegroundColorSpan.class);
            assertEquals(links[i], colours.length);
            for (Object colour : colours) assertTrue(text.subSequence(text.getSpanStart(colour), text.getSpanEnd(colour)).toString().startsWith("http://"));
        }
    }

    /** The image cache: a download cut off midway leaves no file for later calls to decode, and a name without an extension is fetched and cached. */
    @Test
    public void imageCacheKeepsOnlyWholeDownloads() throws Exception {
        String base = server.StandInServers.start();
        android.app.Application app = org.robolectric.RuntimeEnvironment.getApplication();
        try (java.net.ServerSocket cut = new java.net.ServerSocket(0, 1, java.net.InetAddress.getLoopbackAddress())) {
            new Thread(() -> {
                try (java.net.Socket s = cut.accept()) {
                    s.getInputStream().read(new byte[4096]);
                    s.getOutputStream().write("HTTP/1.1 200 OK\r\nTransfer-Encoding: chunked\r\n\r\n400\r\n0123456789".getBytes());
                } catch (java.io.IOException e) {
                    e.printStackTrace();
                }
            }).start();
            com.lanviza.lib.tools.FileUtils.getBitmapFromUrl(app, "http://127.0.0.1:" + cut.getLocalPort() + "/img/notice.png");
        }
        assertTrue(!new java.io.File(com.lanviza.lib.tools.AppUtils.getCachePath(app) + "image/notice.png").exists());
        assertNotNull(com.lanviza.lib.tools.FileUtils.getBitmapFromUrl(app.getCacheDir() + "/", base + "/img/banner", app, ""));
    }

    /** A GET through the shared HTTP client before any POST has handed it a context goes out and is answered. */
    @Test
    public void getBeforeAnyPostIsAnswered() throws Exception {
        String base = server.StandInServers.start();
        java.lang.reflect.Field context = com.lanviza.lib.tools.AsyncHttpUtil.class.getDeclaredField("context");
        context.setAccessible(true);
        context.set(com.lanviza.lib.tools.AsyncHttpUtil.getInstance(), null); // as when the process starts
        final int[] status = {0};
        com.lanviza.lib.tools.AsyncHttpUtil.getInstance().get(base + "/img/hall.png", new com.loopj.android.http.AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int code, org.apache.http.Header[] headers, byte[] body) {
                status[0] = code;
            }

            @Override
            public void onFailure(int code, org.apache.http.Header[] headers, byte[] body, Throwable error) {
                status[0] = -1;
            }
        });
        waitFor(() -> status[0] != 0);
        assertEquals(200, status[0]);
    }

    /** Update check: 30001 announces a newer version, the version dialog shows its notes (from the about page's 检查更新 too), going on downloads it. */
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
        // the about page (the side menu's 关于我们, H5 90015) shows the app's version (bridge 58); its 检查更新 asks the bridge (56)
        String about = com.lanviza.cmcc.core.http.Urls.getUrlByCode().get("90015");
        java.util.regex.Matcher check = java.util.regex.Pattern.compile("onclick=\"sdkInterface.enteryMobile\\('([^']*)'\\)\">检查更新<").matcher(page(about));
        assertTrue(check.find() && page(about).contains("sdkInterface.enteryMobile('{\"CODE\":58}')"));
        CommonHtml5Activity aboutPage = Robolectric.buildActivity(CommonHtml5Activity.class, new Intent().putExtra("url", about)).setup().get();
        android.webkit.WebView web = (android.webkit.WebView) aboutPage.findViewById(R.id.payment_web);
        ((CommonHtml5Activity.JSInterface) shadowOf(web).getJavascriptInterface("sdkInterface")).enteryMobile("{\"CODE\":58}");
        ShadowLooper.idleMainLooper();
        assertEquals("V2.5.0", answer(web).getAPPVERSIONCODE());
        ((CommonHtml5Activity.JSInterface) shadowOf(web).getJavascriptInterface("sdkInterface")).enteryMobile(check.group(1).replace("&quot;", "\""));
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        assertNotNull(find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "1.修复已知问题"));
        Finger.tap(find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "忽略"));
        com.lanviza.cmcc.cservice.CheckUpdateService update = Robolectric.setupService(com.lanviza.cmcc.cservice.CheckUpdateService.class);
        ((com.lanviza.cmcc.cservice.CheckUpdateService.MyBinder) update.onBind(null)).getService().initData(activity);
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        assertNotNull(find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "1.修复已知问题"));

        // the user goes on: the new version downloads in the background
        Finger.tap(ShadowDialog.getLatestDialog().getWindow().findViewById(R.id.btn_next));
        final java.io.File apk = new java.io.File(Environment.getExternalStorageDirectory(), "DOWN_LOAD/app.apk");
        waitFor(() -> com.lanviza.lib.tools.SharedDbUitls.getInstance(activity).getPreBoolean("DOWNLOADOVER", false));
        assertEquals("stand-in package 2.5.1", new String(java.nio.file.Files.readAllBytes(apk.toPath()), "UTF-8"));

        // a forced update (downType 0) downloads in the foreground, done once the whole package is there
        server.AppApi.data().getJSONObject("update").put("downType", "0");
        try {
            java.lang.reflect.Field back = com.lanviza.cmcc.core.checkversion.VersionDialog.class.getDeclaredField("isDownBack");
            back.setAccessible(true);
            back.set(com.lanviza.cmcc.core.checkversion.VersionDialog.getInstance(), false);
            com.lanviza.lib.tools.SharedDbUitls.getInstance(activity).setPreBoolean("DOWNLOADOVER", false);
            apk.delete();
            ((com.lanviza.cmcc.cservice.CheckUpdateService.MyBinder) update.onBind(null)).getService().initData(activity);
            waitFor(() -> find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "退出") != null);
            Finger.tap(ShadowDialog.getLatestDialog().getWindow().findViewById(R.id.btn_next));
            waitFor(() -> com.lanviza.lib.tools.SharedDbUitls.getInstance(activity).getPreBoolean("DOWNLOADOVER", false));
            assertEquals("stand-in package 2.5.1", new String(java.nio.file.Files.readAllBytes(apk.toPath()), "UTF-8"));
        } finally {
            server.AppApi.data().getJSONObject("update").put("downType", "1");
        }
    }

    /** The answer that the web container last handed its page (fashion.mobileInvoke). */
    static com.lanviza.cmcc.beans.js.JsResponse answer(android.webkit.WebView web) {
        String url = shadowOf(web).getLastLoadedUrl();
        assertTrue(url, url.startsWith("javascript:fashion.mobileInvoke('"));
        return com.alibaba.fastjson.JSON.parseObject(url.substring(33, url.length() - 2), com.lanviza.cmcc.beans.js.JsResponse.class);
    }

    /** The H5 bridge of the web container: login state (3) answers at once, a user's state (61) after 70034, a page code (60), address (21), the hall (17) or the title's hall button (15) opens its page once, a number (54) opens the dialer with it, a dialog (9) and a toast (10) show. */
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
        js.enteryMobile("{\"CODE\":4}"); // the token: the session cookie that a login answer sets, none before
        ShadowLooper.idleMainLooper();
        assertEquals("", answer(web).getTOKEN());

        js.enteryMobile("{\"CODE\":60,\"BUSCODE\":\"CF00400\"}");
        ShadowLooper.idleMainLooper();
        assertEquals("com.lanviza.cmcc.view.menu.SettingActivity", shadowOf(page).getNextStartedActivity().getComponent().getClassName());
        js.enteryMobile("{\"CODE\":21,\"URL\":\"http://127.0.0.1/h5/roam.html\"}");
        ShadowLooper.idleMainLooper();
        assertEquals("http://127.0.0.1/h5/roam.html", shadowOf(page).getNextStartedActivity().getStringExtra("url"));
        js.enteryMobile("{\"CODE\":17}"); // the hall page opens once
        ShadowLooper.idleMainLooper();
        assertEquals("com.lanviza.cmcc.view.server.hall.HallTabActivity", shadowOf(page).getNextStartedActivity().getComponent().getClassName());
        assertEquals(null, shadowOf(page).getNextStartedActivity());
        js.enteryMobile("{\"CODE\":15,\"TITLE\":\"4G\",\"FLAG\":\"0\"}"); // the title's share button opens the halls
        ShadowLooper.idleMainLooper();
        assertEquals("营业厅", ((TextView) page.findViewById(R.id.n_share)).getText().toString());
        Finger.tap(page.findViewById(R.id.n_share));
        assertEquals("com.lanviza.cmcc.view.server.hall.HallTabActivity", shadowOf(page).getNextStartedActivity().getComponent().getClassName());
        js.enteryMobile("{\"CODE\":9,\"MESSAGE\":\"确定办理吗？\",\"LEFTTEXT\":\"取消\",\"RIGHTTEXT\":\"确定\"}");
        ShadowLooper.idleMainLooper();
        assertNotNull(find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定办理吗？"));
        js.enteryMobile("{\"CODE\":10,\"MESSAGE\":\"已提交\"}");
        ShadowLooper.idleMainLooper();
        assertNotNull(find(org.robolectric.shadows.ShadowToast.getLatestToast().getView(), "已提交"));
        js.enteryMobile("{\"CODE\":54,\"PHONENUMBER\":\"13800000001\"}"); // the user places the call himself
        ShadowLooper.idleMainLooper();
        Intent dial = shadowOf(page).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL + " tel:13800000001", dial.getAction() + " " + dial.getDataString());
    }

    /** The bridge hands the page the button that closed its dialog (9), and an update check (56) made offline does not keep the next one from answering. */
    @Test
    public void h5BridgeAnswersTheDialogsButtonAndChecksAgainAfterAnOfflineCheck() throws Exception {
        server.StandInServers.start();
        final CommonHtml5Activity page = Robolectric.buildActivity(CommonHtml5Activity.class,
                new Intent().putExtra("url", "http://127.0.0.1/h5/4g.html")).setup().get();
        final android.webkit.WebView web = (android.webkit.WebView) page.findViewById(R.id.payment_web);
        CommonHtml5Activity.JSInterface js = (CommonHtml5Activity.JSInterface) shadowOf(web).getJavascriptInterface("sdkInterface");
        js.enteryMobile("{\"CODE\":9,\"MESSAGE\":\"确定办理吗？\",\"LEFTTEXT\":\"取消\",\"RIGHTTEXT\":\"确定\"}");
        ShadowLooper.idleMainLooper();
        Finger.tap(find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定"));
        ShadowLooper.idleMainLooper();
        assertEquals(9, answer(web).getCODE());
        assertEquals("right", answer(web).getCLICK());

        com.lanviza.cmcc.core.checkversion.VersionDialog.getInstance().isDown = false; // no earlier test's download
        android.net.ConnectivityManager net = (android.net.ConnectivityManager) page.getSystemService(android.content.Context.CONNECTIVITY_SERVICE);
        android.net.NetworkInfo online = net.getActiveNetworkInfo();
        shadowOf(net).setActiveNetworkInfo(null);
        String check = "{\"CODE\":56,\"BUSINESSNAME\":\"about\",\"ISSHOWDIALOG\":0}";
        js.enteryMobile(check);
        ShadowLooper.idleMainLooper();
        shadowOf(net).setActiveNetworkInfo(online);
        js.enteryMobile(check);
        waitFor(() -> answer(web).getCODE() == 56);
        assertEquals("about", answer(web).getBUSINESSNAME());
    }

    /** An H5 page that opens another (bridge 21): once the user closes the second, the first page's back button goes back in the first page. */
    @Test
    public void h5PageGoesBackInItsOwnPageAfterTheOneItOpenedCloses() throws Exception {
        server.StandInServers.start();
        org.robolectric.android.controller.ActivityController<CommonHtml5Activity> first = Robolectric.buildActivity(CommonHtml5Activity.class,
                new Intent().putExtra("url", "http://127.0.0.1/h5/4g.html")).setup();
        android.webkit.WebView web = first.get().findViewById(R.id.payment_web);
        shadowOf(web).pushEntryToHistory("http://127.0.0.1/h5/4g.html");
        shadowOf(web).pushEntryToHistory("http://127.0.0.1/h5/about.html"); // a link followed in the page
        ((CommonHtml5Activity.JSInterface) shadowOf(web).getJavascriptInterface("sdkInterface")).enteryMobile("{\"CODE\":21,\"URL\":\"http://127.0.0.1/h5/roam.html\"}");
        ShadowLooper.idleMainLooper();
        org.robolectric.android.controller.ActivityController<CommonHtml5Activity> second = Robolectric.buildActivity(CommonHtml5Activity.class, shadowOf(first.get()).getNextStartedActivity());
        first.pause();
        second.setup();
        first.stop();
        Finger.tap(second.get().findViewById(R.id.titlebar_backBtn)); // nothing to go back to: it closes
        assertTrue(second.get().isFinishing());
        second.pause();
        first.restart().start().resume();
        second.stop().destroy();
        Finger.tap(first.get().findViewById(R.id.titlebar_backBtn));
        assertEquals(1, shadowOf(web).getGoBackInvocations());
    }

    /** A code scanned for an H5 page (bridge 53) whose text holds quotes and a backslash reaches the page's script whole. */
    @Test
    public void h5PageGetsAScannedTextWithQuotesWhole() throws Exception {
        server.StandInServers.start();
        CommonHtml5Activity page = Robolectric.buildActivity(CommonHtml5Activity.class, new Intent().putExtra("url", "http://127.0.0.1/h5/4g.html")).setup().get();
        android.webkit.WebView web = page.findViewById(R.id.payment_web);
        ((CommonHtml5Activity.JSInterface) shadowOf(web).getJavascriptInterface("sdkInterface")).enteryMobile("{\"CODE\":53}");
        ShadowLooper.idleMainLooper();
        String scanned = "Tom's \"shop\" C:\\a";
        shadowOf(page).receiveResult(shadowOf(page).getNextStartedActivity(), Activity.RESULT_OK, new Intent().putExtra("RES", scanned));
        String url = shadowOf(web).getLastLoadedUrl(), text = "";
        for (int i = 33; i < url.length() - 2; i++) { // the script's string literal in mobileInvoke('...'), as the page's script reads it
            assertTrue(url, url.charAt(i) != '\'');
            text += url.charAt(i) == '\\' ? url.charAt(++i) : url.charAt(i);
        }
        assertEquals(scanned, com.alibaba.fastjson.JSON.parseObject(text, com.lanviza.cmcc.beans.js.JsResponse.class).getQRSTRING());
    }

    /** The plans page (90008, 更换套餐 of the over-plan page) and the recharge records (90012, the Mine tab's 充值记录) ask the bridge for the token (4), then the stand-in for that user's remains (20010) and payments (20006). */
    @Test
    public void plansAndRechargeRecordsPagesShowTheLoggedInUsersOwn() throws Exception {
        final AppTabFragment tabs = tabHost("0411");
        logIn(tabs, "13800000001", false);
        waitFor(() -> com.lanviza.lib.tools.SharedDbUitls.getInstance(tabs).getPreBoolean("is_login", false));
        com.lanviza.cmcc.beans.home.mealmargin.MealInfoUp over = new com.lanviza.cmcc.beans.home.mealmargin.MealInfoUp();
        over.setMealInfoUpSource(new ArrayList<>());
        over.setTotalUsageAmount("17.24");
        Activity out = Robolectric.buildActivity(com.lanviza.cmcc.view.home.traffic.TrafficOutDetailActivity.class, new Intent().putExtra("mealInfoUp", over)).setup().get();
        Finger.tap(out.findViewById(R.id.change_taocan));
        String plans = shadowOf(out).getNextStartedActivity().getStringExtra("url");
        mineTab(tabs);
        android.widget.ExpandableListView functions = tabs.findViewById(R.id.mine_common_functions);
        waitFor(() -> find(functions, "充值记录") != null);
        for (int i = 0; i < functions.getAdapter().getCount(); i++) {
            View row = functions.getAdapter().getView(i, null, functions);
            if (find(row, "充值记录") != null) functions.performItemClick(row, i, i);
        }
        Intent opened;
        while ((opened = shadowOf(tabs).getNextStartedActivity()).getComponent().getClassName().endsWith("CurtainAdActivity")) ;
        final CommonHtml5Activity orders = Robolectric.buildActivity(CommonHtml5Activity.class, opened).setup().get();
        final android.webkit.WebView web = (android.webkit.WebView) orders.findViewById(R.id.payment_web);
        ((CommonHtml5Activity.JSInterface) shadowOf(web).getJavascriptInterface("sdkInterface")).enteryMobile("{\"CODE\":4}");
        ShadowLooper.idleMainLooper();
        String token = answer(web).getTOKEN(), today = java.time.LocalDate.now().toString();
        String[][] asks = {{plans, "20010", "{}", "动感地带18元套餐"},
                {opened.getStringExtra("url"), "20006", "{\"startTime\":\"" + java.time.LocalDate.now().minusMonths(7) + "\",\"startEnd\":\"" + today + "\"}", "\"staffappprem\":\"30.00\""}};
        for (String[] ask : asks) { // what the page's script asks, the user's token in place of his cookie
            String script = page(ask[0]);
            assertTrue(script, script.contains("sdkInterface.enteryMobile('{\"CODE\":4}')") && script.contains("\"../" + ask[1] + "?token=\" + encodeURIComponent(r.tOKEN"));
            for (String as : new String[] {token, ""}) {
                java.net.HttpURLConnection c = (java.net.HttpURLConnection) new java.net.URL(new java.net.URL(ask[0]), "../" + ask[1] + "?token=" + java.net.URLEncoder.encode(as, "UTF-8")).openConnection();
                c.setDoOutput(true);
                c.getOutputStream().write(("{\"reqBody\":" + ask[2] + "}").getBytes("UTF-8"));
                String reply = new String(c.getInputStream().readAllBytes(), "UTF-8");
                assertTrue(reply, as.isEmpty() ? reply.contains("\"retCode\":\"410000\"") : reply.contains(ask[3])); // no token: to log in
            }
        }
    }
}
