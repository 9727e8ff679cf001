/*
 * Robolectric tests that run PracticeContentActivity against the stub server. The first practises
 * a downloaded library, answers questions, uses the seek-to popup and reopens the library from the
 * cache. The second covers opening while signed out, an unknown library, rows of another library
 * and a non-numeric value saved under mPosition_1. The server's address goes into practice.server
 * before any test, and each test starts from a new SaveListDBManager.
 */
package com.example.administrator.zahbzayxy;

import static com.example.administrator.zahbzayxy.PracticeLauncher.*;
import static org.junit.Assert.*;

import android.graphics.Color;
import android.view.*;
import android.widget.TextView;

import com.example.administrator.zahbzayxy.beans.QuesListBean;
import com.example.administrator.zahbzayxy.databases.SaveListDBManager;
import com.example.administrator.zahbzayxy.popup.ExamGuideHelper;
import com.example.administrator.zahbzayxy.utils.PreferencesUtil;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.*;

import server.StubServer;

@RunWith(RobolectricTestRunner.class)
public class PracticeContentActivityTest {
	private SaveListDBManager db;

	@BeforeClass
	public static void startServer() throws Exception {
		// Port 0 lets the system pick a free port. This runs before RetrofitUtils is first used,
		// because it reads the property only once.
		System.setProperty("practice.server", "http://127.0.0.1:" + StubServer.start(0).getAddress().getPort() + "/");
	}

	@Before
	public void setUp() throws Exception {
		// Robolectric keeps statics; each test has new files.
		var instance = SaveListDBManager.class.getDeclaredField("sInstance");
		instance.setAccessible(true);
		// Clearing the singleton makes getInstance open saveList again in this test's application
		// instead of keeping the DAO of an earlier one.
		instance.set(null, null);
		db = SaveListDBManager.getInstance(RuntimeEnvironment.getApplication());
	}

	/**
	 * Inserts a minimal true/false row (quesType 3) with the given key and library.
	 */
	private void cache(long mId, int quesLibId) { db.insert(new QuesListBean(mId, 0, quesLibId, 0, 0, "", "", 3, "", "")); }

	@Test
	public void practisesADownloadedLibraryAndResumesItFromTheCache() throws Exception {
		signIn();
		var controller = open("", 1);
		var activity = controller.get();
		ViewGroup content = activity.findViewById(android.R.id.content), bar = activity.findViewById(R.id.bottom_bar);
		assertEquals("顺序练习", text(activity, R.id.tv_title));
		assertEquals(View.GONE, bar.getChildAt(2).getVisibility());
		assertEquals(View.GONE, bar.getChildAt(3).getVisibility());
		// A loading dialog is shown while the library downloads.
		assertNotNull(ShadowDialog.getLatestDialog());
		// Waits until the four downloaded questions are cached and a second view, the guide, sits
		// in the content frame.
		await(() -> db.queryAll(1).size() == 4 && content.getChildCount() == 2);
		assertEquals("1/4", text(activity, R.id.tv_seek_to));
		// Back while the guide is shown must not finish the activity, and tapping the guide's
		// button removes it from the content frame.
		activity.onBackPressed();
		content.getChildAt(1).findViewById(R.id.btn_know).performClick();
		assertFalse(activity.isFinishing());
		assertEquals(1, content.getChildCount());
		assertEquals(Color.WHITE, activity.getWindow().getStatusBarColor());
		// Child 0 is the stem, so child 1 is option A of the first question; one tap answers it,
		// and the popup then counts it as wrong.
		page(activity, 0).getChildAt(1).performClick();
		// Opens the seek-to popup, which the test reads back as the latest popup window.
		activity.onViewClicked();
		View popup = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
		TextView counts = popup.findViewById(R.id.tv_count);
		assertEquals("答对 0  答错 1  未答 3", counts.getText().toString());
		((ViewGroup) popup.findViewById(R.id.gl_numbers)).getChildAt(1).performClick();
		assertEquals("2/4", text(activity, R.id.tv_seek_to));
		var pager = activity.getBinding().rvContent;
		for (int option : new int[] {3, 3, 1, 2, 4}) { // multiple choice: C, C, A, B, confirm
			// Each click rebinds the row, so the test waits for layout before looking up the page
			// again. Tapping C twice leaves it unchosen, and child 4 is the confirm line after the
			// three options.
			await(() -> !pager.isLayoutRequested() && pager.getLayoutManager().findViewByPosition(1) != null);
			page(activity, 1).getChildAt(option).performClick();
		}
		activity.onViewClicked();
		// Choosing exactly A and B was right, so the counts move to one right.
		assertEquals("答对 1  答错 1  未答 2", counts.getText().toString());
		pager.smoothScrollToPosition(3);
		await(() -> text(activity, R.id.tv_seek_to).equals("4/4"));
		controller.pause().stop().destroy();
		cache(9L, 6);
		boolean[] hidden = {false};
		// Polls until the guide state for type 2 reads 0, which shows that dismissing the guide
		// was saved on the server.
		await(() -> { ExamGuideHelper.examHintQuery(TOKEN, 2, show -> hidden[0] = !show); return hidden[0]; });
		assertTrue(hidden[0]);
		// Reopened with a paper name, the activity uses it as title, goes back to 4/4 and shows
		// the cached case question.
		var again = open("安全生产", 1).get();
		assertEquals("安全生产", text(again, R.id.tv_title));
		assertEquals("4/4", text(again, R.id.tv_seek_to));
		assertEquals("4. 【案例题】有人触电倒地：", ((TextView) page(again, 3).getChildAt(0)).getText());
		again.backOnClick(null);
		assertTrue(again.isFinishing());
	}

	@Test
	public void errorsOfTheServerAndTheCache() throws Exception {
		// With no token yet, opening shows no loading dialog.
		open("", 1);
		assertNull(ShadowDialog.getLatestDialog());
		signIn();
		// The stub server has no data for library 9 and answers with an error, whose message is
		// toasted.
		open("", 9);
		await(() -> ShadowToast.getTextOfLatestToast() != null);
		assertEquals("题库不存在", ShadowToast.getTextOfLatestToast());
		cache(1L, 1);
		cache(2L, 6);
		PreferencesUtil.putString(RuntimeEnvironment.getApplication(), "mPractice", "mPosition_1", "x");
		var pager = open("", 1).get().getBinding().rvContent;
		// After opening library 1, the cached rows of library 6 are gone, and library 1 ends with
		// exactly the four downloaded questions, which is also the adapter's count.
		assertTrue(db.queryAll(6).isEmpty());
		await(() -> db.queryAll(1).size() == 4);
		assertEquals(pager.getAdapter().getItemCount(), db.queryAll(1).size());
	}
}
