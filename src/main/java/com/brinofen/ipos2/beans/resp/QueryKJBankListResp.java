package com.brinofen.ipos2.beans.resp;

import com.brinofen.ipos2.sys.ResponseBean;
import java.util.ArrayList;

/**
 * 快捷支付银行列表应答
 */
public class QueryKJBankListResp extends ResponseBean {

	private static final long serialVersionUID = 1L;

	private ArrayList<KJRecItem> ktRecItems;

	public ArrayList<KJRecItem> getKtRecItems() {
		return ktRecItems;
	}

	public void setKtRecItems(ArrayList<KJRecItem> ktRecItems) {
		this.ktRecItems = ktRecItems;
	}


}
