/*
 * Runs one round-based table of five-card poker against a dealer. The user places an opening bet
 * and an optional fixed side bet, ten cards are dealt alternately to the dealer and the user, and
 * the side bet may pay at once on the user's hand. The user then calls for twice the opening bet
 * or folds, and the hands are compared and paid out. UpdateGame drives a step machine held in
 * step, runState, stepLevel and runStartTick; SetStepState enters each step and runs its entry
 * work, InputKey turns touches into step changes, and PaintGame draws the board for the current
 * step. Cards travel between deck, hands and discard pile as BIG_CARD animations and join a hand
 * only when their animation reports that it has landed.
 */
package com.lanrevio.game.aiphtcas.game.caribbean;

import com.lanrevio.game.aiphtcas.Applet;
import com.lanrevio.game.aiphtcas.TouchScreen;
import com.lanrevio.game.aiphtcas.cdata.Sound;
import com.lanrevio.game.aiphtcas.cons;
import com.lanrevio.game.aiphtcas.data.CharacterManager;
import com.lanrevio.game.aiphtcas.game.GameMain;
import com.lanrevio.game.aiphtcas.game.LanguageGlobal;
import com.lanrevio.game.aiphtcas.game.baccarat.baccMoneyManager;
import com.lanrevio.game.aiphtcas.game.blackjack.bjPockerManager;
import com.lanrevio.game.aiphtcas.game.casino.BIG_CARD;
import com.lanrevio.game.aiphtcas.game.common.CasinoCasualGameInterface;
import com.lanrevio.game.aiphtcas.game.vpoker.CheckResult;
import com.lanrevio.game.aiphtcas.lib.ClbLoader;
import com.lanrevio.game.aiphtcas.lib.ClbRms;
import com.lanrevio.game.aiphtcas.lib.ClbUtil;
import com.lanrevio.game.aiphtcas.lib.Graph;
import com.lanrevio.game.aiphtcas.lib.PixelOp;
import com.lanrevio.game.aiphtcas.lib.myImage;

public class Game_Caribbean extends CasinoCasualGameInterface{
	/**
	 * Effect kinds for the interface; none of these three is referenced in this class's own code.
	 */
	public static final int GAME_EFF_MISSION_SUCCESS = 1;
	public static final int GAME_EFF_GAME_LEVEL_SUCCESS = 2;
	public static final int GAME_EFF_COMBO = 3;
	
	/**
	 * Fixed stake placed on bet spot 2 (the side bet); only one such chip is allowed per hand.
	 */
	public static final int JACKPOT_BET_MONEY = 100;
	/**
	 * Same value that GetPowerGageMaxCnt returns.
	 */
	public static final int MISSION_GAGE_MAXNUM = 199;
	public static final int CARD_SEND_MOVE_NONE = 0;
	public static final int CARD_SEND_MOVE_ING = 1;
	public static final int CARD_SEND_MOVE_FINISH = 2;

	/**
	 * Indexes into players[]. The same numbers are also used as bet-spot indexes in
	 * ResultMoneySet: slot 0 is the opening bet and slot 1 is the call bet.
	 */
	public static final int PLAYER_DEALER = 0;
	public static final int PLAYER_USER = 1;
	public static final int PLAYER_MAXNUM = 2;

	
	/**
	 * RESULT_WIN equals PLAYER_USER and RESULT_DRAW is what CheckJockboWinner returns on a tie, so
	 * winner can be compared with either set of constants.
	 */
	public static final int RESULT_LOSE = 0;
	public static final int RESULT_WIN = 1;
	public static final int RESULT_DRAW = 2;
	
	
	/**
	 * Payout multiplier for the call bet, indexed by the user's hand rank 0 to 9. For example,
	 * rank 2 pays 2 times the call bet.
	 */
	public static final int [] jockboMulty = {1,1,2,3,4,5,7,20,50,100};
	/**
	 * Side-bet multipliers indexed by hand rank minus 5, so ranks 5 to 9 map to its five entries.
	 * Rank 9 with a nonzero side bet pays the stored pot instead.
	 */
	public static final int [] jackpotMulty = {10,40,200,1000,2000};
	
	/**
	 * These five fields hold packed values; everything except SaveFile and LoadFile reaches them
	 * through the getters and setters below.
	 */
	private long batCnt_;
	private int batIndex_;
	private long curChipGain_;
	/**
	 * Chips won in the current hand; ApplyAddChipCount credits this total and then resets it to
	 * zero.
	 */
	private long chipCount_;
	/**
	 * Stored pot that grows by every side bet placed in SpinSlot and is paid out and reset on a
	 * rank-9 hand.
	 */
	private long jackpotMoney_;
	private int powerGageCnt;
	private int powerGagePreCnt;
	
	/**
	 * Only cardSendMoveState is touched in this class, and only to reset it to 0 in InitSetting.
	 */
	public int cardSendMoveState_tick;
	public int cardSendMoveState; 
	/**
	 * Screen positions of the deck and the discard pile, set in InitSetting. The discard pile sits
	 * 100 px to the left of the deck at the same height.
	 */
	public int stackCardX;
	public int stackCardY;
	public int eraseCardX;
	public int eraseCardY;
	/**
	 * Deck-refill timer: 0 means idle. Any positive value is counted up by UpdateGame to 50, and
	 * PlayControl is paused until then.
	 */
	public int eraseToStackCard_tick;
	public int cardStore;
	

	public BIG_CARD bigCard;
	public baccMoneyManager moneyManager;
	public bjPockerManager pockerManager;
	public PokerPlayer players[];
	
	/**
	 * Per-step sub-counter; most run steps reset it to 1 together with stepLevel when they advance
	 * a sub-stage.
	 */
	public int runStartTick;
	public int runCount;
	public int luckCnt;
	public int runChipY;
	/**
	 * Index of the winning player, -1 before a result, or RESULT_DRAW after a tie.
	 */
	public int winner; 
	
	public byte step;
	public int menuSelect;
	/**
	 * Running negative sum of all stakes the hero paid this hand (opening, side and call bets).
	 * ApplyAddChipCount adds it to the chips won to get the net result.
	 */
	public long  spinBetMoney;

	/**
	 * Sub-stage inside a run step. Each PlayControl case reads it as its own small state sequence.
	 */
	public int stepLevel;
	
	/**
	 * x,y offset pairs from the screen centre x and the bottom banner y: the first pair is the
	 * dealer's hand, the second the user's.
	 */
	public static final int[] playerCardPos={ -276, -594,
											  -276, -367};
	/**
	 * x,y offsets of the three bet spots from the centre and the bottom banner: opening bet, call
	 * bet and side bet, in that order.
	 */
	public static final int[] betKindPos={ -188, -197,
				                           0, -197,
				                           186, -197};
	
	
	/**
	 * Values stored in step. READY waits for the board to slide in, the INPUT steps take touches,
	 * the RUN steps animate, and RESULT_PRE and RESULT settle the hand. VIEW_INFO steps and the
	 * 20+ steps are overlays that return to GameMain.stepStore when closed.
	 */
	public static final int SLOT_MAC_STEP_READY = 0;
	public static final int SLOT_MAC_STEP_INPUT_START = 1;
	public static final int SLOT_MAC_STEP_RUN_START = 2;
	public static final int SLOT_MAC_STEP_RUN_JACKPOT = 3;
	public static final int SLOT_MAC_STEP_INPUT_CALL = 4;
	public static final int SLOT_MAC_STEP_RUN_CALL = 5;
	public static final int SLOT_MAC_STEP_RUN_FOLD = 6;
	public static final int SLOT_MAC_STEP_RESULT_PRE = 7;
	public static final int SLOT_MAC_STEP_RESULT = 8;
	public static final int SLOT_MAC_STEP_WRAP_UP = 9;
	public static final int SLOT_MAC_VIEW_INFO_PLAYBET = 10;
	public static final int SLOT_MAC_VIEW_INFO_JACKPOT = 11;

	
	public static final int SLOT_MAC_STEP_VIEW_RULE = 20;
	public static final int SLOT_MAC_STEP_BONUS = 21;
	public static final int SLOT_MAC_STEP_STAGE_CLEAR = 22;
	
	
	/**
	 * Creates a money manager with three bet spots (opening, call, side) and one PokerPlayer per
	 * seat.
	 */
	public Game_Caribbean(){
		moneyManager = new baccMoneyManager(3);
		pockerManager = new bjPockerManager();
		bigCard = new BIG_CARD();
		
		players = new PokerPlayer[PLAYER_MAXNUM];
		for(int i=0;i<PLAYER_MAXNUM;i++)
			players[i] = new PokerPlayer(GameMain.GAME_KIND_CARIBBEAN,i);

	}
	
	//값은 암호화해서 보관
	public void SetBatIndex(int batIdx){batIndex_ = ClbUtil.PackValueCipher(Applet.testValue, batIdx); GameMain.SetCurGameBatIndex(batIdx); }
	/**
	 * Each getter unpacks with the same Applet.testValue key used by its setter, so the two must
	 * stay paired.
	 */
	public int GetBatIndex(){return ClbUtil.GetUnpackValueCipher(Applet.testValue, batIndex_); }
	/**
	 * Goes through SetBatIndex, so GameMain is also told the new index.
	 */
	public void AddBatIndex(int gap){SetBatIndex(GetBatIndex() + gap);}
	public void SetBatCnt(long batCnt){batCnt_ = ClbUtil.PackValueCipher(Applet.testValue, batCnt);}
	public long GetBatCnt(){return ClbUtil.GetUnpackValueCipher(Applet.testValue, batCnt_);}

	@Override public void SetCurChip_Game(long chip){curChipGain_ = ClbUtil.PackValueCipher(Applet.testValue, chip);}
	@Override public long GetCurChip_Game(){return ClbUtil.GetUnpackValueCipher(Applet.testValue, curChipGain_);}
	/**
	 * Read-modify-write through unpack and repack; the stored field never holds a plain sum.
	 */
	@Override public void  AddCurChip_Game(long chip){SetCurChip_Game(GetCurChip_Game() + chip);}

