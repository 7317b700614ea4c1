package com.lanrevio.game.aiphtcas.ads;

import android.app.Activity;

/**
 * STAND-IN for the ad networks' consent form (GDPR), which is not part of this build. The
 * stand-in ad services collect no data and show nothing, so there is no consent to ask for and
 * no form is shown.
 */
public class GDPR_Message {
	
	public static void initialize(Activity activity) {
	}
}
