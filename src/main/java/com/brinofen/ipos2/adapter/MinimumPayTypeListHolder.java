/*
 * Binds one payment-method row on MinimumChangePaymentActivity and turns a tap into the activity's
 * result. setHolderView sets texts, width, colours, clickability and the trailing icon from the
 * MinimumPayTypeVo and from IPOSApplication.STORE_BEAN, whose moneyNeedToAdd decides whether
 * balance-based methods can cover the order. A tap runs the click listener, which rechecks that
 * amount and then calls gobackToMiniPaymentActivity. That method either rejects a quick-pay card
 * whose holder name differs from the logged-in real name, disabling it and notifying the adapter's
 * listener, or returns the item to the caller and finishes the activity.
 */
package com.brinofen.ipos2.adapter;

import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brinofen.ipos2.IPOSApplication;
import com.brinofen.ipos2.activity.MinimumChangePaymentActivity;
import com.brinofen.ipos2.adapter.vo.MinimumPayTypeVo;
import com.brinofen.ipos2.beans.resp.KJRecItem;
import com.brinofen.ipos2.dialog.MessageDialog;
import com.brinofen.ipos2.interf.DataChangeListen;
import com.brinofen.ipos2.sys.BaseActivity;
import com.brinofen.ipos2.util.Global;
import com.brinofen.ipos2.util.Resource;
import com.brinofen.ipos2.util.StringUtil;
import com.brinofen.ipos2.util.TextUtils;
import com.brinofen.ipos2.util.UEProbAgentUtil;