	@Override public void SetChipCount_Game(long chip){chipCount_ = ClbUtil.PackValueCipher(Applet.testValue, chip);}
	@Override public long GetChipCount_Game(){return ClbUtil.GetUnpackValueCipher(Applet.testValue, chipCount_);}
	@Override public void  AddChipCount_Game(long chip){SetChipCount_Game(GetChipCount_Game() + chip);}

	public void SetJackpotMoney_Game(long chip){jackpotMoney_ = ClbUtil.PackValueCipher(Applet.testValue, chip);}
	public long GetJackpotMoney_Game(){return ClbUtil.GetUnpackValueCipher(Applet.testValue, jackpotMoney_);}
	public void  AddJackpotMoney_Game(long chip){SetJackpotMoney_Game(GetJackpotMoney_Game() + chip);}
	
	@Override public void SetPowerGageCnt(int cnt){powerGageCnt = ClbUtil.PackValueCipher(Applet.testValue, cnt);}
	@Override public int  GetPowerGageCnt(){return ClbUtil.GetUnpackValueCipher(Applet.testValue,powerGageCnt);}
	@Override public void AddPowerGageCnt(int add){SetPowerGageCnt(GetPowerGageCnt()+add);}
	@Override public int  GetPowerGagePreCnt(){return ClbUtil.GetUnpackValueCipher(Applet.testValue,powerGagePreCnt);}
	@Override public void SetPowerGagePreCnt(int cnt){powerGagePreCnt = ClbUtil.PackValueCipher(Applet.testValue, cnt);}
	@Override public void AddPowerGagePreCnt(int add){SetPowerGagePreCnt(GetPowerGagePreCnt()+add);}

	
	@Override
	public boolean CheckResultState() {
		// True in both result steps, so callers treat the pre-result animation as part of the
		// result.
		return step== SLOT_MAC_STEP_RESULT || step == SLOT_MAC_STEP_RESULT_PRE;
	}
	
	
	/**
	 * Only FILE_GAME is handled; any other index does nothing and returns true.
	 */
	@Override
	public boolean SaveFile(int index_file, int stage, int type) {
		boolean res = true;
		switch(index_file){
		case Applet.FILE_GAME:{
			// The file name is chosen by game kind plus file index.
			if(!ClbRms.open(cons.saveFileName[GameMain.gameKind+index_file], true, 30))
				res = false;
			else{
				// Writes the packed forms as stored, with no unpacking. The order int, long, long,
				// int must match LoadFile exactly.
				ClbRms.writeInt(batIndex_);
				ClbRms.writeLong(batCnt_);
				ClbRms.writeLong(jackpotMoney_);
				ClbRms.writeInt(powerGageCnt);
			}
			// Close is called whether or not the open succeeded.
			ClbRms.close();
			break;
			}
		}
		return res;
	}
	
	@Override
	public boolean LoadFile(int index_file, int stage, int type) {
		boolean res=true;
		switch(index_file){
		case Applet.FILE_GAME:{	
			if(ClbRms.open(cons.saveFileName[GameMain.gameKind+index_file], false, 30)){	

				// Reads packed values straight into the fields, which is valid only because
				// SaveFile wrote them in packed form with the same key.
				batIndex_ = ClbRms.readInt();
				batCnt_ = ClbRms.readLong();
				jackpotMoney_= ClbRms.readLong();
				powerGageCnt = ClbRms.readInt();
			} else{
				// With no readable file, defaults are applied through the setters so they are
				// packed: chip index 0, that index's table bet, an empty pot and an empty gauge.
				// The method then returns false.
				SetBatIndex(0);
				SetBatCnt(GameMain.TableBetMoneyByIndex(0));
				SetJackpotMoney_Game(0);
				SetPowerGageCnt(0);
				res=false;
			}
			ClbRms.close();
			break;
		}
	}
		return res;
	}

	@Override
	public boolean DeleteFile(int index_file, int stage, int type) {	
		return ClbRms.Delete(cons.saveFileName[GameMain.gameKind+index_file]);
	}
	
	@Override
	public boolean Initialize(int type) {
		return true;
	}

	/**
	 * Resets the per-session counters and the board layout. ApplyBettingUp runs early so the bet
	 * index and size are valid and saved before the first hand.
	 */
	@Override
	public boolean InitSetting(int type) {
		SetCurChip_Game(0);
		SetChipCount_Game(0);
		SetPowerGagePreCnt(0);
		
		spinBetMoney = 0;
		tick = 0;
		runCount = 0;
		runStartTick = 0;
		luckCnt = 1;
		runChipY=0;
		ApplyBettingUp();

		// READY with runState 1 skips the entry work in SetStepState; PlayControl then moves to
		// INPUT_START once the board has slid in.
		SetStepState(SLOT_MAC_STEP_READY,1,0);
		pockerManager.initCard();
		for(int i=0;i<PLAYER_MAXNUM;i++){
			players[i].initCard();
			// Card positions are absolute: the centre x plus the bottom banner y are added here,
			// so DrawCard only passes the board's slide offset.
			players[i].SetCardPos(playerCardPos[i*2]  +Graph.lcd_cw,playerCardPos[i*2+1]+GameMain.GetBottomBannerY());
		}
			moneyManager.InitAll();
		bigCard.init();
		cardSendMoveState =0;
		stackCardX = Graph.lcd_cw-200;
		stackCardY = GameMain.GetBottomBannerY()-780;
		eraseCardX = Graph.lcd_cw-300;
		eraseCardY = GameMain.GetBottomBannerY()-780;
				
		eraseToStackCard_tick=0;
		
		return true;

	}

	@Override
	public void ChangeProcState(int reserve) {
	}

	@Override
	public int CheckButton(int pressKey, int click_count) {
		return click_count;

	}

	@Override
	public int GetPowerGageMaxCnt() {
		// Returns the same value as MISSION_GAGE_MAXNUM.
		return 199;
	}

	@Override
	public boolean LoadResource(int inque) {
		// img_card doubles as the loaded flag for the whole set, so repeated calls load only once.
		// FreeResource nulls every image so a later call reloads them all.
		if(img_card==null){
			img_machine = ClbLoader.CreateImage(20908, 0, 0);
			img_card = ClbLoader.CreateImage(20893, 0, 0);
			img_betChip = ClbLoader.CreateImage(20876, 255, 0);
			img_betChipMiddle = ClbLoader.CreateImage(20877, 255, 0);
			img_btnDeal = ClbLoader.CreateImage(20813, 255, 0);
			img_btnRebet = ClbLoader.CreateImage(20810, 15, 0);
			img_btnClear = ClbLoader.CreateImage(20811, 15, 0);
			img_BatBar = ClbLoader.CreateImage(20814, 0, 0);
			img_btnBet = ClbLoader.CreateImage(20894, 15, 0);
			img_btnFold = ClbLoader.CreateImage(20895, 15, 0);
			img_touchAnte = ClbLoader.CreateImage(20909, 15, 0);
			img_cardShadow = ClbLoader.CreateImage(20872, 0, 0);
			img_moneyRect = ClbLoader.CreateImage(20873, 0, 0);
			img_chipIcon = ClbLoader.CreateImage(20874, 0, 0);
			img_btnChipResult = ClbLoader.CreateImage(20879, 0, 0);
			img_resultBack = ClbLoader.CreateImage(20875, 0, 0);
			img_txtYouWin = ClbLoader.CreateImage(20854, 0, 0);
			img_txtYouLose = ClbLoader.CreateImage(20855, 0, 0);
			img_txtYouDraw = ClbLoader.CreateImage(20856, 0, 0);

			img_btnInfo_playbet = ClbLoader.CreateImage(20918, 0, 0);
			img_btnInfo_jackpot = ClbLoader.CreateImage(20919, 0, 0);
			img_info_playbet = ClbLoader.CreateImage(20920, 0, 0);
			img_info_jackpot = ClbLoader.CreateImage(20921, 0, 0);
			img_TransCardRect = ClbLoader.CreateImage(20963, 0, 0);
		}
		return true;
	}

	@Override
	public boolean FreeResource(int inque) {
		// Each image is released and then nulled so LoadResource's null check sees the set as
		// gone.
		cons.SAFE_DELETE_IMAGE(img_machine);
		img_machine = null;
		cons.SAFE_DELETE_IMAGE(img_card);
		img_card = null;
		cons.SAFE_DELETE_IMAGE(img_betChip);
		img_betChip = null;
		cons.SAFE_DELETE_IMAGE(img_betChipMiddle);
		img_betChipMiddle = null;
		cons.SAFE_DELETE_IMAGE(img_btnDeal);
		img_btnDeal = null;
		cons.SAFE_DELETE_IMAGE(img_btnRebet);
		img_btnRebet = null;
		cons.SAFE_DELETE_IMAGE(img_btnClear);
		img_btnClear = null;
		cons.SAFE_DELETE_IMAGE(img_BatBar);
		img_BatBar = null;
		cons.SAFE_DELETE_IMAGE(img_btnBet);
		img_btnBet = null;
		cons.SAFE_DELETE_IMAGE(img_btnFold);
		img_btnFold = null;
		cons.SAFE_DELETE_IMAGE(img_touchAnte);
		img_touchAnte = null;
		cons.SAFE_DELETE_IMAGE(img_cardShadow);
		img_cardShadow = null;
		cons.SAFE_DELETE_IMAGE(img_moneyRect);
		img_moneyRect = null;
		cons.SAFE_DELETE_IMAGE(img_chipIcon);
		img_chipIcon = null;
		cons.SAFE_DELETE_IMAGE(img_btnChipResult);
		img_btnChipResult = null;
		cons.SAFE_DELETE_IMAGE(img_resultBack);
		img_resultBack = null;
		cons.SAFE_DELETE_IMAGE(img_txtYouWin);
		img_txtYouWin = null;
		cons.SAFE_DELETE_IMAGE(img_txtYouLose);
		img_txtYouLose = null;
		cons.SAFE_DELETE_IMAGE(img_txtYouDraw);
		img_txtYouDraw = null;
		cons.SAFE_DELETE_IMAGE(img_btnInfo_playbet);
		img_btnInfo_playbet = null;
		cons.SAFE_DELETE_IMAGE(img_btnInfo_jackpot);
		img_btnInfo_jackpot = null;
		cons.SAFE_DELETE_IMAGE(img_info_playbet);
		img_info_playbet = null;
		cons.SAFE_DELETE_IMAGE(img_info_jackpot);
		img_info_jackpot = null;
		cons.SAFE_DELETE_IMAGE(img_TransCardRect);
		img_TransCardRect = null;
		return true;
	}

