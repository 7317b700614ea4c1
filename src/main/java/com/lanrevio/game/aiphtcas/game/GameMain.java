/*
 * Static hub that runs whichever casino game is active. LoadClass picks one engine per game kind,
 * creates it once and keeps it in curGame. InitSetting resets the shared counters and loads saved
 * game data. LoadResource and FreeResource load and release the shared board images. Each frame,
 * Update and then Paint drive the engine, the character scene, the coin effects and the top board
 * UI. A gameState machine with gameState_tick and stepLevel decides which touch buttons exist, how
 * keys are handled and what is drawn. runState holds input off for a few frames around each state
 * change. Most entry points forward to curGame, so LoadClass or InitSetting has to run before
 * input, update or paint are called.
 */
package com.lanrevio.game.aiphtcas.game;

import com.lanrevio.game.aiphtcas.Applet;
import com.lanrevio.game.aiphtcas.TouchScreen;
import com.lanrevio.game.aiphtcas.cdata.Sound;
import com.lanrevio.game.aiphtcas.cons;
import com.lanrevio.game.aiphtcas.data.CharacterManager;
import com.lanrevio.game.aiphtcas.data.ThemaManager;
import com.lanrevio.game.aiphtcas.data.prefs;
import com.lanrevio.game.aiphtcas.fbrconfig;
import com.lanrevio.game.aiphtcas.game.baccarat.Game_Baccarat;
import com.lanrevio.game.aiphtcas.game.blackjack.Game_BlackJack;
import com.lanrevio.game.aiphtcas.game.caribbean.Game_Caribbean;
import com.lanrevio.game.aiphtcas.game.casino.BoardEffectControl;
import com.lanrevio.game.aiphtcas.game.casino.Particle_Money;
import com.lanrevio.game.aiphtcas.game.common.BonusGame;
import com.lanrevio.game.aiphtcas.game.common.CasinoCasualGameInterface;
import com.lanrevio.game.aiphtcas.game.common.HighLowBatting;
import com.lanrevio.game.aiphtcas.game.holdem.Game_Holdem;
import com.lanrevio.game.aiphtcas.game.poker3.Game_3Poker;
import com.lanrevio.game.aiphtcas.game.rill15.Game_Rill15;
import com.lanrevio.game.aiphtcas.game.rill9.Game_Rill9;
import com.lanrevio.game.aiphtcas.game.roulette.Game_Roulette;
import com.lanrevio.game.aiphtcas.game.sicbo.Game_Sicbo;
import com.lanrevio.game.aiphtcas.game.vpoker.Game_VPocker;
import com.lanrevio.game.aiphtcas.lib.AniContainer;
import com.lanrevio.game.aiphtcas.lib.ClbLoader;
import com.lanrevio.game.aiphtcas.lib.ClbTextData;
import com.lanrevio.game.aiphtcas.lib.ClbUtil;
import com.lanrevio.game.aiphtcas.lib.Graph;
import com.lanrevio.game.aiphtcas.lib.KeyAniManager;
import com.lanrevio.game.aiphtcas.lib.PixelOp;
import com.lanrevio.game.aiphtcas.lib.myImage;

public class GameMain {
	/**
	 * Target state queued by PushGameState. Update applies it through ChangeGameState once
	 * runState 2 has lasted more than 5 ticks.
	 */
	public static int
	pushGameState;
	
	/**
	 * These values double as indices: gameName is read by kind, LoadClass and SetBoardEffectMoney
	 * switch on them, and the payout image frame is picked as gameKind+1.
	 */
	public static final byte						//게임의 종류
		GAME_KIND_RILL15	   = 0,     //15Line Rill
		GAME_KIND_RILL9	   = 1,     //9Line Rill
		GAME_KIND_VPOCKER	   = 2,     //비디오포커
		GAME_KIND_BLACKJACK	   = 3,     //블랙잭
		
		GAME_KIND_BACCARAT   = 4,     //바카라
		GAME_KIND_HOLDEM	   = 5,     //홀덤
		GAME_KIND_CARIBBEAN  = 6,     //캐러비안 포커
		GAME_KIND_3POKER     = 7,     //3 Card poker
		GAME_KIND_ROULETTE   = 8,     //Roulette
		GAME_KIND_SICBO      = 9,     //Sic bo
		GAME_KIND_MAXNUM = 10;

	/*
	 * 게임의 상태
	 */
	public static final int				//게임실행상태
		GAME_STATE_READY	   = 0,     //Ready
		GAME_STATE_NORMAL    = 1,     //배팅준비단계
		GAME_STATE_RUN       = 1,
		GAME_STATE_END	   = 2,     //결과로 이동단계
		GAME_STATE_CLEAR	   = 3,     //성공
		GAME_STATE_ALLIN     = 4,     //파산
		GAME_STATE_PLAYRESULT= 5,		//결과Display
		GAME_STATE_MAXNUM	  = 6;      //한도수

	/**
	 * TEMP_IMG_MAXNUM sizes imgTemp and bounds the loop in TempImageDeleteAll, so raising it also
	 * widens every temp cleanup.
	 */
	public static final int
		RESULT_RILL_CNT = 100,
		SCORE_BOARD_OFF_Y = -1000,
		TABLE_BET_HAS_MONEY_PER = 2,
		TEMP_IMG_MAXNUM = 5,
		TIP_MAXNUM = 3;
	/*
	 * 배경UI
	 */
	public static myImage						//common
		imgBack,                     //배경
		imgGameLogo,					   //게임Logo
		imgBoardAdsBottom, 			   //보드UI-광고
		imgTransUiBottom,				   //보드UI-아래
		imgTransUiChipRect,			   //보드UI-보유칩
		img_boardUiRect,				   //보드UI-사각형
		img_iconPower,	               //POWER아이콘
		img_gagePower,	               //POWER게이지
		img_iconPowerSm,	            //POWER아이콘
		img_gagePowerSm,	            //POWER게이지
		imgBtnClr,			            //Clear버튼
		imgBtnPayout,			         //Payout버튼
		imgBtnSceneSnd,		         //화면,음향버튼
		imgBtnBoardView,		         //보드표시버튼
		imgBtnCharView,		         //캐릭터표시버튼
		img_scoreBoard,		         //점수판
		img_countBoard,		         //카운팅판
		img_num_digit,			         //카운팅판수자
		imgNormalBack,			         //일반배경
		/*
		 * 일시용
		 */
		imgTemp[] = new myImage[TEMP_IMG_MAXNUM];
	
	/**
	 * aniBonusBox is loaded with the shared images in LoadResource. aniTemp is created on entering
	 * GAME_STATE_CLEAR and freed by TempImageDeleteAll, which runs on every state change.
	 */
	public static AniContainer
		aniBonusBox,
		aniTemp;
	/**
	 * Init is called from InitStructure, the box advances by one in each ResultPlusMinusChip call,
	 * and it is updated and painted every frame.
	 */
	public static GameBonusBox
	gameBonusBox = new GameBonusBox();
	/**
	 * Set only by LoadClass and null until then. SetTouch, CheckButton, GameInitialize and the
	 * file methods return early on null, but Update, Paint and the touch forwarders dereference it
	 * directly.
	 */
	public static CasinoCasualGameInterface			
	curGame;	                      								//현재 동작하고 있는 게임
	/**
	 * One cached engine per kind, created lazily by LoadClass and reused when the same kind is
	 * chosen again. SetBoardEffectMoney, ChangeGameState and DrawBoardTopUi reach them directly by
	 * gameKind.
	 */
	public static Game_Rill15 gameRill15;
	public static Game_Rill9 gameRill9;
	public static Game_VPocker gameVpocker;
	public static Game_BlackJack gameBlackJack;
	public static Game_Baccarat gameBaccarat;
	public static Game_Holdem gameHoldem;
	public static Game_Caribbean gameCarib;
	public static Game_3Poker game3Poker;
	public static Game_Roulette gameRoulette;
	public static Game_Sicbo gameSicbo;
	/**
	 * board_draw_y is the vertical slide of the board: InitSetting sets 1200, READY lowers it by
	 * 20 per tick to 0, and CLEAR raises it past 1200 again. board_draw_x is the horizontal slide
	 * of the stage-clear picture. runState is 0 when idle, 1 for 5 ticks after ChangeGameState,
	 * and 2 while a PushGameState is pending. Input is ignored in both 1 and 2.
	 */
	public static int
		board_draw_x,
		board_draw_y,
		ui_draw_y,
		ui_board_y,
		gameKind,
		press_key,
		press_tick,
		gameState,
		gameState_tick,
		runState,
		runState_tick,
		runStartTick,
		stepLevel,				         //게임진행 Level
		scoreBoardY,
		countBoardY,
		stepStore,
		tick_errorLineView,				//에러 String표시시간
		touchmeMoveUp,
		touchmeInc,						//빨리누르면 증가되는 값
		touchmeDec,
		touchmeChipStack,				//Touch로 만든 Coin수
		chipAniCnt,				         //Chip증가애니매션진행값
		powerGageChangeTick,					//파워게이지변동시간
		myChipChange_tick=0,
		comChipChange_tick=0;
	
	/**
	 * The aniMoney values are the displayed chip totals. Each frame Update moves the Cur value by
	 * its Gap toward its Target. myChipGap and comChipGap are subtracted from the real money in
	 * DrawBoardTopUi, so the drawn value lags behind and catches up as Update steps the gap toward
	 * zero.
	 */
	public static long
		//Chip Data
		aniMoneyCur,
		aniMoneyTarget,
		aniMoneyGap,
		aniMoneyEneCur,
		aniMoneyEneTarget,
		aniMoneyEneGap,
		myChipInc,							//내 Chip 증가량
		comChipInc,							//상대방 Chip 증가량
		myChipGap,							   //유저의 Chip증가간격
		comChipGap;							//상대방 Chip증가간격
	/**
	 * These fields hold values packed by ClbUtil.PackValueCipher with Applet.testValue. Read and
	 * write them only through their Get/Set/Add methods, because the raw field is not the plain
	 * number.
	 */
	private static int
		plusCntChip,
		coinPreCnt,
		curGameBatIndex;
	private static long
		resGainChip;
	private static int
		resRillRotCnt;
	private static long
		resStackGainChip,
		enemySubChip,							//적에게서 얻어낸 Chip
		enemySubStackChip;
	/**
	 * Indexed by GAME_KIND_* and must stay in the same order as those constants.
	 */
	public static final String gameName[] ={
		"Video Slots",
		"Pachi Slot",
		"Video Poker",
		"BlackJack",
		"Baccarat",
		"Texas Hold\u2019em",
		"Caribbean Poker",
		"Three Card Poker",
		"Roulette",
		"Sic bo"
	};
	
	/**
	 * Hand ranks in rising order, from one pair up to royal flush.
	 */
	public static final String cardJockboName[] = {
		"ONE PAIR",
		"TWO PAIR",
		"3 OF A CARD",
		"STRAIGHT",
		"FLUSH",
		"FULL HOUSE",
		"4 OF A CARD",
		"STRAIGHT FLUSH",
		"ROYAL FLUSH"
	};
	/**
	 * Entries 0 to 12 name the ranks two through ace, and entry 13 holds the extra phrase used
	 * with them. cardNumberName below follows the same layout.
	 */
	public static final String cardPairNumberName[] = {
		"TWOS",
		"THREES",
		"FOURS",
		"FIVES",
		"SIXS",
		"SEVENS",
		"EIGHTS",
		"NINES",
		"TENS",
		"JACKS",
		"QUEENS",
		"KINGS",
		"ACES",
		"PAIR OF",
	};
	public static final String cardNumberName[] = {
		"TWO",
		"THREE",
		"FOUR",
		"FIVE",
		"SIX",
		"SEVEN",
		"EIGHT",
		"NINE",
		"TEN",
		"JACK",
		"QUEEN",
		"KING",
		"ACE",
		"HIGH"
	};
	/**
	 * Counts down by one each Update while positive.
	 */
	public static int missionGageChangeTick=0;
	/**
	 * Paired with tick_errorLineView. SetErrorLineString(String) sets both, and DrawErrorLine
	 * skips strings shorter than 2 characters.
	 */
	public static String errorStr=null;
	/**
	 * The same index means the same level in both slot tables. slotBattingCnt is the bet amount at
	 * that level, and slotBatHasMoney is the hero money needed to unlock it. The references are
	 * final but CheckBetMoney rewrites the contents, so these literals only hold until its first
	 * call.
	 */
	public static final int[] slotBattingCnt={50, 100, 500, 1000, 5000, 10000, 50000, 100000};
	public static final long[] slotBatHasMoney={10000, 50000, 100000, 500000, 1000000, 10000000, 100000000, 1000000000};
	/**
	 * Table-game counterpart of the slot tables with six levels. It is rewritten by CheckBetMoney
	 * the same way.
	 */
	public static final int[] tableBattingCnt={1000, 10000, 100000, 1000000, 10000000, 100000000};
	public static final long[] tableBatHasMoney={1000, 100000, 1000000, 10000000, 100000000, 1000000000};
	public static final int BET_CHIP_MAXNUM=6;
	
	
	/**
	 * Shared helpers created once when the class loads and reused by every game kind. They are not
	 * recreated on LoadClass.
	 */
	public static SceneCharacter sceneChar = new SceneCharacter();
	public static Particle_Money particleMoney = new Particle_Money(); 
	public static HighLowBatting highLowBatting = new HighLowBatting();
	public static BonusGame bonusGame = new BonusGame();
	public static BoardEffectControl boardEffectControl = new BoardEffectControl();
	
