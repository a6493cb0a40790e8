/*
 * Runs a roaming-country browser with two tabs: a hot list read from a local database, and a full
 * list with a letter index, continent filters and search. onCreate calls initPage, which calls
 * initRadioBtn and then initListView. initListView reads the database table, split into hot rows
 * and seed rows, and then requests server entries that are appended to the seed rows to form the
 * full list. Every country choice, from either list or from autocomplete, opens a page whose URL
 * ends in the country code. The lists are shared through allData, which holds the full list, and
 * isLoadData, which holds what the sectioned list shows. They are rebuilt on the handler thread in
 * handleMessage.
 */
package com.lanviza.cmcc.view.server.roam;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.animation.TranslateAnimation;
import android.view.inputmethod.InputMethodManager;
import android.widget.AbsListView;
import android.widget.AbsListView.OnScrollListener;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RadioGroup.OnCheckedChangeListener;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.lanviza.cmcc.R;
import com.lanviza.cmcc.beans.ResponseBean;
import com.mivatix.android.mc10086.beans.CountryInfo;
import com.lanviza.cmcc.beans.server.roam.nationalflag.RoamNationalFlagItem;
import com.lanviza.cmcc.beans.server.roam.nationalflag.RoamNationalFlagReqBean;
import com.lanviza.cmcc.beans.server.roam.nationalflag.RoamNationalFlagResBean;
import com.lanviza.cmcc.beans.server.roam.search.RoamSearchItem;
import com.lanviza.cmcc.beans.server.roam.search.RoamSearchReqBean;
import com.lanviza.cmcc.beans.server.roam.search.RoamSearchResBean;
import com.lanviza.cmcc.core.config.PageIntent;
import com.lanviza.cmcc.core.db.DBManager;
import com.lanviza.cmcc.core.http.HttpUtils;
import com.lanviza.cmcc.core.http.Urls;
import com.lanviza.cmcc.core.util.CaptureUtils;
import com.lanviza.cmcc.core.util.PageUtil;
import com.lanviza.cmcc.model.ModelCallBackInf;
import com.lanviza.cmcc.view.UIDetailActivity;
import com.lanviza.cmcc.view.server.roam.listsidebar.MySideBar;
import com.lanviza.cmcc.view.server.roam.listsidebar.MySideBar.OnTouchingLetterChangedListener;
import com.lanviza.cmcc.view.server.roam.listsidebar.PinnedHeaderListView;
import com.lanviza.cmcc.view.server.roam.listsidebar.PinyinComparator;
import com.lanviza.cmcc.view.server.roam.listsidebar.SectionAdapter;
import com.lanviza.lib.tools.SharedDbUitls;
import com.lanviza.sdk.module.ModuleInterface;
import com.lanviza.sdk.utils.AndroidUtils;
import com.lanviza.sdk.utils.WebtrendsUtils;
import com.mivatix.android.mc10086.activity.RoamCallTypeDetailsActivity;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The activity owns the list state and hands list rebuilds to MyHandler as message codes.
 * Continent filtering is done locally, and free-text search goes to the server.
 */
public class RoamPageActivity extends UIDetailActivity
{

    /**
     * Message code: rebuild the sectioned list after the full country list loads.
     */
    private final int LOAD_DATA_BY_ALL = 100;

    /**
     * Message code: rebuild the sectioned list after a continent filter changes isLoadData.
     */
    private final int LOAD_DATA_BY_TYPE = 101;

    public static final String COUNTRY_NAME = "country_name";

    public static final String COUNTRY_ID = "country_id";

    /**
     * Bundle key for the call-type value: 1 from call_type_int, 2 from call_type_gat.
     */
    public static final String CALL_TYPE_FLAG = "roam_call_type_flag";

    /**
     * Duration of animUp and animDown in milliseconds.
     */
    private final int DURATION = 300;

    /**
     * Continent codes are compared with CountryInfo.getType(). That value comes from the TYPE
     * column locally or from the server's continent id.
     */
    private final String TYPE_HKMT = "0";

    private final String TYPE_EUROPE = "1";

    private final String TYPE_AMERICA = "2";

    private final String TYPE_AFRICA = "3";

    private final String TYPE_ASIA = "4";

    private final String TYPE_OCEANIA = "5";

    /**
     * Not matched against any country type; getDataByType takes it to mean "no filter".
     */
    private final String TYPE_ALL = "6";

    private RadioGroup type_rGroup;

