/*
 * Runs one blackjack table as a frame-driven state machine: step holds a SLOT_MAC_STEP_* value,
 * SetStepState does each step's entry work, UpdateGame advances animations and hands the frame to
 * PlayControl and its per-step Update methods, InputKey handles presses and Paint draws through
 * DrawSlotBoard. A round runs INPUT_START, INIT_TWO, INPUT_USER with insurance, split or double
 * detours, then INPUT_DEALER or USER_BUST_DIE, RESULT_PRE, RESULT and WRAP_UP; a dealt blackjack
 * jumps straight to RESULT_PRE. Cards move as bigCard flights queued by SetBigCard and landed by
 * UpdateCardSendMove. Stakes collect in stageBetTotalMoney as negatives, and counters stay packed
 * through ClbUtil cipher helpers.
 */
package com.lanrevio.game.aiphtcas.game.blackjack;

import com.lanrevio.game.aiphtcas.Applet;
import com.lanrevio.game.aiphtcas.TouchScreen;
import com.lanrevio.game.aiphtcas.cdata.Sound;
import com.lanrevio.game.aiphtcas.cons;
import com.lanrevio.game.aiphtcas.data.CharacterManager;
import com.lanrevio.game.aiphtcas.game.GameMain;
import com.lanrevio.game.aiphtcas.game.LanguageGlobal;
import com.lanrevio.game.aiphtcas.game.casino.BIG_CARD;
import com.lanrevio.game.aiphtcas.game.common.CasinoCasualGameInterface;
import com.lanrevio.game.aiphtcas.lib.ClbLoader;
import com.lanrevio.game.aiphtcas.lib.ClbRms;
import com.lanrevio.game.aiphtcas.lib.ClbTextData;
import com.lanrevio.game.aiphtcas.lib.ClbUtil;
import com.lanrevio.game.aiphtcas.lib.Graph;
import com.lanrevio.game.aiphtcas.lib.PixelOp;
import com.lanrevio.game.aiphtcas.lib.myImage;

public class Game_BlackJack extends CasinoCasualGameInterface
{
	/**
	 * Upper bound of the power gauge, reported to callers by GetPowerGageMaxCnt.
	 */
	public static final int MISSION_GAGE_MAXNUM = 19;
	
	/**
	 * Payout factors on a hand's bet: CheckSlotMachineScore pays bet * WIN_MULTY for a normal win
	 * and CheckInitTwo pays bet * BLACKJACK_MULTY for a dealt blackjack, so a 1000 bet gains 1000
	 * or 1500; the product is cast to long, so any fraction is dropped.
	 */
	static public final float WIN_MULTY = 1.0f;
	static public final float BLACKJACK_MULTY = 1.5f;
	
	/**
	 * Indexes into players[]: the dealer is slot 0 and the user slot 1, and every method here
	 * addresses them through these constants.
	 */
	public static final int PLAYER_DEALER	= 0;
	public static final int PLAYER_USER		= 1;
	public static final int PLAYER_MAXNUM	= 2;
	
	public static final int RESULT_LOSE = 0;
	public static final int RESULT_WIN = 1;
	public static final int RESULT_DRAW = 2;
	public static final int RESULT_BLACKJACK = 3;
	
	
    public static final int DEALER_CARD_RECIEVE_MINI = 17;
	
	/**
	 * Values of step. The numeric order matters because drawing code tests ranges with <= and >=,
	 * for example DrawCard shows scores only while step <= SLOT_MAC_STEP_WRAP_UP, which keeps the
	 * rule, bonus and stage-clear steps (20 and up) outside those ranges.
	 */
	public static final int SLOT_MAC_STEP_READY				= 0;
	public static final int SLOT_MAC_STEP_INPUT_START		= 1;
	public static final int SLOT_MAC_STEP_INIT_TWO			= 2;
	public static final int SLOT_MAC_STEP_INPUT_USER		= 3;
	public static final int SLOT_MAC_STEP_INSURANCE			= 4;
	public static final int SLOT_MAC_STEP_USER_SPLIT		= 5;
	public static final int SLOT_MAC_STEP_DOUBLE_USER		= 6;
	public static final int SLOT_MAC_STEP_USER_BUST_DIE		= 7;
	public static final int SLOT_MAC_STEP_INPUT_DEALER		= 8;
	public static final int SLOT_MAC_STEP_RESULT_PRE		= 9;
	public static final int SLOT_MAC_STEP_RESULT			= 10;
	public static final int SLOT_MAC_STEP_WRAP_UP			= 11;
	public static final int SLOT_MAC_STEP_VIEW_RULE		= 20;
	public static final int SLOT_MAC_STEP_BONUS			= 21;
	public static final int SLOT_MAC_STEP_STAGE_CLEAR		= 22;
	
	/**
	 * States of cardSendMoveState: PutCardInputUser sets ING when a hit card is queued, and
	 * CardSendMove_Finish sets FINISH once UpdateInputUser sees the hand settled.
	 */
	public static final int CARD_SEND_MOVE_NONE				= 0;
	public static final int CARD_SEND_MOVE_ING				= 1;
	public static final int CARD_SEND_MOVE_FINISH			= 2;
	
	
	public static int[] cardScoreTable = {2, 3, 4, 5, 6, 7, 8, 9, 10, 10, 10, 10, 11};

	
	/**
	 * Power gauge values, held packed like the other counters; only powerGageCnt is written to the
	 * save file.
	 */
	private int		powerGageCnt;
	private int		powerGagePreCnt;
	
	/**
	 * Consecutive-win counter, packed; RESULT_PRE adds 1 when a round ends with a positive net
	 * result, zeroes it when GetTotalMoney is not positive, and multiplies it into the streak
	 * bonus.
	 */
	private short	straightWin_;
	
	/**
	 * Round totals: stageBetTotalMoney collects each stake as a negative amount (deal, insurance,
	 * split, double), stageGainTotalMoney holds the last value passed to AddChip, and
	 * stageBetTotalTick is a 15-frame countdown that animates the money panel after each stake.
	 */
	public long	stageGainTotalMoney;
	public long	stageBetTotalMoney;
	public int		stageBetTotalTick;

	
	/**
	 * Current SLOT_MAC_STEP_* value; within this class only SetStepState writes it, so tick and
	 * runState are always reset together with it.
	 */
	public byte step;
	/**
	 * Sub-phase inside the multi-stage steps (insurance, split, dealer turn, wrap-up); those
	 * steps' entry code resets it to 0.
	 */
	public int stepLevel;
	public int luckCnt;
	public int cardStore;
	public int eraseToStackCard_tick;
	
	public int menuSelect;

	/**
	 * runStartTick is a per-step frame counter: the Update methods compare it with multiples of 10
	 * to pace dealing and set it to -1 to stop counting once their step's work is done.
	 */
	public int cardSendMoveState;
	public int cardSendMoveState_tick;
	public int runStartTick;
	
	/**
	 * Packed values behind the *_Game accessors; the raw packed numbers, not the plain ones, are
	 * what SaveFile writes and LoadFile reads back.
	 */
	private long	curChipGain_;
	private long	batCnt_;
	private int	batIndex_;
	private long	chipCount_;
	public int runCount;
	
	/**
	 * Total bet of the last dealt round, captured by WriteTotalMoney and replayed by
	 * BetBoardRebet; the rebet button is drawn and accepted only while it is non-zero.
	 */
	public long beforeBetMoney;
	/**
	 * bCheckInsurace marks that insurance was bought this round: it blocks a second purchase, dims
	 * the button and skips GameOperationDealerInitCard. bInusuraceView decides whether the
	 * insurance button is drawn at all.
	 */
	public boolean bCheckInsurace;
	public boolean bInusuraceView;

	/**
	 * Packed flag set to 1 by CheckInitTwo when the user is dealt a blackjack and cleared on each
	 * INPUT_START entry.
	 */
	private byte		blackjackWin;
	
	/**
	 * Screen position of the draw stack; every card dealt through SetBigCard starts its flight
	 * here.
	 */
	public int stackCardX;
	public int stackCardY;
	
	/**
	 * Position of the discard pile, 100 px left of the stack after InitSetting; SetBigCard throws
	 * used cards here and DrawCardBack slides this pile toward the stack during a reshuffle.
	 */
	public int eraseCardX;
	public int eraseCardY;
	
	/**
	 * pockerManager deals cards and keeps the stack and discard counts; bigCard holds the cards
	 * currently in flight, at most 5 at once because SetBigCard refuses more.
	 */
	public bjPockerManager pockerManager = new bjPockerManager();
	public BIG_CARD bigCard = new BIG_CARD();
	
	public bjPlayer players[] = new bjPlayer[PLAYER_MAXNUM];
	

	/**
	 * Builds both players up front so players[] holds no nulls; each bjPlayer receives its own
	 * index.
	 */
	public Game_BlackJack()
	{
		int i;
		
		for (i = 0; i < PLAYER_MAXNUM; i++)
		{
			players[i] = new bjPlayer(i);
		}
	}
	
	/**
	 * Every numeric counter of this class is kept packed with Applet.testValue: setters pack with
	 * PackValueCipher, getters unpack with GetUnpackValueCipher, and the Add methods read, add and
	 * write back. Reading one of these fields directly yields the packed value, not the number.
	 */
	public void SetBatIndex(int batIndex)
	{
		this.batIndex_ = ClbUtil.PackValueCipher(Applet.testValue, batIndex);
		
		// GameMain is given the plain, unpacked index.
		GameMain.SetCurGameBatIndex(batIndex);
	}
	
	public int GetBatIndex()
	{
		return ClbUtil.GetUnpackValueCipher(Applet.testValue, this.batIndex_);
	}
	
	public void AddBatIndex(int batIndex)
	{
		this.SetBatIndex(this.GetBatIndex() + batIndex);
	}
	
	public void SetBatCnt(long batCnt)
	{
		this.batCnt_ = ClbUtil.PackValueCipher(Applet.testValue, batCnt);
	}
	
	public long GetBatCnt()
	{
		return ClbUtil.GetUnpackValueCipher(Applet.testValue, this.batCnt_);
	}
	
	@Override
	public void SetCurChip_Game(long curChip)
	{
		this.curChipGain_ = ClbUtil.PackValueCipher(Applet.testValue, curChip);
	}
	
	@Override
	public long GetCurChip_Game()
	{
		return ClbUtil.GetUnpackValueCipher(Applet.testValue, this.curChipGain_);
	}
	
	@Override
	public void AddCurChip_Game(long curChip)
	{
		this.SetCurChip_Game(this.GetCurChip_Game() + curChip);
	}
	
	@Override
	public void SetChipCount_Game(long chipCount)
	{
		this.chipCount_ = ClbUtil.PackValueCipher(Applet.testValue, chipCount);
	}
	
	@Override
	public long GetChipCount_Game()
	{
		return ClbUtil.GetUnpackValueCipher(Applet.testValue, this.chipCount_);
	}
	
	@Override
	public void AddChipCount_Game(long chipCount)
	{
		this.SetChipCount_Game(this.GetChipCount_Game() + chipCount);
	}
	
	// 파워
	@Override
	public int GetPowerGageMaxCnt()
	{
		return MISSION_GAGE_MAXNUM;
	}
	
	@Override
	public int GetPowerGageCnt()
	{
		return ClbUtil.GetUnpackValueCipher(Applet.testValue, this.powerGageCnt);
	}
	
	@Override
	public void SetPowerGageCnt(int powerGagecnt)
	{
		this.powerGageCnt = ClbUtil.PackValueCipher(Applet.testValue, powerGagecnt);
	}
	
	@Override
	public void AddPowerGageCnt(int powerGagecnt)
	{
		this.SetPowerGageCnt(this.GetPowerGageCnt() + powerGagecnt);
	}
	
	@Override
	public int GetPowerGagePreCnt()
	{
		return ClbUtil.GetUnpackValueCipher(Applet.testValue, this.powerGagePreCnt);
	}
	
	@Override
	public void SetPowerGagePreCnt(int powerGagePrecnt)
	{
		this.powerGagePreCnt = ClbUtil.PackValueCipher(Applet.testValue, powerGagePrecnt);
	}
	
	@Override
	public void AddPowerGagePreCnt(int powerGagePrecnt)
	{
		this.SetPowerGagePreCnt(this.GetPowerGagePreCnt() + powerGagePrecnt);
	}
	
	/**
	 * The sum is cast back to short before packing, so the streak stays in short range.
	 */
	public void SetStraightWin_Game(short straightWin)
	{
		this.straightWin_ = ClbUtil.PackValueCipher(Applet.testValue, straightWin);
	}
	
	public short GetStraightWin_Game()
	{
		return ClbUtil.GetUnpackValueCipher(Applet.testValue, this.straightWin_);
	}
	
	public void AddStraightWin_Game(short straightWin)
	{
		this.SetStraightWin_Game((short)(this.GetStraightWin_Game() + straightWin));
	}
	
	public void SetBlackjackWin(byte blackjackWin)
	{
		this.blackjackWin = ClbUtil.PackValueCipher(Applet.testValue, blackjackWin);
	}
	
	public short GetBlackjackWin()
	{
		return (short)ClbUtil.GetUnpackValueCipher(Applet.testValue, this.blackjackWin);
	}
	


	
	// 파일

