/*
 * Stand-in for the legacy AdMob banner view: an ad service is not rebuilt here. It only draws a
 * plain solid strip where the banner goes, and fetches nothing.
 */
package com.google.ads;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;

public class AdView extends View {

	private final AdSize size;

	public AdView(Activity activity, AdSize size, String adUnitId) {
		super(activity);
		// The ad unit id is ignored here, while AdMob's banner requests ads for it.
		this.size = size;
		setBackgroundColor(Color.GRAY);
	}

	/** Used when a layout inflates the banner; it takes the smart banner's size. */
	public AdView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.size = AdSize.SMART_BANNER;
		setBackgroundColor(Color.GRAY);
	}

	/** No network: the strip stays as it is. */
	public void loadAd(AdRequest request) {
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int height = (int) (size.heightDp * getResources().getDisplayMetrics().density + 0.5f);
		setMeasuredDimension(getDefaultSize(0, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
	}
}
