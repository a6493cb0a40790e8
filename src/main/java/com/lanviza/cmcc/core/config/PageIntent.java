/*
 * Routes a business code to the matching Activity and puts a login step in front of it when
 * needed. startIntent(context, extras, code) stores its arguments in fields of the shared instance
 * and reads the login flags from SharedDbUitls. It then either opens the page at once through the
 * no-argument startIntent, or shows a login window whose dismiss listener reloads AppConfig and
 * opens the page only if login succeeded. The detail codes BF01000 and BF01002 use a second-check
 * window instead of the normal one. startForResoult launches the province and city choosers for a
 * result, with no login check.
 */
package com.lanviza.cmcc.core.config;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import com.lidroid.xutils.db.sqlite.Selector;
import com.lanviza.cmcc.R;
import com.lanviza.cmcc.beans.push.PushMessageInfo;
import com.lanviza.cmcc.core.http.Urls;
import com.lanviza.cmcc.core.util.PageUtil;
import com.lanviza.cmcc.core.zxing.CaptureActivity;
import com.lanviza.cmcc.view.home.CurtainAdActivity;
import com.lanviza.cmcc.view.home.bill.BillActivity;
import com.lanviza.cmcc.view.home.citychoose.CityChooseActivity;
import com.lanviza.cmcc.view.home.integral.IntegralDetallActivity;
import com.lanviza.cmcc.view.home.payhistory.PayHistoryActivity;
import com.lanviza.cmcc.view.home.provicecitychoose.ProCityChooseActivity;
import com.lanviza.cmcc.view.home.provicecitychoose.ProvinceChooseActivity;
import com.lanviza.cmcc.view.home.querybalance.QueryBalanceActivity;
import com.lanviza.cmcc.view.home.individuation.ProvinceFeaturesActivity;
import com.lanviza.cmcc.view.home.querybusiness.QueryBusinessActivity;
import com.lanviza.cmcc.view.home.traffic.TrafficCheckActivity;
import com.lanviza.cmcc.view.home.traffic.TrafficCheckTonghuaActivity;
import com.lanviza.cmcc.view.home.traffic.TrafficOutDetailActivity;
import com.lanviza.cmcc.view.mall.BusinessProcessActivity;
import com.lanviza.cmcc.view.mall.BusinessProcessDetailActivity;
import com.lanviza.cmcc.view.menu.NewsCenterActivity;
import com.lanviza.cmcc.view.menu.SettingActivity;
import com.lanviza.cmcc.view.menu.search.SearchActivity;
import com.lanviza.cmcc.view.mine.detail.DetailActivity;
import com.lanviza.cmcc.view.mine.detail.DetailTypeActivity;
import com.lanviza.cmcc.view.mine.html5.CommonHtml5Activity;
import com.lanviza.cmcc.view.mine.userinfo.AccountManagementActivity;
import com.lanviza.cmcc.view.server.applications.ApplicationsActivity;
import com.lanviza.cmcc.view.server.feedback.FeedbackActivity;
import com.lanviza.cmcc.view.server.feedback.FeedbackHistoryActivity;
import com.lanviza.cmcc.view.server.hall.HallTabActivity;
import com.lanviza.cmcc.view.server.intalhotpoint.IntalHotPointActivity;
import com.lanviza.cmcc.view.server.numberaddress.NumberAddressActivity;
import com.lanviza.cmcc.view.server.roam.RoamPageActivity;
import com.lanviza.cmcc.view.server.salepoint.SalePointActivity;
import com.lanviza.cmcc.view.server.salepoint.SalePointDetailActivity;
import com.lanviza.cmcc.view.server.smsspan.SmsspanActivity;
import com.lanviza.cmcc.view.server.userfulnum.UserfulNumActivity;
import com.lanviza.cmcc.view.server.userfulsms.UserfulSmsActicity;
import com.lanviza.cmcc.view.server.wlan.WlanTabActivity;
import com.lanviza.cmcc.view.tabs.AppTabFragment;
import com.lanviza.cmcc.view.tabs.MenuFragment;
import com.lanviza.lib.tools.AppUtils;
import com.lanviza.lib.tools.CommonDbUtils;
import com.lanviza.lib.tools.SharedDbUitls;
import com.lanviza.sdk.lisiteners.OnLoginWindowDismissListener;
import com.lanviza.sdk.module.ModuleInterface;

import java.util.List;

public class PageIntent {

    /**
     * mContext, bundle and code are overwritten by each startIntent(context, extras, code) call
     * and read later by startIntent(). A dismiss listener therefore opens the page for the values
     * of the most recent call, not the call that showed its window.
     */
    Context mContext = null;

    private String code = null;
    /**
     * Read again from storage on every call; only used within startIntent.
     */
    private Boolean isLogin = null;

