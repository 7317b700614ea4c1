/*
 * Coordinates several ad-network providers (interstitial, rewarded video, banner, app-open, native
 * and offerwall) behind one game-facing object, holding each provider in the ads array indexed by
 * the AD_ constants. InitClass must run first because it builds that array, then init, and the
 * Activity lifecycle methods are forwarded to every non-null provider. Show requests from game
 * code are posted as messages to a main-looper Handler, which calls the matching private or
 * underscore method on the UI thread. Ordering arrays (use_banner, use_full, use_rv) choose which
 * provider is tried first, and timestamps in this object gate rewarded video and app-open ads.
 * Game-side state such as rewards and save data is delegated to adGame.
 */
package com.lanrevio.game.aiphtcas.ads;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.lanrevio.game.aiphtcas.Applet;
import com.lanrevio.game.aiphtcas.fbrconfig;
import com.lanrevio.game.aiphtcas.lib.ClbUtil;
import com.lanrevio.game.aiphtcas.lib.PixelOp;
import com.lanrevio.game.aiphtcas.mainActivity;
import com.applovin.mediation.nativeAds.MaxNativeAdView;
import com.google.android.gms.ads.nativead.NativeAd;

import java.util.ArrayList;

public class AdControl {
    /**
     * Message.what codes consumed by adHandler; each public show method posts one of these instead
     * of acting directly.
     */
    public static final int HAND_IDX_LOAD_INTERTITIAL = 100;
    public static final int HAND_IDX_LOAD_REWARD = 101;
    public static final int HAND_IDX_SHOW_INTERTITIAL = 200;
    public static final int HAND_IDX_SHOW_REWARD = 201;
    public static final int HAND_IDX_SHOW_BANNER = 202;
    public static final int HAND_IDX_SHOW_BANNER_SINGLY = 203;

    public static final int ADS_HAND_INIT = 1;
    public static final int ADS_HAND_BANNER_VISIBLE = 2;
    public static final int ADS_HAND_BANNER_LOAD = 100;
    public static final int ADS_HAND_BANNER_SHOW = 101;
    public static final int ADS_HAND_BANNER_HIDE = 102;
    public static final int ADS_HAND_INTERTITIAL_LOAD = 200;
    public static final int ADS_HAND_INTERTITIAL_SHOW = 201;
    public static final int ADS_HAND_INTERTITIAL_DELETE = 202;
    public static final int ADS_HAND_REWARD_LOAD = 300;
    public static final int ADS_HAND_REWARD_SHOW = 301;
    public static final int ADS_HAND_REWARD_INTERTITIAL_LOAD = 400;
    public static final int ADS_HAND_REWARD_INTERTITIAL_SHOW = 401;
    public static final int ADS_HAND_APPOPEN_LOAD = 500;
    public static final int ADS_HAND_APPOPEN_SHOW = 501;
    public static final int ADS_HAND_INITIALIZE = 5;
    public static final int ADS_HAND_NATIVE_LOAD = 600;

    /**
     * Loops over use_banner run from 0 to this count, so it must not exceed use_banner's length of
     * four.
     */
    public static int BANNER_MAXNUM = (4);
    public static final int BANNER_HEIGHT		= (120);
    /**
     * Used as the loop bound over use_full, which holds three entries.
     */
    public static int FULL_MAXNUM = (3);
    public static final int RV_MAXNUM	= (3);
    public static final int OFFERWALL_MAXNUM = (1);
    public static final int OFFERWALL_TAPJOY	= (0);
    public static final int OFFERWALL_REWARD_LIMIT = (2000000000);


    public static final int AD_IRON 	= (0);
    public static final int AD_APPLOVIN = (1);
    public static final int AD_ADMOB 	= (2);
    public static final int AD_PANGLE 	= (3);
    public static final int AD_TAPJOY 	= 4;
    public static final int AD_MAXNUM	= (5);

    public static final int FULL_ADS_TYPE_NORMAL	= (0);
    public static final int FULL_ADS_TYPE_NO_REWARD	= (1);

    public static final int RV_TIME_ANY		= (5*60*1000);
    public static final int RV_TIME_SAME	= (5*60*1000);
    public static final int CPM_LOW		= (0);
    public static final int CPM_MIDDLE		= (1);
    public static final int CPM_HIGH		= (2);

