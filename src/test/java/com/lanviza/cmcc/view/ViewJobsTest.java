package com.lanviza.cmcc.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.lanviza.cmcc.R;
import com.lanviza.cmcc.core.config.PageIntent;
import com.lanviza.cmcc.cservice.CheckUpdateService;
import com.lanviza.lib.tools.SharedDbUitls;
import com.lanviza.sdk.ui.LoginWindowManager;

import host.Finger;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import host.Finger;
import server.AppApi;
import server.StandInServers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The feature screens' jobs, each opened the way the app opens it (PageIntent codes, with the login
 * window for the codes that need one) and run against the stand-in server.
 */
@RunWith(RobolectricTestRunner.class)
public class ViewJobsTest {

    static final String PHONE = "13912345678";
    static final String PASSWORD = "135790";

    /** The account that the login windows are answered with. */
    private String phone = PHONE;
    private String password = PASSWORD;
    private Activity host;

    @Before
    public void setUp() throws Exception {
        StandInServers.start();
        // the host's part: bound services are created and handed their binder
        Intent update = new Intent(RuntimeEnvironment.getApplication(), CheckUpdateService.class);
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindServiceForIntent(update,
                update.getComponent(), Robolectric.buildService(CheckUpdateService.class).create().get().onBind(update));
        host = Robolectric.buildActivity(com.lanviza.cmcc.view.tabs.AppTabFragment.class).setup().get();
        ShadowLooper.idleMainLooper();
        while (shadowOf(host).getNextStartedActivity() != null) {
            // what the tab host starts by itself (ads, guides) is not under test here
        }
        for (String name : new String[] {"loginWindow", "doubleLoginWindow"}) {
            Field f = LoginWindowManager.class.getDeclaredField(name);
            f.setAccessible(true);
            f.set(LoginWindowManager.getInstance(), null);
        }
    }

