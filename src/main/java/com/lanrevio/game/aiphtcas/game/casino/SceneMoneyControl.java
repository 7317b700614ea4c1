/*
 * Holds the money still to be paid out in a scene and turns it into winning coins in
 * Applet.sceneCoin, one coin every fifth frame. The amount is stored packed, so all reads and
 * writes go through GetMoney and SetMoney.
 */
package com.lanrevio.game.aiphtcas.game.casino;

import com.lanrevio.game.aiphtcas.Applet;
import com.lanrevio.game.aiphtcas.cdata.Sound;
import com.lanrevio.game.aiphtcas.data.CharacterManager;
import com.lanrevio.game.aiphtcas.game.GameMain;
import com.lanrevio.game.aiphtcas.lib.ClbUtil;
import com.lanrevio.game.aiphtcas.lib.Graph;

public class SceneMoneyControl {
	long m_money;
	int baseY;
	int tick;

	// シーンの実際のMoneyを取得する
	public long GetMoney()
	{
		return ClbUtil.GetUnpackValueCipher(Applet.testValue, m_money);
	}

	public void SetMoney(long money){
	  m_money = ClbUtil.PackValueCipher(Applet.testValue, money);
	}

	public void AddMoney(long addMoney)
	{
		long money = GetMoney();
		money += addMoney;
		// Never negative: an overdraw clears the amount to 0.
		if(money < 0) money = 0;
		SetMoney(money);
	}

	public void Init(int baseY_)
	{
		baseY = baseY_;
		SetMoney(0);
	}
	
	public void Update()
	{
		if(GetMoney() <= 0) return;
		
		tick++;
		// Emits on ticks 1, 6, 11 and so on.
		if(tick%5==1){
			MakeCoinsScene(GetMoney(), 1);
			Sound.SetEf(45);
		}
	}
	
	// コイン放出
	public void MakeCoinsScene(long money, int coinSetCnt) {
		// Scans COIN_SCENE_CNT from the last entry down and spends the first entry the money
		// covers. The i++ below cancels the loop's i--, so the same entry repeats until the money
		// falls below it or coinSetCnt coins are made.
		for(int i=CharacterManager.COIN_SCENE_CNT.length-1;i>=0;i--){
			if(money < CharacterManager.COIN_SCENE_CNT[i]) continue;

			int x;
			if(CharacterManager.defaultHeroData.viewBoard == 0) {
				x = Graph.lcd_w - 50 - ClbUtil.Rand(150);
			}
			else {
				x = Graph.lcd_cw + 200 - ClbUtil.Rand(150);
			}
		
			Applet.sceneCoin.CoinGenerateByAttack(x, 20, 1, CharacterManager.COIN_SCENE_CNT[i], 0, SceneCoin.COIN_TYPE_WIN);
			AddMoney(-CharacterManager.COIN_SCENE_CNT[i]);
			money -= CharacterManager.COIN_SCENE_CNT[i];
			GameMain.sceneChar.fastMoveY -= 30;
			Applet.geoRect.AddEff_MoneyShoot(x);
			coinSetCnt--;
			if(coinSetCnt <= 0) break;
			i++;	// 一度加算する
		}
	}

}
