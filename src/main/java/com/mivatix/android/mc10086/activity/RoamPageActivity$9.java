package com.mivatix.android.mc10086.activity;

import android.view.View;
import android.widget.AdapterView;

import com.mivatix.android.mc10086.beans.CountryInfo;

class RoamPageActivity$9 implements AdapterView.OnItemClickListener {
	final RoamPageActivity activity;

	RoamPageActivity$9(RoamPageActivity this$0) {
		activity = this$0;
	}

	@Override // android.widget.AdapterView.OnItemClickListener
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// The position indexes otherCountries, the list loadCountries gave to the adapter of this
		// list.
		CountryInfo country = activity.otherCountries.get(position);
		RoamPageActivity.openCountryDetails(activity, country);
	}
}
