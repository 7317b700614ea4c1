/*
 * Runs a roulette table game: the player picks a chip value, drops chips on 151 bet cells laid
 * over a 3×12 number grid plus zero, spins a wheel whose speed decays tick by tick, and collects
 * payouts from the winning cells. A byte step plus a stepLevel sub-phase drive a per-frame state
 * machine: Update calls UpdateGame, which eases UI offsets and then calls PlayControl; InputKey
 * reacts to touch-button codes; SetStepState does each step's one-time entry work when runState is
 * 1. Each ChkBet cell holds a settled bet total, a settled gain total and two bjMoney animations,
 * and money reaches the totals only when ChkBet.Update starts or finishes an animation, so most
 * transitions wait for GetMoveMoney to reach zero. At every stop, WriteTotalMoney snapshots the
 * placed bets into chkBetData so BetBoardRebet can replay them in the next round.
 */
package com.lanrevio.game.aiphtcas.game.roulette;

import com.lanrevio.game.aiphtcas.Applet;
import com.lanrevio.game.aiphtcas.TouchScreen;
import com.lanrevio.game.aiphtcas.cdata.Sound;
import com.lanrevio.game.aiphtcas.cons;
import com.lanrevio.game.aiphtcas.data.CharacterManager;
import com.lanrevio.game.aiphtcas.game.GameMain;
import com.lanrevio.game.aiphtcas.game.LanguageGlobal;
import com.lanrevio.game.aiphtcas.game.blackjack.bjMoney;
import com.lanrevio.game.aiphtcas.game.common.CasinoCasualGameInterface;
import com.lanrevio.game.aiphtcas.lib.ClbLoader;
import com.lanrevio.game.aiphtcas.lib.ClbRms;
import com.lanrevio.game.aiphtcas.lib.ClbTextData;
import com.lanrevio.game.aiphtcas.lib.ClbUtil;
import com.lanrevio.game.aiphtcas.lib.Graph;
import com.lanrevio.game.aiphtcas.lib.PixelOp;
import com.lanrevio.game.aiphtcas.lib.myImage;
import com.lanrevio.game.aiphtcas.lib.stVector2;

public class Game_Roulette extends CasinoCasualGameInterface{

	/**
	 * Current phase, one of the SLOT_MAC_STEP_* values; UpdateGame and PlayControl compare steps
	 * numerically (ranges RUN..RESULT and RUN..WRAP_UP, and below RESULT_PRE), so the values 0 to
	 * 6 must keep this order.
	 */
	public byte step;
	
	/**
	 * Steps 0 to 6 form the normal round: READY waits for the table to slide in, INPUT_START takes
	 * bets, RUN spins, RESULT_PRE settles the cells, RESULT shows the outcome and WRAP_UP clears
	 * the board. VIEW_RULE and BONUS hand back to GameMain.stepStore when they close.
	 */
	public static final int SLOT_MAC_STEP_READY			= 0;
	public static final int SLOT_MAC_STEP_INPUT_START	= 1;
	public static final int SLOT_MAC_STEP_BET_BOARD		= 2;
	public static final int SLOT_MAC_STEP_RUN			= 3;
	public static final int SLOT_MAC_STEP_RESULT_PRE	= 4;
	public static final int SLOT_MAC_STEP_RESULT		= 5;
	public static final int SLOT_MAC_STEP_WRAP_UP		= 6;
	public static final int SLOT_MAC_STEP_VIEW_RULE		= 20;
	public static final int SLOT_MAC_STEP_BONUS			= 21;
	public static final int SLOT_MAC_STEP_STAGE_CLEAR	= 22;

	/**
	 * Pocket count on the wheel, 0 to 36; it is the length of numberOrder and colorOrder and the
	 * divisor of roulOneAngle.
	 */
	public static final int ROULEETE_NUM_MAX = 37;
	
	/**
	 * Color codes as stored in colorOrder and passed to ChkBet.Check; DrawResultBoard uses them as
	 * the img_resultBoard frame and draws nothing for values outside 0..2.
	 */
	public static final int COLOR_BLACK = 0;
	public static final int COLOR_RED = 1;
	public static final int COLOR_GREEN = 2;
	
	/**
	 * Reported by GetPowerGageMaxCnt as the gauge maximum.
	 */
	public static final int MISSION_GAGE_MAXNUM = 999;
	
	public static final int PLAYER_DEALER	= 0;
	public static final int PLAYER_USER		= 1;
	public static final int PLAYER_MAXNUM	= 2;

	/*일련의 패턴칸*/
	public static byte[] numberOrder = {
		0, 26, 3, 35, 12, 28, 7, 29, 18, 22, 9, 31, 
		14, 20, 1, 33, 16, 24, 5, 10, 23, 8, 30, 11, 
		36, 13, 27, 6, 34, 17, 25, 2, 21, 4, 19, 15, 32};

	/**
	 * Parallel to numberOrder above, which lists pocket numbers in wheel order starting with 0:
	 * colorOrder[k] is the color of pocket numberOrder[k], green only at index 0.
	 * CheckSlotMachineScore turns the stopped angle into an index k into both arrays.
	 */
	public static byte[] colorOrder = {
		2, 0, 1, 0, 1, 0, 1, 0, 1, 0, 1, 0, 
		1, 0, 1, 0, 1, 0, 1, 0, 1, 0, 1, 0, 
		1, 0, 1, 0, 1, 0, 1, 0, 1, 0, 1, 0, 1
	};

	/**
	 * Bet kinds double as indexes into betMulty and betKindPosCnts, and SetBetRoulette builds
	 * cells in this order, so every cell's position in chkBet follows from these values.
	 */
	public static final int BET_KIND_STRAIGHT	= 0;
	public static final int BET_KIND_SPLIT		= 1;
	public static final int BET_KIND_STREET		= 2;
	public static final int BET_KIND_SQUARE		= 3;
	public static final int BET_KIND_FIVE		= 4;
	public static final int BET_KIND_SIX		= 5;
	public static final int BET_KIND_COLUMN		= 6;
	public static final int BET_KIND_DOZEN		= 7;
	public static final int BET_KIND_HI_LOW		= 8;
	public static final int BET_KIND_EVEN_ODD	= 9;
	public static final int BET_KIND_COLOR		= 10;
	/**
	 * Equals betKindPosCnts.length, 11.
	 */
	public static final int BET_KIND_MAXNUM		= 11;
	
	/*배팅칸 위치*/
	public static int betNumPosStartX  = 0;
	public static int betNumPosStartY  = 0;
	/**
	 * Grid cell size in board pixels: number cell at column c, row r starts at (c*50, r*106) from
	 * betNumPosStart. The _half values size the small touch areas; the Line values are half a cell
	 * and shift cells that pay neighbouring numbers half a cell off the number grid.
	 */
	public static int betNumPosWidth   = 50;
	public static int betNumPosHeight  = 106;
	public static int betNumPosWidth_half   = 25;
	public static int betNumPosHeight_half  = 53;
	public static int betNumPosLineX   = 25;
	public static int betNumPosLineY   = 53;

	/*배팅판 이동치*/
	public static int BOARD_RECT_START_X 		= -275;
	/**
	 * Together with BOARD_RECT_START_X, the offset of the bet grid from the table anchor;
	 * DrawSlotBoard draws with it and TouchSetting builds touch rectangles with it, so drawing and
	 * touch stay aligned only while both use these values.
	 */
	public static int BOARD_RECT_START_Y 		= -642;
	
	/**배팅숫자종류*/
	public static byte[] betNumArr = { 
			        3,  6,  9, 12, 15, 18, 21, 24, 27, 30, 33, 36,
			        2,  5,  8, 11, 14, 17, 20, 23, 26, 29, 32, 35,
			        1,  4,  7, 10, 13, 16, 19, 22, 25, 28, 31, 34,
			        0 };	

	/**
	 * Sub-phase inside RUN, RESULT_PRE and WRAP_UP; SetStepState resets it to 0 when entering each
	 * of them.
	 */
	public int stepLevel;

	/**
	 * Chip gain and chip count of the round, kept packed; only the *_Game accessors below write or
	 * read them.
	 */
	private long curChipGain_;
	private long chipCount_;
	
	/**
	 * Tick counter inside the current stepLevel, usually restarted at 1 when a sub-phase begins.
	 */
	public int runStartTick;
	/**
	 * Spins since InitSetting; while it is 0 DrawSlotBoard shows the first-spin hint.
	 */
	public int runCount;
	/**
	 * Degrees per pocket: 360/37 ≈ 9.73.
	 */
	public float roulOneAngle = 360f / (float) (ROULEETE_NUM_MAX);
	/**
	 * Angle of the wheel background and cross; it turns backwards at half the per-tick step of
	 * runRotate, so it goes negative.
	 */
	public float runBackRotate;
	/**
	 * Angle of the numbered ring in degrees, starting at ClbUtil.Rand(360); it grows without bound
	 * while spinning, so every reader takes it modulo 360.
	 */
	public float runRotate;
	/**
	 * Degrees added to runRotate per tick; set from ClbUtil.Rand_2(80, 120) on entering RUN and
	 * decayed by RunRoulette until it drops below 1.
	 */
	public float runTouque;
	/**
	 * runRotate as of the previous RunRoulette call, used to measure how far the ring turned in
	 * one tick.
	 */
	public float runRotateBefore;
	/**
	 * Degrees turned since the pointer was last kicked; cut back to its remainder below one pocket
	 * at each kick.
	 */
	public float runAccTouque;
	/*룰렛 방향*/
	public float roulArrowTens;
	/**
	 * Slide offsets eased by UpdateGame: runBoardY raises the wheel up to 150 px from RUN to
	 * RESULT, runChipY lowers the chip buttons up to 30 px from RUN to WRAP_UP.
	 */
	public int runBoardY;
	public int runChipY;
	/**
	 * Sum of settled bets shown by DrawMoneyUi, refreshed by UpdateTotalBetMoney;
	 * stageBetTotalTick counts 15 ticks down after each change to animate that display.
	 */
	public long stageBetTotalMoney;
	public int stageBetTotalTick;
	/**
	 * Negative of the amount SpinSlot charged for the current spin, so adding it to the board
	 * total gives the net result; cleared on entering INPUT_START and by ApplyAddChipCount.
	 */
	public long spinBetMoney;
	public int luckCnt;
	/**
	 * Pocket number and color of the last stop, set by CheckSlotMachineScore.
	 */
	public int resultNumber;
	public int resultColor;
	/**
	 * Result badge timer: 0 hides the badge, positive values count up from 1 while it rises, and
	 * -10 counts up to 0 while it sinks away.
	 */
	public int resultBoard;
	public int bigModeTick;
	
	/**
	 * Every bet cell, built once by SetBetRoulette; index i is also the touch-button parameter and
	 * the cell index stored in chkBetData.
	 */
	public ChkBet[] chkBet;
	public int chkBetTotalCnt;
	/**
	 * Snapshot of the last spin's bets: byte 0 holds the number of cells, then 5 bytes per cell,
	 * its index and a 4-byte amount written by ClbUtil.writeInt. 800 bytes cover the worst case of
	 * 1 + 151*5 = 756.
	 */
	public byte[] chkBetData;
	/**
	 * Selected chip slot and its value, packed like the other counters; index -1 with value 0
	 * means no chip is selected, and a cell tap then removes that cell's bet.
	 */
	private int batIndex_;
	private long batCnt_;
	
	
	/*배율*/
	public static byte[] betMulty = { 35, 17, 11, 8, 8, 5, 2, 2, 1, 1, 1, 1 }; 
	/**
	 * Cells per kind in BET_KIND order: 36, 57, 12, 22, 1, 11, 3, 3, 2, 2, 2, summing to 151; each
	 * SetBetRoulette case must create exactly its count or every later cell shifts index. betMulty
	 * just above holds the payout multiple per kind, 35 for a straight down to 1 for the
	 * even-money kinds.
	 */
	public static byte[] betKindPosCnts = { 
		12*3, (11*3)+(12*2), (12), (11*2), (1), (11), 
		12/4, 12/4, 2, 2, 2};	

	public int menuSelect;
	
	/*이미지선언---------------------------------------------*/
	public myImage img_machine;
	public myImage img_betChip;
	public myImage img_betChipSmall;
	public myImage img_betChipMiddle;
	public myImage img_btnSpin;
	public myImage img_btnChipResult;
	public myImage img_btnRebet;
	public myImage img_btnClear;
	public myImage img_rotateArrow;
	public myImage img_numChip;
	public myImage img_rotateCross;
	public myImage img_rotateBoard;
	public myImage img_rotateNumber;
	public myImage img_BatBar;
	public myImage img_moneyRect;
	public myImage img_chipIcon;
	public myImage img_dotSign;
	public myImage img_bonusMark;
	public myImage img_resultBoard;
	public myImage img_resultBack;
	public myImage imgTransBoard;
	//////////////////////////////////////////////////////////
	