    Bundle bundle = null;

    /**
     * Refreshed at the start of each call, and again in the listener of the direct second-check
     * window.
     */
    boolean isLoginDouble;

    /**
     * Each call returns the same LazyHolder.INSTANCE object.
     */
    public static PageIntent getInstent() {

        return LazyHolder.INSTANCE;
    }

    /**
     * 跳转时携带的参数
     *
     * @param context 上下文
     * @param extras  传递的Bundle
     * @param code    跳转业务的代码
     */
    public void startIntent(Context context, Bundle extras, String code) {
        mContext = context;
        bundle = extras;
        this.code = code;
        // A null extras is replaced with an empty Bundle, so the later getString and putString
        // calls always have an object. A non-null extras is the caller's own Bundle, so keys put
        // here are visible to the caller.
        if (bundle == null) {
            bundle = new Bundle();
        }
        // Uses the stored flag rather than AppConfig.islogin, so the check holds even if
        // getUserInfo has not run yet.
        isLogin = SharedDbUitls.getInstance(mContext).getPreBoolean("is_login", false);
        // A login is required only when code is non-null, is_login is false and AuthConfig lists
        // the code. For example, BF00501 while logged out shows a window, while DF00901 opens at
        // once even when logged out. A null code takes the direct branch and ends in the toast of
        // startIntent().
        isLoginDouble = SharedDbUitls.getInstance(mContext).getPreBoolean("is_login_double", false);
        // 判断是否需要验证
        if (this.code != null && !isLogin && AuthConfig.isNeedAuth(this.code)) {
            // 非详单业务，弹出普通登录窗口
            if (!"BF01000".equals(this.code) && !"BF01002".equals(this.code)) {
                // When the start came with meg_notify set to messageNotify, the tab screen is
                // launched first. It uses FLAG_ACTIVITY_NEW_TASK because the application context
                // is not an Activity.
                if(bundle != null && "messageNotify".equals(bundle.getString("meg_notify", ""))) {
                    Intent intent = new Intent(mContext, AppTabFragment.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    mContext.getApplicationContext().startActivity(intent);
                }
                // The listener opens nothing unless the reloaded login flag is true, so closing
                // the window without logging in leaves the user where they were.
                ModuleInterface.getInstance().showLoginWindow(mContext, new View(mContext), false, false, new OnLoginWindowDismissListener() {
                    @Override
                    public void onDismiss() {
                        // islogin is only current after this reload from storage.
                        AppConfig.getUserInfo(mContext);
                        if (AppConfig.islogin) {
                            AppConfig.changeUserState = true;
                            AppConfig.isSendCid = true;
                            AppConfig.isChanggeCity = true;
                            MenuFragment.updateMenu();
                            AppTabFragment.setPageName();
                            // Opens the page with the fields as they are now.
                            startIntent();

                            // Push bookkeeping: a missing or empty msgId skips it. Otherwise the
                            // first stored PushMessageInfo with that msgId has its notification
                            // cleared and its readStatus set to 0; any other rows with the same
                            // msgId are not touched.
                            String msgId = bundle.getString("msgId");
                            if(msgId != null && !"".equals(msgId)) {
                                List<PushMessageInfo> list = CommonDbUtils.getInstance(mContext).findAll(Selector.from(PushMessageInfo.class).where("msgId", "=", msgId));
                                if(list != null && list.size() > 0) {
                                    PushMessageInfo pushMsg = list.get(0);
                                    AppUtils.clearNotificationById(mContext, pushMsg.getNotificationId());
                                    // 点击推送消息后，把状态值更新为已读
                                    if(!"0".equals(pushMsg.getReadStatus())) {
                                        pushMsg.setReadStatus("0");
                                        // Writes only the readStatus column of that row.
                                        CommonDbUtils.getInstance(mContext).update(pushMsg, "readStatus");
                                    }
                                }
                            }
                        }
                    }
                });
            }else {
                // 详单业务，弹出二次验证登录窗口
                ModuleInterface.getInstance().showLoginWindowDouble(mContext,new View(mContext), "01",new OnLoginWindowDismissListener() {
                    // The second-check window gets the argument 01. On success the page opens, but
                    // no push bookkeeping is done on this path.
                    @Override
                    public void onDismiss() {
                        AppConfig.getUserInfo(mContext);
                        if (AppConfig.islogin) {
                            AppConfig.changeUserState = true;
                            AppConfig.isSendCid = true;
                            AppConfig.isChanggeCity = true;
                            MenuFragment.updateMenu();
                            AppTabFragment.setPageName();
                            startIntent();
                        }
                    }
                });

            }


        } else {
            // No prompt is needed here: non-detail codes open at once, then push bookkeeping runs
            // as in the login listener.
            if (!"BF01000".equals(this.code) && !"BF01002".equals(this.code)) {
                startIntent();
                String msgId = bundle.getString("msgId");
                if (msgId != null && !"".equals(msgId)) {
                    List<PushMessageInfo> list = CommonDbUtils.getInstance(mContext).findAll(Selector.from(PushMessageInfo.class).where("msgId", "=", msgId));
                    if (list != null && list.size() > 0) {
                        PushMessageInfo pushMsg = list.get(0);
                        AppUtils.clearNotificationById(mContext, pushMsg.getNotificationId());
                        // 点击推送消息后，把状态值更新为已读
                        if (!"0".equals(pushMsg.getReadStatus())) {
                            pushMsg.setReadStatus("0");
                            CommonDbUtils.getInstance(mContext).update(pushMsg, "readStatus");
                        }
                    }
                }
            }else {
                // 详单业务需要二次验证
                if (!isLoginDouble) {
                    // Detail codes also require is_login_double even when is_login is already
                    // true. Without it, the second-check window is shown first.
                    ModuleInterface.getInstance().showLoginWindowDouble(mContext,new View(mContext), "01",new OnLoginWindowDismissListener() {
                        @Override
                        public void onDismiss() {
                            AppConfig.getUserInfo(mContext);
                            // Decides on the refreshed is_login_double rather than
                            // AppConfig.islogin, so a normal login alone does not open the detail
                            // page.
                            isLoginDouble = SharedDbUitls.getInstance(mContext).getPreBoolean("is_login_double", false);
                            if (isLoginDouble) {
                                AppConfig.changeUserState = true;
                                AppConfig.isSendCid = true;
                                AppConfig.isChanggeCity = true;
                                MenuFragment.updateMenu();
                                AppTabFragment.setPageName();
                                startIntent();
                            }
                        }
                    });
                } else {
                    // Already second-checked, so the detail page opens with no prompt.
                    startIntent();
                }
            }

        }

    }

    /**
     * Launches the Activity for the stored code through PageUtil, passing the stored bundle. A
     * code with no case, such as CF00703, which only startForResoult handles, launches nothing and
     * shows no toast.
     */
    final void startIntent() {
        // Needed because a switch on a null String throws NullPointerException; a null code shows
        // the core_page_not_open text instead.
        if (null == code) {
            ModuleInterface.getInstance().showToast(mContext, mContext.getResources().getString(R.string.core_page_not_open), Toast.LENGTH_SHORT);
            return;
        }
        switch (code) {
            case "000000":
                PageUtil.getInstance().startActivity(mContext, AppTabFragment.class, bundle);
                break;
            case "BF00601":
                PageUtil.getInstance().startActivity(mContext, AccountManagementActivity.class, bundle);
                break;
            case "BF00501"://账单查询
                PageUtil.getInstance().startActivity(mContext, BillActivity.class, bundle);
                break;
            case "BF00801"://话费查询
                PageUtil.getInstance().startActivity(mContext, QueryBalanceActivity.class, bundle);
                break;
            case "BF00901"://业务查询
                PageUtil.getInstance().startActivity(mContext, QueryBusinessActivity.class, bundle);
                break;
            case "BF01000"://-用户详单  三项验证
                PageUtil.getInstance().startActivity(mContext, DetailTypeActivity.class, bundle);
                break;
            case "BF01002"://-用户详单 单次验证
                PageUtil.getInstance().startActivity(mContext, DetailActivity.class,bundle);
                break;
            case "BF00701"://流量查询
                PageUtil.getInstance().startActivity(mContext, TrafficCheckActivity.class, bundle);
                break;
            case "BF00702"://通话查询
                PageUtil.getInstance().startActivity(mContext, TrafficCheckTonghuaActivity.class, bundle);
                break;
            case "50000":
                PageUtil.getInstance().startActivity(mContext, CommonHtml5Activity.class, bundle);
                break;
            case "PF00301":
                // PF00301 and PF00302 open the same HTML5 screen, each with the url from
                // Urls.getUrlByCode under its own key, replacing any url the caller put in the
                // bundle.
                bundle.putString("url", Urls.getUrlByCode().get("90011"));
                PageUtil.getInstance().startActivity(mContext, CommonHtml5Activity.class, bundle);
                break;
            case "PF00302":
                bundle.putString("url", Urls.getUrlByCode().get("90012"));
                PageUtil.getInstance().startActivity(mContext, CommonHtml5Activity.class, bundle);
                break;
            case "DN00101":
                PageUtil.getInstance().startActivity(mContext, SmsspanActivity.class, bundle);
                break;
            case "DF00501"://营业厅
                PageUtil.getInstance().startActivity(mContext, HallTabActivity.class, bundle);
                break;
            case "DF00403"://漫游
                PageUtil.getInstance().startActivity(mContext, RoamPageActivity.class, bundle);
                break;
            case "DF01001":
                PageUtil.getInstance().startActivity(mContext, IntalHotPointActivity.class, bundle);
                break;
            case "DF00701"://常用短信
                PageUtil.getInstance().startActivity(mContext, UserfulSmsActicity.class, bundle);
                break;
            case "DF01101"://应用
                PageUtil.getInstance().startActivity(mContext, ApplicationsActivity.class, bundle);
                break;
            case "DF00801"://常用电话本
                PageUtil.getInstance().startActivity(mContext, UserfulNumActivity.class, bundle);
                break;
            case "DF00901"://号码归属地
                PageUtil.getInstance().startActivity(mContext, NumberAddressActivity.class, bundle);
                break;
            case "DF00101"://用户反馈
                PageUtil.getInstance().startActivity(mContext, FeedbackActivity.class, bundle);
                break;
            case "DF00102"://客户反馈历史
                PageUtil.getInstance().startActivity(mContext, FeedbackHistoryActivity.class, bundle);
                break;
            case "CF00400"://设置
                PageUtil.getInstance().startActivity(mContext, SettingActivity.class, bundle);
                break;
            case "DF01401"://搜索
                PageUtil.getInstance().startActivity(mContext, SearchActivity.class, bundle);
                break;
            case "DF01601"://消息中心
                PageUtil.getInstance().startActivity(mContext, NewsCenterActivity.class, bundle);
                break;
            case "DF00601"://WLAN
                PageUtil.getInstance().startActivity(mContext, WlanTabActivity.class, bundle);
                break;
            case "CF00600"://扫一扫
                PageUtil.getInstance().startActivity(mContext, CaptureActivity.class, bundle);
                break;
            case "PF00303"://支付记录
                PageUtil.getInstance().startActivity(mContext, PayHistoryActivity.class, bundle);
                break;
            case "CF00701"://切换省份
                PageUtil.getInstance().startActivity(mContext, ProvinceChooseActivity.class, bundle);
                break;
            case "CF00702"://切换城市
                PageUtil.getInstance().startActivity(mContext, ProCityChooseActivity.class, bundle);
                break;
            case "DF01801"://服务大厅扫一扫
                // CF00600 and DF01801 both open CaptureActivity; only DF01801 adds FROM with the
                // value service.
                bundle.putString("FROM", "service");
                PageUtil.getInstance().startActivity(mContext, CaptureActivity.class, bundle);
                break;
            case "CF00800"://流量详情
                PageUtil.getInstance().startActivity(mContext, TrafficOutDetailActivity.class, bundle);
                break;
            case "CF00199"://业务列表
                PageUtil.getInstance().startActivity(mContext, BusinessProcessActivity.class, bundle);
                break;
            case "CF00200"://业务详情
                PageUtil.getInstance().startActivity(mContext, BusinessProcessDetailActivity.class, bundle);
                break;
            case "30019"://终端售后点
                PageUtil.getInstance().startActivity(mContext, SalePointActivity.class, bundle);
                break;
            case "30021"://本省特色
                PageUtil.getInstance().startActivity(mContext, ProvinceFeaturesActivity.class, bundle);
                break;
            case "30020"://售后网点详情
                PageUtil.getInstance().startActivity(mContext, SalePointDetailActivity.class, bundle);
                break;
            case "BF01101"://我的积分
                PageUtil.getInstance().startActivity(mContext, IntegralDetallActivity.class, bundle);
                break;
            case "BF01102"://幕布广告
                PageUtil.getInstance().startActivity(mContext, CurtainAdActivity.class, bundle);
                // overridePendingTransition(0, 0) turns off the switch animation. It exists only
                // on Activity, so a plain Context skips it.
                if (mContext instanceof Activity) {
                    ((Activity) mContext).overridePendingTransition(0, 0);
                }
                break;
        }

    }

    /**
     * Does not touch the shared fields and passes extras as given, which may be null. code must be
     * non-null, since a switch on a null String throws. Codes other than these three launch
     * nothing.
     */
    public void startForResoult(Activity activity, Bundle extras, String code, int requestCode) {
        switch (code) {
            case "CF00701"://选择省份
                PageUtil.getInstance().startActivityForResult(activity, ProvinceChooseActivity.class, extras, requestCode);
                break;
            case "CF00702"://选择城市
                PageUtil.getInstance().startActivityForResult(activity, ProCityChooseActivity.class, extras, requestCode);
                break;
            case "CF00703"://选择城市
                PageUtil.getInstance().startActivityForResult(activity, CityChooseActivity.class, extras, requestCode);
                break;

        }
    }


}
