/*
 * Moves Note objects to and from the NOTE table. bindValues turns a note into statement
 * parameters, readEntity and readKey rebuild a note from a cursor row, and updateKeyAfterInsert
 * stores the new row id in the note. createTable, the Properties ordinals, the bind indexes and
 * the cursor offsets all follow one column order, so changing a column means changing all of them.
 * The DaoSession kept by the two-argument constructor is handed to each attached note, so that
 * note can load its knowledge point.
 */
package com.tellelin.eduplus.beans;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

import java.util.Date;

/**
 * greenDAO data access object that maps Note to the NOTE table with a Long key. time is stored
 * as epoch milliseconds.
 */
public class NoteDao extends AbstractDao<Note, Long> {

    public static final String TABLENAME = "NOTE";

    /**
     * Properties of entity Note. Each ordinal is the column's position in CREATE TABLE, the
     * cursor offset, and the bind index less one.
     */
    public static class Properties {
        /**
         * Id maps to column _id and is the only key property. As a Long, it is null on a note that
         * has not been inserted.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property UserId = new Property(1, Long.class, "userId", false, "USER_ID");
        /**
         * A primitive long, matching the NOT NULL column, so a new Note() that never sets it
         * stores 0.
         */
        public final static Property KnowledgeId = new Property(2, long.class, "knowledgeId", false, "KNOWLEDGE_ID");
        public final static Property NoteName = new Property(3, String.class, "noteName", false, "NOTE_NAME");
        public final static Property Imgs = new Property(4, String.class, "imgs", false, "IMGS");
        public final static Property Time = new Property(5, Date.class, "time", false, "TIME");
    }

    /**
     * Null when the one-argument constructor is used. attachEntity then hands notes a null
     * session, and their getKnowledgePoint throws DaoException.
     */
    private DaoSession daoSession;

    public NoteDao(DaoConfig config) {
        super(config);
    }

    public NoteDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the SQL reads CREATE TABLE IF NOT EXISTS "NOTE" (...), so running
        // it on an existing table leaves that table as it is instead of failing.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"NOTE\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"USER_ID\" INTEGER," + // 1: userId
                "\"KNOWLEDGE_ID\" INTEGER NOT NULL ," + // 2: knowledgeId
                "\"NOTE_NAME\" TEXT," + // 3: noteName
                "\"IMGS\" TEXT," + // 4: imgs
                "\"TIME\" INTEGER);"); // 5: time
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"NOTE\"");
    }

    /**
     * Bind indexes start at 1, so each one is the Properties ordinal plus one; for example, id at
     * ordinal 0 binds to parameter 1.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, Note entity) {
        // Clears values left from the statement's last use. Each null field after this is skipped,
        // which leaves its parameter NULL.
        stmt.clearBindings();
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        Long userId = entity.getUserId();
        if (userId != null) {
            stmt.bindLong(2, userId);
        }
        stmt.bindLong(3, entity.getKnowledgeId());
        String noteName = entity.getNoteName();
        if (noteName != null) {
            stmt.bindString(4, noteName);
        }
        String imgs = entity.getImgs();
        if (imgs != null) {
            stmt.bindString(5, imgs);
        }
        Date time = entity.getTime();
        if (time != null) {
            // The Date is stored as epoch milliseconds; readEntity turns the same number back into
            // a Date.
            stmt.bindLong(6, time.getTime());
        }
    }

    /** Same binding as the DatabaseStatement overload, for the platform statement type. */
    @Override
    protected final void bindValues(SQLiteStatement stmt, Note entity) {
        stmt.clearBindings();
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        Long userId = entity.getUserId();
        if (userId != null) {
            stmt.bindLong(2, userId);
        }
        stmt.bindLong(3, entity.getKnowledgeId());
        String noteName = entity.getNoteName();
        if (noteName != null) {
            stmt.bindString(4, noteName);
        }
        String imgs = entity.getImgs();
        if (imgs != null) {
            stmt.bindString(5, imgs);
        }
        Date time = entity.getTime();
        if (time != null) {
            stmt.bindLong(6, time.getTime());
        }
    }

    /** Lets a loaded or inserted note load its knowledge point. */
    @Override
    protected final void attachEntity(Note entity) {
        super.attachEntity(entity);
        entity.__setDaoSession(daoSession);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // A NULL _id gives a null key, not 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    /**
     * Reads each column at offset plus its Properties ordinal, so the NOTE columns may start
     * partway through the cursor's row. A NULL column becomes a null field, except knowledgeId.
     */
    @Override
    public Note readEntity(Cursor cursor, int offset) {
        return new Note( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // userId
            cursor.getLong(offset + 2), // knowledgeId
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // noteName
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // imgs
            cursor.isNull(offset + 5) ? null : new Date(cursor.getLong(offset + 5)) // time
        );
    }

    /**
     * Fills an existing note from the row instead of creating a new one, with the same column
     * order and null handling as the other readEntity.
     */
    @Override
    public void readEntity(Cursor cursor, Note entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setUserId(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setKnowledgeId(cursor.getLong(offset + 2));
        entity.setNoteName(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setImgs(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setTime(cursor.isNull(offset + 5) ? null : new Date(cursor.getLong(offset + 5)));
    }

    /**
     * Writes the SQLite row id into the note. Because _id is declared INTEGER PRIMARY KEY, the row
     * id is the same value as _id, so getKey and hasKey see it from then on.
     */
    @Override
    protected final Long updateKeyAfterInsert(Note entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }

    /**
     * Returns null both for a null note and for a note that has not been inserted.
     */
    @Override
    public Long getKey(Note entity) {
        return entity != null ? entity.getId() : null;
    }

    @Override
    public boolean hasKey(Note entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
