package com.mivatix.android.mc10086;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.android.common.sdk.Module.ModuleInterface;
import com.android.common.sdk.resource.ResourceNameMap;
import com.mivatix.android.jni.Userface;
import com.mivatix.android.mc10086.activity.BusinesShallFrameActivity;
import com.mivatix.android.mc10086.activity.ContactusActivity;
import com.mivatix.android.mc10086.activity.HistoryofbillActivity;
import com.mivatix.android.mc10086.activity.LuckDrawActivity;
import com.mivatix.android.mc10086.activity.LuckDrawDetailActivity;
import com.mivatix.android.mc10086.activity.MainHomePageActivity;
import com.mivatix.android.mc10086.activity.MainTabActivity;
import com.mivatix.android.mc10086.activity.MindHistoryListActivity;
import com.mivatix.android.mc10086.activity.PaymentHistoryActivity;
import com.mivatix.android.mc10086.activity.PictureChoiceActivity;
import com.mivatix.android.mc10086.activity.RealnameRegisterActivity;
import com.mivatix.android.mc10086.activity.TrafficCheckActivity;
import com.mivatix.android.userdef.NormalRetDataBean;
import com.mivatix.android.userdef.OldBusinessJobsTest;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

/** The older generation's own-account screens for 13800000001 (李华, 大连), logged in through the old login window. */
@RunWith(RobolectricTestRunner.class)
@org.robolectric.annotation.Config(shadows = { TabPages.Tabs.class, TabPages.Group.class, TabPages.Host.class,
        TabPages.Spec.class, TabPages.NoSandbox.class })
public class AnotherAccountJobsTest {
    MainTabActivity tab;
    MainHomePageActivity home;

    @BeforeClass
    public static void server() throws Exception {
        server.StandInServers.start();
    }

    @Before
    public void login() throws Exception {
        Userface.getUserfaceInstance().DestoryInvoke();
        TabPages.parents(RuntimeEnvironment.getApplication());
        tab = Robolectric.buildActivity(MainTabActivity.class).setup().get();
        logIn("13800000001", "246810");
    }

    /** Logs this number in through the old login window and brings the home page back to the front. */
    void logIn(String phone, String password) throws Exception {
        final List<NormalRetDataBean> answers = new ArrayList<NormalRetDataBean>();
        ModuleInterface.getInstance().showLoginPopupWindow(tab, null, tab.getWindow().getDecorView(), false,
                (ret, type) -> answers.add(ret), null, false, null);
        View window = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        ((EditText) window.findViewById(ResourceNameMap.getNumberId(tab, "id", "editTextPhoneNo"))).setText(phone);
        ((EditText) window.findViewById(ResourceNameMap.getNumberId(tab, "id", "editTextPasswd"))).setText(password);
        window.findViewById(ResourceNameMap.getNumberId(tab, "id", "buttonLogin")).performClick();
        until(() -> !answers.isEmpty());
        assertEquals(200, answers.get(0).getRetCode());
        // The home page shows the province's own cells when it comes back to the front.
        tab.getTabHost().setCurrentTab(1);
        tab.getTabHost().setCurrentTab(0);
        home = (MainHomePageActivity) tab.getLocalActivityManager().getCurrentActivity();
    }

