package com.lanrevio.game.aiphtcas.ads;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

/**
 * STAND-IN for the Pangle ad service, which is not part of this build. It shows nothing: no view
 * is added and nothing is drawn. It serves a banner placement only, counted as loaded once init
 * has run:
 * - A shown banner only reports itself visible (CheckBannerVisible) until HideBannerAd.
 * - It has no full screen or video placement: CheckShowFullAd and RV_CheckShow answer -1.
 */
public class AdPangle extends AdsInterface {
	
	private boolean bInit;
	private boolean bBannerShow;
	
	@Override
	public void Initialize(Activity activity) {
		bInit = true;
	}
	
	@Override
	public void init() {
		if (!bInit) return;
		bLoad_adView = true;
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
		if (bInit) bLoad_adView = true;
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
	
	//============================================================================
	// リワード動画
	//============================================================================
	
	@Override
	public int RV_CheckShow() {
		return -1;
	}
	@Override
	public void RV_Show() {
	}
	
	//============================================================================
	// アプリ起動広告
	//============================================================================
	
	@Override
	public boolean CheckOpenAds() {
		return false;
	}
	@Override
	public void ShowOpenAds(boolean nemessage) {
	}
}