	/**
	 * Rebuilds all four bet tables from the local base tables, scaled by the hero's current money,
	 * and returns 0 in every case. Example: hero money 500,000,000 falls in the third tier
	 * (mul1=10, mul2=1). slotBattingCnt[0] becomes 500 while slotBatHasMoney[0] stays 10000, so
	 * bets grow without raising the unlock thresholds.
	 */
	public static int CheckBetMoney(int _index){
		int[] _slotBattingCnt={50, 100, 500, 1000, 5000, 10000, 50000, 100000};
		long[] _slotBatHasMoney={10000, 50000, 100000, 500000, 3000000, 5000000, 30000000, 100000000};
		int[] _tableBattingCnt={100, 1000, 10000, 100000, 1000000, 10000000};
		long[] _tableBatHasMoney={1000, 10000, 100000, 1000000, 10000000, 100000000};		
		int mul1, mul2;
		// Tiers are strict greater-than checks. Above 10^10 both factors are 100, above 10^9 both
		// are 10, above 10^8 only the bet amounts get 10, and otherwise nothing is scaled. Money
		// of exactly 1,000,000,000 therefore lands in the third tier.
		if(CharacterManager.defaultHeroData.GetMoney() > 10000000000L){
			mul1 = 100;
			mul2 = 100;
		}else if(CharacterManager.defaultHeroData.GetMoney() > 1000000000L){
			mul1 = 10;
			mul2 = 10;
		}else if(CharacterManager.defaultHeroData.GetMoney() > 100000000L){
			mul1 = 10;
			mul2 = 1;
		}else{
			mul1 = 1;
			mul2 = 1;
		}
		// The counts 8 and 6 are written out and must match the lengths of the local and static
		// arrays. Otherwise an index exception follows.
		for(int i=0; i<8; i++){
			slotBattingCnt[i] = _slotBattingCnt[i] * mul1;
		}
		for(int i=0; i<8; i++){
			slotBatHasMoney[i] = _slotBatHasMoney[i] * mul2;
		}
		for(int i=0; i<6; i++){
			tableBattingCnt[i] = _tableBattingCnt[i] * mul1;
		}
		for(int i=0; i<6; i++){
			tableBatHasMoney[i] = _tableBatHasMoney[i] * mul2;
		}		
		
		return 0;
	}
	/**
	 * The bet index is stored packed and must be read back through GetCurGameBatIndex.
	 */
	public static void SetCurGameBatIndex(int _b){
		curGameBatIndex = ClbUtil.PackValueCipher(Applet.testValue, _b);
	}
	public static int GetCurGameBatIndex(){
		return ClbUtil.GetUnpackValueCipher(Applet.testValue, curGameBatIndex);
	}
	/**
	 * Checks the hero against the level-0 threshold, so it reflects whatever scaling the last
	 * CheckBetMoney call applied.
	 */
	public static boolean CheckSlotBetMinimumHasMoney(){
		return  CharacterManager.defaultHeroData.GetMoney() >= slotBatHasMoney[0] ? true : false;
	}
	public static boolean CheckTableBetMinimumHasMoney(){
		return  CharacterManager.defaultHeroData.GetMoney() >= tableBatHasMoney[0] ? true : false;
	}
	/**
	 * Out-of-range indices are clamped before the lookup. Example: 9 becomes 7 and -2 becomes 0.
	 * The result is then whether the hero's money reaches that level's threshold.
	 */
	public static boolean CheckSlotBatIndexEnable(int _nBatIndex){
		if (_nBatIndex < 0)
			_nBatIndex = 0;
		else if (_nBatIndex >= slotBatHasMoney.length)
			_nBatIndex = slotBatHasMoney.length - 1;

		long nSlotBatHasMoney = slotBatHasMoney[_nBatIndex];
		long nHeroTotalMoney = CharacterManager.defaultHeroData.GetMoney();
		return nSlotBatHasMoney <= nHeroTotalMoney ? true : false;
	}
	public static boolean CheckTableBatIndexEnable(int _nBatIndex){
		if (_nBatIndex < 0)
			_nBatIndex = 0;
		else if (_nBatIndex >= tableBatHasMoney.length)
			_nBatIndex = tableBatHasMoney.length - 1;

		long nTableBatHasMoney = tableBatHasMoney[_nBatIndex];
		long nHeroTotalMoney = CharacterManager.defaultHeroData.GetMoney();
		return nTableBatHasMoney <= nHeroTotalMoney ? true : false;
	}
	/**
	 * Allows the extra bet only if the bet at the level plus the extra stays within half the
	 * hero's money, the same half-money cap as TableBettingMaxMoneyAt. Example: if
	 * tableBattingCnt[2] is 10000 and 5000 is added, the hero needs at least 30000.
	 */
	public static boolean CheckTablePlusBatEnable(int _nBatIndex, int _nAddBatMoney){
		if (_nBatIndex < 0)
			_nBatIndex = 0;
		else if (_nBatIndex >= tableBattingCnt.length)
			_nBatIndex = tableBatHasMoney.length - 1;
		
		long nAfterNextBatMoney = tableBattingCnt[_nBatIndex] + _nAddBatMoney;
		long nHeroTotalMoney = CharacterManager.defaultHeroData.GetMoney();
		return nAfterNextBatMoney <= (nHeroTotalMoney / 2) ? true : false;
	}
	/**
	 * Walks down from the top level while the threshold is above the hero's money and stops at 0
	 * even if level 0 is unaffordable. The result is therefore never negative. Example: with
	 * thresholds 10000, 50000, 100000, 500000, ... and money 200000, it returns 2.
	 */
	public static int SlotBatMaxIndex(){
		long nHeroTotalMoney = CharacterManager.defaultHeroData.GetMoney();
		int _nMaxBatIndex = slotBatHasMoney.length - 1;
		while (_nMaxBatIndex > 0 && slotBatHasMoney[_nMaxBatIndex] > nHeroTotalMoney)
			_nMaxBatIndex--;
		
		return _nMaxBatIndex;
	}
	public static int TableBatMaxIndex(){
		long nHeroTotalMoney = CharacterManager.defaultHeroData.GetMoney();
		int _nMaxBatIndex = tableBatHasMoney.length - 1;
		while (_nMaxBatIndex > 0 && tableBatHasMoney[_nMaxBatIndex] > nHeroTotalMoney)
			_nMaxBatIndex--;
		
		return _nMaxBatIndex;
	}
	/**
	 * Keeps the requested level (after clamping) if it is affordable, and otherwise falls back to
	 * the highest affordable level from SlotBatMaxIndex.
	 */
	public static int SlotBatBestIndex(int _nBatIndex){
		//if the _nBatIndex can be available, return the input index
		//if it's out of order, return the maximum enable index.
		int _nAvailableBatIndex = _nBatIndex;
		if (_nAvailableBatIndex < 0)
			_nAvailableBatIndex = 0;
		else if (_nAvailableBatIndex >= slotBattingCnt.length)
			_nAvailableBatIndex = slotBattingCnt.length - 1;

		if (true == CheckSlotBatIndexEnable(_nAvailableBatIndex)){
			return _nAvailableBatIndex;
		}
		else{
			return SlotBatMaxIndex();
		}
	}
	/**
	 * Table version of SlotBatBestIndex: clamp to 0..5, keep the level if affordable, otherwise
	 * use TableBatMaxIndex.
	 */
	public static int TableBatBestIndex(int _nBatIndex){
		int _nAvailableBatIndex = _nBatIndex;
		if (_nAvailableBatIndex < 0)
			_nAvailableBatIndex = 0;
		else if (_nAvailableBatIndex >= tableBattingCnt.length)
			_nAvailableBatIndex = tableBattingCnt.length - 1;

		if (true == CheckTableBatIndexEnable(_nAvailableBatIndex)){
			return _nAvailableBatIndex;
		}
		else{
			return TableBatMaxIndex();
		}
	}
	/**
	 * An out-of-range index returns the level-0 bet amount rather than failing.
	 */
	public static long SlotBetMoneyByIndex(int _betIndex){
		int nBatIndex = _betIndex;
		if (nBatIndex < 0 || nBatIndex >= slotBattingCnt.length)
			nBatIndex = 0;
		return slotBattingCnt[nBatIndex];
	}
	public static long TableBetMoneyByIndex(int _betIndex){
		int nBatIndex = _betIndex;
		if (nBatIndex < 0 || nBatIndex >= tableBattingCnt.length)
			nBatIndex = 0;
		return tableBattingCnt[nBatIndex];
	}
	/**
	 * Half of the hero's money with integer division. Example: 12345 gives 6172.
	 */
	public static long TableBettingMaxMoneyAt(){
		return CharacterManager.defaultHeroData.GetMoney()/2;
	}
	/**
	 * Returns the unlock threshold, not the bet. Unlike SlotBetMoneyByIndex, an out-of-range index
	 * falls back to level 1 here.
	 */
	public static long SlotBettingMoneyByIndex(int _betIndex){
		int nBatIndex = _betIndex;
		if (nBatIndex < 0 || nBatIndex >= slotBattingCnt.length)
			nBatIndex = 1;

		return slotBatHasMoney[nBatIndex];
	}
	public static long TableBettingMoneyByIndex(int _betIndex){
		int nBatIndex = _betIndex;
		if (nBatIndex < 0 || nBatIndex >= tableBattingCnt.length)
			nBatIndex = 1;
		
		return tableBatHasMoney[nBatIndex];
	}
	/**
	 * The counters below all use the same pattern. Set packs the value, Get unpacks it, and Add
	 * does unpack, add, repack. Example: a stored 1200 plus AddResGainChip(500) is stored packed
	 * as 1700.
	 */
	public static void SetResRillRotCnt(int _n)
	{
		resRillRotCnt=ClbUtil.PackValueCipher(Applet.testValue, _n);
	}
	public static int GetResRillRotCnt()
	{
		return ClbUtil.GetUnpackValueCipher(Applet.testValue, resRillRotCnt);
	}
	public static void AddResRillRotCnt(int _n)
	{
		// Adds one spin per round from ResultPlusMinusChip. Once this reaches
		// fbrconfig.getRESULT_RILL_CNT() the result popup opens.
		SetResRillRotCnt(GetResRillRotCnt() + _n);
	}
	public static void SetResGainChip(long _n)
	{
		resGainChip=ClbUtil.PackValueCipher(Applet.testValue, _n);
	}
	public static long GetResGainChip()
	{
		return ClbUtil.GetUnpackValueCipher(Applet.testValue, resGainChip);
	}
	public static void AddResGainChip(long _n)
	{
		SetResGainChip(GetResGainChip() + _n);
	}
	public static void SetResStackGainChip(long _n)
	{
		resStackGainChip=ClbUtil.PackValueCipher(Applet.testValue, _n);
	}
	public static long GetResStackGainChip()
	{
		return ClbUtil.GetUnpackValueCipher(Applet.testValue, resStackGainChip);
	}
	/**
	 * Unlike resGainChip, this total is what the result popup draws. The popup reads
	 * GetEnemySubStackChip.
	 */
	public static void AddResStackGainChip(long _n)
	{
		SetResStackGainChip(GetResStackGainChip() + _n);
	}
	public static void SetEnemySubChip(long _n)
	{
		enemySubChip=ClbUtil.PackValueCipher(Applet.testValue, _n);
	}
	public static long GetEnemySubChip()
	{
		return ClbUtil.GetUnpackValueCipher(Applet.testValue, enemySubChip);
	}
	public static void AddEnemySubChip(long _n)
	{
		SetEnemySubChip(GetEnemySubChip() + _n);
	}
	public static void SetEnemySubStackChip(long _n)
	{
		enemySubStackChip=ClbUtil.PackValueCipher(Applet.testValue, _n);
	}
	public static long GetEnemySubStackChip()
	{
		return ClbUtil.GetUnpackValueCipher(Applet.testValue, enemySubStackChip);
	}
	public static void AddEnemySubStackChip(long _n)
	{
		SetEnemySubStackChip(GetEnemySubStackChip() + _n);
	}
	public static int GetCoinPreCnt()
	{
		return ClbUtil.GetUnpackValueCipher(Applet.testValue, coinPreCnt);
	}
	public static void SetCoinPreCnt(int _n)
	{
		coinPreCnt=ClbUtil.PackValueCipher(Applet.testValue, _n);
	}
	/**
	 * Pending coin count that ControlPreObject drains in batches every fifth frame.
	 */
	public static void AddCoinPreCnt(int _n)
	{
		SetCoinPreCnt(GetCoinPreCnt() + _n);
	}
	public static int GetPlusCntChip()
	{
		return ClbUtil.GetUnpackValueCipher(Applet.testValue, plusCntChip);
	}
	public static void SetPlusCntChip(int _n)
	{
		plusCntChip=ClbUtil.PackValueCipher(Applet.testValue, _n);
	}
	/**
	 * Fed by ApplyChipPlus with positive wins only.
	 */
	public static void AddPlusCntChip(int _n)
	{
		SetPlusCntChip(GetPlusCntChip() + _n);
	}
	
