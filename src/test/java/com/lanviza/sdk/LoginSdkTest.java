package com.lanviza.sdk;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.lanviza.lib.tools.SharedDbUitls;
import com.lanviza.sdk.module.ModuleInterface;
import com.lanviza.sdk.test.TestDemoActivity;
import com.lanviza.sdk.ui.LoginWindowManager;
import com.lanviza.sdk.util.MessageCatalog;

import org.junit.Before;
import host.Finger;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;

import server.AppApi;
import server.StandInServers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The login SDK's jobs, entered from its demo screen (TestDemoActivity) and ModuleInterface, against
 * the stand-in server: password login (60001), SMS-code login (60002, 60003), double check (60006),
 * forgotten password (30022), session timeout, and the input checks of SystemUtils.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginSdkTest {

    static final String PHONE = "13912345678";
    static final String PASSWORD = "135790";

    private TestDemoActivity demo;
    private SharedDbUitls prefs;

    @Before
    public void setUp() throws Exception {
        StandInServers.start();
        demo = Robolectric.buildActivity(TestDemoActivity.class).setup().get();
        prefs = SharedDbUitls.getInstance(demo);
        // the SDK's singletons outlive a test: forget the windows of the one before
        for (String name : new String[] {"loginWindow", "doubleLoginWindow"}) {
            Field f = LoginWindowManager.class.getDeclaredField(name);
            f.setAccessible(true);
            f.set(LoginWindowManager.getInstance(), null);
        }
    }

    public static void waitFor(String what, BooleanSupplier condition) {
        for (int i = 0; i < 400 && !condition.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        assertTrue(what, condition.getAsBoolean());
    }

    /** Clicks the demo screen's row, as a user does. */
    private void clickRow(int row) {
        ListView list = (ListView) ((ViewGroup) demo.findViewById(android.R.id.content)).getChildAt(0);
        list.performItemClick(list.getAdapter().getView(row, null, list), row, row);
        ShadowLooper.idleMainLooper();
    }

    private static PopupWindow window(String field) throws Exception {
        Field f = LoginWindowManager.class.getDeclaredField(field);
        f.setAccessible(true);
        return (PopupWindow) f.get(LoginWindowManager.getInstance());
    }

    private static <T extends View> T view(PopupWindow window, String id) {
        View root = window.getContentView();
        return root.findViewById(root.getResources().getIdentifier(id, "id", root.getContext().getPackageName()));
    }

    private static void type(PopupWindow window, String id, String text) {
        EditText edit = view(window, id);
        edit.setText(text);
    }

    private static String dialogMessage() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull("no dialog", dialog);
        assertTrue(dialog.isShowing());
        TextView message = dialog.getWindow().findViewById(dialog.getContext().getResources()
                .getIdentifier("message", "id", dialog.getContext().getPackageName()));
        return message.getText().toString();
    }

    private static void clickDialogButton(String id) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        Finger.tap(dialog.getWindow().findViewById(dialog.getContext().getResources()
                .getIdentifier(id, "id", dialog.getContext().getPackageName())));
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void passwordLoginFromTheDemoScreenLogsInAndSavesTheUser() throws Exception {
        clickRow(0);
        PopupWindow login = window("loginWindow");
        assertTrue(login.isShowing());
        type(login, "user_phoneno_edt", PHONE);
        type(login, "user_password_edt", PASSWORD);
        Finger.tap(view(login, "login_btn_lay"));
        waitFor("logged in", () -> prefs.getPreBoolean("is_login"));
        assertEquals(PHONE, prefs.getPreString("phone_number"));
        assertEquals("张明", prefs.getPreString("user_name"));
        assertEquals("", prefs.getPreString("user_password")); // auto-login not chosen: the password is not kept
        assertTrue(ModuleInterface.getInstance().isLogin(demo));
        assertFalse(login.isShowing());
        // the user's number is new here, so the user statistics (40001) go out
        waitFor("40001 sent", () -> AppApi.statistics().stream().anyMatch(r -> PHONE.equals(r.getString("cellNum"))));
    }

    @Test
    public void wrongPasswordIsRefusedByTheServerAndInvalidNumbersByTheChecks() throws Exception {
        clickRow(0);
        PopupWindow login = window("loginWindow");
        type(login, "user_phoneno_edt", PHONE);
        type(login, "user_password_edt", "111111");
        Finger.tap(view(login, "login_btn_lay"));
        waitFor("refusal shown", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        assertEquals("手机号码或服务密码错误", dialogMessage());
        assertFalse(prefs.getPreBoolean("is_login"));
        clickDialogButton("dialog_btn2");

        // eleven digits that are no mobile number: refused before any request
        type(login, "user_phoneno_edt", "12345678901");
        Finger.tap(view(login, "login_btn_lay"));
        assertEquals(MessageCatalog.getAccountMessages().get("MSG5064"), dialogMessage());
        clickDialogButton("dialog_btn2");

        // an empty phone field: asking for an SMS code (in the SMS mode) is refused by the length check
        Finger.tap(view(login, "sms_passwrod_btn"));
        type(login, "user_phoneno_edt", "");
        Finger.tap(view(login, "checksms_btn"));
        assertEquals(MessageCatalog.getAccountMessages().get("MSG5005"), dialogMessage());
    }

    @Test
    public void smsCodeLoginSendsTheCodeThenLogsInWithIt() throws Exception {
        clickRow(0);
        PopupWindow login = window("loginWindow");
        Finger.tap(view(login, "sms_passwrod_btn"));
        assertEquals(View.VISIBLE, view(login, "user_sms_rel_layout").getVisibility());
        type(login, "user_phoneno_edt", PHONE);
        Finger.tap(view(login, "checksms_btn"));
        waitFor("code sent", () -> AppApi.lastSmsCode(PHONE) != null);
        type(login, "user_smspassword_edt", "000000".equals(AppApi.lastSmsCode(PHONE)) ? "999999" : "000000");
        Finger.tap(view(login, "login_btn_lay"));
        waitFor("wrong code refused", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        assertEquals("短信验证码错误", dialogMessage());
        clickDialogButton("dialog_btn2");

        type(login, "user_smspassword_edt", AppApi.lastSmsCode(PHONE));
        Finger.tap(view(login, "login_btn_lay"));
        waitFor("logged in", () -> prefs.getPreBoolean("is_login"));
        // an SMS login counts for the web pages, not as a full login
        assertTrue(ModuleInterface.getInstance().isLoginForHtml(demo));
        assertFalse(ModuleInterface.getInstance().isLogin(demo));
    }

    @Test
    public void forgottenPasswordAsksTheServerAndOffersTheReminderSms() throws Exception {
        clickRow(0);
        PopupWindow login = window("loginWindow");
        Finger.tap(view(login, "sms_passwrod_btn"));
        type(login, "user_phoneno_edt", PHONE);
        // the password mode has no forgot-password request; the SMS mode asks 30022
        // (the SMS mode hides 忘记密码 (UserLoginWindow's mode switch), so no finger reaches it there)
        login.getContentView().findViewById(login.getContentView().getResources()
                .getIdentifier("forget_password_btn", "id", demo.getPackageName())).performClick();
        waitFor("reply shown", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        assertTrue(dialogMessage(), dialogMessage().contains(PHONE));
    }

    @Test
    public void doubleCheckNeedsServicePasswordAndSmsCode() throws Exception {
        ModuleInterface.getInstance().showLoginWindowDouble(demo, new View(demo), "01", null);
        PopupWindow doubleCheck = window("doubleLoginWindow");
        assertTrue(doubleCheck.isShowing());
        type(doubleCheck, "user_phoneno_edt", PHONE);
        Finger.tap(view(doubleCheck, "checksms_btn"));
        waitFor("code sent", () -> AppApi.lastSmsCode(PHONE) != null);
        type(doubleCheck, "user_password_edt", PASSWORD);
        type(doubleCheck, "user_smspassword_edt", AppApi.lastSmsCode(PHONE));
        Finger.tap(view(doubleCheck, "login_btn_lay"));
        waitFor("checked", () -> prefs.getPreBoolean("is_login_double"));
        assertFalse(doubleCheck.isShowing());
    }

    @Test
    public void sessionTimeoutLogsOutAndReopensTheLoginWindow() throws Exception {
        prefs.setPreBoolean("is_login", true);
        prefs.setPreString("COOKIE", "JSESSIONID=x");
        clickRow(8);
        assertEquals(MessageCatalog.getAccountMessages().get("MSG5048"), dialogMessage());
        clickDialogButton("dialog_btn2");
        assertFalse(prefs.getPreBoolean("is_login"));
        assertEquals("", ModuleInterface.getInstance().getToken(demo));
        assertEquals("0", prefs.getPreString("410000"));
        assertTrue(ModuleInterface.getInstance().isLoginWindowShowing());
        Intent reload = shadowOf(demo.getApplication()).getBroadcastIntents().get(0);
        assertEquals("Broadcast.ReloadData", reload.getAction());

        // closing the window goes back to the page that timed out
        window("loginWindow").dismiss();
        ShadowLooper.idleMainLooper();
        assertEquals("-1", prefs.getPreString("410000"));
        Intent next = shadowOf(demo.getApplication()).getNextStartedActivity();
        assertEquals(TestDemoActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void dialogToastProgressAndSavePopup() {
        clickRow(1);
        assertEquals("对话框测试", dialogMessage());
        clickDialogButton("dialog_btn1");
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        clickRow(9);
        Dialog progress = ShadowDialog.getLatestDialog();
        assertTrue(progress.isShowing());
        clickRow(10);
        assertFalse(progress.isShowing());

        // the save popup of a long-pressed picture: two entries, the choice goes to the caller
        final int[] chosen = {-1};
        ModuleInterface.getInstance().showSavePop(demo, demo.getWindow().getDecorView(),
                (parent, view, position, id) -> chosen[0] = position);
        PopupWindow save = shadowOf(demo.getApplication()).getLatestPopupWindow();
        ListView entries = save.getContentView().findViewById(demo.getResources().getIdentifier("popup_window_list", "id",
                demo.getPackageName()));
        assertEquals("识别图中二维码", entries.getAdapter().getItem(1));
        entries.performItemClick(entries.getAdapter().getView(1, null, entries), 1, 1);
        assertEquals(1, chosen[0]);
        assertFalse(save.isShowing());

        ModuleInterface.getInstance().showToast(demo, "已保存", 0);
        TextView toast = org.robolectric.shadows.ShadowToast.getLatestToast().getView().findViewById(
                demo.getResources().getIdentifier("toast_msg_tv", "id", demo.getPackageName()));
        assertEquals("已保存", toast.getText().toString());
    }
}
