/*
 * Resets the payment password once the user proves ownership of the quick-pay primary bank card.
 * The card value and bank name come from the launching Intent and are shown in a label. Watchers
 * on the four input fields rerun judgeEdit, so the next button is enabled only when the length
 * rules pass. Pressing next runs gotoReset, which checks the card tail, ID, password match and
 * password rule before sendResetPwdRequest builds a ResetPayPswReq and hands it to addProcess.
 * onDone receives the reply, and a success for key 801208 goes through call with RESET_SUCCESS,
 * which sets that result and closes the screen.
 */
package com.brinofen.ipos2.activity;

import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import com.brinofen.ipos2.IPOSApplication;
import com.brinofen.ipos2.beans.req.ResetPayPswReq;
import com.brinofen.ipos2.sys.BaseActivity;
import com.brinofen.ipos2.sys.ResponseBean;
import com.brinofen.ipos2.sys.StreamsUtils;
import com.brinofen.ipos2.util.Global;
import com.brinofen.ipos2.util.Resource;
import com.brinofen.ipos2.util.UEProbAgentUtil;
import com.brinofen.ipos2.util.ValidateUtil;
import com.brinofen.ipos2.view.BankCardEidtText;

/**
 * 凭快捷银行卡重置
 */
public class ResetPwdConditionKJBankActivity extends BaseActivity {

    /**
     * gotoReset accepts a typed card only when its last four characters equal this value, and the
     * label in initData shows it in brackets.
     */
    private String cardNoStr;//快捷主卡卡号
    private String bankName;
    private Button nextBtn;
    private Button moreBtn;
    private TextView bankCardInfor;

    private BankCardEidtText bankNum;
    private EditText idNo;
    EditText editNewPSW;
    EditText editNewPSWConfrim;
    private CheckBox checkBoxPswVisible;

    @Override
    protected void findViews() {
        // The layout and view ids are looked up by name through mLayoutClass and mIdClass, so
        // these strings must match the resource names exactly.
        setContentView(Resource.getResourceByName(mLayoutClass, "activity_resetpwd_kjbankcard"));
        moreBtn = (Button) findViewById(Resource.getResourceByName(mIdClass, "condition_kjBankcard_morepattern"));
        nextBtn = (Button) findViewById(Resource.getResourceByName(mIdClass, "condition_kjBankcard_next"));
        bankNum = (BankCardEidtText) findViewById(Resource.getResourceByName(mIdClass, "condition_kjBankcard_bankNum"));
        idNo = (EditText) findViewById(Resource.getResourceByName(mIdClass, "condition_kjBankcard_idNoEdit"));
        bankCardInfor = (TextView) findViewById(Resource.getResourceByName(mIdClass, "condition_kjBankcard_bankinfor"));
        editNewPSW = (EditText) findViewById(Resource.getResourceByName(mIdClass, "condition_kjBankcard_newPSW"));
        editNewPSWConfrim = (EditText) findViewById(Resource.getResourceByName(mIdClass, "condition_kjBankcard_confrimPSW"));
        checkBoxPswVisible = (CheckBox) findViewById(Resource.getResourceByName(mIdClass, "condition_kjBankcard_checkBoxNoPasswordsTrigger"));
    }

