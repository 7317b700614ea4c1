package com.google.android.gms.common;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;

/**
 * STAND-IN for Google Play services' availability check, which is not part of this build. The
 * services the game uses are all stand-ins here, so they are always available: the check answers
 * ConnectionResult.SUCCESS, and there is no error to show.
 */
public class GoogleApiAvailability {
	
	private static final GoogleApiAvailability instance = new GoogleApiAvailability();
	
	public static GoogleApiAvailability getInstance() {
		return instance;
	}
	
	public int isGooglePlayServicesAvailable(Context context) {
		return ConnectionResult.SUCCESS;
	}
	
	/**
	 * No dialog exists for an error this stand-in never reports: null.
	 */
	public Dialog getErrorDialog(Activity activity, int errorCode, int requestCode) {
		return null;
	}
	
	public void showErrorNotification(Context context, int errorCode) {
	}
}
