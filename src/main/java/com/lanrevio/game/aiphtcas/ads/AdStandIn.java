package com.lanrevio.game.aiphtcas.ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.lanrevio.game.aiphtcas.Applet;

/**
 * STAND-IN shared by the ad network classes, whose services are not part of this build. It shows
 * nothing: no view is added and nothing is drawn. The placements a network serves (given by its
 * class) count as loaded once init has run, and it answers as AdControl expects, on the main
 * looper like an SDK callback:
 * - RV_Show reports the video watched: AdControl.ApplyRewardVideo().
 * - ShowFullAd reports the ad closed: AdControl.ApplyFullAd() when the ad was of the rewarding
 *   type (fullAdsType == FULL_ADS_TYPE_NORMAL).
 * - A shown banner only reports itself visible (CheckBannerVisible) until HideBannerAd.
 * A placement the network does not serve answers -1 (CheckShowFullAd, RV_CheckShow) or false.
 */
public class AdStandIn extends AdsInterface {
	
	protected final Handler handler = new Handler(Looper.getMainLooper());
	
	private final boolean servesBanner, servesFull, servesRv, servesOpen;
	
	protected boolean bInit;
	private boolean bBannerShow;
	private boolean bFullReady;
	private boolean bRvReady;
	private boolean bOpenReady;
	
	protected AdStandIn(boolean banner, boolean full, boolean rv, boolean open) {
		servesBanner = banner;
		servesFull = full;
		servesRv = rv;
		servesOpen = open;
	}
	
	@Override
	public void Initialize(Activity activity) {
		bInit = true;
	}
	
	@Override
	public void init() {
		if (!bInit) return;
		bLoad_adView = servesBanner;
		bFullReady = servesFull;
		bRvReady = servesRv;
		bOpenReady = servesOpen;
	}
	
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
	
	//============================================================================
	// バナー
	//============================================================================
	
	@Override
	public void LoadBannerAd() {
		if (bInit && servesBanner) bLoad_adView = true;
	}
	@Override
	public void ShowBannerAd() {
		if (bLoad_adView) bBannerShow = true;
	}
	@Override
	public void HideBannerAd() {
		bBannerShow = false;
	}
	@Override
	public boolean CheckBannerVisible() {
		return bBannerShow;
	}
	// Nothing is drawn, so the banner takes no height and has no view.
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
	
	//============================================================================
	// 全画面
	//============================================================================
	
	@Override
	public void LoadFullAd(boolean islast) {
		if (bInit && servesFull) bFullReady = true;
	}
	@Override
	public int CheckShowFullAd() {
		return bFullReady ? 0 : -1;
	}
	/**
	 * The ad "closes" at once. A full ad of the rewarding type then grants its reward.
	 */
	@Override
	public void ShowFullAd(int source) {
		if (!bFullReady) return;
		handler.post(() -> {
			if (Applet.netManager.adControl.fullAdsType == AdControl.FULL_ADS_TYPE_NORMAL) {
				Applet.netManager.adControl.ApplyFullAd();
			}
		});
	}
	@Override
	public void DeleteFullAd() {
		bFullReady = false;
	}
	@Override
	public boolean CheckFullAdVisible() {
		return false;
	}
	
	//============================================================================
	// リワード動画
	//============================================================================
	
	@Override
	public int RV_CheckShow() {
		return bRvReady ? 0 : -1;
	}
	/**
	 * The video counts as watched to the end at once.
	 */
	@Override
	public void RV_Show() {
		if (!bRvReady) return;
		handler.post(() -> Applet.netManager.adControl.ApplyRewardVideo());
	}
	
	//============================================================================
	// アプリ起動広告
	//============================================================================
	
	@Override
	public boolean CheckOpenAds() {
		return bOpenReady;
	}
	@Override
	public void ShowOpenAds(boolean nemessage) {
	}
}
