package com.google.android.gms.ads.nativead;

/**
 * STAND-IN for the Google Mobile Ads native ad (play-services-ads), which is not part of this
 * build. Only the type is used: the AdMob stand-in loads no native ad, so none ever exists.
 */
public abstract class NativeAd {
}
