/*
 * Maps SelectedCityInfo objects to rows of SELECTED_CITY_INFO: an id, a name, two coordinates and
 * an isHome flag. Column order (id, name, x, y, isHome) is shared by Property ordinals, 1-based
 * bind indexes and 0-based cursor offsets. The boolean is stored as INTEGER 0 or 1 and read back
 * as true for any non-zero value. A null id on insert gets the row id SQLite generates.
 */
package com.example.nzkjcdz.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.example.nzkjcdz.ui.site.bean.SelectedCityInfo;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "SELECTED_CITY_INFO".
*/
public class SelectedCityInfoDao extends AbstractDao<SelectedCityInfo, Long> {

    public static final String TABLENAME = "SELECTED_CITY_INFO";

    /**
     * Properties of entity SelectedCityInfo.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Name = new Property(1, String.class, "name", false, "NAME");
        /**
         * Primitive doubles, so X and Y are NOT NULL columns.
         */
        public final static Property X = new Property(2, double.class, "x", false, "X");
        public final static Property Y = new Property(3, double.class, "y", false, "Y");
        /**
         * Primitive boolean stored in an INTEGER column.
         */
        public final static Property IsHome = new Property(4, boolean.class, "isHome", false, "IS_HOME");
    }


    public SelectedCityInfoDao(DaoConfig config) {
        super(config);
    }
    
    public SelectedCityInfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // IS_HOME is NOT NULL because the boolean is always bound as 0 or 1.
        db.execSQL("CREATE TABLE " + constraint + "\"SELECTED_CITY_INFO\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"NAME\" TEXT ," + // 1: name
                "\"X\" REAL NOT NULL ," + // 2: x
                "\"Y\" REAL NOT NULL ," + // 3: y
                "\"IS_HOME\" INTEGER NOT NULL );"); // 4: isHome
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"SELECTED_CITY_INFO\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, SelectedCityInfo entity) {
        // Cleared first since statements are reused; a null name stays unbound and is stored as
        // NULL.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            // Left unbound when id is null so SQLite assigns the row id.
            stmt.bindLong(1, id);
        }

        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }
        stmt.bindDouble(3, entity.getX());
        stmt.bindDouble(4, entity.getY());
        // true is stored as 1, false as 0.
        stmt.bindLong(5, entity.getIsHome() ? 1L: 0L);
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, SelectedCityInfo entity) {
        // Platform SQLiteStatement overload; it must match the one above.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }
        stmt.bindDouble(3, entity.getX());
        stmt.bindDouble(4, entity.getY());
        // Same 0 or 1 encoding of isHome.
        stmt.bindLong(5, entity.getIsHome() ? 1L: 0L);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads the key from column offset; NULL gives null.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public SelectedCityInfo readEntity(Cursor cursor, int offset) {
        // isHome is getShort(offset + 4) != 0, so any non-zero value, for example 2, reads as
        // true.
        SelectedCityInfo entity = new SelectedCityInfo( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // name
            cursor.getDouble(offset + 2), // x
            cursor.getDouble(offset + 3), // y
            cursor.getShort(offset + 4) != 0 // isHome
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, SelectedCityInfo entity, int offset) {
        // Updates an existing instance in place with the same mapping and boolean rule.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setX(cursor.getDouble(offset + 2));
        entity.setY(cursor.getDouble(offset + 3));
        entity.setIsHome(cursor.getShort(offset + 4) != 0);
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(SelectedCityInfo entity, long rowId) {
        // Stores the generated row id so the entity now has a key.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(SelectedCityInfo entity) {
        // Returns null for a null entity instead of throwing.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    public boolean hasKey(SelectedCityInfo entity) {
        // Throws NullPointerException on a null entity.
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        // True allows updating stored rows.
        return true;
    }
    
}
