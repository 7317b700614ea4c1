/*
 * Tracks the chips on one betting spot: a committed bet total, a committed gain total and
 * short-lived animated chip entries (up to four bet entries and one gain entry) that move into or
 * out of those totals. Update advances each entry's tick, folds it into the matching total at a
 * fixed tick and removes it once its animation ends. Paint then draws the totals as stacks and the
 * live entries as sliding, fading stacks. Each change to a total also asks the current game's
 * money manager to refresh its summed display total, as long as that game's step is still early
 * enough.
 */
package com.lanrevio.game.aiphtcas.game.baccarat;

import com.lanrevio.game.aiphtcas.Applet;
import com.lanrevio.game.aiphtcas.cdata.Sound;
import com.lanrevio.game.aiphtcas.game.GameMain;
import com.lanrevio.game.aiphtcas.game.blackjack.bjMoney;
import com.lanrevio.game.aiphtcas.lib.ClbUtil;
import com.lanrevio.game.aiphtcas.lib.Graph;
import com.lanrevio.game.aiphtcas.lib.PixelOp;
import com.lanrevio.game.aiphtcas.lib.myImage;

public class baccMoney{
	public static final int BET_MONEY_CNT_MAXNUM = 4;
	// total
	public long betTotalMoney;
	public long gainTotalMoney;
	/**
	 * Countdown from 15 set when a total changes; Paint uses it to fade the total stack in, and
	 * Update lowers it by one per call down to zero.
	 */
	public int updateBetTick;
	public int updateGainTick;
	// separate
	public int betMoneyCnt;
	public bjMoney betMoney[] = new bjMoney[BET_MONEY_CNT_MAXNUM];
	public bjMoney gainMoney;
	
	public void SetBetTotalMoney_Game(long money){ betTotalMoney = ClbUtil.PackValueCipher(Applet.testValue, money); }
	public long GetBetTotalMoney_Game(){ return ClbUtil.GetUnpackValueCipher(Applet.testValue, betTotalMoney); }
	/**
	 * Adds to the stored total, then restarts the fade and refreshes the manager's summed total
	 * for whichever game is active, but only while that game's step is below its limit (3 for
	 * baccarat, 6 for the other three games); otherwise only the stored value changes.
	 */
	public void AddBetTotalMoney_Game(long money){
		SetBetTotalMoney_Game(GetBetTotalMoney_Game() + money);
		if(GameMain.gameKind == GameMain.GAME_KIND_BACCARAT){
			if(GameMain.gameBaccarat.step < 3){
				updateBetTick = 15;
				GameMain.gameBaccarat.moneyManager.UpdateBetTotalMoney();
			}
		}else if(GameMain.gameKind == GameMain.GAME_KIND_HOLDEM){
			if(GameMain.gameHoldem.step < 6){
				updateBetTick = 15;
				GameMain.gameHoldem.moneyManager.UpdateBetTotalMoney();
			}
		}else if(GameMain.gameKind == GameMain.GAME_KIND_CARIBBEAN){
			if(GameMain.gameCarib.step < 6){
				updateBetTick = 15;
				GameMain.gameCarib.moneyManager.UpdateBetTotalMoney();
			}
		}else if(GameMain.gameKind == GameMain.GAME_KIND_3POKER){
			if(GameMain.game3Poker.step < 6){
				updateBetTick = 15;
				GameMain.game3Poker.moneyManager.UpdateBetTotalMoney();
			}
		}
	}
	public void SetGainTotalMoney_Game(long money){ gainTotalMoney = ClbUtil.PackValueCipher(Applet.testValue, money); }
	public long GetGainTotalMoney_Game(){ return ClbUtil.GetUnpackValueCipher(Applet.testValue, gainTotalMoney); }
	/**
	 * Same flow as AddBetTotalMoney_Game, except the step limit is 7 instead of 6 for the three
	 * non-baccarat games.
	 */
	public void AddGainTotalMoney_Game(long money){
		SetGainTotalMoney_Game(GetGainTotalMoney_Game() + money);
		if(GameMain.gameKind == GameMain.GAME_KIND_BACCARAT){
			if(GameMain.gameBaccarat.step < 3){
				updateGainTick = 15;
				GameMain.gameBaccarat.moneyManager.UpdateGainTotalMoney();
			}
		}else if(GameMain.gameKind == GameMain.GAME_KIND_HOLDEM){
			if(GameMain.gameHoldem.step < 7){
				updateGainTick = 15;
				GameMain.gameHoldem.moneyManager.UpdateGainTotalMoney();
			}
		}else if(GameMain.gameKind == GameMain.GAME_KIND_CARIBBEAN){
			if(GameMain.gameCarib.step < 7){
				updateGainTick = 15;
				GameMain.gameCarib.moneyManager.UpdateGainTotalMoney();
			}
		}else if(GameMain.gameKind == GameMain.GAME_KIND_3POKER){
			if(GameMain.game3Poker.step < 7){
				updateGainTick = 15;
				GameMain.game3Poker.moneyManager.UpdateGainTotalMoney();
			}
		}
	}
	
