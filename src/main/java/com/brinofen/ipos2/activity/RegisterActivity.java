/*
 * Registration screen that collects a login password and a payment password for the mobile number
 * passed in the "REG_MOBILE" extra. findViews must run before addAction and initData, since both
 * use the views it looks up. Two text watchers keep isLoginPwd6 and isPayPwd6 current, and
 * checkBtnDoClick enables the register button only when both hold. Pressing it validates through
 * ValidateUtil.checkReg and, on "ok", passes both passwords to RegisterSmsActivity, whose result
 * can send the app back to FlashActivity. Backing out goes through a confirm dialog that stores a
 * fixed result and exits.
 */
package com.brinofen.ipos2.activity;

import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.brinofen.ipos2.dialog.ConfirmDialog;
import com.brinofen.ipos2.sys.BaseActivity;
import com.brinofen.ipos2.sys.StreamsUtils;
import com.brinofen.ipos2.util.Global;
import com.brinofen.ipos2.util.Resource;
import com.brinofen.ipos2.util.ResultBean;
import com.brinofen.ipos2.util.ResultManager;
import com.brinofen.ipos2.util.UEProbAgentUtil;
import com.brinofen.ipos2.util.ValidateUtil;

public class RegisterActivity extends BaseActivity
{
    EditText editTextLoginPwd;
    EditText editTextPayPwd;
    private Button buttonReg;
    CheckBox checkBoxShowPassword;
    private TextView textViewMobileNo;
    String mobileNo;
    private ImageView FAQ_URL;
    /**
     * Assigned once, when the class is initialized: it takes the current value of
     * BaseActivity.FIRST_VALUE and advances that shared counter, so the request code stays fixed
     * for the life of the process.
     */
    public static final int SMS_RESULT = BaseActivity.FIRST_VALUE++;
    /**
     * Each flag records whether its field holds at least six characters; both start false to match
     * the disabled register button.
     */
    boolean isLoginPwd6 = false;
    boolean isPayPwd6 = false;

    protected void findViews() {
        // The layout and every view id here are looked up by name through Resource rather than by
        // compiled constants.
        setContentView(Resource.getResourceByName(mLayoutClass, "activity_register"));

        this.editTextLoginPwd = ((EditText)findViewById(Resource.getResourceByName(mIdClass, "register_set_loginPSW")));
        this.editTextPayPwd = ((EditText)findViewById(Resource.getResourceByName(mIdClass, "register_set_payPSW")));
        this.textViewMobileNo = ((TextView)findViewById(Resource.getResourceByName(mIdClass, "register_mobileNo")));

        this.buttonReg = ((Button)findViewById(Resource.getResourceByName(mIdClass, "register_confrim_btn")));
        this.checkBoxShowPassword = ((CheckBox)findViewById(Resource.getResourceByName(mIdClass, "register_pswVisible")));

    this.FAQ_URL = ((ImageView)findViewById(Resource.getResourceByName(mIdClass, "FAQ_URL")));
  }

