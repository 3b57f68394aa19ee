package com.elrinor.reart;

import java.lang.reflect.Field;
import java.util.Timer;

/** Stops an activity's ad timer after a test, so that its tasks don't run into later tests. */
final class Timers {

	static void cancel(Object activity) throws Exception {
		Field timer = activity.getClass().getDeclaredField("_timer");
		timer.setAccessible(true);
		((Timer) timer.get(activity)).cancel();
	}
}
