package com.tellelin.eduplus.beans;

import org.greenrobot.greendao.DaoException;

import java.util.Date;

/**
 * A note: a greenDAO entity of table NOTE (see NoteDao). imgs is a JSON array of image paths;
 * knowledgeId names the note's knowledge point, which getKnowledgePoint loads.
 */
public class Note {
    private Long id;
    private Long userId;
    private long knowledgeId;
    private String noteName;
    private String imgs;
    private Date time;

    /** Set by NoteDao when the note is loaded or inserted, so the knowledge point can be loaded. */
    private transient DaoSession daoSession;
    private KnowledgePoint knowledgePoint;
    private transient Long knowledgePoint__resolvedKey;

    public Note() {
    }

    public Note(Long id, Long userId, long knowledgeId, String noteName, String imgs, Date time) {
        this.id = id;
        this.userId = userId;
        this.knowledgeId = knowledgeId;
        this.noteName = noteName;
        this.imgs = imgs;
        this.time = time;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getUserId() {
        return userId;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }

    public long getKnowledgeId() {
        return knowledgeId;
    }

    public void setKnowledgeId(long knowledgeId) {
        this.knowledgeId = knowledgeId;
    }

    public String getNoteName() {
        return noteName;
    }

    public void setNoteName(String noteName) {
        this.noteName = noteName;
    }

    public String getImgs() {
        return imgs;
    }

    public void setImgs(String imgs) {
        this.imgs = imgs;
    }

    public Date getTime() {
        return time;
    }

    public void setTime(Date time) {
        this.time = time;
    }

    /** The knowledge point with kpId == knowledgeId, loaded again once knowledgeId changes. */
    public KnowledgePoint getKnowledgePoint() {
        long key = this.knowledgeId;
        if (knowledgePoint__resolvedKey == null || !knowledgePoint__resolvedKey.equals(key)) {
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            KnowledgePoint knowledgePointNew = daoSession.getKnowledgePointDao().load(key);
            synchronized (this) {
                knowledgePoint = knowledgePointNew;
                knowledgePoint__resolvedKey = key;
            }
        }
        return knowledgePoint;
    }

    void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
    }
}
