/*
 * Fetches the banks a card can be bound to, splits them into debit and credit lists, and shows one
 * list at a time in a ListView chosen by a radio group. initData reads the order request from the
 * intent and sends the bank-list query. The reply arrives in onDone, getCardList fills both lists,
 * and a handler message makes call() attach the debit list. The return button and the back key
 * show a give-up dialog when the screen was opened from the flash page, and otherwise close the
 * screen.
 */
package com.brinofen.ipos2.activity;

import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.RadioGroup;

import com.brinofen.ipos2.adapter.ShowBankCardListAdapter;
import com.brinofen.ipos2.adapter.vo.AddShowBankListItemVo;
import com.brinofen.ipos2.beans.req.PayOrderReqBean;
import com.brinofen.ipos2.beans.req.QueryKJBankListReq;
import com.brinofen.ipos2.beans.resp.KJRecItem;
import com.brinofen.ipos2.beans.resp.QueryKJBankListResp;
import com.brinofen.ipos2.dialog.ConfirmDialog;
import com.brinofen.ipos2.sys.BaseActivity;
import com.brinofen.ipos2.sys.ResponseBean;
import com.brinofen.ipos2.util.Global;
import com.brinofen.ipos2.util.Resource;
import com.brinofen.ipos2.util.ResultBean;
import com.brinofen.ipos2.util.ResultManager;

import java.util.ArrayList;

public class KJShowBankCardListActivity extends BaseActivity {
	/**
	 * Replaced by a new adapter each time the shown list changes; it is never updated in place.
	 */
	ShowBankCardListAdapter addShowBankListAdapter;
	/**
	 * Read from the intent in initData and handed to every adapter built here.
	 */
	PayOrderReqBean payOrderReqBean;
	/**
	 * Stays null until getCardList fills it from a successful reply.
	 */
	ArrayList<AddShowBankListItemVo> payCreditBankList;
	ArrayList<AddShowBankListItemVo> payDebitBankList;
	ListView listViewPayType;
	// 返回,单选框
	private Button change_payment_return;
	private RadioGroup rg_group;
	/**
	 * Message id that call() checks, taken by post-incrementing FIRST_VALUE when the class loads.
	 */
	private static final int SHOWBANKLIST = FIRST_VALUE++;

	@Override
	protected void findViews() {
		setContentView(Resource.getResourceByName(mLayoutClass,
				"activity_showbanklist"));
		change_payment_return = (Button) findViewById(Resource
				.getResourceByName(mIdClass, "change_payment_return"));
		listViewPayType = (ListView) findViewById(Resource
				.getResourceByName(mIdClass, "bankcardlist"));
		rg_group = (RadioGroup) findViewById(Resource.getResourceByName(
				mIdClass, "group"));
	}

