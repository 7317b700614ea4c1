/*
 * Runs one table of three-card poker in which the user plays against a dealer, with an ante bet, a
 * play bet made by calling, and a pair plus side bet. Each frame, Update reaches PlayControl
 * through UpdateGame, and PlayControl advances a state machine kept in step, with stepLevel and
 * runStartTick as the sub-phase and its counter; InputKey moves between steps on touches and keys.
 * SetStepState is the only place that changes step, and it runs the entry work of each step. Money
 * is taken from the hero in SpinSlot and on call, tracked as a negative total in spinBetMoney,
 * paid out in ResultMoneySet and settled in ApplyAddChipCount. Cards fly through bigCard from the
 * deck in pockerManager to the players' slots, and back to the discard pile during wrap-up.
 */
package com.lanrevio.game.aiphtcas.game.poker3;

import com.lanrevio.game.aiphtcas.Applet;
import com.lanrevio.game.aiphtcas.TouchScreen;
import com.lanrevio.game.aiphtcas.cdata.Sound;
import com.lanrevio.game.aiphtcas.cons;
import com.lanrevio.game.aiphtcas.data.CharacterManager;
import com.lanrevio.game.aiphtcas.game.GameMain;
import com.lanrevio.game.aiphtcas.game.LanguageGlobal;
import com.lanrevio.game.aiphtcas.game.baccarat.baccMoneyManager;
import com.lanrevio.game.aiphtcas.game.blackjack.bjPockerManager;
import com.lanrevio.game.aiphtcas.game.caribbean.PokerPlayer;
import com.lanrevio.game.aiphtcas.game.casino.BIG_CARD;
import com.lanrevio.game.aiphtcas.game.common.CasinoCasualGameInterface;
import com.lanrevio.game.aiphtcas.game.vpoker.CheckResult;
import com.lanrevio.game.aiphtcas.lib.ClbLoader;
import com.lanrevio.game.aiphtcas.lib.ClbRms;
import com.lanrevio.game.aiphtcas.lib.ClbUtil;
import com.lanrevio.game.aiphtcas.lib.Graph;
import com.lanrevio.game.aiphtcas.lib.PixelOp;
import com.lanrevio.game.aiphtcas.lib.myImage;

/**
 * Acts as the three-card poker game for the shared casino game interface; GameMain drives it
 * through Initialize, InitSetting, the file methods, Update, Paint and the touch handlers.
 */
public class Game_3Poker extends CasinoCasualGameInterface
{
	/**
	 * Index 0 is the dealer and index 1 the user everywhere players[] is used, including the user
	 * field that bigCard stores for each flying card.
	 */
	public static final int PLAYER_DEALER = 0;
	public static final int PLAYER_USER = 1;
	public static final int PLAYER_MAXNUM = 2;
			
	/**
	 * Hand size; the card loops in this class use the literal 3, which matches it.
	 */
	public static final int POKER_CARD_MAX = 3;
			
	/**
	 * CheckJockboWinner returns these values and winner stores them, as seen from the user's side;
	 * a new round sets winner to -1, which is none of them, and SetFold sets 0, a loss.
	 */
	public static final int RESULT_LOSE = 0;
	public static final int RESULT_WIN = 1;
	public static final int RESULT_DRAW = 2;
	
	/**
	 * Values of step; SetStepState casts them to byte, so they must stay within byte range, and
	 * DrawBoardBottomBtns tests ranges such as INPUT_START to RUN_START and INPUT_CALL to
	 * RUN_FOLD, so their numeric order matters.
	 */
	public final static int SLOT_MAC_STEP_READY          = 0;	// 대기
	public final static int SLOT_MAC_STEP_INPUT_START    = 1;	// 베팅
	public final static int SLOT_MAC_STEP_RUN_START      = 2;	// 딜 진행
	public final static int SLOT_MAC_STEP_INPUT_CALL     = 4;  // call/fold 입력 상태
	public final static int SLOT_MAC_STEP_RUN_CALL       = 5;	// call 진행중
	public final static int SLOT_MAC_STEP_RUN_FOLD       = 6;	// fold 진행중
	public final static int SLOT_MAC_STEP_RESULT_PRE     = 7;	// 결과 알림
	public final static int SLOT_MAC_STEP_RESULT         = 8;	// 결과
	public final static int SLOT_MAC_STEP_WRAP_UP        = 9;	// 결과 마무리
	public final static int SLOT_MAC_STEP_VIEW_RULE      = 20;	// 도움말
	/**
	 * These two info views are opened from the input and result steps and, once dismissed, return
	 * to the step saved in GameMain.stepStore.
	 */
	public final static int    SLOT_MAC_VIEW_INFO_PAIRPLUS  = 10;	// 도움말 페어플러스
	public final static int    SLOT_MAC_VIEW_INFO_ANTEBONUS = 11;	// 도움말 앤티보너스
	public final static int SLOT_MAC_STEP_BONUS          = 21;	// 보너스게임
	public final static int SLOT_MAC_STEP_STAGE_CLEAR    = 22;	// 스테이지 클리어
			
	/**
	 * Same value as the literal returned by GetPowerGageMaxCnt.
	 */
	public static final int MISSION_GAGE_MAXNUM = 199;
			
	public static final int CARD_SEND_MOVE_NONE = 0;	
	public static final int CARD_SEND_MOVE_ING = 1;	// 카드 쏘는 중
	public static final int CARD_SEND_MOVE_FINISH = 2;	// 카드 쏘는거 끝남	
			
	/**
	 * Hand ranks, ordered from weakest to strongest, because CheckJockboWinner decides by
	 * comparing them as numbers; they also index jackpotMulty and anteBonusMulty, which both hold
	 * JB_MAXNUM entries.
	 */
	public static final int JB_NONE = 			0;
	public static final int JB_ONE_PARE = 		1;
	public static final int JB_FLUSH = 		2;
	public static final int JB_STRAIGHT = 		3;
	public static final int JB_TRIPLE = 		4;
	public static final int JB_STRAIGHT_FLUSH =5;
	public static final int JB_MAXNUM = 		6;
			
	public static final int JB_BIT_STRAIGHT =  7;
			
	// jackpot 배수
	public static final int jackpotMulty[] = 
	{
			0, 
			1,	// 원페어
			4,	// 플러시
			6,	// 스트레이트
			30, // 트리플
			40, // 스트레이트 플러시
	};
	
	// ANTE BONUS 배수
	public static final int anteBonusMulty[] = 
	{
			0, 
			0,	// 원페어
			0,	// 플러시
			1,	// 스트레이트
			4, 	// 트리플
			5, 	// 스트레이트 플러시
	};

	/**
	 * Pairs of x, y offsets, one pair per player: player i uses entries i<<1 and (i<<1)+1, with x
	 * added to Graph.lcd_cw and y added to GetBottomBannerY(). For example, the user (i = 1) gets
	 * lcd_cw-240 and banner-367.
	 */
	public static final int playerCardPos[] =
	{
		-240, -594,	// 딜러 카드 좌표		( W/2 + x , 로비베너높이+y)  offset값-_-;
		-240, -367		// 유저 카드 좌표
	};
	
	/**
	 * Holds five names, one fewer than JB_MAXNUM, so the first entry lines up with the one-pair
	 * rank and not with JB_NONE.
	 */
	public static final String threeCardJockboName[] = 
	{
		"ONE PAIR",
		"FLUSH",
		"STRAIGHT",
		"3 OF A CARD",
		"STRAIGHT FLUSH",
	};
	
	/**
	 * Three x, y offset pairs for the ante, play and pair plus spots, in the same order as the
	 * three slots of moneyManager; the touch areas, the spot drawing and the win effect all read
	 * them.
	 */
	public static final int betKindPos[] = 
	{	// 베팅 버튼 위치		( W/2 + x , 로비베너높이+y)  offset값-_-;
			-188, -197,	// ANTE
			0, -197,	// PLAY
			186, -197, // PAIR PLUS
	};
			
			
	// *** 이미지 리스트
	public myImage img_machine;
	/**
	 * LoadResource loads all of these together only while img_card is null, so img_card serves as
	 * the loaded flag; FreeResource deletes each one and sets it back to null.
	 */
	public myImage img_card;
	public myImage img_betChip;
	public myImage img_betChipMiddle;
	public myImage img_btnDeal;
	public myImage img_btnRebet;
	public myImage img_btnClear;
	public myImage img_BatBar;
	public myImage img_btnBet;
	public myImage img_btnFold;
	
	public myImage img_touchAnte;
	public myImage img_cardShadow;
	public myImage img_moneyRect;
	public myImage img_chipIcon;
	public myImage img_btnChipResult;
	public myImage img_resultBack;
	public myImage img_txtYouWin;
	public myImage img_txtYouLose;
	public myImage img_txtYouDraw;
	public myImage img_btnInfo_pairplus;
	public myImage img_btnInfo_antebonus;
	public myImage img_info_pairplus;
	public myImage img_info_antebonus;
	public myImage img_TransCardRect;
	
		
	/**
	 * Current state of the state machine; the inherited runState holds the sub-state, with 1 on a
	 * fresh entry, 2 once the user dismisses a screen, and 0 when returning from an info or rule
	 * view.
	 */
	public byte	step;			//최상위 step
	/**
	 * Sub-phase used by the deal, call, fold, result and wrap-up steps; their entry code resets it
	 * to 0.
	 */
	public int stepLevel;
	public int luckCnt;
	public int menuSelect;
	
	/**
	 * Counts the deals started, increased once for each successful SpinSlot.
	 */
	public int runCount;
	
	public int winner;
	/**
	 * Tick counter within the current stepLevel phase; each phase change sets it back to 1, so
	 * thresholds such as > 10 or == 3 count from that change.
	 */
	public int runStartTick;
	/**
	 * Running total, kept negative, of the money taken from the hero this round. For example, an
	 * ante of 100 and a pair plus of 50 give -150, and a call of 100 then gives -250.
	 * ApplyAddChipCount settles it and sets it back to 0.
	 */
	public long spinBetMoney;
			
	// *** 게임내에서 사용하는것들
	public baccMoneyManager moneyManager = new baccMoneyManager(3);		// 0: 앤티, 1: 플레이(콜), 2: 페어 플러스
			
	
	/**
	 * Holds the deck: curCardOrder advances as cards are dealt until it reaches cardStackCnt, and
	 * collected cards go to a discard pile counted by eraseCardStatckCnt.
	 */
	public bjPockerManager pockerManager = new bjPockerManager();	// 카드 관리 매니저
	/**
	 * Cards in flight between the deck, the players' slots and the discard pile; SetBigCard adds
	 * no more once five are flying.
	 */
	public BIG_CARD bigCard = new BIG_CARD();
	public PokerPlayer players[] = new PokerPlayer[2];
			
