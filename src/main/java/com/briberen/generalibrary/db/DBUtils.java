/*
 * Holds one DbManager for the app's xUtils database and wraps it in synchronous query helpers plus
 * AsyncTask versions that report through IDBAsyncCallBack. The getColumnSelector overloads turn
 * parallel arrays of column names, operators and values into where/and clauses, optionally with
 * order, limit and offset. The find helpers catch their exceptions and return null, so most async
 * queries report failure only as a null result with a null message. findObjByIdAsync and
 * findAllAsync instead pass the exception text to onEnd. In the async methods, doOther runs in
 * doInBackground before findObjInDB or findListInDB and onEnd run in onPostExecute.
 */
package com.briberen.generalibrary.db;

import android.os.AsyncTask;
import android.text.TextUtils;

import com.jiongbull.jlog.JLog;

import java.util.List;

import org.xutils.DbManager;
import org.xutils.db.Selector;
import org.xutils.ex.DbException;
import org.xutils.x;

public class DBUtils {

    /**
     * Passed to DaoConfig; xUtils invokes the upgrade listener when a stored database has a lower
     * version than this.
     */
    private static final int CURRENT_DB_VERSION = 1;

    private static DBUtils instance;
    /**
     * Declared before dbManager because field initializers run in textual order, and dbManager is
     * built from this config at construction.
     */
    private DbManager.DaoConfig daoConfig = new DbManager.DaoConfig()
            .setDbName("scfocus2.db")
            .setDbVersion(CURRENT_DB_VERSION)
            .setDbUpgradeListener(new DbManager.DbUpgradeListener() {
                @Override
                public void onUpgrade(DbManager db, int oldVersion, int newVersion) {
                    JLog.e(" in db upload old v " + oldVersion + "  new v " + newVersion);
                    // The listener only logs; no version case changes the schema.
                    switch (newVersion) {
                        case 1:
                            break;
                    }
                }


            });
    private DbManager dbManager = x.getDb(daoConfig);


    public static DBUtils getInstance() {
        // Creates the single instance on the first call; every later caller shares the same
        // DbManager.
        if (instance == null) instance = new DBUtils();
        return instance;
    }


    private DBUtils() {
    }


    public DbManager getDbManager() {
        return dbManager;
    }

