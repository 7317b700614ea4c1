/*
 * Loads game tuning values and a daily gift event list from Firebase Remote Config, and grants
 * matching daily gifts once per run. Initialize sets up the Firebase app, checks Play Services and
 * starts a fetch. When a fetch succeeds and activates, ApplyDefaultRermoteConfig copies the values
 * into static fields through setters that reject out-of-range numbers. Five seconds after
 * Initialize, a main-thread handler runs ProcessDayGift, which reads whatever event JSON is
 * present by then. Gift claim flags live in giftData, are read and written only through ClbUtil
 * calls keyed by Applet.testValue, and are persisted through ClbRms and Applet.SaveFile.
 */
package com.lanrevio.game.aiphtcas;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.widget.Toast;

import com.lanrevio.game.aiphtcas.data.M_Compensation;
import com.lanrevio.game.aiphtcas.data.prefs;
import com.lanrevio.game.aiphtcas.lib.ClbRms;
import com.lanrevio.game.aiphtcas.lib.ClbUtil;
import com.lanrevio.game.aiphtcas.social.NetRwData;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.firebase.FirebaseApp;
import com.google.firebase.FirebaseOptions;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.Calendar;
import java.util.List;

public class fbrconfig{

	private static final boolean DEVELOPER_ENABLE = false;
	/**
	 * Remote Config parameter names read by ApplyDefaultRermoteConfig.
	 */
	private static final String BANNER_TYPE = "BANNER_TYPE"; //배너 타입
	public static final int BANNER_TYPE_BOTTOM = 0; //배너 부분에 표시
	public static final int BANNER_TYPE_NONE = 1; //지원하지않음
	private static final String REWARD_ADS_TIME_GAP = "REWARD_ADS_TIME_GAP"; //리워드 광고 시간 간격
	private static final String RESULT_RILL_CNT = "RESULT_RILL_CNT";
	private static final String RESULT_REWARD_CHIP = "RESULT_REWARD_CHIP"; //리워드 칩을 받으면 얼마나 줄것인지
	private static final String GIFT_ACCEPT_ADS = "GIFT_ACCEPT_ADS"; //컨펌부분 광고 적용유무
	private static final String ADS_TYPE = "ADS_TYPE"; //광고 어디서 받아올지 정하는부분
	private static final String GIFT_EVENT = "GIFT_EVENT"; //데일리 기프트 이벤트 정보(JSON)
	private static final int FETCH_TIME = 0;
	/**
	 * Preferences key under which CheckLastDay stores the last day it saw.
	 */
	static final String FBRCONFIG_LAST_DAY = "FBRCONFIG_LAST_DAY";

	private static int banner_type;
	/**
	 * These initial values stay in force until a fetch succeeds and activates, and whenever the
	 * setters reject a remote value.
	 */
	private static int reward_ads_time_gap = 5;
	private static int result_rill_cnt = 100;
	private static int result_reward_chip = 10000;
	private static int gift_accept_ads = 1;
	private static int ads_type = 3;
	private static String gift_event_str = "";
	public static final int DAY_GIFT_EVENT_MAX = 5;
	public static final int GIFT_DATA_MAX = 20;
	/**
	 * Counts completed ProcessDayGift passes; once it is 1, later calls return false at once.
	 */
	private static int dayGifProcessCnt = 0;
	/**
	 * Bound to the main looper, so ProcessDayGift runs on the UI thread; only message 1 is
	 * handled.
	 */
	private static Handler mHandler = new Handler(Looper.getMainLooper()) {
		@Override
		public void handleMessage(Message msg) {
			if(msg.what == 1) {
				ProcessDayGift();
			}
		}
	};
	/**
	 * One claim flag per event index, where a nonzero flag means claimed; ResetDayGift clears only
	 * the first DAY_GIFT_EVENT_MAX slots.
	 */
	private static byte[] giftData = new byte[GIFT_DATA_MAX];