	/**
	 * These four values are kept in the packed form made by ClbUtil.PackValueCipher with
	 * Applet.testValue, so they must always be read and written through their getters and setters;
	 * SaveFile and LoadFile are the only code that copies them raw.
	 */
	private int 	batIndex_;
	private long 	batCnt_;
	private long 	curChipGain_;
	private long 	chipCount_;
	
	/**
	 * Screen positions of the deck and the discard pile, set in InitSetting; the discard pile sits
	 * 100 px to the left of the deck.
	 */
	public int stackCardX;
	public int stackCardY;
	public int eraseCardX;
	public int eraseCardY;
	public int cardStore;
	public int cardSendMoveState;
	public int cardSendMoveState_tick;
	/**
	 * Timer for moving the discard pile back onto the deck: 0 means idle, UpdateDistributing
	 * starts it at 1, and while it is non-zero UpdateGame counts it up to 50 and skips
	 * PlayControl.
	 */
	public int eraseToStackCard_tick;
	/**
	 * Packed like the fields above; SaveFile and LoadFile save and restore it along with the bet
	 * index and chip amount.
	 */
	private int powerGageCnt;
	private int powerGagePreCnt;
			
	
	
	/**
	 * Builds both players up front, each given this game's kind and its own index, so players[]
	 * never holds null after construction.
	 */
	public Game_3Poker()
	{
		for(int i = 0; i < 2; i++)
		{
			players[i] = new PokerPlayer(GameMain.GAME_KIND_3POKER, i);
		}
	}
	
			
	/**
	 * Does no setup; per-session state is reset in InitSetting.
	 */
	@Override
	public boolean Initialize(int initParam)
	{
		return true;
	}
	
	/**
	 * Stores the index in packed form and passes the plain value on to GameMain, so every change
	 * of chip selection is reported, including the ones made through AddBatIndex.
	 */
	public void SetBatIndex(int batIndex)
	{
		batIndex_ = ClbUtil.PackValueCipher( Applet.testValue, batIndex);	
		
		// 현재 선택한 베팅 정보를 넘깁니다.
		GameMain.SetCurGameBatIndex( batIndex);		
	}
	public int GetBatIndex()
	{
		return ClbUtil.GetUnpackValueCipher( Applet.testValue, batIndex_ );
	}
	/**
	 * Goes through GetBatIndex and SetBatIndex, so the value is unpacked, changed, repacked and
	 * reported to GameMain.
	 */
	public void AddBatIndex( int addAmount )
	{
		SetBatIndex( GetBatIndex() + addAmount );
	}
	/**
	 * Chip amount placed per touch of a bet spot; ApplyBettingUp sets it from the table for the
	 * chosen index.
	 */
	public void 	SetBatCnt( long value ) { batCnt_ = ClbUtil.PackValueCipher( Applet.testValue, value); }
	public long 	GetBatCnt() { return ClbUtil.GetUnpackValueCipher(Applet.testValue, batCnt_); }
	
	/**
	 * Each Add method unpacks the value, adds to it and repacks it, so the packed form is never
	 * modified directly.
	 */
	public void 	SetCurChip_Game( long value ) { curChipGain_ = ClbUtil.PackValueCipher( Applet.testValue, value ); }
	public long 	GetCurChip_Game() { return ClbUtil.GetUnpackValueCipher(Applet.testValue, curChipGain_); }
	public void 	AddCurChip_Game( long value ) { SetCurChip_Game(GetCurChip_Game()+value); }
	
	public void 	SetChipCount_Game( long value ) { chipCount_ = ClbUtil.PackValueCipher( Applet.testValue, value ); }
	public long 	GetChipCount_Game() { return ClbUtil.GetUnpackValueCipher(Applet.testValue, chipCount_); }
	public void 	AddChipCount_Game( long value ) { SetChipCount_Game(GetChipCount_Game()+value); }
	
	public int 		GetPowerGageCnt() { return ClbUtil.GetUnpackValueCipher( Applet.testValue, powerGageCnt ); }
	public void 	SetPowerGageCnt( int value ) { powerGageCnt = ClbUtil.PackValueCipher( Applet.testValue, value ); }
	public void 	AddPowerGageCnt( int value ) { SetPowerGageCnt( GetPowerGageCnt()+value );  }
	
	public int 		GetPowerGagePreCnt() { return ClbUtil.GetUnpackValueCipher( Applet.testValue, powerGagePreCnt ); }
	public void 	SetPowerGagePreCnt( int value ) { powerGagePreCnt = ClbUtil.PackValueCipher( Applet.testValue, value ); }
	public void 	AddPowerGagePreCnt( int value ) { SetPowerGagePreCnt( GetPowerGagePreCnt()+value );  }
			
	/**
	 * Fixed maximum for the power gauge, matching MISSION_GAGE_MAXNUM.
	 */
	public int		GetPowerGageMaxCnt() {return 199;}

	// -----------------------------------------------------------------------------------------------------------------------
	public boolean CheckResultState()
	{
		return step == SLOT_MAC_STEP_RESULT || step == SLOT_MAC_STEP_RESULT_PRE;
	}
	
	// ------------------------------------------------------------------------------------------------------------------------    
	public boolean SaveFile( int kind , int new_id , int event_id )
	{
		boolean ret = true;
		if( kind == Applet.FILE_GAME )
		{
			if( ClbRms.open( cons.saveFileName[GameMain.gameKind+Applet.FILE_GAME] , true , 30)) { ClbRms.writeInt( batIndex_ ); ClbRms.writeLong( batCnt_ ); ClbRms.writeInt( powerGageCnt ); }
			else ret = false;			
			ClbRms.close();
		}
		return ret;
	}
	/**
	 * Reads the fields back in the order SaveFile wrote them, straight into the packed fields
	 * without repacking, so both methods must keep the same order and types. If the file cannot be
	 * opened, it falls back to chip index 0, the table amount for that index and an empty gauge,
	 * and returns false.
	 */
	public boolean LoadFile( int kind , int new_id , int event_id )
	{
		boolean ret = true;
		if( kind == Applet.FILE_GAME )
		{
			if( ClbRms.open( cons.saveFileName[GameMain.gameKind+Applet.FILE_GAME] ,false , 30)) { batIndex_ 	= ClbRms.readInt(); batCnt_ 	= ClbRms.readLong(); powerGageCnt = ClbRms.readInt(); }
			else { SetBatIndex( 0 ); SetBatCnt( GameMain.TableBetMoneyByIndex(0) ); SetPowerGageCnt(0); ret = false; }			
			ClbRms.close();							
		}
		return ret;
	}	
	/**
	 * Unlike SaveFile and LoadFile, uses the given kind to pick the file name from
	 * cons.saveFileName.
	 */
	public boolean DeleteFile( int kind , int board_index , int board_type )
	{		
		return ClbRms.Delete( cons.saveFileName[GameMain.gameKind+kind] );
	}
	/**
	 * Resets a game session. ApplyBettingUp runs before the step is set, so the chip index
	 * restored by LoadFile is checked against the table and saved first. SetStepState(READY, 1)
	 * skips all the per-step entry code and only frees the temporary images and sets the touch
	 * state.
	 */
	public boolean InitSetting(int initParam)
	{
		SetCurChip_Game(0);
		SetChipCount_Game(0);
		SetPowerGagePreCnt(0);
		spinBetMoney = 0;
		
		tick = 0;
		runCount = 0;
		runStartTick = 0;
		luckCnt = 1;
		ApplyBettingUp();
		SetStepState(SLOT_MAC_STEP_READY,1, 0);
		pockerManager.initCard();
		
		for( int i = 0; i < 2; i++ )
		{
			players[i].initCard();
			// Places each player's cards from playerCardPos; for the dealer (i = 0) this gives
			// lcd_cw-240 and banner-594.
			players[i].SetCardPos( Graph.lcd_cw + playerCardPos[(i<<1)], GameMain.GetBottomBannerY() + playerCardPos[(i<<1)+1]);
		}

		moneyManager.InitAll();				
		
		bigCard.init();
		cardSendMoveState = CARD_SEND_MOVE_NONE;
		stackCardX = Graph.lcd_cw - 200;
		stackCardY = GameMain.GetBottomBannerY() - 780;
		eraseCardX = Graph.lcd_cw - 300;
		eraseCardY = GameMain.GetBottomBannerY() - 780;
		eraseToStackCard_tick = 0;
			
		return true;
	}
	
	// ------------------------------------------------------------------------------------------------------------------------    
	public boolean LoadResource( int kind )
	{					
		// Runs only when img_card is null, so repeated calls do not reload images that are already
		// loaded.
		if( img_card == null )
		{
			img_machine = ClbLoader.CreateImage( 20912, 0, 0 );
			img_card = ClbLoader.CreateImage( 20893, 0, 0 );
			img_betChip = ClbLoader.CreateImage(	20876, 255, 0);			
			img_betChipMiddle = ClbLoader.CreateImage(	20877, 255, 0);			
			img_btnDeal = ClbLoader.CreateImage(	20813 , 255 , 0);			
			img_btnRebet	= ClbLoader.CreateImage( 	20810, 15 ,0 );
			img_btnClear	= ClbLoader.CreateImage(	20811, 15 ,0);
			img_BatBar	= ClbLoader.CreateImage(	20814, 0 , 0 );
			img_btnBet = ClbLoader.CreateImage(	20894, 15, 0 );
			img_btnFold = ClbLoader.CreateImage(	20895, 15, 0 );
			img_touchAnte = ClbLoader.CreateImage(	20913, 15, 0 );
			img_cardShadow = ClbLoader.CreateImage(	20872, 0, 0 );
			img_moneyRect = ClbLoader.CreateImage(	20873, 0, 0);
			img_chipIcon = ClbLoader.CreateImage(	20874, 0, 0 );
			img_btnChipResult = ClbLoader.CreateImage(	20879, 0, 0 );
			img_resultBack = ClbLoader.CreateImage(	20875, 0, 0 );
			img_txtYouWin = ClbLoader.CreateImage(	20854, 0, 0 );
			img_txtYouLose = ClbLoader.CreateImage(	20855, 0, 0 );
			img_txtYouDraw = ClbLoader.CreateImage(	20856, 0, 0 );
			
			img_btnInfo_pairplus = ClbLoader.CreateImage(	20914, 0, 0 );
			img_btnInfo_antebonus = ClbLoader.CreateImage(	20915, 0, 0 );
			img_info_pairplus = ClbLoader.CreateImage(	20916, 0, 0 );
			img_info_antebonus = ClbLoader.CreateImage(	20917, 0, 0 );
			img_TransCardRect = ClbLoader.CreateImage(	20963, 0, 0 );
		}		
		return true;
	}
	
