package com.tellelin.eduplus.db;

import android.content.Context;

import com.tellelin.eduplus.MyApplication;
import com.tellelin.eduplus.beans.DaoSession;

/**
 * Gives the DAO utilities the session of the one note database, "note.db", that MyApplication
 * opens at start.
 */
public class DaoManager {

    private static final DaoManager INSTANCE = new DaoManager();

    private DaoSession daoSession;

    public static DaoManager getInstance() {
        return INSTANCE;
    }

    /**
     * Takes the session the running MyApplication opened.
     */
    public synchronized void init(Context context) {
        daoSession = MyApplication.getDaoSession();
    }

    public DaoSession getDaoSession() {
        return daoSession;
    }
}
