/*
 * Verification-code page: a checkbox gates the send and submit buttons, and sending starts a
 * one-second countdown that keeps the send button disabled until it runs out. The counting flag,
 * countdownTimer and countdownTask are shared by startCountdown, stopCountdown and
 * onCountdownMessage, which updates the button text from secondsLeft on each tick. Every resume
 * unchecks the box and disables both buttons, and finish cancels any running countdown. Which
 * layout is visible depends on the "verification_from" extra.
 */
package com.mivatix.android.mc10086.activity;

import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import com.mivatix.android.mc10086.R;
import com.mivatix.android.mc10086.tools.MC10086Application;

import java.util.Timer;
import java.util.TimerTask;

/**
 * 验证码验证页面
 */
public class TrafficVerifyActivity extends CommonActivity
{
    // 背景
    private View verifyLayout = null;

    // 电话号码
    private TextView phoneText = null;

    // 同意选择
    private CheckBox agreeBox = null;

    // 验证码输入框
    EditText codeInput = null;

    // 手机号
    EditText phoneInput = null;

    // 发送验证码
    Button sendCodeButton = null;

    // 确认验证
    private Button submitButton = null;

    // 用于标识跳转来源
    String fromSource = null;

    // 倒计数标志
    boolean counting = false;

    // 默认是60秒
    int secondsLeft = 60;

    SmsReceiver smsReceiver;

    /**
     * A fresh Timer is created on every start because a cancelled java.util.Timer cannot schedule
     * again; stopCountdown nulls both references.
     */
    Timer countdownTimer;

    TimerTask countdownTask;

    private final int requestCode = 0;

    private final View.OnClickListener buttonListener = new VerifyClickListener(this);

    /**
     * Does nothing unless a countdown is running. The send button is re-enabled only if the agree
     * box is still checked, so an unchecked box keeps it off.
     */
    final void stopCountdown()
    {

        // 说明已经开始倒计数，终止倒计数
        if (counting)
        {
            counting = false;
            if (agreeBox.isChecked())
            {
                sendCodeButton.setEnabled(true);
                // 获取验证码
                sendCodeButton.setBackgroundResource(R.drawable.button_on);
                sendCodeButton.setTextColor(getResources().getColor(R.color.ffb31b));
            }

            if (null != countdownTimer && null != countdownTask)
            {
                // Cancelling the timer ends its thread; the task is cancelled too and both
                // references are dropped.
                countdownTimer.cancel();
                countdownTimer.purge();
                countdownTask.cancel();

                countdownTask = null;
                countdownTimer = null;
            }
        }
    }

    // 开始倒计数，每秒触发一次
    final void startCountdown()
    {
        // The guard stops a second click from creating a second timer while one is running.
        if (!counting)
        {
            counting = true;
            sendCodeButton.setEnabled(false);
            sendCodeButton.setBackgroundResource(R.drawable.button_off);
            sendCodeButton.setTextColor(getResources().getColor(R.color.gray));
            countdownTimer = new Timer();
            countdownTask = new CountdownTask(this);
            // The first run has no delay, then the task repeats every 1000 ms.
            countdownTimer.schedule(countdownTask, 0, 1000);
        }
    }

    // 刷新倒计数按钮文字，计数结束后恢复按钮
    final void onCountdownMessage(Message message)
    {
        switch (message.what)
        {
            case 0:
            {
                String text;
                // Starting from 60, the ticks show 59 down to 1. The next tick, with secondsLeft
                // at 1, stops the countdown, shows the retry text and resets secondsLeft to 60 for
                // the next start. The '*' in the template is replaced by the seconds left.
                if (secondsLeft > 1)
                {
                    secondsLeft--;
                    text = "*秒后再次获取".replace("*", String.valueOf(secondsLeft));
                }
                else
                {
                    stopCountdown();
                    text = "重新获取";
                    secondsLeft = 60;
                }
                sendCodeButton.setText(text);
                break;
            }
            default:
                break;
        }
    }

    /**
     * Both buttons follow the agree box: enabled and coloured only while it is checked, the send
     * button only once no countdown runs.
     */
    final void setButtonsEnabled(boolean enable)
    {
        sendCodeButton.setEnabled(enable && !counting);
        submitButton.setEnabled(enable);
        if (enable)
        {
            submitButton.setBackgroundResource(R.drawable.common_phone_icon);
            submitButton.setTextColor(getResources().getColor(R.color.ffffff));

            if (!counting)
            {
                sendCodeButton.setBackgroundResource(R.drawable.button_on);
                sendCodeButton.setTextColor(getResources().getColor(R.color.ffb31b));
            }
        }
        else
        {
            submitButton.setBackgroundResource(R.drawable.button_off);
            submitButton.setTextColor(getResources().getColor(R.color.gray));

            sendCodeButton.setBackgroundResource(R.drawable.button_off);
            sendCodeButton.setTextColor(getResources().getColor(R.color.gray));
        }
    }

    @Override
    public void finish()
    {
        // Stops the timer before the activity finishes so it does not keep firing after the page
        // closes.
        stopCountdown();
        super.finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentViewItem(R.layout.activity_trafficverify);

        // 管理Activity
        MC10086Application.getInstance().addActivity(this);

        setPageName(getResources().getString(R.string.traffic_check));

        smsReceiver = new SmsReceiver(this);

        // 背景
        verifyLayout = this.findViewById(R.id.verify_layout);
        // 手机号码
        phoneText = (TextView) findViewById(R.id.phone);
        // 同意按钮
        agreeBox = (CheckBox) findViewById(R.id.agree_box);
        // 验证码输入
        codeInput = (EditText) findViewById(R.id.verify_code_input);
        phoneInput = (EditText) findViewById(R.id.phone_input);
        sendCodeButton = (Button) findViewById(R.id.send_verify_code);
        submitButton = (Button) findViewById(R.id.verify_submit);

        agreeBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener()
        {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked)
            {
                setButtonsEnabled(isChecked);
            }
        });

        sendCodeButton.setOnClickListener(buttonListener);
        submitButton.setOnClickListener(buttonListener);

        phoneText.setText(user_phoneNum);

        // 根据跳转来源决定显示内容
        Bundle extras = this.getIntent().getExtras();
        // Without extras both views keep their layout defaults. With extras, "verification_from"
        // must be present because equals is called on it. The value "traffic_check" shows the
        // input layout and hides the phone label; any other value does the reverse.
        if (null != extras)
        {
            fromSource = extras.getString("verification_from");
            if (fromSource.equals("traffic_check"))
            {
                verifyLayout.setVisibility(View.VISIBLE);
                phoneText.setVisibility(View.GONE);
            }
            else
            {
                verifyLayout.setVisibility(View.GONE);
                phoneText.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    protected void onResume()
    {
        super.onResume();

        // setChecked fires the listener only when the state changes, so the explicit
        // setButtonsEnabled(false) covers a box that was already unchecked.
        agreeBox.setChecked(false);
        setButtonsEnabled(false);
    }
}