public class MinimumPayTypeListHolder {
	private ImageView showbankImg;
	private TextView textViewPaymentType,canuseStr;
	MinimumPayTypeVo payTypeVo;
	MinimumChangePaymentActivity minimumChangePayment;
	private RelativeLayout relativieLayoutPaymentItem;
	/**
	 * Account and ticket methods are rechecked against moneyNeedToAdd at tap time. With an amount
	 * of 500 and 800 needed, a dialog is shown and nothing is returned, while 800 or more
	 * proceeds. Every other method proceeds without a balance check.
	 */
	private View.OnClickListener layoutClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			long moneyNeedToAdd = IPOSApplication.STORE_BEAN.moneyNeedToAdd;
			// 账户或票券支付时，需校验金额是否足够
			if (Global.CONSTANTS_MINIMUM_PAYTYPE_ACCOUNT
					.equals(payTypeVo.getPayType())
					|| Global.CONSTANTS_MINIMUM_PAYTYPE_TICKET
							.equals(payTypeVo.getPayType())) {
				if (payTypeVo.getAmount() >= moneyNeedToAdd) {// 金额足够
					gobackToMiniPaymentActivity(payTypeVo);
				} else {// 金额不足够
					new MessageDialog(minimumChangePayment, null,
							"您选择的付款方式资金不足，请选择其他付款方式").show();
					return;
				}
			}else{// 其他支付方式
				gobackToMiniPaymentActivity(payTypeVo);
			}
			
		}
	};

	private TextView showbankType, showbankNoLast;
	/**
	 * Holds the layout's own text colours so that a recycled row greyed out for an earlier item
	 * can be restored before rebinding.
	 */
	private ColorStateList showbankTypeColors, showbankNoLastColors;

	/**
	 * Set by MinimumPayTypeListAdapter on each bind. If it is null, a rejected card is not
	 * reported and the list is not redrawn.
	 */
	private DataChangeListen   changeListen;

	public DataChangeListen getChangeListen() {
		return changeListen;
	}

	public void setChangeListen(DataChangeListen changeListen) {
		this.changeListen = changeListen;
	}

	public MinimumPayTypeListHolder(
			MinimumChangePaymentActivity minimumChangePayment, View view) {
		this.minimumChangePayment = minimumChangePayment;
		relativieLayoutPaymentItem = (RelativeLayout) view
				.findViewById(Resource.getIdByName(
						minimumChangePayment.getApplicationContext(),
						"relativieLayoutPaymentItem"));
		textViewPaymentType = (TextView) view.findViewById(Resource
				.getIdByName(
						minimumChangePayment.getApplicationContext(),
						"textViewPaymentType"));
		canuseStr=(TextView) view.findViewById(Resource
				.getIdByName(
						minimumChangePayment.getApplicationContext(),
						"canuseStr"));
		
		showbankType = (TextView) view.findViewById(Resource.getIdByName(
				minimumChangePayment.getApplicationContext(), "showbankType"));
		showbankNoLast = (TextView) view.findViewById(Resource.getIdByName(
				minimumChangePayment.getApplicationContext(), "showbankNoLast"));
		// Captured here, before any bind changes the colours, so they keep the layout's defaults.
		showbankTypeColors = showbankType.getTextColors();
		showbankNoLastColors = showbankNoLast.getTextColors();
		showbankImg = (ImageView) view.findViewById(Resource.getIdByName(
				minimumChangePayment.getApplicationContext(), "showbankImg"));

		relativieLayoutPaymentItem.setOnClickListener(layoutClickListener);
	}

	public void setHolderView(Context context, MinimumPayTypeVo payTypeVo) {
		// 支付名称
		this.payTypeVo = payTypeVo;
		textViewPaymentType.setText(payTypeVo.getPayTypeText());

		// 支付描述的相关信息
		showbankType.setText(payTypeVo.getPayBankType());
		showbankNoLast.setText(payTypeVo.getPayBankNoLast());
		// Restores the captured colours because this view may have been greyed for an earlier
		// item. The disabled-bank branch at the end may grey them again.
		showbankType.setTextColor(showbankTypeColors);
		showbankNoLast.setTextColor(showbankNoLastColors);

		// 设置剩余可用额度的信息
		
		if(payTypeVo.getPayCanUseStr() != null&&!"".equals(payTypeVo.getPayCanUseStr())
					&&(Global.CONSTANTS_ORDERTYPE_PAY.equals(IPOSApplication.STORE_BEAN.orderBean.getOrderType())||Global.CONSTANTS_ORDERTYPE_PAYBANK.equals(IPOSApplication.STORE_BEAN.orderBean.getOrderType()))){
			canuseStr.setVisibility(View.VISIBLE);
			canuseStr.setText("剩余可用额度："+TextUtils.getMoneyAsStr(payTypeVo.getPayCanUseStr())+"元");
		}else{
			canuseStr.setVisibility(View.GONE);
		}

		// These four method types size the name to its content. All others get a fixed 140 dp
		// width, leaving room beside it for the bank type and last digits.
		if (Global.CONSTANTS_MINIMUM_PAYTYPE_TICKET.equals(payTypeVo
				.getPayType())
				|| Global.CONSTANTS_MINIMUM_PAYTYPE_ACCOUNT.equals(payTypeVo
						.getPayType())
				|| Global.CONSTANTS_MINIMUM_PAYTYPE_HEJUBAO.equals(payTypeVo
						.getPayType())
				|| Global.CONSTANTS_MINIMUM_PAYTYPE_ADDBANKCARD.equals(payTypeVo
						.getPayType())) {
			android.widget.LinearLayout.LayoutParams paymentTypeLinearLayoutParams = new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.WRAP_CONTENT,
					LinearLayout.LayoutParams.WRAP_CONTENT);
			textViewPaymentType.setLayoutParams(paymentTypeLinearLayoutParams);
		} else {
			android.widget.LinearLayout.LayoutParams paymentTypeLinearLayoutParams = new LinearLayout.LayoutParams(
					StringUtil.dip2px(minimumChangePayment, 140),
					LinearLayout.LayoutParams.WRAP_CONTENT);
			textViewPaymentType.setLayoutParams(paymentTypeLinearLayoutParams);
		}
		long moneyNeedToAdd = IPOSApplication.STORE_BEAN.moneyNeedToAdd;
		// When the amount falls short, ticket, account and HEJUBAO methods are greyed and made
		// unclickable, while other types stay normal and clickable. Every type is enabled when the
		// amount suffices. Enabling again in each branch undoes a disabled state left on this
		// recycled row by an earlier item.
		if (payTypeVo.getAmount() < moneyNeedToAdd) {
			if (Global.CONSTANTS_MINIMUM_PAYTYPE_TICKET.equals(payTypeVo
					.getPayType())
					|| Global.CONSTANTS_MINIMUM_PAYTYPE_ACCOUNT
							.equals(payTypeVo.getPayType())||Global.CONSTANTS_MINIMUM_PAYTYPE_HEJUBAO
							.equals(payTypeVo.getPayType())) {
				textViewPaymentType.setTextColor(context.getResources()
						.getColor(Resource.getColorByName(minimumChangePayment.getApplicationContext(), "lighter_grey")));
				canuseStr.setTextColor(context.getResources()
						.getColor(Resource.getColorByName(minimumChangePayment.getApplicationContext(), "lighter_grey")));
				
				relativieLayoutPaymentItem.setClickable(false);
				relativieLayoutPaymentItem.setEnabled(false);
			}else{
				textViewPaymentType.setTextColor(context.getResources()
						.getColor(
								Resource.getColorByName(
										minimumChangePayment
												.getApplicationContext(),
										"mid_grey")));
				canuseStr.setTextColor(context.getResources()
						.getColor(
								Resource.getColorByName(
										minimumChangePayment
												.getApplicationContext(),
										"content_grey")));
				relativieLayoutPaymentItem.setClickable(true);
				relativieLayoutPaymentItem.setEnabled(true);
			}
		}  else {
			textViewPaymentType.setTextColor(context.getResources()
					.getColor(
							Resource.getColorByName(
									minimumChangePayment
											.getApplicationContext(),
									"mid_grey")));
			canuseStr.setTextColor(context.getResources()
					.getColor(
							Resource.getColorByName(
									minimumChangePayment
											.getApplicationContext(),
									"content_grey")));
			relativieLayoutPaymentItem.setClickable(true);
			relativieLayoutPaymentItem.setEnabled(true);
		}
		// 设置是否能用（勾号显示）
		if (Global.CONSTANTS_MINIMUM_PAYTYPE_ADDBANKCARD.equals(payTypeVo
				.getPayType())) {// 如果是添加银行卡
			showbankImg.setVisibility(View.VISIBLE);
			showbankImg
					.setImageResource(Resource
							.getDrawableByName(
									minimumChangePayment.getApplicationContext(),
									"pop_right_arrow"));
		} else if (payTypeVo.isCanPayFlag()) {
			showbankImg.setVisibility(View.VISIBLE);
			showbankImg.setImageResource(Resource.getDrawableByName(
					minimumChangePayment.getApplicationContext(), "gou_ico"));
		} else {
			showbankImg.setVisibility(View.GONE);
		}

		// Runs last, so a bank card disabled by an earlier real-name rejection stays greyed and
		// unclickable whatever the amount checks above decided.
		if (null != payTypeVo.getPayBank()&&!payTypeVo.getPayBank().isEnable()) {
			Global.debug("支付方式信息"+payTypeVo.toString());
			relativieLayoutPaymentItem.setClickable(false);
			relativieLayoutPaymentItem.setEnabled(false);
			textViewPaymentType.setTextColor(context.getResources()
					.getColor(
							Resource.getColorByName(
									minimumChangePayment
											.getApplicationContext(),
									"lighter_grey")));
			canuseStr.setTextColor(context.getResources()
					.getColor(
							Resource.getColorByName(
									minimumChangePayment
											.getApplicationContext(),
									"lighter_grey")));
			showbankNoLast.setTextColor(context.getResources()
					.getColor(
							Resource.getColorByName(
									minimumChangePayment
											.getApplicationContext(),
									"lighter_grey")));
			showbankType.setTextColor(context.getResources()
					.getColor(
							Resource.getColorByName(
									minimumChangePayment
											.getApplicationContext(),
									"lighter_grey")));
			
		}
	}

	/**
	 * 将选中的支付方式返回给调用页面
	 * 
	 * @param vo
	 */
	final void gobackToMiniPaymentActivity(MinimumPayTypeVo vo) {
		// A card is rejected only when all of these hold: a bank card with bank pay type "1", a
		// login real-name flag of "01", and a login name that differs from the card's USRNM.
		KJRecItem payBank = vo.getPayBank();
		if (payBank!=null && payBank.getBankPayType()!=null&&payBank.getBankPayType().equals("1")
				&&"01".equals(IPOSApplication.STORE_BEAN.loginRespBean.getRealFlag())
				&&!IPOSApplication.STORE_BEAN.loginRespBean.getUsrCnm().equals(payBank.getUSRNM())  ) {
			// 快捷银行卡持卡人与实名信息不符时，禁用该卡

			for(KJRecItem kjRecItem : IPOSApplication.STORE_BEAN.loginRespBean.getKtRecItems()){
				// Disables every stored quick-pay card whose BNKNOLAST equals the last four
				// characters of this card's CAPCRDNO; for example, "…1234" disables each entry
				// with "1234". CAPCRDNO needs at least four characters for the substring.
				String bnkNoLast = payBank.getCAPCRDNO() ;
				
				if(kjRecItem.getBNKNOLAST()!=null && kjRecItem.getBNKNOLAST().equals(bnkNoLast.substring(bnkNoLast.length()-4, bnkNoLast.length()))){
					kjRecItem.setEnable(false);
				}
				
			}
			minimumChangePayment.showToastText("支付信息与实名认证信息不符，请选择其他支付方式!");
			//改变列表状态
			if(changeListen != null){
				// With true, the adapter's listener redraws the list and disables the bank at this
				// row's position, and setHolderView then greys it out.
				changeListen.noticeDatachange(true);
				
			}
			
			// Returns without setting a result, so the activity stays open for another choice.
			return;
		}

		// 统计代码 start
		String payType = vo.getPayType();
		// Sends an analytics event only for add-card, account and bank-card choices; other types
		// send none. payType must be non-null because equals is called on it.
		if (payType
				.equals(Global.CONSTANTS_MINIMUM_PAYTYPE_ADDBANKCARD)) {
			// 添加银行帐号
			UEProbAgentUtil.onEvent(minimumChangePayment,
					"Andr-ips_PayOtherAddCard");
		} else if (payType
				.equals(Global.CONSTANTS_MINIMUM_PAYTYPE_ACCOUNT)) {
			// 账户支付
			UEProbAgentUtil.onEvent(minimumChangePayment,
					"Andr-ips_PayOtherAccount");
		} else if (payType
				.equals(Global.CONSTANTS_MINIMUM_PAYTYPE_BANKCARD)) {
			// 银行卡支付
			UEProbAgentUtil.onEvent(minimumChangePayment,
					"Andr-ips_PayOtherCard1");
		}
		// 统计代码 end

		Intent intent = new Intent();
		// setResult runs before finish so the caller receives the chosen vo under this key
		// together with the success code.
		intent.putExtra(Global.INTENT_GOTOBACKMINIPAYMENT_PAYVO, vo);
		minimumChangePayment.setResult(
				BaseActivity.ACTIVITYFORRESULT_RESULT_SUCCESS, intent);
		minimumChangePayment.finish();
	}
}