    private RadioGroup radioGroup;

    AutoCompleteTextView search_box = null;

    private RadioButton radioBtn06;

    private RadioButton radioBtn07;

    RadioButton radioBtn00;

    RadioButton radioBtn01;

    RadioButton radioBtn02;

    RadioButton radioBtn03;

    RadioButton radioBtn04;

    RadioButton radioBtn05;

    private LinearLayout parent_layout = null;

    private View list_parent = null;

    private RadioButton radioBtnCh;

    /**
     * The six continent buttons, used only to recolour them in setRadioBtnColor.
     */
    private List<RadioButton> btnList;

    private TranslateAnimation animUp = null;

    private TranslateAnimation animDown = null;

    private TextView callType_int = null;

    private TextView callType_gat = null;

    private Button searchBtn = null;

    private RelativeLayout warmTips_layout = null;

    private RelativeLayout newMsg_layout = null;

    AutoMatchManager autoMatch = null;

    MyHandler mHandler = null;

    /**
     * Static, so it outlives this activity and is shared by every instance. onResume, the search
     * button and getDataByType all decide on its size, even before this instance's request
     * returns.
     */
    public static List<CountryInfo> allData = null;

    PinnedHeaderListView mListView = null;

    /**
     * The list behind the current SectionAdapter. Item clicks and alphaIndexer index into it, so
     * it must match what the adapter was built from.
     */
    List<CountryInfo> isLoadData = null;

    /**
     * Holds the activity only weakly and forwards every message to the activity's own
     * handleMessage. Work posted through it runs on the thread that created it in onCreate.
     */
    static class MyHandler extends Handler
    {
        WeakReference<RoamPageActivity> mActivity;

        public MyHandler(RoamPageActivity activity)
        {
            mActivity = new WeakReference<RoamPageActivity>(activity);
        }

        @Override
        public void handleMessage(Message msg)
        {
            mActivity.get().handleMessage(msg);
        }
    }

