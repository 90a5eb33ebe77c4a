/*
 * Part of the xUtils3 stand-in: the DbManager over one SQLite database file (Android's
 * SQLiteOpenHelper). Tables are created on first use from the entity's annotations.
 */
package org.xutils.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;

import org.xutils.DbManager;
import org.xutils.ex.DbException;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DbManagerImpl implements DbManager {
    private final Context context;
    private final DaoConfig config;
    private final SQLiteOpenHelper helper;
    private final Map<Class<?>, TableEntity<?>> tables = new HashMap<>();
    private SQLiteDatabase upgrading;

    public DbManagerImpl(Context context, DaoConfig config) {
        this.context = context;
        this.config = config;
        // SQLiteOpenHelper calls onUpgrade only when the stored version is lower than the
        // configured one, and by default it fails with an SQLiteException when the configured
        // version is lower, whereas xUtils3 hands any change of version to the upgrade listener.
        this.helper = new SQLiteOpenHelper(context, config.getDbName(), null, Math.max(1, config.getDbVersion())) {
            @Override
            public void onCreate(SQLiteDatabase db) {
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
                DbUpgradeListener l = DbManagerImpl.this.config.getDbUpgradeListener();
                // When no upgrade listener is set, a version change leaves every existing table
                // and row in place in this stub, whereas xUtils3 drops the database's tables in
                // that case.
                if (l == null) return;
                upgrading = db;
                try {
                    l.onUpgrade(DbManagerImpl.this, oldVersion, newVersion);
                } finally {
                    upgrading = null;
                }
            }
        };
    }

    public Context getContext() {
        return context;
    }

    private SQLiteDatabase db() throws DbException {
        if (upgrading != null) return upgrading;
        try {
            return helper.getWritableDatabase();
        } catch (SQLiteException e) {
            throw new DbException(e);
        }
    }

    @SuppressWarnings("unchecked")
    synchronized <T> TableEntity<T> table(Class<T> type) throws DbException {
        if (type == null) throw new DbException("entity type is null");
        TableEntity<T> t = (TableEntity<T>) tables.get(type);
        if (t == null) {
            t = new TableEntity<>(type);
            exec(t.createSql());
            tables.put(type, t);
        }
        return t;
    }

    private void exec(String sql) throws DbException {
        try {
            db().execSQL(sql);
        } catch (SQLiteException e) {
            throw new DbException(e);
        }
    }

    @Override
    public synchronized void replace(Object entity) throws DbException {
        if (entity == null) return;
        if (entity instanceof List) {
            List<?> list = (List<?>) entity;
            if (list.isEmpty()) return;
            SQLiteDatabase db = db();
            db.beginTransaction();
            try {
                for (Object o : list) {
                    replaceOne(o);
                }
                db.setTransactionSuccessful();
            } finally {
                db.endTransaction();
            }
        } else {
            replaceOne(entity);
        }
    }

    private void replaceOne(Object entity) throws DbException {
        if (entity == null) return;
        TableEntity<?> t = table(entity.getClass());
        ContentValues cv = t.toValues(entity);
        try {
            db().replaceOrThrow("\"" + t.name + "\"", null, cv);
        } catch (SQLiteException e) {
            throw new DbException(e);
        }
    }

    @Override
    public <T> T findById(Class<T> entityType, Object idValue) throws DbException {
        if (idValue == null) return null;
        TableEntity<T> t = table(entityType);
        return selector(entityType).where(t.idName(), "=", idValue).findFirst();
    }

    @Override
    public <T> List<T> findAll(Class<T> entityType) throws DbException {
        return selector(entityType).findAll();
    }

    @Override
    public synchronized void delete(Class<?> entityType) throws DbException {
        TableEntity<?> t = table(entityType);
        try {
            db().delete("\"" + t.name + "\"", null, null);
        } catch (SQLiteException e) {
            throw new DbException(e);
        }
    }

    @Override
    public synchronized void deleteById(Class<?> entityType, Object idValue) throws DbException {
        if (idValue == null) return;
        TableEntity<?> t = table(entityType);
        try {
            db().delete("\"" + t.name + "\"", "\"" + t.idName() + "\" = ?", new String[]{String.valueOf(idValue)});
        } catch (SQLiteException e) {
            throw new DbException(e);
        }
    }

    /**
     * Adds the column that the entity's field with @Column(name = column) declares; a column that
     * is already there is left alone.
     */
    @Override
    public synchronized void addColumn(Class<?> entityType, String column) throws DbException {
        TableEntity<?> t = table(entityType);
        java.lang.reflect.Field f = t.columns.get(column);
        if (f == null) throw new DbException("no column " + column + " in " + entityType.getName());
        Cursor c = null;
        try {
            c = db().rawQuery("PRAGMA table_info(\"" + t.name + "\")", null);
            while (c.moveToNext()) {
                if (column.equals(c.getString(c.getColumnIndex("name")))) return;
            }
        } catch (SQLiteException e) {
            throw new DbException(e);
        } finally {
            if (c != null) c.close();
        }
        exec("ALTER TABLE \"" + t.name + "\" ADD COLUMN \"" + column + "\" " + TableEntity.sqlType(f.getType()));
    }

    @Override
    public <T> Selector<T> selector(Class<T> entityType) throws DbException {
        return new Selector<>(this, table(entityType));
    }

    synchronized <T> List<T> query(TableEntity<T> t, String sql, String[] args) throws DbException {
        Cursor c = null;
        try {
            c = db().rawQuery(sql, args);
            return t.read(c);
        } catch (SQLiteException e) {
            throw new DbException(e);
        } finally {
            if (c != null) c.close();
        }
    }
}
