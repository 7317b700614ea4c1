/*
 * Runs one hand of five-card draw poker as a casino mini-game, driven each frame by Update, Paint,
 * InputKey and TouchSetting. A state machine held in step moves from READY to INPUT_START (adjust
 * the bet, deal) to RUN_START (old cards fly to the discard pile, five new ones fly in) to
 * INPUT_HOLD (mark holds) to RUN_HOLD (swap the unheld cards and score). It then goes to
 * RESULT_PRE and RESULT on a win or RESULT_NONE on a loss, with BATTING handing a win to the
 * double-up game. SetStepState is the single entry point for each step and runs its one-time
 * setup, while PlayControl advances the timed card flights through the shared bigCard list. Money,
 * bet and gauge values are kept only in ClbUtil's packed form and must go through the Get/Set
 * pairs.
 */
package com.lanrevio.game.aiphtcas.game.vpoker;

import com.lanrevio.game.aiphtcas.Applet;
import com.lanrevio.game.aiphtcas.TouchScreen;
import com.lanrevio.game.aiphtcas.cdata.Sound;
import com.lanrevio.game.aiphtcas.cons;
import com.lanrevio.game.aiphtcas.data.CharacterManager;
import com.lanrevio.game.aiphtcas.game.GameMain;
import com.lanrevio.game.aiphtcas.game.LanguageGlobal;
import com.lanrevio.game.aiphtcas.game.casino.BIG_CARD;
import com.lanrevio.game.aiphtcas.game.common.CasinoCasualGameInterface;
import com.lanrevio.game.aiphtcas.game.common.HighLowBatting;
import com.lanrevio.game.aiphtcas.lib.ClbLoader;
import com.lanrevio.game.aiphtcas.lib.ClbRms;
import com.lanrevio.game.aiphtcas.lib.ClbTextData;
import com.lanrevio.game.aiphtcas.lib.ClbUtil;
import com.lanrevio.game.aiphtcas.lib.Graph;
import com.lanrevio.game.aiphtcas.lib.PixelOp;
import com.lanrevio.game.aiphtcas.lib.myImage;

public class Game_VPocker extends CasinoCasualGameInterface {
	/**
	 * Step codes stored in step; PlayControl, InputKey, TouchSetting and the draw methods all
	 * branch on them, so a new step needs a case in each of these.
	 */
	public static final int SLOT_MAC_STEP_READY = 0;
	public static final int SLOT_MAC_STEP_INPUT_START  = 1;
	public static final int SLOT_MAC_STEP_INPUT_HOLD   = 2;
	public static final int SLOT_MAC_STEP_RUN_START = 3;
	public static final int SLOT_MAC_STEP_RUN_HOLD  = 4;
	public static final int SLOT_MAC_STEP_RESULT_PRE  = 5;
	public static final int SLOT_MAC_STEP_RESULT  = 6;
	public static final int SLOT_MAC_STEP_RESULT_NONE  = 7;
	public static final int SLOT_MAC_STEP_BATTING  = 8;
	
	public static final int SLOT_MAC_STEP_VIEW_RULE = 20;
	public static final int SLOT_MAC_STEP_BONUS = 21;
	public static final int SLOT_MAC_STEP_STAGE_CLEAR = 22;
	
	public static final int ANIMAL_MAKE_MULTY = 5;

	
	/**
	 * Payout multiplier indexed by the hand rank from CheckJockbo; rank 0 pays nothing, and rank 9
	 * pays 250 times the bet.
	 */
	public static final int[] payoutMoney = {0,1,2,3,4,6,9,25,50,250};
	/**
	 * These counters hold ClbUtil.PackValueCipher output keyed by Applet.testValue, never the
	 * plain number, so read and write them only through their Get/Set methods.
	 */
	private long curChipGain_;
    private long chipCount_;
  	/**
  	 * Current step code; SetStepState narrows it to a byte, which the step codes up to 22 fit.
  	 */
  	public byte step;
  	public int runCount;
  	public int runStartTick;
  	/**
  	 * Starts at 1 and is reset to 1 on every win; each loss lowers it by one, so it counts
  	 * consecutive losses as 0, -1, -2 and so on.
  	 */
  	public int luckCnt;
  	public long batCnt_;
  	public int batIndex_;
  	public int menuSelect;
  	
  	/**
  	 * Slide counter for the hand-rank table. UpdateGame steps it toward 20 from a positive value
  	 * or toward 0 from a negative one. At 0 the table sits in place, at 20 it is gone, and values
  	 * between shift it and the hand.
  	 */
  	public int viewJockbo;
  	
  	public PockerManager pockerManager = new PockerManager();
  	public BIG_CARD bigCard = new BIG_CARD();
  	public PockerPlayer[] players = new PockerPlayer[PLAYER_MAXNUM];
  	
  	/**
  	 * Sub-phase inside RUN_START and RUN_HOLD: 0 means cards are still being thrown out, and 1
  	 * means replacements are being dealt.
  	 */
  	public int stepLevel;
  	public int cardSendMoveState, cardSendMoveState_tick;
  	/**
  	 * Screen positions of the deck and the discard pile. InitSetting puts them 100 pixels apart on
  	 * the same row, which DrawCardBack uses to slide the pile onto the deck.
  	 */
  	public int stackCardX, stackCardY, eraseCardX, eraseCardY;
  	
  	
  	/**
  	 * Negative of the stake for the hand in progress; ApplyAddChipCount nets it against the
  	 * winnings and then clears it.
  	 */
  	public long spinBetMoney;
  	public static final int CARD_SEND_MOVE_NONE=0, CARD_SEND_MOVE_ING=1, CARD_SEND_MOVE_FINISH=2; 
  	
  	/**
  	 * Nonzero while the discard pile is being moved back onto the deck. UpdateGame then counts it
  	 * up and pauses PlayControl, and TouchSetting offers no buttons.
  	 */
  	public int eraseToStackCard_tick;
  	

	/**
	 * Returned by GetPowerGageMaxCnt as the gauge's maximum.
	 */
	public static final int MISSION_GAGE_MAXNUM		= 299;
	public static final int PLAYER_MAXNUM			= 1;

	/**
	 * Vertical distance of the hand above the bottom banner; InitSetting places the cards at the
	 * same offset, so score effects start on the real card.
	 */
	public static final int CARD_OFFSET_Y		= 380;
	
  	
	public Game_VPocker(){
		players[0] = new PockerPlayer();
	}

  	// 배팅번호
	public void SetBatIndex(int val){
		// Stores the packed index for this game and also reports the plain index to GameMain.
		batIndex_ = ClbUtil.PackValueCipher(Applet.testValue, val);
		GameMain.SetCurGameBatIndex(val);
	}
	public int GetBatIndex(){
		return ClbUtil.GetUnpackValueCipher(Applet.testValue, batIndex_);
	}
	public void AddBatIndex(int val){
		SetBatIndex(GetBatIndex()+val);
	}
	
	// 현제 배팅 상태금액
	public void SetBatCnt(long val){
		batCnt_ = ClbUtil.PackValueCipher(Applet.testValue, val);
	}
	public long GetBatCnt(){
		return ClbUtil.GetUnpackValueCipher(Applet.testValue, batCnt_);
	}
	
  	
  	// 게임진행에서 얻은 토큰수 
  	public void SetCurChip_Game(long val){
  		curChipGain_ = ClbUtil.PackValueCipher(Applet.testValue, val);
  	}
  	public long GetCurChip_Game(){
  		return ClbUtil.GetUnpackValueCipher(Applet.testValue, curChipGain_);
  	}
  	public void AddCurChip_Game(long val){
  		SetCurChip_Game(GetCurChip_Game()+val);
  	}
  	
  	// 현재 보유한 토큰수 
  	public void SetChipCount_Game(long val){
  		chipCount_ = ClbUtil.PackValueCipher(Applet.testValue, val);
  	}
  	public long GetChipCount_Game(){
  		return ClbUtil.GetUnpackValueCipher(Applet.testValue, chipCount_);
  	}
  	public void AddChipCount_Game(long val){
  		SetChipCount_Game(GetChipCount_Game()+val);
  	}