    // 젭 디버그 모드
    public static boolean GDPR_DEBUGMODE    = false;
    public static boolean APPLOVIN_DEBUGMODE= false;
    public static boolean IRON_DEBUGMODE    = false;
    public static boolean PANGLE_DEBUGMODE  = false;
    public static boolean TAPJOY_DEBUGMODE  = false;



    /**
     * When true, almost every ad entry point returns early, and InitClass never builds the ads
     * array, so code paths that skip this check would see a null array; adGame calls placed before
     * the check still run.
     */
    public static boolean bSkip	= false;

    public static float BANNER_OFFSET_Y = (0f);
    /**
     * Last value of order_topAds applied by DecideBannerOrder; starting at -1 makes the first
     * ordering pass rebuild the banner views.
     */
    public int  bannerTopAds = -1;

    /**
     * Stored by ShowFullAd before the handler runs.
     */
    public int  fullAdsType	= 0;

    public int adcnt_intertitial	= 0;
    public int adcnt_reward			= 0;

    /**
     * Start, background and last-ad timestamps in milliseconds that OnStart compares to decide
     * whether to show an app-open ad.
     */
    public long appopentime_start		= 0;
    public long appopentime_backtime	= 0;
    public long appopentime_adstime		= 0;
    public int  appopen_cnt	= 0;


    /**
     * Global earliest time a rewarded video may be offered; ApplyRewardVideo pushes it forward
     * after each reward.
     */
    public long videoRewardEnableTick;
    /**
     * Per-provider earliest rewarded-video time, indexed by the AD_ constants rather than by
     * position in use_rv.
     */
    public long[] videoRewardEnableTime	= new long[AD_MAXNUM];

    public int curIdx_full;
    public int curIdx_banner;
    public int curIdx_rv;
    public int curIdx_offerwall;

    public AdGame adGame = new AdGame();

    public AdsInterface[] ads;

    /**
     * Priority lists of provider indices; the same provider index can be reached through these
     * regardless of its slot in ads.
     */
    public int[] use_banner 		= {AD_IRON, AD_APPLOVIN, AD_PANGLE, AD_ADMOB};
    public int[] use_full 			= {AD_ADMOB, AD_IRON, AD_APPLOVIN };
    public int[] use_rv 			= {AD_ADMOB, AD_IRON, AD_APPLOVIN };
    public boolean[] activeOw 		= {true};

    /**
     * Only prepares adGame; the providers are built by InitClass.
     */
    public void Initialize() {
        adGame.Initialize();
    }
    /**
     * Creates one provider object per AD_ slot and initializes each with the activity, then resets
     * the rotation indices; must run before init and the lifecycle methods, which index ads
     * without a null check on the array.
     */
    public void InitClass(Activity activity)	{
        if(bSkip)
            return;

        ads = new AdsInterface[AD_MAXNUM];
        ads[AD_IRON] 	 = new AdIronSource();
        ads[AD_APPLOVIN] = new AdApplovin();
        ads[AD_ADMOB] 	 = new AdAdmob();
        ads[AD_PANGLE]	 = new AdPangle();
        ads[AD_TAPJOY] = new AdTapjoy();

        for(int i=0;i<AD_MAXNUM;i++)
        {
            if(ads[i]!=null)
                ads[i].Initialize(activity);
        }

        curIdx_full = 0;
        curIdx_banner = 0;
        curIdx_rv = 0;
        curIdx_offerwall = 0;

        GDPR_Message.initialize(activity);
    }

    /**
     * adGame.Init runs even when ads are skipped; the rest assumes InitClass already filled ads.
     */
    public void init()
    {
        adGame.Init();

        if(bSkip)
            return;

        for(int i=0;i<AD_MAXNUM;i++)
        {
            if(ads[i]!=null)
                ads[i].init();
        }

        // Seeding the global tick and every per-provider time with the current time makes rewarded
        // video available at once after init.
        videoRewardEnableTick = ClbUtil.CurrentTimeMs();
        ClbUtil.memset(videoRewardEnableTime, videoRewardEnableTick, 0, AD_MAXNUM);

        Offerwall_init();
    }

