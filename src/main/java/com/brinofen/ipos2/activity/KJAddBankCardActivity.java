package com.brinofen.ipos2.activity;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.brinofen.ipos2.IPOSApplication;
import com.brinofen.ipos2.adapter.vo.AddShowBankListItemVo;
import com.brinofen.ipos2.beans.req.PayOrderReqBean;
import com.brinofen.ipos2.beans.req.QueryCVV2KeyReq;
import com.brinofen.ipos2.beans.req.QuicklyOneCardReqBean;
import com.brinofen.ipos2.beans.resp.KJRecItem;
import com.brinofen.ipos2.beans.resp.QueryCVV2KeyResp;
import com.brinofen.ipos2.beans.resp.QuicklyOneCardRespBean;
import com.brinofen.ipos2.sys.BaseActivity;
import com.brinofen.ipos2.sys.ResponseBean;
import com.brinofen.ipos2.util.Global;
import com.brinofen.ipos2.util.Resource;
import com.brinofen.ipos2.util.ResultBean;
import com.brinofen.ipos2.util.ResultManager;
import com.brinofen.ipos2.util.ValidateUtil;

/**
 * 添加快捷银行卡：输入卡号，经 801212 查出卡所属银行、801590 取得加密公钥后转到填写持卡人信息的页面
 */
public class KJAddBankCardActivity extends BaseActivity {

	private static final int ADDKJCARD_QUERY_SUCCESS = FIRST_VALUE++;
	private static final int QUERY_CVV2_KEY_SUCCESS = FIRST_VALUE++;

	private EditText cardNoEdit;
	private Button nextButton;
	private Button returnButton;
	private TextView bankTips;
	private PayOrderReqBean payOrderReqBean;
	private String cardNo;
	private QuicklyOneCardRespBean card;

	@Override
	protected void findViews() {
		setContentView(Resource.getResourceByName(mLayoutClass, "activity_addkjbankcard"));
		cardNoEdit = (EditText) findViewById(Resource.getResourceByName(mIdClass, "addbankcard_cardno_edit"));
		nextButton = (Button) findViewById(Resource.getResourceByName(mIdClass, "addkjbankcard_next"));
		returnButton = (Button) findViewById(Resource.getResourceByName(mIdClass, "addKjbankcard_return"));
		bankTips = (TextView) findViewById(Resource.getResourceByName(mIdClass, "addbankcard_bankTips"));
	}

	@Override
	protected void addAction() {
		nextButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				cardNo = getTextFromEditText(cardNoEdit).replace(" ", "");
				if (!ValidateUtil.checkBankCardNumInfo(cardNo)) {
					showToastText("请输入正确的银行卡号");
					return;
				}
				showProgressDialog("正在查询银行卡信息...");
				QuicklyOneCardReqBean req = new QuicklyOneCardReqBean();
				req.setBankCardNo(cardNo);
				req.setQuickCheckWg("0");
				addProcess(req);
			}
		});
		returnButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if ("CONSTANTS_CANNOT_RETURN".equals(getIntent().getStringExtra("fromPage"))) {
					// the plug-in's first screen: 返回 gives up and tells the caller, as the cashier's does
					ResultManager.getInstance().setResult(new ResultBean("2001"));
					IPOSApplication.STORE_BEAN.payResultCall.payResult(ResultManager.getInstance().getResult());
					Global.exit();
				}
				finish();
			}
		});
		bankTips.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(KJAddBankCardActivity.this, KJShowBankCardListActivity.class);
				intent.putExtra("payOrderReqBean", payOrderReqBean);
				startActivity(intent);
			}
		});
	}

	@Override
	protected void initData() {
		payOrderReqBean = (PayOrderReqBean) getIntent().getSerializableExtra("payOrderReqBean");
		AddShowBankListItemVo vo = (AddShowBankListItemVo) getIntent().getSerializableExtra("AddShowBankListItemVo");
		if (vo != null) {
			bankTips.setText(vo.getPayBankName());
		}
	}

	@Override
	public boolean onDone(ResponseBean resp) {
		cancelProgressDialog();
		if (super.onDone(resp)) {
			return true;
		}
		if (resp.isOk() && "801212".equals(resp.getRequestKey())) {
			card = (QuicklyOneCardRespBean) resp;
			// 先取加密公钥（信用卡的 CVV2 与有效期用它加密），应答后再填写持卡人信息
			addProcess(new QueryCVV2KeyReq(card.getBankNo(), card.getCardType()));
		} else if ("801590".equals(resp.getRequestKey())) {
			runCallFunctionInHandler(QUERY_CVV2_KEY_SUCCESS, new Object[] { resp });
		} else {
			showErrorDialog(resp.getResponseMsg());
		}
		return true;
	}

	@Override
	public void call(int command, Object[] params) {
		if (command == QUERY_CVV2_KEY_SUCCESS) {
			QueryCVV2KeyResp resp = (QueryCVV2KeyResp) params[0];
			if (resp.isOk() && resp.getQuickPubKey() != null) {
				Global.CVV2_PK = resp.getQuickPubKey();
				call(ADDKJCARD_QUERY_SUCCESS, new Object[] { card });
			} else {
				showToastText("获取银行安全信息失败，请重试");
			}
		} else if (command == ADDKJCARD_QUERY_SUCCESS) {
			QuicklyOneCardRespBean card = (QuicklyOneCardRespBean) params[0];
			KJRecItem bank = card.getKjRecItem();
			// 只支持银联无磁有密的卡，且商户支持该卡种的无磁有密支付时走 wcym，否则走快捷
			boolean wcym = "1".equals(card.getNOMAGONLYSUP()) && ("1".equals(card.getCardType())
					? IPOSApplication.STORE_BEAN.supportWCYMForCredit : IPOSApplication.STORE_BEAN.supportWCYMForDebit);
			Intent intent = new Intent(this, KJInputCardInformationActivity.class);
			intent.putExtra("support", wcym ? "wcym" : "kj");
			intent.putExtra("bankcardNo", cardNo);
			intent.putExtra("AMTLMT", bank.getDKAMTLMT());
			intent.putExtra("userName", IPOSApplication.STORE_BEAN.loginRespBean.getUsrCnm());
			intent.putExtra("bankInfor", bank);
			intent.putExtra("payOrderReqBean", payOrderReqBean);
			startActivity(intent);
		}
	}
}
