package com.mivatix.android.mc10086.activity;

import android.view.View;
import android.widget.AdapterView;

class MessageCodeActivity$4 implements AdapterView.OnItemClickListener
{
    final MessageCodeActivity activity;

    MessageCodeActivity$4(MessageCodeActivity codeActivity)
    {
        activity = codeActivity;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterview, View view, int position, long id)
    {
        // Only the clicked row keeps its resend button visible, so every row is redrawn.
        activity.selectedPosition = position;
        activity.adapter.notifyDataSetChanged();
    }
}