    @After
    public void tearDown() throws Exception {
        System.clearProperty("baidu.location");
        // the requests still on their way (the HTTP client's threads) answer within this test, not in the next one's setup
        for (int i = 0; i < 300 && Thread.getAllStackTraces().keySet().stream().anyMatch(t -> java.util.Arrays.stream(t.getStackTrace())
                .anyMatch(f -> f.getClassName().startsWith("com.loopj.android.http.AsyncHttpRequest"))); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
        ShadowLooper.idleMainLooper();
    }

    /** Runs the main looper until the condition holds (the requests answer on other threads). */
    static void until(String what, Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.call()) {
            assertTrue("timed out: " + what, System.currentTimeMillis() < end);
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

    static String texts(Activity a) {
        return texts(a.getWindow().getDecorView());
    }

    /** Waits until the activity's screen shows the text. */
    static void shows(final Activity a, final String text) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        while (!texts(a).contains(text)) {
            assertTrue(text + " not in " + texts(a), System.currentTimeMillis() < end);
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
            Thread.sleep(20);
        }
    }

    /** Waits for the app's toast (MyToast: a toast with its own view) with that text. */
    static void toasts(String text) throws Exception {
        until("toast " + text, () -> ShadowToast.getLatestToast() != null && texts(ShadowToast.getLatestToast().getView()).contains(text));
    }

    private static <T extends View> T view(PopupWindow window, String id) {
        View root = window.getContentView();
        return root.findViewById(root.getResources().getIdentifier(id, "id", root.getContext().getPackageName()));
    }

    private static PopupWindow window(String field) throws Exception {
        Field f = LoginWindowManager.class.getDeclaredField(field);
        f.setAccessible(true);
        return (PopupWindow) f.get(LoginWindowManager.getInstance());
    }

    /** Starts the activity that `from` started last (the app's own navigation). */
    static Activity next(Activity from) {
        Intent intent = null;
        for (Intent i; (i = shadowOf(from).getNextStartedActivity()) != null; ) {
            // the tab host's own starts (the curtain ad after its request) are not the page asked for
            if (!i.getComponent().getClassName().endsWith("CurtainAdActivity")) intent = i;
        }
        assertTrue("nothing started", intent != null);
        try {
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            return Robolectric.buildActivity(type, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Logs in through the login window when the app shows it. */
    boolean loginIfAsked() throws Exception {
        PopupWindow login = window("loginWindow");
        if (login != null && login.isShowing()) {
            ((EditText) view(login, "user_phoneno_edt")).setText(phone);
            ((EditText) view(login, "user_password_edt")).setText(password);
            tap(view(login, "login_btn_lay"));
            until("logged in", () -> SharedDbUitls.getInstance(host).getPreBoolean("is_login"));
            return true;
        }
        return false;
    }

    /** Opens the page of a code through PageIntent, logging in through its login window when it asks. */
    Activity open(String code, Bundle extras) throws Exception {
        for (int i = 0; i < 25; i++) {
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
            Thread.sleep(20);
        }
        while (shadowOf(host).getNextStartedActivity() != null) {
            // what the tab host started by itself (ads, guides) is not under test here
        }
        PageIntent.getInstent().startIntent(host, extras, code);
        return arrive(host);
    }

    /** The page that `from` opens next, through the login and double-check windows when it asks for them. */
    Activity arrive(Activity from) throws Exception {
        ShadowLooper.idleMainLooper();
        if (loginIfAsked()) until("page opened", () -> shadowOf(from).peekNextStartedActivity() != null);
        PopupWindow check = window("doubleLoginWindow");
        if (check != null && check.isShowing()) {
            ((EditText) view(check, "user_phoneno_edt")).setText(phone);
            tap(view(check, "checksms_btn"));
            until("code sent", () -> AppApi.lastSmsCode(phone) != null);
            ((EditText) view(check, "user_password_edt")).setText(password);
            ((EditText) view(check, "user_smspassword_edt")).setText(AppApi.lastSmsCode(phone));
            tap(view(check, "login_btn_lay"));
            until("checked", () -> SharedDbUitls.getInstance(host).getPreBoolean("is_login_double"));
            until("page opened", () -> shadowOf(from).peekNextStartedActivity() != null);
        }
        return next(from);
    }

    @Test
    public void numberLocation() throws Exception {
        Activity a = serviceIcon("号码归属地");
        ((EditText) a.findViewById(R.id.numberaddress_edit)).setText("13912345678");
        tap(a.findViewById(R.id.numberaddress_search));
        shows(a, "辽宁 沈阳");
        ((EditText) a.findViewById(R.id.numberaddress_edit)).setText("13800004321");
        tap(a.findViewById(R.id.numberaddress_search));
        shows(a, "辽宁 大连");
        ((EditText) a.findViewById(R.id.numberaddress_edit)).setText("15000004321"); // a segment nobody knows
        tap(a.findViewById(R.id.numberaddress_search));
        until("the earlier result cleared", () -> !texts(a).contains("辽宁"));
    }

    /** A new user taps through the tab host's guide marks over the page, then on the tab, and its page slides in. */
    void tab(int id) throws Exception {
        View marks = host.findViewById(R.id.translucentLayout);
        for (int i = 0; i < 6 && marks.isShown(); i++) {
            tap(marks);
            ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS);
        }
        Dialog update = ShadowDialog.getLatestDialog(); // the new version's dialog (30001), when it has come: 忽略
        if (update != null && update.isShowing() && find(update.getWindow().getDecorView(), "忽略") != null) tap(find(update.getWindow().getDecorView(), "忽略"));
        tap(host.findViewById(id));
        assertTrue(((android.widget.RadioButton) host.findViewById(id)).isChecked());
        for (int i = 0; i < 10; i++) ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
    }

    /** Taps the service tab's icon of that name. */
    Activity serviceIcon(String name) throws Exception {
        tab(R.id.radio_server);
        until("service icons", () -> find(host.getWindow().getDecorView(), name) != null);
        while (shadowOf(host).getNextStartedActivity() != null) {
            // what the tab host started by itself is not under test here
        }
        View cell = find(host.getWindow().getDecorView(), name);
        while (!(cell.getParent() instanceof android.widget.GridView)) cell = (View) cell.getParent();
        android.widget.GridView grid = (android.widget.GridView) cell.getParent();
        grid.performItemClick(cell, grid.getPositionForView(cell), 0);
        return arrive(host);
    }

    /** The plan remains (20021) are the asking account's own. */
    @Test
    public void balanceOfTheAskingAccount() throws Exception {
        phone = "13800000001";
        password = "246810";
        Activity a = open("BF00801", null);
        shows(a, "动感地带18元套餐");
        shows(a, "流量总量|500|MB|已用|480|MB|剩余|20|MB|"); // each figure under its word
        assertTrue(!texts(a).contains("4G飞享套餐58元"));
    }


    static Bundle extras(String... kv) {
        Bundle b = new Bundle();
        for (int i = 0; i < kv.length; i += 2) b.putString(kv[i], kv[i + 1]);
        return b;
    }

    static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    /** This month's bill under this month's tab (the last one), each of its items shown; the month before holds another bill. */
    @Test
    public void billsOfTheMonths() throws Exception {
        Activity a = open("BF00501", null);
        shows(a, "86.5");
        shows(a, "增值业务费"); // the third item of this month's bill: the lists inside the page's scroll view show every row
        android.widget.LinearLayout tabs = a.findViewById(R.id.tabLayout);
        assertEquals(java.time.YearMonth.now().getMonthValue() + "月", ((TextView) tabs.findViewWithTag("mouth5")).getText().toString());
        assertEquals(java.time.YearMonth.now().minusMonths(1).getMonthValue() + "月", ((TextView) tabs.findViewWithTag("mouth4")).getText().toString());
        tap(tabs.getChildAt(4));
        shows(a, "78.0");
        shows(a, "语音通信费"); // that month's second item
        // a month whose bill holds nine items with amounts and one without: each item charted and listed
        StringBuilder items = new StringBuilder();
        for (String item : "01 40.00,02 5.00,03 5.00,04 5.00,05 5.00,06 5.00,09 5.00,03 ,01 5.00,02 25.00".split(",")) {
            items.append(items.length() == 0 ? "" : ",").append("{\"billEntries\":\"").append(item.split(" ")[0]).append("\",\"billEntriesValue\":\"")
                    .append(item.substring(3)).append("\",\"thirdBillMaterialInfo\":[]}");
        }
        com.lanviza.cmcc.beans.home.bill.BillListBean bill = com.alibaba.fastjson.JSON.parseObject("{\"totalBill\":\"100.00\",\"billCycleStartDate\":\"2025-03-01\","
                + "\"billCycleEndDate\":\"2025-03-31\",\"billMaterial\":[" + items + "]}", com.lanviza.cmcc.beans.home.bill.BillListBean.class);
        ((com.lanviza.cmcc.view.home.bill.BillActivity) a).historyBillList.set(3, bill);
        tap(tabs.getChildAt(3));
        shows(a, "25 %|语音通信费|"); // the tenth item, a quarter of the bill
    }

    @Test
    public void trafficAndCalls() throws Exception {
        Activity traffic = open("BF00701", null);
        shows(traffic, "1GB412.00MB"); // the plan's remains, 1436 MB
        tap(traffic.findViewById(R.id.rl_gprscount)); // the plan's detail
        Activity detail = next(traffic);
        shows(detail, "4G飞享套餐58元");
        assertTrue(texts(detail).contains("流量详情"));
        Activity calls = open("BF00702", null);
        shows(calls, "176");
        tap(calls.findViewById(R.id.traffic_rule)); // on to the businesses
        assertEquals(com.lanviza.cmcc.view.home.querybusiness.QueryBusinessActivity.class.getName(), shadowOf(calls).getNextStartedActivity().getComponent().getClassName());
    }

    /** The daily average of what is left this month, and the over-plan use that this month's bill charges, opened by a tap. */
    @Test
    public void trafficOverPlanAndDailyAverage() throws Exception {
        phone = "13800000001";
        password = "246810";
        Activity traffic = open("BF00701", null);
        shows(traffic, "17.24MB"); // 5.00 yuan at 0.29 yuan per MB
        java.time.LocalDate today = java.time.LocalDate.now();
        String avg = new java.math.BigDecimal(20).divide(java.math.BigDecimal.valueOf(today.lengthOfMonth() - today.getDayOfMonth() + 1), 2, java.math.RoundingMode.HALF_UP) + "MB";
        assertEquals(avg, ((TextView) traffic.findViewById(R.id.average_flow)).getText().toString());
        tap(traffic.findViewById(R.id.liCheng));
        Activity out = next(traffic);
        assertTrue(texts(out), texts(out).contains("套餐外已使用17.24MB") && rows(out.getWindow().getDecorView()).contains("5.00元"));
        tap(traffic.findViewById(R.id.traffic_chaochu)); // 办理流量包 (90007): the page's pack opens its order page
        Activity packs = next(traffic);
        android.webkit.WebView web = packs.findViewById(R.id.payment_web);
        java.util.regex.Matcher buy = java.util.regex.Pattern.compile("enteryMobile\\('(.*?)'\\)\">办理").matcher(com.lanviza.cmcc.CoreJobsTest.page(shadowOf(web).getLastLoadedUrl()).replace("&quot;", "\""));
        assertTrue(buy.find());
        ((com.lanviza.cmcc.view.mine.html5.CommonHtml5Activity.JSInterface) shadowOf(web).getJavascriptInterface("sdkInterface")).enteryMobile(buy.group(1));
        shows(arrive(packs), "4G流量包");
        tap(packs.findViewById(R.id.titlebar_backBtn)); // the page's own 返回 leaves it
        assertTrue(texts(packs.findViewById(R.id.titlebar_backBtn)).equals("返回|") && packs.isFinishing());
    }

    @Test
    public void pointsAndPaymentHistory() throws Exception {
        Activity points = open("BF01101", null);
        shows(points, "2680");
        // the records of the range that the user picks (20020)
        java.time.LocalDate today = java.time.LocalDate.now(); // the records lie 12 and 27 days back
        ((TextView) points.findViewById(R.id.startTimeTxt)).setText(today.minusDays(16).toString());
        ((TextView) points.findViewById(R.id.endTimeTxt)).setText(today.toString());
        tap(points.findViewById(R.id.searthBt));
        until("records", () -> rows(points.getWindow().getDecorView()).contains(today.minusDays(12).toString()));
        assertTrue(rows(points.getWindow().getDecorView()).contains("积分获得|10086|120|消费积分")); // the record's kind and type, by their codes
        assertTrue(!rows(points.getWindow().getDecorView()).contains(today.minusDays(27).toString()));
        ((TextView) points.findViewById(R.id.startTimeTxt)).setText(today.minusDays(90).toString()); // a range without records
        ((TextView) points.findViewById(R.id.endTimeTxt)).setText(today.minusDays(60).toString());
        tap(points.findViewById(R.id.searthBt));
        shows(points, "没有积分记录");
        assertEquals(View.GONE, points.findViewById(R.id.listView).getVisibility());
        mineTab();
        Activity payments = mineIcon("缴费历史");
        shows(payments, "100");
        assertTrue(!rows(payments.getWindow().getDecorView()).contains("66.6")); // paid before the seven months asked
        tap(payments.findViewById(R.id.pay_history_bottom_btn)); // its 立即充值 opens the recharge page
        assertEquals("立即充值|", texts(payments.findViewById(R.id.pay_history_bottom_btn)));
        assertTrue(arrive(payments).getIntent().getStringExtra("url").endsWith("/h5/recharge.html"));
    }

    @Test
    public void accountManagementAndChangeUserInfo() throws Exception {
        Activity account = open("BF00601", null);
        shows(account, "2680");
        tap(account.findViewById(R.id.account_change_info));
        Activity change = next(account);
        type(change, R.id.userinfo_email, "zhang@example.com");
        tap(change.findViewById(R.id.userinfo_commit));
        until("saved", change::isFinishing);
        assertEquals("zhang@example.com", AppApi.account(PHONE).getJSONObject("userInfo").getString("email"));
        backTo(account); // back on the account page, which asks again
        for (int i = 0; i < 25; i++) {
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
            Thread.sleep(20);
        }
        tap(account.findViewById(R.id.account_change_info));
        Activity again = next(account); // starts from the saved details: changing the zip code keeps the e-mail
        until("details", () -> "zhang@example.com".equals(((EditText) again.findViewById(R.id.userinfo_email)).getText().toString()));
        type(again, R.id.userinfo_zipcode, "110001");
        tap(again.findViewById(R.id.userinfo_commit));
        until("saved again", again::isFinishing);
        assertEquals("zhang@example.com", AppApi.account(PHONE).getJSONObject("userInfo").getString("email"));
    }

    @Test
    public void changePasswordRefusesAWrongOldPassword() throws Exception {
        Activity account = open("BF00601", null);
        tap(account.findViewById(R.id.account_change_password));
        Activity change = next(account);
        type(change, R.id.oldPasswordEdt, "111111");
        type(change, R.id.newPasswordEdt, "246802");
        type(change, R.id.confirmNewPasswordEdt, "246802");
        final Dialog before = ShadowDialog.getLatestDialog();
        tap(change.findViewById(R.id.email_sign_in_button));
        assertTrue(texts(dialog(change, before).getWindow().getDecorView()).contains("原服务密码错误"));
        assertEquals(PASSWORD, AppApi.account(PHONE).getString("password"));
    }

    /** The Mine tab's icon lists (10001) after a login: their functions, and the call-detail entry they enable. */
    void mineTab() throws Exception {
        open("BF01101", null); // a page that asks for the login
        tab(R.id.radio_mine);
        until("mine icons", () -> find(host.getWindow().getDecorView(), "详单查询") != null);
        while (shadowOf(host).getNextStartedActivity() != null) {
            // what the tab host started by itself is not under test here
        }
    }

    /** Taps the Mine tab's function of that name. */
    Activity mineIcon(String name) throws Exception {
        android.widget.ExpandableListView list = host.findViewById(R.id.mine_common_functions);
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            View row = list.getAdapter().getView(i, null, list);
            if (find(row, name) != null) {
                list.performItemClick(row, i, i);
                return arrive(host);
            }
        }
        throw new AssertionError("no function " + name);
    }

    /** From the Mine tab's call chart, the calls page's detail link asks for this month's calls, after the double check. */
    @Test
    public void callDetailsOfThisMonthFromTheMineTab() throws Exception {
        mineTab();
        // the chart opens the calls page with the entry once the icon lists (holding BF01000) have come
        until("the call-detail entry", () -> {
            while (shadowOf(host).getNextStartedActivity() != null) {
                // an earlier tap's page
            }
            tap(host.findViewById(R.id.mine_tonghua_chart));
            Intent started = shadowOf(host).peekNextStartedActivity();
            return started != null && started.getBooleanExtra(com.lanviza.lib.tools.Constant.ACTIONXIANGDAN, false);
        });
        Activity calls = arrive(host);
        shows(calls, "176");
        assertEquals(View.VISIBLE, calls.findViewById(R.id.tongxunfei_detail_top_relayout).getVisibility());
        tap(calls.findViewById(R.id.tongxunfei_detail_top_relayout));
        Activity details = arrive(calls);
        shows(details, "13800000001");
        assertTrue(!rows(details.getWindow().getDecorView()).contains("02488886666")); // last month's call
        assertEquals("筛选", ((TextView) details.findViewById(R.id.n_collect)).getText().toString()); // the title's favourite button filters here
        tap(details.findViewById(R.id.n_collect)); // the filter of the month's calls, by number
        Activity filter = next(details);
        assertTrue(texts(filter).contains("按号码") && !texts(filter).contains("没有符合条件"));
        tap(filter.findViewById(R.id.num));
        type(filter, R.id.numtext, "0248888");
        tap(filter.findViewById(R.id.results));
        String found = rows(filter.getWindow().getDecorView());
        assertTrue(found, found.contains("02488880000") && !found.contains("13800000001"));
    }

    /** The Mine tab's call-detail entry (BF01000): the account's detail types per month; last month's calls; after a switch of account in the settings, the other's own. */
    @Test
    public void detailTypesOfAnEarlierMonth() throws Exception {
        mineTab();
        Activity types = mineIcon("详单查询");
        shows(types, "上网详单");
        assertTrue(!texts(types).contains("增值业务详单")); // no such records
        android.widget.LinearLayout tabs = types.findViewById(R.id.detail_type_tabs);
        assertEquals(java.time.YearMonth.now().minusMonths(1).getMonthValue() + "月", ((TextView) tabs.findViewWithTag("mouth4")).getText().toString());
        tap(tabs.getChildAt(4));
        Activity calls = calls(types, 4);
        shows(calls, "02488886666");
        assertTrue(!rows(calls.getWindow().getDecorView()).contains("13800000001")); // this month's call
        // another account, logged in after 退出 in the settings, passes its own double check and sees its own calls
        switchInTheSettings("13800000001", "246810");
        Activity his = mineIcon("详单查询");
        shows(his, "通话详单");
        shows(calls(his, 5), "13912345678");
    }

    /** The call records (type 02) of the month on that page of the detail types. */
    static Activity calls(Activity types, int month) {
        android.support.v4.view.ViewPager pager = types.findViewById(R.id.detail_type_pager);
        android.widget.ListView list = ((android.support.v4.app.FragmentPagerAdapter) pager.getAdapter()).getItem(month).getView().findViewById(R.id.detail_type_list);
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if ("02".equals(((com.lanviza.cmcc.beans.mine.detial.type.DetailTypeItemBean) list.getAdapter().getItem(i)).getTypeCode())) {
                list.performItemClick(list.getAdapter().getView(i, null, list), i, i);
            }
        }
        return next(types);
    }

    /** 退出 in the settings, then the login window that it opens, answered for that account. */
    void switchInTheSettings(String phone, String password) throws Exception {
        Activity settings = open("CF00400", null);
        Dialog asked = ShadowDialog.getLatestDialog();
        tap(settings.findViewById(R.id.login_exit));
        View quit = dialog(settings, asked).getWindow().findViewById(settings.getResources().getIdentifier("dialog_btn1", "id", settings.getPackageName()));
        assertEquals(settings.getString(R.string.log_out), ((TextView) quit).getText().toString()); // the question is the message, the button says what it does
        tap(quit);
        this.phone = phone;
        this.password = password;
        assertTrue(loginIfAsked());
    }

    @Test
    public void serviceLists() throws Exception {
        SharedDbUitls.getInstance(host).setPreString("province_of_user_phone", "100"); // a user of 北京
        com.lanviza.cmcc.core.config.AppConfig.getUserInfo(host);
        Activity numbers = open("DF00801", null);
        shows(numbers, "12580");
        String list = rows(numbers.getWindow().getDecorView());
        assertTrue(list, list.contains("北京便民服务热线") && !list.contains("辽宁政务服务热线"));
        Dialog before = ShadowDialog.getLatestDialog();
        tap(find(numbers.getWindow().getDecorView(), "12580")); // a number asks, then 立即拨打 calls it
        tap(find(dialog(numbers, before).getWindow().getDecorView(), "立即拨打"));
        assertEquals("tel:12580", shadowOf(numbers).getNextStartedActivity().getDataString());
        Activity sms = open("DF00701", null);
        shows(sms, "CXLL");
        assertTrue(rows(sms.getWindow().getDecorView()).contains("BJZX"));
        View code = find(sms.getWindow().getDecorView(), "CXLL"); // a code's row shows 发送, which writes that code to 10086
        while (!(code.getParent() instanceof android.widget.AdapterView)) code = (View) code.getParent();
        tap(code);
        tap(find(code, "发送"));
        Intent written = shadowOf(sms).getNextStartedActivity();
        assertEquals("smsto:10086 CXLL", written.getDataString() + " " + written.getStringExtra("sms_body"));
        shows(open("DF01001", null), "欧洲");
        Activity apps = open("DF01101", null);
        shows(apps, "手机阅读");
        View app = find(apps.getWindow().getDecorView(), "手机阅读"); // not installed: its button says 下载, asks, then downloads
        while (!(app.getParent() instanceof android.widget.AdapterView)) app = (View) app.getParent();
        Dialog shown = ShadowDialog.getLatestDialog();
        tap(find(app, "下载"));
        tap(find(dialog(apps, shown).getWindow().getDecorView(), "同意"));
        assertTrue(shadowOf(apps).getNextStartedActivity().getDataString().endsWith("/1001.dw?packageId=1001"));
        shows(open("DF00102", null), "客户端很好用");
    }


    /** The WLAN hotspots of the place located when the page first opens, a keyword's, its detail page; the halls of that city, nearest first; each kept as a favourite and taken off again. */
    @Test
    public void hallsByDistanceAndWlanDetail() throws Exception {
        System.setProperty("baidu.location", "38.912,121.59,大连");
        Activity wlan = open("DF00601", null);
        shows(wlan, "CMCC-星海广场");
        assertTrue(!texts(wlan).contains("CMCC-中街"));
        tap(wlan.findViewById(R.id.editview_search));
        type(wlan, R.id.editview_search, "大连站");
        tap(wlan.findViewById(R.id.btn_search));
        until("the keyword's", () -> rows(wlan.findViewById(R.id.listview)).contains("CMCC-大连站") && !rows(wlan.findViewById(R.id.listview)).contains("CMCC-星海广场"));
        android.widget.ListView hotspots = wlan.findViewById(R.id.listview);
        tapRow(hotspots, com.lanviza.cmcc.beans.server.wlan.servic.WlanServicInfo.class);
        Activity detail = next(wlan);
        shows(detail, "CMCC");
        tap(detail.findViewById(R.id.titlebarCollectBtn)); // the title's collect button, then back
        tap(detail.findViewById(R.id.titlebarBackBtn));
        assertTrue(detail.isFinishing());
        backTo(wlan);
        tap(wlan.findViewById(R.id.radio_collect)); // the favourites
        until("favourite", () -> rows(wlan.findViewById(R.id.listView)).contains("CMCC-大连站"));
        tap(((android.widget.ListView) wlan.findViewById(R.id.listView)).getChildAt(0)); // its detail takes it off again: none left
        Activity gone = next(wlan);
        shows(gone, "CMCC");
        tap(gone.findViewById(R.id.titlebarCollectBtn));
        tap(gone.findViewById(R.id.titlebarBackBtn));
        backTo(wlan);
        until("no favourite", () -> find(wlan.getWindow().getDecorView(), "暂无记录") != null && find(wlan.getWindow().getDecorView(), "暂无记录").isShown());
        Activity halls = open("DF00501", null);
        until("halls", () -> rows(halls.getWindow().getDecorView()).contains("大连中山营业厅"));
        String list = rows(halls.getWindow().getDecorView());
        assertTrue(list, list.indexOf("大连沙河口营业厅") < list.indexOf("大连中山营业厅") && !list.contains("沈阳"));
        tapRow(halls.findViewById(R.id.list_hall), com.lanviza.cmcc.beans.server.hall.list.HallOnListInfo.class);
        Activity hall = next(halls);
        shows(hall, "08:30-18:00");
        tap(hall.findViewById(R.id.title_collect_btn)); // the title's collect button, then back
        assertEquals("收藏", ((TextView) hall.findViewById(R.id.title_collect_btn)).getText().toString());
        tap(hall.findViewById(R.id.title_back_btn));
        assertTrue(hall.isFinishing());
        backTo(halls);
        tap(halls.findViewById(R.id.compareRButton)); // the favourites
        until("favourite hall", () -> rows(halls.findViewById(R.id.lv_collect_list)).contains("大连沙河口营业厅"));
        tap(find(halls.findViewById(R.id.lv_collect_list), "大连沙河口营业厅")); // its detail takes it off again: none left
        Activity again = next(halls);
        shows(again, "08:30-18:00");
        tap(again.findViewById(R.id.title_collect_btn));
        toasts("已取消收藏");
        tap(again.findViewById(R.id.title_back_btn));
        backTo(halls);
        until("no favourite", () -> find(halls.getWindow().getDecorView(), "暂无记录") != null && find(halls.getWindow().getDecorView(), "暂无记录").isShown());
    }

    /** Turned (the page made again with its tabs restored), the halls' and the WLAN pages keep one page in each tab. */
    @Test
    public void hallAndWlanTabsAfterTurning() throws Exception {
        int[][] tabs = {{R.id.listLayout, R.id.mapLayout, R.id.collectLayout}, {R.id.layout1, R.id.layout2, R.id.layout3}};
        String[] codes = {"DF00501", "DF00601"};
        for (int i = 0; i < codes.length; i++) {
            Activity page = open(codes[i], null);
            Activity turned = Robolectric.buildActivity(page.getClass(), page.getIntent()).setup().recreate().get();
            for (int tab : tabs[i]) assertEquals(codes[i], 1, ((ViewGroup) turned.findViewById(tab)).getChildCount());
        }
    }

    /** 授权网点查验: the code an outlet shows, read by the camera, opens the check page, which names that hall as authorised; an unknown code is not. */
    @Test
    public void outletCheckOfAScannedCode() throws Exception {
        ((android.media.AudioManager) host.getSystemService(android.content.Context.AUDIO_SERVICE)).setRingerMode(android.media.AudioManager.RINGER_MODE_SILENT); // no beep
        Activity scan = open("CF00600", extras("FROM", "menu"));
        tap(scan.findViewById(R.id.capture_authnet));
        for (String code : new String[] {"H004", "X123"}) {
            ((com.lanviza.cmcc.core.zxing.CaptureActivity) scan).handleDecode(new com.google.zxing.Result(code, null, null, null));
            String page = new String(new java.net.URL(shadowOf(scan).getNextStartedActivity().getStringExtra("url")).openStream().readAllBytes(), java.nio.charset.StandardCharsets.UTF_8);
            assertTrue(page, code.equals("H004") ? page.contains("大连沙河口营业厅（编号H004）是授权网点") : page.contains("不是授权网点"));
        }
    }

    /** With no place located, the user picks the halls' city by typing its name in the chooser: that city's halls. */
    @Test
    public void hallsOfAChosenCity() throws Exception {
        Activity halls = open("DF00501", null);
        tap(halls.findViewById(R.id.citySearchTxt));
        Intent choose = shadowOf(halls).getNextStartedActivity();
        Activity cities = Robolectric.buildActivity(com.lanviza.cmcc.view.home.citychoose.CityChooseActivity.class, choose).setup().get();
        android.widget.ListView list = cities.findViewById(R.id.listView);
        until("cities", () -> list.getCount() > 1);
        type(cities, R.id.choosecity_content, "沈阳");
        until("沈阳", () -> rows(list).equals("沈阳|") && list.getChildCount() == 1);
        tap(list.getChildAt(0));
        shadowOf(halls).receiveResult(choose, shadowOf(cities).getResultCode(), shadowOf(cities).getResultIntent());
        until("halls of 沈阳", () -> rows(halls.findViewById(R.id.list_hall)).contains("沈阳") && !rows(halls.findViewById(R.id.list_hall)).contains("大连"));
    }

    /** The city picker, turned with a city typed in it, is made again with that city searched. */
    @Test
    public void cityPickerTurnedWithATypedCity() throws Exception {
        Activity halls = open("DF00501", null);
        tap(halls.findViewById(R.id.citySearchTxt));
        org.robolectric.android.controller.ActivityController<com.lanviza.cmcc.view.home.citychoose.CityChooseActivity> cities =
                Robolectric.buildActivity(com.lanviza.cmcc.view.home.citychoose.CityChooseActivity.class, shadowOf(halls).getNextStartedActivity()).setup();
        until("cities", () -> ((android.widget.ListView) cities.get().findViewById(R.id.listView)).getCount() > 1);
        type(cities.get(), R.id.choosecity_content, "沈阳");
        cities.recreate(); // the typed text comes back before the page's own first load
        assertEquals("沈阳|", rows(cities.get().findViewById(R.id.listView)));
    }

    @Test
    public void roaming() throws Exception {
        Activity roam = open("DF00403", null);
        shows(roam, "韩国");
        // the server's countries follow the app's own rows without repeating them
        tap(roam.findViewById(R.id.radioBtn_adv_search)); // all countries, by region
        until("countries", () -> rows(roam.findViewById(R.id.list_view)).contains("意大利"));
        alphabetical(roam.findViewById(R.id.list_view));
        tap(roam.findViewById(R.id.radioBtn03)); // 亚洲
        until("Asia", () -> rows(roam.findViewById(R.id.list_view)).contains("日本") && !rows(roam.findViewById(R.id.list_view)).contains("意大利"));
        tap(roam.findViewById(R.id.radioBtn03)); // again: all
        until("all again", () -> rows(roam.findViewById(R.id.list_view)).contains("意大利") && !((android.widget.RadioButton) roam.findViewById(R.id.radioBtn03)).isChecked());
        alphabetical(roam.findViewById(R.id.list_view));
        tap(roam.findViewById(R.id.radioBtn02)); // 非洲: its one country, under its letter
        until("Africa", () -> rows(roam.findViewById(R.id.list_view)).startsWith("S|South Africa|") && !rows(roam.findViewById(R.id.list_view)).contains("意大利"));
        tap(roam.findViewById(R.id.radioBtn02));
        until("all again", () -> rows(roam.findViewById(R.id.list_view)).contains("意大利"));
        String countries = rows(roam.getWindow().getDecorView());
        assertEquals(countries.indexOf("日本"), countries.lastIndexOf("日本"));
        android.widget.ListView list = roam.findViewById(R.id.list_view); // a country opens its tariffs' page
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            View row = list.getAdapter().getView(i, null, list);
            if (texts(row).contains("意大利")) list.performItemClick(row, i, i);
        }
        String url = shadowOf(roam).getNextStartedActivity().getStringExtra("url");
        String page = new String(new java.net.URL(url).openStream().readAllBytes(), java.nio.charset.StandardCharsets.UTF_8);
        assertTrue(page, page.contains("意大利") && page.contains("TIM"));
        type(roam, R.id.search_box, "西"); // the loaded countries whose names hold it, as the user types
        android.widget.ListView tips = (android.widget.ListView) ((ViewGroup) roam.findViewById(R.id.title_layout)).getChildAt(0);
        until("matches", () -> rows(tips).contains("西班牙") && !rows(tips).contains("日本") && tips.isShown());
        tapRow(tips, String.class); // the match picked opens its country's page; the countries show again behind it
        assertTrue(shadowOf(roam).getNextStartedActivity().getStringExtra("url") != null && !tips.isShown() && roam.findViewById(R.id.list_view).isShown());
        type(roam, R.id.search_box, "火星");
        until("no match", () -> tips.getAdapter().getCount() == 0 && !roam.findViewById(R.id.list_view).isShown());
        tap(roam.findViewById(R.id.warmTips_layout));
        assertEquals(com.lanviza.cmcc.view.server.roam.RoamNumberSegmentActivity.class.getName(), shadowOf(roam).getNextStartedActivity().getComponent().getClassName());
        tap(roam.findViewById(R.id.call_type_int)); // the older generation's page of the call charges
        shows(next(roam), roam.getString(R.string.roam_open_tip_introduction));
    }