	public Game_Roulette()
	{
		{
			// Sized for a snapshot holding every cell at once.
			chkBetData = new byte[800];
		}
		
		// Cells must exist before InitSetting, TouchSetting or any loop over chkBetTotalCnt runs.
		SetBetRoulette();
	}
	
	/**
	 * Builds the cells kind by kind, giving each its board position and the numbers it pays on;
	 * all numbers come from betNumArr, whose three 12-entry rows are the board rows and whose
	 * entry 36 is zero. Always returns true.
	 */
	public boolean SetBetRoulette()
	{
		{
			// chkBetTotalCnt = 36+57+12+22+1+11+3+3+2+2+2 = 151.
			int index = 0;
			chkBetTotalCnt = 0;
			while(index < betKindPosCnts.length)
			{
				chkBetTotalCnt += betKindPosCnts[index];
				index++;
			}
		}
		
		/*배팅존 생성*/
		chkBet = new ChkBet[chkBetTotalCnt];
		int chkBetCount = 0;
		for(int i=0;i<betKindPosCnts.length;i++)
		{
			switch(i)
			{
			case BET_KIND_STRAIGHT:
			{
				// Cell loop sits at column loop%12, row loop/12; e.g. loop 13 is betNumArr[13] = 5
				// at (50, 106).
				for(int loop = 0; loop < 36; loop++)
				{
					int startX = betNumPosStartX + ((loop % 12) * betNumPosWidth);
					int startY = betNumPosStartY + ((loop / 12) * betNumPosHeight);
					chkBet[chkBetCount]	= new ChkBet_Straight(startX, startY, betNumArr[loop]);
					chkBetCount++;
				}
			}break;
			case BET_KIND_SPLIT:
			{
				// Horizontal splits, 11 per row half a cell right of each number, pairing index
				// with index+1; e.g. row 0, loopX 0 pairs 3 and 6 at x 25.
				for( int loop = 0; loop < 3 ; loop ++ )
				{
					for ( int loopX = 0; loopX < 11 ; loopX ++ )
					{
						int startX = betNumPosLineX + (betNumPosWidth * (loopX));
						int startY = betNumPosStartY + (betNumPosHeight * (loop));
						
						int index = (loop*12)+(loopX);
						chkBet[chkBetCount]	= new ChkBet_Split(startX, startY, betNumArr[index], betNumArr[index+1]);
						chkBetCount++;
					}
				}
				// Vertical splits, 12 per border between rows 0/1 and 1/2, pairing index with
				// index+12; e.g. 3 and 2.
				for( int loop = 0; loop < 2 ; loop ++ )
				{
					for ( int loopX = 0; loopX < 12 ; loopX ++ )
					{
						int startX = betNumPosStartX + (betNumPosWidth * (loopX));
						int startY = betNumPosLineY + (betNumPosHeight * (loop));
						
						int index = (loop*12)+(loopX);
						int index2 = (loop+1)*12+(loopX);
						chkBet[chkBetCount]	= new ChkBet_Split(startX, startY, betNumArr[index], betNumArr[index2]);
						chkBetCount++;
					}
				}
			}break;
			case BET_KIND_STREET:
			{
				// One street per grid column at y = 53 + 2*106 = 265, paying that column's three
				// numbers; e.g. loopX 0 pays 3, 2 and 1.
				for ( int loopX = 0; loopX < 12 ; loopX ++ )
				{
					int startX = betNumPosStartX + (betNumPosWidth * (loopX));
					int startY = betNumPosLineY + (betNumPosHeight * 2);
					
					chkBet[chkBetCount]	= new ChkBet_Street(startX, startY, betNumArr[(loopX)], betNumArr[(loopX)+12], betNumArr[(loopX)+24]);
					chkBetCount++;
				}
			}break;
			case BET_KIND_SQUARE:
			{
				// Corners, 11 per row border, paying the four surrounding numbers; e.g. loop 0,
				// loopX 0 pays 3, 6, 2 and 5.
				for( int loop = 0; loop < 2 ; loop ++ )
				{
					for ( int loopX = 0; loopX < 11 ; loopX ++ )
					{
						int startX = betNumPosLineX + (betNumPosWidth * (loopX));
						int startY = betNumPosLineY + (betNumPosHeight * (loop));
						
						int index = (loop*12)+(loopX);
						int index2 = (loop+1)*12+(loopX);
						chkBet[chkBetCount]	= new ChkBet_Square(startX, startY, betNumArr[index], betNumArr[index+1], betNumArr[index2], betNumArr[index2+1]);
						chkBetCount++;
					}
				}
			}break;
			case BET_KIND_FIVE:
			{
				{
					// A single cell at x = 25 - 50 = -25, paying 3, 2, 1 and 0 (betNumArr[36]).
					int startX = betNumPosLineX - betNumPosWidth;
					int startY = betNumPosLineY + (betNumPosHeight * 2);
					
					chkBet[chkBetCount]	= new ChkBet_Five(startX, startY, betNumArr[0], betNumArr[12], betNumArr[24], betNumArr[36]);
					chkBetCount++;
				}

			}break;
			case BET_KIND_SIX:
			{
				// Six-lines pay two neighbouring grid columns; e.g. loopX 0 pays 3, 6, 2, 5, 1 and
				// 4.
				for( int loopX = 0; loopX < 11 ; loopX ++ )
				{
					int startX = betNumPosLineX + (betNumPosWidth * (loopX));
					int startY = betNumPosLineY + (betNumPosHeight * 2);
					
					int index = loopX;
					chkBet[chkBetCount]	= new ChkBet_Six(startX, startY, betNumArr[index], betNumArr[index+1], betNumArr[index+12], betNumArr[index+13], betNumArr[index+24], betNumArr[index+25]);
					chkBetCount++;
				}
			}break;
			case BET_KIND_COLUMN:
			{
				// Column bets sit past the twelfth grid column at x 600, one per row; row r pays
				// the 12 numbers of betNumArr row r.
				for( int loop = 0; loop < 3 ; loop ++ )
				{
					int startX = betNumPosStartX + (betNumPosWidth * (12));
					int startY = betNumPosStartY + (betNumPosHeight * (loop));
					
					chkBet[chkBetCount]	= new ChkBet_Column(startX, startY, (loop+1));
					chkBetCount++;
				}
			}break;
			case BET_KIND_DOZEN:
			{
				// Dozens lie at y 318 with x = 75 + 200*loop, each covering four grid columns.
				for( int loop = 0; loop < 3 ; loop ++ )
				{
					int startX = betNumPosLineX +(betNumPosWidth * ((12/3))*(loop))+betNumPosWidth;
					int startY = betNumPosStartY + (betNumPosHeight * (3));
					
					chkBet[chkBetCount]	= new ChkBet_Dozen(startX, startY, (loop+1));
					chkBetCount++;
				}
			}break;
			case BET_KIND_HI_LOW:
			{
				// Low and high halves at y 424, x 25 and 525.
				int startX = betNumPosLineX;
				int startY = betNumPosStartY + (betNumPosHeight * (4));
				
				chkBet[chkBetCount+0]	= new ChkBet_HiLow(startX, startY, true);
				chkBet[chkBetCount+1]	= new ChkBet_HiLow(startX+betNumPosWidth*(10), startY, false);
				chkBetCount += 2;
			}break;
			case BET_KIND_EVEN_ODD:
			{
				{
					// Even is built with value 2 at x 125 and odd with value 1 at x 425;
					// ChkBet_EvenOdd compares only the remainder mod 2.
					int startX = betNumPosLineX + (betNumPosWidth * 2);
					int startY = betNumPosStartY + (betNumPosHeight * (4));
					chkBet[chkBetCount+0]	= new ChkBet_EvenOdd(startX, startY, (byte) 2);
				}
				{
					int startX = betNumPosLineX + (betNumPosWidth * 8);
					int startY = betNumPosStartY + (betNumPosHeight * (4));
					chkBet[chkBetCount+1]	= new ChkBet_EvenOdd(startX, startY, (byte) 1);
				}
				chkBetCount += 2;
			}break;
			case BET_KIND_COLOR:
			{
				{
					// Red at x 225, black at x 325.
					int startX = betNumPosLineX + (betNumPosWidth * 4);
					int startY = betNumPosStartY + (betNumPosHeight * (4));
					chkBet[chkBetCount+0]	= new ChkBet_Color(startX, startY, (byte) COLOR_RED);
				}
				{
					int startX = betNumPosLineX + (betNumPosWidth * 6);
					int startY = betNumPosStartY + (betNumPosHeight * (4));
					chkBet[chkBetCount+1]	= new ChkBet_Color(startX, startY, (byte) COLOR_BLACK);
				}
				chkBetCount += 2;
			}break;
			}
		}
		
		return true;
	}
	
	/**
	 * Stores the slot packed and also reports the plain index to GameMain.SetCurGameBatIndex.
	 */
	public void SetBatIndex(int index)
	{
		batIndex_ = ClbUtil.PackValueCipher(Applet.testValue, index);
		GameMain.SetCurGameBatIndex(index);
	}
	public int GetBatIndex()
	{
		return ClbUtil.GetUnpackValueCipher(Applet.testValue, batIndex_);
	}
	public void AddBatIndex(int add)
	{
		SetBatIndex(GetBatIndex() + add);
	}
	
	public void SetBatCnt(long cnt)
	{
		batCnt_ = ClbUtil.PackValueCipher(Applet.testValue, cnt);
	}
	public long GetBatCnt()
	{
		return ClbUtil.GetUnpackValueCipher(Applet.testValue, batCnt_);
	}	
	
	/**
	 * Chip gain, chip count and both gauge counters use one pattern: Set packs with
	 * Applet.testValue, Get unpacks, and Add reads, adds and writes back through Set.
	 */
	@Override
	public void SetCurChip_Game(long curChipGain) {
		curChipGain_ = ClbUtil.PackValueCipher(Applet.testValue, curChipGain);
	}
	@Override
	public long GetCurChip_Game() {
		return ClbUtil.GetUnpackValueCipher(Applet.testValue, curChipGain_);
	}
	@Override
	public void AddCurChip_Game(long add) {
		SetCurChip_Game(GetCurChip_Game()+add);
	}
	
	@Override
	public void SetChipCount_Game(long chipCount) {
		chipCount_ = ClbUtil.PackValueCipher(Applet.testValue, chipCount);
	}
	@Override
	public long GetChipCount_Game() {
		return ClbUtil.GetUnpackValueCipher(Applet.testValue, chipCount_);
	}
	@Override
	public void AddChipCount_Game(long add) {
		SetChipCount_Game(GetChipCount_Game()+add);
	}
	
	private int powerGageCnt;
	@Override
	public int GetPowerGageCnt() {
		return ClbUtil.GetUnpackValueCipher(Applet.testValue, powerGageCnt);
	}
	@Override
	public void SetPowerGageCnt( int cnt ) {
		powerGageCnt = ClbUtil.PackValueCipher(Applet.testValue, cnt);
	}
	@Override
	public void AddPowerGageCnt(int add) {
		SetPowerGageCnt(GetPowerGageCnt()+add);
	}
	
	private int powerGagePreCnt;
	@Override
	public int GetPowerGagePreCnt() {
		return ClbUtil.GetUnpackValueCipher(Applet.testValue, powerGagePreCnt);
	}
	@Override
	public void SetPowerGagePreCnt( int cnt ) {
		powerGagePreCnt = ClbUtil.PackValueCipher(Applet.testValue, cnt);
	}
	@Override
	public void AddPowerGagePreCnt(int add) {
		SetPowerGagePreCnt(GetPowerGagePreCnt()+add);
	}
	@Override
	public boolean Initialize(int spec) {
		
		
		return true;
	}
	
	/**
	 * True in both result phases, RESULT_PRE and RESULT.
	 */
	@Override
	public boolean CheckResultState() {
		if (step == SLOT_MAC_STEP_RESULT || step == SLOT_MAC_STEP_RESULT_PRE)
			return true;
	
		return false;
	}
	@Override
	public void GameStart() {
		
	}
	
	
	/**
	 * Writes the selected slot, chip value and power gauge in their packed form, exactly as held,
	 * to slot cons.saveFileName[gameKind + FILE_GAME]; other save types do nothing and report
	 * success.
	 */
	@Override
	public boolean SaveFile(int saveType, int spec0, int spec1) {
		boolean _saveResult = true;
		
		if(saveType == Applet.FILE_GAME)
		{
			if(ClbRms.open(cons.saveFileName[GameMain.gameKind+Applet.FILE_GAME], true, 30))
			{
				// Write order int, long, int must match the read order in LoadFile.
				ClbRms.writeInt(batIndex_);
				ClbRms.writeLong(batCnt_);
				ClbRms.writeInt(powerGageCnt);
			}
			else _saveResult = false;
			 
			ClbRms.close();
		}
		
		return _saveResult;
	}
	
