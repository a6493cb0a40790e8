/*
 * Lists after-sales places on two tabs. Each tab keeps its own province and city codes, page
 * counters, total page count, item list and scroll position. The first tab's initial items come
 * from the launching intent's "ResponseData" extra. Switching tabs either requests page one or
 * shows the tab's cached items again. Scrolling to the end requests the next page. requestPage
 * builds the query from the current tab's state, and handleListResult turns the reply into a page
 * count. It then replaces or appends the tab's items and refreshes the list, the empty view and
 * the load-more footer.
 */
package com.mivatix.android.mc10086.activity;

import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.android.common.sdk.Interface.ICallBack;
import com.mivatix.android.mc10086.R;
import com.mivatix.android.mc10086.adapter.QueryAfterSalesPlaceAdapter;
import com.mivatix.android.mc10086.business.BusinessManager;
import com.mivatix.android.mc10086.tools.MC10086Application;
import com.mivatix.android.mc10086.tools.MessageTable;
import com.mivatix.android.mc10086.view.pickerview.PickerView;
import com.mivatix.android.userdef.terminalsale.TerminalsaleListEnterInfoBean;
import com.mivatix.android.userdef.terminalsale.TerminalsaleListItemBean;
import com.mivatix.android.userdef.terminalsale.TerminalsaleListRetDataBean;
import com.lanviza.lib.view.xlistview.XListView;
import com.lanviza.lib.view.xlistview.XListViewListener;

import java.util.ArrayList;
import java.util.List;

public class QueryAfterSalesPlaceActivity extends CommonActivity implements View.OnClickListener, XListViewListener {
    private Button leftPickerButton = null;
    private Button rightPickerButton = null;
    private LinearLayout emptyLayout = null;
    XListView listView = null;
    private QueryAfterSalesPlaceAdapter adapter = null;

    /**
     * Index of the shown tab: 0 or 1 once a radio is checked, -1 before that. With -1, every
     * tab-specific branch below does nothing.
     */
    int currentTab = -1;

    /**
     * Per-tab location codes. onCreate overwrites these defaults with the stored user values when
     * logged in, and the picker is positioned from them.
     */
    String firstProvinceCode = "100";
    String firstCityCode = "010";
    String secondProvinceCode = "100";
    String secondCityCode = "010";

    private RadioGroup typeRadioGroup;
    RadioButton firstRadio;
    RadioButton secondRadio;
    PickerView locationPicker = null;

    /**
     * Sent as the request's unit, which is the number of items per page.
     */
    private final int pageSize = 20;
    /**
     * -1 means no reply has been parsed yet for that tab. 0 means the server reported no items.
     */
    int firstTotalPages = -1;
    int secondTotalPages = -1;
    /**
     * Number of pages already held for the tab. It starts at 1 because the first request asks for
     * page 1.
     */
    int firstPageIndex = 1;
    int secondPageIndex = 1;

    List<TerminalsaleListItemBean> firstTabItems = new ArrayList<TerminalsaleListItemBean>();
    List<TerminalsaleListItemBean> secondTabItems = new ArrayList<TerminalsaleListItemBean>();

    /**
     * True means the next reply replaces the tab's list, asks for the current page index and shows
     * progress. False means it appends and asks for index + 1.
     */
    boolean isFirstPage = true;
    /**
     * While true, list item clicks are ignored.
     */
    boolean isLoadingMore = false;

    /**
     * Ceiling division by 20. For example, 45 gives 45/20 + 1 = 3, 40 gives 2, and 0 gives 0.
     */
    private static int calcPageCount(int total) {
        if (total == 0) return 0;
        if (total % 20 == 0) return total / 20;
        return total / 20 + 1;
    }

    /**
     * Sends one list query for the current tab. The result arrives later through requestCallback.
     */
    void requestPage() {
        TerminalsaleListEnterInfoBean info = new TerminalsaleListEnterInfoBean();
        info.setCodeValue(88);
        if (this.currentTab == 0) {
            info.setProvince_code(this.firstProvinceCode);
            info.setCity_code(this.firstCityCode);
        } else if (this.currentTab == 1) {
            info.setProvince_code(this.secondProvinceCode);
            info.setCity_code(this.secondCityCode);
        }
        info.setType(new StringBuilder(String.valueOf(this.currentTab)).toString());
        // The page index is raised only in handleListResult after a successful append. For
        // example, with firstPageIndex 2, a load-more request sends "3", and a first-page request
        // sends "2".
        if (this.currentTab == 0) info.setPage(new StringBuilder(String.valueOf(this.firstPageIndex + (this.isFirstPage ? 0 : 1))).toString());
        else if (this.currentTab == 1) info.setPage(new StringBuilder(String.valueOf(this.secondPageIndex + (this.isFirstPage ? 0 : 1))).toString());
        info.setUnit(new StringBuilder(String.valueOf(this.pageSize)).toString());
        // The progress indicator is shown only for first-page requests, not while loading more.
        BusinessManager.getInstance().showProgress = this.isFirstPage;
        BusinessManager.getInstance().executeInterface(this, QueryAfterSalesPlaceActivity.class, info, requestCallback);
    }

