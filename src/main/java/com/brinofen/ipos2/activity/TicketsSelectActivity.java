/*
 * Coupon selection screen that reads the order's coupon limits and the current selection from the
 * application-wide state and lists the order's coupons in a ListView. refreshData can be run again
 * to refill the text fields and reuse the existing adapter. Pressing back returns result 1 and
 * closes the screen.
 */
package com.brinofen.ipos2.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Window;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.brinofen.ipos2.IPOSApplication;
import com.brinofen.ipos2.adapter.TicketListAdapter;
import com.brinofen.ipos2.util.MoneyUtil;
import com.brinofen.ipos2.util.ResourceUtil;

/**
 * 卡劵选择页面
 */
public class TicketsSelectActivity extends Activity {

    private TextView maxUseView, maxCountView, selectedView, selectedCountView;
    private ListView ticketListView;
    private TicketListAdapter adapter;

    private Button confirmButton;//确认卡劵选择*

    public void initViews() {

        maxUseView = (TextView) findViewById(ResourceUtil.getResourceId(getApplication(), "id", "TextViewMaxUse"));
        maxCountView = (TextView) findViewById(ResourceUtil.getResourceId(getApplication(), "id", "TextViewMaxCount"));
        selectedView = (TextView) findViewById(ResourceUtil.getResourceId(getApplication(), "id", "TextViewSel"));
        selectedCountView = (TextView) findViewById(ResourceUtil.getResourceId(getApplication(), "id", "TextViewSelCount"));

        ticketListView = (ListView) findViewById(ResourceUtil.getResourceId(getApplication(), "id", "listViewTickets"));
    }

    /**
     * Redraws every summary field and the list from the shared order state. It needs initViews to
     * have run first, because it writes into those views.
     */
    public void refreshData() {
        // A maximum count of -1 is shown as "unlimited" instead of a number.
        if (IPOSApplication.orderInfo.maxTicketCount == -1)
            maxCountView.setText("无限制");
        else
            maxCountView.setText(IPOSApplication.orderInfo.maxTicketCount + "个");

        maxUseView.setText(MoneyUtil.format(IPOSApplication.orderInfo.maxTicketAmount) + "元");

        selectedView.setText(MoneyUtil.format(IPOSApplication.getSelectedTicketAmount()) + "元");

        // A null selection is shown as 0, the same as an empty one.
        if (IPOSApplication.getSelectedTickets() == null)
            selectedCountView.setText("0个");
        else
            selectedCountView.setText(IPOSApplication.getSelectedTickets().size() + "个");

        // The adapter is created and attached only on the first call. Later calls hand it the
        // current coupon list and ask the list to redraw.
        if (adapter == null) {
            adapter = new TicketListAdapter(this);
            adapter.setTickets(IPOSApplication.orderInfo.ticketInfo.getTicketList());
            ticketListView.setAdapter(adapter);
        } else {
            adapter.setTickets(IPOSApplication.orderInfo.ticketInfo.getTicketList());
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Removing the title bar has to happen before setContentView, because Android does not
        // accept window features once content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(ResourceUtil.getResourceId(getApplication(), "layout", "activity_kj_tickets"));

        // The views are looked up only after the layout is set, and they are filled right away
        // from the current order state.
        initViews();
        refreshData();

        confirmButton = (Button) findViewById(ResourceUtil.getResourceId(getApplication(), "id", "tickets_confrim_btn"));
        confirmButton.setOnClickListener(new ConfirmClickListener2(this));
    }

    @Override
    public boolean onKeyDown(final int keyCode,
                             final KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                // Back is consumed here and always returns result 1 with no data before closing.
                setResult(1, null);
                finish();
                return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
