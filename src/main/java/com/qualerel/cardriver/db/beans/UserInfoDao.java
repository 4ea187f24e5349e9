/*
 * Maps UserInfo objects to rows of the UserInfo SQLite table for greenDAO. Properties fixes each
 * field's ordinal and column name, and createTable lays the columns out in that same order. The
 * bind and read methods rely on that order: a field with ordinal n is bound at statement index n +
 * 1 and read from cursor column offset + n. After an insert, the row id SQLite assigns is copied
 * back into the entity, and a null id marks an entity not yet stored. Adding or moving a column
 * means changing all of these places together.
 */
package com.qualerel.cardriver.db.beans;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.Property;

/**
 * DAO for table "UserInfo".
 */
public class UserInfoDao extends AbstractDao<UserInfo, Long> {

    /**
     * Must match the table name written out in createTable and dropTable, which spell it out
     * instead of using this constant.
     */
    public static final String TABLENAME = "UserInfo";

    /**
     * Properties of entity UserInfo.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinals run from 0 to 11 in column order and must not skip or repeat, since readEntity
         * reads columns by these positions. The last argument is the SQL column name, which equals
         * the field name except for the key, stored as _id.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property DriverId = new Property(1, Long.class, "driverId", false, "driverId");
        public final static Property DriverName = new Property(2, String.class, "driverName", false, "driverName");
        public final static Property DriverTel = new Property(3, String.class, "driverTel", false, "driverTel");
        public final static Property SupplierCd = new Property(4, String.class, "supplierCd", false, "supplierCd");
        public final static Property UserName = new Property(5, String.class, "userName", false, "userName");
        public final static Property LoginOutType = new Property(6, String.class, "loginOutType", false, "loginOutType");
        public final static Property DriverImages = new Property(7, String.class, "driverImages", false, "driverImages");
        public final static Property LicenseId = new Property(8, String.class, "licenseId", false, "licenseId");
        public final static Property VehicleNo = new Property(9, String.class, "vehicleNo", false, "vehicleNo");
        public final static Property Status = new Property(10, int.class, "status", false, "status");
        public final static Property VehicleStatus = new Property(11, int.class, "vehicleStatus", false, "vehicleStatus");
    }


    public UserInfoDao(DaoConfig config) {
        super(config);
    }
    
    public UserInfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(org.greenrobot.greendao.database.Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS, so running it
        // against a database that already has the table does nothing instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // _id is INTEGER PRIMARY KEY without AUTOINCREMENT, so it aliases the SQLite rowid.
        // Inserting a NULL id makes SQLite pick one above the current largest, so the id of a
        // deleted top row can be handed out again.
        db.execSQL("CREATE TABLE " + constraint + "\"UserInfo\" (" +
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"driverId\" INTEGER," + // 1: driverId
                "\"driverName\" TEXT," + // 2: driverName
                "\"driverTel\" TEXT," + // 3: driverTel
                "\"supplierCd\" TEXT," + // 4: supplierCd
                "\"userName\" TEXT," + // 5: userName
                "\"loginOutType\" TEXT," + // 6: loginOutType
                "\"driverImages\" TEXT," + // 7: driverImages
                "\"licenseId\" TEXT," + // 8: licenseId
                "\"vehicleNo\" TEXT," + // 9: vehicleNo
                "\"status\" INTEGER NOT NULL ," + // 10: status
                "\"vehicleStatus\" INTEGER NOT NULL );"); // 11: vehicleStatus
    }

    /** Drops the underlying database table. */
    public static void dropTable(org.greenrobot.greendao.database.Database db, boolean ifExists) {
        // With ifExists false, dropping a table that is absent raises an SQL error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"UserInfo\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, UserInfo entity) {
        // Bindings are cleared first, so any parameter the null checks below skip is NULL instead
        // of keeping a value from an earlier binding.
        stmt.clearBindings();
 
        // A null id leaves parameter 1 NULL, which makes SQLite generate the key on insert.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        Long driverId = entity.getDriverId();
        if (driverId != null) {
            stmt.bindLong(2, driverId);
        }
 
        String driverName = entity.getDriverName();
        if (driverName != null) {
            stmt.bindString(3, driverName);
        }
 
        String driverTel = entity.getDriverTel();
        if (driverTel != null) {
            stmt.bindString(4, driverTel);
        }
 
        String supplierCd = entity.getSupplierCd();
        if (supplierCd != null) {
            stmt.bindString(5, supplierCd);
        }
 
        String userName = entity.getUserName();
        if (userName != null) {
            stmt.bindString(6, userName);
        }
 
        String loginOutType = entity.getLoginOutType();
        if (loginOutType != null) {
            stmt.bindString(7, loginOutType);
        }
 
        String driverImages = entity.getDriverImages();
        if (driverImages != null) {
            stmt.bindString(8, driverImages);
        }
 
        String licenseId = entity.getLicenseId();
        if (licenseId != null) {
            stmt.bindString(9, licenseId);
        }
 
        String vehicleNo = entity.getVehicleNo();
        if (vehicleNo != null) {
            stmt.bindString(10, vehicleNo);
        }
        // Index 11 is status's ordinal 10 plus one. These two ints are bound unconditionally
        // because primitives cannot be null.
        stmt.bindLong(11, entity.getStatus());
        stmt.bindLong(12, entity.getVehicleStatus());
    }

