package com.lanrevio.game.aiphtcas.ads;

/**
 * STAND-IN for the Pangle ad service, which is not part of this build (see AdStandIn). It serves
 * a banner placement only and shows nothing.
 */
public class AdPangle extends AdStandIn {
	
	public AdPangle() {
		super(true, false, false, false);
	}
}
