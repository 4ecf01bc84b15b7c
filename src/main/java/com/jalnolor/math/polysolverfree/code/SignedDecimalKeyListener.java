package com.jalnolor.math.polysolverfree.code;

import android.text.method.DigitsKeyListener;

/**
 * Key listener shared by the coefficient fields: digits, one leading '-' and one '.', with a
 * numeric signed decimal input type, so a value such as -1.5 can be typed and letters cannot.
 */
public class SignedDecimalKeyListener extends DigitsKeyListener {

	private static final SignedDecimalKeyListener INSTANCE = new SignedDecimalKeyListener();

	private SignedDecimalKeyListener() {
		// The first flag permits a sign, the second a decimal point; together they set the signed
		// decimal input type.
		super(true, true);
	}

	public static SignedDecimalKeyListener getInstance() {
		return INSTANCE;
	}
}
