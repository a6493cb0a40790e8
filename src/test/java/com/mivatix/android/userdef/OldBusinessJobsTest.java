package com.mivatix.android.userdef;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.widget.EditText;
import android.widget.PopupWindow;

import com.android.common.sdk.resource.ResourceNameMap;
import com.mivatix.android.jni.Userface;
import com.mivatix.android.mc10086.activity.BusinessDetilActivity;
import com.mivatix.android.mc10086.activity.CardPaymentActivity;
import com.mivatix.android.mc10086.activity.DetailQueryActivity;
import com.mivatix.android.mc10086.activity.DetailTypeTabActivity;
import com.mivatix.android.mc10086.activity.MainHomePageActivity;
import com.mivatix.android.mc10086.activity.MainTabActivity;
import com.mivatix.android.mc10086.activity.QueryBusinessActivity;
import com.mivatix.android.mc10086.TabPages;
import com.mivatix.android.mc10086.activity.R;
import com.mivatix.android.mc10086.business.BusinessManager;
import com.mivatix.android.userdef.existbusiness.ExistBusinessNodeBean;
import com.mivatix.android.userdef.existbusiness.ExistBusinessRetDataBean;
import com.mivatix.android.userdef.existbusiness.ExistBusinessRetListBean;
import com.mivatix.android.userdef.mobilitydetail.MobilityDetailInfoBean;
import com.mivatix.android.userdef.mobilitydetail.MobilityDetailRetDataBean;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.List;

/** The older generation's order, recharge card and detailed-bill check, logged in through its own login window. */
@RunWith(RobolectricTestRunner.class)
@org.robolectric.annotation.Config(shadows = { TabPages.Tabs.class, TabPages.Group.class, TabPages.Host.class,
        TabPages.Spec.class, TabPages.NoSandbox.class })
public class OldBusinessJobsTest {
    MainTabActivity tab;
    MainHomePageActivity home;

    @BeforeClass
    public static void server() throws Exception {
        server.StandInServers.start();
    }

    /** Logged out, the subscribed-businesses entry asks for the login first, then opens its list. */
    @Before
    public void loginThroughTheGatedEntry() throws Exception {
        Userface.getUserfaceInstance().DestoryInvoke();
        TabPages.parents(RuntimeEnvironment.getApplication());
        tab = Robolectric.buildActivity(MainTabActivity.class).setup().get();
        home = (MainHomePageActivity) tab.getLocalActivityManager().getCurrentActivity();
        com.mivatix.android.mc10086.OldGenerationJobsTest.tap(home, "已订购业务");
        PopupWindow window = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ((EditText) window.getContentView().findViewById(ResourceNameMap.getNumberId(home, "id", "editTextPhoneNo"))).setText("13912345678");
        ((EditText) window.getContentView().findViewById(ResourceNameMap.getNumberId(home, "id", "editTextPasswd"))).setText("135790");
        window.getContentView().findViewById(ResourceNameMap.getNumberId(home, "id", "buttonLogin")).performClick();
        assertEquals(QueryBusinessActivity.class.getName(), next(home, tab).getComponent().getClassName());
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

    /** Runs the main looper until a dialog with a message shows, and returns that message. */
    static String dialog() throws InterruptedException {
        for (int i = 0; i < 100; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(60));
            AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
            if (dialog != null && dialog.isShowing() && shadowOf(dialog).getMessage() != null && shadowOf(dialog).getMessage().length() > 0) {
                ShadowAlertDialog.reset();
                return shadowOf(dialog).getMessage().toString();
            }
            Thread.sleep(30);
        }
        return null;
    }

    List<String> subscribed() throws InterruptedException {
        com.mivatix.android.mc10086.OldGenerationJobsTest.tap(home, "已订购业务");
        return ids(next(home, tab));
    }

    static List<String> ids(Intent opened) {
        ExistBusinessRetDataBean ret = (ExistBusinessRetDataBean) opened.getSerializableExtra("ResponseData");
        List<String> ids = new ArrayList<String>();
        for (ExistBusinessRetListBean group : ret.getExistBusinessList()) {
            for (ExistBusinessNodeBean node : group.getExistBusinesstypeList()) {
                ids.add(node.getBusId());
            }
        }
        return ids;
    }

    @Test
    public void anOrderedBusinessJoinsTheSubscribedList() throws Exception {
        assertFalse(subscribed().contains("CLDX"));
        MobilityDetailInfoBean detail = new MobilityDetailInfoBean();
        detail.setCodeValue(70);
        detail.setProductid("CLDX");
        Bundle bundle = new Bundle();
        bundle.putString("PRODUCTNAME", "彩铃");
        BusinessManager.getInstance().executeInterface(home, BusinessDetilActivity.class, detail, bundle, null);
        Intent opened = next(home, tab);
        assertEquals("5元/月", ((MobilityDetailRetDataBean) opened.getSerializableExtra("ResponseData")).getPrice_info());
        BusinessDetilActivity business = Robolectric.buildActivity(BusinessDetilActivity.class, opened).setup().get();
        host.Finger.tap(business.findViewById(R.id.business_button));
        press("确定");
        assertEquals("业务办理成功", dialog());
        assertTrue(subscribed().contains("CLDX"));
        host.Finger.tap(business.findViewById(R.id.business_button));
        press("确定");
        assertEquals("您已订购该业务或业务不存在", dialog());
    }

