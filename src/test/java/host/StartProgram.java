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
        for (int screen = 0; intent != null && screen < MAX_SCREENS; screen++) {
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent).setup();
            ShadowLooper.idleMainLooper(10, java.util.concurrent.TimeUnit.SECONDS);
            Activity activity = controller.get();
            System.out.println("== screen " + (screen + 1) + ": " + type.getName());
            for (String text : texts(activity.getWindow().getDecorView())) System.out.println("   " + text);
            intent = shadowOf(activity).getNextStartedActivity();
        }
    }

    static List<String> texts(View view) {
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