    /**
     * Does nothing until both views are bound in onCreate.
     */
    private void setListVisible(boolean visible) {
        if (listView != null && emptyLayout != null) {
            if (visible) {
                listView.setVisibility(View.VISIBLE);
                emptyLayout.setVisibility(View.GONE);
            } else {
                listView.setVisibility(View.GONE);
                emptyLayout.setVisibility(View.VISIBLE);
            }
        }
    }

    void updateLoadMoreState() {
        if (listView != null) {
            if (this.currentTab == 0) {
                // Load-more turns off when all known pages are held or the tab has no items. For
                // example, total 3 and index 3 disables it. With total 0 the first test never
                // holds, so only an empty list disables it.
                if ((firstPageIndex >= firstTotalPages && firstTotalPages != 0) || this.firstTabItems == null || this.firstTabItems.size() <= 0)
                    listView.setLoadMoreEnabled(false);
                else
                    listView.setLoadMoreEnabled(true);
            } else if (this.currentTab == 1) {
                if ((this.secondPageIndex >= this.secondTotalPages && this.secondTotalPages != 0) || this.secondTabItems == null
                        || this.secondTabItems.size() <= 0)
                    listView.setLoadMoreEnabled(false);
                else
                    listView.setLoadMoreEnabled(true);
            }
        }
    }

    /**
     * Creates the adapter on first use and afterwards swaps in the tab's list. It then restores
     * that tab's saved scroll offset and shows either the list or the empty view.
     */
    void refreshAdapter() {
        List<TerminalsaleListItemBean> places = null;
        if (this.currentTab == 0) places = this.firstTabItems;
        else if (this.currentTab == 1) places = this.secondTabItems;

        if (this.adapter == null) {
            adapter = new QueryAfterSalesPlaceAdapter(QueryAfterSalesPlaceActivity.this, places);
            listView.setAdapter(adapter);
        } else {
            adapter.setPlaces(places);
            adapter.notifyDataSetChanged();
        }

        if (this.currentTab == 0) {
            // Uses the position saved by the scroll listener, so each tab reopens where it was
            // left.
            listView.setSelectionFromTop(firstScrollPosition.index, firstScrollPosition.top);
        } else if (this.currentTab == 1) {
            listView.setSelectionFromTop(secondScrollPosition.index, secondScrollPosition.top);
        }

        if (this.currentTab == 0) {
            if (this.firstTabItems.size() > 0) setListVisible(true);
            else setListVisible(false);
        }
        if (this.currentTab == 1) {
            if (this.secondTabItems.size() > 0) setListVisible(true);
            else setListVisible(false);
        }
    }

    // Applies a page of query results to the list of the current tab
    static void handleListResult(QueryAfterSalesPlaceActivity activity, TerminalsaleListRetDataBean data) {
        int totalCount;
        // A null, empty or unparsable total count is treated as 0, which gives a page count of 0.
        try {
            if (data.getTotal_count() != null && !"".equals(data.getTotal_count())) {
                totalCount = Integer.valueOf(data.getTotal_count());
            } else {
                totalCount = 0;
            }
        } catch (Exception e) {
            e.printStackTrace();
            totalCount = 0;
        }
        // The reply is applied to whatever tab is current when it arrives. onLoadMore disables the
        // radios so the tab cannot change during a next-page request.
        if (activity.currentTab == 0) {
            activity.firstTotalPages = calcPageCount(totalCount);
        } else if (activity.currentTab == 1) {
            activity.secondTotalPages = calcPageCount(totalCount);
        }

        List<TerminalsaleListItemBean> places = data.getTerminalsaleList();
        // When appending, items are added after the existing ones and the page index advances. For
        // example, index 1 with 20 new items leaves 40 items and index 2. A first-page reply
        // instead takes the returned list object itself and leaves the index as it is.
        if (!activity.isFirstPage) {
            for (int i = 0; i < places.size(); i++) {
                if (activity.currentTab == 0) activity.firstTabItems.add(places.get(i));
                else if (activity.currentTab == 1) activity.secondTabItems.add(places.get(i));
            }
            if (activity.currentTab == 0) activity.firstPageIndex++;
            else if (activity.currentTab == 1) activity.secondPageIndex++;
        } else if (activity.currentTab == 0) {
            activity.firstTabItems = places;
        } else if (activity.currentTab == 1) {
            activity.secondTabItems = places;
        }
        // Both steps read the lists just updated. They show the new items and decide whether
        // another page can be requested.
        activity.refreshAdapter();
        activity.updateLoadMoreState();
    }

