/*
 * Runs one sic bo table inside the casino game shell. Fifty bet areas are built once, the player
 * places chip stacks on them, three dice are shaken, and each area's Check turns the roll into a
 * payout multiplier. Each frame, Update calls UpdateGame, which advances timers and slide offsets
 * and then runs PlayControl. PlayControl is a state machine on step that walks READY, INPUT_START,
 * RUN, RESULT_PRE, RESULT and WRAP_UP, then loops back to INPUT_START. TouchSetting registers
 * buttons with the same ids that InputKey tests. Chip stacks move through bjMoney states driven by
 * ChkBet.Update, and most money and counter fields are stored packed, so they must be read through
 * their getters.
 */
package com.lanrevio.game.aiphtcas.game.sicbo;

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

/**
 * ChkBet's bet total updates go to GameMain.gameSicbo, not to the enclosing Game_Sicbo. The two
 * must be the same object for stake totals and moneyOn to follow this board.
 */
public class Game_Sicbo extends CasinoCasualGameInterface
{
	public static final int PLAYER_DEALER	= 0;
	public static final int PLAYER_USER		= 1;
	public static final int PLAYER_MAXNUM	= 2;
	
	/**
	 * Returned by GetPowerGageMaxCnt as the ceiling of the power gauge.
	 */
	public static final int MISSION_GAGE_MAXNUM		= 999;

	/**
	 * Dice faces run 1..DICE_NUM_MAX, and SetBetSicbo creates one single-number area per face.
	 */
	public static final int DICE_NUM_MAX = 6;
	
	/**
	 * Bet kinds index betKindPosCnts and are stored in each ChkBet.kind. DrawRouletteBoard also
	 * uses kind as the img_bingoRect frame for the win highlight.
	 */
	public static final int BET_KIND_ONE_DICE		= 0;
	public static final int BET_KIND_TWO_DICE		= 1;
	public static final int BET_KIND_SUM_DICE		= 2;
	public static final int BET_KIND_BIG_SMALL		= 3;
	public static final int BET_KIND_EACH_DOUBLE	= 4;
	public static final int BET_KIND_TRIPLE_ONE		= 5;
	public static final int BET_KIND_ANY_TRIPLE		= 6;
	/**
	 * Equals betKindPosCnts.length; the area counts sum to 6+15+14+2+6+6+1 = 50.
	 */
	public static final int BET_KIND_MAXNUM			= 7;
	
	
	// number of bet areas per bet kind
	public static final byte[] betKindPosCnts		= new byte[]{ 6, 15, 14, 2, 6, 6, 1 };
	
	/**
	 * The three dice of the current roll, faces 1..6, rerolled during the shake in PlayControl.
	 * Every Check reads indexes 0..2, and DrawDice skips any entry outside 1..6, so the all-zero
	 * start draws no dice.
	 */
	public byte[] resultNums			= new byte[3];
	public int bigModeTick;
	public int menuSelect;
	/**
	 * UpdateGame increments this counter each frame while it is nonzero. Entering INPUT_START
	 * turns a positive value into -10, so it climbs back to 0 over ten frames and then stops.
	 */
	public int resultBoard;
	



	/**
	 * Vector
	 */
	public stVector2					diceHandOffset		= new stVector2();
	/**
	 * Rest positions of the three dice relative to the cup centre passed to DrawDice;
	 * dicePosOffset adds the per-frame jitter rolled during the shake.
	 */
	public stVector2[]					dicePos;
	public stVector2[]					dicePosOffset;

	/**
	 * 	memory
	 */
	public ChkBet[]						chkBet;	
	/**
	 * Number of bet areas and the length of chkBet (50 with the current betKindPosCnts). Every
	 * loop over areas and the bounds check on touch params use it.
	 */
	public int							chkBetTotalCnt;

	/**
	 * Last spun bets, kept for Rebet and written by WriteTotalMoney. Byte 0 holds the count,
	 * followed by five bytes per bet: the area index, then a four-byte money int. Fifty areas need
	 * at most 1 + 50*5 = 251 bytes, which fits in the 300 allocated.
	 */
	public byte[]						chkBetData			= new byte[300];
	
	/**
	 *	Data 
	 */
	public static final byte[]	numberOrder 	= new byte[]
	{
		1, 2, 3, 4, 5, 6
	};

	/**
	 * Sum of committed stakes shown by DrawMoneyUi. UpdateBetTotalMoney refreshes it whenever an
	 * area's stake changes before results.
	 */
	public long		stageBetTotalMoney;
	/**
	 * Frames left of the pop animation in DrawMoneyUi. It is set to 15 and decremented once per
	 * UpdateGame.
	 */
	public int		stageBetTotalTick;
	/**
	 * Holds the negated amount taken from the hero at spin, so adding the board money gives the
	 * round's net. It is cleared on entering INPUT_START and after ApplyAddChipCount reports it.
	 */
	public long		spinBetMoney;
	

	
	/**
	 * Gauge counters stored packed; only the Get/Set/Add methods below return their real values.
	 */
	private int		powerGageCnt;
	private int		powerGagePreCnt;
	
	/**
	 * Packed like the gauge counters. ApplyAddChipCount zeroes both after settling a round.
	 */
	private long	curChipGain_;
	private long	chipCount_;
	
	/**
	 * Spins since InitSetting; while it is zero, DrawSlotBoard shows the first-round hint.
	 */
	public int 		runCount;
	
	/**
	 * Selected chip amount and its index 0..5, or index -1 with amount 0 when no chip is selected.
	 * Both are stored packed, and SaveFile writes them in that packed form.
	 */
	private long		batCnt_;
	private int			batIndex_;
	
	/**
	 * For every area, adds the committed stake and gain totals plus the amounts of both moving
	 * stacks, whatever state those stacks are in.
	 */
	public long GetCurBoardMoney()
	{
		long result = 0;
		for ( int i = 0; i < chkBetTotalCnt; ++i )
		{
			result += chkBet[ i ].GetTotalBetMoney_Game();
			result += chkBet[ i ].betMoney.GetMoney_Game();
			result += chkBet[ i ].GetTotalGainMoney_Game();
			result += chkBet[ i ].gainMoney.GetMoney_Game();
		}
		return result;
	}
	/**
	 * Committed totals only, stakes plus gains. At the end of RESULT_PRE this is what gets paid:
	 * for example, 100 on a winning area paying 2 gives 100 + 200 = 300.
	 */
	public long GetCurBoardMoneyStaic()
	{
		long result = 0;
		for ( int i = 0; i < chkBetTotalCnt; ++i )
		{
			result += chkBet[ i ].GetTotalBetMoney_Game();
			result += chkBet[ i ].GetTotalGainMoney_Game();
		}
		return result;
	}
	
	/**
	 * Money the spin will charge: committed stakes plus stacks still flying in (state 2), whose
	 * amount reaches the total only when their animation ends. Removals (state 3) are left out
	 * because their negative amount was already applied on their first update, so adding it again
	 * would count it twice.
	 */
	public long GetBetTotalMoney()
	{
		long result = 0;
		for ( int i = 0; i < chkBetTotalCnt; ++i )
		{
			result += chkBet[ i ].GetTotalBetMoney_Game();
			result += chkBet[ i ].betMoney.state == 2 ? chkBet[ i ].betMoney.GetMoney_Game() : 0;
		}
		return result;
		
	}
	/**
	 * Committed stakes only; the same sum that UpdateBetTotalMoney stores.
	 */
	public long GetBetTotalMoneyStaic()
	{
		long result = 0;
		for ( int i = 0; i < chkBetTotalCnt; ++i )
		{
			result += chkBet[ i ].GetTotalBetMoney_Game();
		}
		return result;
		
	}
	/**
	 * Committed gains plus every moving gain stack.
	 */
	public long GetGainTotalMoney()
	{
		long result = 0;
		for ( int i = 0; i < chkBetTotalCnt; ++i )
		{
			result += chkBet[ i ].GetTotalGainMoney_Game();
			result += chkBet[ i ].gainMoney.GetMoney_Game();
		}
		return result;
	}
	public long GetGainTotalMoneyStaic()
	{
		long result = 0;
		for ( int i = 0; i < chkBetTotalCnt; ++i )
		{
			result += chkBet[ i ].GetTotalGainMoney_Game();
		}
		return result;
	}
	// counts chip stacks that are still moving or being removed (states 3 and 2)
	public int GetMoveMoney()
	{
		// At most two per area, so at most 100 on this board. PlayControl waits for zero before
		// moving money again.
		int result = 0;
		for ( int i = 0; i < chkBetTotalCnt; ++i )
		{
			if ( chkBet[ i ].betMoney.state == 3
			|| chkBet[ i ].betMoney.state == 2 )
			{
				++result;
			}
			if ( chkBet[ i ].gainMoney.state == 3
			|| chkBet[ i ].gainMoney.state == 2 )
			{
				++result;
			}
		}
		return result;
	}
	
	/**
	 *  control
	 */
	
    public static final int SLOT_MAC_STEP_READY			= 0;
    public static final int SLOT_MAC_STEP_INPUT_START	= 1;
    /**
     * RUN through WRAP_UP (3..6) is the range that UpdateGame, DrawDice and the chip slide test
     * with >= and <=. A new step numbered inside that range would be treated as part of the round.
     */
    public static final int SLOT_MAC_STEP_RUN			= 3;
    public static final int SLOT_MAC_STEP_RESULT_PRE	= 4;
    public static final int SLOT_MAC_STEP_RESULT		= 5;
    public static final int SLOT_MAC_STEP_WRAP_UP		= 6;
    /**
     * Steps from 20 up are side screens. Leaving VIEW_RULE or BONUS returns to GameMain.stepStore
     * with runState 0.
     */
    public static final int SLOT_MAC_STEP_VIEW_RULE		= 20;
	public static final int SLOT_MAC_STEP_BONUS			= 21;
    public static final int SLOT_MAC_STEP_STAGE_CLEAR	= 22;
	
	/**
	 * Current step, compared against the SLOT_MAC_STEP constants. Change it only through
	 * SetStepState, which also resets tick and runState.
	 */
	public byte 	step;
	/**
	 * Sub-phase inside RUN, RESULT_PRE and WRAP_UP; reset to 0 on entering each of them.
	 */
	public int		stepLevel;
	
	
	
	/**
	 * Frame counter for the current sub-phase. It is set to 1 on entering a step and reassigned
	 * between stepLevels, once to -1 so that the next count starts at 0.
	 */
	public  int		runStartTick;
	public int		luckCnt;
	

	
	/**
	 * Slides from 0 to 120 in steps of 10 while RUN is active, and back to 0 otherwise.
	 */
	public int		runBoardY;
	/**
	 * Offset added to the chip row in DrawBoardBottomBtns. It eases from 0 to 20 by 2 per frame
	 * while step is within RUN..WRAP_UP, lowering the chips during a round.
	 */
	public int		runChipY;
	



	/**
	 * memory
	 */
	public myImage img_machine;
	public myImage img_betChip;
	public myImage img_betChipSmall;
	public myImage img_betChipMiddle;
	public myImage img_btnSpin;
	public myImage img_btnRebet;
	public myImage img_btnClear;
	public myImage img_BatBar;
	public myImage img_btnChipResult;
	public myImage img_resultBoard;
	public myImage img_resultBack;
	public myImage img_moneyRect;
	public myImage img_chipIcon;
	public myImage img_numChip;
	public myImage img_bingoRect;
	public myImage img_dice;
	public myImage img_dotSign;
	public myImage img_diceCup;
	public myImage img_diceCupBottom;
	public myImage imgTransBoard;
	
	
	/**
	 * Builds all bet areas first, then the fixed dice layout: one die above the centre and two
	 * below it, to the left and right of the point DrawDice receives.
	 */
	public Game_Sicbo()
	{
		SetBetSicbo();
		
		dicePos = new stVector2[ 3 ];
		dicePos[ 0 ] = new stVector2( 0, -10 );
		dicePos[ 1 ] = new stVector2( -25, 25 );
		dicePos[ 2 ] = new stVector2( 25, 40 );
		
		dicePosOffset = new stVector2[ 3 ];
		dicePosOffset[ 0 ] = new stVector2();
		dicePosOffset[ 1 ] = new stVector2();
		dicePosOffset[ 2 ] = new stVector2();
	}
	