	@Override
	public boolean SaveFile(int fileIndex, int param1, int param2)
	{
		// Only FILE_GAME is handled; any other index returns true without writing. The three
		// packed fields are written raw in the order batIndex_, batCnt_, powerGageCnt, which
		// LoadFile reads back in the same order, and the record name is saveFileName[fileIndex +
		// GameMain.gameKind], so each game kind has its own slot.
		boolean bRv = true;
		
		switch (fileIndex)
		{
		case Applet.FILE_GAME:
			if (ClbRms.open(cons.saveFileName[fileIndex + GameMain.gameKind], true, 30))
			{
				ClbRms.writeInt(this.batIndex_);
				ClbRms.writeLong(this.batCnt_);
				ClbRms.writeInt(this.powerGageCnt);
				
			}
			else
			{
				bRv = false;
			}
			
			// close runs whether or not open succeeded.
			ClbRms.close();
			break;
		}
		
		return bRv;
	}

	@Override
	public boolean LoadFile(int fileIndex, int param1, int param2)
	{
		boolean bRv = true;
		
		switch (fileIndex)
		{
		case Applet.FILE_GAME:
			// Reads straight into the fields, so they stay packed exactly as SaveFile wrote them
			// and need no repacking.
			if (ClbRms.open(cons.saveFileName[fileIndex + GameMain.gameKind], false, 30))
			{
				this.batIndex_ = ClbRms.readInt();
				this.batCnt_ = ClbRms.readLong();
				this.powerGageCnt = ClbRms.readInt();
				
			}
			else
			{
				// With no readable file the defaults are bet index 0, the table's index-0 bet and
				// an empty gauge, and false is returned.
				this.SetBatIndex(0);
				this.SetBatCnt(GameMain.TableBetMoneyByIndex(0));
				this.SetPowerGageCnt(0);
				
				bRv = false;
			}
			
			ClbRms.close();
			break;
		}
		
		return bRv;
	}

	@Override
	public boolean DeleteFile(int fileIndex, int param1, int param2)
	{
		return ClbRms.Delete(cons.saveFileName[fileIndex + GameMain.gameKind]);
	}
	
	@Override
	public boolean CheckResultState()
	{
		// True only in RESULT_PRE and RESULT, the two steps in which the round's outcome is being
		// paid out or shown.
		boolean bRv = false;
		
		if (this.step == SLOT_MAC_STEP_RESULT || this.step == SLOT_MAC_STEP_RESULT_PRE)
		{
			bRv = true;
		}
		
		return bRv;
	}
	
	@Override
	public boolean InitSetting(int kind)
	{
		// Prepares a fresh table: per-round counters cleared, a luck count of 1, the bet index
		// normalised, step READY, a new deck and empty hands, and card, stack and discard
		// positions measured from the bottom banner.
		boolean bRv = true;
		
		int i;
		
		this.SetCurChip_Game(0);
		this.SetChipCount_Game(0);
		
		this.SetStraightWin_Game((short)0);
		
		this.SetPowerGagePreCnt(0);
		
		this.stageBetTotalMoney = 0;
		this.stageGainTotalMoney = 0;
		this.stageBetTotalTick = 0;
		
		super.tick = 0;
		
		this.runCount = 0;
		
		this.runStartTick = 0;
		this.luckCnt = 1;

		// Runs before any bet so the per-chip amount matches an index the table accepts;
		// ApplyBettingUp also writes the save file.
		this.ApplyBettingUp();

		this.beforeBetMoney = 0;
		
		this.SetStepState(SLOT_MAC_STEP_READY, 1, 0);
		
		this.pockerManager.initCard();
		for (i = 0; i < PLAYER_MAXNUM; i++)
		{
			this.players[i].initCard();
			this.players[i].ChangeCardStateAll(0);
		}
		
		// 카드 위치 초기화
		this.players[PLAYER_DEALER].SetCardPos(Graph.lcd_cw, GameMain.GetBottomBannerY() - 590, Graph.lcd_cw, GameMain.GetBottomBannerY() - 590);
		// The user gets a second base point 280 px left of centre while the dealer's two points
		// coincide; DrawCard later reads per-split positions from cardPos[split].
		this.players[PLAYER_USER].SetCardPos(Graph.lcd_cw, GameMain.GetBottomBannerY() - 320, Graph.lcd_cw - 280, GameMain.GetBottomBannerY() - 320);

		this.bigCard.init();
		
		this.cardSendMoveState = CARD_SEND_MOVE_NONE;
		
		// Stack and discard pile sit 670 px above the bottom banner with the discard 100 px left
		// of the stack; DrawCardBack uses that 100 px gap for the reshuffle slide.
		this.stackCardX = Graph.lcd_cw - 200;
		this.stackCardY = GameMain.GetBottomBannerY() - 670;
		
		this.eraseCardX = Graph.lcd_cw - 300;
		this.eraseCardY = GameMain.GetBottomBannerY() - 670;
		
		this.eraseToStackCard_tick = 0;
		
		return bRv;
	}
	
	//이미지 로딩
	public myImage img_machine;

	private final static int SLOT_IMG_BTN_BET_SPIN = 20813;
	private final static int SLOT_IMG_BTN_BET_CHIP = 20876;
	private final static int SLOT_IMG_BTN_BET_CHIP_M = 20877;

	public myImage img_betChip;
	public myImage img_betChipMiddle;
	public myImage img_btnDeal;
	
	private final static int SLOT_IMG_BTN_REBET = 20810;
	private final static int SLOT_IMG_BTN_CLEAR = 20811;
	
	public myImage img_btnRebet;
	public myImage img_btnClear;

	public myImage img_BatBar;
	public myImage img_cardLight;
	public myImage img_cardSelect;
	public myImage img_numRect;
	public myImage img_moneyRect;
	public myImage img_chipIcon;
	
	public myImage img_numChip;
	public myImage img_selectArrow;
	
	public myImage img_numBlue;
	public myImage img_numRed;
	public myImage img_txtBust;
	
	public myImage img_btnStand;
	public myImage img_btnHit;
	public myImage img_btnDouble;
	public myImage img_btnSplit;
	
	public myImage img_btnInsurance;
	public myImage img_btnChipResult;
	
	public myImage img_txtBlackJack;
	public myImage img_resultBack;
	
	public myImage img_txtYouWin;
	public myImage img_txtYouLose;
	public myImage img_txtYouDraw;
	

	@Override
	public boolean LoadResource(int kind)
	{
		// Creates every image only when img_betChip is null, so repeated calls do nothing until
		// FreeResource has nulled it; the resource numbers are passed through as given.
		boolean bRv = true;

		// Load Image
		if (img_betChip == null)
		{
			img_machine = ClbLoader.CreateImage(20847, 0, 0);
			img_betChip = ClbLoader.CreateImage(SLOT_IMG_BTN_BET_CHIP, 255, 0);
			img_betChipMiddle = ClbLoader.CreateImage(SLOT_IMG_BTN_BET_CHIP_M, 255, 0);
			
			img_btnDeal = ClbLoader.CreateImage(SLOT_IMG_BTN_BET_SPIN, 255, 0);

			img_btnRebet = ClbLoader.CreateImage(Game_BlackJack.SLOT_IMG_BTN_REBET, 15, 0);
			img_btnClear = ClbLoader.CreateImage(Game_BlackJack.SLOT_IMG_BTN_CLEAR, 15, 0);
			
			img_BatBar        = ClbLoader.CreateImage(20814,    0, 0);
			img_cardLight        = ClbLoader.CreateImage(20889,    0, 0);
			img_cardSelect        = ClbLoader.CreateImage(20888,    0, 0);
			img_numRect        = ClbLoader.CreateImage(20865,    0, 0);
			img_moneyRect        = ClbLoader.CreateImage(20873,    0, 0);
			img_chipIcon        = ClbLoader.CreateImage(20874,    0, 0);
			img_numChip        = ClbLoader.CreateImage(20871,    0, 0);
			
			img_numBlue        = ClbLoader.CreateImage(20859,    0, 0);
			img_numRed        = ClbLoader.CreateImage(20860,    0, 0);
			img_txtBust        = ClbLoader.CreateImage(20858,    0, 0);
			
			img_btnStand        = ClbLoader.CreateImage(20866,    0, 0);
			img_btnHit        = ClbLoader.CreateImage(20867,    0, 0);
			img_btnDouble        = ClbLoader.CreateImage(20868,    0, 0);
			img_btnSplit        = ClbLoader.CreateImage(20869,    0, 0);
			
			img_btnInsurance        = ClbLoader.CreateImage(20870,    0, 0);
			img_btnChipResult        = ClbLoader.CreateImage(20879,    0, 0);
			
			img_txtBlackJack        = ClbLoader.CreateImage(20857,    0, 0);
			img_resultBack        = ClbLoader.CreateImage(20875,    0, 0);
			
			img_txtYouWin        = ClbLoader.CreateImage(20854,    0, 0);
			img_txtYouLose        = ClbLoader.CreateImage(20855,    0, 0);
			img_txtYouDraw        = ClbLoader.CreateImage(20856,    0, 0);
		}

		return bRv;
	}

	//이미지 해제
	@Override
	public boolean FreeResource(int kind)
	{
		// Deletes each image and nulls its field, which re-arms the null check in LoadResource.
		boolean bRv = true;
		
		cons.SAFE_DELETE_IMAGE(img_machine);
		img_machine = null;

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
		
		cons.SAFE_DELETE_IMAGE(img_cardLight);
		img_cardLight = null;

		cons.SAFE_DELETE_IMAGE(img_cardSelect);
		img_cardSelect = null;
		
		cons.SAFE_DELETE_IMAGE(img_numRect);
		img_numRect = null;
		
		cons.SAFE_DELETE_IMAGE(img_moneyRect);
		img_moneyRect = null;
		
		cons.SAFE_DELETE_IMAGE(img_chipIcon);
		img_chipIcon = null;

		cons.SAFE_DELETE_IMAGE(img_numChip);
		img_numChip = null;

		cons.SAFE_DELETE_IMAGE(img_selectArrow);
		img_selectArrow = null;

		cons.SAFE_DELETE_IMAGE(img_numBlue);
		img_numBlue = null;

		cons.SAFE_DELETE_IMAGE(img_numRed);
		img_numRed = null;

		cons.SAFE_DELETE_IMAGE(img_txtBust);
		img_txtBust = null;

		cons.SAFE_DELETE_IMAGE(img_btnStand);
		img_btnStand = null;
		
		cons.SAFE_DELETE_IMAGE(img_btnHit);
		img_btnHit = null;

		cons.SAFE_DELETE_IMAGE(img_btnDouble);
		img_btnDouble = null;

		cons.SAFE_DELETE_IMAGE(img_btnSplit);
		img_btnSplit = null;

		cons.SAFE_DELETE_IMAGE(img_btnInsurance);
		img_btnInsurance = null;

		cons.SAFE_DELETE_IMAGE(img_btnChipResult);
		img_btnChipResult = null;

		cons.SAFE_DELETE_IMAGE(img_txtBlackJack);
		img_txtBlackJack = null;
		
		cons.SAFE_DELETE_IMAGE(img_resultBack);
		img_resultBack = null;

		cons.SAFE_DELETE_IMAGE(img_txtYouWin);
		img_txtYouWin = null;

		cons.SAFE_DELETE_IMAGE(img_txtYouLose);
		img_txtYouLose = null;

		cons.SAFE_DELETE_IMAGE(img_txtYouDraw);
		img_txtYouDraw = null;
		
		return bRv;
	}
	
	@Override
	public void Update()
	{
		this.UpdateGame();
	}
	
	@Override
	public void Paint()
	{
		this.PaintGame();
	}
	
