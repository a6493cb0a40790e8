/*
 * Drives the roaming country browser. onCreate reads the Country_Roam table into hot and other
 * lists, shows the other list in the hot list view, and sends a list request through
 * BusinessManager. A filtered list of the shared static countries feeds a sectioned
 * PinnedHeaderListView. That section adapter is rebuilt in handleListMessage for message codes 100
 * and 101, and filterByType sends code 101 after it changes the filter. One checked-change
 * listener serves both the view-mode group, which swaps the list and side panels, and the type
 * group, which colors the chosen button and filters by its code. Searches send the input text
 * through searchRoam, and item clicks in either list open country details through
 * openCountryDetails.
 */
package com.mivatix.android.mc10086.activity;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.view.animation.TranslateAnimation;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.common.sdk.Interface.ICallBack;
import com.mivatix.android.mc10086.R;
import com.mivatix.android.mc10086.adapter.RoamHotSortAdapter;
import com.mivatix.android.mc10086.beans.CountryInfo;
import com.mivatix.android.mc10086.business.BusinessManager;
import com.mivatix.android.mc10086.tools.MC10086Application;
import com.mivatix.android.mc10086.tools.MessageTable;
import com.mivatix.android.mc10086.tools.db.DbHelper;
import com.mivatix.android.mc10086.view.AutoMatchManager;
import com.mivatix.android.mc10086.view.listSideBar.LetterChangedListener;
import com.mivatix.android.mc10086.view.listSideBar.MySideBar;
import com.mivatix.android.mc10086.view.listSideBar.PinnedHeaderListView;
import com.mivatix.android.mc10086.view.listSideBar.SectionAdapter;
import com.mivatix.android.userdef.roam.RoamEnterInfoBean;
import com.mivatix.android.userdef.roamList.RoamListEnterInfoBean;
import com.mivatix.android.userdef.roamSearch.RoamSearchEnterinfoBean;

import java.util.ArrayList;
import java.util.List;

public class RoamPageActivity extends CommonActivity {
    /**
     * Shared static list: filterByType filters it, onResume checks it, and
     * RoamNumberSegmentActivity reads it for its suggestions. It is null until assigned.
     */
    public static List<CountryInfo> countries = null;
    /**
     * Matches the literal message codes that handleListMessage handles. 100 rebuilds the section
     * adapter, and 101 also detaches the old adapter first.
     */
    private final int sectionMsg = 100;
    private final int sectionResetMsg = 101;
    private final int searchDelay = 300;
    /**
     * Codes "0" to "5" match the type radio buttons in RadioCheckedListener. "6" means no type
     * filter.
     */
    private final String typeCode0 = "0";
    private final String typeCode1 = "1";
    private final String typeCode2 = "2";
    private final String typeCode3 = "3";
    private final String typeCode4 = "4";
    private final String typeCode5 = "5";
    private final String typeCode6 = "6";
    Context context = null;
    AutoCompleteTextView searchInput = null;
    private LinearLayout searchLayout = null;
    private View matchAnchor = null;
    private TranslateAnimation slideInAnim = null;
    private TranslateAnimation slideOutAnim = null;
    private TextView tabFirst = null;
    private TextView tabSecond = null;
    private Button searchButton = null;
    private RelativeLayout tabLayoutFirst = null;
    private RelativeLayout tabLayoutSecond = null;
    AutoMatchManager autoMatchManager = null;
    RoamPageHandler handler = null;
    PinnedHeaderListView countryList = null;
    /**
     * The list that the section adapter, positionOfLetter and CountryItemClickListener all index.
     * Each of them takes a position in this list.
     */
    List<CountryInfo> filteredCountries = null;
    RadioGroup typeRadioGroup;
    SectionAdapter sectionAdapter = null;
    TextView letterHint = null;
    MySideBar sideBar = null;
    RoamHolder holder = null;
    View listPanel = null;
    View sidePanel = null;
    private RadioGroup viewModeGroup;
    RadioButton listModeButton;
    RadioButton sideModeButton;
    private ListView hotListView = null;
    List<CountryInfo> otherCountries = null;
    List<CountryInfo> hotCountries = null;
    List<RadioButton> typeButtons = null;
    RadioButton selectedTypeButton;
    RadioButton typeRadioZero;
    RadioButton typeRadioOne;
    RadioButton typeRadioTwo;
    RadioButton typeRadioThree;
    RadioButton typeRadioFour;
    RadioButton typeRadioFive;
    final ICallBack searchCallBack = new SearchCallBack(this);
    private final ICallBack listCallBack = new RoamListCallBack(this);
    private final LetterChangedListener letterListener = new SideBarLetterListener(this);
    private final View.OnClickListener clickListener = new RoamClickListener(this);
    private final RadioGroup.OnCheckedChangeListener checkedListener = new RadioCheckedListener(this);

