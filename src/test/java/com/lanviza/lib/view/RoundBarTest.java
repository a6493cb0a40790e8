package com.lanviza.lib.view;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;

/**
 * The traffic page's ring (MyRoundBar) opens the details when it is touched on the ring, wherever
 * on it, and not beside it.
 */
@RunWith(RobolectricTestRunner.class)
public class RoundBarTest {

    private static void touch(View v, float x, float y) {
        long t = SystemClock.uptimeMillis();
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
    }

    @Test
    public void aTouchOnTheRingsUpperLeftOpensTheDetailsAndOneBesideItDoesNot() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        MyRoundBar ring = new MyRoundBar(activity);
        ring.setMaxValue(1024);
        ring.setRest(300);
        ring.measure(View.MeasureSpec.makeMeasureSpec(220, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(220, View.MeasureSpec.EXACTLY));
        ring.layout(0, 0, 220, 220);
        ring.draw(new Canvas(Bitmap.createBitmap(220, 220, Bitmap.Config.ARGB_8888)));
        final int[] details = {0};
        ring.setmCallback(() -> details[0]++);

        touch(ring, 50, 50); // inside the ring, up and left of its centre (110, 110)
        assertEquals(1, details[0]);
        touch(ring, 205, 205); // the square's corner, outside the ring
        assertEquals(1, details[0]);
    }
}