	@Override
	public void TouchSetting(int param1, int param2)
	{
		// 터치 초기 세팅
		int i;
		
		// Rebuilds the touch buttons for the current step. Steps that take play input first get
		// GameMain's base buttons, then step buttons whose key codes match what InputKey checks:
		// 16 deal, 14 clear, 15 rebet and 13 chip at INPUT_START; 12, 13, 14, 15 and 1 at
		// INPUT_USER; 16 at RESULT.
		int step_default	= this.GetStepState();
		int step_param		= step_default;

		TouchScreen.initTouch();

		switch (step_param)
		{
		case Game_BlackJack.SLOT_MAC_STEP_INPUT_START:
		case SLOT_MAC_STEP_INPUT_USER:
		case SLOT_MAC_STEP_INPUT_DEALER:
		case SLOT_MAC_STEP_RESULT:
			GameMain.SetBaseTouch();
			break;
		}

		switch (step_param)
		{
		case Game_BlackJack.SLOT_MAC_STEP_INPUT_START:
			// Deal, clear and rebet sit where DrawBoardBottomBtns draws img_btnDeal (cw+295),
			// img_btnClear (cw+93) and img_btnRebet (cw+177).
			TouchScreen.mButton[TouchScreen.button_count++].SetButton(16, Graph.lcd_cw + 295, GameMain.GetBottomBannerY(), 120, 120, 1, 2, 0, 0);
			TouchScreen.mButton[TouchScreen.button_count++].SetButton(14, Graph.lcd_cw + 93, GameMain.GetBottomBannerY(), 90, 110, 1, 2, 0, 0);
			TouchScreen.mButton[TouchScreen.button_count++].SetButton(15, Graph.lcd_cw + 177, GameMain.GetBottomBannerY(), 90, 110, 1, 2, 0, 0);

			// Six chip buttons carry their index i as the last argument, and InputKey expects that
			// index in TouchScreen.paramStore. The inner four are 60 wide at cw-310+60i like the
			// drawn chips; the two end chips are 80 wide and start 10 px further out, cw-320 for
			// i=0 and cw instead of cw-10 for i=5.
			for(i=0; i<6; i++)
			{
                if(i == 0)	TouchScreen.mButton[TouchScreen.button_count++].SetButton(13, Graph.lcd_cw - 320 + (i*60) , GameMain.GetBottomBannerY(), 80, 110, 1 ,2 ,0, i);
                else if(i == 5) TouchScreen.mButton[TouchScreen.button_count++].SetButton(13, Graph.lcd_cw - 300 + (i*60) , GameMain.GetBottomBannerY(), 80, 110, 1 ,2 ,0, i);
                else TouchScreen.mButton[TouchScreen.button_count++].SetButton(13, Graph.lcd_cw - 310 + (i*60) , GameMain.GetBottomBannerY(), 60, 110, 1 ,2 ,0, i);
			}
			
			break;

		case SLOT_MAC_STEP_INPUT_USER:
			// Hit (12), stand (13), double (14) and split (15) sit at the x offsets where
			// DrawBoardBottomBtns draws those images, and key 1 covers the insurance button drawn
			// at cw-250, 450 px above the banner.
			TouchScreen.mButton[TouchScreen.button_count++].SetButton(12, Graph.lcd_cw + 100, GameMain.GetBottomBannerY() - 50, 140, 80, 1, 1, 0, 0);
			TouchScreen.mButton[TouchScreen.button_count++].SetButton(13, Graph.lcd_cw + 250, GameMain.GetBottomBannerY() - 50, 140, 80, 1, 1, 0, 0);
			TouchScreen.mButton[TouchScreen.button_count++].SetButton(14, Graph.lcd_cw - 250, GameMain.GetBottomBannerY() - 50, 140, 80, 1, 1, 0, 0);
			TouchScreen.mButton[TouchScreen.button_count++].SetButton(15, Graph.lcd_cw - 100, GameMain.GetBottomBannerY() - 50, 140, 80, 1, 1, 0, 0);
			TouchScreen.mButton[TouchScreen.button_count++].SetButton(1, Graph.lcd_cw - 250, GameMain.GetBottomBannerY() - 450, 200, 60, 1, 1, 0, 0);
			break;

		case SLOT_MAC_STEP_RESULT:
			TouchScreen.mButton[TouchScreen.button_count++].SetButton(16, Graph.lcd_cw + 250,
					GameMain.GetBottomBannerY(), 200, 100, 1, 2, 0, 0);
			break;
		
		// The rule view uses the payout table's own touch layout.
		case SLOT_MAC_STEP_VIEW_RULE:
			GameMain.SetTouchPayout();
			break;
		}
	}

	@Override
	public boolean TouchClick(int x, int y)
	{
		return true;
	}

	@Override
	public boolean TouchDrag(int x, int y)
	{
		return true;
	}

	@Override
	public boolean TouchRelease(int key_index, int param2)
	{
		// Only clears GameMain's pressed-key state; the button's action is taken in InputKey.
		GameMain.SetPressKey(-1, 0);
		
		return true;
	}
	
	@Override
	public void ChangeProcState(int procState)
	{
	}

	@Override
	public int CheckButton(int param1, int param2)
	{
		return param2;
	}

	@Override
	public boolean Initialize(int param)
	{
		return true;
	}

	@Override
	public boolean InputProcess(int param)
	{
		return this.InputKey(param);
	}
	
	@Override
	public int GetProcState()
	{
		return 0;
	}
	
	@Override
	public void UpdateProcState()
	{}
	
	@Override
	public void ApplyAddChipCount()
	{
		// Settles the round with GameMain: pending chips are credited, the stake plus chips is
		// reported as the net (a stake of -1000 with 2000 chips reports 1000 and 2000), the local
		// chip counters are zeroed, the score and count boards are sent off-screen and a new turn
		// is announced.
		long addChip = this.GetChipCount_Game();
		
		if (addChip > 0)
		{
			GameMain.ApplyAddChipCountDirect(addChip, this.players[PLAYER_USER].GetTotalGainMoney());
		}
		
		// stageBetTotalMoney is zeroed after reporting, so a second call in the same round does
		// not report the stake again.
		if (this.stageBetTotalMoney != 0)
		{
			GameMain.ResultPlusMinusChip((this.stageBetTotalMoney + addChip), addChip);
			
			this.stageBetTotalMoney = 0;
		}
		
		this.SetChipCount_Game(0);
		
		this.SetCurChip_Game(0);
		
		if (GameMain.scoreBoardY > 0)
		{
			GameMain.scoreBoardY = -10;
		}
		
		if (GameMain.countBoardY > 0)
		{
			GameMain.countBoardY = -10;
		}
		
		GameMain.NoticeTurnStart();
		
		// When called from SetStepState's INPUT_START or WRAP_UP entry, this inner SetStepState
		// overwrites step with STAGE_CLEAR, and the outer entry work still finishes afterwards.
		if (CharacterManager.enemyData.GetMoney() <= 0)
		{
			GameMain.StageSuccess();
			
			GameMain.ChangeGameState(GameMain.GAME_STATE_CLEAR);
			
			this.SetStepState(Game_BlackJack.SLOT_MAC_STEP_STAGE_CLEAR, 1, 0);
		}
	}
	
	@Override
	public int GetStepState()
	{
		return this.step;
	}

	@Override
	public void SetStepState(int stepState, int runState, int param)
	{
		// Changes step and runState and restarts tick; with runState 1 it also frees GameMain's
		// five temporary images and runs the new step's entry work. runState 0 is used when
		// returning from the rule or bonus view to GameMain.stepStore, so entry work is skipped
		// and the interrupted round is not reset; runState 2 marks a step as leaving. Every path
		// except BONUS ends by refreshing touches through GameMain.SetTouch.
		this.step = (byte)stepState;
		
		super.runState = (byte)runState;

		super.tick = 0;
		
		int i;
		
		if (runState == 1)
		{
			for (i = 0; i < 5; i++)
			{
				cons.SAFE_DELETE_IMAGE(GameMain.imgTemp[i]);
				GameMain.imgTemp[i] = null;
			}
		}
		
		if (stepState == SLOT_MAC_STEP_READY && runState == 1)
		{}
		else if (stepState == SLOT_MAC_STEP_INPUT_START && runState == 1)
		{
			// Settles the previous round before its hands are cleared.
			this.ApplyAddChipCount();
			
			this.runStartTick = 0;
			
			this.bCheckInsurace = false;
			this.bInusuraceView = true;
			
			for (i = 0; i < PLAYER_MAXNUM; i++)
			{
				this.players[i].initCard();
			}
			
			this.stageBetTotalMoney = 0;
			this.stageGainTotalMoney = 0;
			this.stageBetTotalTick = 0;
			
			this.SetBlackjackWin((byte)0);
			
			GameMain.SoundEff(18, 1, 0, 0);
		}
		else if (stepState == SLOT_MAC_STEP_INIT_TWO && runState == 1)
		{
			this.runStartTick = 1;
		}
		else if (stepState == SLOT_MAC_STEP_INPUT_USER && runState == 1)
		{
			if (this.CheckInsuranceEnable())
			{
				GameMain.SoundEff(14, 0, 0, 0);
			}
			
			// Puts the active split hand into state 1, the state InputKey requires before it
			// accepts hit, stand, double, split or insurance.
			this.players[PLAYER_USER].ChangeState(this.players[PLAYER_USER].curSplit, 1);
		}
		else if (stepState == SLOT_MAC_STEP_INSURANCE && runState == 1)
		{
			// Insurance costs half the first hand's bet with integer division, so a 1001 bet costs
			// 500; the amount leaves the hero's money, is recorded as stake and is added to the
			// user's insurance money.
			long getInsuranceMoney = this.players[PLAYER_USER].moneyManager[0].GetTotalBetMoney_Game() / 2;
			
			this.stageBetTotalMoney -= getInsuranceMoney;
			
			this.AddCoinHero(-getInsuranceMoney);
			
			this.players[PLAYER_USER].AddInsuranceMoney(getInsuranceMoney, 2, 1);
			
			this.bCheckInsurace = true;
			
			this.stepLevel = 0;
		}
		else if (stepState == SLOT_MAC_STEP_USER_SPLIT && runState == 1)
		{
			// A split stakes hand 0's bet again on hand 1; UpdateUserSplit then moves the card and
			// deals to both hands, with runStartTick starting at 0.
			long splitMoney = this.players[PLAYER_USER].moneyManager[0].GetTotalBetMoney_Game();
			
			this.stageBetTotalMoney -= splitMoney;
			
			this.AddCoinHero(-splitMoney);

			this.players[PLAYER_USER].AddBetMoney(1, splitMoney, 2, 1);
			
			this.runStartTick = 0;
			
			this.stepLevel = 0;
		}
		else if (stepState == SLOT_MAC_STEP_DOUBLE_USER && runState == 1)
		{
			// A double adds the same amount again to the current hand.
			long doubleMoney = this.players[PLAYER_USER].moneyManager[0].GetTotalBetMoney_Game();
			
			// The doubled stake is taken from the hero like the original bet, and runStartTick 1
			// starts UpdateDouleUser's ten-frame wait before the single extra card.
			this.stageBetTotalMoney -= doubleMoney;
			
			this.AddCoinHero(-doubleMoney);
			
			this.players[PLAYER_USER].AddBetMoney(doubleMoney, 2, 1);
			
			this.runStartTick = 1;
		}
		else if (stepState == SLOT_MAC_STEP_INPUT_DEALER && runState == 1)
		{
			this.stepLevel = 0;
			
			if (!this.bCheckInsurace)
			{
				this.GameOperationDealerInitCard();
			}
			
			// The dealer's hand 0 enters state 1; UpdateDealer then opens its cards and draws.
			this.players[PLAYER_DEALER].ChangeState(0, 1);
		}
		else if (stepState == SLOT_MAC_STEP_RESULT_PRE && runState == 1)
		{
			this.stepLevel = 0;
			
			this.runStartTick = 1;
		}
		else if (stepState == SLOT_MAC_STEP_RESULT && (runState == 1 || runState == 0))
		{
			// This entry also runs for runState 0, so returning here from the rule view still
			// raises the score board when chips are pending.
			if (this.GetChipCount_Game() > 0)
			{
				GameMain.scoreBoardY = 1;
			}
		}
		else if (stepState == SLOT_MAC_STEP_WRAP_UP && runState == 1)
		{
			// Chips are settled first; the round totals are then cleared again explicitly together
			// with the insurance button flag.
			this.ApplyAddChipCount();
			
			this.stepLevel = 0;
			
			this.runStartTick = 1;
			
			this.bInusuraceView = false;
			
			this.stageBetTotalMoney = 0;
			this.stageGainTotalMoney = 0;
			this.stageBetTotalTick = 0;
			
			GameMain.SoundEff(2, 0, 0, 0);
		}
		else if (stepState == SLOT_MAC_STEP_VIEW_RULE && runState == 1)
		{
			GameMain.SetPayoutTable(runState);
		}
		else if (stepState == SLOT_MAC_STEP_BONUS && runState == 1)
		{
			// The bonus entry hands control to GameMain.bonusGame and returns early, skipping
			// SetTouch.
			GameMain.bonusGame.SetStepState(0, 1, 5);
			
			return;
		}
		
		GameMain.SetTouch(0, 0);
	}
	
	@Override
	public void GameStart()
	{
	}
	
	@Override
	public void ApplyBettingUp()
	{
		// Normalises the stored index through GameMain.TableBatBestIndex, sets the per-chip bet to
		// that index's table amount and saves, so the saved index and amount match.
		int batIndex = GameMain.TableBatBestIndex(this.GetBatIndex());
		
		this.SetBatIndex(batIndex);
		
		this.SetBatCnt(GameMain.TableBetMoneyByIndex(batIndex));
		
		this.SaveFile(Applet.FILE_GAME, 0, 0);
	}
	
	@Override
	public void DrawTutorial(int tutorialState, int param1, int param2)
	{}
	