  protected void addAction()
  {
    this.editTextPayPwd.addTextChangedListener(new TextWatcher() { 
    // Six or more characters sets the flag, so a seventh keeps it true and deleting back to five
    // clears it; every edit, deletions included, re-runs checkBtnDoClick so the button follows
    // both fields.
    public void afterTextChanged(Editable editable) { if (editable.length() >= 6)
       RegisterActivity.this.isPayPwd6 = true;
      else
       RegisterActivity.this.isPayPwd6 = false;
      RegisterActivity.this.checkBtnDoClick();
    }

    public void beforeTextChanged(CharSequence text, int start, int count, int after)
    {
    }

    public void onTextChanged(CharSequence text, int start, int before, int count)
    {
    }
    });
    this.editTextLoginPwd.addTextChangedListener(new TextWatcher() { 
    // Same rule for the login password: both watchers feed checkBtnDoClick, so the button turns on
    // only once the later of the two fields reaches six characters.
    public void afterTextChanged(Editable editable) { if (editable.length() >= 6)
       RegisterActivity.this.isLoginPwd6 = true;
      else
       RegisterActivity.this.isLoginPwd6 = false;
      RegisterActivity.this.checkBtnDoClick();
    }

    public void beforeTextChanged(CharSequence text, int start, int count, int after)
    {
    }

    public void onTextChanged(CharSequence text, int start, int before, int count)
    {
    }
    });
    this.buttonReg.setOnClickListener(new View.OnClickListener() { 
    // Reads both fields at click time and sends them with mobileNo to ValidateUtil.checkReg; any
    // answer other than the literal "ok" is shown as toast text and the flow stops there.
    public void onClick(View view) { String loginPwd = RegisterActivity.this.getTextFromEditText(RegisterActivity.this.editTextLoginPwd);
      String payPwd = RegisterActivity.this.getTextFromEditText(RegisterActivity.this.editTextPayPwd);
      String checkResult = ValidateUtil.checkReg(RegisterActivity.this.mobileNo, loginPwd, payPwd);
      if (!"ok".equals(checkResult))
        RegisterActivity.this.showToastText(checkResult);
      else
        RegisterActivity.this.goToGetSmsPage(loginPwd, payPwd);
    }
    });
    this.checkBoxShowPassword.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Reads the checkbox itself rather than the isChecked argument;
        // HideReturnsTransformationMethod shows the characters and PasswordTransformationMethod
        // masks them, and both branches change both fields, so the two always match.
        if (RegisterActivity.this.checkBoxShowPassword.isChecked()) {
          RegisterActivity.this.editTextLoginPwd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
          RegisterActivity.this.editTextPayPwd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        } else {
          RegisterActivity.this.editTextLoginPwd.setTransformationMethod(PasswordTransformationMethod.getInstance());
          RegisterActivity.this.editTextPayPwd.setTransformationMethod(PasswordTransformationMethod.getInstance());
        }
        // Requests a redraw of each field after its transformation method changes.
        RegisterActivity.this.editTextLoginPwd.postInvalidate();
        RegisterActivity.this.editTextPayPwd.postInvalidate();
      }
    });
    (findViewById(Resource.getResourceByName(mIdClass, "register_return"))).setOnClickListener(new View.OnClickListener() {
      public void onClick(View view) {
        RegisterActivity.this.backExit();
      }
    });
    this.FAQ_URL.setOnClickListener(new View.OnClickListener() {
      public void onClick(View view) {
        Intent intent = new Intent(RegisterActivity.this, FAQWebActivity.class);
        RegisterActivity.this.startActivity(intent);
      }
    });
  }

  protected void initData() {
    // mobileNo is null or blank when the extra is missing; it is then left off the label but still
    // passed as is to checkReg and RegisterSmsActivity.
    this.mobileNo = getIntent().getStringExtra("REG_MOBILE");
    // Starts with both fields masked and the register button disabled, matching isLoginPwd6 and
    // isPayPwd6 both being false.
    this.checkBoxShowPassword.setChecked(false);
    this.editTextLoginPwd.setTransformationMethod(PasswordTransformationMethod.getInstance());
    this.editTextPayPwd.setTransformationMethod(PasswordTransformationMethod.getInstance());
    this.buttonReg.setEnabled(false); if (StreamsUtils.isStrNotBlank(this.mobileNo))
      this.textViewMobileNo.setText(this.mobileNo);
  }

  final void checkBtnDoClick()
  {
    // Called after each edit in either field; for example, a login password of 8 characters with a
    // pay password of 5 leaves isPayPwd6 false, so the button stays disabled.
    if ((this.isLoginPwd6) && (this.isPayPwd6))
      this.buttonReg.setEnabled(true);
    else
      this.buttonReg.setEnabled(false);
  }

  final void goToGetSmsPage(String loginPwd, String payPwd) {
    // The mobile number and both passwords go to RegisterSmsActivity as string extras "mobileNo",
    // "loginPWD" and "payPWD", and this screen waits for its answer under SMS_RESULT.
    UEProbAgentUtil.onEvent(this, "Andr-ips_RegisterNext");
    Intent intent = new Intent(this, RegisterSmsActivity.class);
    intent.putExtra("mobileNo", this.mobileNo);
    intent.putExtra("loginPWD", loginPwd);
    intent.putExtra("payPWD", payPwd);
    startActivityForResult(intent, SMS_RESULT);
  }

  protected void onActivityResult(int requestCode, int resultCode, Intent data)
  {
    // Only the SMS screen answering with Global.CONSTANTS_REQUESTCODE_GOTOINIT as its result code
    // leads back to the flash screen; the superclass is called in every case, after that check.
    if ((requestCode == SMS_RESULT) && (resultCode == Global.CONSTANTS_REQUESTCODE_GOTOINIT)) {
      goToFlashActivity();
    }
    super.onActivityResult(requestCode, resultCode, data);
  }

  public boolean onKeyDown(int keyCode, KeyEvent event)
  {
    // Back asks to give up only when the screen was opened from the flash screen.
    if ((keyCode == KeyEvent.KEYCODE_BACK) && (getIntent().getStringExtra(Global.INTENT_GOTOREG_FROMFLAG) != null) && (Global.INTENT_GOTOREG_FROMFLASH.equals(getIntent().getStringExtra(Global.INTENT_GOTOREG_FROMFLAG))))
    {
      backExit();
      // Returning true consumes the key, so the default back handling does not close the screen;
      // the confirm dialog decides instead.
      return true;
    }
    // Any other key, or back when the screen was opened from somewhere else, gets the default
    // handling.
    return super.onKeyDown(keyCode, event);
  }

  private void goToFlashActivity() { try
    {
      // Pauses the calling thread for two seconds before closing this screen and starting
      // FlashActivity; an interruption only prints its stack trace and the flow carries on.
      Thread.sleep(2000L);
    } catch (InterruptedException e) {
      e.printStackTrace();
    }
    // This screen is finished before FlashActivity starts, so it is not left behind on the back
    // stack.
    finish();
    startActivity(new Intent(this, FlashActivity.class));
  }

  final void backExit() {
    // Shows a confirm dialog with the "authenticationactivity_giveup" message; confirming stores
    // ResultBean("2001") in ResultManager, runs Global.exit and finishes this screen, while no
    // listener is passed for the second button.
    new ConfirmDialog(this, "提示", getResources().getString(Resource.getResourceByName(mStringClass, "authenticationactivity_giveup")), new View.OnClickListener() { 
    public void onClick(View view) { ResultManager.getInstance().setResult(new ResultBean("2001"));
      Global.exit();
      RegisterActivity.this.finish();
    }
    }
    , null).show();
  }
}