    /** The subscribed list shows a labelled tab per product type; a value-added business is cancelled from its tab's row. */
    @Test
    @SuppressWarnings("unchecked")
    public void aSubscribedBusinessIsCancelledFromItsTab() throws Exception {
        assertTrue(subscribed().contains("GPRS10"));
        MobilityDetailInfoBean detail = new MobilityDetailInfoBean();
        detail.setCodeValue(70);
        detail.setProductid("SJB");
        Bundle bundle = new Bundle();
        bundle.putString("PRODUCTNAME", "手机报");
        BusinessManager.getInstance().executeInterface(home, BusinessDetilActivity.class, detail, bundle, null);
        Robolectric.buildActivity(BusinessDetilActivity.class, next(home, tab)).setup().get()
                .findViewById(R.id.business_button).performClick();
        press("确定");
        dialog();
        com.mivatix.android.mc10086.OldGenerationJobsTest.tap(home, "已订购业务");
        QueryBusinessActivity list = Robolectric.buildActivity(QueryBusinessActivity.class, next(home, tab)).setup().get();
        android.widget.RadioGroup tabs = list.findViewById(R.id.radio_group_type);
        List<String> labels = new ArrayList<String>();
        android.widget.RadioButton added = null;
        for (int i = 0; i < tabs.getChildCount(); i++) {
            android.widget.RadioButton tab = (android.widget.RadioButton) tabs.getChildAt(i);
            if (tab.getVisibility() == android.view.View.VISIBLE) {
                labels.add(tab.getText().toString());
                added = "增值业务".equals(tab.getText().toString()) ? tab : added;
            }
        }
        assertEquals(java.util.Arrays.asList("基础业务", "增值业务", "套餐业务", "其他业务"), labels);
        host.Finger.tap(added);
        android.widget.ListView rows = list.findViewById(R.id.list_ing_busi);
        com.mivatix.android.mc10086.OldGenerationJobsTest.tapRow(rows, 1);
        String cancelled = ((List<ExistBusinessNodeBean>) ReflectionHelpers.getField(ReflectionHelpers.getField(list, "adapter"), "nodes")).get(0).getBusId();
        host.Finger.tap(rows.getChildAt(1 - rows.getFirstVisiblePosition()).findViewById(R.id.view_action_button_1));
        press("退订");
        Intent again = next(list);
        assertEquals(QueryBusinessActivity.class.getName(), again.getComponent().getClassName());
        assertFalse(ids(again).contains(cancelled));
        assertTrue(ids(again).contains("GPRS10"));
        host.Finger.tap(rows.getChildAt(1 - rows.getFirstVisiblePosition()).findViewById(R.id.view_action_button_1));
        press("退订"); // the same row again, no longer held: the refusal shows and the list is not refreshed
        assertNull(next(list));
        assertEquals("您未订购该业务", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
    }

    /** Presses the button of the showing dialog that has this text. */
    public static void press(String text) {
        AlertDialog shown = ShadowAlertDialog.getLatestAlertDialog();
        for (int which : new int[] { AlertDialog.BUTTON_POSITIVE, AlertDialog.BUTTON_NEGATIVE }) {
            if (shown.getButton(which).getVisibility() == android.view.View.VISIBLE && text.equals(shown.getButton(which).getText().toString())) {
                shown.getButton(which).performClick();
                shadowOf(Looper.getMainLooper()).idle();
                return;
            }
        }
        throw new AssertionError("no button " + text);
    }

    @Test
    public void aRechargeCardPaysForAnotherNumberOnlyOnce() throws Exception {
        CardPaymentActivity pay = Robolectric.buildActivity(CardPaymentActivity.class).setup().get();
        host.Finger.tap(pay.findViewById(R.id.otherNumberRadio));
        ((EditText) pay.findViewById(R.id.phoneNumberInput)).setText("13700000000"); // a number the operator does not serve: the card stays unused
        ((EditText) pay.findViewById(R.id.cardPwdInput)).setText("123456789012345678");
        host.Finger.tap(pay.findViewById(R.id.cardPayByOwnNum));
        assertEquals("充值卡密码错误或已被使用", dialog());
        ((EditText) pay.findViewById(R.id.phoneNumberInput)).setText("13800000001");
        ((EditText) pay.findViewById(R.id.cardPwdInput)).setText("123456789012345678");
        host.Finger.tap(pay.findViewById(R.id.cardPayByOwnNum));
        assertEquals("充值成功，金额50.00元", dialog());
        ((EditText) pay.findViewById(R.id.cardPwdInput)).setText("123456789012345678");
        host.Finger.tap(pay.findViewById(R.id.cardPayByOwnNum));
        assertEquals("充值卡密码错误或已被使用", dialog());
        host.Finger.tap(pay.findViewById(R.id.ownNumberRadio)); // back to the login number
        assertEquals("13912345678", ((android.widget.TextView) pay.findViewById(R.id.phoneText)).getText().toString());
    }

    @Test
    public void detailedBillOpensOnlyWithTheSmsCodeSent() throws Exception {
        DetailQueryActivity query = Robolectric.buildActivity(DetailQueryActivity.class).setup().get();
        ((EditText) query.findViewById(R.id.detail_query_userPassword)).setText("135790");
        ((EditText) query.findViewById(R.id.detail_query_verifyCode)).setText("000000");
        host.Finger.tap(query.findViewById(R.id.detail_query_startVerify));
        assertNull(next(query));
        String before = server.OldApi.lastSmsCode("13912345678");
        host.Finger.tap(query.findViewById(R.id.detail_query_getCodeButton));
        for (int i = 0; i < 250 && java.util.Objects.equals(before, server.OldApi.lastSmsCode("13912345678")); i++) {
            Thread.sleep(20);
        }
        ((EditText) query.findViewById(R.id.detail_query_verifyCode)).setText(server.OldApi.lastSmsCode("13912345678"));
        host.Finger.tap(query.findViewById(R.id.detail_query_startVerify));
        Intent types = next(query);
        assertNotNull(types);
        assertEquals(DetailTypeTabActivity.class.getName(), types.getComponent().getClassName());
    }
}
