/*
 * Runs one baccarat table as a frame-driven state machine. UpdateGame moves step each frame
 * through taking bets, dealing two cards to each side, drawing third cards, paying out and
 * gathering the cards back. PaintGame draws the board from the same fields. Bets sit in
 * moneyManager's three areas (dealer, user, tie), and cards leave pockerManager and fly through
 * bigCard before they are added to the two baccPlayer hands. Within this class step is assigned
 * only by SetStepState, which resets tick and seeds stepLevel and runStartTick as the sub-phase
 * and frame counter for each step's update method. Chip index, bet amount, chip counters, streak
 * and gauge values are held in packed form through ClbUtil, so they must be read and written
 * through their getters and setters.
 */
package com.lanrevio.game.aiphtcas.game.baccarat;

import com.lanrevio.game.aiphtcas.Applet;
import com.lanrevio.game.aiphtcas.TouchButton;
import com.lanrevio.game.aiphtcas.TouchScreen;
import com.lanrevio.game.aiphtcas.cdata.Sound;
import com.lanrevio.game.aiphtcas.cons;
import com.lanrevio.game.aiphtcas.data.CharacterManager;
import com.lanrevio.game.aiphtcas.game.GameMain;
import com.lanrevio.game.aiphtcas.game.LanguageGlobal;
import com.lanrevio.game.aiphtcas.game.blackjack.bjPockerManager;
import com.lanrevio.game.aiphtcas.game.casino.BIG_CARD;
import com.lanrevio.game.aiphtcas.game.common.CasinoCasualGameInterface;
import com.lanrevio.game.aiphtcas.lib.ClbLoader;
import com.lanrevio.game.aiphtcas.lib.ClbRms;
import com.lanrevio.game.aiphtcas.lib.ClbUtil;
import com.lanrevio.game.aiphtcas.lib.Graph;
import com.lanrevio.game.aiphtcas.lib.PixelOp;
import com.lanrevio.game.aiphtcas.lib.myImage;

public class Game_Baccarat extends CasinoCasualGameInterface {
  /**
   * Position of the remaining-deck pile, set in InitSetting; SetBigCard launches dealt cards from
   * here and DrawCardBack draws the pile here.
   */
  public int stackCardX;
  public int stackCardY;
  /**
   * Position of the collected-card pile; cards gathered in UpdateWrapup fly here, and DrawCardBack
   * slides this pile toward the deck pile while eraseToStackCard_tick is between 21 and 39.
   */
  public int eraseCardX;
  public int eraseCardY;

  /**
   * These fields hold values packed by ClbUtil.PackValueCipher with Applet.testValue, so they must
   * go through the matching Get/Set/Add methods; a direct read gives the packed number, not the
   * amount.
   */
  private long batCnt_;
  private int batIndex_;
  private long curChipGain_;
  private long chipCount_;
  private short straightWin_;// 연승
	/**
	 * Packed like the fields above; SaveFile and LoadFile copy it to and from storage in packed
	 * form.
	 */
	private int powerGageCnt;
	private int powerGagePreCnt;
	
  /**
   * Current SLOT_MAC_STEP_* value; changed only through SetStepState, which also resets tick, so
   * every step's timing starts from zero.
   */
  public byte step;
  /**
   * Frame counter inside a step's sub-phase; SetStepState sets it to 1 on entering INIT_TWO, RUN,
   * RESULT_PRE and WRAP_UP, and each sub-phase change resets it to 1 again.
   */
  public int runStartTick;
  /**
   * Sub-phase inside a step: UpdateInitTwo uses 0 and 1, UpdateStepRun uses 0, 5, 10, 15, 20 and
   * 21, RESULT_PRE and UpdateWrapup use 0 and 1.
   */
  public int stepLevel;
  public int runCount;
  public int luckCnt;
  /**
   * Holds minus the stake: SpinSlot stores the negative total bet, and ApplyAddChipCount adds it
   * to the round's chip count before clearing it to 0.
   */
  public long spinBetMoney; // spin에서 베팅한 금액

  public int sideValue; // 백카라는 naturale 스탠드 win결과를 표시하기위한 변수
  public int winner; // 0 dealer, 1 user, -1 draw
  public int historyCnt; // 현재 이력 개수
  /**
   * Zero means idle. Any positive value makes UpdateGame count it up to 50 and skip PlayControl
   * meanwhile, so no step logic runs while the collected pile returns to the deck.
   */
  public int eraseToStackCard_tick; // 카드 회수 애니메이션 타임

  public static final int PLAYER_DEALER = 0;
  public static final int PLAYER_USER = 1;
  public static final int PLAYER_MAXNUM = 2;
  public static final int RESULT_LOSE = 0;
  public static final int RESULT_WIN = 1;
  public static final int RESULT_DRAW = 2;
  public static final int HISTORY_MAXNUM = 10;

  public static final int SIDE_VALUE_NATURAL = 0;
  public static final int SIDE_VALUE_STAND = 1;
  public static final int SIDE_VALUE_NOTHING = 2;

  public static final int CARD_SEND_MOVE_NONE = 0;
  public static final int CARD_SEND_MOVE_ING = 1;
  public static final int CARD_SEND_MOVE_FINISH = 2;

  /**
   * Baccarat point per card, indexed by card % 13. For example, a card value of 25 gives 25 % 13 =
   * 12, which maps to 1, and a value of 8 maps to 0.
   */
  public static int[] cardScoreTable = {2, 3, 4, 5, 6, 7, 8, 9, 0, 0, 0, 0, 1};
  /**
   * Payout is bet * winMulty[i] / 100 with integer division, so 1000 on the dealer gains 950, on
   * the user 1000 and on a tie 8000.
   */
  public static int[] winMulty = {95, 100, 800}; // 배당률(%): 딜러, 유저, 타이
  /**
   * One (x, y) offset pair per player index, dealer first and user second, measured from
   * Graph.lcd_cw and the bottom banner; read as playerCardPos[i << 1] and playerCardPos[(i << 1) +
   * 1].
   */
  public static int[] playerCardPos = {175, -470, -175, -470};
  /**
   * Three (x, y) pairs for the dealer, user and tie betting areas, in the same 0, 1, 2 order as
   * moneyManager's areas, winMulty and the winner value, so winner << 1 picks the winning area's
   * pair.
   */
  public static int[] betKindPos = {210, -250, -210, -250, 0, -240};

  /**
   * Newest entry is at index 0; each decided round shifts the others down and drops the one at
   * index 9, and historyCnt says how many entries are filled.
   */
  public int[] historyData = new int[HISTORY_MAXNUM];
  // 승자 << 16 | 딜러 점수 << 8 | 유저 점수
  public baccMoneyManager moneyManager = new baccMoneyManager(3);
  public bjPockerManager pockerManager = new bjPockerManager();
  public BIG_CARD bigCard = new BIG_CARD();
  /**
   * Indexed by PLAYER_DEALER and PLAYER_USER; each one is created in the constructor, so the array
   * has no null slots.
   */
  public baccPlayer[] players = new baccPlayer[PLAYER_MAXNUM];

  public int cardSendMoveState_tick;

  public int cardSendMoveState;

  public int cardStore;

  public int menuSelect;
  public long gainMoney; //결과화면에서 남은 칩(게임 전체)

  /**
   * Normal flow is READY, INPUT_START, INIT_TWO, RUN, RESULT_PRE, RESULT, WRAP_UP and back to
   * INPUT_START. INIT_TWO skips RUN on a natural, and VIEW_RULE and BONUS return to
   * GameMain.stepStore.
   */
  public static final int SLOT_MAC_STEP_READY = 0;
  public static final int SLOT_MAC_STEP_INPUT_START = 1;
  public static final int SLOT_MAC_STEP_INIT_TWO = 2; // 덱에서 처음 두 장씩 뿌림

  public static final int SLOT_MAC_STEP_RUN = 3; // 붙는 카드 계산
  public static final int SLOT_MAC_STEP_RESULT_PRE = 4; // 결과를 box에 연출
  public static final int SLOT_MAC_STEP_RESULT = 5;
  public static final int SLOT_MAC_STEP_WRAP_UP = 6;
  public static final int SLOT_MAC_STEP_BONUS = 21;

  public static final int SLOT_MAC_STEP_VIEW_RULE = 20;
  public static final int SLOT_MAC_STEP_STAGE_CLEAR = 22;

  /**
   * Same value that GetPowerGageMaxCnt returns as a literal.
   */
  public static final int MISSION_GAGE_MAXNUM = 199;

  /**
   * Table images, created together in LoadResource and released together in FreeResource.
   */
  public myImage img_machine;
  public myImage img_btnDeal;
  public myImage img_btnRebet;
  public myImage img_btnClear;
  public myImage img_BatBar;
  public myImage img_betChip;
  public myImage img_betChipMiddle;
  public myImage img_betChip5;
  public myImage img_numRect;
  public myImage img_moneyRect;
  public myImage img_numChip;
  public myImage img_numBlue;
  public myImage img_numRed;
  public myImage img_btnChipResult;
  public myImage img_resultBack;
  public myImage img_txtYouWin;
  public myImage img_txtYouLose;
  public myImage img_txtYouDraw;
  public myImage img_historyBoard;
  public myImage img_cardRange;
  public myImage img_betRange;
  public myImage img_chipIcon;

  /**
   * Creates both hands up front; InitSetting and SetStepState later only reset their cards, never
   * replace them.
   */
  public Game_Baccarat() {
    for (int i = 0; i < PLAYER_MAXNUM; i++) {
      players[i] = new baccPlayer(i);
    }
  }

  /**
   * Stores the index packed and also passes the plain value to GameMain, so both stay in step on
   * every change, including AddBatIndex and ApplyBettingUp.
   */
  public void SetBatIndex(int v) {
    batIndex_ = ClbUtil.PackValueCipher(Applet.testValue, v);

    GameMain.SetCurGameBatIndex(v);
  }

  public int GetBatIndex() {
    return ClbUtil.GetUnpackValueCipher(Applet.testValue, batIndex_);
  }

