package com.valvalio.ech.jfmall;

import android.content.Intent;
import android.os.Environment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.valvalio.ech.jfmall.ipu.activity.IpuRootActivity;
import com.valvalio.ech.jfmall.ipu.resource.ResourceManager;
import com.valvalio.ech.jfmall.ipu.util.AppConstants;
import com.valvalio.ech.jfmall.ipu.util.GeneralUtil;
import com.valvalio.ech.jfmall.utils.GlobalUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.lang.reflect.Field;
import java.util.concurrent.Callable;

import static host.Finger.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The mall's home tab as the tab host joins it: a JFMalllHomeFragment in a FragmentActivity, against
 * the stand-in server.
 */
@RunWith(RobolectricTestRunner.class)
@org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE) // text has its real width, as a finger finds it
public class JFMallTest {

    /** Starts the stand-in and gives the device an sd card; the mall's process-wide state starts afresh. */
    @Before
    public void freshMall() throws Exception {
        server.StandInServers.start();
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        setStatic(GlobalUtil.class, "instance", null);
        setStatic(ResourceManager.class, "baseDirPath", null);
        AppConstants.CHECK_SUCCESS = false;
        GlobalUtil.setReceiveBroadcast(true);
        com.valvalio.ech.jfmall.ipu.util.ClickGuard.setLastClickTime(0);
        Field window = com.lanviza.sdk.ui.LoginWindowManager.class.getDeclaredField("loginWindow");
        window.setAccessible(true);
        window.set(com.lanviza.sdk.ui.LoginWindowManager.getInstance(), null); // the SDK's singleton keeps another test's window
    }

    static void setStatic(Class<?> type, String name, Object value) throws Exception {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        field.set(null, value);
    }

    /** Runs the main looper until done holds, then once more for what that posted. */
    static void waitFor(Callable<Boolean> done) throws Exception {
        waitFor(done, () -> "");
    }

    /** As waitFor(done); a time-out says what was seen instead. */
    static void waitFor(Callable<Boolean> done, Callable<String> seen) throws Exception {
        for (int i = 0; i < 500; i++) {
            ShadowLooper.idleMainLooper();
            if (done.call()) {
                Thread.sleep(50);
                ShadowLooper.idleMainLooper();
                return;
            }
            Thread.sleep(20);
        }
        throw new AssertionError("timed out " + seen.call());
    }

