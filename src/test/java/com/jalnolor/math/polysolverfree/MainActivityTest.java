/*
 * Drives the main screen through fixed numeric view ids. 25001 is the form, 25002 the degree
 * field, and the form's third child is the degree button. Clicking that button builds coefficient
 * fields with ids 0 to the degree, then a last row, 25006, that holds solve (25004) and reset
 * (25005). The tests cover rebuilding the form and the degree and coefficient checks, which are
 * read back from toasts. They also cover the dialog shown for degree 5, the intent that solving
 * starts, the key filter and the menu.
 */
package com.jalnolor.math.polysolverfree;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.text.InputFilter;
import android.text.InputType;
import android.widget.EditText;
import android.widget.LinearLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	/**
	 * Kept so that a test can drive the activity's later lifecycle steps, as
	 * formWorksInASecondActivity does.
	 */
	private ActivityController<MainActivity> controller;
	private MainActivity activity;

	@Before
	public void start() {
		controller = Robolectric.buildActivity(MainActivity.class).setup();
		activity = controller.get();
	}

	/**
	 * Takes the screen as a parameter so the same steps work on a second activity; the click goes
	 * to form child index 2, so reordering the form's first children would click another view.
	 */
	private void enterDegree(MainActivity screen, String degree) {
		((EditText) screen.findViewById(25002)).setText(degree);
		((LinearLayout) screen.findViewById(25001)).getChildAt(2).performClick();
	}

	/**
	 * The degree is one less than the number of values, and field i gets coefficients[i]: three
	 * values give degree 2 and fill fields 0, 1 and 2 before solve is clicked.
	 */
	private void solve(String... coefficients) {
		enterDegree(activity, String.valueOf(coefficients.length - 1));
		for (int i = 0; i < coefficients.length; i++) {
			((EditText) activity.findViewById(i)).setText(coefficients[i]);
		}
		activity.findViewById(25004).performClick();
	}

	private Intent nextStarted() {
		return shadowOf(activity).getNextStartedActivity();
	}

	@Test
	public void degreeBuildsAndRebuildsTheCoefficientForm() {
		enterDegree(activity, "2");
		// Degree 2 builds exactly fields 0 to 2, so no view has id 3.
		assertNotNull(activity.findViewById(2));
		assertNull(activity.findViewById(3));
		assertNotNull(activity.findViewById(25004));
		assertNotNull(activity.findViewById(25005));

		// A second degree rebuilds the form; counting id 25006 proves the old button row was
		// replaced rather than added again, and the next check keeps it as the last child.
		enterDegree(activity, "3");
		LinearLayout form = (LinearLayout) activity.findViewById(25001);
		int solveRows = 0;
		for (int i = 0; i < form.getChildCount(); i++) {
			solveRows += form.getChildAt(i).getId() == 25006 ? 1 : 0;
		}
		assertEquals(1, solveRows);
		assertNotNull(activity.findViewById(3));
		assertEquals(25006, form.getChildAt(form.getChildCount() - 1).getId());
	}

	@Test
	public void degreeChecks() {
		// Text that is not a number and a zero degree each give their own toast, and neither
		// builds a field 0.
		enterDegree(activity, "x");
		assertEquals("Please Enter a Number in Degree of Polynomial", ShadowToast.getTextOfLatestToast());
		enterDegree(activity, "0");
		assertEquals("The degree of polynomial cannot be zero", ShadowToast.getTextOfLatestToast());
		assertNull(activity.findViewById(0));

		// Degree 5 builds no form and shows a dialog instead; its positive button must start a
		// view intent for the paid app's store page.
		enterDegree(activity, "5");
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(dialog.isShowing());
		assertEquals("Buy Paid App", shadowOf(dialog).getTitle().toString());
		assertNull(activity.findViewById(0));
		dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		// The dialog's click handling is posted to the main looper, so the looper is idled before
		// the started intent is read.
		shadowOf(Looper.getMainLooper()).idle();
		Intent store = nextStarted();
		assertEquals(Intent.ACTION_VIEW, store.getAction());
		assertEquals("https://play.google.com/store/apps/details?id=com.jalnolor.math.polysolver",
				store.getDataString());
	}

	@Test
	public void formWorksInASecondActivity() {
		enterDegree(activity, "2");
		// The first activity is taken through pause, stop and destroy before a new instance builds
		// its own form.
		controller.pause().stop().destroy();
		MainActivity second = Robolectric.buildActivity(MainActivity.class).setup().get();
		enterDegree(second, "3");
		assertNotNull(second.findViewById(3));
	}

	@Test
	public void solveStartsTheResultScreen() {
		// The text values "2", "-3" and "1" must reach the result intent as the doubles {2, -3, 1}
		// under "array", with degree 2 under "value"; a delta of 0 demands exact equality.
		solve("2", "-3", "1");
		Intent result = nextStarted();
		assertEquals(ResultActivity.class.getName(), result.getComponent().getClassName());
		assertArrayEquals(new double[] { 2, -3, 1 }, result.getDoubleArrayExtra("array"), 0);
		assertEquals(2, result.getIntExtra("value", 0));
	}

	@Test
	public void solveChecksTheCoefficients() {
		// An empty middle field gives the missing-values toast, and a zero in the last field gives
		// a toast containing "cannot be zero".
		solve("2", "", "1");
		assertEquals("Please enter all the coefficient values of polynomial", ShadowToast.getTextOfLatestToast());
		solve("2", "-3", "0");
		assertTrue(ShadowToast.getTextOfLatestToast().contains("cannot be zero"));
		// Null shows that neither rejected attempt queued any intent at all.
		assertNull(nextStarted());
	}

	@Test
	public void resetClearsTheCoefficients() {
		enterDegree(activity, "1");
		((EditText) activity.findViewById(0)).setText("4");
		((EditText) activity.findViewById(1)).setText("5");
		activity.findViewById(25005).performClick();
		assertEquals("", ((EditText) activity.findViewById(0)).getText().toString());
		assertEquals("", ((EditText) activity.findViewById(1)).getText().toString());
	}

	@Test
	public void coefficientFieldTakesSignedDecimalsOnly() {
		enterDegree(activity, "1");
		EditText field = (EditText) activity.findViewById(0);
		// Masks the input type down to the two flags, so other bits such as the number class do
		// not affect the check.
		assertEquals(InputType.TYPE_NUMBER_FLAG_SIGNED | InputType.TYPE_NUMBER_FLAG_DECIMAL,
				field.getInputType() & (InputType.TYPE_NUMBER_FLAG_SIGNED | InputType.TYPE_NUMBER_FLAG_DECIMAL));
		// The key listener is also an InputFilter; null from filter keeps "-1.5" unchanged, while
		// "a" is replaced by an empty string.
		InputFilter filter = (InputFilter) field.getKeyListener();
		assertNull(filter.filter("-1.5", 0, 4, field.getText(), 0, 0));
		assertEquals("", filter.filter("a", 0, 1, field.getText(), 0, 0).toString());
	}

	@Test
	public void menuOpensHelpAndAbout() {
		// clickMenuItem returns true only when the screen handled the item; the result screen is
		// checked for the same menu handling.
		assertTrue(shadowOf(activity).clickMenuItem(R.id.action_help));
		assertEquals(HelpActivity.class.getName(), nextStarted().getComponent().getClassName());
		ResultActivity result = Robolectric.buildActivity(ResultActivity.class).setup().get();
		assertTrue(shadowOf(result).clickMenuItem(R.id.action_about));
		assertEquals(AboutActivity.class.getName(),
				shadowOf(result).getNextStartedActivity().getComponent().getClassName());
	}
}