	//////////////////
	//	초기화
	final static public int betWidth_oneDice	= 118;
	final static public int betHeight_oneDice	= 73;
	
	/**
	 * Area positions are offsets from the screen centre x and the bottom banner y. They are drawn
	 * and hit-tested at lcd_cw + pos.x and GetBottomBannerY() + pos.y. Rows advance by the gap:
	 * for example, the sixth single-number area sits at -289 + 5*115 = 286.
	 */
	final static public int betGapX_oneDice		= 115;
	
	final static public int betPosX_oneDice		= -289;
	final static public int betPosY_oneDice		= -229;
	
	final static public int betWidth_twoDice	= 49;
	final static public int betHeight_twoDice	= 133;
	
	final static public int betGapX_twoDice		= 46;
	
	/**
	 * Fifteen pair areas form one row at x = -324 + post*46; the last is at -324 + 14*46 = 320.
	 */
	final static public int betPosX_twoDice		= -324;
	final static public int betPosY_twoDice		= -329;
	
	final static public int betWidth_sumDice	= 53;
	final static public int betHeight_sumDice	= 113;
	
	final static public int betGapX_sumDice		= 50;
	
	/**
	 * Fourteen sum areas for totals 4..17 at x = -326 + i*50; the last is at 324.
	 */
	final static public int betPosX_sumDice		= -326;
	final static public int betPosY_sumDice		= -449;
	
	final static public int betWidth_small		= 95;
	final static public int betHeight_small		= 153;
	
	final static public int betPosX_small		= -301;
	final static public int betPosY_small		= -579;
	
	/**
	 * Big mirrors small across the centre and shares its y, width and height.
	 */
	final static public int betPosX_big			= 299;
	
	final static public int betWidth_eachDouble	= 49;
	final static public int betHeight_eachDouble= 153;
	
	final static public int betGapX_eachDouble	= 46;
	
	/**
	 * Double areas form two groups of three: faces 1..3 at -232, -186 and -140, and faces 4..6
	 * from betPosX_eachDoubleR at 138, 184 and 230.
	 */
	final static public int betPosX_eachDouble	= -232;
	final static public int betPosY_eachDouble	= -579;
	
	final static public int betPosX_eachDoubleR	= +138;
	
	final static public int betWidth_tripleOne	= 79;
	final static public int betHeight_tripleOne	= 53;
	
	final static public int betGapY_tripleOne	= 50;
	
	/**
	 * Triple areas form two columns of three, stacked at y = -629, -579 and -529. Faces 1..3 sit
	 * at x -79 and faces 4..6 at x 77.
	 */
	final static public int betPosX_tripleOne	= -79;
	final static public int betPosY_tripleOne	= -629;
	
	final static public int betPosX_tripleOneR	= 77;
	
	final static public int betWidth_aniTriple	= 82;
	final static public int betHeight_aniTriple	= 153;
	
	final static public int betPosX_aniTriple	= -1;
	final static public int betPosY_aniTriple	= -579;
	
	/**
	 * Sizes chkBet from betKindPosCnts and fills it kind by kind in BET_KIND order, so each area's
	 * index is fixed. The layout is: singles 0..5, pairs 6..20, sums 21..34, small 35, big 36,
	 * doubles 37..42, triples 43..48 and any triple 49. Rebet data and touch params store these
	 * indexes, so changing the order or counts changes what they point at. Each case must create
	 * exactly its betKindPosCnts count, or the array overflows or is left with nulls.
	 */
	public boolean SetBetSicbo()
	{
		chkBetTotalCnt = 0;
		
		for ( int actionSet = 0; actionSet < betKindPosCnts.length; ++actionSet )
		{
			chkBetTotalCnt += betKindPosCnts[ actionSet ];
		}
		
		chkBet = new ChkBet[chkBetTotalCnt];
		
		int newIndex = 0;
		
		
		for ( int actionIndex = 0; actionIndex < betKindPosCnts.length; ++actionIndex )
		{
			switch ( actionIndex )
			{
				case BET_KIND_ONE_DICE:
				{
					for ( int i = 0; i < DICE_NUM_MAX; ++i )
					{
						chkBet[ newIndex ] = new ChkBet_OneDice( 
								betPosX_oneDice + i *  betGapX_oneDice, 
								betPosY_oneDice, 
								betWidth_oneDice, 
								betHeight_oneDice, 
								( byte ) ( i + 1 ) );
						++newIndex;
					}
					break;
				}
				case BET_KIND_TWO_DICE:
				{
					int post = 0;
					// Builds every unordered pair of distinct faces. For i = 5 the first face is 1
					// with seconds 2..6, and for i = 1 it is 5 with 6, giving 5+4+3+2+1 = 15
					// areas. post numbers them left to right across the row.
					for ( int i = 5; i > 0; --i)
					{
						for ( int j = 0; j < i; ++j )
						{
							chkBet[ newIndex ] = new ChkBet_TwoDice(
									betPosX_twoDice + post * betGapX_twoDice,
									betPosY_twoDice,
									betWidth_twoDice,
									betHeight_twoDice,
									(byte) ( 6 - i ),
									(byte) ( 7 - i + j ) );
							++newIndex;
							++post;
						}
					}
					break;
				}
				case BET_KIND_SUM_DICE:
				{
					// Sums run 4 + i for i in 0..13, i.e. 4..17; sums 3 and 18 have no area.
					for ( int i = 0; i < 14; ++i )
					{
						chkBet[ newIndex ] = new ChkBet_SumDice(
								betPosX_sumDice + i * betGapX_sumDice,
								betPosY_sumDice,
								betWidth_sumDice,
								betHeight_sumDice,
								(byte) ( 4 + i ) );
						++newIndex;
					}
					break;
				}
				case BET_KIND_BIG_SMALL:
				{
					// Small covers sums 4..10 and big covers 11..17, both inclusive in
					// ChkBet_BigSmall.Check.
					chkBet[ newIndex ] = new ChkBet_BigSmall(
							betPosX_small,
							betPosY_small,
							betWidth_small,
							betHeight_small,
							(byte) 4 ,
							(byte) 10 );
					++newIndex;
					
					chkBet[ newIndex ] = new ChkBet_BigSmall(
							betPosX_big,
							betPosY_small,
							betWidth_small,
							betHeight_small,
							(byte) 11 ,
							(byte) 17 );
					++newIndex;
					
					break;
				}
				case BET_KIND_EACH_DOUBLE:
				{
					for ( int i = 0; i < 3 ; ++i )
					{
						chkBet[ newIndex ] = new ChkBet_EachDouble(
								betPosX_eachDouble + i * betGapX_eachDouble,
								betPosY_eachDouble,
								betWidth_eachDouble,
								betHeight_eachDouble,
								(byte) ( 1 + i ) );
						++newIndex;
					}
					for ( int i = 0; i < 3 ; ++i)
					{
						chkBet[ newIndex ] = new ChkBet_EachDouble(
								betPosX_eachDoubleR + i * betGapX_eachDouble,
								betPosY_eachDouble,
								betWidth_eachDouble,
								betHeight_eachDouble,
								(byte) ( 4 + i ) );
						++newIndex;
					}
					break;
				}
				case BET_KIND_TRIPLE_ONE:
				{
					for ( int i = 0; i < 3 ; ++i )
					{
						chkBet[ newIndex ] = new ChkBet_TripleOne(
								betPosX_tripleOne,
								betPosY_tripleOne + i * betGapY_tripleOne,
								betWidth_tripleOne,
								betHeight_tripleOne,
								(byte) ( 1 + i ) );
						++newIndex;
					}
					for ( int i = 0; i < 3 ; ++i )
					{
						chkBet[ newIndex ] = new ChkBet_TripleOne(
								betPosX_tripleOneR,
								betPosY_tripleOne + i * betGapY_tripleOne,
								betWidth_tripleOne,
								betHeight_tripleOne,
								(byte) ( 4 + i ) );
						++newIndex;
					}
					break;
				}
				
				case BET_KIND_ANY_TRIPLE:
				{	
					chkBet[ newIndex ] = new ChkBet_AniTriple(
							betPosX_aniTriple,
							betPosY_aniTriple,
							betWidth_aniTriple,
							betHeight_aniTriple );
					++newIndex;
					break;
				}
			}
			
				
		}
		
		
		return true;
	}
	
	/**
	 * Stores the index packed and also passes the plain value to GameMain.SetCurGameBatIndex.
	 */
	public void SetBatIndex(int value)
	{
		batIndex_ = ClbUtil.PackValueCipher(Applet.testValue, value);
		GameMain.SetCurGameBatIndex( value );
	}
	
	public int GetBatIndex()
	{
		return ClbUtil.GetUnpackValueCipher(Applet.testValue, batIndex_);
	}
	
	/**
	 * Unpacks, adds and repacks; reading batIndex_ directly would give the packed value, not the
	 * index.
	 */
	public void AddBatIndex(int value)
	{
		SetBatIndex(GetBatIndex() + value);
	}
	
	public void SetBatCnt(long value)
	{
		batCnt_ = ClbUtil.PackValueCipher(Applet.testValue, value);
	}
	
	public long GetBatCnt()
	{
		return ClbUtil.GetUnpackValueCipher(Applet.testValue, batCnt_);
	}
	
	@Override
	public void SetCurChip_Game( long value )
	{
		curChipGain_ = ClbUtil.PackValueCipher( Applet.testValue, value );
	}

	@Override
	public long GetCurChip_Game()
	{
		return ClbUtil.GetUnpackValueCipher( Applet.testValue, curChipGain_ );
	}

	@Override
	public void AddCurChip_Game( long value )
	{
		SetCurChip_Game( GetCurChip_Game() + value );
	}

	@Override
	public void SetChipCount_Game( long value )
	{
		chipCount_ = ClbUtil.PackValueCipher( Applet.testValue, value );
	}

	@Override
	public long GetChipCount_Game()
	{
		return ClbUtil.GetUnpackValueCipher( Applet.testValue, chipCount_ );
	}

	@Override
	public void AddChipCount_Game( long value )
	{
		SetChipCount_Game( GetChipCount_Game() + value );
	}

	@Override
	public int GetPowerGageCnt()
	{
		return ClbUtil.GetUnpackValueCipher( Applet.testValue, powerGageCnt );
	}

	@Override
	public void SetPowerGageCnt( int value )
	{
		powerGageCnt = ClbUtil.PackValueCipher( Applet.testValue, value );
	}

	@Override
	public void AddPowerGageCnt( int value )
	{
		SetPowerGageCnt( GetPowerGageCnt() + value );
	}

	@Override
	public int GetPowerGagePreCnt()
	{
		return ClbUtil.GetUnpackValueCipher( Applet.testValue, powerGagePreCnt );
	}

	@Override
	public void SetPowerGagePreCnt( int value )
	{
		powerGagePreCnt = ClbUtil.PackValueCipher( Applet.testValue, value );
	}

	@Override
	public void AddPowerGagePreCnt( int value )
	{
		SetPowerGagePreCnt( GetPowerGagePreCnt() + value );
	}
	
	@Override
	public int GetPowerGageMaxCnt()
	{
		return MISSION_GAGE_MAXNUM;
	}

	/**
	 * Both result steps count as result state, so callers see the whole payout sequence as
	 * results.
	 */
	@Override
	public boolean CheckResultState()
	{
		return step == SLOT_MAC_STEP_RESULT || step == SLOT_MAC_STEP_RESULT_PRE;
	}

