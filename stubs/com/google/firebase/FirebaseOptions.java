package com.google.firebase;

import android.content.Context;

/**
 * STAND-IN for Firebase's app options, which are not part of this build. The stand-in services
 * need no project settings, so the options carry none.
 */
public class FirebaseOptions {
	
	public static FirebaseOptions fromResource(Context context) {
		return new FirebaseOptions();
	}
}
