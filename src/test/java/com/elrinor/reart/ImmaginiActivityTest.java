/*
 * Drives ImmaginiActivity, the picker, under Robolectric and follows its taps into BaseActivity.
 * The main test opens a fresh picker for each image and taps it, then reads the code written to
 * the "img" preferences. It builds the viewer from the started intent and checks that the viewer
 * shows the same drawable. Other tests cover the header buttons, the timer stopping on destroy,
 * and the banner and timed interstitial. Each picker and viewer timer is cancelled before the next
 * one is built, because the picker field only keeps the last.
 */
package com.elrinor.reart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.HashSet;
import java.util.Set;

@RunWith(RobolectricTestRunner.class)
public class ImmaginiActivityTest {

	/**
	 * The same "img" file and key the picker writes and the viewer reads.
	 */
	private final SharedPreferences stored = RuntimeEnvironment.getApplication().getSharedPreferences("img", Context.MODE_PRIVATE);
	private ImmaginiActivity picker;

	private ImmaginiActivity open() {
		picker = Robolectric.setupActivity(ImmaginiActivity.class);
		return picker;
	}

	@After
	public void stopTimer() throws Exception {
		Timers.cancel(picker);
	}

	@Test
	public void tappingAnyImageStoresItsCodeAndViewerShowsIt() throws Exception {
		Set<String> codes = new HashSet<>();
		for (int row : new int[] {R.id.linear8, R.id.linear4, R.id.linear6, R.id.linear5}) {
			// A throwaway picker only counts the row's children, and its timer is cancelled right
			// after.
			int count = ((ViewGroup) open().findViewById(row)).getChildCount();
			Timers.cancel(picker);
			// Starts at 1, so child 0 of each row is never tapped.
			for (int i = 1; i < count; i++) {
				// Opens a fresh picker for every tap, since each tap finishes the picker it was
				// made on.
				ImageView image = (ImageView) ((ViewGroup) open().findViewById(row)).getChildAt(i);
				image.performClick();
				Intent next = shadowOf(picker).getNextStartedActivity();
				assertEquals(BaseActivity.class.getName(), next.getComponent().getClassName());
				assertTrue(picker.isFinishing());
				codes.add(stored.getString("img", null));
				// Builds the viewer from the started intent, so it reads the code this tap just
				// stored.
				BaseActivity viewer = Robolectric.buildActivity(BaseActivity.class, next).setup().get();
				assertEquals(BaseActivityTest.shownImage(image), BaseActivityTest.shownImage(viewer.findViewById(R.id.img_base)));
				Timers.cancel(viewer);
				Timers.cancel(picker);
			}
		}
		// Spot-checks codes that BaseActivityTest also maps to images. The set must end up holding
		// exactly 55 distinct codes across all four rows.
		assertTrue(codes.contains("0") && codes.contains("10") && codes.contains("20") && codes.contains("30")
				&& codes.contains("108") && codes.contains("304") && codes.contains("10000") && codes.contains("10001"));
		assertEquals(55, codes.size());
	}

	@Test
	public void headerOpensViewerKeepingCodeOrInfoAndTimerStops() throws Exception {
		// A code stored before the picker opens must come through the header's viewer button
		// unchanged.
		stored.edit().putString("img", "7").commit();
		open().findViewById(R.id.imageview1).performClick();
		assertEquals(BaseActivity.class.getName(), shadowOf(picker).getNextStartedActivity().getComponent().getClassName());
		assertEquals("7", stored.getString("img", null));
		assertTrue(picker.isFinishing());
		Timers.cancel(picker);
		ActivityController<ImmaginiActivity> controller = Robolectric.buildActivity(ImmaginiActivity.class).setup();
		picker = controller.get();
		picker.findViewById(R.id.imageview2).performClick();
		assertEquals(InfoActivity.class.getName(), shadowOf(picker).getNextStartedActivity().getComponent().getClassName());
		assertTrue(picker.isFinishing());
		// Finishing the picker leaves its timer running, and only the destroy below cancels it.
		assertFalse(Timers.cancelled(picker));
		controller.pause().stop().destroy();
		assertTrue(Timers.cancelled(picker));
	}

	@Test
	public void bannerLoadsAndInterstitialShowsAfterThreeSeconds() throws Exception {
		assertEquals("Pubblicità", ((TextView) open().findViewById(R.id.adview1)).getText().toString());
		// Polls the main looper every 20 ms for up to 6 s until the first toast appears. It then
		// requires at least 2.9 s to have passed, so a toast shown right away fails the test.
		long start = System.currentTimeMillis();
		while (ShadowToast.shownToastCount() == 0 && System.currentTimeMillis() - start < 6000) {
			Thread.sleep(20);
			shadowOf(Looper.getMainLooper()).idle();
		}
		assertTrue(System.currentTimeMillis() - start >= 2900);
		assertEquals("Con un click ci aiuti a cresciere", ShadowToast.getTextOfLatestToast());
	}
}