	/**
	 * Handles only FILE_GAME. It writes the packed batIndex_, batCnt_ and powerGageCnt raw as int,
	 * long and int, and LoadFile reads them back in the same order without repacking. The file
	 * name is offset by GameMain.gameKind, and close is called whether or not open succeeded.
	 */
	@Override
	public boolean SaveFile( int param1, int param2, int param3 )
	{
		boolean result = true;
		
		switch ( param1 )
		{
            case Applet.FILE_GAME:
            {
				result = true;
				
            	if ( ClbRms.open( cons.saveFileName[Applet.FILE_GAME+GameMain.gameKind], true, 30) )
            	{
            		ClbRms.writeInt( batIndex_ );
            		ClbRms.writeLong( batCnt_ );
            		ClbRms.writeInt( powerGageCnt );
            	}
            	else
            	{
                	result = false;
            	}
            	
            	ClbRms.close();
            	
                break;
            }
            
            default:
            {
                break;
            }
            	
		}
		return result;
	}
	





	/**
	 * Reads the three packed values straight into the fields. If the file cannot be opened, it
	 * falls back to chip index 0, that index's table amount and an empty gauge, and still returns
	 * false.
	 */
	@Override
	public boolean LoadFile( int param1, int param2, int param3 )
	{
		boolean result = true;
		
		switch ( param1 )
		{
            case Applet.FILE_GAME:
            {
				result = true;
				
            	if ( ClbRms.open( cons.saveFileName[Applet.FILE_GAME+GameMain.gameKind], false, 30) )
            	{
            		batIndex_ = ClbRms.readInt();
            		batCnt_ = ClbRms.readLong();
            		powerGageCnt = ClbRms.readInt();
            	}
            	else
            	{
                	result = false;
                	SetBatIndex( 0 );
            		SetBatCnt( GameMain.TableBetMoneyByIndex( 0 ) );
            		SetPowerGageCnt( 0 );
            	}
            	ClbRms.close();
            	
                break;
            }
            
            default:
            {
                break;
            }
            	
		}
		return result;
	}
	
	/**
	 * Uses param1 as the file kind, offset by GameMain.gameKind, whereas SaveFile and LoadFile fix
	 * the kind to FILE_GAME.
	 */
	@Override
	public boolean DeleteFile( int param1, int param2, int param3 )
	{
		return ( ClbRms.Delete( cons.saveFileName[param1+GameMain.gameKind] ) );
	}
	
	@Override
	public boolean Initialize( int param )
	{
		return true;
	}

	/**
	 * Resets the round counters and per-round money. ApplyBettingUp then snaps the loaded chip
	 * index to one the table allows and saves it. Finally it clears every area and enters READY,
	 * which waits in PlayControl for the board slide to finish.
	 */
	@Override
	public boolean InitSetting(int param)
	{
		SetCurChip_Game( 0 );
		SetChipCount_Game( 0 );
		SetPowerGagePreCnt( 0 );
    	stageBetTotalMoney = 0;
    	stageBetTotalTick = 0;
    	spinBetMoney = 0;
		
		tick = 0;
		runCount = 0;
		runStartTick = 0;
		
		luckCnt = 1;
		
		runBoardY = 0;
		runChipY = 0;
		
		resultBoard = 0;
		
		ApplyBettingUp();


		ChkBetInit();
		SetStepState( SLOT_MAC_STEP_READY, 1, 0 );
		return true;
	}

	/**
	 * Guarded on img_betChip, so repeated calls keep the loaded images. FreeResource nulls every
	 * field, so the next call reloads all of them.
	 */
	@Override
	public boolean LoadResource(int param)
	{
		if ( img_betChip == null )
		{
			img_machine = ClbLoader.CreateImage( 20903, 0, 0 );
			img_betChip = ClbLoader.CreateImage( 20876, 255, 0 );
			img_betChipSmall = ClbLoader.CreateImage( 20878, 255, 0 );
			img_betChipMiddle = ClbLoader.CreateImage( 20877, 255, 0 );
			img_btnSpin = ClbLoader.CreateImage( 20813, 255, 0 );
			img_btnRebet = ClbLoader.CreateImage( 20810, 15, 0 );
			img_btnClear = ClbLoader.CreateImage( 20811, 15, 0 );
			img_BatBar = ClbLoader.CreateImage( 20814, 0, 0 );
			img_btnChipResult = ClbLoader.CreateImage( 20879, 0, 0 );
			img_resultBoard = ClbLoader.CreateImage( 20901, 15, 0 );
			img_moneyRect = ClbLoader.CreateImage( 20873, 0, 0 );
			img_chipIcon = ClbLoader.CreateImage( 20874, 0, 0 );
			img_resultBack = ClbLoader.CreateImage( 20875, 0, 0 );
			img_numChip = ClbLoader.CreateImage( 20871, 0, 0 );
			img_dotSign = ClbLoader.CreateImage( 20007, 15, 0 );
			img_bingoRect = ClbLoader.CreateImage( 20905, 4095, 0 );
			img_dice = ClbLoader.CreateImage( 20904, 4095, 0 );
			img_diceCup = ClbLoader.CreateImage( 20907, 0, 0 );
			img_diceCupBottom = ClbLoader.CreateImage( 20906, 0, 0 );
			imgTransBoard = ClbLoader.CreateImage( 20966 , 0, 0 );
		}
		return true;
	}

	@Override
	public boolean FreeResource(int param)
	{
		cons.SAFE_DELETE_IMAGE( img_machine );
		img_machine = null;
		
		cons.SAFE_DELETE_IMAGE( img_betChip );
		img_betChip = null;
		
		cons.SAFE_DELETE_IMAGE( img_betChipSmall );
		img_betChipSmall = null;
		
		cons.SAFE_DELETE_IMAGE( img_betChipMiddle );
		img_betChipMiddle = null;
		
		cons.SAFE_DELETE_IMAGE( img_btnSpin );
		img_btnSpin = null;
		
		cons.SAFE_DELETE_IMAGE( img_btnRebet );
		img_btnRebet = null;
		
		cons.SAFE_DELETE_IMAGE( img_btnClear );
		img_btnClear = null;
		
		cons.SAFE_DELETE_IMAGE( img_BatBar );
		img_BatBar = null;
		
		cons.SAFE_DELETE_IMAGE( img_btnChipResult );
		img_btnChipResult = null;
		
		cons.SAFE_DELETE_IMAGE( img_resultBoard );
		img_resultBoard = null;
		
		cons.SAFE_DELETE_IMAGE( img_moneyRect );
		img_moneyRect = null;
		
		cons.SAFE_DELETE_IMAGE( img_chipIcon );
		img_chipIcon = null;
		
		cons.SAFE_DELETE_IMAGE( img_resultBack );
		img_resultBack = null;
		
		cons.SAFE_DELETE_IMAGE( img_numChip );
		img_numChip = null;
		
		cons.SAFE_DELETE_IMAGE( img_dotSign );
		img_dotSign = null;
		
		cons.SAFE_DELETE_IMAGE( img_bingoRect );
		img_bingoRect = null;
		
		cons.SAFE_DELETE_IMAGE( img_dice );
		img_dice = null;
		
		cons.SAFE_DELETE_IMAGE( img_diceCup );
		img_diceCup = null;
		
		cons.SAFE_DELETE_IMAGE( img_diceCupBottom );
		img_diceCupBottom = null;

		cons.SAFE_DELETE_IMAGE( imgTransBoard );
		imgTransBoard = null;

		return true;
	}

	@Override
	public void Update()
	{
		UpdateGame();
	}

	@Override
	public void Paint()
	{
		PaintGame();
	}

	/**
	 * Rebuilds the touch buttons for the current step with the ids InputKey checks: 16 spin or
	 * collect, 15 rebet, 14 clear, 13 chip select with param 0..5, and 12 bet area with param
	 * equal to the chkBet index.
	 */
	@Override
	public void TouchSetting( int param1, int param2 )
	{
		TouchScreen.initTouch();
		if ( step == SLOT_MAC_STEP_INPUT_START || step == SLOT_MAC_STEP_RESULT )
		{
			GameMain.SetBaseTouch();
		}
		if ( step == SLOT_MAC_STEP_INPUT_START )
		{
			TouchScreen.mButton[ TouchScreen.button_count++ ].SetButton( 16, Graph.lcd_cw + 295, GameMain.GetBottomBannerY() - 10, 110, 110, 1, 2, 0, 0 );
			TouchScreen.mButton[ TouchScreen.button_count++ ].SetButton( 15, Graph.lcd_cw + 177, GameMain.GetBottomBannerY() - 10, 80, 100, 1, 2, 0, 0 );
			TouchScreen.mButton[ TouchScreen.button_count++ ].SetButton( 14, Graph.lcd_cw + 93, GameMain.GetBottomBannerY() - 10, 80, 100, 1, 2, 0, 0 );
			
			
			// Chip buttons follow the chip row drawn at lcd_cw - 310 + i*60. The two end buttons
			// widen to 80 and shift 10 outward, so chip 0 starts at -320 and chip 5 at 0 relative
			// to the centre.
			for ( int i = 0; i < 6; ++i )
			{
				int paramX = Graph.lcd_cw - 310 + i * 60;
				int width = 60;
				if ( i == 0 || i == 5 )
				{
					if ( i == 0 )
					{
						paramX -= 10;
					}
					else
					{
						paramX += 10;
					}
					width = 80;
				}
				TouchScreen.mButton[ TouchScreen.button_count++ ].SetButton( 13, paramX, GameMain.GetBottomBannerY(), width, 95, 1, 2, 0, i );
			}
			
			// One button per area at the same offsets used for drawing, with the area index as
			// param, so InputKey reads it back from TouchScreen.paramStore.
			for ( int i = 0; i < chkBetTotalCnt; ++i )
			{
				TouchScreen.mButton[ TouchScreen.button_count++ ].SetButton( 12, Graph.lcd_cw + chkBet[ i ].pos.x, GameMain.GetBottomBannerY() + chkBet[ i ].pos.y, chkBet[ i ].range.x, chkBet[ i ].range.y, 1, 1, 0, i );
				
			}
		}
		else if ( step == SLOT_MAC_STEP_RESULT )
		{
			TouchScreen.mButton[ TouchScreen.button_count++ ].SetButton( 16, Graph.lcd_cw + 250, GameMain.GetBottomBannerY(), 200, 80, 1, 2, 0, 0 );
		}
		else if ( step == SLOT_MAC_STEP_VIEW_RULE )
		{
			GameMain.SetTouchPayout();
		}
	}
	
	@Override
	public boolean TouchClick( int param1, int param2 )
	{
		return true;
	}
	
	@Override
	public boolean TouchDrag( int param1, int param2 )
	{
		return true;
	}

	@Override
	public boolean TouchRelease(int param1, int param2)
	{
		GameMain.SetPressKey(-1, 0);
		return true;
	}
	
	@Override
	public boolean InputProcess( int key )
	{
		return InputKey( key );
	}
	