	public baccMoney(){
		for(int i=0;i<BET_MONEY_CNT_MAXNUM;i++) this.betMoney[i] = new bjMoney();
		this.gainMoney = new bjMoney();
	}
	/**
	 * Sets the totals directly rather than through the Add methods, so no fade starts and the
	 * manager's summed totals are not refreshed.
	 */
	public void Init(){
		SetBetTotalMoney_Game(0);
		SetGainTotalMoney_Game(0);
		for(int i=0;i<BET_MONEY_CNT_MAXNUM;i++) this.betMoney[i].init();
		this.gainMoney.init();
		this.betMoneyCnt = 0;
		this.updateBetTick = 0;
		this.updateGainTick = 0;
	}
	/**
	 * Committed total plus the amounts of live bet entries; entries in bjMoney.STATE_OUT that have
	 * already ticked at least once are skipped.
	 */
	public long GetTotalBettingMoney(){
		long money = GetBetTotalMoney_Game();
		for(int i=0;i<betMoneyCnt;i++){
			if(betMoney[i].state==bjMoney.STATE_OUT && betMoney[i].tick>=1)continue;
			money += betMoney[i].GetMoney_Game();
		}
		return money;
	}
	public long GetTotalGainMoney(){
		long totalMoney = GetGainTotalMoney_Game();
		totalMoney += gainMoney.GetMoney_Game();
		return totalMoney;
	}
	
	/**
	 * When all four slots are taken the new entry is dropped without notice.
	 */
	public void AddBetMoney(long money, int state, int stateParam){
		if(this.betMoneyCnt >= BET_MONEY_CNT_MAXNUM) return;
		this.betMoney[this.betMoneyCnt ++].Set(money, state, stateParam);
	}
	public void AddGainMoney(long money, int state, int stateParam){
		this.gainMoney.Set(money, state, stateParam);
	}
	
