package com.jalnolor.math.polysolverfree.code;

/**
 * Checks that the text of an input field parses as a number before the screens parse it.
 */
public final class Helper {

	private Helper() {
	}

	/**
	 * True when Integer.parseInt accepts the text.
	 */
	public static boolean tryParseInt(String text) {
		// Null, empty text and values beyond the int range throw here, giving false.
		try {
			Integer.parseInt(text);
			return true;
		} catch (NumberFormatException e) {
			return false;
		}
	}

	/**
	 * True when Double.parseDouble accepts the text.
	 */
	public static boolean tryParseDouble(String text) {
		try {
			// Accepts "NaN", "Infinity" and 1e3 too.
			Double.parseDouble(text);
			return true;
		} catch (NumberFormatException e) {
			return false;
		}
	}
}