	/**
	 * Settles the round with GameMain. A positive chip count is applied together with the board
	 * money, floored at 0. Then the net, spinBetMoney + chip count, is reported once, and
	 * spinBetMoney is cleared so a second call reports nothing. Both packed counters are zeroed,
	 * and the score and count boards are set to -10 if they are positive. If the enemy has no
	 * money left, the stage is cleared and step becomes STAGE_CLEAR.
	 */
	@Override
	public void ApplyAddChipCount()
	{
		long addCount_ = GetChipCount_Game();
		if ( addCount_ > 0 )
		{
			long boardMoney_ = GetCurBoardMoneyStaic() + spinBetMoney;
			GameMain.ApplyAddChipCountDirect( addCount_, boardMoney_ > 0 ? boardMoney_ : 0 );
		}
		if ( spinBetMoney != 0 )
		{
			GameMain.ResultPlusMinusChip( spinBetMoney + addCount_, addCount_ );
			spinBetMoney = 0;
		}
		SetChipCount_Game( 0 );
		SetCurChip_Game( 0 );
		GameMain.scoreBoardY = GameMain.scoreBoardY > 0 ? -10 : GameMain.scoreBoardY;
		GameMain.countBoardY = GameMain.countBoardY > 0 ? -10 : GameMain.countBoardY;
		
		if ( CharacterManager.enemyData.GetMoney() <= 0 )
		{
			GameMain.StageSuccess();
			GameMain.ChangeGameState( GameMain.GAME_STATE_CLEAR );
			SetStepState( Game_Sicbo.SLOT_MAC_STEP_STAGE_CLEAR, 1, 0);
		}
	}
	
	@Override
	public int GetStepState()
	{
		return step;
	}
	
	/**
	 * Central step switch: sets step and runState, restarts tick, and on entry (runState 1) frees
	 * GameMain.imgTemp[0..4]. Calling it with the same step and runState 2, as InputKey does, runs
	 * no entry code; it only marks the step as leaving and restarts tick for PlayControl's exit
	 * timers. Every path except BONUS ends by rebuilding touch buttons through GameMain.SetTouch.
	 */
	@Override
	public void SetStepState( int newStep, int newRunState, int newValue )
	{
		step = ( byte ) newStep;
		runState = ( byte ) newRunState;
		tick = 0;
		if ( newRunState == 1 )
		{
            for ( int i = 0; i < 5; ++i )
            {
            	cons.SAFE_DELETE_IMAGE( GameMain.imgTemp[ i ] );
            	GameMain.imgTemp[ i ] = null;
            }
		}
		if ( newStep == SLOT_MAC_STEP_READY && newRunState == 1 )
		{
		}
		else if ( newStep == SLOT_MAC_STEP_INPUT_START && newRunState == 1 )
		{
			// Starts a new betting round by clearing all areas and per-round totals. Returning
			// here with runState 0 from the rule view skips this branch, so placed bets survive.
			ChkBetInit();
			
	    	stageBetTotalMoney = 0;
	    	stageBetTotalTick = 0;
	    	spinBetMoney = 0;
	    	
			if ( resultBoard > 0 )
	    	{
	    		resultBoard = -10;
	    	}
			GameMain.SoundEff( 18, 1, 0, 0 );
		}
		else if ( newStep == SLOT_MAC_STEP_RUN && newRunState == 1 )
		{
			stepLevel = 0;
			runStartTick = 1;
			GameMain.SoundEff( 2, 1, 0, 0 );
		}
		else if ( newStep == SLOT_MAC_STEP_RESULT_PRE && newRunState == 1 )
		{
			stepLevel = 0;
			runStartTick = 1;
		}
		else if ( newStep == SLOT_MAC_STEP_RESULT && (newRunState == 1 || newRunState == 0 ) )
		{
			if ( newRunState == 1 )
			{
				GameMain.SoundEff( 4, 0, 0, 0 );
			}
		}
		else if ( newStep == SLOT_MAC_STEP_WRAP_UP && newRunState == 1 )
		{
			// Pays out before the wrap-up animation starts. If ApplyAddChipCount switches to
			// STAGE_CLEAR, step stays STAGE_CLEAR, while this branch still resets stepLevel and
			// runStartTick afterwards.
			ApplyAddChipCount();
			
			stepLevel = 0;
			runStartTick = 1;
			GameMain.SoundEff( 2, 0, 0, 0 );
		}
		else if ( newStep == SLOT_MAC_STEP_VIEW_RULE )
		{
			GameMain.SetPayoutTable(newRunState);
		}
		else if ( newStep == SLOT_MAC_STEP_BONUS && newRunState == 1 )
		{
			// Hands control to the bonus game and returns before SetTouch.
			GameMain.bonusGame.SetStepState( 0, 1, 5 );
			return;
		}
		
		
		GameMain.SetTouch( 0, 0 );
	}

	/**
	 * TableBatBestIndex maps the stored index to one the table allows; the chip amount is taken
	 * from that index and saved at once.
	 */
	@Override
	public void ApplyBettingUp()
	{
		int applyIndex = GameMain.TableBatBestIndex( GetBatIndex() );
		SetBatIndex( applyIndex );
		SetBatCnt( GameMain.TableBetMoneyByIndex( applyIndex ) );
		SaveFile( Applet.FILE_GAME, 0, 0 );
	}

	/**
	 * Active events get the key first; otherwise the step decides what it does. Every path that
	 * does not return early ends in KeyPressReset, so each key is handled once. It returns true
	 * only when an event consumed the key.
	 */
	public boolean InputKey( int key )
	{
		if ( Applet.keyInput == 0 )
		{
			return false;
		}
		
		if ( Applet.gameEvent.eventCnt > 0 )
		{
			if ( Applet.gameEvent.InputKey( Applet.keyInput  ) )
			{
				Applet.KeyPressReset();
				return true;
			}
		}
		
		switch ( step )
		{
		case SLOT_MAC_STEP_RESULT:
		case SLOT_MAC_STEP_INPUT_START:
			if ( GameMain.InputBaseBtn() )
			{
				Applet.KeyPressReset();
				return false;
			}
			if ( step == SLOT_MAC_STEP_INPUT_START )
			{
				// ChangeMoveTick starts the press animation that DrawBoardBottomBtns reads through
				// Applet.moveValue.
				if ( Applet.KeyPressCheck_Ctrl( 16 ) )
				{
					SpinSlot();
				}
				else if ( Applet.KeyPressCheck_Ctrl( 14 ) )
				{
					Applet.ChangeMoveTick( -5, 14 );
					BetBoardClearMoney();
				}
				else if ( Applet.KeyPressCheck_Ctrl( 15 ) )
				{
					// Rebet is offered only after a spin has stored bets; otherwise the press
					// plays the refusal effect.
					if ( chkBetData[ 0 ] > 0 )
					{
						Applet.ChangeMoveTick( -5, 15 );
						BetBoardRebet();
					}
					else
					{
						Applet.ChangeMoveTick( -5, 15, false );
						Sound.SetEf( 3 );
					}
				}
				else if ( Applet.KeyPressCheck_Ctrl( 13 ) )
				{
					// Without the table minimum in chips, a chip or area press changes screen
					// instead of betting.
					if ( !GameMain.CheckTableBetMinimumHasMoney() )
					{
						//베팅금액이 모자란다. 칩을 구입해라. 상점으로 이동
						Sound.SetEf( 3 );
						Applet.changeNextScreenDirect( 40,1,0,3 );
					}
					else if ( TouchScreen.paramStore >= 0 && TouchScreen.paramStore < 6 )
					{
						// Choosing a different chip requires the table to allow that index;
						// pressing the selected chip again clears the selection.
						if ( GetBatIndex() != TouchScreen.paramStore )
						{
							if ( GameMain.CheckTableBatIndexEnable( TouchScreen.paramStore ) )
							{
								if ( GetBatIndex() != TouchScreen.paramStore )
								{
									SetBatIndex( TouchScreen.paramStore );
									ApplyBettingUp();
								}
								Applet.ChangeMoveTick( -5, 13, TouchScreen.paramStore, false );
								GameMain.SoundEff( 7, 1, 0, 0  );
							}
							else
							{
								Sound.SetEf( 3 );
								Applet.tempString = String.format( LanguageGlobal.STR_SRC_ETC_2[ 9 ], Applet.ConvertMoneyString( GameMain.TableBettingMoneyByIndex( TouchScreen.paramStore ) ), Applet.ConvertMoneyString(  GameMain.tableBattingCnt[ TouchScreen.paramStore ] ) );
								GameMain.SetErrorLineString( Applet.tempString, 3 );
							}
						}
						else
						{
							// touching the selected chip again deselects it
							SetBatIndex( -1 );
							SetBatCnt( 0 );
							Applet.ChangeMoveTick( -5, 13, TouchScreen.paramStore, false );
							GameMain.SoundEff( 10, 1, 0, 0 );
						}
					}
				}
				else if ( Applet.KeyPressCheck_Ctrl( 12 ) )
				{
					if ( !GameMain.CheckTableBetMinimumHasMoney() )
					{
						//베팅금액이 모자란다. 칩을 구입해라. 상점으로 이동
						 
						Sound.SetEf( 3 );
						Applet.changeNextScreenDirect( 40,1,0,3 );
					}
					else if ( TouchScreen.paramStore >= 0 && TouchScreen.paramStore < chkBetTotalCnt )
					{
						// With no chip selected, tapping an area takes its whole committed stake
						// back as a removal stack. This starts only if the area has no stack
						// already moving.
						if ( GetBatCnt() == 0 )
						{
							if ( chkBet[ TouchScreen.paramStore ].GetTotalBetMoney_Game() > 0 )
							{
								if ( chkBet[ TouchScreen.paramStore ].betMoney.state == 0 )
								{
									chkBet[ TouchScreen.paramStore ].betMoney.Set( -1 * chkBet[ TouchScreen.paramStore ].GetTotalBetMoney_Game(), 3, 1 );
								}
							}
						}
						else
						{
							// Adding a chip must keep the area at or under the table maximum. For
							// example, with 900 committed, a 200 chip and a limit of 1000, the
							// press is refused with a message.
							if ( chkBet[ TouchScreen.paramStore ].GetTotalBetMoney_Game() + GetBatCnt() > GameMain.TableBettingMaxMoneyAt() )
							{
								Sound.SetEf( 3 );
								Applet.tempString = String.format( LanguageGlobal.STR_SRC_ETC_2[ 10 ], Applet.ConvertMoneyString( GameMain.TableBettingMaxMoneyAt() ) );
								GameMain.SetErrorLineString( Applet.tempString, 3);
							}
							else if ( chkBet[ TouchScreen.paramStore ].betMoney.state == 0 )
							{
								// The chip flies in as a state 2 stack. It joins the area total
								// only after 30 frames in ChkBet.Update, although GetBetTotalMoney
								// already counts it.
								chkBet[ TouchScreen.paramStore ].betMoney.Set( GetBatCnt(), 2, 1 );
							}
						}
					}
				}
			}
			else if ( step == SLOT_MAC_STEP_RESULT )
			{
				if ( Applet.KeyPressCheck( 16 ) )
				{
					Applet.ChangeMoveTick( -5, 16, 0, false );
					GameMain.SoundEff( 26, 1, 0, 0  );
					// Leaving RESULT: runState 2 lets PlayControl move to WRAP_UP five frames
					// later.
					SetStepState( step, 2, 0 );
				}
			}
			break;
		case SLOT_MAC_STEP_VIEW_RULE:
			if ( Applet.KeyPressCheck( 17 ) )
			{
				SetStepState( step, 2, 0 );
			}
			break;
		case SLOT_MAC_STEP_BONUS:	// bonus
			GameMain.bonusGame.InputKey( key );
			break;
			
		}
		
		Applet.KeyPressReset();
		return false;
	}
	
	/**
	 * Per-frame entry: advances timers and slide offsets, then returns whatever PlayControl
	 * returns, which is always 0 here.
	 */
	public int UpdateGame()
	{
		++tick;
		
		if ( stageBetTotalTick > 0 )
		{
			--stageBetTotalTick;
		}
		if ( step == Game_Sicbo.SLOT_MAC_STEP_RUN )
		{
			if ( runBoardY < 120 )
			{
				runBoardY+=10;
			}
		}
		else
		{
			if ( runBoardY > 0 )
			{
				runBoardY-=10;
				if ( runBoardY < 0 )
				{
					runBoardY = 0;
				}
			}
		}
		
		if ( step >= Game_Sicbo.SLOT_MAC_STEP_RUN && step <= Game_Sicbo.SLOT_MAC_STEP_WRAP_UP )
		{
			if ( runChipY < 20 )
			{
				runChipY+=2;
			}
		}
		else
		{
			if ( runChipY > 0 )
			{
				runChipY-=2;
				if ( runChipY < 0 )
				{
					runChipY = 0;
				}
			}
		}
		
		if ( resultBoard != 0 )
		{
			++resultBoard;
		}
		
		return PlayControl();
	}

