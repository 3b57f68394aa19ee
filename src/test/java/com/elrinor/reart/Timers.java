package com.elrinor.reart;

import java.lang.reflect.Field;
import java.util.Timer;
import java.util.TimerTask;

/** Reaches an activity's ad timer: stops it after a test, so that its tasks don't run into later tests. */
final class Timers {

	private static Timer of(Object activity) throws Exception {
		Field timer = activity.getClass().getDeclaredField("_timer");
		timer.setAccessible(true);
		return (Timer) timer.get(activity);
	}

	static void cancel(Object activity) throws Exception {
		of(activity).cancel();
	}

	/** A cancelled Timer refuses new tasks. */
	static boolean cancelled(Object activity) throws Exception {
		try {
			of(activity).schedule(new TimerTask() {
				@Override
				public void run() {
				}
			}, 0);
			return false;
		} catch (IllegalStateException stopped) {
			return true;
		}
	}
}