  	// 필살기 게이지
	private int powerGageCnt;
	private int powerGagePreCnt;
	public int GetPowerGageCnt(){return ClbUtil.GetUnpackValueCipher(Applet.testValue, powerGageCnt);}
	public void SetPowerGageCnt(int val){powerGageCnt = ClbUtil.PackValueCipher(Applet.testValue, val);};
	public void AddPowerGageCnt(int val){SetPowerGageCnt(GetPowerGageCnt()+val);}
	public int GetPowerGageMaxCnt(){return MISSION_GAGE_MAXNUM;}
	
	public int GetPowerGagePreCnt(){return ClbUtil.GetUnpackValueCipher(Applet.testValue, powerGagePreCnt);}
	public void SetPowerGagePreCnt(int val){powerGagePreCnt = ClbUtil.PackValueCipher(Applet.testValue, val);};
	public void AddPowerGagePreCnt(int val){SetPowerGagePreCnt(GetPowerGagePreCnt()+val);}
	
	
    /**
     * Writes the packed bet index, bet amount and gauge exactly as held, so loading needs the same
     * Applet.testValue to decode them. Only FILE_GAME writes anything; other indexes return true
     * untouched, and a failed open returns false.
     */
    public boolean SaveFile(int idx, int num1, int num2) {
    	boolean result = true;
		if(idx == Applet.FILE_GAME){
			if(ClbRms.open(cons.saveFileName[idx+GameMain.gameKind], true, 30) == true) {
				ClbRms.writeInt(batIndex_);	
				ClbRms.writeLong(batCnt_);	
				ClbRms.writeInt(powerGageCnt);	
			}
			else result = false;
			// Close runs whether or not the open succeeded.
			ClbRms.close();
		}
		
		return result;
	}
    
    /**
     * Reads the three packed values straight back into the fields in the order SaveFile wrote
     * them. If the file cannot be opened, it resets to bet index 0 with the table's first bet and
     * an empty gauge, and returns false.
     */
    public boolean LoadFile(int idx, int num1, int num2) {
    	boolean result = true;
    	if(idx == Applet.FILE_GAME){
			if(ClbRms.open(cons.saveFileName[idx+GameMain.gameKind], false, 30) == true) {
				batIndex_ = ClbRms.readInt();
				batCnt_ = ClbRms.readLong();
				powerGageCnt = ClbRms.readInt();
			}
			else{
				SetBatIndex(0);
				SetBatCnt(GameMain.TableBetMoneyByIndex(0));
				
				SetPowerGageCnt(0);
				result = false;
			}
			ClbRms.close();
            
        }
    	return result;
    }
    
    public boolean DeleteFile(int idx, int num1, int num2){
    	// The game save file is offset by the current game kind, as in SaveFile and LoadFile; any
    	// other index names its file directly.
    	return ClbRms.Delete(cons.saveFileName[idx==Applet.FILE_GAME ? idx+GameMain.gameKind : idx]);
    }

    
    public boolean CheckResultState(){
    	if(step==SLOT_MAC_STEP_RESULT||step==SLOT_MAC_STEP_RESULT_PRE) return true;
    	return false;
    }
	/**
	 * Resets per-session counters, clamps and saves the bet, and enters READY. It also rebuilds
	 * the deck and hand and places the hand, deck and discard pile relative to the bottom banner.
	 */
	public boolean	InitSetting(int param1)
	{
		SetCurChip_Game(0);
		SetChipCount_Game(0);
	    
		SetPowerGagePreCnt(0);
		spinBetMoney=0;
		

        tick=0;
        runCount=0;
        runStartTick=0;
        // A fresh session starts with no losing streak.
        luckCnt=1;
        
        viewJockbo=0;
        
    	// Runs before entering READY so the bet shown and saved is already valid for the table.
    	ApplyBettingUp();
        SetStepState(SLOT_MAC_STEP_READY, 1, 0);
        //생성된 카드에 순서 및 값 설정해줌.
	    pockerManager.initCard();
	    players[0].initCard();
	    players[0].ChangeCardStateAll(0);
	    
	    players[0].SetCardPos(Graph.lcd_cw-282, 141, GameMain.GetBottomBannerY()-380, 0);
	    bigCard.init();
	    cardSendMoveState = CARD_SEND_MOVE_NONE;
	    
	    stackCardX = Graph.lcd_cw-200;
	    stackCardY = GameMain.GetBottomBannerY()-670;
	    eraseCardX = Graph.lcd_cw-300;
	    eraseCardY = GameMain.GetBottomBannerY()-670;
	    eraseToStackCard_tick=0;
	    
		return true;
	}

	public myImage img_machine;
	public myImage img_btnDeal;
	public myImage img_btnMax;
	public myImage img_btnLeft;
	public myImage img_btnRight;
	public myImage img_barBatCenter;
	public myImage img_cardSelect, img_txt_hold, img_txt_jockbo, img_jockboTable;
	public myImage img_cardLight;
	public myImage img_pair_of, img_high, img_cardName, img_cardNames, img_cardNameSm, img_cardNamesSm;
	public myImage img_jockboSm;
	public myImage img_NumBat;
	
	
	public boolean LoadResource(int indexNum)
	{
		// Loads only when the deal button image is absent, so repeated calls keep the loaded
		// images; FreeResource nulls each one so the next call reloads them all.
		if(img_btnDeal==null){
        	img_machine = ClbLoader.CreateImage(20846, 0, 0);
        	img_btnDeal = ClbLoader.CreateImage(20813, 255, 0);
        	img_btnMax = ClbLoader.CreateImage(20806, 15, 0);
        	img_btnLeft = ClbLoader.CreateImage(20808, 15, 0);
        	img_btnRight = ClbLoader.CreateImage(20809, 15, 0);
        	img_barBatCenter = ClbLoader.CreateImage(20815, 0, 0);
        	img_cardSelect = ClbLoader.CreateImage(20888, 0, 0);
        	img_txt_hold = ClbLoader.CreateImage(20852, 0, 0);
        	img_txt_jockbo = ClbLoader.CreateImage(20849, 0xffff, 0);
        	img_jockboTable = ClbLoader.CreateImage(20880, 0, 0);
        	img_cardLight = ClbLoader.CreateImage(20889, 0, 0);
        	img_pair_of = ClbLoader.CreateImage(20863, 0, 0);
        	img_high = ClbLoader.CreateImage(20864, 0, 0);
        	img_cardName = ClbLoader.CreateImage(20861, 0, 0);
        	img_cardNames = ClbLoader.CreateImage(20862, 0, 0);
        	img_cardNameSm = ClbLoader.CreateImage(20882, 0, 0);
        	img_cardNamesSm = ClbLoader.CreateImage(20883, 0, 0);
        	img_jockboSm = ClbLoader.CreateImage(20881, 0, 0);
        	img_NumBat = ClbLoader.CreateImage(20077, 0, 0);
        	
        	GameMain.highLowBatting.Load();
		}
		
		return true;
	}