    /**
     * Ends the load-more cycle, which re-allows item clicks and stops the list's footer loading
     * state.
     */
    static void clearLoadingMore(QueryAfterSalesPlaceActivity activity) {
        activity.isLoadingMore = false;
        activity.listView.stopLoadMore();
    }

    /**
     * The reset helpers put a tab's paging back to its starting values: index 1 and total unknown
     * (-1).
     */
    static void resetFirstPageIndex(QueryAfterSalesPlaceActivity activity) {
        activity.firstPageIndex = 1;
    }

    static void resetFirstTotalPages(QueryAfterSalesPlaceActivity activity) {
        activity.firstTotalPages = -1;
    }

    static void resetSecondPageIndex(QueryAfterSalesPlaceActivity activity) {
        activity.secondPageIndex = 1;
    }

    static void resetSecondTotalPages(QueryAfterSalesPlaceActivity activity) {
        activity.secondTotalPages = -1;
    }

    /**
     * After this, the next reply replaces the list instead of appending to it.
     */
    static void markFirstPage(QueryAfterSalesPlaceActivity activity) {
        activity.isFirstPage = true;
    }

    /**
     * Hold each tab's first visible row index and its top pixel offset, written by the scroll
     * listener and read by refreshAdapter.
     */
    final ScrollPosition firstScrollPosition = new ScrollPosition(this);
    final ScrollPosition secondScrollPosition = new ScrollPosition(this);
    /**
     * Handler passed to every executeInterface call in requestPage. Field initialisation creates
     * it with the activity before onCreate runs.
     */
    ICallBack requestCallback = new QueryResultCallback(this);
    /**
     * Handles switching tabs: it sets currentTab, swaps the radio text colours and moves the
     * picker to that tab's codes.
     */
    private final RadioGroup.OnCheckedChangeListener checkedChangeListener = new RadioGroup.OnCheckedChangeListener() {
        public void onCheckedChanged(RadioGroup group, int checkedIndex) {
            switch (checkedIndex) {
            case R.id.terminal_quey_of_after_sale_tocity:
                currentTab = 0;
                firstRadio.setTextColor(getResources().getColor(R.color.red));
                secondRadio.setTextColor(getResources().getColor(R.color.blue));

                locationPicker.setLocationByCode(firstProvinceCode, firstCityCode);
                // A tab with no items gets a fresh first-page query. Otherwise its cached list is
                // shown again without a request.
                if (firstTabItems == null || firstTabItems.size() <= 0) {
                    isFirstPage = true;
                    requestPage();
                } else refreshAdapter();
                break;
            case R.id.terminal_quey_of_after_sale_location:
                currentTab = 1;

                locationPicker.setLocationByCode(secondProvinceCode, secondCityCode);
                firstRadio.setTextColor(getResources().getColor(R.color.blue));
                secondRadio.setTextColor(getResources().getColor(R.color.red));

                if (secondTabItems == null || secondTabItems.size() <= 0) {
                    isFirstPage = true;
                    requestPage();
                } else refreshAdapter();
                break;
            }
            // Runs in both cases. After a new request, it reflects the state held before the reply
            // arrives.
            updateLoadMoreState();
        }
    };

