/*
 * Part of the xUtils3 stand-in: maps one entity class (its @Table and @Column fields) to an
 * SQLite table, to ContentValues and back from a Cursor. Column fields are String, int, long or
 * Long, the types the app's entities use.
 */
package org.xutils.db;

import android.content.ContentValues;
import android.database.Cursor;

import org.xutils.db.annotation.Column;
import org.xutils.db.annotation.Table;
import org.xutils.ex.DbException;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class TableEntity<T> {
    final Class<T> type;
    final String name;
    final Map<String, Field> columns = new LinkedHashMap<>();
    Field id;

    TableEntity(Class<T> type) throws DbException {
        this.type = type;
        Table table = type.getAnnotation(Table.class);
        this.name = table != null ? table.name() : type.getSimpleName();
        for (Class<?> c = type; c != null && c != Object.class; c = c.getSuperclass()) {
            for (Field f : c.getDeclaredFields()) {
                Column col = f.getAnnotation(Column.class);
                if (col == null || Modifier.isStatic(f.getModifiers()) || columns.containsKey(col.name())) {
                    continue;
                }
                sqlType(f.getType());
                f.setAccessible(true);
                columns.put(col.name(), f);
                if (col.isId() && id == null) {
                    id = f;
                }
            }
        }
        if (id == null) {
            throw new DbException("no @Column(isId = true) in " + type.getName());
        }
    }

    String idName() {
        return id.getAnnotation(Column.class).name();
    }

    /**
     * Only String, int, long and Long fields get a column type in this stub, so any other field
     * type makes building the entity's table fail with a DbException, whereas xUtils3 itself
     * converts many more field types, such as boolean, double and Date.
     */
    static String sqlType(Class<?> t) throws DbException {
        if (t == String.class) return "TEXT";
        if (t == int.class || t == long.class || t == Long.class) return "INTEGER";
        throw new DbException("unsupported column type " + t.getName());
    }

    String createSql() throws DbException {
        StringBuilder sb = new StringBuilder("CREATE TABLE IF NOT EXISTS \"").append(name).append("\" (");
        boolean first = true;
        for (Map.Entry<String, Field> e : columns.entrySet()) {
            if (!first) sb.append(", ");
            first = false;
            sb.append('"').append(e.getKey()).append("\" ").append(sqlType(e.getValue().getType()));
            if (e.getValue() == id) {
                sb.append(" PRIMARY KEY");
            }
        }
        return sb.append(')').toString();
    }

    ContentValues toValues(Object entity) throws DbException {
        ContentValues cv = new ContentValues();
        try {
            for (Map.Entry<String, Field> e : columns.entrySet()) {
                Field f = e.getValue();
                Object v = f.get(entity);
                String k = e.getKey();
                if (v == null) cv.putNull(k);
                else if (v instanceof String) cv.put(k, (String) v);
                else cv.put(k, ((Number) v).longValue());
            }
        } catch (IllegalAccessException ex) {
            throw new DbException(ex);
        }
        return cv;
    }

    List<T> read(Cursor c) throws DbException {
        List<T> list = new ArrayList<>();
        try {
            Constructor<T> ctor = type.getDeclaredConstructor();
            ctor.setAccessible(true);
            while (c.moveToNext()) {
                T t = ctor.newInstance();
                for (int i = 0; i < c.getColumnCount(); i++) {
                    Field f = columns.get(c.getColumnName(i));
                    if (f != null) {
                        setField(t, f, c, i);
                    }
                }
                list.add(t);
            }
        } catch (ReflectiveOperationException ex) {
            throw new DbException(ex);
        }
        return list;
    }

    private static void setField(Object t, Field f, Cursor c, int i) throws IllegalAccessException {
        Class<?> ft = f.getType();
        if (c.isNull(i)) {
            if (!ft.isPrimitive()) f.set(t, null);
            return;
        }
        if (ft == String.class) f.set(t, c.getString(i));
        else if (ft == int.class) f.set(t, c.getInt(i));
        else f.set(t, c.getLong(i));
    }
}