	/**
	 * Setting each field to null is what lets LoadResource load the images again on its next call.
	 */
	public boolean FreeResource( int kind )
	{
		cons.SAFE_DELETE_IMAGE(img_machine);		img_machine = null;
		cons.SAFE_DELETE_IMAGE(img_card);		img_card = null;
		cons.SAFE_DELETE_IMAGE(img_betChip);		img_betChip = null;
		cons.SAFE_DELETE_IMAGE( img_betChipMiddle );		img_betChipMiddle = null;
		cons.SAFE_DELETE_IMAGE( img_btnDeal );				img_btnDeal = null;
		cons.SAFE_DELETE_IMAGE( img_btnRebet );				img_btnRebet = null;
		cons.SAFE_DELETE_IMAGE( img_btnClear );				img_btnClear = null;
		cons.SAFE_DELETE_IMAGE( img_BatBar );				img_BatBar = null;
		cons.SAFE_DELETE_IMAGE( img_btnBet );				img_btnBet = null;
		cons.SAFE_DELETE_IMAGE( img_btnFold );				img_btnFold = null;
		cons.SAFE_DELETE_IMAGE( img_touchAnte );				img_touchAnte = null;
		cons.SAFE_DELETE_IMAGE( img_cardShadow );				img_cardShadow = null;
		cons.SAFE_DELETE_IMAGE(img_moneyRect);		img_moneyRect = null;
		cons.SAFE_DELETE_IMAGE( img_chipIcon );		img_chipIcon = null;
		cons.SAFE_DELETE_IMAGE(img_btnChipResult);img_btnChipResult = null;
		cons.SAFE_DELETE_IMAGE(img_resultBack);		img_resultBack = null;
		cons.SAFE_DELETE_IMAGE( img_txtYouWin );	img_txtYouWin = null;
		cons.SAFE_DELETE_IMAGE( img_txtYouLose );	img_txtYouLose = null;
		cons.SAFE_DELETE_IMAGE( img_txtYouDraw );	img_txtYouDraw = null;
		cons.SAFE_DELETE_IMAGE( img_btnInfo_pairplus );	img_btnInfo_pairplus = null;
		cons.SAFE_DELETE_IMAGE( img_btnInfo_antebonus );	img_btnInfo_antebonus = null;
		cons.SAFE_DELETE_IMAGE( img_info_pairplus );	img_info_pairplus = null;
		cons.SAFE_DELETE_IMAGE( img_info_antebonus );	img_info_antebonus = null;
		cons.SAFE_DELETE_IMAGE( img_TransCardRect );	img_TransCardRect = null;
			
		return true;
	}
	
	public void Update()
	{
		UpdateGame();
	}
	public void Paint()
	{
		PaintGame();
	}
	
	public int CheckButton( int x, int y )
	{
		return y;
	}
	
	/**
	 * Rebuilds the touch button list from scratch for the current step. The first argument of each
	 * button is the key code that InputKey checks (0 info, 12 bet spot, 13 chip or fold, 14 clear,
	 * 15 rebet, 16 deal, call or confirm), and the last argument matches the index InputKey then
	 * reads from TouchScreen.paramStore.
	 */
	public void TouchSetting( int x, int y )
	{
		TouchScreen.initTouch();

		if( step == SLOT_MAC_STEP_INPUT_START || step == SLOT_MAC_STEP_INPUT_CALL
				|| step == SLOT_MAC_STEP_RESULT )
		{	//기본 버튼
			GameMain.SetBaseTouch();
			// The two info buttons carry parameters 0 and 1; InputKey opens the pair plus view for
			// 0 and the ante bonus view otherwise. Their positions match the icons drawn at
			// lcd_w-240 and lcd_w-90.
			TouchScreen.mButton[TouchScreen.button_count++].SetButton(0, Graph.lcd_w-240, GameMain.GetBottomBannerY()-860, 140, 40, 1, 0, 0 , 0);
			TouchScreen.mButton[TouchScreen.button_count++].SetButton(0, Graph.lcd_w-90, GameMain.GetBottomBannerY()-860, 140, 40, 1, 0, 0 , 1);
		}
		
		if( step == SLOT_MAC_STEP_INPUT_START )
		{	//게임 스타트 버튼
			TouchScreen.mButton[TouchScreen.button_count++].SetButton(16, Graph.lcd_cw+295, GameMain.GetBottomBannerY()-10, 110, 110, 1, 2, 0 , 0);
			TouchScreen.mButton[TouchScreen.button_count++].SetButton(15, Graph.lcd_cw+177, GameMain.GetBottomBannerY()-10, 80, 100, 1, 2, 0 , 0);
			TouchScreen.mButton[TouchScreen.button_count++].SetButton(14, Graph.lcd_cw+93, GameMain.GetBottomBannerY()-10, 80, 100, 1, 2, 0 , 0);
			// Six chip buttons 60 px apart, matching the chips drawn at x-310+i*60; the two end
			// buttons are widened to 80 and pushed 10 px outward. For example, i = 0 sits at
			// lcd_cw-320 and i = 5 at lcd_cw.
			for( int i = 0; i < 6; i++)
			{
				int wid = 60, x2 = Graph.lcd_cw-310+i*60;
				if( i == 0 || i == 5 )
				{
					if( i == 0 ) x2-=10;
					else x2+=10;
					wid = 80;
				}
				TouchScreen.mButton[TouchScreen.button_count++].SetButton(13, x2, GameMain.GetBottomBannerY(), wid, 95, 1, 2, 0 , i);
			}
			// One 150 by 100 touch area per bet spot, with the spot index (0 ante, 1 play, 2 pair
			// plus) as its parameter.
			for( int i = 0; i < 3; i++ )
			{
				TouchScreen.mButton[TouchScreen.button_count++].SetButton(12, (Graph.lcd_cw+betKindPos[(i<<1)]), GameMain.GetBottomBannerY()+betKindPos[(i<<1)+1], 150, 100, 1, 1, 0 , i);
			}
		}
		else if( step == SLOT_MAC_STEP_INPUT_CALL )
		{
			// The call button (code 16) and fold button (code 13) sit where img_btnBet and
			// img_btnFold are drawn, at x+280 and x+130.
			TouchScreen.mButton[TouchScreen.button_count++].SetButton(16, Graph.lcd_cw+280, GameMain.GetBottomBannerY(), 150, 90, 1, 2, 0 , 0);
			TouchScreen.mButton[TouchScreen.button_count++].SetButton(13, Graph.lcd_cw+130, GameMain.GetBottomBannerY(), 150, 90, 1, 2, 0 , 0);
		}
		else if( step == SLOT_MAC_STEP_RESULT )
		{
			TouchScreen.mButton[TouchScreen.button_count++].SetButton(16, Graph.lcd_cw+250, GameMain.GetBottomBannerY(), 200, 100, 1, 2, 0 , 0);
		}
		else if( step == SLOT_MAC_STEP_VIEW_RULE)
		{
			GameMain.SetTouchPayout();
		}
		else if( step == SLOT_MAC_VIEW_INFO_PAIRPLUS || step == SLOT_MAC_VIEW_INFO_ANTEBONUS )
		{
			// One button covering the screen, so any touch dismisses the info view.
			TouchScreen.mButton[TouchScreen.button_count++].SetButton(16, Graph.lcd_cw, GameMain.GetBottomBannerY(), Graph.lcd_w, Graph.lcd_ch+165, 1, 2, 0 , 0);
		}
	}
	
	public boolean TouchClick( int x, int y )
	{
		return true;					
	}
	public boolean TouchDrag( int x, int y )
	{
		return true;
	}	
	/**
	 * Clears the pressed key when the finger lifts; click and drag do nothing.
	 */
	public boolean TouchRelease( int x, int y )
	{	
		GameMain.SetPressKey(-1,0);
		return true;
	}	
	public boolean InputProcess( int key )
	{	
		return InputKey(key);
	}	
	
	// ------------------------------------------------------------------------------------------------------------------------	
	// **************************************************************************************************************************	
	// **************************************************************************************************************************
	// **************************************************************************************************************************
	// **************************************************************************************************************************
	// --------------------------------------------------------------------------------------------------------------		
	public void ApplyAddChipCount()
	{
		long addChip = GetChipCount_Game(); 
		if( addChip > 0 ) GameMain.ApplyAddChipCountDirect( addChip, spinBetMoney+addChip);
		if( spinBetMoney != 0 )
		{ // 내 베팅 금액을 반환
			GameMain.ResultPlusMinusChip( spinBetMoney+addChip , addChip);
			spinBetMoney = 0;
		}
		SetChipCount_Game(0);		
		SetCurChip_Game(0);
		// A positive board position means the board is shown; setting -10 makes DrawScoreBoard and
		// DrawFreeSpinBoard treat it as moving out.
		if( GameMain.scoreBoardY > 0 ) GameMain.scoreBoardY = -10;
		if( GameMain.countBoardY > 0 ) GameMain.countBoardY = -10;
		
		// Checked after every settlement: once the opponent's money reaches 0, the stage is
		// cleared and the table stops in STAGE_CLEAR.
		if( CharacterManager.enemyData.GetMoney() <= 0 )
		{ // 상대방 돈이 없다면... 성공
			GameMain.StageSuccess();
			GameMain.ChangeGameState( GameMain.GAME_STATE_CLEAR );
			SetStepState(SLOT_MAC_STEP_STAGE_CLEAR, 1, 0);
			return;
		}		
	}
	
	@Override
	public int GetStepState() {	return step;	}