	/**
	 * Draws the board at the bottom banner plus GameMain.board_draw_y, so everything slides with
	 * the board until READY sees that offset reach 0.
	 */
	public void PaintGame()
	{
		DrawSlotBoard( Graph.lcd_cw, GameMain.GetBottomBannerY() + GameMain.board_draw_y );
		GameMain.EVE_Draw();
		if ( step == Game_Sicbo.SLOT_MAC_STEP_BONUS )
		{
			GameMain.bonusGame.Paint();
		}

	}

	/**
	 * Money is taken from the hero only at spin; placing chips does not deduct anything. With no
	 * stake the spin is refused. With enough money it charges the whole stake, stores it negated
	 * in spinBetMoney and starts RUN. Otherwise it changes screen and leaves the board unchanged.
	 */
	public boolean SpinSlot()
	{
		long betMoney = GetBetTotalMoney();
		if ( betMoney <= 0 )
		{
			Applet.ChangeMoveTick( -5, 16, 0, false );
			GameMain.SoundEff( 3, 0, 0, 0 );
			return false;
		}
		if ( CharacterManager.defaultHeroData.GetMoney() >= betMoney )
		{
			Applet.ChangeMoveTick( -5, 16, 0, false );
			GameMain.SoundEff( 24, 0, 0, 0 );
			++runCount;
			
			AddCoinHero( -betMoney );

			SetStepState( Game_Sicbo.SLOT_MAC_STEP_RUN, 1, 0 );
			spinBetMoney = -betMoney;
			
			return true;
		}
		else
		{	// 교혼소 상점으로 이동
			Applet.changeNextScreenDirect( 40,1,0,3 );
			return false;
		}
	}
	
	public int GameOperation()
	{
		return 0;
	}
	
	/**
	 * First advances every area's stack animations, then runs the current step's timeline.
	 * Sub-phases wait on runStartTick, tick or GetMoveMoney() == 0, so money moves only after
	 * earlier stacks have landed.
	 */
	public int PlayControl()
	{
		ChkBetUpdate();
		
		switch ( step )
		{
			case SLOT_MAC_STEP_READY:
			{
				// READY waits for the board slide to finish so the touch areas line up with the
				// drawing.
				if ( GameMain.board_draw_y == 0 )
				{
					SetStepState( Game_Sicbo.SLOT_MAC_STEP_INPUT_START, 1, 0 );
				}
				
				break;
			}
			// RUN takes about 20 frames for the cup to come down. In stepLevel 1, runStartTick
			// counts from 0: frames 0..29 reroll and jitter, frame 30 stops the hand, and after
			// frame 40 the cup lifts in stepLevel 2. Twenty frames after that, the roll is scored.
			case SLOT_MAC_STEP_RUN:
			{
				++runStartTick;
				if ( stepLevel == 0 )
				{
					if ( runStartTick > 20 )
					{
						stepLevel = 1;
						runStartTick = -1;
						GameMain.SoundEff( 7, 11, 0, 0 );
					}
				}
				else if ( stepLevel == 1 )
				{				
					if ( runStartTick < 30 )
					{
						for ( int i = 0; i < 3; ++i )
						{
							// The faces change on every shake frame; the values left when
							// runStartTick reaches 30 are the roll that gets scored.
							resultNums[ i ] = ( byte ) ClbUtil.Rand_2( 1, 7 );
							dicePosOffset[ i ].x = ClbUtil.Rand( 20 ) - 10;
							dicePosOffset[ i ].y = ClbUtil.Rand( 6 ) - 3;
							
							diceHandOffset.x = ClbUtil.Rand( 10 );
							diceHandOffset.y = ClbUtil.Rand( 30 ) * ( tick % 2 == 0 ? 1 : -1 );
						}
						
						// Every residue plays the same effect, so the shake sound fires on each
						// frame below 30.
						if ( runStartTick % 6 == 0 )
						{
							GameMain.SoundEff( 6, 0, 0, 0 );
						}
						else if ( runStartTick % 6 == 1 )
						{
							GameMain.SoundEff( 6, 0, 0, 0 );
						}
						else if ( runStartTick % 6 == 2 )
						{
							GameMain.SoundEff( 6, 0, 0, 0 );
						}
						else if ( runStartTick % 6 == 3 )
						{
							GameMain.SoundEff( 6, 0, 0, 0 );
						}
						else if ( runStartTick % 6 == 4 )
						{
							GameMain.SoundEff( 6, 0, 0, 0 );
						}
						else if ( runStartTick % 6 == 5 )
						{
							GameMain.SoundEff( 6, 0, 0, 0 );
						}
					}
					else if ( runStartTick == 30 )
					{					
						diceHandOffset.x = 0;
						diceHandOffset.y = 0;
						
						GameOperation();
					}
					else if ( runStartTick > 40 )
					{
						stepLevel = 2;
						runStartTick = 1;
					}
				}
				else if ( stepLevel == 2 )
				{
					// CheckSlotMachineScore switches to RESULT_PRE, so this runs once.
					if ( runStartTick > 20 )
					{
						CheckSlotMachineScore();
						GameMain.SoundEff( 24, 1, 0, 0 );
					}
				}
				
				break;
			}
			case SLOT_MAC_STEP_RESULT_PRE:
			{
				// RESULT_PRE settles in order: wait 10 frames, sweep away losing stakes, pay
				// winners once the sweep has landed, then collect once the gains have landed.
				if ( stepLevel == 0 )
				{
					++runStartTick;
					if ( runStartTick > 10 )
					{
						stepLevel = 1;
						runStartTick = 1;
					}
				}
				else if ( stepLevel == 1 )
				{				
					for ( int i = 0; i < chkBetTotalCnt; ++i )
					{
						long betMoney = chkBet[ i ].GetTotalBetMoney_Game();
						if ( betMoney > 0 )
						{
							// A zero multiplier loses, and the state 3 stack drops the area total
							// to 0 on its first update. Because step is now RESULT_PRE, that
							// change leaves moneyOn and stageBetTotalMoney unchanged.
							if ( chkBet[ i ].Check( resultNums ) <= 0 )
							{
								chkBet[ i ].betMoney.Set( -1 * betMoney, 3, 0 );
							}
						}
					}
					GameMain.SoundEff( 13, 0, 0, 0 );
					stepLevel = 2;
				}
				else if ( stepLevel == 2 )
				{				
					if ( GetMoveMoney() == 0 )
					{
						for ( int i = 0; i < chkBetTotalCnt; ++i )
						{
							long betMoney = chkBet[ i ].GetTotalBetMoney_Game();
							if ( betMoney > 0 )
							{
								int result = chkBet[ i ].Check( resultNums );
								if ( result > 0 )
								{
									// 배팅칩 => 게임보드로 이동 + 획득이펙트 연출
									chkBet[ i ].gainMoney.Set( betMoney * result, 2, 0 );
									Applet.moveApplyEffect.AddMoveApplyEffect(	
											Graph.lcd_cw + chkBet[ i ].pos.x, 
											GameMain.GetBottomBannerY() + chkBet[ i ].pos.y, 
											GameMain.GetPowerGagePosX(),
											GameMain.GetPowerGagePosY(),
											2, result, 0, 0, 0, 0 );
								}
							}
						}
						stepLevel = 3;
					}
				}
				else if ( stepLevel == 3 )
				{				
					if ( GetMoveMoney() == 0 )
					{
						// runStartTick still holds 1 from stepLevel 0, so this waits three more
						// frames after all stacks settle.
						++runStartTick;
						if ( runStartTick > 3 )
						{
							long boardMoney = GetCurBoardMoneyStaic();
							if ( boardMoney > 0 )
							{
								GameMain.AddChip( boardMoney );
								SetStepState( SLOT_MAC_STEP_RESULT, 1, 0 );
								GameMain.GameResultProc( 1, 0 );
							}
							else
							{
								SetStepState( SLOT_MAC_STEP_RESULT, 1, 0 );
								GameMain.GameResultProc( 2, 0 );
							}
							// spinBetMoney is the negated stake. The net for 100 staked and 300
							// returned is +200, and for a total loss it is -100.
							long gainSpinMoney = spinBetMoney + boardMoney;
							GameMain.SetBoardEffectMoney( boardMoney, gainSpinMoney, GameMain.GetAttackValueByMoney( gainSpinMoney ) );
						}
					}
				}
				
				break;
			}
			case SLOT_MAC_STEP_RESULT:
			{
				// Waits for the collect press to set runState 2, then five more frames.
				if ( runState == 2 )
				{
					if ( tick > 5 )
					{
						SetStepState( SLOT_MAC_STEP_WRAP_UP, 1, 0 );
					}
				}
				
				break;
			}
			case SLOT_MAC_STEP_WRAP_UP:
			{
				// After five frames, sweeps every remaining stake and gain off the board. It then
				// waits for the sweep to land and more than 20 frames before opening the next
				// betting round.
				++runStartTick;
				if ( stepLevel == 0 )
				{
					if ( runStartTick > 5 )
					{
						for ( int i = 0; i < chkBetTotalCnt; ++i )
						{
							
							long betMoney = chkBet[ i ].GetTotalBetMoney_Game();
							if ( betMoney > 0 )
							{
								
								
								chkBet[ i ].betMoney.Set( -1 * betMoney, 3, 1 );
								
							}
							
							long gainMoney = chkBet[ i ].GetTotalGainMoney_Game();
							if ( gainMoney > 0 )
							{
								
								chkBet[ i ].gainMoney.Set( -1 * gainMoney, 3, 1 );
							}
						}
						stepLevel = 1;
						runStartTick = 1;
					}
				}
				else if ( stepLevel == 1 )
				{
					if ( GetMoveMoney() == 0 )
					{
						if ( runStartTick > 20 )
						{
							SetStepState( SLOT_MAC_STEP_INPUT_START, 1, 0 );
						}
					}
				}
				
				break;			
			}
			case SLOT_MAC_STEP_VIEW_RULE:
			{
				// The rule view closes five frames after key 17 and returns to the saved step with
				// runState 0, so that step's entry code does not run again.
				if ( runState == 2 )
				{
					if ( tick > 5 )
					{
						GameMain.TempImageDeleteAll();
						SetStepState( GameMain.stepStore, 0, 0 );
					}
				}
				break;
			}
			case SLOT_MAC_STEP_BONUS:
			{
				// A positive result from the bonus game returns to the saved step.
				if ( GameMain.bonusGame.Update() > 0 )
				{
					GameMain.scoreBoardY = -10;
					GameMain.countBoardY = -10;
					SetStepState( GameMain.stepStore, 0, 0 );
					
				}
				break;
			}
			default:
			{
				break;
			}
		}
		return 0;
	}
	
	/**
	 * Stores the stakes for Rebet before any are swept, marks winning areas for highlighting, then
	 * starts RESULT_PRE.
	 */
	public void CheckSlotMachineScore()
	{
		WriteTotalMoney();
		
		for ( int i = 0; i < chkBetTotalCnt; ++i )
		{
			chkBet[ i ].CheckOk( resultNums );
		}
		
		
		SetStepState( SLOT_MAC_STEP_RESULT_PRE, 1, 0 );
		
	}
	
	
	public void ChkBetInit()
	{
		for ( int i = 0; i < chkBetTotalCnt; ++i )
		{
			chkBet[ i ].init();
		}
	}
	
	public void ChkBetUpdate()
	{
		for ( int i = 0; i < chkBetTotalCnt; ++i )
		{
			chkBet[ i ].Update();
		}
	}
	
