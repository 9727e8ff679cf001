/*
 * Popup with a grid of question numbers over the shared question list, each colored by its
 * question's state, plus a line counting right, wrong and unanswered questions. Tapping a number
 * scrolls the given RecyclerView to that question, makes the hosting PracticeContentActivity
 * update its seek-to text and dismisses the popup. The list is read only in updateCountViews, so
 * that method must be called after answers change.
 */
package com.example.administrator.zahbzayxy.popup;

import android.content.Context;
import android.view.*;
import android.widget.*;

import androidx.recyclerview.widget.RecyclerView;

import com.example.administrator.zahbzayxy.R;
import com.example.administrator.zahbzayxy.activities.PracticeContentActivity;
import com.example.administrator.zahbzayxy.adapters.PracticeContentAdapterV2;
import com.example.administrator.zahbzayxy.beans.NewTestContentBean.DataBean.QuesDataBean;

import java.util.List;

public class PracticeSeekToPopupWindow extends PopupWindow {
	private final List<QuesDataBean> mList;
	private final RecyclerView mRecyclerView;

	public PracticeSeekToPopupWindow(Context context, List<QuesDataBean> list, RecyclerView recyclerView) {
		super(View.inflate(context, R.layout.popup_practice_seek_to, null), ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.WRAP_CONTENT, true);
		mList = list;
		mRecyclerView = recyclerView;
	}

	public void updateCountViews() {
		// Indexed by the getState values RIGHT 0, UNANSWERED 1 and WRONG 2.
		int[] counts = new int[3];
		GridLayout numbers = getContentView().findViewById(R.id.gl_numbers);
		// The grid is rebuilt from scratch on every call, so numbers and colors follow the current
		// answers.
		numbers.removeAllViews();
		for (int i = 0; i < mList.size(); i++) {
			// position is a per-iteration copy of i, so each click handler keeps its own number.
			int position = i, state = mList.get(i).getState();
			counts[state]++;
			TextView number = new TextView(numbers.getContext());
			number.setText(String.valueOf(i + 1));
			number.setTextColor(PracticeContentAdapterV2.COLORS[state]);
			number.setPadding(24, 16, 24, 16);
			number.setOnClickListener(v -> {
				mRecyclerView.scrollToPosition(position);
				((PracticeContentActivity) numbers.getContext()).updateTvSeekTo(position, mList.size());
				dismiss();
			});
			numbers.addView(number);
		}
		((TextView) getContentView().findViewById(R.id.tv_count)).setText("答对 " + counts[QuesDataBean.RIGHT]
				+ "  答错 " + counts[QuesDataBean.WRONG] + "  未答 " + counts[QuesDataBean.UNANSWERED]);
	}
}
