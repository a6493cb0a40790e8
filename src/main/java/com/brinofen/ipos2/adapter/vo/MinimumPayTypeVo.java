package com.brinofen.ipos2.adapter.vo;

import com.brinofen.ipos2.beans.resp.KJRecItem;
import java.io.Serializable;

/**
 * 收银台支付方式列表项
 */
public class MinimumPayTypeVo implements Serializable {

	private static final long serialVersionUID = 1L;

	private String payType;
	private long amount;
	private String payTypeText;
	private String payBankType;
	private String payBankNoLast;
	private String payCanUseStr;
	private boolean canPayFlag;
	private KJRecItem payBank;

	public String getPayType() {
		return payType;
	}

	public void setPayType(String payType) {
		this.payType = payType;
	}

	public long getAmount() {
		return amount;
	}

	public void setAmount(long amount) {
		this.amount = amount;
	}

	public String getPayTypeText() {
		return payTypeText;
	}

	public void setPayTypeText(String payTypeText) {
		this.payTypeText = payTypeText;
	}

	public String getPayBankType() {
		return payBankType;
	}

	public void setPayBankType(String payBankType) {
		this.payBankType = payBankType;
	}

	public String getPayBankNoLast() {
		return payBankNoLast;
	}

	public void setPayBankNoLast(String payBankNoLast) {
		this.payBankNoLast = payBankNoLast;
	}

	public String getPayCanUseStr() {
		return payCanUseStr;
	}

	public void setPayCanUseStr(String payCanUseStr) {
		this.payCanUseStr = payCanUseStr;
	}

	public boolean isCanPayFlag() {
		return canPayFlag;
	}

	public void setCanPayFlag(boolean canPayFlag) {
		this.canPayFlag = canPayFlag;
	}

	public KJRecItem getPayBank() {
		return payBank;
	}

	public void setPayBank(KJRecItem payBank) {
		this.payBank = payBank;
	}

	@Override
	public String toString() {
		return payType + " " + payTypeText + " " + amount;
	}

}
