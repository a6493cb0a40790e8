/*
 * Runs the home tab. It builds a banner carousel, an icon grid, a three-slot 4G block and a stack
 * of banner templates, and fills each one from the HomeFragment data callbacks after
 * HomePagePresenter requests. onCreate does several things: it binds CheckUpdateService, checks
 * the city and WLAN tables on a background thread and registers a receiver for
 * "Broadcast.ReloadData". onDestroy undoes the receiver, the pending handler messages and the
 * service binding. The first load runs once per created view through lazyLoad, and every
 * pull-to-refresh loads again. Grid taps and the refresh timeout go through MyHandler, and 4G and
 * template taps go through MyOnclickListener.
 */
package com.lanviza.cmcc.view.tabs;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.lanviza.cmcc.R;
import com.lanviza.cmcc.base.BaseFragment;
import com.lanviza.cmcc.beans.home.mark.MarketingInformation;
import com.lanviza.cmcc.beans.home.mark.MarketingInformationItem;
import com.lanviza.cmcc.beans.home.mark.MarketingInformationResBean;
import com.lanviza.cmcc.beans.icon.IconItem;
import com.lanviza.cmcc.core.config.AppConfig;
import com.lanviza.cmcc.core.util.CityData;
import com.lanviza.cmcc.core.util.TipUtil;
import com.lanviza.cmcc.cservice.CheckUpdateService;
import com.lanviza.cmcc.presenter.home.HomePagePresenter;
import com.lanviza.cmcc.view.home.HomePageInf;
import com.lanviza.cmcc.view.home.ViewFlowAdapter;
import com.lanviza.lib.tools.ImageUtil;
import com.lanviza.lib.tools.MyActivityManager;
import com.lanviza.lib.tools.SharedDbUitls;
import com.lanviza.lib.view.BannerView;
import com.lanviza.lib.view.MyGridView;
import com.lanviza.lib.view.scrollrefresh.NLPullRefreshView;
import com.lanviza.lib.view.scrollrefresh.NLPullRefreshView.RefreshListener;
import com.lanviza.sdk.lisiteners.SDKDialogClickListener;
import com.lanviza.sdk.module.ModuleInterface;
import com.webtrends.mobile.analytics.WebtrendsConfigurator;

import java.util.ArrayList;
import java.util.List;

public class HomeFragment extends BaseFragment implements HomePageInf, RefreshListener {

    private HomePagePresenter homePagePresenter; // 首页业务处理
    private ViewFlowAdapter mViewFlowAdapter;
    /**
     * Static so the static onPauseBannerView can reach it; initView overwrites it, so it always
     * holds the banner of the most recently inflated view.
     */
    private static BannerView bannerView; // 轮播图View

    private GridView homeCommonGrid;

    /**
     * The three 4G slots, created in init4GView and filled by set4GData according to ad location
     * 1, 2 or 3.
     */
    private ImageView img1 = null, img2 = null, img3 = null;
    /**
     * Inflated once per view in init4GView and attached to home4gTemplate again each time
     * non-empty 4G data arrives.
     */
    private View view4g = null;

    private LinearLayout home4gTemplate;// 4G专区
    private LinearLayout homeTonglanTemplate;// 通栏

    /**
     * Makes lazyLoad run the first load only once per view. Pull-to-refresh calls startLoadData directly
     * and is not blocked by this flag.
     */
    boolean isLoadData = false;// 是否加载数据

    /**
     * Reset to null in onCreateView, so a new view's grid gets a fresh adapter instead of updates
     * to one bound to an old grid.
     */
    private GridViewAdapter iconAdapter = null;

    /**
     * The icon of the last tapped grid cell. The tap calls changeLight with 0, and MyHandler calls
     * it with 1 after opening the page.
     */
    ImageView clickImgview;
    private PageReloadReceiver receiver = null;
    /**
     * Built in onCreate and shared with MyHandler, which handles grid navigation (what 1) and the
     * end of pull-to-refresh (what 10).
     */
    Handler myHandler = null;

    /**
     * Package-visible so MyHandler can call finishRefresh on it.
     */
    NLPullRefreshView mRefreshableView;

    /**
     * Set once initView has found all views; lazyLoad will not request data before that.
     */
    private boolean isPrepared;// 是否加载完成布局

    /**
     * Created on first bindService and kept, so onDestroy can unbind the same connection object.
     */
    private ServiceConnection serviceConnection = null;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Every later step, including the handler, receiver and service binding, uses mContext, so
        // it must be assigned first.
        mContext = getActivity();

