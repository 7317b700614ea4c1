/*
 * Groups one baccMoney per bet kind and works only on the first betMax of them, passing each frame
 * update, paint and clear or pop request to every spot. It keeps a snapshot of the last committed
 * bets for rebetting, and it holds the summed committed totals (stageBetTotalMoney and
 * stageGainTotalMoney), which each baccMoney refreshes whenever its own total changes. DrawMoneyUi
 * shows the summed bet total with a short fade-in after each refresh.
 */
package com.lanrevio.game.aiphtcas.game.baccarat;

import com.lanrevio.game.aiphtcas.Applet;
import com.lanrevio.game.aiphtcas.game.GameMain;
import com.lanrevio.game.aiphtcas.game.caribbean.Game_Caribbean;
import com.lanrevio.game.aiphtcas.game.holdem.Game_Holdem;
import com.lanrevio.game.aiphtcas.game.poker3.Game_3Poker;
import com.lanrevio.game.aiphtcas.lib.Graph;
import com.lanrevio.game.aiphtcas.lib.PixelOp;

public class baccMoneyManager{
	/**
	 * The kind constants share values between games, so the index for a given spot depends on
	 * which game is active.
	 */
	public static final int BET_KIND_MAXNUM = 5;
		public static final int BET_KIND_ANTE = 0;
			public static final int BET_KIND_BANKER = 0;
		public static final int BET_KIND_BET = 1;
			public static final int BET_KIND_FLOP = 1;
		public static final int BET_KIND_JACKPOT = 2;
			public static final int BET_KIND_TURN = 2;
			public static final int BET_KIND_PLAYER = 1;
		public static final int BET_KIND_TIE = 2;
			public static final int BET_KIND_RIVER = 3;
	public baccMoney moneyManager[];
	/**
	 * Snapshot of each spot's committed bet, filled by WriteTotalMoney and read back by the rebet
	 * methods.
	 */
	public long beforeBetMoney[] = new long[BET_KIND_MAXNUM];
	public long stageBetTotalMoney;
	public long stageGainTotalMoney;
	public int stageBetTotalTick;
	public int stageGainTotalTick;
	/**
	 * Number of spots actually used. All BET_KIND_MAXNUM spots are constructed, but every loop
	 * stops at betMax.
	 */
	public int betMax;
	