	/**
	 * Releases every image loaded by LoadResource and the double-up game's resources, nulling each
	 * field so LoadResource's null test sees them as gone.
	 */
	public boolean FreeResource(int indexNum)
	{
		cons.SAFE_DELETE_IMAGE(img_machine);
		img_machine = null;
		cons.SAFE_DELETE_IMAGE(img_btnDeal);
		img_btnDeal = null;
		cons.SAFE_DELETE_IMAGE(img_btnMax);
		img_btnMax = null;
		cons.SAFE_DELETE_IMAGE(img_btnLeft);
		img_btnLeft = null;
		cons.SAFE_DELETE_IMAGE(img_btnRight);
		img_btnRight = null;
		cons.SAFE_DELETE_IMAGE(img_barBatCenter);
		img_barBatCenter = null;
		cons.SAFE_DELETE_IMAGE(img_cardSelect);
		img_cardSelect = null;
		cons.SAFE_DELETE_IMAGE(img_txt_hold);
		img_txt_hold = null;
		cons.SAFE_DELETE_IMAGE(img_txt_jockbo);
		img_txt_jockbo = null;
		cons.SAFE_DELETE_IMAGE(img_jockboTable);
		img_jockboTable = null;
		cons.SAFE_DELETE_IMAGE(img_cardLight);
		img_cardLight = null;
		cons.SAFE_DELETE_IMAGE(img_pair_of);
		img_pair_of = null;
		cons.SAFE_DELETE_IMAGE(img_high);
		img_high = null;
		cons.SAFE_DELETE_IMAGE(img_cardName);
		img_cardName = null;
		cons.SAFE_DELETE_IMAGE(img_cardNames);
		img_cardNames = null;
		cons.SAFE_DELETE_IMAGE(img_cardNameSm);
		img_cardNameSm = null;
		cons.SAFE_DELETE_IMAGE(img_cardNamesSm);
		img_cardNamesSm = null;
		cons.SAFE_DELETE_IMAGE(img_jockboSm);
		img_jockboSm = null;
		cons.SAFE_DELETE_IMAGE(img_NumBat);
		img_NumBat = null;
		
		
		GameMain.highLowBatting.Free();

		
		return true;
	}
	
	/**
	 * Settles the last hand. Winnings go to GameMain, and the net result (winnings plus the
	 * negative stake) is reported, for example a stake of 100 and winnings of 300 give 200. Both
	 * counters are then zeroed and a stage clear is checked.
	 */
	public void ApplyAddChipCount(){
		long addChipCnt = GetChipCount_Game();
		if(addChipCnt>0){
			GameMain.ApplyAddChipCountDirect(addChipCnt, addChipCnt);
		}
		if(spinBetMoney!=0){
			// spinBetMoney is only nonzero after SpinSlot, so a settlement with no hand played
			// reports nothing.
			GameMain.ResultPlusMinusChip(spinBetMoney+addChipCnt, addChipCnt);
			spinBetMoney=0;
		}
		SetChipCount_Game(0); 
		SetCurChip_Game(0);
		// Positive board positions are pushed to -10, and boards already at or below zero are left
		// alone.
		if(GameMain.scoreBoardY>0) GameMain.scoreBoardY = -10;
		if(GameMain.countBoardY>0) GameMain.countBoardY = -10;


		GameMain.NoticeTurnStart();
		// 클리어 처리
		if(CharacterManager.enemyData.GetMoney()<=0){
			GameMain.StageSuccess();
			GameMain.ChangeGameState(GameMain.GAME_STATE_CLEAR);
			
			SetStepState(SLOT_MAC_STEP_STAGE_CLEAR, 1, 0);
		}
	}
	// 디폴트 버튼 프레스.
 	public boolean	InputProcess(int command){
 		return InputKey(command);
 	}
	
	public int GetStepState(){return step;}
	/**
	 * Sets step and runState and restarts tick. runState 1 marks a fresh entry: it frees the five
	 * shared temp images and runs the step's setup below. The value 0, used when returning from
	 * rules or bonus, skips almost all setup. The value 2 marks the step as closing.
	 */
	public void SetStepState(int step_param, int runState_param, int param3){
		step = (byte)(step_param);
		runState = (byte)(runState_param);
		tick = 0;
		// Temp images are freed only on a fresh entry, so resuming with runState 0 keeps them.
		if(runState_param==1){
			for(int i=0;i<5;i++){
				cons.SAFE_DELETE_IMAGE(GameMain.imgTemp[i]);
				GameMain.imgTemp[i] = null;
			}
		}
		
		
		if(step_param==SLOT_MAC_STEP_READY&&runState_param==1){
			
			runStartTick=1;
		}
		else if(step_param==SLOT_MAC_STEP_INPUT_START&&runState_param==1){
			ApplyAddChipCount();
			runStartTick=0;
			players[0].initCard();
			GameMain.SoundEff(18, 0, 0, 0);
		}
		else if(step_param==SLOT_MAC_STEP_INPUT_HOLD&&runState_param==1){
			players[0].initCard();
		}
		else if(step_param==SLOT_MAC_STEP_RUN_START&&runState_param==1){
			ApplyAddChipCount();
			runStartTick=1;
			stepLevel=1;
			
			if(players[0].GetCardCnt()>0) stepLevel = 0;
			GameOperation();
		}
		else if(step_param==SLOT_MAC_STEP_RUN_HOLD&&runState_param==1){
			runStartTick=1;
			stepLevel=0;
			
			if(players[0].GetCheckHoldCnt()>=5) stepLevel = 1;
			GameOperation();
		}
		else if(step_param==SLOT_MAC_STEP_VIEW_RULE&&runState_param==1){
			GameMain.SetPayoutTable(runState_param);
		}
		else if(step_param==SLOT_MAC_STEP_BATTING&&runState_param==1){
			// The double-up game owns its own input buttons, so this returns before the touch
			// reset at the end.
			GameMain.highLowBatting.SetStepState(HighLowBatting.SLOT_MAC_STEP_START, 1);
			return;
		}
		else if(step_param==SLOT_MAC_STEP_RESULT_PRE&&runState_param==1){
			runStartTick=1;
		}
		else if((step_param==SLOT_MAC_STEP_RESULT&&(runState_param==1||runState_param==0))){
			GameMain.scoreBoardY=1;
		}
		else if(step_param==SLOT_MAC_STEP_BONUS&&runState_param==1){
			GameMain.bonusGame.SetStepState(0, 1, 5);
			return;
		}
		
		GameMain.SetTouch(0, 0);
   }

    /**
     * Asks GameMain for the best allowed index starting from the current one, applies that index
     * and its bet amount, and saves at once, so every bet change is persisted.
     */
    public void ApplyBettingUp(){
    	int batIndex_ = GameMain.TableBatBestIndex(GetBatIndex());
    	SetBatIndex(batIndex_);
    	SetBatCnt(GameMain.TableBetMoneyByIndex(batIndex_));
    	SaveFile(Applet.FILE_GAME, 0, 0);
    }
	