	public static int getBANNER_TYPE() {
		return banner_type;
	}
	public static void setBANNER_TYPE(int type)
	{
		banner_type = type;
	}
	public static int getREWARD_ADS_TIME_GAP() {
		int val = reward_ads_time_gap;
		// Clamps into 2..10 on read as a second guard beyond the setter's check.
		if(val < 2) val = 2;
		else if(val > 10) val = 10;
		return val;
	}
	public static void setREWARD_ADS_TIME_GAP(int num) {
		// Out-of-range input is dropped and the old value is kept; for example, 0 or 11 leaves 5
		// in place.
		if(num >= 2 && num <= 10) {
			reward_ads_time_gap = num;
		}
	}
	public static int getRESULT_RILL_CNT() {
		int val = result_rill_cnt;
		if(val < 50) val = 50;
		else if(val > 1000) val = 1000;
		return val;
	}
	public static void setRESULT_RILL_CNT(int num) {
		if(num >= 50 && num <= 1000) {
			result_rill_cnt = num;
		}
	}
	public static int getRESULT_REWARD_CHIP() {
		int val = result_reward_chip;
		if(val < 1000) val = 1000;
		else if(val > 50000) val = 50000;
		return val;
	}
	public static void setRESULT_REWARD_CHIP(int num) {
		if(num >= 1000 && num <= 50000) {
			result_reward_chip = num;
		}
	}
	public static int getGIFT_ACCEPT_ADS() {
		return gift_accept_ads;
	}
	/**
	 * No range check; any int is stored.
	 */
	public static void setGIFT_ACCEPT_ADS(int num) {
		gift_accept_ads = num;
	}

	public static int getADS_TYPE() {
		return ads_type;
	}
	/**
	 * No range check; ApplyDefaultRermoteConfig passes this value on to the ad controller.
	 */
	public static void setADS_TYPE(int num) {
		ads_type = num;
	}
	public static void setGIFT_EVENT(String tmp)
	{
		// Strings shorter than 10 characters, including an empty remote value, are ignored and the
		// previous JSON is kept; the gift methods use the same 10-character threshold.
		if(tmp != null && tmp.length() >= 10)
		{
			gift_event_str = tmp;
		}
	}

	public static void Initialize(Activity activity, Context context){
		// Both arguments must be non-null, or nothing is set up; the Firebase app is initialised
		// before Remote Config is used.
		if(activity != null && context != null){
			FirebaseAppInitialize(context);
			checkGooglePlayServices(activity, context);
			FirebaseRemoteConfigInitialize();
		}
	}

	private static void FirebaseAppInitialize(Context context)
	{
		if(context == null) return;
		List<FirebaseApp> list = FirebaseApp.getApps(context);
		// Returns early when an app already exists, so calling Initialize again does not try to
		// register the default app a second time.
		if(!list.isEmpty()) return; //이미 초기화 돼있음
		FirebaseApp.initializeApp(context, FirebaseOptions.fromResource(context));
	}
	private static void checkGooglePlayServices(Activity activity, Context context) {
		GoogleApiAvailability googleApiAvailability = GoogleApiAvailability.getInstance();
		final int status = googleApiAvailability.isGooglePlayServicesAvailable(context);
		if (status != ConnectionResult.SUCCESS) {
			// Google Play Services is missing or update is required
			// return code to show-localized dialog
			Dialog dialog = googleApiAvailability.getErrorDialog(activity, status, -1);
			if (dialog != null) {
				dialog.setOnDismissListener(d -> Toast.makeText(activity, "dismiss listener", Toast.LENGTH_SHORT).show());
				dialog.show();
			}
			// Posts a notification as well, whether or not a dialog was shown.
			googleApiAvailability.showErrorNotification(context, status);
		}
	}
	private static void FirebaseRemoteConfigInitialize()
	{
		final FirebaseRemoteConfig remoteConfig = FirebaseRemoteConfig.getInstance();
		if(remoteConfig == null) return;
		// With a one-hour minimum interval, a fetch within an hour of the last successful one can
		// be served from cached values.
		remoteConfig.setConfigSettingsAsync(new FirebaseRemoteConfigSettings.Builder()
				.setMinimumFetchIntervalInSeconds(60*60) //1시간
				.build());
		remoteConfig.setDefaultsAsync(R.xml.remote_default_config);
		// ApplyDefaultRermoteConfig runs only after a successful fetch and activate; on failure
		// the fields keep their initial values.
		remoteConfig.fetch().addOnCompleteListener(task -> {
			if (task.isSuccessful()) {
				remoteConfig.activate().addOnCompleteListener(activateTask -> ApplyDefaultRermoteConfig());
			}
		});
		// Scheduled regardless of fetch progress; if the fetch is slower than 5 seconds,
		// ProcessDayGift may find no event JSON and return false.
		mHandler.sendEmptyMessageDelayed(1, 5000); //5초후 예약
	}
	private static void ApplyDefaultRermoteConfig(){
		// The long is cast to int; BANNER_TYPE has no range check.
		setBANNER_TYPE((int)getConfigValueToLong(BANNER_TYPE));
		setREWARD_ADS_TIME_GAP((int)getConfigValueToLong(REWARD_ADS_TIME_GAP));
		setRESULT_RILL_CNT((int)getConfigValueToLong(RESULT_RILL_CNT));
		setRESULT_REWARD_CHIP((int)getConfigValueToLong(RESULT_REWARD_CHIP));
		setGIFT_ACCEPT_ADS((int)getConfigValueToLong(GIFT_ACCEPT_ADS));
		setADS_TYPE((int)getConfigValueToLong(ADS_TYPE));
		setGIFT_EVENT(getConfigValueToString(GIFT_EVENT));
		// Runs after the setters, so the ad controller gets the value that was actually stored.
		Applet.netManager.adControl.ChangeConfigAds(getADS_TYPE());
	}
	private static String getKey(String key){
		return key;
	}

