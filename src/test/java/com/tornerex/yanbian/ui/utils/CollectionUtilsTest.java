package com.tornerex.yanbian.ui.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.briberen.generalibrary.db.DBUtils;
import com.tornerex.yanbian.beans.FCollect;
import com.tornerex.yanbian.beans.NewsItem;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.xutils.x;

import java.lang.reflect.Field;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class CollectionUtilsTest {

    @Before
    public void setUp() throws Exception {
        x.Ext.init(RuntimeEnvironment.getApplication());
        Field f = DBUtils.class.getDeclaredField("instance");
        f.setAccessible(true);
        f.set(null, null);
    }

    private static FCollect topic(String id) {
        FCollect f = new FCollect();
        f.setId(id);
        f.setTitle("专题" + id);
        f.setDataType(4);
        return f;
    }

    @Test
    public void collectingATopicIsSeenUntilItIsRemoved() {
        CollectionUtils cu = CollectionUtils.getInstance();
        assertFalse(cu.isCollected("t1"));
        assertTrue(cu.addCollection(topic("t1")));
        assertTrue(cu.isCollected("t1"));
        assertEquals("专题t1", cu.findCollectionByIdVideo("t1").getDataTitle());
        cu.removeCollection("t1");
        assertFalse(cu.isCollected("t1"));
        assertFalse(cu.addCollection(topic(null)));
    }

    @Test
    public void lastWatchedVideoIsKeptApartFromTheCollectionList() throws Exception {
        CollectionUtils cu = CollectionUtils.getInstance();
        for (int i = 0; i < 3; i++) {
            cu.addCollection(topic("t" + i));
            Thread.sleep(2);
        }
        NewsItem video = new NewsItem();
        video.setNewsId("v9");
        video.setNewsTitle("短视频");
        video.setNewsType(3);
        cu.addCollection(CollectionUtils.convertDataVideo(video));

        FCollect last = cu.findCollectionByIdVideo(CollectionUtils.VIDEO_HISTORY_KEY);
        assertEquals("v9", last.getId());
        assertEquals(3, last.getDataType());

        List<FCollect> page = cu.findCollections(0, 2);
        assertEquals("t2", page.get(0).getId());
        assertEquals("t1", page.get(1).getId());
        assertEquals("t0", cu.findCollections(2, 2).get(0).getId());
        assertEquals(3, cu.findCollections(0, 0).size());

        cu.clearCollections();
        assertEquals(0, cu.findCollections(0, 0).size());
        assertTrue(cu.isCollected(CollectionUtils.VIDEO_HISTORY_KEY));
    }
}
