package com.mivatix.android.mc10086.activity;

import android.view.View;
import android.widget.RadioGroup;

import com.mivatix.android.mc10086.R;

/**
 * Handles both the type group and the view-mode group. Type ids pass codes "0" to "5" to
 * selectTypeButton, while the view-mode ids swap panels and text colours.
 */
class RoamPageActivity$5 implements RadioGroup.OnCheckedChangeListener {
	final RoamPageActivity activity;

	RoamPageActivity$5(RoamPageActivity this$0) {
		activity = this$0;
	}

	@Override // android.widget.RadioGroup.OnCheckedChangeListener
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		// clearCheck reports -1, which falls through to default and does nothing.
		switch (checkedId) {
		case R.id.roam_type_one:
			RoamPageActivity.selectTypeButton(activity, "1", activity.typeRadioOne);
			break;
		case R.id.roam_type_two:
			RoamPageActivity.selectTypeButton(activity, "2", activity.typeRadioTwo);
			break;
		case R.id.roam_type_three:
			RoamPageActivity.selectTypeButton(activity, "3", activity.typeRadioThree);
			break;
		case R.id.roam_type_four:
			RoamPageActivity.selectTypeButton(activity, "4", activity.typeRadioFour);
			break;
		case R.id.roam_type_five:
			RoamPageActivity.selectTypeButton(activity, "5", activity.typeRadioFive);
			break;
		case R.id.roam_view_mode_list:
			activity.listModeButton.setTextColor(activity.getResources().getColor(
					R.color.radio_text_checked_color));
			activity.sideModeButton.setTextColor(activity.getResources().getColor(
					R.color.radio_text_normal_color));
			activity.listPanel.setVisibility(View.VISIBLE);
			activity.sidePanel.setVisibility(View.GONE);
			break;
		case R.id.roam_view_mode_side:
			activity.listModeButton.setTextColor(activity.getResources().getColor(
					R.color.radio_text_normal_color));
			activity.sideModeButton.setTextColor(activity.getResources().getColor(
					R.color.radio_text_checked_color));
			activity.listPanel.setVisibility(View.GONE);
			activity.sidePanel.setVisibility(View.VISIBLE);
			break;
		case R.id.roam_type_zero:
			RoamPageActivity.selectTypeButton(activity, "0", activity.typeRadioZero);
			break;
		default:
			break;
		}
	}
}