	public boolean InputKey(int param)
	{
		// Returns false when no key is down and true only when the event layer consumes the key;
		// every other path resets the press and returns false. The rule view closes on key 17, the
		// betting, play, dealer and result steps first offer the key to GameMain's base buttons,
		// and the bonus step forwards it to bonusGame.
		int step = this.GetStepState();
		
		int type_param = param;
		
		if (Applet.keyInput == 0)
		{
			return false;
		}
		
		if (Applet.gameEvent.eventCnt > 0)
		{
			if (Applet.gameEvent.InputKey(Applet.keyInput) == true)
			{
				Applet.KeyPressReset();
				
				return true;
			}
		}
		
		switch(step)
		{
		case SLOT_MAC_STEP_VIEW_RULE:
			if (Applet.KeyPressCheck(17))
			{
				this.SetStepState(this.step, 2, 0);
			}
			break;
			
		case SLOT_MAC_STEP_INPUT_START:
		case SLOT_MAC_STEP_INPUT_USER:
		case SLOT_MAC_STEP_INPUT_DEALER:
		case SLOT_MAC_STEP_RESULT:
			if (GameMain.InputBaseBtn())
			{
				Applet.KeyPressReset();
				return false;
			}

			if (step == Game_BlackJack.SLOT_MAC_STEP_INPUT_START)
			{
				if (Applet.KeyPressCheck_Ctrl(16))
				{
					Applet.ChangeMoveTick(-5, 16, 0, false);
					
					// Deal is accepted only while moneyManager[0].betMoneyCnt is 0 and some money
					// is on the board; otherwise the error sound plays and nothing starts.
					if (this.players[PLAYER_USER].moneyManager[0].betMoneyCnt == 0)
					{
						if (this.players[PLAYER_USER].moneyManager[0].GetTotalBettingMoney() == 0)
						{
							GameMain.SoundEff(3, 0, 0, 0);
							return false;
						}
						
						this.SpinSlot();
					}
					else
					{
						GameMain.SoundEff(3, 0, 0, 0);
						return false;
					}
				}
				else if (Applet.KeyPressCheck_Ctrl(14))
				{
					Applet.ChangeMoveTick(-5, 14);
					
					BetBoardClearMoney();
				}
				else if (Applet.KeyPressCheck_Ctrl(15))
				{
					Applet.ChangeMoveTick(-5, 15);
					
					if (this.beforeBetMoney > 0)
					{
						BetBoardRebet();
					}
				}
				else if (Applet.KeyPressCheck_Ctrl(13))
				{
					// Without the table minimum the player is sent away through the same
					// changeNextScreenDirect call SpinSlot makes when the hero cannot cover the
					// bet.
					if (!GameMain.CheckTableBetMinimumHasMoney())
					{
						Sound.SetEf(3);
						
						Applet.changeNextScreenDirect(40, 1, 0, 3);
					}
					else
					{
						if (TouchScreen.paramStore >= 0 && TouchScreen.paramStore < 6)
						{
							int j = TouchScreen.paramStore;
							
							if (GameMain.CheckTableBatIndexEnable(j))
							{
								// Picking a different chip stores the new index and runs
								// ApplyBettingUp, which may replace it with TableBatBestIndex's
								// result and saves.
								if (this.GetBatIndex() != TouchScreen.paramStore)
								{
									// 베팅 인덱스
									this.SetBatIndex(TouchScreen.paramStore);
									this.ApplyBettingUp();
								}

								Applet.ChangeMoveTick(-5, 13, TouchScreen.paramStore, false);
								GameMain.SoundEff(7, 1, 0, 0);
								
								// A chip is added only while fewer than 3 are pending and the new
								// total stays within the table maximum: with a 10000 maximum, 9500
								// on the board and a 1000 chip, 10500 is refused and the formatted
								// limit message shown.
								if (this.players[PLAYER_USER].moneyManager[0].betMoneyCnt < 3)
								{
									if ((this.players[PLAYER_USER].moneyManager[0].GetTotalBettingMoney() + this.GetBatCnt()) <= GameMain.TableBettingMaxMoneyAt())
									{
										this.players[PLAYER_USER].moneyManager[0].AddBetMoney(this.GetBatCnt(), 2, 1);
									}
									else
									{
										Sound.SetEf(3);

										Applet.tempString = String.format(LanguageGlobal.STR_SRC_ETC_2[10], Applet.ConvertMoneyString(GameMain.TableBettingMaxMoneyAt()));
										GameMain.SetErrorLineString(Applet.tempString, 3);
									}
								}
							}
							else
							{
								Sound.SetEf(3);

								Applet.tempString = String.format(LanguageGlobal.STR_SRC_ETC_2[9], Applet.ConvertMoneyString(GameMain.TableBettingMoneyByIndex(j)), Applet.ConvertMoneyString(GameMain.tableBattingCnt[j]));
								GameMain.SetErrorLineString(Applet.tempString, 3);
							}
						}
					}
				}
			}
			else if (step == SLOT_MAC_STEP_INPUT_USER)
			{
				// Play keys count only while the active hand is in state 1; PutCardInputUser moves
				// it to 0, which blocks further presses until UpdateInputUser restores 1.
				if (this.players[PLAYER_USER].GetState() == 1)
				{
					if (Applet.KeyPressCheck_Ctrl(12))
					{
						Applet.ChangeMoveTick(-5, 12);
						
						this.PutCardInputUser();
					}
					else if (Applet.KeyPressCheck_Ctrl(13))
					{
						Applet.ChangeMoveTick(-5, 13);
						
						this.PlayerFinishNext(PLAYER_USER);
					}
					else if (Applet.KeyPressCheck(14))
					{
						if (this.CheckDoubleEnable(PLAYER_USER))
						{
							Applet.ChangeMoveTick(-5, 14);
							
							this.SetStepState(SLOT_MAC_STEP_DOUBLE_USER, 1, 0);
						}
					}
					else if (Applet.KeyPressCheck(15))
					{
						if (this.CheckSplitEnable(PLAYER_USER))
						{
							Applet.ChangeMoveTick(-5, 15);
							
							this.SetStepState(SLOT_MAC_STEP_USER_SPLIT, 1, 0);
						}
					}
					else if (Applet.KeyPressCheck(1))
					{
						// Insurance can be bought once per round, and only while
						// CheckInsuranceEnable allows it.
						if (this.CheckInsuranceEnable() && !this.bCheckInsurace)
						{
							Applet.ChangeMoveTick(-5, 1);
							
							this.SetStepState(SLOT_MAC_STEP_INSURANCE, 1, 0);
						}
					}
				}
			}
			else if (step == SLOT_MAC_STEP_RESULT)
			{
				// The result button sets runState 2 on RESULT with a fresh tick; PlayControl moves
				// to WRAP_UP once that tick passes 5, and the result drawing switches its
				// animation on runState 2 meanwhile.
				if (Applet.KeyPressCheck(16))
				{
					Applet.ChangeMoveTick(-5, 16, 0, false);
					
					GameMain.SoundEff(26, 1, 0, 0);
					
					this.SetStepState(SLOT_MAC_STEP_RESULT, 2, 0);
				}
			}

			break;

		case SLOT_MAC_STEP_BONUS:
			GameMain.bonusGame.InputKey(type_param);
			break;
		}

		Applet.KeyPressReset();

		return false;
	}
	
	public int UpdateGame()
	{
		// Per-frame driver: counts tick, runs down the money panel countdown, updates both
		// players, then either plays the reshuffle animation or runs PlayControl.
		super.tick++;
		
		int i;
		
		if (this.stageBetTotalTick > 0)
		{
			this.stageBetTotalTick--;
		}
		
		for (i = 0; i < PLAYER_MAXNUM; i++)
		{
			this.players[i].Update();
		}
		
		// While eraseToStackCard_tick runs the round is frozen: the counter climbs from 1, the
		// discard pile is moved back through ChangeEraseToCard at frame 40, and at 50 it stops and
		// touches are rebuilt. CheckCardStackFull starts it when the stack is empty and no card is
		// flying.
		if (this.eraseToStackCard_tick > 0)
		{
			this.eraseToStackCard_tick++;
			
			if (this.eraseToStackCard_tick >= 50)
			{
				this.eraseToStackCard_tick = 0;
				this.TouchSetting(0, 0);
			}
			else
			{
				if (this.eraseToStackCard_tick == 40)
				{
					this.pockerManager.ChangeEraseToCard();
				}
			}
			
			return 0;
		}
		
		return this.PlayControl();
	}
	
	public void PaintGame()
	{
		// The board is drawn at the banner's y plus board_draw_y, the slide offset READY waits on.
		this.DrawSlotBoard(Graph.lcd_cw, GameMain.GetBottomBannerY() + GameMain.board_draw_y);
	}
	
	@Override
	public void DrawEffect()
	{
		
	}
	
	public int GameOperation()
	{
		return 0;
	}
	
	public void GameOperationDealerInitCard()
	{
	}
	
	public boolean SpinSlot()
	{
		// Starts a round if the hero can cover the board's bet: counts the run, takes the stake
		// from the hero, enters INIT_TWO and records the stake as negative in stageBetTotalMoney.
		// Otherwise it sends the player away and returns false with the step unchanged.
		boolean bRv = false;
		
		if ((CharacterManager.defaultHeroData.GetMoney() >= this.players[PLAYER_USER].moneyManager[0].GetTotalBettingMoney()))
		{
			this.runCount++;
			
			this.AddCoinHero(-this.players[PLAYER_USER].moneyManager[0].GetTotalBettingMoney());
			
			this.SetStepState(SLOT_MAC_STEP_INIT_TWO, 1, 0);
			
			this.stageBetTotalMoney -= this.players[PLAYER_USER].moneyManager[0].GetTotalBettingMoney();
			
			GameMain.SoundEff(0, 0, 0, 0);
			
			bRv = true;
		}
		else
		{
			Applet.changeNextScreenDirect(40, 1, 0, 3);
		}
		
		return bRv;
	}
	
	public int PlayControl()
	{
		// Frame logic per step: most steps delegate to an Update method, while insurance, bust,
		// result and step-return transitions are handled inline. The return value is always 0.
		int resultReturn = 0;
		
		int i;

		switch (this.step)
		{
		case SLOT_MAC_STEP_READY:
			// READY waits until the board has slid in (board_draw_y under 120) before opening
			// betting.
			if(GameMain.board_draw_y < 120)
			{
				this.SetStepState(SLOT_MAC_STEP_INPUT_START, 1, 0);
			}
			break;
			
		case SLOT_MAC_STEP_INIT_TWO:
			this.UpdateInitTwo();
			break;

		case SLOT_MAC_STEP_INPUT_USER:
			this.UpdateInputUser();
			break;

		case SLOT_MAC_STEP_INSURANCE:
			// Insurance sub-phases: 0 waits for the insurance money state to reach 0; 1 pauses 20
			// frames and checks the dealer for 21; 2 and 3 take the insurance away and return to
			// play after 30 frames; 5 to 7 pay the insurance, remove the main bet and open the
			// dealer's cards before RESULT_PRE.
			if (this.stepLevel == 0)
			{
				if (this.players[PLAYER_USER].moneyManager[0].insuranceMoney.state == 0)
				{
					this.stepLevel++;
					
					this.runStartTick = 1;
				}
			}
			else if (this.stepLevel == 1)
			{
				if (++this.runStartTick > 20)
				{
					if (this.players[PLAYER_DEALER].GetScore() == 21)
					{
						this.stepLevel = 5;
					}
					else
					{
						this.stepLevel = 2;
					}
					
					this.runStartTick = 1;
				}
			}
			else if (this.stepLevel == 2)
			{
				this.players[PLAYER_USER].AddInsuranceMoney(-this.players[PLAYER_USER].moneyManager[0].GetTotalInsurance_Game(), 3, 0);
				
				this.stepLevel++;
				
				this.runStartTick = 1;
			}
			else if (this.stepLevel == 3)
			{
				if (++this.runStartTick > 30)
				{
					this.bInusuraceView = false;
					
					this.SetStepState(SLOT_MAC_STEP_INPUT_USER, 1, 0);
				}
			}
			else if (this.stepLevel == 5)
			{
				// Dealer 21: the insurance amount is added back as state 2 money while the main
				// bet is removed as state 3, the same pair of states CheckSlotMachineScore uses
				// for wins and losses.
				this.players[PLAYER_USER].AddInsuranceMoney(this.players[PLAYER_USER].moneyManager[0].GetTotalInsurance_Game(), 2, 0);
				
				this.players[PLAYER_USER].AddBetMoney(-this.players[PLAYER_USER].moneyManager[0].GetTotalBetMoney_Game(), 3, 0);
				
				this.stepLevel = 6;
				
				this.runStartTick = 1;
			}
			else if (this.stepLevel == 6)
			{
				if (++this.runStartTick > 20)
				{
					this.stepLevel = 7;
				}
			}
			else if (this.stepLevel == 7)
			{
				// Dealer cards still in state 2 are switched to 3 each frame until
				// GetSameCardState(4) equals the dealer's card count.
				if (this.players[PLAYER_DEALER].GetSameCardState(4) == this.players[PLAYER_DEALER].curCardCnt[0])
				{
					this.SetStepState(SLOT_MAC_STEP_RESULT_PRE, 1, 0);
				}
				else
				{
					for (i = 0; i < this.players[PLAYER_DEALER].curCardCnt[0]; i++)
					{
						if (this.players[PLAYER_DEALER].card[0][i].state == 2)
						{
							this.players[PLAYER_DEALER].card[0][i].ChangeState(3);
						}
					}
				}
			}
			break;

		case SLOT_MAC_STEP_VIEW_RULE:
			// The rule view closes 6 frames after key 17 set runState 2, and returns to
			// GameMain.stepStore with runState 0 so the interrupted step's entry work is not
			// repeated.
			if (this.runState == 2 && this.tick > 5)
			{
				GameMain.TempImageDeleteAll();
				
				this.SetStepState(GameMain.stepStore, 0, 0);
			}
			break;
			
		case SLOT_MAC_STEP_BONUS:
			// When the bonus game reports completion, the boards are sent off-screen and the
			// stored step is restored without entry work.
			if (GameMain.bonusGame.Update() > 0)
			{
				GameMain.scoreBoardY = -10;
				GameMain.countBoardY = -10;
				 
				this.SetStepState(GameMain.stepStore, 0, 0);
			}
			break;

		case SLOT_MAC_STEP_USER_SPLIT:
			this.UpdateUserSplit();
			break;

		case SLOT_MAC_STEP_DOUBLE_USER:
			this.UpdateDouleUser();
			break;

		case SLOT_MAC_STEP_USER_BUST_DIE:
			// With every user hand bust the dealer draws nothing more; its cards are only opened,
			// then CheckCalc and PlayerFinishNext(PLAYER_DEALER) score the round.
			if (this.players[PLAYER_DEALER].GetSameCardState(4) == this.players[PLAYER_DEALER].curCardCnt[0])
			{
				this.players[PLAYER_DEALER].CheckCalc();
				
				this.PlayerFinishNext(PLAYER_DEALER);
			}
			else
			{
				for (i = 0; i < this.players[PLAYER_DEALER].curCardCnt[0]; i++)
				{
					if (this.players[PLAYER_DEALER].card[0][i].state == 2)
					{
						this.players[PLAYER_DEALER].card[0][i].ChangeState(3);
					}
				}
			}
			break;
			
		case SLOT_MAC_STEP_INPUT_DEALER:
			this.UpdateDealer();
			break;

		case SLOT_MAC_STEP_RESULT_PRE:
			{
				// Waits until the user's bet money count is 0 and every split's money is in state
				// 0, then branches on GetTotalMoney: positive pays chips and goes to RESULT, zero
				// or negative is handled as a loss.
				if (this.players[PLAYER_USER].GetTotalBetMoneyCount() == 0 && this.players[PLAYER_USER].CheckMoneySameStateAllSplit(0))
				{
					if (this.players[PLAYER_USER].GetTotalMoney() > 0) // win
					{
						this.AddChip(this.players[PLAYER_USER].GetTotalMoney());
						
						this.SetStepState(Game_BlackJack.SLOT_MAC_STEP_RESULT, 1, 0);
						
						// The net result is the player's money in every state plus the negative
						// stake; only a positive net extends the streak, while a positive
						// GetTotalMoney with a non-positive net plays a different sound and leaves
						// the streak unchanged.
						if ((this.players[PLAYER_USER].GetTotalMoneyAllState() + this.stageBetTotalMoney) > 0)
						{
							GameMain.SoundEff(29, 0, 0, 0);
							
							this.AddStraightWin_Game((short)1);

							// 연승 보너스 coin
							int magnitude = ClbUtil.NumberCount(this.players[PLAYER_USER].GetTotalMoney()) - 1;
							// Magnitude is NumberCount of the winnings minus 1, raised to at least
							// 2, and the bonus is streak * magnitude * 5: if NumberCount gives 5
							// on the third win in a row, 3 * 4 * 5 = 60. It is added to the coin
							// pre-count only when hand 0 totals 21.
							magnitude = (magnitude >= 2) ? magnitude : 2;

							int straightWinMulty = (this.GetStraightWin_Game() * magnitude * 5);

							if (this.players[PLAYER_USER].CalcCardValue(0) == 21)
							{
								Applet.moveApplyEffect.AddMoveApplyEffect(this.players[PLAYER_USER].cardPos[0][0].x, this.players[PLAYER_USER].cardPos[0][0].y,
										GameMain.GetPowerGagePosX(), GameMain.GetPowerGagePosY(), 2, 1, 0, 0, 0, 0);
								
								// 파워 추가
								GameMain.AddCoinPreCnt(straightWinMulty);
							}
							
							GameMain.GameResultProc(1, 0);
						}
						else
						{
							GameMain.SoundEff(13, 0, 0, 0);
						}

						{
							// The board effect receives the all-state money, the net total and
							// GameMain's attack value for that net.
							long total = (this.players[PLAYER_USER].GetTotalMoneyAllState() + this.stageBetTotalMoney);
							GameMain.SetBoardEffectMoney(this.players[PLAYER_USER].GetTotalMoneyAllState(), total, GameMain.GetAttackValueByMoney(total));
						}
					}
					else // lose
					{
						this.SetStepState(Game_BlackJack.SLOT_MAC_STEP_RESULT, 1, 0);
						
						GameMain.SoundEff(32, 1, 0, 0);
						
						{
							long total = (this.players[PLAYER_USER].GetTotalMoneyAllState() + this.stageBetTotalMoney);
							GameMain.SetBoardEffectMoney(this.players[PLAYER_USER].GetTotalMoneyAllState(), total, GameMain.GetAttackValueByMoney(total));
						}
						
						// Any round whose GetTotalMoney is not positive clears the streak.
						this.SetStraightWin_Game((short)0);
						
						GameMain.GameResultProc(2, 0);
					}
				}
			}
			break;

		case SLOT_MAC_STEP_RESULT:
			// Leaves RESULT 6 frames after the result button set runState 2.
			if (this.runState == 2 && this.tick > 5)
			{
				this.SetStepState(SLOT_MAC_STEP_WRAP_UP, 1, 0);
			}
			break;

		case SLOT_MAC_STEP_WRAP_UP:
			{
				this.UpdateWrapup();
			}
			break;
		}
		
		return resultReturn;
	}
	
