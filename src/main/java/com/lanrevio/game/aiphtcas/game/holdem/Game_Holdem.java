/*
 * Runs one hand of Texas hold'em between the user and a dealer as a step machine driven once per
 * frame. Update advances the current step through PlayControl. InputKey reacts to buttons that
 * TouchSetting builds for that step. SetStepState does each step's entry work, and PaintGame draws
 * the table. A hand goes from ante betting to dealing two hole cards each, then up to three call
 * rounds that deal the community cards, then the dealer reveal, scoring, payout and card
 * collection. Fold is a shortcut to the result. Stakes sit in a four-slot money manager. Counters
 * are kept packed through ClbUtil with Applet.testValue and unpacked on every read.
 */
package com.lanrevio.game.aiphtcas.game.holdem;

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

public class Game_Holdem extends CasinoCasualGameInterface {
	/** PLAYER_DEALER: 딜러, PLAYER_USER: 플레이어, PLAYER_COMM: 공용카드 */
	public static final  int PLAYER_DEALER=0,PLAYER_USER=1,PLAYER_COMM=2,PLAYER_MAXNUM=PLAYER_COMM;
	/**
	 * Pairs of x,y offsets per player index (dealer, user, community), added to Graph.lcd_cw and
	 * the bottom banner Y. Entries 0 to 5 are also read directly by DrawCard to place the
	 * best-hand markers.
	 */
	public static final int playerCardPos[]={//플레이어 카드 배치
		-280,-694 ,-280,-248, -280,-472, 
	};
	/**
	 * These values match what CheckJockboWinner returns and what winner holds: 0 dealer side, 1
	 * user, 2 tie.
	 */
	public static final int RESULT_LOSE=0,RESULT_WIN=1,RESULT_DRAW=2;
	public static final int CARD_SEND_MOVE_NONE=0,CARD_SEND_MOVE_ING=1,CARD_SEND_MOVE_FINISH=2;
	/**
	 * Returned by GetPowerGageMaxCnt as the upper bound of the power gauge.
	 */
	public static final int MISSION_GAGE_MAXNUM = 199;
	/**
	 * The numeric order of these steps matters. DrawBoardBottomBtns draws the deal bar for steps 1
	 * to 2 and the bet/fold buttons for steps 3 to 6. DrawCard shows best-hand marks from
	 * RESULT_PRE up to, but not including, WRAP_UP.
	 */
	public static final int SLOT_MAC_STEP_READY=0,SLOT_MAC_STEP_INPUT_START=1,SLOT_MAC_STEP_RUN_START=2;
	public static final int SLOT_MAC_STEP_INPUT_CALL=3,SLOT_MAC_STEP_RUN_CALL=4,SLOT_MAC_STEP_RUN_FINALOPEN=5;
	public static final int SLOT_MAC_STEP_RUN_FOLD=6,SLOT_MAC_STEP_RESULT_PRE=7,SLOT_MAC_STEP_RESULT=8,SLOT_MAC_STEP_WRAP_UP=9;

	/**
	 * Steps outside the hand sequence; VIEW_RULE and BONUS hand control back to GameMain.stepStore
	 * when they finish.
	 */
	public static final int SLOT_MAC_STEP_VIEW_RULE=20,SLOT_MAC_STEP_BONUS=21,SLOT_MAC_STEP_STAGE_CLEAR=22;

	/**
	 * Current step; SetStepState is the only writer here and it also resets tick and runState, so
	 * steps must be changed through it.
	 */
	public byte step;
	/**
	 * Sub-phase inside a run step, reset to 0 by SetStepState on entry so every run step starts
	 * from its first phase.
	 */
	public int stepLevel;
	
	/**
	 * Packed value; only read and written through the Cur Chip accessors below.
	 */
	private long curChipGain_;
	/**
	 * Four x,y offsets for the ante and call spots, drawn with frames 0 to 3 of img_touchAnte.
	 * ResultMoneySet also indexes it by winner to start the move effect.
	 */
	public static final int[] betKindPos={ 31,-197 , 191,-197 , 111,-297 , 271,-297,};
	
	/**
	 * Four betting slots: slot 0 holds the ante and slots 1 to 3 hold the first, second and third
	 * call.
	 */
	public baccMoneyManager moneyManager=new baccMoneyManager(4);
	/**
	 * Frame counter local to run steps; SetStepState sets it to 1 on entry and the step logic
	 * times its events against it.
	 */
	public int runStartTick;
	/**
	 * Counts deals that passed the money check in SpinSlot.
	 */
	public int runCount;
	public int luckCnt;
	/**
	 * Running negative total of what the user staked this hand: the ante and every call are
	 * subtracted. ApplyAddChipCount adds the winnings back to get the net and then zeroes it.
	 */
	public long spinBetMoney;
	
	public int runChipY;
	
	/**
	 * Number of calls made this hand, packed; zeroed at INPUT_START. Reaching 3 sends RUN_CALL on
	 * to the dealer reveal.
	 */
	private byte callStep_;
	private short straightWin_;

	/**
	 * Chip amount added per chip press and the selected chip index 0 to 5; both are persisted in
	 * packed form by SaveFile.
	 */
	private long batCnt_;
	private int  batIndex_;
	/**
	 * Index 0 is the dealer, 1 the user, 2 the community cards, matching the PLAYER_ constants.
	 */
	public HoldemPlayer[] players=new HoldemPlayer[3];
	/**
	 * Deck and discard pile: cards remain while curCardOrder is below cardStackCnt, and collected
	 * cards go to the erase stack.
	 */
	public bjPockerManager pockerManager=new bjPockerManager();
	/**
	 * Cards in flight between the deck, hands and discard pile; SetBigCard refuses a sixth while
	 * five are moving.
	 */
	public BIG_CARD   bigCard=new BIG_CARD();
	/**
	 * -1 before scoring, then 0 dealer, 1 user or 2 tie.
	 */
	public int winner;
	public myImage img_card,img_betChip,img_betChipMiddle,img_btnDeal;
	public myImage img_btnRebet,img_btnClear,img_BatBar,img_machine;
	public myImage img_btnBet,img_btnFold,img_touchAnte;
	public myImage img_cardShadow,img_moneyRect,img_chipIcon,img_btnChipResult,img_resultBack;
	public myImage img_txtYouWin,img_txtYouLose,img_txtYouDraw,img_greenMark,img_TransCardRect;
	public int menuSelect;
	/**
	 * Screen positions of the deck and the discard pile, set in InitSetting.
	 */
	public int stackCardX,stackCardY;
	public int eraseCardX,eraseCardY;
	/**
	 * Nonzero while the discard pile animates back onto the deck; UpdateGame pauses PlayControl
	 * until it ends.
	 */
	public int eraseToStackCard_tick;
	private long chipCount_;
	private int powerGagePreCnt, powerGageCnt;
	public int cardSendMoveState,cardSendMoveState_tick; // 모든카드에 대한 이동이 아닌 카드가 발행/엎어지는/스택에 쌓이는이동 모드
	public int cardStore;
	
	/**
	 * Each HoldemPlayer is built with its own index so it knows which seat it represents.
	 */
	public Game_Holdem(){
		for (int i = 0; i < players.length; i++) {
			players[i]=new HoldemPlayer(i);
		}
	}
	/**
	 * Stores the packed index but reports the plain value to GameMain so the shared table view
	 * follows the selection.
	 */
	public void SetBatIndex(int value) { 
		batIndex_ = ClbUtil.PackValueCipher(Applet.testValue, value); 
		GameMain.SetCurGameBatIndex(value);
		}
	public int  GetBatIndex() { return ClbUtil.GetUnpackValueCipher(Applet.testValue, batIndex_); }
	/**
	 * Read-modify-write through the packed form; the sum is not range-checked here.
	 */
	public void AddBatIndex(int value) { SetBatIndex(GetBatIndex() + value); }
	
	public void SetBatCnt(long value) { batCnt_ = ClbUtil.PackValueCipher(Applet.testValue, value); }
	public long GetBatCnt() { return ClbUtil.GetUnpackValueCipher(Applet.testValue, batCnt_); }
	/**
	 * Chip gain for the current hand, kept packed like the other counters.
	 */
	@Override
	public void SetCurChip_Game(long value) { 
		curChipGain_ = ClbUtil.PackValueCipher(Applet.testValue, value); }
	@Override
	public long GetCurChip_Game() { 
		return ClbUtil.GetUnpackValueCipher(Applet.testValue, curChipGain_); }
	@Override
	public void AddCurChip_Game(long value) { SetCurChip_Game(GetCurChip_Game() + value); }
	/**
	 * Chip count earned in this game, consumed and zeroed by ApplyAddChipCount.
	 */
	@Override
	public void SetChipCount_Game(long value) { chipCount_ = ClbUtil.PackValueCipher(Applet.testValue, value); }
	@Override
	public long GetChipCount_Game() { return ClbUtil.GetUnpackValueCipher(Applet.testValue, chipCount_); }
	@Override
	public void AddChipCount_Game(long value) {	SetChipCount_Game(GetChipCount_Game() + value);  }

