/*
 * Handles the title bar's back button by popping the top record from the activity's status stack
 * and finishing the activity stored in that record, if there is one.
 */
package com.valvalio.ech.jfmall;

import android.view.View;

import com.valvalio.ech.jfmall.ipu.entity.Record;

class BackClickListener implements android.view.View.OnClickListener {

	BackClickListener(JFMallActivity jfmallactivity) {
		activity = jfmallactivity;
	}

	@Override
	public void onClick(View view) {
		Record stack = activity.statusStack.pop();
		if (stack != null && stack.getActivity() != null) {
			stack.getActivity().finish();
		}
	}

	final JFMallActivity activity;
}