	public void CheckInitTwo()
	{
		// Runs once the first four cards have landed: evaluates both hands and pays a dealt user
		// blackjack at once, so a 1000 bet gains 1500, the insurance button is hidden and the
		// round goes straight to RESULT_PRE. Without a user blackjack play passes to INPUT_USER.
		int i;
		
	    
		for(i=0; i < PLAYER_MAXNUM; i++)
		{
			this.CheckPlayerScore(i);
		}
		

		if(this.players[PLAYER_USER].CheckBlackJack() > 0) 
		{
			this.SetBlackjackWin((byte)1);
			
			this.players[PLAYER_USER].AddGainMoney((long)(this.players[PLAYER_USER].moneyManager[0].GetTotalBetMoney_Game() * BLACKJACK_MULTY), 2, 0);
			
			this.SetStepState(SLOT_MAC_STEP_RESULT_PRE, 1, 0);
			
			Applet.moveApplyEffect.AddMoveApplyEffect(this.players[PLAYER_USER].cardPos[0][0].x, this.players[PLAYER_USER].cardPos[0][0].y,
					GameMain.GetPowerGagePosX(), GameMain.GetPowerGagePosY(),
					2, 1, 0, 0, 0, 0);
			
			this.bInusuraceView = false;
			
			GameMain.SoundEff(19, 1, 0, 0);
		}
		else
		{
			this.SetStepState(SLOT_MAC_STEP_INPUT_USER, 1, 0);
		}
		
	}
	
	public int CheckPlayerScore(int param)
	{
		// Returns the card value of the player's current split, or 0 for an index past the dealer
		// and user.
		int player = param;
		
		int splitIndex = 0;
		
	    if(player >= PLAYER_MAXNUM) return 0;

		splitIndex = this.players[player].curSplit;
		
		return this.players[player].CalcCardValue(splitIndex);
	}
	
	public boolean CheckInsuranceEnable()
	{
		// Insurance is offered only when the dealer's hand allows it, the user has not split and
		// hand 0 holds at most two cards.
		if(this.players[PLAYER_DEALER].CheckInsuranceEnable() == 0) return false;

		if(this.players[PLAYER_USER].splitCnt > 0) return false;

		if(this.players[PLAYER_USER].curCardCnt[0] > 2) return false;

		return true;
	}
	
	public boolean CheckSplitEnable(int player)
	{
		boolean bRv = false;

		if(this.players[player].CheckSplitEnable() > 0)	bRv = true;

		return bRv;
	}

	public boolean CheckDoubleEnable(int player)
	{
		boolean bRv = false;

		if(this.players[player].CheckDoubleEnable() > 0) bRv = true;

		return bRv;
	}
	
	public void CheckSlotMachineScore()
	{
		// Settles each user hand 0..splitCnt against the dealer: a bust hand loses its bet;
		// otherwise a bust dealer or a lower dealer score pays bet * WIN_MULTY, a higher dealer
		// score takes the bet and equal scores record 0 as state 3. Example: bet 1000, dealer 19,
		// hand 20 gains 1000.
		int i;
		long playerMoney = 0;
		
		for(i=0; i<= this.players[PLAYER_USER].splitCnt; i++)
		{
			playerMoney = this.players[PLAYER_USER].moneyManager[i].GetTotalBetMoney_Game();
			
			// The hand's own bust is tested first, so a bust hand loses even when the dealer also
			// busts.
			if (this.players[PLAYER_USER].GetState(i) == 3)
			{
				this.players[PLAYER_USER].AddBetMoney(i, -playerMoney, 3, 0);
			}
			else
			{
				if(this.players[PLAYER_DEALER].GetState() == 3)
				{
					this.players[PLAYER_USER].AddGainMoney(i, (long)(playerMoney * WIN_MULTY), 2, 0);
				}
				else
				{
					if(this.players[PLAYER_DEALER].GetScore(0) > this.players[PLAYER_USER].GetScore(i))
					{
						this.players[PLAYER_USER].AddBetMoney(i, -playerMoney, 3, 0);
					}
					else if(this.players[PLAYER_DEALER].GetScore(0) < this.players[PLAYER_USER].GetScore(i))
					{
						this.players[PLAYER_USER].AddGainMoney(i, (long)(playerMoney * WIN_MULTY), 2, 0);
					}
					else // same. draw
					{
						this.players[PLAYER_USER].AddBetMoney(i, 0L, 3, 0);
					}
				}
			}
		}
	}
	
	public int PlayerFinishNext(int player)
	{
		// Moves play on when a player stops. For the dealer it scores the round and goes to
		// RESULT_PRE. For the user it advances to the next split hand if one is left; if every
		// hand is bust (the single hand, or both of two) it goes to USER_BUST_DIE so the dealer
		// draws nothing; otherwise the dealer plays.
		if(player == PLAYER_DEALER)
		{
			this.CheckSlotMachineScore();
			
			this.SetStepState(SLOT_MAC_STEP_RESULT_PRE, 1, 0);
		}
		else
		{
			if(this.players[player].curSplit < this.players[player].splitCnt)
			{
				this.players[player].curSplit++;
				
				this.SetStepState(SLOT_MAC_STEP_INPUT_USER, 1, 0);
			}
			else if(this.players[player].splitCnt == 0 && this.players[player].GetState() == 3)
			{
				this.SetStepState(SLOT_MAC_STEP_USER_BUST_DIE, 1, 0);
			}
			else if(this.players[player].splitCnt == 1 && this.players[player].GetState(0) == 3 
					&& this.players[player].GetState(1) == 3)
			{
				this.SetStepState(SLOT_MAC_STEP_USER_BUST_DIE, 1, 0);
			}
			else
			{
				this.SetStepState(SLOT_MAC_STEP_INPUT_DEALER, 1, 0);
			}
		}

		return 0;
	}

	public void WriteTotalMoney()
	{
		// Remembers this round's board total for rebet; UpdateInitTwo calls it once the opening
		// cards have landed.
		this.beforeBetMoney = this.players[PLAYER_USER].moneyManager[0].GetTotalBettingMoney();
	}
	
	public void BetBoardRebet()
	{
		// Adds the remembered bet to the current one, capped at the table maximum: with a 10000
		// maximum, 3000 on the board and 8000 remembered, 7000 is added; nothing is added when the
		// board is already at or above the maximum.
		long rebetMoney = this.beforeBetMoney;
		long curBetMoney = this.players[PLAYER_USER].moneyManager[0].GetTotalBetMoney_Game();
		
		if((curBetMoney + rebetMoney) > GameMain.TableBettingMaxMoneyAt())
		{
			rebetMoney = GameMain.TableBettingMaxMoneyAt() - curBetMoney;
		}

		if (rebetMoney > 0)
		{
			this.players[PLAYER_USER].moneyManager[0].AddTotalBetMoney_Game(rebetMoney);
		}
	}
	
	public void BetBoardClear()
	{
		this.players[PLAYER_USER].moneyManager[0].Init();
	}
	
	public void BetBoardClearMoney()
	{
		// Removes the pending chip entries first, then subtracts whatever total remains so the
		// board reads 0.
		this.players[PLAYER_USER].moneyManager[0].DeleteBetMoneyAll();
		
		// 현재 베팅된 금액이 0 아닐 때
		if (this.players[PLAYER_USER].moneyManager[0].GetTotalBetMoney_Game() > 0)
		{
			this.players[PLAYER_USER].moneyManager[0].AddTotalBetMoney_Game(-this.players[PLAYER_USER].moneyManager[0].GetTotalBetMoney_Game());
		}
	}
		
	
	public void AddCoinHero(long addCoin)
	{
		// Every stake passes through here; the 15-frame countdown makes DrawMoneyUi fade and slide
		// the stake figure.
		GameMain.AddCoinHero(addCoin, true);
		
		this.stageBetTotalTick = 15;
	}
	
	public void AddChip(long addChip)
	{
		// Replaces, rather than adds to, stageGainTotalMoney.
		GameMain.AddChip(addChip);
		
		this.stageGainTotalMoney = addChip;
	}
	
