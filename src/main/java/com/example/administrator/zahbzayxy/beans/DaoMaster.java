/*
 * GreenDAO entry point for a schema with one table, QUES_LIST_BEAN. The constructor registers the
 * DAO class so that newSession can hand each DaoSession the shared config map. OpenHelper creates
 * the table when the database is created.
 */
package com.example.administrator.zahbzayxy.beans;

import android.content.Context;

import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.database.*;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

public class DaoMaster extends AbstractDaoMaster {
	public static final int SCHEMA_VERSION = 1;

	public DaoMaster(Database db) {
		super(db, SCHEMA_VERSION);
		registerDaoClass(QuesListBeanDao.class);
	}

	@Override
	public DaoSession newSession() { return newSession(IdentityScopeType.Session); }

	@Override
	public DaoSession newSession(IdentityScopeType type) { return new DaoSession(db, type, daoConfigMap); }

	public static abstract class OpenHelper extends DatabaseOpenHelper {
		public OpenHelper(Context context, String name) { super(context, name, SCHEMA_VERSION); }

		@Override
		public void onCreate(Database db) { QuesListBeanDao.createTable(db, false); }
	}

	public static class DevOpenHelper extends OpenHelper {
		public DevOpenHelper(Context context, String name) { super(context, name); }
	}
}
