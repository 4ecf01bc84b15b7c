package com.jalnolor.math.polysolverfree;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Starts the app under Robolectric: the launcher activity is resolved from the manifest's
 * MAIN/LAUNCHER intent, and the texts and buttons of its screen are printed. Not a test by
 * surefire's naming; run it with -Dtest=AppLauncher (see README).
 */
@RunWith(RobolectricTestRunner.class)
public class AppLauncher {

	@Test
	public void start() throws Exception {
		Context context = RuntimeEnvironment.getApplication();
		Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
				.setPackage(context.getPackageName());
		// get(0) throws when the manifest declares no launcher activity; with several matches, the
		// first one starts.
		ActivityInfo info = context.getPackageManager().queryIntentActivities(launch, 0).get(0).activityInfo;
		// setup() runs create, start and resume, so the views exist and are laid out before
		// printing.
		Activity activity = Robolectric.buildActivity(Class.forName(info.name).asSubclass(Activity.class),
				launch).setup().get();
		System.out.println("Started " + info.name + " (" + activity.getTitle() + ")");
		print(activity.getWindow().getDecorView());
	}

	private static void print(View view) {
		// Hidden or gone views are skipped together with all their children.
		if (view.getVisibility() != View.VISIBLE) {
			return;
		}
		// Button and EditText both extend TextView, so they must be tested before it.
		if (view instanceof Button) {
			System.out.println("[" + ((Button) view).getText() + "]");
		} else if (view instanceof EditText) {
			// Fields print as an empty box, never their contents.
			System.out.println("[____________]");
		} else if (view instanceof TextView && ((TextView) view).length() > 0) {
			System.out.println(((TextView) view).getText());
		} else if (view instanceof ViewGroup) {
			ViewGroup group = (ViewGroup) view;
			for (int i = 0; i < group.getChildCount(); i++) {
				print(group.getChildAt(i));
			}
		}
	}
}