    /**
     * Configurations 1 to 4 each set a full priority order for interstitial and rewarded video,
     * keeping both lists identical; any other value leaves the current order untouched.
     */
    public void ChangeConfigAds(int configIdx)
    {
        if(configIdx==1)
        {
            use_full[0] = AD_IRON;
            use_rv[0] = AD_IRON;

            use_full[1] = AD_ADMOB;
            use_rv[1] = AD_ADMOB;

            use_full[2] = AD_APPLOVIN;
            use_rv[2] = AD_APPLOVIN;
        }
        else if(configIdx==2)
        {
            use_full[0] = AD_APPLOVIN;
            use_rv[0] = AD_APPLOVIN;

            use_full[1] = AD_ADMOB;
            use_rv[1] = AD_ADMOB;

            use_full[2] = AD_IRON;
            use_rv[2] = AD_IRON;
        }
        else if(configIdx==3)
        {
            use_full[0] = AD_IRON;
            use_rv[0] = AD_IRON;

            use_full[1] = AD_APPLOVIN;
            use_rv[1] = AD_APPLOVIN;

            use_full[2] = AD_ADMOB;
            use_rv[2] = AD_ADMOB;
        }
        else if(configIdx==4)
        {
            use_full[0] = AD_APPLOVIN;
            use_rv[0] = AD_APPLOVIN;

            use_full[1] = AD_IRON;
            use_rv[1] = AD_IRON;

            use_full[2] = AD_ADMOB;
            use_rv[2] = AD_ADMOB;
        }
    }

    /**
     * Forwards OnStart to providers, then possibly shows an app-open ad.
     */
    public void OnStart() {
        if(bSkip)
            return;

        for(int i=0;i<AD_MAXNUM;i++)
        {
            if(ads[i]!=null)
                ads[i].OnStart();
        }

        // show app open ads when returning after enough play and background time
        if(appopentime_start==0)
            appopentime_start = ClbUtil.CurrentTimeMs();
        else
        {
            long curtime = ClbUtil.CurrentTimeMs();
            // All three gaps are in whole seconds: more than 3 minutes since first start, more
            // than 2 minutes in background since OnStop, and more than 5 minutes since the last
            // app-open ad; e.g. start at 0 s, stop at 200 s, return at 330 s gives 330, 130 and
            // (with no prior ad, adstime 0) a large value, so an ad is tried.
            if( (curtime- appopentime_start)/1000>180 &&  (curtime- appopentime_backtime)/1000>120 && (curtime- appopentime_adstime)/1000>300)
            {
                if(ShowAppoepnAds(false))
                {
                    // Counter and ad timestamp change only when a provider actually had an
                    // app-open ad ready.
                    appopen_cnt++;
                    appopentime_adstime = ClbUtil.CurrentTimeMs();
                }
            }
        }
    }
    public void OnStop() {
        if(bSkip)
            return;

        for(int i=0;i<AD_MAXNUM;i++)
        {
            if(ads[i]!=null)
                ads[i].OnStop();
        }

        // Marks when the app went to background, read by the next OnStart's 120-second check.
        appopentime_backtime = ClbUtil.CurrentTimeMs();
    }
    public void OnResume() {
        if(bSkip)
            return;
        for(int i=0;i<AD_MAXNUM;i++)
        {
            if(ads[i]!=null)
                ads[i].OnResume();
        }
        // Resuming also refreshes offerwall currency, which can trigger a reward.
        Offerwall_Resume();
    }
    public void OnPause() {
        if(bSkip)
            return;
        for(int i=0;i<AD_MAXNUM;i++)
        {
            if(ads[i]!=null)
                ads[i].OnPause();
        }
    }
    public void OnDestroy() {
        if(bSkip)
            return;
        for(int i=0;i<AD_MAXNUM;i++)
        {
            if(ads[i]!=null)
                ads[i].OnDestroy();
        }
    }



    public void OnSaveInstanceState(Bundle bundle )	{
        if(bSkip)
            return;
    }
    public void OnRestoreInstanceState(Bundle bundle )	{
        if(bSkip)
            return;
    }