	/**
	 * Resets tick on every call, so all tick-based timing restarts with each change of step or
	 * state. The entry block is skipped only for READY with state 1, which InitSetting uses. The
	 * BONUS entry returns early, before GameMain.SetTouch, so the bonus game sets up its own
	 * touches.
	 */
	@Override
	public void SetStepState(int new_step, int new_state, int old_klevel)
	{
		step = (byte)new_step;
		runState = (byte)new_state;
		tick = 0;			

		if( runState == 1 )
		{ // 임시 이미지 해제
			// A fresh entry (state 1) frees the five shared temporary images that the previous
			// screen may have used.
			for( int i = 0; i < 5; i++) { cons.SAFE_DELETE_IMAGE( GameMain.imgTemp[i] ); GameMain.imgTemp[i] = null; }
		}
		
		if( (new_step != SLOT_MAC_STEP_READY) || (new_state != 1) )
		{ // 대기 시작이 아닐 때
			// Start of a new betting round: settles the last one, empties both hands and all bet
			// spots, and clears winner to -1.
			if( new_step == SLOT_MAC_STEP_INPUT_START && new_state == 1 )
			{
				ApplyAddChipCount();
				
				runStartTick = 0;	// 딜링때 쓰일 tick
				for( int i = 0; i < 2; i++) players[i].initCard();
				moneyManager.InitAll();
				winner = -1;
				GameMain.SoundEff( 18, 1, 0, 0 );
			}
			else if( new_step == SLOT_MAC_STEP_INPUT_CALL && new_state == 1 )
			{
				// Takes a money snapshot as call/fold input begins, after the ante and pair plus
				// are already on the table.
				WriteTotalMoney();
			}
			else if( new_step == SLOT_MAC_STEP_RUN_START && new_state == 1 )
			{
				// Each of these run steps starts its first sub-phase with its counter at 1.
				stepLevel = 0;
				runStartTick = 1;
			}
			else if( new_step == SLOT_MAC_STEP_RUN_CALL && new_state == 1 )
			{
				stepLevel = 0;
				runStartTick = 1;
			}
			else if( new_step == SLOT_MAC_STEP_RUN_FOLD && new_state == 1 )
			{
				stepLevel = 0;
				runStartTick = 1;
			}
			else if( new_step == SLOT_MAC_STEP_RESULT_PRE && new_state == 1 )
			{
				stepLevel = 0;
				runStartTick = 1;
			}
			else if( new_step == SLOT_MAC_STEP_RESULT && (new_state == 1 || new_state == 0) )
			{
				
				// Entered with state 1 after a payout, and with state 0 when returning from an
				// info or rule view; either way, the score board slides in if chips are pending.
				if( GetChipCount_Game() > 0 ) GameMain.scoreBoardY = 1;
			}
			else if( new_step == SLOT_MAC_STEP_WRAP_UP && new_state == 1 )
			{
				// Settles money first, so the wrap-up only has to collect cards before the next
				// round starts.
				ApplyAddChipCount();
				stepLevel = 0;
				runStartTick = 1;
				GameMain.SoundEff( 2, 0, 0, 0 );
			}
			else if( new_step == SLOT_MAC_STEP_VIEW_RULE )
			{
				// The state is passed on to GameMain.SetPayoutTable.
				GameMain.SetPayoutTable( new_state);
			}
			else if( new_step == SLOT_MAC_STEP_BONUS && new_state == 1 )
			{ // 보너스 게임 스타트			
				GameMain.bonusGame.SetStepState(0, 1, 5);			
				return;
			}
			
		}
		GameMain.SetTouch(0, 0);
	}
	
	// --------------------------------------------------------------------------------------------------------------		
	public void ApplyBettingUp() 
	{
		int new_index = GameMain.TableBatBestIndex( GetBatIndex() ); 
		SetBatIndex( new_index );
		SetBatCnt( GameMain.TableBetMoneyByIndex( new_index ));
		SaveFile( Applet.FILE_GAME, 0, 0 );
	}
	
	/**
	 * Handles one key or touch press per call and, apart from an event that consumes the key,
	 * always ends by resetting the pressed keys and returning false. Pending game events get the
	 * key first. In the input and result steps the shared base buttons come next, then the info
	 * buttons, then the buttons of the current step.
	 */
	public boolean InputKey(int key)
	{
		if( Applet.keyInput == 0 ) return false;
		if( Applet.gameEvent.eventCnt > 0 )
		{
			if( Applet.gameEvent.InputKey( Applet.keyInput ))
			{
				Applet.KeyPressReset();
				return true;
			}
		}
		
		if( step == SLOT_MAC_STEP_INPUT_START || step == SLOT_MAC_STEP_INPUT_CALL || step == SLOT_MAC_STEP_RESULT )
		{
			if( GameMain.InputBaseBtn() ) 
			{ 
				Applet.KeyPressReset(); 
				return false;
			}			
			
			if( Applet.KeyPressCheck( 0 ) )
			{
				// Remembers the current step so the info view can return to it with state 0,
				// keeping the bets and cards on screen.
				GameMain.stepStore = step;
				Applet.ChangeMoveTick(-5, 0);
				SetStepState(TouchScreen.paramStore == 0 ? SLOT_MAC_VIEW_INFO_PAIRPLUS : SLOT_MAC_VIEW_INFO_ANTEBONUS, 1, 0);
			}
			else if( step == SLOT_MAC_STEP_INPUT_START )
			{
				if( Applet.KeyPressCheck_Ctrl( 16 ) )
				{ // 딜~~(돌리기)
					// Dealing needs money on the ante spot; a pair plus bet alone is refused with
					// an error sound.
					Applet.ChangeMoveTick(-5, 16, 0, false);
					
					if( moneyManager.moneyManager[0].GetTotalBettingMoney() == 0 )
					{	// 베팅한 돈이 없으면... 안되..
						GameMain.SoundEff( 3 , 0, 0, 0 );
						return false;
					}					
					SpinSlot();
				}
				else if( Applet.KeyPressCheck_Ctrl( 14 ) )
				{ // 클리어
					Applet.ChangeMoveTick(-5, 14);
					BetBoardClearMoney();
				}
				else if( Applet.KeyPressCheck_Ctrl( 15 ) )
				{ // rebet
					// Rebet works only when the previous round left bets to repeat; otherwise it
					// just plays an error sound.
					if( moneyManager.GetBeforeBetMoneyAll() > 0 )
					{
						Applet.ChangeMoveTick(-5, 15);
						BetBoardRebet();
					}
					else { Applet.ChangeMoveTick(-5, 15, false); Sound.SetEf( 3 );}
				}
				else if( Applet.KeyPressCheck_Ctrl( 13 ) )
				{ // 베팅 종류 선택
					// Chip selection: if the hero cannot cover the table minimum, another screen
					// opens; otherwise the index must be 0 to 5 and allowed by the table, and
					// changing it also runs ApplyBettingUp, which may move it to a different
					// index.
					if( GameMain.CheckTableBetMinimumHasMoney() == false)
					{
						Sound.SetEf( 3 );
						Applet.changeNextScreenDirect( 40, 1, 0, 3 );
					}
					else if( TouchScreen.paramStore >= 0 && TouchScreen.paramStore < 6 )
					{
						if( GameMain.CheckTableBatIndexEnable( TouchScreen.paramStore ) )
						{
							if( GetBatIndex() != TouchScreen.paramStore )
							{
								SetBatIndex( TouchScreen.paramStore );
								ApplyBettingUp();
							}
							Applet.ChangeMoveTick(-5, 13, TouchScreen.paramStore, false);
							GameMain.SoundEff( 7 , 1, 0, 0 );
						}
						else
						{
							Sound.SetEf( 3 );
							Applet.tempString = String.format(LanguageGlobal.STR_SRC_ETC_2[9],
									Applet.ConvertMoneyString( GameMain.TableBettingMoneyByIndex(TouchScreen.paramStore) ),
									Applet.ConvertMoneyString( GameMain.tableBattingCnt[TouchScreen.paramStore] ) );
							GameMain.SetErrorLineString( Applet.tempString, 3 );
						}
					}
				}
				else if( Applet.KeyPressCheck_Ctrl( 12 ) && GetBatCnt() > 0
						&& moneyManager.moneyManager[TouchScreen.paramStore].betMoneyCnt < 3 )
				{ // 베팅
					if( TouchScreen.paramStore == 0 )
					{	// 앤티
						// The ante stops growing once another chip would push its total above the
						// table maximum.
						if( moneyManager.moneyManager[TouchScreen.paramStore].GetTotalBettingMoney() + GetBatCnt() <= GameMain.TableBettingMaxMoneyAt() )
						{
							moneyManager.moneyManager[TouchScreen.paramStore].AddBetMoney( GetBatCnt(), 2, 1 );
						}
						else
						{
							Sound.SetEf( 3 );
							Applet.tempString = String.format(LanguageGlobal.STR_SRC_ETC_2[10],
									Applet.ConvertMoneyString( GameMain.TableBettingMaxMoneyAt() ));
							GameMain.SetErrorLineString( Applet.tempString, 3 );
						}					
					}
					else if( TouchScreen.paramStore == 2 )
					{	// 페어 플러스 (이미 돈을 건 상태에서 돈을 더...  안댐~~)
						// Pair plus takes a single chip: once it holds money, further touches are
						// ignored.
						if( moneyManager.moneyManager[TouchScreen.paramStore].GetTotalBettingMoney() == 0 )
						{
							moneyManager.moneyManager[TouchScreen.paramStore].AddBetMoney( GetBatCnt(), 2, 1 );				
						}
					}					
				}
			}
			else if( step == SLOT_MAC_STEP_INPUT_CALL )
			{
				if( Applet.KeyPressCheck_Ctrl( 16 ) )
				{ // CALL
					Applet.ChangeMoveTick(-5, 16);
					// The call costs exactly the ante total. It is taken from the hero at once,
					// added to spinBetMoney and placed on the play spot, so ResultMoneySet later
					// finds it in slot 1.
					long callMoney = moneyManager.moneyManager[0].GetTotalBettingMoney();
					if( CharacterManager.defaultHeroData.GetMoney() >= callMoney )
					{
						GameMain.AddCoinHero( -callMoney,true );	// 여기서 돈을 뺀다.					
						spinBetMoney -= callMoney;
						
						moneyManager.moneyManager[1].AddBetMoney( callMoney , 2, 1);	// 실제 배팅하는 곳						
						
						SetStepState(SLOT_MAC_STEP_RUN_CALL, 1, 0);
						GameMain.SoundEff( 0, 0, 0, 0);
					}
					else
					{ // 돈이 없다~~
						// If the hero cannot pay the call, another screen opens and the step stays
						// at INPUT_CALL, so the user can still fold.
						Applet.changeNextScreenDirect( 40, 1, 0, 3 );
					}
				}
				else if( Applet.KeyPressCheck_Ctrl( 13 ) )
				{	// FOLD
					// Folding takes no further money; the dealer's cards are still revealed in
					// RUN_FOLD before the loss is applied.
					Applet.ChangeMoveTick(-5, 13);
					SetStepState(SLOT_MAC_STEP_RUN_FOLD, 1, 0);
				}
			}
			else if( step == SLOT_MAC_STEP_RESULT )
			{
				if( Applet.KeyPressCheck( 16 ) )
				{ // 버튼을...
					Applet.ChangeMoveTick(-5, 16, 0, false);
					GameMain.SoundEff( 26, 1, 0, 0 );
					// State 2 marks the result as dismissed; PlayControl then moves to WRAP_UP
					// once tick passes 5.
					SetStepState(SLOT_MAC_STEP_RESULT, 2, 0);
				}
			}
		}
		else if( step == SLOT_MAC_STEP_VIEW_RULE )
		{
			if( Applet.KeyPressCheck( 17 ) )
			{
				SetStepState( step, 2, 0);
			}
		}
		else if( step == SLOT_MAC_VIEW_INFO_PAIRPLUS || step == SLOT_MAC_VIEW_INFO_ANTEBONUS )
		{
			// Any key dismisses an info view; PlayControl waits for tick > 5 before returning to
			// the saved step.
			GameMain.SoundEff( 2, 1, 0, 0 );
			SetStepState( step, 2, 0);
		}
		else if( step == SLOT_MAC_STEP_BONUS )
		{
			GameMain.bonusGame.InputKey( key );
		}
		
		Applet.KeyPressReset();
		return false;
	}
	
