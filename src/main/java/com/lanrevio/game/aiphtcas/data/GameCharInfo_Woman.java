/*
 * Holds a character's money, win/loss counters and the date of its last all-in, with the same
 * reset, result and save routines as the hero but without level, experience or packed progress
 * fields. Initialize clears everything, Init starts a new game with a given stake, Set records
 * each result, and SaveData and LoadData store the fields in one fixed order. Update only counts
 * down the money-change display counter.
 */
package com.lanrevio.game.aiphtcas.data;

import com.lanrevio.game.aiphtcas.lib.ClbRms;

public class GameCharInfo_Woman extends GameCharInfo {
	
	//============================================================================
	// インスタンス
	//============================================================================
	
	// ゲームをオールインした日
	public short allin_year;
	/**
	 * The all-in date is split into year, month and day, and Initialize sets all three to 0.
	 */
	public byte allin_month;
	public byte allin_day;
	
	//==============================================================================
	// 初期化
	//==============================================================================

	@Override
	public void Initialize() {
		
		// 各パラメータ初期化
		SetMoney(0);
		SetRefillMoney(0);
		
		// リザルトカウンタ
		m_win = 0;
		m_loss = 0;
		m_AllInCnt = 0;
		m_Level = 1;
		m_AddMoney = 0;
		
		// ゲームをオールインした日
		allin_year = 0;
		allin_month = 0;
		allin_day = 0;
	}

	//==============================================================================
	// 新しいゲームの初期化
	//==============================================================================

	@Override
	public void Init(long startmoney, boolean login_date_clear) {
		// Win and loss counts carry over unless login_date_clear is set; money is always replaced
		// by startmoney.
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
		// Any win value other than 1 counts as a loss, and m_AddMoney holds only the latest
		// result, with its sign.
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
		// LoadData must read in this exact order; the all-in date comes after the shared counters
		// as one short and two bytes.
		ClbRms.writeLong(m_money);
		ClbRms.writeLong(m_refillMoney);
		ClbRms.writeInt(m_win);
		ClbRms.writeInt(m_loss);
		ClbRms.writeShort(m_AllInCnt);
		ClbRms.writeShort(m_Level);
		ClbRms.writeLong(m_AddMoney);
		
		// オールインした日
		ClbRms.writeShort(allin_year);
		ClbRms.writeByte(allin_month);
		ClbRms.writeByte(allin_day);
		return 1;
	}
	@Override
	public int LoadData() {
		m_money = ClbRms.readLong();
		m_refillMoney = ClbRms.readLong();
		m_win = ClbRms.readInt();
		m_loss = ClbRms.readInt();
		m_AllInCnt = ClbRms.readShort();
		m_Level = ClbRms.readShort();
		m_AddMoney = ClbRms.readLong();
		allin_year = ClbRms.readShort();
		allin_month = ClbRms.readByte();
		allin_day = ClbRms.readByte();
		
		// 念のため、保存データ破損判定
		if (m_money != 0 && GetMoney() < 0) {
			// Money is reset to 0 when the raw field is nonzero but decodes as negative.
			SetMoney(0);
		}
		return 1;
	}

	@Override
	public void copy(GameCharInfo ac) {
		// Throws ClassCastException unless ac is a GameCharInfo_Woman; money_change_tick is not
		// copied.
		GameCharInfo_Woman info = (GameCharInfo_Woman)ac;
		m_money = info.m_money;
		m_refillMoney = info.m_refillMoney;
		m_win = info.m_win;
		m_loss = info.m_loss;
		m_AllInCnt = info.m_AllInCnt;
		m_Level = info.m_Level;
		m_AddMoney = info.m_AddMoney;
		
		allin_year = info.allin_year;
		allin_month = info.allin_month;
		allin_day = info.allin_day;
	}

	//==============================================================================
	// フレーム毎の更新処理
	//==============================================================================
	
	@Override
	public void Update() {
		
		// Counts down by one per frame and stops at 0.
		if (money_change_tick > 0) {
			money_change_tick--;
		}
	}

}