	@Override
	protected void addAction() {
		change_payment_return.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Needs the intent to carry extras, since getExtras() is dereferenced directly;
				// the string is compared only when the "fromPage" key is present.
				if (getIntent().getExtras().containsKey("fromPage")
						&& getIntent().getExtras().getString("fromPage")
								.equals(Global.INTENT_GOTOLOGIN_FROMFLASH)) { // 首页
					// 返回
					Global.debug("位于栈顶");
					showGiveupDialog();
				} else {
					finish();
				}
			}
		});

		rg_group.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

			@Override
			public void onCheckedChanged(RadioGroup group, int checkedId) {
				// Ids are looked up by name at run time, so the check is a comparison rather than
				// a switch; any checked id other than the debit button shows the credit list.
				if (checkedId == Resource.getResourceByName(mIdClass,
						"RBDebitCard")) {
					addShowBankListAdapter = new ShowBankCardListAdapter(
							KJShowBankCardListActivity.this, payDebitBankList, payOrderReqBean);
					listViewPayType.setAdapter(addShowBankListAdapter);
				} else {
					addShowBankListAdapter = new ShowBankCardListAdapter(
							KJShowBankCardListActivity.this, payCreditBankList, payOrderReqBean);
					listViewPayType.setAdapter(addShowBankListAdapter);
				}
			}
		});
	}

	@Override
	protected void initData() {

		change_payment_return.setVisibility(View.VISIBLE);
		payOrderReqBean = (PayOrderReqBean) getIntent().getSerializableExtra(
				"payOrderReqBean");
		// The query is sent again each time initData runs.
		getBankListReq();
	}

	/**
	 * 请求 获取可绑卡列表
	 * */
	public void getBankListReq() {
		showProgressDialog("获取可绑银行列表中...");
		QueryKJBankListReq req = new QueryKJBankListReq();
		req.setQueryType("2");
		// Queues the request; its reply comes back through onDone.
		addProcess(req);
	}

	private void getCardList(ArrayList<KJRecItem> list) {
		// Both lists are rebuilt on each reply, so an earlier reply's entries are dropped.
		payDebitBankList = new ArrayList<AddShowBankListItemVo>();
		payCreditBankList = new ArrayList<AddShowBankListItemVo>();
		AddShowBankListItemVo vo;
		
		for (int i = 0; i < list.size(); i++) {
			Global.debug("list.get(i).getCRDTYPE() = "+list.get(i).getCRDTYPE());
			// "0" is compared first, so a null card type is safe here and falls into the credit
			// list along with every value other than "0".
			if ("0".equals(list.get(i)
					.getCRDTYPE())) {
				vo = new AddShowBankListItemVo();
				vo.setPayBankName(list.get(i).getBANKNAME());
				vo.setPayBankNo(list.get(i).getBNKNO());
				vo.setPayCardType(list.get(i).getCRDTYPE());
				payDebitBankList.add(vo);
			} else {
				vo = new AddShowBankListItemVo();
				vo.setPayBankName(list.get(i).getBANKNAME());
				vo.setPayBankNo(list.get(i).getBNKNO());
				vo.setPayCardType(list.get(i).getCRDTYPE());
				payCreditBankList.add(vo);
			}
		}
		Global.debug("payDebitBankList:"+payDebitBankList);
		Global.debug("payCreditBankList:"+payCreditBankList);
		// The adapter is attached through the handler and call(), and it always starts on the
		// debit list, whichever radio button is checked.
		runCallFunctionInHandler(SHOWBANKLIST, null);
	}

	@Override
	public boolean onDone(ResponseBean result) {
		boolean bool = true;
		// Closed before any branch so that failed and unrelated replies also dismiss the progress
		// dialog.
		cancelProgressDialog();

		// Returns false when the base class has already handled the reply; every other path
		// returns true.
		if (super.onDone(result)) {
			return !bool;
		}

		if (result.getRequestKey().equals("801211")) {
			if (result.isOk()) { // 请求成功
				getCardList(((QueryKJBankListResp) result).getKtRecItems());
			} else {

				// Uses the server's message when there is one, otherwise a fixed text.
				if (result.getResponseMsg() != null) {
					showMessageDialog(result.getResponseMsg());

				} else {
					showMessageDialog("查询银行卡列表失败");
				}
			}
		}
		return bool;
	}

	@Override
	public void call(int id, Object[] args) {
		if (id == SHOWBANKLIST) {
			addShowBankListAdapter = new ShowBankCardListAdapter(this,
					payDebitBankList, payOrderReqBean);
			listViewPayType.setAdapter(addShowBankListAdapter);
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// All three conditions must hold; any other key, or any other source page, goes to the
		// default handling.
		if (keyCode == KeyEvent.KEYCODE_BACK
				&& getIntent().getExtras().containsKey("fromPage")
				&& getIntent().getExtras().getString("fromPage")
						.equals(Global.INTENT_GOTOLOGIN_FROMFLASH)) { // 首页
			// 返回
			Global.debug("位于栈顶");
			showGiveupDialog();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	public boolean dispatchKeyEvent(KeyEvent event) {
			
		return super.dispatchKeyEvent(event);
	}
	/**
	 * 弹出放弃页面
	 */
	final void showGiveupDialog() {
		// Only the confirm button gets a listener; it records result code "2001", closes this
		// screen and calls Global.exit().
		new ConfirmDialog(
				this,
				getResources().getString(
						Resource.getResourceByName(mStringClass,
								"authenticationactivity_prompt")),
				getResources().getString(
						Resource.getResourceByName(mStringClass,
								"authenticationactivity_giveup")),
				new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						ResultManager.getInstance().setResult(
								new ResultBean("2001"));
						finish();
						Global.exit();
					}
				}, null).show();
	}
}
