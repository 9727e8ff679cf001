/*
 * Holds the one QuesListBeanDao of a session, built from a copy of the master's config so that
 * each session gets its own identity scope of the requested type.
 */
package com.example.administrator.zahbzayxy.beans;

import org.greenrobot.greendao.*;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

import java.util.Map;

public class DaoSession extends AbstractDaoSession {
	private final QuesListBeanDao quesListBeanDao;

	public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig> daoConfigMap) {
		super(db);
		// Cloned because initIdentityScope changes the config; using the master's instance would
		// tie every session to one scope.
		DaoConfig config = daoConfigMap.get(QuesListBeanDao.class).clone();
		config.initIdentityScope(type);
		quesListBeanDao = new QuesListBeanDao(config, this);
		// Registering by entity class lets the session's generic entity methods find this DAO.
		registerDao(QuesListBean.class, quesListBeanDao);
	}

	public QuesListBeanDao getQuesListBeanDao() { return quesListBeanDao; }
}