	/**
	 * Called from ChkBet while betting; it also restarts the 15-frame stake pop.
	 */
	public void UpdateBetTotalMoney()
	{
		long result = 0;
		for ( int i = 0; i < chkBetTotalCnt; ++i )
		{
			result += chkBet[ i ].GetTotalBetMoney_Game();
		}
		stageBetTotalMoney = result;
		stageBetTotalTick = 15; 
	}
	public void UpdateGainTotalMoney()
	{
		for ( int i = 0; i < chkBetTotalCnt; ++i )
		{
			chkBet[ i ].GetTotalGainMoney_Game();
		}
	}
	
	
	// stores the current bets as [count][index, int money]... for rebet
	public void WriteTotalMoney()
	{
		// Clears the old record first so a smaller round leaves no stale entries. Each stake is
		// cast to int and stored as four bytes.
		ClbUtil.memset( chkBetData, 0, 0, chkBetData.length );
		int post = 1;
		int betCnt = 0;
		for ( int i = 0; i < chkBetTotalCnt; ++i )
		{
			int betMoney = ( int ) chkBet[ i ].GetTotalBetMoney_Game();
			if ( betMoney > 0 )
			{
				chkBetData[ post ] = (byte) i;
				ClbUtil.writeInt( betMoney, chkBetData, post + 1 );
				post += 5;
				++betCnt;
			}
		}
		chkBetData[ 0 ] = (byte) betCnt;
	}
	
	/**
	 * Replays the stored record as incoming stacks, trimming each one to what the table maximum
	 * leaves. For example, with 400 already on an area, 300 stored and a limit of 500, only 100 is
	 * added, and nothing if the area is full. Indexes outside the board are skipped.
	 */
	public void BetBoardRebet()
	{
		int betCnt = chkBetData[ 0 ] & 0xff;
		int post = 1;
		for ( int i = 0; i < betCnt; ++i )
		{
			int index = chkBetData[ post ] & 0xff;
			int betMoney = ClbUtil.readInt( chkBetData, post + 1 );
			post += 5;
			if ( index >= 0 && index < chkBetTotalCnt )
			{
				long curMoney = chkBet[ index ].GetTotalBetMoney_Game();
				long addMoney = betMoney;
				if ( curMoney + addMoney > GameMain.TableBettingMaxMoneyAt() )
				{
					addMoney = GameMain.TableBettingMaxMoneyAt() - curMoney;
				}
				if ( addMoney > 0 )
				{
					chkBet[ index ].betMoney.Set( addMoney, 2, 1 );
				}
			}
		}
	}
	
	/**
	 * Resets every area at once, without animation.
	 */
	public void BetBoardClear()
	{
		for ( int i = 0; i < chkBetTotalCnt; ++i )
		{
			chkBet[ i ].init();
		}
	}
	
	/**
	 * Animated clear: each stake and gain leaves as a state 3 stack. Totals drop on the next
	 * update while the chips are drawn fading away.
	 */
	public void BetBoardClearMoney()
	{
		for ( int i = 0; i < chkBetTotalCnt; ++i )
		{
			long betMoney = chkBet[ i ].GetTotalBetMoney_Game();
			if ( betMoney > 0 )
			{
				chkBet[ i ].betMoney.Set( -1 * betMoney, 3, 1 );
			}
			long gainMoney = chkBet[ i ].GetTotalGainMoney_Game();
			if ( gainMoney > 0 )
			{
				chkBet[ i ].gainMoney.Set( -1 * gainMoney, 3, 1 );
			}
		}
	}
	
	/**
	 * Also restarts the stake pop animation.
	 */
	public void AddCoinHero( long coin )
	{
		GameMain.AddCoinHero( coin, true );
		stageBetTotalTick = 15;
	}
	
	public void AddChip( long money )
	{
		GameMain.AddChip( money );
	}
	
	/**
	 * Draws an amount as a column of small chips, 4 pixels apart going up. Each step takes the
	 * first tableBattingCnt entry, checking from index 5 down, that still fits. Negative amounts
	 * are drawn by absolute value, zero draws nothing, and a remainder below entry 0 adds one chip
	 * of index 0. The loop ends only if the entries are positive.
	 */
	public void DrawStackMoney( long money, int x, int y, PixelOp option )
	{
		if ( money == 0 )
		{
			return;
		}
		int height = 0;
		if ( money < 0 )
		{
			money = -money;
		}
		while ( money >= GameMain.tableBattingCnt[ 0 ] )
		{
			for ( int j = 5; j >= 0; --j )
			{
				if ( money >= GameMain.tableBattingCnt[ j ] )
				{
					Graph.DrawImage( img_betChipSmall, x, y - height, 0, j, 0, 1, 1, 0, option );	
					height += 4;
					money -= GameMain.tableBattingCnt[ j ];
					break;
				}
			}
		}
		if ( money > 0 )
		{
			Graph.DrawImage( img_betChipSmall, x, y - height, 0, 0, 0, 1, 1, 0, option );
		}
	}
	
	public void DrawRouletteBoard( int x, int y )
	{
		// Shadow alpha pulses between 100 and 160 over 60 frames: 160 at tick%60 = 0 and 100 at
		// 30.
		int randShadow =  100 + ( cons.ABS( 30 - tick % 60 ) * 2 );
		
		// Win highlights and stake outlines stay visible until WRAP_UP starts.
		if ( step < SLOT_MAC_STEP_WRAP_UP )
		{
			PixelOp.set( Applet.gPixelOp, 1, 160, 0xFFFF5500 );
			PixelOp.set( Applet.gPixelOp_2, 1, randShadow, 0xFF000000 );
			for ( int i = 0; i < chkBetTotalCnt; ++i )
			{
				if ( chkBet[ i ].chkOk > 0)
				{
					
					Graph.DrawImage( img_bingoRect, x + chkBet[ i ].pos.x, y + chkBet[ i ].pos.y, 0, chkBet[ i ].kind, 0, 1, 1, 0, Applet.gPixelOp_2 );
				}
				if ( chkBet[ i ].moneyOn > 0 )
				{
					Graph.DrawRect_Ex( x + chkBet[ i ].pos.x, y + chkBet[ i ].pos.y, chkBet[ i ].range.x - 4,  chkBet[ i ].range.y - 4, 1, 1, 0, 0, Applet.gPixelOp );
				}
				
			}
		}
		
		// Gains are drawn 20 right and 30 up from the stake, committed stacks first and moving
		// ones on top.
		for ( int i = 0; i < chkBetTotalCnt; ++i )
		{
			try {
				if ( chkBet[ i ].gainMoney.state == 2 )
				{
					// Incoming stacks start 90 pixels away, above for stateParam 0 and below for
					// 1, and close in at 3 pixels per frame while fading in. Leaving stacks move
					// out at 3 pixels per frame and fade twice as fast.
					int move_y = chkBet[ i ].gainMoney.stateParam == 0 ? chkBet[ i ].gainMoney.tick - 30 : 30 - chkBet[ i ].gainMoney.tick ;
					move_y *= 3;
					long money_ = chkBet[ i ].gainMoney.GetMoney_Game();
					PixelOp.set( Applet.gPixelOp, 1, Graph.ALPHA_MAX - chkBet[ i ].gainMoney.tick * 4 , 0xFF000000 );
					
					DrawStackMoney( money_, x + chkBet[ i ].pos.x + 20, y + chkBet[ i ].pos.y + move_y - 30, Applet.gPixelOp );
				}
				else if ( chkBet[ i ].gainMoney.state == 3 )
				{
					int move_y = chkBet[ i ].gainMoney.stateParam == 0 ? -chkBet[ i ].gainMoney.tick : chkBet[ i ].gainMoney.tick ;
					move_y *= 3;
					long money_ = cons.ABS( chkBet[ i ].gainMoney.GetMoney_Game() );
					PixelOp.set( Applet.gPixelOp, 1, Graph.ALPHA_MAX - chkBet[ i ].gainMoney.tick * 8 , 0xFF000000 );
					
					DrawStackMoney( money_, x + chkBet[ i ].pos.x + 20, y + chkBet[ i ].pos.y + move_y - 30, Applet.gPixelOp );
				}
				
				
				long betMoney = chkBet[ i ].GetTotalBetMoney_Game();
				long gainMoney = chkBet[ i ].GetTotalGainMoney_Game();
				
				if ( gainMoney > 0 )
				{
					DrawStackMoney( gainMoney, x + chkBet[ i ].pos.x + 20, y + chkBet[ i ].pos.y - 30, null );
				}
				
				
				if ( betMoney > 0 )
				{
					DrawStackMoney( betMoney, x + chkBet[ i ].pos.x, y + chkBet[ i ].pos.y, null );
					
				}
				
				if ( chkBet[ i ].betMoney.state == 2 )
				{
					int move_y = chkBet[ i ].betMoney.stateParam == 0 ? chkBet[ i ].betMoney.tick - 30 : 30 - chkBet[ i ].betMoney.tick ;
					move_y *= 3;
					long money_ = chkBet[ i ].betMoney.GetMoney_Game();
					PixelOp.set( Applet.gPixelOp, 1, Graph.ALPHA_MAX - chkBet[ i ].betMoney.tick * 4 , 0xFF000000 );
					
					DrawStackMoney( money_, x + chkBet[ i ].pos.x, y + chkBet[ i ].pos.y + move_y, Applet.gPixelOp );
				}
				else if ( chkBet[ i ].betMoney.state == 3 )
				{
					int move_y = chkBet[ i ].betMoney.stateParam == 0 ? -chkBet[ i ].betMoney.tick : chkBet[ i ].betMoney.tick ;
					move_y *= 3;
					long money_ = cons.ABS( chkBet[ i ].betMoney.GetMoney_Game() );
					PixelOp.set( Applet.gPixelOp, 1, Graph.ALPHA_MAX - chkBet[ i ].betMoney.tick * 8 , 0xFF000000 );
					
					DrawStackMoney( money_, x + chkBet[ i ].pos.x, y + chkBet[ i ].pos.y + move_y, Applet.gPixelOp );
				}
				
			} catch (Exception e) {
				
			}
			
		}
		
	}
	
	/**
	 * Cup bottom, dice and cup all share diceHandOffset and handY; cupY moves only the cup, and
	 * gPixelOp_2 fades it.
	 */
	public void DrawDice( int x, int y )
	{
		if ( step >= SLOT_MAC_STEP_RUN && step <= SLOT_MAC_STEP_WRAP_UP )
		{
			int handY = 0;
			int cupY = 0;
			PixelOp.set( Applet.gPixelOp_2, 1, 0, 0xFF000000 );
			if ( step == SLOT_MAC_STEP_RUN )
			{
				if ( stepLevel == 0 )
				{
					// Entering RUN, the hand rises from 45 to 5 pixels over frames 1..9. The cup
					// then drops from -300 to -30 while fading in at 50 per frame, capped at
					// ALPHA_MAX.
					if ( runStartTick < 10 )
					{
						handY = ( 10 - runStartTick ) * 5;
					}
					else if ( runStartTick < 20 )
					{
						cupY = -( 20 - runStartTick ) * 30;
						PixelOp.set( Applet.gPixelOp_2, 1, ( runStartTick - 10 ) * 50 > Graph.ALPHA_MAX ? Graph.ALPHA_MAX : ( runStartTick - 10 ) * 50, 0xFF000000 );
					}
				}
				else if ( stepLevel == 1 )
				{
					cupY = 0;
					PixelOp.set( Applet.gPixelOp_2, 1, Graph.ALPHA_MAX, 0xFF000000 );
					
				}
				else if ( stepLevel == 2 )
				{
					// When lifting, the cup rises 30 pixels per frame and fades by 50 per frame.
					cupY = -runStartTick * 30;
					PixelOp.set( Applet.gPixelOp_2, 1, ( 10 - runStartTick ) * 50 > Graph.ALPHA_MAX ? Graph.ALPHA_MAX : ( 10 - runStartTick ) * 50, 0xFF000000 );
				}
			}
			else if ( step == SLOT_MAC_STEP_WRAP_UP )
			{
				// WRAP_UP drops the whole set by 5 pixels per frame.
				handY = tick * 5 ;
			}
			
			Graph.DrawImage( img_diceCupBottom, x + diceHandOffset.x, y + diceHandOffset.y + handY, 0, 0, 0, 1, 1, 0, null );
			
			for ( int i = 0; i < 3; ++i )
			{
				if ( resultNums[ i ] < 1 || resultNums[ i ]  > 6 )
				{
					continue;
				}
				Graph.DrawImage( img_dice, x + dicePos[ i ].x + dicePosOffset[ i ].x, y + dicePos[ i ].y + dicePosOffset[ i ].y + handY, 0, resultNums[ i ] - 1, 0, 1, 2, 0, null );
			}
			Graph.DrawImage( img_diceCup, x + diceHandOffset.x, y + 56 + diceHandOffset.y + handY + cupY, 0, 0, 0, 1, 2, 0, Applet.gPixelOp_2 );
		}
	}
	
