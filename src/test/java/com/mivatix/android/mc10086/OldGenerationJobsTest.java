package com.mivatix.android.mc10086;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.mivatix.android.jni.Userface;
import com.mivatix.android.mc10086.activity.ContactusActivity;
import com.mivatix.android.mc10086.activity.DetailListActivity;
import com.mivatix.android.mc10086.activity.DetailTypeTabActivity;
import com.mivatix.android.mc10086.activity.HistoryofbillActivity;
import com.mivatix.android.mc10086.activity.LuckDrawActivity;
import com.mivatix.android.mc10086.activity.MainPaymentActivity;
import com.mivatix.android.mc10086.activity.IndividuationBusinessActivity;
import com.mivatix.android.mc10086.activity.LocalWebViewActivity;
import com.mivatix.android.mc10086.activity.RoamHotSpotActivity;
import com.mivatix.android.userdef.statediffusehot.StatediffusehotEnterInfoBean;
import com.mivatix.android.mc10086.activity.BusinesShallFrameActivity;
import com.mivatix.android.mc10086.activity.BusinesShallInformationDetailActivity;
import com.mivatix.android.mc10086.activity.CommonNumberActivity;
import com.mivatix.android.mc10086.activity.MainHomePageActivity;
import com.mivatix.android.mc10086.activity.MainTabActivity;
import com.mivatix.android.mc10086.activity.NumberOfBelongingActivity;
import com.mivatix.android.mc10086.activity.QueryAfterSalesPlaceActivity;
import com.mivatix.android.mc10086.activity.QueryAfterSalesPlaceDetialActivity;
import com.mivatix.android.mc10086.activity.QueryBalanceActivity;
import com.mivatix.android.userdef.OldBusinessJobsTest;
import com.mivatix.android.mc10086.activity.TrafficCheckNewActivity;
import com.mivatix.android.mc10086.activity.QueryBusinessActivity;
import com.mivatix.android.mc10086.activity.TrafficCheckActivity;
import com.mivatix.android.mc10086.tools.BehaviorReporter;
import com.mivatix.android.userdef.NormalEnterInfoBean;
import com.mivatix.android.userdef.NormalRetDataBean;

import java.util.ArrayList;
import java.util.List;
import com.android.common.sdk.Module.ModuleInterface;
import com.android.common.sdk.resource.ResourceNameMap;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