	@Override
	public void Update() {
		UpdateGame();
	}

	@Override
	public void Paint() {
		PaintGame();
	}

	@Override
	public void UpdateProcState() {
	}
	
	public myImage img_machine;
	public myImage img_card;
	public myImage img_cardShadow;
	public myImage img_moneyRect;
	public myImage img_chipIcon;
	public myImage img_btnDeal;
	public myImage img_btnRebet;
	public myImage img_btnClear;
	public myImage img_BatBar;
	public myImage img_betChip;
	public myImage img_betChipMiddle;
	public myImage img_btnBet;
	public myImage img_btnFold;
	public myImage img_btnChipResult;
	public myImage img_touchAnte;
	public myImage img_resultBack;
	public myImage img_txtYouWin;
	public myImage img_txtYouLose;
	public myImage img_txtYouDraw;
	public myImage img_btnInfo_playbet;
	public myImage img_btnInfo_jackpot;
	public myImage img_info_playbet;
	public myImage img_info_jackpot;
	public myImage img_TransCardRect;
	
	
	@Override
	public int GetProcState() {
		return 0;
	}

	@Override
	public void GameStart() {
	}

	@Override
	public boolean TouchClick(int dx, int dy) {
		return true;
	}

	@Override
	public boolean TouchDrag(int dx, int dy) {
		return true;
	}

	@Override
	public boolean TouchRelease(int x, int y) {
		// Any release clears the pressed key, so held-button visuals end on lift.
		GameMain.SetPressKey(-1,0);
		return true;
	}

	@Override
	public boolean InputProcess(int gameState) {
		return InputKey(gameState);
	}
	

	@Override
	public void DrawTutorial(int step2, int x, int y) {
	}

	@Override
	public void DrawEffect() {
	}

	@Override
	public void ApplyAddChipCount() {
		// Net result of the hand: chips won plus spinBetMoney, which is negative. For example, 300
		// won with 150 staked passes 300 and 150 to ApplyAddChipCountDirect.
		long chipCount = GetChipCount_Game();
		if(chipCount>0)
			GameMain.ApplyAddChipCountDirect(chipCount,chipCount+spinBetMoney);
		if(spinBetMoney!=0){
			// Reported as stake total (chips won minus spinBetMoney, a positive sum) versus chips
			// won, and only when something was staked. spinBetMoney is then zeroed so it is not
			// counted twice.
			GameMain.ResultPlusMinusChip(chipCount+spinBetMoney,chipCount);
			spinBetMoney=0;
		}
		SetChipCount_Game(0);
		SetCurChip_Game(0);
		// Boards still showing are set to -10 so they begin sliding away.
		if(GameMain.scoreBoardY>0)
			GameMain.scoreBoardY=-10;
		if(GameMain.countBoardY>0)
			GameMain.countBoardY=-10;
		
		GameMain.NoticeTurnStart();
		
		// Once the opponent's money reaches zero, the stage is cleared and the table moves to its
		// clear step.
		if(CharacterManager.enemyData.GetMoney()<=0){
			GameMain.StageSuccess();
			GameMain.ChangeGameState(GameMain.GAME_STATE_CLEAR);
			SetStepState(SLOT_MAC_STEP_STAGE_CLEAR,1,0);
		}

	}

	@Override
	public int GetStepState() {
		return step;
	}

	/**
	 * Sets the step and runState and restarts tick. Entry work below runs mostly when runState is
	 * 1; runState 0 is used to return to a step without redoing that work.
	 */
	@Override
	public void SetStepState(int st, int runState,int pass) {
		step = (byte)st;
		this.runState = (byte)runState;
		tick = 0;
		
		// Temp images 0 to 4 are freed on each fresh entry.
		if(runState==1){
			for(int i=0;i<5;i++){
				cons.SAFE_DELETE_IMAGE(GameMain.imgTemp[i]);
				GameMain.imgTemp[i] = null;
			}
		}
		// READY entered with runState 1 skips all entry work and goes straight to the touch reset.
		if(st!=0 || runState!=1){
			if(st==SLOT_MAC_STEP_INPUT_START && runState==1){
				ApplyAddChipCount();//이전 판에서 남은 칩 정산
				// Also clears both hands and all bet spots and sets winner to -1 before new bets.
				runStartTick=0;
				for(int i=0;i<2;i++)
					players[i].initCard();

				moneyManager.InitAll();
				winner=-1;
				GameMain.SoundEff(18,1,0,0);
			}else if(st==SLOT_MAC_STEP_INPUT_CALL && runState==1){
				// Freezes the opening and side bets in the money manager's totals before the call
				// decision.
				WriteTotalMoney();
			}else if(st==SLOT_MAC_STEP_RUN_START && runState==1){
				// All run steps restart their sub-stage at 0 with runStartTick 1; the PlayControl
				// cases count up from there.
				stepLevel=0;
				runStartTick = 1;
			}else if(st==SLOT_MAC_STEP_RUN_JACKPOT && runState==1){
				stepLevel=0;
				runStartTick = 1;
			}else if(st==SLOT_MAC_STEP_RUN_CALL  && runState==1){
				stepLevel=0;
				runStartTick = 1;
			}else if(st==SLOT_MAC_STEP_RUN_FOLD  && runState==1){
				stepLevel=0;
				runStartTick = 1;
			}else if (st == SLOT_MAC_STEP_RESULT_PRE && runState == 1){
				stepLevel=0;
				runStartTick = 1;
		}else if (st == SLOT_MAC_STEP_RESULT && (runState == 1 || runState == 0)){
			// Shows the score board only when chips were won this hand.
			if(GetChipCount_Game()>0)
				GameMain.scoreBoardY= 1;
		}else if(st==SLOT_MAC_STEP_WRAP_UP && runState==1){
			ApplyAddChipCount();
			stepLevel = 0;
			runStartTick=1;
			GameMain.SoundEff(2,0,0,0);
		}else if(st == SLOT_MAC_STEP_VIEW_RULE){
			// For the rule view, runState is passed through as the payout-table parameter.
			GameMain.SetPayoutTable(runState);
		}else if(st == SLOT_MAC_STEP_BONUS && runState ==1){
			GameMain.bonusGame.SetStepState(0, 1, 5);
			// Returns before SetTouch, so the bonus game keeps the touch state it set up itself.
			return;
		}
		
		}
		GameMain.SetTouch(0, 0);
	}
	
	@Override
	public void ApplyBettingUp() {
		// TableBatBestIndex may move the chip index to another value; the bet size is then taken
		// from the table for that index and saved at once.
		int idx = GameMain.TableBatBestIndex(GetBatIndex());
		SetBatIndex(idx);
		SetBatCnt(GameMain.TableBetMoneyByIndex(idx));
		SaveFile(Applet.FILE_GAME,0,0);
	}
	

	@Override
	public void TouchSetting(int proc, int step2) {
		TouchScreen.initTouch();
		if(step==SLOT_MAC_STEP_INPUT_START || step == SLOT_MAC_STEP_INPUT_CALL || step==SLOT_MAC_STEP_RESULT){
			GameMain.SetBaseTouch();
			// The two info buttons differ only by parameter: 0 opens the playbet panel, 1 the
			// jackpot panel.
			TouchScreen.mButton[TouchScreen.button_count++].SetButton(0,Graph.lcd_w-240,GameMain.GetBottomBannerY()-860,140,40,1,0,0,0 );
			TouchScreen.mButton[TouchScreen.button_count++].SetButton(0,Graph.lcd_w-90,GameMain.GetBottomBannerY()-860,140,40,1,0,0,1 );
		}
		
		if(step==SLOT_MAC_STEP_INPUT_START){
			TouchScreen.mButton[TouchScreen.button_count++].SetButton(16,Graph.lcd_cw+295,GameMain.GetBottomBannerY() - 10,110,110,1,2,0,0 );
			TouchScreen.mButton[TouchScreen.button_count++].SetButton(15,Graph.lcd_cw+177,GameMain.GetBottomBannerY() -10,80,100,1,2,0,0 );
			TouchScreen.mButton[TouchScreen.button_count++].SetButton(14,Graph.lcd_cw+93,GameMain.GetBottomBannerY() -10,80,100,1,2,0,0 );

			// Six chip buttons 60 px apart. The outer two are 80 px wide and pushed 10 px outward:
			// i=0 sits at lcd_cw-320, i=2 at lcd_cw-190 with width 60.
			for(int i=0;i<6;i++)TouchScreen.mButton[TouchScreen.button_count++].SetButton(13,(Graph.lcd_cw-310+60*i)+((i==0 || i==5)?(i==0?-10:10):0),GameMain.GetBottomBannerY(),(i==0 || i==5)?80:60,95,1,2,0,i );	
			for(int i=0;i<3;i++){
				int siz=150;
				TouchScreen.mButton[TouchScreen.button_count++].SetButton(12,Graph.lcd_cw+betKindPos[i*2],GameMain.GetBottomBannerY()+betKindPos[i*2+1],siz,100,1,1,0,i );

			}
		}else if(step==SLOT_MAC_STEP_INPUT_CALL){
			// In the call step, id 16 is the call button and id 13 is fold.
			TouchScreen.mButton[TouchScreen.button_count++].SetButton(16,Graph.lcd_cw+280,GameMain.GetBottomBannerY()+0,150,90,1,2,0,0 );
			TouchScreen.mButton[TouchScreen.button_count++].SetButton(13,Graph.lcd_cw+130,GameMain.GetBottomBannerY()+0,150,90,1,2,0,0 );
		}else if(step==SLOT_MAC_STEP_RESULT){
			TouchScreen.mButton[TouchScreen.button_count++].SetButton(16,Graph.lcd_cw+250,GameMain.GetBottomBannerY()+0,200,100,1,2,0,0 );
		}else if(step==SLOT_MAC_STEP_VIEW_RULE){
			GameMain.SetTouchPayout();
		} else if(step==SLOT_MAC_VIEW_INFO_PLAYBET ||
				step==SLOT_MAC_VIEW_INFO_JACKPOT){
			// A single full-screen button, so any touch closes the info panel.
			TouchScreen.mButton[TouchScreen.button_count++].SetButton(16,Graph.lcd_cw+0,GameMain.GetBottomBannerY()+0,Graph.lcd_w,Graph.lcd_ch+165,1,2,0,0 );
		}

	}
	
