/*
 * Checks the application's default uncaught-exception handler end to end. The handler schedules an
 * alarm that opens DebugActivity with the stack trace, then ends the process with status 2. The
 * NoExit security manager allows everything except exit, so the handler's exit throws instead. The
 * test checks the status, and the finally block removes the manager. The saved alarm intent is
 * then used to build DebugActivity and compare its text with the trace.
 */
package com.elrinor.reart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.content.Context;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;

import java.security.Permission;

@RunWith(RobolectricTestRunner.class)
public class SketchApplicationTest {

	/** Turns the handler's System.exit into an exception, so the test JVM lives on. */
	private static class NoExit extends SecurityManager {
		@Override
		public void checkPermission(Permission perm) {
		}

		@Override
		public void checkExit(int status) {
			throw new SecurityException("exit " + status);
		}
	}

	@Test
	public void uncaughtExceptionSchedulesDebugScreenWithTrace() {
		// The handler the application installed as the default, read before the security manager
		// goes in.
		Thread.UncaughtExceptionHandler handler = Thread.getDefaultUncaughtExceptionHandler();
		System.setSecurityManager(new NoExit());
		try {
			// A cause chain shows that the saved trace includes the cause, not only the top
			// exception.
			handler.uncaughtException(Thread.currentThread(), new IllegalStateException("rotto", new ArithmeticException("causa")));
			fail("the handler did not end the process");
		} catch (SecurityException expected) {
			assertEquals("exit 2", expected.getMessage());
		} finally {
			// Removing the manager in finally keeps it out of Robolectric and later tests, even
			// when an assertion fails.
			System.setSecurityManager(null);
		}
		AlarmManager alarms = (AlarmManager) RuntimeEnvironment.getApplication().getSystemService(Context.ALARM_SERVICE);
		ShadowAlarmManager.ScheduledAlarm alarm = shadowOf(alarms).getNextScheduledAlarm();
		assertEquals(AlarmManager.ELAPSED_REALTIME_WAKEUP, alarm.getType());
		Intent intent = shadowOf(alarm.operation).getSavedIntent();
		assertEquals(DebugActivity.class.getName(), intent.getComponent().getClassName());
		String trace = intent.getStringExtra("error");
		assertTrue(trace.contains("IllegalStateException: rotto") && trace.contains("ArithmeticException: causa"));

		DebugActivity debug = Robolectric.buildActivity(DebugActivity.class, intent).setup().get();
		// The debug screen's content view holds a ScrollView whose only child is the TextView with
		// the trace.
		ScrollView shown = (ScrollView) ((ViewGroup) debug.findViewById(android.R.id.content)).getChildAt(0);
		assertEquals(trace, ((TextView) shown.getChildAt(0)).getText().toString());
	}
}