	// --------------------------------------------------------------------------------------------------------------
			
	public int UpdateGame()
	{		
		tick++;
		for( int i = 0; i < 2; i++ ) players[i].Update();
		moneyManager.Update();
		
		// 지워진거 스택 카드로 이동. 
		if( eraseToStackCard_tick > 0 )
		{
			eraseToStackCard_tick++;
			if( eraseToStackCard_tick >= 50 )
			{
				eraseToStackCard_tick = 0;
				TouchSetting(0, 0);
				return 0;
			}
			else if( eraseToStackCard_tick == 40 )
			{
				pockerManager.ChangeEraseToCard();
			}
			return 0;
		}
		
		return PlayControl();
	}

	/**
	 * Draws the table first, then the events, and the bonus game last, on top, only during the
	 * bonus step.
	 */
	public void PaintGame()
	{		
		DrawSlotBoard( Graph.lcd_cw, GameMain.GetBottomBannerY()+GameMain.board_draw_y );			
		GameMain.EVE_Draw();
		
		// 여기는 공통 처리~!!!
		if( step == SLOT_MAC_STEP_BONUS )	GameMain.bonusGame.Paint();
	}
	
	// **************************************************************************************************************************	
	// **************************************************************************************************************************
	// **************************************************************************************************************************
	// --------------------------------------------------------------------------------------------------------------				
			
	public boolean SpinSlot()
	{ // 앤티와 페어 플러스 베팅금을 빼고 딜을 시작한다.
		
		long bet_money = moneyManager.moneyManager[0].GetTotalBettingMoney() + moneyManager.moneyManager[2].GetTotalBettingMoney();
		
		if( CharacterManager.defaultHeroData.GetMoney() >= bet_money )
		{
			runCount++;
			
			GameMain.AddCoinHero( -bet_money,true );					
			SetStepState(SLOT_MAC_STEP_RUN_START, 1, 0);
			spinBetMoney -= bet_money;
			
			GameMain.SoundEff( 0, 0, 0, 0);
			return true;
		}
		else
		{ // 돈이 없다~~
			Applet.changeNextScreenDirect( 40, 1, 0, 3 );
			return false;
		}
	}

	// --------------------------------------------------------------------------------------------------------------				
	public int PlayControl()
	{
		switch( step )
		{
		case SLOT_MAC_STEP_READY:
			// Betting starts only once the board has slid in far enough, with board_draw_y under
			// 120.
			if( GameMain.board_draw_y < 120 ) SetStepState(SLOT_MAC_STEP_INPUT_START, 1, 0);	//시작 버튼으로...
			break;
					
		case SLOT_MAC_STEP_INPUT_START:
			break;
					
		case SLOT_MAC_STEP_RUN_START:	// 카드 주는중
			{
				UpdateDistributing();
			}
			break;
					
		case SLOT_MAC_STEP_INPUT_CALL:	// 카드 뒤집기
			break;
					
		// Call sequence: level 0 waits until the play bet shows in slot 1; level 1 flips the
		// dealer's face-down cards one at a time, on runStartTick 9, 19, 29 and so on, moving the
		// first card in state 2 to state 3; when all three reach state 4, level 2 waits 10 more
		// ticks and then goes to RESULT_PRE.
		case SLOT_MAC_STEP_RUN_CALL:
			{
				runStartTick++;
				if( stepLevel == 0 )
				{					
					if( moneyManager.moneyManager[1].GetBetTotalMoney_Game() > 0 )
					{
						stepLevel = 1;
						runStartTick = 1;
					}					
				}
				else if( stepLevel == 1 )
				{		
					if( runStartTick%10 == 9 )
					{ // 10틱 마다 카드 보여주기.
						int num = runStartTick/10;
						for( int i = 0; i < 3; i++ )
						{
				        	if( players[0].card[i].state == 2 )
				        	{
				        		players[0].card[i].ChangeState(3);
				        		break;
				        	}
				        }
					}
					
					if( runStartTick > 10 && players[0].GetSameState(4) >= 3 )
					{ // 딜러 카드 다 돌아갔으면~~
						stepLevel = 2;
						runStartTick = 1;
					}
				}
				else if( stepLevel == 2 )
				{
					if( runStartTick > 10 )
					{
						SetStepState(SLOT_MAC_STEP_RESULT_PRE, 1, 0);
					}
				}				
			}
			break;
					
		// Fold sequence: the dealer's cards are revealed the same way as on a call. At tick 3 of
		// level 1, SetFold scores the dealer and marks a loss; after tick 20 the payout runs,
		// which with winner set to lose takes the ante, while pair plus is still paid on the
		// user's hand. Level 2 waits for the chip animations to end, then credits any winnings.
		case SLOT_MAC_STEP_RUN_FOLD:
			{
				if( stepLevel == 0 )
				{					
					runStartTick++;
					if( runStartTick%10 == 9 )
					{ // 10틱 마다 카드 보여주기.
						int num = runStartTick/10;
						for( int i = 0; i < 3; i++ )
						{
				        	if( players[0].card[i].state == 2 )
				        	{
				        		players[0].card[i].ChangeState(3);
				        		break;
				        	}
				        }
					}					
					if( runStartTick > 10 && players[0].GetSameState(4) >= 3 )
					{ // 딜러 카드 다 돌아갔으면~~
						stepLevel = 1;
						runStartTick = 1;
					}
				}
				else if( stepLevel == 1 )
				{
					if( players[0].GetSameState(4) >= 3 )
					{
						runStartTick++;
						
						if( runStartTick == 3 ) SetFold();
						else if( runStartTick > 20 )
						{
							ResultMoneySet();
							stepLevel = 2;
							runStartTick = 1;
							GameMain.SoundEff( 32, 1, 0, 0 );						
							// Nothing is gained on a fold, so the board effect shows 0 against the
							// stake recorded in spinBetMoney.
							GameMain.SetBoardEffectMoney(0L, spinBetMoney,  GameMain.GetAttackValueByMoney( spinBetMoney ));
						}
					}
				}
				else if( stepLevel == 2 )
				{
					if( moneyManager.GetTotalMoneyCnt() == 0 )
					{
						if( moneyManager.GetTotalMoney() > 0 ) GameMain.AddChip( moneyManager.GetTotalMoney() );
						SetStepState(SLOT_MAC_STEP_RESULT, 1, 0);
					}
				}
			}
			break;
					
		// At tick 3 the dealer's hand is scored; after tick 30 the winner and payout are set.
		// Level 1 waits for the chip animations to end (GetTotalMoneyCnt() == 0) before showing
		// the result.
		case SLOT_MAC_STEP_RESULT_PRE:
			{
				runStartTick++;
				
				if( stepLevel == 0 )
				{
					if( runStartTick == 3 ) CheckSlotMachineScore();					
					else if( runStartTick > 30 )
					{
						winner = CheckJockboWinner( players[1].checkResult, players[0].checkResult );
						ResultMoneySet();
						stepLevel = 1;
						runStartTick = 1;
					}
				}
				else if( stepLevel == 1 )
				{
					if( moneyManager.GetTotalMoneyCnt() == 0 )
					{						
						if(  moneyManager.GetTotalMoney() > 0 )
						{	// 받을 돈이 있을 경우
							GameMain.AddChip( moneyManager.GetTotalMoney() );
							
							SetStepState(SLOT_MAC_STEP_RESULT, 1, 0);							
							// The sound depends on whether the total returned exceeds the total
							// staked, that is, whether the round was a net gain.
							if( moneyManager.GetTotalMoney() - moneyManager.stageBetTotalMoney > 0 )
							{
								GameMain.SoundEff( 29, 0, 0, 0 );
							}
							else
							{
								GameMain.SoundEff( 13, 0, 0, 0 );
							}
							
							// spinBetMoney is negative, so this is the net result; for example,
							// 600 returned on a 300 stake gives 300.
							long real_money = moneyManager.GetTotalMoney() + spinBetMoney;
							GameMain.SetBoardEffectMoney(moneyManager.GetTotalMoney(), real_money,  GameMain.GetAttackValueByMoney( real_money ));
						}
						else
						{
							// With nothing returned, the result waits until tick 40, with a sound
							// at tick 22.
							if( runStartTick > 40 )
							{
								SetStepState(SLOT_MAC_STEP_RESULT, 1, 0);
								long real_money = moneyManager.GetTotalMoney() + spinBetMoney;
								GameMain.SetBoardEffectMoney(moneyManager.GetTotalMoney(), real_money,  GameMain.GetAttackValueByMoney( real_money ));
							}
							else if( runStartTick == 22 )
							{
								GameMain.SoundEff( 32, 1, 0, 0 );
							}
						}						
					}
				}				
			}
			break;		
					
		case SLOT_MAC_STEP_RESULT:
			// Leaves the result screen only after the user dismissed it (state 2) and at least 6
			// frames have passed in that state.
			if( runState == 2 && tick > 5 )
			{ // 화면 버튼이나 키 입력
				SetStepState(SLOT_MAC_STEP_WRAP_UP, 1, 0);
			}
			break;
			
		case SLOT_MAC_STEP_WRAP_UP:
			UpdateWrapup();
			break;
					
		case SLOT_MAC_STEP_STAGE_CLEAR:
			break;	
			
		case SLOT_MAC_VIEW_INFO_PAIRPLUS:
		case SLOT_MAC_VIEW_INFO_ANTEBONUS:
			if( runState == 2 && tick > 5 )
			{ // 화면 버튼이나 키 입력
				SetStepState(GameMain.stepStore, 0, 0);
			}
			break;
					
		case SLOT_MAC_STEP_VIEW_RULE:
			if( runState == 2 && tick > 5 )
			{
				// The rule view's temporary images are freed before returning to the saved step
				// with state 0.
				GameMain.TempImageDeleteAll();
				SetStepState(GameMain.stepStore, 0, 0);
			}
			break;
					
		case SLOT_MAC_STEP_BONUS:
			// The bonus game reports that it has ended with a positive value; the boards then
			// slide out and play returns to the saved step.
			if( GameMain.bonusGame.Update() > 0 )
			{
				GameMain.scoreBoardY = -10;
				GameMain.countBoardY = -10;				
				SetStepState(GameMain.stepStore, 0, 0);
			}
			break;
					
		}		
		return 0;
	}
	
