/*
 * Drives the app's screens under Robolectric, starting each activity from an intent as Android
 * would and following every hop to the screen it starts. startApp resolves the launcher intent,
 * start builds and sets up the activity named by an intent, and next takes the intent a screen
 * just started and asserts that screen is finishing, so each hop checks both where it lands and
 * that the old screen closed. Tests tap buttons, menu items, list rows and the back key, then read
 * shadow state such as started intents, the latest dialog and the latest toast right after each
 * action.
 */
package com.melbezo.retewe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** The app's screens, from the manifest's launcher activity on. */
@RunWith(RobolectricTestRunner.class)
public class CETAppTest {

	/**
	 * One key-down event is shared by every back press and passed straight to onKeyDown; no key-up
	 * event is sent.
	 */
	private static final KeyEvent BACK = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);

	/** Starts the manifest's launcher activity, as Android does. */
	private static Activity startApp() {
		// The launch intent comes from the manifest's launcher entry, so
		// launcherShowsMainScreenFullScreen checks which class that entry names rather than
		// assuming it.
		String pkg = RuntimeEnvironment.getApplication().getPackageName();
		return start(RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage(pkg));
	}

	private static Activity start(Intent intent) {
		try {
			// The component's class name is loaded by reflection and narrowed to Activity, so one
			// helper starts whatever screen another screen asked for; a missing class fails the
			// test through the AssertionError below.
			Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName())
					.asSubclass(Activity.class);
			// setup() runs the activity through create, start, resume and becoming visible, so
			// views are laid out and isShown and findViewById work at once.
			return Robolectric.buildActivity(type, intent).setup().get();
		} catch (ClassNotFoundException e) {
			throw new AssertionError(e);
		}
	}

	/** Starts the screen that {@code from} started, after checking that {@code from} finished. */
	private static Activity next(Activity from) {
		// getNextStartedActivity consumes the recorded intent, so a second call yields the
		// following one or null, which the more and feedback tests use to prove nothing was
		// started.
		Intent intent = shadowOf(from).getNextStartedActivity();
		assertNotNull(intent);
		assertTrue(from.isFinishing());
		return start(intent);
	}

	private static Activity click(Activity activity, int id) {
		// performClick runs the listener synchronously; returning the activity lets calls nest, as
		// in next(click(...)).
		activity.findViewById(id).performClick();
		return activity;
	}

	private static Activity menu(Activity activity, int id) {
		shadowOf(activity).clickMenuItem(id);
		return activity;
	}

	private static String text(Activity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	private static Intent chosen(Activity activity) {
		// Sharing is expected to wrap an ACTION_SEND text/plain intent in a chooser; the wrapped
		// intent is unpacked from EXTRA_INTENT so callers can check its text.
		Intent chooser = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		assertEquals("text/plain", send.getType());
		return send;
	}

	/** Taps every row and checks the essay screen shows that row's sitting and topic. */
	private static void assertRowsOpenTheirEssays(Activity list, Class<?> essayScreen, int rows) {
		ListView lv = (ListView) list.findViewById(R.id.listview);
		assertEquals(rows, lv.getAdapter().getCount());
		for (int i = 0; i < rows; i++) {
			// The row's adapter map gives the expected essay text: ItemTitle, a newline, ItemText
			// and a final newline.
			Map<?, ?> row = (Map<?, ?>) lv.getAdapter().getItem(i);
			shadowOf(lv).performItemClick(i);
			// Each tap must finish the list and start the essay screen; the same list instance is
			// then tapped again for the next row.
			Activity essay = next(list);
			assertEquals(essayScreen, essay.getClass());
			assertEquals(row.get("ItemTitle") + "\n" + row.get("ItemText") + "\n", text(essay, R.id.textview));
		}
	}

	@Test
	public void launcherShowsMainScreenFullScreen() {
		Activity main = startApp();
		assertEquals(CETMainActivity.class, main.getClass());
		for (int id : new int[] { R.id.button_cet_4_composition, R.id.button_cet_6_composition, R.id.button_skills }) {
			ImageButton button = (ImageButton) main.findViewById(id);
			assertTrue(button.isShown());
			assertNotNull(button.getBackground());
		}
		assertTrue(main.findViewById(R.id.button_share).isShown());
		// FLAG_FULLSCREEN is tested as one bit of the window's flags mask.
		assertTrue((main.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);
	}

	@Test
	public void shareOffersTheChooserWithTheSendIntent() {
		Activity main = click(startApp(), R.id.button_share);
		assertTrue(chosen(main).getStringExtra(Intent.EXTRA_TEXT).contains("英语四六级作文"));
		assertFalse(main.isFinishing());
	}

	@Test
	public void exitAsksFirstFromBackKeyAndMenu() {
		Activity main = startApp();
		main.onKeyDown(KeyEvent.KEYCODE_BACK, BACK);
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(dialog.isShowing());
		dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		// Idling the main looper runs messages posted by the dialog click, so the dismissal, and
		// for the exit button the finish, has happened before the asserts.
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(dialog.isShowing());
		assertFalse(main.isFinishing());

		menu(main, R.id.menu_exit);
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(main.isFinishing());
	}

	@Test
	public void cet4RowsOpenTheirEssaysAndBackReturnsToTheList() {
		Activity list = next(click(startApp(), R.id.button_cet_4_composition));
		assertEquals(CET_4_MainActivity.class, list.getClass());
		TextView firstRow = (TextView) ((ListView) list.findViewById(R.id.listview)).getChildAt(0)
				.findViewById(R.id.ItemTitle);
		assertEquals("2000年1月四级作文", firstRow.getText().toString());
		assertRowsOpenTheirEssays(list, CET_4_ContextActivity.class, 33);

		// A fresh list is started because the one above has already finished.
		Activity fresh = start(new Intent(RuntimeEnvironment.getApplication(), CET_4_MainActivity.class));
		shadowOf((ListView) fresh.findViewById(R.id.listview)).performItemClick(0);
		Activity essay = next(fresh);
		assertEquals(CET_4_MainActivity.class, next(click(essay, R.id.back_button_title)).getClass());
		// The essay is restarted from a copy of its own intent, since the back button finished the
		// previous instance; the back key path is then checked on its own.
		essay = start(new Intent(essay.getIntent()));
		essay.onKeyDown(KeyEvent.KEYCODE_BACK, BACK);
		assertEquals(CET_4_MainActivity.class, next(essay).getClass());
	}

	@Test
	public void cet6RowsOpenTheirEssaysAndBackReturnsToTheList() {
		Activity list = next(click(startApp(), R.id.button_cet_6_composition));
		assertEquals(CET_6_MainActivity.class, list.getClass());
		assertRowsOpenTheirEssays(list, CET_6_ContextActivity.class, 24);

		Intent essayIntent = new Intent(RuntimeEnvironment.getApplication(), CET_6_ContextActivity.class)
				.putExtra("ItemId", R.raw.cet_6_05_12);
		assertEquals(CET_6_MainActivity.class, next(click(start(essayIntent), R.id.back_button_title)).getClass());
		Activity essay = start(essayIntent);
		essay.onKeyDown(KeyEvent.KEYCODE_BACK, BACK);
		assertEquals(CET_6_MainActivity.class, next(essay).getClass());
	}

	@Test
	public void listsGoBackToMainByButtonKeyOrMenu() {
		for (Class<? extends Activity> type : new Class[] { CET_4_MainActivity.class, CET_6_MainActivity.class }) {
			Intent intent = new Intent(RuntimeEnvironment.getApplication(), type);
			assertEquals(CETMainActivity.class, next(click(start(intent), R.id.back_button_title)).getClass());
			Activity list = start(intent);
			list.onKeyDown(KeyEvent.KEYCODE_BACK, BACK);
			assertEquals(CETMainActivity.class, next(list).getClass());
			// The menu_backmain item must also finish the list and open the main screen.
			assertEquals(CETMainActivity.class, next(menu(start(intent), R.id.menu_backmain)).getClass());
		}
	}

	@Test
	public void skillsShowsTheExamSkillsAndBackOpensMain() {
		Activity skills = next(click(startApp(), R.id.button_skills));
		assertEquals(testskillActivity.class, skills.getClass());
		assertTrue(text(skills, R.id.textview).startsWith("考试技巧\n"));
		assertEquals(CETMainActivity.class, next(click(skills, R.id.back_button_title)).getClass());
	}

	@Test
	public void aboutShowsTheTextAndTheManifestVersion() {
		Activity about = next(menu(startApp(), R.id.menu_about));
		assertEquals(aboutActivity.class, about.getClass());
		assertTrue(text(about, R.id.textview).startsWith("关于\n"));
		// The version view is expected to show the manifest's version name, here 1.0.
		assertEquals("1.0", text(about, R.id.version));
		about.onKeyDown(KeyEvent.KEYCODE_BACK, BACK);
		assertEquals(CETMainActivity.class, next(about).getClass());
	}

	@Test
	public void moreShowsATextThenTheListThenMain() {
		Activity more = next(menu(startApp(), R.id.menu_more));
		assertEquals(moreActivity.class, more.getClass());
		// Position 1 picks the second entry of moreActivity.TITLES; the text replaces the list in
		// the same activity, so no intent is taken here.
		shadowOf((ListView) more.findViewById(R.id.listview)).performItemClick(1);
		assertTrue(text(more, R.id.textview).startsWith("四级词汇\n"));

		more.onKeyDown(KeyEvent.KEYCODE_BACK, BACK);
		// The first back press rebuilds the three-row list and starts nothing, shown by the null
		// below; only the second back opens the main screen.
		assertEquals(3, ((ListView) more.findViewById(R.id.listview)).getAdapter().getCount());
		assertNull(shadowOf(more).getNextStartedActivity());
		more.onKeyDown(KeyEvent.KEYCODE_BACK, BACK);
		assertEquals(CETMainActivity.class, next(more).getClass());
	}

	@Test
	public void feedbackSendsTypedTextAndRefusesAnEmptyOne() {
		Activity feedback = next(menu(startApp(), R.id.menu_feedback));
		assertEquals(feedbackActivity.class, feedback.getClass());
		TextView edit = (TextView) feedback.findViewById(R.id.feed_back_edt);

		// Text of spaces only counts as empty: the submit starts nothing and shows the
		// feedback_detail toast instead.
		edit.setText("  ");
		click(feedback, R.id.submit_btn);
		assertNull(shadowOf(feedback).getNextStartedActivity());
		assertEquals(feedback.getString(R.string.feedback_detail), ShadowToast.getTextOfLatestToast());

		edit.setText("列表太长了");
		click(feedback, R.id.submit_btn);
		// The typed text is sent unchanged as the EXTRA_TEXT of the send intent inside the
		// chooser.
		assertEquals("列表太长了", chosen(feedback).getStringExtra(Intent.EXTRA_TEXT));
		feedback.onKeyDown(KeyEvent.KEYCODE_BACK, BACK);
		assertEquals(CETMainActivity.class, next(feedback).getClass());
	}
}
