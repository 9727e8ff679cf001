/*
 * GreenDAO data access for QuesListBean in the table QUES_LIST_BEAN. The Properties ordinals, the
 * column order in createTable, the bind indexes in bindValues and the cursor offsets in readEntity
 * must all line up: property n is bind index n+1 and cursor column offset+n. mId maps to the _id
 * INTEGER PRIMARY KEY. A null mId lets SQLite assign the row id, which updateKeyAfterInsert writes
 * back into the entity.
 */
package com.example.administrator.zahbzayxy.beans;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.*;
import org.greenrobot.greendao.database.*;
import org.greenrobot.greendao.internal.DaoConfig;

public class QuesListBeanDao extends AbstractDao<QuesListBean, Long> {
	public static final String TABLENAME = "QUES_LIST_BEAN";

	public static class Properties {
		/**
		 * The fourth argument marks the primary key, and only MId is one, stored in _id; all other
		 * columns are looked up by these names in queries such as queryAll.
		 */
		public final static Property MId = new Property(0, Long.class, "mId", true, "_id"),
				BiaoJi = new Property(1, int.class, "biaoJi", false, "BIAO_JI"),
				QuesLibId = new Property(2, int.class, "quesLibId", false, "QUES_LIB_ID"),
				DiffType = new Property(3, int.class, "diffType", false, "DIFF_TYPE"),
				Id = new Property(4, int.class, "id", false, "ID"),
				Parsing = new Property(5, String.class, "parsing", false, "PARSING"),
				Content = new Property(6, String.class, "content", false, "CONTENT"),
				QuesType = new Property(7, int.class, "quesType", false, "QUES_TYPE"),
				Opts = new Property(8, String.class, "opts", false, "OPTS"),
				Children = new Property(9, String.class, "children", false, "CHILDREN");
	}

	public QuesListBeanDao(DaoConfig config, DaoSession daoSession) { super(config, daoSession); }

	public static void createTable(Database db, boolean ifNotExists) {
		// With ifNotExists false the statement fails if the table already exists. Java int fields
		// become NOT NULL columns, and the String fields may be NULL.
		db.execSQL("CREATE TABLE " + (ifNotExists ? "IF NOT EXISTS " : "") + "\"QUES_LIST_BEAN\" (\"_id\" INTEGER PRIMARY KEY,"
				+ "\"BIAO_JI\" INTEGER NOT NULL,\"QUES_LIB_ID\" INTEGER NOT NULL,\"DIFF_TYPE\" INTEGER NOT NULL,"
				+ "\"ID\" INTEGER NOT NULL,\"PARSING\" TEXT,\"CONTENT\" TEXT,\"QUES_TYPE\" INTEGER NOT NULL,\"OPTS\" TEXT,\"CHILDREN\" TEXT);");
	}

	public static void dropTable(Database db, boolean ifExists) {
		db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"QUES_LIST_BEAN\"");
	}

	@Override
	protected final void bindValues(DatabaseStatement stmt, QuesListBean entity) {
		// Bindings are cleared first because the statement is reused: a null field is skipped, not
		// bound, and must read as NULL rather than the previous entity's value.
		stmt.clearBindings();
		// Leaving _id unbound keeps it NULL, so SQLite picks the next row id on insert.
		if (entity.mId != null) stmt.bindLong(1, entity.mId);
		stmt.bindLong(2, entity.biaoJi);
		stmt.bindLong(3, entity.quesLibId);
		stmt.bindLong(4, entity.diffType);
		stmt.bindLong(5, entity.id);
		if (entity.parsing != null) stmt.bindString(6, entity.parsing);
		if (entity.content != null) stmt.bindString(7, entity.content);
		stmt.bindLong(8, entity.quesType);
		if (entity.opts != null) stmt.bindString(9, entity.opts);
		if (entity.children != null) stmt.bindString(10, entity.children);
	}

	@Override
	protected final void bindValues(SQLiteStatement stmt, QuesListBean entity) { bindValues(new StandardDatabaseStatement(stmt), entity); }

	@Override
	public Long readKey(Cursor cursor, int offset) { return cursor.isNull(offset) ? null : cursor.getLong(offset); }

	@Override
	public QuesListBean readEntity(Cursor cursor, int offset) {
		QuesListBean entity = new QuesListBean();
		readEntity(cursor, entity, offset);
		return entity;
	}

	@Override
	public void readEntity(Cursor cursor, QuesListBean entity, int offset) {
		entity.mId = readKey(cursor, offset);
		entity.biaoJi = cursor.getInt(offset + 1);
		entity.quesLibId = cursor.getInt(offset + 2);
		entity.diffType = cursor.getInt(offset + 3);
		entity.id = cursor.getInt(offset + 4);
		// Cursor.getString returns null for a NULL column, which matches the skipped binds for
		// null strings.
		entity.parsing = cursor.getString(offset + 5);
		entity.content = cursor.getString(offset + 6);
		entity.quesType = cursor.getInt(offset + 7);
		entity.opts = cursor.getString(offset + 8);
		entity.children = cursor.getString(offset + 9);
	}

	@Override
	protected final Long updateKeyAfterInsert(QuesListBean entity, long rowId) { return entity.mId = rowId; }

	@Override
	public Long getKey(QuesListBean entity) { return entity != null ? entity.mId : null; }

	@Override
	public boolean hasKey(QuesListBean entity) { return entity.mId != null; }

	@Override
	protected final boolean isEntityUpdateable() { return true; }
}
