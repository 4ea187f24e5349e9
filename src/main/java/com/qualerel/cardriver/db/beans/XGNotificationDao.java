/*
 * Maps XGNotification objects to the XGNotification SQLite table for greenDAO, using the same
 * layout rule as the UserInfo mapping. The Properties ordinals fix the column order, the bind
 * index is ordinal + 1, and the cursor column is offset + ordinal. Four of the ten columns are
 * primitive and NOT NULL, so they are bound and read without null checks, while the key and the
 * five strings are checked for null. Inserts leave the key to SQLite and copy the assigned id back
 * into the entity.
 */
package com.qualerel.cardriver.db.beans;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.Property;

/**
 * DAO for table "XGNotification".
 */
public class XGNotificationDao extends AbstractDao<XGNotification, Long> {

    /**
     * Must match the table name written out in createTable and dropTable.
     */
    public static final String TABLENAME = "XGNotification";

    /**
     * Properties of entity XGNotification.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Notify_id = new Property(1, int.class, "notify_id", false, "notify_id");
        /**
         * The field userAccount is stored in column user_account, so SQL built from this Property
         * uses the column name, not the field name.
         */
        public final static Property UserAccount = new Property(2, String.class, "userAccount", false, "user_account");
        /**
         * Msg_id and Update_time are long while Notify_id and NotificationActionType are int. All
         * four are primitives backed by NOT NULL columns.
         */
        public final static Property Msg_id = new Property(3, long.class, "msg_id", false, "msg_id");
        public final static Property Title = new Property(4, String.class, "title", false, "title");
        public final static Property Content = new Property(5, String.class, "content", false, "content");
        public final static Property Custom_content = new Property(6, String.class, "custom_content", false, "custom_content");
        public final static Property Activity = new Property(7, String.class, "activity", false, "activity");
        public final static Property NotificationActionType = new Property(8, int.class, "notificationActionType", false, "notificationActionType");
        public final static Property Update_time = new Property(9, long.class, "update_time", false, "update_time");
    }


    public XGNotificationDao(DaoConfig config) {
        super(config);
    }
    
    public XGNotificationDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(org.greenrobot.greendao.database.Database db, boolean ifNotExists) {
        // With ifNotExists true, an existing table is left alone instead of causing an error.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // AUTOINCREMENT, unlike the UserInfo table, stops SQLite from reusing an id even after the
        // highest row is deleted. The column order must match the Properties ordinals.
        db.execSQL("CREATE TABLE " + constraint + "\"XGNotification\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"notify_id\" INTEGER NOT NULL ," + // 1: notify_id
                "\"user_account\" TEXT," + // 2: userAccount
                "\"msg_id\" INTEGER NOT NULL ," + // 3: msg_id
                "\"title\" TEXT," + // 4: title
                "\"content\" TEXT," + // 5: content
                "\"custom_content\" TEXT," + // 6: custom_content
                "\"activity\" TEXT," + // 7: activity
                "\"notificationActionType\" INTEGER NOT NULL ," + // 8: notificationActionType
                "\"update_time\" INTEGER NOT NULL );"); // 9: update_time
    }

    /** Drops the underlying database table. */
    public static void dropTable(org.greenrobot.greendao.database.Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"XGNotification\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, XGNotification entity) {
        // Bindings are cleared first, so parameters skipped by the null checks are NULL rather
        // than an earlier notification's values.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        // Primitive fields are bound with no null check; for example, notify_id goes to index 2
        // and update_time to index 10.
        stmt.bindLong(2, entity.getNotify_id());
 
        String userAccount = entity.getUserAccount();
        if (userAccount != null) {
            stmt.bindString(3, userAccount);
        }
        stmt.bindLong(4, entity.getMsg_id());
 
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(5, title);
        }
 
        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(6, content);
        }
 
        String custom_content = entity.getCustom_content();
        if (custom_content != null) {
            stmt.bindString(7, custom_content);
        }
 
        String activity = entity.getActivity();
        if (activity != null) {
            stmt.bindString(8, activity);
        }
        stmt.bindLong(9, entity.getNotificationActionType());
        stmt.bindLong(10, entity.getUpdate_time());
    }

    /**
     * Mirrors the DatabaseStatement overload for a raw SQLiteStatement, and both overloads must
     * bind the same index to each column.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, XGNotification entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getNotify_id());
 
        String userAccount = entity.getUserAccount();
        if (userAccount != null) {
            stmt.bindString(3, userAccount);
        }
        stmt.bindLong(4, entity.getMsg_id());
 
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(5, title);
        }
 
        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(6, content);
        }
 
        String custom_content = entity.getCustom_content();
        if (custom_content != null) {
            stmt.bindString(7, custom_content);
        }
 
        String activity = entity.getActivity();
        if (activity != null) {
            stmt.bindString(8, activity);
        }
        stmt.bindLong(9, entity.getNotificationActionType());
        stmt.bindLong(10, entity.getUpdate_time());
    }

    @Override
    protected final Long updateKeyAfterInsert(XGNotification entity, long rowId) {
        // Runs after insert with the row id SQLite assigned; because of AUTOINCREMENT, that id is
        // never reused in this table.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(XGNotification entity) {
        // A null entity gives a null key.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(XGNotification entity) {
        // A notification made with the no-argument constructor has a null id and counts as not yet
        // inserted.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true lets the generated key be written back through updateKeyAfterInsert.
        return true;
    }
    
    @Override
    public XGNotification readEntity(Cursor cursor, int offset) {
        // offset locates this entity's first column, so with offset 0 the ten values are columns 0
        // to 9. Only nullable columns are tested with isNull, while getInt and getLong read the
        // NOT NULL ones directly. Arguments follow the constructor's column order.
        XGNotification entity = new XGNotification(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getInt(offset + 1), // notify_id
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // userAccount
            cursor.getLong(offset + 3), // msg_id
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // title
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // content
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // custom_content
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // activity
            cursor.getInt(offset + 8), // notificationActionType
            cursor.getLong(offset + 9) // update_time
        );
        return entity;
    }
     
    /**
     * Overwrites every field of an existing entity from the cursor, at the same positions as the
     * readEntity above.
     */
    @Override
    public void readEntity(Cursor cursor, XGNotification entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setNotify_id(cursor.getInt(offset + 1));
        entity.setUserAccount(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setMsg_id(cursor.getLong(offset + 3));
        entity.setTitle(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setContent(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setCustom_content(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setActivity(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setNotificationActionType(cursor.getInt(offset + 8));
        entity.setUpdate_time(cursor.getLong(offset + 9));
     }
    
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads only the key column at offset, returning null when it is SQL NULL.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }        
    
}
