/*
 * Part of the xUtils3 stand-in: a query on one entity table, built from column conditions
 * (values bound as parameters), an order, a limit and an offset.
 */
package org.xutils.db;

import org.xutils.ex.DbException;

import java.util.ArrayList;
import java.util.List;

public final class Selector<T> {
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

    public Selector<T> where(String columnName, String op, Object value) {
        where.setLength(0);
        args.clear();
        append(columnName, op, value);
        return this;
    }

    /**
     * Joins a condition with AND; with no condition before it, it starts the clause.
     */
    public Selector<T> and(String columnName, String op, Object value) {
        if (where.length() > 0) where.append(" AND ");
        append(columnName, op, value);
        return this;
    }

    private void append(String column, String op, Object value) {
        String o = op == null ? "=" : op.trim();
        where.append('"').append(column).append("\" ");
        if (value == null) {
            // equality with null is asked as IS (NOT) NULL; any other comparison with null matches
            // no row, as in SQL
            if (o.equals("=") || o.equals("==")) where.append("IS NULL");
            else if (o.equals("!=") || o.equals("<>")) where.append("IS NOT NULL");
            else where.append(o).append(" NULL");
            return;
        }
        where.append(o).append(" ?");
        args.add(String.valueOf(value));
    }

    public Selector<T> orderBy(String columnName, boolean desc) {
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