	/**
	 * Scores and animates the dealer's hand; the user's hand was already scored during the deal.
	 */
	public void CheckSlotMachineScore()
	{ // 딜러 족보를 계산한다.
		players[0].CheckJockbo();
		players[0].StartCardMove();
	}
	
	/**
	 * Scores the dealer's hand for display and sets winner to 0, RESULT_LOSE, whatever the hands
	 * are.
	 */
	public void SetFold()
	{
		players[0].CheckJockbo();
		players[0].StartCardMove();
		winner = 0;
	}
	
	/**
	 * Applies the payouts for winner. Pair plus is settled first and does not depend on the
	 * dealer: the stake times jackpotMulty for the user's rank is added as a gain, so 100 on a
	 * flush gains 400; with no rank the stake is removed. A draw changes neither the ante nor the
	 * play bet here.
	 */
	public void ResultMoneySet()
	{
		long paymentMoney;
		
		if( moneyManager.moneyManager[2].GetBetTotalMoney_Game() > 0 )
		{
			paymentMoney = 0;
			
			if( moneyManager.moneyManager[2].GetBetTotalMoney_Game() > 0 )
			{
				paymentMoney = moneyManager.moneyManager[2].GetBetTotalMoney_Game();
				if( players[1].checkResult.jockbo > JB_NONE && players[1].checkResult.jockbo < JB_MAXNUM )
				{
					paymentMoney *= jackpotMulty[players[1].checkResult.jockbo];
					moneyManager.moneyManager[2].AddGainMoney( paymentMoney, 2, 0 );
				}
				else moneyManager.moneyManager[2].AddBetMoney( -paymentMoney, 3, 0 );
			}
		}
		
		if( winner == RESULT_WIN )
		{
			// The play bet is paid only if the dealer has a rank or at least one card with a value
			// of 10 or more. It gains the play stake plus the stake times anteBonusMulty for a
			// straight or better, so 100 on a straight gains 200.
			if( players[0].checkResult.jockbo > JB_NONE || players[0].GetCardCntBigEqualValue(10) > 0 )
			{
				paymentMoney = 0;
				if( players[1].checkResult.jockbo >= JB_STRAIGHT )
				{
					paymentMoney = moneyManager.moneyManager[1].GetBetTotalMoney_Game()*anteBonusMulty[players[1].checkResult.jockbo];
				}				
				paymentMoney += moneyManager.moneyManager[1].GetBetTotalMoney_Game();
				moneyManager.moneyManager[1].AddGainMoney( paymentMoney, 2, 0 );
			}
			
			//앤티
			moneyManager.moneyManager[0].AddGainMoney( moneyManager.moneyManager[0].GetBetTotalMoney_Game(),  2, 0 );
			// When the user holds any rank, an effect moves from the play spot to the power gauge
			// position, carrying the rank.
			if( players[1].checkResult.jockbo > JB_NONE )
				Applet.moveApplyEffect.AddMoveApplyEffect( Graph.lcd_cw + betKindPos[2], GameMain.GetBottomBannerY() + betKindPos[3],
														GameMain.GetPowerGagePosX(), GameMain.GetPowerGagePosY(),
														2, players[1].checkResult.jockbo, 0, 0, 0, 0 );
			GameMain.GameResultProc( 1, 0 );
		}
		else if( winner == RESULT_LOSE)
		{
			// On a loss, the ante and any play bet are removed; after a fold the play spot is
			// empty, so only the ante goes.
			moneyManager.moneyManager[0].AddBetMoney( -moneyManager.moneyManager[0].GetBetTotalMoney_Game(),  3, 0 );
			if( moneyManager.moneyManager[1].GetBetTotalMoney_Game() > 0 ) moneyManager.moneyManager[1].AddBetMoney( -moneyManager.moneyManager[1].GetBetTotalMoney_Game(),  3, 0 );
			GameMain.GameResultProc( 2, 0 );
		}
	}
	
	/**
	 * Decides by rank first. With equal ranks, a dealer with no rank and no card of value 10 or
	 * more gives the user the win. Otherwise, the cards are read directly from players[1] and
	 * players[0] in the order each holds them, so the arguments supply only the ranks.
	 */
	public int CheckJockboWinner( CheckResult player, CheckResult dealer )
	{
		if( player.jockbo > dealer.jockbo ) return RESULT_WIN;
		else if( player.jockbo < dealer.jockbo ) return RESULT_LOSE;
		else if( players[0].checkResult.jockbo <= JB_NONE && players[0].GetCardCntBigEqualValue(10) == 0 ) return RESULT_WIN;
		
		int myCard = 0;
		switch (player.jockbo)
		{
		// For one pair, card[0] is compared first; if equal, myCard becomes 2 and control falls
		// through to the loop below, which then compares only the third card. For example, equal
		// pairs with a user 9 against a dealer 7 at index 2 return a win.
		case JB_ONE_PARE:
			if( players[1].card[0].GetPokerCardNumber() > players[0].card[0].GetPokerCardNumber() ) return RESULT_WIN;
			if( players[1].card[0].GetPokerCardNumber() < players[0].card[0].GetPokerCardNumber() ) return RESULT_LOSE;
			myCard = 2;
			// 페어가 같으면 남은 카드 비교
			
		case JB_NONE:
		case JB_FLUSH:
		case JB_STRAIGHT:
		case JB_STRAIGHT_FLUSH:
			// Compares the cards position by position from myCard onward; the first difference
			// decides, and if all are equal the method returns a draw.
			for( int i = myCard; i < players[1].curCardCnt; i++ )
			{
				if( players[1].card[i].GetPokerCardNumber() > players[0].card[i].GetPokerCardNumber() ) return RESULT_WIN;
				if( players[1].card[i].GetPokerCardNumber() < players[0].card[i].GetPokerCardNumber() ) return RESULT_LOSE;
			}
			break;
			
		// For three of a kind, only the first card is compared.
		case JB_TRIPLE:
			if( players[1].card[0].GetPokerCardNumber() > players[0].card[0].GetPokerCardNumber() ) return RESULT_WIN;
			if( players[1].card[0].GetPokerCardNumber() < players[0].card[0].GetPokerCardNumber() ) return RESULT_LOSE;			
			break;	

		// Any rank not listed always gives a draw.
		default:
			break;
		}
		return RESULT_DRAW;
	}

	public void WriteTotalMoney()
	{
		moneyManager.WriteTotalMoney();
	}
	
	public void BetBoardRebet()
	{ // 리벳
		moneyManager.AddBoardRebet(1);
	}
	
	public void BetBoardClear()				{ moneyManager.BetBoardClear(); }		
	public void BetBoardClearMoney()		{ moneyManager.BetBoardClearMoney(); }

	// 카드 돌리는것. 뒤집기 쇼~~
	// -----------------------------------------------------------------------------------------------------------------------
	public void UpdateDistributing()
	{
		if( pockerManager.curCardOrder >= pockerManager.cardStackCnt )
		{
	        if( bigCard.mCnt == 0 )
	        {
	        	eraseToStackCard_tick = 1;
	    		TouchSetting(0, 0);
	        }
		}
		else
		{
			runStartTick++;
			// 딜러와 유저에게 번갈아 카드 공급
			if( stepLevel == 0 )
			{
				// One card every 20 ticks, at runStartTick 10, 30, 50, 70, 90 and 110: num 0, 2
				// and 4 go to the dealer and num 1, 3 and 5 to the user, so each player receives
				// three cards.
				if( runStartTick%20 == 10 )
					{
						int num = runStartTick/20;					
						if( num == 0 || num == 2 || num == 4 )
						{
							SetBigCard( pockerManager.NextCard(), PLAYER_DEALER, 0, 0, 1, 0 );
						}
						else if( num == 1 || num == 3 || num == 5 )
						{
							SetBigCard( pockerManager.NextCard(), PLAYER_USER, 0, 1, 1, 0 );
						}
						
					}
				
				// Ends the phase once no card is still flying and all three of the user's cards
				// have reached state 4.
				if( bigCard.mCnt == 0 && players[1].GetSameCardState(4) == 3 )
				{ //모든 카드가 도착 완료라면~~
					stepLevel = 1;
					runStartTick = 1;
				}
				
				// Turns at most one of the user's landed cards face up per frame, each after it
				// has been in state 2 for more than 5 ticks; the dealer's cards stay down until
				// the call or fold.
				for( int i = 0; i < 3; i++ )
				{
		        	if( players[1].card[i].state == 2 && players[1].card[i].tick > 5 )
		        	{
		        		players[1].card[i].ChangeState(3);
		        		break;
		        	}
		        }
			}
			else if( stepLevel == 1 )
			{
				if( runStartTick > 10 )
				{
					players[1].CheckJockbo();
					players[1].StartCardMove();
					stepLevel = 2;
					runStartTick = 1;
				}
			}
			else if( stepLevel == 2 )
			{
				if( players[1].GetState() == 0 )
				{
					stepLevel = 3;
					runStartTick = 1;
				}				
			}
			else if( stepLevel == 3 )
			{	
				SetStepState(SLOT_MAC_STEP_INPUT_CALL, 1, 0);
			}
		}

        // Runs every frame whatever the phase; bigCard.Update returns the highest index of the
        // cards that finished, and each card from 0 to that index is handed to the player stored
        // in it.
        if( bigCard.mCnt > 0 )
        {
           int index = bigCard.Update( 0 );
           if( index != -1 )
           {
              for( int i = 0; i <= index; i++)
              {
                 players[bigCard.bigCard[i].mUser].AddCard( bigCard.bigCard[i].mCard_index, bigCard.bigCard[i].param[0], bigCard.bigCard[i].param[1] );
              }
           }
        }        
	}

	// -----------------------------------------------------------------------------------------------------------------------    
	public void UpdateWrapup()
	{
		int index;
		int i;
		runStartTick++;

		if( stepLevel == 0 )
		{
			moneyManager.PopTotalMoney( 1 );			
			stepLevel = 1;
			runStartTick = 1;
			players[0].checkResult.jockboTick = -10;
			players[1].checkResult.jockboTick = -10;
		}
		else if( stepLevel == 1 )
		{
			if( runStartTick%5 == 4 )
			{
				boolean flag = false;
				
				// 딜러 카드부터 뒤쪽 카드 순서로 회수
				for( index = 2; index >= 0; index--)
				{
					// A slot whose card value is 100 is treated as empty and skipped.
					if( players[0].card[index] != null && players[0].card[index].card != 100 )
					{
						SetBigCard( players[0].card[index].card, 0, index, 0, 2, 0 );
						players[0].card[index].init();
						Sound.SetEf( 0 );
				        flag = true;
						break;
					}
				}
				
				if( flag == false )
				{
					for( index = 2; index >= 0; index--)
					{
						if( players[1].card[index] != null && players[1].card[index].card != 100 )
						{
							SetBigCard( players[1].card[index].card, 1, index, 0, 2, 0 );
							players[1].card[index].init();
							Sound.SetEf( 0 );
							flag = true;
							break;
						}
					}
				}
				
				if( flag == false && bigCard.mCnt == 0 )
				{
					SetStepState(SLOT_MAC_STEP_INPUT_START, 1, 0);
				}
			}
			
			// 날아간 카드를 버린 카드 더미에 넣는다.
	        if( bigCard.mCnt > 0 )
	        {
	           index = bigCard.Update( 0 );
	           if( index != -1 )
	           {
	              for( i = 0; i <= index; i++)
	              {
	            	  pockerManager.PutEraseCard( bigCard.bigCard[i].mCard_index );
	              }
	           }
	        }
		}
	}

