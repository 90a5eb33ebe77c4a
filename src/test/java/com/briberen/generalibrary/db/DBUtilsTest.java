/*
 * Checks DBUtils against an xUtils database under Robolectric. Rows written through CacheUtils are
 * read back by id, by column conditions and by page, then deleted. They are also re-cached with
 * cacheForResultAsyc, which must keep the stored row's local fields. Each test starts from a new
 * DBUtils singleton, reset by reflection, and setUp seeds five rows r0..r4 whose kind alternates
 * 0,1,0,1,0.
 */
package com.briberen.generalibrary.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.xutils.db.annotation.Column;
import org.xutils.db.annotation.Table;
import org.xutils.x;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DBUtilsTest {

    /**
     * Minimal ILocalDB row. rid is the primary key and is supplied by the test, since autoGen is
     * false. collect and history are the local fields the merge test follows.
     */
    @Table(name = "row_item")
    public static class Row implements ILocalDB {
        @Column(name = "rid", isId = true, autoGen = false)
        String rid;
        @Column(name = "kind")
        int kind;
        @Column(name = "collect")
        String collect;
        @Column(name = "history")
        Long history;

        public Row() {
        }

        Row(String rid, int kind) {
            this.rid = rid;
            this.kind = kind;
        }

        @Override
        public Object getKey() {
            return rid;
        }

        @Override
        public String getCollectData() {
            return collect;
        }

        @Override
        public void setCollectData(String collectData) {
            collect = collectData;
        }

        @Override
        public Long getHistoryTime() {
            return history;
        }

        @Override
        public void setHistory(Long historyTime) {
            history = historyTime;
        }

        @Override
        public void initLocal(ILocalDB old) {
        }
    }

    /**
     * Initialises xUtils with this test's Robolectric application and nulls DBUtils's private
     * static instance, so the next getInstance builds a manager on this application rather than
     * reusing one left from an earlier test.
     */
    static void freshDb() throws Exception {
        x.Ext.init(RuntimeEnvironment.getApplication());
        Field f = DBUtils.class.getDeclaredField("instance");
        f.setAccessible(true);
        f.set(null, null);
    }

    @Before
    public void setUp() throws Exception {
        freshDb();
        List<Row> rows = new ArrayList<>();
        // i % 2 gives kinds 0,1,0,1,0 for r0..r4, so kind 1 matches exactly r1 and r3.
        for (int i = 0; i < 5; i++) rows.add(new Row("r" + i, i % 2));
        CacheUtils.cache(rows);
    }

    @Test
    public void savedRowsAreFoundByIdByColumnAndByPage() throws Exception {
        DBUtils db = DBUtils.getInstance();
        assertEquals(1, db.getDbManager().findById(Row.class, "r3").kind);
        assertNull(db.getDbManager().findById(Row.class, "nope"));

        // No operator array is passed, and the assertion shows the match is by equality: kind = 1
        // returns r1 and r3.
        List<Row> odd = db.findListByColumn(Row.class, new String[]{"kind"}, new String[]{"1"});
        assertEquals(2, odd.size());
        // kind = 0 together with rid > "r2" in string order leaves only r4, so that is the first
        // match.
        assertEquals("r4", db.findFirstByColumn(Row.class, new String[]{"kind", "rid"}, new String[]{"=", ">"},
                new String[]{"0", "r2"}).rid);

        // Sorting by rid with true gives descending order r4,r3,r2,r1,r0. The arguments 1 and 2
        // then skip one row and take two, giving r3,r2.
        List<Row> page = db.findPageListByColumn(Row.class, new String[]{"kind"}, new String[]{">="}, new String[]{"0"},
                "rid", 1, 2, true);
        assertEquals(Arrays.asList("r3", "r2"), Arrays.asList(page.get(0).rid, page.get(1).rid));
        // limit 0 turns paging off, offset is ignored
        assertEquals(5, db.findPageListByColumn(Row.class, null, null, null, "rid", 3, 0, false).size());

        // findAll must return an empty list rather than null once the table is emptied, or size()
        // would throw.
        db.deleteAll(Row.class);
        assertEquals(0, db.findAll(Row.class).size());
    }

    @Test
    public void cacheForResultKeepsTheLocalFieldsOfTheStoredRow() throws Exception {
        // The stored r1 carries local values that the incoming copy below lacks, so the merge has
        // something to keep.
        Row stored = new Row("r1", 1);
        stored.collect = "collected";
        stored.history = 42L;
        CacheUtils.cache(stored);

        // Runs AsyncTask work inline on the calling thread, so only results posted to the main
        // looper remain; the idle below then delivers them before the asserts.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        final List<String> fresh = new ArrayList<>();
        final List<List<Row>> finished = new ArrayList<>();
        Row incoming = new Row("r1", 7);
        // r9 has no stored row, so its collect value has nothing to merge with.
        Row unknown = new Row("r9", 9);
        unknown.collect = "stale";
        CacheUtils.cacheForResultAsyc(Arrays.asList(incoming, unknown), new CacheUtils.ICacheCallBack<Row>() {
            @Override
            public void onCacheObjFinished(Row result) {
            }

            @Override
            public void onCacheListFinished(List<Row> result) {
                finished.add(result);
            }

            @Override
            public void anotherFresh(Row result) {
                fresh.add(result.rid);
            }
        });
        shadowOf(Looper.getMainLooper()).idle();

        // anotherFresh fires for each incoming row in list order, including r9 with no stored row,
        // while onCacheListFinished fires exactly once.
        assertEquals(Arrays.asList("r1", "r9"), fresh);
        assertEquals(1, finished.size());
        Row r1 = DBUtils.getInstance().getDbManager().findById(Row.class, "r1");
        assertEquals(7, r1.kind);
        // The merged r1 takes the new kind (7) but the collect and history values of the stored
        // r1.
        assertEquals("collected", r1.collect);
        assertEquals(Long.valueOf(42), r1.history);
        // The unmatched r9 is stored with collect null, so its incoming value is not kept.
        assertNull(DBUtils.getInstance().getDbManager().findById(Row.class, "r9").collect);
    }
}
