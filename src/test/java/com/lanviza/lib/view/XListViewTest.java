package com.lanviza.lib.view;

import android.app.Activity;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.ArrayAdapter;

import com.lanviza.lib.view.xlistview.XListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;

/**
 * The list that the hall, WLAN, news and detail screens page with: pulling it down far enough asks
 * for a refresh, a short pull does not, and "more" asks for the next page only while paging is on.
 */
@RunWith(RobolectricTestRunner.class)
public class XListViewTest {

    private final List<String> calls = new ArrayList<>();

    private XListView list() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        XListView list = new XListView(activity);
        activity.setContentView(list);
        list.setAdapter(new ArrayAdapter<>(activity, android.R.layout.simple_list_item_1, new String[] {"a", "b"}));
        list.setXListViewListener(new XListView.IXListViewListener() {
            public void onRefresh() {
                calls.add("refresh");
            }

            public void onLoadMore() {
                calls.add("more");
            }
        });
        list.measure(480, 800);
        list.layout(0, 0, 480, 800);
        return list;
    }

    private static void pull(XListView list, float distance) {
        long t = SystemClock.uptimeMillis();
        list.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 100, 0));
        for (int step = 1; step <= 10; step++) {
            list.onTouchEvent(MotionEvent.obtain(t, t + step, MotionEvent.ACTION_MOVE, 100, 100 + distance * step / 10, 0));
        }
        list.onTouchEvent(MotionEvent.obtain(t, t + 11, MotionEvent.ACTION_UP, 100, 100 + distance, 0));
    }

    @Test
    public void pullingFarRefreshesOnceUntilStoppedAndShortPullsDoNot() {
        XListView list = list();
        list.setPullRefreshEnable(true);
        pull(list, 30);
        assertEquals(0, calls.size());
        pull(list, 400);
        assertEquals(List.of("refresh"), calls);
        pull(list, 400);
        assertEquals("no second refresh while one runs", 1, calls.size());
        list.stopRefresh();
        pull(list, 400);
        assertEquals(2, calls.size());

        list.setPullRefreshEnable(false);
        list.stopRefresh();
        pull(list, 400);
        assertEquals(2, calls.size());
    }

    @Test
    public void theFooterLoadsMoreOnlyWhilePagingIsOn() {
        XListView list = list();
        android.view.View footer = list.getChildAt(list.getChildCount() - 1);
        list.setPullLoadEnable(false);
        footer.performClick();
        assertEquals(0, calls.size());
        list.setPullLoadEnable(true);
        footer.performClick();
        footer.performClick();
        assertEquals("one page at a time", List.of("more"), calls);
        list.stopLoadMore();
        footer.performClick();
        assertEquals(List.of("more", "more"), calls);
    }

    @Test
    public void pullingTheFooterUpSlowlyLoadsMore() {
        XListView list = list();
        list.setPullLoadEnable(true);
        pull(list, -400); // ten moves of 40 px, each under the 50 px that the whole pull passes
        assertEquals(List.of("more"), calls);
    }
}