    /**
     * One listener for all clickable views, dispatched by view id. The six continent buttons come
     * here for toggle-off handling; the filtering itself happens in mOnCheckedChangeListener.
     */
    private final OnClickListener mOnClickListener = new OnClickListener()
    {
        @Override
        public void onClick(View v)
        {
            PageUtil pageUtil = PageUtil.getInstance();
            Bundle bundle = new Bundle();

            switch (v.getId())
            {
                case R.id.call_type_int:
                    bundle.putInt(CALL_TYPE_FLAG, 1);
                    pageUtil.startActivity(mContext, RoamCallTypeDetailsActivity.class, bundle);
                    break;
                case R.id.call_type_gat:
                    bundle.putInt(CALL_TYPE_FLAG, 2);
                    pageUtil.startActivity(mContext, RoamCallTypeDetailsActivity.class, bundle);
                    break;
                case R.id.warmTips_layout:
                    pageUtil.startActivity(mContext, RoamNumberSegmentActivity.class, bundle);
                    break;
                case R.id.newstMsg_layout:
                    pageUtil.startActivity(mContext, RoamNewestMsgActivity.class, bundle);
                    break;
                // The threshold of 12 is the inverse of the one in getDataByType. A server search
                // runs only when the local list is too small to filter; with 13 or more entries,
                // pressing the button does nothing.
                case R.id.search_btn:
                    if (allData == null || allData.size() <= 12)
                    {
                        closeKeyboard();
                        searchData();
                    }
                    break;
                case R.id.search_box:
                    openKeyboard();
                    break;
                // A RadioButton click checks the button before this listener runs, so the group's
                // change listener has already filtered. This call only records or clears the
                // toggle state.
                case R.id.radioBtn00:
                    onRadioBtnClicked(radioBtn00);
                    break;
                case R.id.radioBtn01:
                    onRadioBtnClicked(radioBtn01);
                    break;
                case R.id.radioBtn02:
                    onRadioBtnClicked(radioBtn02);
                    break;
                case R.id.radioBtn03:
                    onRadioBtnClicked(radioBtn03);
                    break;
                case R.id.radioBtn04:
                    onRadioBtnClicked(radioBtn04);
                    break;
                case R.id.radioBtn05:
                    onRadioBtnClicked(radioBtn05);
                    break;
                default:
                    break;
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        setContentViewItem(R.layout.act_roam_main);
        showPage();
        setPageName(getResources().getString(R.string.roam_top_bar_title));
        // The handler and mContext must exist before initPage: initPage builds AutoMatchManager
        // and DBManager from mContext, and its network callbacks post to mHandler.
        mHandler = new MyHandler(this);
        this.mContext = this;

        final String shareText = String.format(getString(R.string.share_text), getResources().getString(R.string.roam_top_bar_title));
        setShareBtnEnabled(new OnClickListener()
        {

            @Override
            public void onClick(View v)
            {
                WebtrendsUtils.getInstance(mContext).onButtonClick("/CommonHtml5Activity/showSharePopupWindow", "分享点击量", "DF01701", "DF0170110", "DF01701", "点击二级页面的分享", "click");
                // Captures the current screen for the share menu; an empty string is passed when
                // the capture returns null.
                String sharePic = CaptureUtils.captureSreen(RoamPageActivity.this);
                ModuleInterface.getInstance().showShareMenu(RoamPageActivity.this, shareText, sharePic == null ? "" : sharePic);
            }
        });

        initPage();
    }

    @Override
    protected void onResume()
    {
        super.onResume();
        // Clears the autocomplete source when the shared full list has no entries yet. autoMatch
        // already exists here because initPage ran in onCreate.
        if (allData == null || allData.size() <= 0)
        {
            autoMatch.setSearchData(null);
        }
    }

    private void initPage()
    {
        float scale = AndroidUtils.getDisplayMetricsMethod(RoamPageActivity.this).density;
        // The slide distance scales a 120 dp offset by screen density. At density 2.0, yValue is
        // 240 px, so animUp moves from 0 to -240 and animDown from -240 back to 0, each over 300
        // ms.
        float yValue = scale * 120f;

        animUp = new TranslateAnimation(0f, 0f, 0f, -yValue);
        animUp.setDuration(DURATION);

        animDown = new TranslateAnimation(0f, 0f, -yValue, 0f);
        animDown.setDuration(DURATION);

        autoMatch = new AutoMatchManager(mContext);
        parent_layout = (LinearLayout) findViewById(R.id.title_layout);
        hotSortView = findViewById(R.id.hot_sort_layout);
        advSearchView = findViewById(R.id.adv_search_layout);
        list_parent = findViewById(R.id.parent_layout);
        search_box = (AutoCompleteTextView) findViewById(R.id.search_box);
        TextView national_name = (TextView) findViewById(R.id.national_name);
        national_name.getPaint().setFakeBoldText(true);
        callType_int = (TextView) findViewById(R.id.call_type_int);
        callType_gat = (TextView) findViewById(R.id.call_type_gat);
        warmTips_layout = (RelativeLayout) findViewById(R.id.warmTips_layout);
        newMsg_layout = (RelativeLayout) findViewById(R.id.newstMsg_layout);
        searchBtn = (Button) findViewById(R.id.search_btn);
        hotSortList = (ListView) findViewById(R.id.hot_sort_list);

        hotSortView.setVisibility(View.VISIBLE);
        advSearchView.setVisibility(View.GONE);

        callType_int.setOnClickListener(mOnClickListener);
        callType_gat.setOnClickListener(mOnClickListener);
        warmTips_layout.setOnClickListener(mOnClickListener);
        newMsg_layout.setOnClickListener(mOnClickListener);
        searchBtn.setOnClickListener(mOnClickListener);
        search_box.setOnClickListener(mOnClickListener);
        // The autocomplete returns only the chosen text. The listener maps it back to a country by
        // exact match on the Chinese or English name, taking the first match. If no entry matches,
        // nothing opens.
        autoMatch.initAutoMatch(list_parent, parent_layout, search_box, new AutoMatchManager.ItemClickListener()
        {
            @Override
            public void onItemClicked(String text)
            {
                closeKeyboard();
                for (CountryInfo ci : autoMatch.getSearchData())
                {
                    String zh_name = ci.getZh_name();
                    String en_name = ci.getEn_name();
                    if ((zh_name != null && zh_name.equals(text))
                        || (en_name != null && en_name.equals(text)))
                    {
                        onListItemSelected(ci);
                        break;
                    }
                }
            }
        });
        // Radio buttons are set up first, so the hot-sort tab is already checked before the list
        // data starts loading.
        initRadioBtn();
        initListView();
    }

    private void initListView()
    {
        // Created before the sidebar listener can fire, because that listener removes and reposts
        // this runnable.
        overlayThread = new OverlayThread(this);
        mListView = (PinnedHeaderListView) findViewById(R.id.list_view);
        myView = (MySideBar) findViewById(R.id.sidrbar);
        overLayout = (TextView) findViewById(R.id.tv);
        mListView.setTextFilterEnabled(true);
        overLayout.setVisibility(View.INVISIBLE);

        // The click position indexes isLoadData directly. This works because handleMessage builds
        // the adapter from the same list.
        mListView.setOnItemClickListener(new OnItemClickListener()
        {
            @Override
            public void onItemClick(AdapterView<?> listAdapter, View listView, int position, long arg3)
            {
                // 重写列表点击方法
                CountryInfo ci = isLoadData.get(position);
                onListItemSelected(ci);
            }
        });
        mListView.setOnScrollListener(new OnScrollListener()
        {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState)
            {
                if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL)
                {
                    closeKeyboard();
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount)
            {
                if (mAdapter != null)
                {
                    // Highlights the sidebar letter of the top visible row, using the adapter's
                    // first letter for that row.
                    String text = mAdapter.getItem(firstVisibleItem).getFirstLetter();
                    if (text != null)
                    {
                        myView.setChoosed(text);
                    }
                }

                if (view instanceof PinnedHeaderListView)
                {
                    PinnedHeaderListView list = (PinnedHeaderListView) view;
                    list.configureHeaderView(firstVisibleItem);
                }
            }

        });
        myView.setOnTouchingLetterChangedListener(mOnChangedListener);

        // Must run before getAllData: both network callbacks read natLoadData, which this call
        // fills.
        getNatData(); // 获取热门国家列表

        getAllData(); // 获取国家列表
    }

    private void getNatData()
    {
        // Opens the bundled database through DBManager. This method closes both the manager and
        // the SQLiteDatabase in the finally block.
        DBManager dBManager = new DBManager(mContext, 2);
        dBManager.openDatabase();
        SQLiteDatabase db = dBManager.getDatabase();
        Cursor cursor = null;

        try
        {
            // Reads every row once and sorts it into one of two lists. Rows with STATE 1 seed the
            // full list (natLoadData); all others go to the hot list (hotSortData).
            cursor = db.rawQuery("select * from Country_Roam", null);

            hotSortData = new ArrayList<CountryInfo>();
            natLoadData = new ArrayList<CountryInfo>();

            while (cursor.moveToNext())
            {
                int national_state = cursor.getInt(cursor.getColumnIndex("STATE"));
                int national_code = cursor.getInt(cursor.getColumnIndex("CODE"));
                String national_zhName = cursor.getString(cursor.getColumnIndex("ZH_NAME"));
                String national_enName = cursor.getString(cursor.getColumnIndex("EN_NAME"));
                String national_type = cursor.getString(cursor.getColumnIndex("TYPE"));
                String img_name = cursor.getString(cursor.getColumnIndex("IMG_NAME"));

                CountryInfo ci = new CountryInfo();
                ci.setCode(national_code);
                ci.setZh_name(national_zhName);
                ci.setEn_name(national_enName);
                ci.setType(national_type);
                ci.setImgUrl(img_name);
                // Index letter is the first English character upper-cased: "japan" gives "J". A
                // null or empty English name throws here.
                String fLetter = national_enName.substring(0, 1).toUpperCase();
                ci.setFirstLetter(fLetter);

                if (national_state == 1)
                {
                    natLoadData.add(ci);
                }
                else
                {
                    hotSortData.add(ci);
                }
            }

        }
        catch (Exception e)
        {
            // Any exception in the loop ends it. Rows read before the failure stay in both lists,
            // and later rows are skipped.
            e.printStackTrace();
        }
        finally
        {
            if (cursor != null)
            {
                cursor.close();
            }
            dBManager.closeDatabase();
            db.close();
        }

        // The hot list is indexed by position into hotSortData, the same list given to this
        // adapter.
        RoamHotSortAdapter hsAdapter = new RoamHotSortAdapter(mContext, hotSortData);
        hotSortList.setAdapter(hsAdapter);
        hotSortList.setOnItemClickListener(new OnItemClickListener()
        {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id)
            {
                CountryInfo ci = hotSortData.get(position);
                onListItemSelected(ci);
            }
        });
    }