	public boolean InputKey(int keyStatus)
	{
		
		// No key pending means nothing to do; the caller gets false.
		if(Applet.keyInput==0) return false;
		
        //이벤트 팝업이 나와 있는 상태면 처리..
        if(Applet.gameEvent.eventCnt>0){
	      	if(Applet.gameEvent.InputKey(Applet.keyInput)){
	      		Applet.KeyPressReset();
	      		return true;
	      	}
        }
        
        // Only these four resting steps take direct player input; the others hand input to the
        // rules view, the double-up game or the bonus game.
        if(step==SLOT_MAC_STEP_INPUT_START||step==SLOT_MAC_STEP_RESULT
        		||step==SLOT_MAC_STEP_INPUT_HOLD||step==SLOT_MAC_STEP_RESULT_NONE){
        	if(GameMain.InputBaseBtn()==true){
				Applet.KeyPressReset();
				return false;
			}
        	// 족보표 열기/닫기
        	if(Applet.KeyPressCheck(13)){
        		Applet.ChangeMoveTick(-5, 13, 0, false);
        		// Key 13 reverses the table slide. From rest or while returning it jumps to 1
        		// (sliding away); otherwise it jumps to -20 and slides back, so a press mid-slide
        		// snaps rather than continuing smoothly.
        		if(viewJockbo<=0){
        			viewJockbo = 1;
        			GameMain.SoundEff(2, 1, 0, 0);
        			TouchSetting(0, 0);
        		}
        		else{
        			viewJockbo = -20;
        			GameMain.SoundEff(4, 1, 0, 0);
        			TouchSetting(0, 0);
        		}
        	}
        	else if(step==SLOT_MAC_STEP_INPUT_START||step==SLOT_MAC_STEP_RESULT_NONE){
				// Without money for the table's minimum bet, the game switches screens instead of
				// dealing. The bet arrows below are still checked, because they sit outside this
				// chain.
				if(GameMain.CheckTableBetMinimumHasMoney()==false){
					Sound.SetEf(3);
					Applet.changeNextScreenDirect(40, 1, 0, 3);
				} 
				else if(Applet.KeyPressCheck_Ctrl(16)){
					SpinSlot();
	            }else if(Applet.KeyPressCheck(12)){
	            	Applet.ChangeMoveTick(-5, 12);
	            	SetBatIndex(GameMain.slotBattingCnt.length-1);
	            	ApplyBettingUp();
	            }
				
            	// Lowering stops at index 0 with an error sound.
            	if(Applet.KeyPressCheck(14)){
            		Applet.ChangeMoveTick(-5, 14);
	            	if(GetBatIndex()>0){
	            		AddBatIndex(-1);
	            		ApplyBettingUp();
	            	} 
	            	else{
	            		Sound.SetEf(3);
	            	}
	            }
            	else if(Applet.KeyPressCheck(15)){
            		Applet.ChangeMoveTick(-5, 15);
	            	// Raising needs both a higher table entry and GameMain's approval for it. A
	            	// refusal shows a message built from the next index's bet and its required
	            	// amount.
	            	if(GetBatIndex()<GameMain.tableBattingCnt.length-1){
	            		if(GameMain.CheckTableBatIndexEnable(GetBatIndex()+1)){
		            		AddBatIndex(1);
		            		ApplyBettingUp();
	            		}
	            		else{
	            			Sound.SetEf(3);
	            			Applet.tempString = String.format(LanguageGlobal.STR_SRC_ETC_2[9], Applet.ConvertMoneyString(GameMain.TableBettingMoneyByIndex(GetBatIndex()+1)), Applet.ConvertMoneyString(GameMain.tableBattingCnt[GetBatIndex()+1]));
	            			GameMain.SetErrorLineString(Applet.tempString, 3);
	            		}
	            	} 
	            	else{
	            		Sound.SetEf(3);
	            	}
	            }
            	
			}
        	else if(step==SLOT_MAC_STEP_INPUT_HOLD){
        		if(Applet.KeyPressCheck_Ctrl(16)){
	        		Applet.ChangeMoveTick(-5, 16);
	        		SetStepState(SLOT_MAC_STEP_RUN_HOLD, 1, 0);
	            }
	            else if(Applet.KeyPressCheck(1)){
	            	// Card buttons are registered with their slot number in TouchSetting, and
	            	// ClickHold reports whether a hold changed, which triggers the click sound.
	            	if(players[0].ClickHold(TouchScreen.paramStore)){
	            		GameMain.SoundEff(1, 0, 0, 0);
		            }
		        }
        	}
        	else if(step==SLOT_MAC_STEP_RESULT){
        		// Key 14 only starts RESULT's closing pass; PlayControl returns to INPUT_START ten
        		// ticks later, where ApplyAddChipCount pays out. Key 15 hands the win to the
        		// double-up game instead.
        		if(Applet.KeyPressCheck(14)){
	        		Applet.ChangeMoveTick(-5, 14);
	            	SetStepState(SLOT_MAC_STEP_RESULT, 2, 0);
	            }
	        	else if(Applet.KeyPressCheck(15)){
	        		Applet.ChangeMoveTick(-5, 15);
	            	SetStepState(SLOT_MAC_STEP_BATTING, 1, 0);
	            }
        	}
        }
        else if(step==SLOT_MAC_STEP_VIEW_RULE){
        	// The rules view closes through the runState 2 pass, and PlayControl restores the
        	// saved step after five ticks.
        	if(Applet.KeyPressCheck(17)){
				SetStepState(step, 2, 0);
			}
        	//게임 룰. 
        }
        else if(step==SLOT_MAC_STEP_BATTING){
        	GameMain.highLowBatting.InputKey(keyStatus);
        }
        else if(step==SLOT_MAC_STEP_BONUS){
        	GameMain.bonusGame.InputKey(keyStatus);
        }

        // Input is consumed every frame, so a key never carries into the next frame.
        Applet.KeyPressReset();/////초기화.
		return false;

	}
	
	
	public void Update()
	{
		UpdateGame();
	}
	
	public int UpdateGame()
	{
		// tick counts frames since the last SetStepState, which every timed check in this class
		// compares against.
		tick++;
		
		if(viewJockbo!=0&&viewJockbo<20) viewJockbo++;
		players[0].Update();
		
		// 버린 카드 더미를 덱으로 되돌리는 중
		if(eraseToStackCard_tick>0){
			eraseToStackCard_tick++;
			if(eraseToStackCard_tick>=50){
				eraseToStackCard_tick = 0;
				TouchSetting(0, 0);
			}else if(eraseToStackCard_tick==40){
				pockerManager.ChangeEraseToCard();
			}
			return 0;
		}
		return PlayControl();
	}
	
	
    public void Paint()
    {
    	PaintGame();
    }
    
    public void PaintGame()
    {
    	// The board is drawn from the screen centre and the banner line, shifted by GameMain's
    	// board slide.
    	DrawSlotBoard(Graph.lcd_cw+0, GameMain.GetBottomBannerY()+GameMain.board_draw_y);
    	if(step==SLOT_MAC_STEP_BATTING){
    		GameMain.highLowBatting.Paint();
    	}
    }
	

	/**
	 * Checks that the player has money for the stake, takes the stake and starts the deal; it
	 * returns false and switches screens when the money falls short.
	 */
	public boolean SpinSlot(){
		if(CharacterManager.defaultHeroData.GetMoney()>=GetBatCnt()){
		}else{
			Applet.changeNextScreenDirect(40, 1, 0, 3);
			return false;
		}
		if(step==SLOT_MAC_STEP_RESULT_NONE){
			runStartTick=0;
			players[0].initCard();
		}
		Applet.ChangeMoveTick(-5, 16);
		
		runCount++;
		// The stake is deducted before the hand is dealt; the payout is added only when
		// ApplyAddChipCount settles.
		GameMain.AddCoinHero(-this.GetBatCnt(), true);
		
		SetStepState(SLOT_MAC_STEP_RUN_START, 1, 0);
		// Assigned after entering RUN_START because that entry runs ApplyAddChipCount, which would
		// otherwise consume and clear this hand's stake at once.
		spinBetMoney=-GetBatCnt();
		return true;
		

	}
	public int PlayControl()
	{
		// Update_CardSendMove only marks the move finished, so this completes in the same frame it
		// is seen.
		if(cardSendMoveState==CARD_SEND_MOVE_ING){
			Update_CardSendMove();
		}
		
		switch(step)
        {
		    case SLOT_MAC_STEP_READY:{

                    // READY waits until GameMain has finished sliding the board into place.
                    if(GameMain.board_draw_y!=0) break;
                    
                    SetStepState(SLOT_MAC_STEP_INPUT_START, 1, 0);

		    	}
               break;
            case SLOT_MAC_STEP_INPUT_START:   break;
            case SLOT_MAC_STEP_INPUT_HOLD:   break;
            case SLOT_MAC_STEP_RUN_START:  {
            	runStartTick++;
                // RUN_START first empties the old hand, then deals five new cards, switching when
                // UpdateEraseCard sets stepLevel to 1.
                if(stepLevel == 0){      //빠지는 카드부터
                   UpdateEraseCard();
                }else{
                    UpdateRecieveCard(); 
                }
                break;
            }
            case SLOT_MAC_STEP_RUN_HOLD:   {
            	runStartTick++;
                UpdateHoldCard();
                break;
            }
            case SLOT_MAC_STEP_RESULT_PRE:   {
            	runStartTick++;
            	// runStartTick starts at 1 on entry, so RESULT follows on the tenth update, once
            	// the value reaches 11.
            	if(runStartTick>10) SetStepState(SLOT_MAC_STEP_RESULT, 1, 0);
                
                break;
            }
            case SLOT_MAC_STEP_RESULT:   {
            		// The closing pass from key 14, or from a finished double-up, lasts ten ticks
            		// so the buttons can slide away before betting resumes.
            		if(runState==2&&tick>10){
            			SetStepState(SLOT_MAC_STEP_INPUT_START, 1, 0);
            		}
            	
               break;
            }
            case SLOT_MAC_STEP_BONUS: {
        		if(GameMain.bonusGame.Update()>0){
        			GameMain.scoreBoardY = -10;
        			GameMain.countBoardY = -10;
            		// Returns to the step saved in GameMain with runState 0, so that step's entry
            		// setup is not repeated.
            		SetStepState(GameMain.stepStore, 0, 0);
            	}
            
            	break;
        	}
            case SLOT_MAC_STEP_VIEW_RULE: {
            	
            	// After the five-tick close, shared temp images are dropped before the saved step
            	// resumes.
            	if(runState==2&&tick>5){
            		GameMain.TempImageDeleteAll();
            		SetStepState(GameMain.stepStore, 0, 0);
            	}
	            	
            }
             break;
            case SLOT_MAC_STEP_BATTING: {
            	// A positive result from the double-up game ends it and closes RESULT, which then
            	// returns to betting.
            	if(GameMain.highLowBatting.Update()>0){
            		SetStepState(SLOT_MAC_STEP_RESULT, 2, 0);
            	}
            	break;
        	}
            case SLOT_MAC_STEP_RESULT_NONE:   {

		          break;
            }
        }

		
	    return 0;
	}
	
