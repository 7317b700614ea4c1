/*
 * Holds the hero's lasting progress: money, game level with experience toward the next level,
 * lifetime experience, the idle touch-coin counter, scene and sound choice, win/loss results and
 * the best single-slot payout. Most numeric progress fields hold the packed form made by
 * ClbUtil.PackValueCipher with Applet.testValue, so code must use the Get/Set/Add methods rather
 * than the fields. AddExperience fills the current level up to its cap, CheckUpdateGameLevel
 * reports when the cap is reached, and UpdateGameLevel then raises the level, sets a larger cap,
 * reports the result and saves at once. Update runs each frame to count down the display counters.
 */
package com.lanrevio.game.aiphtcas.data;

import com.lanrevio.game.aiphtcas.Applet;
import com.lanrevio.game.aiphtcas.lib.ClbRms;
import com.lanrevio.game.aiphtcas.lib.ClbUtil;

public class GameCharInfo_Hero extends GameCharInfo {
	
	// ゲームレベル・経験値
	private int gameLevel;
	private int experience;
	private int experMax;
	private long experTotal;
	
	// 背景・音楽
	public byte sceneSnd;
	public byte sceneChar;
	
	// 放置：ボードの「触れて」カウント
	private int touchmeCoinCnt;
	
	// 広告表示のカウント
	public int touchmeAdsViewTick;
	
	// 表示ボード
	public byte viewBoard;
	
	// 最大 1スロット成功金額
	private long big_best;
	
	// レベルアップ時の表示
	public int levelupViewTick;
	
	//==============================================================================
	// 初期化
	//==============================================================================

	@Override
	public void Initialize() {
		
		// 各パラメータ初期化
		SetMoney(0);
		SetRefillMoney(0);
		
		// ゲームレベル
		SetGameLevel(1);
		// Level 1 needs 10000 experience; from level 2 on, the cap comes from the formula in
		// UpdateGameLevel, starting at 40000.
		SetExperience(0);
		SetExperTotal(0);
		SetExperMax(10000);
		
		// 放置：Touch me
		SetTouchmeCoinCnt(1200);
		
		// 背景・音楽
		sceneChar 		= 1;
		sceneSnd		= 1;
		
		// リザルトカウンタ
		m_win = 0;
		m_loss = 0;
		m_AllInCnt = 0;
		m_Level = 1;
		m_AddMoney = 0;
		
		// 1スロット成功 最大取得金額
		SetBigBest(0);
		
		// 表示ボード
		viewBoard = 1;
		
		// 所持金変化の表示
		money_change_tick = 0;
	}

	//==============================================================================
	// 新しいゲームの初期化
	//==============================================================================

	@Override
	public void Init(long startmoney, boolean login_date_clear) {
		// Win and loss counts carry over into the new game unless login_date_clear is set, while
		// money is always replaced by startmoney.
		if (login_date_clear) {
			m_win = 0;
			m_loss = 0;
		}
		SetMoney(startmoney);
	}

	//==============================================================================
	// リザルトカウンタ更新
	//==============================================================================

	@Override
	public void Set(int win, int loss, long nowMoney, long addMoney, long currentFound) {
		// Any win value other than 1 counts as a loss. m_AddMoney keeps only the signed amount of
		// the latest result, not a running total: a loss with addMoney 500 leaves -500.
		if (win == 1) {
			m_win++;
			m_AddMoney = addMoney;
		}
		else {
			m_loss++;
			m_AddMoney = - addMoney;
		}
	}

	//==============================================================================
	// セーブデータ処理
	//==============================================================================

