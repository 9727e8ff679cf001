/*
 * Shared helpers for the activity tests, plus a launch test that opens a library named by system
 * properties and prints its title, position and first page. open starts PracticeContentActivity
 * through actionStart from a plain activity and then replays the intent that was recorded. await
 * polls a condition while moving the paused main looper on, because network replies are posted
 * there from other threads.
 */
package com.example.administrator.zahbzayxy;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.administrator.zahbzayxy.activities.PracticeContentActivity;
import com.example.administrator.zahbzayxy.utils.PreferencesUtil;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class PracticeLauncher {
	static final String TOKEN = "token-1";

	static void signIn() { PreferencesUtil.putString(RuntimeEnvironment.getApplication(), "user", "token", TOKEN); }

	static ActivityController<PracticeContentActivity> open(String paperName, int quesLibId) {
		// A set-up activity gives actionStart something to start from; Robolectric records the
		// intent instead of launching it.
		Activity from = Robolectric.buildActivity(Activity.class).setup().get();
		PracticeContentActivity.actionStart(from, paperName, quesLibId);
		// setup drives create, start and resume, so the activity's onCreate work is done on
		// return.
		return Robolectric.buildActivity(PracticeContentActivity.class, shadowOf(from).getNextStartedActivity()).setup();
	}

	static void await(BooleanSupplier done) throws InterruptedException {
		// Polls for at most 250 rounds of 20 ms, about five seconds, and returns without failing
		// on timeout, so callers assert afterwards.
		for (int i = 0; i < 250 && !done.getAsBoolean(); i++) {
			Thread.sleep(20);
			// Sleeping gives the server and network threads time to answer, and idling then runs
			// what they posted to the main looper, such as Retrofit callbacks.
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
		}
	}

	static String text(Activity activity, int id) { return ((TextView) activity.findViewById(id)).getText().toString(); }

	static ViewGroup page(Activity activity, int position) {
		// findViewByPosition gives null for a position that is not laid out, so callers wait for
		// layout before using this.
		return ((RecyclerView) activity.findViewById(R.id.rv_content)).getLayoutManager().findViewByPosition(position).findViewById(R.id.ll_content);
	}

	@Test
	public void launch() throws InterruptedException {
		signIn();
		// paperName is null when unset, and quesLibId defaults to 1.
		var activity = open(System.getProperty("paperName"), Integer.getInteger("quesLibId", 1)).get();
		await(() -> !text(activity, R.id.tv_seek_to).isEmpty());
		System.out.println(text(activity, R.id.tv_title) + "  " + text(activity, R.id.tv_seek_to));
		ViewGroup page = page(activity, 0);
		for (int i = 0; i < page.getChildCount(); i++) System.out.println(((TextView) page.getChildAt(i)).getText());
	}
}