        myHandler = new MyHandler(HomeFragment.this, mContext);
        MyActivityManager.getInstance().pushActivity(getActivity());// 加入容器

        // 初始化webtrends
        WebtrendsConfigurator.ConfigureDC(mContext);

        // 绑定服务
        bindService();

        homePagePresenter = new HomePagePresenter(this);// 初始化业务处理层

        // Returns at once; the table checks run on their own thread and are neither awaited nor
        // cancelled.
        findDBorCreate();

        // 注册页面刷新广播
        IntentFilter filter = new IntentFilter("Broadcast.ReloadData");
        // Registered on mContext and unregistered on the same context in onDestroy; the two calls
        // must stay paired.
        receiver = new PageReloadReceiver(this);
        mContext.registerReceiver(receiver, filter);

    }

    /**
     * 查本地数据库
     */
    private void findDBorCreate() {
        // Runs the city check and then the WLAN check on one new thread, off the UI thread.
        new Thread(new Runnable() {

            @Override
            public void run() {
                // 查城市库是否存在
                CityData.getInstance().checkCityTableData(mContext);

                // 查WLAN库是否存在
                CityData.getInstance().checkWlanTableData(mContext);
            }
        }).start();
    }

    /**
     * 请求接口加载数据
     *
     * @param isRefresh true是下拉刷新，false是正常加载
     */
    private void startLoadData(boolean isRefresh) {
        // Recreates the presenter if it is missing, so a refresh never calls through null.
        if (homePagePresenter == null) {
            homePagePresenter = new HomePagePresenter(this);// 初始化业务处理层
        }

        // Sends the banner, icon, 4G and template requests in that order, passing isRefresh
        // unchanged to all four.
        homePagePresenter.getBannerData(isRefresh);// banner字段接口
        homePagePresenter.getHomeIconData(isRefresh);
        homePagePresenter.get4gData(isRefresh);
        homePagePresenter.getIndividualizationData(isRefresh); // 分省特色


    }

    @Override
    protected void lazyLoad() {
        // Returns unless the layout is built, the fragment is visible and no first load has run
        // for this view. The flag is set after the requests go out, so later calls return early.
        if (!isPrepared || !isVisible || isLoadData) {
            return;
        }
        startLoadData(false);
        isLoadData = true;
    }

    /**
     * Stops whichever banner was created last, because bannerView is a shared static.
     */
    public static void onPauseBannerView() {
        if (bannerView != null) {
            bannerView.stop();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.home_page_main, container, false);
        // Both resets make a recreated view reload its data and bind a new grid adapter.
        iconAdapter = null;
        isLoadData = false;
        initView(view);
        // Set only after initView, so the lazyLoad call below can safely touch the views.
        isPrepared = true;
        lazyLoad();
        return view;
    }

    private void initView(View view) {

        bannerView = (BannerView) view.findViewById(R.id.home);

        homeCommonGrid = (MyGridView) view.findViewById(R.id.home_common_grid); // 入口（九宫图）
        home4gTemplate = (LinearLayout) view.findViewById(R.id.home_4g_template); // 4G专区
        homeTonglanTemplate = (LinearLayout) view.findViewById(R.id.home_tonglan_template);// 通栏

        mRefreshableView = (NLPullRefreshView) view.findViewById(R.id.pull_refresh_root);
        mRefreshableView.setRefreshListener(this);

        // Must come after home4gTemplate is looked up, because init4GView builds nothing when that
        // field is null.
        init4GView();

        homeCommonGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // Here view is the tapped grid cell, not the fragment layout.
                clickImgview = (ImageView) view.findViewById(R.id.gridview_ico);

                changeLight(clickImgview, 0);

                // 九宫图每项入口点击方法
                if (parent.getAdapter().getItem(position) != null) {
                    IconItem item = (IconItem) parent.getAdapter().getItem(position);

                    // Navigation is posted 100 ms later as what 1. changeLight(…, 0) runs now, and
                    // MyHandler opens the page and calls changeLight(…, 1) afterwards. A null item
                    // sends nothing.
                    Message message = new Message();
                    message.obj = item;
                    message.what = 1;
                    myHandler.sendMessageDelayed(message, 100);// 这样便可以延迟100毫秒发送消息
                }
            }
        });

        // The auto-login dialog appears on every view creation until either button is pressed.
        // Both buttons set "isLoginSettingClick" to true; the right button stores "isLoginSetting"
        // true and the left button stores false.
        if (!SharedDbUitls.getInstance(mContext).getPreBoolean("isLoginSettingClick", false)) {
            ModuleInterface.getInstance().showDialog(mContext, "将为您开启免认证自动登录,开启后能用本机号码自动登录手机营业厅,是否同意开启(如暂不开启,也可以前往左侧边栏-设置里自行开启)", "暂不开启", "同意开启", new SDKDialogClickListener() {

                @Override
                public void rightButtonClick(String text) {
                    SharedDbUitls.getInstance(mContext).setPreBoolean("isLoginSettingClick", true);
                    SharedDbUitls.getInstance(mContext).setPreBoolean("isLoginSetting", true);
                }

                @Override
                public void leftButtonClick(String text) {
                    SharedDbUitls.getInstance(mContext).setPreBoolean("isLoginSettingClick", true);
                    SharedDbUitls.getInstance(mContext).setPreBoolean("isLoginSetting", false);
                }
            });
        }

    }

    @Override
    public void onResume() {
        super.onResume();

        // Focus goes back to the pull-refresh root each time the fragment resumes; onPause stops
        // the banner and the start below resumes it.
        bannerRequestFocus();

        if (bannerView != null) {
            bannerView.start();
        }
    }

    /**
     * 绑定服务CService
     */
    private void bindService() {

        if (serviceConnection == null) {
            serviceConnection = new MyServiceConnection(this, getActivity());
        }


        Intent bindService = new Intent(mContext, CheckUpdateService.class);
        // BIND_AUTO_CREATE starts CheckUpdateService if it is not already running.
        mContext.bindService(bindService, serviceConnection, Context.BIND_AUTO_CREATE);
    }

    private void bannerRequestFocus() {
        if (mRefreshableView != null) {
            mRefreshableView.requestFocus();// 请求焦点,
        }
    }

    @Override
    public void setBannerData(Object banner_array) {
        // A non-null value must be a List of MarketingInformationItem. Its size becomes the banner
        // count, so a 3-item list gives count 3. Null installs an adapter with a null list and
        // count 0; the banner is restarted in both cases.
        if (banner_array != null) {
            List<MarketingInformationItem> beanList = (List<MarketingInformationItem>) banner_array;
            mViewFlowAdapter = new ViewFlowAdapter(this, beanList);
            bannerView.setCount(beanList.size());
            bannerView.setAdapter(mViewFlowAdapter, getActivity());
            bannerView.start();

        } else {
            mViewFlowAdapter = new ViewFlowAdapter(this, null);// 调用适配器
            bannerView.setCount(0);
            bannerView.setAdapter(mViewFlowAdapter, getActivity());
            bannerView.start();

        }

        bannerRequestFocus();
    }

    @Override
    public void set4GData(Object object) {

        // A null bean, a null list or an empty list all land in the outer else, which hides the 4G
        // block and empties it.
        MarketingInformationResBean bean = (MarketingInformationResBean) object;
        if (bean != null && bean.getAdverList() != null && bean.getAdverList().size() > 0) {
            List<MarketingInformationItem> beanList = bean.getAdverList();
            if (beanList != null && beanList.size() > 0) {

                // All three slots are first cleared to an empty URL with no listener. After a
                // refresh that returns only locations 1 and 3, img2 therefore shows nothing and
                // does nothing when tapped.
                ImageUtil.Display(img1, "", 4);
                ImageUtil.Display(img2, "", 5);
                ImageUtil.Display(img3, "", 5);

                img1.setOnClickListener(null);
                img2.setOnClickListener(null);
                img3.setOnClickListener(null);

                for (int i = 0; i < beanList.size(); i++) {
                    MarketingInformationItem items = beanList.get(i);

                    // Items with a location outside 1–3 are ignored. With duplicate locations the
                    // later item wins, and type 2 marks these as 4G clicks.
                    if (items != null && items.getAdverLocation() == 1) {// 1号位

                        ImageUtil.Display(img1, items.getImageUrl(), 4);
                        img1.setOnClickListener(new MyOnclickListener(this, items, 2));

                    } else if (items != null && items.getAdverLocation() == 2) {
                        ImageUtil.Display(img2, items.getImageUrl(), 5);
                        img2.setOnClickListener(new MyOnclickListener(this, items, 2));
                    } else if (items != null && items.getAdverLocation() == 3) {
                        ImageUtil.Display(img3, items.getImageUrl(), 5);
                        img3.setOnClickListener(new MyOnclickListener(this, items, 2));
                    }
                }

                if (home4gTemplate != null) {
                    // view4g is detached before it is added again, because a view that still has a
                    // parent cannot be added to another container.
                    home4gTemplate.removeAllViews();// 清空所有原有模块

                    home4gTemplate.addView(view4g);// 添加4G专区模块

                    home4gTemplate.setVisibility(View.VISIBLE);
                }
            } else {
                if (home4gTemplate != null) {
                    home4gTemplate.setVisibility(View.GONE);
                    home4gTemplate.removeAllViews();// 清空所有原有模块
                }
            }

        } else {
            if (home4gTemplate != null) {
                home4gTemplate.setVisibility(View.GONE);
                home4gTemplate.removeAllViews();// 清空所有原有模块
            }
        }

        bannerRequestFocus();
    }

    private void init4GView() {

        LayoutInflater inflater = LayoutInflater.from(mContext);

        // Builds the 4G view only when the container exists; otherwise img1–img3 stay null.
        if (home4gTemplate != null) {
            home4gTemplate.setVisibility(View.VISIBLE);
            home4gTemplate.removeAllViews();// 先清空原有数据

            view4g = inflater.inflate(R.layout.item_temp_four_g, null);

            img1 = (ImageView) view4g.findViewById(R.id.img1);
            img2 = (ImageView) view4g.findViewById(R.id.img2);
            img3 = (ImageView) view4g.findViewById(R.id.img3);

            // Makes img1 half the screen width, so a 1080 px wide phone gives 540 px. A width of 0
            // keeps the XML layout, and img2 and img3 always keep it.
            int width = AppConfig.getPhoneWidth(mContext) / 2;
            if (width != 0) {
                LinearLayout.LayoutParams parames = new LinearLayout.LayoutParams(width, LinearLayout.LayoutParams.WRAP_CONTENT);
                img1.setLayoutParams(parames);
            }

        }

    }

    @Override
    public void setBottomListData(Object object) {

        // The value must be a List of MarketingInformation. A non-empty list rebuilds the
        // container from scratch, while null or empty only clears it.
        List<MarketingInformation> beanList = (List<MarketingInformation>) object;

        LayoutInflater inflater = LayoutInflater.from(mContext);

        if (beanList != null && beanList.size() > 0) {

            homeTonglanTemplate.removeAllViews();// 清空原有数据

            View view = null;

            for (int i = 0; i < beanList.size(); i++) {
                MarketingInformation information = beanList.get(i);
                view = null;

                if (information != null) {
                    // Code "1" needs exactly one item to get an image. With any other count the
                    // blank template is still added.
                    if (information.getTempletCode() != null && "1".equals(information.getTempletCode())) {

                        view = inflater.inflate(R.layout.item_temp_one, null);// 分省特色（全通栏）

                        List<MarketingInformationItem> itemList = information.getNewList();
                        if (itemList != null && itemList.size() == 1) {
                            ImageView item1 = (ImageView) view.findViewById(R.id.img0);

                            ImageUtil.Display(item1, itemList.get(0).getImageUrl(), 2);

                            item1.setOnClickListener(new MyOnclickListener(this, itemList.get(0), 4));

                        }

                    } else if (information.getTempletCode() != null
                            && ("2".equals(information.getTempletCode()) || "3".equals(information
                            .getTempletCode()))) {

                        // Codes "2" and "3" need exactly two items. Location 2 or 4 goes to the
                        // left image and any other location to the right, so locations 4 and 3
                        // fill img0 and img1. Two items that map to the same side leave the later
                        // one shown.
                        view = inflater.inflate(R.layout.item_temp_two, null);// 分省特色（两个通栏）

                        List<MarketingInformationItem> itemList = information.getNewList();
                        if (itemList != null && itemList.size() == 2) {
                            ImageView item1 = (ImageView) view.findViewById(R.id.img0);
                            ImageView item2 = (ImageView) view.findViewById(R.id.img1);

                            for (MarketingInformationItem items : itemList) {

                                if (items.getAdverLocation() == 2 || items.getAdverLocation() == 4) {

                                    ImageUtil.Display(item1, items.getImageUrl(), 2);

                                    item1.setOnClickListener(new MyOnclickListener(this, items, 4));

                                } else {

                                    ImageUtil.Display(item2, items.getImageUrl(), 2);

                                    item2.setOnClickListener(new MyOnclickListener(this, items, 4));

                                }

                            }
                        }
                    }
                }

                // 未知模板不添加
                if (homeTonglanTemplate != null && view != null) {
                    homeTonglanTemplate.addView(view);// 添加模块
                }

            }
        } else {
            if (homeTonglanTemplate != null) {
                homeTonglanTemplate.removeAllViews();// 清空原有数据
            }
        }

        bannerRequestFocus();
    }

    @Override
    public void setIconData(final Object icon_drawable) {

        // On the first non-empty list a new adapter is created; later lists update the existing
        // adapter in place.
        if (icon_drawable != null && ((List<IconItem>) icon_drawable).size() > 0) {
            homeCommonGrid.setVisibility(View.VISIBLE);

            if (iconAdapter == null) {

                iconAdapter = new GridViewAdapter(getActivity(), (List<IconItem>) icon_drawable);

                homeCommonGrid.setAdapter(iconAdapter);
            } else {
                iconAdapter.setViewData((List<IconItem>) icon_drawable);
                iconAdapter.notifyDataSetChanged();// 刷新数据
            }
        } else {

            // With no icons, an empty adapter is installed only if none exists yet; otherwise the
            // same value goes to setViewData. Either way the grid is hidden.
            if (iconAdapter == null) {
                iconAdapter = new GridViewAdapter(getActivity(), new ArrayList<IconItem>());
                homeCommonGrid.setAdapter(iconAdapter);
            } else {
                iconAdapter.setViewData((List<IconItem>) icon_drawable);
                iconAdapter.notifyDataSetChanged();// 刷新数据
            }
            homeCommonGrid.setVisibility(View.GONE);

        }

        bannerRequestFocus();
    }

    // 获得销项图标在主窗口的位置
    public int[] getConsumeLocation() {
        // Fills {x, y} with the grid's top-left corner in window coordinates. homeCommonGrid must
        // already exist.
        int[] location = {0, 0};// 创建一个位置数组
        homeCommonGrid.getLocationInWindow(location);
        return location;
    }

    /**
     * 返回销项图标的宽 和 高
     */
    public int[] getConsumeParams() {
        // Width is always the grid width. Height is halved when the adapter holds exactly 8 items,
        // so a 400 px grid gives 200. It stays 0 with no adapter, and a missing grid returns {0,
        // 0}.
        int[] params = {0, 0};

        if (homeCommonGrid != null) {

            params[0] = homeCommonGrid.getWidth();

            if (homeCommonGrid.getAdapter() != null)

                if (homeCommonGrid.getAdapter().getCount() == 8) {

                    params[1] = homeCommonGrid.getHeight() / 2;

                } else {

                    params[1] = homeCommonGrid.getHeight();

                }

            return params;

        }

        return params;

    }


    @Override
    public void onPause() {
        super.onPause();

        // Paired with the banner start in onResume.
        HomeFragment.onPauseBannerView();

    }




    @Override
    public void onDestroy() {
        super.onDestroy();

        // The receiver is unregistered with the same context it was registered on.
        if (receiver != null) {
            mContext.unregisterReceiver(receiver);
        }

        if (myHandler != null) {
            // Drops any pending navigation or refresh-end message, so neither runs after
            // destruction.
            myHandler.removeCallbacksAndMessages(null);
        }

        if (serviceConnection != null) {
            // Unbinds the connection bound in bindService.
            mContext.unbindService(serviceConnection);
        }
    }

    /**
     * Refresh bypasses isLoadData and always re-requests everything. The spinner is stopped after
     * 1.5 s by MyHandler message 10, whether or not the responses have arrived.
     */
    @Override
    public void onRefresh(NLPullRefreshView view) {
        // 一次性请求Banner、快捷图标、4G专区、通栏
        startLoadData(true);

        // 1.5秒后结束下拉刷新
        myHandler.sendEmptyMessageDelayed(10, 1500);

    }

    @Override
    public void onHttpFailure(String arg0, String errMsg) {
        // Shows the error message as a long toast.
        ModuleInterface.getInstance().showToast(getActivity(), errMsg, Toast.LENGTH_LONG);

    }

    @Override
    public void onFailureShowPage(String method, String errCode) {
    }

    @Override
    public void onFailureShowDialog(String method, String errCode) {
        // Passes the error to TipUtil.judgeType; whether it returns -1 or not, nothing further
        // happens here.
        int typeTemp = TipUtil.getInstant().judgeType(getActivity(), method, errCode);
        if (typeTemp == -1)
            return;
    }


}