  /**
   * Read, add and store again; v may be negative.
   */
  public void AddBatIndex(int v) {
    SetBatIndex(GetBatIndex() + v);
  }

  /**
   * Amount that one press on a betting area adds, as InputKey's bet branch adds GetBatCnt() each
   * time.
   */
  public void SetBatCnt(long v) {
    batCnt_ = ClbUtil.PackValueCipher(Applet.testValue, v);
  }

  public long GetBatCnt() {
    return ClbUtil.GetUnpackValueCipher(Applet.testValue, batCnt_);
  }

  /**
   * The Add variants below read the unpacked value, add v and pack the sum again, so nothing is
   * added to a packed number directly.
   */
  @Override
  public void SetCurChip_Game(long v) {
    curChipGain_ = ClbUtil.PackValueCipher(Applet.testValue, v);
  }

  @Override
  public long GetCurChip_Game() {
    return ClbUtil.GetUnpackValueCipher(Applet.testValue, curChipGain_);
  }

  @Override
  public void AddCurChip_Game(long v) {
    SetCurChip_Game(GetCurChip_Game() + v);
  }

  /**
   * Chip count for the current round; ApplyAddChipCount reports it to GameMain and then clears it
   * and the current chip value.
   */
  @Override
  public void SetChipCount_Game(long v) {
    chipCount_ = ClbUtil.PackValueCipher(Applet.testValue, v);
  }

  @Override
  public long GetChipCount_Game() {
    return ClbUtil.GetUnpackValueCipher(Applet.testValue, chipCount_);
  }

  @Override
  public void AddChipCount_Game(long v) {
    SetChipCount_Game(GetChipCount_Game() + v);
  }
  // gage
	@Override
	public int GetPowerGageCnt() {
		return ClbUtil.GetUnpackValueCipher(Applet.testValue, powerGageCnt);
	}

	@Override
	public void SetPowerGageCnt(int v) {
		powerGageCnt = ClbUtil.PackValueCipher(Applet.testValue, v);
	}

	/**
	 * Adds to the unpacked gauge count and stores the packed sum.
	 */
	@Override
	public void AddPowerGageCnt(int v) {
		SetPowerGageCnt(GetPowerGageCnt() + v);

	}

	@Override
	public int GetPowerGagePreCnt() {
		return ClbUtil.GetUnpackValueCipher(Applet.testValue, powerGagePreCnt);
	}

	@Override
	public void SetPowerGagePreCnt(int v) {
		powerGagePreCnt = ClbUtil.PackValueCipher(Applet.testValue, v);
	}

	@Override
	public void AddPowerGagePreCnt(int v) {
		SetPowerGagePreCnt(GetPowerGagePreCnt() + v);

	}

  /**
   * Consecutive winning-bet count: CheckSlotMachineScore adds 1 when a bet was placed on the
   * winning side and sets 0 when no bet won.
   */
  public void SetStraightWin(short v) {
    straightWin_ = ClbUtil.PackValueCipher(Applet.testValue, v);
  }

  public short GetStraightWin() {
    return ClbUtil.GetUnpackValueCipher(Applet.testValue, straightWin_);
  }

  public void AddStraightWin(short v) {
    SetStraightWin((short) (GetStraightWin() + v));
  }

  /**
   * Writes the bet index, bet amount and gauge in that order, still packed, to the save slot
   * picked by file_mode + GameMain.gameKind; other file modes do nothing and return true.
   */
  @Override
  public boolean SaveFile(int file_mode, int v2, int v3) {
    boolean ret = true;

    switch (file_mode) {
      case Applet.FILE_GAME:
        // The order of the writes must match the reads in LoadFile. ClbRms.close runs whether or
        // not the open worked.
        if (ClbRms.open(cons.saveFileName[(file_mode + GameMain.gameKind)], true, 30)) {
          ClbRms.writeInt(batIndex_);
          ClbRms.writeLong(batCnt_);
          ClbRms.writeInt(powerGageCnt);
        } else {
          ret = false;
        }
        ClbRms.close();
        break;
    }

    return ret;
  }

  /**
   * Reads back the three packed values in the order SaveFile wrote them and assigns them without
   * unpacking. If the open fails, it falls back to index 0, that index's table bet and an empty
   * gauge, and returns false.
   */
  @Override
  public boolean LoadFile(int file_mode, int v2, int v3) {
    boolean ret = true;

    switch (file_mode) {
      case Applet.FILE_GAME:
        if (ClbRms.open(cons.saveFileName[(file_mode + GameMain.gameKind)], false, 30)) {
          batIndex_ = ClbRms.readInt();
          batCnt_ = ClbRms.readLong();
          powerGageCnt = ClbRms.readInt();
        } else {
          // These setters pack the defaults, so the fields stay in the same form a successful read
          // would give.
          SetBatIndex(0);
          long nextBet = GameMain.TableBetMoneyByIndex(0);
          SetBatCnt(nextBet);
          SetPowerGageCnt(0);
          ret = false;
        }
        ClbRms.close();
        break;
    }

    return ret;
  }

  /**
   * Removes the save slot that the same nKey + gameKind index selects in SaveFile and LoadFile.
   */
  @Override
  public boolean DeleteFile(int nKey, int v2, int v3) {
    return ClbRms.Delete(cons.saveFileName[(nKey + GameMain.gameKind)]);
  }

  /**
   * True while the payout is being counted (RESULT_PRE) or shown (RESULT).
   */
  @Override
  public boolean CheckResultState() {
    if (step == SLOT_MAC_STEP_RESULT || step == SLOT_MAC_STEP_RESULT_PRE) {
      return true;
    }
    return false;
  }

  /**
   * Resets the round state for a new session. ApplyBettingUp runs before the step is set, so the
   * chip index and bet amount are corrected and saved first.
   */
  @Override
  public boolean InitSetting(int nLevel) {
    SetCurChip_Game(0L);
    SetChipCount_Game(0L);
    SetStraightWin((short) 0);
    SetPowerGagePreCnt(0);
    tick = 0;
    runCount = 0;
    runStartTick = 0;
    luckCnt = 1;
    ApplyBettingUp();
    historyCnt = 0;
    spinBetMoney = 0;

    // For READY with run_state 1, SetStepState only frees the temp images and resets touch;
    // PlayControl then moves to INPUT_START once GameMain.board_draw_y drops below 120.
    SetStepState(SLOT_MAC_STEP_READY, 1, 0);

    pockerManager.initCard();

    for (int i = 0; i < PLAYER_MAXNUM; i++) {
      players[i].initCard();
      players[i].ChangeCardStateAll(0);
      // Card slot origin for each hand, 60 pixels left of its table offset; for the dealer that is
      // lcd_cw + 115 and banner - 470, for the user lcd_cw - 235 and banner - 470.
      players[i].SetCardPos(Graph.lcd_cw + playerCardPos[i << 1] - 60, GameMain.GetBottomBannerY() + playerCardPos[(i << 1) + 1]);
    }

    moneyManager.InitAll();

    bigCard.init();
    cardSendMoveState = CARD_SEND_MOVE_NONE;

    // The deck pile sits 100 pixels right of the collected pile, both 670 above the banner;
    // DrawCardBack's slide animation uses that 100-pixel gap.
    stackCardX = Graph.lcd_cw - 200;
    stackCardY = GameMain.GetBottomBannerY() - 670;

    eraseCardX = Graph.lcd_cw - 300;
    eraseCardY = GameMain.GetBottomBannerY() - 670;
    eraseToStackCard_tick = 0;
    return true;
  }

  /**
   * Loads every table image only when img_betChip is null, so repeated calls create nothing until
   * FreeResource has cleared the fields.
   */
  @Override
  public boolean LoadResource(int type) {
    // 버튼
    if (img_betChip == null) {
      img_machine = ClbLoader.CreateImage(20848, 0, 0);
      img_betChip = ClbLoader.CreateImage(20876, 255, 0);
      img_betChipMiddle = ClbLoader.CreateImage(20877, 255, 0);
      img_betChip5 = ClbLoader.CreateImage(20877, 0, 0);

      img_btnDeal = ClbLoader.CreateImage(20813, 255, 0);
      img_btnRebet = ClbLoader.CreateImage(20810, 15, 0);
      img_btnClear = ClbLoader.CreateImage(20811, 15, 0);
      img_BatBar = ClbLoader.CreateImage(20814, 0, 0);
      img_numRect = ClbLoader.CreateImage(20865, 0, 0);
      img_moneyRect = ClbLoader.CreateImage(20873, 0, 0);
      img_numChip = ClbLoader.CreateImage(20871, 0, 0);
      img_numBlue = ClbLoader.CreateImage(20859, 0, 0);
      img_numRed = ClbLoader.CreateImage(20860, 0, 0);
      img_btnChipResult = ClbLoader.CreateImage(20879, 0, 0);
      img_resultBack = ClbLoader.CreateImage(20875, 0, 0);
      img_txtYouWin = ClbLoader.CreateImage(20854, 0, 0);
      img_txtYouLose = ClbLoader.CreateImage(20855, 0, 0);
      img_txtYouDraw = ClbLoader.CreateImage(20856, 0, 0);
      img_historyBoard = ClbLoader.CreateImage(20884, 0, 0);
      img_cardRange = ClbLoader.CreateImage(20886, 15, 0);
      img_betRange = ClbLoader.CreateImage(20885, 15, 0);

      img_chipIcon = ClbLoader.CreateImage(20874, 0, 0);
    }

    return true;
  }