    @Override
    protected void addAction() {
        // This button closes the screen without setting a result, returning to whatever launched
        // it.
        moreBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Only afterTextChanged does work in these watchers, so every edit in any of the four
        // fields re-evaluates the next button.
        bankNum.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                judgeEdit();
            }
        });
        idNo.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                judgeEdit();
            }
        });

        editNewPSW.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                judgeEdit();
            }
        });
        editNewPSWConfrim.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                judgeEdit();
            }
        });

        nextBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                gotoReset();
            }
        });

        // Checking the box shows both password fields as plain text and unchecking masks them
        // again. Both fields always switch together, and postInvalidate asks each to redraw with
        // the new method.
        checkBoxPswVisible.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    editNewPSW.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    editNewPSWConfrim.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                } else {
                    editNewPSW.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    editNewPSWConfrim.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }
                editNewPSW.postInvalidate();
                editNewPSWConfrim.postInvalidate();
            }
        });

    }

    @Override
    protected void initData() {
        cardNoStr = getIntent().getStringExtra(Global.INTENT_GOTOCHANGEPWSCONDITION_CARDNO);
        bankName = getIntent().getStringExtra(Global.INTENT_GOTOCHANGEPWSCONDITION_BNKNAME);
        // The button starts disabled, and only judgeEdit enables it once every field meets its
        // length rule.
        nextBtn.setEnabled(false);
        bankCardInfor.setText("通过快捷银行主卡：" + bankName + "(" + cardNoStr + ")" + "重置");
    }

    @Override
    public boolean onDone(ResponseBean bean) {
        cancelProgressDialog();
        // Failures show a dialog only when the response carries a message, and both paths still
        // return whatever super.onDone gives.
        if (bean.isOk()) {//提交成功，接受应答信息，根据不同接口处理方式不同
            if (bean.getRequestKey().equals("801208")) {
                // Success is passed to call through the handler with RESET_SUCCESS rather than
                // handled inline here.
                runCallFunctionInHandler(RESET_SUCCESS, null);
            }
        } else {
            if (bean.getResponseMsg() != null)
                showMessageDialog(bean.getResponseMsg());
        }
        return super.onDone(bean);
    }

    @Override
    public void call(int action, Object[] dataStore) {
        // Setting RESET_SUCCESS as the result tells the launching screen that the reset went
        // through before this one closes.
        if (action == RESET_SUCCESS) {//重置成功
            showToastText("重置成功");
            setResult(RESET_SUCCESS);
            finish();
        }
    }

    /**
     * Enables next only when the card number has 15 to 20 characters, the ID has exactly 15 or 18,
     * and both password fields have at least 6. For example, a 16-digit card, an 18-character ID
     * and two 6-character passwords enable it, while a 14-digit card keeps it disabled.
     */
    final void judgeEdit() {
        String getBankNum = bankNum.getBankCardNo();
        String getIdNo = idNo.getText().toString();
        String newPSW = editNewPSW.getText().toString();
        String confrimPSW = editNewPSWConfrim.getText().toString();
        if (getBankNum != null && getIdNo != null && !"".equals(getBankNum) && !"".equals(getIdNo) && getBankNum.length() < 21 && getBankNum.length() > 14 && (getIdNo.length() == 18 || getIdNo.length() == 15) && newPSW.length() >= 6 && confrimPSW.length() >= 6) {
            nextBtn.setEnabled(true);
        } else {
            nextBtn.setEnabled(false);
        }
    }

    /**
     * 校验输入后发送重置申请
     */
    final void gotoReset() {
        String getBankNum = bankNum.getBankCardNo();
        String newPSW = getTextFromEditText(editNewPSW);
        String confrimPSW = getTextFromEditText(editNewPSWConfrim);
        // Each failed check shows one toast and stops there, so the request is sent only when
        // every branch above the last one passes.
        if ((getBankNum == null) || "".equals(getBankNum)) {
            showToastText("请输入快捷银行主卡卡号");
        } else if (!getBankNum.substring(getBankNum.length() - 4, getBankNum.length()).equals(cardNoStr)) {
            showToastText("您输入的卡号与快捷银行主卡卡号不一致，请重新输入");
            bankNum.setText("");
            bankNum.requestFocus();
            bankNum.setCursorVisible(true);
        } else if (!StreamsUtils.isStrNotBlank(getTextFromEditText(idNo))) {
            showToastText("请输入身份证号码");
        } else if (!newPSW.equals(confrimPSW)) {
            showToastText("两次输入的密码不一致");
        } else {
            // checkPasswordsRule returns null for an acceptable password and otherwise an error
            // text. On an error both password fields are cleared, focus returns to the first
            // field, and the text is shown as a toast.
            String pswError = ValidateUtil.checkPasswordsRule(newPSW);
            if (pswError != null) {
                editNewPSW.setText("");
                editNewPSWConfrim.setText("");
                editNewPSW.requestFocus();
                editNewPSW.setCursorVisible(true);
                showToastText(pswError);
            } else {
                // The analytics event is recorded only on the path that actually sends the
                // request.
                UEProbAgentUtil.onEvent(ResetPwdConditionKJBankActivity.this,
                        "Andr-ips_ResetPWOnlineCardSure");
                sendResetPwdRequest();
            }
        }
    }

    /**
     * 重设密码
     */
    private void sendResetPwdRequest() {
        // The progress dialog shown here is dismissed at the start of onDone.
        showProgressDialog("重置中...");
        ResetPayPswReq req = new ResetPayPswReq();
        // The mobile number comes from the stored account bean, and the reset type is the
        // ID-number mode. The question, answer, second mobile and check number fields are sent as
        // empty strings because this path does not use them.
        req.setMobileNo(IPOSApplication.STORE_BEAN.MobilePhone);
        req.setMdftyp(Global.CONSTANTS_RESETTYPE_IDNO);
        req.setQues1("");
        req.setAns1("");
        req.setSecmbl("");
        req.setChkno("");
        req.setIdNo(getTextFromEditText(idNo));
        // The full typed card number is read again at send time, not the four-character cardNoStr.
        req.setCardNo(bankNum.getBankCardNo());
        req.setNewPayPswd(getTextFromEditText(editNewPSW));
        // The stored public key is sent alongside the new password.
        req.setNewPayKey(IPOSApplication.STORE_BEAN.PUBILC_KEY);//设置公钥
        addProcess(req);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // If a screen started from here returns RESET_SUCCESS, this screen passes the same result
        // back and closes too, so success moves up the chain.
        if (resultCode == RESET_SUCCESS) {
            setResult(RESET_SUCCESS);
            finish();
        }
    }
}
