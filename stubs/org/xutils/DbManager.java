/*
 * Stand-in for xUtils3's DbManager: stores entities annotated with @Table/@Column in one SQLite
 * database. Values always travel as bound parameters.
 */
package org.xutils;

import org.xutils.db.Selector;
import org.xutils.ex.DbException;

import java.util.List;

public interface DbManager {

    /**
     * Inserts or replaces one entity, or every entity of a List, by primary key.
     */
    void replace(Object entity) throws DbException;

    <T> T findById(Class<T> entityType, Object idValue) throws DbException;

    <T> List<T> findAll(Class<T> entityType) throws DbException;

    /**
     * Deletes every row of the entity's table.
     */
    void delete(Class<?> entityType) throws DbException;

    void deleteById(Class<?> entityType, Object idValue) throws DbException;

    void addColumn(Class<?> entityType, String column) throws DbException;

    <T> Selector<T> selector(Class<T> entityType) throws DbException;

    interface DbUpgradeListener {
        void onUpgrade(DbManager db, int oldVersion, int newVersion);
    }

    class DaoConfig {
        private String dbName;
        private int dbVersion = 1;
        private DbUpgradeListener dbUpgradeListener;

        public DaoConfig setDbName(String dbName) {
            this.dbName = dbName;
            return this;
        }

        public DaoConfig setDbVersion(int dbVersion) {
            this.dbVersion = dbVersion;
            return this;
        }

        public DaoConfig setDbUpgradeListener(DbUpgradeListener dbUpgradeListener) {
            this.dbUpgradeListener = dbUpgradeListener;
            return this;
        }

        public String getDbName() {
            return dbName;
        }

        public int getDbVersion() {
            return dbVersion;
        }

        public DbUpgradeListener getDbUpgradeListener() {
            return dbUpgradeListener;
        }
    }
}