	/**
	 * Shifts every later entry down one slot by copying, so the entry after index now sits at
	 * index.
	 */
	public void DeleteBetMoney(int index){
		betMoneyCnt --;
		for(int i=index;i<betMoneyCnt;i++) this.betMoney[i].copy(this.betMoney[i + 1]);
	}
	public void DeleteBetMoneyTail(){
		if(betMoneyCnt == 0) return;
		DeleteBetMoney(betMoneyCnt - 1);
	}
	public void DeleteBetMoneyAll(){
		this.betMoneyCnt = 0;
	}
	/**
	 * State 0 matches no case in Update or Paint, so the gain entry becomes idle and is no longer
	 * drawn.
	 */
	public void DeleteGainMoneyAll(){
		gainMoney.SetMoney_Game(0);
		gainMoney.ChangeState(0, 0);
	}
	public void DeleteMoneyAll(){
		DeleteBetMoneyAll();
		DeleteGainMoneyAll();
		SetBetTotalMoney_Game(0);
		SetGainTotalMoney_Game(0);
	}
	public void PopMoneyAll(int stateParam){
		PopTotalMoney(stateParam);
	}
	public void PopTotalMoney(int stateParam){
		DeleteBetMoneyAll();
		DeleteGainMoneyAll();
		PopBetTotalMoney(stateParam);
		PopGainTotalMoney(stateParam);
	}
	public void DeleteTotalMoney(){
		DeleteBetTotalMoney();
		DeleteGainTotalMoney();
		DeleteBetMoneyAll();
		DeleteGainMoneyAll();
	}
	/**
	 * Queues the whole total as a negative state-3 entry. On its first Update tick that negative
	 * amount is added to the total, bringing it to zero, and for 20 ticks the entry is drawn as a
	 * stack leaving the spot; for example a total of 500 becomes an entry of -500, the total
	 * reaches 0 on tick 1, and the entry is removed on tick 21.
	 */
	public void PopBetTotalMoney(int stateParam){
		if(GetBetTotalMoney_Game() > 0) AddBetMoney(-GetBetTotalMoney_Game(), 3, stateParam);
	}
	/**
	 * Clears the total through the Add path, so the fade and the manager refresh still run, unlike
	 * Init.
	 */
	public void DeleteBetTotalMoney(){
		if(GetBetTotalMoney_Game() > 0) AddBetTotalMoney_Game(-GetBetTotalMoney_Game());
	}
	public void PopGainTotalMoney(int stateParam){
		if(GetGainTotalMoney_Game() > 0) AddGainMoney(-GetGainTotalMoney_Game(), 3, stateParam);
	}
	public void DeleteGainTotalMoney(){
		if(GetGainTotalMoney_Game() > 0) AddGainTotalMoney_Game(-GetGainTotalMoney_Game());
	}
	