	/**
	 * Scores the final hand. A winning rank adds payoutMoney[rank] times the bet to the game's
	 * chips, lights the cards that make the hand and, from rank 2 up, sends a gauge effect. Rank 0
	 * is reported as a loss.
	 */
	public void CheckSlotMachineScore(){
		players[0].CheckJockbo();
		if(players[0].checkResult.jockbo>0){
			// For example rank 2 with a bet of 100 adds 200.
			GameMain.AddChip(payoutMoney[players[0].checkResult.jockbo]*GetBatCnt());
			for(int c=0;c<players[0].checkResult.cardCnt;c++){
				players[0].card[players[0].checkResult.cardIndexs[c]].ChangeEff(4);
			}
			// Gauge gain grows with payout and bet index: rank 3 (payout 3) at bet index 2 gives
			// 3*5*3 = 45.
			int gageAdd = payoutMoney[players[0].checkResult.jockbo]*5*(GetBatIndex()+1);
			// The effect flies from the first card of the winning hand to the power gauge,
			// carrying the payout multiplier.
			if(players[0].checkResult.jockbo>=2){
				Applet.moveApplyEffect.AddMoveApplyEffect(Graph.lcd_cw+players[0].cardPos[players[0].checkResult.cardIndexs[0]].x,
						GameMain.GetBottomBannerY()+players[0].cardPos[players[0].checkResult.cardIndexs[0]].y-CARD_OFFSET_Y,
						GameMain.GetPowerGagePosX(), GameMain.GetPowerGagePosY(), 2,
						payoutMoney[players[0].checkResult.jockbo], 0L, 0L, 0L, 0L);
				GameMain.AddCoinPreCnt(gageAdd);
			}
			int jockbo = players[0].checkResult.jockbo;
			GameMain.GameResultProc(1, 0);
		}
		else{
			GameMain.GameResultProc(2, 0);
		}
	}
	
	/**
	 * Deals one card every ten frames from the deck until the hand plus cards in flight reaches
	 * five, then enters INPUT_HOLD once nothing is flying and all five cards report state 4.
	 */
	public void UpdateRecieveCard(){
		if(tick%10==9){
			// 덱이 비었으면 버린 카드를 덱으로 되돌림
			if(pockerManager.curCardOrder>=pockerManager.cardStackCnt){
				if(bigCard.mCnt==0){
					eraseToStackCard_tick = 1;
					TouchSetting(0, 0);
				}
				return;
			}
			// Cards already flying toward the hand count here, so no more than five are ever sent.
			if(players[0].GetCardCnt()+bigCard.GetTargetPlaceCnt(0)<5){
				SetBigCard(pockerManager.GetTurnupCard(), -1, 0, 1, 0);
				return;
			}
			if(bigCard.mCnt==0&&players[0].GetSameState(4)==5){
				SetStepState(SLOT_MAC_STEP_INPUT_HOLD, 1, 0);
			}
		}
		// Only the first card found in state 2 past five ticks is advanced per frame, which
		// staggers the cards.
		for(int c=0;c<5;c++){
			if(players[0].card[c].state==2&&players[0].card[c].tick>5){
				players[0].card[c].ChangeState(3);
				break;
			}
		}
		if(bigCard.mCnt>0){
			int arrived = bigCard.Update(0);
			// bigCard.Update returns -1 while nothing has landed; otherwise entries up to the
			// returned index are added to the hand with their stored parameters.
			if(arrived!=-1){
				for(int c=0;c<=arrived;c++){
					players[0].AddCard(bigCard.bigCard[c].mCard_index, bigCard.bigCard[c].param[0], bigCard.bigCard[c].param[1]);
				}
			}
		}
	}
	
	public void UpdateEraseCard(){
		// Throws out one card every five frames, scanning the slots in order, and skips slots
		// holding 100.
		if(tick%5==4){
			int c;
			for(c=0;c<5;c++){
				if(players[0].card[c]!=null&&players[0].card[c].card!=100){
					SetBigCard(players[0].card[c].card, c, 0, 2, 0);
					// The slot is cleared only after SetBigCard, which finds the card's start
					// position by looking up its value in the hand.
					players[0].card[c].init();
					Sound.SetEf(0);
					break;
				}
			}
			// 버릴 카드가 없으면 받기 단계로
			if(c>=5&&bigCard.mCnt==0){
				stepLevel = 1;
				runStartTick = 0;
			}
		}
		if(bigCard.mCnt>0){
			int arrived = bigCard.Update(0);
			if(arrived!=-1){
				for(int c=0;c<=arrived;c++){
					pockerManager.PutEraseCard(bigCard.bigCard[c].mCard_index);
				}
			}
		}
	}
	