  /**
   * Each image is deleted and then set to null; the null on img_betChip is what lets LoadResource
   * load the set again.
   */
  @Override
  public boolean FreeResource(int type) {
    {
      cons.SAFE_DELETE_IMAGE(img_machine);
      img_machine = null;

      cons.SAFE_DELETE_IMAGE(img_betChip);
      img_betChip = null;
      cons.SAFE_DELETE_IMAGE(img_betChipMiddle);
      img_betChipMiddle = null;
      cons.SAFE_DELETE_IMAGE(img_betChip5);
      img_betChip5 = null;

      cons.SAFE_DELETE_IMAGE(img_btnDeal);
      img_btnDeal = null;
      cons.SAFE_DELETE_IMAGE(img_btnRebet);
      img_btnRebet = null;
      cons.SAFE_DELETE_IMAGE(img_btnClear);
      img_btnClear = null;
      cons.SAFE_DELETE_IMAGE(img_BatBar);
      img_BatBar = null;

      cons.SAFE_DELETE_IMAGE(img_numRect);
      img_numRect = null;
      cons.SAFE_DELETE_IMAGE(img_moneyRect);
      img_moneyRect = null;
      cons.SAFE_DELETE_IMAGE(img_numChip);
      img_numChip = null;

      cons.SAFE_DELETE_IMAGE(img_numBlue);
      img_numBlue = null;

      cons.SAFE_DELETE_IMAGE(img_numRed);
      img_numRed = null;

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

      cons.SAFE_DELETE_IMAGE(img_historyBoard);
      img_historyBoard = null;
      cons.SAFE_DELETE_IMAGE(img_cardRange);
      img_cardRange = null;
      cons.SAFE_DELETE_IMAGE(img_betRange);
      img_betRange = null;
      cons.SAFE_DELETE_IMAGE(img_chipIcon);
      img_chipIcon = null;
    }
    return true;
  }

