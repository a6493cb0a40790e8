package com.mivatix.android.mc10086.activity;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.TextView;

import com.mivatix.android.userdef.instructions.MessageInstructionBean;
import com.lanviza.lib.tools.DebugLog;

import java.util.List;

public class MessageCodeActivity$MyAdapter extends BaseAdapter
{
    MessageViewHolder holder;
    private final LayoutInflater inflater;
    List<MessageInstructionBean> messages;
    final MessageCodeActivity activity;

    /**
     * Opens the SMS composer with the selected instruction addressed to 10086.
     */
    static void resendSms(MessageCodeActivity$MyAdapter adapter, int position)
    {
        // position must be a valid index. This opens the SMS composer pre-filled with the
        // instruction; the user still sends it.
        String smscmd = adapter.messages.get(position).getSmscmd();
        Intent intent = new Intent("android.intent.action.VIEW");
        intent.putExtra("sms_body", smscmd);
        intent.setType("vnd.android-dir/mms-sms");
        intent.putExtra("address", "10086");
        adapter.activity.startActivity(intent);
    }

    public final void setMessages(List<MessageInstructionBean> list)
    {
        messages = list;
    }

    @Override
    public int getCount()
    {
        // messages must not be null, otherwise this throws.
        return messages.size();
    }

    @Override
    public Object getItem(int position)
    {
        return messages.get(position);
    }

    @Override
    public long getItemId(int position)
    {
        return 0L;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent)
    {
        DebugLog.trace();
        if (view == null)
        {
            holder = new MessageViewHolder(this);
            view = inflater.inflate(R.layout.detail_list_item_of_message, null);
            holder.productIdView = (TextView)view.findViewById(2131100466);
            holder.smsCmdView = (TextView)view.findViewById(2131100467);
            holder.resendButton = (Button)view.findViewById(2131100468);
            view.setTag(holder);
        } else
        {
            holder = (MessageViewHolder)view.getTag();
        }
        // 0 is VISIBLE and 4 is INVISIBLE. INVISIBLE keeps the button's space, so all rows keep
        // the same height.
        if (position == activity.selectedPosition)
        {
            holder.resendButton.setVisibility(0);
        } else
        {
            holder.resendButton.setVisibility(4);
        }
        if (position % 2 == 0)
        {
            view.setBackgroundResource(2130838020);
        } else
        {
            view.setBackgroundResource(2130838018);
        }
        holder.productIdView.setText(messages.get(position).getProductid());
        holder.smsCmdView.setText(messages.get(position).getSmscmd());
        // A new listener is set on every bind so a recycled row resends the command for its
        // current position.
        holder.resendButton.setOnClickListener(new ResendClickListener(this, position));
        return view;
    }

    public MessageCodeActivity$MyAdapter(MessageCodeActivity codeActivity, Context context, List list)
    {
        super();
        activity = codeActivity;
        holder = null;
        DebugLog.trace();
        inflater = LayoutInflater.from(context);
        // The list is kept by reference. Adding to the activity's messageList and notifying the
        // adapter shows the new rows.
        messages = list;
    }
}