	// -----------------------------------------------------------------------------------------------------------------------
	public void SetBigCard( int card , int user, int index, int open, int type, int opt)
	{
	    int x,y,tx,ty;

	    if( bigCard.mCnt >= 5 ) return;
	    if( type == 1)
	    { // 스텍에서 카드 돌리기
	        // Starts the card at the top of the deck drawing, which shrinks as cards are dealt:
	        // with curCardOrder 10, it starts 25 px above stackCardY.
	        y=(60-pockerManager.curCardOrder)/2;
	        x=stackCardX;
	        y=stackCardY-y;
	        index = players[user].CheckNextHolePlace();
	        if( index >= 0 )
	        {
	        	if( index > 3 ) index = 3;
		    	tx = players[user].cardPos[index].x;
		    	ty = players[user].cardPos[index].y;
	            bigCard.SetCard( x, y, card, 53, 0, tx, ty, type, user, open, 2, 1, 0);
	        }
	    }
	    else if( type == 2 )
	    { // 오픈한 카드 모으기
	    	index = players[user].GetCardOrder(card);
	    	if( index >= 0 && index < 3 )
	    	{
	    		x = players[user].cardPos[index].x;
	    		y = players[user].cardPos[index].y;
	    		tx = eraseCardX;
	    		// Aims at the current top of the discard pile, one pixel higher for every two
	    		// cards already on it.
	    		ty = eraseCardY-pockerManager.eraseCardStatckCnt/2-3;
	            bigCard.SetCard( x, y, card, card, 0, tx, ty, type, user, open, -1, -1, -1);
	    	}
	    }
	}
	
	
	// ************************************************************************************************************
	public void DrawScoreBoard(int x, int y, long score)
	{
		if( step != Game_3Poker.SLOT_MAC_STEP_BONUS ) return;
		
		if( GameMain.scoreBoardY == 0 ) return;
		int move_len;
		if( GameMain.scoreBoardY > 0 )
		{
			move_len = GameMain.scoreBoardY > 10 ? 10 : GameMain.scoreBoardY;
		}
		else move_len = -GameMain.scoreBoardY;
		y -= (move_len<<2);
		Graph.DrawImage( GameMain.img_scoreBoard, x, y, 0, 0, 0, 1,1, 0, null );
			
		Graph.DrawImage( GameMain.img_num_digit, x+55, ++y, 10, 0, 0, 0, 1, 0, null);
		x+=59;
		do
		{
			Graph.DrawImage( GameMain.img_num_digit, x, y, (int)(score%10), 0, 0, 2, 1, 0, null);
			x-=19;
			score = score/10;
		}while( score != 0 );		
	}
	
	/**
	 * Works like DrawScoreBoard, using countBoardY and a different digit font, and also shows 0 as
	 * one digit.
	 */
	public void DrawFreeSpinBoard(int x, int y, int freeCnt)
	{
		if( step != Game_3Poker.SLOT_MAC_STEP_BONUS ) return;
		if( GameMain.countBoardY == 0 ) return;
		int move_len;
		if( GameMain.countBoardY > 0 )
		{
			move_len = GameMain.countBoardY > 10 ? 10 : GameMain.countBoardY;
		}
		else move_len = -GameMain.countBoardY;
		y -= (move_len<<2);
		
		Graph.DrawImage( GameMain.img_countBoard, x, y, 0, 0, 0, 1,1, 0, null );		
		
		x+=59;
		do
		{
			Graph.DrawImage( Applet.imgNumber_Aura, x, y+1, freeCnt%10, 0, 0, 2, 1, 0, null);
			x-=19;
			freeCnt = freeCnt/10;
		}while( freeCnt != 0 );
	}
	
	/**
	 * Draws back to front: table, cards, deck piles, flying cards, bet chips, total stake, result,
	 * buttons, then the payout overlay unless the rule view is open.
	 */
	public void DrawSlotBoard( int x , int y )
	{
		DrawMachine( x , y );
		DrawCard( x, GameMain.board_draw_y );
		DrawCardBack();
		DrawThrowCard();

		DrawBetMoney( x, y);
		DrawMoneyUi( x+100, y-735 );
		DrawResultUi( x+120, y-585);
		DrawBoardBottomBtns( x,y-2 );
		
		if( step != Game_3Poker.SLOT_MAC_STEP_VIEW_RULE ) GameMain.DrawPayoutAndClr();
	}
	
	/**
	 * Draws either the full table image or, when the board view is off, a see-through base with
	 * two card frames at the dealer's and user's rows. In the result steps it also computes a
	 * flash into Applet.gPixelOp when the user won.
	 */
	public void DrawMachine( int x , int y )
	{
		if( CharacterManager.defaultHeroData.viewBoard != 0 )
		{			
			Graph.DrawImage( img_machine, x, y, 0, 0, 0, 1, 2, 0, null);
		}
		else
		{
			Graph.DrawImage( GameMain.imgTransUiBottom, x, y, 0, 0, 0, 1, 2, 0, null);
			Graph.DrawImage( img_TransCardRect, 20, y-594, 0, 0, 0, 0, 1, 0, null);
			Graph.DrawImage( img_TransCardRect, 20, y-364, 0, 0, 0, 0, 1, 0, null);
		}			
				
		if( step == SLOT_MAC_STEP_RESULT_PRE || step == SLOT_MAC_STEP_RESULT )
		{	// 베팅 영역 번쩍번쩍
			Applet.gPixelOp.kind = 0;
			if( winner == RESULT_WIN )
			{
				if( step == SLOT_MAC_STEP_RESULT_PRE )
				{
					if( stepLevel == 0 )
					{
						if( runStartTick <= 10 )
						{
							Applet.gPixelOp.kind = 0;
						}
						else PixelOp.set( Applet.gPixelOp, 4, (20-runStartTick)*10+100, 0xffffffff );
					}
					else
					{
						// Pulses between 120 and 160 on a 40-tick cycle: tick%40 of 0 gives 160
						// and 20 gives 120.
						PixelOp.set( Applet.gPixelOp, 4, cons.ABS((tick%40)-20)*2+120, 0xff00aaff );
					}
				}
				else
				{
					PixelOp.set( Applet.gPixelOp, 4, cons.ABS((tick%40)-20)*2+120, 0xff00aaff );
				}					
			}
			
			for( int i = 0; i < 3; i++ )
			{
				Graph.DrawImageScale(img_touchAnte, x+betKindPos[(i<<1)], y+betKindPos[(i<<1)+1], 0, i, 0, 100, 100, 1, 1, 0, 0, null);
			}			
		}
		else
		{
			for( int i = 0; i < 3; i++ )
			{
				Graph.DrawImage( img_touchAnte, x+betKindPos[(i<<1)], y+betKindPos[(i<<1)+1], 0, i, 0, 1, 1, 0, null);
			}			
		}
	}
	