    /**
     * Reports whether any provider currently has a full-screen ad visible; false whenever ads are
     * skipped.
     */
    public boolean onBackPressed()	{

        if(bSkip)
            return false;
        boolean bshowback = false;
        for(int i=0;i<AD_MAXNUM;i++)
        {
            if(ads[i]!=null && ads[i].CheckFullAdVisible())
            {
                bshowback = true;
                break;
            }
        }

        return bshowback;
    }
    public void ShowNoticePopup() {
        if(bSkip)
            return;
    }

    public boolean CheckNoticePopup() {
        return false;
    }

    public void ShowExitNoticePopup() {
        if(bSkip)
            return;
    }
    public boolean CheckExitNoticePopup()	{
        return false;
    }
    /**
     * True as soon as any provider in use_banner reports a visible banner.
     */
    public boolean CheckBannerVisible()	{

        if(bSkip)
            return false;
        boolean bvisible = false;
        for(int i=0;i<BANNER_MAXNUM;i++)
        {
            int aidx  = use_banner[i];
            if(ads[aidx]!=null && ads[aidx].CheckBannerVisible())
            {
                bvisible = true;
                break;
            }
        }
        return bvisible;
    }
    /**
     * Returns the tallest banner height among providers, or 0 when skipped or when none reports a
     * positive height.
     */
    public int GetHeightBannerAd()
    {
        if(bSkip)
            return 0;

        int max_height = 0;
        for(int i=0;i<BANNER_MAXNUM;i++)
        {
            int aidx  = use_banner[i];
            if(ads[aidx]!=null)
            {
                int height = ads[aidx].GetHeightBannerAd();
                if(height>max_height)
                    max_height = height;
            }
        }

        return max_height;
    }

    /////////////////////////////
    // data save/load
    /////////////////////////////
    public int SaveData()	{
        adGame.SaveData();

        if(bSkip)
            return 0;
        return 1;
    }
    public int LoadData()	{

        adGame.LoadData();

        if(bSkip)
            return 0;
        return 1;
    }
    public void ResetDay()	{
        adGame.ResetDay();
    }
    public void StageStart() {
        adGame.StageStart();
    }
    public void StageClear() {
        adGame.StageClear();
    }
    /**
     * adGame updates every frame regardless of bSkip, then each provider's Update runs.
     */
    public void Update() {
        adGame.Update();

        if(bSkip)
            return;

        for(int i=0;i<AD_MAXNUM;i++) {
            if (ads[i] != null) {
                ads[i].Update();
            }
        }
    }

    /**
     * Starts at the current banner rotation index but still asks every provider in use_banner to
     * load.
     */
    public void LoadBannerAd()	{
        if(bSkip)
            return;


        for(int i=0;i<BANNER_MAXNUM;i++)
        {
            int idx = (curIdx_banner+i)% BANNER_MAXNUM;
            int aidx  = use_banner[idx];
            if(ads[aidx]!=null) {
                ads[aidx].LoadBannerAd();
            }
        }
    }
    ////////////////////////////////////////
    // show banner ads
    ////////////////////////////////////////
    public void ShowBannerAll()	{
        adHandler.obtainMessage(HAND_IDX_SHOW_BANNER).sendToTarget();
    }
    public void ShowBannerAll_()	{
        DecideBannerOrder();
        ShowBannerAd(BANNER_MAXNUM);
    }
    /**
     * maxshow is capped at BANNER_MAXNUM.
     */
    public void ShowBannerAd(int maxshow)	{

        if(bSkip)
            return;

        if(maxshow> BANNER_MAXNUM)
            maxshow = BANNER_MAXNUM;

        int show_cnt = 0;
        for(int i=0;i<BANNER_MAXNUM;i++)
        {
            // Post-increment advances curIdx_banner on every attempt, so the next call starts
            // where this one stopped; e.g. from 0 with maxshow 2 and all providers present, slots
            // 0 and 1 are shown and the index becomes 2.
            int idx = (curIdx_banner++)% BANNER_MAXNUM;
            int aidx  = use_banner[idx];
            if(ads[aidx]!=null) {
                    ads[aidx].ShowBannerAd();
                    show_cnt++;
                    if(show_cnt>=maxshow)
                        break;
            }
        }
    }