	public void SetBigCard(int cardIndex, int player, int split, int setCardIndex, int bInclination, int order, int bFlip)
	{
		// Queues one card flight unless 5 are already in the air. Order 1 deals from the stack to
		// the player's next free slot from CheckNextHolePlace (a negative result cancels, values
		// above 9 become 9), so the slot argument is not used there; order 2 throws a card from
		// its slot, found by GetCardOrder and required to be 0..8, to the discard pile. The
		// remaining arguments go to bigCard.SetCard unchanged.
		if (this.bigCard.mCnt >= 5)
		{
			return;
		}
		
		int setPlayer		= player;
		int setSplit		= split;
		int setCard			= cardIndex;
		int setPos			= setCardIndex;
		int rotateDegree	= bInclination;
		int cardOrder		= order;
		int destX, destY;

		// order 1: deal from the stack, order 2: throw to the erase pile
		if (cardOrder == 1)
		{
			// The start point rises with the cards left: with curCardOrder 20 the flight starts
			// (60 - 20) / 2 = 20 px above the stack.
			int drawHightNum = (60 - this.pockerManager.curCardOrder) / 2;
			int check9Pos = this.players[setPlayer].CheckNextHolePlace(setSplit);
			
			if (check9Pos < 0)
			{
				return;
			}
			else
			{
				if (check9Pos <= 9)
				{
					setPos = check9Pos;
				}
				else
				{
					setPos = 9;
				}
			}
			
			destX = this.players[setPlayer].cardPos[setSplit][setPos].x;
			destY = this.players[setPlayer].cardPos[setSplit][setPos].y;
			this.bigCard.SetCard(this.stackCardX, this.stackCardY - drawHightNum,
					setCard, 53, 0, destX, destY, cardOrder, setPlayer, rotateDegree
					, 2, 1, setSplit);
		}
		else if (cardOrder == 2)
		{
			int getHole = this.players[setPlayer].GetCardOrder(setSplit, setCard);
			
			if (getHole >= 0 && getHole < 9)
			{
				destX = this.players[setPlayer].cardPos[setSplit][getHole].x;
				destY = this.players[setPlayer].cardPos[setSplit][getHole].y;
			}
			else
			{
				return;
			}
			
			int destX2 = this.eraseCardX;
			
			// The landing height follows the discard pile: with 10 cards there it lands 10 / 2 + 3
			// = 8 px above eraseCardY.
			int destY2 = (this.eraseCardY - (this.pockerManager.eraseCardStatckCnt / 2));
			
			destY2 -= 3;
			
			this.bigCard.SetCard(destX, destY, setCard, setCard, 0, destX2, destY2,
					cardOrder, setPlayer, rotateDegree, -1, -1, -1);
		}
	}
	
	public void UpdateCardSendMove()
	{
		// Advances the flights; a return other than -1 is treated as the last index to settle, and
		// entries 0..checkMove are processed. Flights with mEffect bit 1 or 4 become cards in the
		// owner's hand through AddCard, flights with bit 2 go onto the discard pile.
		int drawCnt = this.bigCard.mCnt;
		
		if (drawCnt > 0)
		{
			int checkMove = this.bigCard.Update(0);

			
			if(checkMove != -1)
			{
				int i;
				
				for(i=0; i <= checkMove; i++)
				{
					if ((this.bigCard.bigCard[i].mEffect & 1) != 0 || (this.bigCard.bigCard[i].mEffect & 4) != 0)
					{
						this.players[this.bigCard.bigCard[i].mUser].AddCard(this.bigCard.bigCard[i].param[2], this.bigCard.bigCard[i].mCard_index, this.bigCard.bigCard[i].param[0], this.bigCard.bigCard[i].param[1]);
					}
					else if ((this.bigCard.bigCard[i].mEffect & 2) != 0)
					{
						this.pockerManager.PutEraseCard(this.bigCard.bigCard[i].mCard_index);
					}
				}
			}
		}
	}
	
	public int CardSendMove_Finish()
	{
		this.cardSendMoveState = CARD_SEND_MOVE_FINISH;
		
		return 1;
	}
	
	public void UpdateInitTwo()
	{
		// Deals the opening cards on a 10-frame rhythm from runStartTick 1: frames 9 and 19 go to
		// the user, 29 and 39 to the dealer, and from 49 every tenth frame checks that all flights
		// have landed and the user's cards are in state 4 before calling WriteTotalMoney and
		// CheckInitTwo and stopping with -1. Nothing is dealt while the stack is used up, but
		// opening and flights still advance every frame.
		if(this.runStartTick > 0 && !CheckCardStackFull())
		{
			this.runStartTick++;
			
			if(this.runStartTick % 10 == 9)
			{
				int includCheck = this.runStartTick / 10;

				if(includCheck < 2) // user
				{
					this.SetBigCard(this.pockerManager.NextCard(), PLAYER_USER, 0, includCheck, 1, 1, 0);
				}
				else if(includCheck < 4) // dealer
				{
					this.SetBigCard(this.pockerManager.NextCard(), PLAYER_DEALER, 0, (includCheck - 2), 0, 1, 0);
				}
				else // check
				{
					if(this.bigCard.mCnt == 0 && this.players[PLAYER_USER].CheckSameCardStateAll(4))
					{
						this.WriteTotalMoney();
						
						this.CheckInitTwo();
						
						this.runStartTick = -1;
					}
				}
			}
			
		}
		
		this.UpdateCardOpeningAuto();
		
		this.UpdateCardSendMove();
	}
	
	public void PutCardInputUser()
	{
		// Hit: queues one card to the active split and drops the hand to state 0, so input waits
		// until UpdateInputUser settles it.
		if (!this.CheckCardStackFull())
		{
			this.SetBigCard(this.pockerManager.NextCard(), PLAYER_USER, this.players[PLAYER_USER].curSplit, 0, 1, 1, 0);
			
			this.cardSendMoveState = CARD_SEND_MOVE_ING;
			
			this.players[PLAYER_USER].ChangeState(0);
		}
	}
	
	public boolean CheckCardStackFull()
	{
		// Reports whether the deck is used up (curCardOrder has reached cardStackCnt), and callers
		// skip dealing while it is true. When no card is flying it also starts the reshuffle
		// animation and rebuilds touches; since UpdateGame stops calling PlayControl during that
		// animation, the counter is not restarted mid-way.
		boolean bCardStackMax = false;
		
		if(this.pockerManager.curCardOrder >= this.pockerManager.cardStackCnt) 
		{
			bCardStackMax = true;
			
			// 카드 삭제
			if (this.bigCard.mCnt == 0)
			{
				this.eraseToStackCard_tick = 1;
				
				this.TouchSetting(0, 0);
			}
		}
		
		return bCardStackMax;
	}
	
	public void UpdateCardOpeningAuto()
	{
		// Turns over landed cards one at a time: in each player's two splits the first card in
		// state 2 that has waited more than 10 frames moves to state 3, and the break stops
		// further flips in that split this frame. Dealer slot 1 is left for UpdateDealer,
		// USER_BUST_DIE and the insurance step, which switch every state-2 dealer card.
		int i,j,t;

		for(j=0; j < PLAYER_MAXNUM; j++)
		{
			for(t=0; t < 2; t++)
			{
				for(i=0; i < 9; i++)
				{
					if((j==0 && i==1))
						// the dealer's second card is skipped
						continue;
					
					if(this.players[j].card[t][i].state == 2) 
					{
						if(this.players[j].card[t][i].tick > 10)
						{
							this.players[j].card[t][i].ChangeState(3);
							break;
						}
					}
				}
			}
		}
	}

	public void UpdateInputUser()
	{
		// Acts once no card is flying and all user cards are in state 4: a hand in a state above 1
		// finishes after its tick passes 20; a hand in state 0 after a hit finishes at 21 or goes
		// back to state 1 for more input. CardSendMove_Finish is set on every frame this settled
		// condition holds.
		if(this.bigCard.mCnt == 0 && this.players[PLAYER_USER].CheckSameCardStateAll(4))
		{

			if(this.players[PLAYER_USER].GetState() > 1) 
			{
				if(this.players[PLAYER_USER].GetTick() > 20) 
				{
					this.PlayerFinishNext(PLAYER_USER);
				}
			}
			else if(this.players[PLAYER_USER].GetState() == 0)
			{
				if(this.players[PLAYER_USER].GetScore() == 21) 
				{
					this.PlayerFinishNext(PLAYER_USER);
				}
				else 
				{
					this.players[PLAYER_USER].ChangeState(1);
				}
			}
			
			this.CardSendMove_Finish();
		}

		this.UpdateCardOpeningAuto();

		this.UpdateCardSendMove();
	}
	
	public void UpdateUserSplit()
	{
		// Split sequence, paused while the deck is used up: level 0 flies hand 0's second card to
		// hand 1's first slot and clears the source; level 1 waits until that slot holds a value
		// other than 100, the value UpdateWrapup skips as empty, and raises splitCnt; level 2
		// deals one card to each hand at runStartTick 9 and 19, then returns to INPUT_USER once
		// hand 1 has no pending bet entries.
		if (!CheckCardStackFull())
		{
			if(this.stepLevel == 0) 
			{
				this.bigCard.SetCard(this.players[PLAYER_USER].cardPos[0][1].x,
						this.players[PLAYER_USER].cardPos[0][1].y,
						this.players[PLAYER_USER].card[0][1].card,
						this.players[PLAYER_USER].card[0][1].card,
						0,
						this.players[PLAYER_USER].cardPos[1][0].x,
						this.players[PLAYER_USER].cardPos[1][0].y,
						4,
						1,
						0,
						4,
						1,
						1);
				
				this.players[PLAYER_USER].card[0][1].init();
				
				this.stepLevel++;
			}
			else if(this.stepLevel == 1)
			{
			    if(this.players[PLAYER_USER].card[1][0].card != 100) 
			    {
			    	this.players[PLAYER_USER].splitCnt++;
			    	
			    	this.stepLevel++;
			    }
			}
			else if(this.stepLevel == 2)
			{
				this.runStartTick++;
				// 셋팅 해놓은 카드가 움직이기 위해서 약간의 시간을 줌
				if(this.runStartTick % 10 == 9)
				{
					int includCheck = this.runStartTick / 10;
					
					if(includCheck < 2)
					{
						this.SetBigCard(this.pockerManager.NextCard(), PLAYER_USER, includCheck, 1, 1, 1, 0);
					}
					else
					{
						if(this.players[PLAYER_USER].moneyManager[1].betMoneyCnt == 0)
						{
							this.SetStepState(SLOT_MAC_STEP_INPUT_USER, 1, 0);
						}
					}
				}
				
			}
		}
		
		this.UpdateCardOpeningAuto();

		this.UpdateCardSendMove();
	}
	
	public void UpdateDouleUser()
	{
		// Double: waits 10 frames, deals exactly one card to the active hand and finishes that
		// hand without further input once the card has landed and opened; -1 stops the counter.
		int user = PLAYER_USER;
		
		if(this.runStartTick > 0 && !CheckCardStackFull())
		{
			this.runStartTick++;
			
			if(this.runStartTick == 10) 
			{
				this.SetBigCard(this.pockerManager.NextCard(), PLAYER_USER, this.players[PLAYER_USER].curSplit, 0, 1, 1, 0);
			}
			// Requiring runStartTick past 10 keeps the finish check from firing before the extra
			// card was queued.
			if(this.runStartTick > 10 && this.bigCard.mCnt == 0 && this.players[PLAYER_USER].CheckSameCardStateAll(4))
			{
				this.PlayerFinishNext(user);
				
				this.runStartTick = -1;
			}
		}
		
		this.UpdateCardOpeningAuto();

		this.UpdateCardSendMove();
	}
	
	public void UpdateDealer()
	{
		// Dealer turn: level 0 switches every state-2 dealer card, including slot 1 that
		// UpdateCardOpeningAuto skips, to 3; level 1 waits until all are state 4 and runs
		// CheckCalc; from level 2 the dealer draws until its state passes 1, then the round is
		// scored. A card is queued at runStartTick 10 and the counter wraps to 0 after 20, and
		// counting pauses while a card is flying or unopened, so draws come about every 20 frames.
		if (this.stepLevel == 0)
		{
			int i;
			
			for(i = 0; i < this.players[PLAYER_DEALER].curCardCnt[0]; i++)
			{
				if(this.players[PLAYER_DEALER].card[0][i].state == 2) 
				{
					this.players[PLAYER_DEALER].card[0][i].ChangeState(3);
				}
			}
			
			this.stepLevel++;
		}
		else if (this.stepLevel == 1)
		{
			if (this.players[PLAYER_DEALER].GetSameCardState(4) == this.players[PLAYER_DEALER].curCardCnt[0])
			{
				this.players[PLAYER_DEALER].CheckCalc();
				
				this.stepLevel++;
			}
		}
		else
		{
			if(!this.CheckCardStackFull() && this.bigCard.mCnt == 0 && this.players[PLAYER_DEALER].CheckSameCardStateAll(4))
			{
				if(this.players[PLAYER_DEALER].GetState() > 1) 
				{
					this.PlayerFinishNext(PLAYER_DEALER);
				}
				else
				{
					this.runStartTick++;
					
					if (this.runStartTick == 10)
					{
						this.GameOperation();
						
						this.SetBigCard(this.pockerManager.NextCard(), PLAYER_DEALER, 0, 0, 0, 1, 0);
					}
					else if (this.runStartTick > 20)
					{
						this.runStartTick = 0;
					}
				}
			}
			
			this.UpdateCardOpeningAuto();
			this.UpdateCardSendMove();
		}
	}
	