    /** The mall tab shown in a plain FragmentActivity, as the tab host shows it. */
    static JFMalllHomeFragment showHome() throws Exception {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        final JFMalllHomeFragment home = new JFMalllHomeFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, home).commit();
        activity.getSupportFragmentManager().executePendingTransactions();
        home.setUserVisibleHint(true);
        waitFor(() -> home.pendingReload);
        waitFor(() -> !home.loading);
        return home;
    }

    /** The user logs in as a user does: in the app's login window, with his number and service password. */
    static void login(String phone) throws Exception {
        final FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        com.lanviza.sdk.module.ModuleInterface.getInstance().showLoginWindow(host, host.getWindow().getDecorView(), () -> { });
        logInShownWindow(phone);
        waitFor(() -> com.lanviza.sdk.module.ModuleInterface.getInstance().isLogin(host));
    }

    /** Fills the login window that shows with the number and its service password and logs in. */
    static void logInShownWindow(String phone) throws Exception {
        View window = shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        ((TextView) window.findViewById(GeneralUtil.findID("user_phoneno_edt"))).setText(phone);
        ((TextView) window.findViewById(GeneralUtil.findID("user_password_edt"))).setText(server.AppApi.account(phone).getString("password"));
        tap(window.findViewById(GeneralUtil.findID("login_btn_lay")));
    }

    /** A finger's tap on the row of a list at position, once a scroll has brought it up. */
    static void tapRow(AdapterView<?> list, int position) {
        list.setSelection(position);
        ShadowLooper.idleMainLooper();
        tap(list.getChildAt(position - list.getFirstVisiblePosition()));
    }

    /** The page a flow of the home shows (a swipe chooses another). */
    static android.view.ViewGroup shownPage(JFMalllHomeFragment home, String flow) {
        return (android.view.ViewGroup) ((AdapterView<?>) find(home, flow)).getSelectedView();
    }

    static View find(JFMalllHomeFragment home, String id) {
        return home.getView().findViewById(GeneralUtil.findID(id));
    }

    static Intent started(JFMalllHomeFragment home) {
        return shadowOf(home.activity).getNextStartedActivity();
    }

    @Test
    public void anonymousHomeSyncsTheBundleAndShowsTheMall() throws Exception {
        JFMalllHomeFragment home = showHome();
        File bundle = new File(Environment.getExternalStorageDirectory(), "jifen/template");
        assertTrue("bundle copied", new File(bundle, "test.html").exists());
        assertTrue("new page downloaded", new File(bundle, "news.html").exists());
        assertEquals(2, home.topAdItems.size());
        ListView floors = (ListView) find(home, "list_views");
        assertEquals(2, floors.getAdapter().getCount());
        assertEquals("数码精品", GlobalUtil.getInstance(home.activity).getIndexInfo().getFloorInfoListItems().get(0).getFloorName());
        assertEquals(View.GONE, find(home, "user_score").getVisibility());
        assertEquals(3, ((AdapterView<?>) find(home, "score_range_grid")).getAdapter().getCount());
    }

    @Test
    public void loggedInHomeShowsThePointsAndWhatTheyBuy() throws Exception {
        login("13912345678");
        JFMalllHomeFragment home = showHome();
        TextView score = (TextView) find(home, "user_score");
        assertEquals(View.VISIBLE, score.getVisibility());
        assertEquals("您当前的积分为:2680", score.getText().toString());
        assertEquals(6, home.icanProducts.size());
        assertEquals("10元话费", home.icanProducts.get(0).getWareName());
        assertEquals(View.VISIBLE, find(home, "ican_layout").getVisibility());

        tap(shownPage(home, "ican_flow").getChildAt(1));
        assertEquals("template/ware.html?wareId=1002", started(home).getStringExtra("urlStr"));
        tap(find(home, "ican_more"));
        assertEquals("template/list.html?action=iCanExchange", started(home).getStringExtra("urlStr"));
    }

    /** A login from the side menu while the mall tab shows: the tab shows the user's points and what they buy. */
    @Test
    public void theMallTabFollowsALoginFromTheMenu() throws Exception {
        host.StartProgram.bindDeclaredServices();
        com.lanviza.cmcc.view.tabs.AppTabFragment tabs = Robolectric.buildActivity(com.lanviza.cmcc.view.tabs.AppTabFragment.class).setup().get();
        View guide = tabs.findViewById(com.lanviza.cmcc.R.id.translucentLayout); // a first start's guide: each tap a step, till it goes
        for (int step = 0; step < 5 && guide.isShown(); step++) {
            tap(guide);
            ShadowLooper.idleMainLooper(2, java.util.concurrent.TimeUnit.SECONDS);
        }
        tap(tabs.findViewById(com.lanviza.cmcc.R.id.radio_integral));
        final TextView score = tabs.findViewById(GeneralUtil.findID("user_score"));
        tabs.findViewById(com.lanviza.cmcc.R.id.menu_login).performClick();
        logInShownWindow("13800000001");
        waitFor(() -> {
            ShadowLooper.idleMainLooper(100, java.util.concurrent.TimeUnit.MILLISECONDS); // the menu tells the tabs 500 ms after the login
            return score.getVisibility() == View.VISIBLE;
        });
        assertEquals("您当前的积分为:310", score.getText().toString());
    }

    @Test
    public void anUnknownUserIsAskedToLogInAgain() throws Exception {
        // a number the app has logged in and the mall does not know: no stand-in gives one (one person a number)
        com.lanviza.lib.tools.SharedDbUitls prefs = com.lanviza.lib.tools.SharedDbUitls.getInstance(org.robolectric.RuntimeEnvironment.getApplication());
        prefs.setPreBoolean("is_login", true);
        prefs.setPreString("phone_number", "13700000000");
        JFMalllHomeFragment home = showHome();
        assertFalse(GlobalUtil.getInstance(home.activity).is_login);
        assertEquals(View.GONE, find(home, "user_score").getVisibility());
    }

    @Test
    public void homeEntriesOpenTheirPages() throws Exception {
        JFMalllHomeFragment home = showHome();
        ((AdapterView<?>) find(home, "jfmall_viewflow")).setSelection(1); // a swipe to the second banner
        tap(shownPage(home, "jfmall_viewflow").getChildAt(0));
        Intent banner = started(home);
        assertEquals(IpuRootActivity.class.getName(), banner.getComponent().getClassName());
        assertEquals("template/news.html?id=2", banner.getStringExtra("urlStr"));

        tap(((AdapterView<?>) find(home, "score_range_grid")).getChildAt(1));
        assertEquals("template/list.html?begin=1000&end=5000", started(home).getStringExtra("urlStr"));

        tap(find(home, "list_views").findViewWithTag(GlobalUtil.getInstance(home.activity).getIndexInfo().getFloorInfoListItems().get(0).getBigBigItem()));
        assertEquals("template/list.html?kind=10", started(home).getStringExtra("urlStr"));

        tap(find(home, "search_btn"));
        assertEquals(com.valvalio.ech.jfmall.activity.search.SearchMenuActivityHasHirstory.class.getName(),
                started(home).getComponent().getClassName());

        new HomeWebViewClient(home).shouldOverrideUrlLoading(null, "http://jf.mall.example/jfmall/act");
        assertEquals("template/news.html?id=3", started(home).getStringExtra("urlStr"));
        android.webkit.WebView activityPage = (android.webkit.WebView) ((android.view.ViewGroup) find(home, "activity_layout")).getChildAt(0);
        shadowOf(activityPage).getWebViewClient().shouldOverrideUrlLoading(activityPage, "file:///sdcard/jifen/template/news.html");
        assertEquals("a local link opens", "file:///sdcard/jifen/template/news.html", shadowOf(activityPage).getLastLoadedUrl());
    }

    @Test
    public void eachCellOfAFloorListsTheWaresOfItsKind() throws Exception {
        JFMalllHomeFragment home = showHome();
        IpuRootActivity ipu = Robolectric.buildActivity(IpuRootActivity.class, new Intent().putExtra("urlStr", "template/test.html")).setup().get();
        waitFor(() -> shown(ipu.getCurrentWebView()).contains("HostApp"));
        for (com.valvalio.ech.jfmall.entity.BigKindImageListItem cell : GlobalUtil.getInstance(home.activity).getIndexInfo()
                .getFloorInfoListItems().get(0).getBigKindImageList()) {
            tap(find(home, "list_views").findViewWithTag(cell));
            java.util.List<String> wares = webList(ipu, started(home).getStringExtra("urlStr"));
            assertTrue(cell.getBigKindName() + ": " + wares, wares.stream().anyMatch(name -> name.contains(cell.getBigKindName())));
        }
    }

    @Test
    public void menuCellsAskForLoginWhereTheyMust() throws Exception {
        JFMalllHomeFragment home = showHome();
        android.view.ViewGroup page = shownPage(home, "memu_grid");
        tap(page.getChildAt(0));
        assertEquals(com.valvalio.ech.jfmall.activity.category.JFMallCategoryActivity.class.getName(),
                started(home).getComponent().getClassName());
        tap(page.getChildAt(1));
        assertEquals("orders need a login first", null, started(home));
        assertTrue(com.lanviza.sdk.module.ModuleInterface.getInstance().isLoginWindowShowing());
        com.lanviza.sdk.module.ModuleInterface.getInstance().dimssLoginWindow(); // the user closes the login window
        tap(page.getChildAt(2));
        assertEquals("template/news.html?id=1", started(home).getStringExtra("urlStr"));
    }

    @Test
    public void pullToRefreshReloadsAndNoSdCardStillLoads() throws Exception {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_REMOVED);
        JFMalllHomeFragment home = showHome();
        assertFalse(new File(Environment.getExternalStorageDirectory(), "jifen").exists());
        assertEquals(2, home.topAdItems.size());
        home.initialized = false;
        home.onRefresh(home.pullRefreshScrollView);
        waitFor(() -> home.initialized);
        waitFor(() -> !home.loading);
    }

    @Test
    public void searchShowsHotWordsRefusesAnEmptyKeywordAndKeepsHistory() throws Exception {
        JFMalllHomeFragment home = showHome();
        tap(find(home, "search_btn"));
        org.robolectric.android.controller.ActivityController<?> shown = Robolectric.buildActivity(
                com.valvalio.ech.jfmall.activity.search.SearchMenuActivityHasHirstory.class, started(home)).setup();
        final android.app.Activity search = (android.app.Activity) shown.get();
        final AdapterView<?> hot = search.findViewById(GeneralUtil.findID("gridViewHot"));
        waitFor(() -> hot.getAdapter().getCount() == 3);

        tap(search.findViewById(GeneralUtil.findID("btn_Search")));
        assertEquals("请输入搜索字符", ShadowToast.getTextOfLatestToast());
        assertEquals(null, shadowOf(search).getNextStartedActivity());

        ((TextView) search.findViewById(GeneralUtil.findID("etSearch2"))).setText("耳机#");
        tap(search.findViewById(GeneralUtil.findID("btn_Search")));
        assertEquals("搜索字符格式不正确", ShadowToast.getTextOfLatestToast());
        ((TextView) search.findViewById(GeneralUtil.findID("etSearch2"))).setText("耳机");
        tap(search.findViewById(GeneralUtil.findID("btn_Search")));
        assertEquals("template/list.html?action=search&wareName=耳机",
                shadowOf(search).getNextStartedActivity().getStringExtra("urlStr"));
        assertTrue(new com.valvalio.ech.jfmall.dao.HotKeyDao().getHistory(
                com.valvalio.ech.jfmall.database.HistoryDatabase.getInstance(search)).contains("耳机"));

        shown.pause().resume(); // back from the results: the history shows
        tap(search.findViewById(GeneralUtil.findID("btn_cleanhirstory")));
        ShadowLooper.idleMainLooper();
        assertEquals(View.GONE, search.findViewById(GeneralUtil.findID("LinearLayout_HasHirstory")).getVisibility());
    }

    @Test
    public void categoriesLoadTheTopKindsThenEachPage() throws Exception {
        final android.app.Activity categories = Robolectric.buildActivity(
                com.valvalio.ech.jfmall.activity.category.JFMallCategoryActivity.class,
                new Intent().putExtra("pageTitle", "礼品分类")).setup().get();
        final android.view.ViewGroup tops = categories.findViewById(GeneralUtil.findID("topcategory_linlayout"));
        waitFor(() -> tops.getChildCount() == 2);
        assertEquals("家居", ((TextView) tops.getChildAt(1).findViewById(GeneralUtil.findID("category_text"))).getText().toString());
        final android.view.ViewGroup page = categories.findViewById(GeneralUtil.findID("llSecondCategory"));
        waitFor(() -> page != null && page.getChildCount() > 0);
        assertFalse("no load failure is told", categories.findViewById(GeneralUtil.findID("on_category")).isShown());
        tap(tops.getChildAt(1));
        assertEquals(1, ((android.support.v4.view.ViewPager) categories.findViewById(GeneralUtil.findID("subCategory_fragment"))).getCurrentItem());
    }

    static String call(android.webkit.WebView page, String method, String types, String args) {
        cn.jsbridge.client.WebChromePluginDispatchClient bridge = (cn.jsbridge.client.WebChromePluginDispatchClient) shadowOf(page).getWebChromeClient();
        return bridge.call(page, "{method:'" + method + "',types:[" + types + "],args:[" + args + "]}");
    }

    static String shown(android.webkit.WebView page) {
        org.robolectric.shadows.ShadowWebView.LoadDataWithBaseURL data = shadowOf(page).getLastLoadDataWithBaseURL();
        return data == null ? "" : data.data;
    }

    @Test
    public void ipuPagesStackGoBackAndCallTheHost() throws Exception {
        login("13912345678");
        File stale = new File(Environment.getExternalStorageDirectory(), "jifen/template/test.html");
        stale.getParentFile().mkdirs();
        java.nio.file.Files.write(stale.toPath(), "stale".getBytes());
        final IpuRootActivity ipu = Robolectric.buildActivity(IpuRootActivity.class,
                new Intent().putExtra("urlStr", "template/test.html").putExtra("pageTitle", "积分商城")).setup().get();
        final android.webkit.WebView first = ipu.getCurrentWebView();
        waitFor(() -> shown(first).contains("HostApp.isLogin"));

        assertTrue(call(first, "openPage", "'string','object','string','number','boolean'",
                "'template/list.html?action=wareList',{},'全部礼品',1,false").contains("200"));
        ShadowLooper.idleMainLooper();
        final android.webkit.WebView list = ipu.getCurrentWebView();
        assertTrue(list != first);
        waitFor(() -> shown(list).contains("wareList"));
        TextView title = ipu.findViewById(GeneralUtil.findID("titleText"));
        assertEquals("全部礼品", title.getText().toString());

        call(list, "httpPost", "'object','string','function'", "{action:'wareList'},'ware/list.do',0");
        waitFor(() -> String.valueOf(shadowOf(list).getLastLoadedUrl()).contains("蓝牙耳机"));
        assertTrue(shadowOf(list).getLastLoadedUrl().startsWith("javascript:HostApp.callback(0,"));

        assertTrue(call(list, "isLogin", "'function'", "1").contains("\"result\":true"));
        assertTrue(call(list, "getPhoneNumber", "'function'", "2").contains("13912345678"));
        call(list, "saveWebViewData", "'string','string'", "'lastWare','蓝牙耳机'");
        call(list, "getWebViewData", "'string','function'", "'lastWare',3");
        ShadowLooper.idleMainLooper();
        assertEquals("javascript:HostApp.callback(3,[\"蓝牙耳机\"])", shadowOf(list).getLastLoadedUrl());
        call(list, "showToast", "'string'", "'已收藏'");
        View toast = ShadowToast.getLatestToast().getView();
        int text = ipu.getResources().getIdentifier("toast_msg_tv", "id", ipu.getPackageName());
        assertEquals("已收藏", ((TextView) toast.findViewById(text)).getText().toString());
        call(list, "showDialog", "'string'", "'兑换成功'");
        assertTrue(org.robolectric.shadows.ShadowDialog.getLatestDialog().isShowing());
        call(list, "setPageTitle", "'string'", "'礼品'");
        assertEquals("礼品", title.getText().toString());
        // a page's map link (a pick-up point's address) opens the map, not an error page
        shadowOf(list).getWebViewClient().shouldOverrideUrlLoading(list, "geo:0,0?q=沈阳市中街");
        assertEquals("geo:0,0?q=沈阳市中街", shadowOf(ipu).getNextStartedActivity().getDataString());

        call(list, "back", "'number'", "1");
        ShadowLooper.idleMainLooper();
        assertTrue(ipu.getCurrentWebView() == first);
    }

    /** A bare flag in a page's address (no "="), pages opened without parameters, a parameter the address lacks. */
    @Test
    public void aPageAddressWithABareFlagOpensAndAnAbsentParameterIsAnswered() throws Exception {
        final IpuRootActivity ipu = Robolectric.buildActivity(IpuRootActivity.class,
                new Intent().putExtra("urlStr", "template/list.html?hot&action=wareList").putExtra("pageTitle", "积分商城")).setup().get();
        final android.webkit.WebView first = ipu.getCurrentWebView();
        waitFor(() -> shown(first).contains("wareList"));

        assertTrue(call(first, "openPage", "'string','null','string','number','boolean'",
                "'template/list.html?action=wareList&hot',null,'全部礼品',1,false").contains("200"));
        ShadowLooper.idleMainLooper();
        final android.webkit.WebView list = ipu.getCurrentWebView();
        assertTrue(list != first);
        waitFor(() -> shown(list).contains("wareList"));
        call(list, "getUrlParam", "'string','function'", "'wareId',7");
        ShadowLooper.idleMainLooper();
        assertEquals("javascript:HostApp.callback(7,[null])", shadowOf(list).getLastLoadedUrl());
    }

    /**
     * What list.html does on the page that url opens: asks the host for its URL parameters (values
     * URL-encoded), posts them as the list's request; gives the answer.
     */
    static org.json.JSONObject webAnswer(IpuRootActivity ipu, String url) throws Exception {
        com.valvalio.ech.jfmall.ipu.util.ClickGuard.setLastClickTime(0); // a user's taps lie seconds apart
        call(ipu.getCurrentWebView(), "openPage", "'string','object','string','number','boolean'", "'" + url + "',{},'礼品',1,false");
        ShadowLooper.idleMainLooper();
        final android.webkit.WebView list = ipu.getCurrentWebView();
        call(list, "getUrlParam", "'string','function'", "'',5");
        ShadowLooper.idleMainLooper();
        String asked = shadowOf(list).getLastLoadedUrl();
        org.json.JSONObject params = new org.json.JSONObject(new org.json.JSONArray(asked.substring(asked.indexOf(',') + 1, asked.length() - 1)).getString(0));
        for (java.util.Iterator<String> keys = params.keys(); keys.hasNext(); ) {
            String key = keys.next();
            params.put(key, java.net.URLDecoder.decode(params.getString(key), "UTF-8"));
        }
        if (!params.has("action"))
            params.put("action", "wareList");
        call(list, "httpPost", "'object','string','function'", params.toString().replace('"', '\'') + ",'ware/list.do',6");
        waitFor(() -> String.valueOf(shadowOf(list).getLastLoadedUrl()).startsWith("javascript:HostApp.callback(6,"));
        String answer = shadowOf(list).getLastLoadedUrl();
        return new org.json.JSONArray(answer.substring(answer.indexOf(',') + 1, answer.length() - 1)).getJSONObject(0);
    }

    /** The names of the wares that list.html shows on the page that url opens. */
    static java.util.List<String> webList(IpuRootActivity ipu, String url) throws Exception {
        org.json.JSONArray wares = webAnswer(ipu, url).getJSONArray("wares");
        java.util.List<String> names = new java.util.ArrayList<>();
        for (int i = 0; i < wares.length(); i++)
            names.add(wares.getJSONObject(i).getString("wareName"));
        return names;
    }

    @Test
    public void theWebListShowsTheWaresOfTheRangeKindAndNameAndThoseThePointsReach() throws Exception {
        login("13912345678");
        final IpuRootActivity ipu = Robolectric.buildActivity(IpuRootActivity.class,
                new Intent().putExtra("urlStr", "template/test.html").putExtra("pageTitle", "积分商城")).setup().get();
        waitFor(() -> shown(ipu.getCurrentWebView()).contains("HostApp"));
        assertEquals(java.util.Arrays.asList("电饭煲", "蚕丝被", "智能手机"), webList(ipu, "template/list.html?begin=5000&end=99999"));
        assertEquals(java.util.Arrays.asList("充电宝"), webList(ipu, "template/list.html?kind=1&begin=0&end=2000"));
        assertEquals(java.util.Arrays.asList("记忆棉枕", "乳胶枕"), webList(ipu, "template/list.html?kind=21&end=4000"));
        assertEquals(java.util.Arrays.asList("保温杯"), webList(ipu, "template/list.html?action=search&wareName=保温"));
        assertEquals(java.util.Arrays.asList("10元话费", "保温杯", "30元话费", "电影票兑换券", "充电宝", "50元话费"), // not 1GB流量包: no ware of 全球通
                webList(ipu, "template/list.html?action=iCanExchange"));
    }

    /** What ware.html does on the page that url opens: asks the host for the wareId of its URL and posts the ware's request; gives the ware. */
    static org.json.JSONObject webWare(IpuRootActivity ipu, String url) throws Exception {
        com.valvalio.ech.jfmall.ipu.util.ClickGuard.setLastClickTime(0);
        call(ipu.getCurrentWebView(), "openPage", "'string','object','string','number','boolean'", "'" + url + "',{},'礼品详情',1,false");
        ShadowLooper.idleMainLooper();
        final android.webkit.WebView page = ipu.getCurrentWebView();
        waitFor(() -> shown(page).contains("{action: 'ware', wareId: id}, 'ware/detail.do'"));
        call(page, "getUrlParam", "'string','function'", "'wareId',5");
        ShadowLooper.idleMainLooper();
        String asked = shadowOf(page).getLastLoadedUrl();
        String id = new org.json.JSONArray(asked.substring(asked.indexOf(',') + 1, asked.length() - 1)).getString(0);
        call(page, "httpPost", "'object','string','function'", "{action:'ware',wareId:'" + id + "'},'ware/detail.do',6");
        waitFor(() -> String.valueOf(shadowOf(page).getLastLoadedUrl()).startsWith("javascript:HostApp.callback(6,"));
        String answer = shadowOf(page).getLastLoadedUrl();
        return new org.json.JSONArray(answer.substring(answer.indexOf(',') + 1, answer.length() - 1)).getJSONObject(0).getJSONObject("ware");
    }

    /** A ware's page shows it at the points of the user's brand (王芳: 神州行), 0 for a ware that does not serve her brand. */
    @Test
    public void theWarePageShowsTheWareAtThePointsOfTheUsersBrand() throws Exception {
        login("13900000003");
        final IpuRootActivity ipu = Robolectric.buildActivity(IpuRootActivity.class,
                new Intent().putExtra("urlStr", "template/test.html").putExtra("pageTitle", "积分商城")).setup().get();
        waitFor(() -> shown(ipu.getCurrentWebView()).contains("HostApp"));
        org.json.JSONObject ware = webWare(ipu, "template/ware.html?wareId=1008");
        assertEquals("电饭煲 6800 4升", ware.getString("wareName") + " " + ware.getString("integralValue") + " " + ware.getString("funcDesc"));
        assertTrue(ware.getString("mainPicFile").startsWith(System.getProperty("mc10086.server")));
        assertEquals("0", webWare(ipu, "template/ware.html?wareId=1010").getString("integralValue"));
    }

    /** What a page does with HostApp.httpPost(params, action, callback): the answer its callback (number id) gets. */
    static org.json.JSONObject post(android.webkit.WebView page, String params, String action, int id) throws Exception {
        call(page, "httpPost", "'object','string','function'", params + ",'" + action + "'," + id);
        waitFor(() -> String.valueOf(shadowOf(page).getLastLoadedUrl()).startsWith("javascript:HostApp.callback(" + id + ","));
        String answer = shadowOf(page).getLastLoadedUrl();
        return new org.json.JSONArray(answer.substring(answer.indexOf(',') + 1, answer.length() - 1)).getJSONObject(0);
    }

    /**
     * 李华 (310 points) exchanges 10元话费 (300) on its page: his points fall to 10 and his orders and points detail show it; 1GB流量包 (600)
     * is then refused. The config gives the test a sandbox of its own: a stand-in whose points and orders no other test reads.
     */
    @Test
    @org.robolectric.annotation.Config(instrumentedPackages = "com.valvalio.ech.jfmall.exchange")
    public void aWareIsExchangedOnItsPageWhileThePointsReachIt() throws Exception {
        login("13800000001");
        final IpuRootActivity ipu = Robolectric.buildActivity(IpuRootActivity.class,
                new Intent().putExtra("urlStr", "template/test.html").putExtra("pageTitle", "积分商城")).setup().get();
        waitFor(() -> shown(ipu.getCurrentWebView()).contains("HostApp"));
        webWare(ipu, "template/ware.html?wareId=1005");
        android.webkit.WebView page = ipu.getCurrentWebView();
        assertTrue(shown(page).contains("HostApp.httpPost({action: 'exchange', wareId: id}, 'ware/exchange.do'"));
        assertEquals("兑换成功", post(page, "{action:'exchange',wareId:'1005'}", "ware/exchange.do", 7).getString("msg"));
        assertEquals("积分不足", post(page, "{action:'exchange',wareId:'1016'}", "ware/exchange.do", 8).getString("msg"));
        assertEquals(java.util.Arrays.asList("10元话费 × 1", "10元话费 × 1"), webList(ipu, "template/list.html?action=orders"));
        assertEquals("您当前的积分为:10", ((TextView) find(showHome(), "user_score")).getText().toString());
        android.app.Activity detail = Robolectric.buildActivity(com.lanviza.cmcc.view.home.integral.IntegralDetallActivity.class).setup().get();
        tap(detail.findViewById(com.lanviza.cmcc.R.id.searthBt)); // this month's points detail (20020) lists the exchange first
        final ListView records = detail.findViewById(com.lanviza.cmcc.R.id.listView);
        waitFor(() -> records.getAdapter() != null);
        com.lanviza.cmcc.beans.home.integral.IntegralDetailItemResponse record = (com.lanviza.cmcc.beans.home.integral.IntegralDetailItemResponse) records.getAdapter().getItem(0);
        assertEquals(java.time.LocalDate.now() + " 10元话费 -300", record.getCousTime() + " " + record.getContentDesc() + " " + record.getCousPonit());
    }

    /** A page that needs a user, opened logged out: list.html opens the login window on the answer; after the login the page shows his orders. */
    @Test
    public void aWebPageThatNeedsALoginOpensTheLoginWindow() throws Exception {
        final IpuRootActivity ipu = Robolectric.buildActivity(IpuRootActivity.class,
                new Intent().putExtra("urlStr", "template/test.html").putExtra("pageTitle", "积分商城")).setup().get();
        waitFor(() -> shown(ipu.getCurrentWebView()).contains("HostApp"));
        org.json.JSONObject answer = webAnswer(ipu, "template/list.html?action=orders");
        assertEquals("no", answer.getString("isLogin"));
        assertFalse("2335".equals(answer.getString("retCode")));
        call(ipu.getCurrentWebView(), "showLoginWindow", "", "");
        assertTrue(com.lanviza.sdk.module.ModuleInterface.getInstance().isLoginWindowShowing());
        logInShownWindow("13800000001");
        waitFor(() -> !com.lanviza.sdk.module.ModuleInterface.getInstance().isLoginWindowShowing());
        assertEquals(java.util.Arrays.asList("10元话费 × 1"), webList(ipu, "template/list.html?action=orders"));
    }

    @Test
    public void helpAnswersOneQuestionAtATimeAndAWareShowsItsParameters() throws Exception {
        android.app.Activity help = Robolectric.buildActivity(com.valvalio.ech.jfmall.help.HelpCenterActivity.class).setup().get();
        android.widget.ExpandableListView questions = help.findViewById(GeneralUtil.findID("help_center_list1"));
        assertEquals(27, questions.getExpandableListAdapter().getGroupCount());
        questions.expandGroup(1);
        questions.expandGroup(2);
        assertFalse(questions.isGroupExpanded(1));
        assertTrue(questions.isGroupExpanded(2));

        com.valvalio.ech.jfmall.entity.ProductModel ware = new com.valvalio.ech.jfmall.entity.ProductModel();
        ware.setProduct_id("1001");
        android.app.Activity parameters = Robolectric.buildActivity(com.valvalio.ech.jfmall.product.ProductParameterActivity.class,
                new Intent().putExtra("product", ware)).setup().get();
        final android.webkit.WebView page = parameters.findViewById(GeneralUtil.findID("webview_id"));
        waitFor(() -> shown(page).contains("无线蓝牙"));
    }

    @Test
    public void pointsHistoryShowsEachPageAndNeedsALogin() throws Exception {
        login("13912345678");
        showHome();
        android.app.Activity points = Robolectric.buildActivity(
                com.valvalio.ech.jfmall.personal.PersonalCurValueActivity.class).setup().get();
        final ListView exchanges = points.findViewById(GeneralUtil.findID("exchange_list"));
        waitFor(() -> exchanges.getAdapter() != null);
        assertEquals(1, exchanges.getAdapter().getCount());
        tap(points.findViewById(GeneralUtil.findID("text1")));
        final ListView grants = points.findViewById(GeneralUtil.findID("grant_list"));
        waitFor(() -> grants.getAdapter() != null);
        assertEquals(2, grants.getAdapter().getCount());
        tap(points.findViewById(GeneralUtil.findID("text3")));
        final View noUse = points.findViewById(GeneralUtil.findID("no_use_info"));
        waitFor(() -> noUse.getVisibility() == View.VISIBLE);

        GlobalUtil.getInstance(points).user = null;
        android.app.Activity anonymous = Robolectric.buildActivity(
                com.valvalio.ech.jfmall.personal.PersonalCurValueActivity.class).setup().get();
        final int message = GeneralUtil.findID("message"); // the answer's dialog, not the progress dialog that shows first
        waitFor(() -> com.lanviza.cmcc.CoreJobsTest.showing(message) != null, com.lanviza.cmcc.CoreJobsTest::dialogs);
        assertEquals("登录超时，请重新登录", ((TextView) com.lanviza.cmcc.CoreJobsTest.showing(message).findViewById(message)).getText().toString());
        assertEquals(null, ((ListView) anonymous.findViewById(GeneralUtil.findID("exchange_list"))).getAdapter());
    }
}