    // Reads the roaming countries from the local database and fills the hot list.
    private void loadCountries() {
        // Opens the helper and its database for a single read. The finally block closes the
        // cursor, the helper and the database whether or not reading fails.
        DbHelper dbHelper = new DbHelper(this.context, 2);
        dbHelper.open();
        SQLiteDatabase database = dbHelper.getDatabase();
        Cursor cursor = null;
        try {
            cursor = database.rawQuery("select * from Country_Roam", null);
            // Both lists are replaced on each call, so loading again does not add duplicates to
            // earlier results.
            this.otherCountries = new ArrayList<>();
            this.hotCountries = new ArrayList<>();
            while (cursor.moveToNext()) {
                int state = cursor.getInt(cursor.getColumnIndex("STATE"));
                int code = cursor.getInt(cursor.getColumnIndex("CODE"));
                String zhName = cursor.getString(cursor.getColumnIndex("ZH_NAME"));
                String enName = cursor.getString(cursor.getColumnIndex("EN_NAME"));
                String type = cursor.getString(cursor.getColumnIndex("TYPE"));
                String imgName = cursor.getString(cursor.getColumnIndex("IMG_NAME"));
                CountryInfo info = new CountryInfo();
                info.setCode(code);
                info.setZh_name(zhName);
                info.setEn_name(enName);
                info.setType(type);
                info.setImgUrl(imgName);
                // The first letter is the upper-cased first character of EN_NAME, for example
                // "japan" gives "J". An empty or null English name throws inside the try block, so
                // loading stops there and the lists keep only the rows read before it.
                info.setFirstLetter(enName.substring(0, 1).toUpperCase());
                // STATE 1 puts a row in hotCountries. The continue skips the other list, so each
                // row lands in exactly one of the two lists.
                if (state == 1) {
                    this.hotCountries.add(info);
                    continue;
                }
                this.otherCountries.add(info);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
            dbHelper.close();
            database.close();
        }
        // The list is built from otherCountries, and HotCountryItemClickListener indexes that same list, so
        // both must use the same one.
        RoamHotSortAdapter adapter = new RoamHotSortAdapter(this.context, this.otherCountries);
        this.hotListView.setAdapter(adapter);
        this.hotListView.setOnItemClickListener(new HotCountryItemClickListener(this));
    }

    // Rebuilds the section adapter of the country list with the current filtered countries.
    static void handleListMessage(RoamPageActivity activity, Message message) {
        // The header is inflated with the list as parent but not attached, so it gets layout
        // params from the list. It is inflated on every call, including for message codes that are
        // not handled.
        View header = activity.getLayoutInflater().inflate(R.layout.roam_list_header, activity.countryList, false);
        switch (message.what) {
            case 100:
                if (activity.sectionAdapter != null) {
                    activity.sectionAdapter = null;
                }
                activity.sectionAdapter = new SectionAdapter(activity.context, activity.getLayoutInflater(), activity.filteredCountries);
                activity.countryList.setAdapter(activity.sectionAdapter);
                activity.countryList.setPinnedHeaderView(header);
                break;
            case 101:
                if (activity.sectionAdapter != null) {
                    activity.sectionAdapter = null;
                    activity.countryList.setAdapter(null);
                }
                activity.sectionAdapter = new SectionAdapter(activity.context, activity.getLayoutInflater(), activity.filteredCountries);
                activity.countryList.setAdapter(activity.sectionAdapter);
                activity.countryList.setPinnedHeaderView(header);
                break;
            default:
                break;
        }
    }

    // A second click on the selected type button clears the selection and shows all countries.
    static void toggleTypeButton(RoamPageActivity activity, RadioButton button) {
        // A second click on the checked button clears the group. clearCheck reports id -1, which
        // RadioCheckedListener ignores, so "6" is applied here to show every type.
        if (button == activity.selectedTypeButton) {
            activity.selectedTypeButton = null;
            activity.typeRadioGroup.clearCheck();
            button.setTextColor(activity.getResources().getColor(R.color.radio_text_normal_color));
            activity.filterByType("6");
        } else {
            // Checking the button goes through the group's listener in RadioCheckedListener, which
            // does the filtering.
            button.setChecked(true);
            activity.selectedTypeButton = button;
        }
    }

    /**
     * Sends a request with codeValue 75 and the country code as a decimal string, for example code
     * 81 becomes "81". The Chinese name goes along in the bundle under "country_name", and
     * RoamCountryDetailsActivity is the target, with no callback.
     */
    static void openCountryDetails(RoamPageActivity activity, CountryInfo country) {
        RoamEnterInfoBean requestData = new RoamEnterInfoBean();
        requestData.setCountry_code(new StringBuilder(String.valueOf(country.getCode())).toString());
        requestData.setCodeValue(75);
        Bundle bundle = new Bundle();
        bundle.putString("country_name", country.getZh_name());
        BusinessManager.getInstance()
                .executeInterface(activity.context, RoamCountryDetailsActivity.class, requestData, bundle, null);
    }

    /**
     * Matches buttons by view id. Only the button with the given id gets the checked color, and
     * every other type button gets the normal color. Then the list is filtered by the code, for
     * example typeRadioThree with "3".
     */
    static void selectTypeButton(RoamPageActivity activity, String typeCode, RadioButton button) {
        for (int i = 0; i < activity.typeButtons.size(); i++) {
            RadioButton typeButton = activity.typeButtons.get(i);
            if (typeButton.getId() == button.getId()) {
                typeButton.setTextColor(activity.getResources().getColor(R.color.radio_text_checked_color));
            } else {
                typeButton.setTextColor(activity.getResources().getColor(R.color.radio_text_normal_color));
            }
        }
        activity.filterByType(typeCode);
    }

    /**
     * Acts only when the static list has more than 12 entries; otherwise the filtered list and the
     * display stay as they were. Code "6" reuses the static list itself. Any other code builds a
     * new list of the countries whose type equals that code, and a null type throws.
     */
    final void filterByType(String typeCode) {
        List<CountryInfo> newItems = new ArrayList<>();
        if (countries != null && countries.size() > 12) {
            if (!typeCode.equals("6")) {
                for (CountryInfo info : countries) {
                    if (info.getType().equals(typeCode)) {
                        newItems.add(info);
                    }
                }
                this.filteredCountries = newItems;
            } else {
                this.filteredCountries = countries;
            }
            // The refresh is sent only when the result is non-empty, so a code with no match
            // leaves the previous list on screen. For example, if type "2" matches 5 of 40
            // countries, filteredCountries gets those 5 and message 101 follows.
            if (this.filteredCountries.size() > 0) {
                this.handler.sendEmptyMessage(101);
            }
        }
    }

    static void postSectionRefresh(RoamPageActivity activity) {
        // Runs a DelayedSectionRunnable 100 ms later on the activity's handler.
        activity.handler.postDelayed(new DelayedSectionRunnable(activity), 100L);
    }

    /**
     * Sends the search field text exactly as typed, without trimming and even when empty, as the
     * search key of a request with codeValue 71. The response goes to searchCallBack.
     */
    static void searchRoam(RoamPageActivity activity) {
        RoamSearchEnterinfoBean requestData = new RoamSearchEnterinfoBean();
        requestData.setCodeValue(71);
        requestData.setSearchRoamKey(activity.searchInput.getText().toString());
        BusinessManager.getInstance()
                .executeInterface(activity.context, RoamPageActivity.class, requestData, activity.searchCallBack);
    }

    static void postSearchDelay(RoamPageActivity activity) {
        // Runs a SearchDelayRunnable 500 ms later on the handler.
        activity.handler.postDelayed(new SearchDelayRunnable(activity), 500L);
    }

    /**
     * Linear scan for the first country whose first letter equals the argument exactly, case
     * included. Returns -1 when none matches. For example, [Austria, Brazil, Belgium] with "B"
     * gives 1. Throws when filteredCountries is null.
     */
    public final int positionOfLetter(String letter) {
        for (int i = 0; i < this.filteredCountries.size(); i++) {
            if (this.filteredCountries.get(i).getFirstLetter().equals(letter)) {
                return i;
            }
        }
        return -1;
    }

    @Override // android.app.Activity
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override // android.app.Activity
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentViewItem(R.layout.roam_page_activity);
        MC10086Application.getInstance().addActivity(this);
        setPageName(getResources().getString(R.string.roam));
        // The handler is created near the start of onCreate, before the list request is sent.
        this.handler = new RoamPageHandler(this);
        this.context = this;
        setShareBtnResume(this, getString(R.string.roam));
        // Screen density comes from the "phone_display" preferences and defaults to 1.5 when it is
        // absent. The slide distance is 120 times the density, for example 1.5 gives 180 pixels.
        // slideInAnim moves up by that distance over 300 ms, and slideOutAnim moves back.
        float density = this.context.getSharedPreferences("phone_display", Context.MODE_PRIVATE).getFloat("screen_density", 1.5f);
        float animValue = 120.0f * density;
        this.slideInAnim = new TranslateAnimation(0.0f, 0.0f, 0.0f, -animValue);
        this.slideInAnim.setDuration(300);
        this.slideOutAnim = new TranslateAnimation(0.0f, 0.0f, -animValue, 0.0f);
        this.slideOutAnim.setDuration(300);
        this.autoMatchManager = new AutoMatchManager(this.context);
        this.searchLayout = (LinearLayout) findViewById(R.id.roam_search_panel);
        this.listPanel = findViewById(R.id.list_panel);
        this.sidePanel = findViewById(R.id.side_panel);
        this.matchAnchor = findViewById(R.id.search_input_layout);
        this.searchInput = (AutoCompleteTextView) findViewById(R.id.roam_search_input);
        ((TextView) findViewById(R.id.search_panel_title)).getPaint().setFakeBoldText(true);
        this.tabFirst = (TextView) findViewById(R.id.search_tab_first);
        this.tabSecond = (TextView) findViewById(R.id.search_tab_second);
        this.tabLayoutFirst = (RelativeLayout) findViewById(R.id.search_tab_layout_first);
        this.tabLayoutSecond = (RelativeLayout) findViewById(R.id.search_tab_layout_second);
        this.searchButton = (Button) findViewById(R.id.search_btn);
        this.hotListView = (ListView) findViewById(R.id.hot_list);
        // The list panel starts shown and the side panel hidden.
        this.listPanel.setVisibility(View.VISIBLE);
        this.sidePanel.setVisibility(View.GONE);
        this.tabFirst.setOnClickListener(this.clickListener);
        this.tabSecond.setOnClickListener(this.clickListener);
        this.tabLayoutFirst.setOnClickListener(this.clickListener);
        this.tabLayoutSecond.setOnClickListener(this.clickListener);
        this.searchButton.setOnClickListener(this.clickListener);
        this.searchInput.setOnClickListener(this.clickListener);
        // Suggestions are anchored to the search field's layout and use the search panel and input
        // found above.
        this.autoMatchManager.initAutoMatch(this.matchAnchor, this.searchLayout, this.searchInput, new RoamAutoMatchCallBack(this));
        this.viewModeGroup = (RadioGroup) findViewById(R.id.roam_view_mode_group);
        this.listModeButton = (RadioButton) findViewById(R.id.roam_view_mode_list);
        this.sideModeButton = (RadioButton) findViewById(R.id.roam_view_mode_side);
        // The listener is attached before list mode is checked, so that check runs the list-mode
        // branch of RadioCheckedListener whenever it changes the state.
        this.viewModeGroup.setOnCheckedChangeListener(this.checkedListener);
        this.listModeButton.setChecked(true);
        // The list order (one to five, then zero) does not matter, because selectTypeButton
        // compares view ids and not positions.
        this.typeButtons = new ArrayList();
        this.typeRadioGroup = (RadioGroup) findViewById(R.id.roam_type_group);
        this.typeRadioOne = (RadioButton) findViewById(R.id.roam_type_one);
        this.typeRadioTwo = (RadioButton) findViewById(R.id.roam_type_two);
        this.typeRadioThree = (RadioButton) findViewById(R.id.roam_type_three);
        this.typeRadioFour = (RadioButton) findViewById(R.id.roam_type_four);
        this.typeRadioFive = (RadioButton) findViewById(R.id.roam_type_five);
        this.typeRadioZero = (RadioButton) findViewById(R.id.roam_type_zero);
        this.typeButtons.add(this.typeRadioOne);
        this.typeButtons.add(this.typeRadioTwo);
        this.typeButtons.add(this.typeRadioThree);
        this.typeButtons.add(this.typeRadioFour);
        this.typeButtons.add(this.typeRadioFive);
        this.typeButtons.add(this.typeRadioZero);
        // One listener serves both radio groups, and RadioCheckedListener tells them apart by the
        // checked id.
        this.typeRadioGroup.setOnCheckedChangeListener(this.checkedListener);
        this.typeRadioOne.setOnClickListener(this.clickListener);
        this.typeRadioTwo.setOnClickListener(this.clickListener);
        this.typeRadioThree.setOnClickListener(this.clickListener);
        this.typeRadioFour.setOnClickListener(this.clickListener);
        this.typeRadioFive.setOnClickListener(this.clickListener);
        this.typeRadioZero.setOnClickListener(this.clickListener);
        this.holder = new RoamHolder(this, (byte) 0);
        this.countryList = (PinnedHeaderListView) findViewById(R.id.list_view);
        this.sideBar = (MySideBar) findViewById(R.id.side_bar);
        this.letterHint = (TextView) findViewById(R.id.letter_hint);
        this.countryList.setTextFilterEnabled(true);
        // The hint keeps its layout space while hidden.
        this.letterHint.setVisibility(View.INVISIBLE);
        this.countryList.setOnItemClickListener(new CountryItemClickListener(this));
        this.countryList.setOnScrollListener(new CountryScrollListener(this));
        this.sideBar.setOnTouchingLetterChangedListener(this.letterListener);
        // Must run after hotListView is found and context is set, because it uses both.
        loadCountries();
        RoamListEnterInfoBean requestdata = new RoamListEnterInfoBean();
        requestdata.setCodeValue(72);
        // When not logged in, the request sends the fixed province code "9999" and an empty city
        // code. Otherwise it sends provinceid and loc_city. The response goes to listCallBack.
        if (!islogin) {
            requestdata.setProvince_code("9999");
            requestdata.setCity_code("");
        } else {
            requestdata.setProvince_code(provinceid);
            requestdata.setCity_code(loc_city);
        }
        BusinessManager.getInstance().executeInterface(this.context, RoamPageActivity.class, requestdata, this.listCallBack);
        showShareBtnOrMore(R.drawable.share_bg, 1, null);
        // Looks up the share code stored under "roam" and casts it to String.
        shareCode = (String) MessageTable.getShareCodeMap().get("roam");
    }

