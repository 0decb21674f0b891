/*
 * Maps FileModel objects to rows of the FILE_MODEL SQLite table for greenDAO's AbstractDao.
 * Properties gives each field an ordinal from 0 to 7. The same order serves as 1-based statement
 * parameters in bindValues and as cursor offsets in readEntity, so all three must change together.
 * Writes go through bindValues and reads through readKey and readEntity. After an insert,
 * updateKeyAfterInsert copies the new row id into the entity. A null field is left unbound, stored
 * as NULL, and read back as null.
 */
package com.comm.library.leopardkit.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "FILE_MODEL".
*/
public class FileModelDao extends AbstractDao<FileModel, Long> {

    /**
     * Table name for greenDAO; createTable writes the same name as a literal, so the two must be
     * kept equal.
     */
    public static final String TABLENAME = "FILE_MODEL";

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

    /**
     * Properties of entity FileModel.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Only key is flagged as primary key, mapped to the _id column. Each ordinal must match
         * the column's position in createTable and its cursor offset in readEntity.
         */
        public final static Property key = new Property(0, Long.class, "key", true, "_id");
        public final static Property type = new Property(1, Integer.class, "type", false, "TYPE");
        public final static Property state = new Property(2, Integer.class, "state", false, "STATE");
        public final static Property url = new Property(3, String.class, "url", false, "URL");
        public final static Property fileName = new Property(4, String.class, "fileName", false, "FILE_NAME");
        public final static Property fileSavePath = new Property(5, String.class, "fileSavePath", false, "FILE_SAVE_PATH");
        public final static Property progress = new Property(6, Long.class, "progress", false, "PROGRESS");
        public final static Property fileLength = new Property(7, Long.class, "fileLength", false, "FILE_LENGTH");
    }


    /**
     * The config comes from the greenDAO session and carries the database and the table metadata.
     */
    public FileModelDao(DaoConfig config) {
        super(config);
    }

    /** Creates the FILE_MODEL table, one column per property. */
    public static void createTable(Database db) {
        // There is no IF NOT EXISTS, so this must run only while the table is absent. _id INTEGER
        // PRIMARY KEY lets SQLite assign the row id when none is bound. No column is NOT NULL, so
        // every column may hold NULL.
        db.execSQL("CREATE TABLE FILE_MODEL (_id INTEGER PRIMARY KEY, TYPE INTEGER, STATE INTEGER, URL TEXT,"
                + " FILE_NAME TEXT, FILE_SAVE_PATH TEXT, PROGRESS INTEGER, FILE_LENGTH INTEGER)");
    }

    /** @inheritdoc */
    @Override
    protected final void bindValues(DatabaseStatement stmt, FileModel entity) {
        // Clearing first matters when the statement is reused. A field skipped below because it is
        // null then binds as NULL instead of keeping the previous entity's value.
        stmt.clearBindings();
 
        Long key = entity.getKey();
        if (key != null) {
            // Statement parameters are 1-based, one above the Property ordinal: for example
            // fileName has ordinal 4 and is bound to parameter 5.
            stmt.bindLong(1, key);
        }
 
        Integer type = entity.getType();
        if (type != null) {
            // The Integer columns are widened and bound with bindLong, since SQLite INTEGER
            // storage is 64-bit.
            stmt.bindLong(2, type);
        }
 
        Integer state = entity.getState();
        if (state != null) {
            stmt.bindLong(3, state);
        }
 
        String url = entity.getUrl();
        if (url != null) {
            stmt.bindString(4, url);
        }
 
        String fileName = entity.getFileName();
        if (fileName != null) {
            stmt.bindString(5, fileName);
        }
 
        String fileSavePath = entity.getFileSavePath();
        if (fileSavePath != null) {
            stmt.bindString(6, fileSavePath);
        }
 
        Long progress = entity.getProgress();
        if (progress != null) {
            stmt.bindLong(7, progress);
        }
 
        Long fileLength = entity.getFileLength();
        if (fileLength != null) {
            stmt.bindLong(8, fileLength);
        }
    }

    /** @inheritdoc */
    @Override
    protected final void bindValues(SQLiteStatement stmt, FileModel entity) {
        // Mirrors the DatabaseStatement overload above for a raw Android SQLiteStatement; the two
        // must bind the same indexes.
        stmt.clearBindings();
 
        Long key = entity.getKey();
        if (key != null) {
            stmt.bindLong(1, key);
        }
 
        Integer type = entity.getType();
        if (type != null) {
            stmt.bindLong(2, type);
        }
 
        Integer state = entity.getState();
        if (state != null) {
            stmt.bindLong(3, state);
        }
 
        String url = entity.getUrl();
        if (url != null) {
            stmt.bindString(4, url);
        }
 
        String fileName = entity.getFileName();
        if (fileName != null) {
            stmt.bindString(5, fileName);
        }
 
        String fileSavePath = entity.getFileSavePath();
        if (fileSavePath != null) {
            stmt.bindString(6, fileSavePath);
        }
 
        Long progress = entity.getProgress();
        if (progress != null) {
            stmt.bindLong(7, progress);
        }
 
        Long fileLength = entity.getFileLength();
        if (fileLength != null) {
            stmt.bindLong(8, fileLength);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is the cursor column where this entity's columns start, so the key sits at offset
        // + 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public FileModel readEntity(Cursor cursor, int offset) {
        // Each column is tested with isNull first, so a NULL column becomes a null field instead
        // of a primitive default such as 0.
        FileModel entity = new FileModel( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // key
            cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1), // type
            cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2), // state
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // url
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // fileName
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // fileSavePath
            cursor.isNull(offset + 6) ? null : cursor.getLong(offset + 6), // progress
            cursor.isNull(offset + 7) ? null : cursor.getLong(offset + 7) // fileLength
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, FileModel entity, int offset) {
        // Refills an existing entity in place, using the same offsets as the constructing overload
        // above.
        entity.setKey(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setType(cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1));
        entity.setState(cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2));
        entity.setUrl(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setFileName(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setFileSavePath(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setProgress(cursor.isNull(offset + 6) ? null : cursor.getLong(offset + 6));
        entity.setFileLength(cursor.isNull(offset + 7) ? null : cursor.getLong(offset + 7));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(FileModel entity, long rowId) {
        // rowId is the id SQLite returned for the insert. Storing it in the entity lets later
        // updates and deletes find the row.
        entity.setKey(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(FileModel entity) {
        // A null entity yields a null key instead of an exception.
        if(entity != null) {
            return entity.getKey();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(FileModel entity) {
        // Unlike getKey, this dereferences entity directly, so it needs a non-null argument. A
        // null key means the record has not been inserted yet.
        return entity.getKey() != null;
    }

}
