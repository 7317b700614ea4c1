package standin;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

/**
 * STAND-IN for the store's billing service (Google Play Billing), which is not part of this
 * build. No purchase is ever paid: the answer comes from the responder, and the only responder
 * of the program answers "unpaid" once (UNPAID). Only a test may replace it (setResponder).
 *
 * API (mainActivity.IAP_popPurchaseDlg calls it):
 *   BillingStandIn.purchase(Activity activity, String productId, BillingStandIn.Result result)
 *     Asks to buy productId. The responder answers later, on the main looper, through
 *     result.onResult(productId, paid): UNPAID once with paid false. A store may deliver the
 *     answer to one purchase more than once, and so may a test's responder. No dialog is shown
 *     and nothing is charged.
 *   BillingStandIn.Result      void onResult(String productId, boolean paid)
 *   BillingStandIn.Responder   void answer(String productId, Result result)
 *   BillingStandIn.UNPAID      the program's responder
 *   BillingStandIn.setResponder(Responder r)   tests only; null restores UNPAID
 */
public final class BillingStandIn {
	
	public interface Result {
		void onResult(String productId, boolean paid);
	}
	
	public interface Responder {
		void answer(String productId, Result result);
	}
	
	public static final Responder UNPAID = (productId, result) -> result.onResult(productId, false);
	
	private static volatile Responder responder = UNPAID;
	private static final Handler handler = new Handler(Looper.getMainLooper());
	
	private BillingStandIn() {
	}
	
	public static void setResponder(Responder r) {
		responder = (r == null) ? UNPAID : r;
	}
	
	public static void purchase(Activity activity, String productId, Result result) {
		final Responder r = responder;
		handler.post(() -> r.answer(productId, result));
	}
}
