package com.mivatix.android.mc10086.activity;

import android.widget.RadioGroup;

class MessageReportActivity$1 implements RadioGroup.OnCheckedChangeListener
{
    final MessageReportActivity activity;

    MessageReportActivity$1(MessageReportActivity reportActivity)
    {
        activity = reportActivity;
    }

    @Override
    public void onCheckedChanged(RadioGroup radiogroup, int checkedId)
    {
        // This also runs for the setChecked call in onCreate, not only when the user taps a
        // button.
        MessageReportActivity.onReportTypeChanged(activity, checkedId);
    }
}