	public int Update(){
		if(updateBetTick > 0) updateBetTick--;
		if(updateGainTick > 0) updateGainTick--;
		// bet;
		for(int i=0;i<betMoneyCnt;i++){
			betMoney[i].tick++;
			switch(betMoney[i].state){
			case 2:
				if(betMoney[i].tick > 20){
					AddBetTotalMoney_Game(betMoney[i].GetMoney_Game());
					DeleteBetMoney(i);
					// DeleteBetMoney shifted the next entry into slot i, so step back one to avoid
					// skipping it.
					i--;
					Sound.SetEf(6, 0);
				}
				break;
			case 3:
				if(betMoney[i].tick > 20){
					DeleteBetMoney(i);
					i--;
				}else if(betMoney[i].tick == 1){
					AddBetTotalMoney_Game(betMoney[i].GetMoney_Game());
				}
				break;
			}
		}
		// gain;
		gainMoney.tick ++;
		switch(gainMoney.state){
		case 2:
			if(gainMoney.tick > 20){
				AddGainTotalMoney_Game(gainMoney.GetMoney_Game());
				DeleteGainMoneyAll();
			}
			break;
		case 3:
			if(gainMoney.tick > 20){
				DeleteGainMoneyAll();
			}else if(gainMoney.tick == 1){
				AddGainTotalMoney_Game(gainMoney.GetMoney_Game());
			}
			break;
		}
		return 0;
	}
	public void Paint(int x, int y){
		// Draw chip;
		// gain;
		long gainTotalMoney = GetGainTotalMoney_Game();
		Applet.gPixelOp.kind = 0;
		if(updateGainTick > 0)
			PixelOp.set(Applet.gPixelOp, 1, Graph.ALPHA_MAX - updateGainTick * 15, 0xFF000000);
		if(gainTotalMoney > 0) DrawStackMoney(gainTotalMoney, x + 50, y - 38, updateGainTick > 0 ? Applet.gPixelOp : null);
		switch(gainMoney.state){
		case 2:
			PixelOp.set(Applet.gPixelOp, 1,
					Graph.ALPHA_MAX - gainMoney.tick * 4, 0xFF000000);
			// With stateParam 0 the stack starts 57 pixels above the spot at tick 1 and slides
			// down 3 pixels per tick until it reaches the spot at tick 20; any other stateParam
			// makes it slide in from below instead.
			DrawStackMoney(gainMoney.GetMoney_Game(), x + 50, y - 38 + 3 * (gainMoney.stateParam == 0 ? gainMoney.tick - 20 : 20 - gainMoney.tick), Applet.gPixelOp);
			break;
		case 3:
			PixelOp.set(Applet.gPixelOp, 1,
					Graph.ALPHA_MAX - gainMoney.tick * 8, 0xFF000000);
			// Moves 3 pixels per tick away from the spot (upward when stateParam is 0) and fades
			// twice as fast as a state-2 entry.
			DrawStackMoney(gainMoney.GetMoney_Game(), x + 50, y - 38 + 3 * (gainMoney.stateParam == 0 ? - gainMoney.tick : gainMoney.tick), Applet.gPixelOp);
			break;
		}
		// bet;
		long betTotalMoney = GetBetTotalMoney_Game();
		if(betTotalMoney > 0) DrawStackMoney(betTotalMoney, x, y, null);
		for(int i=0;i<betMoneyCnt;i++){
			switch(betMoney[i].state){
			case 2:
				PixelOp.set(Applet.gPixelOp, 1,
						Graph.ALPHA_MAX - betMoney[i].tick * 4, 0xFF000000);
				DrawStackMoney(betMoney[i].GetMoney_Game(), x, y + 3 * (betMoney[i].stateParam == 0 ? betMoney[i].tick - 20 : 20 - betMoney[i].tick), Applet.gPixelOp);
				break;
			case 3:
				PixelOp.set(Applet.gPixelOp, 1,
						Graph.ALPHA_MAX - betMoney[i].tick * 8, 0xFF000000);
				DrawStackMoney(betMoney[i].GetMoney_Game(), x, y + 3 * (betMoney[i].stateParam == 0 ? - betMoney[i].tick : betMoney[i].tick), Applet.gPixelOp);
				break;
			}
		}
	}
	/**
	 * The sign is dropped, so the negative entries queued by the Pop methods draw the same stack
	 * as the amount they remove.
	 */
	public void DrawStackMoney(long money, int x, int y, PixelOp pixelOp){
		if(money == 0) return;
		if(money < 0) money = -money;
		myImage img = null;
		if(GameMain.gameKind == GameMain.GAME_KIND_BACCARAT) img = GameMain.gameBaccarat.img_betChipMiddle;
		else if(GameMain.gameKind == GameMain.GAME_KIND_HOLDEM) img = GameMain.gameHoldem.img_betChipMiddle;
		else if(GameMain.gameKind == GameMain.GAME_KIND_CARIBBEAN) img = GameMain.gameCarib.img_betChipMiddle;
		else if(GameMain.gameKind == GameMain.GAME_KIND_3POKER) img = GameMain.game3Poker.img_betChipMiddle;
		if(img == null) return;
		int yy = 0;
		// stack chips, largest denomination first
		while(money >= GameMain.tableBattingCnt[0]){
			for(int i=5;i>=0;i--){
				if(money >= GameMain.tableBattingCnt[i]){
					Graph.DrawImage(img, x, y - yy, 0, i, 0,
							1, 1, 0, pixelOp);
					yy += 7;
					money -= GameMain.tableBattingCnt[i];
					break;
				}
			}
		}
		// remainder below the smallest chip: plain chip with the amount printed on it
		if(money > 0){
			// Moves the base point to the top of the stack so the leftover chip and its printed
			// amount sit on top of it.
			y -= yy;
			yy = 0;
			Graph.DrawImage(img, x, y - yy, 0, 0, 0,
					1, 1, 0, pixelOp);
			Graph.DrawNum(Applet.imgNumber_chip_small, x, y - yy - 4, 0, money, 1, 1,
					-2, false);
		}
	}
}