    public <T> void replaceAxync(T t) {
        if (t == null) return;
        // DbRunable carries the value into the Runnable, which run() reads as this.t; failures are
        // only printed and the caller is not told.
        AsyncTask.execute(new DbRunable<T>(t) {
            @Override
            public void run() {
                try {
                    JLog.e("replace data is \n" + this.t);
                    dbManager.replace(this.t);
                } catch (DbException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    public <T> void replaceAxync(T t, final IDBAsyncCallBack<T> callBack) {
        if (t == null) return;
        // onEnd receives null after a successful replace or the exception text after a failure;
        // callBack is called without a null check, so it must be given.
        new AsyncTask<Void, Void, Void>() {
            String msg = null;

            @Override
            protected Void doInBackground(Void... params) {
                try {
                    dbManager.replace(t);
                } catch (DbException e) {
                    e.printStackTrace();
                    msg = e.toString();
                }
                return null;
            }

            @Override
            protected void onPostExecute(Void aVoid) {
                callBack.onEnd(msg);
            }
        }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    private <T> void addColumn(DbManager db, Class<T> tClass, String column) {
        // A blank column name is skipped; a failing addColumn is only printed.
        if (TextUtils.isEmpty(column)) return;
        try {
            db.addColumn(tClass, column);
        } catch (DbException e) {
            e.printStackTrace();
        }
    }

    public <T> void replaceListAxync(List<T> t) {
        // Only a null list is rejected; an empty list still goes to replace.
        if (t == null) return;
        AsyncTask.execute(new DbListRunable<T>(t) {
            @Override
            public void run() {
                try {

                    dbManager.replace(ts);
                } catch (DbException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    public <T> void findPageListByColumnAsycn(final Class<T> entityType, final String[] columns, final String[] ops, final String[] values, final String order, final int offset, final int limit, final boolean desc, final IDBAsyncCallBack<T> callBack) {
        // A null type or callback returns without running any callback.
        if (entityType == null || callBack == null) return;
        new AsyncTask<Void, Void, List<T>>() {
            @Override
            protected List<T> doInBackground(Void... params) {
                // offset and limit take effect only when limit is above zero; see the
                // eight-argument getColumnSelector.
                List<T> list = findPageListByColumn(entityType, columns, ops, values, order, offset, limit, desc);
                // doOther runs here on the worker thread, before the result reaches findListInDB
                // on the main thread.
                callBack.doOther(list);
                return list;
            }

            @Override
            protected void onPostExecute(List<T> ts) {
                if (callBack != null) {
                    callBack.findListInDB(ts);
                    // onEnd is always passed null here; findPageListByColumn swallows query errors
                    // and returns null, so a failed query shows only as a null list.
                    callBack.onEnd(null);
                }
            }
        }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }


    public <T> void findListByColumnAsycn(final Class<T> entityType, final String[] columns, final String[] ops, final String[] values, final String order, final boolean desc, final IDBAsyncCallBack<T> callBack) {
        if (entityType == null || callBack == null) return;
        new AsyncTask<Void, Void, List<T>>() {
            @Override
            protected List<T> doInBackground(Void... params) {
                // Calls the unpaged query, whose limit of -1 leaves the row count unbounded.
                List<T> list = findListByColumn(entityType, columns, ops, values, order, desc);
                callBack.doOther(list);
                return list;
            }

            @Override
            protected void onPostExecute(List<T> ts) {
                if (callBack != null) {
                    callBack.findListInDB(ts);
                    callBack.onEnd(null);
                }
            }
        }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    public <T> void findObjByColumnAsync(final Class<T> entityType, final String[] columns, final String[] values, final IDBAsyncCallBack<T> callBack) {
        if (entityType == null || callBack == null) return;
        new AsyncTask<Void, Void, T>() {
            @Override
            protected T doInBackground(Void... params) {
                // Every condition uses "="; the columns and values arrays are paired up to the
                // shorter length.
                T t = findFirstByColumn(entityType, columns, values);
                callBack.doOther(t);
                return t;
            }

            @Override
            protected void onPostExecute(T t) {
                if (callBack != null) {
                    callBack.findObjInDB(t);
                    callBack.onEnd(null);
                }
            }
        }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    public <T> void findObjByColumnAsync(final Class<T> entityType, final String[] columns, final String[] ops, final String[] values, final IDBAsyncCallBack<T> callBack) {
        if (entityType == null || callBack == null) return;
        new AsyncTask<Void, Void, T>() {
            @Override
            protected T doInBackground(Void... params) {
                // Unlike the overload above, each column may use its own operator from ops.
                T t = findFirstByColumn(entityType, columns, ops, values);
                callBack.doOther(t);
                return t;
            }

            @Override
            protected void onPostExecute(T t) {
                if (callBack != null) {
                    callBack.findObjInDB(t);
                    callBack.onEnd(null);
                }
            }
        }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    public <T> void findObjByIdAsync(final Class<T> entityType, final Object idValue, final IDBAsyncCallBack<T> callBack) {
        if (entityType == null || callBack == null) return;
        new AsyncTask<Void, Void, T>() {
            String msg;

            @Override
            protected T doInBackground(Void... params) {
                try {
                    // Exceptions from findById are caught here, so onEnd receives their text and
                    // findObjInDB receives null; doOther is skipped on failure.
                    T t = getDbManager().findById(entityType, idValue);
                    //后台进行计算处理
                    callBack.doOther(t);
                    return t;
                } catch (Exception e) {
                    msg = e.toString();
                    e.printStackTrace();
                    return null;
                }
            }

            @Override
            protected void onPostExecute(T ts) {
                if (callBack != null) {
                    callBack.findObjInDB(ts);
                    callBack.onEnd(msg);

                }
            }
        }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);

    }

    public <T> void findAllAsync(final Class<T> entityType, final IDBAsyncCallBack<T> callBack) {
        if (entityType == null || callBack == null) return;
        new AsyncTask<Void, Void, List<T>>() {
            String msg = null;

            @Override
            protected List<T> doInBackground(Void... params) {
                try {
                    // This method never calls doOther; findAll lets exceptions through, so they
                    // land in msg for onEnd.
                    List<T> ls = findAll(entityType);
                    JLog.e("info", "----2" + ls);
                    return ls;
                } catch (Exception e) {
                    e.printStackTrace();
                    msg = e.toString();
                    return null;
                }
            }

            @Override
            protected void onPostExecute(List<T> ts) {
                callBack.findListInDB(ts);
                callBack.onEnd(msg);
            }
        }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);

    }

    public <T> void deleteAllAsync(final Class<T> entityType) {
        if (entityType == null) return;
        // No callback is taken: failures are only printed, and the stored message is never
        // delivered.
        new AsyncTask<Void, Void, Void>() {
            String msg = null;

            @Override
            protected Void doInBackground(Void... params) {
                try {
                    deleteAll(entityType);
                } catch (Exception e) {
                    e.printStackTrace();
                    msg = e.toString();
                }
                return null;
            }

            @Override
            protected void onPostExecute(Void v) {
            }
        }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    public <T> List<T> findListByColumn(Class<T> entityType, String[] columns, String[] ops, String[] values, String order, boolean desc) {
        try {
            // Offset 0 and limit -1 make the selector builder skip its paging branch, so every
            // matching row is returned.
            Selector<T> selector = getColumnSelector(entityType, columns, ops, values, order, 0, -1, desc);
            if (selector != null) {
                JLog.e("url=" + selector.toString());
                // Returns null rather than an empty list when the type is null or the query
                // throws, so callers must tell null apart from no rows.
                return selector.findAll();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public <T> List<T> findPageListByColumn(Class<T> entityType, String[] columns, String[] ops, String[] values, String order, int offset, int limit, boolean desc) {
        try {
            // For example, offset 20 and limit 10 return the 21st to 30th matching rows; a limit
            // of 0 or less ignores offset as well.
            Selector<T> selector = getColumnSelector(entityType, columns, ops, values, order, offset, limit, desc);
            if (selector != null) {
                JLog.e("sql->" + selector.toString());
                return selector.findAll();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public <T> List<T> findListByColumn(Class<T> entityType, String[] columns, String[] values) {
        try {
            Selector<T> selector = getColumnSelector(entityType, columns, values);
            // Equality-only query; a null selector comes only from a null entityType.
            if (selector != null) return selector.findAll();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public <T> T findFirstByColumn(Class<T> entityType, String[] columns, String[] values) {
        try {
            Selector<T> selector = getColumnSelector(entityType, columns, values);
            // findFirst yields the first matching row, or null when none match.
            if (selector != null) return selector.findFirst();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public <T> T findFirstByColumn(Class<T> entityType, String[] columns, String[] ops, String[] values) {
        try {
            Selector<T> selector = getColumnSelector(entityType, columns, ops, values);
            if (selector != null) return selector.findFirst();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public <T> List<T> findAll(Class<T> cls) throws Exception {
        if (cls == null) return null;
        // Unlike the find helpers, this lets exceptions reach the caller.
        return dbManager.findAll(cls);
    }


    public <T> void deleteAll(Class<T> cls) throws Exception {
        if (cls == null) return;
        // delete(Class) removes every row of that entity's table.
        dbManager.delete(cls);
    }

    /**
     * @param entityType
     * @param columns    key in name
     * @param values
     * @return
     * @throws Exception
     */
    public <T> Selector<T> getColumnSelector(Class<T> entityType, String[] columns, String[] values) throws Exception {
        if (entityType == null) return null;
        // Columns and values are paired index by index up to the shorter array; three columns and
        // two values use only the first two pairs, and a null array gives no where clause, so
        // every row matches.
        int len = getMinLength(columns, values);
        Selector<T> selector = dbManager.selector(entityType);
        String value;
        boolean hasWhere = false;
        if (len > 0) {
            for (int i = 0; i < len; i++) {
                value = values[i];
                // A blank column is logged and skipped; the first usable column opens the where
                // clause, and later ones are joined with and.
                if (!TextUtils.isEmpty(columns[i])) {
                    if (!hasWhere) {
                        selector.where(columns[i], "=", value);
                        hasWhere = true;
                    } else selector.and(columns[i], "=", value);
                } else {
                    JLog.e("add selector where has wrong -> columns:" + columns[i] + "  value:" + values[i]);
                }

            }
        }
        return selector;

    }

    /**
     * @param entityType
     * @param columns    key in name
     * @param ops
     * @param values
     * @return
     * @throws Exception
     */
    public <T> Selector<T> getColumnSelector(Class<T> entityType, String[] columns, String[] ops, String[] values) throws Exception {
        if (entityType == null) return null;
        // The length comes from columns alone; values and ops may be shorter or null, and a
        // missing value is queried as null.
        int len = columns != null ? columns.length : 0;
        Selector<T> selector = dbManager.selector(entityType);

        // an empty or missing op keeps the previous column's op
        String op = "=";
        String value = null;
        boolean hasWhere = false;
        if (len > 0) {
            for (int i = 0; i < len; i++) {
                if (!TextUtils.isEmpty(columns[i])) {
                    value = values != null && i < values.length ? values[i] : null;
                    // Because op changes only on a non-empty entry, ops {">"} with three columns
                    // applies ">" to all three.
                    if (ops != null && i < ops.length && !TextUtils.isEmpty(ops[i])) {
                        op = ops[i];
                    }
                    if (!hasWhere) {
                        selector.where(columns[i], op, value);
                        hasWhere = true;
                    } else selector.and(columns[i], op, value);
                } else {
                    // The op assignment sits inside the usable-column branch, so a blank column's
                    // op is not taken up; the log shows the op and value left from the previous
                    // column.
                    JLog.e("add selector where has wrong -> columns:" + columns[i] + "  op:" + op + "  value:" + value);
                }

            }
        }
        return selector;
    }

    public <T> Selector<T> getColumnSelector(Class<T> entityType, String[] columns, String[] ops, String[] values, String order, int offset, int limit, boolean desc) throws Exception {
        if (entityType == null) return null;
        Selector<T> selector = getColumnSelector(entityType, columns, ops, values);
        // Paging applies only with a positive limit; a negative offset is clamped to 0, so offset
        // -5 with limit 10 reads the first ten rows.
        if (limit > 0) {
            offset = offset < 0 ? 0 : offset;
            selector.limit(limit).offset(offset);
        }
        if (!TextUtils.isEmpty(order)) {
            // desc true sorts descending on order; a blank order adds no ORDER BY clause.
            selector.orderBy(order, desc);
        }
        return selector;
    }


    public static int getMinLength(String[] s1, String[] s2) {
        if (s1 != null && s2 != null) {
            int l1 = s1.length, l2 = s2.length;
            // For lengths 3 and 5 this returns 3; a null array on either side gives 0.
            return l1 > l2 ? l2 : l1;
        }
        return 0;
    }


    /**
     * The async methods above call doOther on the worker thread and the find and onEnd methods on
     * the main thread; not every method calls every hook, since findAllAsync skips doOther.
     */
    public static interface IDBAsyncCallBack<T> {
        public void findObjInDB(T result);

        public void findListInDB(List<T> result);

        public void onEnd(String msg);

        void doOther(T result);

        void doOther(List<T> result);
    }

    /**
     * For single-object queries: the list hooks are final no-ops, so the subclass supplies
     * findObjInDB, and doOther and onEnd are optional overrides.
     */
    public static abstract class DBObjAsyncCallBack<T> implements IDBAsyncCallBack<T> {
        @Override
        public final void findListInDB(List<T> result) {

        }

        @Override
        public final void doOther(List<T> result) {

        }

        @Override
        public void doOther(T result) {

        }

        @Override
        public void onEnd(String msg) {

        }
    }

    /**
     * The list-query counterpart of DBObjAsyncCallBack: the object hooks are final no-ops, and the
     * subclass supplies findListInDB; setI1 stores a number that subclasses can read as i1.
     */
    public static abstract class DBListAsyncCallBack<T> implements IDBAsyncCallBack<T> {
        protected long i1;

        @Override
        public final void findObjInDB(T result) {

        }

        public void setI1(long i1) {
            this.i1 = i1;
        }

        @Override
        public final void doOther(T result) {

        }

        @Override
        public void doOther(List<T> result) {

        }

        @Override
        public void onEnd(String msg) {

        }
    }

    /**
     * Holds the value as a field so the anonymous run() can read it as this.t.
     */
    public static abstract class DbRunable<T> implements Runnable {
        protected T t;

        public DbRunable(T t) {
            this.t = t;
        }


    }

    /**
     * The list counterpart of DbRunable; run() reads the list as ts.
     */
    public static abstract class DbListRunable<T> implements Runnable {
        protected List<T> ts;

        public DbListRunable(List<T> ts) {
            this.ts = ts;
        }

    }
}
