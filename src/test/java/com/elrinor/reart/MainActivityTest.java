/*
 * Checks MainActivity, the launcher screen, under Robolectric. It covers the manifest wiring, the
 * two dialogs and the screens their buttons open, the privacy and work-in-progress taps, and the
 * helper methods the three activities share. Each test gets a fresh main screen from the field
 * initializer. tapForDialog clicks a view and returns the newest AlertDialog after checking its
 * title, and press clicks a dialog button and idles the main looper so posted work runs.
 * nextStarted turns the next started intent into a class or null.
 */
package com.elrinor.reart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Method;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	/**
	 * JUnit makes a new instance per test, so each test starts with its own fully set up
	 * MainActivity.
	 */
	private final MainActivity main = Robolectric.setupActivity(MainActivity.class);

	private AlertDialog tapForDialog(int viewId, String title) {
		main.findViewById(viewId).performClick();
		AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
		assertEquals(title, shadowOf(dialog).getTitle().toString());
		return dialog;
	}

	private void press(AlertDialog dialog, int which) {
		dialog.getButton(which).performClick();
		// Idling runs anything the button click posted to the main thread, such as toasts or
		// activity starts, before the caller checks.
		shadowOf(Looper.getMainLooper()).idle();
	}

	private Class<?> nextStarted() throws Exception {
		Intent next = shadowOf(main).getNextStartedActivity();
		// Returns null when nothing was started. getNextStartedActivity consumes the intent, so
		// each call sees only starts made since the last one.
		return next == null ? null : Class.forName(next.getComponent().getClassName());
	}

	@Test
	public void launcherFromManifestOpensMainScreen() throws Exception {
		assertTrue(RuntimeEnvironment.getApplication() instanceof SketchApplication);
		Intent launch = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage("com.elrinor.reart");
		// Starts whatever class the manifest names as launcher, which proves the launcher is
		// MainActivity rather than only that MainActivity can start.
		Activity started = Robolectric.buildActivity(Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup().get();
		assertTrue(started instanceof MainActivity);
		for (int id : new int[] {R.id.linear1, R.id.linear3, R.id.linear13, R.id.button7, R.id.imageview1, R.id.textview1, R.id.imageview2, R.id.imageview3, R.id.textview2}) {
			// isShown needs the view and all its ancestors visible, so this checks the whole
			// layout path to each view.
			assertTrue(started.findViewById(id).isShown());
		}
	}

	@Test
	public void infoDialogOkToastsAndNoOpensViewer() throws Exception {
		press(tapForDialog(R.id.linear13, "INFO???"), AlertDialog.BUTTON_POSITIVE);
		assertEquals("bla bla bla", ShadowToast.getTextOfLatestToast());
		// OK only shows a toast and starts no activity.
		assertEquals(null, nextStarted());
		press(tapForDialog(R.id.linear13, "INFO???"), AlertDialog.BUTTON_NEGATIVE);
		assertEquals(BaseActivity.class, nextStarted());
	}

	@Test
	public void goAheadDialogFromImageAndTextOffersViewerInfoAndExit() throws Exception {
		for (int id : new int[] {R.id.imageview3, R.id.textview2}) {
			// Both the image and the text open the same dialog. Positive opens the viewer, neutral
			// opens info, and neither finishes main.
			press(tapForDialog(id, "VUOI ANDARE AVANTI?"), AlertDialog.BUTTON_POSITIVE);
			assertEquals(BaseActivity.class, nextStarted());
			press(tapForDialog(id, "VUOI ANDARE AVANTI?"), AlertDialog.BUTTON_NEUTRAL);
			assertEquals(InfoActivity.class, nextStarted());
			assertFalse(main.isFinishing());
		}
		// Negative shows a farewell toast and finishes main.
		press(tapForDialog(R.id.textview2, "VUOI ANDARE AVANTI?"), AlertDialog.BUTTON_NEGATIVE);
		assertEquals("CIAO....", ShadowToast.getTextOfLatestToast());
		assertTrue(main.isFinishing());
		press(tapForDialog(R.id.imageview3, "VUOI ANDARE AVANTI?"), AlertDialog.BUTTON_NEGATIVE);
		// The count of 2 means each negative press toasted once and nothing else in this test
		// showed a toast.
		assertEquals(2, ShadowToast.shownToastCount());
	}

	@Test
	public void infoScreenShowsItsText() {
		main.findViewById(R.id.imageview3).performClick();
		// The neutral button starts InfoActivity, and building it from that intent lets the test
		// check its layout text.
		press((AlertDialog) ShadowAlertDialog.getLatestAlertDialog(), AlertDialog.BUTTON_NEUTRAL);
		Activity info = Robolectric.buildActivity(InfoActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
		assertTrue(((TextView) info.findViewById(R.id.textview6)).getText().toString().contains("immagine"));
	}

	@Test
	public void privacyButtonOpensPrivacyNote() {
		main.findViewById(R.id.button7).performClick();
		Activity privacy = Robolectric.buildActivity(PrivacyActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
		assertTrue(((TextView) privacy.findViewById(R.id.textview1)).getText().toString().startsWith("Privacy"));
	}

	@Test
	public void workInProgressImagesToast() {
		for (int id : new int[] {R.id.imageview1, R.id.imageview2}) {
			ShadowToast.reset();
			main.findViewById(id).performClick();
			assertEquals("Lavori in corso", ShadowToast.getTextOfLatestToast());
		}
	}

	@Test
	public void showMessageToastsShort() {
		SketchwareUtil.showMessage(main, "ciao");
		assertEquals("ciao", ShadowToast.getTextOfLatestToast());
		// The duration must be LENGTH_SHORT, not just any toast.
		assertEquals(android.widget.Toast.LENGTH_SHORT, ShadowToast.getLatestToast().getDuration());
	}

	@Test
	public void everyActivityHelperWorks() throws Exception {
		for (Class<? extends Activity> type : Arrays.asList(MainActivity.class, BaseActivity.class, ImmaginiActivity.class)) {
			Activity activity = Robolectric.setupActivity(type);
			// Each helper is looked up by name through reflection, so the same checks apply to all
			// three activities without a shared type.
			Method random = type.getMethod("getRandom", int.class, int.class);
			for (int i = 0; i < 200; i++) {
				int value = (Integer) random.invoke(activity, 3, 5);
				// All 200 draws from (3, 5) must fall in the inclusive range, and (7, 7) must give
				// 7.
				assertTrue(value >= 3 && value <= 5);
			}
			assertEquals(7, random.invoke(activity, 7, 7));
			float density = activity.getResources().getDisplayMetrics().density;
			// getDip(16) must equal 16 times the display density, within 0.001.
			assertEquals(16 * density, (Float) type.getMethod("getDip", int.class).invoke(activity, 16), 0.001f);
			assertEquals(activity.getResources().getDisplayMetrics().widthPixels, type.getMethod("getDisplayWidthPixels").invoke(activity));
			assertEquals(activity.getResources().getDisplayMetrics().heightPixels, type.getMethod("getDisplayHeightPixels").invoke(activity));
			ListView list = new ListView(activity);
			list.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
			list.setAdapter(new android.widget.ArrayAdapter<>(activity, android.R.layout.simple_list_item_1, new String[] {"a", "b", "c", "d"}));
			list.setItemChecked(3, true);
			list.setItemChecked(1, true);
			list.setItemChecked(2, true);
			// Checks 3, then 1, then 2, and unchecks 2. The result must be 1.0 and 3.0 as Doubles
			// in ascending order, so unchecked entries are dropped.
			list.setItemChecked(2, false);
			assertEquals(Arrays.asList(1.0, 3.0), type.getMethod("getCheckedItemPositionsToArray", ListView.class).invoke(activity, list));
			android.view.View view = activity.findViewById(R.id.imageview1);
			int[] location = new int[2];
			view.getLocationInWindow(location);
			// Compared with getLocationInWindow, so getLocationX and getLocationY must use window
			// coordinates: x from index 0, y from index 1.
			assertEquals(location[0], type.getMethod("getLocationX", android.view.View.class).invoke(activity, view));
			assertEquals(location[1], type.getMethod("getLocationY", android.view.View.class).invoke(activity, view));
			type.getMethod("showMessage", String.class).invoke(activity, type.getSimpleName());
			assertEquals(type.getSimpleName(), ShadowToast.getTextOfLatestToast());
			// Only the viewer's and the picker's timers are cancelled here.
			if (type != MainActivity.class) {
				Timers.cancel(activity);
			}
		}
	}
}