    @Override // android.app.Activity
    protected void onResume() {
        super.onResume();
        // A null or empty static list clears the auto-match data by passing null. Otherwise the
        // suggestion data is left unchanged.
        if (countries == null || countries.size() <= 0) {
            this.autoMatchManager.setSearchData(null);
        }
    }

    static class RadioCheckedListener implements RadioGroup.OnCheckedChangeListener {
        final RoamPageActivity activity;

        RadioCheckedListener(RoamPageActivity activity) {
            this.activity = activity;
        }

        @Override // android.widget.RadioGroup.OnCheckedChangeListener
        public void onCheckedChanged(RadioGroup group, int checkedId) {
            // Each type id maps to a filter code: roam_type_one to "1" through roam_type_five to
            // "5", and roam_type_zero to "0". The two view-mode ids swap panel visibility and text
            // colors. Any other id, including -1 from clearCheck, does nothing.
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

    static class CountryItemClickListener implements AdapterView.OnItemClickListener {
        final RoamPageActivity activity;

        CountryItemClickListener(RoamPageActivity activity) {
            this.activity = activity;
        }

        @Override // android.widget.AdapterView.OnItemClickListener
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // The click position is used directly as an index into filteredCountries. This works
            // because the section adapter is built from that same list.
            CountryInfo country = activity.filteredCountries.get(position);
            RoamPageActivity.openCountryDetails(activity, country);
        }
    }