	/**
	 * Handles one pending key per frame and always clears it before returning. It returns true
	 * only when a game event consumed the key.
	 */
	public boolean InputKey(int gameState){
		if(Applet.keyInput==0)
			return false;
		if(Applet.gameEvent.eventCnt > 0 && Applet.gameEvent.InputKey(Applet.keyInput)){
			Applet.KeyPressReset();
			return true;
		}
		
		if(step==SLOT_MAC_STEP_INPUT_START || step==SLOT_MAC_STEP_INPUT_CALL || step==SLOT_MAC_STEP_RESULT){
			if(GameMain.InputBaseBtn()){
				Applet.KeyPressReset();
				return false;
			}
			if(Applet.KeyPressCheck(0)){
				// Remembers the current step so closing the panel can return to it with runState
				// 0.
				GameMain.stepStore = step;
				Applet.ChangeMoveTick(-5,0);
				SetStepState(TouchScreen.paramStore==0?SLOT_MAC_VIEW_INFO_PLAYBET:SLOT_MAC_VIEW_INFO_JACKPOT,1,0);
			}else if(step==SLOT_MAC_STEP_INPUT_START){
				if(Applet.KeyPressCheck_Ctrl(16)){
					Applet.ChangeMoveTick(-5,16,0,false);
					// Dealing requires a nonzero opening bet; a side bet alone is refused with a
					// sound.
					if(moneyManager.moneyManager[0].GetTotalBettingMoney()==0){
						GameMain.SoundEff(3,0,0,0);
						return false;
					}
					SpinSlot();
				}else if(Applet.KeyPressCheck_Ctrl(14)){
					Applet.ChangeMoveTick(-5,14);
					BetBoardClearMoney();
				}else if(Applet.KeyPressCheck_Ctrl(15)){
					Applet.ChangeMoveTick(-5,15);
					if(this.moneyManager.GetBeforeBetMoneyAll()>0){
						Applet.ChangeMoveTick(-5,15);
						BetBoardRebet();
					}
					else{
						Applet.ChangeMoveTick(-5,15,false);
						Sound.SetEf(3);
					}
				}
				else if(Applet.KeyPressCheck_Ctrl(13)){
					// When the hero cannot cover the table's minimum bet, screen 40 is opened
					// instead of changing chips.
					if(!GameMain.CheckTableBetMinimumHasMoney()){
						Sound.SetEf(3);
						Applet.changeNextScreenDirect(40,1,0,3);
					}
					else if(TouchScreen.paramStore>=0 && TouchScreen.paramStore<6){
						// Chip index 0 to 5 must be enabled at this table. Otherwise an error line
						// shows that chip's bet value and count.
						if(GameMain.CheckTableBatIndexEnable(TouchScreen.paramStore)){
							if(GetBatIndex()!=TouchScreen.paramStore){
								SetBatIndex(TouchScreen.paramStore);
								ApplyBettingUp();
							}
							Applet.ChangeMoveTick(-5,13,TouchScreen.paramStore,false);
							GameMain.SoundEff(7,1,0,0);
						}else{
							Sound.SetEf(3);
							
							Applet.tempString = String.format(LanguageGlobal.STR_SRC_ETC_2[9],Applet.ConvertMoneyString(GameMain.TableBettingMoneyByIndex(TouchScreen.paramStore)),Applet.ConvertMoneyString(GameMain.tableBattingCnt[TouchScreen.paramStore]));
							GameMain.SetErrorLineString(Applet.tempString,3);
						}
					}
				}
				else if(Applet.KeyPressCheck_Ctrl(12) && GetBatCnt()>0 && moneyManager.moneyManager[TouchScreen.paramStore].betMoneyCnt<3){
					if(TouchScreen.paramStore==0){
						// The opening bet grows by one chip size up to the table maximum. For
						// example, with max 1000, 800 on the spot and size 300, the chip is
						// refused.
						if(moneyManager.moneyManager[TouchScreen.paramStore].GetTotalBettingMoney()+GetBatCnt() <= GameMain.TableBettingMaxMoneyAt() )
							moneyManager.moneyManager[TouchScreen.paramStore].AddBetMoney(GetBatCnt(), 2, 1);
						else{
							Sound.SetEf(3);
							Applet.tempString = String.format(LanguageGlobal.STR_SRC_ETC_2[10],Applet.ConvertMoneyString(GameMain.TableBettingMaxMoneyAt()));
							GameMain.SetErrorLineString(Applet.tempString,3);
						}
					}
					else if (TouchScreen.paramStore==2 && moneyManager.moneyManager[TouchScreen.paramStore].GetTotalBettingMoney()==0)
							moneyManager.moneyManager[TouchScreen.paramStore].AddBetMoney(JACKPOT_BET_MONEY, 2, 1);
				}
				
			}else if(step==SLOT_MAC_STEP_INPUT_CALL){
				if(Applet.KeyPressCheck_Ctrl(16)){
					Applet.ChangeMoveTick(-5,16);
					// The call costs twice the opening bet; for example, opening 50 makes a call
					// of 100, which is taken from the hero and recorded in spinBetMoney.
					long bet = moneyManager.moneyManager[0].GetTotalBettingMoney()*2;
					if(CharacterManager.defaultHeroData.GetMoney()>=bet){
						GameMain.AddCoinHero(-bet,true);
						spinBetMoney-=bet;
						moneyManager.moneyManager[1].AddBetMoney(bet, 2, 1);
						SetStepState(SLOT_MAC_STEP_RUN_CALL,1,0);
						GameMain.SoundEff(0,0,0,0);
					} else{
						// Not enough money for the call opens screen 40 and leaves the step
						// unchanged.
						Applet.changeNextScreenDirect(40,1,0,3);
					}
				}
				else if(Applet.KeyPressCheck_Ctrl(13)){
					Applet.ChangeMoveTick(-5,13);
					SetStepState(SLOT_MAC_STEP_RUN_FOLD,1,0);
				}
			}else if(step==SLOT_MAC_STEP_RESULT){
				if(Applet.KeyPressCheck(16)){
					Applet.ChangeMoveTick(-5,16,0,false);
					GameMain.SoundEff(26,1,0,0);
					// runState 2 marks the result as closing; PlayControl moves on to WRAP_UP
					// after 5 ticks.
					SetStepState(SLOT_MAC_STEP_RESULT,2,0);
				}
			}
		}else if(step == SLOT_MAC_VIEW_INFO_PLAYBET ||step==SLOT_MAC_VIEW_INFO_JACKPOT){
			GameMain.SoundEff(2,1,0,0);
			// Any key closes an info panel.
			SetStepState(step, 2, 0);
		}else if(step==SLOT_MAC_STEP_VIEW_RULE){
			if(Applet.KeyPressCheck(17))
				SetStepState(step, 2, 0);
		}else if(step==SLOT_MAC_STEP_BONUS){
			GameMain.bonusGame.InputKey(gameState);
		}
		
		Applet.KeyPressReset();
		return false;
	}
	
	/**
	 * Players and bet animations update every frame, even during a deck refill.
	 */
	public int UpdateGame() {
		tick++;
		for(int i=0;i<PLAYER_MAXNUM;i++)
			players[i].Update();
		
		moneyManager.Update();
		
		// Deck refill: at tick 40 the discard pile becomes the deck, and at 50 the timer stops and
		// buttons are rebuilt. Until then PlayControl is skipped, which freezes the current step.
		if(eraseToStackCard_tick>0){
			eraseToStackCard_tick++;
			if(eraseToStackCard_tick>=50){
				eraseToStackCard_tick=0;
				TouchSetting(0, 0);
			}
			else if(eraseToStackCard_tick==40){
					pockerManager.ChangeEraseToCard();
				
			}
			return 0;
		}
		return PlayControl();
	}
	
	
	public void PaintGame(){
		DrawSlotBoard(Graph.lcd_cw,GameMain.GetBottomBannerY()+GameMain.board_draw_y);

		GameMain.EVE_Draw();
		if(step==SLOT_MAC_STEP_BONUS)
			GameMain.bonusGame.Paint();

	}
	
	/**
	 * Charges the opening plus side bet together. For example, 50 + 100 takes 150 from the hero,
	 * adds 100 to the stored pot and lowers spinBetMoney by 150.
	 */
	public boolean SpinSlot(){
		long bat = 0;
		bat = moneyManager.moneyManager[0].GetTotalBettingMoney()+ moneyManager.moneyManager[2].GetTotalBettingMoney();
		if(CharacterManager.defaultHeroData.GetMoney()>=bat){
			runCount++;
			GameMain.AddCoinHero(-bat,true);
			if(moneyManager.moneyManager[2].GetTotalBettingMoney()>0)
				AddJackpotMoney_Game(moneyManager.moneyManager[2].GetTotalBettingMoney());
			SetStepState(SLOT_MAC_STEP_RUN_START,1,0);
			spinBetMoney-=bat;
			GameMain.SoundEff(0,0,0,0);
			return true;
		}
		// Too little money opens screen 40 and returns false without dealing.
		Applet.changeNextScreenDirect(40,1,0,3);
		return false;
	}
	