    private void getAllData()
    {
        // The user's province and city codes from shared preferences are sent with the request.
        // Missing values are passed on as returned.
        String provinceID = SharedDbUitls.getInstance(this).getPreString("province_of_user_phone");
        String cityID = SharedDbUitls.getInstance(this).getPreString("city_of_user_phone");

        RoamNationalFlagReqBean reqBean = new RoamNationalFlagReqBean();
        reqBean.setCityCode(cityID);
        reqBean.setProvinceCode(provinceID);
        HttpUtils.getInstance().requestData(RoamPageActivity.this, "30012", reqBean, "", new ModelCallBackInf()
        {

            @Override
            public void onHttpSuccess(ResponseBean result)
            {
                RoamNationalFlagResBean reqBean = JSON.parseObject(result.getRspBody(), RoamNationalFlagResBean.class);
                if (null != reqBean)
                {
                    String imgPre = reqBean.getFlagPath();
                    // Replaces the static list with a new one, so other holders of the old list
                    // keep their own copy.
                    allData = new ArrayList<CountryInfo>();
                    // The full list starts with the local STATE 1 rows, and the server entries are
                    // appended after them. When server entries arrive, createData gives isLoadData
                    // a sorted copy, while allData keeps this order.
                    allData.addAll(natLoadData);
                    List<RoamNationalFlagItem> list = reqBean.getCnm();
                    if (null != list && list.size() > 0)
                    {
                        for (RoamNationalFlagItem item : list)
                        {
                            CountryInfo ci = new CountryInfo();

                            try
                            {
                                // A non-numeric country id is logged and leaves the code at its
                                // default, but the entry is still added.
                                ci.setCode(Integer.parseInt(item.getCountryId()));
                            }
                            catch (NumberFormatException e)
                            {
                                e.printStackTrace();
                            }
                            ci.setZh_name(item.getCountryName());
                            ci.setEn_name(item.getEnglishName());
                            ci.setType(item.getContinentId());
                            // Flag image URL is the server's flag path plus the flag name and
                            // ".jpg". For example, path "p/" and name "fr" give "p/fr.jpg".
                            ci.setImgUrl(imgPre + item.getFlagName() + ".jpg");
                            try
                            {
                                // A missing English name leaves the first letter unset instead of
                                // dropping the entry.
                                String fLetter = item.getEnglishName().substring(0, 1).toUpperCase();
                                ci.setFirstLetter(fLetter);
                            }
                            catch (Exception e)
                            {
                                e.printStackTrace();
                            }
                            allData.add(ci);
                        }
                        isLoadData = allData;
                        createData();
                        // Autocomplete gets allData in its merged order, while the sectioned list
                        // gets the sorted copy in isLoadData.
                        autoMatch.setSearchData(allData);
                        mHandler.sendEmptyMessage(LOAD_DATA_BY_ALL);
                    }
                    else
                    {
                        // With no server entries, isLoadData is the seed list without the
                        // createData sort.
                        isLoadData = allData;
                        autoMatch.setSearchData(allData);
                        mHandler.sendEmptyMessage(LOAD_DATA_BY_ALL);
                    }
                }
                else
                {
                    // No new list is built here, so isLoadData and the autocomplete take whatever
                    // the static allData already holds.
                    isLoadData = allData;
                    autoMatch.setSearchData(allData);
                    mHandler.sendEmptyMessage(LOAD_DATA_BY_ALL);
                }
            }

            @Override
            public void onHttpFailure(String errCode, String message)
            {
                // On failure the full list is just the local seed rows. createData sorts a copy,
                // so natLoadData keeps its database order.
                allData = natLoadData;
                isLoadData = allData;
                autoMatch.setSearchData(allData);
                createData();
                mHandler.sendEmptyMessage(LOAD_DATA_BY_ALL);
            }
        });

    }