	@Override
	public int SaveData() {
		// LoadData reads the fields back in exactly this order, so adding or moving a field here
		// needs the same change there. Packed fields are written as stored, so LoadData restores
		// them without repacking.
		ClbRms.writeLong(m_money);
		ClbRms.writeLong(m_refillMoney);
		ClbRms.writeInt(gameLevel);
		ClbRms.writeInt(experience);
		ClbRms.writeInt(experMax);
		ClbRms.writeLong(experTotal);
		ClbRms.writeInt(touchmeCoinCnt);
		ClbRms.writeByte(sceneChar);
		ClbRms.writeByte(sceneSnd);
		ClbRms.writeInt(m_win);
		ClbRms.writeInt(m_loss);
		ClbRms.writeShort(m_AllInCnt);
		ClbRms.writeShort(m_Level);
		ClbRms.writeLong(m_AddMoney);
		ClbRms.writeLong(big_best);
		ClbRms.writeByte(viewBoard);
		return 1;
	}
	@Override
	public int LoadData() {
		m_money = ClbRms.readLong();
		m_refillMoney = ClbRms.readLong();
		gameLevel = ClbRms.readInt();
		experience = ClbRms.readInt();
		experMax = ClbRms.readInt();
		experTotal = ClbRms.readLong();
		touchmeCoinCnt = ClbRms.readInt();
		sceneChar = ClbRms.readByte();
		sceneSnd = ClbRms.readByte();
		m_win = ClbRms.readInt();
		m_loss = ClbRms.readInt();
		m_AllInCnt = ClbRms.readShort();
		m_Level = ClbRms.readShort();
		m_AddMoney = ClbRms.readLong();
		big_best = ClbRms.readLong();
		viewBoard = ClbRms.readByte();
		
		// 念のため、保存データ破損判定
		if (m_money != 0 && GetMoney() < 0) {
			// Reached when the raw money field is nonzero but decodes to a negative amount; money
			// is reset to 0 instead of staying negative.
			SetMoney(0);
		}
		return 1;
	}

	@Override
	public void copy(GameCharInfo ac) {
		// The cast throws ClassCastException unless ac is a GameCharInfo_Hero. The same fields as
		// SaveData are copied in packed form; levelupViewTick, touchmeAdsViewTick and
		// money_change_tick keep their own values.
		GameCharInfo_Hero info = (GameCharInfo_Hero)ac;
		m_money = info.m_money;
		m_refillMoney = info.m_refillMoney;
		gameLevel = info.gameLevel;
		experience = info.experience;
		experMax = info.experMax;
		experTotal = info.experTotal;
		touchmeCoinCnt = info.touchmeCoinCnt;
		sceneChar = info.sceneChar;
		sceneSnd = info.sceneSnd;
		m_win = info.m_win;
		m_loss = info.m_loss;
		m_AllInCnt = info.m_AllInCnt;
		m_Level = info.m_Level;
		m_AddMoney = info.m_AddMoney;
		big_best = info.big_best;
		viewBoard = info.viewBoard;
	}

	//==============================================================================
	// フレーム毎の更新処理
	//==============================================================================
	
	@Override
	public void Update() {
		
		// レベルアップ
		if (levelupViewTick > 0) {
			// Each counter drops by one per Update call and stops at 0; levelupViewTick starts at
			// 200 in AddGameLevel.
			levelupViewTick--;
		}
		
		// 所持金変化の表示
		if (money_change_tick > 0) {
			money_change_tick--;
		}
		
		// 広告表示中
		if (touchmeAdsViewTick > 0) {
			// While this counter runs, Applet.TouchSetting(0, 0) is applied again on every frame,
			// not only once.
			touchmeAdsViewTick--;
			
			// タッチ設定
			Applet.TouchSetting(0, 0);
		}
	}
	
	//==============================================================================
	// 最大ベストマネー確認
	//==============================================================================
	
	public void CheckSlotBestMoney(long money) {
		// Only a strictly larger amount replaces the record, so a tie does not call
		// UpdateResult(2).
		if (money > GetBigBest()) {
			
			// 最大金額を更新
			SetBigBest(money);
			
			// 結果を更新
			Applet.works.UpdateResult(2);
		}
	}
	
	//==============================================================================
	// ゲームレベルの確認
	//==============================================================================
	
	public boolean CheckUpdateGameLevel() {
		
		// ゲームレベル
		if (GetExperience() >= GetExperMax()) {
			return true;
		}
		return false;
	}
	
	//==============================================================================
	// ゲーム進行レベル
	//==============================================================================
	
	// ゲームレベル更新
	public boolean UpdateGameLevel() {
		int experience = GetExperience();
		int experienceMax = GetExperMax();
		
		// Returns early while the level is unfinished; a cap of 0 or below counts as finished, so
		// any experience then levels up.
		if (experienceMax > 0 && experience < experienceMax) {
			return false;
		}
		
		// レベルアップ
		AddGameLevel(1);
		
		// 経験値の最大をアップ
		int gameLevel = GetGameLevel();
		// The division by 4 is integer division done before multiplying by 10000: at new level 2
		// the cap is 20000 + 10000 + (4 / 4) * 10000 = 40000, and at level 3 it is 30000 + 10000 +
		// (9 / 4) * 10000 = 60000.
		int nextLevelExp = gameLevel * 10000 + 10000 + gameLevel * gameLevel / 4 * 10000;
		
		// 各パラメータ
		SetExperience(0);
		// Experience restarts at 0 for the new level; nothing carries over because AddExperience
		// has already cut off any amount above the old cap.
		SetExperMax(nextLevelExp);
		
		// 結果を更新
		Applet.works.UpdateResult(1);
		
		// 即セーブ
		Applet.SaveFile(Applet.FILE_CHARACTER, CharacterManager.defaultHeroIndex, 0);
		
		return true;
	}
	
