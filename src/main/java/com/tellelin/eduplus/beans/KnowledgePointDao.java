/*
 * Maps KnowledgePoint objects to rows of the KNOWLEDGE_POINT SQLite table through greenDAO's
 * AbstractDao, keyed by a nullable Long. Properties fixes each field's ordinal and column name,
 * and createTable lays out the columns in that order. The bindValues methods write parameter
 * ordinal+1 and the readEntity methods read cursor column offset+ordinal, so all of these must
 * stay aligned. On insert, updateKeyAfterInsert writes the generated row id back into the entity.
 */
package com.tellelin.eduplus.beans;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

public class KnowledgePointDao extends AbstractDao<KnowledgePoint, Long> {

    /**
     * Must match the table name that createTable and dropTable spell out literally instead of
     * using this constant.
     */
    public static final String TABLENAME = "KNOWLEDGE_POINT";

    /**
     * Properties of entity KnowledgePoint.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The arguments are ordinal, Java type, property name, primary-key flag and column name.
         * kpId is the only property flagged as primary key, and it maps to the "_id" column.
         */
        public final static Property KpId = new Property(0, Long.class, "kpId", true, "_id");
        public final static Property HasChild = new Property(1, int.class, "hasChild", false, "HAS_CHILD");
        public final static Property KpName = new Property(2, String.class, "kpName", false, "KP_NAME");
        public final static Property Level = new Property(3, int.class, "level", false, "LEVEL");
        public final static Property Number = new Property(4, int.class, "number", false, "NUMBER");
        public final static Property ParentId = new Property(5, long.class, "parentId", false, "PARENT_ID");
        public final static Property ParentPath = new Property(6, String.class, "parentPath", false, "PARENT_PATH");
        public final static Property Remark = new Property(7, String.class, "remark", false, "REMARK");
        public final static Property SubjectId = new Property(8, long.class, "subjectId", false, "SUBJECT_ID");
        public final static Property SubjectName = new Property(9, String.class, "subjectName", false, "SUBJECT_NAME");
    }


    public KnowledgePointDao(DaoConfig config) {
        super(config);
    }
    
    public KnowledgePointDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // "_id" INTEGER PRIMARY KEY aliases SQLite's row id, so inserting with no id bound lets
        // SQLite assign one. Columns whose Java type is primitive are NOT NULL, while the TEXT
        // columns and the id may hold NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"KNOWLEDGE_POINT\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: kpId
                "\"HAS_CHILD\" INTEGER NOT NULL ," + // 1: hasChild
                "\"KP_NAME\" TEXT," + // 2: kpName
                "\"LEVEL\" INTEGER NOT NULL ," + // 3: level
                "\"NUMBER\" INTEGER NOT NULL ," + // 4: number
                "\"PARENT_ID\" INTEGER NOT NULL ," + // 5: parentId
                "\"PARENT_PATH\" TEXT," + // 6: parentPath
                "\"REMARK\" TEXT," + // 7: remark
                "\"SUBJECT_ID\" INTEGER NOT NULL ," + // 8: subjectId
                "\"SUBJECT_NAME\" TEXT);"); // 9: subjectName
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"KNOWLEDGE_POINT\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, KnowledgePoint entity) {
        // Clearing first resets every parameter to NULL. A null id or string that is skipped below
        // is then written as NULL rather than as a value left over from a previous entity bound to
        // this reused statement.
        stmt.clearBindings();
 
        Long kpId = entity.getKpId();
        if (kpId != null) {
            stmt.bindLong(1, kpId);
        }
        stmt.bindLong(2, entity.getHasChild());
 
        String kpName = entity.getKpName();
        if (kpName != null) {
            stmt.bindString(3, kpName);
        }
        stmt.bindLong(4, entity.getLevel());
        stmt.bindLong(5, entity.getNumber());
        stmt.bindLong(6, entity.getParentId());
 
        String parentPath = entity.getParentPath();
        if (parentPath != null) {
            stmt.bindString(7, parentPath);
        }
 
        String remark = entity.getRemark();
        if (remark != null) {
            stmt.bindString(8, remark);
        }
        stmt.bindLong(9, entity.getSubjectId());
 
        String subjectName = entity.getSubjectName();
        if (subjectName != null) {
            stmt.bindString(10, subjectName);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, KnowledgePoint entity) {
        // Binds the same values as the DatabaseStatement overload, but to a raw SQLiteStatement.
        // Both overloads must change together whenever a column is added, moved or removed.
        stmt.clearBindings();
 
        Long kpId = entity.getKpId();
        if (kpId != null) {
            stmt.bindLong(1, kpId);
        }
        stmt.bindLong(2, entity.getHasChild());
 
        String kpName = entity.getKpName();
        if (kpName != null) {
            stmt.bindString(3, kpName);
        }
        stmt.bindLong(4, entity.getLevel());
        stmt.bindLong(5, entity.getNumber());
        stmt.bindLong(6, entity.getParentId());
 
        String parentPath = entity.getParentPath();
        if (parentPath != null) {
            stmt.bindString(7, parentPath);
        }
 
        String remark = entity.getRemark();
        if (remark != null) {
            stmt.bindString(8, remark);
        }
        stmt.bindLong(9, entity.getSubjectId());
 
        String subjectName = entity.getSubjectName();
        if (subjectName != null) {
            stmt.bindString(10, subjectName);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The id sits at offset + 0. The offset lets an entity's columns start partway through a
        // cursor row: with offset 5, the id is column 5 and kpName is column 7.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public KnowledgePoint readEntity(Cursor cursor, int offset) {
        // Builds a new entity through its all-fields constructor, so the argument order must match
        // that constructor's parameters as well as the column order. Nullable columns are checked
        // with isNull first; NOT NULL integer columns are read directly.
        KnowledgePoint entity = new KnowledgePoint( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // kpId
            cursor.getInt(offset + 1), // hasChild
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // kpName
            cursor.getInt(offset + 3), // level
            cursor.getInt(offset + 4), // number
            cursor.getLong(offset + 5), // parentId
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // parentPath
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // remark
            cursor.getLong(offset + 8), // subjectId
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9) // subjectName
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, KnowledgePoint entity, int offset) {
        // Fills an existing entity in place instead of creating one, using the same column offsets
        // as the constructor-based readEntity above.
        entity.setKpId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setHasChild(cursor.getInt(offset + 1));
        entity.setKpName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setLevel(cursor.getInt(offset + 3));
        entity.setNumber(cursor.getInt(offset + 4));
        entity.setParentId(cursor.getLong(offset + 5));
        entity.setParentPath(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setRemark(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setSubjectId(cursor.getLong(offset + 8));
        entity.setSubjectName(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(KnowledgePoint entity, long rowId) {
        // rowId is the id SQLite reports for the new row, and storing it makes later getKey and
        // hasKey calls see the saved id. For example, if SQLite assigns row 7, kpId becomes 7.
        entity.setKpId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(KnowledgePoint entity) {
        // Returns null both for a null entity and for an entity whose id is still null.
        if(entity != null) {
            return entity.getKpId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(KnowledgePoint entity) {
        // Expects a non-null entity, because unlike getKey it calls getKpId directly. It returns
        // false for a new entity whose id has not been assigned yet.
        return entity.getKpId() != null;
    }

    /** @inheritdoc */
    @Override    
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
