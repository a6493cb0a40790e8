package com.lanviza.lib.tools;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.b.a.a.c.h;
import com.b.a.a.c.l;
import com.lanviza.cmcc.beans.menu.db.SearchHistory;
import com.lanviza.cmcc.beans.push.PushMessageInfo;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.List;

/** CommonDbUtils on the xUtils DbUtils stand-in: the app's beans stored and queried in SQLite. */
@RunWith(RobolectricTestRunner.class)
public class CommonDbUtilsTest {

    private CommonDbUtils db;

    @Before
    public void freshDatabase() {
        CommonDbUtils.getInstance(RuntimeEnvironment.getApplication()).dropDb();
        db = CommonDbUtils.getInstance(RuntimeEnvironment.getApplication());
    }

    private static PushMessageInfo message(String msgId, String newType, String createTime) {
        PushMessageInfo info = new PushMessageInfo();
        info.setMsgId(msgId);
        info.setNewType(newType);
        info.setCreateTime(createTime);
        info.setReadStatus("1");
        return info;
    }

    @Test
    public void pushMessagesAreStoredQueriedUpdatedAndDeleted() {
        db.save(message("m1", "1", "2024-01-01"));
        db.save(message("m2", "24", "2024-01-02"));
        db.save(message("m3", "2", "2024-01-03"));
        db.save(message("m4", "3", "2024-01-04"));

        // As the news centre reads them: not type 24, newest first, at most two.
        List<PushMessageInfo> news = db.findAll(h.a(PushMessageInfo.class).a("newType", "!=", "24").a(2).a("createTime", true));
        assertEquals(2, news.size());
        assertEquals("m4", news.get(0).getMsgId());
        assertEquals("m3", news.get(1).getMsgId());

        PushMessageInfo read = db.<PushMessageInfo>findAll(h.a(PushMessageInfo.class).a("msgId", "=", "m3")).get(0);
        read.setReadStatus("0");
        read.setTitle("not written");
        db.update(read, "readStatus");
        PushMessageInfo again = db.<PushMessageInfo>findAll(h.a(PushMessageInfo.class).a("msgId", "=", "m3")).get(0);
        assertEquals("0", again.getReadStatus());
        assertNull(again.getTitle());

        again.setTitle("now written");
        db.saveOrUpdate(again);
        assertEquals("now written", db.<PushMessageInfo>findAll(h.a(PushMessageInfo.class).a("msgId", "=", "m3")).get(0).getTitle());
        assertEquals(4, db.count(PushMessageInfo.class));

        db.delete(again);
        assertEquals(3, db.count(PushMessageInfo.class));
        assertTrue(db.<PushMessageInfo>findAll(h.a(PushMessageInfo.class).a("msgId", "=", "m3")).isEmpty());
    }

    @Test
    public void searchHistoryWithQuotesIsMatchedAndDeletedByValue() {
        assertFalse(db.tableIsExist(SearchHistory.class));
        assertNull(db.findAll(SearchHistory.class));
        assertEquals(0, db.count(SearchHistory.class));

        SearchHistory xian = new SearchHistory();
        xian.setSearchContent("Xi'an");
        SearchHistory beijing = new SearchHistory();
        beijing.setSearchContent("Beijing");
        db.saveAll(Arrays.asList(xian, beijing));
        assertTrue(db.tableIsExist(SearchHistory.class));
        assertEquals(1, db.<SearchHistory>findAll(h.a(SearchHistory.class).a("searchContent", "like", "%'an%")).size());

        db.delete(SearchHistory.class, l.a("searchContent", "=", "Xi'an"));
        List<SearchHistory> left = db.findAll(SearchHistory.class);
        assertEquals(1, left.size());
        assertEquals("Beijing", left.get(0).getSearchContent());

        db.dropDb();
        assertFalse(CommonDbUtils.getInstance(RuntimeEnvironment.getApplication()).tableIsExist(SearchHistory.class));
    }
}