	/**
	 * Power gauge counters; only powerGageCnt is saved by SaveFile, while the pre-count is reset
	 * in InitSetting.
	 */
	@Override
	public int  GetPowerGageCnt() { return ClbUtil.GetUnpackValueCipher(Applet.testValue, powerGageCnt); }
	@Override
	public void SetPowerGageCnt(int value) { powerGageCnt = ClbUtil.PackValueCipher(Applet.testValue, value); }
	@Override
	public void AddPowerGageCnt(int value) {	SetPowerGageCnt(GetPowerGageCnt() + value);  }
	@Override
	public int  GetPowerGagePreCnt() { return ClbUtil.GetUnpackValueCipher(Applet.testValue, powerGagePreCnt); }
	@Override
	public void SetPowerGagePreCnt(int value) { powerGagePreCnt = ClbUtil.PackValueCipher(Applet.testValue, value);	}
	@Override
	public void AddPowerGagePreCnt(int value) {	SetPowerGagePreCnt(GetPowerGagePreCnt() + value);  }
	@Override
	public int  GetPowerGageMaxCnt() { return MISSION_GAGE_MAXNUM; }
	/**
	 * True during both result steps so callers can tell a hand is being scored or shown.
	 */
	@Override
	public boolean CheckResultState() {  return step==SLOT_MAC_STEP_RESULT||step==SLOT_MAC_STEP_RESULT_PRE;  	}
	
	
	public void SetCallStep_Game(byte value) { 
		callStep_ = ClbUtil.PackValueCipher(Applet.testValue, value); 
		}
	public byte GetCallStep_Game() {
		return ClbUtil.GetUnpackValueCipher(Applet.testValue, callStep_); 
		}
	/**
	 * The sum is cast back to byte, so it would wrap above 127; in play the count only reaches 3.
	 */
	public void AddCallStep_Game(byte value) {
		SetCallStep_Game((byte) (GetCallStep_Game() + value)); 
		}
	public void SetStraightWin_Game(short value) { straightWin_ = ClbUtil.PackValueCipher(Applet.testValue, value); 
	}
		
	public short GetStraightWin_Game() {
		return ClbUtil.GetUnpackValueCipher(Applet.testValue, straightWin_); 
			}
	/**
	 * Same packed read-modify-write pattern as AddCallStep_Game, with a short cast.
	 */
	public void AddStraightWin_Game(short value) {
		SetStraightWin_Game((short) (GetStraightWin_Game() + value));
			}
	
	
	
	/**
	 * Only the FILE_GAME slot is written; other slots return true without touching storage. The
	 * file name is indexed by gameKind plus FILE_GAME, so each game kind keeps its own save. The
	 * packed fields are written as stored, so LoadFile can assign them straight back.
	 */
	@Override
	public boolean SaveFile(int slot, int len, int type) {
		boolean returnValue = true;
		if (slot == Applet.FILE_GAME) {
			if (ClbRms.open(cons.saveFileName[GameMain.gameKind+Applet.FILE_GAME], true, 30)) 
			{
				ClbRms.writeInt(batIndex_);
				ClbRms.writeLong(batCnt_);
				ClbRms.writeInt(powerGageCnt);
			} 
			else {
				returnValue = false;
			}
			// Close runs whether or not open succeeded, so a failed open still releases the store.
			ClbRms.close();
		}
		return returnValue;
	}

	/**
	 * Reads the three packed values in the same order SaveFile wrote them. If the file cannot be
	 * opened, it falls back to chip index 0, that chip's table amount and an empty gauge, and
	 * returns false.
	 */
	@Override
	public boolean LoadFile(int slot, int len, int type) {
		boolean returnValue = true;
		if (slot == Applet.FILE_GAME) {
			if (true == ClbRms.open(cons.saveFileName[GameMain.gameKind+Applet.FILE_GAME], false, 30)) {
				batIndex_ = ClbRms.readInt();
				batCnt_ = ClbRms.readLong();
				powerGageCnt = ClbRms.readInt();
			} 
			else {
				SetBatIndex(0);
				SetBatCnt(GameMain.TableBetMoneyByIndex(0));
				SetPowerGageCnt(0);
				returnValue = false;
			}
			ClbRms.close();
		}
		return returnValue;
	}

	/**
	 * FILE_GAME maps to this game kind's own file; any other slot is used directly as the file
	 * name index.
	 */
	@Override
	public boolean DeleteFile(int slot, int len, int type) {
		return ClbRms.Delete(cons.saveFileName[slot == Applet.FILE_GAME ? GameMain.gameKind+Applet.FILE_GAME : slot]);
	}
	