    final void searchData()
    {
        RoamSearchReqBean reqBean = new RoamSearchReqBean();
        // Sends the search box text as the search key, using the same request code as getAllData.
        reqBean.setSearchKey(search_box.getText().toString());
        HttpUtils.getInstance().requestData(RoamPageActivity.this, "30012", reqBean, "", new ModelCallBackInf()
        {

            @Override
            public void onHttpSuccess(ResponseBean result)
            {
                RoamSearchResBean reqBean = JSON.parseObject(result.getRspBody(), RoamSearchResBean.class);
                // A null response body or an empty entry list shows the empty-search toast.
                List<RoamSearchItem> list = reqBean == null ? null : reqBean.getCnm();
                if (list != null && list.size() > 0)
                {
                    List<CountryInfo> tempList = new ArrayList<CountryInfo>();
                    for (RoamSearchItem item : list)
                    {
                        CountryInfo ci = new CountryInfo();
                        try
                        {
                            ci.setCode(Integer.parseInt(item.getCountryId()));
                        }
                        catch (NumberFormatException e)
                        {
                            e.printStackTrace();
                        }
                        ci.setZh_name(item.getCountryName());
                        String en_name = item.getEnglishName();
                        ci.setEn_name(en_name);
                        if (!(en_name == null || en_name.equals("")))
                        {
                            String fLetter = en_name.substring(0, 1).toUpperCase();
                            ci.setFirstLetter(fLetter);
                        }
                        tempList.add(ci);
                        // This runs inside the loop, so the autocomplete is refreshed once per
                        // entry with a growing list, and ends with every result. The search
                        // results also replace the previous autocomplete source.
                        autoMatch.setSearchData(tempList);
                        autoMatch.showAutoMatchView();
                        autoMatch.searchAction();
                    }
                }
                else
                {
                    ModuleInterface.getInstance().showToast(RoamPageActivity.this, getResources().getString(R.string.search_empty_warning), Toast.LENGTH_LONG);
                }
            }

            @Override
            public void onHttpFailure(String errCode, String message)
            {
                ModuleInterface.getInstance().showToast(RoamPageActivity.this, mContext.getResources().getString(R.string.network_exception), Toast.LENGTH_LONG);
            }

        });
    }

