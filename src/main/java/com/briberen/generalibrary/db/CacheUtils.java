/*
 * Writes entities into the xUtils database through DBUtils' shared DbManager, using replace so a
 * row with the same key is overwritten. Before writing a list, cacheForResultAsyc copies the
 * collect and history data of each stored row onto the incoming item via mappingLocal, then stores
 * the list and reports through an ICacheCallBack. Each abstract callback class stubs out two of
 * the three callback methods, so a caller implements only the one it needs.
 */
package com.briberen.generalibrary.db;

import com.jiongbull.jlog.JLog;
import com.briberen.generalibrary.utils.ResultAsyncTask;

import java.util.List;

import org.xutils.ex.DbException;

public class CacheUtils {
    public interface ICacheCallBack<E> {
        void onCacheObjFinished(E result);

        void onCacheListFinished(List<E> result);

        void anotherFresh(E result);


    }

    /**
     * Leaves onCacheListFinished abstract; the per-object and per-item methods do nothing.
     */
    public static abstract class CacheListCallBack<E> implements ICacheCallBack<E> {
        @Override
        public void onCacheObjFinished(E result) {

        }


        @Override
        public void anotherFresh(E result) {

        }
    }

    /**
     * Leaves onCacheObjFinished abstract; the list and per-item methods do nothing.
     */
    public static abstract class CacheObjCallBack<E> implements ICacheCallBack<E> {

        @Override
        public void onCacheListFinished(List<E> result) {

        }

        @Override
        public void anotherFresh(E result) {

        }
    }


    /**
     * Leaves anotherFresh, the per-item hook, abstract; both finished methods do nothing.
     */
    public static abstract class CacheAnotherCallBack<E> implements ICacheCallBack<E> {
        @Override
        public void onCacheObjFinished(E result) {

        }

        @Override
        public void onCacheListFinished(List<E> result) {

        }

    }

    public static <T extends ILocalDB> void cacheForResultAsyc(List<T> t, ICacheCallBack<T> cacheCallBack) {
        // A null or empty list returns here without calling the callback at all.
        if (t == null || t.size() == 0) {
            return;
        }
        new DataFreshAsyncTask<List<T>>(t) {
            @Override
            protected void dataFresh() {
                for (int i = 0; i < data.size(); i++) {
                    T item = data.get(i);
                    // Each item is mapped in its own try, so a failed lookup is only printed and
                    // the loop goes on; anotherFresh fires only for items whose mapping succeeded.
                    try {
                        mappingLocal(item);
                        if (cacheCallBack != null) {
                            cacheCallBack.anotherFresh(item);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                try {
                    // The whole list is replaced after the loop, including items whose mapping
                    // threw, so those are written with whatever collect and history values they
                    // arrived with.
                    cache(data);
                } catch (DbException e) {
                    e.printStackTrace();
                }
            }

            @Override
            protected void onPostExecute(List<T> result) {
                // Runs even if the write failed, since cache errors are only printed.
                if (cacheCallBack != null) {
                    cacheCallBack.onCacheListFinished(result);
                }
            }
        }.executeOnThreadPool();
    }


    public static <T extends ILocalDB> void mappingLocal(T t) throws Exception {
        // Looks up the stored row by the item's key; copying its collect and history data onto the
        // new object keeps them when replace overwrites the row, and with no stored row both are
        // cleared.
        T oldT = (T) DBUtils.getInstance().getDbManager().findById(t.getClass(), t.getKey());
        if (oldT != null) {
            t.setCollectData(oldT.getCollectData());
            t.setHistory(oldT.getHistoryTime());
            t.initLocal(oldT);
        } else {
            t.setHistory(null);
            t.setCollectData(null);
        }
    }


    public static <T> void cache(List<T> tList) throws DbException {
        if (tList == null || tList.size() == 0) {
            return;
        }
        DBUtils.getInstance().getDbManager().replace(tList);
    }


    public static <T> void cache(final T tInner) throws DbException {

        if (tInner == null) {
            return;
        }
        DBUtils.getInstance().getDbManager().replace(tInner);

    }


    public static <T> void cacheAsync(final List<T> tList) {
        if (tList == null || tList.size() == 0) {
            return;
        }
        ResultAsyncTask.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    cache(tList);
                } catch (DbException e) {
                    e.printStackTrace();
                    // The empty-list guard above means the list has a first element whose class
                    // name can be logged.
                    JLog.e(tList.get(0).getClass().getName());
                }
            }
        });
    }

    public static <T> void cacheAsync(final T t) {
        if (t == null) return;
        ResultAsyncTask.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    cache(t);
                } catch (DbException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    public static <T> void cacheAsynAdinfo(final List<T> list) {
        if (list == null || list.size() == 0) {
            return;
        }
        ResultAsyncTask.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    JLog.e("---info--" + list.toString());
                    cache(list);
                } catch (DbException e) {
                    e.printStackTrace();
                }
            }
        });
    }


}