    public void ShowBannerSinglyAll()	{
        adHandler.obtainMessage(HAND_IDX_SHOW_BANNER_SINGLY).sendToTarget();
    }

    public void ShowBannerSinglyAll_()	{
        DecideBannerOrder();
        ShowSinglyBannerAd(BANNER_MAXNUM);
    }

    /**
     * Shows the banner of every provider in use_banner whose banner is not already visible.
     */
    public void ShowSinglyBannerAd(int maxshow)	{

        if(bSkip)
            return;

        for(int i=0;i<BANNER_MAXNUM;i++)
        {
            int aidx  = use_banner[i];
            if(ads[aidx]!=null) {
                if(!ads[aidx].CheckBannerVisible())
                    ads[use_banner[i]].ShowBannerAd();
            }
        }
    }
    /**
     * Builds the list of providers with a loaded banner view, moves AppLovin, then IronSource,
     * then AdMob to the end, and re-adds the views in that order only if the last-moved provider
     * changed.
     */
    private void DecideBannerOrder()	{
        if(bSkip)
            return;
        // Only providers whose banner view exists and whose bLoad_adView flag is set are kept, in
        // use_banner order.
        ArrayList<Integer> orderList = new ArrayList<Integer>();
        int order_topAds = bannerTopAds;
        for(int i=0;i<BANNER_MAXNUM;i++)
        {
            int idx  = use_banner[i];

            if(ads[idx]!=null) {
                if(ads[idx].GetBannerView()!=null && ads[idx].bLoad_adView)
                {
                    orderList.add(use_banner[i]);
                }
            }
        }

        // top ads
        order_topAds = orderList.size()-1;
        // Each of these three passes moves its provider to the end, so the last present one ends
        // up last; e.g. [IRON, APPLOVIN, PANGLE, ADMOB] becomes [PANGLE, APPLOVIN, IRON, ADMOB]
        // with order_topAds set to AD_ADMOB.
        for(int i=orderList.size()-1;i>=0;i--)
        {
            if(orderList.get(i)==AD_APPLOVIN)
            {
                // The Integer cast selects remove(Object), removing by value rather than by
                // position.
                orderList.remove((Integer)orderList.get(i));
                orderList.add(AD_APPLOVIN);
                order_topAds = AD_APPLOVIN;
                break;
            }
        }
        for(int i=orderList.size()-1;i>=0;i--)
        {
            if(orderList.get(i)==AD_IRON)
            {
                orderList.remove((Integer)orderList.get(i));
                orderList.add(AD_IRON);
                order_topAds = AD_IRON;
                break;
            }
        }

        for(int i=orderList.size()-1;i>=0;i--)
        {
            if(orderList.get(i)==AD_ADMOB)
            {
                orderList.remove((Integer)orderList.get(i));
                orderList.add(AD_ADMOB);
                order_topAds = AD_ADMOB;
                break;
            }
        }

        // top ads
        if(bannerTopAds!=order_topAds) {
            // Every child after the first is removed before the banners are re-added in list
            // order, so the first child of gameView is kept.
            int childcnt = mainActivity.gameView.getChildCount();
            mainActivity.gameView.removeViews(1,childcnt-1);


            // bottom ads
            for (int i = 0; i < orderList.size(); i++) {
                int order = orderList.get(i);

                // AppLovin's banner view is added with its own parameters, while the other
                // providers supply a layout plus separate layout params.
                if (order == AD_APPLOVIN) {
                    if (ads[order].GetBannerView() != null) {
                        try {
                            mainActivity.gameView.addView(ads[order].GetBannerView());
                        } catch (Exception iE) {
                            iE.toString();
                        }
                    }
                } else {
                    if (ads[order].GetBannerLayout() != null && ads[order].GetBannerParam() != null) {
                        try {
                            mainActivity.gameView.addView(ads[order].GetBannerLayout(), ads[order].GetBannerParam());
                        } catch (Exception iE) {
                            iE.toString();
                        }
                    }
                }
            }

            // Recording the marker means later calls with the same top provider skip the
            // remove-and-re-add work.
            bannerTopAds = order_topAds;
        }

    }
    public void HideBannerAd()	{

        if(bSkip)
            return;


        for(int i=0;i<BANNER_MAXNUM;i++)
        {
            int aidx  = use_banner[i];
            if(ads[aidx]!=null)
                ads[aidx].HideBannerAd();
        }
    }
    ////////////////////////////////////////
    // show full ads
    ////////////////////////////////////////
    public void LoadFullAd(boolean islast)	{
        if(bSkip)
            return;


        for(int i=0;i<FULL_MAXNUM;i++)
        {
            int idx = (i)%FULL_MAXNUM;
            int aidx  = use_full[idx];
            if(ads[aidx]!=null)
                ads[aidx].LoadFullAd(islast);
        }
    }
    /**
     * fullAdsType is set immediately, while the show itself runs later on the main thread with
     * maxshow as arg1 and source as arg2.
     */
    public void ShowFullAd(int maxshow, int source, int adtype)	{
        fullAdsType = adtype;
        adHandler.obtainMessage(HAND_IDX_SHOW_INTERTITIAL, maxshow, source).sendToTarget();
    }
    /**
     * AdMob is tried first when its check returns 2, then use_full is walked in order, showing
     * each provider whose check is non-negative until maxshow ads are counted.
     */
    private void ShowFullAd_(int maxshow, int source)	{

        if(bSkip)
            return;


        int max_fullcnt = FULL_MAXNUM;

        int show_cnt = 0;
        if(ads[AD_ADMOB]!=null && ads[AD_ADMOB].CheckShowFullAd()== 2)
        {
            ads[AD_ADMOB].ShowFullAd(source);
            show_cnt++;
        }

        for(int i=0;i<max_fullcnt && show_cnt<maxshow;i++)
        {
            int idx = (i)%max_fullcnt;
            int aidx = use_full[idx];
            if(ads[aidx]!=null && ads[aidx].CheckShowFullAd()>=0) {
                ads[aidx].ShowFullAd(source);
                show_cnt++;
            }
        }

        // Counts show requests that got past bSkip, whether or not any provider showed an ad.
        adcnt_intertitial++;
    }
    public void DeleteFullAd()	{
        if(bSkip)
            return;


        int max_fullcnt = FULL_MAXNUM;

        for(int i=0;i<max_fullcnt;i++)
        {
            int idx = (i)%max_fullcnt;
            int aidx = use_full[idx];
            if(ads[aidx]!=null) {
                ads[aidx].DeleteFullAd();
            }
        }
    }
    /**
     * Grants the chip amount from fbrconfig through adGame.compensation and the comp box only when
     * that amount is positive.
     */
    public void ApplyFullAd()	{
        if(bSkip)
            return;

        if (fbrconfig.getRESULT_REWARD_CHIP() > 0) {
            adGame.compensation.Set(0, 0, fbrconfig.getRESULT_REWARD_CHIP());
            Applet.compBox.SetComp(adGame.compensation);
            Applet.changeNextScreenDirect(14, 1, 0, 0);
        }
    }
    ////////////////////////////////////////
    // show reward video ads
    ////////////////////////////////////////
    public int CheckShowRewardVideo()	{

        if(bSkip)
            return -1;

        if(videoRewardEnableTick>ClbUtil.CurrentTimeMs())
            return -1;
        return CheckChargingRewardVideo();
    }
    /**
     * Picks AdMob first when its RV_CheckShow returns 2; otherwise returns the first provider in
     * use_rv whose own cooldown has passed and whose RV_CheckShow is non-negative, or -1.
     */
    public int CheckChargingRewardVideo()	{
        if(bSkip)
            return -1;

        long curTime = ClbUtil.CurrentTimeMs();

        if(ads[AD_ADMOB]!=null && ads[AD_ADMOB].RV_CheckShow()==2)
        {
            return AD_ADMOB;
        }
        else
        {

            for (int i = 0; i < RV_MAXNUM; i++) {
                if (ads[use_rv[i]] != null && videoRewardEnableTime[use_rv[i]] <= curTime) {
                    // An exception from one provider's check is swallowed, so the search moves on
                    // to the next provider.
                    try {
                        int result = ads[use_rv[i]].RV_CheckShow();
                        if (result >= 0) {
                            return use_rv[i];
                        }
                    } catch (Exception iE) {
                    }
                }
            }
        }

        return -1;
    }
    public void ShowRewardVideo()	{

        adHandler.obtainMessage(HAND_IDX_SHOW_REWARD).sendToTarget();
    }
    /**
     * Re-checks availability on the main thread, since the state may have changed after the
     * message was posted.
     */
    private void ShowRewardVideo_()	{

        int current_rv_ads	= CheckShowRewardVideo();
        if(current_rv_ads<0)
            return;

        try {
            ads[current_rv_ads].RV_Show();
            // Records the provider that showed so ApplyRewardVideo can set that provider's own
            // cooldown.
            curIdx_rv = current_rv_ads;
            adGame.SetRvCompScreen();

            adcnt_reward++;
        } catch (Exception iE) {
            iE.toString();
        }
    }
    /**
     * Counts the reward, grants adGame's compensation, then starts the cooldowns for the next
     * rewarded video.
     */
    public void ApplyRewardVideo()	{
        if(bSkip)
            return;

        adGame.IncreaseVideoRewardCnt(1);
        if(adGame.SetVideoCompData())
        {
            // 보상 급여
            adGame.ResetRvCompScreen();
            // Kind 1 is applied directly; other kinds go through the comp box screen.
            if(adGame.compensation.kind==1)
            {
                adGame.compensation.Apply(false, true);
            }
            else
            {
                Applet.compBox.SetComp(adGame.compensation);
                Applet.changeNextScreenDirect(14, 1, 0, 0);
            }
        }

        // The configured gap in minutes is clamped to 3 through 6; e.g. 10 becomes 6, giving
        // 6*60*1000 = 360000 ms.
        int gap_min = fbrconfig.getREWARD_ADS_TIME_GAP();
        if(gap_min<3)
            gap_min = 3;
        else if(gap_min>6)
            gap_min = 6;

        long curTime = ClbUtil.CurrentTimeMs();
        // The long suffix makes the product a long; the same gap is applied to both the global
        // tick and the last provider's entry.
        long videotimegap = gap_min*60*1000L;
        videoRewardEnableTick = curTime + videotimegap;

        // curIdx_rv is range-checked because it indexes the per-provider time array.
        if(curIdx_rv>=0 && curIdx_rv< AD_MAXNUM) {
            videoRewardEnableTime[curIdx_rv] = ClbUtil.CurrentTimeMs() + videotimegap;
        }
    }
    /**
     * The button is available only when a rewarded video could be shown and adGame accepts the
     * given position and size.
     */
    public boolean CheckAvailRvBtn(int x, int y, int size)	{
        if(CheckShowRewardVideo()<0)
            return false;

        return adGame.CheckAvailRvBtn(x, y, size);
    }
    public void DrawRvBtn(int x, int y, int size, int page_no, int alpha, PixelOp pop)	{
        adGame.DrawRvBtn(x,y,size, page_no, alpha, pop);
    }
    public void DrawRvBtn(int x, int y, int size, int font, int page_no, int alpha, PixelOp pop)	{
        adGame.DrawRvBtn(x,y,size,font, page_no, alpha, pop);
    }

