package host;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start: does the host's part and no more. Starts the stand-in servers on 127.0.0.1, starts the
 * manifest's launcher activity, lets the looper run, follows the activities the app itself starts and
 * prints each screen's activity name and visible texts. Run: see README.
 */
@RunWith(RobolectricTestRunner.class)
public class StartProgram {

    static final int MAX_SCREENS = Integer.getInteger("start.screens", 8);

    @Test
    public void start() throws Exception {
        System.out.println("stand-in servers at " + server.StandInServers.start());
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        List<ResolveInfo> found = RuntimeEnvironment.getApplication().getPackageManager()
                .queryIntentActivities(launch, PackageManager.MATCH_ALL);
        if (found.isEmpty()) {
            System.out.println("no launcher activity is declared in the manifest yet");
            return;
        }
        ActivityInfo info = found.get(0).activityInfo;
        Intent intent = launch.setClassName(info.packageName, info.name);
        bindDeclaredServices();
        for (int screen = 0; intent != null && screen < MAX_SCREENS; screen++) {
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent).setup();
            Activity activity = controller.get();
            run(activity);
            System.out.println("== screen " + (screen + 1) + ": " + type.getName());
            for (String text : texts(activity.getWindow().getDecorView())) System.out.println("   " + text);
            // the user's tap where the screen waits for one: a dialog's last button, a web page's button, a list's first row
            for (int tap = 0; tap < 3 && shadowOf(activity).peekNextStartedActivity() == null && tap(activity); tap++) run(activity);
            intent = shadowOf(activity).getNextStartedActivity();
        }
    }

    /** Runs the looper, with real time for the stand-in servers' answers, until the screen starts another or 5 s pass. */
    static void run(Activity activity) throws InterruptedException {
        for (int i = 0; i < 50 && shadowOf(activity).peekNextStartedActivity() == null; i++) {
            ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
            Thread.sleep(100);
        }
    }

    static boolean tap(Activity activity) throws Exception {
        android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            List<View> buttons = new ArrayList<>();
            views(dialog.getWindow().getDecorView(), android.widget.Button.class, buttons);
            for (int i = buttons.size() - 1; i >= 0; i--) {
                if (buttons.get(i).isShown()) {
                    System.out.println("   (tap) " + ((TextView) buttons.get(i)).getText());
                    return buttons.get(i).performClick();
                }
            }
        }
        List<View> found = new ArrayList<>();
        views(activity.getWindow().getDecorView(), android.webkit.WebView.class, found);
        for (View web : found) {
            // Robolectric's WebView runs no script: call the page's onclick on the page's JavaScript interface
            String url = shadowOf((android.webkit.WebView) web).getLastLoadedUrl();
            if (url == null || !url.startsWith("file:///android_asset/")) continue;
            java.io.InputStream in = activity.getAssets().open(url.substring("file:///android_asset/".length()));
            java.util.regex.Matcher m = java.util.regex.Pattern.compile("onclick=\"(\\w+)\\.(\\w+)\\(\\)")
                    .matcher(new String(in.readAllBytes(), "UTF-8"));
            if (m.find()) {
                Object bridge = shadowOf((android.webkit.WebView) web).getJavascriptInterface(m.group(1));
                System.out.println("   (tap) " + m.group(1) + "." + m.group(2) + "()");
                bridge.getClass().getMethod(m.group(2)).invoke(bridge);
                return true;
            }
        }
        views(activity.getWindow().getDecorView(), android.widget.ListView.class, found = new ArrayList<>());
        for (View view : found) {
            android.widget.ListView list = (android.widget.ListView) view;
            if (list.isShown() && list.getCount() > 0 && list.getChildAt(0) != null) {
                System.out.println("   (tap) " + texts(list.getChildAt(0)));
                return list.performItemClick(list.getChildAt(0), 0, 0);
            }
        }
        return false;
    }

    public static void views(View view, Class<?> type, List<View> out) {
        if (type.isInstance(view)) out.add(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) views(((ViewGroup) view).getChildAt(i), type, out);
        }
    }

    /** As Android does, a bound service of the manifest hands its own binder (Robolectric hands none by itself). */
    public static void bindDeclaredServices() throws Exception {
        android.app.Application app = RuntimeEnvironment.getApplication();
        for (android.content.pm.ServiceInfo service : app.getPackageManager()
                .getPackageInfo(app.getPackageName(), PackageManager.GET_SERVICES).services) {
            Class<? extends android.app.Service> type;
            try {
                type = Class.forName(service.name).asSubclass(android.app.Service.class);
            } catch (ClassNotFoundException notBuilt) {
                continue;
            }
            android.os.IBinder binder = Robolectric.setupService(type).onBind(new Intent());
            if (binder != null) {
                shadowOf(app).setComponentNameAndServiceForBindService(new android.content.ComponentName(app, type), binder);
            }
        }
    }

    public static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        collect(view, out);
        return out;
    }

    private static void collect(View view, List<String> out) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.toString().trim().length() > 0) out.add(text.toString().trim());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) collect(group.getChildAt(i), out);
        }
    }
}
