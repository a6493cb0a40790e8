/*
 * Caches a row's bank-name view for GWKJBankListAdapter, which creates one holder per inflated row
 * and stores it as that row's tag.
 */
package com.brinofen.ipos2.adapter;

import android.widget.TextView;

import com.brinofen.ipos2.beans.GateKJBankInfo;

/**
 * 网关快捷
 * 
 * 
 */
class GWBankViewHolder {

	TextView bankName;
	TextView doctorTitle;
	final GWKJBankListAdapter adapter;
	GateKJBankInfo gateKJBankInfo;

	GWBankViewHolder(GWKJBankListAdapter adapter) {
		this.adapter = adapter;
	}

}