	public int PlayControl(){
		switch(step){
		case SLOT_MAC_STEP_RUN_START:
			UpdateDistributing();
			break;
		case SLOT_MAC_STEP_RUN_JACKPOT:
			runStartTick++;
			if(stepLevel==0){
				// Waits until the side bet shows a gain or 60 ticks pass; the next frame then
				// moves to the call step.
				if(moneyManager.moneyManager[2].GetGainTotalMoney_Game()>0 || runStartTick>3*20){
					stepLevel=1;
					runStartTick=1;
				}
			}else if(stepLevel==1){
					SetStepState(SLOT_MAC_STEP_INPUT_CALL,1,0);
			}
			break;
		case SLOT_MAC_STEP_RUN_CALL:
			runStartTick++;
			if(stepLevel==0){
				// Waits for the call bet to register on spot 1 before revealing.
				if(moneyManager.moneyManager[1].GetBetTotalMoney_Game()>0){
					stepLevel = 1;
					runStartTick=1;
				}
			}else if(stepLevel == 1){
			
				// Every 10 ticks (9, 19, 29, ...) the first dealer card still in state 2 moves to
				// state 3, so cards turn one at a time.
				if(runStartTick%10==9){
					for(int i=0;i<5;i++){
						if(players[0].card[i].state == 2){
							players[0].card[i].ChangeState(3);
							break;
						}
					}
				}
				
				if(runStartTick<=10)
					;
				else if(players[0].GetSameState(4)>=5){
					stepLevel=2;
					runStartTick=1;
				}
			} else if(stepLevel==2){
				if(runStartTick>10){
					SetStepState(SLOT_MAC_STEP_RESULT_PRE,1,0);
				}
			}
			break;
		case SLOT_MAC_STEP_RUN_FOLD:
			if(stepLevel==0){
				runStartTick++;

				if(runStartTick%10==9){
					for(int i=0;i<5;i++){
						if(players[0].card[i].state == 2){
							players[0].card[i].ChangeState(3);
							break;
						}
					}
				}
				
				if(runStartTick<=10)
					;
				else if(players[0].GetSameState(4)>=5){
					stepLevel=1;
					runStartTick=1;
				}
				
			}
			else if(stepLevel==1){
				if(players[0].GetSameState(4)>=5){
					runStartTick++;
					// At tick 3 the dealer hand is evaluated and the dealer declared winner. At
					// tick 21 stakes are taken, and the board effect shows spinBetMoney, the
					// negative stake total.
					if(runStartTick==3)
						SetFold();
					else if(runStartTick>20){
						ResultMoneySet();
						stepLevel=2;
						runStartTick=1;
							GameMain.SoundEff(32,1,0,0);
						long bet = spinBetMoney;
						GameMain.SetBoardEffectMoney(0,bet,GameMain.GetAttackValueByMoney(bet));
					}
				}
			}
			else if(stepLevel==2){
				// Waits until no money animation is left, credits any positive remainder, then
				// shows the result.
				if(moneyManager.GetTotalMoneyCnt()==0){
					if(moneyManager.GetTotalMoney()>0)GameMain.AddChip(moneyManager.GetTotalMoney());
					SetStepState(SLOT_MAC_STEP_RESULT,1,0);
				}
			}
			break;
		case SLOT_MAC_STEP_RESULT_PRE:
			runStartTick++;
			if(stepLevel==0){
				// Tick 3 evaluates the dealer hand; after tick 30 the winner is decided and bets
				// are settled.
				if(runStartTick==3)
					CheckSlotMachineScore();
				else if(runStartTick>30){
					winner=CheckJockboWinner(players[PLAYER_USER].checkResult, players[PLAYER_DEALER].checkResult);
					ResultMoneySet();
				stepLevel=1;
				runStartTick=1;
				}
			}
			else if(stepLevel==1){
				if(moneyManager.GetTotalMoneyCnt()==0){
					// A positive payout is credited right after the money animations end. The
					// sound depends on whether the payout exceeds the stake total.
					if(moneyManager.GetTotalMoney()>0){
						GameMain.AddChip(moneyManager.GetTotalMoney());
						SetStepState(SLOT_MAC_STEP_RESULT,1,0);
						
						if(moneyManager.GetTotalMoney()-moneyManager.stageBetTotalMoney>0)
							GameMain.SoundEff(29,0,0,0);
						else
							GameMain.SoundEff(13,0,0,0);

						long bet = moneyManager.GetTotalMoney()+spinBetMoney;
						GameMain.SetBoardEffectMoney(moneyManager.GetTotalMoney(),bet,GameMain.GetAttackValueByMoney(bet));
					}else if(runStartTick>20*2){
						SetStepState(SLOT_MAC_STEP_RESULT,1,0);

						long bet = moneyManager.GetTotalMoney()+spinBetMoney;
						GameMain.SetBoardEffectMoney(moneyManager.GetTotalMoney(),bet,GameMain.GetAttackValueByMoney(bet));
					}else if (runStartTick==22)
					GameMain.SoundEff(32,1,0,0);
					
				}
			}
			break;
		case SLOT_MAC_STEP_RESULT:
			if(runState==2){
				if(tick>5)
					SetStepState(SLOT_MAC_STEP_WRAP_UP,1,0);
			}
			break;
		case SLOT_MAC_STEP_WRAP_UP:
			UpdateWrapup();
			break;
		case SLOT_MAC_VIEW_INFO_PLAYBET:
		case SLOT_MAC_VIEW_INFO_JACKPOT:
			if(runState==2) {
				// Returns to the stored step with runState 0, so its entry work does not run
				// again.
				if(tick>5)
					SetStepState(GameMain.stepStore,0,0);
			}
			break;
		case SLOT_MAC_STEP_VIEW_RULE:
			if(runState==2){
				if(tick>5){
						GameMain.TempImageDeleteAll();
				SetStepState(GameMain.stepStore,0,0);
			}}
			break;
		case SLOT_MAC_STEP_BONUS:
			// A positive return from the bonus game ends it; boards are hidden and the stored step
			// resumes.
			if(0< GameMain.bonusGame.Update()){
				GameMain.scoreBoardY=-10;
				GameMain.countBoardY=-10;
				
				SetStepState(GameMain.stepStore,0,0);
			}
			break;
		case SLOT_MAC_STEP_READY:
			// Input starts only after the board's slide offset drops below 120.
			if(GameMain.board_draw_y<120)
				SetStepState(SLOT_MAC_STEP_INPUT_START,1,0);
			break;
			
		}
		return 0;
	}
	
	
	/**
	 * Evaluates and reveals the dealer's hand (player 0).
	 */
	public void CheckSlotMachineScore( ){
		players[0].CheckJockbo();
		players[0].StartCardMove();
	}

	/**
	 * Folding reveals the dealer hand but always gives the hand to the dealer.
	 */
	public void SetFold(){
		players[0].CheckJockbo();
		players[0].StartCardMove();
		winner=PLAYER_DEALER;
	}
	
	/**
	 * Settles bet spots by winner. Spot indexes reuse PLAYER_DEALER (0, opening) and PLAYER_USER
	 * (1, call). On a tie neither branch runs, and only the side-bet rule below applies.
	 */
	public void ResultMoneySet(){
		if(winner==PLAYER_USER){
			//딜러 족보가 있거나 12,11 숫자 카드를 모두 가진 경우
			if(players[0].checkResult.jockbo>0 ||
			   (players[0].GetCardCntSameNumber(12)>0 && players[0].GetCardCntSameNumber(11)>0)
			  ){
				// The call bet pays by the user's rank. For example, a call of 200 with rank 2
				// gains 400.
				long money=moneyManager.moneyManager[PLAYER_USER].GetBetTotalMoney_Game()*jockboMulty[players[PLAYER_USER].checkResult.jockbo];
				moneyManager.moneyManager[PLAYER_USER].AddGainMoney(money, 2, 0);
			}
			
			// The opening bet always gains its own amount when the user wins.
			moneyManager.moneyManager[PLAYER_DEALER].AddGainMoney(moneyManager.moneyManager[PLAYER_DEALER].GetBetTotalMoney_Game(), 2, 0);

			if(  players[PLAYER_USER].checkResult.jockbo > 0){
				// A rank above 0 sends an effect from the call spot to the power gauge.
				Applet.moveApplyEffect.AddMoveApplyEffect(Graph.lcd_cw+betKindPos[1*2],GameMain.GetBottomBannerY()+betKindPos[1*2+1],GameMain.GetPowerGagePosX(),GameMain.GetPowerGagePosY(), 2, players[PLAYER_USER].checkResult.jockbo, 0, 0, 0, 0);
			}

			GameMain.GameResultProc(1,0);
		} else if(winner==PLAYER_DEALER){
			// Dealer wins take both the opening and call stakes, removing the call stake only if
			// one was placed.
			moneyManager.moneyManager[0].AddBetMoney(-moneyManager.moneyManager[0].GetBetTotalMoney_Game(), 3, 0);
			if(moneyManager.moneyManager[1].GetBetTotalMoney_Game()>0)
				moneyManager.moneyManager[1].AddBetMoney(-moneyManager.moneyManager[1].GetBetTotalMoney_Game(), 3, 0);
			GameMain.GameResultProc(2,0);
		}
		// A side bet that gained nothing is lost.
		if(moneyManager.moneyManager[2].GetGainTotalMoney_Game()==0)
			moneyManager.moneyManager[2].AddBetMoney(-moneyManager.moneyManager[2].GetBetTotalMoney_Game(), 3, 0);
	}
	
