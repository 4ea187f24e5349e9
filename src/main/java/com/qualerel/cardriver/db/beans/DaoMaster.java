/*
 * Ties the three entity DAOs to one database at schema version 3 and hands out sessions. The
 * constructor registers each DAO class with the base master, which fills the config map that every
 * new DaoSession clones. The static create and drop helpers call each DAO's table method in the
 * same order. OpenHelper builds the tables when a database file is first created, and
 * DevOpenHelper answers any version change by dropping and recreating them, so stored rows do not
 * survive an upgrade. newDevSession chains these steps: helper, writable database, master,
 * session.
 */
package com.qualerel.cardriver.db.beans;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import org.greenrobot.greendao.database.StandardDatabase;
import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

/** 原型，通过数据库schema版本生成对应的session */
public class DaoMaster extends AbstractDaoMaster {
    /** 创建数据库版本 */
    public static final int SCHEMA_VERSION = 3;

    /** sqlitedatabase方式 */
    public DaoMaster(SQLiteDatabase db) {
        this(new StandardDatabase(db));
    }

    /** 数据库操作的方式 */
    public DaoMaster(org.greenrobot.greendao.database.Database db) {
        super(db, SCHEMA_VERSION);
        // Registration must happen here because DaoSession looks up each DAO's config in
        // daoConfigMap. A DAO left out here would make that lookup fail.
        registerDaoClass(LocationBeanDao.class);
        registerDaoClass(UserInfoDao.class);
        registerDaoClass(XGNotificationDao.class);
    }

    /** 创建所有表 */
    public static void createAllTables(org.greenrobot.greendao.database.Database db, boolean ifNotExists) {
        LocationBeanDao.createTable(db, ifNotExists);
        UserInfoDao.createTable(db, ifNotExists);
        XGNotificationDao.createTable(db, ifNotExists);
    }

    /** 删除所有表 */
    public static void dropAllTables(org.greenrobot.greendao.database.Database db, boolean ifExists) {
        LocationBeanDao.dropTable(db, ifExists);
        UserInfoDao.dropTable(db, ifExists);
        XGNotificationDao.dropTable(db, ifExists);
    }

    /** 数据库打开帮助类，在onCreate中创建所有表 */
    public static abstract class OpenHelper extends org.greenrobot.greendao.database.DatabaseOpenHelper {

        public OpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory, SCHEMA_VERSION);
        }

        public OpenHelper(Context context, String name) {
            super(context, name, SCHEMA_VERSION);
        }

        @Override
        public void onCreate(org.greenrobot.greendao.database.Database db) {
            Log.i("greenDAO", "Creating tables for schema version " + SCHEMA_VERSION);
            // ifNotExists is false, so a plain CREATE TABLE runs. This is reached only for a fresh
            // database file, or after DevOpenHelper has dropped every table.
            createAllTables(db, false); //调用该方法创建所有表
        }
    }

    /** 使用Session级别创建session */
    @Override
    public DaoSession newSession() {
        return new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }

    /** 使用指定级别创建session */
    @Override
    public DaoSession newSession(IdentityScopeType type) {
        return new DaoSession(db, type, daoConfigMap);
    }

    /** 数据库升级策略是删除所有表，之后重新创建 */
    public static class DevOpenHelper extends OpenHelper {
        public DevOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory);
        }

        public DevOpenHelper(Context context, String name) {
            super(context, name);
        }

        @Override
        public void onUpgrade(org.greenrobot.greendao.database.Database db, int oldVersion, int newVersion) {
            Log.i("greenDAO", "Upgrading schema from version " + oldVersion + " to " + newVersion + " by dropping all tables");
            // ifExists is true, so the drop still succeeds when a table was never created at the
            // older version. Every row is lost, whatever the two versions are.
            dropAllTables(db, true);
            onCreate(db);
        }
    }

    /** 通过{@link DevOpenHelper}创建session */
    public static DaoSession newDevSession(Context context, String name) {
        DevOpenHelper helper = new DevOpenHelper(context, name);
        // Each call builds a new helper and opens the database for writing, which may run onCreate
        // or onUpgrade first.
        org.greenrobot.greendao.database.Database db = helper.getWritableDb();
        DaoMaster daoMaster = new DaoMaster(db);
        DaoSession daoSession = daoMaster.newSession();
        return daoSession;
    }

}
