/*
 * Maps LocationBean objects to the LocationBean table for greenDAO, with the nullable id as
 * primary key. The same column order runs through createTable, both bindValues methods, both
 * readEntity methods and the Properties list: id, longitude, latitude, nowTime, speed, bearing,
 * accuracy, altitude, address, orderNo. Writes bind entity fields to 1-based statement parameters,
 * and reads take cursor columns starting at an offset the caller gives. After an insert, the new
 * row id is copied back into the entity. Changing a column means editing every one of these places
 * together.
 */
package com.qualerel.cardriver.db.beans;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.Property;

public class LocationBeanDao extends AbstractDao<LocationBean, Long> {

    /**
     * Table name. createTable and dropTable repeat it as a quoted literal rather than using this
     * constant.
     */
    public static final String TABLENAME = "LocationBean";

    public LocationBeanDao(DaoConfig config) {
        super(config);
    }

    public LocationBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * 创建对应的表结构
     */
    public static void createTable(org.greenrobot.greendao.database.Database db, boolean ifNotExists) {
        // With ifNotExists false, the statement fails if the table already exists.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // _id is INTEGER PRIMARY KEY, so SQLite treats it as the row id and assigns one when it is
        // bound as NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"LocationBean\" (" +
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"longitude\" REAL," + // 1: longitude
                "\"latitude\" REAL," + // 2: latitude
                "\"nowTime\" INTEGER," + // 3: nowTime
                "\"speed\" REAL," + // 4: speed
                "\"bearing\" REAL," + // 5: bearing
                "\"accuracy\" REAL," + // 6: accuracy
                "\"altitude\" REAL," + // 7: altitude
                "\"address\" TEXT," + // 8: address
                "\"orderNo\" TEXT);"); // 9: orderNo
    }

    /**
     * 删除对应的表
     */
    public static void dropTable(org.greenrobot.greendao.database.Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"LocationBean\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, LocationBean entity) {
        // Clearing first matters because null fields are skipped below. Without it, a reused
        // statement would keep the previous entity's value in that slot instead of NULL.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            // Statement parameters are 1-based, so parameter n holds the column that sits at
            // cursor offset n-1. A null id leaves parameter 1 NULL, which lets SQLite pick the
            // key.
            stmt.bindLong(1, id);
        }

        Double longitude = entity.getLongitude();
        if (longitude != null) {
            stmt.bindDouble(2, longitude);
        }

        Double latitude = entity.getLatitude();
        if (latitude != null) {
            stmt.bindDouble(3, latitude);
        }

        Long nowTime = entity.getNowTime();
        if (nowTime != null) {
            stmt.bindLong(4, nowTime);
        }

        Float speed = entity.getSpeed();
        if (speed != null) {
            // Float fields are widened to double for binding, as the columns are REAL.
            stmt.bindDouble(5, speed);
        }

        Float bearing = entity.getBearing();
        if (bearing != null) {
            stmt.bindDouble(6, bearing);
        }

        Float accuracy = entity.getAccuracy();
        if (accuracy != null) {
            stmt.bindDouble(7, accuracy);
        }

        Double altitude = entity.getAltitude();
        if (altitude != null) {
            stmt.bindDouble(8, altitude);
        }

        String address = entity.getAddress();
        if (address != null) {
            stmt.bindString(9, address);
        }

        String orderNo = entity.getOrderNo();
        if (orderNo != null) {
            stmt.bindString(10, orderNo);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, LocationBean entity) {
        // Same binding as the DatabaseStatement version above, for the SQLiteStatement overload;
        // the two must be changed together.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        Double longitude = entity.getLongitude();
        if (longitude != null) {
            stmt.bindDouble(2, longitude);
        }

        Double latitude = entity.getLatitude();
        if (latitude != null) {
            stmt.bindDouble(3, latitude);
        }

        Long nowTime = entity.getNowTime();
        if (nowTime != null) {
            stmt.bindLong(4, nowTime);
        }

        Float speed = entity.getSpeed();
        if (speed != null) {
            stmt.bindDouble(5, speed);
        }

        Float bearing = entity.getBearing();
        if (bearing != null) {
            stmt.bindDouble(6, bearing);
        }

        Float accuracy = entity.getAccuracy();
        if (accuracy != null) {
            stmt.bindDouble(7, accuracy);
        }

        Double altitude = entity.getAltitude();
        if (altitude != null) {
            stmt.bindDouble(8, altitude);
        }

        String address = entity.getAddress();
        if (address != null) {
            stmt.bindString(9, address);
        }

        String orderNo = entity.getOrderNo();
        if (orderNo != null) {
            stmt.bindString(10, orderNo);
        }
    }

    @Override
    public Long getKey(LocationBean entity) {
        // Returns null for a null entity as well as for one not yet inserted.
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(LocationBean entity) {
        // Unlike getKey, there is no null check here, so the entity must not be null.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

    @Override
    public LocationBean readEntity(Cursor cursor, int offset) {
        // offset is the index of the id column in the cursor, so this entity can be read from a
        // row that also holds other columns. Each SQL NULL becomes a Java null. Example: offset 3
        // reads id from column 3 and orderNo from column 12.
        LocationBean entity = new LocationBean( //
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
                cursor.isNull(offset + 1) ? null : cursor.getDouble(offset + 1), // longitude
                cursor.isNull(offset + 2) ? null : cursor.getDouble(offset + 2), // latitude
                cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3), // nowTime
                cursor.isNull(offset + 4) ? null : cursor.getFloat(offset + 4), // speed
                cursor.isNull(offset + 5) ? null : cursor.getFloat(offset + 5), // bearing
                cursor.isNull(offset + 6) ? null : cursor.getFloat(offset + 6), // accuracy
                cursor.isNull(offset + 7) ? null : cursor.getDouble(offset + 7), // altitude
                cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // address
                cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9) // orderNo
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, LocationBean entity, int offset) {
        // Overwrites every field of the given entity and sets null where a column is NULL, so no
        // old value survives.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setLongitude(cursor.isNull(offset + 1) ? null : cursor.getDouble(offset + 1));
        entity.setLatitude(cursor.isNull(offset + 2) ? null : cursor.getDouble(offset + 2));
        entity.setNowTime(cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3));
        entity.setSpeed(cursor.isNull(offset + 4) ? null : cursor.getFloat(offset + 4));
        entity.setBearing(cursor.isNull(offset + 5) ? null : cursor.getFloat(offset + 5));
        entity.setAccuracy(cursor.isNull(offset + 6) ? null : cursor.getFloat(offset + 6));
        entity.setAltitude(cursor.isNull(offset + 7) ? null : cursor.getDouble(offset + 7));
        entity.setAddress(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setOrderNo(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
    }

    @Override
    protected final Long updateKeyAfterInsert(LocationBean entity, long rowId) {
        // rowId is the value SQLite assigned on insert. Storing it makes hasKey true and lets the
        // entity be updated or deleted by key afterwards.
        entity.setId(rowId);
        return rowId;
    }

    /** @return Long型的主键 */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads only the id column at offset and returns null when it is NULL.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    /** Properties used to build queries */
    public static class Properties {
        /**
         * Ordinals 0 to 9 match the column order in createTable and readEntity. Only Id is flagged
         * as the primary key, and its column name is _id, not id.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Longitude = new Property(1, Double.class, "longitude", false, "longitude");
        public final static Property Latitude = new Property(2, Double.class, "latitude", false, "latitude");
        public final static Property NowTime = new Property(3, Long.class, "nowTime", false, "nowTime");
        public final static Property Speed = new Property(4, Float.class, "speed", false, "speed");
        public final static Property Bearing = new Property(5, Float.class, "bearing", false, "bearing");
        public final static Property Accuracy = new Property(6, Float.class, "accuracy", false, "accuracy");
        public final static Property Altitude = new Property(7, Double.class, "altitude", false, "altitude");
        public final static Property Address = new Property(8, String.class, "address", false, "address");
        public final static Property OrderNo = new Property(9, String.class, "orderNo", false, "orderNo");
    }

}