    @Override
    public void onClick(View v) {
        // Both buttons open the same location picker.
        switch (v.getId()) {
        case R.id.terminal_quey_of_after_sale_tocity_button:
            if (locationPicker != null) locationPicker.showPickerView();
            break;
        case R.id.terminal_quey_of_after_sale_location_button:
            if (locationPicker != null) locationPicker.showPickerView();
            break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentViewItem(R.layout.terminal_quey_of_after_sale);
        MC10086Application.getInstance().addActivity(this);
        setPageName(getResources().getString(R.string.terminal_after_sale));
        // When logged in, both tabs start from the stored phone province and city. A missing value
        // becomes an empty code.
        preferences = getSharedPreferences("USER_INFORMATION", MODE_PRIVATE);
        islogin = preferences.getBoolean("is_login", false);
        if (islogin) {
            firstCityCode = preferences.getString("city_of_user_phone", "");
            firstProvinceCode = preferences.getString("province_of_user_phone", "");
            secondCityCode = preferences.getString("city_of_user_phone", "");
            secondProvinceCode = preferences.getString("province_of_user_phone", "");
        } else {
            firstProvinceCode = "100";
            firstCityCode = "010";
            secondProvinceCode = "100";
            secondCityCode = "010";
        }

        // The picker is attached to the page layout and reports choices to a LocationPickCallback
        // that holds this activity.
        locationPicker = new PickerView(context, findViewById(R.id.terminal_quey_layout), 2, new LocationPickCallback(this));
        locationPicker.setBackgroundDrawable(new BitmapDrawable());
        locationPicker.setFocusable(true);
        locationPicker.setLocationByCode(firstProvinceCode, firstCityCode);

        typeRadioGroup = (RadioGroup) findViewById(R.id.terminal_quey_of_after_sale_rgroup);
        typeRadioGroup.setOnCheckedChangeListener(checkedChangeListener);
        firstRadio = (RadioButton) findViewById(R.id.terminal_quey_of_after_sale_tocity);
        secondRadio = (RadioButton) findViewById(R.id.terminal_quey_of_after_sale_location);

        emptyLayout = (LinearLayout) findViewById(R.id.query_after_sales_place_empty_view);

        // Checking the radio fires checkedChangeListener, so the picker and both radios must
        // already exist. listView is still null here, so the listener's updateLoadMoreState does
        // nothing. The empty first list makes it issue a first-page request.
        firstRadio.setChecked(true);

        leftPickerButton = (Button) findViewById(R.id.terminal_quey_of_after_sale_tocity_button);
        leftPickerButton.setOnClickListener(this);
        rightPickerButton = (Button) findViewById(R.id.terminal_quey_of_after_sale_location_button);
        rightPickerButton.setOnClickListener(this);
        listView = (XListView) findViewById(R.id.query_after_sales_place_items_list);

        listView.setListener(this);

        // Pull-to-refresh is off, matching the empty onRefresh. Paging happens only through
        // load-more.
        listView.setRefreshEnabled(false);
        listView.setLoadMoreEnabled(true);

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Clicks are dropped while a next page loads, because the tab's list may be
                // replaced or extended.
                if (isLoadingMore) return;
                String itemId = "";
                if (QueryAfterSalesPlaceActivity.this.currentTab == 0) {
                    // List positions are one ahead of item indexes, so position 1 maps to item 0.
                    itemId = QueryAfterSalesPlaceActivity.this.firstTabItems.get(position - 1).getId();
                } else if (QueryAfterSalesPlaceActivity.this.currentTab == 1) {
                    itemId = QueryAfterSalesPlaceActivity.this.secondTabItems.get(position - 1).getId();
                }
                Bundle bundle = new Bundle();
                bundle.putInt("flag", QueryAfterSalesPlaceActivity.this.currentTab);
                bundle.putString("ID", itemId);
                bundle.putString("TYPE", new StringBuilder(String.valueOf(QueryAfterSalesPlaceActivity.this.currentTab)).toString());
                // The tab is passed both as the int "flag" and as the string "TYPE", together with
                // the chosen item's "ID".
                requestGridItem(89, null, bundle, null, null);
            }
        });

        listView.setOnScrollListener(new AbsListView.OnScrollListener() {
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                // The position is saved only when scrolling stops, so the last resting position is
                // restored per tab.
                if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE) {
                    int firstVisibleItem = listView.getFirstVisiblePosition();
                    int top = 0;
                    View firstVisibleView = listView.getChildAt(0);
                    // The child's top offset keeps a partly scrolled row at the same pixel
                    // position when restored.
                    if (firstVisibleView != null) top = firstVisibleView.getTop();

                    if (currentTab == 0) {
                        firstScrollPosition.index = firstVisibleItem;
                        firstScrollPosition.top = top;
                    } else if (currentTab == 1) {
                        secondScrollPosition.index = firstVisibleItem;
                        secondScrollPosition.top = top;
                    }
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {}
        });

        // The extras and the "ResponseData" bean must be present, because both are dereferenced
        // without a check.
        Bundle bundle = QueryAfterSalesPlaceActivity.this.getIntent().getExtras();
        TerminalsaleListRetDataBean data = (TerminalsaleListRetDataBean) bundle.getSerializable("ResponseData");
        firstTabItems = data.getTerminalsaleList();
        refreshAdapter();

        setShareBtnResume(this, getString(R.string.terminal_after_sale));
        showShareBtnOrMore(R.drawable.common_title_share_icon, 1, null);
        this.shareCode = MessageTable.getShareCodeMap().get("after_sale");

    }

    @Override
    public void onRefresh() {}

    /**
     * Switches to append mode and blocks item clicks. It also disables both radios, so the reply
     * lands on the tab that asked for it.
     */
    @Override
    public void onLoadMore() {

        isFirstPage = false;
        isLoadingMore = true;
        firstRadio.setEnabled(false);
        secondRadio.setEnabled(false);
        requestPage();

    }

    @Override
    protected void onResume() {
        super.onResume();
    }
}
