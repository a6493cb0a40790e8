/*
 * Shows one place's details from the "ResponseData" extra, with name, hours and address always
 * filled. The int extra "flag" picks the title. Flag 0 shows the scope and brand rows, and any
 * other value hides them. The comma-separated hotline string becomes a list sized to show every
 * row. Tapping a real number stores it in selectedNumber and opens a yes/no dialog whose choice
 * goes to dialogClickListener.
 */
package com.mivatix.android.mc10086.activity;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.android.common.sdk.Interface.SDKDialogClickListener;
import com.android.common.sdk.Module.ModuleInterface;
import com.mivatix.android.mc10086.R;
import com.mivatix.android.mc10086.adapter.QueryAfterSalesPlaceDetialNumAdapter;
import com.mivatix.android.mc10086.tools.MC10086Application;
import com.mivatix.android.userdef.terminalsaleDetaile.TerminalsaleDetaileRetDataBean;

import java.util.HashMap;

public class QueryAfterSalesPlaceDetialActivity extends CommonActivity {
    private TextView nameText = null;
    private TextView timeText = null;
    private TextView addrText = null;
    private TextView scopeText = null;
    private TextView brandNameText = null;
    private ListView numberListView = null;
    private QueryAfterSalesPlaceDetialNumAdapter numberAdapter = null;
    /**
     * Stays null when the bean has no hotline value. Otherwise it is indexed by list position.
     */
    String[] hotlineNumbers = null;

    // 选中拨号
    String selectedNumber = null;
    private LinearLayout scopeLayout = null;
    private LinearLayout brandLayout = null;
    /**
     * Only 0 and 1 set a page name.
     */
    private int pageFlag = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentViewItem(R.layout.terminal_query_of_after_sale_detial);
        MC10086Application.getInstance().addActivity(this);
        // The extras must be present, or this throws before any view is set up.
        pageFlag = getIntent().getExtras().getInt("flag");
        if (pageFlag == 0) {
            setPageName(getResources().getString(R.string.terminal_after_sale));
        } else if (pageFlag == 1) {
            setPageName(getResources().getString(R.string.terminal_terminalSale));
        }
        scopeLayout = (LinearLayout) findViewById(R.id.scopeLayout);
        brandLayout = (LinearLayout) findViewById(R.id.brandLayout);
        nameText = (TextView) findViewById(R.id.query_after_sales_place_detial_name);
        timeText = (TextView) findViewById(R.id.query_after_sales_place_detial_time);
        addrText = (TextView) findViewById(R.id.query_after_sales_place_detial_address);
        scopeText = (TextView) findViewById(R.id.query_after_sales_place_detial_scope);
        brandNameText = (TextView) findViewById(R.id.query_after_sales_place_detial_brand);
        numberListView = (ListView) findViewById(R.id.query_after_sales_place_detial_num_list);

        numberListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The position indexes the array directly, because this list has no offset row.
                selectedNumber = hotlineNumbers[position];
                // Blank entries and the two dash placeholders are ignored, so the dialog opens
                // only for entries that look like numbers.
                if (selectedNumber != null && !selectedNumber.trim().equals("") && !selectedNumber.equals("--")
                        && !selectedNumber.equals("——")) {
                    ModuleInterface.getInstance().showDialog(QueryAfterSalesPlaceDetialActivity.this,
                            getResources().getString(R.string.msg_dialog_title_call),
                            getResources().getString(R.string.yes), getResources().getString(R.string.no), dialogClickListener, "",
                            true);
                }
            }
        });

        Bundle bundle = QueryAfterSalesPlaceDetialActivity.this.getIntent().getExtras();
        TerminalsaleDetaileRetDataBean data = (TerminalsaleDetaileRetDataBean) bundle.getSerializable("ResponseData");

        if (data != null) {
            nameText.setText(data.getName());
            timeText.setText(data.getTime());
            addrText.setText(data.getAddr());
            if (pageFlag == 0) {
                // Maps the scope code "0" or "1" to a label. Any other code yields null, which the
                // TextView shows as empty.
                HashMap<String, String> scopeTypes = new HashMap<String, String>();
                scopeTypes.put("0", "\u7ef4\u4fee\u4e2d\u5fc3");
                scopeTypes.put("1", "\u63a5\u673a\u70b9");
                this.scopeText.setText(scopeTypes.get(data.getScty()));
                brandNameText.setText(data.getBdnm());
            } else {
                scopeLayout.setVisibility(View.GONE);
                brandLayout.setVisibility(View.GONE);
            }

            // Without any hotline value, no adapter is set and the number list stays empty.
            hotlineNumbers = splitHotlines(data.getHotl());

            if (hotlineNumbers != null) {
                numberAdapter = new QueryAfterSalesPlaceDetialNumAdapter(QueryAfterSalesPlaceDetialActivity.this, hotlineNumbers);
                numberListView.setAdapter(numberAdapter);
                // Must follow setAdapter, because the height is computed from the adapter's rows.
                adjustListHeight();
            }
            nameText.setFocusableInTouchMode(true);
        }

        setShareBtnResume(this, getString(R.string.terminal_after_sale));
        showShareBtnOrMore(R.drawable.common_title_share_icon, 1, null);

    }

    /**
     * Created during construction with this activity, so it exists before any dialog can open.
     */
    final SDKDialogClickListener dialogClickListener = new DialogClickHandler(this);

    /**
     * Gives the ListView an exact height that fits every row. It adds each row's unconstrained
     * measured height plus one divider per row. For example, 3 rows of 60px with 1px dividers give
     * 180 + 3 = 183.
     */
    private void adjustListHeight() {
        int totalHeight = 0;

        ListAdapter listAdapter = numberListView.getAdapter();
        if (listAdapter != null) {
            for (int i = 0; i < listAdapter.getCount(); i++) {
                View listItem = listAdapter.getView(i, null, numberListView);
                listItem.measure(android.view.View.MeasureSpec.UNSPECIFIED, android.view.View.MeasureSpec.UNSPECIFIED);
                totalHeight += listItem.getMeasuredHeight();
            }

            ViewGroup.LayoutParams params = numberListView.getLayoutParams();
            params.height = totalHeight + (numberListView.getDividerHeight() * (listAdapter.getCount()));
            numberListView.setLayoutParams(params);
        }
    }

    /**
     * A null or empty value gives null, and a value without a comma gives one entry. "a,b" gives
     * ["a","b"], while "a,b," also gives two entries because split drops trailing empty strings.
     */
    private static String[] splitHotlines(String value) {
        if (value == null || "".equals(value)) return null;
        String[] arr = null;
        try {
            arr = value.contains(",") ? value.split(",") : new String[] { value };
        } catch (Exception e) {
            e.printStackTrace();
        }
        return arr;
    }
}
