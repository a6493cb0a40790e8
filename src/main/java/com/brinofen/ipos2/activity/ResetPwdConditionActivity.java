/*
 * Lets the user pick how to prove identity before resetting the login password, showing only the
 * methods that the launching Intent's data supports. findViews binds the widgets that addAction
 * and initData then use, so it must run before them. Each visible row logs an analytics event and
 * opens a verification screen with startActivityForResult. This screen closes itself only when
 * that screen reports RESET_SUCCESS as its result code. When frompage is
 * "CONSTANTS_CANNOT_RETURN", both the return button and the back key show a give-up dialog instead
 * of simply closing.
 */
package com.brinofen.ipos2.activity;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brinofen.ipos2.dialog.ConfirmDialog;
import com.brinofen.ipos2.sys.BaseActivity;
import com.brinofen.ipos2.util.Global;
import com.brinofen.ipos2.util.ResultBean;
import com.brinofen.ipos2.util.ResultManager;
import com.brinofen.ipos2.util.Resource;
import com.brinofen.ipos2.util.UEProbAgentUtil;

/**
 * 注释 ：修改密码-修改登录密码方式选择
 */
public class ResetPwdConditionActivity extends BaseActivity {
    private RelativeLayout condition_kjBankCard;
    private RelativeLayout condition_question;
    private RelativeLayout condition_phone;
    private Button condition_return;
    private TextView condition_tips;

    private String ques1;
    private String secmbl;
    private String idNo;
    private String cardNoStr;
    private String bankName;
    /**
     * Starts empty but is replaced in initData by the "fromPage" extra, which may be null; the
     * comparisons call equals on the constant, so a null value just means the screen closes
     * normally.
     */
    String frompage="";

    @Override
    protected void findViews() {
        setContentView(Resource.getResourceByName(mLayoutClass, "activity_resetpwd_condition"));
        condition_kjBankCard = (RelativeLayout) findViewById(Resource.getResourceByName(mIdClass, "condition_kjBankCard"));
        condition_question = (RelativeLayout) findViewById(Resource.getResourceByName(mIdClass, "condition_question"));
        condition_phone = (RelativeLayout) findViewById(Resource.getResourceByName(mIdClass, "condition_phone"));
        condition_return = (Button) findViewById(Resource.getResourceByName(mIdClass, "condition_return"));
        condition_tips = (TextView)findViewById(Resource.getResourceByName(mIdClass,"condition_tips") );
    }

