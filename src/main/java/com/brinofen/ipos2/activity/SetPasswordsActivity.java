/*
 * Screen for setting a new payment password for the bound mobile number, which is shown but not
 * edited. The views found in initViews are used by bindListeners and initData. The new-password
 * field, the confirm field and the confirm button each get their own listener objects. A
 * successful response with transaction code 801208 is turned into a task-finished call, which
 * returns result 1 to the caller and closes the screen. The back key is intercepted so the user
 * cannot leave without answering a confirmation dialog.
 */
package com.brinofen.ipos2.activity;

import android.content.Intent;
import android.text.InputType;
import android.view.KeyEvent;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import com.brinofen.ipos2.IPOSApplication;
import com.brinofen.ipos2.beans.request.PasswordRequest;
import com.brinofen.ipos2.dialog.ConfirmDialog2;
import com.brinofen.ipos2.sys.BaseActivity;
import com.brinofen.ipos2.sys.BaseResponse;
import com.brinofen.ipos2.util.Global;
import com.brinofen.ipos2.util.ResourceUtil;

/**
 * 新建支付密码输入
 */
public class SetPasswordsActivity extends BaseActivity {

    /**
     * Takes the next value of the inherited counter once, at class load, so that onTaskFinished
     * can tell this screen's own completion apart from other task ids.
     */
    private static final int passwordRequestCode = taskIdCounter++;
    private TextView titleView, mobileView;
    private String phoneNumber; //UI显示的为绑定手机号
    private CheckBox noPasswordCheckBox;
    EditText newPswEdit,//新密码输入*
            confirmPswEdit;//重复输入密码，密码确认*
    Button confirmButton;//点击确认按钮，提交数据*

    /**
     * 本界面信息提交
     *
     * @param password 新的支付密码
     */
    final void submitPassword(final String password) {
        // The progress dialog opens before the request is sent; the response arrives later through
        // handleResponse.
        showProgressDialog("正在修改密码，请稍等");
        PasswordRequest request = new PasswordRequest();
        request.setMobile(phoneNumber);
        request.setSessionId(Global.sessionId);
        request.setPayPassword(password);
        // The order id comes from the order held in the application-wide order info, so that order
        // must already be loaded before a password is submitted.
        request.setOrderId(IPOSApplication.orderInfo.orderId);
        sendRequest(request);
    }

    @Override
    protected void initViews() {
        setContentView(ResourceUtil.getResourceId(getApplication(), "layout", "activity_reset_psw"));
        titleView = (TextView) findViewById(ResourceUtil.getResourceId(getApplication(), "id", "reset_psw_Name"));
        mobileView = (TextView) findViewById(ResourceUtil.getResourceId(getApplication(), "id", "reset_psw_mobile"));
        newPswEdit = (EditText) findViewById(ResourceUtil.getResourceId(getApplication(), "id", "reset_psw_newPSW"));
        confirmPswEdit = (EditText) findViewById(ResourceUtil.getResourceId(getApplication(), "id", "reset_psw_confrimPSW"));
        noPasswordCheckBox = (CheckBox) findViewById(ResourceUtil.getResourceId(getApplication(), "id",
                "reset_psw_checkBoxNoPasswordsTrigger"));
        confirmButton = (Button) findViewById(ResourceUtil.getResourceId(getApplication(), "id", "reset_psw_confrim_btn"));
    }

    @Override
    public void onTaskFinished(final int taskId,
                               final Object[] args) {
        // Only this screen's own task sets result 1 and closes it; every task id, including this
        // one, is still passed on to the superclass.
        if (taskId == passwordRequestCode) {
            this.setResult(1);
            this.finish();
        }
        super.onTaskFinished(taskId, args);
    }

    @Override
    public boolean handleResponse(final BaseResponse response) {
        // Returning true for this transaction code marks the response as handled here, whether it
        // succeeded or failed; any other code goes to the superclass.
        if ("801208".equals(response.getTransactionCode())) { // 设置密码
            if (response.isSuccess())
                notifyTaskFinished(passwordRequestCode, null);
            else {
                // A null or empty server message falls back to the fixed failure text, so the user
                // always sees some error.
                if (response.getErrorMessage() != null && !"".equals(response.getErrorMessage())) {
                    showErrorMessage(response.getErrorMessage());
                } else {
                    showErrorMessage("设置支付密码失败，请重新设置");
                }
            }
            return true;
        }
        return super.handleResponse(response);
    }

    @Override
    protected void bindListeners() {
        noPasswordCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(final CompoundButton buttonView,
                                         final boolean isChecked) {
                // Checked gives plain numeric input, so the digits are visible; unchecked adds the
                // number-password variation, which masks them. Both fields always switch together.
                if (isChecked) {
                    newPswEdit.setInputType(InputType.TYPE_CLASS_NUMBER);
                    confirmPswEdit.setInputType(InputType.TYPE_CLASS_NUMBER);
                } else {
                    newPswEdit.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
                    confirmPswEdit.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
                }
            }
        });

        newPswEdit.addTextChangedListener(new NewPswWatcher(this));
        confirmPswEdit.addTextChangedListener(new ConfirmPswWatcher(this));

        confirmButton.setOnClickListener(new ConfirmClickListener(this));
    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        phoneNumber = intent.getStringExtra(Global.EXTRA_MOBILE);

        // Masked numeric input is set here as the starting state, which matches the unchecked
        // state of the toggle.
        newPswEdit.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
        confirmPswEdit.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
        titleView.setText("设置支付密码");
        mobileView.setText(phoneNumber);
        // The confirm button starts disabled, so a submit cannot happen until something else
        // enables it.
        confirmButton.setEnabled(false);
    }

    @Override
    public boolean dispatchKeyEvent(final KeyEvent event) {
        // 拦截返回键，提示需先设定支付密码
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            switch (event.getKeyCode()) {
                case KeyEvent.KEYCODE_BACK:
                    // Only the first down event of a back press opens the dialog and consumes it;
                    // repeated events from a held key break out and go to the superclass.
                    if (event.getRepeatCount() == 0) {
                        ConfirmDialog2 dialog2 = null;
                        dialog2 = new ConfirmDialog2(this, "退出确认", "您需要设定支付密码才可以进行支付，请先设定完成支付密码", new ExitConfirmListener(this));
                        // The dialog cannot be dismissed with back or an outside tap, so it can
                        // only be closed through its own buttons.
                        dialog2.setCancelable(false);
                        dialog2.show();
                        return true;
                    }
                    break;
            }
        }
        return super.dispatchKeyEvent(event);
    }
}
