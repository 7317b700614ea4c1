package com.lanrevio.game.aiphtcas.ads;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

/**
 * One ad network as AdControl drives it. AdControl reads bLoad_adView and cpm_native directly,
 * which is why this is a class. CheckShowFullAd and RV_CheckShow return -1 when nothing is ready,
 * 0 or more when an ad can be shown, and 2 when the network should be preferred.
 */
public abstract class AdsInterface {
	
	// バナーの読み込み完了
	public boolean bLoad_adView;
	
	// ネイティブ広告の単価 (AdControl.CPM_*)
	public int cpm_native;
	
	public abstract void Initialize(Activity activity);
	public abstract void init();
	
	public abstract void OnStart();
	public abstract void OnStop();
	public abstract void OnResume();
	public abstract void OnPause();
	public abstract void OnDestroy();
	
	public abstract void Update();
	
	// バナー
	public abstract void LoadBannerAd();
	public abstract void ShowBannerAd();
	public abstract void HideBannerAd();
	public abstract boolean CheckBannerVisible();
	public abstract int GetHeightBannerAd();
	public abstract View GetBannerView();
	public abstract View GetBannerLayout();
	public abstract ViewGroup.LayoutParams GetBannerParam();
	
	// 全画面
	public abstract void LoadFullAd(boolean islast);
	public abstract int CheckShowFullAd();
	public abstract void ShowFullAd(int source);
	public abstract void DeleteFullAd();
	public abstract boolean CheckFullAdVisible();
	
	// リワード動画
	public abstract int RV_CheckShow();
	public abstract void RV_Show();
	
	// アプリ起動広告
	public abstract boolean CheckOpenAds();
	public abstract void ShowOpenAds(boolean nemessage);
}
