package com.lanviza.cmcc.view.mine.html5;

import android.content.Intent;
import android.webkit.WebView;

import com.brinofen.ipos2.activity.FlashActivity;
import com.lanviza.cmcc.core.http.Urls;
import com.mivatix.android.mc10086.activity.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.io.InputStream;
import java.net.URL;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The H5 container: the recharge page's pay button reaches the payment plug-in through the bridge (JS code 14). */
@RunWith(RobolectricTestRunner.class)
public class Html5PayTest {

    @Test
    public void rechargePagePaysThroughThePlugIn() throws Exception {
        server.StandInServers.start();
        String url = (String) Urls.getUrlByCode().get("90011");
        CommonHtml5Activity page = Robolectric.buildActivity(CommonHtml5Activity.class,
                new Intent().putExtra("url", url).putExtra("pagetitle", "话费充值")).setup().get();
        WebView web = (WebView) page.findViewById(R.id.payment_web);
        assertEquals(url, shadowOf(web).getLastLoadedUrl());

        // Robolectric's WebView runs no script: the page's button calls the bridge object it names
        String html;
        try (InputStream in = new URL(url.replace("recharge.html", "pay.html?mobile=13800000001&amount=30")).openStream()) { // the page's form sent
            html = new String(in.readAllBytes(), "UTF-8");
        }
        Matcher click = Pattern.compile("onclick=\"sdkInterface\\.enteryMobile\\(&quot;(.*?)&quot;\\)\"").matcher(html);
        assertTrue(click.find());
        String request = click.group(1).replace("\\&quot;", "\"");
        ((CommonHtml5Activity.JSInterface) shadowOf(web).getJavascriptInterface("sdkInterface")).enteryMobile(request);
        Intent next = null;
        for (int i = 0; i < 50 && next == null; i++) {
            ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS);
            next = shadowOf(page).getNextStartedActivity();
        }
        assertNotNull(next);
        assertEquals(FlashActivity.class.getName(), next.getComponent().getClassName());
    }
}
