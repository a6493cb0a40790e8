/*
 * Runs a roaming number-segment lookup screen: a search field with auto-match suggestions, a
 * picker anchored to the search panel, and a list of number-segment results. onCreate finds the
 * views and hides both result panels. It routes clicks on the search field, clear text and left
 * button to one listener, and seeds the suggestions from the static RoamPageActivity.countries
 * list when that list holds entries. The static helpers let the callback and listener objects,
 * each built with this activity, switch between the suggestion view and the result panels, dismiss
 * suggestions, or post a delayed task on the shared handler. TableAdapter turns a list of
 * NumbersegmentInfoBean into rows that pair the activity's numberText with each item's carrier and
 * two flag labels.
 */
package com.mivatix.android.mc10086.activity;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AutoCompleteTextView;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.common.sdk.Interface.ICallBack;
import com.mivatix.android.mc10086.R;
import com.mivatix.android.mc10086.beans.CountryInfo;
import com.mivatix.android.mc10086.tools.MC10086Application;
import com.mivatix.android.mc10086.view.AutoMatchManager;
import com.mivatix.android.mc10086.view.pickerview.PickerView;
import com.lanviza.lib.view.MyListView;
import com.mivatix.android.userdef.numberSegment.NumbersegmentInfoBean;

import java.util.List;

public class RoamNumberSegmentActivity extends CommonActivity {
    private final View.OnClickListener clickListener;
    final ICallBack callBack = new NumberSegmentCallBack(this);
    Context context = null;
    AutoCompleteTextView searchInput = null;
    TextView clearText = null;
    private LinearLayout searchLayout = null;
    LinearLayout panelLayout = null;
    RelativeLayout resultPanel = null;
    AutoMatchManager autoMatchManager = null;
    Handler handler = null;
    PickerView pickerView = null;
    MyListView numberListView = null;
    /**
     * The text shown in the number column of every result row, because TableAdapter.getView sets
     * it on each row, whatever the item.
     */
    String numberText = null;
    int selectedIndex = 0;

    public RoamNumberSegmentActivity() {
        // One listener instance is shared by the search field, the clear text and the left button
        // in onCreate.
        this.clickListener = new SearchClickListener(this);
    }