	/**
	 * Resets the whole table for a new session. ApplyBettingUp runs before entering READY so the
	 * chip index and amount are valid and saved before any bet. Each hand's card slots are then
	 * laid out from playerCardPos.
	 */
	@Override
	public boolean InitSetting(int kind) {
		SetCurChip_Game( 0 );
		SetChipCount_Game( 0 );
		SetCallStep_Game((byte)0);
		SetStraightWin_Game( (short)0);	
		SetPowerGagePreCnt( 0 );
		spinBetMoney=0;
		tick=0;
		runCount=0;
		runStartTick=0;
		luckCnt=1;
		runChipY=0;
		// Corrects the saved chip index, refreshes the chip amount and saves, so the table never
		// starts on a chip it cannot use.
		ApplyBettingUp();
		SetStepState( SLOT_MAC_STEP_READY, 1, 0 );
		
		pockerManager.initCard();
		for (int i = 0; i < players.length; i++) {
			players[i].initCard();
			// Example for the user, i = 1: entries 2 and 3 give x = lcd_cw - 280 and y = banner Y
			// - 248.
			players[i].SetCardPos(Graph.lcd_cw+playerCardPos[ (i<<1)],
					GameMain.GetBottomBannerY()+playerCardPos[( (i<<1)+1)]);			
		}
		moneyManager.InitAll();
		bigCard.init();
		cardSendMoveState=0;
		// Deck sits 210 px right of centre and the discard pile 305 px right, both 775 px above
		// the banner.
		stackCardX=Graph.lcd_cw+210;
		stackCardY=GameMain.GetBottomBannerY()-775;
		eraseCardX=Graph.lcd_cw+305;
		eraseCardY=GameMain.GetBottomBannerY()-775;
		eraseToStackCard_tick=0;
		
		return true;
	}
	@Override
	public boolean Initialize(int option) {
		return true;
	}
	@Override
	public boolean LoadResource(int slot) {
		// img_card acts as the loaded marker: images are created once, and FreeResource nulls it
		// so the next call loads them again.
		if( img_card == null ) {
				img_machine    = ClbLoader.CreateImage(20910, 0,    0);
				img_card       = ClbLoader.CreateImage(20893, 0,    0); 	//앞면
				img_betChip    = ClbLoader.CreateImage(20876, 255,   0);	//칩
				img_betChipMiddle = ClbLoader.CreateImage(20877, 255,   0);	//칩
				img_btnDeal    = ClbLoader.CreateImage(20813, 255,  0); 	//deal
				img_btnRebet   = ClbLoader.CreateImage(20810, 15,   0); 	//rebet
				img_btnClear   = ClbLoader.CreateImage(20811, 15,   0); 	//클리어
				img_BatBar     = ClbLoader.CreateImage(20814,   0,     0); 	//배팅바
				img_btnBet     = ClbLoader.CreateImage(20894,   15,    0); 	//BET
				img_btnFold    = ClbLoader.CreateImage(20895,  15,    0); 	//FOLD
				img_touchAnte  = ClbLoader.CreateImage(20911,255,  0); 	//ANTE
				
				img_cardShadow = ClbLoader.CreateImage(20872, 0,0); 			//카드
				img_moneyRect  = ClbLoader.CreateImage(20873,    0, 0); 			//RECT
				img_chipIcon   = ClbLoader.CreateImage(20874,	0, 0); 			//CHIP_ICON
				img_btnChipResult=ClbLoader.CreateImage(20879,	0, 0); 	    //CHIP_RESULT_BTN
				img_resultBack=ClbLoader.CreateImage(20875,	0, 0); 			//RESULT
				img_txtYouWin  = ClbLoader.CreateImage(20854,  0, 0);
				img_txtYouLose = ClbLoader.CreateImage(20855,   0, 0);
				img_txtYouDraw = ClbLoader.CreateImage(20856,  0, 0);
				img_greenMark  = ClbLoader.CreateImage(20902,    0, 0);
				img_TransCardRect    = ClbLoader.CreateImage(20964,    0, 0);
		}	
		return true;
	}
	@Override
	public boolean FreeResource(int slot) {
		// Each image is deleted and its field nulled, so LoadResource's null check sees the set as
		// unloaded.
		cons.SAFE_DELETE_IMAGE(img_machine);
		img_machine = null;
		cons.SAFE_DELETE_IMAGE(img_card);
		img_card = null;
		cons.SAFE_DELETE_IMAGE(img_betChip);
		img_betChip = null;
		cons.SAFE_DELETE_IMAGE(img_betChipMiddle);
		img_betChipMiddle = null;
		cons.SAFE_DELETE_IMAGE(img_btnDeal);  img_btnDeal = null;
		cons.SAFE_DELETE_IMAGE(img_btnRebet); img_btnRebet = null;
		cons.SAFE_DELETE_IMAGE(img_btnClear); img_btnClear = null;
		cons.SAFE_DELETE_IMAGE(img_BatBar); img_BatBar = null;
		
		cons.SAFE_DELETE_IMAGE(img_btnBet); img_btnBet = null;
		cons.SAFE_DELETE_IMAGE(img_btnFold); img_btnFold = null;
		cons.SAFE_DELETE_IMAGE(img_touchAnte); img_touchAnte = null;
		
		cons.SAFE_DELETE_IMAGE(img_cardShadow); img_cardShadow = null;
		cons.SAFE_DELETE_IMAGE(img_moneyRect); img_moneyRect = null;
		cons.SAFE_DELETE_IMAGE(img_chipIcon); img_chipIcon = null;
		cons.SAFE_DELETE_IMAGE(img_btnChipResult); img_btnChipResult = null;
		cons.SAFE_DELETE_IMAGE(img_resultBack); img_resultBack = null;
		cons.SAFE_DELETE_IMAGE(img_txtYouWin); img_txtYouWin = null;
		cons.SAFE_DELETE_IMAGE(img_txtYouLose); img_txtYouLose = null;
		cons.SAFE_DELETE_IMAGE(img_txtYouDraw); img_txtYouDraw = null;
		cons.SAFE_DELETE_IMAGE(img_greenMark); img_greenMark = null;
		cons.SAFE_DELETE_IMAGE(img_TransCardRect); img_TransCardRect = null;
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
	/**
	 * Rebuilds the touch buttons for the current step. Button ids match InputKey: 16 deal, bet or
	 * result; 15 rebet; 14 clear; 13 a chip or fold.
	 */
	@Override
	public void TouchSetting(int kind, int param) {
		TouchScreen.initTouch();
		if(step==SLOT_MAC_STEP_INPUT_START||step==SLOT_MAC_STEP_INPUT_CALL||step==SLOT_MAC_STEP_RESULT) {
			GameMain.SetBaseTouch();
		}
		switch (step) {
		case SLOT_MAC_STEP_VIEW_RULE:
			GameMain.SetTouchPayout();
			break;
		case SLOT_MAC_STEP_INPUT_START: 			///STEP TOUCH START
			TouchScreen.mButton[TouchScreen.button_count++].SetButton(16, Graph.lcd_cw+295,GameMain.GetBottomBannerY()-10,110,110,1,2,0,0);
			TouchScreen.mButton[TouchScreen.button_count++].SetButton(15, Graph.lcd_cw+177,GameMain.GetBottomBannerY()-10,80,100,1,2,0,0);
			TouchScreen.mButton[TouchScreen.button_count++].SetButton(14, Graph.lcd_cw+93,GameMain.GetBottomBannerY()-10,80,100,1,2,0,0);
			// Six chip buttons 60 px apart with the same param order as the chip row. The outer
			// two are 80 px wide and pushed 10 px outward, so i = 0 sits at lcd_cw - 320 and i = 5
			// at lcd_cw.
			for (int i = 0; i < 6; i++) {
				int w=60;
				int x=Graph.lcd_cw-310+i*60;
				if(i==0||i==5){
					w=80;
					if(i==0)x-=10;
					else x+=10;
				}
				TouchScreen.mButton[TouchScreen.button_count++].SetButton(13, x, GameMain.GetBottomBannerY(),w,95,1,2,0,i);	
			}
			
			break;	
		case SLOT_MAC_STEP_INPUT_CALL: 	
			TouchScreen.mButton[TouchScreen.button_count++].SetButton(16, Graph.lcd_cw+280,GameMain.GetBottomBannerY(),150,90,1,2,0,0);
			TouchScreen.mButton[TouchScreen.button_count++].SetButton(13, Graph.lcd_cw+130,GameMain.GetBottomBannerY(),150,90,1,2,0,0);	
			break;	
		case SLOT_MAC_STEP_RESULT: 	
			TouchScreen.mButton[TouchScreen.button_count++].SetButton(16, Graph.lcd_cw+250,GameMain.GetBottomBannerY(),200,100,1,2,0,0);
			break;
		case SLOT_MAC_STEP_READY:    		 
			break;	
		}
	}
	@Override
	public boolean TouchClick(int x, int y) {
		return true;
	}
	@Override
	public boolean TouchRelease(int x, int y) {
		// Clears the pressed key on every release so a held state never survives the finger
		// lifting.
		GameMain.SetPressKey(-1, 0);
		return true;
	}
	@Override
	public boolean TouchDrag(int x, int y) {
		return true;
	}
	
	@Override
	public boolean InputProcess(int kind) {
		return InputKey(kind);
	}
	
	@Override
	public void GameStart() {
	}
	/**
	 * Settles the last hand. spinBetMoney holds minus the stake, so adding the chip count gives
	 * the net. Example: stake 300 gives -300, chips back 600, net +300. Both values are then
	 * zeroed, so a second call in a row only repeats the stage check. If the enemy's money is
	 * gone, the stage is cleared.
	 */
	@Override
	public void ApplyAddChipCount() {
		long addChipCount= GetChipCount_Game();
		if(addChipCount>0){
			GameMain.ApplyAddChipCountDirect(addChipCount, spinBetMoney+addChipCount);
		}
		if(spinBetMoney!=0){
			GameMain.ResultPlusMinusChip(spinBetMoney+addChipCount, addChipCount);
			spinBetMoney=0;
		}
		SetChipCount_Game(0);
		SetCurChip_Game(0);
		// A positive board offset is flipped to -10, which DrawScoreBoard reads as sliding back
		// out.
		if(GameMain.scoreBoardY>0){
			GameMain.scoreBoardY=-10;	
		}
		if(GameMain.countBoardY>0){
			GameMain.countBoardY=-10;
		}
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
	 * Every step change goes through here: it sets step and runState, and restarts tick. State 1
	 * means entering, 2 means closing (RESULT and VIEW_RULE wait on it). Entering also frees
	 * GameMain's five temp images.
	 */
	@Override
	public void SetStepState(int step, int state, int param) {
		this.step=(byte)step;
		runState=(byte)state;
		tick=0;
		if(state==1){ //state가 start라면 이미지 삭제
			for (int i = 0; i < 5; i++) {
				cons.SAFE_DELETE_IMAGE(GameMain.imgTemp[i]);
				GameMain.imgTemp[i]=null;
			}
		}
		// A new hand settles the previous one, empties all three hands and the bet slots, clears
		// winner and resets the call count.
		if(step==SLOT_MAC_STEP_INPUT_START&&state==1){
			ApplyAddChipCount();
			runStartTick=0;
			for (int i = 0; i < players.length; i++) {
				players[i].initCard();
			}
			moneyManager.InitAll();
			winner=-1;
			SetCallStep_Game((byte)0);
			GameMain.SoundEff(18, 1, 0, 0);
		}
		else if(step==SLOT_MAC_STEP_RUN_START&&state==1){
			stepLevel=0;
			runStartTick=1;
		}
		else if(step==SLOT_MAC_STEP_RUN_CALL&&state==1){
			stepLevel=0;
			runStartTick=1;
		}
		else if(step==SLOT_MAC_STEP_RUN_FINALOPEN&&state==1){
			stepLevel=0;
			runStartTick=1;
		}
		else if(step==SLOT_MAC_STEP_RUN_FOLD&&state==1){
			stepLevel=0;
			runStartTick=1;
		}
		else if(step==SLOT_MAC_STEP_RESULT_PRE&&state==1){
			stepLevel=0;
			runStartTick=1;
		}
		else if(step==SLOT_MAC_STEP_RESULT&&(state==1||state==0)){
			if(GetChipCount_Game()>0){
				GameMain.scoreBoardY=1;
			}
		}
		else if(step==SLOT_MAC_STEP_WRAP_UP&&state==1){
			ApplyAddChipCount();
			stepLevel=0;
			runStartTick=1;
			GameMain.SoundEff(2, 0, 0, 0);
		}
		else if(step==SLOT_MAC_STEP_VIEW_RULE){
			GameMain.SetPayoutTable(state);
		}
		else if(step==SLOT_MAC_STEP_BONUS&&state==1){
			// Returns before SetTouch, leaving the bonus game to set its own touches.
			GameMain.bonusGame.SetStepState(0, 1, 5);
			return ;
		}
		GameMain.SetTouch(0, 0);
	}
	/**
	 * GameMain may replace the stored index with another one via TableBatBestIndex; the chip
	 * amount is then read from the table for that index, and the result is saved.
	 */
	@Override
	public void ApplyBettingUp() {
		int index = GetBatIndex();
		index = GameMain.TableBatBestIndex(index);
		
		SetBatIndex(index);
		SetBatCnt(GameMain.TableBetMoneyByIndex(index));
		SaveFile(Applet.FILE_GAME,0, 0);
	}
	
	/**
	 * Returns false at once when no key is pending. Pending game events get the key first. For the
	 * three input steps, the shared base buttons win over table buttons. The key is always reset
	 * before returning.
	 */
	public boolean InputKey(int key) {
		if (Applet.keyInput == 0)		return false;
		if(Applet.gameEvent.eventCnt>0){
			if(Applet.gameEvent.InputKey(Applet.keyInput)){
				Applet.KeyPressReset();
				return true;
			}
		}
		switch (step) {
		case SLOT_MAC_STEP_INPUT_START:
		case SLOT_MAC_STEP_INPUT_CALL:
		case SLOT_MAC_STEP_RESULT: 
			if(GameMain.InputBaseBtn()==true) {
				Applet.KeyPressReset();
				return false;
			}
			switch (step) {
			case SLOT_MAC_STEP_INPUT_START:
				// Deal needs a nonzero ante; otherwise only the error sound plays.
				if(Applet.KeyPressCheck_Ctrl(16)){
					Applet.ChangeMoveTick(-5, 16, 0, false);
					if(moneyManager.moneyManager[0].GetTotalBettingMoney()==0){
						GameMain.SoundEff(3, 0, 0, 0);
						return false;
					}
					SpinSlot();
				}
				else if(Applet.KeyPressCheck_Ctrl(14)){
					Applet.ChangeMoveTick(-5, 14);
					BetBoardClearMoney();
				}
				else if(Applet.KeyPressCheck_Ctrl(15)){
					// Rebet is offered only when a previous hand left bets to repeat.
					if(moneyManager.GetBeforeBetMoneyAll()>0){
						Applet.ChangeMoveTick(-5, 15);
						BetBoardRebet();
					}else{
						Applet.ChangeMoveTick(-5, 15,false);
						Sound.SetEf(3);
					}
				}
				else if(Applet.KeyPressCheck_Ctrl(13)){
					// A chip press first checks that the hero can meet the table minimum. It then
					// switches to the pressed chip if needed, since ApplyBettingUp saves the
					// choice, and adds one chip of that amount to the ante slot.
					if(GameMain.CheckTableBetMinimumHasMoney()==false) {
						Sound.SetEf(3);
						Applet.changeNextScreenDirect(40, 1, 0,3);
					}else if(TouchScreen.paramStore>=0&& TouchScreen.paramStore<6){
						if(GameMain.CheckTableBatIndexEnable(TouchScreen.paramStore)){
							if(GetBatIndex()!=TouchScreen.paramStore){
								SetBatIndex(TouchScreen.paramStore);
								ApplyBettingUp();
							}
							Applet.ChangeMoveTick(-5,13,TouchScreen.paramStore,false);
							GameMain.SoundEff(7, 1, 0, 0);
							int i=0;
							// At most three chip additions per hand, each kept under the table
							// maximum. Example: ante 200, chip 100, maximum 250 gives 300 over the
							// limit, so it is refused with a message.
							if(moneyManager.moneyManager[i].betMoneyCnt<3){
								if(moneyManager.moneyManager[i].GetTotalBettingMoney()+GetBatCnt()<=GameMain.TableBettingMaxMoneyAt()){
									moneyManager.moneyManager[i].AddBetMoney(GetBatCnt(), 2, 1);
								}
								else{
									Sound.SetEf(3);
									Applet.tempString=String.format(LanguageGlobal.STR_SRC_ETC_2[10],Applet.ConvertMoneyString(GameMain.TableBettingMaxMoneyAt()));
									GameMain.SetErrorLineString(Applet.tempString,3);
								}
							}
						}
						else {
							// A disabled chip shows its amount together with its tableBattingCnt
							// entry in the error line.
							Sound.SetEf(3);
							Applet.tempString=String.format(LanguageGlobal.STR_SRC_ETC_2[9],Applet.ConvertMoneyString(GameMain.TableBettingMoneyByIndex(TouchScreen.paramStore)),Applet.ConvertMoneyString(GameMain.tableBattingCnt[TouchScreen.paramStore]));
							GameMain.SetErrorLineString(Applet.tempString,3);
						}
					}
				}
				break;
			case SLOT_MAC_STEP_INPUT_CALL:
				if(Applet.KeyPressCheck_Ctrl(16)){
					Applet.ChangeMoveTick(-5, 16);
					// A call costs the ante amount for the first call and twice the ante
					// afterwards. Example: ante 100 gives calls of 100, 200 and 200.
					long callBett=moneyManager.moneyManager[0].GetTotalBettingMoney();
					if(GetCallStep_Game()>0)callBett*=2; 
					if(GameMain.CheckTableBetMinimumHasMoney()==false) {
						Sound.SetEf(3);
						Applet.changeNextScreenDirect(40,1,0,3);
					}
					// The call count is raised before it is used as the slot index, so calls land
					// in slots 1, 2 and 3; the clamp keeps the index at most 3.
					if(CharacterManager.defaultHeroData.GetMoney()>=callBett){
						AddCallStep_Game((byte) 1);
						GameMain.AddCoinHero(-callBett,true);
						spinBetMoney-=callBett;
						moneyManager.moneyManager[(GetCallStep_Game())<3?GetCallStep_Game():3].AddBetMoney(callBett, 2, 1);
						SetStepState(SLOT_MAC_STEP_RUN_CALL, 1, 0);
						GameMain.SoundEff(0, 0, 0, 0);
					}
					else{
						Applet.changeNextScreenDirect(40,1,0,3);
					}
				}
				else if(Applet.KeyPressCheck_Ctrl(13)){
					// Folding skips the remaining deals and goes to the fold animation.
					Applet.ChangeMoveTick(-5, 13);
					SetStepState(SLOT_MAC_STEP_RUN_FOLD, 1, 0);			
				}
				break;
			case SLOT_MAC_STEP_RESULT: 
				// Closing the result screen only sets runState 2; PlayControl moves on to WRAP_UP
				// once tick passes 5.
				if(Applet.KeyPressCheck(16)){ 
					Applet.ChangeMoveTick(-5, 16, 0, false);
					GameMain.SoundEff(26, 1, 0, 0);
					SetStepState(SLOT_MAC_STEP_RESULT, 2, 0);	
				}
				break;
			}
			break;
		case SLOT_MAC_STEP_VIEW_RULE:
			// The rules screen closes the same way, and PlayControl then returns to the saved
			// step.
			if(Applet.KeyPressCheck(17)){
				SetStepState(step,2, 0);
			}
			break;
		case SLOT_MAC_STEP_BONUS:
			GameMain.bonusGame.InputKey(key);	
			break;
		}
		Applet.KeyPressReset();
		return false;
	}
	/**
	 * Called once per frame. Hands and bet chips always animate. While the discard pile is
	 * returning to the deck, PlayControl is skipped. At tick 40 the discard is merged into the
	 * deck, and at 50 touches are rebuilt and play resumes.
	 */
	public int UpdateGame() {
		tick++;
		for (int i = 0; i < players.length; i++) {
			players[i].Update();
		}
		moneyManager.Update();
		if(eraseToStackCard_tick>0) { ///이전카드 스택
			eraseToStackCard_tick++;
			if(eraseToStackCard_tick>=50) {
				eraseToStackCard_tick=0;
				TouchSetting(0, 0);
			}
			else if(eraseToStackCard_tick==40){
				pockerManager.ChangeEraseToCard();
			}
		}
		else return PlayControl();
		return 0;
	}
	public void PaintGame() {
		DrawSlotBoard(Graph.lcd_cw,GameMain.GetBottomBannerY()+GameMain.board_draw_y);
		GameMain.EVE_Draw();
		switch (step) {
		case SLOT_MAC_STEP_BONUS:
			GameMain.bonusGame.Paint();
			break;
		}
	}
	/**
	 * Takes the ante from the hero only if the balance covers it; otherwise it jumps to screen 40
	 * and returns false. On success the step changes to RUN_START before spinBetMoney is reduced,
	 * which still reads slot 0 because that step's entry does not clear bets.
	 */
	public boolean SpinSlot() {
		long bett=moneyManager.moneyManager[0].GetTotalBettingMoney();
		if(CharacterManager.defaultHeroData.GetMoney()>=bett){
			runCount++;
			GameMain.AddCoinHero(-bett,true);
			SetStepState(SLOT_MAC_STEP_RUN_START, 1, 0);
			spinBetMoney-=moneyManager.moneyManager[0].GetTotalBettingMoney();
			GameMain.SoundEff(0, 0, 0, 0);
			return true;
		}
		else{
			Applet.changeNextScreenDirect(40,1,0,3);
			return false;
		}
	}
	///play game control
	public int PlayControl() {
		// Per-step frame logic; every branch returns 0.
		switch (step) {
		case SLOT_MAC_STEP_READY:
			// Waits for the board slide to bring board_draw_y under 120 before opening betting.
			if(GameMain.board_draw_y<120)SetStepState(SLOT_MAC_STEP_INPUT_START, 1, 0);	
			break;
		case SLOT_MAC_STEP_INPUT_START:		
			break;
		case SLOT_MAC_STEP_RUN_START:///첫카드 분배
		case SLOT_MAC_STEP_RUN_FINALOPEN:	///마지막 카드오픈
			UpdateDistributing();
			break;
		case SLOT_MAC_STEP_INPUT_CALL:		
			break;
		
		// Fold: at tick 3 the dealer is made the winner. After tick 20 the losses are booked and a
		// money effect starts. RESULT follows once no money animations remain.
		case SLOT_MAC_STEP_RUN_FOLD:///run Fold 카드 엎어지는 상태 
			runStartTick++;
			if(stepLevel==0) {
				if(runStartTick==3) {
					SetFold();
				}
				else if(runStartTick>20){ ///box 변환 기다리기
					ResultMoneySet();		
					stepLevel=1;
					runStartTick=1;
					GameMain.SoundEff(32, 1, 0, 0);
					GameMain.SetBoardEffectMoney(0,spinBetMoney,GameMain.GetAttackValueByMoney(spinBetMoney));
				}
			}
			else if(stepLevel==1){
				if(moneyManager.GetTotalMoneyCnt()==0) {	///머니 효과가 다되면
					SetStepState(SLOT_MAC_STEP_RESULT,1,0);
				}
			}
			break;
		case SLOT_MAC_STEP_RUN_CALL:///run call 공용카드 분배
			UpdateDistributing();
			break;
		// At tick 3 the hands are scored. After tick 30 the money is settled. Once money
		// animations end, a positive return is credited at once; otherwise the step waits until
		// tick 40, with a sound at tick 22.
		case SLOT_MAC_STEP_RESULT_PRE:  ///결과 예상 닫혀진카드 오픈하고 하이라이트 하기
			runStartTick++;
			if(stepLevel==0) {
				if(runStartTick==3) {
					CheckSlotMachineScore();
				}
				else if(runStartTick>30){ ///box 변환 기다리기
					ResultMoneySet();			
					stepLevel=1;
					runStartTick=1;
				}
			}
			else if(stepLevel==1){
				if(moneyManager.GetTotalMoneyCnt()==0) {
					if(moneyManager.GetTotalMoney()>0){
						GameMain.AddChip(moneyManager.GetTotalMoney());
						SetStepState(SLOT_MAC_STEP_RESULT,1,0);
						// Net gain over the stage stake picks the sound. Example: staked 300,
						// returned 600 gives +300 and plays sound 29.
						if(moneyManager.GetTotalMoney()-moneyManager.stageBetTotalMoney>0){
							GameMain.SoundEff(29, 0, 0, 0);
						}
						else {
							GameMain.SoundEff(13, 0, 0, 0);
						}
						GameMain.SetBoardEffectMoney(moneyManager.GetTotalMoney(),moneyManager.GetTotalMoney()+spinBetMoney,GameMain.GetAttackValueByMoney(moneyManager.GetTotalMoney()+spinBetMoney));
					}
					else if(runStartTick>40){
						SetStepState(SLOT_MAC_STEP_RESULT,1,0);
						GameMain.SetBoardEffectMoney(	moneyManager.GetTotalMoney(),moneyManager.GetTotalMoney()+spinBetMoney,GameMain.GetAttackValueByMoney(moneyManager.GetTotalMoney()+spinBetMoney));
					}
					else if(runStartTick==22){
						GameMain.SoundEff(32, 1, 0, 0);
					}
				}
			}
			break;
		case SLOT_MAC_STEP_RESULT:  ///결과화면	
			if(runState==2&&tick>5) {
				SetStepState(SLOT_MAC_STEP_WRAP_UP, 1, 0);
			}
			break;
		case SLOT_MAC_STEP_WRAP_UP:  ///정리하기. 카드 회수
			UpdateWrapup();
			break;
		case SLOT_MAC_STEP_BONUS:///보너스게임.
			// A positive return from the bonus update means it finished; both boards slide out and
			// the saved step resumes in state 0.
			if(GameMain.bonusGame.Update()>0){
				GameMain.scoreBoardY=-10;
				GameMain.countBoardY=-10;
				SetStepState(GameMain.stepStore, 0, 0);
			}
			break;
		case SLOT_MAC_STEP_STAGE_CLEAR:
			break;
		case SLOT_MAC_STEP_VIEW_RULE:
			if(runState==2&&tick>5){
				GameMain.TempImageDeleteAll();
				SetStepState(GameMain.stepStore,0 , 0);
			}
			break;
		}
		return 0;
	}
	/**
	 * The user's hand was already scored at the end of the last call round, so only the dealer
	 * needs evaluating before the two results are compared.
	 */
	public void CheckSlotMachineScore() {
		players[0].CheckJockbo(players[2].card, players[2].curCardCnt);
		winner=CheckJockboWinner( players[1].checkResult,players[0].checkResult);
	}
	/**
	 * Folding always gives the hand to the dealer, index 0.
	 */
	public void SetFold() {
		winner=0;
	}
	/**
	 * Settles all four bet slots. A user win adds gain equal to each slot's bet (even money), a
	 * dealer win books each slot's bet as negative, and a tie changes nothing. With five community
	 * cards, the winner's best five cards flash.
	 */
	public void ResultMoneySet() {/////승패에 따른 결과 머니 셋
		boolean win=false;
		if(winner==1){
			win=true;
			for (int i = 0; i < 4; i++) {
				moneyManager.moneyManager[i].AddGainMoney(moneyManager.moneyManager[i].GetBetTotalMoney_Game(),2,0);
				moneyManager.moneyManager[i].GetBetTotalMoney_Game();
			}
			GameMain.GameResultProc(1,0);
		}
		else {
			if(winner==0) {
				for (int i = 0; i < 4; i++) {
					moneyManager.moneyManager[i].AddBetMoney(-moneyManager.moneyManager[i].GetBetTotalMoney_Game(),3,0);
				}
				GameMain.GameResultProc(2,0);
			}
		}
		if(winner>=0&&winner<2&&players[2].curCardCnt>=5) {///베스트 파이브 카드 이펙트 반짝이. 승리한쪽만.
			for (int i = 0; i < 5; i++) {
				// FiveToThree lists five card positions for the winner's best combination: values
				// 0 and 1 are hole cards, and 2 to 6 are community cards shifted by 2. Example:
				// value 4 lights community card 2.
				if(HoldemPlayer.FiveToThree[players[winner].bestIndex][i]>1){
					players[2].card[HoldemPlayer.FiveToThree[players[winner].bestIndex][i]-2].ChangeEff(1);
				}
				else {
					players[winner].card[HoldemPlayer.FiveToThree[players[winner].bestIndex][i]].ChangeEff(1);
				}
			}
		}
		// A ranked user win sends an effect from the betKindPos pair chosen by winner, here 1, to
		// the power gauge: entries 2 and 3 give lcd_cw + 191, banner Y - 197.
		if(win==true&& players[1].checkResult.jockbo>0){
			Applet.moveApplyEffect.AddMoveApplyEffect(Graph.lcd_cw+betKindPos[(winner<<1)],GameMain.GetBottomBannerY()+betKindPos[((winner<<1)+1)],GameMain.GetPowerGagePosX(),GameMain.GetPowerGagePosY(),2, players[1].checkResult.jockbo,0L,0L,0L,0L);
		}
	}
	/**
	 * Returns 1 if the user's result beats the dealer's, 0 if it loses, 2 if they tie. Higher
	 * jockbo wins outright; equal ranks compare card numbers at the index positions each rank
	 * uses, and the first difference decides.
	 */
	public int CheckJockboWinner(CheckResult player,CheckResult com) {
		if(player.jockbo>com.jockbo)return 1;
		if(player.jockbo<com.jockbo)return 0;
		switch (player.jockbo) {
		// Rank 0 compares all five indexes in order. Example: 13,10,8 against 13,10,7 is decided
		// at index 2 in the user's favour.
		case 0:{
			for (int i = 0; i < 5; i++) {
				if(player.GetCardNumberByIndex(i)>com.GetCardNumberByIndex(i)){
					return 1;
				}
				if(player.GetCardNumberByIndex(i)<com.GetCardNumberByIndex(i)){
					return 0;
				}
			}
			}break;
		// Rank 1 compares index 0, skips index 1, then compares indexes 2 to 4.
		case 1:
		{
			if(player.GetCardNumberByIndex(0)>com.GetCardNumberByIndex(0))
				return 1;
			if(player.GetCardNumberByIndex(0)<com.GetCardNumberByIndex(0))
				return 0;
			for (int i = 2; i < 5; i++) {
				if(player.GetCardNumberByIndex(i)>com.GetCardNumberByIndex(i))
					return 1;
				if(player.GetCardNumberByIndex(i)<com.GetCardNumberByIndex(i))
					return 0;
			}
	}break;
		// Rank 2 compares indexes 0, 2 and 4 only.
		case 2:
		{
			if(player.GetCardNumberByIndex(0)>com.GetCardNumberByIndex(0))
				return 1;
			if(player.GetCardNumberByIndex(0)<com.GetCardNumberByIndex(0))
				return 0;
			if(player.GetCardNumberByIndex(2)>com.GetCardNumberByIndex(2))
				return 1;
			if(player.GetCardNumberByIndex(2)<com.GetCardNumberByIndex(2))
				return 0;
			if(player.GetCardNumberByIndex(4)>com.GetCardNumberByIndex(4))
				return 1;
			if(player.GetCardNumberByIndex(4)<com.GetCardNumberByIndex(4))
				return 0;
			
		}break;
		// Index 0 is the triple; indices 3 and 4 are the kickers.
		case 3:
		{
			if(player.GetCardNumberByIndex(0)>com.GetCardNumberByIndex(0))return 1;
			if(player.GetCardNumberByIndex(0)<com.GetCardNumberByIndex(0))return 0;
			for (int i = 3; i < 5; i++) {
				if(player.GetCardNumberByIndex(i)>com.GetCardNumberByIndex(i))return 1;
				if(player.GetCardNumberByIndex(i)<com.GetCardNumberByIndex(i))return 0;
			}
		}break;
		// These ranks compare all five indexes in order, like rank 0.
		case 4:
		case 5:
		case 7:
		case 8:
		{
			for (int i = 0; i < 5; i++) {
					if(player.GetCardNumberByIndex(i)>com.GetCardNumberByIndex(i)){
						return 1;
					}
					if(player.GetCardNumberByIndex(i)<com.GetCardNumberByIndex(i)){
						return 0;
					}
				}
		}
		break;
		// Rank 6 compares indexes 0 and 3 only.
		case 6:{
			if(player.GetCardNumberByIndex(0)>com.GetCardNumberByIndex(0))return 1;
			if(player.GetCardNumberByIndex(0)<com.GetCardNumberByIndex(0))return 0;
			if(player.GetCardNumberByIndex(3)>com.GetCardNumberByIndex(3))return 1;
			if(player.GetCardNumberByIndex(3)<com.GetCardNumberByIndex(3))return 0;
		}
		}
		// Reached when every compared index is equal, which counts as a tie.
		return 2;
	}
	/**
	 * Called when the first deal finishes, before the first call round.
	 */
	public void WriteTotalMoney(){
		moneyManager.WriteTotalMoney();
	}
	/**
	 * Repeats the previous hand's bets on the board.
	 */
	public void BetBoardRebet(){///이전 베팅 재현하기
		moneyManager.AddBoardRebet(1);
	}
	public void BetBoardClear() {
		moneyManager.BetBoardClear();
	}
	public void BetBoardClearMoney() {
		moneyManager.BetBoardClearMoney();
	}
	/***
	 * 카드 나오는 연출 들어가기.
	 * */
	public void UpdateDistributing() {
		// Shared by RUN_START, RUN_CALL and RUN_FINALOPEN while the deck still has cards. With the
		// deck empty and no card in flight, it starts the discard-to-deck animation that
		// UpdateGame runs instead.
		if( pockerManager.curCardOrder<pockerManager.cardStackCnt){ //카드가 남았다면.
			runStartTick++;
			if(step==SLOT_MAC_STEP_RUN_START){///첫짜 분배는 interval 10의 차이
				// Deals every 20 ticks starting at 10: ticks 10, 30, 50 and 70 give orders 0 to 3,
				// which alternate dealer, user, dealer, user. Later orders deal nothing.
				if(runStartTick%20==10){
					int order=runStartTick/20;
					if(order==0||order==2) //딜러에게 카드
						SetBigCard( pockerManager.NextCard(), PLAYER_DEALER,0, 0,1, 0);
					else if(order==1||order==3)//플레이어에게 카드
						SetBigCard(pockerManager.NextCard(), 1,0, 1, 1, 0);
				}
				// The first deal ends once nothing is flying and the user's two cards have both
				// reached state 4.
				if(bigCard.mCnt==0&&players[PLAYER_USER].GetSameCardState(4)==2) {
					WriteTotalMoney(); ///다음배팅새로운 배팅
					SetStepState(SLOT_MAC_STEP_INPUT_CALL, 1, 0);
				}
			}
			else if(step==SLOT_MAC_STEP_RUN_CALL){///발라지는 시간.
				if(stepLevel==0){///카드 발라짐 라이트연출
					// Cards wait until the called chips have finished animating onto the table.
					if(moneyManager.GetTotalBetMoneyCnt()==0){
						stepLevel=1;
						runStartTick=1;
					}
				}
				else if(stepLevel==1){
					// The first call deals three community cards at ticks 10, 30 and 50; each
					// later call deals one at tick 10. Three calls therefore give 3, 4, then 5
					// community cards.
					if(GetCallStep_Game()<=1) {
						if((runStartTick%20==10)&&(runStartTick/20)<3)
							SetBigCard(pockerManager.NextCard(), PLAYER_COMM, 0, 2, 1, 0); 
					}else{
						if(runStartTick==10)SetBigCard(pockerManager.NextCard(), PLAYER_COMM,0, 2,1, 0);
					}
					// After tick 30, with nothing in flight and every community card in state 4,
					// the round moves on to scoring.
					if(runStartTick>30&&bigCard.mCnt==0){
						if(players[PLAYER_COMM].GetSameCardState(4)==players[PLAYER_COMM].curCardCnt) {
							stepLevel=2;
							runStartTick=1;
						}
					}
				}
				else if(stepLevel==2){
					// Scores the user's hand with the community cards dealt so far, so the rank
					// label updates after each round. Fewer than three calls returns to betting.
					players[PLAYER_USER].CheckJockbo(players[PLAYER_COMM].card, players[PLAYER_COMM].curCardCnt);
					if(GetCallStep_Game()<3)SetStepState(SLOT_MAC_STEP_INPUT_CALL, 1, 0);
					else SetStepState(SLOT_MAC_STEP_RUN_FINALOPEN, 1, 0);
				}
			}
			else if(step==SLOT_MAC_STEP_RUN_FINALOPEN){///마지막 딜러의 카드 발라짐.
				// Turns at most one dealer card per frame from state 2 to 3 once it has shown for
				// more than 5 ticks.
				for (int i = 0; i < 2; i++) {
					if(players[PLAYER_DEALER].card[i].state==2&&players[PLAYER_DEALER].card[i].tick>5){
						players[PLAYER_DEALER].card[i].ChangeState(3);
						break;
					}
				}
				// Scoring starts after tick 30 once both dealer cards have reached state 4.
				if(runStartTick>30&&players[PLAYER_DEALER].GetSameCardState(4)==players[PLAYER_DEALER].curCardCnt){
					SetStepState(SLOT_MAC_STEP_RESULT_PRE, 1, 0);
					GameMain.SoundEff(12, 2, 0, 0);
				}
			}
			// Same one-per-frame state change for community and user cards, so each is shown in
			// turn.
			for (int i = 0; i < 5; i++) {/// 공용카드 맨윗카드 읽기 모드로 .
				if(players[PLAYER_COMM].card[i].state==2&&players[PLAYER_COMM].card[i].tick>5){
					players[PLAYER_COMM].card[i].ChangeState(3);
					break;
				}
			}
			for (int i = 0; i < 2; i++) {/// 플레이어 에게 맨윗카드 읽기 모드로 .
				if(players[PLAYER_USER].card[i].state==2&&players[PLAYER_USER].card[i].tick>5){
					players[PLAYER_USER].card[i].ChangeState(3);
					break;
				}
			}
		}
		else if(bigCard.mCnt==0){
			eraseToStackCard_tick=1;
			TouchSetting(0, 0);
		}
		// A value other than -1 from bigCard.Update means cards 0 through that value have landed;
		// each is added to the hand of its owner.
		if(bigCard.mCnt>0){
			int val=bigCard.Update(0);
			if(val!=-1){
				for (int j = 0; j <=val; j++) {
					players[0+bigCard.bigCard[j].mUser].AddCard(bigCard.bigCard[j].mCard_index,bigCard.bigCard[j].param[0],bigCard.bigCard[j].param[1]);
				}
			}
		}
	}
	
	
	/**
	 * Level 0 takes the money off the table and sets both rank labels to tick -10, which makes
	 * DrawCard slide them out. Level 1 collects one card every 5 ticks: dealer cards from index 1
	 * down, then community cards 4 to 0, then user cards. A card value of 100 marks an empty slot.
	 */
	public void UpdateWrapup() {
		runStartTick++;
		if(stepLevel==0){
				moneyManager.PopTotalMoney(1);
				stepLevel=1;
				runStartTick=1;
				players[0].checkResult.jockboTick=-10;
				players[1].checkResult.jockboTick=-10;
		}	
		else if(stepLevel==1){
			if(runStartTick%5==4){
				boolean isEnd=true;
				for (int i = 1; i >=0; i--) {
					if(players[0].card[i]!=null&&players[0].card[i].card!=100){
						SetBigCard(players[0].card[i].card,0,i, 0, 2,0);
						players[0].card[i].init();
						Sound.SetEf(0);
						isEnd=false;
						break;
					}
				}
				if(isEnd==true){
					for (int i = 4; i >=0; i--) {
						if(players[2].card[i]!=null&&players[2].card[i].card!=100){
							SetBigCard(players[2].card[i].card,2,i, 0, 2,0);
							players[2].card[i].init();
							Sound.SetEf(0);
							isEnd=false;
							break;
						}
					}
				}
				if(isEnd==true){
					for (int i = 1; i >=0; i--) {
						if(players[1].card[i]!=null&&players[1].card[i].card!=100){
							SetBigCard(players[1].card[i].card,1,i, 0, 2,0);
							players[1].card[i].init();
							Sound.SetEf(0);
							isEnd=false;
							break;
						}
					}
				}
				// The next hand begins only when no slot held a card and no collected card is
				// still flying.
				if(isEnd==true){
					if(bigCard.mCnt==0)SetStepState(SLOT_MAC_STEP_INPUT_START, 1, 0);
				}
			}
			// Landed collected cards are pushed onto the discard pile.
			if(bigCard.mCnt>0){
				int val=bigCard.Update(0);
				if(val!=-1){
					for (int j = 0; j <=val; j++) {
						pockerManager.PutEraseCard(bigCard.bigCard[j].mCard_index);
					}
				}
			}	
		}
	}
	
	
	/**
	 * Queues a card flight when fewer than five are moving. Set 1 deals from the top of the deck
	 * to the owner's next free slot, capped at slot 5. Set 2 moves the card at its slot to the top
	 * of the discard pile.
	 */
	public void SetBigCard(int card,int user,int pos,int type,int set,int param) {
		if( bigCard.mCnt>=5) {
			return;
		}
		if(set==1){
			// Starts the flight higher as the deck is fuller. Example: curCardOrder 10 gives (60 -
			// 10) / 2 = 25 px above the deck position.
			int tempCnt=(60-pockerManager.curCardOrder)/2;
			int sx=stackCardX;
			int sy=stackCardY-tempCnt;
			int i=players[user].CheckNextHolePlace();
			if(i>=0){
				if(i>5)i=5;
				int ex=players[user].cardPos[i].x;
				int ey=players[user].cardPos[i].y;
				bigCard.SetCard(sx,sy, card, 53, 0, ex, ey, set, user, type, 2, 1, 0);
			}
		}
		else if(set==2){
			int i=players[user].GetCardOrder(card);
			if(i>=0&&i<5){
				int ex=players[user].cardPos[i].x;
				int ey=players[user].cardPos[i].y;
				// Targets the top of the discard pile, which rises half a pixel per stored card
				// plus 3.
				bigCard.SetCard(ex,ey,card , card, 0, eraseCardX,eraseCardY-pockerManager.eraseCardStatckCnt/2-3, set, user, type, -1, -1,-1);
			}
		}
	}
	/**
	 * Drawn only in the bonus step and while scoreBoardY is nonzero. A positive value slides in 4
	 * px per step up to 40 px; a negative one uses its magnitude. Digits are drawn right to left
	 * 19 px apart, and do-while still draws one 0 for num 0. Example: 305 draws 5, 0, 3.
	 */
	public void DrawScoreBoard(int px, int py,long num){
		if(step!=SLOT_MAC_STEP_BONUS)return ;
		if(GameMain.scoreBoardY==0)return ;
		py-=(GameMain.scoreBoardY>0?(GameMain.scoreBoardY>10?10:GameMain.scoreBoardY):-GameMain.scoreBoardY)*4;
		Graph.DrawImage(GameMain.img_scoreBoard, px, py, 0,0,0, 1, 1,0,null);
		Graph.DrawImage(GameMain.img_num_digit, px+55, py+1, 10,0,0, 0, 1,0,null);
		px+=59;
		do {
			Graph.DrawImage(GameMain.img_num_digit, px,py+1, (int)(num%10),0,0, 2, 1,0,null);
			px-=19;
			num/=10;
		}while(num!=0);
	}
	/**
	 * Draw order sets layering: table, hands, deck, bet chips and stake UI, then flying cards
	 * above them, then result UI and buttons on top.
	 */
	public void DrawSlotBoard(int cx,int y){
		DrawMachine(cx,y);
		DrawCard(cx,GameMain.board_draw_y);
		DrawCardBack();
		DrawBetMoney(cx, y);
		DrawMoneyUi(cx+110,y-675);
		//카드 배치 하기
		DrawThrowCard();
		DrawResultUi(cx+120,y-620);
		DrawBoardBottomBtns(cx, y-2);
		GameMain.DrawPayoutAndClr();	
	}
	/**
	 * viewBoard picks the full table image or the transparent one. In the result steps the four
	 * bet spots are redrawn with a glow effect when the user won. In the RESULT_PRE fade at tick
	 * 15 the strength is (20 - 15) * 10 + 100 = 150. The later pulse swings between 120 and 160
	 * every 40 ticks.
	 */
	public void DrawMachine(int cx,int y) {
		if(CharacterManager.defaultHeroData.viewBoard!=0){
			Graph.DrawImage(img_machine, cx, y, 0, 0, 0, 1, 2, 0, null);
		}else{
			Graph.DrawImage(GameMain.imgTransUiBottom, cx, y, 0, 0, 0, 1, 2, 0, null);
			Graph.DrawImage(img_TransCardRect, 0, y-472, 0, 0, 0, 1, 1, 0, null);
		}
		if(step==SLOT_MAC_STEP_RESULT_PRE||step==SLOT_MAC_STEP_RESULT){
			Applet.gPixelOp.kind=0;
			if(winner==1) {
				if(step==SLOT_MAC_STEP_RESULT_PRE){
					if(stepLevel==0){
						if(runStartTick<=10)Applet.gPixelOp.kind=0;
						else PixelOp.set(Applet.gPixelOp, 4, (20-runStartTick)*10+100, 0xffffffff);
					}else{
						PixelOp.set(Applet.gPixelOp,4,cons.ABS(20-tick%40)*2+120, 0xff00aaff);
					}
				}else{
					PixelOp.set(Applet.gPixelOp,4,cons.ABS(20-tick%40)*2+120, 0xff00aaff);
				}
			}
			for (int i = 0; i < 4; i++) {
				Graph.DrawImageScale(img_touchAnte, cx+betKindPos[i<<1], y+betKindPos[(i<<1)+1], 0,i,0, 100,100, 1,1,0,0,null);
			}
		}
		else{
			for (int i = 0; i < 4; i++) {
				Graph.DrawImage(img_touchAnte, cx+betKindPos[i<<1], y+betKindPos[(i<<1)+1], 0,i,0, 1, 1,0,null);
			}
		}
	}
	/**
	 * Slides the button rows with the step. my falls from 30 to 0 as INPUT_START opens (tick 2
	 * gives 18) and rises back to 30 during RUN_START. Unselected chips are drawn first, then the
	 * selected one 10 px higher with its arrow. It dips by twice the negative move tick while
	 * pressed.
	 */
	public void DrawBoardBottomBtns(int cx,int y) {
		int my=0;
		if(step==SLOT_MAC_STEP_INPUT_START){
			if(runState!=2&&tick<5) {
				my=(5-tick)*6;
			}
		}
		else if(step==SLOT_MAC_STEP_RUN_START) {
			if(runState==2||tick>=5) {
				my=30;
			}
			else my=tick*6;
		}
		else my=30;
		for (int i = 0; i < 6; i++) {
			if(i!=GetBatIndex()) {
				Graph.DrawImage(img_betChip, cx-310+i*60, y-40+my, 0,i,0, 1, 1,0,null);
				Graph.DrawNum(Applet.imgNumber_chip_small, cx-310+i*60, y-46+my,0, GameMain.tableBattingCnt[i], 1, 1, -1, false);
			}	
		}
		
		for (int i = 0; i < 6; i++) {
			int tempy=0;
			if(i==GetBatIndex()) {
				if(Applet.move_tick<0&&Applet.moveValue==13&&Applet.moveParam==i) {
					tempy=(Applet.move_tick)<<1;
				}
				Graph.DrawImage(img_betChip, cx-310+i*60, y-50+my+tempy, 0,i,0, 1, 1,0,null);
				Graph.DrawNum(Applet.imgNumber_chip_small, cx-310+i*60, y-56+my+tempy, 0,GameMain.tableBattingCnt[i], 1, 1, -1,false);
				Applet.DrawMoveArrow(5,cx-310+i*60,y+5+my+tempy,1);
			}
		}
		// The deal bar shows only for INPUT_START and RUN_START, sliding 10 px per tick in for the
		// first 10 ticks and out after tick 15.
		if((step>=SLOT_MAC_STEP_INPUT_START)&&step<=SLOT_MAC_STEP_RUN_START){
			
			if(step==SLOT_MAC_STEP_INPUT_START&&runState!=2&&tick<10) {
				int c=10-tick;
				y+=c*10;
			}
			else if(step==SLOT_MAC_STEP_RUN_START&&tick>15){
				int c=tick-15;
				y+=c*10;
			}
			Applet.gPixelOp.kind=0;
			Graph.DrawImage(img_BatBar, Graph.lcd_cw+135, y, 0,0,0, 1, 2,0,null);
			Graph.DrawImage(img_btnClear, cx+93, y-16+((Applet.moveScreen==50&&Applet.move_tick<0&&Applet.moveValue==14)?5:0), 0,(Applet.moveScreen==50&&Applet.move_tick<0&&Applet.moveValue==14)?1:0, 0, 1, 2,0,Applet.gPixelOp);			/// move
			if(moneyManager.GetBeforeBetMoneyAll()>0) {
				Graph.DrawImage(img_btnRebet,   cx+177, y-16+((Applet.moveScreen==50&&Applet.move_tick<0&&Applet.moveValue==15)?5:0), 0,(Applet.moveScreen==50&&Applet.move_tick<0&&Applet.moveValue==15)?1:0, 0, 1, 2,0,Applet.gPixelOp);
			}
			Applet.gPixelOp.kind=0;
			// The deal button is darkened while nothing is bet, matching the check in InputKey.
			if(moneyManager.GetTotalBetMoney()==0) {
				PixelOp.set(Applet.gPixelOp, 6, Graph.ALPHA_MAX, 0xff000000);
			}
			Graph.DrawImage(img_btnDeal, Graph.lcd_cw+293, y-16-16+((Applet.moveScreen==50&&Applet.move_tick<0&&Applet.moveValue==16)?6:0), 0,2,0, 1, 2,0,Applet.gPixelOp);			/// move
			Graph.DrawImage(img_btnDeal, Graph.lcd_cw+295, y, 0,0,0, 1, 2,0,Applet.gPixelOp);			/// move
		}
		
		else if((step>=SLOT_MAC_STEP_INPUT_CALL&&step<=SLOT_MAC_STEP_RUN_FOLD)){
			int potY=0;
			if(step==SLOT_MAC_STEP_INPUT_CALL&&runState!=2&&tick<10){
				int c=10-tick;
				potY=c*10;
			}
			else if((step==SLOT_MAC_STEP_RUN_CALL||step==SLOT_MAC_STEP_RUN_FOLD)&&tick>15){
				int c=tick-15;
				potY=c*10;
			}
			Graph.DrawImage(img_btnBet,   cx+280, y+40+(Applet.move_tick<0 && Applet.moveValue==16 ?5:0)+potY, 0,(Applet.move_tick<0 && Applet.moveValue==16)?1:0, 0, 1, 2,0,null);
			Graph.DrawImage(img_btnFold,  cx+130, y+40+(Applet.move_tick<0 && Applet.moveValue==13 ?5:0)+potY,0,(Applet.move_tick<0 && Applet.moveValue==13)?1:0, 0, 1, 2,0,null);
		}
		else if(step==SLOT_MAC_STEP_RESULT||step==SLOT_MAC_STEP_WRAP_UP) {
			int potY=0;
			if(step==SLOT_MAC_STEP_RESULT&&runState!=2&&tick<15) {
				int c=15-tick;
				potY=c*10;
			}
			else if(step==SLOT_MAC_STEP_WRAP_UP) {
				// During WRAP_UP the result button slides down 10 px per tick, and stays 150 px
				// down once closing.
				if(runState<2) {
					int c=tick;
					potY=c*10;
				}
				else {
					potY=150;
				}
			}
			int px=cx+250;

			Graph.DrawImage(img_btnChipResult, px,y+40+(Applet.move_tick<0 && Applet.moveValue==16 ?5:0)+potY, 0,0,0, 1, 2,0,null);
			Applet.DrawMoneyAndUnit(moneyManager.GetTotalMoney(), px, y-40+(Applet.move_tick<0 && Applet.moveValue==16 ?5:0)+potY, 1,1,0xffffff, -3, Applet.imgNumber_BetChip, 14, 15, null);			
		}

	}
	/**
	 * Community cards are drawn first, then the dealer's and user's hands. From RESULT_PRE until
	 * WRAP_UP each hand's best five cards are marked. Marker scale starts at 200 and shrinks by 10
	 * per tick to 100 after 10 ticks.
	 */
	public void DrawCard(int cx,int y){
		players[2].Paint(cx, y);
		for (int i = 0; i < 2; i++) {
			players[i].Paint(cx, y);
			if(step>=SLOT_MAC_STEP_RESULT_PRE&&step<SLOT_MAC_STEP_WRAP_UP&&players[i].bestIndex>=0){
				int v=10-(players[i].bestIndexTick>10?10:players[i].bestIndexTick);
				int s=100+v*10;
				for (int j = 0; j < 5; j++) {
					// The winner's cards get arrows and the other hand's get green marks; dealer
					// marks sit above its rows and user marks below.
					if(i==0) {
						if(HoldemPlayer.FiveToThree[players[i].bestIndex][j]>1) {
							if(winner==0)
								Graph.DrawImageScale(Applet.imgArrowHorz, cx+playerCardPos[4]+(HoldemPlayer.FiveToThree[players[i].bestIndex][j]-2)*140,GameMain.GetBottomBannerY()+y+playerCardPos[5]-110,0,0,0, s,s, 1,1,3, 0,null);
							else 
								Graph.DrawImageScale(img_greenMark, cx+playerCardPos[4]+(HoldemPlayer.FiveToThree[players[i].bestIndex][j]-2)*140+68,GameMain.GetBottomBannerY()+y+playerCardPos[5]-96,0,0,0, s, s, 2,0,0,0,null);
						}
						else {
							if(winner==0)
								Graph.DrawImageScale(Applet.imgArrowHorz,cx+playerCardPos[0]+(HoldemPlayer.FiveToThree[players[i].bestIndex][j])*140,GameMain.GetBottomBannerY()+y+playerCardPos[1]-110,0, 0,0, s,s, 1,1,3, 0,null);
							else
								Graph.DrawImageScale(img_greenMark,cx+playerCardPos[0]+(HoldemPlayer.FiveToThree[players[i].bestIndex][j])*140+68,GameMain.GetBottomBannerY()+y+playerCardPos[1]-96,0,0,0, s, s, 2,0,0,0,null);
						}
					}
					else {
						if(HoldemPlayer.FiveToThree[players[i].bestIndex][j]>1) {//community card
							if(winner==1) 
								Graph.DrawImageScale(Applet.imgArrowHorz, cx+playerCardPos[4]+(HoldemPlayer.FiveToThree[players[i].bestIndex][j]-2)*140, GameMain.GetBottomBannerY()+y+playerCardPos[5]+ 110, 0,0,0, s, s, 1, 1, 5, 0, null);
							else
								Graph.DrawImageScale(img_greenMark, cx+playerCardPos[4]+(HoldemPlayer.FiveToThree[players[i].bestIndex][j]-2)*140-68, GameMain.GetBottomBannerY()+y+playerCardPos[5]+ 96, 0,0,0, s, s, 0, 2, 6, 0, null);
						}
						else {
							if(winner==1)
								Graph.DrawImageScale(Applet.imgArrowHorz, cx+playerCardPos[2]+(HoldemPlayer.FiveToThree[players[i].bestIndex][j])*140, GameMain.GetBottomBannerY()+y+playerCardPos[3]+ 110, 0,0,0, s, s, 1, 1, 5, 0, null);
							else 
								Graph.DrawImageScale(img_greenMark, cx+playerCardPos[2]+(HoldemPlayer.FiveToThree[players[i].bestIndex][j])*140-68, GameMain.GetBottomBannerY()+y+playerCardPos[3]+ 96, 0,0,0, s, s, 0, 2, 6, 0, null);
						}
					}
				}
			}
			// The rank label slides in as jockboTick rises to 20 and out when it is negative.
			// Example: tick 5 gives dy 15, so the label starts 180 px left; tick -10 gives 120 px
			// left.
			if(players[i].checkResult.jockbo>=0){
				int temp=players[i].checkResult.jockboTick;
				if(temp>20)temp=20;
				int dx,dy;
				if(temp>=0){
					dx=players[i].cardPos[0].x+25;
					dy=20-temp;
				}
				else {
					dx=players[i].cardPos[0].x+25;
					dy=20+temp;
				}
				dx=dx-dy*12;
				dy=players[i].cardPos[0].y-6+y;
				Graph.DrawImage(img_moneyRect, dx, dy, 0, 0, 0, 1, 1, 0, null);
				Graph.DrawImage(img_moneyRect, dx, dy, 0, 0, 0, 1, 1, 0, null);
				if(step>=SLOT_MAC_STEP_RESULT_PRE){
					Applet.gPixelOp.kind=0;
					// The winning hand's label flashes red on a 20-tick cycle.
					if(winner==i)PixelOp.set(Applet.gPixelOp, 4, cons.ABS(10-tick%20)*10, 0xffff0000);
					Graph.DrawImage(img_moneyRect, dx, dy, 0, 0, 0, 1, 1, 0, Applet.gPixelOp);
				}
				// Ranks above 0 use their name; rank 0 shows the name of the card at index 0 plus
				// entry 13 of cardNumberName.
				if(players[i].checkResult.jockbo>0){
					Applet.DrawShadowString(dx,dy+2,1,1,0xffffffff,0, GameMain.cardJockboName[players[i].checkResult.jockbo-1]);
				}
				else 
					Applet.DrawShadowString(dx,dy+2,1,1,0xffffffff,0, GameMain.cardNumberName[players[i].checkResult.GetCardNumberByIndex(0)]+" "+GameMain.cardNumberName[13]);
			}
		}
	}

	public void DrawBetMoney(int cx, int y){
		moneyManager.Paint(cx, y);
	}
	/**
	 * While stageBetTotalTick counts, the stake total is drawn stronger and its overlay fades by
	 * 15 per tick.
	 */
	public void DrawMoneyUi(int cx,int y){
		int alpha=100;
		Applet.gPixelOp.kind=0;
		if(moneyManager.stageBetTotalTick>0){
			alpha+=moneyManager.stageBetTotalTick*10;
			PixelOp.set(Applet.gPixelOp, 1,Graph.ALPHA_MAX-moneyManager.stageBetTotalTick*15, 0xff000000);
		}
		Graph.DrawImage(img_moneyRect, cx, y, 0,0,0, 0, 1,0,null);
		Graph.DrawImage(img_chipIcon, cx+200, y, 0,0,0, 1, 1,0,null);
		Applet.DrawMoneyAndUnit(moneyManager.stageBetTotalMoney,cx+160,y,2,1,0xffffff,-3,Applet.imgNumber_chip_middle,14,13,100,alpha,Applet.gPixelOp);
	}
	/**
	 * Shows the net result, total returned minus the stage stake, sliding in on RESULT and out
	 * during WRAP_UP.
	 */
	public void DrawResultUi(int cx,int y){
		if(step==SLOT_MAC_STEP_RESULT||step==SLOT_MAC_STEP_WRAP_UP){
			int tempx=cx+20;
			if(step==SLOT_MAC_STEP_RESULT&&runState!=2&&tick<10)tempx+=(10-tick)*20;
			else if(step==SLOT_MAC_STEP_WRAP_UP) {
				tempx+=tick*20;
			}
			Graph.DrawImage(img_moneyRect, tempx, y, 0,0,0, 0, 1,0,null);
			Applet.DrawMoneyAndUnit(moneyManager.GetTotalMoney()-moneyManager.stageBetTotalMoney, tempx+170, y, 2, 1, 0xffffff, -3, Applet.imgNumber_chip_middle,14,13,100,100,null,true);
		}
	}
	/**
	 * Draws the deck and discard pile as stacks of shaded lines, one per two cards, topped by a
	 * card back. Example: cardStackCnt 52 and curCardOrder 12 give 42 / 2 + 3 = 24 lines.
	 */
	public void DrawCardBack() {
		int cx,cy;
		cx=stackCardX;
		cy=stackCardY+63+GameMain.board_draw_y;
		if( pockerManager.curCardOrder<pockerManager.cardStackCnt) {
			int tempCnt=(pockerManager.cardStackCnt+2-pockerManager.curCardOrder)/2+3;
			int i=0;
			for ( i = 0; i < tempCnt; i++) {
				int col=(int)(i*2.5f)+20;
				if(col<0)col=0;
				Graph.SetColor3(col, col, col);
				Graph.DrawLine(cx-43,cy-i-2,cx+42,cy-i-2);
			}
			Graph.DrawImage(Applet.imgCardBackSm, cx, cy-i, 0,0,0, 1, 2,0,null);
		}
		if(pockerManager.eraseCardStatckCnt>0) {
			cx=eraseCardX;
			cy=eraseCardY+63+GameMain.board_draw_y;
			int offX=0;
			// Between ticks 21 and 39 the discard pile slides toward the deck. Example: a gap of
			// -95 px at tick 30 moves it -9 px, and at tick 39 the full -95 px.
			if(eraseToStackCard_tick>20&&eraseToStackCard_tick<40) {
				offX+=(stackCardX-eraseCardX)/(40-eraseToStackCard_tick);
			}
			cx+=offX;
			int tempCnt=(pockerManager.eraseCardStatckCnt+2)/2;
			int i=0;
			for ( i = 0; i < tempCnt; i++) {
				int col=(int)(i*2.5f)+20;
				if(col<0)col=0;
				Graph.SetColor3(col, col, col);
				Graph.DrawLine(cx-43,cy-i-2,cx+42,cy-i-2);
			}
			Graph.DrawImage(Applet.imgCardBackSm, cx, cy-i, 0,0,0, 1, 2,0,null);
		}
		
	}
	/**
	 * Flying cards are drawn only while at least one is in flight.
	 */
	public void DrawThrowCard() {
		if(bigCard.mCnt<=0) return ;
		bigCard.Draw(0);
	}
	/**
	 * Returns the kind unchanged; the remaining overrides below have no behaviour for this game.
	 */
	@Override
	public int  CheckButton(int val, int kind) {
		return kind;
	}
	
	@Override
	public int  GetProcState() {return 0;}
	@Override
	public void ChangeProcState(int value) {}
	@Override
	public void UpdateProcState() {}
	@Override
	public void DrawEffect() { }
	@Override
	public void DrawTutorial(int leftTickGap, int instTickGap, int rightTickGap) {}
}
