/*
 * Stores and queries Note rows through the greenDAO session of the shared DaoManager, with the
 * same write helpers as the knowledge point class. Queries can filter by subject, through a join
 * from Note.knowledgeId to KnowledgePoint.kpId, or by knowledge point, by an inclusive time range
 * on the time column, and by a name prefix. Several of them sort newest first. The constructor
 * initialises the manager that every method takes its session from.
 */
package com.tellelin.eduplus.db;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.blankj.utilcode.util.LogUtils;
import com.tellelin.eduplus.beans.KnowledgePoint;
import com.tellelin.eduplus.beans.KnowledgePointDao;
import com.tellelin.eduplus.beans.Note;
import com.tellelin.eduplus.beans.NoteDao;

import java.util.Date;
import java.util.List;

import org.greenrobot.greendao.query.QueryBuilder;
import org.greenrobot.greendao.query.WhereCondition;

/**
 * 笔记的数据库操作
 */

public class NoteDaoUtils {

    private static final String TAG = NoteDaoUtils.class.getSimpleName();

    private DaoManager mManager;

    public NoteDaoUtils(Context context) {
        mManager = DaoManager.getInstance();
        mManager.init(context);
    }

    /**
     * 插入一条Note记录
     */
    public boolean insertNote(Note note) {
        boolean flag = false;
        // This insert has no try/catch, so a failing insert throws to the caller, while the other
        // write methods return false.
        flag = mManager.getDaoSession().getNoteDao().insert(note) != -1;
        Log.i(TAG, "insert Note :" + flag + "-->" + note.toString());
        return flag;

    }