	/*
	 * 배경화면에 Touch설정
	 */
	public static void SetTouch(int mode, int param_mode)
	{
		// Builds the touch buttons for the current gameState. Only the non-NORMAL branches clear
		// the list first. In NORMAL the buttons are appended after whatever curGame.TouchSetting
		// registers.
		if(curGame==null)return;				//게임을 준비하지 않았으면 무시
		
		switch(gameState)
		{
		case GAME_STATE_NORMAL:
			curGame.TouchSetting(mode, param_mode);
			// Step states 20 and 21 are the payout table and bonus game overlays drawn in Paint.
			// The touch-me buttons exist only outside them.
			if(curGame.GetStepState()<20)
			{
				// The reward-video button appears only while touchmeAdsViewTick is positive.
				// InputKey sets it to 120 when the hero runs out of touch coins. The trailing 1, 2
				// and 3 on these key-20 buttons match the TouchScreen.paramStore cases that
				// InputKey handles.
				if(CharacterManager.defaultHeroData.touchmeAdsViewTick>0)
					TouchScreen.mButton[TouchScreen.button_count++].SetButton(20, Graph.lcd_cw-200, 180, 190, 90, 1, 1, 0, 3);
				TouchScreen.mButton[TouchScreen.button_count++].SetButton(20, Graph.lcd_cw, 60, 640-GetBottomBannerOffset(), Graph.lcd_h-ui_draw_y-90-GetBottomBannerOffset(), 1, 0, 0, 1);
				TouchScreen.mButton[TouchScreen.button_count++].SetButton(20, Graph.lcd_cw, GetBottomBannerY()-120, Graph.lcd_w-40, ui_draw_y-160, 1, 2, 0, 2);
			}			
			break;
		// Keys 16, 15 and 14 match the continue, reward-video and offerwall branches of InputKey's
		// PLAYRESULT case.
		case GAME_STATE_PLAYRESULT:			//결과 Display
			TouchScreen.initTouch();
			TouchScreen.mButton[TouchScreen.button_count++].SetButton(16, Graph.lcd_cw, GetBottomBannerY()-240, 280, 120, 1, 1, 0, 0);
			TouchScreen.mButton[TouchScreen.button_count++].SetButton(15, Graph.lcd_cw+160, GetBottomBannerY()-550, 200, 100, 1, 1, 0, 0);
			TouchScreen.mButton[TouchScreen.button_count++].SetButton(14, Graph.lcd_cw-160, GetBottomBannerY()-550, 110, 110, 1, 1, 0, 0);
			break;
		case GAME_STATE_CLEAR:
			TouchScreen.initTouch();
			
			// Buttons are added only after the clear animation reaches stepLevel 2. A theme
			// progress below 50 offers next stage (16) and menu (17); at 50 only the menu button
			// is offered.
			if(stepLevel>1)
			{
				if(Applet.themaManager.GetData(Applet.themaManager.GetCurThema(), 0)<50)
				{
					TouchScreen.mButton[TouchScreen.button_count++].SetButton(16, Graph.lcd_cw+160, GetBottomBannerY()-90, 280, 90, 1, 1, 0, 0);
					TouchScreen.mButton[TouchScreen.button_count++].SetButton(17, Graph.lcd_cw-160, GetBottomBannerY()-90, 280, 90, 1, 1, 0, 0);
				}
				else TouchScreen.mButton[TouchScreen.button_count++].SetButton(17, Graph.lcd_cw, GetBottomBannerY()-90, 280, 90, 1, 1, 0, 0);
			}
			break;
		// READY, END and ALLIN get a single full-screen key-16 button. READY and END drop keys in
		// InputKey anyway, and ALLIN reacts to any key.
		default:
			TouchScreen.initTouch();
			TouchScreen.mButton[TouchScreen.button_count++].SetButton(16, 0, 0, Graph.lcd_w, Graph.lcd_h, 0, 0, 0, 0);			//전체부위를 Touch설정	
			break;
		}
	}
	/*
	 * 배경UI,게임mode에 무관계한
	 * 전체모드에서의 Touch설정
	 */
	public static void SetBaseTouch()
	{		
		// The shop button (key 11) moves between the compact and full board layouts according to
		// viewBoard. The same flag switches DrawBoardTopUi's layout.
		if(CharacterManager.defaultHeroData.viewBoard==0)
		TouchScreen.mButton[TouchScreen.button_count++].SetButton(11, 25, GetBottomBannerY()-ui_draw_y, 50, 50, 1, 1, 0, 0);
		else TouchScreen.mButton[TouchScreen.button_count++].SetButton(11, Graph.lcd_cw-10, GetBottomBannerY()-ui_draw_y, 70, 70, 1, 1, 0, 0);
		//X버튼
		TouchScreen.mButton[TouchScreen.button_count++].SetButton(17, Graph.lcd_w-62, 23, 45, 45, 1, 1, 0, 0);
		//payout버튼
		TouchScreen.mButton[TouchScreen.button_count++].SetButton(10, Graph.lcd_w-105, 23, 45, 45, 1, 1, 0, 0);
		//Scene버튼
		TouchScreen.mButton[TouchScreen.button_count++].SetButton(10, 62, 23, 45, 45, 1, 1, 0, 2);
		//음향 및 효과설정버튼
		TouchScreen.mButton[TouchScreen.button_count++].SetButton(10, 108, 23, 45, 45, 1, 1, 0, 3);
		
		// Same sum of local, server and friend gifts that Paint uses for the badge. The gift
		// button (21) is added only when the sum is positive.
		int giftCnt=Applet.messageBox.gift.GetListCnt()+Applet.messageBox.gift.GetListServerCnt()+Applet.messageBox.friendGift.GetListCnt();
		if(giftCnt>0)
			TouchScreen.mButton[TouchScreen.button_count++].SetButton(21, 65, GetBottomBannerY()-ui_draw_y-100, 80, 80, 1, 1, 0, 0);//선물상자버튼
	}
	public static int CheckButton(int BtnKind, int param)			//Button이 눌려졌는가(Global)
	{
		if(curGame==null)return 0;
		return curGame.CheckButton(BtnKind, param);
	}
	/*
	 * 현재게임을 file에 저장하고 file에서 적재한다...
	 */
	public static boolean SaveFile(int fp, int mode, int param)
	{
		if(curGame==null)return false;
		return curGame.SaveFile(fp, mode, param);
	}
	/**
	 * When the engine cannot load, its current state is written with mode 0 before returning
	 * false.
	 */
	public static boolean LoadFile(int fp, int mode, int param)
	{
		if(curGame==null)return false;
		if(curGame.LoadFile(fp, mode, param)) return true;
		else
		{
			curGame.SaveFile(fp, 0, 0);
			return false;
		}
	}
	public static boolean DeleteFile(int fp, int mode, int param)
	{
		if(curGame==null)return false;
		return curGame.DeleteFile(fp, mode, param);
	}
	
	
	/*
	 * 현재진행중인게임을 초기화한다...
	 */
	public static void GameInitialize()
	{
		// Does nothing until LoadClass has set an engine.
		if(curGame==null)return;
		curGame.Initialize(0);
	}
	/**
	 * Clears the result-popup counters and the bonus box. It runs when the popup is dismissed, so
	 * the next round count starts from zero. The pending coin and chip counters are not touched
	 * here.
	 */
	public static void InitStructure()
	{
		SetResRillRotCnt(0);
		SetResGainChip(0);
		SetResStackGainChip(0);
		SetEnemySubChip(0);			//상대방의 Chip
		SetEnemySubStackChip(0);		//상대방의 StackChip
		gameBonusBox.Init();
	}
	/*
	 * 게임 종류에 맞는 Engine을 부른다...
	 */
	public static void LoadClass(int _kind)
	{
		// gameKind is assigned before the checks. A kind outside 0 to 9 changes gameKind but
		// leaves curGame as it was.
		gameKind=_kind;
		if(gameKind==GAME_KIND_RILL9)
		{
			if(gameRill9==null)gameRill9=new Game_Rill9();
			curGame=gameRill9;
		}else if(gameKind==GAME_KIND_RILL15)
		{
			if(gameRill15==null)gameRill15=new Game_Rill15();
			curGame=gameRill15;
		}else if(gameKind==GAME_KIND_VPOCKER)
		{
			if(gameVpocker==null)gameVpocker=new Game_VPocker();
			curGame=gameVpocker;
		}else if(gameKind==GAME_KIND_BLACKJACK)
		{
			if(gameBlackJack==null)gameBlackJack=new Game_BlackJack();
			curGame=gameBlackJack;
		}else if(gameKind==GAME_KIND_BACCARAT)
		{
			if(gameBaccarat==null)gameBaccarat=new Game_Baccarat();
			curGame=gameBaccarat;
		}else if(gameKind==GAME_KIND_HOLDEM)
		{
			if(gameHoldem==null)gameHoldem=new Game_Holdem();
			curGame=gameHoldem;
		}else if(gameKind==GAME_KIND_CARIBBEAN)
		{
			if(gameCarib==null)gameCarib=new Game_Caribbean();
			curGame=gameCarib;
		}else if(gameKind==GAME_KIND_3POKER)
		{
			if(game3Poker==null)game3Poker=new Game_3Poker();
			curGame=game3Poker;
		}else if(gameKind==GAME_KIND_ROULETTE)
		{
			if(gameRoulette==null)gameRoulette=new Game_Roulette();
			curGame=gameRoulette;
		}
		else if(gameKind==GAME_KIND_SICBO)
		{
			if(gameSicbo==null)gameSicbo=new Game_Sicbo();
			curGame=gameSicbo;
		}
		
	}
	/*
	 * 게임진행시 반드시 실행하여야 한다...
	 */
	public static void InitSetting(int _kind)
	{
		// LoadClass must come first: the power-gauge clamp, boardEffectControl setup and
		// curGame.InitSetting below all use the engine it selects.
		LoadClass(_kind);
		missionGageChangeTick = 0; 
		press_key=-1;
		press_tick=0;
		stepStore=0;
		chipAniCnt=0;
		scoreBoardY=0;
		countBoardY=0;
		touchmeMoveUp=0;
		touchmeInc=0;
		touchmeDec=0;
		touchmeChipStack=0;
		board_draw_x=0;
		board_draw_y=0;
		// Loads saved game data before the gauge clamp, so the clamp sees the loaded value.
		Applet.LoadFile(Applet.FILE_GAME, 0, 0);			//게임 Data 적재
		
		// Keeps the gauge one short of full. Example: max 100 and a loaded 100 gives 99.
		if(curGame.GetPowerGageCnt() >= curGame.GetPowerGageMaxCnt())
			curGame.SetPowerGageCnt(curGame.GetPowerGageMaxCnt()-1);	//최대수 미만으로 유지
		
		// The board starts 1200 px down. READY moves it 20 px per tick, so the slide-in takes 60
		// ticks.
		board_draw_y=1200;
		ui_draw_y=920;
		// Both slot kinds pass 1 to boardEffectControl.init and every table game passes 0.
		int temp_kind=0;
		if(gameKind==GAME_KIND_RILL9)temp_kind=1;
		else if(gameKind==GAME_KIND_RILL15)temp_kind=1;
		
		
		// The positions are measured from GetBottomBannerY, so they all shift up by 120 when
		// banner type 0 reserves the bottom strip.
		boardEffectControl.SetPosition(
				Graph.lcd_cw-340,GetBottomBannerY()-1040,32,480,
				Graph.lcd_cw+340,GetBottomBannerY()-1040,32,480,
				Graph.lcd_cw,GetBottomBannerY()-830,702,90);
		boardEffectControl.init(temp_kind);
		
		curGame.InitSetting(gameKind);
		
		SetCoinPreCnt(0);
		SetPlusCntChip(0);
		powerGageChangeTick=0;
		comChipInc=myChipInc=0;
		comChipGap=myChipGap=0;
		comChipChange_tick=myChipChange_tick=0;
		// The displayed totals are snapped to the real money, so entering a game does not play a
		// counting animation.
		aniMoneyCur=aniMoneyTarget=CharacterManager.defaultHeroData.GetMoney();
		aniMoneyEneCur=aniMoneyEneTarget=CharacterManager.enemyData.GetMoney();
		aniMoneyEneGap=aniMoneyGap=0;		
		// Forces the compact board layout on every entry, which also moves the shop button in
		// SetBaseTouch.
		CharacterManager.defaultHeroData.viewBoard=0;
		
		sceneChar.Initialize();
		Applet.moveApplyEffect.init();
		Applet.gameEvent.init();
		
		SetEnemySubChip(0);			//상대방의 Chip
		SetEnemySubStackChip(0);		//상대방의 StackChip
		// Entering READY also frees temp images and rebuilds touch through ChangeGameState.
		ChangeGameState(GAME_STATE_READY);
	}
	/*
	 * Game상태로 이동...
	 */
	public static boolean LoadResource(int param)
	{
		int temp_kind;
		
		// The shared images load only while imgBtnClr is null, so imgBtnClr works as the loaded
		// flag. FreeResource nulls it, and the next entry reloads the set.
		Applet.bPlaying=true;
		Applet.MakeBackImage(1, CharacterManager.curEnemyIndex, 0);
		
		if(imgBtnClr==null)
		{
			int tmp_index=Applet.themaManager.GetCurThema();
			temp_kind=Applet.themaManager.GetData(tmp_index, 0);
			// Theme progress runs up to 50 but the background table has 50 pictures from the start
			// index, so 50 is drawn as 49.
			if(temp_kind>=50)temp_kind=49;
			imgBack=ClbLoader.CreateImage(ThemaManager.ThemaResourceStartIndex[tmp_index]+temp_kind);
		
			imgBtnClr=ClbLoader.CreateImage(20927, 0, 0);
			imgBtnPayout=ClbLoader.CreateImage(20928, 0, 0);
			imgBtnSceneSnd=ClbLoader.CreateImage(20800, 15, 0);
			imgBtnBoardView=ClbLoader.CreateImage(20802, 15, 0);
			imgBtnCharView=ClbLoader.CreateImage(20801, 255, 0);
			img_scoreBoard=ClbLoader.CreateImage(20838, 0, 0);
			img_countBoard=ClbLoader.CreateImage(20837, 0, 0);
			img_num_digit=ClbLoader.CreateImage(20078, 0, 0);
			img_iconPower=ClbLoader.CreateImage(20950, 0, 0);
			img_gagePower=ClbLoader.CreateImage(20951, 15, 0);
			img_iconPowerSm=ClbLoader.CreateImage(20959, 0, 0);
			img_gagePowerSm=ClbLoader.CreateImage(20960, 15, 0);
			img_boardUiRect=ClbLoader.CreateImage(20845, 15, 0);
			imgTransUiBottom=ClbLoader.CreateImage(20962, 0, 0);
			imgBoardAdsBottom=ClbLoader.CreateImage(20969, 0, 0);
			imgTransUiChipRect=ClbLoader.CreateImage(20961, 15, 0);
			imgNormalBack=ClbLoader.CreateImage(20967, 0, 0);
			imgGameLogo=ClbLoader.CreateImage(20968, 1<<gameKind, 0);

			aniBonusBox=ClbLoader.CreateAniContainer(28800);
		}
		
		// Engine resources load on every call, even when the shared images were already present.
		curGame.LoadResource(0);
		bonusGame.Load();
		boardEffectControl.LoadResource();		
		prefs.Load(1);
		// Restarts track 69 only if channel 16 is not already playing it, so re-entering keeps the
		// music running. FreeResource does the same with 67.
		if(Sound.getCurPlayingIndex(16)!=69) Sound.play(69, 0, true, 16);
		ClbUtil.SystemGC();
		return true;
	}
	/*
	 * 자원을 해제한다...
	 */
	public static boolean FreeResource(int param)
	{
		// Records the last played kind in gameData[15] and saves prefs before the engine frees its
		// own resources.
		Applet.bPlaying=false;
		Applet.bGostopPlayStarted = false;
		Applet.gameData[15] = (byte)gameKind;
		prefs.Save();
		if(curGame!=null)curGame.FreeResource(0);
		
		// Each image is deleted and then nulled. Nulling imgBtnClr is what makes the next
		// LoadResource reload them all.
		cons.SAFE_DELETE_IMAGE(imgBtnClr);
		imgBtnClr=null;
		cons.SAFE_DELETE_IMAGE(imgBtnPayout);
		imgBtnPayout=null;
		cons.SAFE_DELETE_IMAGE(imgBtnSceneSnd);
		imgBtnSceneSnd=null;
		cons.SAFE_DELETE_IMAGE(imgBtnBoardView);
		imgBtnBoardView=null;
		cons.SAFE_DELETE_IMAGE(imgBtnCharView);
		imgBtnCharView=null;
		cons.SAFE_DELETE_IMAGE(img_scoreBoard);
		img_scoreBoard=null;
		cons.SAFE_DELETE_IMAGE(img_countBoard);
		img_countBoard=null;
		cons.SAFE_DELETE_IMAGE(img_num_digit);
		img_num_digit=null;
		cons.SAFE_DELETE_IMAGE(img_iconPower);
		img_iconPower=null;
		cons.SAFE_DELETE_IMAGE(img_gagePower);
		img_gagePower=null;
		cons.SAFE_DELETE_IMAGE(img_iconPowerSm);
		img_iconPowerSm=null;
		cons.SAFE_DELETE_IMAGE(img_gagePowerSm);
		img_gagePowerSm=null;
		cons.SAFE_DELETE_IMAGE(img_boardUiRect);
		img_boardUiRect=null;
		cons.SAFE_DELETE_IMAGE(imgTransUiBottom);
		imgTransUiBottom=null;
		cons.SAFE_DELETE_IMAGE(imgBoardAdsBottom);
		imgBoardAdsBottom=null;
		cons.SAFE_DELETE_IMAGE(imgTransUiChipRect);
		imgTransUiChipRect=null;
		cons.SAFE_DELETE_IMAGE(imgNormalBack);
		imgNormalBack=null;
		cons.SAFE_DELETE_IMAGE(imgGameLogo);
		imgGameLogo=null;
		
		cons.SAFE_DELETE_ANICONTAINER(aniBonusBox);
		aniBonusBox=null;
		
		bonusGame.Free();		
		boardEffectControl.FreeResource();		
		
		TempImageDeleteAll();		
		if(Sound.getCurPlayingIndex(16)!=67)Sound.play(67, 0, true, 16);
		ClbUtil.SystemGC();

		return true;
	}
	
	
	public static boolean PrepareGamePlay(boolean load, int param)
	{
		// Loads only when asked. Otherwise it returns true and leaves resources as they are.
		if(load)LoadResource(param);
		return true;
	}
	/**
	 * The hooks from here through NoticeTurnStart have empty bodies, and GameTouchEnable returns
	 * true.
	 */
	public static void EndGamePlay()
	{
	}
	public static void DrawGameBack()
	{
	}
	public static void StartGamePlay()
	{
	
	}
	public static void GameTimerStart()
	{
	}
	public static void GameTimerStop()
	{
	}
	public static void GameTimerPause()
	{
	}
	public static void GameTimerResume()
	{
	}
	public static boolean GameTouchEnable()
	{
		return true;
	}
	public static void NoticeTurnStart()
	{

	}
	/*
	 * 임시 Image를 해제한다.
	 */
	public static void TempImageDeleteAll()
	{
		// Frees every temp slot and aniTemp. ChangeGameState calls it on each state change, so
		// temp images never outlive the state that created them.
		for(int i=0; i<TEMP_IMG_MAXNUM; i++)
		{
			cons.SAFE_DELETE_IMAGE(imgTemp[i]);
			imgTemp[i]=null;
		}
		cons.SAFE_DELETE_ANICONTAINER(aniTemp);
		aniTemp = null;
	}
	public static void TempImageDelete(int index)
	{
		// The index is not checked and must be 0 to 4.
		cons.SAFE_DELETE_IMAGE(imgTemp[index]);
		imgTemp[index]=null;
	}
	
