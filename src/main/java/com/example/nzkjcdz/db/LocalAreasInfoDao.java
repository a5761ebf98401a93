/*
 * Maps LocalAreasInfo objects to rows of LOCAL_AREAS_INFO: table SQL, binding entity fields to
 * statement parameters, and reading cursor rows back. One column order (id, name, pinyin, x, y) is
 * shared by the Property ordinals, the 1-based bind indexes and the 0-based cursor offsets, so a
 * change must touch all three. An insert with a null id gets the generated row id written back
 * into the entity.
 */
package com.example.nzkjcdz.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.example.nzkjcdz.ui.site.bean.LocalAreasInfo;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "LOCAL_AREAS_INFO".
*/
public class LocalAreasInfoDao extends AbstractDao<LocalAreasInfo, Long> {

    public static final String TABLENAME = "LOCAL_AREAS_INFO";

    /**
     * Properties of entity LocalAreasInfo.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The ordinal is the cursor offset of the column; "_id" is the primary key.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Name = new Property(1, String.class, "name", false, "NAME");
        public final static Property Pinyin = new Property(2, String.class, "pinyin", false, "PINYIN");
        /**
         * Primitive double, so the column is NOT NULL and is never read as null.
         */
        public final static Property X = new Property(3, double.class, "x", false, "X");
        public final static Property Y = new Property(4, double.class, "y", false, "Y");
    }


    public LocalAreasInfoDao(DaoConfig config) {
        super(config);
    }
    
    public LocalAreasInfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // INTEGER PRIMARY KEY makes _id the row id, so an insert with no id bound gets a new value
        // from SQLite.
        db.execSQL("CREATE TABLE " + constraint + "\"LOCAL_AREAS_INFO\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"NAME\" TEXT ," + // 1: name
                "\"PINYIN\" TEXT ," + // 2: pinyin
                "\"X\" REAL NOT NULL ," + // 3: x
                "\"Y\" REAL NOT NULL );"); // 4: y
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"LOCAL_AREAS_INFO\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, LocalAreasInfo entity) {
        // Statements are reused, so bindings are cleared first; otherwise a null field would keep
        // the previous entity's value. Parameters left unbound are stored as NULL.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            // Bind indexes start at 1: _id, column offset 0, is parameter 1, and NAME is 2.
            stmt.bindLong(1, id);
        }

        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }

        String pinyin = entity.getPinyin();
        if (pinyin != null) {
            stmt.bindString(3, pinyin);
        }
        // x and y are primitives, always bound, with no null check.
        stmt.bindDouble(4, entity.getX());
        stmt.bindDouble(5, entity.getY());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, LocalAreasInfo entity) {
        // Same mapping for the platform SQLiteStatement; the two overloads must stay in step.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }

        String pinyin = entity.getPinyin();
        if (pinyin != null) {
            stmt.bindString(3, pinyin);
        }
        stmt.bindDouble(4, entity.getX());
        stmt.bindDouble(5, entity.getY());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns begin in the cursor; with offset 0, _id is column
        // 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public LocalAreasInfo readEntity(Cursor cursor, int offset) {
        // Nullable text columns are checked with isNull; X and Y are NOT NULL and read directly.
        LocalAreasInfo entity = new LocalAreasInfo( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // name
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // pinyin
            cursor.getDouble(offset + 3), // x
            cursor.getDouble(offset + 4) // y
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, LocalAreasInfo entity, int offset) {
        // Refreshes an existing instance in place with the same column mapping as the constructor
        // form.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setPinyin(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setX(cursor.getDouble(offset + 3));
        entity.setY(cursor.getDouble(offset + 4));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(LocalAreasInfo entity, long rowId) {
        // Stores the generated row id, so hasKey is true after insert.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(LocalAreasInfo entity) {
        // Returns null for a null entity, while hasKey would throw NullPointerException.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    public boolean hasKey(LocalAreasInfo entity) {
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        // True lets greenDAO update existing rows of this entity.
        return true;
    }
    
}
