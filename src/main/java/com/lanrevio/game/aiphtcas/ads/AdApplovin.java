package com.lanrevio.game.aiphtcas.ads;

import com.applovin.mediation.nativeAds.MaxNativeAdView;

/**
 * STAND-IN for the AppLovin MAX ad service, which is not part of this build (see AdStandIn). It
 * serves banner, full screen, rewarded video and app-open placements and shows nothing; it loads
 * no native ad, so nativeAd and nativeView stay null.
 */
public class AdApplovin extends AdStandIn {
	
	// ネイティブ広告 (none is loaded)
	public Object nativeAd;
	public MaxNativeAdView nativeView;
	
	public AdApplovin() {
		super(true, true, true, true);
	}
}