    @Override
    protected void addAction() {
        condition_return.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               // Same branching as the back key in onKeyDown, so both exits behave alike.
               if("CONSTANTS_CANNOT_RETURN".equals(frompage)) {
                   showGiveupDialog();
               }else{
                   finish();
               }
            }
        });
        condition_kjBankCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The event is logged before navigating, so it is recorded even if the next screen
                // fails to open.
                UEProbAgentUtil.onEvent(ResetPwdConditionActivity.this, "Andr-ips_ResetPWOnlineCard");
                gotoResetKJBank();
            }
        });
        condition_question.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UEProbAgentUtil.onEvent(ResetPwdConditionActivity.this, "Andr-ips_ResetPWOnlineQuestion");
                gotoResetQuestion();
            }
        });
        condition_phone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UEProbAgentUtil.onEvent(ResetPwdConditionActivity.this, "Andr-ips_ResetPWOnlinePhone");
                gotoResetPhone();
            }
        });
    }

    @Override
    protected void initData() {
        ques1 = getIntent().getStringExtra(Global.INTENT_GOTOCHANGEPWSCONDITION_QUES1);
        secmbl = getIntent().getStringExtra(Global.INTENT_GOTOCHANGEPWSCONDITION_SECMBL);
        idNo = getIntent().getStringExtra(Global.INTENT_GOTOCHANGEPWSCONDITION_IDCARD);
        cardNoStr = getIntent().getStringExtra(Global.INTENT_GOTOCHANGEPWSCONDITION_CARDNO);
        bankName = getIntent().getStringExtra(Global.INTENT_GOTOCHANGEPWSCONDITION_BNKNAME);
        // The launching Intent must carry an extras bundle, because getExtras() returns null when
        // it has none.
        frompage = getIntent().getExtras().getString("fromPage");

        boolean isBankCard = true;
        boolean isQuestion = true;
        boolean isPhone = true;
        // The bank-card row is shown only when idNo is exactly "0"; for example "0" shows it,
        // while "1", "" or null hide it.
        if (idNo==null || "".equals(idNo)|| !"0".equals(idNo)) {
            condition_kjBankCard.setVisibility(View.GONE);
            // Each row's divider view is toggled together with its row, so a hidden option leaves
            // no stray separator.
            findViewById(Resource.getResourceByName(mIdClass, "condition_view0")).setVisibility(View.GONE);
            isBankCard = false;
        } else {
            condition_kjBankCard.setVisibility(View.VISIBLE);
            findViewById(Resource.getResourceByName(mIdClass, "condition_view0")).setVisibility(View.VISIBLE);
        }


        // The question row is shown for any non-empty ques1, whatever its content.
        if (ques1==null || "".equals(ques1)) {
            condition_question.setVisibility(View.GONE);
            findViewById(Resource.getResourceByName(mIdClass, "condition_view1")).setVisibility(View.GONE);
            isQuestion = false;
        } else {
            findViewById(Resource.getResourceByName(mIdClass, "condition_view1")).setVisibility(View.VISIBLE);
            condition_question.setVisibility(View.VISIBLE);

        }

        // The phone row is hidden for null, empty or "0"; any other value, such as "1", shows it.
        if (secmbl==null || "".equals(secmbl) || "0".equals(secmbl)) {
            condition_phone.setVisibility(View.GONE);
            findViewById(Resource.getResourceByName(mIdClass, "condition_view2")).setVisibility(View.GONE);
            isPhone = false;
        } else {
            condition_phone.setVisibility(View.VISIBLE);
            findViewById(Resource.getResourceByName(mIdClass, "condition_view2")).setVisibility(View.VISIBLE);
        }

        //当没有可用验证方式时
        if(!(isBankCard||isQuestion||isPhone)){
            // The tips text and condition_view3 are hidden only when all three options are hidden;
            // otherwise the tips are shown and condition_view3 keeps its layout state.
            condition_tips.setVisibility(View.GONE);
            findViewById(Resource.getResourceByName(mIdClass, "condition_view3")).setVisibility(View.GONE);
        } else {
            condition_tips.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 修改密码, 跳转到手机号码修改
     */
    final void gotoResetPhone() {
        Intent intent = new Intent(this, ResetPwdConditionPhoneActivity.class);
        // Only the phone value is forwarded; the verification screen gets nothing else from this
        // one.
        intent.putExtra(Global.INTENT_GOTOCHANGEPWSCONDITION_SECMBL, secmbl);
        // RESET_SUCCESS is used as the request code here, but onActivityResult checks only the
        // result code.
        startActivityForResult(intent, RESET_SUCCESS);
    }

    /**
     * 修改密码, 跳转到问题修改
     */
    final void gotoResetQuestion() {
        Intent intent = new Intent(this, ResetPwdConditionQuestionActivity.class);
        intent.putExtra(Global.INTENT_GOTOCHANGEPWSCONDITION_QUES1, ques1);
        // As with the phone path, only the one value the question screen needs is forwarded.
        startActivityForResult(intent, RESET_SUCCESS);
    }

    /**
     * 修改密码, 跳转到快捷银行卡修改
     */
    final void gotoResetKJBank() {
        Intent intent = new Intent(this, ResetPwdConditionKJBankActivity.class);
        // idNo, the card number and the bank name are forwarded together for card verification.
        intent.putExtra(Global.INTENT_GOTOCHANGEPWSCONDITION_IDCARD, idNo);
        intent.putExtra(Global.INTENT_GOTOCHANGEPWSCONDITION_CARDNO, cardNoStr);
        intent.putExtra(Global.INTENT_GOTOCHANGEPWSCONDITION_BNKNAME, bankName);
        startActivityForResult(intent, RESET_SUCCESS);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The child screen must set RESET_SUCCESS as its result code for this screen to close; a
        // cancel or any other code leaves it open so another method can be tried.
        if (resultCode == RESET_SUCCESS) {
            finish();
        }
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        boolean result = false;
        switch(keyCode){
            case KeyEvent.KEYCODE_BACK:
                // The back key is always consumed here (result true), whichever branch runs; every
                // other key goes to the superclass.
                if("CONSTANTS_CANNOT_RETURN".equals(frompage)){
                    showGiveupDialog();
                }else{
                    finish();
                }
                result = true;
                break;
            default:
                result = super.onKeyDown(keyCode, event);
        }
        return result;
    }

    /**
     * Builds and shows a confirmation dialog; only its confirm listener does anything here, since
     * null is passed as the second listener.
     */
    final void showGiveupDialog(){
        ConfirmDialog backDialog = new ConfirmDialog(this,
                "提示",getResources().getString(Resource.getResourceByName(mStringClass, "authenticationactivity_giveup") ),
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Confirming records result code "2001" in the ResultManager singleton
                        // before Global.exit(), so the result is set before the app shuts down.
                        ResultBean bean = new ResultBean("2001");
                        ResultManager.getInstance().setResult(bean);
                        Global.exit();
                    }
                }, null);
        backDialog.show();

    }
}
