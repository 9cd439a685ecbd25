/*
 * Wraps the greenDAO session of the shared DaoManager with insert, update, delete and query
 * helpers for KnowledgePoint rows. The constructor fetches the DaoManager singleton and
 * initialises it with the context, so every method goes through that manager's session. Write
 * methods report success as a boolean, and reads return entities or lists directly. Lookups cover
 * the primary key, kpId, parentId, raw SQL and the level-0 points of given subjects.
 */
package com.tellelin.eduplus.db;

import android.content.Context;
import android.util.Log;

import com.tellelin.eduplus.beans.KnowledgePoint;
import com.tellelin.eduplus.beans.KnowledgePointDao;

import java.util.List;

import org.greenrobot.greendao.query.QueryBuilder;

/**
 * 知识点的数据库操作
 */

public class KnowledgePointDaoUtils {

    private static final String TAG = KnowledgePointDaoUtils.class.getSimpleName();

    private DaoManager mManager;

    public KnowledgePointDaoUtils(Context context) {
        // Each construction calls init on the shared singleton with its own context.
        mManager = DaoManager.getInstance();
        mManager.init(context);
    }

    /**
     * 插入一条KnowledgePoint记录
     */
    public boolean insertKnowledgePoint(KnowledgePoint knowledgePoint) {
        boolean flag = false;
        // Unlike the other write methods, this one has no try/catch, so an exception from insert
        // reaches the caller instead of becoming false.
        flag = mManager.getDaoSession().getKnowledgePointDao().insert(knowledgePoint) != -1;
        Log.i(TAG, "insert KnowledgePoint :" + flag + "-->" + knowledgePoint.toString());
        return flag;

    }

    public boolean insertMultKnowledgePoint(final List<KnowledgePoint> knowledgePointList) {
        boolean flag = false;
        try {
            // All inserts run in one transaction, so if any insertOrReplace throws, runInTx rolls
            // the batch back and rethrows, and the catch returns false. insertOrReplace overwrites
            // a row that has the same key instead of adding a duplicate.
            mManager.getDaoSession().runInTx(new Runnable() {
                @Override
                public void run() {
                    for (KnowledgePoint knowledgePoint : knowledgePointList) {
                        mManager.getDaoSession().insertOrReplace(knowledgePoint);
                    }
                }
            });
            // An empty list runs an empty transaction and still returns true.
            flag = true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return flag;
    }

    public boolean updateKnowledgePoint(KnowledgePoint knowledgePoint) {
        boolean flag = false;
        try {
            // Any exception is printed and turned into false, so true only means nothing was
            // thrown; delete and deleteAll below behave the same way.
            mManager.getDaoSession().update(knowledgePoint);
            flag = true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return flag;
    }

    /**
     * 删除单条记录
     */
    public boolean deleteKnowledgePoint(KnowledgePoint knowledgePoint) {
        boolean flag = false;
        try {
            mManager.getDaoSession().delete(knowledgePoint);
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
            mManager.getDaoSession().deleteAll(KnowledgePoint.class);
            flag = true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return flag;
    }


    /**
     * 查询所有记录
     */
    public List<KnowledgePoint> queryAllKnowledgePoint() {
        return mManager.getDaoSession().loadAll(KnowledgePoint.class);
    }

    public List<KnowledgePoint> queryAllKnowledgePointByParentId(long parentId) {
        // Builds and runs a fresh query on each call and returns an empty list when no row has
        // that parent id.
        return mManager.getDaoSession().queryBuilder(KnowledgePoint.class).where(KnowledgePointDao.Properties.ParentId.eq(parentId)).build().list();
    }

    /**
     * 根据主键id查询记录
     */
    public KnowledgePoint queryKnowledgePointById(long key) {
        // greenDAO load looks up the primary key and returns null when no row matches.
        return mManager.getDaoSession().load(KnowledgePoint.class, key);
    }

    public List<KnowledgePoint> queryKnowledgePointByNativeSql(String sql, String[] conditions) {
        // greenDAO prepends its own SELECT of KnowledgePoint columns to this SQL, so the string
        // should start with a WHERE or JOIN clause; conditions bind the ? placeholders in order.
        return mManager.getDaoSession().queryRaw(KnowledgePoint.class, sql, conditions);
    }

    public List<KnowledgePoint> queryKnowledgePointByQueryBuilder(long id) {
        QueryBuilder<KnowledgePoint> queryBuilder = mManager.getDaoSession().queryBuilder(KnowledgePoint.class);
        // Matches the KpId property, not the primary key that load uses above.
        return queryBuilder.where(KnowledgePointDao.Properties.KpId.eq(id)).list();
    }

    public List<KnowledgePoint> queryKnowledgePointById(List<Long> id) {
        QueryBuilder<KnowledgePoint> queryBuilder = mManager.getDaoSession().queryBuilder(KnowledgePoint.class);
        return queryBuilder.where(KnowledgePointDao.Properties.KpId.in(id)).distinct().list();
    }

    public List<KnowledgePoint> querySubjectBySubjectId(List<Long> id) {
        QueryBuilder<KnowledgePoint> queryBuilder = mManager.getDaoSession().queryBuilder(KnowledgePoint.class);
        // The two where calls are ANDed: only level-0 points whose subjectId is in the list are
        // returned, sorted by ascending kpId.
        return queryBuilder
                .where(KnowledgePointDao.Properties.Level.eq(0))
                .where(KnowledgePointDao.Properties.SubjectId.in(id))
                .distinct()
                .orderAsc(KnowledgePointDao.Properties.KpId)
                .list();
    }


    public long count() {
        // Runs a COUNT query instead of loading every entity.
        return mManager.getDaoSession().queryBuilder(KnowledgePoint.class).count();
    }
}