	/**
	 * Compares ranks first. At equal rank, a dealer with no rank that lacks a 12 or an 11 loses to
	 * the user. Otherwise cards at rank-specific positions are compared, and RESULT_DRAW is
	 * returned when they all match or the rank is 9, which has no tie-break case.
	 */
	public int CheckJockboWinner(CheckResult player,CheckResult dealer){
		if(player.jockbo>dealer.jockbo)
			return PLAYER_USER;
		if(player.jockbo<dealer.jockbo)
			return PLAYER_DEALER;
		// The dealer qualification check reads players[0], the same hand the caller passes as
		// dealer.
		if(players[0].checkResult.jockbo<=0 &&
			(players[0].GetCardCntSameNumber(12)==0 || players[0].GetCardCntSameNumber(11)==0))
			return PLAYER_USER;
			
		switch(player.jockbo){
			// Rank 6 compares position 0 and then position 3.
			case 6:
				if(players[PLAYER_USER].card[0].GetPokerCardNumber()>players[PLAYER_DEALER].card[0].GetPokerCardNumber())
					return PLAYER_USER;
				else if(players[PLAYER_USER].card[0].GetPokerCardNumber()<players[PLAYER_DEALER].card[0].GetPokerCardNumber())
					return PLAYER_DEALER;
				if(players[PLAYER_USER].card[3].GetPokerCardNumber()>players[PLAYER_DEALER].card[3].GetPokerCardNumber())
					return PLAYER_USER;
				else if(players[PLAYER_USER].card[3].GetPokerCardNumber()<players[PLAYER_DEALER].card[3].GetPokerCardNumber())
					return PLAYER_DEALER;
				break;

			case 1:
				// Rank 1 compares position 0 and then positions 2 onward, skipping position 1.
				if(players[PLAYER_USER].card[0].GetPokerCardNumber()>players[PLAYER_DEALER].card[0].GetPokerCardNumber())
					return PLAYER_USER;
				else if(players[PLAYER_USER].card[0].GetPokerCardNumber()<players[PLAYER_DEALER].card[0].GetPokerCardNumber())
					return PLAYER_DEALER;
				for(int i=2;i<players[PLAYER_USER].curCardCnt;i++){
					if(players[PLAYER_USER].card[i].GetPokerCardNumber()>players[PLAYER_DEALER].card[i].GetPokerCardNumber())
						return PLAYER_USER;
					else if(players[PLAYER_USER].card[i].GetPokerCardNumber()<players[PLAYER_DEALER].card[i].GetPokerCardNumber())
						return PLAYER_DEALER;
				}
				
				break;
			case 2:
				// Rank 2 compares positions 0, 2 and 4 in turn.
				if(players[PLAYER_USER].card[0].GetPokerCardNumber()>players[PLAYER_DEALER].card[0].GetPokerCardNumber())
					return PLAYER_USER;
				else if(players[PLAYER_USER].card[0].GetPokerCardNumber()<players[PLAYER_DEALER].card[0].GetPokerCardNumber())
					return PLAYER_DEALER;
				if(players[PLAYER_USER].card[2].GetPokerCardNumber()>players[PLAYER_DEALER].card[2].GetPokerCardNumber())
					return PLAYER_USER;
				else if(players[PLAYER_USER].card[2].GetPokerCardNumber()<players[PLAYER_DEALER].card[2].GetPokerCardNumber())
					return PLAYER_DEALER;
				if(players[PLAYER_USER].card[4].GetPokerCardNumber()>players[PLAYER_DEALER].card[4].GetPokerCardNumber())
					return PLAYER_USER;
				else if(players[PLAYER_USER].card[4].GetPokerCardNumber()<players[PLAYER_DEALER].card[4].GetPokerCardNumber())
					return PLAYER_DEALER;
				break;
				
			case 3:
				if(players[PLAYER_USER].card[0].GetPokerCardNumber()>players[PLAYER_DEALER].card[0].GetPokerCardNumber())
					return PLAYER_USER;
				else if(players[PLAYER_USER].card[0].GetPokerCardNumber()<players[PLAYER_DEALER].card[0].GetPokerCardNumber())
					return PLAYER_DEALER;
				break;
			case 0:
			case 4:
			case 5:
			case 7:
			case 8:
				// These ranks compare every card in order up to the user's card count.
				for(int i=0;i<players[PLAYER_USER].curCardCnt;i++){
					if(players[PLAYER_USER].card[i].GetPokerCardNumber()>players[PLAYER_DEALER].card[i].GetPokerCardNumber())
						return PLAYER_USER;
					else if(players[PLAYER_USER].card[i].GetPokerCardNumber()<players[PLAYER_DEALER].card[i].GetPokerCardNumber())
						return PLAYER_DEALER;
				}
				break;
		}
		
		return RESULT_DRAW;
	}
	
	public void WriteTotalMoney(){
		moneyManager.WriteTotalMoney();
	}
	
	public void BetBoardRebet(){
		moneyManager.AddBoardRebet(1);
	}

	public void BetBoardClear(){
		moneyManager.BetBoardClear();
	}
	
	public void BetBoardClearMoney(){
		moneyManager.BetBoardClearMoney();
	}
	

	
	/**
	 * Deals and evaluates the opening hands. Once the deck is used up, with no card in flight, it
	 * starts the refill timer instead.
	 */
	public void UpdateDistributing(){
		if(pockerManager.curCardOrder>=pockerManager.cardStackCnt)
		{
			if(bigCard.mCnt==0){
				eraseToStackCard_tick=1;
				TouchSetting(0, 0);
			}
		}
		else{
			runStartTick++;
			if(stepLevel==0){
				// A card leaves the deck at ticks 10, 30, ..., 190. i = tick/20 runs 0 to 9; even
				// i goes to the dealer in state 0 and odd i to the user in state 1. For example,
				// tick 30 gives i=1, a user card.
				if(runStartTick%20==10){
					int i;
					i=runStartTick/20;
					
					if(i==0 || i==2 || i==4 || i==6 || i==8){
						SetBigCard(pockerManager.NextCard(),0,0,0,1,0);
					}
					else if(i==1 || i==3 || i==5 || i==7 || i==9){
						SetBigCard(pockerManager.NextCard(),1,0,1,1,0);
					}

				}
				
				// Moves on once nothing is in flight, all five user cards are in state 4 and the
				// dealer's fifth card is in state 4.
				if(bigCard.mCnt==0){
					if(players[PLAYER_USER].GetSameCardState(4)==5){
						if(players[PLAYER_DEALER].GetCardCnt()>=5) {
							if(players[PLAYER_DEALER].card[4].state == 4) {
								stepLevel = 1;
								runStartTick = 1;
							}
						}
					}
				}

				// User cards advance from state 2 to 3 one per frame, each after more than 5 ticks
				// in state 2.
				for(int i=0;i<5;i++){
					if(players[PLAYER_USER].card[i].state == 2 && players[PLAYER_USER].card[i].tick>5){
						players[PLAYER_USER].card[i].ChangeState(3);
						break;
					}
				}
				
				// Only the dealer's fifth card is turned here, timed by the user's fifth card.
				if(players[PLAYER_DEALER].GetCardCnt()>=5 && players[PLAYER_DEALER].card[4].state == 2 && players[PLAYER_USER].card[4].tick>5){
					players[PLAYER_DEALER].card[4].ChangeState(3);
				}
			}else if(stepLevel==1){
				if(runStartTick>10){
					players[PLAYER_USER].CheckJockbo();
					players[PLAYER_USER].StartCardMove();
					stepLevel=2;
					runStartTick=1;
				}
			}else if(stepLevel==2){
				// Waits for the user's card move to finish, with its state back at 0.
				if(players[PLAYER_USER].GetState() ==0){
					stepLevel=3;
					runStartTick=1;
				}
			} else if(stepLevel==3){
				long win=0;
				// Ranks below 5 skip the side-bet payout. Ranks 5 to 8 pay the side bet times
				// jackpotMulty, and an empty side bet gains 0.
				if(players[1].checkResult.jockbo<5) {
						SetStepState(SLOT_MAC_STEP_INPUT_CALL, 1,0);
				}
				else {
					// Jockbo 9 with a side bet pays the whole stored pot; the pot is then reset
					// and saved immediately.
					if(players[1].checkResult.jockbo==9 && moneyManager.moneyManager[2].GetBetTotalMoney_Game()>0){
						win = this.GetJackpotMoney_Game();
						moneyManager.moneyManager[2].AddGainMoney(win, 2, 1);
						SetJackpotMoney_Game(0);
						SaveFile(Applet.FILE_GAME,0,0);
					}
					else{
						win=moneyManager.moneyManager[2].GetBetTotalMoney_Game()*jackpotMulty[players[1].checkResult.jockbo-5];
						moneyManager.moneyManager[2].AddGainMoney(win, 2, 1);
					}
					SetStepState(SLOT_MAC_STEP_RUN_JACKPOT,1,0);
				}
			}
		}
		
		// Landed animations return the index of the last finished entry; entries 0 through that
		// index are added to their hands.
		if(bigCard.mCnt>0){
			int dealCount=bigCard.Update(0);
			
			if(dealCount!=-1){
				int j;
				for(j=0;j<=dealCount;j++){
					players[bigCard.bigCard[j].mUser].AddCard(bigCard.bigCard[j].mCard_index, bigCard.bigCard[j].param[0], bigCard.bigCard[j].param[1]);
				}
			}
		}	
	}
	
	/**
	 * Clears the table after a hand. Bets are popped first, and the rank displays are hidden with
	 * jockboTick -10.
	 */
	public void UpdateWrapup(){
		runStartTick++;
		
		if(stepLevel==0){
			moneyManager.PopTotalMoney(1);
			stepLevel=1;
			runStartTick=1;
			players[0].checkResult.jockboTick=-10;
			players[1].checkResult.jockboTick=-10;
		}else if(stepLevel==1){
			//카드 한장 버리기
			if(runStartTick%5==4){
				boolean dir=false;
				for(int i=4;i>=0;i--){
					if(players[0].card[i]==null || players[0].card[i].card==100)
						continue;
					SetBigCard(players[0].card[i].card,0,i,0,2,0) ;
					players[0].card[i].init();
					Sound.SetEf(0);
					dir=true;
				break;
				}
				if(!dir){
					for(int i=4;i>=0;i--){
						if(players[1].card[i]==null || players[1].card[i].card==100)
							continue;
						
						SetBigCard(players[1].card[i].card,1,i,0,2,0) ;
						players[1].card[i].init();
						Sound.SetEf(0);
						dir=true;
					break;
					}
				}

				// With no cards left and nothing in flight, a new hand begins.
				if(!dir && bigCard.mCnt==0){
					SetStepState(SLOT_MAC_STEP_INPUT_START,1,0);
				}
			}

			if(bigCard.mCnt>0){
				int dealCount=bigCard.Update(0);
				
				if(dealCount!=-1){
					int j;
					for(j=0;j<=dealCount;j++){
						// Landed discards are pushed onto the discard pile.
						pockerManager.PutEraseCard(bigCard.bigCard[j].mCard_index);
					}
					
				}
			}
		}
	}
	