    /** The countries stand in alphabetical sections, so no letter heads two of them and the side bar's letters find their rows. */
    static void alphabetical(android.widget.ListView list) {
        StringBuilder letters = new StringBuilder();
        for (int i = 0; i < list.getAdapter().getCount(); i++) letters.append(((com.mivatix.android.mc10086.beans.CountryInfo) list.getAdapter().getItem(i)).getFirstLetter());
        char[] sorted = letters.toString().toCharArray();
        java.util.Arrays.sort(sorted);
        assertEquals(new String(sorted), letters.toString());
    }

    /** A finger's tap on the control where it shows in the window (host.Finger), once its page has come. */
    static void tap(View v) throws Exception {
        until("shown: " + v, v::isShown);
        Finger.tap(v);
    }

    /** 实名登记: a registered account reads its state as done, with no failure and no new upload. */
    @Test
    public void realNameStateOfARegisteredAccount() throws Exception {
        phone = "13900000003";
        password = "357913";
        open("BF00601", null); // logs in
        Activity state = Robolectric.buildActivity(com.lanviza.cmcc.view.mine.realname.RealnameRegisterActivity.class).setup().get();
        shows(state, "您的号码已完成实名登记");
        assertTrue(texts(state), !texts(state).contains(state.getString(R.string.sign_fail)) && !state.findViewById(R.id.bt_img_album).isEnabled());
    }