	/**
	 * Reads the three packed values straight back into the fields, so they unpack correctly only
	 * with the Applet.testValue used when saving. When the file cannot be opened it falls back to
	 * slot 0 with that slot's table bet and an empty gauge, and returns false.
	 */
	@Override
	public boolean LoadFile(int loadType, int spec0, int spec1) {
		boolean _loadResult = true;
		
		if(loadType == Applet.FILE_GAME)
		{
			if(ClbRms.open(cons.saveFileName[GameMain.gameKind+Applet.FILE_GAME], false, 30))
			{
				batIndex_	= ClbRms.readInt();
				batCnt_	= ClbRms.readLong();
				powerGageCnt	= ClbRms.readInt();
			}
			else 
			{
				SetBatIndex(0);
				SetBatCnt(GameMain.TableBetMoneyByIndex(0));
				SetPowerGageCnt(0);

				_loadResult = false;
			}
			 
			ClbRms.close();
		}
		
		return _loadResult;
	}
	
	@Override
	public boolean DeleteFile(int fileIndex, int spec0, int spec1) {
		
		// Deletes the save at gameKind + fileIndex.
		return ClbRms.Delete(cons.saveFileName[GameMain.gameKind+fileIndex]);
	}
	
	/**
	 * Resets a session: zeroes chip counters and the bet display, parks the wheel at a random
	 * angle, re-applies the best allowed chip slot, empties every cell and enters READY.
	 */
	@Override
	public boolean InitSetting(int option) {

		{
			SetCurChip_Game(0);
			SetChipCount_Game(0);
			SetPowerGagePreCnt(0);
			
			stageBetTotalMoney = 0; 
			stageBetTotalTick = 0;
			spinBetMoney = 0;
		}
				
		{
			tick = 0;
			runCount = 0;
			runStartTick = 0;
			luckCnt = 1;
			runBackRotate = 0f;
			runRotate = ClbUtil.Rand(360);
			runTouque = 0f;
			runRotateBefore = 0;
			runAccTouque = 0;
			roulArrowTens = 0;
			runBoardY = 0;
			runChipY = 0;
			resultBoard = 0;
			
			// ApplyBettingUp may move the chip slot and also writes the save file.
			ApplyBettingUp();
		}
		ChkBetInit();
		Applet.gameEvent.init();
		// Entering with runState 1 also frees GameMain.imgTemp[0..4] and ends with
		// GameMain.SetTouch.
		SetStepState(SLOT_MAC_STEP_READY, 1, 0);
		
		return true;
	}
	
	@Override
	public boolean LoadResource(int gameKind) {
		// The img_betChip test guards the whole group, so every image is loaded again only after
		// FreeResource has cleared them.
		if( img_betChip == null )
		{
			img_betChip	= ClbLoader.CreateImage(20876, 255, 0);
			img_betChipSmall	= ClbLoader.CreateImage(20878, 255, 0);
			img_betChipMiddle	= ClbLoader.CreateImage(20877, 255, 0);
			img_btnSpin	= ClbLoader.CreateImage(20813, 255, 0);
			img_btnRebet	= ClbLoader.CreateImage(20810, 15, 0);
			img_btnClear	= ClbLoader.CreateImage(20811, 15, 0);
			img_BatBar	= ClbLoader.CreateImage(20814, 0, 0);
			img_btnChipResult	= ClbLoader.CreateImage(20879, 0, 0);
			img_resultBoard = ClbLoader.CreateImage(20901, 15, 0);
			img_moneyRect = ClbLoader.CreateImage(20873, 0, 0);
			img_chipIcon = ClbLoader.CreateImage(20874, 0, 0);
			img_resultBack = ClbLoader.CreateImage(20875, 0, 0);
			img_numChip = ClbLoader.CreateImage(20871, 0, 0);
			img_bonusMark = ClbLoader.CreateImage(20902, 0, 0);
			img_dotSign = ClbLoader.CreateImage(20007, 15, 0);
			
			img_rotateBoard = ClbLoader.CreateImage(20897, 0, 0);
			img_rotateNumber = ClbLoader.CreateImage(20898, 0, 0);
			img_rotateArrow = ClbLoader.CreateImage(20900, 0, 0);
			img_rotateCross = ClbLoader.CreateImage(20899, 0, 0);
			imgTransBoard = ClbLoader.CreateImage(20965, 0, 0);
		}
		
		return true;
	}

