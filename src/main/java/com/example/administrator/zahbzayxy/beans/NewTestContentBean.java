/*
 * Shape of the practice-data response as Gson fills it: a code, an error message and a list of
 * questions. Each QuesDataBean holds the server's fields plus two transient fields, which Gson
 * neither reads nor writes: the chosen option indices and the answered flag. The adapter changes
 * these two, and getState turns them into RIGHT, UNANSWERED or WRONG for coloring and counting.
 */
package com.example.administrator.zahbzayxy.beans;

import java.util.*;

public class NewTestContentBean {
	private String code, errMsg;
	private DataBean data;

	public String getCode() { return code; }
	public String getErrMsg() { return errMsg; }
	public DataBean getData() { return data; }

	public static class DataBean {
		private List<QuesDataBean> quesData;

		public List<QuesDataBean> getQuesData() { return quesData; }

		public static class QuesDataBean {
			/**
			 * These values double as indexes into PracticeContentAdapterV2.COLORS and into the
			 * popup's counts array, and their order lets Math.max pick the worst state.
			 */
			public static final int RIGHT = 0, UNANSWERED = 1, WRONG = 2;
			private Long mId;
			private int biaoJi, diffType, id;
			private String parsing, content;
			private int quesType; // 1 single, 2 multiple choice, 3 true/false, 4 with children
			private List<QuesDataBean> children;
			private List<OptsBean> opts;
			/**
			 * Both constructors run this initializer, including the no-argument one that Gson
			 * calls when it exists, so chosen starts as an empty set rather than null.
			 */
			private transient Set<Integer> chosen = new HashSet<>();
			private transient boolean answered;

			private QuesDataBean() { }

			public QuesDataBean(Long mId, int biaoJi, int diffType, int id, String parsing, String content,
								int quesType, List<QuesDataBean> children, List<OptsBean> opts) {
				this.mId = mId;
				this.biaoJi = biaoJi;
				this.diffType = diffType;
				this.id = id;
				this.parsing = parsing;
				this.content = content;
				this.quesType = quesType;
				this.children = children;
				this.opts = opts;
			}

			public int getBiaoJi() { return biaoJi; }
			public int getDiffType() { return diffType; }
			public int getId() { return id; }
			public String getParsing() { return parsing; }
			public String getContent() { return content; }
			public int getQuesType() { return quesType; }
			public List<QuesDataBean> getChildren() { return children; }
			public List<OptsBean> getOpts() { return opts; }
			public Set<Integer> getChosen() { return chosen; }
			public boolean isAnswered() { return answered; }
			public void setAnswered(boolean answered) { this.answered = answered; }

			/** A question with children takes their worst state (RIGHT < UNANSWERED < WRONG). */
			public int getState() {
				// A parent's own options and answered flag are ignored. For example, children that
				// are right, unanswered and right give max(0, 1, 0) = UNANSWERED, and one wrong
				// child makes the parent WRONG.
				if (children != null && !children.isEmpty()) {
					int state = RIGHT;
					for (QuesDataBean child : children) state = Math.max(state, child.getState());
					return state;
				}
				if (!answered) return UNANSWERED;
				// Every option must match: with options right, wrong, right, the chosen set {0, 2}
				// is RIGHT and {0} is WRONG at i = 2. opts must be non-null once answered.
				for (int i = 0; i < opts.size(); i++) if (opts.get(i).isRight() != chosen.contains(i)) return WRONG;
				return RIGHT;
			}

			public static class OptsBean {
				private String content;
				private boolean isRight;

				public String getContent() { return content; }
				public boolean isRight() { return isRight; }
			}
		}
	}
}