	/**
	 * Finishes the hand in two phases. Phase 0 throws out unheld cards one per ten frames, and
	 * phase 1 deals replacements the same way as UpdateRecieveCard before scoring. Both phases
	 * share the landing loop at the end.
	 */
	public void UpdateHoldCard(){
		if(stepLevel!=0){
			if(tick%10==9){
				if(pockerManager.curCardOrder>=pockerManager.cardStackCnt){
					if(bigCard.mCnt==0){
						eraseToStackCard_tick = 1;
						TouchSetting(0, 0);
					}
					return;
				}
				if(players[0].GetCardCnt()+bigCard.GetTargetPlaceCnt(0)<5){
					SetBigCard(pockerManager.GetTurnupCard(), -1, 0, 1, 0);
					return;
				}
				// Scoring waits until no card is flying and all five cards report state 4.
				if(bigCard.mCnt==0&&players[0].GetSameState(4)==5){
					CheckSlotMachineScore();
					// A game gain still zero after scoring counts as a loss.
					if(GetCurChip_Game()==0){
						SetStepState(SLOT_MAC_STEP_RESULT_NONE, 1, 0);
						luckCnt--;
						// Java's remainder keeps the sign, so this fires at -4, -7, -10 and so on.
						// At -4, for example, the opponent's face change receives 40 and the
						// opponent moves down by 50.
						if(luckCnt<-3&&luckCnt%3==-1){
							CharacterManager.charControlEne.ChangeCharFace(CharacterManager.curEnemyIndex, 2, -(luckCnt*10), true);
							CharacterManager.charControlEne.SetMovePattern(CharacterManager.curEnemyIndex, 0, 0, 3,
									CharacterManager.charControlEne.charBaseX, CharacterManager.charControlEne.charBaseY+50, 5);
						}
					}
					else{
						SetStepState(SLOT_MAC_STEP_RESULT_PRE, 1, 0);
						luckCnt = 1;
					}
					// Net result of the hand: stake 100 and gain 300 give 200; a loss gives -100,
					// and the attack value is taken from the gain plus half the negative stake.
					long resultMoney = GetCurChip_Game()+spinBetMoney;
					GameMain.SetBoardEffectMoney(GetCurChip_Game(), resultMoney,
							GameMain.GetAttackValueByMoney(GetCurChip_Game()+spinBetMoney/2L));
					// luckCnt is positive only right after a win, so this picks the win or the
					// loss sound.
					if(luckCnt>0) GameMain.SoundEff(26, 0, 0, 0);
					else GameMain.SoundEff(25, 1, 0, 0);
				}
			}
			for(int c=0;c<5;c++){
				if(players[0].card[c].state==2&&players[0].card[c].tick>5){
					players[0].card[c].ChangeState(3);
					break;
				}
			}
		}
		else if(tick%10==9){
			// 홀드하지 않은 카드부터 버림
			int c;
			for(c=0;c<5;c++){
				if(players[0].card[c]!=null&&players[0].card[c].card!=100&&!players[0].CheckHold(c)){
					SetBigCard(players[0].card[c].card, c, 0, 2, 0);
					players[0].card[c].init();
					Sound.SetEf(0);
					break;
				}
			}
			// Unlike UpdateEraseCard, this does not wait for thrown cards to land; the shared loop
			// below still routes them to the pile.
			if(c>=5){
				stepLevel = 1;
				runStartTick = 0;
			}
		}
		if(bigCard.mCnt>0){
			int arrived = bigCard.Update(0);
			if(arrived!=-1){
				for(int c=0;c<=arrived;c++){
					// Bit 1 of a landed entry's effect sends the card to the hand, and bit 2 sends
					// it to the discard pile, so discards and replacements can be in flight
					// together.
					if((bigCard.bigCard[c].mEffect&1)!=0){
						players[0].AddCard(bigCard.bigCard[c].mCard_index, bigCard.bigCard[c].param[0], bigCard.bigCard[c].param[1]);
					}
					else if((bigCard.bigCard[c].mEffect&2)!=0){
						pockerManager.PutEraseCard(bigCard.bigCard[c].mCard_index);
					}
				}
			}
		}
	}
	
	// moveType 1: 덱에서 손으로, 2: 손에서 버린 더미로
	public void SetBigCard(int card, int cardIndex, int param, int moveType, int param2){
		// At most five cards fly at once; a sixth request is dropped, and the caller retries on a
		// later ten-frame beat.
		if(bigCard.mCnt>=5) return;
		
		if(moveType==1){
			// The start point rises with cards left, like the drawn stack: at deck position 10 it
			// sits 25 pixels above the stack's base.
			int stackHeight = (60-pockerManager.curCardOrder)/2;
			int fromX = stackCardX;
			int fromY = stackCardY-stackHeight;
			int place = players[0].CheckNextHolePlace(true, true);
			if(place>=0){
				int slot = 5;
				// Any free place past 5 is clamped to slot 5.
				if(place<=5) slot = place;
				int toX = players[0].cardPos[slot].x;
				int toY = players[0].cardPos[slot].y;
				players[0].SetReverse(slot, 1);
				bigCard.SetCard(fromX, fromY, card, 53, cardIndex, toX, toY, moveType, 0, param, 2, 1, 0);
			}
			return;
		}
		if(moveType==2){
			// The card must still be in the hand here, because its slot supplies the flight's
			// start. The target rises with the pile, for example 10 discards put it 8 pixels
			// higher.
			int order = players[0].GetCardOrder(card);
			if(order>=0&&order<5){
				int fromX = players[0].cardPos[order].x;
				int fromY = players[0].cardPos[order].y;
				int toX = eraseCardX;
				int toY = eraseCardY-pockerManager.eraseCardStatckCnt/2-3;
				players[0].SetReverse(order, 0);
				bigCard.SetCard(fromX, fromY, card, card, cardIndex, toX, toY, moveType, 0, param, -1, -1, -1);
			}
		}
	}
	
	/**
	 * Finishes a card send in one call and reports 1.
	 */
	public int Update_CardSendMove(){
		cardSendMoveState = CARD_SEND_MOVE_FINISH;
		return 1;
	}
	
	/**
	 * Draws the whole table in back-to-front order: board, rank table, bet bar, hand, deck and
	 * discard pile, flying cards, score board, then the step's prompt line and payout overlay.
	 */
	public void DrawSlotBoard(int x, int y){
		if(CharacterManager.defaultHeroData.viewBoard!=0){
			Graph.DrawImage(img_machine, x, y, 0, 0, 0, 1, 2, 0, null);
		}
		else{
			Graph.DrawImage(GameMain.imgTransUiBottom, x, y, 0, 0, 0, 1, 2, 0, null);
		}
		DrawViewJockbo(x+100, y-770);
		DrawBoardBottomBtns(x, y-2);
		DrawCard(0, GameMain.board_draw_y);
		DrawCardBack();
		DrawThrowCard();
		GameMain.DrawScoreBoard(0, y-1000, GetChipCount_Game());
		
		if(step==SLOT_MAC_STEP_INPUT_START||step==SLOT_MAC_STEP_RESULT_NONE){
			Applet.gPixelOp.kind = 0;
			// During the first five ticks of a fresh entry, the prompt line fades in with alpha
			// tick*50.
			if(runState<2&&tick<5) PixelOp.set(Applet.gPixelOp, 1, tick*50, -16777216L);
			int lineY = y-180;
			Graph.DrawImage(Applet.img_display_line, x, lineY, 0, 0, 0, 1, 1, 0, Applet.gPixelOp);
			if(tick>3){
				Applet.tempString = String.format(LanguageGlobal.STR_SRC_ETC[14], 2);
				ClbTextData.DrawDirectWraping(Applet.tempString, Graph.lcd_cw, lineY, Graph.lcd_w-80, 100, cons.TEXT_GAP_NORMAL-4, 1, 1, -1L, 3, 2);
			}
		}
		else if(step==SLOT_MAC_STEP_INPUT_HOLD){
			Applet.gPixelOp.kind = 0;
			if(runState<2&&tick<5) PixelOp.set(Applet.gPixelOp, 1, tick*50, -16777216L);
			int lineY = y-180;
			Graph.DrawImage(Applet.img_display_line, x, lineY, 0, 0, 0, 1, 1, 0, Applet.gPixelOp);
			if(tick>3){
				Applet.tempString = String.format(LanguageGlobal.STR_SRC_ETC[15], 3);
				ClbTextData.DrawDirectWraping(Applet.tempString, Graph.lcd_cw, lineY, Graph.lcd_w-80, 100, cons.TEXT_GAP_NORMAL-4, 1, 1, -1L, 3, 2);
			}
		}
		GameMain.DrawPayoutAndClr();
	}
	
