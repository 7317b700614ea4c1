package com.applovin.mediation.nativeAds;

import android.content.Context;
import android.widget.FrameLayout;

/**
 * STAND-IN for the AppLovin MAX native ad view, which is not part of this build. Only the type
 * is used: the AppLovin stand-in loads no native ad, so no view is ever made.
 */
public class MaxNativeAdView extends FrameLayout {
	
	public MaxNativeAdView(Context context) {
		super(context);
	}
}