    private void getDataByType(String type)
    {
        List<CountryInfo> tempList = new ArrayList<CountryInfo>();

        // Filters only when the full list has more than 12 entries. Otherwise the call does
        // nothing, and neither the list nor the view changes.
        if (allData != null && allData.size() > 12)
        {

            if (type.equals(TYPE_ALL))
            {
                isLoadData = allData;
            }
            else
            {
                for (CountryInfo ci : allData)
                {
                    // Exact string match on the continent code. For example, with 20 entries of
                    // which 5 have type "4", isLoadData becomes those 5, later sorted.
                    if (ci.getType().equals(type))
                    {
                        tempList.add(ci);
                    }
                }
                isLoadData = tempList;
            }
            // Sorts whichever list was chosen. For TYPE_ALL, allData itself is not reordered,
            // because createData works on a copy.
            createData();
            // The list view is rebuilt only when the filter matched something. An empty result
            // still replaces isLoadData.
            if (null != isLoadData && isLoadData.size() > 0)
            {
                mHandler.sendEmptyMessage(LOAD_DATA_BY_TYPE);
            }
        }
    }

    /**
     * Despite the name, a plain Runnable posted on mHandler; it hides the letter overlay.
     */
    private static class OverlayThread implements Runnable
    {
        final RoamPageActivity activity;

        OverlayThread(RoamPageActivity activity)
        {
            this.activity = activity;
        }

