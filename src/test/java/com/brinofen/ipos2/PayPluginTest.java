package com.brinofen.ipos2;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.brinofen.ipos2.activity.FlashActivity;
import com.brinofen.ipos2.interf.PayResultCallback;
import com.brinofen.ipos2.util.Resource;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;

import server.PayApi;
import server.StandInServers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The payment plug-in's jobs, each entered the way the app's H5 bridge enters it
 * (EnterIposs.startIpossMethod with order type "8"), against the stand-in server.
 */
@RunWith(RobolectricTestRunner.class)
public class PayPluginTest {

    /** The host's SMS service, which Robolectric lacks (it records sent texts in ShadowSmsManager). */
    private static void smsService() throws Exception {
        Class<?> iSms = Class.forName("com.android.internal.telephony.ISms");
        final android.os.Binder binder = new android.os.Binder();
        Object service = java.lang.reflect.Proxy.newProxyInstance(iSms.getClassLoader(), new Class<?>[] {iSms}, (proxy, method, args) -> {
            if (method.getName().equals("asBinder")) return binder;
            Class<?> r = method.getReturnType();
            return r == int.class ? 1 : r == boolean.class ? Boolean.TRUE : null;
        });
        org.robolectric.shadows.ShadowServiceManager.addBinderService("isms", iSms.asSubclass(android.os.IInterface.class), (android.os.IInterface) service);
    }

    private String result;

    @Before
    public void setUp() throws Exception {
        StandInServers.start();
        result = null;
    }

    /** Lets the requests still on their way (ProcessManager's threads) answer within this test, not the next one. */
    @org.junit.After
    public void tearDown() {
        for (int i = 0; i < 400 && Thread.getAllStackTraces().keySet().stream().anyMatch(t -> java.util.Arrays.stream(t.getStackTrace())
                .anyMatch(f -> f.getClassName().startsWith("com.brinofen.ipos2.sys.ProcessManager"))); i++) idle();
        idle();
    }

    /** Enters the plug-in for an order session and returns the screen the login routes to. */
    private Activity enter(String session) {
        Intent intent = EnterIposs.startIpossMethod(RuntimeEnvironment.getApplication(), session, "8", new PayResultCallback() {
            @Override
            public void payResult(String r) {
                result = r;
            }
        });
        Activity flash = Robolectric.buildActivity(FlashActivity.class, intent).setup().get();
        return next(flash);
    }

    /** Waits for the activity to start another screen (requests run off the UI thread) and starts it. */
    private Activity next(Activity from) {
        return next(from, 200);
    }

