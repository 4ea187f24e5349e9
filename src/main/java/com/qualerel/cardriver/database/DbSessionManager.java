/*
 * Opens the app's SQLite database and keeps one shared DAO session in static fields. init must run
 * with a Context before getSession, which otherwise returns null.
 */
package com.qualerel.cardriver.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.qualerel.cardriver.db.beans.DaoMaster;
import com.qualerel.cardriver.db.beans.DaoSession;

/**
 * 数据库操作管理器
 */
public class DbSessionManager {

    private static DaoSession session;
    private static SQLiteDatabase database;

    public static void init(Context databasecontext) {
        DaoMaster.DevOpenHelper helper = new DaoMaster.DevOpenHelper(databasecontext, "yongche.db", null);
        // Opens or creates the database file for writing; the handle is kept in a static field for
        // as long as the session is used.
        database = helper.getWritableDatabase();
        DaoMaster master = new DaoMaster(database);
        session = master.newSession();
    }

    public static DaoSession getSession() {
        return session;
    }
}