	public void DrawBoardBottomBtns(int x, int y){
		int baseY = y-2;
		if(step==SLOT_MAC_STEP_RESULT||step==SLOT_MAC_STEP_BATTING){
			int slide;
			// The result buttons slide up from 120 pixels below over ten ticks, and slide down
			// again at the same rate during the closing pass.
			if(step==SLOT_MAC_STEP_RESULT&&runState!=2&&tick<10) slide = (10-tick)*12;
			else if(step==SLOT_MAC_STEP_RESULT&&runState==2) slide = tick*12;
			else slide = 0;
			
			int lineY = y-180;
			Graph.DrawImageScale(Applet.img_display_line, Graph.lcd_cw, lineY, 0, 0, 0, 100, 100, 1, 1, 0, 0, null);
			Applet.tempString = String.format(LanguageGlobal.STR_SRC_ETC[10], Applet.ConvertNumberDotString(GetCurChip_Game()));
			ClbTextData.DrawDirectWraping(Applet.tempString, Graph.lcd_cw, lineY, Graph.lcd_w-80, 100, cons.TEXT_GAP_NORMAL-4, 1, 1, -1L, 3, 2);
			
			int btnY = y-50+slide;
			Applet.DrawImageScaleByMoveTick(GameMain.highLowBatting.img_btnDouble, Graph.lcd_cw+200, btnY, 0, 0, 0, 1, 1, 0, null, 14, 0, 0, 50, 0);
			Applet.DrawImageScaleByMoveTick(GameMain.highLowBatting.img_btnNoThanks, Graph.lcd_cw-200, btnY, 0, 0, 0, 1, 1, 0, null, 15, 0, 0, 50, 0);
		}
		else if(step!=SLOT_MAC_STEP_READY){
			int slide;
			if(step==SLOT_MAC_STEP_RESULT_PRE) slide = tick*12;
			else if(step==SLOT_MAC_STEP_INPUT_START&&runState!=2&&tick<10) slide = (10-tick)*12;
			else slide = 0;
			
			Applet.gPixelOp.kind = 0;
			int numScale;
			// While a bet arrow press is animating, move_tick is negative and the bet amount grows
			// and fades with it; move_tick -4 gives scale 120.
			if(Applet.move_tick<0&&(Applet.moveValue==14||Applet.moveValue==15)){
				numScale = 100+-Applet.move_tick*5;
				PixelOp.set(Applet.gPixelOp, 1, Graph.ALPHA_MAX+Applet.move_tick*30, -16777216L);
			}
			else numScale = 100;
			
			int barY = baseY+slide;
			Graph.DrawImage(img_barBatCenter, x, barY, 0, 0, 0, 1, 2, 0, null);
			Applet.DrawMoneyAndUnit(GetBatCnt(), x-3, barY-35, 1, 2, 16777215, 0, img_NumBat, 11, 12, 100, numScale, Applet.gPixelOp);
			
			int arrowY = barY-16;
			Graph.DrawImage(img_btnLeft, Graph.lcd_cw-150, arrowY, 0,
					Applet.moveScreen==50&&Applet.move_tick<0&&Applet.moveValue==14 ? 1 : 0, 0, 1, 2, 0, null);
			Graph.DrawImage(img_btnRight, Graph.lcd_cw+146, arrowY, 0,
					Applet.moveScreen==50&&Applet.move_tick<0&&Applet.moveValue==15 ? 1 : 0, 0, 1, 2, 0, null);
			Graph.DrawImage(img_btnMax, Graph.lcd_cw-280, barY, 0,
					Applet.moveScreen==50&&Applet.move_tick<0&&Applet.moveValue==12 ? 1 : 0, 0, 1, 2, 0, null);
			// The deal button is drawn twice, once as its face and once as its base; the face
			// drops 6 pixels while key 16's press animation runs.
			Graph.DrawImage(img_btnDeal, Graph.lcd_cw+278,
					barY-32+(Applet.moveScreen==50&&Applet.move_tick<0&&Applet.moveValue==16 ? 6 : 0), 0, 2, 0, 1, 2, 0, null);
			Graph.DrawImage(img_btnDeal, Graph.lcd_cw+280, barY, 0, 0, 0, 1, 2, 0, null);
		}
	}
	
	/**
	 * Draws the hand-rank table while it is not fully slid away, clipped to a 300-pixel band, with
	 * blink and pulse marks on the winning rank. When hidden, only the large rank or high-card
	 * name is shown.
	 */
	public void DrawViewJockbo(int x, int y){
		if(viewJockbo<20){
			int slide;
			// From 1 the table rises 5 pixels per step until 20; from -20 it returns 5 pixels per
			// step until 0.
			if(viewJockbo>0) slide = 0-viewJockbo*5;
			else if(viewJockbo<0) slide = viewJockbo*5;
			else slide = 0;
			
			Graph.SetClip(0, y, Graph.lcd_w, 300);
			if((step==SLOT_MAC_STEP_RESULT_PRE||step==SLOT_MAC_STEP_RESULT)&&players[0].checkResult.jockbo>0){
				// Blink alpha runs from 60 to 260 and back over 40 ticks. Ranks 1 to 4 sit in the
				// right column and 5 to 9 in the left, 225 pixels over.
				PixelOp.set(Applet.gPixelOp, 1, cons.ABS(20-tick%40)*10+60, -65536L);
				Graph.FillRect_Ex(x-(players[0].checkResult.jockbo<5 ? 0 : 225),
						y-304-players[0].checkResult.jockbo%5*20+slide, 225, 20, 0, 0, 0, Applet.gPixelOp);
			}
			Graph.DrawImage(img_jockboTable, x, y+20+slide, 0, 0, 0, 1, 0, 0, null);
			for(int j=9;j>0;j--){
				Graph.DrawImage(img_jockboSm, x-(j<5 ? 0 : 225)+10, y+147-j%5*30+slide, j-1, 0, 0, 0, 0, 0, null);
			}
			
			if(step==SLOT_MAC_STEP_RESULT&&runState!=2){
				if(players[0].checkResult.jockbo>0){
					int scale;
					// The winning rank icon starts at double size and shrinks to normal by tick
					// 10.
					if(tick<10) scale = 100+(10-tick)*10;
					else scale = 100;
					PixelOp.set(Applet.gPixelOp, 4, cons.ABS(10-tick%20)*25, -1L);
					Graph.DrawImageScale(img_jockboSm, x-(players[0].checkResult.jockbo<5 ? 0 : 225)+10,
							y+147-players[0].checkResult.jockbo%5*30+slide, players[0].checkResult.jockbo-1,
							0, 0, scale, scale, 0, 0, 0, 0, Applet.gPixelOp);
				}
			}
			else if(step==SLOT_MAC_STEP_RESULT_NONE){
				Applet.gPixelOp.kind = 0;
				if(tick<5) PixelOp.set(Applet.gPixelOp, 1, tick*50, -65536L);
				int nameY = y+220+slide;
				// A value of 1 draws the pair form of the name; other values draw the high-card
				// form. value_2 picks the frame.
				if(players[0].checkResult.value==1){
					Graph.DrawImage(img_cardNamesSm, x+5, nameY, players[0].checkResult.value_2, 0, 0, 0, 1, 0, Applet.gPixelOp);
					Graph.DrawImage(img_cardNamesSm, x, nameY, 13, 0, 0, 2, 1, 0, Applet.gPixelOp);
				}
				else{
					Graph.DrawImage(img_cardNameSm, x, nameY, players[0].checkResult.value_2, 0, 0, 2, 1, 0, Applet.gPixelOp);
					Graph.DrawImage(img_cardNameSm, x+5, nameY, 13, 0, 0, 0, 1, 0, Applet.gPixelOp);
				}
			}
			Graph.ResetClip();
			
			if((step==SLOT_MAC_STEP_RESULT_PRE||step==SLOT_MAC_STEP_RESULT)&&players[0].checkResult.jockbo>0){
				Applet.gPixelOp.kind = 0;
				if(step==SLOT_MAC_STEP_RESULT_PRE&&tick<5) PixelOp.set(Applet.gPixelOp, 4, (5-tick)*30, -1L);
				Graph.DrawImage(img_txt_jockbo, x, (slide>>1)+(y+220), 0, players[0].checkResult.jockbo-1, 0, 1, 1, 0, Applet.gPixelOp);
			}
		}
		else{
			// With the table hidden, the same result is shown with the large rank text and card
			// name images.
			if((step==SLOT_MAC_STEP_RESULT_PRE||step==SLOT_MAC_STEP_RESULT)&&players[0].checkResult.jockbo>0){
				Applet.gPixelOp.kind = 0;
				if(step==SLOT_MAC_STEP_RESULT_PRE&&tick<5) PixelOp.set(Applet.gPixelOp, 4, (5-tick)*30, -1L);
				Graph.DrawImage(img_txt_jockbo, x, y+160, 0, players[0].checkResult.jockbo-1, 0, 1, 1, 0, Applet.gPixelOp);
			}
			if(step==SLOT_MAC_STEP_RESULT_NONE){
				PixelOp.set(Applet.gPixelOp, 1, (tick<5 ? tick : 5)*55, -16777216L);
				int nameY = y+120;
				if(players[0].checkResult.value==1){
					Graph.DrawImage(img_pair_of, x, nameY, 0, 0, 0, 2, 1, 0, Applet.gPixelOp);
					Graph.DrawImage(img_cardNames, x+5, nameY, players[0].checkResult.value_2, 0, 0, 0, 1, 0, Applet.gPixelOp);
				}
				else{
					Graph.DrawImage(img_cardNames, x, nameY, players[0].checkResult.value_2, 0, 0, 2, 1, 0, Applet.gPixelOp);
					Graph.DrawImage(img_high, x+5, nameY, 0, 0, 0, 0, 1, 0, Applet.gPixelOp);
				}
			}
		}
	}
	
