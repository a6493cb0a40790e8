package com.android.common.sdk.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.android.common.sdk.Interface.BindingSinaReturnInterface;
import com.android.common.sdk.Module.ModuleInterface;
import com.android.common.sdk.resource.ResourceHelper;
import com.android.common.sdk.tools.MyWeiboAuthListener;
import com.android.common.sdk.tools.SsoHandler;
import com.tencent.weibo.sdk.android.api.util.Util;
import com.weibo.sdk.android.Weibo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

/** The older SDK's own screens: web page, QR codes, Sina and Tencent share, Sina binding. */
@RunWith(RobolectricTestRunner.class)
public class CommonScreensTest {

    static <T extends Activity> T start(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent.setClass(RuntimeEnvironment.getApplication(), type)).setup().get();
    }

    static View view(Activity activity, String name) {
        return activity.findViewById(ResourceHelper.getIdentifier(activity, "id", name));
    }

    @Test
    public void webPageOpensTheGivenAddress() {
        WebViewLoad activity = start(WebViewLoad.class, new Intent().putExtra("WEBVIEWURL", "http://127.0.0.1/help.html")
                .putExtra("TITLE", "帮助"));
        assertEquals("帮助", ((TextView) view(activity, "title_name")).getText().toString());
        assertEquals("http://127.0.0.1/help.html", shadowOf((WebView) view(activity, "webview")).getLastLoadedUrl());
    }

    @Test
    public void qrScreenShowsTheChosenPlatformsCode() {
        TwoEncodeActivity activity = start(TwoEncodeActivity.class, new Intent());
        host.Finger.tap(view(activity, "twoencode_layout2"));
        assertEquals(ResourceHelper.getIdentifier(activity, "drawable", "twocode_img_iphone"),
                shadowOf(((ImageView) view(activity, "twoencode_img")).getDrawable()).getCreatedFromResId());
    }

    @Test
    public void sinaShareWithAStoredToken() throws Exception {
        RuntimeEnvironment.getApplication().getSharedPreferences("com_weibo_sdk_android", Context.MODE_PRIVATE).edit()
                .putString("sina_token", "token").commit();
        SinaWeiBoShareActivity activity = start(SinaWeiBoShareActivity.class, new Intent().putExtra("SINACONTENT", "话费查询"));
        assertTrue(activity.contentEdit.getText().toString().contains("话费查询"));
        host.Finger.tap(view(activity, "title_share_btn"));
        for (int i = 0; i < 250 && ShadowToast.getTextOfLatestToast() == null; i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
        assertEquals("分享成功", ShadowToast.getTextOfLatestToast());
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void tencentShareAuthorizesFirstWithoutAToken() {
        TencentWeiBoShareActivity refused = start(TencentWeiBoShareActivity.class, new Intent().putExtra("SINACONTENT", "流量查询"));
        assertEquals("授权已失效，请重新授权", ShadowToast.getTextOfLatestToast());
        assertTrue(refused.isFinishing());
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(TencentWeiBoOAuthActivity.class.getName(), next.getComponent().getClassName());
        TencentWeiBoOAuthActivity oauth = start(TencentWeiBoOAuthActivity.class, next);
        WebView page = (WebView) view(oauth, "mywebview");
        shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, "http://127.0.0.1/back#access_token=token"
                + "&expires_in=3600&openid=o1&openkey=k1&refresh_token=r1&state=1&name=zm&nick=zhang");
        assertEquals("token", Util.getSharePersistent(RuntimeEnvironment.getApplication(), "ACCESS_TOKEN"));
        assertEquals(TencentWeiBoShareActivity.class.getName(),
                shadowOf(oauth).getNextStartedActivity().getComponent().getClassName());
        TencentWeiBoShareActivity activity = start(TencentWeiBoShareActivity.class, new Intent().putExtra("SINACONTENT", "流量查询"));
        host.Finger.tap(view(activity, "title_share_btn"));
        assertEquals("分享成功", ShadowToast.getTextOfLatestToast());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void tencentSharePreviewsTheGivenImage() throws Exception {
        Util.saveSharePersistent(RuntimeEnvironment.getApplication(), "ACCESS_TOKEN", "token");
        java.io.File image = new java.io.File(RuntimeEnvironment.getApplication().getCacheDir(), "bill.jpg");
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(image)) {
            android.graphics.Bitmap.createBitmap(30, 20, android.graphics.Bitmap.Config.ARGB_8888).compress(android.graphics.Bitmap.CompressFormat.JPEG, 90, out);
        }
        TencentWeiBoShareActivity activity = start(TencentWeiBoShareActivity.class, new Intent().putExtra("SINACONTENT", "话费查询")
                .putExtra("SINAIMGPATH", image.getPath()));
        assertEquals(View.VISIBLE, view(activity, "Layout_share").getVisibility());
        assertTrue(((ImageView) view(activity, "shareImg")).getDrawable() != null);
    }

    @Test
    public void sinaBindingThroughTheOAuthPageAndUnbinding() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        View anchor = activity.getWindow().getDecorView();
        Weibo weibo = Weibo.getInstance("YOUR_WEIBO_APP_KEY", "http://www.sina.com.cn");
        final boolean[] bound = { false };
        BindingSinaReturnInterface callBack = new BindingSinaReturnInterface() {
            @Override
            public void onBindingComplete() {
                bound[0] = true;
            }

            @Override
            public void onCancelBindingComplete() {
                bound[0] = false;
            }
        };
        ModuleInterface.getInstance().bindingWeiBo("", activity, callBack, anchor, weibo, new SsoHandler(activity, weibo, anchor));
        PopupWindow page = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        WebView web = page.getContentView().findViewById(ResourceHelper.getIdentifier(activity, "id", "mywebview"));
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web,
                "http://www.sina.com.cn#access_token=abc&expires_in=3600&uid=zhangming");
        assertTrue(bound[0]);
        assertEquals("zhangming", ModuleInterface.getInstance().BindingedWeiBoName("", activity));
        ModuleInterface.getInstance().unBindingWeiBo("", activity, callBack);
        assertFalse(bound[0]);
        assertNull(ModuleInterface.getInstance().BindingedWeiBoName("", activity));
    }

    @Test
    public void shareDialogAuthorizesSinaThenOpensTheEditor() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        View anchor = activity.getWindow().getDecorView();
        Weibo weibo = Weibo.getInstance("YOUR_WEIBO_APP_KEY", "http://www.sina.com.cn");
        ModuleInterface.getInstance().showShareDialog(activity, "本月账单", new SsoHandler(activity, weibo, anchor),
                new MyWeiboAuthListener(activity, "本月账单", null));
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        PopupWindow page = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        WebView web = page.getContentView().findViewById(ResourceHelper.getIdentifier(activity, "id", "mywebview"));
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "http://www.sina.com.cn#access_token=abc&expires_in=3600");
        Intent editor = shadowOf(activity).getNextStartedActivity();
        assertEquals(SinaWeiBoShareActivity.class.getName(), editor.getComponent().getClassName());
        assertEquals("本月账单", editor.getStringExtra("SINACONTENT"));
        assertEquals("abc", activity.getSharedPreferences("com_weibo_sdk_android", Context.MODE_PRIVATE).getString("sina_token", ""));
    }
}