        @Override
        public void run()
        {
            activity.overLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Copies isLoadData into an array, sorts it with PinyinComparator, and wraps the array again.
     * Arrays.asList gives a fixed-size list backed by the new array, so the source list keeps its
     * order. A null or empty isLoadData is left as is.
     */
    final void createData()
    {
        if (isLoadData != null && isLoadData.size() > 0)
        {
            CountryInfo[] scList = new CountryInfo[isLoadData.size()];
            for (int i = 0; i < isLoadData.size(); i++)
            {
                scList[i] = isLoadData.get(i);
            }

            Arrays.sort(scList, new PinyinComparator());
            isLoadData = Arrays.asList(scList);
        }
    }

    /**
     * Returns the index of the first entry in isLoadData whose first letter equals s, or -1 if
     * there is none or isLoadData is null. For letters [A, A, B, C] and s "B", the result is 2.
     */
    public int alphaIndexer(String s)
    {
        int position = -1;
        if (isLoadData == null)
        {
            return position;
        }
        for (int i = 0; i < isLoadData.size(); i++)
        {
            if (s.equals(isLoadData.get(i).getFirstLetter()))
            {
                position = i;
                break;
            }
        }
        return position;
    }

    OverlayThread overlayThread;

    private final OnTouchingLetterChangedListener mOnChangedListener = new OnTouchingLetterChangedListener()
    {
        @Override
        public void onTouchingLetterChanged(final String s)
        {
            overLayout.setText(s);
            overLayout.setVisibility(View.VISIBLE);
            // Removing before reposting means the overlay hides one second after the last letter
            // change, not after the first.
            mHandler.removeCallbacks(overlayThread);
            // 延迟一秒后执行，让overlay为不可见
            mHandler.postDelayed(overlayThread, 1000);
            // 添加索引功能
            if (alphaIndexer(s) >= 0)
            {
                // The index is computed a second time here; both scans give the same result
                // because isLoadData does not change between them.
                int position = alphaIndexer(s);
                mListView.setSelection(position);
            }

        }
    };

    SectionAdapter mAdapter = null;

    TextView overLayout = null;

    MySideBar myView = null;

    View hotSortView = null;

    View advSearchView = null;

    /**
     * Shared by both radio groups. The two tab buttons swap which view is visible and their
     * colours, and the six continent buttons filter the list. clearCheck reports id -1, which
     * matches no case.
     */
    private final OnCheckedChangeListener mOnCheckedChangeListener = new OnCheckedChangeListener()
    {
        @Override
        public void onCheckedChanged(RadioGroup group, int checkedId)
        {
            switch (checkedId)
            {
                case R.id.radioBtn_hot_sort:
                    radioBtn06.setTextColor(getResources().getColor(R.color.text_black));
                    radioBtn07.setTextColor(getResources().getColor(R.color.text_gray));
                    hotSortView.setVisibility(View.VISIBLE);
                    advSearchView.setVisibility(View.GONE);

                    break;
                case R.id.radioBtn_adv_search:
                    radioBtn06.setTextColor(getResources().getColor(R.color.text_gray));
                    radioBtn07.setTextColor(getResources().getColor(R.color.text_black));
                    hotSortView.setVisibility(View.GONE);
                    advSearchView.setVisibility(View.VISIBLE);
                    break;
                // Button-to-code mapping: 00 Europe "1", 01 America "2", 02 Africa "3", 03 Asia
                // "4", 04 Oceania "5", 05 HKMT "0".
                case R.id.radioBtn00:
                    onRadioBtnSelected(TYPE_EUROPE, radioBtn00);
                    break;
                case R.id.radioBtn01:
                    onRadioBtnSelected(TYPE_AMERICA, radioBtn01);
                    break;
                case R.id.radioBtn02:
                    onRadioBtnSelected(TYPE_AFRICA, radioBtn02);
                    break;
                case R.id.radioBtn03:
                    onRadioBtnSelected(TYPE_ASIA, radioBtn03);
                    break;
                case R.id.radioBtn04:
                    onRadioBtnSelected(TYPE_OCEANIA, radioBtn04);
                    break;
                case R.id.radioBtn05:
                    onRadioBtnSelected(TYPE_HKMT, radioBtn05);
                    break;
            }
        }
    };

    private ListView hotSortList;

    List<CountryInfo> hotSortData;

    List<CountryInfo> natLoadData;

    /**
     * Recolours first and then filters. The filter may leave the list unchanged (see
     * getDataByType) while the colours still change.
     */
    final void onRadioBtnSelected(String type, RadioButton btn)
    {
        setRadioBtnColor(btn);
        getDataByType(type);
    }

    /**
     * Implements tap-again-to-deselect. The first tap on a button remembers it in radioBtnCh. A
     * second tap on the same button clears the group, greys it and shows all countries.
     */
    final void onRadioBtnClicked(RadioButton btn)
    {
        if (btn == radioBtnCh)
        {
            radioBtnCh = null;
            radioGroup.clearCheck();
            btn.setTextColor(getResources().getColor(R.color.text_gray));
            getDataByType(TYPE_ALL);
        }
        else
        {
            // The button is already checked by its own click, so this does not fire the group
            // listener again; it only records the choice.
            btn.setChecked(true);
            radioBtnCh = btn;
        }
    }

    final void onListItemSelected(CountryInfo ci)
    {
        Bundle bundle = new Bundle();
        // Destination URL is the base URL for code "90009" with the numeric country code appended,
        // e.g. base + "81" for code 81. Page "50000" is then opened with it.
        bundle.putString("url", Urls.getUrlByCode().get("90009") + ci.getCode());
        PageIntent.getInstent().startIntent(this, bundle, "50000");
    }

    private void initRadioBtn()
    {
        type_rGroup = (RadioGroup) findViewById(R.id.type_rGroup);
        radioBtn06 = (RadioButton) findViewById(R.id.radioBtn_hot_sort);
        radioBtn07 = (RadioButton) findViewById(R.id.radioBtn_adv_search);
        type_rGroup.setOnCheckedChangeListener(mOnCheckedChangeListener);
        // The change listener is attached above, so this triggers it and shows the hot-sort view
        // with its colours set.
        radioBtn06.setChecked(true);

        btnList = new ArrayList<RadioButton>();

        radioGroup = (RadioGroup) findViewById(R.id.radioGroup);
        radioBtn00 = (RadioButton) findViewById(R.id.radioBtn00);
        radioBtn01 = (RadioButton) findViewById(R.id.radioBtn01);
        radioBtn02 = (RadioButton) findViewById(R.id.radioBtn02);
        radioBtn03 = (RadioButton) findViewById(R.id.radioBtn03);
        radioBtn04 = (RadioButton) findViewById(R.id.radioBtn04);
        radioBtn05 = (RadioButton) findViewById(R.id.radioBtn05);

        btnList.add(radioBtn00);
        btnList.add(radioBtn01);
        btnList.add(radioBtn02);
        btnList.add(radioBtn03);
        btnList.add(radioBtn04);
        btnList.add(radioBtn05);

        // Each continent button has two listeners: the group's change listener filters when the
        // check changes, and the click listener handles a repeat tap.
        radioGroup.setOnCheckedChangeListener(mOnCheckedChangeListener);
        radioBtn00.setOnClickListener(mOnClickListener);
        radioBtn01.setOnClickListener(mOnClickListener);
        radioBtn02.setOnClickListener(mOnClickListener);
        radioBtn03.setOnClickListener(mOnClickListener);
        radioBtn04.setOnClickListener(mOnClickListener);
        radioBtn05.setOnClickListener(mOnClickListener);
    }

    /**
     * Colours buttons by id: the given one black, the other five gray.
     */
    private void setRadioBtnColor(RadioButton btn)
    {
        for (int i = 0; i < btnList.size(); i++)
        {
            RadioButton tempBtn = btnList.get(i);
            if (tempBtn.getId() == btn.getId())
            {
                tempBtn.setTextColor(getResources().getColor(R.color.text_black));
            }
            else
            {
                tempBtn.setTextColor(getResources().getColor(R.color.text_gray));
            }
        }
    }

    /**
     * Shows the keyboard for the search box after a 500 ms delay on mHandler.
     */
    final void openKeyboard()
    {
        mHandler.postDelayed(new Runnable()
        {
            @Override
            public void run()
            {
                InputMethodManager inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                if (inputManager != null)
                {
                    inputManager.showSoftInput(search_box, 0);
                }
            }
        }, 500);
    }

    /**
     * Hides the keyboard after 100 ms, and only if the input method reports it is active. It runs
     * before a search, an autocomplete choice or a touch scroll.
     */
    final void closeKeyboard()
    {
        mHandler.postDelayed(new Runnable()
        {

            @Override
            public void run()
            {
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null && imm.isActive())
                {
                    imm.hideSoftInputFromWindow(search_box.getWindowToken(), 0);
                }
            }

        }, 100);

    }

