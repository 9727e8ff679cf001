/*
 * Shows practice questions, one RecyclerView row each, and builds every row as a column of
 * TextViews: the stem, the lettered options, a confirm line for multiple choice, the parsing once
 * the question is answered, then child questions numbered (1), (2) and so on. Clicking an option
 * toggles it in the question's chosen set and rebinds the row. The answered flag is set at once
 * for non-multiple types and by the confirm line for multiple choice. It switches option colors
 * from selection blue to the right and wrong colors of COLORS.
 */
package com.example.administrator.zahbzayxy.adapters;

import android.graphics.Color;
import android.view.*;
import android.widget.*;

import androidx.recyclerview.widget.RecyclerView;

import com.example.administrator.zahbzayxy.R;
import com.example.administrator.zahbzayxy.beans.NewTestContentBean.DataBean.QuesDataBean;

import java.util.List;

public class PracticeContentAdapterV2 extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
	/**
	 * Indexed by quesType 1 to 4, with index 0 empty; any other type makes addQuestion throw
	 * ArrayIndexOutOfBoundsException.
	 */
	private static final String[] TYPES = {"", "单选题", "多选题", "判断题", "案例题"};
	private static final int BLUE = Color.parseColor("#5488FE");
	// By getState(): right, unanswered, wrong.
	public static final int[] COLORS = {Color.parseColor("#2E7D32"), Color.DKGRAY, Color.parseColor("#D32F2F")};
	/**
	 * The caller's own list: setList empties and refills it in place, so anyone holding it, such
	 * as the seek-to popup, sees the new questions.
	 */
	private final List<QuesDataBean> mList;
	private int mQuesLibId;

	public PracticeContentAdapterV2(List<QuesDataBean> list) { mList = list; }
	public void setQuesLibId(int quesLibId) { mQuesLibId = quesLibId; }

	public void setList(List<QuesDataBean> list) {
		mList.clear();
		mList.addAll(list);
		notifyDataSetChanged();
	}

	public List<QuesDataBean> getData() { return mList; }

	@Override
	public int getItemCount() { return mList.size(); }

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_practice_content, parent, false)) { };
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		LinearLayout content = holder.itemView.findViewById(R.id.ll_content);
		// Rows are recycled, so the views of whatever question used this row before must go before
		// rebuilding.
		content.removeAllViews();
		// The row position is passed down so that clicks in child questions also refresh this
		// whole row.
		addQuestion(content, mList.get(position), (position + 1) + ". ", position);
	}

	private void addQuestion(LinearLayout content, QuesDataBean ques, String number, int position) {
		addText(content, number + "【" + TYPES[ques.getQuesType()] + "】" + ques.getContent(), Color.BLACK, null);
		boolean multiple = ques.getQuesType() == 2;
		for (int i = 0; ques.getOpts() != null && i < ques.getOpts().size(); i++) {
			int index = i;
			boolean chosen = ques.getChosen().contains(i);
			// Before answering, chosen options are blue. After answering, a right option is green
			// whether chosen or not, a chosen wrong one is red, and the rest are dark gray.
			int color = !ques.isAnswered() ? (chosen ? BLUE : Color.DKGRAY)
					: COLORS[ques.getOpts().get(i).isRight() ? QuesDataBean.RIGHT : chosen ? QuesDataBean.WRONG : QuesDataBean.UNANSWERED];
			// 'A' + i gives the letters A, B, C and so on. Answered questions get a null listener,
			// so their options can no longer be changed.
			addText(content, (char) ('A' + i) + ". " + ques.getOpts().get(i).getContent(), color, ques.isAnswered() ? null : v -> {
				// Set.remove with the boxed index returns false when it is absent, and the click
				// then adds it; a second click on the same option removes it again.
				if (!ques.getChosen().remove(index)) ques.getChosen().add(index);
				// Non-multiple types count as answered on the first click; multiple choice stays
				// open until the confirm line is tapped.
				ques.setAnswered(!multiple);
				notifyItemChanged(position);
			});
		}
		// Shown only while a multiple-choice question is open; tapping it fixes the current chosen
		// set, even an empty one.
		if (multiple && !ques.isAnswered()) addText(content, "确定", BLUE, v -> {
			ques.setAnswered(true);
			notifyItemChanged(position);
		});
		if (ques.isAnswered()) addText(content, "解析：" + ques.getParsing(), Color.GRAY, null);
		// Children go into the same LinearLayout and recurse, so deeper children are added in
		// order below their parent.
		for (int i = 0; ques.getChildren() != null && i < ques.getChildren().size(); i++) {
			addQuestion(content, ques.getChildren().get(i), "(" + (i + 1) + ") ", position);
		}
	}

	private void addText(LinearLayout content, String text, int color, View.OnClickListener listener) {
		TextView view = new TextView(content.getContext());
		view.setText(text);
		view.setTextColor(color);
		// Padding is in raw pixels, not dp.
		view.setPadding(0, 16, 0, 16);
		view.setOnClickListener(listener);
		content.addView(view);
	}
}
