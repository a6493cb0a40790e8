/*
 * Caches the bank-name and bind-marker views of one KJBankListAdapter row. The adapter fills both
 * fields when it inflates the row and keeps the holder in the row's tag.
 */
package com.brinofen.ipos2.adapter;

import android.widget.TextView;

import com.brinofen.ipos2.beans.GateKJBankInfo;

class KJBankViewHolder {
	
	TextView bankName;
	TextView bindFlag;
   final KJBankListAdapter adapter;
	GateKJBankInfo gateKJBankInfo;

	KJBankViewHolder(KJBankListAdapter adapter) {
		this.adapter = adapter;
	}

}
