package com.jalnolor.math.polysolverfree.code;

import android.app.Activity;
import android.content.Intent;

import com.actionbarsherlock.view.MenuItem;
import com.jalnolor.math.polysolverfree.AboutActivity;
import com.jalnolor.math.polysolverfree.HelpActivity;
import com.jalnolor.math.polysolverfree.R;

/**
 * Options menu shared by the main and result screens: Help and About open their screens.
 */
public final class MenuUtil {

	private MenuUtil() {
	}

	/**
	 * Returns true when the item was one of the menu's own and its screen was started.
	 */
	public static boolean handleMenuOption(Activity activity, MenuItem item) {
		// Ids not listed here give false, so the caller can hand the item on to its own or the
		// superclass handling.
		switch (item.getItemId()) {
		case R.id.action_help:
			activity.startActivity(new Intent(activity, HelpActivity.class));
			return true;
		case R.id.action_about:
			activity.startActivity(new Intent(activity, AboutActivity.class));
			return true;
		default:
			return false;
		}
	}
}