	/**
	 * Starts a card animation: move 1 deals from the deck, move 2 discards from a hand. It does
	 * nothing while five animations are active.
	 */
	public void SetBigCard(int card,int user,int cardOrder,int state,int move,int param){
		if(bigCard.mCnt>=5)
			return;
		if(move==1){
			// The start y rises with the deck's height: 60 minus cards dealt, halved. For example,
			// 20 dealt gives 40, so the start is 20 px above stackCardY.
			int time=60-pockerManager.curCardOrder;
			int offsetY=((time)/2);

			int my=stackCardY-offsetY;
			int mx=stackCardX;
			
			int idx=0;
			idx = players[user].CheckNextHolePlace();
			if(idx>=0){
				// The target slot from CheckNextHolePlace is capped at 5.
				if(idx>=5)
					idx=5;
				bigCard.SetCard(mx,my,card,53,0,
						       players[user].cardPos[idx].x,players[user].cardPos[idx].y,
						       move,user,state,2,1,0);
			}
		}else if(move==2){
			int idx = players[user].GetCardOrder(card);
			if(idx>=0 && idx<5){
				int startX = players[user].cardPos[idx].x;
				int startY = players[user].cardPos[idx].y;
				int tx = this.eraseCardX;
				// The target drops half the discard count plus 3 px above eraseCardY, landing on
				// the pile's top.
				int ty = eraseCardY-(pockerManager.eraseCardStatckCnt)/2-3;
				bigCard.SetCard(startX,startY,card,card,0,tx,ty,move,user,state,-1,-1,-1);
			}
		}
	}
	
	/**
	 * Draws only in the bonus step. A positive scoreBoardY is clamped to 10 and a negative one
	 * uses its size; y rises 4 px per step.
	 */
	public void DrawScoreBoard(int x,int y,long score){
		if(step==SLOT_MAC_STEP_BONUS){

		int boardStep=0;

			if(GameMain.scoreBoardY==0)
				return;
			else if(GameMain.scoreBoardY>0){
				boardStep = GameMain.scoreBoardY>10?10:GameMain.scoreBoardY;
			}else  {
				boardStep = -GameMain.scoreBoardY;
			}		
			
			int xx=0;
			
			y-=4*boardStep;
								
			Graph.DrawImage(GameMain.img_scoreBoard, x, y, 0, 0, 0, 1, 1, 0,null);
							Graph.DrawImage(GameMain.img_num_digit, x+56-1, y+1, 10, 0, 0, 0, 1, 0,null);
				xx=59;
				// Digits go right to left, 19 px apart from xx=59; do-while draws one 0 for a
				// score of 0. For example, 305 puts 5 at 59, 0 at 40 and 3 at 21.
				do{
					Graph.DrawImage(GameMain.img_num_digit, x + xx, y + 1, (int)(score % 10), 0, 0, 2,1,0,null);
					xx-=19;
					score/=10;
				}while(score!=0);

				}
	}
	

	/**
	 * Drawing order is back to front: table, hands, deck and discard pile, cards in flight, bets,
	 * money panels, buttons.
	 */
	public void DrawSlotBoard(int x,int y){

		DrawMachine(x,y);
		DrawCard(x, GameMain.board_draw_y);
		
		DrawCardBack();
				
		DrawThrowCard();
		DrawBetMoney(x,y);
		
		DrawMoneyUi(x+100, y-735);	

		DrawResultUi(x+120, y-481);
		DrawBoardBottomBtns(x, y-2);

	
		if(step!=SLOT_MAC_STEP_VIEW_RULE)
		GameMain.DrawPayoutAndClr();
	}
	
	public void DrawMachine(int x,int y){
		
		
		// A nonzero viewBoard draws the full table image. Otherwise a shared background plus two
		// card frames are drawn near the hands' y offsets.
		if(CharacterManager.defaultHeroData.viewBoard!=0){
			Graph.DrawImage(this.img_machine,x, y, 0, 0, 0, 1, 2, 0, null);
		}
		else{
			Graph.DrawImage(GameMain.imgTransUiBottom,x, y, 0, 0, 0, 1, 2, 0, null);
			Graph.DrawImage(this.img_TransCardRect,-10, y-594, 0, 0, 0, 0, 1, 0, null);
			Graph.DrawImage(this.img_TransCardRect,-10, y-364, 0, 0, 0, 0, 1, 0, null);
		}
		
		if(step==SLOT_MAC_STEP_RESULT_PRE || step==SLOT_MAC_STEP_RESULT){
			Applet.gPixelOp.kind=0;
			// winner equals RESULT_WIN when the user won. During the first 10 ticks of RESULT_PRE
			// there is no tint, then brightness 100+(20-tick)*10, e.g. tick 15 gives 150. Later it
			// pulses as 120+2*|20-tick%40|, between 120 and 160 over 40 ticks.
			if(winner==Game_Caribbean.RESULT_WIN)
			{
				if(this.step==SLOT_MAC_STEP_RESULT_PRE){
					if(this.stepLevel==0){
						if(runStartTick<=10)
							Applet.gPixelOp.kind=0;
						else PixelOp.set(Applet.gPixelOp,4,100+ (20-runStartTick)*10, 0xffffffff);
					}else PixelOp.set(Applet.gPixelOp,4,120+2*cons.ABS(20-tick%40), 0xff00aaff);
				}
				else
					PixelOp.set(Applet.gPixelOp,4,120+2*cons.ABS(20-tick%40), 0xff00aaff);
					
			}
			for(int i=0;i<3;i++){
				Graph.DrawImageScale(this.img_touchAnte,x+betKindPos[i*2], y+betKindPos[i*2+1], 0, i, 0,100,100, 1, 1, 0, 0, null);
			}
		}
		else for(int i=0;i<3;i++){
			Graph.DrawImage(this.img_touchAnte,x+betKindPos[i*2], y+betKindPos[i*2+1], 0, i, 0, 1, 1, 0, null);
		}
	}

	
	public void DrawBoardBottomBtns(int x,int y) {
		int rstartY;
		// Slide offsets: in INPUT_START the chips rise from (5-tick)*6 px, e.g. 18 at tick 2. In
		// other steps they rest 10 px lower, except early RUN_START, where tick*6 gives 0, 6, then
		// 10.
		if(step==SLOT_MAC_STEP_INPUT_START){
			if(runState==2 || this.tick>=5)
				rstartY=0;
			else
				rstartY=(5-this.tick)*6;
		}else if(step!=SLOT_MAC_STEP_RUN_START || runState==2 || this.tick*6>=10)
			rstartY=10;
		else
			rstartY=this.tick*6;
			
		for(int i=0;i<6;i++){
			if(i==this.GetBatIndex())
				continue;
			int chipX = x-310+i*60;
			Graph.DrawImage(this.img_betChip, chipX, y-40+rstartY, 0, i, 0, 1, 1, 0, null);
			Graph.DrawNum(Applet.imgNumber_chip_small, chipX, y-46+rstartY, 0, GameMain.tableBattingCnt[i], 1, 1,-1, false);
		}
		// The selected chip is drawn after the others so it sits on top. It is 10 px higher and
		// moves up by twice move_tick while pressed.
		for(int i=0;i<6;i++){
			if(i!=this.GetBatIndex())
				continue;
			int moveY=0;
			if(Applet.move_tick<0 && Applet.moveValue==13 && Applet.moveParam==i){
				moveY = Applet.move_tick*2;
			}
			int chipX = x-310+i*60;
			Graph.DrawImage(this.img_betChip, chipX, y-50+rstartY+moveY, 0, i, 0, 1, 1, 0, null);
			Graph.DrawNum(Applet.imgNumber_chip_small, chipX, y-56+rstartY+moveY, 0, GameMain.tableBattingCnt[i], 1, 1,-1, false);
			Applet.DrawMoveArrow(5, chipX, y+5+rstartY+moveY, 1);
		}

		// The bet bar shows from INPUT_START through RUN_START. It slides in over 10 ticks at 10
		// px a tick and slides out after tick 15 of the deal.
		if(step>=SLOT_MAC_STEP_INPUT_START && step<=SLOT_MAC_STEP_RUN_START){
			int barY=y;
			if(step==SLOT_MAC_STEP_INPUT_START && runState!=2 && this.tick<10)
				barY=(10-this.tick)*10+y;
			else if(step==SLOT_MAC_STEP_RUN_START && this.tick>15)
				barY=(this.tick-15)*10+y;

			Applet.gPixelOp.kind=0;
			Graph.DrawImage(this.img_BatBar, Graph.lcd_cw+135, barY, 0, 0, 0, 1, 2, 0, null);
			int btnY=barY-16;
			boolean clearSel = Applet.moveScreen==50 && Applet.move_tick<0 && Applet.moveValue==14;
			Graph.DrawImage(this.img_btnClear, x+93, btnY+(clearSel?5:0), 0, clearSel?1:0, 0, 1, 2, 0, Applet.gPixelOp);
			if(moneyManager.GetBeforeBetMoneyAll()>0){
				boolean rebetSel = Applet.moveScreen==50 && Applet.move_tick<0 && Applet.moveValue==15;
				Graph.DrawImage(this.img_btnRebet, x+177, btnY+(rebetSel?5:0), 0, rebetSel?1:0, 0, 1, 2, 0, Applet.gPixelOp);
			}
			Applet.gPixelOp.kind=0;
			// The deal button is dimmed while no bet is on the table.
			if(moneyManager.GetTotalBetMoney()==0)
				PixelOp.set(Applet.gPixelOp, 6, Graph.ALPHA_MAX, 0xff000000);
			Graph.DrawImage(this.img_btnDeal, Graph.lcd_cw+293, barY-32+(Applet.moveScreen==50 && Applet.move_tick<0 && Applet.moveValue==16?6:0), 0, 2, 0, 1, 2, 0, Applet.gPixelOp);
			Graph.DrawImage(this.img_btnDeal, Graph.lcd_cw+295, barY, 0, 0, 0, 1, 2, 0, Applet.gPixelOp);
		}

		// Call and fold show from INPUT_CALL through RUN_FOLD and slide with the same 10
		// px-per-tick rule.
		if(step>=SLOT_MAC_STEP_INPUT_CALL && step<=SLOT_MAC_STEP_RUN_FOLD){
			rstartY=0;
			if(step==SLOT_MAC_STEP_INPUT_CALL && runState!=2 && this.tick<10)
				rstartY=(10-this.tick)*10;
			else if((step==SLOT_MAC_STEP_RUN_CALL || step==SLOT_MAC_STEP_RUN_FOLD) && this.tick>15)
				rstartY=(this.tick-15)*10;
			int btnY=y+40;
			boolean betSel = Applet.move_tick<0 && Applet.moveValue==16;
			boolean foldSel = Applet.move_tick<0 && Applet.moveValue==13;
			Graph.DrawImage(this.img_btnBet, x+280, btnY+(betSel?5:0)+rstartY, 0, betSel?1:0, 0, 1, 2, 0, null);
			Graph.DrawImage(this.img_btnFold, x+130, btnY+(foldSel?5:0)+rstartY, 0, foldSel?1:0, 0, 1, 2, 0, null);
		}
			
		if(step==SLOT_MAC_STEP_RESULT || step==SLOT_MAC_STEP_WRAP_UP){
			rstartY=0;
			if(step==SLOT_MAC_STEP_RESULT && runState!=2 && this.tick<15)
				rstartY=(15-this.tick)*10;
			else if(step==SLOT_MAC_STEP_WRAP_UP)
				rstartY = runState<2 ? this.tick*10 : 150;
			int btnX=x+250;
			Graph.DrawImage(this.img_btnChipResult, btnX, y+40+(Applet.move_tick<0 && Applet.moveValue==16?5:0)+rstartY, 0, 0, 0, 1, 2, 0, null);

			long money = this.moneyManager.GetTotalMoney();
			Applet.DrawMoneyAndUnit(
					money,
					btnX, y-40+(Applet.moveScreen==50 && Applet.move_tick<0 && Applet.moveValue==16?5:0)+rstartY, 1, 1,
					0xffffff,-2,Applet.imgNumber_BetChip, 14, 15,
					null);
		}
			
		if(step == SLOT_MAC_VIEW_INFO_PLAYBET ||step==SLOT_MAC_VIEW_INFO_JACKPOT){
			rstartY=0;
				if(runState != 2 && this.tick<10){
					rstartY = 10-this.tick;
					rstartY*=10;
				}
				else if(runState==2){
					rstartY = this.tick;
					rstartY*=20;
				}

			Applet.DrawImageScaleByMoveTick(Applet.imgBtnBack, x+250, y-50+(Applet.move_tick<0 && Applet.moveValue==17?5:0)+rstartY, 0, 0, 0, 1, 1, 0, null, 17, 0, 0, 0, 0);
		}

		int infoY = y-855;
		Applet.DrawImageScaleByMoveTick(this.img_btnInfo_playbet, Graph.lcd_w-240, infoY, 0, 0, 0, 1, 0, 0, null, 0, 0, TouchScreen.paramStore, 0);
		Applet.DrawImageScaleByMoveTick(this.img_btnInfo_jackpot, Graph.lcd_w-90, infoY, 0, 0, 0, 1, 0, 0, null, 0, 1, TouchScreen.paramStore, 0);

		if(step==SLOT_MAC_VIEW_INFO_PLAYBET || step==SLOT_MAC_VIEW_INFO_JACKPOT){
			rstartY=0;
				if(runState != 2 && this.tick<10){
					// The info panel slides in from the right edge at 25 px a tick: at tick 4 it
					// is 150 px off. When closing, it moves out by tick*25.
					rstartY = 10-(this.tick>10?10:this.tick);
				}
				else if(runState==2){
					rstartY = (this.tick);
				}
				rstartY*=25;
				Graph.DrawImage(this.step==SLOT_MAC_VIEW_INFO_PLAYBET?this.img_info_playbet : this.img_info_jackpot, Graph.lcd_w+rstartY, y-650, 0, 0, 0, 2, 0, 0, null);
		}
	}

