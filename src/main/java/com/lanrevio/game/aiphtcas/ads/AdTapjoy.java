package com.lanrevio.game.aiphtcas.ads;

import com.lanrevio.game.aiphtcas.Applet;

/**
 * STAND-IN for the Tapjoy offerwall service, which is not part of this build. It shows nothing:
 * the offerwall opens no page and offers nothing, so the player never earns points here.
 * - callShowOffers "closes" the empty offerwall at once and then queries the points, as the
 *   service does when its offerwall closes.
 * - QueryPoint reports the points held (pointsHeld, none) on the main looper through
 *   AdControl.ApplyOfferwallReward, which credits nothing for 0.
 * It has no banner, full screen or video placement (see AdStandIn).
 */
public class AdTapjoy extends AdStandIn {
	
	private boolean bOfferwall;
	
	// 保有ポイント: nothing can be earned on the empty offerwall
	private final int pointsHeld = 0;
	
	public AdTapjoy() {
		super(false, false, false, false);
	}
	
	//============================================================================
	// オファーウォール
	//============================================================================
	
	public void OfferwallInit() {
		if (!bInit) return;
		bOfferwall = true;
	}
	
	public void callShowOffers() {
		if (!bOfferwall) return;
		QueryPoint();
	}
	
	public void QueryPoint() {
		if (!bOfferwall) return;
		final int points = pointsHeld;
		handler.post(() -> Applet.netManager.adControl.ApplyOfferwallReward(points));
	}
}
