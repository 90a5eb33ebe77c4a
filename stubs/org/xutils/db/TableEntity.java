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
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Part of the xUtils3 stand-in: maps one entity class (its @Table and @Column fields) to an
 * SQLite table, to ContentValues and back from a Cursor.
 */
final class TableEntity<T> {
    final Class<T> type;
    final String name;
    final Map<String, Field> columns = new LinkedHashMap<>();
    Field id;
    boolean idAutoGen;

    TableEntity(Class<T> type) throws DbException {
        this.type = type;
        Table table = type.getAnnotation(Table.class);
        this.name = table != null ? table.name() : type.getSimpleName();
        checkName(name);
        for (Class<?> c = type; c != null && c != Object.class; c = c.getSuperclass()) {
            for (Field f : c.getDeclaredFields()) {
                Column col = f.getAnnotation(Column.class);
                if (col == null || Modifier.isStatic(f.getModifiers()) || columns.containsKey(col.name())) {
                    continue;
                }
                checkName(col.name());
                sqlType(f.getType());
                f.setAccessible(true);
                columns.put(col.name(), f);
                if (col.isId() && id == null) {
                    id = f;
                    Class<?> t = f.getType();
                    idAutoGen = col.autoGen() && (t == int.class || t == Integer.class || t == long.class || t == Long.class);
                }
            }
        }
        if (id == null) {
            throw new DbException("no @Column(isId = true) in " + type.getName());
        }
    }

    static void checkName(String name) throws DbException {
        if (name == null || !name.matches("[A-Za-z_][A-Za-z0-9_]*")) {
            throw new DbException("bad table or column name: " + name);
        }
    }

    String idName() {
        return id.getAnnotation(Column.class).name();
    }

    static String sqlType(Class<?> t) throws DbException {
        if (t == String.class) return "TEXT";
        if (t == int.class || t == Integer.class || t == long.class || t == Long.class
                || t == short.class || t == Short.class || t == boolean.class || t == Boolean.class
                || t == Date.class) return "INTEGER";
        if (t == float.class || t == Float.class || t == double.class || t == Double.class) return "REAL";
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
                sb.append(idAutoGen ? " PRIMARY KEY AUTOINCREMENT" : " PRIMARY KEY");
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
                if (f == id && idAutoGen && (v == null || ((Number) v).longValue() <= 0)) {
                    continue; // SQLite numbers it
                }
                String k = e.getKey();
                if (v == null) cv.putNull(k);
                else if (v instanceof String) cv.put(k, (String) v);
                else if (v instanceof Boolean) cv.put(k, (Boolean) v ? 1 : 0);
                else if (v instanceof Date) cv.put(k, ((Date) v).getTime());
                else if (v instanceof Float || v instanceof Double) cv.put(k, ((Number) v).doubleValue());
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
        else if (ft == int.class || ft == Integer.class) f.set(t, c.getInt(i));
        else if (ft == long.class || ft == Long.class) f.set(t, c.getLong(i));
        else if (ft == short.class || ft == Short.class) f.set(t, c.getShort(i));
        else if (ft == boolean.class || ft == Boolean.class) f.set(t, c.getInt(i) != 0);
        else if (ft == float.class || ft == Float.class) f.set(t, c.getFloat(i));
        else if (ft == double.class || ft == Double.class) f.set(t, c.getDouble(i));
        else if (ft == Date.class) f.set(t, new Date(c.getLong(i)));
    }
}
