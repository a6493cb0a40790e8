/*
 * Stand-in for ShareSDK's Platform (social networks' share and sign-in services, which can't be reached
 * here and are not rebuilt). share() reports, on the main thread, what it was asked to share: it logs
 * it (tag "ShareSDK") and hands it to the listener's onComplete. Signing in is not possible here:
 * authorize() reports an error and no account is ever bound.
 */
package cn.sharesdk.framework;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.HashMap;

public class Platform {

    public static final int SHARE_TEXT = 1;
    public static final int SHARE_WEBPAGE = 4;
    public static final int ACTION_AUTHORIZING = 1;
    public static final int ACTION_SHARE = 9;

    /** What to share; each platform's ShareParams extends it. */
    public static class ShareParams {

        final HashMap<String, Object> values = new HashMap<String, Object>();

        public void setTitle(String title) {
            values.put("title", title);
        }

        public void setText(String text) {
            values.put("text", text);
        }

        public void setUrl(String url) {
            values.put("url", url);
        }

        public void setImagePath(String imagePath) {
            values.put("imagePath", imagePath);
        }

        public void setImageUrl(String imageUrl) {
            values.put("imageUrl", imageUrl);
        }

        public void setShareType(int shareType) {
            values.put("shareType", shareType);
        }

        public void setTitleUrl(String titleUrl) {
            values.put("titleUrl", titleUrl);
        }

        public void setSite(String site) {
            values.put("site", site);
        }

        public void setSiteUrl(String siteUrl) {
            values.put("siteUrl", siteUrl);
        }
    }

    private final String name;
    private final PlatformDb db = new PlatformDb();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private PlatformActionListener listener;

    Platform(String name) {
        this.name = name;
    }

    public PlatformDb getDb() {
        return db;
    }

    public void setPlatformActionListener(PlatformActionListener listener) {
        this.listener = listener;
    }

    public void share(ShareParams params) {
        final HashMap<String, Object> shared = new HashMap<String, Object>(params.values);
        shared.put("platform", name);
        Log.i("ShareSDK", "share " + shared);
        final PlatformActionListener l = listener;
        if (l != null) {
            handler.post(new Runnable() {
                public void run() {
                    l.onComplete(Platform.this, ACTION_SHARE, shared);
                }
            });
        }
    }

    public void authorize() {
        final PlatformActionListener l = listener;
        if (l != null) {
            handler.post(new Runnable() {
                public void run() {
                    l.onError(Platform.this, ACTION_AUTHORIZING,
                            new IllegalStateException(name + " sign-in is not available here"));
                }
            });
        }
    }

    public void removeAccount(boolean removeCookie) {
        db.values.clear();
    }
}
