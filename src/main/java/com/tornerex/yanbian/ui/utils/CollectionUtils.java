/*
 * One lazily created instance stores FCollect rows in the DBUtils database keyed by collectKey.
 * Adds replace any row with the same key, removes and lookups go by that key, and listings filter
 * out the key reserved for the recent video. Database exceptions are printed and turned into
 * false, null or an empty list rather than thrown.
 */
package com.tornerex.yanbian.ui.utils;

import android.text.TextUtils;

import com.briberen.generalibrary.db.DBUtils;
import com.tornerex.yanbian.beans.FCollect;
import com.tornerex.yanbian.beans.NewsItem;

import org.xutils.ex.DbException;

import java.util.ArrayList;
import java.util.List;

/**
 * 本地收藏（我的收藏），经 DBUtils 存于本地数据库。
 * 键 VIDEO_HISTORY_KEY（"-1"）留给最近观看的短视频，不算在收藏列表里。
 */
public class CollectionUtils {
    public static final String VIDEO_HISTORY_KEY = "-1";
    /**
     * Parallel arrays of column, operator and value that form the filter collectKey != "-1".
     */
    private static final String[] NOT_HISTORY_COLUMN = {"collectKey"};
    private static final String[] NOT_HISTORY_OP = {"!="};
    private static final String[] NOT_HISTORY_VALUE = {VIDEO_HISTORY_KEY};

    private static CollectionUtils instance;

    /**
     * synchronized so threads calling at the same time share one instance.
     */
    public static synchronized CollectionUtils getInstance() {
        if (instance == null) instance = new CollectionUtils();
        return instance;
    }

    private CollectionUtils() {
    }

    /**
     * 最近观看的短视频记为键 "-1" 的一条，id 等仍是该视频的
     */
    public static FCollect convertDataVideo(NewsItem item) {
        FCollect f = new FCollect();
        // Every recent video uses the same key, so saving one replaces the last.
        f.setCollectKey(VIDEO_HISTORY_KEY);
        f.setId(item.getNewsId());
        f.setUrl(item.getNewsUrl());
        f.setTitle(item.getNewsTitle());
        f.setImg(item.getNewsImage());
        f.setTime(item.getPubTime());
        f.setDataType(item.getNewsType());
        f.setNewsMediaLength(item.getNewsMediaLength());
        f.setLable(item.getLable());
        f.setSharedUrl(item.getSharedUrl());
        f.setViews(item.getReadCount());
        return f;
    }

    /**
     * 键为空时取 id；记下收藏时间。失败返回 false。
     */
    public boolean addCollection(FCollect collect) {
        if (collect == null) return false;
        // If both the key and the id are empty, nothing is saved.
        if (TextUtils.isEmpty(collect.getCollectKey())) collect.setCollectKey(collect.getId());
        if (TextUtils.isEmpty(collect.getCollectKey())) return false;
        // Re-adding an entry refreshes this time, which moves it to the front of findCollections.
        collect.setCollectTime(System.currentTimeMillis());
        try {
            DBUtils.getInstance().getDbManager().replace(collect);
            return true;
        } catch (DbException e) {
            e.printStackTrace();
            return false;
        }
    }

    public boolean removeCollection(String key) {
        if (TextUtils.isEmpty(key)) return false;
        try {
            DBUtils.getInstance().getDbManager().deleteById(FCollect.class, key);
            return true;
        } catch (DbException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Also true for "-1" while a recent video is stored.
     */
    public boolean isCollected(String key) {
        return findCollectionByIdVideo(key) != null;
    }

    /**
     * 按键查找，没有时为 null
     */
    public FCollect findCollectionByIdVideo(String key) {
        if (TextUtils.isEmpty(key)) return null;
        try {
            return DBUtils.getInstance().getDbManager().findById(FCollect.class, key);
        } catch (DbException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 收藏列表的一页，最近收藏的在前；limit 不大于 0 时不分页。出错时为空列表。
     */
    public List<FCollect> findCollections(int offset, int limit) {
        // Sorted on collectTime, newest first; offset 20 with limit 10 gives the third page.
        List<FCollect> list = DBUtils.getInstance().findPageListByColumn(FCollect.class, NOT_HISTORY_COLUMN,
                NOT_HISTORY_OP, NOT_HISTORY_VALUE, "collectTime", offset, limit, true);
        return list == null ? new ArrayList<FCollect>() : list;
    }

    /**
     * 清空收藏列表（最近观看的短视频保留）
     */
    public void clearCollections() {
        // Limit -1 lists every entry, and each one is removed one at a time.
        for (FCollect f : findCollections(0, -1)) {
            removeCollection(f.getCollectKey());
        }
    }
}
