/*
 * Boots the app under Robolectric and dumps the launcher screen's view tree to standard output,
 * asserting nothing. start asks the package manager for the launch intent, builds that activity
 * through setup and visible, then hands the content root to print. print walks the tree depth
 * first and indents each level two spaces deeper than its parent.
 */
package com.elrinor.reart;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Starts the app as Android would, under Robolectric: the manifest's Application, then its
 * launcher activity, and prints the screen that opens. Run by the README's start command.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

	@Test
	public void start() throws Exception {
		System.out.println("application: " + RuntimeEnvironment.getApplication().getClass().getName());
		Intent launch = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
		// visible() attaches the window, so the isShown check in print reflects each view's own
		// visibility and its parents'.
		Activity screen = Robolectric.buildActivity(Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup().visible().get();
		System.out.println("launcher: " + screen.getClass().getName());
		print(screen.getWindow().getDecorView().findViewById(android.R.id.content), "");
	}

	private static void print(View view, String indent) {
		// Views without an id print no id part. getResourceEntryName turns an id into its name, so
		// R.id.img_base prints as @img_base.
		String id = view.getId() == View.NO_ID ? "" : " @" + view.getResources().getResourceEntryName(view.getId());
		String text = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "";
		// Each line holds the indent, the simple class name, the optional @id, the quoted text for
		// any TextView subclass, and (hidden) when the view or an ancestor is not shown.
		System.out.println(indent + view.getClass().getSimpleName() + id + text + (view.isShown() ? "" : " (hidden)"));
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				print(((ViewGroup) view).getChildAt(i), indent + "  ");
			}
		}
	}
}
