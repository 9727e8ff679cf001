/*
 * View binding for activity_exam_and_practice. inflate builds the layout with no parent and keeps
 * its content RecyclerView and its seek-to and title TextViews. BaseActivityExtV2 finds the static
 * inflate(LayoutInflater) by reflection, so its name and single parameter must stay as they are.
 */
package com.example.administrator.zahbzayxy.databinding;

import android.view.*;
import android.widget.*;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.example.administrator.zahbzayxy.R;

public final class ActivityExamAndPracticeBinding implements ViewBinding {
	private final View rootView;
	public final RecyclerView rvContent;
	public final TextView tvSeekTo, tvTitle;

	private ActivityExamAndPracticeBinding(View rootView) {
		this.rootView = rootView;
		// findViewById gives null rather than an error for an id the layout lacks, so a missing
		// view shows up only when its field is used.
		rvContent = rootView.findViewById(R.id.rv_content);
		tvSeekTo = rootView.findViewById(R.id.tv_seek_to);
		tvTitle = rootView.findViewById(R.id.tv_title);
	}

	@Override
	public View getRoot() { return rootView; }

	public static ActivityExamAndPracticeBinding inflate(LayoutInflater inflater) {
		// No parent and no attach: the root gets its layout params later, from setContentView.
		return new ActivityExamAndPracticeBinding(inflater.inflate(R.layout.activity_exam_and_practice, null, false));
	}
}