	public void DrawCard(int x, int y){
		// The hand rises with the table slide: at most 20 pixels while sliding away, and the
		// absolute value while returning.
		int offset = viewJockbo;
		if(offset>0){
			if(offset>20) offset = 20;
		}
		else if(offset<0){
			offset = -offset;
		}
		players[0].Paint(x, y-offset);
	}
	
	public void DrawCardBack(){
		int stackX = stackCardX;
		int stackY = stackCardY+63+GameMain.board_draw_y;
		if(pockerManager.curCardOrder<pockerManager.cardStackCnt){
			// 남은 카드 수만큼 두께 표시
			int lineCnt = (pockerManager.cardStackCnt+2-pockerManager.curCardOrder)/2+3;
			int l;
			for(l=0;l<lineCnt;l++){
				int color = (int)(l*2.5f)+20;
				if(color<0) color = 0;
				Graph.SetColor3(color, color, color);
				int lineY = stackY-l-2;
				Graph.DrawLine(stackX-43, lineY, stackX+42, lineY);
			}
			Graph.DrawImage(Applet.imgCardBackSm, stackX, stackY-l, 0, 0, 0, 1, 2, 0, null);
		}
		if(pockerManager.eraseCardStatckCnt>0){
			int eraseY = eraseCardY+63+GameMain.board_draw_y;
			// Between frames 21 and 39 of the deck refill, the pile moves by the 100-pixel gap
			// divided by (40 - tick): 5 pixels at 21, 10 at 30 and 100 at 39.
			int eraseX = eraseToStackCard_tick>20&&eraseToStackCard_tick<40
					? eraseCardX+(stackCardX-eraseCardX)/(40-eraseToStackCard_tick) : eraseCardX;
			int lineCnt = (pockerManager.eraseCardStatckCnt+2)/2;
			int l;
			for(l=0;l<lineCnt;l++){
				int color = (int)(l*2.5f)+20;
				if(color<0) color = 0;
				Graph.SetColor3(color, color, color);
				int lineY = eraseY-l-2;
				Graph.DrawLine(eraseX-43, lineY, eraseX+42, lineY);
			}
			Graph.DrawImage(Applet.imgCardBackSm, eraseX, eraseY-l, 0, 0, 0, 1, 2, 0, null);
		}
	}
	
	public void DrawThrowCard(){
		if(bigCard.mCnt<=0) return;
		bigCard.Draw(0);
	}

	public void ChangeProcState(int prevState) {
	}

	public void UpdateProcState() {
	}
	public void DrawTutorial(int x, int y, int indexNum) {
		
	}
	public void DrawEffect() {
		
	}
	public void GameStart() {
		
	}
	/**
	 * Returns 0 without acting; SetStepState calls it on entering RUN_START and RUN_HOLD, and the
	 * card work itself runs in PlayControl.
	 */
	public int GameOperation() {
		return 0;
	}
    public int GetProcState(){return 0;};
    public boolean	Initialize( int indexNum )
     {
    	return true;
     }
    
	/**
	 * Rebuilds all touch buttons for the current step; SetStepState and the end of a deck refill
	 * call it, so buttons always match step.
	 */
	public void TouchSetting(int param1, int param2)
	{
		TouchScreen.initTouch();
		
		
		// 카드 더미 정리 중에는 버튼 없음
		if(eraseToStackCard_tick>0) return;
		
		// Base buttons and the hand-rank table toggle (key 13, over the table DrawViewJockbo draws)
		// exist only in the four steps that InputKey handles.
		if(step==SLOT_MAC_STEP_INPUT_START||step==SLOT_MAC_STEP_RESULT
			||step==SLOT_MAC_STEP_INPUT_HOLD||step==SLOT_MAC_STEP_RESULT_NONE){ GameMain.SetBaseTouch(); TouchScreen.mButton[TouchScreen.button_count++].SetButton(13, Graph.lcd_cw+100, GameMain.GetBottomBannerY()-750, 450, 170, 1, 0, 0, 0); }
		
		// Betting steps get deal, maximum bet, and bet down and up, at the same positions where
		// DrawBoardBottomBtns draws them.
		if(step==SLOT_MAC_STEP_INPUT_START||step==SLOT_MAC_STEP_RESULT_NONE){
			//spin
			TouchScreen.mButton[TouchScreen.button_count++].SetButton(16, Graph.lcd_cw+280, GameMain.GetBottomBannerY(), 120, 120, 1, 2, 0, 0);	
			
		
    		//배팅최대
			TouchScreen.mButton[TouchScreen.button_count++].SetButton(12, Graph.lcd_cw - 280, GameMain.GetBottomBannerY(), 120, 110, 1, 2, 0, 0);
        	
        	//배팅 내림
			TouchScreen.mButton[TouchScreen.button_count++].SetButton(14, Graph.lcd_cw-150, GameMain.GetBottomBannerY(), 90, 110, 1, 2, 0, 0);
			
        	//배팅 올림
			TouchScreen.mButton[TouchScreen.button_count++].SetButton(15, Graph.lcd_cw+146, GameMain.GetBottomBannerY(), 90, 110, 1, 2, 0, 0);
        	
			
        }
		else if(step==SLOT_MAC_STEP_INPUT_HOLD){
			//deal
			TouchScreen.mButton[TouchScreen.button_count++].SetButton(16, Graph.lcd_cw+280, GameMain.GetBottomBannerY(), 120, 120, 1, 2, 0, 0);	
			for(int c=0;c<5;c++){
				// One key-1 button per card, sized 141 by 237 at the card's position and tagged
				// with its slot number 0 to 4 for ClickHold.
				TouchScreen.mButton[TouchScreen.button_count++].SetButton(1, players[0].cardPos[c].x, players[0].cardPos[c].y, 141, 237, 1, 1, 0, c);	
			}
			
        }
		else if(step==SLOT_MAC_STEP_RESULT){
			// Key 14 ends the result and key 15 enters double-up, matching InputKey's RESULT
			// branch.
			TouchScreen.mButton[TouchScreen.button_count++].SetButton(14, Graph.lcd_cw-200, GameMain.GetBottomBannerY()-50, 220, 80, 1, 1, 0, 0);	
        	
			//double
			TouchScreen.mButton[TouchScreen.button_count++].SetButton(15, Graph.lcd_cw+200, GameMain.GetBottomBannerY()-50, 220, 80, 1, 1, 0, 0);
        	
        }
        else if(step==SLOT_MAC_STEP_VIEW_RULE){
			//view close
			GameMain.SetTouchPayout();
        }
                 
		
		
	}
	

	public boolean	TouchRelease( int x, int y )
	{
		
        
		// Every release reports -1 to GameMain as the pressed key.
		GameMain.SetPressKey(-1, 0);
		
		return true;
	} // end TouchRelease()
	
	public boolean	TouchClick( int x, int y )
	{
		return true;
	}
	public boolean	TouchDrag( int x, int y )
	{
		return true;
	}
	/**
	 * Returns the y coordinate unchanged and ignores x.
	 */
	public int CheckButton(int x, int y){
		return y;
	}
}
