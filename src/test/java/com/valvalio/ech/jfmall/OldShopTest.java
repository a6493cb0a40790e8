package com.valvalio.ech.jfmall;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.valvalio.ech.jfmall.entity.ProductModel;
import com.valvalio.ech.jfmall.ipu.util.GeneralUtil;
import com.valvalio.ech.jfmall.personal.AddressListActivity;
import com.valvalio.ech.jfmall.personal.ModifyAddrActivity;
import com.valvalio.ech.jfmall.personal.OrderDetailActivity;
import com.valvalio.ech.jfmall.personal.OrderListActivity;
import com.valvalio.ech.jfmall.personal.ShoppingCartActivity;
import com.valvalio.ech.jfmall.product.ProductDetailActivity;
import com.valvalio.ech.jfmall.product.ProductListActivity;
import com.valvalio.ech.jfmall.utils.AddressSelectedActivity;
import com.valvalio.ech.jfmall.utils.Global;
import com.valvalio.ech.jfmall.view.widget.wheel.WheelView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.util.HashMap;

import static com.valvalio.ech.jfmall.JFMallTest.login;
import static host.Finger.tap;
import static com.valvalio.ech.jfmall.JFMallTest.tapRow;
import static com.valvalio.ech.jfmall.JFMallTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The older native shop, each screen started as the manifest declares it, against the stand-in server.
 */
@RunWith(RobolectricTestRunner.class)
@org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE) // text has its real width, as a finger finds it
public class OldShopTest {

    /** The mall starts afresh; the device's data folder holds the app's folder, where the area database goes. */
    @Before
    public void freshMall() throws Exception {
        new JFMallTest().freshMall();
        new File(Global.DBFILE_PATH).getParentFile().mkdirs();
        new File(Global.DBFILE_PATH).delete(); // an earlier build's copies of the area data
        new File(Global.SIMPALE_DBFILE_PATH).delete();
    }

    static String text(Activity activity, String id) {
        return ((TextView) activity.findViewById(GeneralUtil.findID(id))).getText().toString();
    }