	/**
	 * viewBoard chooses between the full machine image and the trans UI pair. Everything below is
	 * placed from one base: after y -= 740, the bottom buttons sit at base - 2 and the dice at
	 * base - 50.
	 */
	public void DrawSlotBoard( int x, int y )
	{
		
		if ( CharacterManager.defaultHeroData.viewBoard != 0 )
		{
			Graph.DrawImage( img_machine, 	x,
					y,
					0, 0, 0, 1, 2, 0, null );
		}
		else
		{
			Graph.DrawImage( GameMain.imgTransUiBottom, x, y, 0, 0, 0, 1, 2, 0, null );
			Graph.DrawImage( imgTransBoard, 	x,
					y - 422,
					0, 0, 0, 1, 1, 0, null );
		}
		
		DrawRouletteBoard( x, y );
		y -= 740;
		DrawMoneyUi( x - 330, y );
		DrawResultUi( x, y );
		
		DrawBoardBottomBtns( x, y + 738, false );
		
		DrawDice( x - 220, y + 690 );
		
		// The hint shows only before the first spin since InitSetting, fading in over five frames.
		if ( step == SLOT_MAC_STEP_INPUT_START
		&& runCount == 0 )
		{
			Applet.gPixelOp.kind = 0;
			if ( runState < 2 && tick < 5 )
			{
				PixelOp.set( Applet.gPixelOp, 1, tick * 50, 0xFF000000 );
			}
			Graph.DrawImageScale( Applet.img_display_line, 	x + 370,
											y - 90,
											0, 0, 0, 100, 130, 1, 1, 0, 0, Applet.gPixelOp );
			if ( tick > 3 )
			{
				ClbTextData.DrawDirectWraping( LanguageGlobal.STR_SRC_ETC[ 16 ], x + 350,
						y - 90, 320, 100, 20, 2, 1, -1, 2, 2 );
			}
			
		}
		
		
		GameMain.DrawPayoutAndClr();
		
		
	}
	
	/**
	 * Unselected chips are drawn first so the selected one is on top, raised 10 pixels and marked
	 * with an arrow; value is not read.
	 */
	public void DrawBoardBottomBtns( int x, int y, boolean value )
	{
		int bar_y = 0;
		int buttonMove = 0;
		for ( int i = 0; i < 6; ++i )
		{
			if ( i != GetBatIndex() )
			{
				Graph.DrawImage( img_betChip, x - 310 + i * 60, runChipY + y - 40, 0, i, 0, 1, 1, 0, null );
				Graph.DrawNum( Applet.imgNumber_chip_small, x - 310 + i * 60, runChipY + y - 46, 0, GameMain.tableBattingCnt[ i ], 1, 1, -1, false );
			}
		}
		
		for ( int i = 0; i < 6; ++i )
		{
			if ( i == GetBatIndex() )
			{
				int moveAdd = 0;
				if ( Applet.move_tick < 0 && Applet.moveValue == 13 && Applet.moveParam == i )
				{
					moveAdd = Applet.move_tick << 1;
				}
				
				Graph.DrawImage( img_betChip, x - 310 + i * 60, runChipY + y - 50 + moveAdd, 0, i, 0, 1, 1, 0, null );
				Graph.DrawNum( Applet.imgNumber_chip_small, x - 310 + i * 60, runChipY + y - 56 + moveAdd, 0, GameMain.tableBattingCnt[ i ], 1, 1, -1, false );
				Applet.DrawMoveArrow( 5, x - 310 + i * 60, runChipY + y + 5 + moveAdd, 1 );
			}
		}
		
		if ( step == Game_Sicbo.SLOT_MAC_STEP_RESULT || step == Game_Sicbo.SLOT_MAC_STEP_WRAP_UP )
		{
			// The collect button slides up from 150 pixels below over 15 frames of RESULT, and
			// back down during WRAP_UP.
			if ( step == Game_Sicbo.SLOT_MAC_STEP_RESULT && runState != 2 && tick < 15 )
			{
				bar_y = ( 15 - tick ) * 10;
				y += bar_y;
			}
			else if ( step == Game_Sicbo.SLOT_MAC_STEP_WRAP_UP )
			{
				if ( runState < 2 )
				{
					bar_y = tick * 10;
					y += bar_y;
				}
				else
				{
					y = 150;
				}
				
			}
			Graph.DrawImage( img_btnChipResult, x + 250, y + 40 + ( Applet.move_tick < 0 && Applet.moveValue == 16 ? 5 : 0 ), 0, 0, 0, 1, 2, 0, null );
			long money_ = GetCurBoardMoneyStaic();
			
			Applet.DrawMoneyAndUnit( 	money_ , 
										x + 250,
										y - 40
										+ (
												Applet.moveScreen == 50 
												&& Applet.move_tick < 0 
												&& Applet.moveValue == 16
												? 5 : buttonMove
										),
										1,
										1,0xFFFFFF,
										-3,
										Applet.imgNumber_chip_middle,
										14,
										13,
										null );
			
		}
		else if ( step == Game_Sicbo.SLOT_MAC_STEP_INPUT_START 
		|| step == Game_Sicbo.SLOT_MAC_STEP_RUN )
		{
			// The betting bar slides in over 10 frames of INPUT_START and drops away after frame
			// 15 of RUN.
			if ( step == Game_Sicbo.SLOT_MAC_STEP_RUN 
			&& tick > 15 )
			{
				bar_y = ( tick - 15 ) * 10;
				y += bar_y;
			}
			else if ( step == Game_Sicbo.SLOT_MAC_STEP_INPUT_START
			&& runState != 2 && tick < 10 )
			{
				bar_y = ( 10 - tick ) * 10;
				y += bar_y;
			}
			
			Applet.gPixelOp.kind = 0;
			Graph.DrawImage( img_BatBar, Graph.lcd_cw + 135, y, 0, 0, 0, 1, 2, 0, null );
			Graph.DrawImage( img_btnClear, x + 93, y - 16 + ( Applet.moveScreen == 50 && Applet.move_tick < 0 && Applet.moveValue == 14 ? 5 : 0 ), 0, Applet.moveScreen == 50 && Applet.move_tick < 0 && Applet.moveValue == 14 ? 1 : 0, 0, 1, 2, 0, Applet.gPixelOp );
			if ( chkBetData[ 0 ] > 0 )
			{
				Graph.DrawImage( img_btnRebet, x + 177, y - 16 + ( Applet.moveScreen == 50 && Applet.move_tick < 0 && Applet.moveValue == 15 ? 5 : 0 ), 0, Applet.moveScreen == 50 && Applet.move_tick < 0 && Applet.moveValue == 15 ? 1 : 0, 0, 1, 2, 0, Applet.gPixelOp );
			}
			Applet.gPixelOp.kind = 0;
			
			// PixelOp kind 6 is applied to the spin button only while nothing is staked.
			if ( GetBetTotalMoney() == 0 )
			{
				PixelOp.set( Applet.gPixelOp, 6, Graph.ALPHA_MAX, 0xFF000000 );
			}
			Graph.DrawImage( img_btnSpin, 	Graph.lcd_cw + 293,
											y - 32 + ( Applet.moveScreen == 50 && Applet.move_tick < 0 && Applet.moveValue == 16 ? 6 : buttonMove ),
											0,
											1,
											0,
											1,
											2,
											0,
											Applet.gPixelOp );
			Graph.DrawImage( img_btnSpin, 	Graph.lcd_cw + 295,
					y,
					0,
					0,
					0,
					1,
					2,
					0,
					Applet.gPixelOp );
		}
		
	}
	
	
	/**
	 * stageBetTotalTick makes the stake total pop: at tick 15 it is drawn with scale value 250 and
	 * faded, and the scale shrinks by 10 per frame back to 100.
	 */
	public void DrawMoneyUi( int x, int y )
	{
		int size_ = 100;
		
		Applet.gPixelOp.kind = 0;
		if ( stageBetTotalTick > 0 )
		{
			PixelOp.set( Applet.gPixelOp, 1, Graph.ALPHA_MAX - stageBetTotalTick * 15, 0xFF000000 );
			size_ += ( stageBetTotalTick * 10 );
		}
		Graph.DrawImage( img_moneyRect, x - 5, y, 0, 0, 0, 0, 1, 0, null );
		Graph.DrawImage( img_chipIcon, x, y, 0, 0, 0, 1, 1, 0, null );
		
		Applet.DrawMoneyAndUnit(	stageBetTotalMoney, 
				x + 170, 
				y,
				2, 1, 0xFFFFFF, -3,
				Applet.imgNumber_chip_middle,
				14, 13, 
				100, size_,
				Applet.gPixelOp, true );
		
	}
	
	/**
	 * Shows the net result, board money plus the negative stake, sliding in from 400 pixels to the
	 * right over 20 frames of RESULT.
	 */
	public void DrawResultUi( int x, int y )
	{
		
		if ( step == SLOT_MAC_STEP_RESULT || step == SLOT_MAC_STEP_WRAP_UP )
		{			
			Applet.gPixelOp.kind = 0;
			if ( step == SLOT_MAC_STEP_RESULT && runState != 2 && tick < 5 )
			{
				PixelOp.set( Applet.gPixelOp, 1, tick * 50, 0xFF000000 );
			}
			else if ( step == SLOT_MAC_STEP_WRAP_UP )
			{
				if ( runState != 2 && tick < 5 )
				{
					PixelOp.set( Applet.gPixelOp, 1, ( 5 - tick ) * 50, 0xFF000000 );
				}
				else
				{
					PixelOp.set( Applet.gPixelOp, 1, 0, 0xFF000000 );
				}
			}
			
			Graph.DrawImageScale( img_resultBack, Graph.lcd_w + 50, y, 0, 0, 0, 100, 60, 2, 1, 0, 0, Applet.gPixelOp );
			if ( step == SLOT_MAC_STEP_RESULT )
			{
				long money = GetCurBoardMoneyStaic() + spinBetMoney;
				int moneyX = x + 330;
				int slide = 0;
				if ( step == SLOT_MAC_STEP_RESULT && runState != 2 && tick < 20 )
				{
					slide = ( 20 - tick );
					moneyX += ( slide * 20 );	
				}
				else if ( step == SLOT_MAC_STEP_WRAP_UP )
				{
					slide = tick;
					moneyX += ( slide * 20 );
				}
				Applet.DrawMoneyAndUnit(	money, 
						moneyX, 
						y,
						2, 1, 0xFFFFFF, -4,
						img_numChip,
						13, 14, 
						100, 100,
						Applet.gPixelOp, true );
			}
				
		}
		
	}
	