	public void UpdateWrapup()
	{
		// Clears the table after a round: level 0 pops bet and gain money on every hand; level 1
		// throws one card to the discard pile every 5 frames (runStartTick 4, 9, 14 and so on),
		// dealer cards from the highest slot down first, then user hand 1 and then hand 0.
		int i, k;
		
		this.runStartTick++;
		
		if (this.stepLevel == 0)
		{
			for (i = 0; i <= this.players[PLAYER_USER].splitCnt; i++) 
			{
				this.players[PLAYER_USER].moneyManager[i].PopTotalBetMoney(1);
				this.players[PLAYER_USER].moneyManager[i].PopGainMoney(1);
			}
			
			this.stepLevel++;
			
			this.runStartTick = 1;
		}
		else if (this.stepLevel == 1)
		{
			if (this.runStartTick % 5 == 4)
			{
				boolean bMoveCard = false;
				
				for (i = 8; i >= 0; i--)
				{
					if (this.players[PLAYER_DEALER].card[0][i] != null && this.players[PLAYER_DEALER].card[0][i].card != 100)
					{
						bMoveCard = true;
						// SetBigCard runs before init() so the slot is still filled while its
						// position is resolved.
						this.SetBigCard(this.players[PLAYER_DEALER].card[0][i].card, PLAYER_DEALER, 0, i, 0, 2, 0);
						this.players[PLAYER_DEALER].card[0][i].init();
						
						Sound.SetEf(0);
						break;
					}
				}
				
				if (!bMoveCard)
				{
					for (k = 1; k >= 0; k--)
					{
						for (i = 8; i >= 0; i--)
						{
							if (this.players[PLAYER_USER].card[k][i] != null && this.players[PLAYER_USER].card[k][i].card != 100)
							{
								bMoveCard = true;
								
								this.SetBigCard(this.players[PLAYER_USER].card[k][i].card, PLAYER_USER, k, i, 1, 2, 0);
								
								this.players[PLAYER_USER].card[k][i].init();
								
								Sound.SetEf(0);
								break;
							}
						}
						
						if (bMoveCard)
						{
							break;
						}
					}
				}
				
				// A new round opens only when no card was found and no flight remains, so the last
				// thrown card lands before INPUT_START clears the hands.
				if (!bMoveCard && this.bigCard.mCnt == 0)
				{
					this.SetStepState(SLOT_MAC_STEP_INPUT_START, 1, 0);
				}
			}
		}
		
		this.UpdateCardSendMove();
	}

	public void DrawCardBack()
	{
		// Draws the stack and the discard pile as stacked grey lines under a small card back, one
		// line per two cards plus a base, lightening by 2.5 per line from grey 20 toward the top.
		int i, k;
		int color = 100;
		
		int drawXpos = this.stackCardX;
		int drawYpos = this.stackCardY + 63 + GameMain.board_draw_y;

		// Stack height: with a cardStackCnt of 52 and 10 cards dealt, (52 + 2 - 10) / 2 + 3 = 25
		// lines.
		if(this.pockerManager.curCardOrder < this.pockerManager.cardStackCnt) 
		{
			// 카드 쌓는 동작
			k = (this.pockerManager.cardStackCnt + 2 - this.pockerManager.curCardOrder) / 2  + 3;

			for(i=0; i<k; i++)
			{
				color = 20 + (int)(i * 2.5f);
				if(color < 0)	color = 0;
				Graph.SetColor3(color, color, color);
				Graph.DrawLine(drawXpos - 43, drawYpos - i - 2, drawXpos + 42, drawYpos - i - 2);
			}
			
			// 카드 맨 위, 카드 Back
			Graph.DrawImage(Applet.imgCardBackSm, drawXpos, drawYpos - i, 0, 0, 0, 1, 2, 0, null);
		}
		
		
		if (this.pockerManager.eraseCardStatckCnt > 0)
		{
			k = (this.pockerManager.eraseCardStatckCnt + 2) / 2;
			
			drawXpos = this.eraseCardX;
			drawYpos = this.eraseCardY + 63 + GameMain.board_draw_y;
			
			// During the reshuffle (frames 21 to 39) the pile is drawn distX / (40 - frame) toward
			// the stack: with the 100 px gap set in InitSetting that is 100 / 19 = 5 px at frame
			// 21 and the full 100 px at frame 39.
			if (this.eraseToStackCard_tick > 20 && this.eraseToStackCard_tick < 40)
			{
				int distX = this.stackCardX - this.eraseCardX;
				
				int duringTick = 40 - this.eraseToStackCard_tick;
				
				drawXpos = this.eraseCardX + (distX / duringTick);
			}
			
			for(i=0; i < k; i++)
			{
				color = 20 + (int)(i * 2.5f);
				if(color < 0)	color = 0;
				Graph.SetColor3(color, color, color);
				Graph.DrawLine(drawXpos - 43, drawYpos - i - 2, drawXpos + 42, drawYpos - i - 2);
			}
			
			Graph.DrawImage(Applet.imgCardBackSm, drawXpos, drawYpos - i, 0, 0, 0, 1, 2, 0, null);
		}
	}
	
	public void DrawThrowCard()
	{
		if (this.bigCard.mCnt <= 0)
		{
			return;
		}
		
		this.bigCard.Draw(0);
	}
	
	public void DrawCard(int cardXpos, int cardYpos)
	{
		// Paints both hands, then their score boxes while step is at most WRAP_UP, fading by 30
		// alpha per frame during WRAP_UP. The dealer's score appears only from INPUT_DEALER on, so
		// not during USER_BUST_DIE or insurance, and once two dealer cards are in state 4; user
		// scores appear per split from INIT_TWO. State 3 is drawn in red with the bust label, and
		// money is painted for the user only.
		int k, t;
		
		int drawXpos;
		int drawYpos;
		
		for(k=0; k < PLAYER_MAXNUM; k++)
		{
			this.players[k].Paint(cardXpos, cardYpos);
			
			if(this.step <= SLOT_MAC_STEP_WRAP_UP) 
			{
				Applet.gPixelOp.kind = 0;
				if (this.step == SLOT_MAC_STEP_WRAP_UP)
				{
					PixelOp.set(Applet.gPixelOp, 1, (Graph.ALPHA_MAX - tick * 30), -16777216L);
				}

				if (k == PLAYER_DEALER)
				{
					if (this.step >= SLOT_MAC_STEP_INPUT_DEALER)
					{
						int setNumsCx = 50;
						int setNumsCy = 130;

						int drawCostX = this.players[k].cardPos[0][0].x;
						int drawCostY = this.players[k].cardPos[0][0].y;
						drawXpos = cardXpos + drawCostX + setNumsCx;
						drawYpos = cardYpos + drawCostY + setNumsCy;
						
						if (this.players[k].GetSameCardState(4) >= 2)
						{
							Graph.DrawImage(this.img_numRect, drawCostX + cardXpos + 47, drawYpos, 0, 0, 0, 1, 1, 0, Applet.gPixelOp);

							if (this.players[k].GetState() == 3)
							{
								Graph.DrawNum_Ex(this.img_numRed, drawXpos, drawYpos, 0, this.players[k].GetScore(0), 1, 1, 100, 100, -5, false, 0, Applet.gPixelOp);
								Graph.DrawImage(this.img_txtBust, drawCostX + cardXpos - 10, drawYpos, 0, 0, 0, 1, 1, 0, Applet.gPixelOp);
							}
							else
							{
								Graph.DrawNum_Ex(this.img_numBlue, drawXpos, drawYpos, 0, this.players[k].GetScore(0), 1, 1, 100, 100, -5, false, 0, Applet.gPixelOp);
							}
						}
					}
				}
				else
				{
					if (this.step >= SLOT_MAC_STEP_INIT_TWO)
					{
						for (t = 0; t <= this.players[k].splitCnt; t++)
						{
							int drawCostX = this.players[k].cardPos[t][0].x + cardXpos;
							int drawCostY = this.players[k].cardPos[t][0].y + cardYpos;
							
							drawXpos = drawCostX + 50;
							drawYpos = drawCostY + 150;
							
							// Hand 1's score box goes 40 px left of its first card instead of 50
							// px right.
							if(t == 1) drawXpos = drawCostX - 40;
							
							Graph.DrawImage(this.img_numRect, drawXpos - 3, drawYpos, 0, 0, 0, 1, 1, 0, Applet.gPixelOp);

							if (this.players[k].GetState(t) == 3)
							{
								Graph.DrawNum_Ex(this.img_numRed, drawXpos, drawYpos, 0, this.players[k].GetScore(t), 1, 1, 100, 100, -5, false, 0, Applet.gPixelOp);
								
								drawYpos = drawCostY + 120;
								Graph.DrawImage(this.img_txtBust, drawXpos, drawYpos, 0, 0, 0, 1, 1, 0, Applet.gPixelOp);
							}
							else
							{
								Graph.DrawNum_Ex(this.img_numBlue, drawXpos, drawYpos, 0, this.players[k].GetScore(t), 1, 1, 100, 100, -5, false, 0, Applet.gPixelOp);
							}
						}
					}
					
				}
			
			}
			
			if (k != PLAYER_DEALER)
			{
				this.players[k].PaintMoney(cardXpos + 80, cardYpos + 150);
			}
		} // end of players
	}

	public void DrawMoneyUi(int drawPos_X, int drawPos_Y)
	{
		// Shows the round's stake total; for the 15 frames after a stake, outside WRAP_UP, alpha
		// is lowered by 15 per remaining frame and the offset is 100 + 10 per frame, so it settles
		// from 250 to 100 as the countdown ends.
		int drawXpos = drawPos_X - 5;
		int drawYpos = drawPos_Y;
		
		int move_y = 100;
		
		Applet.gPixelOp.kind = 0;
		
		if (this.stageBetTotalTick > 0 && this.step < SLOT_MAC_STEP_WRAP_UP)
		{
			PixelOp.set(Applet.gPixelOp, 1, (Graph.ALPHA_MAX - (this.stageBetTotalTick * 15)), -16777216L);
			move_y = 100 + this.stageBetTotalTick * 10;
		}
		
		Graph.DrawImage(this.img_moneyRect, drawXpos, drawYpos, 0, 0, 0, 0, 1, 0, null);

		int setX = 170;
		int columnCap = 100;
		int checkMax = 14;
		int code = 13;
		int cMoneyFlag = 1;
		
		Graph.DrawImage(this.img_chipIcon, drawXpos + 5, drawYpos, 0, 0, 0, 1, 1, 0, null);

		int moneyPosX = drawPos_X + setX;
		int chipType = 2;
		
		Applet.DrawMoneyAndUnit(this.stageBetTotalMoney, moneyPosX, drawYpos, chipType,
				cMoneyFlag, 0xffffff,
				-3, Applet.imgNumber_chip_middle, checkMax,
				code, columnCap, move_y, Applet.gPixelOp, true);
	}
	
	public void DrawResultUi(int drawPos_x, int drawPos_y)
	{
		// Draws the result panel in RESULT and WRAP_UP. The background fades in over RESULT's
		// first 6 frames (20 alpha lower per remaining frame) and out in WRAP_UP between frames 6
		// and 10, reaching 0 from frame 11. The label and amount are drawn only in RESULT, sliding
		// in from the right by 30 px per remaining frame: 450 px at frame 0 for the label, 600 px
		// for the amount.
		if (this.step == SLOT_MAC_STEP_RESULT || this.step == SLOT_MAC_STEP_WRAP_UP)
		{
			int drawXpos = drawPos_x + 230;
			int drawYpos = drawPos_y - 470;
			
			int drawAlpha = Graph.ALPHA_MAX;
			
			long textTotalMoney = 0;
			
			if (this.step == SLOT_MAC_STEP_RESULT)
			{
				textTotalMoney = this.players[PLAYER_USER].GetTotalMoneyAllState() + this.stageBetTotalMoney;
			}
			else
			{
				textTotalMoney = this.stageGainTotalMoney + this.stageBetTotalMoney;
			}
			
			if (this.step == SLOT_MAC_STEP_RESULT && this.runState != 2 && this.tick < 6)
			{
				drawAlpha = Graph.ALPHA_MAX - (6 - this.tick) * 20;
			}
			else if (this.step == SLOT_MAC_STEP_WRAP_UP)
			{
				if (this.tick > 5 && this.tick < 11)
				{
					drawAlpha = Graph.ALPHA_MAX - this.tick * 20;
				}
				else if (this.tick >= 11)
				{
					drawAlpha = 0;
				}
			}
			
			PixelOp.set(Applet.gPixelOp, 1, drawAlpha, -16777216L);
			Graph.DrawImage(this.img_resultBack, Graph.lcd_w + 30, drawYpos, 0, 0, 0, 2, 1, 0, Applet.gPixelOp);
		
			if (this.step != SLOT_MAC_STEP_WRAP_UP)
			{
				drawXpos = drawPos_x + 230;
				drawYpos = drawPos_y - 490;
				
				if (this.step == SLOT_MAC_STEP_RESULT && this.runState != 2 && this.tick < 15)
				{
					drawXpos += (15 - this.tick) * 30;
				}
				else if (this.step == SLOT_MAC_STEP_WRAP_UP)
				{
					drawXpos += this.tick * 30;
				}
				
				// Blackjack is checked before the money; otherwise the sign of the net (all-state
				// money plus stake) picks win, draw or lose.
				if (this.players[PLAYER_USER].CheckBlackJack() > 0) 
				{
					Graph.DrawImage(this.img_txtBlackJack, drawXpos, drawYpos, 0, 0, 0, 1, 1, 0, null);
				}
				else if (textTotalMoney > 0)
				{
					Graph.DrawImage(this.img_txtYouWin, drawXpos, drawYpos, 0, 0, 0, 1, 1, 0, null);
				}
				else if(textTotalMoney == 0) 
				{
					Graph.DrawImage(this.img_txtYouDraw, drawXpos, drawYpos, 0, 0, 0, 1, 1, 0, null);
				}
				else
				{
					Graph.DrawImage(this.img_txtYouLose, drawXpos, drawYpos, 0, 0, 0, 1, 1, 0, null);
				}


				int setX = drawPos_x + 230;
				int setY = 450;
				
				if (this.step == SLOT_MAC_STEP_RESULT && this.runState != 2 && this.tick < 20)
				{
					setX += (20 - this.tick) * 30;
				}
				else if (this.step == SLOT_MAC_STEP_WRAP_UP && this.tick > 3)
				{
					setX += ((this.tick - 3) * 30);
				}

				int checkMax = 14;
				int code = 13;
				int setYAlign = 1;
				int fontId = -4;
				int alignMode = 1;
				int xPosMax = 100;
				int yPosMax = 100;
				
				Applet.DrawMoneyAndUnit(textTotalMoney, setX, drawPos_y - setY, alignMode, setYAlign, 0xffffff,
						fontId, this.img_numChip, code,
						checkMax, xPosMax, yPosMax, Applet.gPixelOp, true);
			}
			
		}
	}
	