	/*
	 * @brief - Action Key Input을 집행한다.
	 *
	 * @param key : 키의 Value
	 */
	public static boolean InputKey(int key)
	{
		// The event layer sees the key first. Keys are then ignored while runState is 1 or 2, and
		// READY and END drop pressed keys outright.
		if(Applet.keyInput==0)return false;
		Applet.gameEvent.InputKey(key);							//Event Message Check
		if(runState==1 || runState==2)return false;		//상태 전환중이라면 종료
		
		if(gameState==GAME_STATE_READY || gameState==GAME_STATE_END) {Applet.KeyPressReset();return false;}
		
		switch(gameState)
		{
		case GAME_STATE_CLEAR:
			// Input counts only after the clear slide finished (stepLevel 2 and board_draw_x back
			// at 0). Any other key is reset.
			if(stepLevel>=2 && board_draw_x==0)		//이동이 완료된 상태
			{
				if(Applet.KeyPressCheck(16))		//다음 stage
				{
					// Next stage: the progress is clamped to 49 as in LoadResource and the enemy
					// is prepared for it. The background is swapped, m_BackImage_kind=-1 forces
					// MakeBackImage to rebuild, and InitSetting restarts the same kind from READY.
					int tmp_index=Applet.themaManager.GetCurThema();
					int tmp_kind=Applet.themaManager.GetData(tmp_index, 0);
					if(tmp_kind>=50)tmp_kind=49;
					CharacterManager.Prepare(tmp_index, tmp_kind);
					CharacterManager.SetEnemy(tmp_index);
					tmp_index=ThemaManager.ThemaResourceStartIndex[tmp_index]+tmp_kind;
					
					cons.SAFE_DELETE_IMAGE(imgBack);
					imgBack=ClbLoader.CreateImage(tmp_index);
					
					Applet.m_BackImage_kind=-1;
					Applet.MakeBackImage(1, 0, 0);
					
					Sound.SetEf(39);

					InitSetting(gameKind);
				}else if(Applet.KeyPressCheck(17))				//메인menu로 이동
				{
					Applet.GamePlayFinish();		//게임종료
					Applet.popCanvasStackAll();
					Applet.changeNextScreenPush(5, 0, 1, 0);
				}
			}
			Applet.KeyPressReset();
			return true;
		case GAME_STATE_PLAYRESULT:
			// Keys count after the popup's 15-tick slide-in and only while stepLevel is 0. Key 16
			// sets stepLevel 1 and restarts the tick, and UpdateGameState returns to NORMAL 16
			// ticks later.
			if(gameStateTickReady() && stepLevel<=0)			//등장이 완료된 상태
			{
				if(Applet.KeyPressCheck(16))
				{
					Sound.SetEf(2);
					stepLevel=1;
					gameState_tick=0;
				}else if(Applet.KeyPressCheck(15))
				{
					if(Applet.netManager.adControl.CheckAvailRvBtn(1, 0, 0))
					{
						Applet.ChangeMoveTick(-5, 15);
						Applet.changeNextScreenDirect(15, 1, 0, 0);
					}
				}else if(Applet.KeyPressCheck(14))//Offerwall
				{
					Applet.ChangeMoveTick(-5, 14);
					Applet.netManager.adControl.ShowOfferwall();
				}
			}
			Applet.KeyPressReset();
			return true;
		// Any key queues END through PushGameState. Update applies it 6 frames later, and
		// UpdateGameState then returns 1 from END's fifth tick.
		case GAME_STATE_ALLIN:
			Applet.ChangeMoveTick(-5, 16);
			PushGameState(GAME_STATE_END);
			return true;
		default:				//배팅하는 모드
			if(Applet.KeyPressCheck(20))
			{
				// paramStore 1 uses the touch point. paramStore 2 uses a random point around the
				// screen centre, 150 px either side horizontally, in a band above the board UI.
				if(TouchScreen.paramStore==1 || TouchScreen.paramStore==2)
				{
					int dx, dy;
					if(TouchScreen.paramStore==1) dx=TouchScreen.pointerX;
					else dx=Graph.lcd_cw-150+ClbUtil.Rand(300);				//화면 중앙부근의 랜덤한 위치
					if(TouchScreen.paramStore==1) dy=TouchScreen.pointerY;	
					else dy=GetBottomBannerY()-ui_draw_y-120-ClbUtil.Rand(200-GetBottomBannerOffset());
					
					Applet.AddEffectList(10, dx, dy, 1, 0, 0);
					// Coins come only while the hero has touch coins left. MakeCoinByTouch spends
					// one per successful tap.
					if(CharacterManager.defaultHeroData.GetTouchmeCoinCnt()>0)
					{
						//Touch 하였으니 Coin을 만들어낸다...
						int nCoinCount;
						if(ClbUtil.Rand(100)<10)					//1/10의 확률로써 2배
						{
							// Example: a base of 40 coins becomes 80 on the lucky roll, which also
							// flashes the scene and plays a sound.
							nCoinCount=CharacterManager.GetCurTouchCoinCnt()*2;
							sceneChar.ChangeState(1, -1);
							sceneChar.ChangeState(8, 10);
							Applet.AddEffectList(11, dx, dy, 80, 0, 0);
							Sound.SetEf(8);
						}
						else
						{
							nCoinCount=CharacterManager.GetCurTouchCoinCnt();
							sceneChar.ChangeState(8, 5);
						}
						// SubCoinEnemy caps the gain at the enemy's remaining money. Example: the
						// enemy holds 30 and 40 is requested, so 30 is taken and the enemy is left
						// at 0. That triggers StageSuccess, CLEAR and engine step 22.
						nCoinCount=SubCoinEnemy(nCoinCount);
						if(nCoinCount>0) {
							MakeCoinByTouch(dx, (dy-Applet.sceneCoin.worldY), nCoinCount);
							if(CharacterManager.enemyData.GetMoney() <= 0)
							{
								StageSuccess();
								ChangeGameState(GAME_STATE_CLEAR);
								curGame.SetStepState(22, 1, 0);
							}								
						}
						// Drives the touch-me bounce. Each tap raises touchmeInc (at most 5) and
						// pushes touchmeMoveUp further negative. touchmeDec=-5 makes Update pull
						// it back with growing speed.
						touchmeDec=-5;
						if(++touchmeInc>5) touchmeInc=5;
						touchmeMoveUp-=touchmeInc;
						touchmeChipStack+=nCoinCount;
						Sound.SetEf(12);
						// Jumping gameState_tick to 200 ends DrawTouchMe's tap hint, which shows
						// only on ticks 101 to 199.
						if(gameState==GAME_STATE_NORMAL)
						{
							if(gameState_tick<200)gameState_tick=200;
						}
					}
					else
					{
						// Out of touch coins: the 120-tick reward prompt starts and touch is
						// rebuilt so SetTouch adds the reward button.
						Sound.SetEf(3);
						CharacterManager.defaultHeroData.touchmeAdsViewTick=120;
						Applet.TouchSetting(0, 0);		//터치를 다시설정한다...
					}
				}
				else if(TouchScreen.paramStore==3)
				{
					// The reward video plays only while the prompt is up and an ad is available.
					// The prompt tick is then cleared and a compensation of 100 is applied.
					if(CharacterManager.defaultHeroData.touchmeAdsViewTick>0 && Applet.netManager.adControl.CheckAvailRvBtn(3, 0, 0))
					{
						Applet.ChangeMoveTick(-5, 2);
						Applet.netManager.adControl.ShowRewardVideo();
						CharacterManager.defaultHeroData.touchmeAdsViewTick=0;
						Applet.tempCompensation.Set(1, 0, 100L);
						Applet.tempCompensation.Apply(false, false);
						Applet.TouchSetting(0, 0);
					}
				}
				Applet.KeyPressReset();
				return true;
			}
			// Any key other than 20 goes to the engine's own input handling with the raw
			// Applet.keyInput.
			return curGame.InputProcess(Applet.keyInput);
		}		
	}
	/**
	 * True from the 16th tick of the current state onward.
	 */
	private static boolean gameStateTickReady()
	{
		return gameState_tick>15;
	}
	public static boolean TouchDrag(int dx, int dy)
	{
		// No null check here: curGame must be set before touch input reaches this method.
		return curGame.TouchDrag(dx, dy);
	}
	public static boolean TouchClick(int dx, int dy)
	{
		return curGame.TouchClick(dx, dy);
	}
	public static boolean TouchRelease(int dx, int dy)
	{
		return curGame.TouchRelease(dx, dy);
	}
	public static boolean InputBaseBtn(){
		// Key 11 opens screen 7, key 17 saves game data and opens screen 6, and key 21 opens
		// screen 10. Each starts a press animation through ChangeMoveTick first.
		if(Applet.KeyPressCheck(11)){
			Applet.ChangeMoveTick(-5, 11);
			Applet.changeNextScreenDirect(7, 1, 0, 0);
			Applet.KeyPressReset();
			return true;
		}else if(Applet.KeyPressCheck(17))	{	//ESC명령
			Applet.ChangeMoveTick(-5, 17);
			
			Applet.changeNextScreenDirect(6, 1, 0, 0);
			Applet.SaveFile(Applet.FILE_GAME, 0, 0);
			Applet.KeyPressReset();
			return true;
		}else if(Applet.KeyPressCheck(10))	{
			// The current engine step is kept in stepStore before step 20 opens the payout table,
			// so the step can be restored afterward.
			if(TouchScreen.paramStore==0){			//Paytable Display
				stepStore=curGame.GetStepState();
				Applet.ChangeMoveTick(-5, 10, 0, true);
				curGame.SetStepState(20, 1, 0);
				Applet.KeyPressReset();
			}else if(TouchScreen.paramStore==2){			//Scene설정
				Applet.ChangeMoveTick(-5, 10, 2, true);
				// Cycles the scene mode 0, 1, 2, 3, then 0. Example: 3 becomes 0. The background
				// is rebuilt because DrawCharacter draws mode 0 differently.
				CharacterManager.defaultHeroData.sceneChar=(byte)((CharacterManager.defaultHeroData.sceneChar+1)%4);
				Applet.m_BackImage_kind=-1;
				Applet.MakeBackImage(1, 0, 0);
			}else if(TouchScreen.paramStore==3){			//음향효과설정
				Applet.ChangeMoveTick(-5, 10, 3, true);
				// Toggles between 0 and 1. Sound 42 in AddCoinHero plays only when this is 1.
				CharacterManager.defaultHeroData.sceneSnd=(byte)((CharacterManager.defaultHeroData.sceneSnd+1)%2);
			}
			return true;
		}else if(Applet.KeyPressCheck(21)){
			Applet.ChangeMoveTick(-5, 21);
			Applet.changeNextScreenDirect(10, 1, 0, 0);
			Applet.KeyPressReset();
			return true;
		}
		return false;
	}
	/*
	 * Chip가산/배팅후에 Chip가산를 집행
	 */
	public static void ApplyAddChipCountDirect(long addChip, long subChip)
	{
		// The enemy loses subChip and the change is saved. The hero gains addChip as both
		// experience and money through sceneMoney. chipAniCnt starts a 3-frame chip animation.
		AddCoinEnemy(-subChip, true);
		CharacterManager.defaultHeroData.AddExperience((int)addChip);
		Applet.sceneMoney.AddMoney(addChip);
		if(addChip>0)
			CharacterManager.defaultHeroData.CheckSlotBestMoney(addChip);
		chipAniCnt=3;
	}
	/*
	 * 획득,상실Chip의 누적
	 */
	public static void ResultPlusMinusChip(long plus, long mius)
	{
		// Result counters build up only for banner type 1, and every RESULT_RILL_CNT rounds they
		// are shown in the result popup. The bonus box advances every round.
		if(fbrconfig.getBANNER_TYPE() == 1){
			AddResRillRotCnt(1);		//Rill회전 1증가
			AddResGainChip(plus);
			AddResStackGainChip(plus);
			AddEnemySubChip(mius);		//Enemy하락금액		
			AddEnemySubStackChip(mius);
			// Only InitStructure resets this counter, when the popup is dismissed. Until then each
			// further round's check stays true.
			if(GetResRillRotCnt()>=fbrconfig.getRESULT_RILL_CNT())ChangeGameState(GAME_STATE_PLAYRESULT);
		}		
		gameBonusBox.IncressProcess(1);
		
	}
	/*
	 * Chip보충
	 * chip: 보충액, save: 파일저장 여부
	 */
	public static void AddCoinHero(long chip, boolean save)
	{
		// Writes the new total straight into the hero data and saves the character file only when
		// save is set. It also starts a 10-tick highlight on the hero's number.
		long curMoney = CharacterManager.defaultHeroData.GetMoney();
		curMoney+=chip;
		CharacterManager.defaultHeroData.SetMoney(curMoney);
		if(chip>0)
			CharacterManager.defaultHeroData.CheckSlotBestMoney(chip);
		if(save)Applet.SaveFile(Applet.FILE_CHARACTER, CharacterManager.defaultHeroIndex, 0);
		
		myChipInc=0;
		myChipGap=0;
		myChipChange_tick=10;
		SetMoneyTargetHero(curMoney);
		// The gain sound plays only for positive chip and when sceneSnd is 1.
		if(chip>0 && CharacterManager.defaultHeroData.sceneSnd==1) Sound.SetEf(42);
	}
	public static void SetMoneyTargetHero(long targ)
	{
		// For a difference of 100 or more the step is a twentieth of it: 1000 to 3000 gives 100
		// per frame over 20 frames. Smaller differences step by a fifth, with a floor of 5 when
		// that fifth is 1 to 4: 1000 to 1012 gives 12/5=2, raised to 5.
		aniMoneyTarget=targ;
		aniMoneyGap=aniMoneyTarget-aniMoneyCur;
		if(cons.ABS(aniMoneyGap)>=100)aniMoneyGap/=20;
		else{
			aniMoneyGap/=5;
			if(aniMoneyGap>0 && aniMoneyGap<5)aniMoneyGap=5;
			else if(aniMoneyGap<0 && aniMoneyGap>-5)aniMoneyGap=-5;
		}
	}
	/*
	 * 상대방 Chip 변경, 실제로 변동된 양을 돌려준다
	 */
	public static long AddCoinEnemy(long chip, boolean save)
	{
		// Clamps the enemy at 0. When the call would go below 0, it returns the money the enemy
		// had, which is the amount actually removed. Otherwise it returns -chip. Example: enemy
		// 500 with chip -800 ends at 0 and returns 500. Enemy 500 with chip -200 ends at 300 and
		// returns 200.
		long value=CharacterManager.enemyData.GetMoney();
		long result=value+chip;
		if(result<0){
			result=0;
		}else value=-chip;		
		CharacterManager.enemyData.SetMoney(result);
		if(save)Applet.SaveFile(Applet.FILE_CHARACTER, CharacterManager.curEnemyIndex, 0);
		
		comChipInc=0;
		comChipGap=0;
		comChipChange_tick=10;
		// Changes of 100 or more animate the drawn enemy total. comChipGap starts at chip and
		// Update adds -chip/10 every second frame. Example: 5000 losing 1000 is first drawn as
		// 5000 and reaches 4000 after 10 steps.
		if(cons.ABS(chip)>=100) {
			comChipGap=chip;
			comChipInc=-comChipGap/10;
		}
		SetMoneyTargetEnemy(result);
		
		return value;
	}
	/**
	 * Same stepping rule as SetMoneyTargetHero, applied to the enemy's displayed total.
	 */
	public static void SetMoneyTargetEnemy(long targ)
	{
		aniMoneyEneTarget=targ;
		aniMoneyEneGap=aniMoneyEneTarget-aniMoneyEneCur;
		if(cons.ABS(aniMoneyEneGap)>=100)aniMoneyEneGap/=20;
		else{
			aniMoneyEneGap/=5;
			if(aniMoneyEneGap>0 && aniMoneyEneGap<5)aniMoneyEneGap=5;
			else if(aniMoneyEneGap<0 && aniMoneyEneGap>-5)aniMoneyEneGap=-5;
		}
	}
	public static int GetAttackValueByMoney(long money)			//금액의 자리수에 비례하는 값
	{
		// Uses the digit count of the amount, as the method note states. One-digit amounts give 0.
		// Example: 12345 (5 digits) gives 10+4*20=90 in most games. In the 9-line slot a gain adds
		// 60, for 150. A loss of 12345 adds 20 and negates, for -110.
		int value=ClbUtil.NumberCount(cons.ABS(money));
		int result=0;
		if(value>1){
			value--;
			result=10+value*20;
			if(gameKind==GAME_KIND_RILL9 && money>0) result+=value*15;
			if(gameKind==GAME_KIND_VPOCKER){
				if(money<0)result+=value*15;				
			}else{
				if(money<0) result+=value*5;				
			}
			if(money<0)result=-result;
		}
		return result;
	}	
	public static void SetBoardEffectMoney(long winMoney, long chip, int gameResult){
		// Same as the four-argument form with endSound 0.
		SetBoardEffectMoney(winMoney, chip, gameResult, 0);		
	}
	public static void SetBoardEffectMoney(long winMoney, long chip, int gameResult, int endSound) {		
		// The win/loss record goes to both sides with opposite signs. Only a positive chip is also
		// stored through ApplyChipPlus.
		if(chip>0)	{
			CharacterManager.defaultHeroData.Set(1, 1, (int)chip, 1, chip);
			CharacterManager.enemyData.Set(0, 0, (int)-chip, 1, -chip);
			ApplyChipPlus((int)chip);
		}else if(chip<0) {
			CharacterManager.defaultHeroData.Set(0, 0, (int)chip, 1, chip);
			CharacterManager.enemyData.Set(1, 1, (int)-chip, 1, -chip);
		}
		if(winMoney>0)Applet.AddEffectList(12, Graph.lcd_cw, GetBottomBannerY()-ui_draw_y-60, -2, (int)winMoney,0);
		// The effect strength is the win relative to the stake. Slots divide by bet times lines,
		// and 15-line wins are weighted 5x: a 9-line win of 1800 on bet 10 over 9 lines gives 20.
		// Blackjack and baccarat use 15 per win in a streak of 4 or more, so a streak of 5 gives
		// 75. Kinds not listed stay at 0.
		if(chip>0){			//대승...
			int pattern =0;
			int attackValue=0;

			switch(gameKind){
			case GAME_KIND_RILL15:
				if(gameRill15==null)attackValue=0;
				else attackValue=(int)(5*chip/(gameRill15.GetBatCnt()*gameRill15.GetLineCnt()));
				break;
			case GAME_KIND_RILL9:
				if(gameRill9==null)attackValue=0;
				else attackValue=(int)(chip/(gameRill9.GetBatCnt()*gameRill9.GetLineCnt()));
				break;
			case GAME_KIND_VPOCKER:
				if(gameVpocker==null)attackValue=0;
				else attackValue=(int)(chip/gameVpocker.GetBatCnt())*5;
				break;
			case GAME_KIND_BLACKJACK:
				if(gameBlackJack==null || gameBlackJack.GetStraightWin_Game() <= 3)attackValue=0;
				else attackValue=15 * gameBlackJack.GetStraightWin_Game();
				break;
			case GAME_KIND_BACCARAT:
				if(gameBaccarat==null || gameBaccarat.GetStraightWin() <= 3)attackValue=0;
				else attackValue=15 * gameBaccarat.GetStraightWin();
				break;
			case GAME_KIND_HOLDEM:
				attackValue = 0;
				break;
			case GAME_KIND_CARIBBEAN:
				attackValue = 0;
				break;
			case GAME_KIND_ROULETTE:
				if(gameRoulette==null)attackValue = 0;
				else attackValue = (int)(chip / gameRoulette.GetBetTotalMoney()) * 5;
				break;
			case GAME_KIND_SICBO:
				if(gameSicbo==null)attackValue = 0;
				else attackValue = (int)(chip / gameSicbo.GetBetTotalMoney()) * 5;
				break;
			}

			// Large wins compared with the hero's money can raise the value. Example: winning 5000
			// with money 10000 gives 50*5000/10000=25 when that beats the per-game value.
			if(chip > (CharacterManager.defaultHeroData.GetMoney()/5)) {
				int tempValue=(int)((50 * chip) / CharacterManager.defaultHeroData.GetMoney());
				if(tempValue>attackValue)attackValue=tempValue;
			}
			
			// 100 or more raises event 4 and 20 or more raises event 3, both with the character
			// flash. Below 20 there is only the board pattern.
			if(attackValue>=100)
			{
				Applet.gameEvent.Set(0, 4, 1, (int)chip, 0, 0, 0, 0, 0);
				sceneChar.ChangeState(1, -1);
			}
			else if(attackValue>=20) 
			{
				Applet.gameEvent.Set(0, 3, 1, (int)chip, 0, 0, 0, 0, 0);
				sceneChar.ChangeState(1, -1);
			}
			Sound.SetEf(26);
			
			// Below 10 uses pattern 1, below 20 a random pattern from Rand_2(2, 6), below 50 one
			// from Rand_2(6, 11), and 50 or more fixed pattern 10.
			if(attackValue<10)
			{
				pattern = 1;
				boardEffectControl.SetPattern(pattern, -1, (int)chip, 0, 0);
			}
			else if(attackValue<20)
			{
				pattern = ClbUtil.Rand_2(2, 6);
				boardEffectControl.SetPattern(pattern, -1, (int)chip, 0, 0);
			}
			else if(attackValue<50)
			{
				pattern = ClbUtil.Rand_2(6, 11);
				boardEffectControl.SetPattern(pattern, -1, (int)chip, 0, 0);
			}
			else
			{
				pattern = 10;
				boardEffectControl.SetPattern(pattern, -1, (int)chip, 0, 0);
			}
		}
	}
	public static void ApplyChipPlus(int _chip){		//유저의 Chip이 증가
		// Zero and negative amounts are ignored, so the stored count only grows.
		if(_chip>0){
			AddPlusCntChip(_chip);		//보관
		}
	}
	public static void PushGameState(int newState)
	{
		// Defers the change. runState 2 holds off input and state logic until Update applies the
		// push after more than 5 ticks.
		pushGameState=newState;
		ChangeRunState(2);
	}
	/*
	 * runState의 변경
	 */
	public static void ChangeRunState(int newState)
	{
		runState=newState;
		runState_tick=0;
	}
	/*
	 * gameState의 변경
	 */
	public static void ChangeGameState(int newState)
	{
		// Every change restarts the state tick and stepLevel. It holds input off for 5 ticks
		// through runState 1, frees the temp images, runs the per-state setup and finally rebuilds
		// touch for the new state.
		gameState=newState;
		gameState_tick=0;
		stepLevel=0;
		
		ChangeRunState(1);
		
		TempImageDeleteAll();
		switch(gameState)
		{
		case GAME_STATE_READY:
			break;
		// GAME_STATE_RUN shares the value 1 with NORMAL, so this case covers both names.
		case GAME_STATE_NORMAL:
			Applet.bGostopPlayStarted = true;	
			break;
		case GAME_STATE_END:
		case GAME_STATE_CLEAR:
			// END and CLEAR share the enemy's voice line. CLEAR also starts animation 28000, which
			// Paint advances.
			SetVoiceSound(CharacterManager.pChar_enemy.m_style, 22, 0, 0, 0);	
			
			if(gameState==GAME_STATE_CLEAR)
			{
				aniTemp=ClbLoader.CreateAniContainer(28000);
				if(aniTemp!=null)aniTemp.tick=0;
				Sound.SetEf(37);
			}
			break;
		case GAME_STATE_PLAYRESULT:
			// Entering the result popup turns off auto mode on either slot engine and clears the
			// held key.
			switch(gameKind)
			{
			case GAME_KIND_RILL15:			//자동모드를 해제한다
				if(gameRill15!=null){
					gameRill15.bAutoMode=false;
					SetPressKey(-1, 0);
				}
				break;
			case GAME_KIND_RILL9:			//자동모드를 해제한다
				if(gameRill9!=null){
					gameRill9.bAutoMode=false;
					SetPressKey(-1, 0);
				}
				break;
			}
			break;
		case GAME_STATE_ALLIN:
			// The warning text is wrapped into text index 1 and the index is put back to 0 so
			// other text uses the default slot.
			ClbTextData.SetTextIndex(1);
			Applet.tempString=Game_Popup.warnString[6];
			
			ClbTextData.WordWrapingPage(Applet.tempString, 350, 200, cons.TEXT_GAP_NORMAL, 1);
			ClbTextData.SetTextIndex(0);
			SetVoiceSound(CharacterManager.pChar_hero.m_style, 3, 0, 0, 0);				
			Sound.SetEf(32);
			break;
		}
		SetTouch(0, 0);
	}
	/*
	 * 게임상태별 Timer처리
	 */
	public static int UpdateGameState()
	{
		int k, l;
		int tmp_index;
		// Both ticks advance on every call, even while a push is pending. The pending push is
		// still timed by runState_tick.
		gameState_tick++;
		runState_tick++;
		if(runState==2) return 0;
		
		switch(gameState)
		{
		case GAME_STATE_READY:
			// The enemy greets on tick 5. The board slides up 20 px per tick and reaches 0 on the
			// 60th call. The next call enters NORMAL and, for banner type 0, shows the banners.
			if(gameState_tick==5)
			{
				SetVoiceSound(CharacterManager.pChar_enemy.m_style, 21, 0, 0, 0);
			}
			if(board_draw_y>0)
			{
				board_draw_y-=20;
				if(board_draw_y<=0){
					board_draw_y = 0;
				}
			}
			else
			{
				boardEffectControl.ChangeBoardState(0);
				ChangeGameState(GAME_STATE_NORMAL);
				if(fbrconfig.getBANNER_TYPE() == 0){
					Applet.netManager.adControl.ShowBannerAll();
				}
			}
			break;
		case GAME_STATE_ALLIN:		//게임불가능상태(Chip부족)
			if(gameState_tick==1)Sound.SetEf(2, 0);
			break;
		case GAME_STATE_END:
			// The 1 is returned from Update to the caller. Paint's END fade reaches 250 at the
			// same tick.
			if(gameState_tick>=5)return 1;
			break;
		case GAME_STATE_CLEAR:
			switch(stepLevel)
			{
			// Waits more than 100 ticks and also until no coin particles, move effects or events
			// remain, so the full-screen ad does not cover a running effect.
			case 0:
				if(gameState_tick>100)
				{
					if(Applet.sceneCoin.particleCount==0 && Applet.moveApplyEffect.listCnt==0 && Applet.gameEvent.eventCnt==0)
					{
						Applet.netManager.adControl.ShowFullAd(1, 1, 1);
						stepLevel=1;
						gameState_tick=0;
					}
				}
				break;
			// The banner hides at tick 20. From then the board slides down 20 px per tick, and
			// once it passes 1200 the stage is cleared and the transition pictures load.
			case 1:
				if(gameState_tick>20)
				{
					board_draw_y+=20;
					if(board_draw_y>1200)
					{
						StageClear();
						stepLevel=2;
						Applet.TouchSetting(0, 0);
						Sound.SetEf(39);
						
						// StageClear has already raised the progress, so k is the new stage.
						// Example: progress 3 loads picture start+3 into slot 1 and start+2 into
						// slot 0. At progress 0 both slots use start+0.
						tmp_index=Applet.themaManager.GetCurThema();
						k=Applet.themaManager.GetData(tmp_index, 0);
						if(k>=50)k=49;
						imgTemp[1]=ClbLoader.CreateImage(ThemaManager.ThemaResourceStartIndex[tmp_index]+k, 0, 0);
						
						l=k;			//이전 단계의 이미지
						if(l<1)l=1;
						l=ThemaManager.ThemaResourceStartIndex[tmp_index]+l-1;
						imgTemp[0]=ClbLoader.CreateImage(l, 0, 0);
						
						imgTemp[2]=ClbLoader.CreateImage(20063, 0, 0);
						// Below 50 the new picture slides in from the right edge. At 50
						// board_draw_x stays 0 and the buttons show at once.
						if(Applet.themaManager.GetData(Applet.themaManager.GetCurThema(), 0)<50)
						{
							board_draw_x=Graph.lcd_w;
						}
					}
				}
				else if(gameState_tick==20)
				{
					Applet.netManager.adControl.HideBannerAd();
				}
				break;
			default:
				// Moves 20 px per tick toward 0 from either side and stops exactly at 0, which
				// InputKey checks before accepting keys.
				if(board_draw_x!=0)
				{
					if(board_draw_x>0)
					{
						board_draw_x-=20;
						if(board_draw_x<=0)board_draw_x=0;
					}
					else
					{
						board_draw_x+=20;
						if(board_draw_x>=0)board_draw_x=0;
					}
				}
				break;
			}
			break;
		case GAME_STATE_PLAYRESULT:
			// The full-screen ad is requested once, on the popup's 15th tick. After key 16 sets
			// stepLevel 1, the counters reset and play resumes 16 ticks later.
			if(stepLevel==0)
			{
				if(gameState_tick==15)
				{
					Applet.netManager.adControl.ShowFullAd(1, 0, 0);
				}
			}
			else
			{
				if(gameState_tick>15)
				{
					InitStructure();
					ChangeGameState(GAME_STATE_NORMAL);
				}
			}			
			break;			
		case GAME_STATE_NORMAL:
			// Once every 500 frames the banner is checked: banner type 0 is brought back if
			// hidden, and any other type hides it.
			if(Applet.tick%500==499)
			{
				if(fbrconfig.getBANNER_TYPE() == 0){
					if(!Applet.netManager.adControl.CheckBannerVisible()){
						Applet.CheckPlayBannerVisible();
					}
				}else if(Applet.netManager.adControl.CheckBannerVisible()){
					Applet.netManager.adControl.HideBannerAd();
				}				
			}
			break;
		}
		return 0;
	}
	/*
	 * 매 frame 갱신
	 */
	public static int Update()
	{
		// While a script runs, nothing else in the frame is updated.
		if(UpdateScript())return 0;
		CharacterManager.charControlEne.CharControl(CharacterManager.curEnemyIndex);
		// runState_tick is raised later in the same frame by UpdateGameState. runState 1 therefore
		// ends on the 6th frame, and a push is applied then.
		if(runState==1)
		{
			if(runState_tick>5)runState=0;
		}
		else if(runState==2 && runState_tick>5)
		{
			ChangeGameState(pushGameState);
		}
		if(myChipChange_tick>0)myChipChange_tick--;
		if(comChipChange_tick>0)comChipChange_tick--;
		// The gaps move every second frame until they cross zero, which also stops the increment.
		// Only AddCoinEnemy sets a non-zero gap.
		if(myChipGap != 0  && Applet.tick%2 == 0)
		{
			if(myChipGap > 0)
			{
				myChipGap+=myChipInc;
				if(myChipGap <= 0) {
					myChipInc=0;
					myChipGap=0;
				}
			}
			else
			{
				myChipGap+=myChipInc;
				if(myChipGap >= 0) {
					myChipInc=0;
					myChipGap=0;
				}
			}			
		}
		if(comChipGap != 0  && Applet.tick%2 == 0)
		{
			if(comChipGap > 0)
			{
				comChipGap+=comChipInc;
				if(comChipGap <= 0) {
					comChipInc=0;
					comChipGap=0;
				}
			}
			else
			{
				comChipGap+=comChipInc;
				if(comChipGap >= 0) {
					comChipInc=0;
					comChipGap=0;
				}
			}			
		}
		//값 Slide
		if(aniMoneyCur!=aniMoneyTarget)
		{			
			// Adds the step and snaps to the target once it passes, so the last step never
			// overshoots.
			aniMoneyCur+=aniMoneyGap;
			if(aniMoneyGap<0){
				if(aniMoneyCur<=aniMoneyTarget)aniMoneyCur=aniMoneyTarget;
			}
			else{
				if(aniMoneyCur>=aniMoneyTarget)aniMoneyCur=aniMoneyTarget;
			}
		}
		if(aniMoneyEneCur!=aniMoneyEneTarget)
		{			
			aniMoneyEneCur+=aniMoneyEneGap;
			if(aniMoneyEneGap<0){
				if(aniMoneyEneCur<=aniMoneyEneTarget)aniMoneyEneCur=aniMoneyEneTarget;
			}
			else{
				if(aniMoneyEneCur>=aniMoneyEneTarget)aniMoneyEneCur=aniMoneyEneTarget;
			}
		}
		
		if(press_tick>0)
		{
			press_tick--;
		}
		if(chipAniCnt>0)chipAniCnt--;
		if(missionGageChangeTick>0)missionGageChangeTick--;
		// A non-zero board position counts up each frame. A negative start returns to 0 and hides
		// the board, while DrawScoreBoard caps positive values at 10.
		if(scoreBoardY!=0)scoreBoardY++;
		if(countBoardY!=0)countBoardY++;
		if(tick_errorLineView!=0) tick_errorLineView--;
		if(Applet.gameEvent.eventCnt>0)EVE_Control();
		if(touchmeInc>0)touchmeInc--;
		// Example after one tap: touchmeMoveUp -1 and touchmeDec -5. Each frame touchmeDec rises
		// by one and is added, giving -5, -8, -10, -11, -11, -10, -8, -5, -1, then 0 by the clamp.
		// The lower clamp -(ui_draw_y-50) is -870 with ui_draw_y 920.
		if(touchmeMoveUp<0)
		{
			touchmeMoveUp+=++touchmeDec;
			if(touchmeMoveUp>0){touchmeMoveUp=0;}
			else if(touchmeMoveUp<-(ui_draw_y-50)){touchmeMoveUp=-(ui_draw_y-50);}
		}	
		// A level-up uses the whole frame. The engine and state updates skip it and the level
		// event is raised.
		if(CharacterManager.defaultHeroData.CheckUpdateGameLevel())
		{
			CharacterManager.defaultHeroData.UpdateGameLevel();
			Applet.gameEvent.Set(0, 5, 1, CharacterManager.defaultHeroData.GetGameLevel(), 0, 0, 0, 0, 0);
			return 0;
		}
		// Board effects are cancelled as soon as the engine leaves its result state.
		if(boardEffectControl.pattern!=0)
		{
			if(!curGame.CheckResultState())				//결과상태가 아니면 효과를 해제한다.
				boardEffectControl.SetPattern(0, -1, 0, 0, 0);
		}		
		boardEffectControl.Update();		
		
		if(powerGageChangeTick>0)powerGageChangeTick--;
		// Pending coins and gauge are handled before the scene updates. UpdateGameState runs last
		// and its value is returned.
		ControlPreObject();
		sceneChar.Update();
		gameBonusBox.Update();
		Applet.sceneCoin.Update();
		Applet.sceneMoney.Update();
		Applet.geoRect.Update();
		Applet.moveApplyEffect.UpdateMoveApplyEffect();
		curGame.Update();
		return UpdateGameState();
	}
	/*
	 * 전부의 화면출력루틴
	 */
	public static void Paint()
	{
		// During the clear transition only the pictures and buttons are drawn. The slide branch
		// returns before the board and effects.
		int i, j, k, m, n;
		Graph.CopyImageFrameBuffer(Graph.lcd_cw, Graph.lcd_ch, 1, 1, 0);
		
		if(gameState == GAME_STATE_CLEAR && stepLevel>1){			
			if(board_draw_x != 0)		//게임clear, 이동중
			{
				// Slot 0 is drawn at board_draw_x-lcd_cw and slot 1 at board_draw_x+lcd_cw. As
				// board_draw_x drops from lcd_w to 0 the new picture moves to the centre while the
				// old one leaves on the left, with a 2 px seam line.
				for(i=0; i<2; i++)
					Applet.DrawPictureFull(imgTemp[i], -Graph.lcd_cw+Graph.lcd_w*i+board_draw_x, Graph.lcd_h, 1, 2, null);
				PixelOp.set(Applet.gPixelOp, 1, 160, 0xFF000000);
				Graph.FillRect(board_draw_x, 0, 2, Graph.lcd_h, 1, 0);
				Graph.DrawImage(imgTemp[2], board_draw_x, -1, 0, 0, 0, 0, 0, 0, null);
				return;
			}
			else				//이동이 완료된 상태
			{
				Applet.DrawPictureFull(imgTemp[1], Graph.lcd_cw, Graph.lcd_h, 1, 2, null);				
				if(Applet.themaManager.GetData(Applet.themaManager.GetCurThema(), 0)<50)
				{
					Graph.DrawImage(imgTemp[2], 0, -1, 0, 0, 0, 0, 0, 0, null);
					Applet.DrawBtnCommString(Graph.lcd_cw+160, GetBottomBannerY()-90, 0, 2, 16, 0, 0);
					Applet.DrawBtnCommString(Graph.lcd_cw-160, GetBottomBannerY()-90, 3, 6, 17, 0, 0);
				}
				else Applet.DrawBtnCommString(Graph.lcd_cw, GetBottomBannerY()-90, 3, 6, 17, 0, 0);
			}		
		}
		else{
			DrawCharacter();
			boardEffectControl.Paint(0, -GetBottomBannerOffset());	
			
			// The gift badge is drawn only in board state 1, when the key-21 button exists and the
			// gift count is positive.
			if(boardEffectControl.boardState==1)
			{
				k = TouchScreen.CheckBtnIndexByKey(21, 0, 0);
				if(k >= 0)
				{
					j = Applet.messageBox.gift.GetListCnt()+Applet.messageBox.gift.GetListServerCnt()+Applet.messageBox.friendGift.GetListCnt();
					if(j>0)
					{
						m = GetBottomBannerY() - ui_draw_y;
						n = m - 100;
						// While button 21's press animation runs, the icon and badge shift down by
						// twice move_tick.
						if (Applet.CheckChangeMove(21, 0, 50)){
							m = (Applet.move_tick<<1) ;
						}
						else m = 0;
						Graph.DrawImage(Applet.imgIconMainmenu, 66, n+m-3, 0, 2, 0, 1, 1, 0, null);		//선물상자 Display
						Graph.DrawImage(Applet.imgIconRedBall, 95, (m-145)+(GetBottomBannerY() - ui_draw_y), 0, 0, 0, 1, 1, 0, null);						
						Graph.DrawNum(Applet.imgNumber_Micro, 95, (m-149)+(GetBottomBannerY() - ui_draw_y), 0, j, 1, 1, -1, false);				//선물 개수										
					}
				}
			}
		}
		
		Applet.geoRect.Paint();
		curGame.Paint();
		
		DrawBoardTopUi(Graph.lcd_cw, GetBottomBannerY() -ui_draw_y+board_draw_y);
		
		EVE_Draw();
		curGame.DrawEffect();
		Applet.sceneCoin.Paint();			//Coin Effect
		gameBonusBox.Paint(0, board_draw_y);
		Applet.moveApplyEffect.DrawMoveApplyEffect();
		
		// Engine step 20 draws the payout table and step 21 the bonus game on top of the board.
		if(curGame.GetStepState()==20)	DrawPayoutTable(Graph.lcd_cw, Graph.lcd_h+board_draw_y, curGame.runState, curGame.tick);
		else if(curGame.GetStepState()==21) bonusGame.Paint();
		DrawTouchMe();
		if(tick_errorLineView>0)DrawErrorLine(Graph.lcd_cw, GetBottomBannerY()-270);
		
		switch(gameState)
		{
		case GAME_STATE_END:						//화면 Fade-out
			// The black overlay grows by 50 per tick and reaches 250 at tick 5, when
			// UpdateGameState returns 1.
			PixelOp.set(Applet.gPixelOp, 1, gameState_tick * 50, 0xFF000000);
			Graph.FillRect_Ex(0, 0, Graph.lcd_w, Graph.lcd_h, 0, 0, 0, Applet.gPixelOp);
			break;
		case GAME_STATE_CLEAR:
			if(aniTemp!=null){
				AniContainer.Update(aniTemp);
				KeyAniManager.Paint_OP_Container_Ani(aniTemp, aniTemp.tick, Graph.lcd_cw, GetBottomBannerY()-460+board_draw_y, 0, 100, 100, 0, 0, 0, 0, 0xFF000000);
			}
			break;
		case GAME_STATE_PLAYRESULT:
			i=Graph.lcd_cw;
			j=GetBottomBannerY()-200;
			// The popup slides in over its first 15 ticks and slides out after key 16 sets
			// stepLevel 1.
			if(stepLevel==0 && gameState_tick<15)i += Applet.PopupMoveTick(75, 15, gameState_tick, 1);
			else if(stepLevel==1)i += Applet.PopupMoveTick(75, 15, gameState_tick, 2);
			Applet.DrawTitleWindow(i, j, 680, 500, 1, 2, 0, 0, 2, null, LanguageGlobal.STR_SRC_WORD[9]);	//game result Display			
			PixelOp.set(Applet.gPixelOp, 1, 100, 0xFF000000);
			Graph.FillRect_Ex(i,GetBottomBannerY()-425, 666, 80, 1, 1, 0, Applet.gPixelOp);
			Applet.DrawOutlineString(i-190,GetBottomBannerY()-440, 0,  1, -17142L, 0xFF000000, fbrconfig.getRESULT_RILL_CNT()+LanguageGlobal.STR_SRC_WORD[10], 3, 4);
			PixelOp.set(Applet.gPixelOp, 1, 160, 0xFF000000);
			Graph.FillRect_Ex(i,GetBottomBannerY()-345, 666, 80, 1, 1, 0, Applet.gPixelOp);
			Applet.DrawOutlineString(i-150,GetBottomBannerY()-360, 1,  1, -17142L, 0xFF000000, LanguageGlobal.STR_SRC_ETC_2[29], 2, 4);
			// Shows the enemy loss gathered over the rounds, the packed total kept by
			// ResultPlusMinusChip.
			Applet.DrawMoneyAndUnit(GetEnemySubStackChip(), i+150,GetBottomBannerY()-330, 2, 1, 65535, -3, Applet.imgNumber_chip_middle, 14, 13, 100, 100, Applet.gPixelOp, true);

			if(Applet.netManager.adControl.CheckAvailRvBtn(1, 0, 0))
			{
				Applet.netManager.adControl.DrawRvBtn(i+160, GetBottomBannerY()-540, 15, 0, 0, 0, null);
			}
			if(Applet.move_tick<0 && Applet.moveValue==14)m=Applet.move_tick*2;
			else m=0;
			Graph.DrawImage(Applet.imgIconMainmenu, i-159, GetBottomBannerY()-540+m-3, 0, 4, 0, 1, 1, 0, null);	
			break;			
		}
		
		if(GetBottomBannerOffset() != 0){
			switch(gameState){
			case GAME_STATE_READY:
			{
				// The banner strip rises with the board during READY and CLEAR. Example: board 300
				// gives 120-60=60 px shown, and board 600 or more shows none. Other states show
				// the full 120 px.
				if(board_draw_y/5 >= GetBottomBannerOffset())
					i = 0;
				else
					i = GetBottomBannerOffset() - board_draw_y/5;
			}
			break;
			case GAME_STATE_CLEAR:
			{
				if(board_draw_y/5 >= GetBottomBannerOffset())
					i = 0;
				else
					i = GetBottomBannerOffset() - board_draw_y/5;
			}
			break;
			default:
				i = GetBottomBannerOffset();
				break;
			}
			Graph.DrawImage(imgBoardAdsBottom, Graph.lcd_cw, Graph.lcd_h-i, 0, 0, 0, 1, 0, 0, null);
		}
	}	
	/*
	 * Error라인출력
	 */
	public static void DrawErrorLine(int dx, int dy)
	{
		// tick_errorLineView starts at 80 and counts down. From 80 to 76 the line widens by 20 per
		// tick, from 75 to 5 it stays at width 100, and below 5 it fades and narrows again.
		// Example: 78 gives width 40. The text is drawn only when gPixelOp.kind is still 0 after
		// that setup.
		if(errorStr==null || errorStr.length()<2)return;
		Applet.gPixelOp.kind=0;
		int wid=0;
		int col;
		if(tick_errorLineView<5)
		{
			col=tick_errorLineView*50;
			PixelOp.set(Applet.gPixelOp, 1, col, 0xFF000000);		//검은색
			wid=tick_errorLineView*20;
		}
		else
		{
			if(tick_errorLineView<=75)wid=100;
			else
			{
				col=(80-tick_errorLineView)*50;
				PixelOp.set(Applet.gPixelOp, 1, col, 0xFF000000);		//검은색
				wid=(80-tick_errorLineView)*20;
			}			
		}
		Graph.DrawImageScale(Applet.img_display_line, dx, dy, 0, 0, 0, 100, wid, 1, 1, 0, 0, Applet.gPixelOp);
		if(Applet.gPixelOp.kind==0)
		{
			Applet.DrawShadowString(dx, dy, 1, 1, 0xFFFFFF00, 0, errorStr);
		}
	}
	public static void SetErrorLineString(String string, int col)
	{
		// This overload uses Applet's line list and ignores errorStr and its timer.
		Applet.AddLineString(string, Graph.lcd_cw, GetBottomBannerY()-780, col);
	}
	public static void SetErrorLineString(String string)
	{
		// Shows the line for 80 frames, counted down in Update.
		errorStr=string;
		tick_errorLineView=80;
	}
	public static void DrawTouchMe()
	{
		// The reward prompt shows only while touchmeAdsViewTick is positive and an ad is
		// available.
		if(CharacterManager.defaultHeroData.touchmeAdsViewTick>0)
		{
			if(Applet.netManager.adControl.CheckAvailRvBtn(3, 0, 0)){
				Graph.DrawImageScale(Applet.imgSpeechBalloon, Graph.lcd_cw-120, 90, 0, 0, 0, 60, 50, 1, 1, 2, 0, null);
				ClbTextData.DrawDirectWraping(LanguageGlobal.STR_SRC_ETC_2[12], Graph.lcd_cw-120, 85, 330, 80, -1, 1, 1, -1, 3, 3);
				Applet.DrawImageScaleByMoveTick(Applet.imgBtnReward, Graph.lcd_cw-200, 180, 0, 1, 0, 1, 1, 0, null, 2, 0, 0, 0);
			}
		}
		// The tap hint shows on NORMAL ticks 101 to 199, and a touch-coin tap ends it by jumping
		// the tick to 200.
		if(gameState == GAME_STATE_NORMAL && gameState_tick > 100 && gameState_tick < 200){
			Graph.DrawImageScale(Applet.imgSpeechBalloon, Graph.lcd_cw-120, 80, 0, 0, 0, 50, 40, 1, 1, 2, 0, null);
			ClbTextData.DrawDirectWraping(LanguageGlobal.STR_SRC_ETC_2[11], Graph.lcd_cw-120, 75, 300, 80, -1, 1, 1, -1, 3, 3);
		}
	}
	/*
	 * Boardui Render
	 * dx, dy: 중심점
	 */
	public static void DrawBoardTopUi(int dx, int dy)
	{
		int kk, k;
		int tx;	//변동시 표시 offset
		long myCurMoney = CharacterManager.defaultHeroData.GetMoney();
		long comCurMoney = CharacterManager.enemyData.GetMoney();
					
		//유저의 보유chip
		Applet.gPixelOp.kind=0;
		tx=0;
		// After a change the number shifts left by half the remaining highlight ticks and glows
		// with strength 20 per tick. Example: 10 ticks gives -5 px and 200.
		if(myChipChange_tick>0){
			tx-=myChipChange_tick/2;
			PixelOp.set(Applet.gPixelOp, 4, 20*myChipChange_tick, -1L);
		}
		
		if(CharacterManager.defaultHeroData.viewBoard != 0){

			// The full layout picks a number style by size: unit form below 10^8, dotted form
			// below 10^9, and a slightly moved dotted form above that.
			if(myCurMoney < 100000000L){
				Applet.DrawMoneyAndUnit(myCurMoney-myChipGap, dx-60+tx, dy-CharacterManager.defaultHeroData.money_change_tick, 2, 1, 16777215, -10, Applet.imgNumber_HasMoney, 11, 10, 100, 100, Applet.gPixelOp);
			}else if(myCurMoney < 1000000000L){
				Applet.DrawNumberDotSplit(myCurMoney-myChipGap, dx-60+tx, dy-CharacterManager.defaultHeroData.money_change_tick, 2, 1, 16777215, -10, Applet.imgNumber_HasMoney, 11, 100, 100, Applet.gPixelOp);
			}else{
				Applet.DrawNumberDotSplit(myCurMoney-myChipGap, dx-50+tx, dy-CharacterManager.defaultHeroData.money_change_tick, 2, 1, 16777215, -11, Applet.imgNumber_HasMoney, 11, 100, 100, Applet.gPixelOp);
			}
			Applet.DrawImageScaleByMoveTick(Applet.imgBtnBuyChip, dx-10, dy, 0, 0, 0, 1, 1, 0, null, 11, 0, 0, 50, 0);
		}else{
			Graph.DrawImage(imgTransUiChipRect, 0,dy+1, 0, 0, 0, 0, 1, 0, null);
			
			Applet.DrawNumberDotSplit(myCurMoney-myChipGap, dx-85+tx, dy-CharacterManager.defaultHeroData.money_change_tick, 2, 1, 16777215, -10, Applet.imgNumber_HasMoneySm, 11, 100, 100, Applet.gPixelOp);
			Applet.DrawImageScaleByMoveTick(Applet.imgBtnShopPlus, 25,dy, 0, 1, 0, 1, 1, 0, null,11, 0, 0, 50, 0);
		}		
		
		
		Applet.gPixelOp.kind=0;
		tx=0;
		if(comChipChange_tick>0){
			tx-=comChipChange_tick/2;
			PixelOp.set(Applet.gPixelOp, 4, 20*comChipChange_tick, -1L);
		}
		if(CharacterManager.defaultHeroData.viewBoard != 0){
			if(comCurMoney < 10000000L)
				Applet.DrawMoneyAndUnit(comCurMoney-comChipGap, dx+250+tx, dy-CharacterManager.enemyData.money_change_tick, 2, 1, 16777215, -11, Applet.imgNumber_HasMoneySm, 11, 10, 100, 100, Applet.gPixelOp);
			else
				Applet.DrawNumberDotSplit(comCurMoney-comChipGap, dx+250+tx, dy-CharacterManager.enemyData.money_change_tick, 2, 1, 16777215, -11, Applet.imgNumber_HasMoneySm, 11, 100, 100, Applet.gPixelOp);
		}else{
			Graph.DrawImage(imgTransUiChipRect, Graph.lcd_w,dy+1, 0, 1, 0, 2, 1, 0, null);
			Applet.DrawNumberDotSplit(comCurMoney-comChipGap, dx+340+tx, dy-CharacterManager.enemyData.money_change_tick, 2, 1, 16777215, -10, Applet.imgNumber_HasMoneySm, 11, 100, 100, Applet.gPixelOp);
		}		
		
		DrawPowerMission();			//파워게이지
		
		// Only the slot kinds draw the slot mission below the board. Their engine fields are used
		// without a null check, since LoadClass created the one in use.
		switch(gameKind)
		{
		case GAME_KIND_RILL9:
			gameRill9.DrawSlotMission(dx, dy+90);
			break;
		case GAME_KIND_RILL15:
			gameRill15.DrawSlotMission(dx, dy+90);
			break;
		}
		if(CharacterManager.defaultHeroData.levelupViewTick>0) {
			int lv=CharacterManager.defaultHeroData.GetGameLevel();
			long mx=CharacterManager.defaultHeroData.GetExperience();			//현재 경험치
			long my=CharacterManager.defaultHeroData.GetExperMax();				//최대 경험치
			
			kk=myImage.getWidth_Image(Applet.imgLevelGage, 0);
			k=myImage.getHeight_Image(Applet.imgLevelGage, 0);
			// The fill height is experience times image height over the maximum. Example: 300 of
			// 1000 on a 200 px gauge fills 60 px from the bottom.
			int tempHeight = (int) (mx * k / my);
			tx=0;
			// The gauge sits 4 px further left for each tick below 10 or above 190. Example: 195
			// gives -20 px.
			if(CharacterManager.defaultHeroData.levelupViewTick<10)
				{tx=0-((10-CharacterManager.defaultHeroData.levelupViewTick)*4);}
			else if(CharacterManager.defaultHeroData.levelupViewTick>190)
				{tx=0-((CharacterManager.defaultHeroData.levelupViewTick-190)*4);}

			Graph.DrawImage(Applet.imgLevelGage, 18+tx, dy-40, 0, 1, 0, 1, 2, 0, null);
			Graph.DrawImagePart(Applet.imgLevelGage, 18+tx, dy-45, kk, tempHeight, 0, k - tempHeight, 0, 0, 0, 1, 2, 0, null);
			Graph.DrawImage(Applet.imgLevelRect, 16+tx, dy-200, 0, 0, 0, 1, 1, 0, null);
			Graph.DrawImage(Applet.imgNumber_lv, 18+tx, dy-208, 14, 0, 0, 1, 1, 0, null);				//LV.표시
			Graph.DrawNum(Applet.imgNumber_lv, 18+tx, dy-192, 0, lv, 1, 1, -2, false);		//Level수자
		}
	}
	/*
	 * Payout과 Clear Button Draw
	 */
	public static void DrawPayoutAndClr()
	{
		switch(gameState)
		{
		case GAME_STATE_NORMAL:
		case GAME_STATE_PLAYRESULT:
			Applet.DrawImageScaleByMoveTick(imgBtnClr, Graph.lcd_w-62, 23, 0, 0, 0, 1, 1, 0, null, 17, 0, 0, 50, 0);
			Applet.DrawImageScaleByMoveTick(imgBtnPayout, Graph.lcd_w-105, 23, 0, 0, 0, 1, 1, 0, null, 10, Applet.moveParam, 0, 50, 0);
			// Frames are picked from sceneChar, clamped to 0 to 3, and from sceneSnd as 0 or 1.
			Applet.DrawImageScaleByMoveTick(imgBtnCharView, 62, 23, 0, (CharacterManager.defaultHeroData.sceneChar>=0 && CharacterManager.defaultHeroData.sceneChar<4)? CharacterManager.defaultHeroData.sceneChar : 0, 0, 1, 1, 0, null, 10, Applet.moveParam, 2, 50, 0);
			Applet.DrawImageScaleByMoveTick(imgBtnSceneSnd, 108, 23, 0, (CharacterManager.defaultHeroData.sceneSnd==0)? 0 : 1, 0, 1, 1, 0, null, 10, Applet.moveParam, 3, 50, 0);
			break;
		}
	}
	/*
	 * 파워gage출력
	 */
	public static void DrawPowerMission()
	{
		int lx = GetPowerGageStartPosX(), ly = GetPowerGagePosY();
		
		int wid, hei, gageWid;
		// Three-card, Caribbean and Hold'em use the small gauge images. The other kinds use the
		// large ones.
		if(gameKind==GAME_KIND_3POKER || gameKind==GAME_KIND_CARIBBEAN || gameKind==GAME_KIND_HOLDEM)
		{
			wid=myImage.getWidth_Image(img_gagePowerSm, 0);
			hei=myImage.getHeight_Image(img_gagePowerSm, 0);
		}else
		{
			wid=myImage.getWidth_Image(img_gagePower, 0);		//gage 전체 wid
			hei=myImage.getHeight_Image(img_gagePower, 0);		//gage Height
		}
		// The fill width is count times width over max. Example: 30 of 100 on a 400 px gauge gives
		// 120 px. The check keeps the fill within the image width.
		gageWid=curGame.GetPowerGageCnt()*wid/curGame.GetPowerGageMaxCnt();
		if(gageWid<=wid)wid=gageWid;
		
		// The gauge glows for the 5 ticks after ControlPreObject changes it, at strength 40 per
		// tick.
		PixelOp.set(Applet.gPixelOp, 4, 40*powerGageChangeTick, -1L);
		
		if(gameKind==GAME_KIND_3POKER || gameKind==GAME_KIND_CARIBBEAN || gameKind==GAME_KIND_HOLDEM)
		{
			Graph.DrawImage(img_gagePowerSm, 	lx-10, ly, 0, 1, 0, 0, 1, 0, null);
			Graph.DrawImagePart(img_gagePowerSm, lx, 	  ly, wid,  hei,  0, 0, 0, 0, 0, 0,    1, 0, Applet.gPixelOp);
			Graph.DrawImage(img_iconPowerSm, lx-10, ly, 0, 0, 0, 1, 1, 0, null);
		}
		else{
			Graph.DrawImage(img_gagePower, 	lx-10, ly, 0, 1, 0, 0, 1, 0, null);
			Graph.DrawImagePart(img_gagePower, lx, 	  ly, wid,  hei,  0, 0, 0, 0, 0, 0,    1, 0, Applet.gPixelOp);
			Graph.DrawImage(img_iconPower, lx-10, ly, 0, 0, 0, 1, 1, 0, null);
		}
	}
	