    ///////////////////////////////////////////////////////////////
    // open ads
    ///////////////////////////////////////////////////////////////
    public boolean ShowAppoepnAds(boolean nemessage)	{
        if(bSkip)
            return false;

        if(ads[AD_ADMOB]!=null && ads[AD_ADMOB].CheckOpenAds()) {
            ads[AD_ADMOB].ShowOpenAds(false);
        }
        else if(ads[AD_APPLOVIN]!=null && ads[AD_APPLOVIN].CheckOpenAds()) {
            ads[AD_APPLOVIN].ShowOpenAds(false);
        }
        else
            return false;
        return true;
    }

    ///////////////////////////////////////////////////////////////
    // google native
    ///////////////////////////////////////////////////////////////
    public int GetGoogleNativeCPM() {
        if (bSkip)
            return -1;

        AdsInterface ad = ads[AD_ADMOB];
        if (ad == null)
            return -1;

        return ad.cpm_native;
    }
    public NativeAd GetNativeGoogleAds()	{
        if(bSkip)
            return null;

        AdsInterface ad = ads[AD_ADMOB];
        if(ad==null)
            return null;

        // Cast is valid because InitClass stores an AdAdmob in this slot.
        return ((AdAdmob)ad).nativeAd;
    }
    public MaxNativeAdView GetNativeLovinAds()	{

        if(bSkip)
            return null;

        AdsInterface ad = ads[AD_APPLOVIN];
        if(ad==null)
            return null;

        // Returns AppLovin's native view only once a native ad has been loaded.
        if(((AdApplovin)ad).nativeAd==null)
            return null;

        return ((AdApplovin)ads[AD_APPLOVIN]).nativeView;
    }