	public void DrawBoardBottomBtns(int drawPos_x, int drawPos_y)
	{
		// Three groups chosen by step: the betting bar (chips, clear, rebet, deal) from
		// INPUT_START to INIT_TWO, the play buttons from INIT_TWO to RESULT_PRE, and the result
		// chip button in RESULT and WRAP_UP.
		int drawXpos;
		int drawYpos;
		
		if (this.step >= SLOT_MAC_STEP_INPUT_START && this.step <= SLOT_MAC_STEP_INIT_TWO)
		{
			int i;
			
			drawXpos = drawPos_x;
			drawYpos = drawPos_y;
			
			int moveY = 10;
			
			// Betting bar slide: 10 px per frame, 100 px down at frame 0 of INPUT_START and back
			// to 0 at frame 10; in INIT_TWO it drops after frame 15, for example 50 px at frame
			// 20. The same offset is recomputed below for the bar and its buttons.
			if (this.step == SLOT_MAC_STEP_INPUT_START && this.runState != 2 && this.tick < 10)
			{
				moveY *= (10 - this.tick);
			}
			else if (this.step == SLOT_MAC_STEP_INIT_TWO && this.tick > 15)
			{
				moveY *= (this.tick - 15);
			}
			else
			{
				moveY = 0;
			}
			
			// Unselected chips are drawn first so the selected chip, raised 15 px with an arrow
			// under it, overlaps them.
			for (i = 0; i < 6; i++)
			{
				if (i != this.GetBatIndex())
				{
					drawXpos = drawPos_x - 310 + i * 60;
					Graph.DrawImage(this.img_betChip, drawXpos, drawYpos - 40 + moveY, 0, i, 0, 1, 1, 0, null);
					Graph.DrawNum(Applet.imgNumber_chip_small, drawXpos, drawYpos - 46 + moveY, 0, GameMain.tableBattingCnt[i], 1, 1, -2, false);
				}
			}
			
		    for(i = 0; i < 6; i++) 
		    {
				drawXpos = drawPos_x - 310 + i * 60;
		    	
		    	if (i == this.GetBatIndex())
		    	{
					int temp_y = 0;
					
					// The chip just pressed moves by twice the negative move_tick, for example -10
					// px at move_tick -5.
					if((Applet.move_tick < 0) && Applet.moveValue == 13 && Applet.moveParam == i)
					{
						temp_y = (Applet.move_tick << 1);
					}
					
					Graph.DrawImage(this.img_betChip, drawXpos, drawYpos - 55 + moveY + temp_y, 0, i, 0, 1, 1, 0, null);
					Graph.DrawNum(Applet.imgNumber_chip_small, drawXpos, drawYpos - 61 + moveY + temp_y, 0, GameMain.tableBattingCnt[i], 1, 1, -2, false);
					Applet.DrawMoveArrow(5, drawXpos, drawYpos + 5 + moveY + temp_y, 1);
		    	}
		    	
		    }
		    
		    moveY = 10;
		    
			if (this.step == SLOT_MAC_STEP_INPUT_START && this.runState != 2 && this.tick < 10)
			{
				moveY *= (10 - this.tick);
			}
			else if (this.step == SLOT_MAC_STEP_INIT_TWO && this.tick > 15)
			{
				moveY *= (this.tick - 15);
			}
			else
			{
				moveY = 0;
			}
		    
		    // UI BAR
    		Applet.gPixelOp.kind = 0;
    		Graph.DrawImage(this.img_BatBar, Graph.lcd_cw + 135, drawPos_y + moveY, 0, 0, 0, 1, 2, 0, null);
    		
    		// clear
    		boolean clearEffect = false;
    		if (Applet.moveScreen == 50 && Applet.move_tick < 0 && Applet.moveValue == 14)
    		{
    			clearEffect = true;
    		}
    		
    		int clearOnOff = (clearEffect) ? 1 : 0;
    	 	
			drawYpos = drawPos_y - 16 + moveY + ((clearEffect) ? 5 : 0);
			drawXpos = drawPos_x + 93;
			
    		Graph.DrawImage(this.img_btnClear, drawXpos, drawYpos, 0, clearOnOff, 0, 1, 2, 0, Applet.gPixelOp);
    		

            // rebet
    		if(this.beforeBetMoney != 0) 
    		{
        		boolean rebetEffect = false;
        		if (Applet.moveScreen == 50 && Applet.move_tick < 0 && Applet.moveValue == 15)
        		{
        			rebetEffect = true;
        		}
        		
        		int rebetOnOff = (rebetEffect) ? 1 : 0;
        	 	
        		
    			drawYpos = drawPos_y - 16 + moveY + ((rebetEffect) ? 5 : 0);
    			drawXpos = drawPos_x + 177;
    			
        		Graph.DrawImage(this.img_btnRebet, drawXpos, drawYpos, 0, rebetOnOff, 0, 1, 2, 0, Applet.gPixelOp);
            }
    		
    		// The deal button is drawn through PixelOp mode 6 while nothing is bet.
    		boolean noBet = (players[PLAYER_USER].moneyManager[0].GetTotalBettingMoney() == 0);
    		
    		boolean btnEffect = false;
    		Applet.gPixelOp.kind = 0;
    		if (noBet)
    		{
    			PixelOp.set(Applet.gPixelOp, 6, Graph.ALPHA_MAX, -16777216L);
    		}
    		
			if (Applet.moveScreen == 50 && Applet.move_tick < 0 && Applet.moveValue == 16)
			{
				btnEffect = true;
			}

			drawYpos = drawPos_y - 32 + moveY + ((btnEffect) ? 6 : 0);
			drawXpos = Graph.lcd_cw + 293;
			
    		// spin
    		Graph.DrawImage(this.img_btnDeal, drawXpos, drawYpos, 0, 2, 0, 1, 2, 0, Applet.gPixelOp);
    		Graph.DrawImage(this.img_btnDeal, Graph.lcd_cw + 295, drawPos_y + moveY, 0, 0, 0, 1, 2, 0, Applet.gPixelOp);
		}
		
		if (this.step >= SLOT_MAC_STEP_INIT_TWO && this.step <= SLOT_MAC_STEP_RESULT_PRE)
		{
			drawYpos = drawPos_y - 10;			
			
			int moveY = 0;
			
			// Play buttons stay 150 px down until INIT_TWO frame 25, rise 10 px per frame to 0 at
			// frame 35, and sink 10 px per frame during RESULT_PRE; double and split appear only
			// when their checks allow them.
			if (this.step == SLOT_MAC_STEP_INIT_TWO)
			{
				if (this.tick > 25)
				{
					if ((35 - this.tick) * 10 >= 0)
					{
						moveY = (35 - this.tick) * 10;
					}
					else
					{
						moveY = 0;
					}
				}
				else
				{
					moveY = 150;
				}
			}
			else if (this.step == SLOT_MAC_STEP_RESULT_PRE)
			{
				moveY = this.tick * 10;
			}
			
			int btnOnOff = 0;
			
			int drawCostY = drawYpos + moveY;
			
			// 히트
			btnOnOff = 0;
			drawXpos = drawPos_x + 100;

			// The key code argument (12 hit, 13 stand, 14 double, 15 split) matches the codes
			// InputKey checks, so each image reacts to the press of its own button.
			Applet.DrawImageScaleByMoveTick(this.img_btnHit, drawXpos, drawCostY, 0, btnOnOff, 0, 1, 2, 0, null
					, 12, 0, 0, 50, 0);
			
			// 멈춤
			btnOnOff = 0;
			drawXpos = drawPos_x + 250;
			Applet.DrawImageScaleByMoveTick(this.img_btnStand, drawXpos, drawCostY, 0, btnOnOff, 0, 1, 2, 0, null
					, 13, 0,  0, 50, 0);
			
			// 더블 (가능할 때
			btnOnOff = 0;
			if (CheckDoubleEnable(PLAYER_USER))
			{
				drawXpos = drawPos_x - 250;
				Applet.DrawImageScaleByMoveTick(this.img_btnDouble, drawXpos, drawCostY, 0, btnOnOff, 0, 1, 2, 0, null
						, 14, 0,  0, 50, 0);
			}
			
			if (CheckSplitEnable(PLAYER_USER))
			{
				drawXpos = drawPos_x - 100;
				
				Applet.DrawImageScaleByMoveTick(this.img_btnSplit, drawXpos, drawCostY, 0, btnOnOff, 0, 1, 2, 0, null
						, 15, 0,  0, 50, 0);
				
			}
		}
		
		if (this.step == SLOT_MAC_STEP_RESULT || this.step == SLOT_MAC_STEP_WRAP_UP)
		{
			int moveY = 150;

			drawXpos = drawPos_x + 250;
			drawYpos = drawPos_y + 40;
			
			// The result chip button rises from 150 px over RESULT's first 15 frames and sinks 10
			// px per frame in WRAP_UP while runState is below 2; it shows the user's
			// GetTotalMoney.
			if (this.step == SLOT_MAC_STEP_RESULT && this.runState != 2 && this.tick < 15)
			{
				moveY = (15 - this.tick) * 10;
			}
			else if (this.step == SLOT_MAC_STEP_WRAP_UP)
			{
				if (this.runState < 2)
				{
					moveY = this.tick * 10;
				}
			}
			else
			{
				moveY = 0;
			}
			int itemEffect = 0;
			
			if (Applet.moveScreen == 50 && Applet.move_tick < 0 && Applet.moveValue == 16)
			{
				itemEffect = 5;
			}
			
			Graph.DrawImage(this.img_btnChipResult, drawXpos, drawYpos + moveY + itemEffect, 0, 0, 0, 1, 2, 0, null);
			
			//win loss
			drawYpos = drawPos_y - 40;
			
			int columnAlign = 1;
			int cMoneyFlag = 1;
			
			Applet.DrawMoneyAndUnit(this.players[PLAYER_USER].GetTotalMoney(), drawXpos, drawYpos + moveY + itemEffect, columnAlign,
					cMoneyFlag, 0xffffff,
					-3, Applet.imgNumber_chip_middle, 14,
					13, null);
			
		}
	}
	
	public void DrawSlotBoard(int x, int y)
	{
		// Draw order sets the overlap: board, bottom buttons, hands and scores, stack and discard
		// pile, cards in flight above them, money panel, result panel, insurance button, the
		// INPUT_START banner and finally GameMain's payout layer. The board image is img_machine
		// or GameMain.imgTransUiBottom depending on the hero's viewBoard value.
		if (CharacterManager.defaultHeroData.viewBoard != 0)
		{
			Graph.DrawImage(img_machine, x, y, 0, 0, 0, 1, 2, 0, null);
		}
		else
		{
			Graph.DrawImage(GameMain.imgTransUiBottom, x, y, 0, 0, 0, 1, 2, 0, null);
		}

		// bottom
		this.DrawBoardBottomBtns(x, y - 2);
		
		this.DrawCard(0, GameMain.board_draw_y);
		
		// 드로우 큐 오픈 카드, back
		this.DrawCardBack();
		
		// 날라갈 카드
		this.DrawThrowCard();
		
		// 자금 플레이 창
		this.DrawMoneyUi(x + 120, y - 740);
		
		// 결과 출력
		this.DrawResultUi(x, y);
		
		// insurance button
		if(this.CheckInsuranceEnable() && this.bInusuraceView) 
		{
			// The insurance button shows while insurance is possible and bInusuraceView is set;
			// once bought it is drawn through PixelOp mode 6 at 60.
			Applet.gPixelOp.kind = 0;

			if(this.bCheckInsurace)	PixelOp.set(Applet.gPixelOp, 6, 60, -16777216L);

			Applet.DrawImageScaleByMoveTick(this.img_btnInsurance, x - 250, y - 450,
					0, 0, 0, 1, 1, 0, Applet.gPixelOp, 1, 0, 0, 50, 0);
		}
		
		if (this.step == SLOT_MAC_STEP_INPUT_START)
		{
			int alpha = 0;
			
			Applet.gPixelOp.kind = 0;
			
			// The INPUT_START banner fades in at 50 alpha per frame over the first 5 frames, and
			// its text appears from frame 4.
			if(this.runState < 2 && this.tick < 5)
			{
				alpha = this.tick * 50;
				PixelOp.set(Applet.gPixelOp, 1, alpha, -16777216L);
			}
			
			Graph.DrawImage(Applet.img_display_line, x, y - 355, 0, 0, 0, 1, 1, 0, Applet.gPixelOp);
			
			
			if (this.tick > 3)
			{
				Applet.tempString = String.format(LanguageGlobal.STR_SRC_ETC[14], Integer.valueOf(2));
				
				ClbTextData.DrawDirectWraping(Applet.tempString, Graph.lcd_cw, y - 354, Graph.lcd_w - 80, 100
						, cons.TEXT_GAP_NORMAL - 4, 1, 1, -1L, 3, 2);
			}
		}
		
		GameMain.DrawPayoutAndClr();
	}
}