    /**
     * Binds the same values as the DatabaseStatement overload, but for a raw Android
     * SQLiteStatement. A change to one overload must be made to the other with identical indices.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, UserInfo entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        Long driverId = entity.getDriverId();
        if (driverId != null) {
            stmt.bindLong(2, driverId);
        }
 
        String driverName = entity.getDriverName();
        if (driverName != null) {
            stmt.bindString(3, driverName);
        }
 
        String driverTel = entity.getDriverTel();
        if (driverTel != null) {
            stmt.bindString(4, driverTel);
        }
 
        String supplierCd = entity.getSupplierCd();
        if (supplierCd != null) {
            stmt.bindString(5, supplierCd);
        }
 
        String userName = entity.getUserName();
        if (userName != null) {
            stmt.bindString(6, userName);
        }
 
        String loginOutType = entity.getLoginOutType();
        if (loginOutType != null) {
            stmt.bindString(7, loginOutType);
        }
 
        String driverImages = entity.getDriverImages();
        if (driverImages != null) {
            stmt.bindString(8, driverImages);
        }
 
        String licenseId = entity.getLicenseId();
        if (licenseId != null) {
            stmt.bindString(9, licenseId);
        }
 
        String vehicleNo = entity.getVehicleNo();
        if (vehicleNo != null) {
            stmt.bindString(10, vehicleNo);
        }
        stmt.bindLong(11, entity.getStatus());
        stmt.bindLong(12, entity.getVehicleStatus());
    }

    @Override
    protected final Long updateKeyAfterInsert(UserInfo entity, long rowId) {
        // Receives the row id SQLite assigned on insert, and writing it into the entity lets later
        // updates and deletes address that row.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(UserInfo entity) {
        // A null entity gives a null key instead of an exception.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(UserInfo entity) {
        // An entity whose id is still null counts as not yet inserted.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true lets greenDAO write the generated key back through updateKeyAfterInsert.
        return true;
    }
    
    @Override
    public UserInfo readEntity(Cursor cursor, int offset) {
        // Columns are read starting at offset, so this entity's twelve columns need not start at
        // cursor index 0. With offset 0, id is column 0 and vehicleStatus is column 11. SQL NULL
        // becomes Java null for the nullable columns, while status and vehicleStatus use getInt
        // directly because their columns are NOT NULL. Arguments are passed in column order.
        UserInfo entity = new UserInfo(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // driverId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // driverName
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // driverTel
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // supplierCd
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // userName
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // loginOutType
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // driverImages
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // licenseId
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // vehicleNo
            cursor.getInt(offset + 10), // status
            cursor.getInt(offset + 11) // vehicleStatus
        );
        return entity;
    }
     
    /**
     * Refills an existing entity in place, using the same column positions as the other
     * readEntity.
     */
    @Override
    public void readEntity(Cursor cursor, UserInfo entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setDriverId(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setDriverName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setDriverTel(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setSupplierCd(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setUserName(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setLoginOutType(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setDriverImages(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setLicenseId(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setVehicleNo(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setStatus(cursor.getInt(offset + 10));
        entity.setVehicleStatus(cursor.getInt(offset + 11));
     }
    
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads only the key column at offset, returning null for SQL NULL, without building the
        // entity.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }        
    
}
