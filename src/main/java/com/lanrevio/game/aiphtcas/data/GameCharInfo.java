package com.lanrevio.game.aiphtcas.data;

import com.lanrevio.game.aiphtcas.Applet;
import com.lanrevio.game.aiphtcas.lib.ClbUtil;

/**
 * Money and result counters shared by the hero and the NPC characters. Money and refill money are
 * held only in the form returned by ClbUtil.PackValueCipher with Applet.testValue, so use the
 * getters and setters for them. SaveData, LoadData and copy move the packed values as they are.
 */
public abstract class GameCharInfo {
	
	// 所持金 (packed)
	protected long m_money;
	protected long m_refillMoney;
	
	// リザルトカウンタ
	public int m_win;
	public int m_loss;
	public short m_AllInCnt;
	public short m_Level;
	protected long m_AddMoney;
	
	// 所持金変化の表示
	public int money_change_tick;
	
	//==============================================================================
	// 各キャラクターの処理
	//==============================================================================
	
	public abstract void Initialize();
	public abstract void Init(long startmoney, boolean login_date_clear);
	public abstract void Set(int win, int loss, long nowMoney, long addMoney, long currentFound);
	public abstract int SaveData();
	public abstract int LoadData();
	public abstract void copy(GameCharInfo ac);
	public abstract void Update();
	
	//==============================================================================
	// 所持金
	//==============================================================================
	
	public long GetMoney() {
		return ClbUtil.GetUnpackValueCipher(Applet.testValue, m_money);
	}
	public void SetMoney(long value) {
		m_money = ClbUtil.PackValueCipher(Applet.testValue, value);
	}
	public void AddMoney(long value) {
		SetMoney(GetMoney() + value);
	}
	
	public long GetRefillMoney() {
		return ClbUtil.GetUnpackValueCipher(Applet.testValue, m_refillMoney);
	}
	public void SetRefillMoney(long value) {
		m_refillMoney = ClbUtil.PackValueCipher(Applet.testValue, value);
	}
}
