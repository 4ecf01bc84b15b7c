/*
 * Stand-in for the legacy AdMob banner size: only the smart banner, a full-width strip 50dp high.
 */
package com.google.ads;

public final class AdSize {

	/**
	 * Fixed at 50dp here, while AdMob's smart banner height varies with the screen height.
	 */
	public static final AdSize SMART_BANNER = new AdSize(50);

	final int heightDp;

	private AdSize(int heightDp) {
		this.heightDp = heightDp;
	}
}
