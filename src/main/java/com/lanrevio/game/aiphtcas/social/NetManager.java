package com.lanrevio.game.aiphtcas.social;

import com.lanrevio.game.aiphtcas.ads.AdControl;

/**
 * The network side of the game (Applet.netManager): the ad control and the network data.
 * mainActivity sets up adControl (InitClass, Initialize, init) and hands it the lifecycle; the
 * company screen calls InitStart and InitStart_2 once the game has started.
 */
public class NetManager {
	
	public AdControl adControl = new AdControl();
	public NetRwData netData = new NetRwData();
	
	/**
	 * First phase: load the banner and full screen ads.
	 */
	public void InitStart() {
		adControl.LoadBannerAd();
		adControl.LoadFullAd(false);
	}
	
	/**
	 * Second phase: ask the offerwall for the points the player holds.
	 */
	public void InitStart_2() {
		adControl.QueryCurrencyAll();
	}
}