    ///////////////////////////////////////////////////////////////
    // offerwall
    ///////////////////////////////////////////////////////////////
    public void Offerwall_init()
    {
        if(bSkip)
            return;

        // Only the Tapjoy offerwall exists, at index OFFERWALL_TAPJOY of activeOw.
        if(activeOw[OFFERWALL_TAPJOY])
            ((AdTapjoy)ads[AD_TAPJOY]).OfferwallInit();
    }
    public void ShowOfferwall()
    {
        if(bSkip)
            return;

        if(curIdx_offerwall==OFFERWALL_TAPJOY)
        {
            ((AdTapjoy)ads[AD_TAPJOY]).callShowOffers();
        }

        // next
        curIdx_offerwall = (curIdx_offerwall+1)%OFFERWALL_MAXNUM;
    }

    /**
     * Counts active offerwalls in activeOw, or 0 when skipped.
     */
    public int CheckOfferwallEnableCnt()
    {
        if(bSkip)
            return 0;

        int result = 0;
        for(int i=0;i<OFFERWALL_MAXNUM;i++)
        {
            if(activeOw[i])
                result++;
        }
        return result;
    }
    public void Offerwall_Resume()	{
        QueryCurrencyAll();
    }
    public void QueryCurrencyAll()	{
        if(bSkip)
            return;

        if(activeOw[OFFERWALL_TAPJOY])
            QueryCurrency(OFFERWALL_TAPJOY);
    }
    /**
     * Has no bSkip check of its own; QueryCurrencyAll performs it before calling here.
     */
    public void QueryCurrency(int type)	{
        if(curIdx_offerwall==OFFERWALL_TAPJOY)
        {
            ((AdTapjoy)ads[AD_TAPJOY]).QueryPoint();
        }
    }
    /**
     * Amounts outside 1 to OFFERWALL_REWARD_LIMIT are ignored; valid ones are granted through
     * adGame.compensation and the comp box.
     */
    public void ApplyOfferwallReward(int amount)	{

        if(bSkip)
            return;

        if(amount<=0 ||  amount>OFFERWALL_REWARD_LIMIT)
            return;

        adGame.compensation.Set(0, 0, amount);
        Applet.compBox.SetComp(adGame.compensation);
        Applet.changeNextScreenDirect(14, 1, 0, 0);
    }

/////////////////////////////////////////////////////////////////////////////////////
    public void AppExitPrepare()	{
        if(AdControl.bSkip)
            return;

        // check exit popview
        if(Applet.netManager.adControl.CheckExitNoticePopup())	{
            Applet.netManager.adControl.ShowExitNoticePopup();
        }

        if(Applet.themaManager.GetClearStageCntAll()>10)
            Applet.netManager.adControl.ShowFullAd(1,0,AdControl.FULL_ADS_TYPE_NO_REWARD);

    }


    ///////////////////////////////////////////////////////////////
    // ad event
    ///////////////////////////////////////////////////////////////

    private Handler adHandler = new Handler(Looper.getMainLooper()) {

        @Override
        public void handleMessage(Message msg) {
            switch(msg.what) {
                case HAND_IDX_SHOW_INTERTITIAL:
                    ShowFullAd_(msg.arg1, msg.arg2);
                    break;

                case HAND_IDX_SHOW_REWARD:
                    ShowRewardVideo_();
                    break;

                case HAND_IDX_SHOW_BANNER:
                    ShowBannerAll_();
                    break;

                case HAND_IDX_SHOW_BANNER_SINGLY:
                    ShowBannerSinglyAll_();
                    break;
            }
        }
    };

}
