/*
 * Gives process-wide access to the cached questions in the database file saveList. getInstance
 * builds the DAO once, on the application context so that no activity is held. The methods then
 * query one library, load every row or insert a row.
 */
package com.example.administrator.zahbzayxy.databases;

import android.content.Context;

import com.example.administrator.zahbzayxy.beans.*;

import java.util.List;

public class SaveListDBManager {
	private static SaveListDBManager sInstance;
	private final QuesListBeanDao mDao;

	private SaveListDBManager(Context context) {
		// DevOpenHelper creates the table when the file is first created; this one session and DAO
		// then serve every later call.
		mDao = new DaoMaster(new DaoMaster.DevOpenHelper(context, "saveList").getWritableDb()).newSession().getQuesListBeanDao();
	}

	public static synchronized SaveListDBManager getInstance(Context context) {
		if (sInstance == null) sInstance = new SaveListDBManager(context.getApplicationContext());
		return sInstance;
	}

	public List<QuesListBean> queryAll(int quesLibId) {
		// Filters on the QUES_LIB_ID column; for example, queryAll(1) gives only rows cached with
		// quesLibId 1.
		return mDao.queryBuilder().where(QuesListBeanDao.Properties.QuesLibId.eq(quesLibId)).list();
	}

	public List<QuesListBean> queryAll() { return mDao.loadAll(); }
	/**
	 * An mId already in the table makes the insert fail on the primary key, while a null mId gets
	 * a new id.
	 */
	public void insert(QuesListBean bean) { mDao.insert(bean); }
}
