/*
 * Database row for one cached question, mapped by QuesListBeanDao. It holds the question's fields
 * plus the quesLibId of its library, with opts and children kept as strings instead of lists. The
 * fields are package-private so that the DAO in this package reads and writes them directly. mId
 * is the row key and stays null until an insert assigns one.
 */
package com.example.administrator.zahbzayxy.beans;

public class QuesListBean {
	Long mId;
	int biaoJi, quesLibId, diffType, id;
	String parsing, content;
	int quesType;
	String opts, children;

	public QuesListBean(Long mId, int biaoJi, int quesLibId, int diffType, int id, String parsing,
						String content, int quesType, String opts, String children) {
		this.mId = mId;
		this.biaoJi = biaoJi;
		this.quesLibId = quesLibId;
		this.diffType = diffType;
		this.id = id;
		this.parsing = parsing;
		this.content = content;
		this.quesType = quesType;
		this.opts = opts;
		this.children = children;
	}

	/**
	 * Used by the DAO's readEntity, which fills every field from a cursor afterwards. quesLibId
	 * has no getter and is reached only through the DAO.
	 */
	public QuesListBean() {
	}

	public Long getMId() { return mId; }
	public int getBiaoJi() { return biaoJi; }
	public int getDiffType() { return diffType; }
	public int getId() { return id; }
	public String getParsing() { return parsing; }
	public String getContent() { return content; }
	public int getQuesType() { return quesType; }
	public String getOpts() { return opts; }
	public String getChildren() { return children; }
}
