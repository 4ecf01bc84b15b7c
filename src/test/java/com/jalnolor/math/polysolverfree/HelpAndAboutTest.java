/*
 * Checks with Robolectric that the help and about screens show their texts and links. Each test
 * builds a screen through its launch lifecycle, reads plain text through text and link targets
 * through links, and compares them with fixed strings. The about test also clicks every button
 * that sits beside the well-wishers text and checks that each click starts a view intent built
 * from that button's label.
 */
package com.jalnolor.math.polysolverfree;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.URLSpan;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HelpAndAboutTest {

	/**
	 * The found view is cast to TextView, so an id missing from the layout gives null and fails
	 * the test with a NullPointerException.
	 */
	private static String text(Activity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	/**
	 * Returns the URL of each URLSpan in span order; the cast needs the text to be a Spanned, or
	 * it throws ClassCastException.
	 */
	private static String[] links(Activity activity, int id) {
		Spanned text = (Spanned) ((TextView) activity.findViewById(id)).getText();
		URLSpan[] spans = text.getSpans(0, text.length(), URLSpan.class);
		String[] urls = new String[spans.length];
		for (int i = 0; i < spans.length; i++) {
			urls[i] = spans[i].getURL();
		}
		return urls;
	}

	@Test
	public void helpScreenShowsTheHelpTexts() {
		HelpActivity help = Robolectric.buildActivity(HelpActivity.class).setup().get();
		assertEquals("About Polynomial Solver", text(help, R.id.helpText1));
		assertTrue(text(help, R.id.helpText2).contains("upto 4th degree"));
		assertEquals("Example", text(help, R.id.helpText3));
		assertEquals("Rules of Input", text(help, R.id.helpText5));
		String rules = text(help, R.id.helpText6);
		assertTrue(rules.contains("1. The degree") && rules.contains("2. The coefficient")
				&& rules.contains("3. The values"));
		// Only the first link in helpText9 is compared; any further links there are not checked.
		assertEquals("https://play.google.com/store/apps/details?id=com.jalnolor.math.nonlinearsolver",
				links(help, R.id.helpText9)[0]);
	}

	@Test
	public void aboutScreenShowsCreditsAndOpensTheStudioPages() {
		AboutActivity about = Robolectric.buildActivity(AboutActivity.class).setup().get();
		String wellWishers = text(about, R.id.textViewWell);
		assertTrue(wellWishers.startsWith("* Person A") && wellWishers.endsWith("* Person J, MCA, Hyderabad."));
		assertEquals(2, links(about, R.id.textViewJurl).length);
		assertEquals("http://www.studio.example", links(about, R.id.textViewDev)[0]);

		// Buttons are searched only among the direct children of the well-wishers text's parent,
		// so a button nested deeper is neither clicked nor counted.
		ViewGroup screen = (ViewGroup) about.findViewById(R.id.textViewWell).getParent();
		int clicked = 0;
		for (int i = 0; i < screen.getChildCount(); i++) {
			if (screen.getChildAt(i) instanceof Button) {
				Button button = (Button) screen.getChildAt(i);
				button.performClick();
				// getNextStartedActivity takes the recorded intent off the queue, so each click is
				// checked against its own intent; a button that starts nothing gives null here.
				Intent page = shadowOf(about).getNextStartedActivity();
				assertEquals(Intent.ACTION_VIEW, page.getAction());
				assertEquals("http://www." + button.getText().toString().toLowerCase() + ".com/example.studio",
						page.getDataString());
				clicked++;
			}
		}
		// Exactly two buttons must be found and clicked; adding or removing one fails this check.
		assertEquals(2, clicked);
	}
}
