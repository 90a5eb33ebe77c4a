/*
 * Stand-in for xUtils3's entry class org.xutils.x: the application context (Ext.init), the
 * database (getDb, over Android's SQLite) and the view injector (a no-op here).
 */
package org.xutils;

import android.app.Application;

import org.xutils.db.DbManagerImpl;
import org.xutils.view.ViewInjector;

import java.util.HashMap;
import java.util.Map;

public final class x {
    private static Application app;
    private static final ViewInjector VIEW_INJECTOR = new ViewInjector();
    private static final Map<String, DbManagerImpl> DBS = new HashMap<>();

    private x() {
    }

    private static Application app() {
        if (app == null) {
            throw new IllegalStateException("x.Ext.init(Application) has not been called");
        }
        return app;
    }

    public static ViewInjector view() {
        return VIEW_INJECTOR;
    }

    /**
     * One manager per database name and application.
     */
    public static synchronized DbManager getDb(DbManager.DaoConfig config) {
        DbManagerImpl db = DBS.get(config.getDbName());
        if (db == null || db.getContext() != app()) {
            db = new DbManagerImpl(app(), config);
            DBS.put(config.getDbName(), db);
        }
        return db;
    }

    public static final class Ext {
        private Ext() {
        }

        public static synchronized void init(Application application) {
            if (app != application) {
                DBS.clear();
            }
            app = application;
        }
    }
}
