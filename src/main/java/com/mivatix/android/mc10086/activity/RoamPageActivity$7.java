package com.mivatix.android.mc10086.activity;

import android.view.View;
import android.widget.AdapterView;

import com.mivatix.android.mc10086.beans.CountryInfo;

class RoamPageActivity$7 implements AdapterView.OnItemClickListener {
	final RoamPageActivity activity;

	RoamPageActivity$7(RoamPageActivity this$0) {
		activity = this$0;
	}

	@Override // android.widget.AdapterView.OnItemClickListener
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// The position is used directly as an index into filteredCountries, so the list rows must
		// match that list one to one.
		CountryInfo country = activity.filteredCountries.get(position);
		RoamPageActivity.openCountryDetails(activity, country);
	}
}
