package com.lanrevio.game.aiphtcas.ads;

import com.google.android.gms.ads.nativead.NativeAd;

/**
 * STAND-IN for the Google AdMob ad service, which is not part of this build (see AdStandIn). It
 * serves banner, full screen, rewarded video and app-open placements and shows nothing; it loads
 * no native ad, so nativeAd stays null.
 */
public class AdAdmob extends AdStandIn {
	
	// ネイティブ広告 (none is loaded)
	public NativeAd nativeAd;
	
	public AdAdmob() {
		super(true, true, true, true);
	}
}
