package com.brinofen.ipos2.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.brinofen.ipos2.IPOSApplication;
import com.brinofen.ipos2.beans.req.ResetPayPswReq;
import com.brinofen.ipos2.sys.BaseActivity;
import com.brinofen.ipos2.sys.ResponseBean;
import com.brinofen.ipos2.util.Global;
import com.brinofen.ipos2.util.Resource;
import com.brinofen.ipos2.util.ValidateUtil;

/**
 * 回答密保问题重置支付密码（801208）
 */
public class ResetPwdConditionQuestionActivity extends BaseActivity {

	private TextView queText;
	private EditText answerEdit;
	private EditText editNewPSW;
	private EditText editNewPSWConfrim;
	private Button nextBtn;
	private Button moreBtn;
	private String ques1;

	@Override
	protected void findViews() {
		setContentView(Resource.getResourceByName(mLayoutClass, "activity_resetpwd_question"));
		queText = (TextView) findViewById(Resource.getResourceByName(mIdClass, "condition_question_queText"));
		answerEdit = (EditText) findViewById(Resource.getResourceByName(mIdClass, "condition_question_edit"));
		editNewPSW = (EditText) findViewById(Resource.getResourceByName(mIdClass, "condition_question_newPSW"));
		editNewPSWConfrim = (EditText) findViewById(Resource.getResourceByName(mIdClass, "condition_question_confrimPSW"));
		nextBtn = (Button) findViewById(Resource.getResourceByName(mIdClass, "condition_question_next"));
		moreBtn = (Button) findViewById(Resource.getResourceByName(mIdClass, "condition_question_morepattern"));
	}

	@Override
	protected void addAction() {
		moreBtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		nextBtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				String newPSW = getTextFromEditText(editNewPSW);
				String error = ValidateUtil.checkPasswordsRule(newPSW);
				if (getTextFromEditText(answerEdit).length() == 0) {
					showToastText("请输入密保答案");
				} else if (!newPSW.equals(getTextFromEditText(editNewPSWConfrim))) {
					showToastText("两次输入的密码不一致");
				} else if (error != null) {
					showToastText(error);
				} else {
					showProgressDialog("重置中...");
					ResetPayPswReq req = new ResetPayPswReq();
					req.setMobileNo(IPOSApplication.STORE_BEAN.MobilePhone);
					req.setMdftyp(Global.CONSTANTS_RESETTYPE_DER);
					req.setQues1(ques1);
					req.setAns1(getTextFromEditText(answerEdit));
					req.setNewPayPswd(newPSW);
					req.setNewPayKey(IPOSApplication.STORE_BEAN.PUBILC_KEY);
					addProcess(req);
				}
			}
		});
	}

	@Override
	protected void initData() {
		ques1 = getIntent().getStringExtra(Global.INTENT_GOTOCHANGEPWSCONDITION_QUES1);
		queText.setText(ques1);
	}

	@Override
	public boolean onDone(ResponseBean bean) {
		cancelProgressDialog();
		if (super.onDone(bean)) {
			return true;
		}
		if (bean.isOk()) {
			runCallFunctionInHandler(RESET_SUCCESS, null);
		} else {
			showErrorDialog(bean.getResponseMsg());
		}
		return true;
	}

	@Override
	public void call(int action, Object[] data) {
		if (action == RESET_SUCCESS) {
			showToastText("重置成功");
			setResult(RESET_SUCCESS);
			finish();
		}
	}
}