    /** An unregistered account may add its pictures: the album button opens the album for each side; both shown, 确定 asks to confirm. */
    @Test
    public void realNamePicturesOfAnUnregisteredAccountFromTheAlbum() throws Exception {
        java.io.File picture = new java.io.File(RuntimeEnvironment.getApplication().getCacheDir(), "card.png");
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(picture)) {
            android.graphics.Bitmap.createBitmap(640, 400, android.graphics.Bitmap.Config.ARGB_8888).compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        }
        Gallery.path = picture.getPath();
        Robolectric.setupContentProvider(Gallery.class, android.provider.MediaStore.AUTHORITY);
        open("BF00601", null); // logs in
        Activity state = Robolectric.buildActivity(com.lanviza.cmcc.view.mine.realname.RealnameRegisterActivity.class).setup().get();
        until("album enabled", () -> state.findViewById(R.id.bt_img_album).isEnabled());
        tap(state.findViewById(R.id.bt_img_album));
        Activity choice = next(state);
        Dialog before = ShadowDialog.getLatestDialog();
        tap(choice.findViewById(R.id.positiveButton)); // no picture yet: nothing to confirm
        assertTrue(dialogOf(choice, before) == null);
        for (int side : new int[] {R.id.imageView_addimg1, R.id.imageView_addimg2}) {
            tap(choice.findViewById(side));
            Intent album = shadowOf(choice).getNextStartedActivity();
            assertEquals(Intent.ACTION_GET_CONTENT, album.getAction());
            shadowOf(choice).receiveResult(album, Activity.RESULT_OK, new Intent().setData(android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI.buildUpon().appendPath("1").build()));
        }
        tap(choice.findViewById(R.id.positiveButton));
        assertTrue(dialogOf(choice, before) != null && texts(dialogOf(choice, before).getWindow().getDecorView()).contains(choice.getString(R.string.title_identity)));
    }

    /** ... or by the camera: under the card's guide, its buttons light the torch and focus for the picture. */
    @Test
    public void realNamePictureByTheCamera() throws Exception {
        open("BF00601", null); // logs in
        Activity state = Robolectric.buildActivity(com.lanviza.cmcc.view.mine.realname.RealnameRegisterActivity.class).setup().get();
        until("camera enabled", () -> state.findViewById(R.id.bt_img_takepicture).isEnabled());
        tap(state.findViewById(R.id.bt_img_takepicture));
        Activity choice = next(state);
        tap(choice.findViewById(R.id.imageView_addimg1));
        Activity photo = next(choice);
        android.view.SurfaceView surface = photo.findViewById(R.id.surfaceView); // the host makes the preview's surface
        for (android.view.SurfaceHolder.Callback c : shadowOf(surface).getFakeSurfaceHolder().getCallbacks()) c.surfaceCreated(surface.getHolder());
        shadowOf(surface).getFakeSurfaceHolder().emitSurfaceChanged(android.graphics.PixelFormat.RGBA_8888, surface.getWidth(), surface.getHeight());
        Field f = photo.getClass().getDeclaredField("camera");
        f.setAccessible(true);
        android.hardware.Camera camera = (android.hardware.Camera) f.get(photo);
        tap(photo.findViewById(R.id.register_img_album));
        assertEquals(android.hardware.Camera.Parameters.FLASH_MODE_TORCH, camera.getParameters().getFlashMode());
        assertEquals(photo.getString(R.string.close_light), ((TextView) photo.findViewById(R.id.register_img_album)).getText().toString());
        tap(photo.findViewById(R.id.register_img_takepicture));
        assertTrue(shadowOf(camera).hasRequestedAutoFocus());
    }

    /** The user comes back to the page: it pauses (under the one it opened) and resumes. */
    static void backTo(Activity a) {
        new android.app.Instrumentation().callActivityOnPause(a);
        new android.app.Instrumentation().callActivityOnResume(a);
    }

    /** Taps the first row of the list whose item is of the given type. */
    static void tapRow(android.widget.ListView list, Class<?> type) {
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (type.isInstance(list.getAdapter().getItem(i))) {
                list.performItemClick(list.getAdapter().getView(i, null, list), i, i);
                return;
            }
        }
        throw new AssertionError("no row of " + type);
    }

    /** Taps the service tab's icon of that name (an icon of 10001) and opens the page that it starts. */
    Activity tapIcon(String name) throws Exception {
        until("icon " + name, () -> find(host.getWindow().getDecorView(), name) != null);
        while (shadowOf(host).getNextStartedActivity() != null) {
            // what the tab host started by itself is not under test here
        }
        View cell = find(host.getWindow().getDecorView(), name);
        while (!(cell.getParent() instanceof android.widget.AdapterView)) cell = (View) cell.getParent();
        android.widget.AdapterView<?> grid = (android.widget.AdapterView<?>) cell.getParent();
        int row = grid.getPositionForView(cell);
        grid.performItemClick(cell, row, row);
        return next(host);
    }

    /** The service tab's icons (10001): the user's province specials, the sale points of a chosen province. */
    @Test
    public void provinceSpecialsAndSalePointsOfAChosenProvince() throws Exception {
        SharedDbUitls.getInstance(host).setPreString("province_of_user_phone", "240");
        com.lanviza.cmcc.core.config.AppConfig.getUserInfo(host);
        Activity specials = tapIcon("本省特色");
        shows(specials, "辽宁特色流量包");
        assertTrue(!texts(specials).contains("北京特色流量包"));
        tapRow(specials.findViewById(R.id.listView), com.lanviza.cmcc.beans.home.province.ProvinceRes.class); // opens the special's page
        Activity page = next(specials);
        assertTrue(page.getIntent().getStringExtra("URL").endsWith("/h5/province.html"));
        assertEquals("返回|关闭|", texts(page.findViewById(R.id.layout_title_back_btn)) + texts(page.findViewById(R.id.layout_title_close_btn)));
        // the special's page asks the bridge for the login state; a site it then goes to gets no answer
        android.webkit.WebView web = page.findViewById(R.id.web_view_show);
        shadowOf(web).getWebViewClient().onPageStarted(web, page.getIntent().getStringExtra("URL"), null); // Robolectric's WebView loads nothing itself
        com.lanviza.cmcc.view.home.individuation.IndividuationWebViewLoadActivity.JSInterface bridge =
                (com.lanviza.cmcc.view.home.individuation.IndividuationWebViewLoadActivity.JSInterface) shadowOf(web).getJavascriptInterface("sdkInterface");
        bridge.enteryMobile("{\"CODE\":3}");
        ShadowLooper.idleMainLooper();
        String answer = shadowOf(web).getLastLoadedUrl();
        assertTrue(answer, answer.startsWith("javascript:mobileInvoke('"));
        assertEquals(3, com.alibaba.fastjson.JSON.parseObject(answer.substring(25, answer.length() - 2), com.lanviza.cmcc.beans.js.JsResponse.class).getCODE());
        shadowOf(web).getWebViewClient().onPageStarted(web, "https://other.example/", null);
        bridge.enteryMobile("{\"CODE\":4}");
        ShadowLooper.idleMainLooper();
        assertEquals(answer, shadowOf(web).getLastLoadedUrl());
        tap(page.findViewById(R.id.layout_title_close_btn));
        assertTrue(page.isFinishing());

        Activity points = tapIcon("终端售后点");
        shows(points, "和平售后服务中心");
        tap(points.findViewById(R.id.vitem_address_province));
        Activity chooser = next(points);
        android.widget.ListView provinces = chooser.findViewById(R.id.allcity_list);
        until("provinces", () -> provinces.getAdapter() != null && provinces.getAdapter().getCount() > 0);
        tapRow(provinces, com.lanviza.cmcc.beans.citychoose.ProCityBean.class);
        // the chooser hands back the stored record that its where-clause finds for the tapped province
        Intent chosen = shadowOf(chooser).getResultIntent();
        assertTrue(chosen.getStringExtra("provincecode") != null && !chosen.getStringExtra("provincecode").isEmpty());
        shadowOf(points).receiveResult(chooser.getIntent(), Activity.RESULT_OK, chosen);
        shows(points, chosen.getStringExtra("proName"));
        shows(points, "西单售后服务中心"); // the points of the chosen province (the first row, 北京)
        assertTrue(!texts(points).contains("和平售后服务中心"));
        tapRow((android.widget.ListView) points.findViewById(R.id.salepointlistView), com.lanviza.cmcc.beans.server.salepoint.SalePointItemRes.class);
        shows(next(points), "北京市西城区西单北大街50号");
    }

    /** The last dialog still showing that the page itself showed after `before`, or null (the tab host's and other pages' dialogs don't count). */
    static Dialog dialogOf(Activity page, Dialog before) {
        java.util.List<Dialog> shown = ShadowDialog.getShownDialogs();
        for (int i = shown.size() - 1; i > shown.lastIndexOf(before); i--) {
            android.content.Context c = shown.get(i).getContext();
            while (!(c instanceof Activity) && c instanceof android.content.ContextWrapper) c = ((android.content.ContextWrapper) c).getBaseContext();
            if (c == page && shown.get(i).isShowing()) return shown.get(i);
        }
        return null;
    }

    /** Waits for the page's next dialog; a failure names the words of every dialog shown in the test. */
    static Dialog dialog(Activity page, Dialog before) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        while (dialogOf(page, before) == null) {
            if (System.currentTimeMillis() > end) {
                StringBuilder seen = new StringBuilder();
                for (Dialog d : ShadowDialog.getShownDialogs()) seen.append(texts(d.getWindow().getDecorView())).append(' ');
                throw new AssertionError("no dialog of " + page.getLocalClassName() + "; shown: " + seen);
            }
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
            Thread.sleep(20);
        }
        return dialogOf(page, before);
    }

    /** Clicks the right button of the page's next dialog (DialogManager's dialog_btn2). */
    static Dialog confirm(Activity page, Dialog before) throws Exception {
        Dialog d = dialog(page, before);
        tap(d.getWindow().findViewById(d.getContext().getResources().getIdentifier("dialog_btn2", "id", d.getContext().getPackageName())));
        ShadowLooper.idleMainLooper();
        return d;
    }

    /** The texts of every row of the screen's lists, scrolled into view or not. */
    static String rows(View root) {
        StringBuilder out = new StringBuilder();
        if (root instanceof android.widget.ListView && ((android.widget.ListView) root).getAdapter() != null) {
            android.widget.ListView list = (android.widget.ListView) root;
            for (int i = 0; i < list.getAdapter().getCount(); i++) out.append(texts(list.getAdapter().getView(i, null, list)));
        } else if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) out.append(rows(((ViewGroup) root).getChildAt(i)));
        }
        return out.toString();
    }

    static View find(View root, String text) {
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) return root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View v = find(((ViewGroup) root).getChildAt(i), text);
                if (v != null) return v;
            }
        }
        return null;
    }

    @Test
    public void unsubscribeRemovesTheBusiness() throws Exception {
        Activity a = open("BF00901", null);
        shows(a, "彩铃");
        View row = (View) find(a.getWindow().getDecorView(), "彩铃").getParent();
        Dialog before = ShadowDialog.getLatestDialog();
        row.findViewById(R.id.id_dobt).performClick();
        assertTrue(texts(confirm(a, confirm(a, before)).getWindow().getDecorView()).contains("您已成功退订“彩铃”")); // the server's answer names the business
        // the screen queries again (20011): the business is gone, the others stay
        until("unsubscribed", () -> !rows(a.getWindow().getDecorView()).contains("彩铃"));
        assertTrue(rows(a.getWindow().getDecorView()).contains("手机报"));
        // another account's list keeps its own 彩铃: log out in the settings and in again as that account
        switchInTheSettings("13800000001", "246810");
        Activity other = open("BF00901", null);
        until("the other account's list", () -> rows(other.getWindow().getDecorView()).contains("来电显示"));
        assertTrue(rows(other.getWindow().getDecorView()).contains("彩铃"));
    }

    @Test
    public void businessListAndDetail() throws Exception {
        Activity list = open("CF00199", null);
        shows(list, "4G流量包");
        android.widget.ListView lv = (android.widget.ListView) list.findViewById(R.id.mall_business_list);
        int row = -1;
        for (int i = 0; i < lv.getAdapter().getCount(); i++) if (lv.getAdapter().getItem(i) instanceof com.lanviza.cmcc.beans.mall.MallListRes) { row = i; break; }
        lv.performItemClick(lv.getAdapter().getView(row, null, lv), row, row);
        Activity detail = next(list);
        shows(detail, "办理后当月可用，次月自动续订，可随时退订。");
        final Dialog before = ShadowDialog.getLatestDialog();
        // the button waits for the product check (30010) that the page sends with the query
        until("confirmation", () -> {
            tap(detail.findViewById(R.id.mall_detail_done_btn));
            return dialogOf(detail, before) != null;
        });
        assertTrue(texts(dialogOf(detail, before).getWindow().getDecorView()).contains("您确定要办理4G流量包吗？"));
        // the order (20013) asks for the login first, then shows its result; the next query lists the business
        Dialog asked = confirm(detail, before);
        assertTrue(loginIfAsked());
        String answer = texts(dialog(detail, asked).getWindow().getDecorView());
        assertTrue(answer, answer.contains("您已成功办理“4G流量包”"));
        Activity query = open("BF00901", null);
        until("ordered", () -> rows(query.getWindow().getDecorView()).contains("4G流量包"));
    }

    @Test
    public void newsCentreAndSettings() throws Exception {
        Activity news = open("DF01601", null);
        tap(news.findViewById(R.id.per_txt_btn)); // the notices (30049)
        until("notices", () -> rows(news.getWindow().getDecorView()).contains("系统升级通知"));
        assertTrue(texts(news).contains("通知公告") && !texts(news).contains("加载失败"));
        // "clean cache" empties the kept answers (as the start's cache manager lets HttpUtils keep them) and numbers
        com.lanviza.lib.tools.CommonDbUtils db = com.lanviza.lib.tools.CommonDbUtils.getInstance(host);
        com.lanviza.cmcc.beans.cache.CacheInfoBean kept = new com.lanviza.cmcc.beans.cache.CacheInfoBean();
        kept.setBusCode("10001");
        kept.setContent("{}");
        db.save(kept);
        assertEquals(1, db.count(com.lanviza.cmcc.beans.cache.CacheInfoBean.class));
        SharedDbUitls.getInstance(host).setPreString("phonenumstrs", PHONE);
        org.robolectric.shadows.ShadowEnvironment.setExternalStorageState(android.os.Environment.MEDIA_MOUNTED);
        java.io.File pictures = new java.io.File(com.lanviza.lib.tools.FileUtils.getFileUtils() + "MC10086Cache/JFMallCache/");
        pictures.mkdirs();
        java.nio.file.Files.write(new java.io.File(pictures, "p.jpg").toPath(), new byte[700 * 1024]); // the mall's pictures
        Activity settings = open("CF00400", null);
        assertEquals("共0.7MB", ((TextView) settings.findViewById(R.id.show_cache_size)).getText().toString());
        // each switch has its word beside it: the night one turns the night pushes off
        View night = settings.findViewById(R.id.not_disturb);
        assertEquals("夜间免打扰", texts((View) night.getParent()).replace("|", ""));
        int nightSwitch = com.lanviza.cmcc.core.config.AppConfig.NIGHTSWITCH;
        tap(night);
        assertEquals(1 - nightSwitch, com.lanviza.cmcc.core.config.AppConfig.NIGHTSWITCH);
        tap(settings.findViewById(R.id.vodafone_integral_images)); // the mall's pictures off: the mall reads it
        assertTrue(!com.lanviza.sdk.module.ModuleInterface.getInstance().isDownloadImg(host));
        tap(settings.findViewById(R.id.bingsina_button)); // no Weibo account yet: it binds, which the stand-in sign-in refuses
        toasts(settings.getString(R.string.sina_faild));
        Dialog before = ShadowDialog.getLatestDialog();
        tap((View) find(settings.getWindow().getDecorView(), settings.getString(R.string.clean_cache)).getParent()); // the row of the word, beside its size
        tap(dialog(settings, before).getWindow().findViewById(settings.getResources().getIdentifier("dialog_btn1", "id", settings.getPackageName())));
        assertEquals(0, db.count(com.lanviza.cmcc.beans.cache.CacheInfoBean.class));
        assertEquals("", SharedDbUitls.getInstance(host).getPreString("phonenumstrs"));
        shows(settings, settings.getString(R.string.cahce_null));
        Finger.tap(settings.findViewById(R.id.n_back)); // the title's 返回 keeps the switches as the back key does
        assertTrue(settings.isFinishing());
        assertEquals(nightSwitch == 1, ((com.lanviza.lib.view.SlipButton) open("CF00400", null).findViewById(R.id.not_disturb)).isChecked());
    }

    /** The message centre's edit button, left with every message deleted, still opens the edit menu for the next message. */
    @Test
    public void newsCentreEditsTheNextMessageAfterDeletingAll() throws Exception {
        com.lanviza.lib.tools.CommonDbUtils db = com.lanviza.lib.tools.CommonDbUtils.getInstance(host);
        db.save(pushed("流量提醒"));
        Activity news = open("DF01601", null);
        View list = news.findViewById(R.id.news_list);
        View menu = news.findViewById(R.id.news_edit_menu);
        until("message", () -> rows(list).contains("流量提醒"));
        tap(news.findViewById(R.id.text_right)); // 编辑
        tap(news.findViewById(R.id.check_all_txt));
        tap(news.findViewById(R.id.delete_msg_txt));
        tap(news.findViewById(R.id.text_right)); // the edit mode ends
        assertEquals(View.GONE, menu.getVisibility());
        db.save(pushed("话费提醒"));
        tap(news.findViewById(R.id.bus_txt_btn)); // the messages tab reads them again
        until("next message", () -> rows(list).contains("话费提醒"));
        tap(news.findViewById(R.id.text_right));
        assertEquals(View.VISIBLE, menu.getVisibility());
        tap(news.findViewById(R.id.check_all_txt)); // and leaves no message to the next tests
        tap(news.findViewById(R.id.delete_msg_txt));
        assertTrue(db.findAll(com.lanviza.cmcc.beans.push.PushMessageInfo.class).isEmpty());
    }

    static com.lanviza.cmcc.beans.push.PushMessageInfo pushed(String title) {
        com.lanviza.cmcc.beans.push.PushMessageInfo m = new com.lanviza.cmcc.beans.push.PushMessageInfo();
        m.setMsgId(title);
        m.setTitle(title);
        m.setContent(title);
        m.setNewType("21");
        m.setReadStatus("1");
        m.setCreateTime(com.lanviza.lib.tools.DateUtils.getFormatDate());
        m.setExpireTime("2099-12-31 23:59:59");
        return m;
    }

    @Test
    public void searchFindsTheFunctionsAndKeepsTheKeyword() throws Exception {
        Activity a = open("DF01401", null);
        shows(a, "营业厅");
        EditText field = a.findViewById(R.id.seach_view);
        field.requestFocus(); // the user taps the field before typing
        shadowOf(a).setCurrentFocus(field); // Robolectric's activity reports only the focus set here
        field.setText("热点");
        tap(a.findViewById(R.id.search_done));
        shows(a, "WLAN热点");
        field.setText("彩票"); // no function holds it: the page says so with the keyword
        tap(a.findViewById(R.id.search_done));
        shows(a, "没有找到与“彩票”相关的结果");
        field.setText(""); // an empty field shows the hot words again: one finds its function, whose row opens it
        tap(find(a.findViewById(R.id.hotsearch_content), "漫游"));
        shows(a, "国际漫游");
        tap(find(a.getWindow().getDecorView(), "国际漫游"));
        assertEquals(com.lanviza.cmcc.view.server.roam.RoamPageActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        shows(open("DF01401", null), "热点"); // the keyword in the history
    }

    /** The gallery: the media store answers the picture's file path for any picked image. */
    public static class Gallery extends android.content.ContentProvider {
        static String path;
        @Override public boolean onCreate() { return true; }
        @Override public android.database.Cursor query(android.net.Uri u, String[] p, String s, String[] a, String o) {
            android.database.MatrixCursor c = new android.database.MatrixCursor(new String[] {android.provider.MediaStore.Images.Media.DATA});
            c.addRow(new Object[] {path});
            return c;
        }
        @Override public String getType(android.net.Uri u) { return "image/png"; }
        @Override public android.net.Uri insert(android.net.Uri u, android.content.ContentValues v) { return null; }
        @Override public int delete(android.net.Uri u, String s, String[] a) { return 0; }
        @Override public int update(android.net.Uri u, android.content.ContentValues v, String s, String[] a) { return 0; }
    }

    /** A camera's picture, named in capitals (IMG_0001.JPG), is attached like any other. */
    @Test
    public void feedbackAttachesACameraPicture() throws Exception {
        java.io.File picture = new java.io.File(RuntimeEnvironment.getApplication().getCacheDir(), "IMG_0001.JPG");
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(picture)) {
            android.graphics.Bitmap.createBitmap(8, 8, android.graphics.Bitmap.Config.ARGB_8888).compress(android.graphics.Bitmap.CompressFormat.JPEG, 90, out);
        }
        Gallery.path = picture.getPath();
        Robolectric.setupContentProvider(Gallery.class, android.provider.MediaStore.AUTHORITY);
        Activity a = open("DF00101", null);
        tap(a.findViewById(R.id.imageView_btn_addfeedback));
        shadowOf(a).receiveResult(shadowOf(a).getNextStartedActivity(), Activity.RESULT_OK,
                new Intent().setData(android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI.buildUpon().appendPath("1").build()));
        assertEquals(View.VISIBLE, a.findViewById(R.id.btn_deleteImg).getVisibility());
    }

    @Test
    public void feedbackWithAPictureJoinsTheHistory() throws Exception {
        java.io.File picture = new java.io.File(RuntimeEnvironment.getApplication().getCacheDir(), "shot.png");
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(picture)) {
            android.graphics.Bitmap.createBitmap(8, 8, android.graphics.Bitmap.Config.ARGB_8888).compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        }
        Gallery.path = picture.getPath();
        Robolectric.setupContentProvider(Gallery.class, android.provider.MediaStore.AUTHORITY);
        Activity a = open("DF00101", null);
        type(a, R.id.editText_contnet, "截图里的按钮点不动");
        android.widget.RatingBar stars = a.findViewById(R.id.ratingBar);
        Finger.tap(stars, 0.45f); // the left half of the middle star: the whole score shown is the one sent
        assertEquals(5 * stars.getProgressDrawable().getIntrinsicWidth(), stars.getWidth()); // the five stars drawn are the five counted
        assertEquals("3分", ((TextView) a.findViewById(R.id.tv_ratingbar_show)).getText().toString());
        type(a, R.id.editTextNum, "1391234"); // refused: a contact number is 11 digits
        tap(a.findViewById(R.id.tv_sub));
        toasts(a.getString(R.string.cmcc_mine_set_checknum));
        type(a, R.id.editTextNum, PHONE);
        assertEquals(View.GONE, a.findViewById(R.id.btn_deleteImg).getVisibility()); // no picture yet to take off
        tap(a.findViewById(R.id.imageView_btn_addfeedback));
        shadowOf(a).receiveResult(shadowOf(a).getNextStartedActivity(), Activity.RESULT_OK,
                new Intent().setData(android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI.buildUpon().appendPath("1").build()));
        assertEquals(View.VISIBLE, a.findViewById(R.id.btn_deleteImg).getVisibility());
        Dialog before = ShadowDialog.getLatestDialog();
        tap(a.findViewById(R.id.tv_sub)); // the picture is uploaded, then the feedback (30025) sent
        Dialog thanks = confirm(a, before);
        assertEquals("确定", ((TextView) thanks.getWindow().findViewById(R.id.dialog_btn2)).getText().toString());
        assertEquals("反馈历史", ((TextView) a.findViewById(R.id.cmcc_title_right_btn)).getText().toString());
        tap(a.findViewById(R.id.cmcc_title_right_btn)); // the title button opens the history (DF00102)
        Activity history = arrive(a);
        shows(history, "截图里的按钮点不动");
        assertTrue(texts(history), !texts(history).contains("null") && texts(history).contains("感谢您的支持")); // not answered yet: no reply
    }
}