	private static String getConfigValueToString(String key){
		return FirebaseRemoteConfig.getInstance().getString(getKey(key));
	}
	private static long getConfigValueToLong(String key){
		return FirebaseRemoteConfig.getInstance().getLong(getKey(key));
	}
	private static boolean getConfigValueToBoolean(String key){
		return FirebaseRemoteConfig.getInstance().getBoolean(getKey(key));
	}
	private static JsonElement getConfigJson(String key){
		return JsonParser.parseString(getConfigValueToString(key));
	}

	//---------------------------------------데일리 기프트---------------------------------------------------
	public static byte GetGiftData(int idx)
	{
		return ClbUtil.GetUnpackCipherByArrayIndex(Applet.testValue, giftData, idx);
	}
	public static void SetGiftData(int idx, byte val)
	{
		ClbUtil.SetPackCipherByArrayIndex(Applet.testValue, giftData, idx, val);
	}
	public static void AddGiftData(int idx, byte val)
	{
		// Byte addition wraps; 0 plus 1 gives 1, but 127 plus 1 gives -128.
		val += GetGiftData(idx);
		SetGiftData(idx, val);
	}
	public static void InitializeGift()
	{
		// Clears all GIFT_DATA_MAX flags, unlike ResetDayGift.
		ClbUtil.PackCipherArrayMemset(Applet.testValue, giftData, 0, (byte) 0, giftData.length);
	}
	public static int SaveDataGift() {
		ClbRms.writeByteArray(giftData, 0, giftData.length);
		return 1;
	}
	public static int LoadDataGift() {
		ClbRms.readByteArray(giftData, 0, giftData.length);
		return 1;
	}
	public static void ResetDayGift()
	{
		// Clears only the daily event flags, then persists them with SaveFile(11, 0, 0).
		ClbUtil.PackCipherArrayMemset(Applet.testValue, giftData, 0, (byte) 0, DAY_GIFT_EVENT_MAX);
		Applet.SaveFile(11, 0, 0);
	}

