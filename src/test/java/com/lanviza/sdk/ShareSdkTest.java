package com.lanviza.sdk;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.PopupWindow;

import com.alibaba.fastjson.JSONObject;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.common.HybridBinarizer;
import com.lanviza.lib.tools.MyFile;
import com.lanviza.sdk.module.ModuleInterface;
import com.lanviza.sdk.share.ShareBean;
import com.lanviza.sdk.share.ShareEditpageActivity;
import com.lanviza.sdk.share.TwoweiMaActivity;
import com.lanviza.sdk.test.TestDemoActivity;
import com.lanviza.zxing.decoding.BitmapLuminanceSource;

import org.junit.Before;
import host.Finger;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import server.AppApi;
import server.StandInServers;

import static com.lanviza.sdk.LoginSdkTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The share popup of ModuleInterface with each of its ten targets, the share editor, the QR-code page,
 * and the click statistics that every target records and uploads (40007) once ten are stored.
 */
@RunWith(RobolectricTestRunner.class)
public class ShareSdkTest {

    private Activity host;
    private ShareBean bean;

    @Before
    public void setUp() throws Exception {
        StandInServers.start();
        host = Robolectric.buildActivity(TestDemoActivity.class).setup().get();
        // the click table's handle is static and outlives a test: start with no clicks of earlier tests
        com.lanviza.lib.tools.CommonDbUtils.getInstance(host).deleteAll(com.lanviza.cmcc.beans.menu.StatisticsReqBean.class);
        bean = new ShareBean();
        bean.setTitle("话费查询");
        bean.setContent("本月话费86.50元 ");
        bean.setUrl("http://www.mobile-client.example/share?id=7");
        bean.setFrom(ShareBean.FROMHTML5);
        bean.setImageType(ShareBean.LOCALIMAGE);
        bean.setImagePath(MyFile.getSharePath(host));
    }

    /** Opens the popup and taps target (0-9) as a user does: pages of the pager, icons of the grid. */
    private void tapTarget(int target) {
        ModuleInterface.getInstance().showShare(bean, host);
        PopupWindow popup = shadowOf(host.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        View content = popup.getContentView();
        ViewPager pager = content.findViewById(host.getResources().getIdentifier("share_viewpager", "id", host.getPackageName()));
        PagerAdapter pages = pager.getAdapter();
        assertEquals(2, pages.getCount());
        GridView grid = (GridView) pages.instantiateItem(new FrameLayout(host), target < 8 ? 0 : 1);
        int position = target < 8 ? target : target - 8;
        View icon = grid.getAdapter().getView(position, null, grid);
        grid.performItemClick(icon, position, position);
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS); // the grid hands the tap on 100 ms later
        assertTrue(!popup.isShowing());
    }

    private static String sharedOn() {
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("ShareSDK");
        return logs.isEmpty() ? "" : logs.get(logs.size() - 1).msg;
    }

    @Test
    public void everyTargetOfThePopupSharesAndTheClicksAreUploaded() throws Exception {
        String[] platforms = {"WechatMoments", "Wechat", null, null, null, "QQ", "QZone", null};
        for (int target = 0; target < 8; target++) {
            if (platforms[target] != null) {
                tapTarget(target);
                assertTrue(sharedOn(), sharedOn().contains("platform=" + platforms[target]));
                assertTrue(sharedOn(), sharedOn().contains("http://www.mobile-client.example/share?id=7"));
            }
        }

        // Sina, Tencent and Renren open the editor with the text and link of an HTML5 share
        int[] editorTargets = {2, 3, 7};
        for (int i = 0; i < editorTargets.length; i++) {
            tapTarget(editorTargets[i]);
            Intent editor = shadowOf(host).getNextStartedActivity();
            assertEquals(ShareEditpageActivity.class.getName(), editor.getComponent().getClassName());
            assertEquals(i, editor.getIntExtra("type", -1));
        }

        tapTarget(4);
        Intent qr = shadowOf(host).getNextStartedActivity();
        assertEquals(TwoweiMaActivity.class.getName(), qr.getComponent().getClassName());

        tapTarget(8);
        Intent sms = shadowOf(host).getNextStartedActivity();
        assertEquals("vnd.android-dir/mms-sms", sms.getType());
        assertEquals("本月话费86.50元 http://www.mobile-client.example/share?id=7", sms.getStringExtra("sms_body"));

        tapTarget(9);
        Intent chooser = shadowOf(host).getNextStartedActivity();
        Intent more = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, more.getAction());
        assertEquals("本月话费86.50元 http://www.mobile-client.example/share?id=7", more.getStringExtra(Intent.EXTRA_TEXT));

        // ten taps, ten click records: the tenth sends them all (40007) and the table is emptied
        waitFor("click statistics uploaded", () -> AppApi.statistics().stream().anyMatch(r -> r.getJSONArray("funcList") != null
                && r.getJSONArray("funcList").size() >= 10
                && r.getJSONArray("funcList").getJSONObject(0).getString("businessCode").startsWith("DF01701")));
    }

    @Test
    public void theEditorSharesTheEditedTextAndReportsSuccess() {
        Intent intent = new Intent(host, ShareEditpageActivity.class).putExtra("type", 0).putExtra("bean", bean);
        ShareEditpageActivity editor = Robolectric.buildActivity(ShareEditpageActivity.class, intent).setup().get();
        EditText text = editor.findViewById(editor.getResources().getIdentifier("share_editpage", "id", editor.getPackageName()));
        assertEquals("本月话费86.50元 http://www.mobile-client.example/share?id=7", text.getText().toString());
        assertNotNull(((ImageView) editor.findViewById(editor.getResources().getIdentifier("share_showimage", "id",
                editor.getPackageName()))).getDrawable());

        text.setText("   ");
        Finger.tap(editor.findViewById(editor.getResources().getIdentifier("title_share_btn", "id", editor.getPackageName())));
        assertEquals("分享的内容不能为空", latestToastText());

        text.setText("一起来查话费");
        Finger.tap(editor.findViewById(editor.getResources().getIdentifier("title_share_btn", "id", editor.getPackageName())));
        ShadowLooper.idleMainLooper();
        assertTrue(sharedOn(), sharedOn().contains("platform=SinaWeibo") && sharedOn().contains("text=一起来查话费"));
        assertTrue(editor.isFinishing());
        assertEquals("分享成功", latestToastText());
    }

    private String latestToastText() {
        android.widget.TextView view = ShadowToast.getLatestToast().getView().findViewById(
                host.getResources().getIdentifier("toast_msg_tv", "id", host.getPackageName()));
        return view.getText().toString();
    }

    @Test
    public void theQrCodePageEncodesTheSharedLink() throws Exception {
        Intent intent = new Intent(host, TwoweiMaActivity.class).putExtra("sharebean", bean);
        TwoweiMaActivity page = Robolectric.buildActivity(TwoweiMaActivity.class, intent).setup().get();
        ImageView image = page.findViewById(page.getResources().getIdentifier("share_twoweima_image", "id", page.getPackageName()));
        waitFor("QR code drawn", () -> image.getDrawable() instanceof BitmapDrawable);
        Bitmap bitmap = ((BitmapDrawable) image.getDrawable()).getBitmap();
        String decoded = new MultiFormatReader().decode(new BinaryBitmap(new HybridBinarizer(new BitmapLuminanceSource(bitmap)))).getText();
        assertEquals("http://www.mobile-client.example/share?id=7", decoded);
    }
}
