/*
 * Shows a guide page from app assets in a full-screen WebView and, when the page's script calls
 * back, moves on according to the "flag" intent extra. The page reaches processing through
 * JSInterface, which posts message 0 to MyHandler, which runs processing on the thread that built
 * the handler. With flag "1" the activity may start location from BaseActivity. On leaving it maps
 * the cached city name to province and city codes, stores them in preferences and AppConfig, and
 * opens either the tabs screen or the province chooser.
 */
package com.lanviza.cmcc.base;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.WindowManager;
import android.webkit.WebSettings;

import com.lidroid.xutils.db.sqlite.Selector;
import com.lanviza.cmcc.R;
import com.lanviza.cmcc.beans.citychoose.ProCityBean;
import com.lanviza.cmcc.core.config.AppConfig;
import com.lanviza.cmcc.core.util.PageUtil;
import com.lanviza.cmcc.view.home.provicecitychoose.ProvinceChooseActivity;
import com.lanviza.cmcc.view.tabs.AppTabFragment;
import com.lanviza.lib.tools.CommonDbUtils;
import com.lanviza.lib.tools.Constant;
import com.lanviza.lib.tools.SharedDbUitls;
import com.lanviza.lib.view.WebViewEx;
import com.lanviza.sdk.utils.AndroidUtils;

import java.util.List;

/**
 * 欢迎 引导界面
 *
 */
public class GuideActivity extends BaseActivity {

    private String url = "file:///android_asset/newGuide/page/newGuide.html";

    /**
     * Read once in onCreate from the "flag" extra; it may be null, which matches none of the
     * compared values.
     */
    private String mflag = "";
    private WebViewEx webView = null;
    private boolean isSupportZoom = false;//页面是否支持放大缩小
    MyHandler handler = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // 设置为全屏
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setContentView(2130903084);

        mflag = getIntent().getStringExtra("flag");
        // Must exist before the page loads, since JSInterface sends its message through this
        // field.
        handler = new MyHandler(this);
        this.setingWebView();
        if ("1".equals(mflag)) {
            String o = SharedDbUitls.getInstance(GuideActivity.this).getPreString(
                    Constant.LOCATION_CITYNAME) + "";
            // Location starts only when no city name is cached yet; the listener stores the found
            // city under the same key that processing reads later.
            if (o.equals("")) {
                super.startGetLocation();
            }
        }
    }

    /**
     * 设置WebView
     */
    private void setingWebView() {
        webView = (WebViewEx) findViewById(R.id.guide_webview);
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);// 启用javascript
        // 是否支持缩放、支持缩放控件
        webSettings.setSupportZoom(isSupportZoom);
        webSettings.setBuiltInZoomControls(isSupportZoom);
        // 绑定js调用到java代码
        webView.addJavascriptInterface(new JSInterface(this), "sdkInterface");
        webView.loadUrl(url);
        webView.requestFocus();
    }

    /**
     * Returns true for the back key, so the default back handling never runs.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Flags "0" and "2" just close this screen; any other flag, including a missing one,
            // ends the whole process.
            if ("2".equals(mflag) || "0".equals(mflag)) {
                this.finish();
            } else {
                AndroidUtils.exitProcess(GuideActivity.this);
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 根据mflag judge
     */
    final void processing() {
        // Only "0" and "1" act here; any other flag leaves the screen as it is.
        if ("0".equals(mflag)) {
            this.finish();
        } else if ("1".equals(mflag)) {
            Bundle bundle1 = new Bundle();
            bundle1.putString("flag", "1");
            String cityName = SharedDbUitls.getInstance(GuideActivity.this).getPreString(
                    Constant.LOCATION_CITYNAME) + "";
            boolean flag = false;
            // An empty cached name skips the lookup, so flag stays false and the province chooser
            // opens.
            if (!"".equals(cityName)) {
                // Rows whose cityName column equals the cached name; the first row that passes the
                // check below wins because of the break.
                List<ProCityBean> infos = CommonDbUtils
                        .getInstance(GuideActivity.this)
                        .findAll(
                                Selector.from(ProCityBean.class).where("cityName", "=",
                                        cityName));
                if (infos != null) {
                    for (int i = 0; i < infos.size(); i++) {
                        ProCityBean proCityBean = infos.get(i);
                        if (proCityBean != null
                                && proCityBean.getCityName().equals(
                                cityName)) {
                            flag = true;
                            SharedDbUitls.getInstance(GuideActivity.this)
                                    .setPreString("province_name",
                                            proCityBean.getProviceName());
                            SharedDbUitls.getInstance(GuideActivity.this)
                                    .setPreString("city_of_user_phone",
                                            proCityBean.getCityCode());
                            SharedDbUitls.getInstance(GuideActivity.this)
                                    .setPreString("city_name",
                                            proCityBean.getCityName());
                            SharedDbUitls.getInstance(GuideActivity.this)
                                    .setPreString("province_of_user_phone",
                                            proCityBean.getProviceCode());

                            // The same four values are kept in AppConfig's static fields, so other
                            // code can use them without reading preferences.
                            AppConfig.provinceName = proCityBean.getProviceName();
                            AppConfig.cityCode = proCityBean.getCityCode();
                            AppConfig.cityName = proCityBean.getCityName();
                            AppConfig.provinceCode = proCityBean.getProviceCode();

                            // Compare with the previously saved city code before overwriting it:
                            // with last "A" and new "B", is_user_city_chang becomes true and last
                            // becomes "B"; the same code sets it false.
                            if (("" + SharedDbUitls.getInstance(
                                    GuideActivity.this).getPreString(
                                    "last_city_user_phone")).equals(proCityBean
                                    .getCityCode())) {
                                SharedDbUitls.getInstance(GuideActivity.this)
                                        .setPreBoolean(
                                                "is_user_city_chang",
                                                false);
                            } else {
                                SharedDbUitls.getInstance(GuideActivity.this)
                                        .setPreBoolean(
                                                "is_user_city_chang",
                                                true);
                            }
                            SharedDbUitls.getInstance(GuideActivity.this)
                                    .setPreString(
                                            "last_city_user_phone",
                                            proCityBean.getCityCode());

                            break;
                        }
                    }
                }
            }
            // A matched city goes to the tab screen with FROM=CITY, no match sends the user to
            // pick a province with FROM=GUID, and both carry flag "1".
            if (flag) {
                bundle1.putString("FROM", "CITY");
                PageUtil.getInstance().startActivity(this, AppTabFragment.class, bundle1);
            } else {
                bundle1.putString("FROM", "GUID");
                PageUtil.getInstance().startActivity(this, ProvinceChooseActivity.class, bundle1);
            }
            this.finish();
        }
    }

}