	// ゲームレベル取得
	public int GetGameLevel() {
		return ClbUtil.GetUnpackValueCipher(Applet.testValue, gameLevel);
	}
	
	// ゲームレベル設定
	public void SetGameLevel(int value) {
		gameLevel = ClbUtil.PackValueCipher(Applet.testValue, value);
	}
	
	// ゲームレベル加算
	public void AddGameLevel(int add_value) {
		int value = GetGameLevel();
		SetGameLevel(value + add_value);
		
		// The level is clamped to a minimum of 1 after the addition, so a negative add_value
		// cannot go below level 1. The level-up display counter is still set in that case.
		if (GetGameLevel() < 1) {
			SetGameLevel(1);
		}
		
		// レベルアップ時の表示
		levelupViewTick = 200;
	}
	
	//==============================================================================
	// ゲーム進行レベルの経験値 数値処理
	//==============================================================================
	
	public int GetExperience() {
		return ClbUtil.GetUnpackValueCipher(Applet.testValue, experience);
	}
	public void SetExperience(int value) {
		experience = ClbUtil.PackValueCipher(Applet.testValue, value);
	}
	public void AddExperience(int value) {
		
		// 現在レベルの経験値
		int exper = GetExperience();
		exper += value;
		
		int max = GetExperMax();
		// Experience above the cap is dropped, and value is cut to the amount actually absorbed so
		// the lifetime total stays consistent. At 9000 of 10000, adding 3000 gives 12000, value
		// becomes 3000 - 2000 = 1000, experience ends at 10000 and experTotal grows by 1000. A
		// negative value has no lower bound.
		if (exper > max) {
			
			// 取り込めなかった経験値を除く
			value -= exper - max; 
			exper = max;
		}
		SetExperience(exper);
		
		// トータルランク経験値
		AddExperTotal(value);
	}
	
	public int GetExperMax() {
		return ClbUtil.GetUnpackValueCipher(Applet.testValue, experMax);
	}
	public void SetExperMax(int value) {
		experMax = ClbUtil.PackValueCipher(Applet.testValue, value);
	}
	
	public long GetExperTotal() {
		return ClbUtil.GetUnpackValueCipher(Applet.testValue, experTotal);
	}
	public void SetExperTotal(long value) {
		experTotal = ClbUtil.PackValueCipher(Applet.testValue, value);
	}
	public void AddExperTotal(long value) {
		
		// トータル経験値
		long exper = GetExperTotal();
		
		// 加算して格納
		exper += value;
		SetExperTotal(exper);
	}
	
	//==============================================================================
	// 放置「触れて」アニメカウント
	//==============================================================================
	
	public int GetTouchmeCoinCnt() {
		return ClbUtil.GetUnpackValueCipher(Applet.testValue, touchmeCoinCnt);
	}
	public void SetTouchmeCoinCnt(int value) {
		touchmeCoinCnt = ClbUtil.PackValueCipher(Applet.testValue, value);
	}
	public void AddTouchmeCoinCnt(int value) {
		int next = GetTouchmeCoinCnt();
		// The count is kept between 0 and 1200; Initialize and the touch-me compensation both set
		// it to the full 1200.
		next += value;
		
		// マイナス防止
		if (next < 0) {
			next = 0;
		}
		// 最大処理
		else if (next > 1200) {
			next = 1200;
		}
		SetTouchmeCoinCnt(next);
	}
	
	//==============================================================================
	// 1スロット 最大金額
	//==============================================================================

	public long GetBigBest() {
		return ClbUtil.GetUnpackValueCipher(Applet.testValue, big_best);
	}
	public void SetBigBest(long value) {
		big_best = ClbUtil.PackValueCipher(Applet.testValue, value);
	}
	public void AddBigBest(long value) {
		long next = GetBigBest();
		next += value;
		// Only a floor of 0 applies. Unlike CheckSlotBestMoney, this adds to the record instead of
		// replacing it.
		if (next < 0) {
			next = 0;
		}
		SetBigBest(next);
	}
}
