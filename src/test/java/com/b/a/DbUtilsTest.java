package com.b.a;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.robolectric.RuntimeEnvironment;

import com.b.a.a.c.h;
import com.b.a.a.c.l;
import com.lanviza.cmcc.beans.menu.db.SearchHistory;
import com.lanviza.cmcc.beans.push.PushMessageInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/** The xUtils DbUtils stand-in storing and querying the app's beans in SQLite as its callers do. */
@RunWith(RobolectricTestRunner.class)
public class DbUtilsTest {

    private static PushMessageInfo message(String msgId, String newType, String createTime) {
        PushMessageInfo info = new PushMessageInfo();
        info.setMsgId(msgId);
        info.setNewType(newType);
        info.setCreateTime(createTime);
        info.setReadStatus("1");
        return info;
    }

    @Test
    public void pushMessagesAreStoredQueriedUpdatedAndDeleted() throws Exception {
        a_2 db = a_2.a(RuntimeEnvironment.getApplication());
        db.b(message("m1", "1", "2024-01-01"));
        db.b(message("m2", "24", "2024-01-02"));
        db.b(message("m3", "2", "2024-01-03"));
        db.b(message("m4", "3", "2024-01-04"));

        // As the news centre reads them: not type 24, newest first, at most two.
        List<PushMessageInfo> news = db.b(h.a(PushMessageInfo.class).a("newType", "!=", "24").a(2).a("createTime", true));
        assertEquals(2, news.size());
        assertEquals("m4", news.get(0).getMsgId());
        assertEquals("m3", news.get(1).getMsgId());

        PushMessageInfo read = db.<PushMessageInfo>b(h.a(PushMessageInfo.class).a("msgId", "=", "m3")).get(0);
        read.setReadStatus("0");
        read.setTitle("not written");
        db.a(read, "readStatus");
        PushMessageInfo again = db.<PushMessageInfo>b(h.a(PushMessageInfo.class).a("msgId", "=", "m3")).get(0);
        assertEquals("0", again.getReadStatus());
        assertNull(again.getTitle());

        db.c(again);
        assertEquals(3, db.c(PushMessageInfo.class));
        assertTrue(db.<PushMessageInfo>b(h.a(PushMessageInfo.class).a("msgId", "=", "m3")).isEmpty());
    }

    @Test
    public void searchHistoryWithQuotesIsMatchedAndDeletedByValue() throws Exception {
        a_2 db = a_2.a(RuntimeEnvironment.getApplication());
        assertFalse(db.e(SearchHistory.class));
        assertNull(db.b(SearchHistory.class));
        assertEquals(0, db.c(SearchHistory.class));

        SearchHistory xian = new SearchHistory();
        xian.setSearchContent("Xi'an");
        SearchHistory beijing = new SearchHistory();
        beijing.setSearchContent("Beijing");
        db.a(java.util.Arrays.asList(xian, beijing));
        assertTrue(db.e(SearchHistory.class));
        assertEquals(1, db.<SearchHistory>b(h.a(SearchHistory.class).a("searchContent", "like", "%'an%")).size());

        db.a(SearchHistory.class, l.a("searchContent", "=", "Xi'an"));
        List<SearchHistory> left = db.b(SearchHistory.class);
        assertEquals(1, left.size());
        assertEquals("Beijing", left.get(0).getSearchContent());

        db.b();
        assertFalse(db.e(SearchHistory.class));
    }
}