	/**
	 * Draws the chip selector, the step's control buttons and the info buttons, each sliding by a
	 * step-dependent offset. The chips rise as betting opens, moving from 30 px down at tick 0 to
	 * 6 px at tick 4, and otherwise stay 10 px lower, dropping that far within two ticks of a
	 * deal.
	 */
	public void DrawBoardBottomBtns( int x, int y )
	{
		int down_move = 0;
		if( step == SLOT_MAC_STEP_INPUT_START ) 
		{
			if( runState == 2 ) down_move = 0;
			else if( tick < 5 ) down_move = (5-tick)*6;
			else down_move = 0;
		}
		else if( step == SLOT_MAC_STEP_READY ) down_move = 0;
		else if( step == SLOT_MAC_STEP_RUN_START ) 
		{
			if( runState == 2 ) down_move = 10;
			else if( tick*6 < 10 ) down_move = tick*6;
			else down_move = 10;
		}
		else down_move = 10;
				
		for( int i = 0; i < 6; i++)
		{
			if( i == GetBatIndex() ) continue;
			Graph.DrawImage( img_betChip, x-310+i*60 , y - 40 + down_move, 0, i, 0, 1, 1, 0, null );			
			Graph.DrawNum( Applet.imgNumber_chip_small, x-310+i*60, (y - 46)+down_move, 0, GameMain.tableBattingCnt[i], 1, 1, -1, false);				
		}		
		
		// The selected chip is drawn after the others, 10 px higher, with an arrow, and bounces
		// while its own press animation runs.
		for( int i = 0; i < 6; i++)
		{
			if( i == GetBatIndex() )
			{
				int move = 0;	
				if( Applet.move_tick < 0 && Applet.moveValue == 13 && Applet.moveParam == i ) move = Applet.move_tick<<1;
				Graph.DrawImage( img_betChip, x-310+i*60 , y - 50 + down_move+move, 0, i, 0, 1, 1, 0, null );			
				Graph.DrawNum( Applet.imgNumber_chip_small, x-310+i*60, (y - 56)+down_move+move, 0, GameMain.tableBattingCnt[i], 1, 1, -1, false);	
				Applet.DrawMoveArrow( 5, x-310+i*60, y + 5 + down_move+move, 1);
			}			
		}
		
		// The bet bar slides up 10 px per tick over the first 10 ticks of betting, and during the
		// deal slides back down once tick passes 15.
		if( step >= SLOT_MAC_STEP_INPUT_START && step <= SLOT_MAC_STEP_RUN_START )
		{	// 게임 시작 바, 리벳이랑...조작부~~
			int down;
			if( step == SLOT_MAC_STEP_INPUT_START)
			{
				if( runState == 2 || tick >= 10 ) down = 0;
				else down = (10-tick)*10;
			}
			else if( step == SLOT_MAC_STEP_RUN_START)
			{
				if( tick > 15 ) down = (tick-15)*10;
				else down = 0;
			}
			else down = 0;
			
			Applet.gPixelOp.kind = 0;

			Graph.DrawImage( img_BatBar, Graph.lcd_cw+135 , y+down, 0, 0, 0, 1, 2, 0, null );
			Graph.DrawImage( img_btnClear, x+93 , y-16+down+(Applet.moveScreen==50&&Applet.move_tick<0&&Applet.moveValue==14 ? 5 : 0), 0, (Applet.moveScreen==50&&Applet.move_tick<0&&Applet.moveValue==14 ? 1 : 0), 0, 1, 2, 0, Applet.gPixelOp );
			if( moneyManager.GetBeforeBetMoneyAll() > 0 )
			{
				Graph.DrawImage( img_btnRebet, x+177 , y-16+down+(Applet.moveScreen==50&&Applet.move_tick<0&&Applet.moveValue==15 ? 5 : 0), 0, (Applet.moveScreen==50&&Applet.move_tick<0&&Applet.moveValue==15 ? 1 : 0), 0, 1, 2, 0, Applet.gPixelOp );
			}
			
			Applet.gPixelOp.kind = 0;
			// The deal button is darkened while nothing is bet.
			if(  moneyManager.GetTotalBetMoney() == 0 )
			{
				PixelOp.set( Applet.gPixelOp, 6, Graph.ALPHA_MAX, 0xff000000 );
			}
			Graph.DrawImage( img_btnDeal, Graph.lcd_cw+293, y-32+down+(Applet.moveScreen==50&&Applet.move_tick<0&&Applet.moveValue==16 ? 6 : 0), 0, 2, 0, 1, 2, 0, Applet.gPixelOp);
			Graph.DrawImage( img_btnDeal, Graph.lcd_cw+295 , y+down, 0, 0, 0, 1, 2, 0, Applet.gPixelOp );
		}
		
		// Call and fold buttons show from input through the call or fold run, sliding in and out
		// the same way as the bet bar.
		if ( step >= SLOT_MAC_STEP_INPUT_CALL && step <= SLOT_MAC_STEP_RUN_FOLD)
		{
			int down;
			if( step == SLOT_MAC_STEP_INPUT_CALL )
			{
				if( runState == 2 || tick >= 10 ) down = 0;
				else down = (10-tick)*10;
			}
			else if( step == SLOT_MAC_STEP_RUN_CALL || step == SLOT_MAC_STEP_RUN_FOLD )
			{
				if( tick > 15 ) down = (tick-15)*10;
				else down = 0;
			}
			else down = 0;
			
			Graph.DrawImage( img_btnBet, x+280 , y+50+(Applet.move_tick<0&&Applet.moveValue==16 ? 5 : 0)+down, 0, (Applet.move_tick<0&&Applet.moveValue==16 ? 1 : 0), 0, 1, 2, 0, null );
			Graph.DrawImage( img_btnFold, x+130 , y+50+(Applet.move_tick<0&&Applet.moveValue==13 ? 5 : 0)+down, 0, (Applet.move_tick<0&&Applet.moveValue==13 ? 1 : 0), 0, 1, 2, 0, null );
		}
		
		// The total-return button slides up over 15 ticks in RESULT, and in WRAP_UP slides down 10
		// px per tick while runState is under 2.
		if( step == SLOT_MAC_STEP_RESULT || step == SLOT_MAC_STEP_WRAP_UP )
		{
			int down;
			if ( step == SLOT_MAC_STEP_RESULT && runState != 2 && tick < 15 ) down = (15-tick)*10;
			else if( step == SLOT_MAC_STEP_WRAP_UP )
			{
				if( runState < 2 ) down = tick*10;
				else down = 150;
			}
			else down = 0;
			
			Graph.DrawImage( img_btnChipResult, x+250 , y+40+(Applet.move_tick<0&&Applet.moveValue==16 ? 5 : 0)+down, 0, 0, 0, 1, 2, 0, null );
			Applet.DrawMoneyAndUnit( moneyManager.GetTotalMoney(), x+250 , y-40+(Applet.move_tick<0&&Applet.moveValue==16 ? 5 : 0)+down, 1, 1, 0xFFFFFF, -3, Applet.imgNumber_BetChip, 14, 15, null );
		}
		
		if( step == SLOT_MAC_VIEW_INFO_ANTEBONUS || step == SLOT_MAC_VIEW_INFO_PAIRPLUS )
		{
			int down;
			if ( runState != 2 && tick < 10 ) down = (10-tick)*10;
			else if( runState == 2 )
			{
				down = tick*20;
			}
			else down = 0;
			Applet.DrawImageScaleByMoveTick(	Applet.imgBtnBack, x+250 , y-50+(Applet.move_tick<0&&Applet.moveValue==17 ? 5 : 0)+down,
					0, 0, 0, 1, 1, 0, null, 17, 0, 0, 0, 0 );
		}
		
		Applet.DrawImageScaleByMoveTick( img_btnInfo_pairplus, Graph.lcd_w-240, y-855, 0, 0, 0, 1, 0, 0, null, 0, 0, TouchScreen.paramStore, 0);
		Applet.DrawImageScaleByMoveTick( img_btnInfo_antebonus, Graph.lcd_w-90, y-855, 0, 0, 0, 1, 0, 0, null, 0, 1, TouchScreen.paramStore, 0);
		
		
		// The info panel slides in from the right, 25 px per step: 250 px off at tick 0, in place
		// from tick 10, and moving out 25 px per tick once dismissed.
		if( step == SLOT_MAC_VIEW_INFO_PAIRPLUS || step == SLOT_MAC_VIEW_INFO_ANTEBONUS )
		{
			int down;
			if( runState != 2 ) down = 10-(tick>10?10:tick);
			else down = tick;
			Graph.DrawImage( step == SLOT_MAC_VIEW_INFO_PAIRPLUS ? img_info_pairplus : img_info_antebonus,
					Graph.lcd_w+down*25,
					y-650, 0, 0, 0, 2, 0, 0, null);
		}		
	}
	
	public void DrawCard( int x , int y )
	{
		for( int i = 0; i < 2; i++) players[i].Paint( x, y );
	}
	
	public void DrawBetMoney( int x, int y )
	{
		moneyManager.Paint( x, y );				
	}
	
	// MONEY -----------------------------------------------------------------------------------------------------		
	public void DrawMoneyUi( int x, int y )
	{
		Applet.gPixelOp.kind = 0;
		int res = 100;
		if( moneyManager.stageBetTotalTick > 0 )
		{
			res += moneyManager.stageBetTotalTick*10;
			PixelOp.set( Applet.gPixelOp, 1, Graph.ALPHA_MAX-moneyManager.stageBetTotalTick*15, 0xff000000 );
		}
	
		Graph.DrawImage( img_moneyRect, x, y, 0, 0, 0, 0, 1, 0, null );
		Graph.DrawImage( img_chipIcon, x+200, y, 0, 0, 0, 1, 1, 0, null );	
		Applet.DrawMoneyAndUnit( moneyManager.stageBetTotalMoney, x+160, y, 2, 1, 0xFFFFFF, -3, Applet.imgNumber_chip_middle, 14, 13, 100, res, Applet.gPixelOp);
	}
	
	/**
	 * In RESULT, shows the net result (total returned minus total staked) sliding in 20 px per
	 * tick over the first 10 ticks.
	 */
	public void DrawResultUi( int x, int y )
	{
		if( step == SLOT_MAC_STEP_RESULT || step == SLOT_MAC_STEP_WRAP_UP )
			{
				int down;
				
				if ( step == SLOT_MAC_STEP_RESULT && runState != 2 && tick < 10 ) down = (10-tick)*20;
				else if( step == SLOT_MAC_STEP_WRAP_UP )
				{
					down = tick*20;
				}
				else down = 0;
								
				x += 20 + down;
				if( step == SLOT_MAC_STEP_RESULT )
				{
					Graph.DrawImage( img_moneyRect, x, y , 0, 0, 0, 0, 1, 0, null );
					Applet.DrawMoneyAndUnit(	moneyManager.GetTotalMoney() - moneyManager.stageBetTotalMoney,
												x+170 , y, 2, 1, 0xFFFFFF, -3, Applet.imgNumber_chip_middle, 14, 13, 100, 100, null, true);	
				}
			}
	}
	
	/**
	 * Draws the deck and discard pile as stacks of grey lines, one line per two cards, with a card
	 * back on top. For example, a deck count of 52 with 10 dealt gives (54-10)/2+3 = 25 lines.
	 */
	public void DrawCardBack()
	{
		int x, y;
		int i;
		x = stackCardX; y = stackCardY+63+GameMain.board_draw_y;
		int len;
		if( pockerManager.curCardOrder < pockerManager.cardStackCnt )
		{
			len = ((pockerManager.cardStackCnt+2)-pockerManager.curCardOrder)/2+3;
			
			for( i = 0; i < len; i++)
			{
				int r = (int)(i*2.5f) + 20;
				if( r < 0 ) r = 0;
				Graph.SetColor3( r, r, r );
				Graph.DrawLine( x-43, y-i-2, x+42, y-i-2 );
			}
			Graph.DrawImage( Applet.imgCardBackSm, x, y-i, 0, 0, 0, 1, 2, 0, null );
		}
		if( pockerManager.eraseCardStatckCnt > 0 )
		{
			x = eraseCardX; y = eraseCardY+63+GameMain.board_draw_y;
			// Slides the discard pile toward the deck between timer ticks 20 and 40. With the 100
			// px gap set in InitSetting, tick 30 moves it 10 px and tick 39 the full 100; the
			// upper bound keeps the divisor above zero.
			if( eraseToStackCard_tick > 20 && eraseToStackCard_tick < 40 )
			{
				x = x + (stackCardX-eraseCardX)/(40-eraseToStackCard_tick);
			}
			
			len = ((pockerManager.eraseCardStatckCnt+2))/2;
			for( i = 0; i < len; i++)
			{
				int r = (int)(i*2.5f) + 20;
				if( r < 0 ) r = 0;
				Graph.SetColor3( r, r, r );
				Graph.DrawLine( x-43, y-i-2, x+42, y-i-2 );
			}
			Graph.DrawImage( Applet.imgCardBackSm, x, y-i, 0, 0, 0, 1, 2, 0, null );
		}
	}
	
	public void DrawThrowCard()
	{
	    if( bigCard.mCnt <= 0) return;
	    bigCard.Draw( 0 );	    
	}
	
	
	/**
	 * The interface hooks below are not used by this game and do nothing.
	 */
	@Override
	public void ChangeProcState(int rate) {}
	@Override
	public void GameStart() {}
	@Override
	public int GetProcState() { return 0; }
	@Override
	public void UpdateProcState() {}
	@Override
	public void DrawEffect() {}
	@Override
	public void DrawTutorial(int pos_x, int pos_y, int kind) {}	
}