    /** Runs the main looper until the condition holds (answers come on a worker thread). */
    static void until(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
            Thread.sleep(20);
        }
    }

    Intent open(String title) throws InterruptedException {
        OldGenerationJobsTest.tap(home, title);
        return OldGenerationJobsTest.next(home, tab);
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void billsTrafficAndPaymentsAreThisAccountsOwnByMonth() throws Exception {
        HistoryofbillActivity bills = Robolectric.buildActivity(HistoryofbillActivity.class, open("我的账单")).setup().get();
        Activity month = bills.getLocalActivityManager().getCurrentActivity();
        until(() -> text(month, R.id.totalbill).length() > 0);
        assertEquals("28.00", text(month, R.id.totalbill));
        bills.getTabHost().setCurrentTab(3);
        Activity twoBack = bills.getLocalActivityManager().getCurrentActivity();
        until(() -> text(twoBack, R.id.totalbill).length() > 0);
        assertEquals("40.00", text(twoBack, R.id.totalbill));
        bills.getTabHost().setCurrentTab(2);
        Activity threeBack = bills.getLocalActivityManager().getCurrentActivity();
        until(() -> threeBack.findViewById(R.id.emptylayout).getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, threeBack.findViewById(R.id.emptylayout).getVisibility());
        bills.getTabHost().setCurrentTab(3); // back to a month seen before
        assertEquals("40.00", text(bills.getLocalActivityManager().getCurrentActivity(), R.id.totalbill));
        TextView oldest = ((android.widget.TabWidget) bills.findViewById(android.R.id.tabs)).getChildTabViewAt(0).findViewById(R.id.date_tab_tx);
        assertTrue(oldest.getText().toString(), oldest.getText().toString().matches("\\d{4}年"));

        TrafficCheckActivity traffic = Robolectric.buildActivity(TrafficCheckActivity.class, open("流量查询")).setup().get();
        assertEquals("803.00", text(traffic, R.id.usage_amount));
        assertEquals("221.00", text(traffic, R.id.surplus));
        host.Finger.tap(traffic.findViewById(R.id.over_tip)); // 点击办理流量包: the traffic packages, no other kind
        List<com.mivatix.android.userdef.businesslist.BusinessInfoNodeBean> packs = ((com.mivatix.android.userdef.businesslist.BusinessListRetDataBean)
                OldGenerationJobsTest.next(traffic).getSerializableExtra("ResponseData")).getMenuList();
        assertEquals(java.util.Arrays.asList("10元100M流量包", "20元300M流量包"), packs.stream().map(p -> p.getProductname()).collect(java.util.stream.Collectors.toList()));

        Activity payments = Robolectric.buildActivity(PaymentHistoryActivity.class, open("缴费历史")).setup().get();
        assertTrue(text(payments, R.id.tipText), text(payments, R.id.tipText).startsWith("尊敬的13800000001用户，截至20")); // the list's heading names this number and the date
        ListView paid = payments.findViewById(R.id.historyList);
        View row = paid.getAdapter().getView(0, null, paid);
        assertEquals("30.00", ((TextView) row.findViewById(R.id.payfee)).getText().toString());
        assertEquals("空中充值", ((TextView) row.findViewById(R.id.payway)).getText().toString());
    }

    /** 王芳's plan (神州行) has no data allowance: the traffic page shows its placeholders, not amounts. */
    @Test
    public void aPlanWithoutDataShowsTheTrafficPlaceholders() throws Exception {
        logIn("13900000003", "357913");
        TrafficCheckActivity traffic = Robolectric.buildActivity(TrafficCheckActivity.class, open("流量查询")).setup().get();
        assertEquals("--.--", text(traffic, R.id.meal_free));
        assertEquals("--.--", text(traffic, R.id.surplus_amount));
    }

    /** 实名登记: not registered; two ID pictures from the photo screen are taken for this number, whose status then says so. */
    @Test
    public void realNameRegistrationOfThisNumberGoesThrough() throws Exception {
        RealnameRegisterActivity register = Robolectric.buildActivity(RealnameRegisterActivity.class, open("实名登记")).setup().get();
        until(() -> text(register, R.id.license_type_content).length() > 0);
        assertEquals("未登记", text(register, R.id.license_type_content));
        host.Finger.tap(register.findViewById(R.id.button_submit_frontsidephoto));
        PictureChoiceActivity photos = Robolectric.buildActivity(PictureChoiceActivity.class, shadowOf(register).getNextStartedActivity()).setup().get();
        assertFalse(photos.findViewById(R.id.button_seize).isEnabled());
        for (int slot : new int[] { R.id.placeholder1, R.id.placeholder2 }) {
            assertFalse("submit before two pictures", photos.findViewById(R.id.button_seize).isEnabled());
            host.Finger.tap(photos.findViewById(slot));
            Intent shoot = shadowOf(photos).getNextStartedActivity();
            Activity camera = Robolectric.buildActivity(com.mivatix.android.mc10086.activity.RealNameOAuthTakePhotoActivity.class, shoot).setup().get();
            android.view.SurfaceView finder = camera.findViewById(R.id.surfaceView); // the camera opens once its finder shows
            for (android.view.SurfaceHolder.Callback shown : shadowOf(finder).getFakeSurfaceHolder().getCallbacks()) {
                shown.surfaceCreated(finder.getHolder());
            }
            host.Finger.tap(camera.findViewById(R.id.right_button_layout)); // 拍照
            host.Finger.tap(camera.findViewById(R.id.left_button_layout)); // 重拍: the finder shows again
            assertFalse(camera.isFinishing());
            host.Finger.tap(camera.findViewById(R.id.right_button_layout));
            host.Finger.tap(camera.findViewById(R.id.right_button_layout)); // then the picture shown is handed back
            java.io.File picture = new java.io.File(shadowOf(camera).getResultIntent().getStringExtra("PATH"));
            try (java.io.FileOutputStream out = new java.io.FileOutputStream(picture)) { // Robolectric's camera takes an empty picture
                android.graphics.Bitmap.createBitmap(40, 30, android.graphics.Bitmap.Config.ARGB_8888).compress(android.graphics.Bitmap.CompressFormat.JPEG, 90, out);
            }
            shadowOf(photos).receiveResult(shoot, shadowOf(camera).getResultCode(), shadowOf(camera).getResultIntent());
        }
        host.Finger.tap(photos.findViewById(R.id.button_seize));
        OldBusinessJobsTest.press("确定");
        until(photos::isFinishing);
        assertEquals(1, shadowOf(photos).getResultCode());
        RealnameRegisterActivity again = Robolectric.buildActivity(RealnameRegisterActivity.class, open("实名登记")).setup().get();
        until(() -> text(again, R.id.license_number_content).endsWith("请等待审核"));
        assertTrue(text(again, R.id.license_number_content).startsWith("实名登记资料已于"));
    }

    /** The recharge tab loads the recharge page and hands it this number; the page's form orders for the number and amount. */
    @Test
    public void rechargeTabLoadsTheRechargePageForThisNumber() throws Exception {
        tab.getTabHost().setCurrentTab(3);
        android.webkit.WebView web = tab.getLocalActivityManager().getCurrentActivity().findViewById(2131100130);
        until(() -> shadowOf(web).getLastLoadedUrl() != null);
        String page = shadowOf(web).getLastLoadedUrl();
        assertEquals(System.getProperty("mc10086.server") + "/core/v1.0/pages/recharge/mobile_Recharge.jsp", page);
        assertTrue(new String(new java.net.URL(page).openStream().readAllBytes(), "UTF-8").contains("client_set: setNumber"));
        shadowOf(web).getWebViewClient().onPageFinished(web, page); // Robolectric's WebView loads nothing itself
        assertTrue(shadowOf(web).getLastLoadedUrl().matches("javascript:mobile_Recharge.client_set\\('.*\"phoneNum\":\"13800000001\".*"));
        String order = new String(new java.net.URL(page.replace("mobile_Recharge.jsp", "pay.html?mobile=13800000001&amount=45")).openStream().readAllBytes(), "UTF-8");
        assertTrue(order, order.contains("充值号码：13800000001　金额：45.00元"));
        // The page asks for a recharge card's password (type 3): the scanner reads it, and the page gets it without spaces.
        Activity recharge = tab.getLocalActivityManager().getCurrentActivity();
        new com.mivatix.android.mc10086.activity.MainPaymentNewWebActivity.JSInterface((com.mivatix.android.mc10086.activity.MainPaymentNewWebActivity) recharge).enteryMobile("{\"type\":3}");
        shadowOf(Looper.getMainLooper()).idle();
        org.robolectric.shadows.ShadowActivity.IntentForResult scan = shadowOf((Activity) tab).getNextStartedActivityForResult();
        assertEquals(com.dalbevia.scanner.ScannerActivity.class.getName(), scan.intent.getComponent().getClassName());
        ReflectionHelpers.callInstanceMethod(recharge, "onActivityResult", ClassParameter.from(int.class, scan.requestCode),
                ClassParameter.from(int.class, Activity.RESULT_OK), ClassParameter.from(Intent.class, new Intent().putExtra("password", "7302 5518 4406")));
        assertTrue(shadowOf(web).getLastLoadedUrl(), shadowOf(web).getLastLoadedUrl().contains("\"password\":\"730255184406\""));
    }

    @Test
    public void hallsAreThoseOfTheAccountsCityAndTheKeyword() throws Exception {
        RuntimeEnvironment.getApplication().getSharedPreferences("USER_INFORMATION", 0).edit().putInt("wifi_or_bus", 1).commit();
        BusinesShallFrameActivity frame = Robolectric.buildActivity(BusinesShallFrameActivity.class).setup().get();
        Activity list = frame.getLocalActivityManager().getCurrentActivity();
        until(() -> halls(list).size() > 0);
        assertEquals(java.util.Arrays.asList("中山广场营业厅", "西安路营业厅"), halls(list));
        ((EditText) list.findViewById(R.id.business_hall_input_info_content)).setText("西安路");
        host.Finger.tap(list.findViewById(R.id.business_hall_input_info_btn));
        until(() -> halls(list).size() == 1);
        assertEquals(java.util.Arrays.asList("西安路营业厅"), halls(list));
        EditText keyword = list.findViewById(R.id.business_hall_input_info_content); // touched again, the field offers the word searched
        keyword.setText("");
        keyword.clearFocus();
        host.Finger.tap(keyword);
        ListView history = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.memory_input_list);
        host.Finger.tap(history.getChildAt(0));
        until(() -> "西安路".equals(keyword.getText().toString()));
        assertEquals("西安路", keyword.getText().toString());
        // Another city of the province, chosen in the picker that opens on the account's own.
        host.Finger.tap(list.findViewById(R.id.business_hall_local_provice));
        Object picker = org.robolectric.util.ReflectionHelpers.getField(list, "pickerView");
        ((android.widget.NumberPicker) org.robolectric.util.ReflectionHelpers.getField(picker, "rightWheelView")).setValue(0);
        ((View) org.robolectric.util.ReflectionHelpers.getField(picker, "confirmBtn")).performClick();
        until(() -> halls(list).contains("中街营业厅"));
        assertEquals(java.util.Arrays.asList("中街营业厅", "太原街营业厅", "北站营业厅"), halls(list));
    }

    /** The hotspot tapped in this city's WLAN list is kept as a favourite: the 收藏 tab lists it and opens its page again. */
    @Test
    public void aWlanHotspotIsKeptAsAFavourite() throws Exception {
        RuntimeEnvironment.getApplication().getSharedPreferences("USER_INFORMATION", 0).edit().putInt("wifi_or_bus", 2).commit();
        com.mivatix.android.mc10086.activity.WlanFrameActivity frame = Robolectric.buildActivity(com.mivatix.android.mc10086.activity.WlanFrameActivity.class).setup().get();
        Activity list = frame.getLocalActivityManager().getCurrentActivity();
        ListView spots = list.findViewById(R.id.hotspotList);
        until(() -> spots.getChildCount() > 1);
        OldGenerationJobsTest.tapRow(spots, 1); // the city's one hotspot, under the list's header
        Activity detail = Robolectric.buildActivity(com.mivatix.android.mc10086.activity.WlanInformationDetailActivity.class,
                OldGenerationJobsTest.next(list, frame)).setup().get();
        assertEquals("收藏", text(detail, R.id.rightbtn));
        host.Finger.tap(detail.findViewById(R.id.rightbtn));
        assertEquals("分享", text(list, R.id.btnsecondRight)); // beside it, the one that shares the page
        assertEquals("收藏", text(list, R.id.btnShare)); // the list's title button opens the 收藏 tab
        host.Finger.tap(list.findViewById(R.id.btnShare));
        Activity kept = frame.getLocalActivityManager().getCurrentActivity();
        ListView rows = kept.findViewById(R.id.collection_list);
        assertEquals("CMCC-中山广场", ((TextView) rows.getChildAt(0).findViewById(R.id.title)).getText().toString());
        OldGenerationJobsTest.tapRow(rows, 0);
        com.mivatix.android.userdef.wlanhotspot.WlanHotspotListItemBean spot = (com.mivatix.android.userdef.wlanhotspot.WlanHotspotListItemBean)
                OldGenerationJobsTest.next(kept, frame).getSerializableExtra("ResponseData");
        assertEquals("大连市中山区中山广场5号", spot.getAddress());
        assertEquals("中山区", spot.getAreaName());
    }

    static List<String> halls(Activity list) {
        ListView rows = list.findViewById(R.id.business_hall_list);
        List<String> names = new ArrayList<String>();
        for (int i = 0; rows.getVisibility() == View.VISIBLE && rows.getAdapter() != null && i < rows.getAdapter().getCount(); i++) {
            TextView name = rows.getAdapter().getView(i, null, rows).findViewById(R.id.business_hall_information_name);
            if (name != null) {
                names.add(name.getText().toString());
            }
        }
        return names;
    }

    /** The luck draw answers "0" until this number has drawn, then "1"; the prize is received once; a shake then draws nothing. */
    @Test
    public void theLuckDrawIsDrawnOnceByShaking() throws Exception {
        SensorManager sensors = (SensorManager) RuntimeEnvironment.getApplication().getSystemService(Context.SENSOR_SERVICE);
        shadowOf(sensors).addSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER));
        org.robolectric.shadows.ShadowMediaPlayer.setMediaInfoProvider(source -> new org.robolectric.shadows.ShadowMediaPlayer.MediaInfo(800, 0));
        LuckDrawActivity draw = Robolectric.buildActivity(LuckDrawActivity.class, open("幸运大转盘")).setup().get();
        until(() -> text(draw, R.id.luck_draw_state_text).length() > 0);
        assertTrue(text(draw, R.id.luck_draw_state_text).endsWith("摇一摇手机即可抽奖"));
        shake(sensors);
        until(() -> shown("恭喜您抽中") != null);
        android.app.AlertDialog prizeDialog = shown("恭喜您抽中");
        String won = shadowOf(prizeDialog).getMessage().toString();
        assertTrue(won, won.startsWith("恭喜您抽中"));
        prizeDialog.getButton(android.app.AlertDialog.BUTTON_POSITIVE).performClick();
        Intent detail = OldGenerationJobsTest.next(draw);
        assertEquals(LuckDrawDetailActivity.class.getName(), detail.getComponent().getClassName());
        LuckDrawDetailActivity prizePage = Robolectric.buildActivity(LuckDrawDetailActivity.class, detail).setup().get();
        host.Finger.tap(prizePage.findViewById(R.id.luck_draw_detail_first_button));
        String prize = won.substring("恭喜您抽中".length(), won.length() - 1);
        until(() -> shown(prize + "将在24小时内到账13800000001") != null);
        shown(prize + "将在24小时内到账13800000001").getButton(android.app.AlertDialog.BUTTON_POSITIVE).performClick();
        until(() -> text(prizePage, R.id.luck_draw_detail_result_text).startsWith("奖品已领取"));
        assertEquals("奖品已领取至13800000001", text(prizePage, R.id.luck_draw_detail_result_text));
        until(() -> text(draw, R.id.luck_draw_state_text).startsWith("您已参加过本次抽奖"));
        assertEquals(won.replace("！", ""), text(draw, R.id.luck_draw_state_text).replace("您已参加过本次抽奖，抽中", "恭喜您抽中"));
        prizeDialog.dismiss();
        shake(sensors);
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shown("恭喜您抽中"));
        assertFalse(text(draw, R.id.luck_draw_state_text).endsWith("摇一摇手机即可抽奖"));
    }

    /** Cancelling the one basic business (来电显示) leaves the plan: the list then opens on the plan's tab and shows it. */
    @Test
    public void theSubscribedListFollowsTheCancelOfTheOnlyBasicBusiness() throws Exception {
        com.mivatix.android.mc10086.activity.QueryBusinessActivity list = Robolectric.buildActivity(
                com.mivatix.android.mc10086.activity.QueryBusinessActivity.class, open("已订购业务")).setup().get();
        ListView rows = list.findViewById(R.id.list_ing_busi);
        OldGenerationJobsTest.tapRow(rows, 1);
        assertEquals(View.GONE, rows.getChildAt(1).findViewById(R.id.view_action_button_1).getVisibility()); // 退订 shows on value-added rows only
        list.selectedPosition = 0; // so 来电显示 is cancelled as that button's confirmation sends it
        ((com.android.common.sdk.Interface.SDKDialogClickListener) org.robolectric.util.ReflectionHelpers.getField(list, "dialogClickListener")).rightButtonClick(null);
        Activity again = Robolectric.buildActivity(com.mivatix.android.mc10086.activity.QueryBusinessActivity.class, OldGenerationJobsTest.next(list)).setup().get();
        ListView left = again.findViewById(R.id.list_ing_busi);
        assertEquals(View.VISIBLE, left.getVisibility());
        assertEquals("动感地带28元套餐", ((TextView) left.getAdapter().getView(1, null, left).findViewById(R.id.j_items_name)).getText().toString());
    }

    /** 应用推荐 from the menu opens the app store on its first page. */
    @Test
    public void theMenusAppStoreOpensOnItsFirstPage() throws Exception {
        MainTabActivity.slidingMenu.performItemClick(null, 4, 4);
        Activity store = Robolectric.buildActivity(com.mivatix.android.mc10086.activity.MMStoreActivity.class, OldGenerationJobsTest.next(tab)).setup().get();
        ListView apps = store.findViewById(R.id.list_view);
        assertEquals(1, apps.getAdapter().getCount());
    }

    /** Another person logs in through the older login window while the home is in front: its title shows that number at once. */
    @Test
    public void anotherLoginOverTheHomeShowsItsNumber() throws Exception {
        assertEquals("13800000001", text(home, R.id.title_user));
        ModuleInterface.getInstance().showLoginPopupWindow(tab, null, tab.getWindow().getDecorView(), false, null, null, false, null);
        View window = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        ((EditText) window.findViewById(ResourceNameMap.getNumberId(tab, "id", "editTextPhoneNo"))).setText("13900000003");
        ((EditText) window.findViewById(ResourceNameMap.getNumberId(tab, "id", "editTextPasswd"))).setText("357913");
        window.findViewById(ResourceNameMap.getNumberId(tab, "id", "buttonLogin")).performClick();
        until(() -> "13900000003".equals(text(home, R.id.title_user)));
        assertEquals("13900000003", text(home, R.id.title_user));
    }

    /** The picture that the gallery hands back (the media store's row of the picked image). */
    public static class Gallery extends android.content.ContentProvider {
        static String picture;
        public boolean onCreate() { return true; }
        public android.database.Cursor query(android.net.Uri uri, String[] columns, String where, String[] args, String order) {
            android.database.MatrixCursor rows = new android.database.MatrixCursor(new String[] { "_data" });
            rows.addRow(new Object[] { picture });
            return rows;
        }
        public String getType(android.net.Uri uri) { return null; }
        public android.net.Uri insert(android.net.Uri uri, android.content.ContentValues values) { return null; }
        public int delete(android.net.Uri uri, String where, String[] args) { return 0; }
        public int update(android.net.Uri uri, android.content.ContentValues values, String where, String[] args) { return 0; }
    }

    /** 意见反馈 from the menu: a feedback with a photo is sent; its history, from the title button, lists it with the photo and no reply yet. */
    @Test
    public void aSentFeedbackIsListedInItsHistoryWithItsPhoto() throws Exception {
        Robolectric.setupContentProvider(Gallery.class, "media");
        MainTabActivity.slidingMenu.performItemClick(null, 1, 1);
        org.robolectric.android.controller.ActivityController<ContactusActivity> page = Robolectric.buildActivity(ContactusActivity.class,
                org.robolectric.Shadows.shadowOf((Activity) tab).getNextStartedActivity()).setup();
        ContactusActivity feedback = page.get();
        ((EditText) feedback.findViewById(R.id.conents_edit)).setText("地下车库没有信号");
        java.io.File picture = new java.io.File(feedback.getCacheDir(), "garage.jpg");
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(picture)) {
            android.graphics.Bitmap.createBitmap(30, 20, android.graphics.Bitmap.Config.ARGB_8888).compress(android.graphics.Bitmap.CompressFormat.JPEG, 90, out);
        }
        Gallery.picture = picture.getPath();
        host.Finger.tap(feedback.findViewById(R.id.add_photo_btn));
        shadowOf(feedback).receiveResult(shadowOf(feedback).getNextStartedActivity(), Activity.RESULT_OK,
                new Intent().setData(android.net.Uri.parse("content://media/external/images/media/12")));
        android.widget.RatingBar stars = feedback.findViewById(R.id.ratingBar);
        assertEquals(5 * stars.getProgressDrawable().getIntrinsicWidth(), stars.getWidth()); // the bar shows the five stars it counts
        host.Finger.tap(stars); // the middle star of five: the user's own score, sent as he sees it
        assertEquals("3分", text(feedback, R.id.textView_score));
        host.Finger.tap(feedback.findViewById(R.id.submit_button));
        page.newIntent(OldGenerationJobsTest.next(feedback));
        assertEquals("3.0", OldGenerationJobsTest.feedbackSent("13800000001").getString("score"));
        OldBusinessJobsTest.press("确定");
        assertTrue(feedback.isFinishing());
        MainTabActivity.slidingMenu.performItemClick(null, 1, 1);
        ContactusActivity again = Robolectric.buildActivity(ContactusActivity.class,
                org.robolectric.Shadows.shadowOf((Activity) tab).getNextStartedActivity()).setup().get();
        assertEquals("历史", text(again, R.id.btnShare));
        host.Finger.tap(again.findViewById(R.id.btnShare));
        Activity history = Robolectric.buildActivity(MindHistoryListActivity.class, OldGenerationJobsTest.next(again)).setup().get();
        ListView list = history.findViewById(R.id.listView_content);
        View row = ((android.widget.HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter().getView(0, null, list);
        assertEquals("地下车库没有信号", ((TextView) row.findViewById(R.id.itemTextContent)).getText().toString());
        assertEquals(View.VISIBLE, row.findViewById(R.id.itemImage).getVisibility());
        assertEquals(View.GONE, row.findViewById(R.id.real).getVisibility());
    }

    /** An order page (type 2) opened with its order's data hands the page that data once it has loaded. */
    @Test
    public void anOrderPageGetsTheOrderDataItWasOpenedWith() throws Exception {
        String data = "{\"orderId\":\"202612070031\",\"amount\":\"37.50\"}";
        Activity order = Robolectric.buildActivity(com.mivatix.android.mc10086.activity.MainPaymentNewWeb1Activity.class, new Intent()
                .putExtra("URL", System.getProperty("mc10086.server") + "/order.jsp").putExtra("TYPE", "2").putExtra("ORDERDATA", data)).setup().get();
        android.webkit.WebView web = order.findViewById(2131100130);
        shadowOf(web).getWebViewClient().onPageFinished(web, shadowOf(web).getLastLoadedUrl()); // Robolectric's WebView loads nothing itself
        assertEquals("javascript:order_information.client_setData('" + data + "')", shadowOf(web).getLastLoadedUrl());
    }

    /** A history answer that carries no feedback list opens the empty history; a feedback sent meanwhile is listed on a pull. */
    @Test
    public void aHistoryAnswerWithoutAListOpensAndAPullListsTheNextFeedback() throws Exception {
        com.mivatix.android.userdef.modifyideafeedHistory.FeedbackHistoryRetDataBean none = new com.mivatix.android.userdef.modifyideafeedHistory.FeedbackHistoryRetDataBean();
        none.setTotal("0");
        org.robolectric.android.controller.ActivityController<MindHistoryListActivity> history = Robolectric.buildActivity(
                MindHistoryListActivity.class, new Intent().putExtra("ResponseData", none)).setup();
        ContactusActivity feedback = Robolectric.buildActivity(ContactusActivity.class).setup().get();
        ((EditText) feedback.findViewById(R.id.conents_edit)).setText("营业厅排队太久");
        host.Finger.tap(feedback.findViewById(R.id.submit_button));
        OldGenerationJobsTest.next(feedback);
        history.get().onRefresh();
        history.newIntent(OldGenerationJobsTest.next(history.get()));
        ListView list = history.get().findViewById(R.id.listView_content);
        View row = ((android.widget.HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter().getView(0, null, list);
        ReflectionHelpers.<com.alibaba.fastjson.JSONObject>callStaticMethod(server.OldApi.class, "account",
                ClassParameter.from(String.class, "13800000001")).getJSONArray("feedback").remove(0); // the history that the other tests know
        assertEquals("营业厅排队太久", ((TextView) row.findViewById(R.id.itemTextContent)).getText().toString());
    }

    /** The showing dialog whose message starts so (a request's progress dialog may have come after it). */
    static android.app.AlertDialog shown(String start) {
        for (android.app.Dialog dialog : org.robolectric.shadows.ShadowDialog.getShownDialogs()) {
            if (dialog instanceof android.app.AlertDialog && dialog.isShowing()
                    && String.valueOf(shadowOf((android.app.AlertDialog) dialog).getMessage()).startsWith(start)) {
                return (android.app.AlertDialog) dialog;
            }
        }
        return null;
    }

    static void shake(SensorManager sensors) {
        shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder(
                sensors.getDefaultSensor(Sensor.TYPE_ACCELEROMETER), new float[] { 15, 0, 9.8f }).build());
    }

    /** 售后网点 of this city, 21 of them: 加载更多 after the first page of 20 lists the 21st, and no point twice. */
    @Test
    public void moreAfterSalesPointsAreTheNextPage() throws Exception {
        com.alibaba.fastjson.JSONArray points = ((com.alibaba.fastjson.JSONObject) ReflectionHelpers.getStaticField(server.OldApi.class, "data")).getJSONArray("terminals");
        for (int i = 0; i < 20; i++) {
            points.add(new com.alibaba.fastjson.JSONObject().fluentPut("id", "T4" + i).fluentPut("type", "0").fluentPut("name", "网点" + i).fluentPut("cityid", "0411"));
        }
        try {
            ReflectionHelpers.callInstanceMethod(com.mivatix.android.mc10086.activity.BaseActivity.class, home, "requestGridItem", ClassParameter.from(int.class, 88),
                    ClassParameter.from(com.mivatix.android.userdef.NormalEnterInfoBean.class, null), ClassParameter.from(android.os.Bundle.class, null),
                    ClassParameter.from(Class.class, null), ClassParameter.from(com.android.common.sdk.Interface.ICallBack.class, null));
            Activity places = Robolectric.buildActivity(com.mivatix.android.mc10086.activity.QueryAfterSalesPlaceActivity.class, OldGenerationJobsTest.next(home, tab)).setup().get();
            until(() -> (int) ReflectionHelpers.getField(places, "firstTotalPages") == 2); // its own first page has come too
            ListView list = places.findViewById(R.id.query_after_sales_place_items_list);
            list.setSelection(list.getAdapter().getCount() - 1); // scrolled to its end, where its foot reads 加载更多
            OldGenerationJobsTest.tapRow(list, list.getAdapter().getCount() - 1);
            until(() -> (int) ReflectionHelpers.getField(places, "firstPageIndex") == 2);
            List<?> shown = ReflectionHelpers.getField(places, "firstTabItems");
            assertEquals(21, shown.stream().map(p -> ((com.mivatix.android.userdef.terminalsale.TerminalsaleListItemBean) p).getId()).distinct().count());
            assertEquals(21, shown.size());
        } finally {
            points.subList(points.size() - 20, points.size()).clear();
        }
    }

    /** 流量认证: once a code is asked for, 获取验证码 stays off for the wait, though the consent is ticked off and on again. */
    @Test
    public void aCodeIsAskedOnceAWait() throws Exception {
        Activity graph = Robolectric.buildActivity(com.mivatix.android.mc10086.activity.TrafficCheckNewActivity.class, open("流量查询")).setup().get();
        host.Finger.tap(graph.findViewById(R.id.verify_text));
        Activity verify = Robolectric.buildActivity(com.mivatix.android.mc10086.activity.TrafficVerifyActivity.class, shadowOf(graph).getNextStartedActivity()).setup().get();
        View send = verify.findViewById(R.id.send_verify_code);
        host.Finger.tap(verify.findViewById(R.id.agree_box));
        host.Finger.tap(send);
        host.Finger.tap(verify.findViewById(R.id.agree_box));
        host.Finger.tap(verify.findViewById(R.id.agree_box));
        assertFalse(send.isEnabled());
        verify.finish();
    }
}