    /**
     * Called through MyHandler. Both message codes build a new SectionAdapter from the current
     * isLoadData and attach a freshly inflated pinned header.
     */
    final void handleMessage(Message msg)
    {
        // 创建PinnedHeaderListView头部,并设置其样式
        LayoutInflater inflater = getLayoutInflater();
        // Inflated against the list for its layout params, not attached, so setPinnedHeaderView
        // takes ownership.
        View header = inflater.inflate(R.layout.layout_header_item, mListView, false);

        switch (msg.what)
        {
            case LOAD_DATA_BY_ALL:
                if (mAdapter != null)
                {
                    mAdapter = null;
                }
                mAdapter = new SectionAdapter(mContext, getLayoutInflater(), isLoadData);
                mListView.setAdapter(mAdapter);
                mListView.setPinnedHeaderView(header);
                break;
            case LOAD_DATA_BY_TYPE:
                if (mAdapter != null)
                {
                    mAdapter = null;
                    // On filter changes the old adapter is detached from the list before the new
                    // one is set.
                    mListView.setAdapter(null);
                }
                mAdapter = new SectionAdapter(mContext, getLayoutInflater(), isLoadData);
                mListView.setAdapter(mAdapter);
                mListView.setPinnedHeaderView(header);
                break;

            default:
                break;
        }
    }

    /**
     * Only delegates to the default back handling.
     */
    @Override
    public void onBackPressed()
    {
        super.onBackPressed();
    }
}
