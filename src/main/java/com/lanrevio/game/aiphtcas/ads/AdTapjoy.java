package com.lanrevio.game.aiphtcas.ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.lanrevio.game.aiphtcas.Applet;

/**
 * STAND-IN for the Tapjoy offerwall service, which is not part of this build. It shows nothing:
 * the offerwall opens no page and offers nothing, so the player never earns points here.
 * - callShowOffers "closes" the empty offerwall at once and then queries the points, as the
 *   service does when its offerwall closes.
 * - QueryPoint reports the points held (pointsHeld, none) on the main looper through
 *   AdControl.ApplyOfferwallReward, which credits nothing for 0.
 * It has no banner, full screen or video placement.
 */
public class AdTapjoy extends AdsInterface {
	
	private final Handler handler = new Handler(Looper.getMainLooper());
	
	private boolean bInit;
	private boolean bOfferwall;
	
	// 保有ポイント: nothing can be earned on the empty offerwall
	private final int pointsHeld = 0;
	
	@Override
	public void Initialize(Activity activity) {
		bInit = true;
	}
	
	@Override
	public void init() {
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
	
	//============================================================================
	// その他の広告 (none)
	//============================================================================
	
	@Override
	public void OnStart() {
	}
	@Override
	public void OnStop() {
	}
	@Override
	public void OnResume() {
	}
	@Override
	public void OnPause() {
	}
	@Override
	public void OnDestroy() {
	}
	
	@Override
	public void Update() {
	}
	
	@Override
	public void LoadBannerAd() {
	}
	@Override
	public void ShowBannerAd() {
	}
	@Override
	public void HideBannerAd() {
	}
	@Override
	public boolean CheckBannerVisible() {
		return false;
	}
	@Override
	public int GetHeightBannerAd() {
		return 0;
	}
	@Override
	public View GetBannerView() {
		return null;
	}
	@Override
	public View GetBannerLayout() {
		return null;
	}
	@Override
	public ViewGroup.LayoutParams GetBannerParam() {
		return null;
	}
	
	@Override
	public void LoadFullAd(boolean islast) {
	}
	@Override
	public int CheckShowFullAd() {
		return -1;
	}
	@Override
	public void ShowFullAd(int source) {
	}
	@Override
	public void DeleteFullAd() {
	}
	@Override
	public boolean CheckFullAdVisible() {
		return false;
	}
	
	@Override
	public int RV_CheckShow() {
		return -1;
	}
	@Override
	public void RV_Show() {
	}
	
	@Override
	public boolean CheckOpenAds() {
		return false;
	}
	@Override
	public void ShowOpenAds(boolean nemessage) {
	}
}