	@Override
	public void ChangeProcState( int param )
	{
	}
	
	@Override
	public int CheckButton( int param1, int param2 )
	{
		return param2;
	}
	
	@Override
	public void DrawEffect()
	{
	}
	
	@Override
	public void DrawTutorial( int param1, int param2, int param3 )
	{
	}
	
	@Override
	public void GameStart()
	{
	}
	
	@Override
	public int GetProcState()
	{
		return 0;
	}
	
	@Override
	public void UpdateProcState()
	{
	}
	
	
	
	
		
	/**
	 * One bet area. It keeps its committed stake and gain totals packed, plus betMoney and
	 * gainMoney stacks that animate a change to each total. Subclasses supply Check, which maps
	 * the three dice to a payout multiplier, with 0 meaning the stake is lost.
	 */
	public abstract class ChkBet
	{
		public bjMoney		betMoney			= new bjMoney();
		public bjMoney		gainMoney			= new bjMoney();
		
		public stVector2	pos					= new stVector2();
		public stVector2	range				= new stVector2();
	
		public byte kind;
		public int updateBetTick;
		public int updateGainTick;
		public byte chkOk;
		
		public byte moneyOn;
		/**
		 * Stored packed; read it through GetTotalBetMoney_Game.
		 */
		public long				totalBetMoney;
		
		public long				totalGainMoney;
		


		public void SetTotalBetMoney_Game( long value )
		{
			totalBetMoney = ClbUtil.PackValueCipher( Applet.testValue, value );
		}

		public long GetTotalBetMoney_Game()
		{
			return ClbUtil.GetUnpackValueCipher( Applet.testValue, totalBetMoney );
		}

		/**
		 * Clamps at 0, so removing more than is staked empties the area. Only before RESULT_PRE
		 * does it refresh moneyOn, restart updateBetTick and recompute the stake total, so the
		 * display keeps the round's stake during results.
		 */
		public void AddTotalBetMoney_Game( long value )
		{
			long newValue = GetTotalBetMoney_Game() + value;
			if ( newValue < 0 )
			{
				newValue = 0;
			}
			SetTotalBetMoney_Game( newValue );
			if ( GameMain.gameSicbo.step < Game_Sicbo.SLOT_MAC_STEP_RESULT_PRE )
			{
				moneyOn = (byte) (newValue > 0 ? 1 : 0);
				updateBetTick = 15;
				GameMain.gameSicbo.UpdateBetTotalMoney();
			}
		}
		
		public void SetTotalGainMoney_Game( long value)
		{
			totalGainMoney = ClbUtil.PackValueCipher( Applet.testValue, value );
		}
		
		public long GetTotalGainMoney_Game()
		{
			return ClbUtil.GetUnpackValueCipher( Applet.testValue, totalGainMoney );
		}
		
		public void AddTotalGainMoney_Game( long value )
		{
			long newValue = GetTotalGainMoney_Game() + value;
			if ( newValue < 0 )
			{
				newValue = 0;
			}
			SetTotalGainMoney_Game( newValue );
		}
		
		/**
		 * Drops both totals and any moving stacks immediately.
		 */
		public void init()
		{
			SetTotalBetMoney_Game( 0 );
			SetTotalGainMoney_Game( 0 );
			betMoney.init();
			gainMoney.init();
			updateBetTick = 0;
			updateGainTick = 0;
			chkOk = 0;
			moneyOn = 0;
		}
		
		public void AddBetMoney( long value, int myState, int myStateParam )
		{
			betMoney.Set( value, myState, myStateParam );
		}
		
		public void AddGainMoney( long value, int myState, int myStateParam )
		{
			gainMoney.Set( value, myState, myStateParam );
		}
		
		/**
		 * Zeroes the stack and returns it to state 0, after which InputKey may start a new stack
		 * on the area.
		 */
		public void DeleteBetMoney()
		{
			betMoney.SetMoney_Game( 0 );
			betMoney.ChangeState( 0, 0 );
		}
		
		public void DeleteGainMoney()
		{
			gainMoney.SetMoney_Game( 0 );
			gainMoney.ChangeState( 0, 0 );
		}
		
		public void CheckOk( byte[] status )
		{
			int result = Check( status );
			if ( result > 0 )
			{
				chkOk = 1;
			}
			else
			{
				chkOk = 0;
			}
		}
		
		public abstract int Check( byte[] status );
		
		public void Paint( int x, int y )
		{
		}
		
		/**
		 * Advances both stacks by one frame. State 2 adds its amount to the total when the tick
		 * passes 30, so it is not counted until it lands. State 3 applies its amount on tick 1 and
		 * only animates afterwards. Either state returns to 0 once the tick passes 30.
		 */
		public int Update()
		{
			if ( updateBetTick > 0 )
			{
				--updateBetTick;
			}
			if ( updateGainTick > 0 )
			{
				--updateGainTick;
			}
			
			betMoney.tick++;
			switch ( betMoney.state )
			{
				case 0:
				{
					break;
				}
				case 3:
				{
					if ( betMoney.tick > 30 )
					{
						DeleteBetMoney();
					}
					else if ( betMoney.tick == 1 )
					{
						AddTotalBetMoney_Game( betMoney.GetMoney_Game() );
					}
					break;
				}
				case 2:
				{
					if ( betMoney.tick > 30 )
					{
						AddTotalBetMoney_Game( betMoney.GetMoney_Game() );
						DeleteBetMoney();
					}
					break;
				}
			}
			
			gainMoney.tick++;
			switch ( gainMoney.state )
			{
				case 0:
				{
					break;
				}
				case 3:
				{
					if ( gainMoney.tick > 30 )
					{
						DeleteGainMoney();
					}
					else if ( gainMoney.tick == 1 )
					{
						AddTotalGainMoney_Game( gainMoney.GetMoney_Game() );
					}
					break;
				}
				case 2:
				{
					if ( gainMoney.tick > 30 )
					{
						AddTotalGainMoney_Game( gainMoney.GetMoney_Game() );
						DeleteGainMoney();
					}
					break;
				}
			}
			
			return 0;
		}
	}
	
	public class ChkBet_OneDice extends ChkBet
	{
		public byte num;
		
		public ChkBet_OneDice( int x, int y, int width, int height, byte num )
		{
			kind = BET_KIND_ONE_DICE;
			pos.x = x;
			pos.y = y;
			range.x = width;
			range.y = height;
			this.num = num;
			
			
		}
		
		/**
		 * Pays 1 per die showing the number, so 0 to 3; a triple of that number pays 3.
		 */
		public int Check( byte[] status )
		{
			int result = 0;
			for ( int i = 0; i < 3; ++i )
			{
				if ( num == status[ i ] )
				{
					++result;
				}
			}
			
			return result;
		}
		
	}
	
	public class ChkBet_TwoDice extends ChkBet
	{
		public byte[] nums = new byte[ 2 ];
		
		public ChkBet_TwoDice( int x, int y, int width, int height, byte num, byte num2 )
		{
			kind = BET_KIND_TWO_DICE;
			pos.x = x;
			pos.y = y;
			range.x = width;
			range.y = height;
			nums[ 0 ] = num;
			nums[ 1 ] = num2;
		}  
		
		/**
		 * Pays 6 when both faces of the pair appear among the dice. For example, pair 2-5 with
		 * dice 2, 5, 5 pays, while dice 2, 2, 3 does not.
		 */
		public int Check( byte[] status )
		{
			int result = 0;
			int resoutCnt = 0;
			for ( int i = 0; i < 2; ++i )
			{
				if ( status[ 0 ] == nums[ i ]
				|| status[ 1 ] == nums[ i ]
				|| status[ 2 ] == nums[ i ] )
				{
					++resoutCnt;
				}
				
			}
			if ( resoutCnt >= 2 )
			{
				result = 6;
			}
			
			return result;
		}
	}
	public class ChkBet_SumDice extends ChkBet
	{
		public byte num;
		
		public ChkBet_SumDice( int x, int y, int width, int height, byte num )
		{
			kind = BET_KIND_SUM_DICE;
			pos.x = x;
			pos.y = y;
			range.x = width;
			range.y = height;
			this.num = num;
		}
		
		/**
		 * Pays more the further the sum is from the middle: 60 for 4 or 17, 30 for 5 or 16, down
		 * to 6 for 9..12. A miss pays 0.
		 */
		public int Check( byte[] status )
		{
			int result = 0;
			int statusNum = status[ 0 ] + status[ 1 ] + status[ 2 ];
			if ( statusNum == num )
			{
				if ( num == 4 || num == 17 )
				{
					result = 60;
				}
				else if ( num == 5 || num == 16 )
				{
					result = 30;
				}
				else if ( num == 6 || num == 15 )
				{
					result = 17;
				}
				else if ( num == 7 || num == 14 )
				{
					result = 12;
				}
				else if ( num == 8|| num == 13 )
				{
					result = 8;
				}
				else if ( num >= 9 && num <= 12 )
				{
					result = 6;
				}
			}
			
			return result;
		}
	}
	
	public class ChkBet_BigSmall extends ChkBet
	{
		int num_st;
		int num_end;
		public ChkBet_BigSmall( int x, int y, int width, int height, byte num_st, byte num_end )
		{
			kind = BET_KIND_BIG_SMALL;
			pos.x = x;
			pos.y = y;
			range.x = width;
			range.y = height;
			this.num_st = num_st;
			this.num_end = num_end;
		}
		
		/**
		 * Pays 1 when the dice sum falls within num_st..num_end inclusive.
		 */
		public int Check( byte[] status )
		{
			int result = 0;
			
			int statusNum = status[ 0 ] + status[ 1 ] + status[ 2 ];
			if ( statusNum >= num_st  && statusNum <= num_end )
			{
					result = 1;
			}
			
			return result;
		}
	}

	public class ChkBet_EachDouble extends ChkBet
	{
		public byte num;
		
		public ChkBet_EachDouble( int x, int y, int width, int height, byte num )
		{
			kind = BET_KIND_EACH_DOUBLE;
			pos.x = x;
			pos.y = y;
			range.x = width;
			range.y = height;
			this.num = num;
		}
		
		/**
		 * Pays 11 when at least two dice show num, so a triple of num also pays.
		 */
		public int Check( byte[] status )
		{
			int result = 0;
			int resoutCnt = 0;
			for ( int i = 0; i < 3; ++i )
			{
				if ( status[ i] == num )
				{
					++resoutCnt;
				}
			}
			if ( resoutCnt >= 2 )
			{
				result = 11;
			}
			
			return result;
		}
	}

	public class ChkBet_TripleOne extends ChkBet
	{
		public byte num;
		
		public ChkBet_TripleOne( int x, int y, int width, int height, byte num )
		{
			kind = BET_KIND_TRIPLE_ONE;
			pos.x = x;
			pos.y = y;
			range.x = width;
			range.y = height;
			this.num = num;
		}
		
		/**
		 * Pays 180 only when all three dice show num.
		 */
		public int Check( byte[] status )
		{
			int result = 0;
			int resoutCnt = 0;
			for ( int i = 0; i < 3; ++i )
			{
				if ( status[ i] == num )
				{
					++resoutCnt;
				}
			}
			if ( resoutCnt >= 3 )
			{
				result = 180;
			}
			
			return result;
		}
	}

	public class ChkBet_AniTriple extends ChkBet
	{
		public ChkBet_AniTriple( int x, int y, int width, int height )
		{
			kind = BET_KIND_ANY_TRIPLE;
			pos.x = x;
			pos.y = y;
			range.x = width;
			range.y = height;
		}
		/**
		 * Pays 30 for any triple, for example 4, 4, 4.
		 */
		public int Check( byte[] status )
		{
			int result = 0;
			if ( status[ 0 ] == status[ 1 ] && status[ 0 ] == status[ 2 ] )
			{
				result = 30;
			}
			
			return result;
		}
		
	}





	
}
