package standin;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

/**
 * STAND-IN for the platform sign-in (Google Play Games), which is not part of this build. There
 * is no account: the player is never signed in.
 *
 * API (mainActivity.GoogleLogin and the achievement / leaderboard requests use it):
 *   SignInStandIn.signIn(Activity activity, SignInStandIn.Listener listener)
 *     Tries to sign in. The answer comes once, later, on the main looper:
 *     listener.onResult(false, null) - not signed in, no account. listener may be null.
 *   SignInStandIn.isSignedIn()       always false
 *   SignInStandIn.getAccountName()   always null (no account)
 *   SignInStandIn.Listener           void onResult(boolean signedIn, String accountName)
 */
public final class SignInStandIn {
	
	public interface Listener {
		void onResult(boolean signedIn, String accountName);
	}
	
	private static final Handler handler = new Handler(Looper.getMainLooper());
	
	private SignInStandIn() {
	}
	
	public static void signIn(Activity activity, Listener listener) {
		if (listener != null) {
			handler.post(() -> listener.onResult(false, null));
		}
	}
	
	public static boolean isSignedIn() {
		return false;
	}
	
	public static String getAccountName() {
		return null;
	}
}
