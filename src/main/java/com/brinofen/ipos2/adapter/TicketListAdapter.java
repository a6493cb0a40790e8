/*
 * Adapter that feeds the order's coupons into the selection list. Each row is inflated once from
 * the "tickets_select_item" layout, and a TicketItemHolder is kept in the row's tag so that
 * recycled rows are rebound instead of being inflated again.
 */
package com.brinofen.ipos2.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.brinofen.ipos2.activity.TicketsSelectActivity;
import com.brinofen.ipos2.beans.Tickets;
import com.brinofen.ipos2.util.ResourceUtil;

import java.util.List;

/**
 * 卡劵列表适配器
 */
public class TicketListAdapter extends BaseAdapter {

    private LayoutInflater inflater;
    private TicketsSelectActivity activity;
    private List<Tickets> tickets;

    public TicketListAdapter(TicketsSelectActivity activity) {
        this.activity = activity;
        inflater = LayoutInflater.from(activity);
    }

    public void setTickets(List<Tickets> tickets) {
        this.tickets = tickets;
    }

    @Override
    public int getCount() {
        // A null or empty list both count as zero rows, so the list can be attached before any
        // coupons are set.
        return tickets != null && tickets.size() > 0 ? tickets.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        // Returns null when there are no coupons. Otherwise the position is used as given, without
        // a bounds check.
        return tickets != null && tickets.size() > 0 ? tickets.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position,
                        View convertView,
                        final ViewGroup parent) {
        TicketItemHolder holder;
        if (convertView == null) {
            convertView = inflater.inflate(ResourceUtil.getResourceId(activity, "layout", "tickets_select_item"), null);
            // The holder receives the activity and this adapter as well as the row, so a row can
            // reach both of them.
            holder = new TicketItemHolder(activity, this, convertView);
            convertView.setTag(holder);
        } else
            holder = (TicketItemHolder) convertView.getTag();

        // This is only reached for positions below getCount, so the list is non-null and non-empty
        // at this point.
        holder.bindTicket(tickets.get(position));

        return convertView;
    }

}
