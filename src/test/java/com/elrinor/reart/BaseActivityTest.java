/*
 * Drives BaseActivity, the image viewer, under Robolectric. Each test writes a code into the "img"
 * preferences, builds the activity, and checks the shown drawable, the zoom controls, the zoom-bar
 * toggle, navigation or the ad timer. Drawables are compared by the resource id Robolectric
 * records when an ImageView's drawable is created. Every viewer's timer is cancelled through
 * Timers before the next one is opened, and stopTimer cancels the last one, so queued ad ticks
 * don't run into later tests.
 */
package com.elrinor.reart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.TimerTask;

@RunWith(RobolectricTestRunner.class)
public class BaseActivityTest {

	/**
	 * Both fields always hold the most recently opened activity, and stopTimer reaches only that
	 * one.
	 */
	private ActivityController<BaseActivity> controller;
	private BaseActivity viewer;

	private BaseActivity open(String code) {
		// clear() runs first so that no earlier code stays behind, and commit() writes
		// synchronously, before onCreate reads the value. A null code removes the key, so the
		// viewer finds no stored code.
		RuntimeEnvironment.getApplication().getSharedPreferences("img", Context.MODE_PRIVATE).edit().clear().putString("img", code).commit();
		controller = Robolectric.buildActivity(BaseActivity.class).setup();
		viewer = controller.get();
		return viewer;
	}

	static int shownImage(ImageView image) {
		// Gives the resource id the drawable was built from, so two views compare equal when they
		// show the same drawable resource.
		return shadowOf(image.getDrawable()).getCreatedFromResId();
	}

	@After
	public void stopTimer() throws Exception {
		Timers.cancel(viewer);
	}

	@Test
	public void storedCodeShowsItsImageUnknownOrNoneTheDefault() throws Exception {
		// Pairs by index with images. For example, codes 302 and 304 both expect capelli5, while
		// 999, the empty code and null all expect default_image.
		String[] codes = {"0", "9", "10", "12", "19", "20", "28", "30", "39", "100", "101", "108", "300", "302", "304", "10000", "10001", "999", "", null};
		int[] images = {R.drawable.barca, R.drawable.candella, R.drawable.occhiali4, R.drawable.occhili2, R.drawable.baffi, R.drawable.palma,
				R.drawable.renna, R.drawable.logo1, R.drawable.orecchio, R.drawable.cravata, R.drawable.fiocco, R.drawable.vestito6,
				R.drawable.capelli1, R.drawable.capelli5, R.drawable.capelli5, R.drawable.logo, R.drawable.foglia,
				R.drawable.default_image, R.drawable.default_image, R.drawable.default_image};
		for (int i = 0; i < codes.length; i++) {
			assertEquals("code " + codes[i], images[i], shownImage(open(codes[i]).findViewById(R.id.img_base)));
			// Cancels each viewer's timer before the next open overwrites the field, because
			// stopTimer only reaches the last viewer.
			Timers.cancel(viewer);
		}
	}

	/** Taps one zoom control once per expected scale; the fourth tap reaches the end and toasts. */
	private void tapZoom(int control, float[] scales, int toastsBefore) {
		View image = viewer.findViewById(R.id.img_base);
		for (int i = 0; i < scales.length; i++) {
			viewer.findViewById(control).performClick();
			// Scale is compared with zero tolerance, so each step must land exactly on the listed
			// value.
			assertEquals(scales[i], image.getScaleX(), 0f);
			assertEquals(scales[i], image.getScaleY(), 0f);
			// The count is checked after every tap. The fourth tap, at the limit, adds one toast,
			// and the fifth, still at the limit, must not add a second.
			assertEquals(toastsBefore + (i < 3 ? 0 : 1), ShadowToast.shownToastCount());
		}
		assertEquals("zoom finito", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void zoomStepsUpAndDownAndStopsAtBothEnds() {
		open("1");
		// Zooming in from 1 adds 0.5 to reach 1.5, then 1 per tap up to 4.5, where the scale
		// stays.
		tapZoom(R.id.imageview4, new float[] {1.5f, 2.5f, 3.5f, 4.5f, 4.5f}, 0);
		// Zooming out mirrors this: 4.5, 3.5, 2.5, 1.5, then clamped at 1. toastsBefore is 1
		// because the zoom-in run already left one toast.
		tapZoom(R.id.imageview3, new float[] {3.5f, 2.5f, 1.5f, 1f, 1f}, 1);
	}

	@Test
	public void chevronHidesAndShowsZoomBar() {
		ImageView chevron = open("1").findViewById(R.id.imageview5);
		View bar = viewer.findViewById(R.id.linear_barra_zoom);
		assertEquals(View.VISIBLE, bar.getVisibility());
		assertEquals(R.drawable.ic_chevron_left_black, shownImage(chevron));
		// Two rounds show the toggle goes both ways repeatedly, not just once.
		for (int round = 0; round < 2; round++) {
			chevron.performClick();
			assertEquals(View.GONE, bar.getVisibility());
			assertEquals(R.drawable.ic_chevron_right_black, shownImage(chevron));
			chevron.performClick();
			assertEquals(View.VISIBLE, bar.getVisibility());
			assertEquals(R.drawable.ic_chevron_left_black, shownImage(chevron));
		}
	}

	@Test
	public void barOpensPickerOrClosesAndTimerStops() throws Exception {
		open("1").findViewById(R.id.imageview1).performClick();
		assertEquals(ImmaginiActivity.class.getName(), shadowOf(viewer).getNextStartedActivity().getComponent().getClassName());
		assertTrue(viewer.isFinishing());
		// Cancels this viewer's timer before open replaces the viewer field.
		Timers.cancel(viewer);
		open("1").findViewById(R.id.imageview2).performClick();
		assertEquals(null, shadowOf(viewer).getNextStartedActivity());
		assertTrue(viewer.isFinishing());
		// Finishing alone leaves the timer running, and only destroy cancels it. Timers.cancelled
		// detects this by whether the Timer still accepts a task.
		assertFalse(Timers.cancelled(viewer));
		controller.pause().stop().destroy();
		assertTrue(Timers.cancelled(viewer));
	}

	@Test
	public void eachTimerTickLoadsAndShowsInterstitial() throws Exception {
		// Reads the private TimerTask field time and runs it directly, so the test doesn't wait
		// for the timer's real schedule.
		Field task = BaseActivity.class.getDeclaredField("time");
		task.setAccessible(true);
		TimerTask tick = (TimerTask) task.get(open("1"));
		for (int shown = 1; shown <= 2; shown++) {
			tick.run();
			// Idling the main looper runs whatever the tick posted there, including the
			// interstitial's deferred load callback, before the toast is checked.
			shadowOf(Looper.getMainLooper()).idle();
			assertEquals("Con un click ci aiuti a crescere", ShadowToast.getTextOfLatestToast());
			// Exactly one toast per tick: the count must equal the number of ticks run so far.
			assertEquals(shown, ShadowToast.shownToastCount());
		}
	}
}
