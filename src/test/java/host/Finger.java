package host;

import static org.junit.Assert.assertTrue;

import android.graphics.Rect;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import org.robolectric.shadows.ShadowLooper;

/**
 * A finger on the screen the tests run on (Robolectric's default, 320x470dp): it taps the middle of the part of a
 * control that shows in the window, after a swipe has brought it up where a scrolling view holds it. A control that
 * shows less than 10 px each way there, or a text control with no word, fails the test.
 */
public final class Finger {
    private Finger() {
    }

    public static void tap(View v) {
        press(v, 0, 0.5f);
    }

    /** A tap at that share of the shown control's width from its left edge (the middle of its height). */
    public static void tap(View v, float across) {
        press(v, 0, across);
    }

    /** A long press: the finger stays down past the long-press timeout before it lifts. */
    public static void hold(View v) {
        press(v, android.view.ViewConfiguration.getTapTimeout() + android.view.ViewConfiguration.getLongPressTimeout() + 100L, 0.5f);
    }

    private static void press(View v, long millis, float across) {
        ShadowLooper.idleMainLooper();
        for (int i = 0; i < 20 && v.isShown() && (v.isLayoutRequested() || !v.isLaidOut()); i++) {
            ShadowLooper.idleMainLooper(20, java.util.concurrent.TimeUnit.MILLISECONDS); // the next frame draws it
        }
        v.requestRectangleOnScreen(new Rect(0, 0, v.getWidth(), v.getHeight()), true);
        ShadowLooper.idleMainLooper();
        View root = v.getRootView();
        Rect seen = new Rect();
        assertTrue(v + " shows in the window", v.isShown() && v.getGlobalVisibleRect(seen)
                && seen.intersect(0, 0, root.getWidth(), root.getHeight()) && seen.width() >= 10 && seen.height() >= 10);
        if (v instanceof TextView) {
            TextView t = (TextView) v;
            assertTrue(v + " has a word", t.getText().length() > 0 || t.getHint() != null);
        }
        long t = SystemClock.uptimeMillis();
        float x = seen.left + seen.width() * across;
        root.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, seen.exactCenterY(), 0));
        ShadowLooper.idleMainLooper(millis, java.util.concurrent.TimeUnit.MILLISECONDS);
        root.dispatchTouchEvent(MotionEvent.obtain(t, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x, seen.exactCenterY(), 0));
        // a list's row is clicked when its pressed state ends
        ShadowLooper.idleMainLooper(android.view.ViewConfiguration.getPressedStateDuration(), java.util.concurrent.TimeUnit.MILLISECONDS);
    }
}