    public boolean insertMultNote(final List<Note> noteList) {
        boolean flag = false;
        try {
            // One transaction covers the whole list, so any failure rolls back every insert and
            // returns false; notes with an existing key replace the stored row.
            mManager.getDaoSession().runInTx(new Runnable() {
                @Override
                public void run() {
                    for (Note note : noteList) {
                        mManager.getDaoSession().insertOrReplace(note);
                    }
                }
            });
            flag = true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return flag;
    }

    public boolean updateNote(Note note) {
        boolean flag = false;
        try {
            // Exceptions are printed and turned into false; deleteNote and deleteAll follow the
            // same rule.
            mManager.getDaoSession().update(note);
            flag = true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return flag;
    }

    /**
     * 删除单条记录
     */
    public boolean deleteNote(Note note) {
        boolean flag = false;
        try {
            mManager.getDaoSession().delete(note);
            flag = true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return flag;
    }

    /**
     * 删除所有记录
     */
    public boolean deleteAll() {
        boolean flag = false;
        try {
            //删除全部
            mManager.getDaoSession().deleteAll(Note.class);
            flag = true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return flag;
    }


    /**
     * 查询所有记录
     */
    public List<Note> queryAllNote() {
        return mManager.getDaoSession().loadAll(Note.class);
    }

    public List<Note> queryAllNoteOrderDesc() {
        // Sorting by Time descending puts the newest note first.
        return mManager.getDaoSession().queryBuilder(Note.class).orderDesc(NoteDao.Properties.Time).list();
    }

    /**
     * 根据主键id查询记录
     */
    public Note queryNoteById(long key) {
        // Returns null when no note has this primary key.
        return mManager.getDaoSession().load(Note.class, key);
    }

    public List<Note> queryNoteByNativeSql(String sql, String[] conditions) {
        // greenDAO prefixes this SQL with its own SELECT of Note columns, so it should begin with
        // a WHERE or JOIN clause; conditions bind the ? placeholders.
        return mManager.getDaoSession().queryRaw(Note.class, sql, conditions);
    }

    public List<Note> queryNoteByQueryBuilder(long id) {
        QueryBuilder<Note> queryBuilder = mManager.getDaoSession().queryBuilder(Note.class);
        // Returns a list instead of one entity; the list is empty when the id is absent.
        return queryBuilder.where(NoteDao.Properties.Id.eq(id)).list();
    }

    public List<Note> queryNoteBySubject(long id) {
        QueryBuilder<Note> queryBuilder = mManager.getDaoSession().queryBuilder(Note.class);
        // -1 means no subject filter: every note is returned sorted newest first, while a specific
        // subject's result has no explicit order.
        if (id == -1) {
            return queryAllNoteOrderDesc();
        }
        // The join pairs each note's knowledgeId with the KnowledgePoint that has the same kpId
        // and keeps notes whose point has this subjectId, so notes without a matching knowledge
        // point are left out.
        queryBuilder.join(NoteDao.Properties.KnowledgeId, KnowledgePoint.class, KnowledgePointDao.Properties.KpId).where(KnowledgePointDao.Properties.SubjectId.eq(id));
        return queryBuilder.list();
    }

    public List<Note> queryNoteByKpid(long id) {
        QueryBuilder<Note> queryBuilder = mManager.getDaoSession().queryBuilder(Note.class);
        // No order is applied, so the rows come back in the order the database returns them.
        return queryBuilder.where(NoteDao.Properties.KnowledgeId.eq(id)).list();
    }

    /**
     * Each filter is optional: a null date or an empty name leaves that condition out, and the
     * remaining conditions are ANDed. Times are compared as epoch milliseconds, inclusive at both
     * ends.
     */
    public List<Note> queryNoteByTimeAndNameOrderDesc(Date startTime, Date endTime, String name) {
        QueryBuilder<Note> queryBuilder = mManager.getDaoSession().queryBuilder(Note.class);
        WhereCondition start;
        WhereCondition end;
        WhereCondition likeName;
        if (startTime != null) {
            start = NoteDao.Properties.Time.ge(startTime.getTime());
        } else {
            start = null;
        }
        if (endTime != null) {
            end = NoteDao.Properties.Time.le(endTime.getTime());
        } else {
            end = null;
        }
        if (!TextUtils.isEmpty(name)) {
            // The name works as a prefix: "math" matches "math notes" but not "my math". Any % or
            // _ in the name also acts as a wildcard.
            likeName = NoteDao.Properties.NoteName.like(name + "%");
        } else {
            likeName = null;
        }

        // The chain covers all seven combinations of at least one condition; when none is set, no
        // where clause is added and every note is returned newest first.
        if (start != null && end != null && likeName != null) {
            queryBuilder.where(queryBuilder.and(start, end, likeName));
        } else if (start != null && end != null) {
            queryBuilder.where(queryBuilder.and(start, end));
        } else if (start != null && likeName != null) {
            queryBuilder.where(queryBuilder.and(start, likeName));
        } else if (end != null && likeName != null) {
            queryBuilder.where(queryBuilder.and(end, likeName));
        } else if (end != null) {
            queryBuilder.where(end);
        } else if (start != null) {
            queryBuilder.where(start);
        } else if (likeName != null) {
            queryBuilder.where(likeName);
        }
        return queryBuilder.orderDesc(NoteDao.Properties.Time).list();
    }

    /**
     * Both subject and knowledge use -1 for no filter. subject applies when knowledge is -1 (a
     * knowledge point belongs to one subject).
     */
    public List<Note> queryNoteByTimeAndNameOrderDesc(Date startTime, Date endTime, long subject, long knowledge) {
        LogUtils.d(startTime, endTime, subject, knowledge);
        QueryBuilder<Note> queryBuilder = mManager.getDaoSession().queryBuilder(Note.class);
        WhereCondition start;
        WhereCondition end;
        WhereCondition likeName;
        // Despite its name, likeName holds a knowledge-id equality here, not a name match.
        if (knowledge != -1) {
            likeName = NoteDao.Properties.KnowledgeId.eq(knowledge);
        } else {
            likeName = null;
        }

        if (startTime != null) {
            start = NoteDao.Properties.Time.ge(startTime.getTime());
        } else {
            start = null;
        }
        if (endTime != null) {
            end = NoteDao.Properties.Time.le(endTime.getTime());
        } else {
            end = null;
        }

        // knowledge applies together with whichever dates are set.
        if (start != null && end != null && likeName != null) {
            queryBuilder.where(queryBuilder.and(start, end, likeName));
        } else if (knowledge == -1 && subject != -1) {
            // The join restricts by KnowledgePoint.SubjectId. The dates set are added by separate
            // where calls, and greenDAO ANDs them.
            queryBuilder.join(NoteDao.Properties.KnowledgeId, KnowledgePoint.class, KnowledgePointDao.Properties.KpId).where(KnowledgePointDao.Properties.SubjectId.eq(subject));
            if (start != null) {
                queryBuilder.where(start);
            }
            if (end != null) {
                queryBuilder.where(end);
            }
        } else if (start != null && end != null) {
            queryBuilder.where(queryBuilder.and(start, end));
        } else if (end != null) {
            queryBuilder.where(end);
            if (likeName != null) {
                queryBuilder.where(likeName);
            }
        } else if (start != null) {
            queryBuilder.where(start);
            if (likeName != null) {
                queryBuilder.where(likeName);
            }
        } else if (likeName != null) {
            queryBuilder.where(likeName);
        }
        // When no date, knowledge or subject is given, nothing is added and all notes are returned
        // newest first.
        return queryBuilder.orderDesc(NoteDao.Properties.Time).list();
    }
}
