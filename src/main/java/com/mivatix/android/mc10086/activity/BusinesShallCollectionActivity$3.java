package com.mivatix.android.mc10086.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.mivatix.android.mc10086.business.BusinessManager;
import com.mivatix.android.userdef.hallposition.HallPositionRetDataBean;

/**
 * Opens the detail page for the tapped favourite. arg2 indexes the activity's beans list:
 * value_one is the type, value_two the hours, value_three the address, value_four the phone and
 * value_five the name.
 */
class BusinesShallCollectionActivity$3 implements AdapterView.OnItemClickListener {
	final BusinesShallCollectionActivity activity;
	BusinesShallCollectionActivity$3(BusinesShallCollectionActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> arg0, View arg1,
			int arg2, long arg3) {
		Bundle bundle = new Bundle();
		HallPositionRetDataBean retDataBean = new HallPositionRetDataBean();
		retDataBean.setId(activity.beans.get(arg2).getId());
		retDataBean.setHalltel(activity.beans.get(arg2).getValue_four());
		retDataBean.setHalltime(activity.beans.get(arg2).getValue_two());
		retDataBean.setHalltype(activity.beans.get(arg2).getValue_one());
		retDataBean.setLatitude(activity.beans.get(arg2).getValue_latitude());
		retDataBean.setLongitude(activity.beans.get(arg2).getValue_longitude());
		bundle.putSerializable("ResponseData", retDataBean);
		// TYPE 1 is sent with every favourite opened from this list.
		bundle.putInt("TYPE", 1);
		bundle.putString("ADDRESS", activity.beans.get(arg2).getValue_three());
		bundle.putString("NAME", activity.beans.get(arg2).getValue_five());
		BusinessManager.getInstance().startActivity(activity.context,
				BusinesShallInformationDetailActivity.class,
				null, bundle);
	}
}