    static class CountryScrollListener implements AbsListView.OnScrollListener {
        final RoamPageActivity activity;

        CountryScrollListener(RoamPageActivity activity) {
            this.activity = activity;
        }

        @Override // android.widget.AbsListView.OnScrollListener
        public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
            if (activity.sectionAdapter != null) {
                // Highlights the section letter of the first visible row in the side bar, provided
                // the adapter exists and the letter is not null. The pinned header is then updated
                // for that row.
                String currentSection = activity.sectionAdapter.getCountryInfo(firstVisibleItem).getFirstLetter();
                if (currentSection != null) {
                    activity.sideBar.setChoosed(currentSection);
                }
            }
            if (view instanceof PinnedHeaderListView) {
                ((PinnedHeaderListView) view).updateHeader(firstVisibleItem);
            }
        }

        @Override // android.widget.AbsListView.OnScrollListener
        public void onScrollStateChanged(AbsListView view, int scrollState) {
            // When a finger drag starts, a section refresh is posted
            // 100 ms later.
            if (scrollState == SCROLL_STATE_TOUCH_SCROLL) {
                RoamPageActivity.postSectionRefresh(activity);
            }
        }
    }

    static class HotCountryItemClickListener implements AdapterView.OnItemClickListener {
        final RoamPageActivity activity;

        HotCountryItemClickListener(RoamPageActivity activity) {
            this.activity = activity;
        }

        @Override // android.widget.AdapterView.OnItemClickListener
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            CountryInfo country = activity.otherCountries.get(position);
            RoamPageActivity.openCountryDetails(activity, country);
        }
    }
}
