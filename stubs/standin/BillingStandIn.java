package standin;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

/**
 * STAND-IN for the store's billing service (Google Play Billing), which is not part of this
 * build. No purchase is ever paid: the answer comes from the responder, and the only responder
 * of the program answers "unpaid" (UNPAID). Only a test may replace it (setResponder).
 *
 * API (mainActivity.IAP_popPurchaseDlg calls it):
 *   BillingStandIn.purchase(Activity activity, String productId, BillingStandIn.Result result)
 *     Asks to buy productId. The answer comes once, later, on the main looper:
 *     result.onResult(productId, paid). paid is what the responder says (false unless a test
 *     replaced it). No dialog is shown and nothing is charged.
 *   BillingStandIn.Result      void onResult(String productId, boolean paid)
 *   BillingStandIn.Responder   boolean isPaid(String productId)
 *   BillingStandIn.UNPAID      the program's responder: always false
 *   BillingStandIn.setResponder(Responder r)   tests only; null restores UNPAID
 */
public final class BillingStandIn {
	
	public interface Result {
		void onResult(String productId, boolean paid);
	}
	
	public interface Responder {
		boolean isPaid(String productId);
	}
	
	public static final Responder UNPAID = productId -> false;
	
	private static volatile Responder responder = UNPAID;
	private static final Handler handler = new Handler(Looper.getMainLooper());
	
	private BillingStandIn() {
	}
	
	public static void setResponder(Responder r) {
		responder = (r == null) ? UNPAID : r;
	}
	
	public static void purchase(Activity activity, String productId, Result result) {
		handler.post(() -> result.onResult(productId, responder.isPaid(productId)));
	}
}