	/**
	 * Same digit layout as DrawScoreBoard, starting at xx=58, for the stored pot.
	 */
	public void DrawJackpot(int x,int y){
		long score = this.GetJackpotMoney_Game();

		int xx=0;

		Graph.DrawImageScale(GameMain.img_scoreBoard, x, y, 0, 0, 0,100,100, 1, 1, 0,0,null);
		Graph.DrawImageScale(GameMain.img_num_digit, x+56-1, y, 10, 0, 0,100,100, 0, 1, 0,0,null);
		xx=58;
		do{
			Graph.DrawImageScale(GameMain.img_num_digit, x + xx, y, (int)(score % 10), 0, 0,100,100, 2,1,0,0,null);
			xx-=19;
			score/=10;
		}while(score!=0);
	}
	
	public void DrawCard(int x, int y){
		for(int i=0;i<2;i++){
			players[i].Paint(x,y);
		}
		

	}
	public void DrawBetMoney(int x,int y){
			moneyManager.Paint(x, y);
	}
	
	
	public void DrawMoneyUi(int x,int y){
		int alpha = 100;
		Applet.gPixelOp.kind=0;		
		// While stageBetTotalTick is positive, the total flashes: tick 2 gives alpha 120 and a
		// fade of ALPHA_MAX minus 30.
		if(moneyManager.stageBetTotalTick>0){
			alpha = 100+10*moneyManager.stageBetTotalTick;
			PixelOp.set(Applet.gPixelOp, 1, Graph.ALPHA_MAX-15*moneyManager.stageBetTotalTick, 0xff000000);
		}

		Graph.DrawImage(img_moneyRect, x,y, 0, 0, 0, 0, 1, 0, null);
		Graph.DrawImage(img_chipIcon, x+200, y, 0, 0, 0, 1, 1,0, null);
		Applet.DrawMoneyAndUnit(moneyManager.stageBetTotalMoney, 
				x+160,y, 2, 1,
				0xffffff,-3,Applet.imgNumber_chip_middle, 14, 13,
				100,alpha,
				Applet.gPixelOp);
	}

	public void DrawResultUi(int x,int y){
		// The net result (payout minus stake total) slides in from the right at 20 px a tick for
		// the first 10 ticks.
		if(step==SLOT_MAC_STEP_RESULT){
			x+=20;
			if(step==SLOT_MAC_STEP_RESULT && runState!=2 && tick<10){
				int rstartY = 10-tick;
				x+=rstartY*20;						
			}
			else if(this.step==SLOT_MAC_STEP_WRAP_UP){
				int rstartY = tick;
				x+=rstartY*20;						
			}
			Graph.DrawImage(this.img_moneyRect, x,y, 0, 0, 0, 0, 1, 0, null);
			Applet.DrawMoneyAndUnit(moneyManager.GetTotalMoney()-moneyManager.stageBetTotalMoney, 
					x+170,y, 2, 1,
					0xffffff,-3,Applet.imgNumber_chip_middle, 14, 13,
					100,100,
					null, 
					true);

		}
	}
	
	public void DrawCardBack(){
				int x,y;
				x = stackCardX;
				y = stackCardY+63+GameMain.board_draw_y;
			
			// The deck is drawn as stacked lines, one per layer: (cardStackCnt+2-dealt)/2+3 lines,
			// each gray 2.5 steps lighter than the one below, topped by a card back. For example,
			// 52 cards with 12 dealt gives 24 lines.
			if(pockerManager.curCardOrder<pockerManager.cardStackCnt){
				int m = pockerManager.cardStackCnt+2-pockerManager.curCardOrder;
				int size = m/2+3;
				int i;
				int color;
				for(i=0;i<size;i++){
					color = (int)(i*2.5f)+20;
					if(color<0)color = 0;
					Graph.SetColor3(color,color,color);
					Graph.DrawLine(x-43,y-i-2,x+42,y-i-2);
				}
				Graph.DrawImage(Applet.imgCardBackSm, x, y-i, 0, 0, 0, 1,2,0,null);
			}
			
			if(pockerManager.eraseCardStatckCnt>0){
				x = eraseCardX;
				y = eraseCardY+63+GameMain.board_draw_y;
				
				// During refill ticks 21 to 39 the discard pile moves toward the deck. With the
				// 100 px gap, it shifts 10 px at tick 30 and 100 px at tick 39.
				if(eraseToStackCard_tick>20 && eraseToStackCard_tick<40){
					x=x+(stackCardX-eraseCardX)/(40-eraseToStackCard_tick);
				}
				
				
				int m = pockerManager.eraseCardStatckCnt+2;
				int size = m/2;
				int i;
				int color;
				for(i=0;i<size;i++){
					color = (int)(i*2.5f)+20;
					if(color<0)color = 0;
					Graph.SetColor3(color,color,color);
					Graph.DrawLine(x-43,y-i-2,x+42,y-i-2);
				}

				Graph.DrawImage(Applet.imgCardBackSm, x, y-i, 0, 0, 0,1,2, 0, null);
			}

	}

	
	public void DrawThrowCard(){
		// Cards in flight are drawn only while any animation is active.
		if(bigCard.mCnt<=0)
			return;
		bigCard.Draw(0);
	}
	

}
