/*
 * Launches the result screen directly with the "array" and "value" extras instead of going through
 * the main screen. The tests read the shown roots back from table rows and check the email intent
 * under a German locale. They also check the prompts that the screen paces by a launch count kept
 * under "Visit" in its shared preferences. The prompt test builds on the stored flags and counts,
 * so its steps depend on running in order.
 */
package com.jalnolor.math.polysolverfree;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TableRow;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class ResultActivityTest {

	/**
	 * "value" is the degree, one less than the number of coefficients: solve(2, -3, 1) sends
	 * degree 2.
	 */
	private static ResultActivity solve(double... coefficients) {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), ResultActivity.class)
				.putExtra("array", coefficients).putExtra("value", coefficients.length - 1);
		return Robolectric.buildActivity(ResultActivity.class, intent).setup().get();
	}

	/**
	 * A depth-first walk; each TableRow's first three TextViews are joined into one string such as
	 * "(1.0) + i (0.0)", and a row with fewer than three children would throw.
	 */
	private static void rows(View view, List<String> out) {
		if (view instanceof TableRow) {
			TableRow row = (TableRow) view;
			out.add(((TextView) row.getChildAt(0)).getText() + "" + ((TextView) row.getChildAt(1)).getText()
					+ ((TextView) row.getChildAt(2)).getText());
		} else if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				rows(((ViewGroup) view).getChildAt(i), out);
			}
		}
	}

	/**
	 * Sorting by string order makes the checks independent of the order in which rows are shown;
	 * "(-" sorts before "(1", so negative real parts come first.
	 */
	private static List<String> sortedRoots(ResultActivity activity) {
		List<String> out = new ArrayList<>();
		rows(activity.getWindow().getDecorView(), out);
		out.sort(null);
		return out;
	}

	@Test
	public void listsTheRoots() {
		// Index 0 is the constant term, so {2, -3, 1} is x² − 3x + 2 with roots 1 and 2, and {-1,
		// 0, 0, 1} is x³ − 1 with roots 1 and −0.5 ± 0.8660254i.
		assertEquals(List.of("(1.0) + i (0.0)", "(2.0) + i (0.0)"), sortedRoots(solve(2, -3, 1)));
		assertEquals(List.of("(-0.5) + i (-0.8660254)", "(-0.5) + i (0.8660254)", "(1.0) + i (0.0)"),
				sortedRoots(solve(-1, 0, 0, 1)));
	}

	@Test
	@Config(qualifiers = "de-rDE")
	public void sendsTheResultByEmail() {
		// The coefficients {-1, 0, 2} give 2x² − 1 = 0, so x = ±0.70710678 with no imaginary part.
		ResultActivity activity = solve(-1, 0, 2);
		EditText address = (EditText) activity.findViewById(25008);
		address.setText("someone@mail.example");
		ViewGroup parent = (ViewGroup) address.getParent();
		// The send button is taken as the view right after the address field in the same parent,
		// so the two must stay next to each other.
		parent.getChildAt(parent.indexOfChild(address) + 1).performClick();

		// The started intent is a chooser that carries the send intent in its EXTRA_INTENT extra.
		Intent chooser = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		assertArrayEquals(new String[] { "someone@mail.example" }, send.getStringArrayExtra(Intent.EXTRA_EMAIL));
		assertEquals("Polynomial Equation Solver", send.getStringExtra(Intent.EXTRA_SUBJECT));
		String body = send.getCharSequenceExtra(Intent.EXTRA_TEXT).toString();
		assertTrue(body, body.contains("2.0x2+0.0x1-1.0x0 = 0"));
		assertTrue(body, body.contains("(0.70710678) + i (0.0)") && body.contains("(-0.70710678) + i (0.0)"));
	}

	private static SharedPreferences prefs() {
		return RuntimeEnvironment.getApplication().getSharedPreferences(ResultActivity.PREFS_NAME, 0);
	}

	/** Launches the result screen after setting the launch count; returns the dialog it showed. */
	private static AlertDialog launchAt(int visit) {
		// commit writes the value at once, before the launch reads it; reset clears earlier
		// dialogs, so null means this launch showed none, and every launch raises the count by
		// one.
		prefs().edit().putInt("Visit", visit).commit();
		ShadowAlertDialog.reset();
		solve(2, -3, 1);
		assertEquals(visit + 1, prefs().getInt("Visit", 0));
		return ShadowAlertDialog.getLatestAlertDialog();
	}

	private static String title(AlertDialog dialog) {
		return shadowOf(dialog).getTitle().toString();
	}

	private static void click(AlertDialog dialog, int button) {
		dialog.getButton(button).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void launchCountPacesThePrompts() {
		// With empty preferences the first launch stores 1 and shows no prompt.
		solve(2, -3, 1);
		assertEquals(1, prefs().getInt("Visit", 0));
		assertNull(ShadowAlertDialog.getLatestAlertDialog());

		// A stored count of 10 shows the rating prompt with its negative button hidden and sets
		// "First".
		AlertDialog rating = launchAt(10);
		assertEquals("Help Us Improve", title(rating));
		assertEquals(View.GONE, rating.getButton(AlertDialog.BUTTON_NEGATIVE).getVisibility());
		assertTrue(prefs().getBoolean("First", false));

		// At 20 the negative button is shown, and clicking it sets "Never", so the launch at 30
		// shows no prompt.
		rating = launchAt(20);
		assertEquals(View.VISIBLE, rating.getButton(AlertDialog.BUTTON_NEGATIVE).getVisibility());
		click(rating, AlertDialog.BUTTON_NEGATIVE);
		assertTrue(prefs().getBoolean("Never", false));
		assertNull(launchAt(30));

		prefs().edit().putBoolean("Never", false).commit();
		// With "Never" cleared, accepting at 40 also sets "Never" and starts a market intent, read
		// here from the application's record of started intents.
		click(launchAt(40), AlertDialog.BUTTON_POSITIVE);
		assertTrue(prefs().getBoolean("Never", false));
		assertEquals("market://details?id=com.jalnolor.math.polysolverfree",
				shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getDataString());

		// Counts 13 and 17 still show the two follow prompts while "Never" is set, so that flag
		// stops only the rating prompt.
		assertEquals("Like Us On Facebook", title(launchAt(13)));
		assertEquals("Follow Us On Twitter", title(launchAt(17)));
	}
}