	public static void DrawBaordUiRectHorz(int x, int y, int wid, int hei, int step_Corner, PixelOp pixelOp)
	{
		// Same as the seven-argument form with source row 0.
		DrawBaordUiRectHorz(x, y, wid, hei, step_Corner, 0, pixelOp);
	}
	public static void DrawBaordUiRectHorz(int x, int y, int wid, int hei, int step_Corner, int kind, PixelOp pixelOp)
	{
		int x1, x2;
		// Draws a three-part horizontal frame 42 px high. The left corner comes from source x 0
		// and the right corner from source x 40, and the middle is tiled from source x 20. A final
		// piece narrower than 20 px is cut from source x 10. Example: width 90 gives two full
		// middle tiles and one 10 px piece.
		Graph.MoveAnchor(x, y, (wid), 42, hei, step_Corner);
		x1=cons.wrapInt_x;
		y=cons.wrapInt_y;
		//왼쪽Corner
		Graph.DrawImagePart(img_boardUiRect, x1, y, 20, 42, 0, 0, 0, kind, 0,0, 0, 0, pixelOp);
		//오른Corner
		x2=x1+wid-20;
		Graph.DrawImagePart(img_boardUiRect, x2, y, 20, 42,   40, 0, 0, kind, 0,0, 0, 0, pixelOp);
		for(x=x1+20; x<x2;)
		{
			if(x+20<x2)
				Graph.DrawImagePart(img_boardUiRect, x, y, 20, 42,   20, 0, 0, kind, 0,0, 0, 0, pixelOp);
			else Graph.DrawImagePart(img_boardUiRect, x, y, x2-x, 42,   10, 0, 0, kind, 0,0, 0, 0, pixelOp);
			x+=20;
		}
	}
	