/** The older generation's jobs, started as the program starts them, against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
@org.robolectric.annotation.Config(shadows = { TabPages.Tabs.class, TabPages.Group.class, TabPages.Host.class,
        TabPages.Spec.class, TabPages.NoSandbox.class })
public class OldGenerationJobsTest {
    MainTabActivity tab;
    MainHomePageActivity home;

    @BeforeClass
    public static void server() throws Exception {
        server.StandInServers.start();
    }

    /** Logs in through the older generation's own login window, which writes the user's prefs. */
    @Before
    public void login() throws Exception {
        Userface.getUserfaceInstance().DestoryInvoke();
        TabPages.parents(RuntimeEnvironment.getApplication());
        tab = Robolectric.buildActivity(MainTabActivity.class).setup().get();
        final List<NormalRetDataBean> answers = new ArrayList<NormalRetDataBean>();
        ModuleInterface.getInstance().showLoginPopupWindow(tab, null, tab.getWindow().getDecorView(), false,
                (ret, type) -> answers.add(ret), null, false, null);
        View window = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        ((EditText) window.findViewById(ResourceNameMap.getNumberId(tab, "id", "editTextPhoneNo"))).setText("13912345678");
        ((EditText) window.findViewById(ResourceNameMap.getNumberId(tab, "id", "editTextPasswd"))).setText("135790");
        window.findViewById(ResourceNameMap.getNumberId(tab, "id", "buttonLogin")).performClick();
        for (int i = 0; i < 250 && answers.isEmpty(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(200, answers.get(0).getRetCode());
        home = (MainHomePageActivity) tab.getLocalActivityManager().getCurrentActivity();
    }

    /** Taps the home page's grid cell that shows this title, as a user does. */
    public static void tap(Activity home, String title) {
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100)); // the grid lays out its cells
        for (int id : new int[] { R.id.gridView, R.id.gridView1 }) {
            android.widget.GridView grid = home.findViewById(id);
            for (int i = 0; i < grid.getAdapter().getCount(); i++) {
                View cell = grid.getAdapter().getView(i, null, grid);
                if (title.equals(((TextView) cell.findViewById(R.id.grid_item_title)).getText().toString())) {
                    host.Finger.tap(grid.getChildAt(i - grid.getFirstVisiblePosition()));
                    shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1)); // a list clicks once the press has shown
                    return;
                }
            }
        }
        throw new AssertionError("no grid cell " + title);
    }

    /** Taps a list's row at this position (headers counted) where it shows. */
    public static void tapRow(android.widget.AbsListView list, int position) {
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
        host.Finger.tap(list.getChildAt(position - list.getFirstVisiblePosition()));
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1)); // a list clicks once the press has shown
    }

    /** Runs the main looper until one of the activities starts another (answers come on a worker thread). */
    static Intent next(Activity... activities) throws InterruptedException {
        for (int i = 0; i < 100; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(60));
            for (Activity activity : activities) {
                Intent intent = shadowOf(activity).getNextStartedActivity();
                if (intent != null) {
                    return intent;
                }
            }
            Thread.sleep(30);
        }
        return null;
    }

    Intent open(String title, Class<?> expected) throws InterruptedException {
        tap(home, title);
        return opened(expected);
    }

    /** A request made as the code makes it for a screen that no cell of this build opens. */
    Intent open(NormalEnterInfoBean request, Class<?> expected) throws InterruptedException {
        com.mivatix.android.mc10086.business.BusinessManager.getInstance().executeInterface(home, expected, request, null, null);
        return opened(expected);
    }

    Intent opened(Class<?> expected) throws InterruptedException {
        Intent intent = next(home, tab);
        assertNotNull("no screen " + expected, intent);
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        NormalRetDataBean ret = (NormalRetDataBean) intent.getSerializableExtra("ResponseData");
        if (ret != null) {
            assertEquals(200, ret.getRetCode());
        }
        return intent;
    }

    /** The newest feedback that the stand-in server keeps for this number. */
    static com.alibaba.fastjson.JSONObject feedbackSent(String phone) {
        com.alibaba.fastjson.JSONObject account = ReflectionHelpers.callStaticMethod(server.OldApi.class, "account", ReflectionHelpers.ClassParameter.from(String.class, phone));
        return account.getJSONArray("feedback").getJSONObject(0);
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void gridOpensBalanceTrafficAndBusinessesWithTheServersAnswers() throws Exception {
        QueryBalanceActivity balance = Robolectric.buildActivity(QueryBalanceActivity.class,
                open("套餐余量", QueryBalanceActivity.class)).setup().get();
        android.widget.ExpandableListView meals = balance.findViewById(R.id.expandableListView);
        host.Finger.tap(balance.findViewById(R.id.balance_rb_2)); // 流量: the data packages' use
        assertEquals("已使用：612MB/2048MB", ((TextView) meals.getChildAt(1).findViewById(R.id.balanceChild)).getText().toString());
        tapRow(meals, 1);
        assertEquals(com.mivatix.android.mc10086.activity.MealDetailActivity.class.getName(),
                Shadows.shadowOf(balance).getNextStartedActivity().getComponent().getClassName());
        TrafficCheckActivity traffic = Robolectric.buildActivity(TrafficCheckActivity.class,
                open("流量查询", TrafficCheckActivity.class)).setup().get();
        // Two data packages: the total first, 详情 steps to each package.
        assertEquals("650.00", text(traffic, R.id.usage_amount));
        assertEquals("1498.00", text(traffic, R.id.surplus));
        assertEquals("MB", text(traffic, R.id.surplus_unit));
        host.Finger.tap(traffic.findViewById(R.id.details));
        assertEquals("612.00", text(traffic, R.id.usage_amount));
        assertEquals("88元套餐", text(traffic, R.id.meal_name));
        Intent gprs = open("流量查询", TrafficCheckActivity.class);
        TrafficCheckNewActivity trafficGraph = Robolectric.buildActivity(TrafficCheckNewActivity.class, gprs).setup().get();
        assertEquals("650.00", text(trafficGraph, R.id.usageAmount));
        host.Finger.tap(trafficGraph.findViewById(R.id.gprs_options_text)); // GPRS选项设置: a tap on a row copies its value
        com.mivatix.android.mc10086.activity.GPRSOptionsSettingActivity apn = Robolectric.buildActivity(com.mivatix.android.mc10086.activity.GPRSOptionsSettingActivity.class,
                Shadows.shadowOf(trafficGraph).getNextStartedActivity()).setup().get();
        host.Finger.tap(apn.findViewById(R.id.second_value));
        assertEquals("cmnet", ((android.text.ClipboardManager) apn.getSystemService(android.content.Context.CLIPBOARD_SERVICE)).getText().toString());
        // a tap on the chart opens its popup: the total, and each package's use in its row; the same on the next tap
        for (int tap = 0; tap < 2; tap++) {
            host.Finger.tap(trafficGraph.findViewById(R.id.graph));
            android.widget.PopupWindow details = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
            assertEquals("套餐总流量：2148.00MB", ((TextView) ReflectionHelpers.getField(details, "totalText")).getText().toString());
            ListView rows = details.getContentView().findViewById(R.id.listview);
            assertEquals(2, rows.getChildCount());
            TextView used = rows.getChildAt(1).findViewById(R.id.usedText);
            assertEquals("已用38.00MB，共100.00MB", used.getText().toString());
            assertTrue(used.getGlobalVisibleRect(new android.graphics.Rect())); // no stray view in a row pushes the last package's use off
            for (int action : new int[] { android.view.KeyEvent.ACTION_DOWN, android.view.KeyEvent.ACTION_UP }) {
                details.getContentView().getRootView().dispatchKeyEvent(new android.view.KeyEvent(action, android.view.KeyEvent.KEYCODE_BACK));
            }
            assertTrue(!details.isShowing()); // the back key closes it
        }
        QueryBusinessActivity business = Robolectric.buildActivity(QueryBusinessActivity.class,
                open("已订购业务", QueryBusinessActivity.class)).setup().get();
        com.mivatix.android.userdef.existbusiness.ExistBusinessRetDataBean ordered = ReflectionHelpers.getField(
                business, "responseData");
        assertTrue(com.alibaba.fastjson.JSON.toJSONString(ordered).contains("GPRS10"));
    }

    @Test
    public void loginGatedEntryShowsTheLoginWindowWhenLoggedOut() throws Exception {
        RuntimeEnvironment.getApplication().getSharedPreferences("USER_INFORMATION", 0).edit()
                .putBoolean("is_login", false).commit();
        tap(home, "套餐余量");
        Intent intent = next(home, tab);
        assertTrue(intent == null || !QueryBalanceActivity.class.getName().equals(intent.getComponent().getClassName()));
    }

    @Test
    public void aRefusedAnswerOpensNoScreen() throws Exception {
        Userface.getUserfaceInstance().DestoryInvoke();
        tap(home, "套餐余量");
        assertNull(next(home, tab));
    }

    @Test
    public void commonNumbersAndNumberAttribution() throws Exception {
        com.mivatix.android.userdef.commonNumbers.CommonNumbersEnterInfoBean common = new com.mivatix.android.userdef.commonNumbers.CommonNumbersEnterInfoBean();
        common.setCodeValue(84);
        common.setProvince_code("240");
        common.setCity_code("024");
        CommonNumberActivity numbers = Robolectric.buildActivity(CommonNumberActivity.class,
                open(common, CommonNumberActivity.class)).setup().get();
        tapRow(numbers.findViewById(R.id.common_number_listView), 0);
        OldBusinessJobsTest.press("呼叫");
        assertEquals("tel:10086", shadowOf(numbers).getNextStartedActivity().getData().toString());
        NumberOfBelongingActivity attribution = Robolectric.buildActivity(NumberOfBelongingActivity.class).setup().get();
        ((EditText) attribution.findViewById(R.id.et_phone)).setText("13800000001");
        host.Finger.tap(attribution.findViewById(R.id.btn_query));
        next(attribution);
        assertEquals(View.VISIBLE, attribution.findViewById(R.id.ll_display_second).getVisibility());
        assertTrue(text(attribution, R.id.tv_belonging).contains("辽宁"));
    }

    @Test
    public void transactTabListsTheBusinessesAndOpensOne() throws Exception {
        tab.getTabHost().setCurrentTab(1);
        Activity transact = tab.getLocalActivityManager().getCurrentActivity();
        ListView list = transact.findViewById(R.id.listview);
        for (int i = 0; i < 100 && list.getAdapter() == null; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(60));
            Thread.sleep(30);
        }
        tapRow(list, 1);
        Intent detail = next(transact, tab);
        assertEquals(com.mivatix.android.mc10086.activity.BusinessDetilActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("20元/月", ((com.mivatix.android.userdef.mobilitydetail.MobilityDetailRetDataBean) detail
                .getSerializableExtra("ResponseData")).getPrice_info());
    }

    @Test
    public void afterSalesPointShowsItsScopeAndDialsItsHotline() throws Exception {
        com.mivatix.android.userdef.terminalsale.TerminalsaleListEnterInfoBean sale = new com.mivatix.android.userdef.terminalsale.TerminalsaleListEnterInfoBean();
        sale.setCodeValue(88);
        sale.setProvince_code("240");
        sale.setCity_code("024");
        sale.setType("0");
        sale.setPage("1");
        sale.setUnit("20");
        QueryAfterSalesPlaceActivity places = Robolectric.buildActivity(QueryAfterSalesPlaceActivity.class,
                open(sale, QueryAfterSalesPlaceActivity.class)).setup().get();
        tapRow(places.findViewById(R.id.query_after_sales_place_items_list), 1);
        QueryAfterSalesPlaceDetialActivity detail = Robolectric.buildActivity(QueryAfterSalesPlaceDetialActivity.class,
                next(places)).setup().get();
        assertEquals("维修中心", text(detail, R.id.query_after_sales_place_detial_scope));
        tapRow(detail.findViewById(R.id.query_after_sales_place_detial_num_list), 0);
        OldBusinessJobsTest.press("是");
        assertEquals("tel:02422222222", shadowOf(detail).getNextStartedActivity().getData().toString());
    }

    @Test
    public void wlanListShowsTheHotspotsNearby() throws Exception {
        RuntimeEnvironment.getApplication().getSharedPreferences("USER_INFORMATION", 0).edit().putInt("wifi_or_bus", 2).commit();
        com.mivatix.android.mc10086.activity.WlanFrameActivity frame = Robolectric.buildActivity(
                com.mivatix.android.mc10086.activity.WlanFrameActivity.class).setup().get();
        Activity list = frame.getLocalActivityManager().getCurrentActivity();
        next(list);
        java.util.List<?> hotspots = ReflectionHelpers.getField(list, "hotspotList");
        assertEquals(2, hotspots.size());
        // a searched word comes back from the field's history when the field is touched again
        EditText keyword = list.findViewById(R.id.keywordInput);
        keyword.setText("中街");
        host.Finger.tap(list.findViewById(R.id.searchButton));
        next(list);
        keyword.setText("");
        keyword.clearFocus();
        host.Finger.tap(keyword);
        ListView history = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.memory_input_list);
        host.Finger.tap(history.getChildAt(0));
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        assertEquals("中街", keyword.getText().toString());
    }

    /** A hall tapped in the list is kept as a favourite: the 收藏 tab lists it and opens it again; a second tap removes it. */
    @Test
    public void hallDetailFavouriteIsKeptAndRemoved() throws Exception {
        RuntimeEnvironment.getApplication().getSharedPreferences("USER_INFORMATION", 0).edit().putInt("wifi_or_bus", 1).commit();
        BusinesShallFrameActivity frame = Robolectric.buildActivity(BusinesShallFrameActivity.class).setup().get();
        Activity list = frame.getLocalActivityManager().getCurrentActivity();
        AnotherAccountJobsTest.until(() -> AnotherAccountJobsTest.halls(list).size() > 0);
        tapRow(list.findViewById(R.id.business_hall_list), 2); // the second hall, under the list's header
        BusinesShallInformationDetailActivity detail = Robolectric.buildActivity(
                BusinesShallInformationDetailActivity.class, next(frame)).setup().get();
        assertEquals("收藏", text(detail, R.id.rightbtn)); // the title's favourite button says so
        host.Finger.tap(detail.findViewById(R.id.rightbtn));
        host.Finger.tap(frame.findViewById(R.id.rb_connection));
        Activity kept = frame.getLocalActivityManager().getCurrentActivity();
        ListView rows = kept.findViewById(R.id.business_my_favorites_page_list_view);
        assertEquals("太原街营业厅", ((TextView) rows.getChildAt(0).findViewById(R.id.business_my_favorites_page_item_one)).getText().toString());
        tapRow(rows, 0);
        Intent again = next(kept, frame);
        assertEquals("沈阳市和平区太原街20号", again.getStringExtra("ADDRESS"));
        assertEquals("09:00-17:30", ((com.mivatix.android.userdef.hallposition.HallPositionRetDataBean) again.getSerializableExtra("ResponseData")).getHalltime());
        host.Finger.tap(detail.findViewById(R.id.rightbtn));
        assertNull(BehaviorReporter.queryCollections(detail, "1"));
    }

    @Test
    public void billsPaymentAndFeedbackReachTheServer() throws Exception {
        HistoryofbillActivity bills = Robolectric.buildActivity(HistoryofbillActivity.class,
                open("我的账单", HistoryofbillActivity.class)).setup().get();
        Activity month = bills.getLocalActivityManager().getCurrentActivity();
        next(month);
        assertTrue(text(month, R.id.totalbill).contains("86.50"));
        android.widget.ExpandableListView groups = month.findViewById(R.id.billlist);
        View group = groups.getExpandableListAdapter().getGroupView(0, false, null, groups);
        assertEquals("固定费用", ((TextView) group.findViewById(R.id.grouptitle)).getText().toString());
        tab.getTabHost().setCurrentTab(2);
        MainPaymentActivity payment = (MainPaymentActivity) tab.getLocalActivityManager().getCurrentActivity();
        next(payment);
        assertTrue(text(payment, R.id.balance_text).startsWith("126.80"));
        assertEquals("预付费用户", text(payment, R.id.user_type_text));
        // paying 66 for another number: the WAP pay page is asked for that number, under a serial of its own
        host.Finger.tap(payment.findViewById(R.id.payment_other_number));
        ((EditText) payment.findViewById(R.id.other_payment_phone)).setText("13800000001");
        ((EditText) payment.findViewById(R.id.amount)).setText("66");
        host.Finger.tap(payment.findViewById(R.id.pay_btn));
        Intent wapIntent = next(payment, tab);
        assertEquals(com.mivatix.android.mc10086.activity.PaymentWapActivity.class.getName(), wapIntent.getComponent().getClassName());
        Activity wap = Robolectric.buildActivity(com.mivatix.android.mc10086.activity.PaymentWapActivity.class, wapIntent).setup().get();
        android.webkit.WebView page = wap.findViewById(R.id.phone_payment_web);
        for (int i = 0; i < 100 && shadowOf(page).getLastLoadedUrl() == null; i++) {
            Thread.sleep(30);
            shadowOf(Looper.getMainLooper()).idle();
        }
        java.util.regex.Matcher serial = java.util.regex.Pattern.compile("sn=(\\d+)&mobile=13800000001&money=66").matcher(String.valueOf(shadowOf(page).getLastLoadedUrl()));
        assertTrue(shadowOf(page).getLastLoadedUrl(), serial.find() && !serial.group(1).equals("13912345678"));
        host.Finger.tap(payment.findViewById(R.id.history_link_bottom)); // 交费历史>> under the form
        Activity payments = Robolectric.buildActivity(com.mivatix.android.mc10086.activity.PaymentHistoryActivity.class,
                next(payment, tab)).setup().get();
        ListView paid = payments.findViewById(R.id.historyList);
        assertEquals("银行", ((TextView) paid.getAdapter().getView(0, null, paid).findViewById(R.id.payway)).getText().toString());
        shadowOf(Looper.getMainLooper()).idle();
        View oldest = paid.getChildAt(paid.getAdapter().getCount() - 1); // every payment has its row on the page, the oldest last
        assertEquals("50.00", ((TextView) oldest.findViewById(R.id.payfee)).getText().toString());
        ContactusActivity feedback = Robolectric.buildActivity(ContactusActivity.class).setup().get();
        ((EditText) feedback.findViewById(R.id.conents_edit)).setText("界面很好用");
        host.Finger.tap(feedback.findViewById(R.id.submit_button));
        Intent answer = next(feedback);
        assertEquals(ContactusActivity.class.getName(), answer.getComponent().getClassName());
        assertEquals(200, ((NormalRetDataBean) answer.getSerializableExtra("ResponseData")).getRetCode());
        assertEquals("5.0", feedbackSent("13912345678").getString("score")); // the 5分 the screen shows, untouched
        // its history (the title's 历史), newest first: this feedback, then an earlier one with the operator's reply and its date
        assertEquals("历史", text(feedback, R.id.btnShare));
        host.Finger.tap(feedback.findViewById(R.id.btnShare));
        Activity history = Robolectric.buildActivity(com.mivatix.android.mc10086.activity.MindHistoryListActivity.class, next(feedback)).setup().get();
        ListView rows = history.findViewById(R.id.listView_content);
        android.widget.ListAdapter list = ((android.widget.HeaderViewListAdapter) rows.getAdapter()).getWrappedAdapter();
        assertEquals("界面很好用", ((TextView) list.getView(0, null, rows).findViewById(R.id.itemTextContent)).getText().toString());
        View answered = list.getView(1, null, rows);
        assertEquals(View.VISIBLE, answered.findViewById(R.id.real).getVisibility());
        assertEquals("2026-11-21 14:30:00", ((TextView) answered.findViewById(R.id.itemTextReplyTime)).getText().toString());
    }

    @Test
    public void provinceFeaturesOpenDetailBillAndLuckDraw() throws Exception {
        RuntimeEnvironment.getApplication().getSharedPreferences("USER_INFORMATION", 0).edit()
                .putBoolean("IS_DETAIL_VALIDATION", false).commit();
        tab.getTabHost().setCurrentTab(1);
        tab.getTabHost().setCurrentTab(0);
        DetailTypeTabActivity types = Robolectric.buildActivity(DetailTypeTabActivity.class,
                open("详单查询", DetailTypeTabActivity.class)).setup().get();
        android.widget.TabWidget months = types.getTabHost().getTabWidget();
        assertEquals("当月", ((TextView) months.getChildTabViewAt(5).findViewById(R.id.tab_name)).getText().toString());
        Activity month = types.getLocalActivityManager().getCurrentActivity();
        tapRow(month.findViewById(R.id.detailList), 0);
        DetailListActivity calls = Robolectric.buildActivity(DetailListActivity.class, next(month, types)).setup().get();
        next(calls);
        java.util.List<?> callList = ReflectionHelpers.getField(calls, "callList");
        assertEquals("13800000001", ((com.mivatix.android.userdef.detaillist.DetailOfCallItemBean) callList.get(0)).getOtherTel());
        tap(home, "幸运大转盘");
        Intent luck = next(home, tab);
        assertEquals(LuckDrawActivity.class.getName(), luck.getComponent().getClassName());
        LuckDrawActivity draw = Robolectric.buildActivity(LuckDrawActivity.class, luck).setup().get();
        next(draw);
        assertTrue(text(draw, R.id.luck_draw_state_text).startsWith("辽宁移动幸运摇一摇进行中"));
        View rules = draw.findViewById(R.id.luck_draw_detail_webview); // 活动规则 shows and hides the rules
        int shown = rules.getVisibility();
        host.Finger.tap(draw.findViewById(R.id.luck_draw_rule_image));
        assertTrue(rules.getVisibility() != shown);
    }

    @Test
    public void provinceFeatureOpensItsOwnPage() throws Exception {
        tab.getTabHost().setCurrentTab(1);
        tab.getTabHost().setCurrentTab(0);
        IndividuationBusinessActivity features = Robolectric.buildActivity(IndividuationBusinessActivity.class,
                open("本省特色", IndividuationBusinessActivity.class)).setup().get();
        tapRow(features.findViewById(R.id.mivatix_list), 1);
        LocalWebViewActivity page = Robolectric.buildActivity(LocalWebViewActivity.class, next(features)).setup().get();
        String url = shadowOf((android.webkit.WebView) page.findViewById(2131100766)).getLastLoadedUrl();
        try (java.io.InputStream in = new java.net.URL(url).openStream()) {
            String html = new String(in.readAllBytes(), java.nio.charset.StandardCharsets.UTF_8);
            assertTrue(html, html.contains("<h1>辽宁彩铃</h1>") && html.contains("5元/月"));
        }
    }

    @Test
    public void roamingHotSpotsAreTheAskedProvincesPage() throws Exception {
        StatediffusehotEnterInfoBean hot = new StatediffusehotEnterInfoBean();
        hot.setCodeValue(86);
        hot.setProvince_code("210");
        hot.setPage("2");
        hot.setUnit("1");
        RoamHotSpotActivity spots = Robolectric.buildActivity(RoamHotSpotActivity.class, open(hot, RoamHotSpotActivity.class)).setup().get();
        android.widget.ExpandableListAdapter list = ((android.widget.ExpandableListView) spots.findViewById(R.id.hot_list)).getExpandableListAdapter();
        assertEquals(1, list.getGroupCount());
        assertEquals("日本", ((TextView) list.getGroupView(0, false, null, null).findViewById(R.id.result_left_content)).getText().toString());
        assertEquals("25元/天", ((TextView) list.getChildView(0, 3, true, null, null).findViewById(R.id.result_right_content)).getText().toString());
    }

    @Test
    public void pointServiceBroadcastsBalanceAndPoints() throws Exception {
        Intent intent = new Intent(home, com.mivatix.android.mc10086.service.TatalPointService.class)
                .putExtra("FROM", "point").putExtra("PHONENUM", "13912345678").putExtra("MM", "12");
        Robolectric.buildService(com.mivatix.android.mc10086.service.TatalPointService.class, intent).create()
                .startCommand(0, 1);
        java.util.Map<Integer, NormalRetDataBean> answers = new java.util.HashMap<Integer, NormalRetDataBean>();
        for (int i = 0; i < 100 && answers.size() < 4; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(60));
            for (Intent sent : shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents()) {
                if ("android.intent.action.test".equals(sent.getAction())) {
                    answers.put(sent.getIntExtra("SERVERCODE", 0), (NormalRetDataBean) sent.getSerializableExtra("SERVICEDATA"));
                }
            }
            Thread.sleep(30);
        }
        assertEquals("126.80", ((com.mivatix.android.userdef.balance.BalanceRetDataBean) answers.get(701)).getBalance());
        assertEquals("2680", ((com.mivatix.android.userdef.totalpoint.TotalPointRetDataBean) answers.get(801)).getAvailable());
    }

    /** A pay amount that is no number, a lone ".", gets the amount tip as an empty one does. */
    @Test
    public void aPayAmountThatIsNoNumberGetsTheAmountTip() throws Exception {
        tab.getTabHost().setCurrentTab(2);
        MainPaymentActivity payment = (MainPaymentActivity) tab.getLocalActivityManager().getCurrentActivity();
        next(payment);
        ((EditText) payment.findViewById(R.id.amount)).setText(".");
        host.Finger.tap(payment.findViewById(R.id.pay_btn));
        assertNotNull(AnotherAccountJobsTest.shown("充值金额须在10元至500元之间"));
    }

    /** Pulled down after another feedback was sent, the feedback history lists that one first. */
    @Test
    public void theFeedbackHistoryPulledAfterAnotherFeedbackListsItFirst() throws Exception {
        ContactusActivity feedback = Robolectric.buildActivity(ContactusActivity.class).setup().get();
        host.Finger.tap(feedback.findViewById(R.id.btnShare));
        org.robolectric.android.controller.ActivityController<com.mivatix.android.mc10086.activity.MindHistoryListActivity> history =
                Robolectric.buildActivity(com.mivatix.android.mc10086.activity.MindHistoryListActivity.class, next(feedback)).setup();
        ((EditText) feedback.findViewById(R.id.conents_edit)).setText("电梯里没有信号");
        host.Finger.tap(feedback.findViewById(R.id.submit_button));
        next(feedback);
        ListView rows = history.get().findViewById(R.id.listView_content);
        long t = android.os.SystemClock.uptimeMillis();
        rows.onTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, 100, 100, 0));
        for (int step = 1; step <= 10; step++) {
            rows.onTouchEvent(android.view.MotionEvent.obtain(t, t + step, android.view.MotionEvent.ACTION_MOVE, 100, 100 + 40 * step, 0));
        }
        rows.onTouchEvent(android.view.MotionEvent.obtain(t, t + 11, android.view.MotionEvent.ACTION_UP, 100, 500, 0));
        history.newIntent(next(history.get()));
        android.widget.ListAdapter list = ((android.widget.HeaderViewListAdapter) rows.getAdapter()).getWrappedAdapter();
        String first = ((TextView) list.getView(0, null, rows).findViewById(R.id.itemTextContent)).getText().toString();
        ReflectionHelpers.<com.alibaba.fastjson.JSONObject>callStaticMethod(server.OldApi.class, "account",
                ReflectionHelpers.ClassParameter.from(String.class, "13912345678")).getJSONArray("feedback").remove(0); // the history that the other tests know
        assertEquals("电梯里没有信号", first);
    }

    /** 消息中心 opened before any message shows its empty view; a push that comes meanwhile is listed on its return. */
    @Test
    public void theNewsCentreListsAMessageThatCameWhileItWasAway() throws Exception {
        ReflectionHelpers.setStaticField(BehaviorReporter.class, "instance", null); // this test's own message store, without an earlier test's pushes
        MainTabActivity.slidingMenu.performItemClick(null, 0, 0);
        org.robolectric.android.controller.ActivityController<com.mivatix.android.mc10086.activity.NewsCentreActivity> news = Robolectric.buildActivity(
                com.mivatix.android.mc10086.activity.NewsCentreActivity.class, shadowOf((Activity) tab).getNextStartedActivity()).setup();
        assertEquals(View.VISIBLE, news.get().findViewById(R.id.empty_layout).getVisibility());
        news.pause().stop();
        tab.getTabHost().setCurrentTab(1);
        tab.getTabHost().setCurrentTab(0); // the home page asks for this number's pushes as it comes back
        AnotherAccountJobsTest.until(() -> !BehaviorReporter.queryPushInfos(tab, "13912345678").isEmpty());
        news.restart().resume();
        assertEquals(View.GONE, news.get().findViewById(R.id.empty_layout).getVisibility());
        assertEquals(View.VISIBLE, news.get().findViewById(R.id.xlistview).getVisibility());
    }
}
