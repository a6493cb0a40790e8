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

import server.PayApi;
import server.StandInServers;

import static org.junit.Assert.assertEquals;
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

    private String result;

    @Before
    public void setUp() throws Exception {
        StandInServers.start();
        result = null;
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
        Intent started = null;
        for (int i = 0; i < 200 && started == null; i++) {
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

    /** Waits until the plug-in hands its result back through PayResultCallback. */
    private String waitResult() {
        for (int i = 0; i < 300 && result == null; i++) idle();
        assertNotNull("no pay result", result);
        return result;
    }

    private Dialog waitDialog(Dialog before) {
        for (int i = 0; i < 200; i++) {
            idle();
            Dialog d = ShadowDialog.getLatestDialog();
            if (d != null && d != before && d.isShowing()) return d;
        }
        throw new AssertionError("no dialog");
    }

    private static <T extends View> T view(Activity a, String name) {
        T v = a.findViewById(Resource.getIdByName(a, name));
        assertNotNull(name, v);
        return v;
    }

    private static void type(Activity a, String name, String text) {
        ((EditText) view(a, name)).setText(text);
    }

    private static void click(Activity a, String name) {
        assertTrue(name + " enabled", view(a, name).isEnabled());
        view(a, name).performClick();
    }

    private static String dialogText(Dialog d) {
        return ((TextView) d.findViewById(Resource.getIdByName(d.getContext(), "dialog_message_content"))).getText().toString();
    }

    @Test
    public void balancePayHandsTheResultBackAndChangesTheBalance() {
        Activity cashier = enter("S100");
        assertEquals("MinimumPaymentActivity", cashier.getClass().getSimpleName());
        assertEquals("20.00元", ((TextView) view(cashier, "payment_monetary")).getText().toString());
        type(cashier, "payment_pwd", "123456");
        click(cashier, "payment_determin");
        Activity success = next(cashier);
        assertEquals("MinimumPaymentSuccessActivity", success.getClass().getSimpleName());
        assertEquals("URL:[http://127.0.0.1/h5/payresult?ordNo=ORD100&status=S]", waitResult());

        // the next order's login shows the balance the paid order left
        enter("S200");
        assertEquals(48000, IPOSApplication.STORE_BEAN.moneyInAccount);
    }

    @Test
    public void wrongPayPasswordIsRefusedThenSavedCardPaysWithSmsCode() {
        Activity cashier = enter("S200");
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
        String code = null;
        for (int i = 0; i < 200 && code == null; i++) {
            idle();
            code = PayApi.smsCode("13800138000");
        }
        type(sms, "editTextPasswords", code);
        click(sms, "buttonCommit");
        Activity success = next(sms);
        assertEquals("MinimumPaymentSuccessActivity", success.getClass().getSimpleName());
        assertTrue(waitResult().startsWith("URL:[http://127.0.0.1/h5/payresult?ordNo=ORD200"));
    }

    @Test
    public void unregisteredUserRegistersAndLogsInAgain() {
        Activity register = enter("S300");
        assertEquals("RegisterActivity", register.getClass().getSimpleName());
        type(register, "register_set_loginPSW", "abc12345");
        type(register, "register_set_payPSW", "246810");
        click(register, "register_confrim_btn");
        Activity sms = next(register);
        assertEquals("RegisterSmsActivity", sms.getClass().getSimpleName());
        String code = null;
        for (int i = 0; i < 200 && code == null; i++) {
            idle();
            code = PayApi.smsCode("13900139000");
        }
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
}