	public static boolean UpdateScript()
	{
		// Reports true while a script runs, which makes Update skip the rest of the frame.
		if(Applet.gameScript.scriptMode>0)
		{
			Applet.gameScript.Run();
			return true;
		}
		return false;
	}
	public static void StageSuccess()
	{
		// Plays the enemy's defeat, switches the board to state 2 and resets the engine's touch
		// areas.
		CharacterManager.charControlEne.ChangeCharFace(CharacterManager.curEnemyIndex, 4, 120, true);
		CharacterManager.charControlEne.SetMovePattern(CharacterManager.curEnemyIndex, 1, 1, 120, 0, 0, 0);
		Sound.SetEf(31);
		boardEffectControl.ChangeBoardState(2);
		curGame.TouchSetting(0, 0);
	}
	public static void StageClear()
	{
		int tmp_index=Applet.themaManager.GetCurThema();
		int value=Applet.themaManager.GetData(tmp_index, 0);
		// Progress stops at 50. Only when it advances are the results updated and the theme and
		// file 2 saved.
		if(value<50){
			Applet.themaManager.SetData(tmp_index, 0, value+1);
			Applet.works.UpdateResult(0);			
			Applet.SaveFile(Applet.FILE_THEMA, Applet.themaManager.GetCurThema(), 0);
			Applet.SaveFile(2, 0, 0);		
		}

		// The engine is left in step -1 once the stage is done.
		Applet.GamePlayFinish();
		curGame.SetStepState(-1, 0, 0);
	}
	public static void SetTouchPayout()
	{
		// Sets a scroll area for the payout page and an exit button with key 17.
		TouchScreen.mTouchArea[TouchScreen.touchArea_count++].SetTouchDragArea(0,  Graph.lcd_cw, Graph.lcd_ch-528, 680, 965, 1, 0, 0, 0);		//Touch Area설정
		TouchScreen.mButton[TouchScreen.button_count++].SetButton(17, Graph.lcd_cw, Graph.lcd_ch+465, 200, 60, 1, 1, 0, 0);
		
		TouchScreen.dragTime=50;
					
		int tx;
		// The scroll range is the payout frame's height minus 900, with the height treated as at
		// least 1000. Example: 1500 gives a range of -600 to 0. With no image, 2000 gives -1100 to
		// 0.
		if(imgTemp[1]!=null)tx=myImage.getHeight_Image(imgTemp[1], gameKind+1);
		else tx=2000;
		if(tx<1000)tx=1000;
		tx-=900;
		TouchScreen.mTouchArea[0].minmax_height.x=-tx;
		TouchScreen.mTouchArea[0].minmax_height.y=0;		//scroll 범위설정
	}
	public static void SetPayoutTable(int kind)
	{
		// Kind 1 clears all temp images and aniTemp, then loads the payout image with the frame
		// bit for gameKind+1. Kind 2 only plays a sound.
		if(kind==1)
		{
			TempImageDeleteAll();
			Sound.SetEf(4, 0);
			imgTemp[1]=ClbLoader.CreateImage(20064, 1<<(gameKind+1), 0);
		}
		else if(kind==2)
		{
			Sound.SetEf(2, 0);
		}
	}
	public static void DrawPayoutTable(int dx, int dy, int state, int tick)
	{
		int x;
		int y;
		int f;
		
		// Closing (state 2) slides left 150 px per tick for up to 5 ticks, 750 px in total. Any
		// other state uses the popup slide.
		if(state==2)f=tick;
		else f=15;
		x=dx;
		y=dy;
		if(state==2){if(f>5)f=5;x-=f*150;}
		else x-=Applet.PopupMoveTick(75, 15, tick, 1);
		y-=690;
		
		PixelOp.set(Applet.gPixelOp, 1, 160, 0xFF000000);
		Graph.FillRect_Ex(0, 0, Graph.lcd_w, Graph.lcd_h, 0, 0, 0, Applet.gPixelOp);
		
		Graph.SetColor(0xFF091113);
		Graph.FillRect(x, y, 680, 980, 1, 1);
		// The page is clipped to the window, and the scroll offset from the touch area moves it
		// vertically.
		Graph.SetClip(x, dy-1168, 700,965,1,0);				//남는 부위는 Clip + Scroll한다.
		Graph.DrawImage(imgTemp[1], x, dy-1150+TouchScreen.mTouchArea[0].curDrag.y, 0, gameKind+1, 0, 1, 0, 0, null);
		TouchScreen.mTouchArea[0].DrawScrollBar(0, 0, 1, true, true);
		Graph.ResetClip();
		Applet.DrawTitleWindow(x, y, 690, 1100, 1, 1, 0, 0, -1, imgTemp[0], null);
	}
	/*
	 * Event처리
	 */
	public static boolean EVE_Control()
	{
		// When the event step reports true, touch is rebuilt for the current state. The method
		// returns true either way.
		if(Applet.gameEvent.Run())
		{
			SetTouch(0, 0);
		}
		return true;
	}
	public static void SetEvent(int state, int time_max, int kind, int param0, int param1, int param2, int param3, int param4)
	{
		// State -1 ends any running event instead of starting one.
		if(state!=-1)Applet.gameEvent.Set(0, state, time_max, kind, param0, param1, param2, param3, param4);
		else Applet.gameEvent.ForceExit();
	}
	public static void EVE_Draw()
	{
		if(Applet.gameEvent.eventCnt<=0)return;
		Applet.gameEvent.Draw();
	}
	/*
	 * Chip가산
	 */
	public static void AddChip(long chip)
	{
		// Forwards the same amount to both of the engine's chip counters.
		curGame.AddCurChip_Game(chip);
		curGame.AddChipCount_Game(chip);
	}
	/*
	 * Key조작
	 */
	public static void SetPressKey(int key, int tick)
	{
		press_key=key;
		press_tick=tick;
		// A negative key only clears the held key. Keys 0 and above also play sound 1.
		if(key>=0)
		{
			SoundEff(1, 1, 0, 0);
		}
	}
	
