package com.android.common.sdk.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.android.common.sdk.Module.ModuleInterface;
import com.android.common.sdk.business.BusinessManager;
import com.android.common.sdk.resource.ResourceNameMap;
import com.mivatix.android.jni.Userface;
import com.mivatix.android.userdef.NormalRetDataBean;
import com.mivatix.android.userdef.balance.BalanceInfoBean;
import com.mivatix.android.userdef.balance.BalanceRetDataBean;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

/** The older generation's login window, as the app opens it, against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class UserLoginPopupWindowTest {

    final List<NormalRetDataBean> answers = new ArrayList<NormalRetDataBean>();

    @BeforeClass
    public static void server() throws Exception {
        server.StandInServers.start();
    }

    void awaitAnswers(int count) throws InterruptedException {
        for (int i = 0; i < 250 && answers.size() < count; i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
        assertEquals(count, answers.size());
    }

    static View view(PopupWindow window, String name) {
        return window.getContentView().findViewById(
                ResourceNameMap.getNumberId(window.getContentView().getContext(), "id", name));
    }

    @Test
    public void loginByServicePassword() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ModuleInterface.getInstance().showLoginPopupWindow(activity, null, activity.getWindow().getDecorView(), false,
                (ret, type) -> answers.add(ret), null, false, null);
        PopupWindow window = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        SharedPreferences prefs = activity.getSharedPreferences("USER_INFORMATION", Context.MODE_PRIVATE);

        ((EditText) view(window, "editTextPhoneNo")).setText("13912345678");
        ((EditText) view(window, "editTextPasswd")).setText("000000");
        view(window, "buttonLogin").performClick();
        awaitAnswers(1);
        assertEquals(220, answers.get(0).getRetCode());
        AlertDialog refused = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(shadowOf(refused).getMessage().toString().contains("不匹配"));
        assertFalse(prefs.getBoolean("is_login", false));
        assertTrue(window.isShowing());
        assertEquals(activity.getString(ResourceNameMap.getNumberId(activity, "string", "more_login")),
                ((TextView) view(window, "loginBtn_text")).getText().toString());

        ((EditText) view(window, "editTextPasswd")).setText("135790");
        view(window, "buttonLogin").performClick();
        awaitAnswers(2);
        assertEquals(200, answers.get(1).getRetCode());
        assertTrue(prefs.getBoolean("is_login", false));
        assertEquals("张明", prefs.getString("user_name", ""));
        assertTrue(prefs.getString("phonenumstrs", "").contains("13912345678"));
        assertFalse(window.isShowing());
        assertEquals("135790", Userface.getUserfaceInstance().decryptFileRetData().getDecryptFile());

        ModuleInterface.getInstance().showLoginPopupWindow(activity, null, activity.getWindow().getDecorView(), false,
                (ret, type) -> answers.add(ret), null, false, null);
        window = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        view(window, "editTextPhoneNo").performClick();
        ListView history = (ListView) view(window, "list_input_histroy");
        assertEquals(View.VISIBLE, history.getVisibility());
        View row = history.getAdapter().getView(0, null, history);
        assertEquals("13912345678", ((TextView) row.findViewById(ResourceNameMap.getNumberId(activity, "id", "simple_item_0"))).getText().toString());
        row.findViewById(ResourceNameMap.getNumberId(activity, "id", "simple_item_1")).performClick();
        assertFalse(prefs.getString("phonenumstrs", "").contains("13912345678"));

        BalanceInfoBean balance = new BalanceInfoBean();
        balance.setCodeValue(701);
        BusinessManager.getInstance().sendRequest(activity, activity.getClass(), balance, (ret, type) -> answers.add(ret));
        awaitAnswers(3);
        assertEquals("126.80", ((BalanceRetDataBean) answers.get(2)).getBalance());
    }

    @Test
    public void loginBySmsCodeThenForgottenPassword() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ModuleInterface.getInstance().showLoginPopupWindow(activity, null, activity.getWindow().getDecorView(), false,
                (ret, type) -> answers.add(ret), null, true, null);
        PopupWindow window = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        view(window, "radioBtn_Tab2").performClick();
        ((EditText) view(window, "editTextPhoneNo_sms")).setText("13912345678");
        ((EditText) view(window, "editTextCheckNum_sms")).setText("482913");
        view(window, "buttonLogin_sms").performClick();
        awaitAnswers(1);
        assertEquals(220, answers.get(0).getRetCode()); // no code was sent yet

        String before = server.OldApi.lastSmsCode("13912345678");
        view(window, "getOnClick_btn_sms").performClick();
        assertFalse(view(window, "getOnClick_btn_sms").isEnabled());
        for (int i = 0; i < 250 && (BusinessManager.busy
                || java.util.Objects.equals(before, server.OldApi.lastSmsCode("13912345678"))); i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
        ((EditText) view(window, "editTextCheckNum_sms")).setText(server.OldApi.lastSmsCode("13912345678"));
        view(window, "buttonLogin_sms").performClick();
        awaitAnswers(2);
        assertEquals(200, answers.get(1).getRetCode());
        SharedPreferences prefs = activity.getSharedPreferences("USER_INFORMATION", Context.MODE_PRIVATE);
        assertTrue(prefs.getBoolean("is_login_sms", false));
        assertFalse(window.isShowing());

        ModuleInterface.getInstance().showLoginPopupWindow(activity, null, activity.getWindow().getDecorView(), true,
                (ret, type) -> answers.add(ret), null, true, null);
        window = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        view(window, "textViewForgetPasswd").performClick();
        for (int i = 0; i < 250 && !shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString().contains("服务密码已通过短信"); i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
        assertTrue(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString().contains("13912345678"));
    }

    @Test
    public void rememberedPasswordFillsTheNextWindowAfterTheSafetyQuestion() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ModuleInterface.getInstance().showLoginPopupWindow(activity, null, activity.getWindow().getDecorView(), false,
                (ret, type) -> answers.add(ret), null, false, null);
        PopupWindow window = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        view(window, "checkBoxPasswd").performClick();
        AlertDialog question = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(shadowOf(question).getMessage().toString().contains("记住密码"));
        question.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        ((EditText) view(window, "editTextPhoneNo")).setText("13800000001");
        ((EditText) view(window, "editTextPasswd")).setText("246810");
        view(window, "buttonLogin").performClick();
        awaitAnswers(1);
        assertTrue(activity.getSharedPreferences("USER_INFORMATION", Context.MODE_PRIVATE).getBoolean("remember_passwd", false));

        ModuleInterface.getInstance().showLoginPopupWindow(activity, null, activity.getWindow().getDecorView(), false,
                (ret, type) -> answers.add(ret), null, false, null);
        window = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertEquals("13800000001", ((EditText) view(window, "editTextPhoneNo")).getText().toString());
        assertEquals("246810", ((EditText) view(window, "editTextPasswd")).getText().toString());
    }
}