    /**
     * Hides the soft keyboard for the search field's window only when an input method manager
     * exists and reports itself active. Otherwise it does nothing. searchInput must already be set
     * by onCreate.
     */
    final void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) getSystemService("input_method");
        if (imm != null && imm.isActive()) {
            imm.hideSoftInputFromWindow(this.searchInput.getWindowToken(), 0);
        }
    }

    /**
     * Needs onCreate to have run first, because autoMatchManager is null until then.
     */
    static void dismissAutoMatch(RoamNumberSegmentActivity activity) {
        activity.autoMatchManager.dismissAutoMatchView();
    }

    // Hides the result panels and shows the suggestion list instead.
    static void showAutoMatch(RoamNumberSegmentActivity activity) {
        activity.resultPanel.setVisibility(View.GONE);
        activity.panelLayout.setVisibility(View.GONE);
        activity.autoMatchManager.showAutoMatchView();
    }

    /**
     * Runs a SegmentDelayRunnable 100 ms later on the handler created in onCreate. Calling it
     * before onCreate would throw a NullPointerException.
     */
    static void postDelayedTask(RoamNumberSegmentActivity activity) {
        activity.handler.postDelayed(new SegmentDelayRunnable(activity), 100L);
    }

    @Override // android.app.Activity
    public void onBackPressed() {
        hideKeyboard();
        super.onBackPressed();
        finish();
    }

    @Override // android.app.Activity
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentViewItem(R.layout.roamnumber_segment_activity);
        // Registers the activity with the application instance. onDestroy removes it again, so the
        // two calls must stay paired.
        MC10086Application.getInstance().addActivity(this);
        setPageName(getResources().getString(R.string.roam));
        this.context = this;
        this.handler = new Handler();
        this.autoMatchManager = new AutoMatchManager(this.context);
        this.searchInput = (AutoCompleteTextView) findViewById(R.id.search_input);
        this.clearText = (TextView) findViewById(R.id.clear_text);
        this.searchLayout = (LinearLayout) findViewById(R.id.search_panel);
        this.resultPanel = (RelativeLayout) findViewById(R.id.result_panel);
        // Both result panels start hidden, and showAutoMatch hides them again
        // whenever suggestions are shown.
        this.resultPanel.setVisibility(View.GONE);
        this.panelLayout = (LinearLayout) findViewById(R.id.title_panel);
        this.panelLayout.setVisibility(View.GONE);
        this.numberListView = (MyListView) findViewById(R.id.number_segment_list);
        this.searchInput.setOnClickListener(this.clickListener);
        this.clearText.setOnClickListener(this.clickListener);
        this.leftBtn.setOnClickListener(this.clickListener);
        // No anchor view is passed here. RoamPageActivity passes one for the same call.
        this.autoMatchManager.initAutoMatch(null, this.searchLayout, this.searchInput, new AutoMatchCallBack(this));
        // Suggestions come only from RoamPageActivity's static list. When that list is null or
        // empty, no search data is set here.
        List<CountryInfo> list = RoamPageActivity.countries;
        if (list != null && list.size() > 0) {
            this.autoMatchManager.setSearchData(list);
        }
        this.pickerView = new PickerView(this.context, this.searchLayout, 3, new PickerCallBack(this));
        this.pickerView.setBackgroundDrawable(new BitmapDrawable());
        this.pickerView.setFocusable(true);
    }

    @Override // android.app.Activity
    protected void onDestroy() {
        super.onDestroy();
        MC10086Application.getInstance().removeActivity(this);
        System.gc();
    }

    /**
     * Serves the given list directly as its data, so getCount throws when that list is null.
     */
    static class TableAdapter extends BaseAdapter {
        private List<NumbersegmentInfoBean> items = null;
        private final LayoutInflater inflater;
        final RoamNumberSegmentActivity activity;

        /**
         * The raw List parameter is used through an unchecked conversion, and its elements are
         * read as NumbersegmentInfoBean in getView.
         */
        public TableAdapter(RoamNumberSegmentActivity activity, Context ctx, List items) {
            this.activity = activity;
            this.inflater = LayoutInflater.from(ctx);
            this.items = items;
        }

        @Override // android.widget.Adapter
        public int getCount() {
            return this.items.size();
        }

        @Override // android.widget.Adapter
        public Object getItem(int position) {
            return this.items.get(position);
        }

        @Override // android.widget.Adapter
        public long getItemId(int position) {
            return position;
        }

        @Override // android.widget.Adapter
        public View getView(int position, View convertView, ViewGroup parent) {
            // A new row inflates the item layout and caches its four text views in a tag holder. A
            // recycled convertView reuses that holder instead of looking the views up again.
            ViewHolder4 holder;
            if (convertView == null) {
                holder = new ViewHolder4(this.activity, (byte) 0);
                convertView = this.inflater.inflate(R.layout.roamnumber_segment_item, null);
                holder.numberView = (TextView) convertView.findViewById(R.id.number_segment_info);
                holder.carrierView = (TextView) convertView.findViewById(R.id.number_segment_carrier);
                holder.gsmView = (TextView) convertView.findViewById(R.id.number_segment_gsm_flow);
                holder.sjView = (TextView) convertView.findViewById(R.id.number_segment_sj_flow);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder4) convertView.getTag();
            }
            holder.numberView.setText(this.activity.numberText);
            holder.carrierView.setText(this.items.get(position).getCarrier_name());
            // A flag equal to "0" selects the first fixed label and any other value selects the
            // second. For example, gsmflg "0" gives the first label and "1" the second. A null
            // flag throws a NullPointerException.
            String gsmStr = this.items.get(position).getGsmflg().equals("0") ? "\u5f00\u901a" : "\u672a\u5f00\u901a";
            String sjStr = this.items.get(position).getSjflg().equals("0") ? "\u5f00\u901a" : "\u672a\u5f00\u901a";
            holder.gsmView.setText(gsmStr);
            holder.sjView.setText(sjStr);
            return convertView;
        }
    }
}
