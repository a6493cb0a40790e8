package tmpcheck;

import android.app.Activity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class SmokeTmp {
    @Test
    public void all() throws Exception {
        server.StandInServers.start();
        for (String n : new String(java.nio.file.Files.readAllBytes(java.nio.file.Paths.get("/tmp/acts_run.txt"))).trim().split("\\s+")) {
            try {
                Class<? extends Activity> c = Class.forName(n).asSubclass(Activity.class);
                Robolectric.buildActivity(c).setup();
                for (int i = 0; i < 20; i++) { ShadowLooper.idleMainLooper(50, java.util.concurrent.TimeUnit.MILLISECONDS); Thread.sleep(20); }
                System.out.println("SMOKE OK " + n);
            } catch (Throwable t) {
                Throwable r = t; while (r.getCause() != null) r = r.getCause();
                System.out.println("SMOKE FAIL " + n + " : " + r);
                for (StackTraceElement e : r.getStackTrace()) if (e.getClassName().startsWith("com.lanviza")) { System.out.println("     at " + e); break; }
            }
        }
    }
}