	public static void SetGameEffect(int mode, long enemyHp, long heroHp)
	{
		// Only the enemy move pattern is set. mode and both hp values are ignored.
		CharacterManager.charControlEne.SetMovePattern(CharacterManager.curEnemyIndex, 1, 3, 120, 0, 0, 0);
	}
	public static void SoundEff(int index, int value, int mode, int param)
	{
		// A negative index plays nothing.
		if(index>=0)
			Sound.SetEf(index, value);
	}
	public static void DrawCharacter()
	{
		int x, y, h;
		int heightOffset = 0;
		// The character is pushed up by the banner offset, with the same slide rule as the banner
		// strip in Paint. Mode 0 moves by four fifths of that and draws unscaled.
		if(GetBottomBannerOffset() != 0){
			switch(gameState){
			case GAME_STATE_READY:
			case GAME_STATE_CLEAR:
				if(board_draw_y/5 >= GetBottomBannerOffset())
					heightOffset = 0;
				else
					heightOffset = GetBottomBannerOffset() - board_draw_y/5;
				break;
			default:
				heightOffset = GetBottomBannerOffset();
				break;
			}
		}
		
		if(CharacterManager.defaultHeroData.sceneChar==0)
		{
			y=-(heightOffset * 4 / 5) + sceneChar.fastMoveY;		//캐릭터의 Y좌표
			if(sceneChar.CheckState(8)>0)	y-=(int)(sceneChar.state_tick[8]*sceneChar.state_param[8]);
			if(sceneChar.CheckState(9)>0)		y+=(int)(sceneChar.state_tick[9]*sceneChar.state_param[9]);
			Graph.CopyImageFrameBuffer(Graph.lcd_cw, Graph.lcd_ch+y, 1, 1, 0);
		}
		else
		{
			h=100;			//확대율
			y=-heightOffset + sceneChar.fastMoveY;
			
			// State 2 zooms in for a pulse: 100+2*tick up to tick 4, then (10-tick)*2, so it peaks
			// at 110 on tick 5 and is back at 102 by tick 9.
			if(sceneChar.CheckState(2)>0){
				if(sceneChar.state_tick[2]<5){h+=(sceneChar.state_tick[2])*2;}
				else if(sceneChar.state_tick[2]<10) h+=(10-sceneChar.state_tick[2])*2;
			}
			// State 3 shrinks and raises the picture, 7 px per tick for ticks 0 to 4, then holds
			// 40 px up while the size recovers.
			if(sceneChar.CheckState(3)>0){
				if(sceneChar.state_tick[3]<5){
					h-=sceneChar.state_tick[3];
					y-=sceneChar.state_tick[3]*7;
				}else if(sceneChar.state_tick[3]<10) {
					h-=(10-sceneChar.state_tick[3]);
					y-=40;
				}
			}
			x=0;
			// States 6 and 7 shake horizontally or vertically by twice the tick, switching sign on
			// odd and even ticks.
			if(sceneChar.CheckState(6)>0)
			{
				if(sceneChar.state_tick[6]%2==1)x=(sceneChar.state_tick[6])*2;
				else x=0-(sceneChar.state_tick[6])*2;	
			}
			if(sceneChar.CheckState(7)>0)
			{
				if(sceneChar.state_tick[7]%2==1)y+=(sceneChar.state_tick[7])*2;
				else y-=(sceneChar.state_tick[7])*2;
			}
			if(sceneChar.CheckState(8)>0) y-=(int)(sceneChar.state_tick[8]*sceneChar.state_param[8]);
			if(sceneChar.CheckState(9)>0) y+=(int)(sceneChar.state_tick[9]*sceneChar.state_param[9]);							
			Graph.CopyImageFrameBufferScale(Graph.lcd_cw+x, Graph.lcd_ch+y, 1, 1, h, h, 0);
			
			if(sceneChar.CheckState(1)>0)
			{
				// State 1 flashes the colour from state_param[1], rising 25 per tick to 225 at
				// tick 9, then falling from 250 at tick 10.
				if(sceneChar.state_tick[1]<10){
					PixelOp.set(Applet.gPixelOp, 4, sceneChar.state_tick[1]*25, sceneChar.state_param[1]);
				}else{
					PixelOp.set(Applet.gPixelOp, 4, (20-sceneChar.state_tick[1])*25, sceneChar.state_param[1]);
				}				
				Graph.FillRect_Ex(0, 0, Graph.lcd_w, Graph.lcd_h, 0, 0, 0, Applet.gPixelOp);
			}
		}
		
	}	
	/*
	 * 점수판
	 */
	public static void DrawScoreBoard(int dx, int dy, long src)
	{
		int x, y;
		long j;
		
		// A zero position hides the board. A positive one is capped at 10 and a negative one is
		// made positive. The board x is dx+20*y-100: y 1 gives dx-80 and y 10 gives dx+100.
		y=scoreBoardY;
		if(y==0)return;						//호출되지 않았다
		if(y>0){
			if(y>10)y=10;
		}
		else y=-y;							
		x=dx+y*20-100;
		Graph.DrawImage(img_scoreBoard, x, dy, 0, 0, 0, 1, 1, 0, null);
		Graph.DrawImage(img_num_digit, x+74, dy+1, 10, 0, 0, 0, 1, 0, null);		//$Display
		j=src;
		x+=78;
		// Digits are drawn right to left 19 px apart. The do-while still draws a single 0 when src
		// is 0.
		do{
			Graph.DrawImage(img_num_digit, x, dy+1, (int)(j%10), 0, 0, 2, 1, 0, null);		//Chip기록표시		
			x-=19;
			j/=10;
			if(j==0)break;
		}while(true);
	}
	/*
	 * 카운팅판
	 */
	public static void DrawCountBoard(int dx, int dy, int src)
	{
		int x;
		Graph.DrawImage(img_countBoard, dx, dy, 0, 0, 0, 1, 1, 0, null);
		x=dx+59;
		// Same right-to-left digit loop as the score board, starting 59 px right of dx.
		do{
			Graph.DrawImage(Applet.imgNumber_Aura, x, dy+1, src%10, 0, 0, 2, 1, 0, null);			//Chip기록표시		
			x-=19;
			src/=10;
			if(src==0)break;
		}while(true);
	}
	/*
	 * 대기중인 Coin생성 및 파워게이지 증가처리
	 */
	public static void ControlPreObject()
	{
		int i;
		// Every fifth frame a random batch of pending coins is released. Example: 200 pending
		// gives Rand_2(4, 20), 30 pending gives Rand_2(3, 6), and 10 or fewer gives Rand_2(0, 3).
		if(Applet.tick%5==3)
		{
			i=GetCoinPreCnt();
			if(i>0)
			{
				if(i>50)i=ClbUtil.Rand_2(i/50, i/10);
				else if(i>10)i=ClbUtil.Rand_2(i/10, i/5);
				else i=ClbUtil.Rand_2(0, 3);
				// Only the coins the scene accepts are removed from the pending count. They are
				// split greedily from COIN_SCENE_CNT[5] down, each entry taking as many whole
				// coins as fit and passing on the rest.
				int k=Applet.sceneCoin.CheckMakeCoin(i);
				if(k>0){
					AddCoinPreCnt(-k);
					for(int j=5; j>=0; j--){
						if(k>=CharacterManager.COIN_SCENE_CNT[j]){
							Applet.sceneCoin.CoinGenerateRange((int)(k / CharacterManager.COIN_SCENE_CNT[j]), CharacterManager.COIN_SCENE_CNT[j]);
							k = (int)(k - (k / CharacterManager.COIN_SCENE_CNT[j]) * CharacterManager.COIN_SCENE_CNT[j]);
						}
					}
				}
			}
		}
		i=curGame.GetPowerGagePreCnt();
		if(i>0)
		{
			i=curGame.GetPowerGagePreCnt();
			// Pending gauge points move 10 per frame while more than 10 remain, then 2, and 1 for
			// the last one. Example: 13 moves as 10, 2, 1.
			curGame.AddPowerGagePreCnt((i<=10? (i>1 ? -2 : -1) :-10));
			curGame.AddPowerGageCnt((i<=10? (i>1 ? 2 : 1) :10));
			// A full gauge raises event 2 and keeps the overflow. It opens the bonus game at step
			// 21, saving the current step only when no overlay step is active.
			if(curGame.GetPowerGageCnt()>=curGame.GetPowerGageMaxCnt())
			{
				Applet.gameEvent.Set(0, 2, 1, 0, 0, 0, 0, 0, 0);
				curGame.SetPowerGageCnt(curGame.GetPowerGageCnt()-curGame.GetPowerGageMaxCnt());	
				if(curGame.GetStepState()<20)stepStore=curGame.GetStepState();		//the bonus game returns to this step
				curGame.SetStepState(21, 1, 0);
			}
			powerGageChangeTick=5;
		}
	}
	/**
	 *  Splatter 소리 Make
	 */
	public static void MakeCoinSplatterSnd(){
		int num = ClbUtil.Rand(100);
		if(num < 50)
			Sound.SetEf(53);
		else
			Sound.SetEf(54);
	}
	/**
	 * 적대방으로 부터 코인 Sub
	 */
	public static int SubCoinEnemy(int add){
		// Returns the amount actually taken: the request when the enemy can cover it, otherwise
		// all that is left. Example: 25 held, 40 asked, returns 25.
		if(CharacterManager.enemyData.GetMoney() <= 0)
		{
			return 0;
		}
		
		if(CharacterManager.enemyData.GetMoney() >= add)
		{
			CharacterManager.enemyData.AddMoney(-add);
			return add;
		}else{
			int baseMoney = (int)CharacterManager.enemyData.GetMoney();
			CharacterManager.enemyData.AddMoney(-baseMoney);
			return baseMoney;
		}		
	}	
	/*
	 * Coin만들기
	 * x, y:시작위치, k:금액
	 */
	public static void MakeCoinsScene(int x, int y, long k)
	{
		// For each entry from index 5 down, emits k/COIN_SCENE_CNT[j] coins of that value and
		// keeps the remainder for the next entry.
		for( int j=5; j>=0; j--)
		{
			if(k>=CharacterManager.COIN_SCENE_CNT[j]){
				Applet.sceneCoin.CoinGenerateByAttack(x, y, (int)(k / CharacterManager.COIN_SCENE_CNT[j]), CharacterManager.COIN_SCENE_CNT[j]);
				k = k - (k / CharacterManager.COIN_SCENE_CNT[j]) * CharacterManager.COIN_SCENE_CNT[j];
			}
		}
	}

