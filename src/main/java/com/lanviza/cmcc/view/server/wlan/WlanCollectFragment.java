/*
 * Shows the WLAN entries saved in the local database as a list. Each onResume starts a thread that
 * queries the database and signals the result to MyHandler with a message number. The handler then
 * shows the list, the empty text or the error page. Tapping a row opens WlanDetailActivity for
 * that entry.
 */
package com.lanviza.cmcc.view.server.wlan;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Adapter;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ListView;
import android.widget.TextView;

import com.lanviza.cmcc.R;
import com.lanviza.cmcc.beans.server.wlan.servic.WlanServicInfo;
import com.lanviza.cmcc.core.db.WlanInfoDBUtil;
import com.lanviza.lib.view.LoadView;
import com.lanviza.lib.view.LoadView.ReLoadDataListener;

import java.util.List;

public class WlanCollectFragment extends Fragment implements OnItemClickListener, ReLoadDataListener {

    private static Context mContext;
    private WlanTabActivity tabActivity;
    private View pageRoot;
    // 页面数据
    List<WlanServicInfo> mData;
    // 页面组件
    ListView listView;
    LoadView defPage;
    // 数据库工具类
    WlanInfoDBUtil dbUtil;
    // 消息哨兵
    MyHandler mHandler;
    /**
     * Message numbers sent to MyHandler; its switch cases must stay in step with these values.
     */
    private final int SHOW_LIST_VIEW = 0;
    private final int SHOW_EMPTY_VIEW = 1;
    private final int SHOW_ERROR_VIEW = 2;
    TextView textView = null;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The host activity must be a WlanTabActivity, or this cast throws.
        tabActivity = (WlanTabActivity) activity;
        // onAttach runs on the main thread, so the handler's no-argument constructor binds it to
        // the main looper. This lets the background loader reach the views safely.
        mHandler = new MyHandler(this);
        dbUtil = new WlanInfoDBUtil(activity);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A view that was already built is returned again instead of inflating a new one.
        return (null != pageRoot) ? pageRoot : inflater.inflate(R.layout.wlan_collect_fragment, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        pageRoot = view;
        listView = (ListView) view.findViewById(R.id.listView);
        defPage = (LoadView) view.findViewById(R.id.defPage);
        defPage.setDataView(listView, this);
        listView.setOnItemClickListener(this);
        textView = (TextView) getView().findViewById(R.id.emptyText);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Loading on every resume means changes made on the detail page show up when the user
        // comes back.
        loadData();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        System.gc();
    }

    @Override
    public void reLoadData() {
    }

    /**
     * 查询本地数据库的收藏数据
     */
    private void loadData() {
        defPage.showProgressView();
        // The database query runs off the main thread; its only link back to the UI is the handler
        // message.
        new Thread() {
            public void run() {
                try {
                    // mData is assigned here before the message is sent, so the handler reads the
                    // new list.
                    mData = dbUtil.queryCollectList();
                    if (mData != null && mData.size() > 0) {
                        mHandler.sendEmptyMessage(SHOW_LIST_VIEW);
                    } else {
                        mHandler.sendEmptyMessage(SHOW_EMPTY_VIEW);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    // Any exception from the query ends in the error page rather than a crash.
                    mHandler.sendEmptyMessage(SHOW_ERROR_VIEW);
                }
            }

        }.start();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Adapter adapter = parent.getAdapter();
        // getItem may return null, so the null check keeps an empty adapter from launching a
        // detail page.
        WlanServicInfo data = (WlanServicInfo) adapter.getItem(position);
        if (null != data) {
            Intent detail = new Intent(tabActivity, WlanDetailActivity.class);
            detail.putExtra("wlan_info", data);
            // The detail page is started from the tab activity, so its result goes to that
            // activity and not to this fragment.
            tabActivity.startActivityForResult(detail, 0);
        }
    }
}
