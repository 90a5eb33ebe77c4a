/*
 * Stand-in for xUtils3's DbException: thrown by the database stand-in (org.xutils.DbManager).
 */
package org.xutils.ex;

public class DbException extends Exception {

    public DbException(String message) {
        super(message);
    }

    public DbException(Throwable cause) {
        super(cause);
    }
}