  @Override
  public void GameStart() {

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
   * Rebuilds the touch buttons for the current step from scratch: INPUT_START and RESULT get the
   * base buttons, INPUT_START adds deal, clear, rebet, three betting areas and six chip buttons,
   * RESULT adds one collect button, and VIEW_RULE uses the payout screen's buttons.
   */
  @Override
  public void TouchSetting(int state, int param) {
    TouchScreen.initTouch();
    if (step == SLOT_MAC_STEP_INPUT_START || step == SLOT_MAC_STEP_RESULT) {
      GameMain.SetBaseTouch();
    }

    if (step == SLOT_MAC_STEP_INPUT_START) {
      // Buttons are taken in order from TouchScreen.mButton, advancing button_count, which
      // initTouch has just reset.
      TouchButton tb = TouchScreen.mButton[TouchScreen.button_count++];
      tb.SetButton(16, Graph.lcd_cw + 295, GameMain.GetBottomBannerY(), 120, 120, 1, 2, 0, 0);
      tb = TouchScreen.mButton[TouchScreen.button_count++];
      tb.SetButton(14, Graph.lcd_cw + 93, GameMain.GetBottomBannerY(), 90, 110, 1, 2, 0, 0);
      tb = TouchScreen.mButton[TouchScreen.button_count++];
      tb.SetButton(15, Graph.lcd_cw + 177, GameMain.GetBottomBannerY(), 90, 110, 1, 2, 0, 0);

      tb = TouchScreen.mButton[TouchScreen.button_count++];
      // The three betting areas use the betKindPos pairs in dealer, user, tie order, with the last
      // argument 0, 1 and 2; the tie area is narrower at 160 pixels.
      tb.SetButton(12, Graph.lcd_cw + betKindPos[0], GameMain.GetBottomBannerY() + betKindPos[1], 240, 120, 1, 1, 0, 0);
      tb = TouchScreen.mButton[TouchScreen.button_count++];
      tb.SetButton(12, Graph.lcd_cw + betKindPos[2], GameMain.GetBottomBannerY() + betKindPos[3], 240, 120, 1, 1, 0, 1);
      tb = TouchScreen.mButton[TouchScreen.button_count++];
      tb.SetButton(12, Graph.lcd_cw + betKindPos[4], GameMain.GetBottomBannerY() + betKindPos[5], 160, 120, 1, 1, 0, 2);
      // The two end chip buttons are 80 wide and shifted 10 pixels outward, the inner ones 60
      // wide: i = 0 sits at lcd_cw - 320 and i = 5 at lcd_cw, while the chips drawn in
      // DrawBoardBottomBtns sit at lcd_cw - 310 and lcd_cw - 10.
      for (int i = 0; i < 6; i++)
      {
        if (i == 0) {
          tb = TouchScreen.mButton[TouchScreen.button_count++];
          tb.SetButton(13, Graph.lcd_cw - 320 + i * 60, GameMain.GetBottomBannerY(), 80, 110, 1, 2, 0,
                  i);
        } else if (i == 5) {
          tb = TouchScreen.mButton[TouchScreen.button_count++];
          tb.SetButton(13, Graph.lcd_cw - 300 + i * 60, GameMain.GetBottomBannerY(), 80, 110, 1, 2, 0,
                  i);
        } else {
          tb = TouchScreen.mButton[TouchScreen.button_count++];
          tb.SetButton(13, Graph.lcd_cw - 310 + i * 60, GameMain.GetBottomBannerY(), 60, 110, 1, 2, 0,
                  i);
        }
      }
    } else if (step == SLOT_MAC_STEP_RESULT) {
      TouchScreen.mButton[TouchScreen.button_count++].SetButton(16, Graph.lcd_cw + 250, GameMain.GetBottomBannerY(), 200, 80, 1, 2, 0, 0);
    } else if (step == SLOT_MAC_STEP_VIEW_RULE) {
      GameMain.SetTouchPayout();
    }
  }

  /**
   * Any release clears the pressed key state in GameMain.
   */
  @Override
  public boolean TouchRelease(int input, int keyPress) {
    GameMain.SetPressKey(-1, 0);
    return true;
  }

  @Override
  public boolean TouchDrag(int state, int param) {
    return true;
  }

  @Override
  public boolean TouchClick(int state, int param) {
    return true;
  }

  @Override
  public boolean InputProcess(int keyStatus) {
    return InputKey(keyStatus);
  }

  /**
   * Returns extra unchanged for any button.
   */
  @Override
  public int CheckButton(int nButton, int extra) {
    return extra;
  }

  /**
   * Settles the round's chips with GameMain, hides the score and count boards, starts the next
   * turn and checks for a stage clear. It runs on entering WRAP_UP and again on entering
   * INPUT_START; on the second call the count and spinBetMoney are already 0, so only the board,
   * turn and stage-clear parts act.
   */
  @Override
  public void ApplyAddChipCount() {
    long getCount = GetChipCount_Game();
    if (getCount > 0) {
      GameMain.ApplyAddChipCountDirect(getCount, moneyManager.GetTotalGainMoney());
    }

    // Net result for the round: with a chip count of 1900 and a stake of 1000 (spinBetMoney
    // -1000), GameMain gets 900 and 1900.
    if (spinBetMoney != 0) {
      GameMain.ResultPlusMinusChip(getCount + spinBetMoney, getCount);
      spinBetMoney = 0;
    }
    SetChipCount_Game(0);
    SetCurChip_Game(0);

    // Positive board positions are pulled to -10 only when they are showing.
    if (GameMain.scoreBoardY > 0) {
      GameMain.scoreBoardY = -10;
    }

    if (GameMain.countBoardY > 0) {
      GameMain.countBoardY = -10;
    }

    GameMain.NoticeTurnStart();

    // An opponent with no money left ends the stage: the game state becomes CLEAR and this table
    // moves to STAGE_CLEAR.
    if (CharacterManager.enemyData.GetMoney() <= 0) {
      // 스테이지 클리어 연출
      GameMain.StageSuccess();
      GameMain.ChangeGameState(GameMain.GAME_STATE_CLEAR);
      SetStepState(SLOT_MAC_STEP_STAGE_CLEAR, 1, 0);
    }
  }


  @Override
  public int GetProcState() {

    return 0;
  }

  @Override
  public boolean Initialize(int nLevel) {
    return true;
  }

  @Override
  public void UpdateProcState() {
  }

  @Override
  public int GetStepState() {
    return step;
  }

  /**
   * Sets the step, run state and tick, then runs the entry work for that step. A run_state of 1
   * means a fresh entry and frees GameMain.imgTemp[0..4] first. Most steps only act on run_state
   * 1, and BONUS returns before the final touch reset.
   */
  @Override
  public void SetStepState(int state, int run_state, int param) {
    step = (byte) state;
    runState = (byte) run_state;
    tick = 0;

    if (run_state == 1) {
      for (int i = 0; i < 5; i++) {
        cons.SAFE_DELETE_IMAGE(GameMain.imgTemp[i]);
        GameMain.imgTemp[i] = null;
      }
    }

    // READY with run_state 1 is excluded, so InitSetting's entry runs none of the branches below.
    if (!((state == SLOT_MAC_STEP_READY) && (run_state == 1))) {
      // A fresh betting phase settles the previous round, empties both hands and the betting
      // areas, and clears winner and sideValue to -1.
      if ((state == SLOT_MAC_STEP_INPUT_START) && (run_state == 1)) {
        ApplyAddChipCount();

        runStartTick = 0;
        for (int i = 0; i < PLAYER_MAXNUM; i++) {
          players[i].initCard();
        }

        moneyManager.InitAll();
        winner = -1;
        sideValue = -1;
        GameMain.SoundEff(18, 1, 0, 0);
      } else if (state == SLOT_MAC_STEP_INIT_TWO && (run_state == 1)) {
        stepLevel = 0;
        runStartTick = 1;
        GameOperation();
      } else if (state == SLOT_MAC_STEP_RUN && (run_state == 1)) {
        stepLevel = 0;
        runStartTick = 1;
      } else if (state == SLOT_MAC_STEP_RESULT_PRE && (run_state == 1)) {
        stepLevel = 0;
        runStartTick = 1;
      } else if (state == SLOT_MAC_STEP_RESULT && (run_state == 1 || run_state == 0)) {
        if (GetChipCount_Game() > 0) {
          GameMain.scoreBoardY = 1;
        }

        gainMoney = moneyManager.GetTotalMoney();
      } else if (state == SLOT_MAC_STEP_WRAP_UP && (run_state == 1)) {
        ApplyAddChipCount();
        stepLevel = 0;
        runStartTick = 1;
        GameMain.SoundEff(2, 0, 0, 0);
      } else if (state == SLOT_MAC_STEP_VIEW_RULE && run_state == 1) {
        GameMain.SetPayoutTable(run_state);
      } else if (state == SLOT_MAC_STEP_BONUS && run_state == 1) {
        GameMain.bonusGame.SetStepState(0, 1, 5);
        return;
      }
    }

    GameMain.SetTouch(0, 0);
  }

  /**
   * Gauge maximum, equal to MISSION_GAGE_MAXNUM.
   */
  @Override
  public int GetPowerGageMaxCnt() {
    return 199;
  }

  /**
   * Replaces the chip index with GameMain.TableBatBestIndex's result for it, sets the bet amount
   * from the table for that index and saves at once, so the saved file follows every index change.
   */
  @Override
  public void ApplyBettingUp() {
    int i = GameMain.TableBatBestIndex(GetBatIndex());
    SetBatIndex(i);
    long nextBet = GameMain.TableBetMoneyByIndex(i);
    SetBatCnt(nextBet);
    SaveFile(Applet.FILE_GAME, 0, 0);
  }

  /**
   * Handles one key or touch per call. Pending game events take the key first, then the base
   * buttons, then the step's own controls. The key is reset on every path except when there is no
   * input. It returns true only when an event used the key.
   */
  public boolean InputKey(int keyStatus) {
    if (Applet.keyInput == 0) {
      return false;
    }

    if (Applet.gameEvent.eventCnt > 0) {
      if (Applet.gameEvent.InputKey(Applet.keyInput)) {
        Applet.KeyPressReset();
        return true;
      }
    }

    // Base buttons are checked first in both the betting and result steps; when one takes the key,
    // the table controls below are not checked.
    if (step == SLOT_MAC_STEP_INPUT_START || step == SLOT_MAC_STEP_RESULT) {
      if (GameMain.InputBaseBtn())
      {
        Applet.KeyPressReset();
        return false;
      }

      if (step == SLOT_MAC_STEP_INPUT_START) {
        // Deal: with nothing bet it plays sound 3 and returns; otherwise SpinSlot takes the stake.
        if (Applet.KeyPressCheck_Ctrl(16)) //spin
        {
          Applet.ChangeMoveTick(-5, 16, 0, false);
          // This early return skips the KeyPressReset at the end of the method.
          if (moneyManager.GetTotalBetMoney() == 0) {
            GameMain.SoundEff(3, 0, 0, 0);
            return false;
          }

          SpinSlot();
        } else if (Applet.KeyPressCheck_Ctrl(14)) {
          Applet.ChangeMoveTick(-5, 14);
          BetBoardClearMoney();
        } else if (Applet.KeyPressCheck_Ctrl(15)) // rebet
        {
          Applet.ChangeMoveTick(-5, 15);
          // Rebet runs only when the previous round had bets.
          if (moneyManager.GetBeforeBetMoneyAll() > 0) {
            BetBoardRebet();
          }
        } else if (Applet.KeyPressCheck_Ctrl(13)) {

          // The chip-index key is refused and the screen switched when
          // GameMain.CheckTableBetMinimumHasMoney fails, before the index is even read.
          if (!GameMain.CheckTableBetMinimumHasMoney()) {
            Sound.SetEf(3);
            Applet.changeNextScreenDirect(40, 1, 0, 3);

          } else {

            // paramStore picks one of the six chips; out-of-range values are ignored without
            // sound.
            if ((TouchScreen.paramStore >= 0) && (TouchScreen.paramStore < 6)) {
              int nBattingIndex = TouchScreen.paramStore;

              // A disabled chip plays sound 3 and shows an error line built from that index's
              // table amounts; an enabled one is applied only when it differs from the current
              // index, then animated and sounded.
              if (GameMain.CheckTableBatIndexEnable(nBattingIndex)) {
                if (GetBatIndex() != TouchScreen.paramStore) {
                  SetBatIndex(TouchScreen.paramStore);
                  ApplyBettingUp();
                }

                Applet.ChangeMoveTick(-5, 13, TouchScreen.paramStore, false);
                GameMain.SoundEff(7, 1, 0, 0);
              } else {
                Sound.SetEf(3);
                Applet.tempString = String.format(LanguageGlobal.STR_SRC_ETC_2[9], Applet.ConvertMoneyString(GameMain.TableBettingMoneyByIndex(nBattingIndex)), Applet.ConvertMoneyString(GameMain.tableBattingCnt[nBattingIndex]));
                GameMain.SetErrorLineString(Applet.tempString, 3);
              }
            }
          }
        } else if (Applet.KeyPressCheck_Ctrl(12)) // bet
        {
          // Bet: needs a positive bet amount and an area index of 0, 1 or 2.
          if (GetBatCnt() > 0) {
            if ((TouchScreen.paramStore >= 0) && (TouchScreen.paramStore < 3)) {
              // Each area takes fewer than three stacks; the fourth press on the same area is
              // ignored.
              if (moneyManager.moneyManager[TouchScreen.paramStore].betMoneyCnt < 3) {
                // Dealer and user bets cannot be held together: betting on one removes all money
                // on the other, while the tie area can be combined with either. The removal
                // happens before the money checks below, so it holds even if the new bet is then
                // refused.
                if ((TouchScreen.paramStore == 1) && (moneyManager.moneyManager[0].GetTotalBettingMoney() > 0)) {
                  moneyManager.moneyManager[0].DeleteTotalMoney();
                } else if ((TouchScreen.paramStore == 0) && (moneyManager.moneyManager[1].GetTotalBettingMoney() > 0)) {
                  moneyManager.moneyManager[1].DeleteTotalMoney();
                }

                if (!GameMain.CheckTableBetMinimumHasMoney()) {
                  Sound.SetEf(3);
                  Applet.changeNextScreenDirect(40, 1, 0, 3);
                } else {
                  // Caps each area at the table maximum: with a maximum of 10000, 9000 already on
                  // the area and a bet amount of 2000, 11000 is over the limit, so sound 3 and an
                  // error line are given instead.
                  if (moneyManager.moneyManager[TouchScreen.paramStore].GetTotalBettingMoney() + GetBatCnt() <= GameMain.TableBettingMaxMoneyAt()) {
                    moneyManager.moneyManager[TouchScreen.paramStore].AddBetMoney(GetBatCnt(), 2, 1);
                  } else {
                    Sound.SetEf(3);
                    Applet.tempString = String.format(LanguageGlobal.STR_SRC_ETC_2[10], Applet.ConvertMoneyString(GameMain.TableBettingMaxMoneyAt()));
                    GameMain.SetErrorLineString(Applet.tempString, 3);
                  }
                }

              }
            }
          }
        }
      } else if (step == SLOT_MAC_STEP_RESULT) {
        // The collect key starts leaving the result: runState 2 restarts tick, and PlayControl
        // enters WRAP_UP when tick passes 5.
        if (Applet.KeyPressCheck(16)) {
          Applet.ChangeMoveTick(-5, 16, 0, false);
          GameMain.SoundEff(26, 1, 0, 0);
          SetStepState(SLOT_MAC_STEP_RESULT, 2, 0);
        }
      }
    } else if (step == SLOT_MAC_STEP_VIEW_RULE) {
      if (Applet.KeyPressCheck(17)) {
        SetStepState(step, 2, 0);
      }
    } else if (step == SLOT_MAC_STEP_BONUS) {
      GameMain.bonusGame.InputKey(keyStatus);
    }

    // Reset after every handled path, so a key acts once per press.
    Applet.KeyPressReset();
    return false;
  }

  /**
   * One game frame: advances tick, both hands and the money animation, then either runs the
   * deck-refill count or the step logic, never both in the same frame. The deck refill returns 0;
   * otherwise PlayControl's result is returned.
   */
  public int UpdateGame() {
    tick++;

    for (int i = 0; i < PLAYER_MAXNUM; i++) {
      players[i].Update();
    }

    moneyManager.Update();

    // Counts from 1 to 50: at 40 the collected cards go back into the deck, and at 50 the counter
    // stops and the touch buttons are rebuilt for the current step.
    if (eraseToStackCard_tick > 0) {
      if ((++eraseToStackCard_tick) >= 50) {
        eraseToStackCard_tick = 0;
        TouchSetting(0, 0);
      } else if (eraseToStackCard_tick == 40) {
        pockerManager.ChangeEraseToCard();
      }
    } else {
      return PlayControl();
    }
    return 0;
  }

  public void PaintGame() {
    DrawSlotBoard(Graph.lcd_cw, GameMain.GetBottomBannerY() + GameMain.board_draw_y);
  }

  /**
   * Starts a round when the hero has at least the total stake: the money is taken, the step
   * becomes INIT_TWO and the stake is kept as a negative amount in spinBetMoney. Otherwise the
   * screen is switched and false is returned.
   */
  public boolean SpinSlot() {
    if (CharacterManager.defaultHeroData.GetMoney() >= moneyManager.GetTotalBetMoney()) {
      runCount++;
      GameMain.AddCoinHero(-moneyManager.GetTotalBetMoney(), true);
      SetStepState(SLOT_MAC_STEP_INIT_TWO, 1, 0);
      spinBetMoney = -moneyManager.GetTotalBetMoney();
      GameMain.SoundEff(0, 0, 0, 0);

      return true;
    }

    Applet.changeNextScreenDirect(40, 1, 0, 3);
    return false;
  }

  /**
   * Runs the current step's frame logic. RESULT_PRE waits 20 frames and settles the bets, then
   * waits for moneyManager's count to reach 0 before moving to RESULT. Always returns 0.
   */
  public int PlayControl() {
    switch (step) {
      case SLOT_MAC_STEP_READY:
        // The board must slide up below 120 before betting opens.
        if (GameMain.board_draw_y < 120) {
          SetStepState(SLOT_MAC_STEP_INPUT_START, 1, 0);
        }
        break;
      case SLOT_MAC_STEP_INPUT_START:
        break;
      case SLOT_MAC_STEP_INIT_TWO: // 덱에서 처음 두 장씩 뿌림
        UpdateInitTwo();
        break;
      case SLOT_MAC_STEP_RUN: // 붙는 카드 계산
        UpdateStepRun();
        break;
      case SLOT_MAC_STEP_RESULT_PRE: // 결과를 box에 연출
        // Settlement happens once, on the 21st frame; stepLevel 1 then restarts the counter for
        // the payout wait.
        runStartTick++;
        if (stepLevel == 0) {
          if (runStartTick > 20) {
            CheckSlotMachineScore();
            stepLevel = 1;
            runStartTick = 1;
          }
        } else if (stepLevel == 1) {
          // A payout is added to the chips at once and ends the wait. With no payout the step
          // waits until frame 40, and the sound at frame 22 plays only in that case.
          if (moneyManager.GetTotalMoneyCnt() == 0) {
            if (moneyManager.GetTotalMoney() > 0) {
              GameMain.AddChip(moneyManager.GetTotalMoney());
              SetStepState(SLOT_MAC_STEP_RESULT, 1, 0);
              // Net against the round's stake decides the sound: a total of 1900 against a stake
              // of 1000 leaves 900 and plays 29, while a total of 1000 or less plays 13.
              if (moneyManager.GetTotalMoney() - moneyManager.stageBetTotalMoney > 0) {
                GameMain.SoundEff(29, 0, 0, 0);
              } else {
                GameMain.SoundEff(13, 0, 0, 0);
              }

              long stageResultMoney_ = moneyManager.GetTotalMoney() - moneyManager.stageBetTotalMoney;
              GameMain.SetBoardEffectMoney(moneyManager.GetTotalMoney(), stageResultMoney_, GameMain.GetAttackValueByMoney(stageResultMoney_));
            } else if (runStartTick > 40) {
              SetStepState(SLOT_MAC_STEP_RESULT, 1, 0);
              long stageResultMoney_ = moneyManager.GetTotalMoney() - moneyManager.stageBetTotalMoney;
              GameMain.SetBoardEffectMoney(moneyManager.GetTotalMoney(), stageResultMoney_, GameMain.GetAttackValueByMoney(stageResultMoney_));
            } else if (runStartTick == 22) //fail
            {
              GameMain.SoundEff(32, 1, 0, 0);
            }
          }
        }
        break;
      case SLOT_MAC_STEP_RESULT: // 결과 표시 후 입력 대기
        // RESULT and VIEW_RULE leave only after their key has set runState to 2 and more than 5
        // frames have passed.
        if (runState == 2) {
          if (tick > 5) {
            SetStepState(SLOT_MAC_STEP_WRAP_UP, 1, 0);
          }
        }
        break;
      case SLOT_MAC_STEP_WRAP_UP: // 카드 회수
        UpdateWrapup();
        break;
      case SLOT_MAC_STEP_VIEW_RULE:
        if (runState == 2) {
          if (tick > 5) {
            GameMain.TempImageDeleteAll();
            SetStepState(GameMain.stepStore, 0, 0);
          }
        }
        break;
      case SLOT_MAC_STEP_BONUS:
        if (GameMain.bonusGame.Update() > 0) {
          GameMain.scoreBoardY = -10;
          GameMain.countBoardY = -10;
          SetStepState(GameMain.stepStore, 0, 0);
        }
        break;
    }
    return 0;
  }

  /**
   * Scores both two-card hands. If either side has 8 or more, the round ends at once as a natural;
   * otherwise third cards are decided in RUN.
   */
  public void CheckInitTwo() {
    for (int i = 0; i < PLAYER_MAXNUM; i++) {
      CheckPlayerScore(i);
    }
    if (players[PLAYER_USER].GetScore() < 8 && players[PLAYER_DEALER].GetScore() < 8) {
      SetStepState(SLOT_MAC_STEP_RUN, 1, 0);
    } else {
      ResultPlayerScore(players[PLAYER_USER].GetScore(), players[PLAYER_DEALER].GetScore(), SIDE_VALUE_NATURAL);
    }
  }

  /**
   * Sets winner to RESULT_WIN, RESULT_LOSE or -1 for a tie and moves to RESULT_PRE. Since
   * RESULT_LOSE and RESULT_WIN equal PLAYER_DEALER and PLAYER_USER, winner is also the index of
   * the winning side.
   */
  public void ResultPlayerScore(int user, int dealer, int option) {
    sideValue = option;
    if (user > dealer) {
      winner = RESULT_WIN;
    } else if (user < dealer) {
      winner = RESULT_LOSE;
    } else {
      winner = -1;
    }
    SetStepState(SLOT_MAC_STEP_RESULT_PRE, 1, 0);
  }

  /**
   * Settles the three betting areas against winner, records the round in historyData and updates
   * the win streak.
   */
  public void CheckSlotMachineScore() {
    // On a tie only the tie area is paid, at 800 percent, and the method returns before the loop,
    // so dealer and user bets are left as they are and neither the history nor the streak changes.
    if (winner < 0) {
      if (moneyManager.moneyManager[2].GetBetTotalMoney_Game() > 0) {
        moneyManager.moneyManager[2].AddGainMoney(moneyManager.moneyManager[2].GetBetTotalMoney_Game() * winMulty[2] / 100, 2, 0);
      }
      return;
    }

    // Reported as 1 when the user side wins and 2 when the dealer side wins.
    GameMain.GameResultProc((winner == RESULT_WIN) ? 1 : 2, 0);

    long winBetMoney = 0;
    boolean validUser = false;
    // Each area with money is either paid by winMulty or has its whole bet removed; here winner is
    // 0 or 1, so a tie bet is always removed.
    for (int i = 0; i <= RESULT_DRAW; i++) {
      if (moneyManager.moneyManager[i].GetBetTotalMoney_Game() > 0) {
        if (winner == i) {
          winBetMoney = moneyManager.moneyManager[i].GetBetTotalMoney_Game();
          moneyManager.moneyManager[i].AddGainMoney(moneyManager.moneyManager[i].GetBetTotalMoney_Game() * winMulty[i] / 100, 2, 0);
          validUser = true;
        } else {
          moneyManager.moneyManager[i].AddBetMoney(-moneyManager.moneyManager[i].GetBetTotalMoney_Game(), 3, 0);
        }
      }
    }

    // Shifts from the end toward the front so no entry is overwritten before it is copied.
    for (int i = HISTORY_MAXNUM - 1; i > 0; i--) {
      historyData[i] = historyData[i - 1];
    }
    // Example: user win (1), dealer 5, user 7 gives (1 << 16) | (5 << 8) | 7 = 66823, which
    // DrawMachine splits back with >> 16, >> 8 and & 0xff.
    historyData[0] = (winner << 16) | (players[PLAYER_DEALER].GetScore() << 8) | players[PLAYER_USER].GetScore();
    if (historyCnt < HISTORY_MAXNUM) {
      historyCnt++;
    }

    // Any bet on the winning side counts as a win, whatever the other areas lost.
    if (validUser == true) {
      AddStraightWin((short) 1);
      // zeroAddCnt = streak * disp_pos * 5, with disp_pos one less than
      // ClbUtil.NumberCount(winBetMoney) and at least 2; if NumberCount returns 4 and the streak
      // is 2, that is 2 * 3 * 5 = 30.
      int disp_pos = ClbUtil.NumberCount(winBetMoney) - 1;
      if (disp_pos < 2) {
        disp_pos = 2;
      }
      int zeroAddCnt = GetStraightWin() * disp_pos * 5;
      // The effect and the gauge bonus start on the second consecutive win; the effect runs from
      // the winning area to the power gauge.
      if (GetStraightWin() > 1) {
        Applet.moveApplyEffect.AddMoveApplyEffect((Graph.lcd_cw + betKindPos[winner << 1]), (GameMain.GetBottomBannerY() + betKindPos[(winner << 1) + 1]), GameMain.GetPowerGagePosX(), GameMain.GetPowerGagePosY(), 2, GetStraightWin() - 1, 0L, 0L, 0L, 0L);
        GameMain.AddCoinPreCnt(zeroAddCnt);
        GetStraightWin();
      }
    } else {
      SetStraightWin((short) 0);
    }
  }

  /**
   * Returns 0 for an index past the last player; otherwise the hand's CalcCardValue result.
   */
  public int CheckPlayerScore(int pos) {
    if (pos >= PLAYER_MAXNUM) {
      return 0;
    }
    return players[pos].CalcCardValue();
  }

  public void WriteTotalMoney() {
    moneyManager.WriteTotalMoney();
  }

  /**
   * Copies the previous round's bets back onto the board.
   */
  public void BetBoardRebet() {
    moneyManager.AddBoardRebet(1);
  }

  public void BetBoardClear() {
    moneyManager.BetBoardClear();
  }

  public void BetBoardClearMoney() {
    moneyManager.BetBoardClearMoney();
  }

  public int GameOperation() {

    return 0;
  }

  /**
   * Deals two cards to each side at frames 10, 30, 50 and 70 (runStartTick / 20 = 0 to 3) in the
   * order user, dealer, user, dealer, then scores them once both hands report state 2 and no card
   * is still flying. An empty deck starts the refill instead.
   */
  public void UpdateInitTwo() {
    // With no cards left, the refill waits until the last flying card has landed.
    if (pockerManager.curCardOrder >= pockerManager.cardStackCnt) {
      if (bigCard.mCnt == 0) {
        eraseToStackCard_tick = 1;
        TouchSetting(0, 0);
      }
    } else {
      runStartTick++;
      if (stepLevel == 0) {
        // runStartTick 90 would give pos 4, which matches no case, so no fifth card is dealt.
        if (runStartTick % 20 == 10) {
          int pos = runStartTick / 20;
          switch (pos) {
            case 0:
            case 2:
              SetBigCard(pockerManager.NextCard(), PLAYER_USER, 0, 1, 1, 0);
              break;
            case 1:
            case 3:
              SetBigCard(pockerManager.NextCard(), PLAYER_DEALER, 0, 0, 1, 0);
              break;
          }
          // The move to scoring waits for bigCard to be empty and both hands to report
          // GetSameCardState(4) == 2.
          if (bigCard.mCnt == 0)
          {
            if (players[PLAYER_USER].GetSameCardState(4) == 2
                    && players[PLAYER_DEALER].GetSameCardState(4) == 2) {
              stepLevel = 1;
              runStartTick = 1;
            }
          }
        }
      } else if (stepLevel == 1) {
        // Ten frames after the last card, the bets are written and the hands scored. The -1
        // assigned after CheckInitTwo overrides the 1 that its SetStepState set, so the next
        // step's counter starts one frame later.
        if (runStartTick > 10) {
          WriteTotalMoney();
          CheckInitTwo();
          runStartTick = -1;
        }
      }
    }
    // Each hand moves at most one card from state 2 to state 3 per frame, because of the break,
    // once that card's tick has passed 5.
    for (int i = 0; i < PLAYER_MAXNUM; i++) {
      for (int j = 0; j < 3; j++) {
        if (players[i].card[j].state == 2) {
          if (players[i].card[j].tick > 5) {
            // 이동이 끝난 카드를 다음 상태(3)로 전환
            players[i].card[j].ChangeState(3);
            break;
          }
        }
      }
    }

    // When bigCard reports a landed index, every flying card up to that index is added to its
    // owner's hand, so a card joins a hand only after its flight.
    if (bigCard.mCnt > 0) {
      int pos = bigCard.Update(0);
      if (pos != -1) {
        for (int i = 0; i <= pos; i++) {
          players[bigCard.bigCard[i].mUser].AddCard(bigCard.bigCard[i].mCard_index, bigCard.bigCard[i].param[0], bigCard.bigCard[i].param[1]);
        }
      }
    }
  }

  /**
   * Applies the third-card rules in stepLevel 0 and then plays the chosen deals on fixed frames
   * before calling ResultPlayerScore. That call changes the step, so each branch ends the round
   * once. An empty deck starts the refill as in UpdateInitTwo.
   */
  public void UpdateStepRun() {
    int pos;
    if (pockerManager.curCardOrder >= pockerManager.cardStackCnt) // 카드가 없으면
    {
      if (bigCard.mCnt == 0) {
        eraseToStackCard_tick = 1;
        TouchSetting(0, 0);
      }
    } else {
      runStartTick++;
      if (stepLevel == 0) {
        int uScore = players[PLAYER_USER].GetScore();
        int dScore = players[PLAYER_DEALER].GetScore();
        // Cases in order: both 6 or more stand; user 6 or more means only the dealer draws (level
        // 5); dealer 7 or more means only the user draws (level 10); dealer 0 to 2 means both draw
        // (level 15); dealer 3 to 6 means the user draws and the dealer's draw depends on that
        // card (level 20). The earlier branches already limit the last test.
        if (uScore >= 6 && dScore >= 6) {
          ResultPlayerScore(uScore, dScore, SIDE_VALUE_STAND);
        } else if (uScore >= 6) {
          // deal 3rd card
          stepLevel = 5;
          runStartTick = 1;
        } else if (dScore >= 7) {
          // 3rd card on hold
          stepLevel = 10;
          runStartTick = 1;
        } else if (uScore <= 5 && dScore <= 6) {
          if (dScore <= 2) {
            // hit
            stepLevel = 15;
            runStartTick = 1;
          } else {
            stepLevel = 20;
            runStartTick = 1;
          }
        }
      } else if (stepLevel == 5) { // dealer deal 3rd card
        // The card is dealt at frame 5 and the result called from frame 30, leaving 25 frames for
        // the flight and the score update.
        if (runStartTick == 5) {
          SetBigCard(pockerManager.NextCard(), PLAYER_DEALER, 0, 0, 1, 0);
        } else if (runStartTick >= 30) {
          ResultPlayerScore(players[PLAYER_USER].GetScore(), players[PLAYER_DEALER].GetScore(), SIDE_VALUE_STAND);
        }
      } else if (stepLevel == 10) { // 3rd card on hold
        if (runStartTick == 5) {
          SetBigCard(pockerManager.NextCard(), PLAYER_USER, 0, 1, 1, 0);
        } else if (runStartTick >= 30) {
          ResultPlayerScore(players[PLAYER_USER].GetScore(), players[PLAYER_DEALER].GetScore(), SIDE_VALUE_STAND);
        }
      } else if (stepLevel == 15) { // hit
        if (runStartTick == 5) {
          SetBigCard(pockerManager.NextCard(), PLAYER_USER, 0, 1, 1, 0);
        } else if (runStartTick == 25) {
          SetBigCard(pockerManager.NextCard(), PLAYER_DEALER, 0, 0, 1, 0);
        } else if (runStartTick >= 50) {
          ResultPlayerScore(players[PLAYER_USER].GetScore(), players[PLAYER_DEALER].GetScore(), SIDE_VALUE_NOTHING);
        }
      } else if (stepLevel == 20) {
        // The user card is dealt at frame 5; at frame 30 its slot 2 card decides whether the
        // dealer draws.
        if (runStartTick == 5) {
          SetBigCard(pockerManager.NextCard(), PLAYER_USER, 0, 1, 1, 0);
        } else if (runStartTick == 30) {
          boolean onHold = false;
          // Point value of the user's third card, through cardScoreTable and % 13 as in the
          // table's comment.
          int thirdScore = cardScoreTable[players[PLAYER_USER].card[2].card % 13];
          int dScore = players[PLAYER_DEALER].GetScore();
          // Dealer draws when: dealer 6 and the card scores 6 or 7; dealer 5 and 4 to 7; dealer 4
          // and 2 to 7; dealer 3 and anything but 8. Example: dealer 4 and a third card worth 6
          // sets onHold, so level 21 deals the dealer a card.
          if (dScore == 6) {
            if (thirdScore == 6 || thirdScore == 7) {
              onHold = true;
            }
          } else if (dScore == 5) {
            if (thirdScore >= 4 && thirdScore <= 7) {
              onHold = true;
            }
          } else if (dScore == 4) {
            if (thirdScore >= 2 && thirdScore <= 7) {
              onHold = true;
            }
          } else if (dScore == 3) {
            if (thirdScore != 8) {
              onHold = true;
            }
          }
          // onHold leads to level 21, which deals the dealer a card at frame 5 and ends the round
          // at frame 30; otherwise the round ends now.
          if (onHold) {
            stepLevel = 21;
            runStartTick = 1;
          } else {
            ResultPlayerScore(players[PLAYER_USER].GetScore(), players[PLAYER_DEALER].GetScore(), SIDE_VALUE_NOTHING);
          }
        }
      } else if (stepLevel == 21) {
        if (runStartTick == 5) {
          SetBigCard(pockerManager.NextCard(), PLAYER_DEALER, 0, 0, 1, 0);
        } else if (runStartTick == 30) {
          ResultPlayerScore(players[PLAYER_USER].GetScore(), players[PLAYER_DEALER].GetScore(), SIDE_VALUE_NOTHING);
        }
      }
    }

    // Same card-state and landing handling as in UpdateInitTwo; it runs every frame, including
    // while the deck refill waits.
    for (int i = 0; i < PLAYER_MAXNUM; i++) {
      for (int j = 0; j < 3; j++) {
        if (players[i].card[j].state == 2) {
          if (players[i].card[j].tick > 5) {
            // 이동이 끝난 카드를 다음 상태(3)로 전환
            players[i].card[j].ChangeState(3);
            break;
          }
        }
      }
    }

    if (bigCard.mCnt > 0) {
      pos = bigCard.Update(0);
      if (pos != -1) {
        for (int i = 0; i <= pos; i++) {
          players[bigCard.bigCard[i].mUser].AddCard(bigCard.bigCard[i].mCard_index, bigCard.bigCard[i].param[0], bigCard.bigCard[i].param[1]);
        }
      }
    }
  }

  /**
   * First moves the bet money off the board, then every 5 frames sends back one card, the user's
   * highest-numbered slot first, then the dealer's. When no card is left and none is flying, the
   * next betting phase begins.
   */
  public void UpdateWrapup() {
    runStartTick++;
    if (stepLevel == 0) {
      moneyManager.PopTotalMoney(1);
      stepLevel = 1;
      runStartTick = 1;
    } else if (stepLevel == 1) {
      // True at frames 4, 9, 14 and so on, so cards leave five frames apart.
      if (runStartTick % 5 == 4) {
        boolean getCard = false;
        for (int i = 3 - 1; i >= 0; i--) {
          // Slots that are null or hold 100 are passed over; a sent card's slot is init()-ed at
          // once so the next pass finds the next one.
          if (players[PLAYER_USER].card[i] == null || players[PLAYER_USER].card[i].card == 100) {
            continue;
          }
          SetBigCard(players[PLAYER_USER].card[i].card, PLAYER_USER, i, 0, 2, 0);
          players[PLAYER_USER].card[i].init();
          getCard = true;
          Sound.SetEf(0);
          break;
        }

        if (!getCard) {
          for (int i = 3 - 1; i >= 0; i--) {
            if (players[PLAYER_DEALER].card[i] == null || players[PLAYER_DEALER].card[i].card == 100) {
              continue;
            }
            SetBigCard(players[PLAYER_DEALER].card[i].card, PLAYER_DEALER, i, 0, 2, 0);
            players[PLAYER_DEALER].card[i].init();
            getCard = true;
            Sound.SetEf(0);
            break;
          }
        }

        // Betting reopens only once the last flying card has landed, so no card is lost
        // mid-flight.
        if (!getCard && bigCard.mCnt == 0) {
          SetStepState(SLOT_MAC_STEP_INPUT_START, 1, 0);
        }
      }

      // Landed cards are added to the collected pile, which DrawCardBack then draws taller.
      if (bigCard.mCnt > 0) {
        int pos = bigCard.Update(0);
        if (pos != -1) {
          for (int i = 0; i <= pos; i++) {
            pockerManager.PutEraseCard(bigCard.bigCard[i].mCard_index);
          }
        }
      }
    }
  }

  /**
   * Queues one flying card in bigCard, up to five at a time, with p1 choosing the direction: 1
   * deals from the deck pile to the owner's next free slot, 2 returns a card from its slot to the
   * collected pile. card_order is used only for p1 == 2, where it is recomputed from the card.
   */
  public void SetBigCard(int card, int user, int card_order, int state, int p1, int p2) {

    if (bigCard.mCnt >= 5) {
      return;
    }
    int order4 = 3;
    if (p1 == 1) {
      // The start point rises with the deck height: at curCardOrder 10 the card starts (60 - 10) /
      // 2 = 25 pixels above stackCardY.
      int temp = 60 - pockerManager.curCardOrder;
      temp /= 2;
      int v1 = stackCardX;
      int v2 = stackCardY - temp;
      // The target slot is the hand's next free place, limited to at most 3; with no free place (a
      // negative result) nothing is queued.
      int empty_order = players[user].CheckNextHolePlace();
      if (empty_order >= 0) {
        if (empty_order <= order4) {
          order4 = empty_order;
        }
        int v3 = players[user].cardPos[order4].x;
        int v4 = players[user].cardPos[order4].y;
        bigCard.SetCard(v1, v2, card, 53, 0, v3, v4, p1, user, state, 2, 1, 0);
      }
    } else if (p1 == 2) {
      // Only cards found in slots 0 to 2 are sent back; the target is raised by half the collected
      // pile's count plus 3, so it lands on top of that pile.
      card_order = players[user].GetCardOrder(card);
      if (card_order >= 0 && card_order < order4) {
        int v1 = players[user].cardPos[card_order].x;
        int v2 = players[user].cardPos[card_order].y;
        int v3 = eraseCardX;
        int v4 = eraseCardY - pockerManager.eraseCardStatckCnt / 2 - 3;
        int shape = card;
        bigCard.SetCard(v1, v2, card, shape, 0, v3, v4, p1, user, state, -1, -1, -1);
      }
    }
  }

  /**
   * Marks the send move finished at once and returns 1.
   */
  public int Update_CardSendMove() {
    cardSendMoveState = CARD_SEND_MOVE_FINISH;
    return 1;
  }

  /**
   * Draw order sets the layering: table, chip and button row, hands, both piles, flying cards, bet
   * chips, money panel, then the result banner on top; the payout button is left out while the
   * rule view is open.
   */
  public void DrawSlotBoard(int cx, int cy) {
    DrawMachine(cx, cy);
    DrawBoardBottomBtns(cx, cy - 2);

    DrawCard(0, GameMain.board_draw_y);
    DrawCardBack();
    DrawThrowCard();
    DrawBetMoney(cx, cy);

    DrawMoneyUi(cx + 100, cy - 735);
    DrawResultUi(cx, cy - 605);
    if (step != SLOT_MAC_STEP_VIEW_RULE) {
      GameMain.DrawPayoutAndClr();
    }
  }

  /**
   * Draws the table, the card and betting areas with a highlight on the winning side during
   * RESULT_PRE and RESULT, and the history board of up to ten rounds.
   */
  public void DrawMachine(int bx, int by) {
    if (CharacterManager.defaultHeroData.viewBoard != 0) {
      Graph.DrawImage(img_machine, bx, by, 0, 0, 0, 1, 2, 0, null);
    } else {
      Graph.DrawImage(GameMain.imgTransUiBottom, bx, by, 0, 0, 0, 1, 2, 0, null);
    }

    int mx;

    // add swings between 40 and 0 over a 40-frame cycle: 40 at tick 0, 0 at tick 20, 20 at tick
    // 30, giving the pulsing brightness of the winning areas.
    if (step == SLOT_MAC_STEP_RESULT_PRE || step == SLOT_MAC_STEP_RESULT) {
      Applet.gPixelOp.kind = 0;
      int add = cons.ABS(20 - (tick % 40)) * 2;
      int scale = 100;
      if (step == SLOT_MAC_STEP_RESULT_PRE) {
        if (stepLevel == 0) {
          if (runStartTick > 10) {
            // Zoom of the winning bet area before settlement: runStartTick 11 gives 190 and 20
            // gives 100, so the area shrinks back to normal size.
            scale = 100 + (20 - runStartTick) * 10;
            PixelOp.set(Applet.gPixelOp, 4, scale, 0xFFFFFFFF);
          } else {
            Applet.gPixelOp.kind = 0;
          }
        } else {
          PixelOp.set(Applet.gPixelOp, 4, 120 + add, 0xFF00AAFF);
        }
      } else {
        PixelOp.set(Applet.gPixelOp, 4, 120 + add, 0xFF00AAFF);
      }

      // The card areas use winner directly as the player index, so on a tie (-1) neither hand is
      // highlighted.
      for (int i = 0; i < PLAYER_MAXNUM; i++) {
        if (winner == i) {
          mx = bx + playerCardPos[i << 1];
          Graph.DrawImage(img_cardRange, mx, by + playerCardPos[(i << 1) + 1], 0, i, 0, 1, 1, 0, Applet.gPixelOp);
        } else {
          mx = bx + playerCardPos[i << 1];
          Graph.DrawImage(img_cardRange, mx, by + playerCardPos[(i << 1) + 1], 0, i, 0, 1, 1, 0, null);
        }
      }

      // On a tie (winner < 0) the tie area, index 2, is highlighted and scaled instead.
      for (int i = 0; i < 3; i++) {
        if (winner >= 0) {
          if (winner == i) {
            mx = bx + betKindPos[i << 1];
            Graph.DrawImageScale(img_betRange, mx, by + betKindPos[(i << 1) + 1], 0, i, 0, scale, scale, 1, 1, 0, 0, Applet.gPixelOp);
          } else {
            mx = bx + betKindPos[i << 1];
            Graph.DrawImage(img_betRange, mx, by + betKindPos[(i << 1) + 1], 0, i, 0, 1, 1, 0, null);
          }
        } else {
          if (i == 2) {
            mx = bx + betKindPos[i << 1];
            Graph.DrawImageScale(img_betRange, mx, by + betKindPos[(i << 1) + 1], 0, i, 0, scale, scale, 1, 1, 0, 0, Applet.gPixelOp);
          } else {
            mx = bx + betKindPos[i << 1];
            Graph.DrawImage(img_betRange, mx, by + betKindPos[(i << 1) + 1], 0, i, 0, 1, 1, 0, null);
          }
        }
      }
    } else {
      for (int i = 0; i < PLAYER_MAXNUM; i++) {
        mx = bx + playerCardPos[i << 1];
        Graph.DrawImage(img_cardRange, mx, by + playerCardPos[(i << 1) + 1], 0, i, 0, 1, 1, 0, null);
      }
      for (int i = 0; i < 3; i++) {
        mx = bx + betKindPos[i << 1];
        Graph.DrawImage(img_betRange, mx, by + betKindPos[(i << 1) + 1], 0, i, 0, 1, 1, 0, null);
      }
    }
    // History columns are 40 pixels apart from bx - 60, index 0 first; a user win fills the top
    // cell and a dealer win the lower one.
    mx = bx - 60;
    Graph.DrawImage(img_historyBoard, bx + 96, by - 700, 0, 0, 0, 1, 0, 0, null);
    for (int i = 0; i < historyCnt; i++) {
      // The winner byte is read from bits 16 to 23, the user score from the low byte and the
      // dealer score from bits 8 to 15, the reverse of the packing in CheckSlotMachineScore.
      int hdata = ((historyData[i] >> 16) & 0xff);
      if (hdata == 1) // user
      {
        PixelOp.set(Applet.gPixelOp, 1, 120, 0xFFFF00FF);
        Graph.FillRect_Ex(mx + i * 40, by - 677, 37, 37, 1, 1, 0, Applet.gPixelOp);
      } else if (hdata == 0) {
        PixelOp.set(Applet.gPixelOp, 1, 120, 0xffFF0000);
        Graph.FillRect_Ex(mx + i * 40, by - 638, 37, 37, 1, 1, 0, Applet.gPixelOp);
      }

      hdata = (historyData[i] & 0xff);
      Graph.DrawNum(Applet.imgNumber_chip_middle, mx + i * 40, by - 678, 0, hdata, 1, 1, 0, false);
      hdata = ((historyData[i] >> 8) & 0xff);
      Graph.DrawNum(Applet.imgNumber_chip_middle, mx + i * 40, by - 639, 0, hdata, 1, 1, 0, false);
    }
  }

  /**
   * Paints both hands and, up to WRAP_UP, a score box for each hand that reports
   * GetSameCardState(4) of at least 1, with a red number when the hand's state is 3 and blue
   * otherwise.
   */
  public void DrawCard(int bx, int by) {
    int dx;
    for (int i = 0; i < PLAYER_MAXNUM; i++) {
      players[i].Paint(bx, by);

      if (step <= SLOT_MAC_STEP_WRAP_UP) {
        Applet.gPixelOp.kind = 0;
        if (step == SLOT_MAC_STEP_WRAP_UP) {
          // In WRAP_UP the score boxes fade out by 30 alpha per frame from Graph.ALPHA_MAX.
          PixelOp.set(Applet.gPixelOp, 1, Graph.ALPHA_MAX - tick * 30, 0xff000000);
        }
        if (players[i].GetSameCardState(4) >= 1) {
          dx = bx + players[i].cardPos[0].x;
          int dy = by + players[i].cardPos[0].y + 80;

          Graph.DrawImage(img_numRect, dx + 177, dy, 0, 0, 0, 1, 1, 0, Applet.gPixelOp);
          Graph.DrawImage(img_numRect, dx + 177, dy, 0, 0, 0, 1, 1, 0, Applet.gPixelOp);

          if (players[i].GetState() == 3) {
            Graph.DrawNum_Ex(img_numRed, dx + 180, dy, 0, players[i].GetScore(), 1, 1, 100, 100, -5, false, 0, Applet.gPixelOp);
          } else {
            Graph.DrawNum_Ex(img_numBlue, dx + 180, dy, 0, players[i].GetScore(), 1, 1, 100, 100, -5, false, 0, Applet.gPixelOp);
          }
        }
      }
    }
  }

  public void DrawBetMoney(int mx, int my) {
    moneyManager.Paint(mx, my);
  }

  public void DrawMoneyUi(int bx, int by) {
    moneyManager.DrawMoneyUi(bx, by);
  }

  /**
   * Shows the result banner in RESULT and WRAP_UP, and in RESULT also the round's net money.
   */
  public void DrawResultUi(int bx, int by) {
    if (step == SLOT_MAC_STEP_RESULT || step == SLOT_MAC_STEP_WRAP_UP) {
      Applet.gPixelOp.kind = 0;
      if (step == SLOT_MAC_STEP_RESULT) {
        // Fades in over the first five frames at tick * 50; in WRAP_UP it fades out at (5 - tick)
        // * 50, then alpha 0 is used.
        if (runState != 2 && tick < 5) {
          PixelOp.set(Applet.gPixelOp, 1, tick * 50, 0xFF000000);
        }
      } else if (step == SLOT_MAC_STEP_WRAP_UP) {
        if (runState != 2 && tick < 5) {
          PixelOp.set(Applet.gPixelOp, 1, (5 - tick) * 50, 0xFF000000);
        } else {
          PixelOp.set(Applet.gPixelOp, 1, 0, 0xFF000000);
        }
      }
      Graph.DrawImageScale(img_resultBack, Graph.lcd_w + 30, by, 0, 0, 0, 100, 60, 2, 1, 0, 0, Applet.gPixelOp);
      if (step == SLOT_MAC_STEP_RESULT) {
        int dx = bx + 320;
        long stageResultMoney = moneyManager.GetTotalMoney() - moneyManager.stageBetTotalMoney;
        if (step == SLOT_MAC_STEP_RESULT && runState != 2) {
          // The net amount slides in from the right: 200 pixels off at tick 0, 20 at tick 9, in
          // place from tick 10.
          if (tick < 10) {
            dx += (10 - tick) * 20;
          }
        }
        Applet.DrawMoneyAndUnit(stageResultMoney, dx, by, 2, 1, 0xffffff, -4, img_numChip, 13, 14, 100, 100, Applet.gPixelOp, true);
      }
    }
  }

  /**
   * Draws the chip row, the deal/clear/rebet controls and the result collect button, each with its
   * own slide offset for the current step and tick.
   */
  public void DrawBoardBottomBtns(int cx, int cy) {
    int add;

    // Chips rise into place as betting opens, 30 pixels low at tick 0 and 0 from tick 5; outside
    // betting they rest 10 low, except the first INIT_TWO frames, which give 0 and 6.
    if (step == SLOT_MAC_STEP_INPUT_START) {
      if (runState == 2 || tick >= 5) {
        add = 0;
      } else {
        add = (5 - tick) * 6;
      }
    } else {
      if (step == SLOT_MAC_STEP_INIT_TWO && runState != 2 && tick * 6 < 10) {
        add = tick * 6;
      } else {
        add = 10;
      }
    }

    // Two passes so the selected chip is drawn last, on top of the others, and 10 pixels higher.
    for (int i = 0; i < 6; i++) {
      if (i != GetBatIndex()) {
        Graph.DrawImage(img_betChip, cx + (-310 + (i * 60)), cy + (-40 + add), 0, i, 0, 1, 1, 0, null);
        Graph.DrawNum(Applet.imgNumber_chip_small, cx + (-310 + (i * 60)), cy + (-46 + add), 0, GameMain.tableBattingCnt[i], 1, 1, -2, false);
      }
    }
		
		for (int i = 0; i < 6; i++) 
		{
			if( i == GetBatIndex() )
      {
        // The selected chip dips by twice Applet.move_tick while its press animation (move value
        // 13 for this index) is running.
        int moveAdd = (Applet.move_tick < 0  && Applet.moveValue == 13 && Applet.moveParam == i) ? (Applet.move_tick << 1) : 0;
        Graph.DrawImage(img_betChip, cx + (-310 + (i * 60)), cy + (-50 + add + moveAdd), 0, i, 0, 1, 1, 0, null);
        Graph.DrawNum(Applet.imgNumber_chip_small, cx + (-310 + (i * 60)), cy + (-56 + add + moveAdd), 0, GameMain.tableBattingCnt[i], 1, 1, -2, false);
        Applet.DrawMoveArrow(5, cx + (-310 + (i * 60)), cy + (5 + add + moveAdd), 1);
      }
    }

    // Controls slide up from 100 pixels low as betting opens and slide down by 10 per frame after
    // tick 15 of INIT_TWO.
    if (step >= SLOT_MAC_STEP_INPUT_START && step <= SLOT_MAC_STEP_INIT_TWO) {
      if (step == SLOT_MAC_STEP_INPUT_START && runState != 2 && tick < 10) {
        add = (10 - tick) * 10;
      } else if (step == SLOT_MAC_STEP_INIT_TWO && tick > 15) {
        add = (tick - 15) * 10;
      } else {
        add = 0;
      }

      Applet.gPixelOp.kind = 0;

      // The deal button is drawn with PixelOp kind 6 when nothing is bet, the same case in which
      // InputKey refuses to deal.
      if (moneyManager.GetTotalBetMoney() == 0) {
        PixelOp.set(Applet.gPixelOp, 6, Graph.ALPHA_MAX, 0xFF000000);
      }
      Graph.DrawImage(img_btnDeal, Graph.lcd_cw + 293, cy + (-32 + add) + ((Applet.moveScreen == 50 && Applet.move_tick < 0 && Applet.moveValue == 16) ? 6 : 0), 0, 2, 0, 1, 2, 0, Applet.gPixelOp);
      Graph.DrawImage(img_btnDeal, Graph.lcd_cw + 295, cy + add, 0, 0, 0, 1, 2, 0, Applet.gPixelOp);
      Graph.DrawImage(img_BatBar, Graph.lcd_cw + 135, cy + add, 0, 0, 0, 1, 2, 0, null);

      Graph.DrawImage(img_btnClear, cx + 93, cy - 16 + ((Applet.moveScreen == 50 && Applet.move_tick < 0 && Applet.moveValue == 14) ? 5 : 0) + add, 0, (Applet.moveScreen == 50 && Applet.move_tick < 0 && Applet.moveValue == 14) ? 1 : 0, 0, 1, 2, 0, null);
      if (moneyManager.GetBeforeBetMoneyAll() > 0) {
        Graph.DrawImage(img_btnRebet, cx + 177, cy - 16 + ((Applet.moveScreen == 50 && Applet.move_tick < 0 && Applet.moveValue == 15) ? 5 : 0) + add, 0, (Applet.moveScreen == 50 && Applet.move_tick < 0 && Applet.moveValue == 15) ? 1 : 0, 0, 1, 2, 0, null);
      }
    }

    if (step == SLOT_MAC_STEP_RESULT || step == SLOT_MAC_STEP_WRAP_UP) {
      // The collect button rises over the first 15 RESULT frames and sinks by 10 per frame in
      // WRAP_UP, settling at 150 once runState reaches 2.
      if (step == SLOT_MAC_STEP_RESULT && runState != 2 && tick < 15) {
        add = (15 - tick) * 10;
      } else if (step == SLOT_MAC_STEP_WRAP_UP) {
        if (runState < 2) {
          add = tick * 10;
        } else {
          add = 150;
        }
      } else {
        add = 0;
      }
      Graph.DrawImage(img_btnChipResult, cx + 250, cy + 40 + ((Applet.moveScreen == 50 && Applet.move_tick < 0 && Applet.moveValue == 16) ? 5 : 0) + add, 0, 0, 0, 1, 2, 0, null);
      Applet.DrawMoneyAndUnit(gainMoney, cx + 250, cy - 40 + ((Applet.moveScreen == 50 && Applet.move_tick < 0 && Applet.moveValue == 16) ? 5 : 0) + add, 1, 1, 0xffffff, -2, Applet.imgNumber_BetChip, 14, 15, null);
    }
  }

  @Override
  public void DrawTutorial(int tempPointX, int tempPointY, int width) {

  }

  @Override
  public void DrawEffect() {

  }

  @Override
  public void ChangeProcState(int v) {
  }

  // 남은 카드 더미와 회수된 카드 더미를 그린다
  public void DrawCardBack() {
    // Deck pile height follows the cards left: with 20 remaining, (20 + 2) / 2 + 3 = 13 lines are
    // drawn, shading from gray 20 upward, and the back image sits on top.
    int sx = stackCardX;
    int sy = stackCardY + 63 + GameMain.board_draw_y;
    if (pockerManager.curCardOrder < pockerManager.cardStackCnt) {
      int lineCnt = (pockerManager.cardStackCnt + 2 - pockerManager.curCardOrder) / 2 + 3;
      int i;
      for (i = 0; i < lineCnt; i++) {
        int color = (int) (i * 2.5F) + 20;
        if (color < 0) {
          color = 0;
        }
        Graph.SetColor3(color, color, color);
        int ly = sy - i - 2;
        Graph.DrawLine(sx - 43, ly, sx + 42, ly);
      }
      Graph.DrawImage(Applet.imgCardBackSm, sx, sy - i, 0, 0, 0, 1, 2, 0, null);
    }

    if (pockerManager.eraseCardStatckCnt > 0) {
      int ey = eraseCardY + 63 + GameMain.board_draw_y;
      // Between refill ticks 21 and 39 the collected pile moves toward the deck by (stackCardX -
      // eraseCardX) / (40 - tick): with the 100-pixel gap, that is 10 at tick 30 and 100 at tick
      // 39.
      int ex = (eraseToStackCard_tick > 20 && eraseToStackCard_tick < 40)
              ? eraseCardX + (stackCardX - eraseCardX) / (40 - eraseToStackCard_tick) : eraseCardX;
      // The collected pile gets no three-line base, so it starts one line high when one card is in
      // it.
      int lineCnt = (pockerManager.eraseCardStatckCnt + 2) / 2;
      int i;
      for (i = 0; i < lineCnt; i++) {
        int color = (int) (i * 2.5F) + 20;
        if (color < 0) {
          color = 0;
        }
        Graph.SetColor3(color, color, color);
        int ly = ey - i - 2;
        Graph.DrawLine(ex - 43, ly, ex + 42, ly);
      }
      Graph.DrawImage(Applet.imgCardBackSm, ex, ey - i, 0, 0, 0, 1, 2, 0, null);
    }
  }

  /**
   * Draws the flying cards only when bigCard holds any.
   */
  public void DrawThrowCard() {
    if (bigCard.mCnt <= 0) {
      return;
    }
    bigCard.Draw(0);
  }
}
