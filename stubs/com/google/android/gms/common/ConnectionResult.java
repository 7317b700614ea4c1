package com.google.android.gms.common;

/**
 * STAND-IN for Google Play services' ConnectionResult, which is not part of this build. Only the
 * success code is used.
 */
public class ConnectionResult {
	
	public static final int SUCCESS = 0;
}