    static Activity start(Class<? extends Activity> screen, Intent intent) {
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    static ProductDetailActivity detail(String wareId) throws Exception {
        ProductModel ware = new ProductModel();
        ware.setProduct_id(wareId);
        final ProductDetailActivity detail = (ProductDetailActivity) start(ProductDetailActivity.class,
                new Intent().putExtra("product", ware));
        waitFor(() -> text(detail, "product_name").length() > 0);
        return detail;
    }

    @Test
    public void aWareOfTheListGoesIntoTheCartAndIsExchangedToTheDefaultAddress() throws Exception {
        login("13900000003");
        JFMallTest.showHome();
        final Activity list = start(ProductListActivity.class, new Intent().putExtra("smallKindId", "201").putExtra("title", "厨具"));
        final ListView wares = list.findViewById(GeneralUtil.findID("product_list"));
        waitFor(() -> wares.getAdapter().getCount() == 1);
        tapRow(wares, 0);
        Intent opened = shadowOf(list).getNextStartedActivity();
        assertEquals(ProductDetailActivity.class.getName(), opened.getComponent().getClassName());
        final Activity detail = start(ProductDetailActivity.class, opened);
        waitFor(() -> "保温杯".equals(text(detail, "product_name")));
        tap(detail.findViewById(GeneralUtil.findID("addto_shoppingcart_btn")));
        waitFor(() -> "1".equals(text(detail, "shoppingcart_num")));

        final Activity cart = start(ShoppingCartActivity.class, new Intent());
        final ListView rows = cart.findViewById(GeneralUtil.findID("shoppingcart_list"));
        waitFor(() -> rows.getAdapter().getCount() == 1);
        tap(cart.findViewById(GeneralUtil.findID("select_box")));
        assertEquals("400", text(cart, "select_pro_price"));
        tap(cart.findViewById(GeneralUtil.findID("confirm_btn")));
        waitFor(() -> cart.findViewById(GeneralUtil.findID("txtNoShopping")).getVisibility() == View.VISIBLE);
        assertEquals("4600", com.valvalio.ech.jfmall.utils.GlobalUtil.getInstance(cart).user.getUserScore());

        final Activity orders = start(OrderListActivity.class, new Intent());
        final ListView rows2 = orders.findViewById(GeneralUtil.findID("list_views"));
        waitFor(() -> rows2.getAdapter().getCount() == 1);
        tapRow(rows2, 0);
        final Activity order = start(OrderDetailActivity.class, shadowOf(orders).getNextStartedActivity());
        waitFor(() -> text(order, "order_detail_totalPrice_content").equals("400"));
        LinearLayout wares2 = order.findViewById(GeneralUtil.findID("order_detail_list"));
        assertEquals("保温杯 × 1", ((TextView) wares2.getChildAt(0)).getText().toString());
        assertEquals("王芳", text(order, "order_receiver_name"));
        assertEquals("辽宁沈阳和平区中山路1号", text(order, "customer_addr"));

        Activity points = start(com.valvalio.ech.jfmall.personal.PersonalCurValueActivity.class, new Intent());
        final ListView valid = points.findViewById(GeneralUtil.findID("exchange_list"));
        waitFor(() -> valid.getAdapter() != null);
        assertEquals("4600", ((com.valvalio.ech.jfmall.entity.ExchangeIntegralModel) valid.getAdapter().getItem(0)).getUserScore());
        tap(points.findViewById(GeneralUtil.findID("text3")));
        final ListView used = points.findViewById(GeneralUtil.findID("use_list"));
        waitFor(() -> used.getAdapter() != null && used.getAdapter().getCount() == 1);
        assertEquals("400", ((com.valvalio.ech.jfmall.entity.IntegralUseModel) used.getAdapter().getItem(0)).getUsePoint());

        com.valvalio.ech.jfmall.ipu.activity.IpuRootActivity ipu = Robolectric.buildActivity(com.valvalio.ech.jfmall.ipu.activity.IpuRootActivity.class,
                new Intent().putExtra("urlStr", "template/test.html")).setup().get();
        assertEquals(java.util.Arrays.asList("保温杯 × 1"), JFMallTest.webList(ipu, "template/list.html?action=orders"));

        // one figure of points: the app's Mine tab shows what the exchange left
        host.StartProgram.bindDeclaredServices();
        com.lanviza.cmcc.view.tabs.AppTabFragment tabs = Robolectric.buildActivity(com.lanviza.cmcc.view.tabs.AppTabFragment.class).setup().get();
        ((android.widget.RadioButton) tabs.findViewById(com.lanviza.cmcc.R.id.radio_mine)).performClick();
        waitFor(() -> String.valueOf(((TextView) tabs.findViewById(com.lanviza.cmcc.R.id.mine_integral_txt)).getText()).contains("4600"));
    }

    @Test
    public void aPhysicalWareAsksForTheAddressThatAUserWithoutOneMustFirstGive() throws Exception {
        login("13800000001");
        JFMalllHomeFragment home = JFMallTest.showHome();
        com.valvalio.ech.jfmall.entity.UserModel user = com.valvalio.ech.jfmall.utils.GlobalUtil.getInstance(home.activity).user;
        final java.util.List<Object> told = new java.util.ArrayList<>();
        android.os.Handler handler = new android.os.Handler(android.os.Looper.getMainLooper()) {
            @Override
            public void handleMessage(android.os.Message msg) {
                told.add(msg.obj);
            }
        };
        com.valvalio.ech.jfmall.dao.PushOrderActivityDao push = new com.valvalio.ech.jfmall.dao.PushOrderActivityDao();
        assertEquals(false, push.getDefaultAddr(home.activity, handler, user, "1005").getBoolean("isLogicWare"));
        org.json.JSONObject terms = push.getDefaultAddr(home.activity, handler, user, "1002");
        assertEquals("true", terms.getString("needWriteAddr"));
        ProductModel ware = new ProductModel();
        ware.setProduct_id("1002");
        assertEquals(null, new com.valvalio.ech.jfmall.dao.ConfirmOrderActivityDao().confirmOrder(home.activity, handler, ware, null,
                push.sendMessage(home.activity, handler, user), terms.getString("sessionKey"), "", "1", null));
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        assertEquals(java.util.Arrays.asList("请先填写收货地址"), told);
    }

    @Test
    public void theOrderListShowsTheOrdersOfTheChosenTimeRange() throws Exception {
        login("13800000001");
        JFMallTest.showHome();
        final Activity orders = start(OrderListActivity.class, new Intent());
        final ListView rows = orders.findViewById(GeneralUtil.findID("list_views"));
        waitFor(() -> rows.getAdapter().getCount() == 1);
        tap(orders.findViewById(GeneralUtil.findID("sort_button_left")));
        waitFor(() -> orders.findViewById(GeneralUtil.findID("resInfoLayout")).getVisibility() == View.VISIBLE);
        assertEquals(0, rows.getAdapter().getCount());
        tap(orders.findViewById(GeneralUtil.findID("sort_button_right")));
        waitFor(() -> rows.getAdapter().getCount() == 1);
    }

    @Test
    public void aUserNotLoggedInIsAskedToLogInAndThenSeesHisOrders() throws Exception {
        final Activity orders = start(OrderListActivity.class, new Intent());
        tapDialogButton2();
        JFMallTest.logInShownWindow("13800000001");
        final ListView rows = orders.findViewById(GeneralUtil.findID("list_views"));
        waitFor(() -> rows.getAdapter().getCount() == 1);
    }

    @Test
    public void addressesAskAUserNotLoggedInToLogInAndThenShowHis() throws Exception {
        final AddressListActivity list = (AddressListActivity) start(AddressListActivity.class, new Intent());
        tapDialogButton2();
        JFMallTest.logInShownWindow("13900000003");
        final ListView rows = list.findViewById(GeneralUtil.findID("address_list_views"));
        waitFor(() -> rows.getAdapter().getCount() == 1);
    }

    /** The older generation's login window (the home's own, or a tab's), filled with the number and its service password. */
    static void oldLogin(HomeActivity home, String phone) throws Exception {
        View window = shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        ((TextView) window.findViewById(com.android.common.sdk.resource.ResourceNameMap.getNumberId(home, "id", "editTextPhoneNo"))).setText(phone);
        ((TextView) window.findViewById(com.android.common.sdk.resource.ResourceNameMap.getNumberId(home, "id", "editTextPasswd"))).setText(server.AppApi.account(phone).getString("password"));
        tap(window.findViewById(com.android.common.sdk.resource.ResourceNameMap.getNumberId(home, "id", "buttonLogin")));
    }

    static String shownUser(HomeActivity home) {
        return ((TextView) home.findViewById(com.mivatix.android.mc10086.R.id.title_user)).getText() + " " + text(home, "user_name") + " " + text(home, "user_score");
    }

    /**
     * The older home's entries that need a user ask for a login first, as the user centre does; the
     * title, name and points follow each login: from its question, after a logout, from another tab.
     */
    @Test
    public void theOlderHomesCollectionAsksAUserNotLoggedInToLogInFirst() throws Exception {
        org.robolectric.android.controller.ActivityController<HomeActivity> shown = Robolectric.buildActivity(HomeActivity.class).setup();
        final HomeActivity home = shown.get();
        waitFor(() -> home.dataLoaded);
        tap(home.findViewById(GeneralUtil.findID("jfmall_collection")));
        assertEquals(null, shadowOf(home).getNextStartedActivity());
        tapDialogButton2();
        oldLogin(home, "13900000003");
        waitFor(() -> home.loginChecked && "5000".equals(text(home, "user_score")));
        assertEquals("13900000003 王芳 5000", shownUser(home));
        tap(home.findViewById(GeneralUtil.findID("jfmall_collection")));
        assertEquals(com.valvalio.ech.jfmall.personal.MyCollectionActivity.class.getName(),
                shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        shown.pause().stop().restart().start().resume(); // back on the home, the user is still logged in
        waitFor(() -> "5000".equals(text(home, "user_score")) && home.findViewById(GeneralUtil.findID("home_login_content")).getVisibility() == View.VISIBLE);

        home.getSharedPreferences("USER_INFORMATION", 0).edit().putBoolean("is_login", false).commit(); // logged out
        shown.pause().resume();
        tap(home.findViewById(GeneralUtil.findID("menu_order")));
        assertEquals(null, shadowOf(home).getNextStartedActivity());
        tapDialogButton2();
        oldLogin(home, "13800000001");
        waitFor(() -> "310".equals(text(home, "user_score")));
        assertEquals("13800000001 李华 310", shownUser(home));

        shown.pause(); // another tab logs in another user
        com.android.common.sdk.Module.ModuleInterface.getInstance().showLoginPopupWindow(home, null, home.getWindow().getDecorView(), false, null, null, false, null);
        oldLogin(home, "13912345678");
        waitFor(() -> "13912345678".equals(com.android.common.sdk.Module.ModuleInterface.getInstance().getPhoneNumber(home)));
        shown.resume();
        waitFor(() -> "2680".equals(text(home, "user_score")));
        assertEquals("13912345678 张明 2680", shownUser(home));
    }

    @Test
    public void aKindWithoutWaresSaysSo() throws Exception {
        final Activity list = start(ProductListActivity.class, new Intent().putExtra("smallKindId", "999"));
        waitFor(() -> list.findViewById(GeneralUtil.findID("resInfoLayout")).getVisibility() == View.VISIBLE);
    }

    @Test
    public void aFavouriteNeedsALoginGoesIntoTheCartThatDeletesItAndIsListedTillDeleted() throws Exception {
        ProductDetailActivity anonymous = detail("1002");
        tap(anonymous.findViewById(GeneralUtil.findID("right_layout")));
        assertTrue(com.lanviza.sdk.module.ModuleInterface.getInstance().isLoginWindowShowing());

        login("13912345678");
        JFMallTest.showHome();
        final ProductDetailActivity detail = detail("1002");
        tap(detail.findViewById(GeneralUtil.findID("right_layout")));
        waitFor(() -> "已收藏".equals(text(detail, "collect_text")));

        final Activity favourites = start(com.valvalio.ech.jfmall.personal.MyCollectionActivity.class, new Intent());
        final ListView rows = favourites.findViewById(GeneralUtil.findID("collect_list"));
        waitFor(() -> rows.getAdapter().getCount() == 1);
        View row = rows.getAdapter().getView(0, null, rows);
        assertEquals("保温杯", ((TextView) row.findViewById(GeneralUtil.findID("product_name"))).getText().toString());
        tap(rows.getChildAt(0).findViewById(GeneralUtil.findID("add_cart")));
        waitFor(() -> org.robolectric.shadows.ShadowToast.getLatestToast() != null);
        final Activity cart = start(ShoppingCartActivity.class, new Intent());
        final ListView wares = cart.findViewById(GeneralUtil.findID("shoppingcart_list"));
        waitFor(() -> wares.getAdapter().getCount() == 1);
        // a box with no word, and a button whose word (DELETE) is in its art: host.Finger refuses both
        wares.getChildAt(0).findViewById(GeneralUtil.findID("select_item")).performClick();
        cart.findViewById(GeneralUtil.findID("titleRightButton")).performClick();
        waitFor(() -> cart.findViewById(GeneralUtil.findID("txtNoShopping")).getVisibility() == View.VISIBLE);

        rows.getChildAt(0).findViewById(GeneralUtil.findID("select_item")).performClick();
        favourites.findViewById(GeneralUtil.findID("titleRightButton")).performClick(); // its art's word (DELETE) opens the edit bar
        tap(favourites.findViewById(GeneralUtil.findID("delete_btn")));
        waitFor(() -> favourites.findViewById(GeneralUtil.findID("txtNoCollection")).getVisibility() == View.VISIBLE);
    }

    /** A next page of favourites that fails to come (the network is down) is told once, the list asks no more, and the refresh shows it. */
    @Test
    public void aFavouritesPageThatFailsIsToldOnceAndTheRefreshShowsIt() throws Exception {
        login("13800000001");
        JFMallTest.showHome();
        for (String id : new String[] {"1002", "1003"}) {
            final ProductDetailActivity detail = detail(id);
            tap(detail.findViewById(GeneralUtil.findID("right_layout")));
            waitFor(() -> "已收藏".equals(text(detail, "collect_text")));
        }
        org.robolectric.android.controller.ActivityController<com.valvalio.ech.jfmall.personal.MyCollectionActivity> screen =
                Robolectric.buildActivity(com.valvalio.ech.jfmall.personal.MyCollectionActivity.class, new Intent());
        java.lang.reflect.Field pageSize = screen.get().getClass().getDeclaredField("pageSize");
        pageSize.setAccessible(true);
        pageSize.set(screen.get(), 1); // a page of one ware, so the two fill two pages
        final ListView rows = screen.create().get().findViewById(GeneralUtil.findID("collect_list"));
        waitFor(() -> rows.getAdapter().getCount() == 1); // the first page; once laid out, the list asks for the next
        int dialogs = org.robolectric.shadows.ShadowDialog.getShownDialogs().size();
        String server = System.getProperty("mc10086.server");
        System.setProperty("mc10086.server", "http://127.0.0.1:1"); // the network is down
        try {
            final Activity favourites = screen.start().resume().visible().get();
            waitFor(() -> favourites.findViewById(GeneralUtil.findID("refresh_collection")).getVisibility() == View.VISIBLE);
            assertEquals("网络连接失败，请稍后重试", ((TextView) org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow()
                    .findViewById(GeneralUtil.findID("message"))).getText().toString());
            assertEquals(dialogs + 1, org.robolectric.shadows.ShadowDialog.getShownDialogs().size());
        } finally {
            System.setProperty("mc10086.server", server);
        }
        tapDialogButton2();
        tap(screen.get().findViewById(GeneralUtil.findID("refresh_button")));
        waitFor(() -> rows.getAdapter().getCount() == 2 && rows.getFooterViewsCount() == 0);
        assertEquals("充电宝", ((ProductModel) rows.getAdapter().getItem(1)).getProduct_name());
    }

    /** The user's brand code (王芳: 1, 神州行) picks the ware's price for her brand; a ware with none for it is refused. */
    @Test
    public void aFavouriteOfAnotherBrandIsRefusedForTheCart() throws Exception {
        login("13900000003");
        JFMallTest.showHome();
        final ProductDetailActivity detail = detail("1010");
        tap(detail.findViewById(GeneralUtil.findID("right_layout")));
        waitFor(() -> "已收藏".equals(text(detail, "collect_text")));
        final Activity favourites = start(com.valvalio.ech.jfmall.personal.MyCollectionActivity.class, new Intent());
        final ListView rows = favourites.findViewById(GeneralUtil.findID("collect_list"));
        waitFor(() -> rows.getAdapter().getCount() == 1);
        tap(rows.getChildAt(0).findViewById(GeneralUtil.findID("add_cart")));
        assertEquals("该礼品不支持您的品牌兑换", ((TextView) org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow()
                .findViewById(GeneralUtil.findID("message"))).getText().toString());
    }

    @Test
    public void theAreaWheelsChooseWhereTheWareGoesAndItsPostage() throws Exception {
        login("13912345678");
        JFMallTest.showHome();
        final ProductDetailActivity detail = detail("1003");
        assertEquals("北京东城区", text(detail, "product_stock_content").replace("北京北京", "北京"));
        assertEquals("有货", text(detail, "product_stock_result"));
        tap(detail.findViewById(GeneralUtil.findID("product_stock_content")));
        Intent asked = shadowOf(detail).getNextStartedActivityForResult().intent;
        AddressSelectedActivity wheels = (AddressSelectedActivity) start(AddressSelectedActivity.class, asked);
        WheelView province = wheels.findViewById(GeneralUtil.findID("province"));
        WheelView city = wheels.findViewById(GeneralUtil.findID("city"));
        WheelView area = wheels.findViewById(GeneralUtil.findID("area"));
        assertEquals(2, area.getAdapter().getCount());
        shadowOf(province).performItemClick(2);
        assertEquals("合肥", city.getAdapter().getItem(0));
        assertEquals("蜀山区", area.getAdapter().getItem(0));
        shadowOf(province).performItemClick(30); // every province has its capital and districts
        assertEquals("乌鲁木齐", city.getAdapter().getItem(0));
        assertEquals("天山区", area.getAdapter().getItem(0));
        shadowOf(province).performItemClick(1);
        assertEquals("深圳", city.getAdapter().getItem(1));
        shadowOf(city).performItemClick(1);
        tap(wheels.findViewById(GeneralUtil.findID("jfmall_ok_btn")));
        assertEquals(999, shadowOf(wheels).getResultCode());
        Intent answer = shadowOf(wheels).getResultIntent();
        @SuppressWarnings("unchecked")
        HashMap<String, String> chosen = (HashMap<String, String>) answer.getSerializableExtra("retData");
        assertEquals("755", chosen.get("cityCode"));
        shadowOf(detail).receiveResult(asked, 999, answer);
        waitFor(() -> "100".equals(text(detail, "product_deliverFee")));
        assertTrue(text(detail, "product_stock_content").startsWith("广东深圳"));
    }

    @Test
    public void anAddressIsCheckedSavedWithItsAreaListedChangedAndDeleted() throws Exception {
        login("13912345678");
        JFMallTest.showHome();
        final Activity list = start(AddressListActivity.class, new Intent());
        waitFor(() -> list.findViewById(GeneralUtil.findID("txtNoAddress")).getVisibility() == View.VISIBLE);
        tap(list.findViewById(GeneralUtil.findID("titleRightButton")));
        org.robolectric.shadows.ShadowActivity.IntentForResult asked = shadowOf(list).getNextStartedActivityForResult();
        final Activity form = start(ModifyAddrActivity.class, asked.intent);
        fill(form, "order_receiver_name_content", "王五");
        fill(form, "order_receiver_mobile_content", "13912345678");
        fill(form, "customer_addr_content", "长安街1号");
        fill(form, "customer_code_content", "10000");
        tap(form.findViewById(GeneralUtil.findID("comfirm_addr")));
        assertEquals("请选择省份", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());

        tap(form.findViewById(GeneralUtil.findID("province_layout")));
        Intent wheelsAsked = shadowOf(form).getNextStartedActivityForResult().intent;
        Activity wheels = start(AddressSelectedActivity.class, wheelsAsked);
        tap(wheels.findViewById(GeneralUtil.findID("jfmall_ok_btn")));
        shadowOf(form).receiveResult(wheelsAsked, 999, shadowOf(wheels).getResultIntent());
        assertEquals("东城区", text(form, "area_name"));
        tap(form.findViewById(GeneralUtil.findID("comfirm_addr")));
        assertEquals("邮编格式不正确", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        fill(form, "customer_code_content", "100000");
        tap(form.findViewById(GeneralUtil.findID("comfirm_addr")));
        waitFor(() -> form.isFinishing());
        shadowOf(list).receiveResult(asked.intent, Activity.RESULT_OK, null);
        final ListView rows = list.findViewById(GeneralUtil.findID("address_list_views"));
        waitFor(() -> rows.getAdapter().getCount() == 1);
        assertEquals("北京北京东城区长安街1号", ((TextView) rows.getAdapter().getView(0, null, rows)
                .findViewById(GeneralUtil.findID("address_detail"))).getText().toString());

        tapRow(rows, 0);
        asked = shadowOf(list).getNextStartedActivityForResult();
        final Activity change = start(ModifyAddrActivity.class, asked.intent);
        assertEquals("王五", text(change, "order_receiver_name_content"));
        fill(change, "order_receiver_name_content", "赵六");
        tap(change.findViewById(GeneralUtil.findID("titleRightButton")));
        waitFor(() -> change.isFinishing());
        shadowOf(list).receiveResult(asked.intent, Activity.RESULT_OK, null);
        waitFor(() -> rows.getAdapter().getCount() == 1 && ((com.valvalio.ech.jfmall.entity.AddressModel) rows.getAdapter().getItem(0)).getOrder_receiver_name().equals("赵六"));

        host.Finger.hold(rows.getChildAt(0)); // a long press asks to delete it
        tapDialogButton2();
        waitFor(() -> list.findViewById(GeneralUtil.findID("txtNoAddress")).getVisibility() == View.VISIBLE);
    }

    @Test
    public void aVisitedWareIsInTheHistoryTillItIsCleared() throws Exception {
        final Activity visited = detail("1003");
        waitFor(() -> visited.findViewById(GeneralUtil.findID("history")).getVisibility() == View.VISIBLE);
        final Activity history = start(com.valvalio.ech.jfmall.personal.HistoryActivity.class, new Intent());
        final ListView rows = history.findViewById(GeneralUtil.findID("history_list"));
        waitFor(() -> rows.getAdapter().getCount() > 0);
        assertEquals("充电宝", ((ProductModel) rows.getAdapter().getItem(0)).getProduct_name());
        history.findViewById(GeneralUtil.findID("titleRightButton")).performClick(); // its art's word (DELETE) opens the edit bar
        tap(history.findViewById(GeneralUtil.findID("clean_btn")));
        waitFor(() -> rows.getAdapter().getCount() == 0);
        assertEquals(View.VISIBLE, history.findViewById(GeneralUtil.findID("refresh_collection")).getVisibility());
    }

    @Test
    public void theUserCentreShowsThePointsAndOpensWhatTheyReachAndTheRanking() throws Exception {
        final Activity centre = start(UserCenterActivity.class, new Intent());
        android.widget.GridView menu = centre.findViewById(GeneralUtil.findID("menu_grid"));
        tapRow(menu, 2);
        assertEquals(null, shadowOf(centre).getNextStartedActivity());
        tap(centre.findViewById(GeneralUtil.findID("login_btn")));
        JFMallTest.logInShownWindow("13800000001");
        waitFor(() -> "310".equals(text(centre, "user_score")));
        assertEquals("the login button goes", View.GONE, centre.findViewById(GeneralUtil.findID("nologin_layout")).getVisibility());
        tapRow(menu, 2);
        final Activity reach = start(com.valvalio.ech.jfmall.product.ICanExchangeWareActivity.class, shadowOf(centre).getNextStartedActivity());
        final ListView wares = reach.findViewById(GeneralUtil.findID("product_list"));
        waitFor(() -> wares.getAdapter().getCount() == 1);
        assertEquals("10元话费", ((ProductModel) wares.getAdapter().getItem(0)).getProduct_name());

        tapRow(menu, 7);
        final Activity rank = start(com.valvalio.ech.jfmall.product.WareRankDispatchActivity.class, shadowOf(centre).getNextStartedActivity());
        final ListView ranked = rank.findViewById(GeneralUtil.findID("product_list"));
        waitFor(() -> ranked.getAdapter().getCount() == 10);
        assertEquals("保温杯", ((ProductModel) ranked.getAdapter().getItem(0)).getProduct_name());
        tap(rank.findViewById(GeneralUtil.findID("sort_button_left")));
        waitFor(() -> ranked.getAdapter().getCount() == 10 && "充电宝".equals(((ProductModel) ranked.getAdapter().getItem(0)).getProduct_name()));
    }

    /** The older generation's tab host starts the home as its mall tab (the host's part for tab pages: TabPages). */
    @Test
    @org.robolectric.annotation.Config(shadows = { com.mivatix.android.mc10086.TabPages.Tabs.class, com.mivatix.android.mc10086.TabPages.Group.class,
            com.mivatix.android.mc10086.TabPages.Host.class, com.mivatix.android.mc10086.TabPages.Spec.class, com.mivatix.android.mc10086.TabPages.NoSandbox.class })
    public void theOlderHomeShowsItsWaresAndUserAndOpensAWareAndTheUserCentre() throws Exception {
        com.mivatix.android.mc10086.TabPages.parents(org.robolectric.RuntimeEnvironment.getApplication());
        org.robolectric.RuntimeEnvironment.getApplication().getSharedPreferences("USER_INFORMATION", 0).edit()
                .putBoolean("is_login", true).putString("phone_number", "13912345678").commit();
        com.mivatix.android.mc10086.activity.MainTabActivity tabs = Robolectric.buildActivity(
                com.mivatix.android.mc10086.activity.MainTabActivity.class).setup().get();
        tabs.getTabHost().setCurrentTab(4);
        final HomeActivity home = (HomeActivity) tabs.getLocalActivityManager().getCurrentActivity();
        waitFor(() -> home.dataLoaded && home.loginChecked);
        assertEquals("2680", text(home, "user_score"));
        android.widget.Gallery gallery = home.findViewById(GeneralUtil.findID("home_crazy_gallery"));
        tapRow(gallery, gallery.getSelectedItemPosition());
        Intent ware = shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("1GB流量包", ((ProductModel) ware.getSerializableExtra("product")).getProduct_name());
        tap(home.findViewById(GeneralUtil.findID("menu_mine")));
        assertEquals(UserCenterActivity.class.getName(), shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void theOlderHomeTellsWhenTheMallDoesNotKnowTheLoggedInNumber() throws Exception {
        org.robolectric.RuntimeEnvironment.getApplication().getSharedPreferences("USER_INFORMATION", 0).edit()
                .putBoolean("is_login", true).putString("phone_number", "13700000000").commit();
        final HomeActivity home = (HomeActivity) start(HomeActivity.class, new Intent());
        waitFor(() -> home.dataLoaded && told().length() > 0, com.lanviza.cmcc.CoreJobsTest::dialogs); // the answer's dialog, not the home's progress dialog
        assertEquals("用户未登录", told());
        assertEquals(false, home.loginChecked);
        assertEquals(View.GONE, home.findViewById(GeneralUtil.findID("home_login_content")).getVisibility());
    }

    @Test
    public void aTopicShowsItsWaresAndItsDetail() throws Exception {
        final Activity topic = start(com.valvalio.ech.jfmall.product.SpecialTopicActivity.class, new Intent().putExtra("topicId", "T1"));
        final android.widget.GridView grid = topic.findViewById(GeneralUtil.findID("gv_has_header"));
        waitFor(() -> grid.getAdapter() != null && grid.getAdapter().getCount() == 4);
        assertEquals("出行好物", text(topic, "titleText"));
        tapRow(grid, 3);
        assertEquals("充电宝", ((ProductModel) shadowOf(topic).getNextStartedActivity().getSerializableExtra("product")).getProduct_name());
        tap(topic.findViewById(GeneralUtil.findID("tv_look_detail")));
        assertEquals("<p>出门必备的礼品</p>", shadowOf(topic).getNextStartedActivity().getStringExtra("detail"));
    }

    @Test
    public void aBigKindShowsTheWaresOfEachOfItsSmallKinds() throws Exception {
        final Activity kind = start(com.valvalio.ech.jfmall.product.BigKindWareShowActivity.class,
                new Intent().putExtra("title", "数码").putExtra("id", 1D));
        final android.widget.GridView grid = ((com.handmark.pulltorefresh.library.PullToRefreshGridView)
                kind.findViewById(GeneralUtil.findID("product_list"))).getRefreshableView();
        android.view.ViewGroup strip = kind.findViewById(GeneralUtil.findID("select_list"));
        waitFor(() -> strip.getChildCount() == 3 && grid.getAdapter().getCount() == 1);
        assertEquals("智能手机", ((TextView) grid.getAdapter().getView(0, null, grid).findViewById(GeneralUtil.findID("product_name"))).getText().toString());
        tap(strip.getChildAt(1));
        waitFor(() -> grid.getAdapter().getCount() == 1 && "蓝牙耳机".equals(((com.valvalio.ech.jfmall.entity.SimpleProductItem) grid.getAdapter().getItem(0)).getWareName()));
        tapRow(grid, 0);
        assertEquals("蓝牙耳机", ((ProductModel) shadowOf(kind).getNextStartedActivity().getSerializableExtra("product")).getProduct_name());
    }

    static void fill(Activity form, String id, String value) {
        ((TextView) form.findViewById(GeneralUtil.findID(id))).setText(value);
    }

    /** The right button (login, delete) of the SDK's dialog once it shows (a request's progress dialog shows before it). */
    static void tapDialogButton2() throws Exception {
        final int button = GeneralUtil.findID("dialog_btn2");
        waitFor(() -> com.lanviza.cmcc.CoreJobsTest.showing(button) != null, com.lanviza.cmcc.CoreJobsTest::dialogs);
        tap(com.lanviza.cmcc.CoreJobsTest.showing(button).findViewById(button));
    }

    /** The message of the newest showing alert dialog that has one (a progress dialog has none), or "". */
    static String told() {
        java.util.List<android.app.Dialog> shown = org.robolectric.shadows.ShadowDialog.getShownDialogs();
        for (int i = shown.size() - 1; i >= 0; i--) {
            if (shown.get(i).isShowing() && shown.get(i) instanceof android.app.AlertDialog
                    && !android.text.TextUtils.isEmpty(shadowOf((android.app.AlertDialog) shown.get(i)).getMessage())) return shadowOf((android.app.AlertDialog) shown.get(i)).getMessage().toString();
        }
        return "";
    }

    /** With pictures on (the default), a listed ware's row shows its fetched picture in place of the placeholder. */
    @Test
    public void aListedWareShowsItsPicture() throws Exception {
        final Activity list = start(ProductListActivity.class, new Intent().putExtra("smallKindId", "201").putExtra("title", "厨具"));
        final ListView wares = list.findViewById(GeneralUtil.findID("product_list"));
        waitFor(() -> wares.getChildCount() == 1);
        final String picture = ((ProductModel) wares.getAdapter().getItem(0)).getOut_product_pic();
        final android.widget.ImageView shown = wares.getChildAt(0).findViewById(GeneralUtil.findID("product_item_image"));
        final java.util.Map<String, java.lang.ref.SoftReference<android.graphics.Bitmap>> fetched = com.valvalio.ech.jfmall.utils.GlobalUtil.getInstance(list).drawableImagesCache;
        waitFor(() -> fetched.containsKey(picture) && shown.getDrawable() instanceof android.graphics.drawable.BitmapDrawable
                && ((android.graphics.drawable.BitmapDrawable) shown.getDrawable()).getBitmap() == fetched.get(picture).get());
    }
}
