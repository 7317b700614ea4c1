package com.lanrevio.game.aiphtcas.ads;

/**
 * STAND-IN for the ironSource ad service, which is not part of this build (see AdStandIn). It
 * serves banner, full screen and rewarded video placements and shows nothing.
 */
public class AdIronSource extends AdStandIn {
	
	public AdIronSource() {
		super(true, true, true, false);
	}
}
