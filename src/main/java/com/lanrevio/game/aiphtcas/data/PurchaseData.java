/*
 * Tracks in-app purchase history: lifetime purchase count and amount, the amount spent in the
 * current month, and the last date checked. Every field holds the packed form from
 * ClbUtil.PackValueCipher with Applet.testValue, so reads and writes go through the Get/Set/Add
 * methods. CheckLastDay rolls over the monthly total when the month changes and ApplyPurchase
 * records a purchase; both save file 12 at once. CheckEnableFullAds and CheckValidSaveMoney test
 * the lifetime amount.
 */
package com.lanrevio.game.aiphtcas.data;

import com.lanrevio.game.aiphtcas.Applet;
import com.lanrevio.game.aiphtcas.lib.ClbRms;
import com.lanrevio.game.aiphtcas.lib.ClbUtil;

public class PurchaseData {
	
	/**
	 * The lifetime purchase amount at which full-screen ads are turned off.
	 */
	public static final int FULL_ADS_NOT_MONEY			= 9;
	
	// インスタンス
	private byte last_day;
	private byte last_month;
	private int monthMoney;
	private int purchaseCnt;
	private int purchaseMoney;

	//============================================================================
	// 初期化
	//============================================================================
	
	public void initialize() {
		
		// 最終保存日
		SetLastMonth((byte)100);
		// 100 lies outside any month or day, so the first CheckLastDay after initialize always
		// counts as a new date and resets the monthly amount.
		SetLastDay((byte)100);
		
		// 月毎の $$
		SetMonthMoney(0);
		
		// 生涯 $$
		SetPurchaseCnt(0);
		SetPurchaseMoney(0);
	}
	
	// 月毎の初期化
	public void LoopInit() {
		SetMonthMoney(0);
	}
	
	//============================================================================
	// セーブデータ処理
	//============================================================================
	
	public int SaveData() {
		// Month is written before day, even though day is declared first; LoadData must read in
		// this same order. Packed values are written as stored.
		ClbRms.writeByte(last_month);
		ClbRms.writeByte(last_day);
		ClbRms.writeInt(monthMoney);
		ClbRms.writeInt(purchaseCnt);
		ClbRms.writeInt(purchaseMoney);
		return 1;
	}
	public int LoadData() {
		last_month = (byte)ClbRms.readByte();
		last_day = (byte)ClbRms.readByte();
		monthMoney = ClbRms.readInt();
		purchaseCnt = ClbRms.readInt();
		purchaseMoney = ClbRms.readInt();
		return 1;
	}
	
	//============================================================================
	// 日付の確認
	//============================================================================
	
	public boolean CheckLastDay(int month, int day) {
		// Returns false with no save when month and day match the stored date. Otherwise the
		// monthly amount is reset if the month differs or day is 0, then the new date is stored
		// and file 12 is saved. For example, with 3/31 stored, a call with 4/1 resets the month,
		// while a second call with 3/31 returns false.
		if (GetLastMonth() == month && GetLastDay() == day) {
			return false;
		}
		
		// 月が変わった場合
		if (day == 0 || GetLastMonth() != month) {
			
			// 月毎の金額をリセット
			LoopInit();
		}
		
		// 日付の更新
		SetLastMonth((byte)month);
		// Month and day are stored as bytes, so they must fit in -128 to 127 to compare equal to
		// the int arguments on the next call.
		SetLastDay((byte)day);
		
		// セーブ
		Applet.SaveFile(12, 0, 0);
		return true;
	}
	
	//============================================================================
	// 全画面広告を表示するか確認
	//============================================================================
	
	public boolean CheckEnableFullAds() {
		// Ads are off for lifetime totals from 9 up to 99999 and stay on below 9 or at 100000 and
		// above: 8 gives true, 9 gives false, 100000 gives true.
		if (GetPurchaseMoney() >= FULL_ADS_NOT_MONEY && GetPurchaseMoney() < 100000) {
			return false;
		}

		return true;
	}
	
	//============================================================================
	// 課金データの確認
	//============================================================================
	
	public boolean CheckValidSaveMoney() {
		// A lifetime total from 0 to 100000 inclusive counts as valid.
		if (GetPurchaseMoney() < 0 || GetPurchaseMoney() > 100000) {
			return false;
		}
		return true;
	}

	//============================================================================
	// 購入時の適用
	//============================================================================
	
	public void ApplyPurchase(int money) {
		
		// 履歴を更新
		AddPurchaseCnt(1);
		// The same amount is added to both the lifetime and monthly totals with no upper bound,
		// and the file is saved right after.
		AddPurchaseMoney(money);
		AddMonthMoney(money);
		
		// 即セーブ
		Applet.SaveFile(12, 0, 0);
	}
	
	//============================================================================
	// 最終日付・月毎の購入金額処理
	//============================================================================
	
	public byte GetLastMonth() {
		return ClbUtil.GetUnpackValueCipher(Applet.testValue, last_month);
	}
	public void SetLastMonth(byte value) {
		last_month = ClbUtil.PackValueCipher(Applet.testValue, value);
	}
	
	public byte GetLastDay() {
		return ClbUtil.GetUnpackValueCipher(Applet.testValue, last_day);
	}
	public void SetLastDay(byte value) {
		last_day = ClbUtil.PackValueCipher(Applet.testValue, value);
	}
	
	public int GetMonthMoney() {
		return ClbUtil.GetUnpackValueCipher(Applet.testValue, monthMoney);
	}
	public void SetMonthMoney(int value) {
		monthMoney = ClbUtil.PackValueCipher(Applet.testValue, value);
	}
	
	public void AddMonthMoney(int value) {
		// No clamp is applied; the new sum is packed again as it is.
		int money = GetMonthMoney();
		money += value;
		SetMonthMoney(money);
	}
	
	//============================================================================
	// 購入履歴の処理
	//============================================================================
	
	public int GetPurchaseCnt() {
		return ClbUtil.GetUnpackValueCipher(Applet.testValue, purchaseCnt);
	}
	public void SetPurchaseCnt(int value) {
		purchaseCnt = ClbUtil.PackValueCipher(Applet.testValue, value);
	}
	public void AddPurchaseCnt(int value) {
		SetPurchaseCnt(GetPurchaseCnt() + value);
	}
	
	public int GetPurchaseMoney() {
		return ClbUtil.GetUnpackValueCipher(Applet.testValue, purchaseMoney);
	}
	public void SetPurchaseMoney(int value) {
		purchaseMoney = ClbUtil.PackValueCipher(Applet.testValue, value);
	}
	public void AddPurchaseMoney(int value) {
		SetPurchaseMoney(GetPurchaseMoney() + value);
	}
}
