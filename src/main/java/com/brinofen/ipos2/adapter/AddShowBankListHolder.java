/*
 * Binds one row of the list of bank cards that can be added. The constructor looks up the row's
 * views by resource name and installs one click listener. setHolderView fills the row and records
 * the item and order bean that the listener reads later. A click starts KJAddBankCardActivity from
 * the hosting KJShowAddBankListActivity with both objects as extras, so setHolderView must run
 * before the row is clicked.
 */
package com.brinofen.ipos2.adapter;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brinofen.ipos2.activity.KJAddBankCardActivity;
import com.brinofen.ipos2.activity.KJShowAddBankListActivity;
import com.brinofen.ipos2.adapter.vo.AddShowBankListItemVo;
import com.brinofen.ipos2.beans.req.PayOrderReqBean;
import com.brinofen.ipos2.util.Resource;
import com.brinofen.ipos2.util.StringUtil;

public class AddShowBankListHolder {
	AddShowBankListItemVo payTypeVo;
	private KJShowAddBankListActivity showAddBankListActivity;
	private RelativeLayout relativieLayoutPaymentItem;
	private PayOrderReqBean payOrderReqBean;
	/**
	 * Reads payTypeVo when the click happens rather than capturing it, so a recycled row always
	 * opens the item it was last bound to.
	 */
	private View.OnClickListener layoutClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			gobackToMiniPaymentActivity(payTypeVo);
		}
	};
	private TextView textViewshowbanknamme,showbankType;

	public AddShowBankListHolder(
			KJShowAddBankListActivity  showAddBankListActivity,
			View view) {
		this.showAddBankListActivity = showAddBankListActivity;
		relativieLayoutPaymentItem = (RelativeLayout) view
				.findViewById(Resource.getIdByName(
						showAddBankListActivity.getApplicationContext(),
						"relativieLayoutshowbankItem"));
		textViewshowbanknamme = (TextView) view
				.findViewById(Resource.getIdByName(
						showAddBankListActivity.getApplicationContext(),
						"textViewshowbanknamme"));
		showbankType=(TextView)view.findViewById(Resource.getIdByName(
				showAddBankListActivity.getApplicationContext(),
				"showbanklistType"));
		 relativieLayoutPaymentItem.setOnClickListener(layoutClickListener);
		 
	}

	/**
	 * Type "1" gets the credit-card label and any other value, null included, gets the
	 * savings-card label. The bank name is then given a fixed width of 185 dp.
	 */
	public void setHolderView(AddShowBankListItemVo payTypeVo,final PayOrderReqBean payOrderReqBean) {
		  this.payOrderReqBean=payOrderReqBean;
		  this.payTypeVo = payTypeVo;
		  textViewshowbanknamme.setText(payTypeVo.getPayBankName());
		  String card="";
		  String type=payTypeVo.getPayCardType();
		 if("1".equals(type)){
			 card="信用卡";
		 }else{
			 card="储蓄卡";
		 }
		  showbankType.setText(card);
		 LinearLayout.LayoutParams paymentTypeLinearLayoutParams = new LinearLayout.LayoutParams(StringUtil.dip2px(
					showAddBankListActivity, 185),
					LinearLayout.LayoutParams.WRAP_CONTENT);
		textViewshowbanknamme.setLayoutParams(paymentTypeLinearLayoutParams);
	}
	

	/**
	 * 打开添加银行卡页面
	 * 
	 * @param vo
	 */
	final void gobackToMiniPaymentActivity(AddShowBankListItemVo vo) {
			
		    Intent intent = new 	Intent(showAddBankListActivity,     	KJAddBankCardActivity.class);
		    // The order bean is whatever the last setHolderView call stored, and it is null if the
		    // row was never bound.
		    intent.putExtra("payOrderReqBean", this.payOrderReqBean);
		    intent.putExtra("AddShowBankListItemVo", vo);
		    showAddBankListActivity.startActivity(intent);
	}


	

}