	public static int GetDayGiftEventCnt()
	{
		// Parses the stored JSON again on every call and returns 0 when the string is too short.
		if(gift_event_str == null || gift_event_str.length() < 10) return 0;
		JsonElement json_root = JsonParser.parseString(gift_event_str);
		JsonObject jsonObject = json_root.getAsJsonObject();

		if(jsonObject == null)
		{
			return 0; //이벤트 없음
		}
		// A missing "event_array" member yields null, which counts as no events.
		JsonArray event_array = jsonObject.getAsJsonArray("event_array");
		if(event_array == null)
		{
			return 0; //이벤트 없음
		}
		return event_array.size();
	}
	public static boolean CheckReceivedDayGift(int idx)
	{
		// An index outside the event count returns true, so it is treated as already received. For
		// example, with 3 events, index 3 makes ReceiveDayGift refuse.
		if(idx >= 0 && idx < GetDayGiftEventCnt())
		{
			if(GetGiftData(idx) == 0) return false;
			else return true;

		}
		return true;
	}
	public static boolean ReceiveDayGift(int idx)
	{
		// Claims only unclaimed in-range indexes, sets the flag to 1 and saves at once.
		if(CheckReceivedDayGift(idx) == true) return false;
		AddGiftData(idx, (byte) 1);
		Applet.SaveFile(11, 0, 0);
		return true; //받음
	}
	private static boolean ProcessDayGift() // 이거 한 번만 실행시켜야함
	{
		if(dayGifProcessCnt > 0) return false;
		if(gift_event_str == null || gift_event_str.length() < 10) return false;

		JsonElement json_root = JsonParser.parseString(gift_event_str);
		JsonObject jsonObject = json_root.getAsJsonObject();

		if(jsonObject == null)
		{
			return false; //이벤트 없음
		}

		int hour= NetRwData.GetCurDate(Calendar.HOUR_OF_DAY); // 시간
		int min= NetRwData.GetCurDate(Calendar.MINUTE); // 분
		int week= NetRwData.GetCurDate(Calendar.DAY_OF_WEEK); // 요일
		///////////////////////////////////////////////////////////////////////////////////////////
		if(hour < 0 || hour > 24 || min < 0 || min > 60 || week < 0 || week > 7) return false;
		///////////////////////////////////////////////////////////////////////////////////////////
		int curTime = hour*100 + min; //800 -> 8시 0분
		JsonArray event_array = jsonObject.getAsJsonArray("event_array");
		if(event_array == null)
		{
			return false; //이벤트 없음
		}
		// Event index f is also its giftData slot, so the order of event_array decides which flag
		// each event uses.
		for(int f = 0; f < event_array.size(); ++f)
		{
			////////////////////////////////////////////////////////////////////
			if(Applet.testValue == null || giftData == null) continue;
			////////////////////////////////////////////////////////////////////
			if(GetGiftData(f) != 0) continue; //받음 체크된것.
			JsonElement event = event_array.get(f);
			if(event == null) continue;

			// Each event object needs start_hour, end_hour, weekend, gift_type, gift_param and
			// gift_value.
			int startHour = event.getAsJsonObject().get("start_hour").getAsInt();
			int endHour = event.getAsJsonObject().get("end_hour").getAsInt();
			int weekend = event.getAsJsonObject().get("weekend").getAsInt();
			int giftType = event.getAsJsonObject().get("gift_type").getAsInt();
			int giftParam = event.getAsJsonObject().get("gift_param").getAsInt();
			long giftValueLong = 0;
			giftValueLong = event.getAsJsonObject().get("gift_value").getAsLong();
			if(ProcessDayGiftElement(startHour, endHour, weekend, giftType, giftParam, giftValueLong, curTime, week)){
				// Appends the gift at the end of the server gift list, passing f as the event
				// index and the value cast to int.
				Applet.messageBox.gift.AddGiftServer(Applet.messageBox.gift.GetListServerCnt(), giftType, giftParam, (int)giftValueLong, 1, f, 0, "");
			}
		}
		// Incremented only after a full pass; the early returns above leave the counter at 0.
		dayGifProcessCnt++;
		return true;

	}
	private static boolean ProcessDayGiftElement(int startHour, int endHour, int weekend, int giftType, int giftParam, long giftValue, int curTime, int curWeek)
	{
		// The window is inclusive; with start 800 and end 1200, 1200 passes and 1201 fails.
		if (curTime < startHour || curTime > endHour) return false; //시간지정
		// The week value is used as a bit index, so week 1 tests 0x02 and week 7 tests 0x80;
		// weekend 0x82 allows only those two values.
		int day_bit = 0x01 << curWeek; //요일 비트
		if((day_bit & weekend) == 0) return false; //요일체크
		return M_Compensation.CheckAvailable(giftType, giftParam, giftValue);
	}
	public static boolean CheckDayGiftAccept(int giftType, int giftParam, int giftValue, int idx)
	{
		// Checks availability first, then claims the index only if it is in range and unclaimed,
		// and saves. Returns false in every other case.
		if(M_Compensation.CheckAvailable(giftType, giftParam, giftValue) == false) return false;

		if(idx >= 0 && idx < GetDayGiftEventCnt())
		{
			if(GetGiftData(idx) != 0) return false;
			AddGiftData(idx, (byte) 1);
			Applet.SaveFile(11, 0, 0);
			return true;
		}
		else return false;

	}
	///////////////////////////////////////////////////////////////////////////////////////////////////////////////////////
	//---------------------------------------마지막 접속 날짜----------------------------------------------------------------
	///////////////////////////////////////////////////////////////////////////////////////////////////////////////////////
	public static boolean CheckLastDay()
	{
		// Returns false when preferences are not loaded.
		if(prefs.savedGameData == null) return false;
		int y = ClbUtil.GetCurrentDayTime(0);
		int m = ClbUtil.GetCurrentDayTime(1);
		int dd = ClbUtil.GetCurrentDayTime(2);
		// Folds the current year, month and day into one int so they can be compared with the
		// stored value.
		int curDay  = ClbUtil.GetNumYearMonDay(y, m, dd);
		int prevDay = prefs.savedGameData.getInt(FBRCONFIG_LAST_DAY, 0);
		// Returns true at most once per day: the first call of a new day stores it, and later
		// calls that day match it.
		if(prevDay == curDay) return false;

		// apply() writes asynchronously, but the in-memory value is updated at once for the next
		// call.
		prefs.savedGameData.edit().putInt(FBRCONFIG_LAST_DAY, curDay).apply();
		return true;
	}
}
