/*
 * Builds the greenDAO session that owns one KnowledgePointDao and one NoteDao. Each DAO is given
 * its own copy of the shared configuration, with an identity scope of the requested type, and is
 * registered by entity class.
 */
package com.tellelin.eduplus.beans;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

public class DaoSession extends AbstractDaoSession {

  private final DaoConfig knowledgePointDaoConfig;
  private final DaoConfig noteDaoConfig;

  private final KnowledgePointDao knowledgePointDao;
  private final NoteDao noteDao;

  public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>,
      DaoConfig> daoConfigMap) {
    super(db);

    // The config is cloned so this session's identity cache stays separate from other sessions
    // built from the same map. If the map has no entry for the DAO class, get returns null and the
    // clone call throws.
    knowledgePointDaoConfig = daoConfigMap.get(KnowledgePointDao.class).clone();
    knowledgePointDaoConfig.initIdentityScope(type);

    noteDaoConfig = daoConfigMap.get(NoteDao.class).clone();
    noteDaoConfig.initIdentityScope(type);

    knowledgePointDao = new KnowledgePointDao(knowledgePointDaoConfig, this);
    noteDao = new NoteDao(noteDaoConfig, this);

    // Registering each entity class with its DAO lets the inherited generic session methods, such
    // as insert(entity), find the right DAO.
    registerDao(KnowledgePoint.class, knowledgePointDao);
    registerDao(Note.class, noteDao);
  }

  /**
   * Empties both DAOs' identity caches, so later loads build fresh entity objects instead of
   * returning cached ones.
   */
  public void clear() {
    knowledgePointDaoConfig.clearIdentityScope();
    noteDaoConfig.clearIdentityScope();
  }

  public KnowledgePointDao getKnowledgePointDao() {
    return knowledgePointDao;
  }

  public NoteDao getNoteDao() {
    return noteDao;
  }

}