	public static void MakeCoinsScene(int x, int y, long k, int endX, int endY)
	{
		for( int j=5; j>=0; j--)
		{
			if(k>=CharacterManager.COIN_SCENE_CNT[j]){
				// Same split as the three-argument form, but the coins fly to the given end point.
				Applet.sceneCoin.CoinGenerateByAttack(x, y, (int)(k / CharacterManager.COIN_SCENE_CNT[j]), CharacterManager.COIN_SCENE_CNT[j], endX, endY);
				k = k - (k / CharacterManager.COIN_SCENE_CNT[j]) * CharacterManager.COIN_SCENE_CNT[j];
			}
		}
	}	
	public static void MakeCoinByTouch(int x, int y, int k){
	// If you press touch then make Coins.
		CharacterManager.defaultHeroData.AddTouchmeCoinCnt(-1);
		MakeCoinsScene(x, y, k);
	}
	public static int GetPowerGageStartPosX(){
		int x;
		// The x of the gauge's left end: right of centre for three-card and Caribbean, and further
		// left for Hold'em than for the other kinds.
		if(gameKind==GAME_KIND_3POKER || gameKind==GAME_KIND_CARIBBEAN)
		{
			x=Graph.lcd_cw+104;
		}else if(gameKind==GAME_KIND_HOLDEM){
			x=Graph.lcd_cw-320;
		}else{
			x=Graph.lcd_cw-304;
		}
		return x;
	}
	public static int GetPowerGagePosX(){
		int x;
		int cnt, k;

		// Returns the x where the fill ends, with the count capped at the max. Example: 50 of 100
		// on a 400 px large gauge gives lcd_cw-304+200.
		cnt=curGame.GetPowerGageCnt();
		
		if(cnt>curGame.GetPowerGageMaxCnt())cnt=curGame.GetPowerGageMaxCnt();
		
		if(gameKind==GAME_KIND_3POKER || gameKind==GAME_KIND_CARIBBEAN){
			x=Graph.lcd_cw+104;
			k=myImage.getWidth_Image(img_gagePowerSm, 0);
		}
		else if(gameKind==GAME_KIND_HOLDEM){
			x=Graph.lcd_cw-320;
			k=myImage.getWidth_Image(img_gagePowerSm, 0);
		}else{
			x=Graph.lcd_cw-304;
			k=myImage.getWidth_Image(img_gagePower, 0);
		}
		x+=k*cnt/curGame.GetPowerGageMaxCnt();
		return x;
	}
	public static int GetPowerGagePosY(){
		// Follows board_draw_y, so the gauge slides with the board during READY and CLEAR.
		if(gameKind==GAME_KIND_3POKER || gameKind==GAME_KIND_CARIBBEAN)
			return GetBottomBannerY()-ui_draw_y+board_draw_y+135;
		else if(gameKind==GAME_KIND_HOLDEM)
			return GetBottomBannerY()-ui_draw_y+board_draw_y+80;
		else 
			return GetBottomBannerY()-ui_draw_y+board_draw_y+90;
	}
	public static int GetUserChipPosX(){
		return Graph.lcd_cw - 300;
	}
	public static int GetUserChipPosY(){
		return GetBottomBannerY()-ui_draw_y+board_draw_y;
	}
	public static int GetEnemyChipPosX(){
		return Graph.lcd_cw + 200;
	}
	public static int GetEnemyChipPosY(){
		return GetBottomBannerY()-ui_draw_y+board_draw_y;
	}
	
	public static int GetBottomBannerOffset(){
		// Banner type 0 reserves a 120 px strip at the bottom. GetBottomBannerY is the bottom edge
		// that every board-anchored position measures from.
		if(fbrconfig.getBANNER_TYPE() == 0)
			return 120;
		else
			return 0;		
	}
	public static int GetBottomBannerY(){
		int y = 0;
		if(fbrconfig.getBANNER_TYPE() == 0)
			y = Graph.lcd_h - 120;
		else
			y = Graph.lcd_h;
		return y;		
	}
	public static void GameResultProc(int result, int param)
	{
		// Result 1 starts the zoom pulse (state 2) and result 2 the vertical shake (state 7).
		// Other values do nothing.
		if(result==1)
			sceneChar.ChangeState(2, 0);
		else if(result==2)
			sceneChar.ChangeState(7, 0);
	}
	/**
	 * Sound Voice
	 */
	public static void SetVoiceSound(int charType, int category, int param, long chip, int simbol) {
		int index = 0;
		// Character styles 0 to 2 pick a voice bank 800 ids apart. Any other style uses bank 0,
		// and unknown categories play nothing.
		if(charType == 0 || charType == 1 || charType == 2)
			index = charType * 800;
		switch(category){
			case 0:
				Sound.SetEf(3206 + index + ClbUtil.Rand(2), 10);
				break;
			case 1:
				Sound.SetEf(3204 + index + ClbUtil.Rand(2), 10);
				break;
			case 2:
				Sound.SetEf(3200 + index + ClbUtil.Rand(4), 10);
				break;
			case 3:
				Sound.SetEf(3208 + index, 10);
				break;
			case 11:
				Sound.SetEf(3211 + index, 10);
				break;
			case 30:
				// The two rolls are independent: the first line plays 40% of the time, the second
				// 24% (0.6 x 0.4), and the random pair the remaining 36%.
				if(ClbUtil.Rand(100) < 40)
					Sound.SetEf(3209 + index, 10);
				else if(ClbUtil.Rand(100) < 40){
					Sound.SetEf(3210 + index, 10);
				}else{
					Sound.SetEf(3206 + index + ClbUtil.Rand(2), 10);
				}
				break;
			case 31:
				Sound.SetEf(3209 + index, 10);
				break;
			case 40:
				Sound.SetEf(3200 + index + ClbUtil.Rand(4), 10);
				break;
			case 41:
				Sound.SetEf(3208 + index, 10);
				break;
			case 20:
				Sound.SetEf(3212 + index, 10);
				break;
			case 21:
				Sound.SetEf(3214 + index, 10);
				break;
			case 22:
				Sound.SetEf(3213 + index, 10);
				break;
		}
	}
}