	@Override
	public boolean FreeResource(int gameKind) {
		
		// Each image is released and its field nulled, so a later LoadResource loads them again.
		cons.SAFE_DELETE_IMAGE(img_machine);
		img_machine = null;
		cons.SAFE_DELETE_IMAGE(img_betChip);
		img_betChip	= null;
		cons.SAFE_DELETE_IMAGE(img_betChipSmall);
		img_betChipSmall	= null;
		cons.SAFE_DELETE_IMAGE(img_betChipMiddle);
		img_betChipMiddle	= null;
		cons.SAFE_DELETE_IMAGE(img_btnSpin);
		img_btnSpin	= null;
		cons.SAFE_DELETE_IMAGE(img_btnRebet);
		img_btnRebet	= null;
		cons.SAFE_DELETE_IMAGE(img_btnClear);
		img_btnClear = null;
		cons.SAFE_DELETE_IMAGE(img_BatBar);
		img_BatBar	= null;
		cons.SAFE_DELETE_IMAGE(img_btnChipResult);
		img_btnChipResult	= null;
		cons.SAFE_DELETE_IMAGE(img_resultBoard);
		img_resultBoard	= null;
		cons.SAFE_DELETE_IMAGE(img_moneyRect);
		img_moneyRect	= null;
		cons.SAFE_DELETE_IMAGE(img_chipIcon);
		img_chipIcon	= null;
		cons.SAFE_DELETE_IMAGE(img_resultBack);
		img_resultBack	= null;
		cons.SAFE_DELETE_IMAGE(img_numChip);
		img_numChip	= null;
		cons.SAFE_DELETE_IMAGE(img_bonusMark);
		img_bonusMark = null;
		cons.SAFE_DELETE_IMAGE(img_dotSign);
		img_dotSign = null;
		
		cons.SAFE_DELETE_IMAGE(img_rotateBoard);
		img_rotateBoard = null;
		cons.SAFE_DELETE_IMAGE(img_rotateNumber);
		img_rotateNumber = null;
		cons.SAFE_DELETE_IMAGE(img_rotateArrow);
		img_rotateArrow = null;
		cons.SAFE_DELETE_IMAGE(img_rotateCross);
		img_rotateCross = null;
		cons.SAFE_DELETE_IMAGE(imgTransBoard);
		imgTransBoard = null;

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
	 * Rebuilds touch buttons for the current step; the ids registered are the codes InputKey
	 * tests: 16 spin or collect, 15 rebet, 14 clear, 13 chip slots with the slot as parameter, 12
	 * bet cells with the cell index as parameter.
	 */
	@Override
	public void TouchSetting(int playMode, int spec) {

		{
			TouchScreen.initTouch();
		}
	
		if(step == SLOT_MAC_STEP_INPUT_START ||
			step == SLOT_MAC_STEP_RESULT)
		{
			GameMain.SetBaseTouch();
		}
		
		if(step == Game_Roulette.SLOT_MAC_STEP_INPUT_START)
		{
			TouchScreen.mButton[TouchScreen.button_count++].SetButton(16, Graph.lcd_cw+295, GameMain.GetBottomBannerY()-10, 110, 110, 1,2, 0, 0);
			
			TouchScreen.mButton[TouchScreen.button_count++].SetButton(15, Graph.lcd_cw+177, GameMain.GetBottomBannerY()-10, 80, 100, 1,2, 0, 0);
			TouchScreen.mButton[TouchScreen.button_count++].SetButton(14, Graph.lcd_cw+93, GameMain.GetBottomBannerY()-10, 80, 100, 1,2, 0, 0);
		
			// Six chip slots 60 px apart from lcd_cw-310; the outer two are widened to 80 and
			// pushed 10 px outward, so slot 0 starts at lcd_cw-320 and slot 5 at lcd_cw.
			for(int i=0;i<6;i++)
			{
				int size_x = 60;
				int x = (Graph.lcd_cw) - (310) + ((size_x) * i);
				
				if(i == 0 || i == 5)
				{
					if(i == 0) x -= 10;
					else x += 10;
					size_x = 80;
				}
				
				TouchScreen.mButton[TouchScreen.button_count++].SetButton( 13, x, GameMain.GetBottomBannerY(), size_x, 95, 1,2, 0, i);	
			}
			
			for(int i=0;i<chkBetTotalCnt;i++)
			{
				// Each cell's rectangle uses the same BOARD_RECT_START offsets as DrawSlotBoard
				// and the cell's range as its size.
				TouchScreen.mButton[TouchScreen.button_count++]	.SetButton( 12, Graph.lcd_cw+BOARD_RECT_START_X+chkBet[i].pos.x, GameMain.GetBottomBannerY()+BOARD_RECT_START_Y+chkBet[i].pos.y, chkBet[i].range.x, chkBet[i].range.y, 1,1, 0, i);
			}
		}
		else if(step == SLOT_MAC_STEP_RESULT)
		{
			// RESULT offers only the collect button.
			TouchScreen.mButton[TouchScreen.button_count++].SetButton( 16, Graph.lcd_cw+250, GameMain.GetBottomBannerY(), 200, 100, 1,2, 0, 0);	
		}
		else if(step == SLOT_MAC_STEP_VIEW_RULE)
		{
			GameMain.SetTouchPayout();
			
		}
	}

	@Override
	public boolean TouchRelease(int x, int y) {
		// Any release clears the pressed-key state.
		GameMain.SetPressKey(-1, 0);
		return true;
	}
	
	@Override
	public boolean InputProcess(int keyCode) {
		return InputKey(keyCode);
	}
	@Override
	public void ApplyAddChipCount() {
		// Settles the round with GameMain, clears both chip counters, and switches to STAGE_CLEAR
		// once the opponent's money is at or below zero.
		long _chipcnt = GetChipCount_Game();
		long _betCnt = spinBetMoney;
		if( _chipcnt > 0 )
		{	
			/*기본판돈*/
			{
				// spinBetMoney is negative, so this is the net of the spin, floored at 0; e.g.
				// board 3600 and spinBetMoney -100 give 3500.
				long boardTotal= (GetCurBoardMoneyStaic() +_betCnt );
				if(boardTotal <= 0)
				{
					boardTotal = 0;
				}
				GameMain.ApplyAddChipCountDirect(_chipcnt, boardTotal);
			}
		}
		
		if( _betCnt != 0 )
		{
			// Reported with the gain less the spin charge, and with the gain alone.
			GameMain.ResultPlusMinusChip(_chipcnt + _betCnt, _chipcnt);
			
			spinBetMoney = 0;
		}
		
		SetChipCount_Game(0);
		SetCurChip_Game(0);

		if( GameMain.scoreBoardY > 0 ) GameMain.scoreBoardY = -10;
		if( GameMain.countBoardY > 0 ) GameMain.countBoardY = -10;
	
		// 스테이지 클리어시.
		if ( CharacterManager.enemyData.GetMoney() <= 0 )
		{
			// StageSuccess runs before the game state and step change.
			GameMain.StageSuccess();
			
			GameMain.ChangeGameState(GameMain.GAME_STATE_CLEAR);
			SetStepState(SLOT_MAC_STEP_STAGE_CLEAR, 1, 0);
		}
	}

	@Override
	public int GetPowerGageMaxCnt() {
		return Game_Roulette.MISSION_GAGE_MAXNUM;
	}

	@Override
	public int GetStepState() {
		return step;
	}

	/**CHECK STATE CHANGE*/
	@Override
	public void SetStepState(int step_, int runState_, int spec_) {
		// Sets step and runState and restarts tick; runState 1 means entering the step, so only
		// then are temp images freed and the entry blocks below run. VIEW_RULE and BONUS return
		// with runState 0, which skips every entry block, and RESULT plays its sound only for 1.
		step = (byte)step_;
		runState = (byte)runState_;
		tick = 0;
		
		if(runState == 1)
		{
			for(int i=0;i<5;i++)
			{
				cons.SAFE_DELETE_IMAGE(GameMain.imgTemp[i]);
				GameMain.imgTemp[i] = null;
			}
		}
		
		if(step_ == SLOT_MAC_STEP_READY &&
          		runState_ == 1)
		{
			
		}
		else if(step_ == SLOT_MAC_STEP_INPUT_START &&
				runState_ == 1)
		{
			// New betting round: per-spin totals are cleared and a visible result badge starts its
			// sink animation.
			stageBetTotalMoney = 0;
			stageBetTotalTick = 0;
			spinBetMoney = 0;
			if(resultBoard > 0) resultBoard = -10;
			GameMain.SoundEff(18, 1,0,0);
		}
		else if(step_ == SLOT_MAC_STEP_RUN &&
				runState_ == 1)
		{
			// Starts a spin with fresh torque, the current angle as the reference for
			// runAccTouque, and stepLevel 0.
			runTouque = ClbUtil.Rand_2(80, 120);
			runRotateBefore = runRotate;
			runAccTouque = 0;
			stepLevel = 0;
			GameMain.SoundEff(2, 1,0,0);
		}
		else if(step_ == SLOT_MAC_STEP_RESULT_PRE &&
				runState_ == 1)
		{
			stepLevel = 0;
			runStartTick = 1;
			// resultBoard 1 starts the badge rising.
			resultBoard = 1;
		}
		else if(step_ == SLOT_MAC_STEP_RESULT &&
				(runState_ == 1 || runState_ == 0) )
		{
			if( runState_ == 1 ) GameMain.SoundEff(4, 0, 0, 0);
		}
		else if(step_ == SLOT_MAC_STEP_WRAP_UP &&
				runState_ == 1)
		{	
			// Chips are settled with GameMain here, before PlayControl's WRAP_UP clears the board.
			ApplyAddChipCount();
			stepLevel = 0;
			runStartTick = 1;
			
			GameMain.SoundEff(2, 0,0,0);
		}
		else if(step_ == Game_Roulette.SLOT_MAC_STEP_VIEW_RULE )
		{
			// Opens or closes the payout table according to runState.
			GameMain.SetPayoutTable(runState_); 
			
		}
		else if(step_ == SLOT_MAC_STEP_BONUS &&
				runState_ == 1)
		{
			// The bonus game takes over; the early return skips GameMain.SetTouch.
			GameMain.bonusGame.SetStepState(0, 1, 5);
			return;
		}
		
		GameMain.SetTouch( 0, 0 );
	}

	@Override
	public int GetProcState() {
		return 0;
	}

	/**CHECK STATE CHANGE*/
	@Override
	public void ChangeProcState(int state_) {
		
	}

	/*이곳에 사용게임 진행상태값을 넣음 */
	public int GameOperation() {
		return 0;
	}

	@Override
	public void UpdateProcState() {
		
	}
	
	/**Bet Up Input*/
	@Override
	public void ApplyBettingUp() {
		// Asks GameMain for the best enabled slot starting from the current one, stores it with
		// its table bet value, and saves at once so the choice survives a restart.
		int tableUp = GameMain.TableBatBestIndex(GetBatIndex());
		SetBatIndex(tableUp);
		SetBatCnt(GameMain.TableBetMoneyByIndex(tableUp));
		SaveFile(Applet.FILE_GAME, 0, 0);
	}

	@Override
	public int CheckButton(int buttonID, int buttonIndex) {
		// The button index is used unchanged.
		return buttonIndex;
	}

	@Override
	public void DrawTutorial(int x, int y, int spec) {
		
	}

	@Override
	public boolean TouchClick(int x, int y) {
		return true;
	}

	@Override
	public boolean TouchDrag(int x, int y) {
		return true;
	}

	
	public boolean InputKey( int keyCode )
	{
		// Handles the code in Applet.keyInput; returns true only when an active game event
		// consumed it, and resets the pressed key on every path past this first check.
		if( Applet.keyInput == 0 ) return false;
		{
			
			// Pending game events get the key first.
			if( Applet.gameEvent.eventCnt > 0 )
			{
				if( Applet.gameEvent.InputKey(Applet.keyInput) )
				{
					Applet.KeyPressReset();
					return true;
				}
			}
			
			
			if(step == SLOT_MAC_STEP_INPUT_START ||
					step == SLOT_MAC_STEP_RESULT )
			{
				
				// Common buttons handled by GameMain take precedence over the game's own.
				if( GameMain.InputBaseBtn() )
				{
					Applet.KeyPressReset();
					return false;
				}
				
				
				if(step == SLOT_MAC_STEP_INPUT_START)
				{
					if(Applet.KeyPressCheck_Ctrl(16))
					{
						SpinSlot();	
					}
					else if(Applet.KeyPressCheck_Ctrl(14))
					{
						Applet.ChangeMoveTick( -5, 14);
						BetBoardClearMoney();
					}
					else if(Applet.KeyPressCheck_Ctrl(15))
					{
						// Rebet needs a snapshot with at least one cell; otherwise only the
						// refusal feedback plays.
						if((chkBetData[0] & 0xff) > 0)
						{
							Applet.ChangeMoveTick( -5, 15);
							BetBoardRebet();
						}
						else
						{
							Applet.ChangeMoveTick(-5, 15, false);
							Sound.SetEf(3);
						}
					}
					else if(Applet.KeyPressCheck_Ctrl(13))
					{
						// Without the table minimum no chip can be used, so screen 40 opens
						// instead.
						if(GameMain.CheckTableBetMinimumHasMoney() == false)
						{
							/*지불금이없습니다*/
							Sound.SetEf(3);
							Applet.changeNextScreenDirect(40, 1, 0, 3);
						}
						else
						{
							// paramStore holds the parameter of the pressed button, here the chip
							// slot 0..5.
							if(TouchScreen.paramStore >= 0 && TouchScreen.paramStore < 6)
							{
								if(GetBatIndex() != TouchScreen.paramStore)
								{
									if(GameMain.CheckTableBatIndexEnable(TouchScreen.paramStore))
									{
										if(GetBatIndex() != TouchScreen.paramStore) 
										{
											// Stored before ApplyBettingUp so its best-slot search
											// starts from the tapped slot.
											SetBatIndex(TouchScreen.paramStore);
											ApplyBettingUp();
										}
										Applet.ChangeMoveTick( -5, 13, TouchScreen.paramStore, false); 
										GameMain.SoundEff(7, 1,0,0);
									}
									else 
									{
										/**지불금이없습니다*/
										Sound.SetEf(3);
										// The error line names the tapped slot's table money and
										// chip value.
										Applet.tempString = String.format(LanguageGlobal.STR_SRC_ETC_2[9], 
												Applet.ConvertMoneyString(GameMain.TableBettingMoneyByIndex(TouchScreen.paramStore)), 
												Applet.ConvertMoneyString(GameMain.tableBattingCnt[TouchScreen.paramStore]));
										GameMain.SetErrorLineString(Applet.tempString, 3);
									}
								}
								else 
								{
									// Tapping the selected slot again deselects it: index -1,
									// value 0.
									SetBatIndex(-1);
									SetBatCnt(0);
									Applet.ChangeMoveTick( -5, 13, TouchScreen.paramStore, false); 
									GameMain.SoundEff(10, 1,0,0);
								}
							}
						
						}

					}
					else if(Applet.KeyPressCheck_Ctrl(12))
					{
						if(GameMain.CheckTableBetMinimumHasMoney() == false)
						{
							/*지불금이없습니다*/
							Sound.SetEf(3);
							Applet.changeNextScreenDirect(40, 1, 0, 3);
						}
						else
						{
							// paramStore is the cell index here.
							if(TouchScreen.paramStore >= 0 && TouchScreen.paramStore < chkBetTotalCnt)
							{
								// With no chip selected, a tap on an idle cell sends its whole bet
								// out (state 3), which takes it off the total at the next update.
								if(GetBatCnt() == 0)
								{
									if(chkBet[TouchScreen.paramStore].GetTotalBetMoney_Game() > 0 &&
											chkBet[TouchScreen.paramStore].betMoney.state == 0)
									{
										chkBet[TouchScreen.paramStore].betMoney.Set(-chkBet[TouchScreen.paramStore].GetTotalBetMoney_Game(),
												3, 1);
									}
								}
								else if(chkBet[TouchScreen.paramStore].GetTotalBetMoney_Game()+GetBatCnt() <= GameMain.TableBettingMaxMoneyAt())
								{
									// Adds one chip value as an incoming animation, only on an
									// idle cell and only while the cell stays within
									// TableBettingMaxMoneyAt; e.g. cap 1000 with 900 on the cell
									// refuses a 200 chip.
									if(chkBet[TouchScreen.paramStore].betMoney.state == 0)
									{
										chkBet[TouchScreen.paramStore].betMoney.Set(GetBatCnt(), 2, 1);
									}
								}
								else 
								{
									/**지불금이없습니다*/
									Sound.SetEf(3);
									Applet.tempString = String.format(LanguageGlobal.STR_SRC_ETC_2[10], 
											Applet.ConvertMoneyString(GameMain.TableBettingMaxMoneyAt()));
									GameMain.SetErrorLineString(Applet.tempString, 3);
									
								}
							}
						}
						
					}
				}
				else if(step == SLOT_MAC_STEP_RESULT)
				{
					if(Applet.KeyPressCheck(16))
					{
						// Collect sets runState 2; PlayControl moves to WRAP_UP five ticks later.
						Applet.ChangeMoveTick( -5, 16, 0, false);
						GameMain.SoundEff(26, 1,0,0);
						SetStepState(SLOT_MAC_STEP_RESULT, 2, 0);
					}
				}
			}
			else if(step == SLOT_MAC_STEP_VIEW_RULE )
			{
				if(Applet.KeyPressCheck(17))
				{
					// Closing the payout table sets runState 2; PlayControl then restores the
					// stored step.
					SetStepState(step, 2, 0);
				}
			}
			else if(step ==SLOT_MAC_STEP_BONUS )
			{
				GameMain.bonusGame.InputKey(keyCode);
			}
		}

		Applet.KeyPressReset();

		return false;
	}
	
	public int UpdateGame()
	{
		// Per-frame update: advances tick, counts down the bet display timer, eases the wheel and
		// chip-bar offsets and the badge timer, then runs PlayControl.
		tick++;
		
		if(stageBetTotalTick > 0)
		{
			stageBetTotalTick--;
		}
		
		if(step >= SLOT_MAC_STEP_RUN &&
				step <= SLOT_MAC_STEP_RESULT)
		{
			// From 0 the wheel is fully raised after 15 frames at 10 px each.
			if(runBoardY < 150) runBoardY+=10;
		}
		else
		{
			if(runBoardY > 0)
			{
				runBoardY -=10;
				if(runBoardY < 0) runBoardY = 0;
			}
		}
		
		if(step >= SLOT_MAC_STEP_RUN &&
				step <= SLOT_MAC_STEP_WRAP_UP)
		{
			// runChipY reaches 30 after 15 frames at 2 px each.
			if(runChipY < 30) runChipY+=2;
		}
		else
		{
			if(runChipY > 0)
			{
				runChipY -=2;
				if(runChipY < 0) runChipY = 0;
			}
		}
		
		// Counts the badge up in both signs: -10 reaches 0 after 10 frames and hides it; positive
		// values keep growing and DrawResultBoard caps their effect at 10.
		if(resultBoard != 0) {
			resultBoard++;
		}
		
		
		return PlayControl();
	}
	
	public void PaintGame()
	{
		{
			// Table anchor: horizontal centre and screen bottom, shifted by board_draw_y (READY
			// waits for it to reach 0) and by the bottom banner.
			DrawSlotBoard(Graph.lcd_cw, Graph.lcd_h + GameMain.board_draw_y - GameMain.GetBottomBannerOffset() );
			
			GameMain.EVE_Draw();
		}
		
		
		// The bonus game is drawn last so it covers the table.
		if(step == SLOT_MAC_STEP_BONUS)
		{
			GameMain.bonusGame.Paint();
		}
	}
	
	public boolean SpinSlot()
	{
		// Counts incoming chip animations too, so a spin right after a tap charges for that chip.
		long _betCount = GetBetTotalMoney();
		
		if(_betCount <= 0)
		{
			Applet.ChangeMoveTick( -5, 16, 0, false);
			GameMain.SoundEff(3, 0,0,0);
			return false;
		}
		
		// Example: 500 on the board takes 500 from the hero, adds one to runCount, enters RUN and
		// sets spinBetMoney to -500. An empty board or too little money returns false without
		// charging.
		if(CharacterManager.defaultHeroData.GetMoney() >= _betCount)
		{
			Applet.ChangeMoveTick( -5, 16, 0, false);
			GameMain.SoundEff(24, 0,0,0);
			runCount++;
			AddCoinHero(-_betCount);
			
			SetStepState(SLOT_MAC_STEP_RUN, 1, 0);
			// Set after SetStepState; RUN's entry block leaves spinBetMoney alone, while
			// INPUT_START's clears it.
			spinBetMoney = -_betCount;
		}
		else 
		{
			/*지불금이 없습니다*/
			Applet.changeNextScreenDirect(40, 1, 0, 3);
			return false;
		}
		
		return true;
	}
	
	
	/*이곳에 사용게임 진행상태값을 넣음 */
	public int PlayControl()
	{
		// Cells animate every frame in every step, so bets and payouts move even while the wheel
		// runs.
		ChkBetUpdate();
		
		switch(step)
		{
		case SLOT_MAC_STEP_READY:
		{
			// Waits until the table has slid fully into place.
			if(GameMain.board_draw_y == 0)
			{
				SetStepState(SLOT_MAC_STEP_INPUT_START, 1, 0);
			}
		}break;
		case SLOT_MAC_STEP_INPUT_START:
		{
		
		}break;
		case SLOT_MAC_STEP_RUN:
		{
			// RUN sub-phases: 0 spins under decaying torque, 1 measures how far the wheel sits
			// past a pocket border, 2 and 3 ease it back, and any higher level waits 20 ticks and
			// scores.
			runStartTick++;
			if(stepLevel == 0)
			{
				GameOperation();
				
				RunRoulette();
				
				// The spin ends once the per-tick step drops below one degree.
				if(runTouque < 1)
				{

					stepLevel = 1;
					runStartTick = 1;
				}
				
			}
			else if(stepLevel == 1)
			{
				// 칸 경계에서 벗어난 각도
				int rotateCnt = (roulOneAngle == 0 ? 0 : (int)(runRotate/roulOneAngle));
				// rotateMod is the angle past the last pocket border; e.g. runRotate 100 gives cnt
				// 10 and mod 100 - 97.30 = 2.70. A remainder above 0.5 is eased backwards in
				// stepLevel 2, starting with a third of it; stepLevel 3 is reached only for
				// negative runRotate, where the truncating cast leaves a negative remainder.
				float rotateMod = runRotate - (roulOneAngle*rotateCnt);
				if( rotateMod > 0.5f )
				{
					runTouque = -rotateMod/3f;

					stepLevel = 2;
				}
				else if( rotateMod < -0.5f )
				{
					runTouque = (-rotateMod/3f);

					stepLevel = 3;
				}
				else
				{
					// Within half a degree of the border: stop, play the stop sound and restart
					// runStartTick for the scoring delay.
					stepLevel = 4;
					runStartTick = 1;
					
					GameMain.SoundEff(12, 1, 0, 0);
				}
			}
			else if(stepLevel == 2 || stepLevel == 3)
			{
				// Each tick applies the step and then halves it; once the applied step is under
				// one degree, stepLevel 1 measures again. For mod 2.70, -0.90 is applied, leaving
				// 1.80, then -0.60 leaves 1.20, and so on until 0.5 or less remains.
				runRotate += runTouque;
				runBackRotate -= (runTouque/2);
				
				if( runTouque < 1 && runTouque > -1 )
				{
					stepLevel = 1;
					runStartTick = 1;
				}
				
				runTouque += (-(runTouque/2));
			}
			else if(runStartTick > 20)
			{
				// After 20 settled ticks the stop is scored; CheckSlotMachineScore has already
				// changed the step when the sound plays.
				CheckSlotMachineScore();
				
				GameMain.SoundEff(24, 1, 0, 0);
			}
		}break;
		case SLOT_MAC_STEP_RESULT_PRE:
		{
			// RESULT_PRE sub-phases: 0 holds 10 ticks, 1 removes losing bets, 2 pays winners once
			// those removals end, 3 waits three more quiet ticks and hands the result to GameMain.
			if( stepLevel == 0 )
			{
				runStartTick++;
				if(runStartTick > 10)
				{
					
					stepLevel++;
					runStartTick = 1;
				}
			}
			else if( stepLevel == 1 )
			{
				for(int i=0;i<chkBetTotalCnt;i++)
				{
					long _bm = chkBet[i].GetTotalBetMoney_Game();
					if( _bm > 0 )
					{
						// Losing cells send their whole bet out (state 3, param 0).
						if(chkBet[i].Check((byte) resultNumber, (byte) resultColor) == false)
						{
							chkBet[i].betMoney.Set(-_bm, 3, 0);
						}
					}
				}
				
				stepLevel++;
				GameMain.SoundEff(13, 0, 0, 0);
			}
			else if( stepLevel == 2 )
			{
				// GetMoveMoney is 0 once every animation is idle, so winners are paid only after
				// losers have left the board.
				if(GetMoveMoney() == 0)
				{
					for(int i=0;i<chkBetTotalCnt;i++)
					{
						long _bm = chkBet[i].GetTotalBetMoney_Game();
						if( _bm > 0 )
						{
							if(chkBet[i].Check((byte) resultNumber, (byte) resultColor) == true)
							{
								// Payout is bet times betMulty[kind] and the bet stays on the
								// cell; e.g. 100 on a split wins 1700 and the cell then holds
								// 1800.
								chkBet[i].gainMoney.Set(_bm*betMulty[chkBet[i].kind], 2, 0);
								// Effect amount: ClbUtil.NumberCount of the bet less 3, at least
								// 1, times the payout multiple, sent from the cell towards the
								// power gauge.
								int _luckCnt = ClbUtil.NumberCount(_bm)-3;
								if(_luckCnt < 1) _luckCnt = 1;
								Applet.moveApplyEffect.AddMoveApplyEffect(
										Graph.lcd_cw + BOARD_RECT_START_X + chkBet[i].pos.x,
										Graph.lcd_h + BOARD_RECT_START_Y + chkBet[i].pos.y,
										
										GameMain.GetPowerGagePosX(),
										GameMain.GetPowerGagePosY(),
										2,
										_luckCnt*betMulty[chkBet[i].kind],
										0,
										0,
										0,
										0
										);
							}
						}
					}
					
					
					
					stepLevel++;
				}
			}
			else if( stepLevel == 3 )
			{
				if(GetMoveMoney() == 0)
				{
					runStartTick++;
					
					if(runStartTick > 3)
					{
						// Only winning cells still hold money, so a positive total is added to
						// chips as a win (result 1) and zero is a loss (result 2).
						long boardChip = GetCurBoardMoneyStaic();
						if( boardChip > 0 )
						{
							GameMain.AddChip(boardChip);
							SetStepState(SLOT_MAC_STEP_RESULT, 1, 0);
							GameMain.GameResultProc(1, 0);
						}
						else
						{
							SetStepState(SLOT_MAC_STEP_RESULT, 1, 0);
							GameMain.GameResultProc(2, 0);
						}
						
						
						// The effect gets the board total and the net after the spin charge, e.g.
						// 1800 and 1800 - 100 = 1700.
						GameMain.SetBoardEffectMoney(boardChip, boardChip+spinBetMoney, GameMain.GetAttackValueByMoney(spinBetMoney+boardChip));
					}
				}
			}
		}break;
		case SLOT_MAC_STEP_RESULT:
		{/*결과보상*/
			// Leaves RESULT only after collect set runState 2 and five more ticks passed.
			if( runState == 2 && tick > 5)
			{
				SetStepState(SLOT_MAC_STEP_WRAP_UP, 1, 0);
			}
		}break;
		case SLOT_MAC_STEP_WRAP_UP:
		{
			runStartTick++;
			
			if( stepLevel == 0 )
			{
				if(runStartTick > 5)
				{
					// After five ticks every remaining bet and gain is sent out (state 3, param
					// 1), clearing the board.
					for(int i=0;i<chkBetTotalCnt;i++)
					{
						long _bm = chkBet[i].GetTotalBetMoney_Game();
						if( _bm > 0 )
						{
							chkBet[i].betMoney.Set(-_bm, 3, 1);
						}
						long _gm = chkBet[i].GetTotalGainMoney_Game();
						if( _gm > 0 )
						{
							chkBet[i].gainMoney.Set(-(_gm), 3, 1);
						}
					}
					stepLevel++;
					runStartTick = 1;
				}
			}
			else if( stepLevel == 1 )
			{
				// Back to betting once the clearing animations finish, or after 30 ticks at most.
				if(GetMoveMoney() == 0 || runStartTick > 30)
				{
					SetStepState(SLOT_MAC_STEP_INPUT_START, 1, 0);
				}
				
			}
		}break;
		case SLOT_MAC_STEP_VIEW_RULE: 
		{
			if( runState == 2 && tick > 5 )
			{
				GameMain.TempImageDeleteAll();
				
				// runState 0 skips the entry work of the stored step.
				SetStepState(GameMain.stepStore, 0, 0);
			}
		}break;
		case SLOT_MAC_STEP_BONUS:
		{
			// A positive return ends the bonus game; board offsets are reset and the stored step
			// resumes.
			if(GameMain.bonusGame.Update() > 0)
			{
				/*End bonus*/
				GameMain.scoreBoardY = -10;
				GameMain.countBoardY = -10;
				SetStepState(GameMain.stepStore, 0, 0);
			}
		}break;
		}
		
		return 0;
	}
	
	
	@Override
	public void DrawEffect()
	{
		
	}
	
	public void RunRoulette()
	{
		// One spin tick. Torque first loses runTouque/(100 - runTouque), e.g. 50 becomes 49; the
		// guard skips the division at exactly 100.
		if(100-(runTouque*1) != 0)
		{
			runTouque = runTouque -(runTouque/(100-(1*runTouque)));
		}
		runRotate += runTouque;
		runBackRotate -= (runTouque/2);
		// runAccTouque gathers the degrees turned this tick.
		runAccTouque += runRotate-runRotateBefore;
		// The pointer relaxes 10 degrees per tick back towards 0 and never rests above 0.
		roulArrowTens += 10.0f;
		if(roulArrowTens > 0) roulArrowTens = 0;
		
		{
			// On odd ticks after more than one pocket has passed, the pointer is kicked by 3
			// degrees per degree turned (clamped at -45), torque loses
			// runAccTouque/(3*roulOneAngle) tenths of itself, and runAccTouque keeps its remainder
			// below one pocket. Example: acc 25, torque 30: pointer -45, torque -2.57, acc 25 -
			// 2*9.73 = 5.54.
			if(tick%2 == 1 && (runAccTouque) > (roulOneAngle))
			{
				roulArrowTens -= (runAccTouque)*3;
				if(roulArrowTens < -45)roulArrowTens = -45;
				if((runAccTouque) > (roulOneAngle) && roulOneAngle != 0)
				{
					runTouque -= (runAccTouque)/(3*roulOneAngle)*(runTouque/10);
				}
				if(roulOneAngle != 0)runAccTouque = (runAccTouque) - (((int)(runAccTouque/roulOneAngle))*roulOneAngle);
				
				// Every branch plays effect 10, so a click sounds at each kick.
				if(tick%10 == 1)GameMain.SoundEff(10,0,0,0);
				else if(tick%10 == 3)GameMain.SoundEff(10,0,0,0);
				else if(tick%10 == 5)GameMain.SoundEff(10,0,0,0);
				else if(tick%10 == 7)GameMain.SoundEff(10,0,0,0);
				else GameMain.SoundEff(10,0,0,0);
				
			}
		}
		
		
		// Reference for measuring the next tick's turn.
		runRotateBefore = runRotate;
	}
	
	public void CheckSlotMachineScore()
	{
		// Maps the settled angle to a pocket index; stepLevel 1 left it within half a degree of a
		// border, and adding half a pocket keeps such offsets on one index. Example: runRotate
		// 97.5: 97.5 + 4.86 = 102.36, /9.73 = 10.52, index 10, number numberOrder[10] = 9, color
		// colorOrder[10] = 1.
		float _result = runRotate;
		_result += (roulOneAngle/2.0f);
		// The remainder is below 360, so the index stays within 0..36 for non-negative angles.
		_result = _result%360f;
		int score = (int) (_result/roulOneAngle);
		
	
		resultNumber = numberOrder[score];
		resultColor = colorOrder[score];
		
		// Bets are snapshotted before settlement removes any of them.
		WriteTotalMoney();

		SetStepState(SLOT_MAC_STEP_RESULT_PRE, 1, 0);
		
	}


	public void ChkBetInit()
	{
		// Empties every cell at once, with no animation.
		for(int i=0;i<chkBetTotalCnt;i++)
		{
			chkBet[i].init();
		}
	}
	
	public void ChkBetUpdate()
	{
		for(int i=0;i<chkBetTotalCnt;i++)
		{
			chkBet[i].Update();
		}
	}
	
	/**
	 * Recomputes the settled bet sum for the display and restarts its 15-tick highlight; each cell
	 * calls it from AddTotalBetMoney_Game while the step is below RESULT_PRE.
	 */
	public void UpdateTotalBetMoney()
	{
		long total = 0;
		for(int i=0;i<chkBetTotalCnt;i++)
		{
			total+=chkBet[i].GetTotalBetMoney_Game();
		}
		
		stageBetTotalMoney = total;
		stageBetTotalTick = 15;
	}
	
	public void UpdateGainTotalMoney()
	{
		for(int i=0;i<chkBetTotalCnt;i++)
		{
			chkBet[i].GetTotalGainMoney_Game();
		}
	}
	
	public void WriteTotalMoney()
	{
		// Rebuilds the snapshot from settled totals in cell order. Example: 100 on cell 5 and 50
		// on cell 140 give count 2, then record 5/100 at offset 1 and 140/50 at offset 6. Indexes
		// above 127 are stored as negative bytes, so readers mask them with 0xff.
		ClbUtil.memset(chkBetData, 0, 0, chkBetData.length);
	
		int index = 1;
		int noneZeroCnt = 0;
		for(int i=0;i<chkBetTotalCnt;i++)
		{
			int _total = (int)chkBet[i].GetTotalBetMoney_Game();
			if(_total > 0)
			{
				chkBetData[index] = (byte) i;
				ClbUtil.writeInt(_total, chkBetData, index+1);
				index += (1+4);
				noneZeroCnt++;
			}
		}
		// The count goes in last, once the loop knows it.
		chkBetData[0] = (byte) noneZeroCnt;
	}
	
	/**
	 * Settled bets plus settled gains, ignoring amounts still animating.
	 */
	public long GetCurBoardMoneyStaic()
	{
		long total = 0;
		for(int i=0;i<chkBetTotalCnt;i++)
		{
			total+=chkBet[i].GetTotalBetMoney_Game()+chkBet[i].GetTotalGainMoney_Game();
		}
		return total;
	}
	
	public long GetBetTotalMoneyStaic()
	{
		long total = 0;
		for(int i=0;i<chkBetTotalCnt;i++)
		{
			total+=chkBet[i].GetTotalBetMoney_Game();
		}
		return total;
	}
	public long GetGainTotalMoneyStaic()
	{
		long total = 0;
		for(int i=0;i<chkBetTotalCnt;i++)
		{
			total+=chkBet[i].GetTotalGainMoney_Game();
		}
		return total;
	}
	
	/**
	 * Also counts every amount still animating, incoming and outgoing.
	 */
	public long GetCurBoardMoney()
	{
		long total = 0;
		for(int i=0;i<chkBetTotalCnt;i++)
		{
			total+=chkBet[i].GetTotalBetMoney_Game()+chkBet[i].betMoney.GetMoney_Game()+chkBet[i].GetTotalGainMoney_Game()+chkBet[i].gainMoney.GetMoney_Game();
		}
		return total;
	}
	
	/**
	 * Settled bets plus incoming chips (state 2) that have not landed yet; outgoing amounts are
	 * left out.
	 */
	public long GetBetTotalMoney()
	{
		long total = 0;
		for(int i=0;i<chkBetTotalCnt;i++)
		{
			total+=chkBet[i].GetTotalBetMoney_Game()+(chkBet[i].betMoney.state == 2 ? chkBet[i].betMoney.GetMoney_Game() : 0);
		}
		return total;
	}
	public long GetGainTotalMoney()
	{
		long total = 0;
		for(int i=0;i<chkBetTotalCnt;i++)
		{
			total+=chkBet[i].GetTotalGainMoney_Game()+chkBet[i].gainMoney.GetMoney_Game();
		}
		return total;
	}
	
	/**
	 * Counts bet and gain animations still in state 2 or 3; 0 means the board is at rest.
	 */
	public int GetMoveMoney()
	{
		int total = 0;
		for(int i=0;i<chkBetTotalCnt;i++)
		{
			if(chkBet[i].betMoney.state == 3 ||
					chkBet[i].betMoney.state == 2)
			{
				total++;
			}
			if(chkBet[i].gainMoney.state == 3 ||
					chkBet[i].gainMoney.state == 2)
			{
				total++;
			}
		}
		return total;
	}
	/**
	 * Replays the snapshot as incoming chips, reading each 5-byte record in the order
	 * WriteTotalMoney wrote it. Each amount is cut so the cell stays within the table maximum: cap
	 * 1000, cell 700, saved 500 adds 300, and a full cell adds nothing.
	 */
	public void BetBoardRebet()
	{
		int betKindTotal = chkBetData[0] & 0xff;
		int index = 1;
		
		for( int i=0;i<betKindTotal;i++ )
		{
			int betGroupIndex = chkBetData[index++] & 0xff;
			long betGroupMoney = ClbUtil.readInt(chkBetData, index);
			index += 4;
			
			if(betGroupIndex >= 0 && betGroupIndex < chkBetTotalCnt)
			{
				
				/*한계치 확인*/
				long totalCount = chkBet[betGroupIndex].GetTotalBetMoney_Game() + betGroupMoney;
				if( totalCount > GameMain.TableBettingMaxMoneyAt() )
				{
					betGroupMoney = GameMain.TableBettingMaxMoneyAt()-chkBet[betGroupIndex].GetTotalBetMoney_Game();
				}
				
				if(betGroupMoney > 0)
				{
					chkBet[betGroupIndex].betMoney.Set(betGroupMoney, 2, 1);
				}
				
			}
		}
	
	}
	public void BetBoardClear()
	{
		// Same instant reset as ChkBetInit.
		for(int i=0;i<chkBetTotalCnt;i++)
		{
			chkBet[i].init();
		}
	}
	/**
	 * Sends every settled bet and gain off the board as outgoing animations (state 3, param 1);
	 * each total drops at that animation's first tick.
	 */
	public void BetBoardClearMoney()
	{
		for(int i=0;i<chkBetTotalCnt;i++)
		{
			long _bm = chkBet[i].GetTotalBetMoney_Game();
			if(_bm > 0)
			{
				chkBet[i].betMoney.Set(-(_bm), 3, 1);
			}
			long _gm = chkBet[i].GetTotalGainMoney_Game();
			if(_gm > 0)
			{
				chkBet[i].gainMoney.Set(-(_gm), 3, 1);
			}
		}
	}
	
	/**
	 * Passes the change to GameMain and restarts the bet display highlight.
	 */
	public void AddCoinHero(long cnt)
	{
		GameMain.AddCoinHero(cnt, true);
		
		stageBetTotalTick = 15;
		
	}
	
	public void AddChip(long cnt)
	{
		GameMain.AddChip(cnt);
	}

	/**
	 * Draws an amount as a stack of small chips, greedily taking the largest tableBattingCnt value
	 * not above the remainder and lifting each chip 5 px; a remainder below the smallest value
	 * still draws one smallest chip, and negative amounts are drawn by size. If the six values
	 * were 10, 50, 100, 500, 1000, 5000, 1160 would draw 1000, 100, 50, 10 at lifts 0, 5, 10, 15.
	 */
	public void DrawStackMoney(long money, int x, int y, PixelOp op)
	{

		
		if(money == 0) return ;
		else if(money < 0) money = -(money);

		int offset = 0;
		while(money >= GameMain.tableBattingCnt[0])
		{
			for(int i=5;i>=0;i--)
			{
				if(money >= GameMain.tableBattingCnt[i])
				{
					Graph.DrawImage(img_betChipSmall, x, y-(offset), 0, i, 0, 1, 1, 0, op);
					offset += 5;
					money -= GameMain.tableBattingCnt[i];
					break;
				}
			}
		}
		
		if(money > 0)
		{
			Graph.DrawImage(img_betChipSmall, x, y-(offset), 0, 0, 0, 1, 1, 0, op);
		}
	}
	/**
	 * Same stacking as DrawStackMoney with the middle chip image.
	 */
	public void DrawStackMoneyLargy(long money, int x, int y, PixelOp op)
	{

		
		if(money == 0) return ;
		else if(money < 0) money = -(money);

		int offset = 0;
		while(money >= GameMain.tableBattingCnt[0])
		{
			for(int i=5;i>=0;i--)
			{
				if(money >= GameMain.tableBattingCnt[i])
				{
					Graph.DrawImage(img_betChipMiddle, x, y-(offset), 0, i, 0, 1, 1, 0, op);
					offset += 5;
					money -= GameMain.tableBattingCnt[i];
					break;
				}
			}
		}
		
		if(money > 0)
		{
			Graph.DrawImage(img_betChipMiddle, x, y-(offset), 0, 0, 0, 1, 1, 0, op);
		}
	}
	
	/**
	 * Draws the result badge above the wheel. It rises 4 px per badge tick: resultBoard 3 lifts it
	 * 12 px, anything from 10 up lifts 40, and -4 lifts 16 while sinking. Numbers from 37 up are
	 * drawn as two zeros side by side.
	 */
	public void DrawResultBoard(int x, int y, int num, int color)
	{
		if(resultBoard == 0)
		{
			return ;
		}
		
		if(color < COLOR_BLACK || color > COLOR_GREEN)
		{
			return ;
		}
		
		int _add = resultBoard;
		if( _add > 0 )
		{
			if(_add > 10) _add = 10;
		}
		else _add = -_add;
		
		y -= (_add*4);

		Graph.DrawImage(img_resultBoard, x, y, 0, color, 0, 1, 1, 0, null); 

		if( num < ROULEETE_NUM_MAX ) Graph.DrawNum(Applet.imgNumber_Aura, x, y, 0, num, 1, 1, 0, false);
		else
		{
			Graph.DrawNum(Applet.imgNumber_Aura, x-10, y-5, 0, 0, 1, 1, 0, false);
			Graph.DrawNum(Applet.imgNumber_Aura, x+10, y-5, 0, 0, 1, 1, 0, false);
		}
	}
	
	public void DrawRoulette(int x, int y)
	{

		
		// runBackRotate may be negative, so ((a % 360) + 360) % 360 brings it into 0..359; e.g.
		// -370 gives -10, then 350.
		Graph.DrawImageRotate(img_rotateBoard, x, y, 0, 0, 0, 1, 1, ((((int)runBackRotate)%360)+360)%360, 0, 0, null); 
		Graph.DrawImageRotate(img_rotateNumber, x, y, 0, 0, 0, 1, 1, ((int) (runRotate%360f)), 0, 0, null); 
		Graph.DrawImageRotate(img_rotateCross, x, y, 0, 0, 0, 1, 1, ((((int)runBackRotate)%360)+360)%360, 0, 0, null); 
		// The pointer sits 205 px above the wheel centre and tilts by roulArrowTens, 0 to -45.
		Graph.DrawImageRotate(img_rotateArrow, x, (y-205), 0, 0, 0, 1, 1, (int)roulArrowTens, 0, 0, null);
	}

	/**
	 * Draws each cell's money: moving gain stacks, settled gains 20 px right and 30 px above the
	 * bet, settled bets, then moving bet stacks on top.
	 */
	public void DrawRouletteBoard(int x, int y)
	{

		
		for(int i=0;i<chkBetTotalCnt;i++)
		{
			try 
			{
				if( chkBet[i].gainMoney.state == 2)
				{
					int offset = 0;
					// Incoming (state 2): param 0 comes down from 90 px above to the cell over 30
					// ticks, param 1 rises from 90 px below; tick 10 gives -60 or +60.
					if(chkBet[i].gainMoney.stateParam == 0)
					{
						offset = (chkBet[i].gainMoney.tick - 30)*3;
					}
					else
					{
						offset = (30-chkBet[i].gainMoney.tick)*3;
					}
					long _gm = chkBet[i].gainMoney.GetMoney_Game();
					PixelOp.set(Applet.gPixelOp, 1, Graph.ALPHA_MAX-(chkBet[i].gainMoney.tick*4), 255*256*256*256);
					DrawStackMoney(_gm,
							x+chkBet[i].pos.x+20,
							y+chkBet[i].pos.y+offset-30,
							Applet.gPixelOp);
					
				}
				else if( chkBet[i].gainMoney.state == 3 )
				{
					int offset = 0;
					// Outgoing (state 3) moves 3 px per tick away from the cell, up for param 0
					// and down for param 1, and its alpha argument drops twice as fast as
					// incoming.
					if(chkBet[i].gainMoney.stateParam == 0)
					{
						offset = (-(chkBet[i].gainMoney.tick))*3;
					}
					else
					{
						offset = (chkBet[i].gainMoney.tick)*3;
					}
					long _gm = cons.ABS(chkBet[i].gainMoney.GetMoney_Game());
					PixelOp.set(Applet.gPixelOp, 1, Graph.ALPHA_MAX-(chkBet[i].gainMoney.tick*8), 255*256*256*256);
					DrawStackMoney(_gm,
							x+chkBet[i].pos.x+20,
							y+chkBet[i].pos.y+offset-30,
							Applet.gPixelOp);
				}
				
				long _bm = chkBet[i].GetTotalBetMoney_Game();
				long _gm = chkBet[i].GetTotalGainMoney_Game();
				if(_gm > 0) DrawStackMoney(_gm,
						x+chkBet[i].pos.x+20,
						y+chkBet[i].pos.y-30,
						null);	
				if( _bm > 0) DrawStackMoney(_bm,
						x+chkBet[i].pos.x,
						y+chkBet[i].pos.y,
						null);	
				
				
				
				
				
				// Bet animations use the same offsets as gains, without the 20/30 px shift.
				if( chkBet[i].betMoney.state == 2)
				{
					int offset = 0;
					if(chkBet[i].betMoney.stateParam == 0)
					{
						offset = (chkBet[i].betMoney.tick - 30)*3;
					}
					else
					{
						offset = (30-chkBet[i].betMoney.tick)*3;
					}
					long _bm2 = chkBet[i].betMoney.GetMoney_Game();
					PixelOp.set(Applet.gPixelOp, 1, Graph.ALPHA_MAX-(chkBet[i].betMoney.tick*4), 255*256*256*256);
					DrawStackMoney(_bm2,
							x+chkBet[i].pos.x,
							y+chkBet[i].pos.y+offset,
							Applet.gPixelOp);
					
				}
				else if( chkBet[i].betMoney.state == 3 )
				{
					int offset = 0;
					if(chkBet[i].betMoney.stateParam == 0)
					{
						offset = (-(chkBet[i].betMoney.tick))*3;
					}
					else
					{
						offset = (chkBet[i].betMoney.tick)*3;
					}

					long _bm2 = cons.ABS(chkBet[i].betMoney.GetMoney_Game());
					PixelOp.set(Applet.gPixelOp, 1, Graph.ALPHA_MAX-(chkBet[i].betMoney.tick*8), 255*256*256*256);
					DrawStackMoney(_bm2,
							x+chkBet[i].pos.x,
							y+chkBet[i].pos.y+offset,
							Applet.gPixelOp);
				}
				
				
			} catch (Exception e) {
			}
		}
	}
	
	/**
	 * Draws the whole table around anchor (px, py) back to front: background, cell money, money
	 * and result panels, GameMain's top UI, chip and action buttons, wheel, result badge,
	 * first-spin hint and payout overlay.
	 */
	public void DrawSlotBoard(int px, int py)
	{
		{

			// viewBoard picks img_machine or the transparent bottom UI with imgTransBoard 430 px
			// above it.
			if( CharacterManager.defaultHeroData.viewBoard != 0 )  Graph.DrawImage(img_machine, px, py, 0, 0, 0, 1, 2, 0, null);
			else
			{
				Graph.DrawImage(GameMain.imgTransUiBottom, px, py, 0, 0, 0, 1, 2, 0, null);
				Graph.DrawImage(imgTransBoard, px, py-430, 0, 0, 0, 1, 1, 0, null);
			}
		}
		DrawRouletteBoard(px+BOARD_RECT_START_X, py+BOARD_RECT_START_Y);
		
		/*돈결과표시*/
		{
			int by = py-740; 
			DrawMoneyUi(px-330, by);
			DrawResultUi(px, by); 
		}
		GameMain.DrawBoardTopUi(px, py-689);
		
		DrawBoardBottomBtns(px, py-2, false);
		
		
		
		// Wheel centre at px-150, py+250, raised by runBoardY (up to 150) while spinning.
		DrawRoulette(px-150, py+250-runBoardY);
		
		int _resy = py+170-runBoardY;
		DrawResultBoard(px-150, _resy, resultNumber, resultColor);
		
		// Hint before the first spin; its fade argument grows by 50 per tick over the first five
		// ticks of INPUT_START.
		if( step == SLOT_MAC_STEP_INPUT_START && runCount == 0 )
		{
			Applet.gPixelOp.kind = 0; 
			{
				if(runState < 2 && tick < 5)
				{
					PixelOp.set(Applet.gPixelOp, 1, tick*50, -16777216L);
				}
				
				{
					Graph.DrawImageScale(Applet.img_display_line, px+370, py-830, 0, 0, 0, 100, 130, 1, 1, 0, 0, Applet.gPixelOp);
					if(tick > 3)
					{
						ClbTextData.DrawDirectWraping(LanguageGlobal.STR_SRC_ETC[16], px+350, py-830, 300, 60, 20, 2, 1, -1, 2, 2);
					}
				}
			}
		}

		GameMain.DrawPayoutAndClr();
	}

	/**
	 * Draws the six chip slots, then the selected one 10 px higher with its press offset and
	 * arrow; in RESULT and WRAP_UP the collect button with the board total, otherwise in RUN and
	 * INPUT_START the bet bar with clear, rebet and spin.
	 */
	public void DrawBoardBottomBtns(int x, int y, boolean isShadow)
	{
		for(int i=0;i<6;i++)
		{
			if(i == GetBatIndex()) continue;
			Graph.DrawImage(img_betChip, x-310+(i*60), y-40+runChipY, 0, i, 0, 1, 1, 0, null);
			Graph.DrawNum(Applet.imgNumber_chip_small, x-310+(i*60), y-46+runChipY, 0, GameMain.tableBattingCnt[i], 1, 1, -1, false);
			
		}
		
		for(int i=0;i<6;i++)
		{
			if(i != GetBatIndex()) continue;
			int _add1 = 0;
			// While this slot's button is pressed (move_tick negative), it is pushed by
			// move_tick*2.
			if(Applet.move_tick < 0 && (Applet.moveValue == 13 && Applet.moveParam == i))
			{
				_add1 = Applet.move_tick*2;
			}
			
			Graph.DrawImage(img_betChip, x-310+(i*60), y-50+runChipY+_add1, 0, i, 0, 1, 1, 0, null);
			Graph.DrawNum(Applet.imgNumber_chip_small, x-310+(i*60), y-56+runChipY+_add1, 0, GameMain.tableBattingCnt[i], 1, 1, -1, false);
			
			Applet.DrawMoveArrow(5, x-310+(i*60), y+5+runChipY +_add1, 1);
		}
		
		if( step == SLOT_MAC_STEP_RESULT ||
				step == SLOT_MAC_STEP_WRAP_UP )
		{
			// The collect button slides up 10 px per tick over RESULT's first 15 ticks (150 px low
			// at tick 0) and down 10 px per tick in WRAP_UP.
			if(step == SLOT_MAC_STEP_RESULT && runState != 2 && tick < 15)
			{
				y += ((15-tick)*10);
			}
			else if(step == SLOT_MAC_STEP_WRAP_UP)
			{
				if(runState < 2)
				{
					y += (tick*10);
				}
				else
				{
					y = 150;
				}
			}
			
			Graph.DrawImage(img_btnChipResult, x+250, y+40+(Applet.move_tick < 0 && Applet.moveValue == 16 ?5:0), 0, 0, 0, 1, 2, 0, null);
			long boardMoney = GetCurBoardMoneyStaic();
			
			Applet.DrawMoneyAndUnit(boardMoney, x+250, y-40+(Applet.moveScreen == 50 && Applet.move_tick < 0 && Applet.moveValue == 16 ?5:0), 
					1, 1,
					0xFFFFFF, -3, Applet.imgNumber_chip_middle,14, 13, null);
		}
		else
		{
			if(step == SLOT_MAC_STEP_RUN ||
					step == SLOT_MAC_STEP_INPUT_START )
			{
				int _drawX = Graph.lcd_cw;
				int _drawY = y;
				
				// The bet bar slides down 10 px per tick after tick 15 of RUN and up over the
				// first 10 ticks of INPUT_START.
				if(step == SLOT_MAC_STEP_RUN	&& tick > 15)
				{
					_drawY += ((tick-15)*10);	
				}
				else if(step == SLOT_MAC_STEP_INPUT_START && runState != 2 && tick < 10)
				{
					_drawY += ((10-tick)*10);
				}
				
				Applet.gPixelOp.kind = 0; 
				{
					Graph.DrawImage(img_BatBar, Graph.lcd_cw+135, _drawY, 0, 0, 0, 1, 2, 0, null);

					{
						Graph.DrawImage(img_btnClear, x+93, (_drawY-16)+(Applet.moveScreen== 50 && Applet.move_tick < 0 && Applet.moveValue == 14 ?5:0), 0, (Applet.moveScreen== 50 && Applet.move_tick < 0 && Applet.moveValue == 14 ?1:0), 0, 1, 2, 0, Applet.gPixelOp);
						
						// Rebet is drawn only while a snapshot exists, matching InputKey's test.
						if((chkBetData[0] & 0xff) > 0) Graph.DrawImage(img_btnRebet, x+177, (_drawY-16)+(Applet.moveScreen== 50 && Applet.move_tick < 0 && Applet.moveValue == 15 ?5:0), 0, (Applet.moveScreen== 50 && Applet.move_tick < 0 && Applet.moveValue == 15 ?1:0), 0, 1, 2, 0, Applet.gPixelOp);
						Applet.gPixelOp.kind = 0; 
						// Spin is drawn with PixelOp kind 6 while nothing is bet.
						if(GetBetTotalMoney() == 0)
						{
							PixelOp.set(Applet.gPixelOp, 6, Graph.ALPHA_MAX, -16777216L);
						}
						Graph.DrawImage(img_btnSpin, _drawX+293, (_drawY-32)+(Applet.moveScreen == 50 && Applet.move_tick < 0 && Applet.moveValue == 16?6:0), 0, 1, 0, 1, 2, 0, Applet.gPixelOp);
						Graph.DrawImage(img_btnSpin, _drawX+295, _drawY, 0, 0, 0, 1, 2, 0, Applet.gPixelOp);
					}
				}
			}
		}


	}
	
	/**
	 * Shows the settled bet total; for 15 ticks after a change the fade argument and the extra
	 * value passed to DrawMoneyAndUnit animate it, that value falling from 250 to 100 by 10 per
	 * tick.
	 */
	public void DrawMoneyUi(int x, int y)
	{

		
		Applet.gPixelOp.kind = 0;
		
		int _add = 0;
		if(stageBetTotalTick > 0)
		{
			PixelOp.set(Applet.gPixelOp, 1, Graph.ALPHA_MAX-(stageBetTotalTick*15), -16777216L);
			_add = (100+(stageBetTotalTick*10));
		}
		else
		{
			_add = 100;
		}
		Graph.DrawImage(img_moneyRect, x-5, y, 0, 0, 0, 0, 1, 0, null);

		Graph.DrawImage(img_chipIcon, x, y, 0, 0, 0, 1, 1, 0, null);
		Applet.DrawMoneyAndUnit(stageBetTotalMoney, x+170, y, 2, 1, 0xFFFFFF, -3, Applet.imgNumber_chip_middle,14, 13, 100, _add, Applet.gPixelOp, true);
	}

	/**
	 * In RESULT and WRAP_UP draws the result panel; in RESULT the number is the net of the spin,
	 * board total plus spinBetMoney (1800 - 100 = 1700), sliding in from 200 px right over 10
	 * ticks.
	 */
	public void DrawResultUi(int x, int y)
	{
		if( step == SLOT_MAC_STEP_RESULT ||
				step == SLOT_MAC_STEP_WRAP_UP )
		{
			
			Applet.gPixelOp.kind = 0;
			
			if(step == SLOT_MAC_STEP_RESULT &&
					runState != 2 && tick < 5)
			{
				PixelOp.set(Applet.gPixelOp, 1, tick*50, -16777216L);
			}
			else if(step == SLOT_MAC_STEP_WRAP_UP)
			{
				if(runState == 2 || tick >= 5)
				{
					PixelOp.set(Applet.gPixelOp, 1, 0, -16777216L);
				}
				else
				{
					PixelOp.set(Applet.gPixelOp, 1, (5-tick)*50, -16777216L);
				}
			}
			Graph.DrawImageScale(img_resultBack, Graph.lcd_w+30, y, 0, 0, 0, 100, 60, 2, 1, 0, 0, Applet.gPixelOp);
			
			if( step == SLOT_MAC_STEP_RESULT )
			{
				long _money = GetCurBoardMoneyStaic()+spinBetMoney;
				
				
				Applet.DrawMoneyAndUnit(_money, 
								(step == SLOT_MAC_STEP_RESULT && runState != 2 && tick < 10 ? x+340+((10-tick)*20):x+340), 
								y, 
								2, 1,
								0xFFFFFF, -4, img_numChip,13, 14, 100, 100, Applet.gPixelOp, true);
			}
		}

	}
	
	/*배팅존*/
	public abstract class ChkBet
	{
		/**
		 * BET_KIND_* value; it indexes betMulty when the cell pays.
		 */
		public byte kind;
		/**
		 * Settled totals, held packed; only the _Game accessors write or read them.
		 */
		public long totalBetMoney;
		public long totalGainMoney;
		/**
		 * 15-tick counters set when the bet total changes and counted down in Update.
		 */
		public int updateBetTick;
		public int updateGainTick;
		/**
		 * Animated amounts on their way to or from the settled totals: state 2 lands its amount at
		 * the end, state 3 applies it at the start, 0 is idle.
		 */
		public bjMoney betMoney = new bjMoney();
		public bjMoney gainMoney = new bjMoney();
		/**
		 * pos is the cell's board position in pixels, range its touch size.
		 */
		public stVector2 pos = new stVector2();
		public stVector2 range = new stVector2();
		
		public void SetTotalBetMoney_Game(long money)
		{
			totalBetMoney = ClbUtil.PackValueCipher(Applet.testValue, money);
		}
		public long GetTotalBetMoney_Game()
		{
			return ClbUtil.GetUnpackValueCipher(Applet.testValue, totalBetMoney);
		}
		/**
		 * Clamps at 0, so removing more than the cell holds empties it. While the step is below
		 * RESULT_PRE it also refreshes the table's bet total through GameMain.gameRoulette.
		 */
		public void AddTotalBetMoney_Game(long add)
		{
			long total = GetTotalBetMoney_Game()+add;
			SetTotalBetMoney_Game(total < 0 ? 0 : total);
			if(GameMain.gameRoulette.step < SLOT_MAC_STEP_RESULT_PRE)
			{
				updateBetTick = 15;
				GameMain.gameRoulette.UpdateTotalBetMoney();
			}
		}
		
		public void SetTotalGainMoney_Game(long money)
		{
			totalGainMoney = ClbUtil.PackValueCipher(Applet.testValue, money);
		}
		public long GetTotalGainMoney_Game()
		{
			return ClbUtil.GetUnpackValueCipher(Applet.testValue, totalGainMoney);
		}
		/**
		 * Also clamps at 0.
		 */
		public void AddTotalGainMoney_Game(long add)
		{
			long total = GetTotalGainMoney_Game()+add;
			SetTotalGainMoney_Game(total < 0 ? 0 : total);
		}
		
		/**
		 * Clears totals and both animations instantly.
		 */
		public void init()
		{
			SetTotalBetMoney_Game(0);
			SetTotalGainMoney_Game(0);
			betMoney.init();
			gainMoney.init();
			updateBetTick = 0;
			updateGainTick = 0;
		}
		
		public void AddBetMoney(long money, int state, int param)
		{
			betMoney.Set(money, state, param);
		}
		public void AddGainMoney(long money, int state, int param)
		{
			gainMoney.Set(money, state, param);
		}
		
		/**
		 * Stops the animation without touching the totals.
		 */
		public void DeleteBetMoney()
		{
			betMoney.SetMoney_Game(0);
			betMoney.ChangeState(0, 0);
		}
		public void DeleteGainMoney()
		{
			gainMoney.SetMoney_Game(0);
			gainMoney.ChangeState(0, 0);
		}
		
		/**
		 * Advances both animations one tick. State 2 adds its amount to the total once its tick
		 * passes 30, then stops; state 3 adds its amount when its tick reaches 1 and is dropped
		 * after 30, so the total falls first while the stack is still drawn flying away.
		 */
		public int Update()
		{
			if(updateBetTick > 0) updateBetTick--;
			if(updateGainTick > 0) updateGainTick--;
			
			gainMoney.tick++;
			int gainState = gainMoney.state;
			if(gainState == 2)
			{
				if(gainMoney.tick > 30)
				{
					AddTotalGainMoney_Game(gainMoney.GetMoney_Game());
					DeleteGainMoney();
				}
			}
			else if(gainState == 3)
			{
				if(gainMoney.tick > 30) DeleteGainMoney();
				else if(gainMoney.tick == 1) AddTotalGainMoney_Game(gainMoney.GetMoney_Game());
			}
			
			betMoney.tick++;
			int betState = betMoney.state;
			if(betState == 2)
			{
				if(betMoney.tick > 30)
				{
					AddTotalBetMoney_Game(betMoney.GetMoney_Game());
					DeleteBetMoney();
				}
			}
			else if(betState == 3)
			{
				if(betMoney.tick > 30) DeleteBetMoney();
				else if(betMoney.tick == 1) AddTotalBetMoney_Game(betMoney.GetMoney_Game());
			}
			
			return 0;
		}
		
		/**
		 * Whether the cell pays on this pocket number and color.
		 */
		public abstract boolean Check(byte num, byte color);
		
		public void Paint(int x, int y)
		{
			
		}
	}
	
	public class ChkBet_Straight extends ChkBet
	{
		public byte num;
		
		public ChkBet_Straight(int x, int y, byte num)
		{
			super();
			kind = BET_KIND_STRAIGHT;
			pos.x = x;
			pos.y = y;
			// Number cells and the border cells share the half-size touch area, 25 by 53.
			range.x = betNumPosWidth_half;
			range.y = betNumPosHeight_half;
			this.num = num;
		}
		
		@Override
		public boolean Check(byte num, byte color)
		{
			return num == this.num;
		}
	}
	
	public class ChkBet_Split extends ChkBet
	{
		public byte[] nums = new byte[2];
		
		public ChkBet_Split(int x, int y, byte num0, byte num1)
		{
			super();
			kind = BET_KIND_SPLIT;
			pos.x = x;
			pos.y = y;
			range.x = betNumPosWidth_half;
			range.y = betNumPosHeight_half;
			nums[0] = num0;
			nums[1] = num1;
		}
		
		@Override
		public boolean Check(byte num, byte color)
		{
			boolean isHit = false;
			for(int i=0;i<2;i++)
			{
				if(nums[i] == num) isHit = true;
			}
			return isHit;
		}
	}
	
	public class ChkBet_Street extends ChkBet
	{
		public byte[] nums = new byte[3];
		
		public ChkBet_Street(int x, int y, byte num0, byte num1, byte num2)
		{
			super();
			kind = BET_KIND_STREET;
			pos.x = x;
			pos.y = y;
			range.x = betNumPosWidth_half;
			range.y = betNumPosHeight_half;
			nums[0] = num0;
			nums[1] = num1;
			nums[2] = num2;
		}
		
		@Override
		public boolean Check(byte num, byte color)
		{
			boolean isHit = false;
			for(int i=0;i<3;i++)
			{
				if(nums[i] == num) isHit = true;
			}
			return isHit;
		}
	}
	
	public class ChkBet_Square extends ChkBet
	{
		public byte[] nums = new byte[4];
		
		public ChkBet_Square(int x, int y, byte num0, byte num1, byte num2, byte num3)
		{
			super();
			kind = BET_KIND_SQUARE;
			pos.x = x;
			pos.y = y;
			range.x = betNumPosWidth_half;
			range.y = betNumPosHeight_half;
			nums[0] = num0;
			nums[1] = num1;
			nums[2] = num2;
			nums[3] = num3;
		}
		
		@Override
		public boolean Check(byte num, byte color)
		{
			boolean isHit = false;
			for(int i=0;i<4;i++)
			{
				if(nums[i] == num) isHit = true;
			}
			return isHit;
		}
	}
	
	public class ChkBet_Five extends ChkBet
	{
		public byte[] nums = new byte[5];
		
		/**
		 * Four numbers go into a five-slot array.
		 */
		public ChkBet_Five(int x, int y, byte num0, byte num1, byte num2, byte num3)
		{
			super();
			kind = BET_KIND_FIVE;
			pos.x = x;
			pos.y = y;
			range.x = betNumPosWidth_half;
			range.y = betNumPosHeight_half;
			nums[0] = num0;
			nums[1] = num1;
			nums[2] = num2;
			nums[3] = num3;
		}
		
		@Override
		public boolean Check(byte num, byte color)
		{
			// Only slots 0..3 are tested, so the unset fifth slot never matches.
			boolean isHit = false;
			for(int i=0;i<4;i++)
			{
				if(nums[i] == num) isHit = true;
			}
			return isHit;
		}
	}
	
	public class ChkBet_Six extends ChkBet
	{
		public byte[] nums = new byte[6];
		
		public ChkBet_Six(int x, int y, byte num0, byte num1, byte num2, byte num3, byte num4, byte num5)
		{
			super();
			kind = BET_KIND_SIX;
			pos.x = x;
			pos.y = y;
			range.x = betNumPosWidth_half;
			range.y = betNumPosHeight_half;
			nums[0] = num0;
			nums[1] = num1;
			nums[2] = num2;
			nums[3] = num3;
			nums[4] = num4;
			nums[5] = num5;
		}
		
		@Override
		public boolean Check(byte num, byte color)
		{
			boolean isHit = false;
			for(int i=0;i<6;i++)
			{
				if(nums[i] == num) isHit = true;
			}
			return isHit;
		}
	}
	
	public class ChkBet_Column extends ChkBet
	{
		public byte[] nums = new byte[12];
		
		public ChkBet_Column(int x, int y, int column)
		{
			super();
			kind = BET_KIND_COLUMN;
			pos.x = x;
			pos.y = y;
			range.x = betNumPosWidth;
			range.y = betNumPosHeight;
			for(int i=0;i<12;i++)
			{
				// Column c holds row c-1 of betNumArr; column 1 is 3, 6, ..., 36.
				nums[i] = betNumArr[(column-1)*12+i];
			}
		}
		
		@Override
		public boolean Check(byte num, byte color)
		{
			boolean isHit = false;
			for(int i=0;i<12;i++)
			{
				if(nums[i] == num) isHit = true;
			}
			return isHit;
		}
	}
	
	public class ChkBet_Dozen extends ChkBet
	{
		public byte[] nums = new byte[12];
		
		public ChkBet_Dozen(int x, int y, int dozen)
		{
			super();
			kind = BET_KIND_DOZEN;
			pos.x = x;
			pos.y = y;
			range.x = betNumPosWidth*4;
			range.y = betNumPosHeight;
			int index = 0;
			for(int row=0;row<3;row++)
			{
				for(int col=0;col<4;col++)
				{
					// Dozen d takes four grid columns from each row; dozen 1 collects 3, 6, 9, 12,
					// 2, 5, 8, 11, 1, 4, 7, 10, i.e. 1 to 12.
					nums[index] = betNumArr[(dozen-1)*4+col+row*12];
					index++;
				}
			}
		}
		
		@Override
		public boolean Check(byte num, byte color)
		{
			boolean isHit = false;
			for(int i=0;i<12;i++)
			{
				if(nums[i] == num) isHit = true;
			}
			return isHit;
		}
	}
	
	public class ChkBet_HiLow extends ChkBet
	{
		public byte numSt;
		public byte numEnd;
		
		public ChkBet_HiLow(int x, int y, boolean isLow)
		{
			super();
			kind = BET_KIND_HI_LOW;
			pos.x = x;
			pos.y = y;
			range.x = betNumPosWidth*2;
			range.y = betNumPosHeight;
			// isLow gives 1..18, otherwise 19..36; 0 falls in neither range.
			if(isLow)
			{
				numSt = 1;
				numEnd = 18;
			}
			else
			{
				numSt = 19;
				numEnd = 36;
			}
		}
		
		@Override
		public boolean Check(byte num, byte color)
		{
			return num >= numSt && num <= numEnd;
		}
	}
	
	public class ChkBet_EvenOdd extends ChkBet
	{
		public byte num;
		
		public ChkBet_EvenOdd(int x, int y, byte num)
		{
			super();
			kind = BET_KIND_EVEN_ODD;
			pos.x = x;
			pos.y = y;
			range.x = betNumPosWidth*2;
			range.y = betNumPosHeight;
			this.num = num;
		}
		
		@Override
		public boolean Check(byte num, byte color)
		{
			// The cell's value and the result are matched by remainder modulo 2; zero matches neither.
			return num != 0 && this.num % 2 == num % 2;
		}
	}
	
	public class ChkBet_Color extends ChkBet
	{
		public byte color;
		
		public ChkBet_Color(int x, int y, byte color)
		{
			super();
			kind = BET_KIND_COLOR;
			pos.x = x;
			pos.y = y;
			range.x = betNumPosWidth*2;
			range.y = betNumPosHeight;
			this.color = color;
		}
		
		@Override
		public boolean Check(byte num, byte color)
		{
			// Matches on color alone; only red and black cells are built, so green pays no color
			// bet.
			return this.color == color;
		}
	}
}