	public baccMoneyManager(int betMax){
		this.betMax = betMax;
		moneyManager = new baccMoney[BET_KIND_MAXNUM];
		for(int i=0;i<BET_KIND_MAXNUM;i++) moneyManager[i] = new baccMoney();
	}
	public void InitAll(){
		for(int i=0;i<betMax;i++) moneyManager[i].Init();
		stageBetTotalMoney = 0;
		stageBetTotalTick = 0;
		stageGainTotalMoney = 0;
		stageGainTotalTick = 0;
	}
	public void init(int kind){
		if(kind >= betMax) return;
		moneyManager[kind].Init();
	}
	public long GetBeforeBetMoneyAll(){
		long money = 0;
		for(int i=0;i<betMax;i++) money += beforeBetMoney[i];
		return money;
	}
	public void WriteTotalMoney(){
		for(int i=0;i<betMax;i++)
			beforeBetMoney[i] = moneyManager[i].GetBetTotalMoney_Game();
	}
	public void BetBoardClear(){
		for(int i=0;i<betMax;i++) moneyManager[i].Init();
	}
	/**
	 * Subtracts each total through AddBetTotalMoney_Game instead of setting it, so the spot's fade
	 * and the summed total are refreshed too.
	 */
	public void BetBoardClearMoney(){
		for(int i=0;i<betMax;i++){
			moneyManager[i].DeleteBetMoneyAll();
			if(moneyManager[i].GetBetTotalMoney_Game() > 0) moneyManager[i].AddBetTotalMoney_Game(-moneyManager[i].GetBetTotalMoney_Game());
		}
	}
	public void BetBoardRebet(){
		BetBoardClear();
		AddBoardRebet(1);
	}
	/**
	 * Clamps each spot to the table maximum after counting the chips already on it; for example
	 * with 800 already bet, a snapshot of 500 and a maximum of 1000, only 200 is queued. If the
	 * spot is already at or above the maximum, nothing is queued.
	 */
	public void AddBoardRebet(int stateParam){
		for(int i=0;i<betMax;i++){
			if(beforeBetMoney[i] > 0){
				long bettingMoney = moneyManager[i].GetTotalBettingMoney();
				long submitMoney = beforeBetMoney[i];
				if(bettingMoney + submitMoney > GameMain.TableBettingMaxMoneyAt()) submitMoney = GameMain.TableBettingMaxMoneyAt() - bettingMoney;
				// Queued in state 2, so each amount joins the spot's committed total after 20
				// ticks.
				if(submitMoney > 0) moneyManager[i].AddBetMoney(submitMoney, 2, stateParam);
			}
		}
	}
	public long GetTotalMoney(){ return GetTotalBetMoney() + GetTotalGainMoney(); }
	public long GetTotalBetMoney(){
		long money = 0;
		for(int i=0;i<betMax;i++) money += moneyManager[i].GetTotalBettingMoney();
		return money;
	}
	public long GetTotalGainMoney(){
		long money = 0;
		for(int i=0;i<betMax;i++) money += moneyManager[i].GetTotalGainMoney();
		return money;
	}
	public int GetTotalMoneyCnt(){ return GetTotalBetMoneyCnt() + GetTotalGainMoneyCnt(); }
	public int GetTotalBetMoneyCnt(){
		int cnt = 0;
		for(int i=0;i<betMax;i++) cnt += moneyManager[i].betMoneyCnt;
		return cnt;
	}
	public int GetTotalGainMoneyCnt(){
		int cnt = 0;
		// Counts spots whose pending gain entry is positive; the negative entries queued by a pop
		// are not counted.
		for(int i=0;i<betMax;i++) cnt += moneyManager[i].gainMoney.GetMoney_Game() > 0 ? 1 : 0;
		return cnt;
	}
	public void PopTotalMoney(int stateParam){
		PopTotalBetMoney(stateParam);
		PopTotalGainMoney(stateParam);
	}
	public void PopTotalBetMoney(int stateParam){
		for(int i=0;i<betMax;i++) moneyManager[i].PopBetTotalMoney(stateParam);
	}
	public void PopTotalGainMoney(int stateParam){
		for(int i=0;i<betMax;i++) moneyManager[i].PopGainTotalMoney(stateParam);
	}
	public void DeleteTotalMoney(){
		DeleteTotalBetMoney();
		DeleteTotalGainMoney();
	}
	public void DeleteTotalBetMoney(){
		for(int i=0;i<betMax;i++) moneyManager[i].DeleteBetTotalMoney();
	}
	public void DeleteTotalGainMoney(){
		for(int i=0;i<betMax;i++) moneyManager[i].DeleteGainTotalMoney();
	}
	/**
	 * Sums only the committed totals, not the entries still animating, and restarts the 15-tick
	 * fade used by DrawMoneyUi.
	 */
	public void UpdateBetTotalMoney(){
		long totalMoney = 0;
		for(int i=0;i<betMax;i++) totalMoney += moneyManager[i].GetBetTotalMoney_Game();
		stageBetTotalMoney = totalMoney;
		stageBetTotalTick = 15;
	}
	public void UpdateGainTotalMoney(){
		long totalMoney = 0;
		for(int i=0;i<betMax;i++) totalMoney += moneyManager[i].GetGainTotalMoney_Game();
		stageGainTotalMoney = totalMoney;
		stageGainTotalTick = 15;
	}
	public void Update(){
		if(stageBetTotalTick > 0) stageBetTotalTick--;
		for(int i=0;i<betMax;i++) moneyManager[i].Update();
	}
	public void Paint(int x, int y){
		// Drawn from the last spot down so that spot 0 ends up on top; betKindPos stores x and y
		// pairs at indices 2i and 2i+1.
		for(int i=betMax - 1;i>=0;i--){
			if(GameMain.gameKind == GameMain.GAME_KIND_BACCARAT)
				moneyManager[i].Paint(x + Game_Baccarat.betKindPos[i<<1], y + Game_Baccarat.betKindPos[(i<<1) +1]);
			else if(GameMain.gameKind == GameMain.GAME_KIND_HOLDEM)
				moneyManager[i].Paint(x + Game_Holdem.betKindPos[i<<1], y + Game_Holdem.betKindPos[(i<<1) +1]);
			else if(GameMain.gameKind == GameMain.GAME_KIND_CARIBBEAN)
				moneyManager[i].Paint(x + Game_Caribbean.betKindPos[i<<1], y + Game_Caribbean.betKindPos[(i<<1) +1]);
			else if(GameMain.gameKind == GameMain.GAME_KIND_3POKER)
				moneyManager[i].Paint(x + Game_3Poker.betKindPos[i<<1], y + Game_3Poker.betKindPos[(i<<1) +1]);
		}
	}
	/**
	 * Alpha starts at 100 and grows by 10 per remaining tick (250 right after a refresh). Images
	 * always come from the baccarat game object, whichever game is active.
	 */
	public void DrawMoneyUi(int x, int y){
		Applet.gPixelOp.kind = 0;
		int alpha = 100;
		if(stageBetTotalTick > 0){
			PixelOp.set(Applet.gPixelOp, 1, Graph.ALPHA_MAX - stageBetTotalTick * 15, 0xFF000000);
			alpha += stageBetTotalTick * 10;
		}
		Graph.DrawImage(GameMain.gameBaccarat.img_moneyRect, x - 5, y, 0, 0, 0,
				0, 1, 0, null);
		Graph.DrawImage(GameMain.gameBaccarat.img_chipIcon, x, y, 0, 0, 0,
				1, 1, 0, null);
		Applet.DrawMoneyAndUnit(stageBetTotalMoney, x + 170, y, 2, 1, 16777215, -3, Applet.imgNumber_chip_middle, 14, 13, 100, alpha, Applet.gPixelOp);
	}
}