    private Activity next(Activity from, int rounds) {
        Intent started = null;
        for (int i = 0; i < rounds && started == null; i++) {
            idle();
            started = shadowOf(from).getNextStartedActivity();
        }
        assertNotNull("no screen started from " + from.getClass().getSimpleName(), started);
        try {
            Class<? extends Activity> type = Class.forName(started.getComponent().getClassName()).asSubclass(Activity.class);
            return Robolectric.buildActivity(type, started).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    private static void idle() {
        ShadowLooper.idleMainLooper();
        try {
            Thread.sleep(25);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
        ShadowLooper.idleMainLooper();
    }

    /** Waits until the plug-in hands the order's result back through PayResultCallback. */
    private String waitResult(String ordNo) {
        for (int i = 0; i < 300 && (result == null || !result.contains(ordNo)); i++) idle();
        assertNotNull("no pay result", result);
        return result;
    }

    private Dialog waitDialog(Dialog before) {
        for (int i = 0; i < 200; i++) {
            idle();
            Dialog d = ShadowDialog.getLatestDialog();
            if (d != null && d != before && d.isShowing()
                    && d.findViewById(Resource.getIdByName(d.getContext(), "dialog_message_content")) != null) return d;
        }
        throw new AssertionError("no new dialog with a message; " + com.lanviza.cmcc.CoreJobsTest.dialogs());
    }

    /** The code that the stand-in sent to this phone, once the screen has the send's answer: the user types it then, not under its progress dialog. */
    private static String smsCode(Activity screen, String phone) {
        for (int i = 0; i < 200 && (PayApi.smsCode(phone) == null || busy(screen)); i++) idle();
        assertNotNull("no code sent to " + phone, PayApi.smsCode(phone));
        assertFalse("the send's progress still shows", busy(screen));
        return PayApi.smsCode(phone);
    }

    private static boolean busy(Activity screen) {
        return ShadowDialog.getShownDialogs().stream().anyMatch(d -> d.isShowing() && d.getOwnerActivity() == screen);
    }

    private static <T extends View> T view(Activity a, String name) {
        T v = a.findViewById(Resource.getIdByName(a, name));
        assertNotNull(name, v);
        return v;
    }

    private static void type(Activity a, String name, String text) {
        ((EditText) view(a, name)).setText(text);
    }

    /** Taps the enabled control, as a finger does (host.Finger): it must show in the window, and a text shows its word. */
    private static void click(Activity a, String name) {
        assertTrue(name + " enabled", view(a, name).isEnabled());
        tap(a, name);
    }

    private static void tap(View v) {
        idle();
        host.Finger.tap(v);
        idle();
    }

    private static void tap(Activity a, String name) {
        tap(view(a, name));
    }

    private static String read(String url) {
        try (java.io.InputStream in = new java.net.URL(url).openStream()) {
            return new String(in.readAllBytes(), "UTF-8");
        } catch (java.io.IOException e) {
            throw new AssertionError(url, e);
        }
    }

    private static String dialogText(Dialog d) {
        return ((TextView) d.findViewById(Resource.getIdByName(d.getContext(), "dialog_message_content"))).getText().toString();
    }

    @Test
    public void balancePayHandsTheResultBackAndChangesTheBalance() {
        Activity cashier = enter("S100");
        long balance = IPOSApplication.STORE_BEAN.moneyInAccount;
        assertEquals("MinimumPaymentActivity", cashier.getClass().getSimpleName());
        assertEquals("20.00元", ((TextView) view(cashier, "payment_monetary")).getText().toString());
        type(cashier, "payment_pwd", "123456");
        click(cashier, "payment_determin");
        Activity success = next(cashier);
        assertEquals("MinimumPaymentSuccessActivity", success.getClass().getSimpleName());
        assertEquals("URL:[http://127.0.0.1/h5/payresult?ordNo=ORD100&status=S]", waitResult("ORD100"));

        // the next order's login shows the balance the paid order left
        enter("S200");
        assertEquals(balance - 2000, IPOSApplication.STORE_BEAN.moneyInAccount);

        // the paid order can't be paid again: its login is refused
        Activity again = Robolectric.buildActivity(FlashActivity.class, EnterIposs.startIpossMethod(RuntimeEnvironment.getApplication(), "S100", "8", null)).setup().get();
        assertEquals("订单不存在或已失效", dialogText(waitDialog(null)));
        assertNull(shadowOf(again).getNextStartedActivity());
    }

    @Test
    public void wrongPayPasswordIsRefusedThenSavedCardPaysWithSmsCode() {
        Activity cashier = enter("S201");
        assertEquals("招商银行(尾号1234)", ((TextView) view(cashier, "payment_payType")).getText().toString());
        type(cashier, "payment_pwd", "111111");
        click(cashier, "payment_determin");
        Dialog wrong = waitDialog(null);
        assertTrue(dialogText(wrong), dialogText(wrong).startsWith("支付密码错误"));
        assertNull(shadowOf(cashier).getNextStartedActivity());
        wrong.dismiss();

        type(cashier, "payment_pwd", "123456");
        click(cashier, "payment_determin");
        Activity sms = next(cashier);
        assertEquals("MinimumChooseBankCardActivity", sms.getClass().getSimpleName());
        String code = smsCode(sms, "13800138000");
        type(sms, "editTextPasswords", "000000".equals(code) ? "111111" : "000000");
        click(sms, "buttonCommit");
        Dialog wrongCode = waitDialog(wrong);
        assertEquals("短信验证码错误", dialogText(wrongCode));
        wrongCode.dismiss();
        type(sms, "editTextPasswords", code);
        click(sms, "buttonCommit");
        Activity success = next(sms);
        assertEquals("MinimumPaymentSuccessActivity", success.getClass().getSimpleName());
        assertTrue(waitResult("ORD201").startsWith("URL:[http://127.0.0.1/h5/payresult?ordNo=ORD201"));
    }

    @Test
    public void unregisteredUserRegistersAndLogsInAgain() {
        Activity register = enter("S300");
        assertEquals("RegisterActivity", register.getClass().getSimpleName());
        tap(register, "FAQ_URL"); // the registration screen's own FAQ entry
        assertEquals("FAQWebActivity", next(register).getClass().getSimpleName());
        type(register, "register_set_loginPSW", "abc12345");
        type(register, "register_set_payPSW", "246810");
        click(register, "register_confrim_btn");
        Activity sms = next(register);
        assertEquals("RegisterSmsActivity", sms.getClass().getSimpleName());
        String code = smsCode(sms, "13900139000");
        type(sms, "register_getsms_edit", code);
        click(sms, "register_getsms_determin");
        for (int i = 0; i < 200 && !sms.isFinishing(); i++) idle();
        assertTrue("registration done", sms.isFinishing());
        shadowOf(register).receiveResult(new Intent(register, sms.getClass()),
                shadowOf(sms).getResultCode(), shadowOf(sms).getResultIntent());
        Activity flash = next(register);
        assertEquals("FlashActivity", flash.getClass().getSimpleName());
        // registered now, with no balance and no card: the login routes to adding a quick-pay card
        assertEquals("KJAddBankCardActivity", next(flash).getClass().getSimpleName());
    }

    @Test
    public void quickPayCardIsAddedByPayingWithIt() {
        Activity add = enter("S400");
        assertEquals("KJAddBankCardActivity", add.getClass().getSimpleName());
        tap(add, "addbankcard_bankTips");
        Activity banks = next(add);
        android.widget.ListView list = view(banks, "bankcardlist");
        for (int i = 0; i < 200 && list.getAdapter() == null; i++) idle(); // the banks come with 801211
        assertEquals(3, list.getAdapter().getCount()); // the debit cards first
        type(add, "addbankcard_cardno_edit", "6225881234567890");
        click(add, "addkjbankcard_next");
        Activity info = next(add);
        assertEquals("招商银行(储蓄卡)", ((TextView) view(info, "inputkjCardInfo_cardName")).getText().toString());
        assertFalse("a debit card asks no CVV2", view(info, "inputKjCardInfo_cvv2_edit").isShown());
        tap(info, "inputKjCardInfo_agreement");
        assertEquals("AgreementActivity", next(info).getClass().getSimpleName());
        type(info, "inputKjCardInfo_userName", "李四");
        type(info, "inputKjCardInfo_idCard", "11010119850202123");
        assertFalse("an ID number of 17 digits is refused", view(info, "inputKjCardInfo_nextBtn").isEnabled());
        type(info, "inputKjCardInfo_idCard", "110101198502021234");
        click(info, "inputKjCardInfo_nextBtn");
        Activity success = next(info);
        assertEquals("MinimumPaymentSuccessActivity", success.getClass().getSimpleName());
        assertTrue(waitResult("ORD400").startsWith("URL:["));

        // the card that paid is bound: the next order's login lists it
        enter("S401");
        assertEquals("7890", IPOSApplication.STORE_BEAN.loginRespBean.getKtRecItems().get(0).BNKNOLAST);
    }

    /** From the cashier's "forgot password" to the reset screens. */
    private Activity resetConditions(String session) {
        Activity cashier = enter(session);
        tap(cashier, "payment_forgetpwd");
        Activity conditions = next(cashier);
        assertEquals("ResetPwdConditionActivity", conditions.getClass().getSimpleName());
        return conditions;
    }

    private void paysWith(String session, String password, String ordNo) {
        Activity cashier = enter(session);
        type(cashier, "payment_pwd", password);
        click(cashier, "payment_determin");
        assertEquals("MinimumPaymentSuccessActivity", next(cashier).getClass().getSimpleName());
        assertTrue(waitResult(ordNo).startsWith("URL:["));
    }

    @Test
    public void payPasswordIsResetByPhoneQuestionAndBankCard() {
        Activity conditions = resetConditions("S500");
        tap(conditions, "condition_phone");
        Activity phone = next(conditions);
        String code = smsCode(phone, "13600136000");
        type(phone, "condition_phone_edit", "000000".equals(code) ? "111111" : "000000");
        type(phone, "condition_phone_newPSW", "369258");
        type(phone, "condition_phone_confrimPSW", "369258");
        click(phone, "condition_phone_next");
        Dialog refused = waitDialog(null);
        assertEquals("验证信息不正确", dialogText(refused));
        refused.dismiss();
        type(phone, "condition_phone_edit", code);
        click(phone, "condition_phone_next");
        for (int i = 0; i < 200 && !phone.isFinishing(); i++) idle();
        assertTrue("reset by phone done", phone.isFinishing());

        conditions = resetConditions("S500");
        tap(conditions, "condition_question");
        Activity question = next(conditions);
        assertEquals("我的小学名称", ((TextView) view(question, "condition_question_queText")).getText().toString());
        type(question, "condition_question_edit", "实验小学");
        type(question, "condition_question_newPSW", "258369");
        type(question, "condition_question_confrimPSW", "258369");
        click(question, "condition_question_next");
        for (int i = 0; i < 200 && !question.isFinishing(); i++) idle();
        assertTrue("reset by question done", question.isFinishing());

        conditions = resetConditions("S500");
        tap(conditions, "condition_kjBankCard");
        Activity card = next(conditions);
        type(card, "condition_kjBankcard_bankNum", "6222020000005678");
        type(card, "condition_kjBankcard_idNoEdit", "110101197003031234");
        type(card, "condition_kjBankcard_newPSW", "147258");
        type(card, "condition_kjBankcard_confrimPSW", "147258");
        click(card, "condition_kjBankcard_next");
        for (int i = 0; i < 200 && !card.isFinishing(); i++) idle();
        assertTrue("reset by bank card done", card.isFinishing());

        paysWith("S501", "147258", "ORD501");
    }

    @Test
    public void deviceIsAuthenticatedBySmsAfterPaying() throws Exception {
        smsService();
        EnterIposs.getWifiMacAddress(RuntimeEnvironment.getApplication());
        Activity cashier = enter("S600");
        type(cashier, "payment_pwd", "135790");
        click(cashier, "payment_determin");
        Activity success = next(cashier);
        Activity auth = next(success);
        assertEquals("AuthenticationActivity", auth.getClass().getSimpleName());
        for (int i = 0; i < 200 && com.brinofen.ipos2.util.Global.CMCC == null; i++) idle(); // the numbers come with 701001
        assertTrue("MAC read", IPOSApplication.STORE_BEAN.MAC.length() > 0);
        click(auth, "authentication_btn");
        android.app.AlertDialog pick = org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog();
        if (pick != null && pick.isShowing() && !(pick instanceof android.app.ProgressDialog)) {
            shadowOf(pick).clickOnItem(0); // no SIM operator known: CMCC picked by hand
        }
        assertEquals("10658299", com.brinofen.ipos2.util.Global.CMCC);
        // the SMS carries version, MAC, IMEI and the IMSI's hash to the operator's number
        org.robolectric.shadows.ShadowSmsManager.TextSmsParams sent = shadowOf(android.telephony.SmsManager.getDefault()).getLastSentTextMessageParams();
        assertEquals("10658299", sent.getDestinationAddress());
        assertEquals("4.0.1.1," + IPOSApplication.STORE_BEAN.MAC + "," + IPOSApplication.STORE_BEAN.IMEI + "," + IPOSApplication.STORE_BEAN.IMSI + ",", sent.getText());
        Activity done = next(auth, 800); // the operator's reply is awaited 10 s
        assertEquals("安全认证成功", ((TextView) view(done, "paySuccess_message")).getText().toString());
        assertTrue(waitResult("ORD600").startsWith("URL:[http://127.0.0.1/h5/payresult?ordNo=ORD600"));
    }

    /** The host binds the plug-in's service in the same app; the client hands in its order and result handler. */
    private Activity remotePay(String order) {
        android.app.Application app = RuntimeEnvironment.getApplication();
        Activity client = Robolectric.buildActivity(Activity.class).setup().get();
        com.brinofen.ipos2.util.RemoteService service = Robolectric.setupService(com.brinofen.ipos2.util.RemoteService.class);
        Intent bind = new Intent(com.brinofen.b2c.api.IRemoteService.class.getName()).setPackage(app.getPackageName());
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(bind,
                new android.content.ComponentName(app, service.getClass()), service.onBind(bind));
        new com.melvalor.remotepay.RemotePayClient(client).pay(order, 622890, new android.os.Handler(android.os.Looper.getMainLooper()) {
            @Override
            public void handleMessage(android.os.Message msg) {
                if (msg.what == 622890) result = (String) msg.obj;
            }
        });
        Activity flash = next(client);
        assertEquals("FlashActivity", flash.getClass().getSimpleName());
        return flash;
    }

    @Test
    public void remotePayClientGetsTheResultOfThePluginItOpened() {
        Activity cashier = next(remotePay("<ORDER><orderSessionId>S700</orderSessionId><orderType>1</orderType></ORDER>"));
        assertEquals("MinimumPaymentActivity", cashier.getClass().getSimpleName());
        assertEquals("ORD700", IPOSApplication.STORE_BEAN.orderBean.getCmpayOrderId());
        type(cashier, "payment_pwd", "123456");
        click(cashier, "payment_determin");
        next(cashier);
        assertEquals("URL:[http://127.0.0.1/h5/payresult?ordNo=ORD700&status=S]", waitResult("ORD700"));
    }

    @Test
    public void remotePayClientIsToldWhenThePluginEndsOnAnError() {
        Activity flash = remotePay("<ORDER><orderSessionId>S999</orderSessionId><orderType>1</orderType></ORDER>");
        tap(waitDialog(null).findViewById(Resource.getIdByName(flash, "dialog_order_ok_button")));
        assertEquals("INFO:[未知错误]", waitResult("INFO:"));
    }

    @Test
    public void accountLoggedInOnAnotherDevicePaysByGatewayQuickPayWithACreditCard() {
        enter("S1500"); // another account's session is open
        Intent intent = EnterIposs.startIpossMethod(RuntimeEnvironment.getApplication(), "S800", "8", r -> result = r);
        Activity flash = Robolectric.buildActivity(FlashActivity.class, intent).setup().get();
        Dialog relogin = waitDialog(null);
        assertEquals("您的账户已在其他设备登录，是否重新登录？", dialogText(relogin));
        tap(relogin.findViewById(Resource.getIdByName(flash, "dialog_message_ok_button")));
        Activity choose = next(flash);
        click(choose, "paymentChoose_card");
        Activity card = next(choose);
        for (int i = 0; i < 200 && ((TextView) view(card, "addbankcard_depositCard")).length() == 0; i++) idle(); // the banks come with 801220
        type(card, "addbankcard_mobile_edit", "13300133000");
        type(card, "addbankcard_cardno_edit", "4581231234567890");
        click(card, "addbankcard_next");
        Activity info = next(card); // after 801212, the CVV2 key (801590) and the agreement (801222); this bank takes CVV2 in clear (SIGNCVV 1)
        assertEquals("交通银行(信用卡)", ((TextView) view(info, "inputCardInfo_credit_cardName")).getText().toString());
        assertEquals("", ((TextView) view(info, "inputCardInfo_credit_username")).getText().toString()); // not the other account's name
        type(info, "inputCardInfo_credit_username", "孙七");
        type(info, "inputCardInfo_credit_idCard", "110101198807071234");
        type(info, "inputCardInfo_include_cvv2", "246");
        tap(info, "inputCardInfor_whatcvv2");
        ShadowDialog.getLatestDialog().dismiss();
        click(info, "inputCardInfo_nextBtn");
        Activity sms = next(info);
        String code = smsCode(sms, "13300133000");
        type(sms, "payment_getsms_edit", code);
        click(sms, "payment_getsms_determin");
        Activity back = next(sms);
        assertEquals("支付成功", ((TextView) view(back, "pay_back_payBackResult")).getText().toString());
        assertEquals("本次支付总金额：25.00元", ((TextView) view(back, "pay_back_payAmout")).getText().toString());
        click(back, "pay_back_confrim_btn");
        assertEquals("URL:[http://127.0.0.1/h5/payresult?ordNo=ORD800&status=S]", waitResult("URL:"));
    }

    @Test
    public void payPasswordNeverSetIsSetBySmsFromTheCashier() {
        Activity cashier = enter("S900");
        tap(cashier, "payment_forgetpwd");
        Activity reset = next(cashier);
        assertEquals("ResetPasswordsActivity", reset.getClass().getSimpleName());
        type(reset, "reset_psw_newPSW", "864209");
        type(reset, "reset_psw_confrimPSW", "864209");
        click(reset, "reset_psw_confrim_btn");
        Activity sms = next(reset);
        String code = smsCode(sms, "13200132000");
        type(sms, "payment_getsms_edit", code);
        click(sms, "payment_getsms_determin");
        for (int i = 0; i < 200 && !sms.isFinishing(); i++) idle();
        assertTrue("password set", sms.isFinishing());
        paysWith("S900", "864209", "ORD900");
    }

    @Test
    public void cashierChangesThePayTypeAndOpensTheFaq() {
        Activity cashier = enter("S200");
        tap(cashier, "FAQ_URL");
        Activity faq = next(cashier);
        assertEquals("FAQWebActivity", faq.getClass().getSimpleName());
        String faqUrl = shadowOf((android.webkit.WebView) view(faq, "wcym_webview")).getLastLoadedUrl();
        assertTrue(faqUrl, faqUrl.startsWith(System.getProperty(StandInServers.SETTING) + "/"));
        assertTrue(read(faqUrl).contains("<title>常见问题</title>"));
        tap(cashier, "payment_change");
        Intent chooser = shadowOf(cashier).getNextStartedActivity();
        Activity change = Robolectric.buildActivity(com.brinofen.ipos2.activity.MinimumChangePaymentActivity.class, chooser).setup().get();
        android.widget.ListView list = view(change, "listViewPayType");
        // the balance falls short of the 800.00, the saved card and "add a card" follow
        assertEquals(3, list.getAdapter().getCount());
        tap(list.getChildAt(0));
        assertFalse("the balance can't be chosen", change.isFinishing());
        tap(list.getChildAt(1)); // the saved card's row
        assertTrue(change.isFinishing());
        shadowOf(cashier).receiveResult(chooser, shadowOf(change).getResultCode(), shadowOf(change).getResultIntent());
        assertEquals("招商银行(尾号1234)", ((TextView) view(cashier, "payment_payType")).getText().toString());
    }

    @Test
    public void eCouponsPayTheWholeOrderAndAreSpent() {
        enter("S1001"); // 5.00 of e-coupons against an order of 3.00: they may pay the order, no more
        assertEquals(300, IPOSApplication.STORE_BEAN.ticketCanUse);
        Activity cashier = enter("S1000");
        tap(cashier, "checkBoxTicketsPay");
        assertEquals("电子券", ((TextView) view(cashier, "payment_payType")).getText().toString());
        tap(cashier, "checkBoxTicketsPayIntro");
        Dialog intro = ShadowDialog.getLatestDialog();
        assertEquals("电子券使用说明", ((TextView) intro.findViewById(Resource.getIdByName(cashier, "dialog_explain_titleText"))).getText().toString());
        intro.dismiss();
        type(cashier, "payment_pwd", "121212");
        click(cashier, "payment_determin");
        assertEquals("MinimumPaymentSuccessActivity", next(cashier).getClass().getSimpleName());
        assertTrue(waitResult("ORD1000").startsWith("URL:["));
        enter("S1001");
        assertEquals(0, IPOSApplication.STORE_BEAN.moneyInTickets);
    }

    @Test
    public void eCouponsPayPartAndTheRestGoesToANewQuickPayCard() {
        Activity pwd = enter("S1100");
        assertEquals("KJAddCardInputPwdActivity", pwd.getClass().getSimpleName());
        assertEquals("7.00元", ((TextView) view(pwd, "addKjcard_inputpwd_monetary")).getText().toString());
        type(pwd, "addKjcard_inputpwd_pwd", "343434");
        click(pwd, "addKjcard_inputpwd_next");
        Activity add = next(pwd);
        assertEquals("KJAddBankCardActivity", add.getClass().getSimpleName());
        assertEquals(700, IPOSApplication.STORE_BEAN.moneyNeedToAdd);
        type(add, "addbankcard_cardno_edit", "6222021357924680");
        click(add, "addkjbankcard_next");
        Activity info = next(add);
        type(info, "inputKjCardInfo_userName", "郑十");
        type(info, "inputKjCardInfo_idCard", "110101199311111234");
        click(info, "inputKjCardInfo_nextBtn");
        assertEquals("MinimumPaymentSuccessActivity", next(info).getClass().getSimpleName());
        assertTrue(waitResult("ORD1100").startsWith("URL:["));
    }

    @Test
    public void noMagstripeCardMakesAUnionPayOrder() {
        Activity add = enter("S1200");
        type(add, "addbankcard_cardno_edit", "6216611234567890");
        click(add, "addkjbankcard_next");
        Activity info = next(add);
        type(info, "inputKjCardInfo_userName", "钱一");
        type(info, "inputKjCardInfo_idCard", "110101199412121234");
        type(info, "inputKjCardInfo_mobile", "12900129000");
        click(info, "inputKjCardInfo_nextBtn");
        Intent ask = shadowOf(info).getNextStartedActivity();
        Activity pwd = Robolectric.buildActivity(com.brinofen.ipos2.activity.KJAddCardInputPwdActivity.class, ask).setup().get();
        type(pwd, "addKjcard_inputpwd_pwd", "565656");
        click(pwd, "addKjcard_inputpwd_next");
        for (int i = 0; i < 200 && !pwd.isFinishing(); i++) idle();
        shadowOf(info).receiveResult(ask, shadowOf(pwd).getResultCode(), shadowOf(pwd).getResultIntent());
        Activity order = next(info);
        assertEquals("YLOrderActivity", order.getClass().getSimpleName());
        assertTrue(((TextView) view(order, "ylorder_info")).getText().toString().startsWith("订单号：ORD1200\n金额：20.00元"));
    }

    @Test
    public void thirdWrongPayPasswordLocksItAndOffersTheReset() {
        Activity cashier = enter("S1300");
        Dialog shown = null;
        for (int i = 0; i < 3; i++) {
            type(cashier, "payment_pwd", "000000");
            click(cashier, "payment_determin");
            shown = waitDialog(shown);
            if (i < 2) tap(shown.findViewById(Resource.getIdByName(cashier, "dialog_message_cancel_button"))); // retry
        }
        assertEquals("支付密码已锁定，请重置支付密码", dialogText(shown));
        tap(shown.findViewById(Resource.getIdByName(cashier, "dialog_message_ok_button")));
        assertEquals("ResetPwdConditionActivity", next(cashier).getClass().getSimpleName());
    }

    @Test
    public void givingUpAtTheCashierTellsTheCaller() {
        Activity cashier = enter("S200");
        click(cashier, "payment_return");
        assertEquals("INFO:[用户主动放弃支付]", result);
        assertTrue(cashier.isFinishing());
    }

    @Test
    public void merchantOrderThroughAidlLogsInItsUserAndPays() {
        enter("S200"); // another account's session is open
        Activity cashier = next(remotePay("<ORDER><partner>P88</partner><mercOrderNo>M5607</mercOrderNo><txnAmt>3456</txnAmt><userToken>13400134000</userToken><orderType>1</orderType></ORDER>"));
        assertEquals("34.56元", ((TextView) view(cashier, "payment_monetary")).getText().toString());
        type(cashier, "payment_pwd", "852963");
        click(cashier, "payment_determin");
        next(cashier);
        String r = waitResult("<ORDER>M5607</ORDER>");
        assertTrue(r, r.contains("<RESULT_CODE>0000</RESULT_CODE>") && r.contains("<PARTNER>P88</PARTNER>") && r.contains("<ORDAMT>3456</ORDAMT>"));
    }

    @Test
    public void givingUpAtTheLoginScreenTellsTheCaller() {
        Intent intent = EnterIposs.startIpossMethod(RuntimeEnvironment.getApplication(), "S1500", "8", r -> result = r);
        Activity flash = Robolectric.buildActivity(FlashActivity.class, intent).setup().get();
        flash.onKeyDown(android.view.KeyEvent.KEYCODE_BACK, new android.view.KeyEvent(android.view.KeyEvent.ACTION_DOWN, android.view.KeyEvent.KEYCODE_BACK));
        Dialog ask = ShadowDialog.getLatestDialog();
        assertEquals("确定放弃本次支付吗？", dialogText(ask));
        tap(ask.findViewById(Resource.getIdByName(flash, "dialog_message_ok_button")));
        assertEquals("INFO:[用户主动放弃支付]", result);
    }

    @Test
    public void givingUpAtTheFirstCardTellsTheCaller() {
        Activity add = enter("S402"); // no balance and no card: the plug-in opens on adding one
        assertEquals("KJAddBankCardActivity", add.getClass().getSimpleName());
        click(add, "addKjbankcard_return");
        assertEquals("INFO:[用户主动放弃支付]", result);
    }

    @Test
    public void quickPayCreditCardPaysWithItsCvv2AndExpiry() throws Exception {
        Activity add = enter("S1400");
        type(add, "addbankcard_cardno_edit", "4367429876543210");
        click(add, "addkjbankcard_next");
        Activity info = next(add); // after 801212 and the CVV2 key (801590)
        type(info, "inputKjCardInfo_userName", "林五");
        type(info, "inputKjCardInfo_idCard", "110101199008081234");
        type(info, "inputKjCardInfo_cvv2_edit", "358");
        tap(info, "inputKjCardInfo_signExpdt");
        android.app.AlertDialog picker = org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog();
        tap(picker.findViewById(Resource.getIdByName(info, "dialogExpdt_ok_button")));
        System.setProperty(StandInServers.SETTING, "http://127.0.0.1:1"); // the network is down
        click(info, "inputKjCardInfo_nextBtn");
        Dialog down = waitDialog(null);
        assertEquals("网络连接失败，请检查网络设置", dialogText(down));
        tap(down.findViewById(Resource.getIdByName(info, "dialog_order_ok_button")));
        StandInServers.start(); // and back
        click(info, "inputKjCardInfo_nextBtn");
        assertEquals("MinimumPaymentSuccessActivity", next(info).getClass().getSimpleName());
        assertTrue(waitResult("ORD1400").startsWith("URL:[http://127.0.0.1/h5/payresult?ordNo=ORD1400"));
    }

    @Test
    public void eCouponsAreChosenWithinTheCountAndLeftInTheList() {
        EnterIposs.startIpossMethod(RuntimeEnvironment.getApplication(), "S77", "8", null);
        com.brinofen.ipos2.beans.resp.LoginRespBean login = new com.brinofen.ipos2.beans.resp.LoginRespBean();
        login.setOrdAmt("4000");
        login.setSHFlag("1"); // all e-coupons may be used, and the reply lists none
        IPOSApplication.loginSuccessVaribleAssignmentsMethod(login);
        assertEquals(0, IPOSApplication.STORE_BEAN.ticketCanUse);
        ArrayList<com.brinofen.ipos2.beans.Tickets> tickets = new ArrayList<>();
        for (String money : new String[] {"600", "800", "900"}) {
            com.brinofen.ipos2.beans.Tickets t = new com.brinofen.ipos2.beans.Tickets();
            t.setMoney(money);
            tickets.add(t);
        }
        login.setTicketList(tickets);
        IPOSApplication.loginSuccessVaribleAssignmentsMethod(login);
        IPOSApplication.autoSelectTickes();
        IPOSApplication.setTicketSelected(tickets.get(0), false); // the user takes one back
        assertEquals(3, IPOSApplication.getTicketList().size());
        login.setSHFlag("0");
        login.setBonCountLimit("1");
        IPOSApplication.loginSuccessVaribleAssignmentsMethod(login);
        assertEquals(600, IPOSApplication.autoSelectTickes()); // one e-coupon at most
    }

    @Test
    public void rechargePageCreatesTheOrderItsFormAsksFor() {
        String url = com.lanviza.cmcc.core.http.Urls.getUrlByCode().get("90011");
        String page = read(url);
        assertTrue(page.contains("<form action=\"pay.html\"") && page.contains("name=\"mobile\"") && page.contains("name=\"amount\""));
        // the form sent with a number and an amount: the order the stand-in creates for them
        String order = read(url.replace("recharge.html", "pay.html?mobile=13912345678&amount=43.21"));
        java.util.regex.Matcher session = java.util.regex.Pattern.compile("SESSIONID\\\\&quot;:\\\\&quot;(\\w+)").matcher(order);
        assertTrue(order, session.find());
        Activity cashier = enter(session.group(1));
        assertEquals("43.21元", ((TextView) view(cashier, "payment_monetary")).getText().toString());
        assertEquals("13912345678", IPOSApplication.STORE_BEAN.loginRespBean.getMblNo());
    }

    @Test
    public void unknownOrderSessionShowsTheServerMessageAndCloses() {
        Intent intent = EnterIposs.startIpossMethod(RuntimeEnvironment.getApplication(), "S999", "8", null);
        Activity flash = Robolectric.buildActivity(FlashActivity.class, intent).setup().get();
        Dialog error = waitDialog(null);
        assertEquals("订单不存在或已失效", dialogText(error));
        tap(error.findViewById(Resource.getIdByName(flash, "dialog_order_ok_button")));
        assertTrue(flash.isFinishing());
    }
}
