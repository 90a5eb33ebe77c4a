package org.xutils.db;

import org.xutils.ex.DbException;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

/**
 * Part of the xUtils3 stand-in: a query on one entity table, built from column conditions
 * (values bound as parameters), an order, a limit and an offset.
 */
public final class Selector<T> {
    private static final List<String> OPS = Arrays.asList("=", "==", "!=", "<>", "<", ">", "<=", ">=", "LIKE", "NOT LIKE");

    private final DbManagerImpl db;
    private final TableEntity<T> table;
    private final StringBuilder where = new StringBuilder();
    private final List<String> args = new ArrayList<>();
    private String orderBy;
    private int limit;
    private int offset;

    Selector(DbManagerImpl db, TableEntity<T> table) {
        this.db = db;
        this.table = table;
    }

    public Selector<T> where(String columnName, String op, Object value) throws DbException {
        where.setLength(0);
        args.clear();
        append(columnName, op, value);
        return this;
    }

    /**
     * Joins a condition with AND; with no condition before it, it starts the clause.
     */
    public Selector<T> and(String columnName, String op, Object value) throws DbException {
        if (where.length() > 0) where.append(" AND ");
        append(columnName, op, value);
        return this;
    }

    private void append(String column, String op, Object value) throws DbException {
        TableEntity.checkName(column);
        String o = op == null ? "=" : op.trim().toUpperCase();
        if (!OPS.contains(o)) throw new DbException("unsupported operator " + op);
        where.append('"').append(column).append("\" ");
        if (value == null) {
            // as SQL needs it: "= null" would match nothing
            where.append(o.equals("=") || o.equals("==") ? "IS NULL" : "IS NOT NULL");
            return;
        }
        where.append(o).append(" ?");
        if (value instanceof Boolean) args.add((Boolean) value ? "1" : "0");
        else if (value instanceof Date) args.add(String.valueOf(((Date) value).getTime()));
        else args.add(String.valueOf(value));
    }

    public Selector<T> orderBy(String columnName, boolean desc) throws DbException {
        TableEntity.checkName(columnName);
        orderBy = "\"" + columnName + "\"" + (desc ? " DESC" : " ASC");
        return this;
    }

    public Selector<T> limit(int limit) {
        this.limit = limit;
        return this;
    }

    public Selector<T> offset(int offset) {
        this.offset = offset;
        return this;
    }

    private String sql(int limit) {
        StringBuilder sb = new StringBuilder("SELECT * FROM \"").append(table.name).append('"');
        if (where.length() > 0) sb.append(" WHERE ").append(where);
        if (orderBy != null) sb.append(" ORDER BY ").append(orderBy);
        if (limit > 0) sb.append(" LIMIT ").append(limit).append(" OFFSET ").append(Math.max(0, offset));
        return sb.toString();
    }

    public List<T> findAll() throws DbException {
        return db.query(table, sql(limit), args.toArray(new String[0]));
    }

    public T findFirst() throws DbException {
        List<T> l = db.query(table, sql(1), args.toArray(new String[0]));
        return l.isEmpty() ? null : l.get(0);
    }

    @Override
    public String toString() {
        return sql(limit) + " " + args;
    }
}
