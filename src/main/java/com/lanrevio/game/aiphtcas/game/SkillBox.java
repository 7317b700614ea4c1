/*
 * Runs a slide-in chip purchase panel as a small state machine, which the caller drives each frame
 * through update, inputProcess and paint. SetCanvas opens it in STATE_START, which loads the board
 * image and slides in over 15 ticks. STATE_SKILL then lays out CASH_CHIP_MAXNUM chip buttons plus
 * close, rewarded-video and offerwall buttons on TouchScreen. Pressing a chip stores its index in
 * curSelectCash and passes it to gameNet. SetError swaps the buttons for a single dismiss button
 * and shows a wrapped message. Every changeState resets tick and starts a five-tick runState 1,
 * and update returns true once the box has slid out or ended.
 */
package com.lanrevio.game.aiphtcas.game;

import com.lanrevio.game.aiphtcas.Applet;
import com.lanrevio.game.aiphtcas.TouchScreen;
import com.lanrevio.game.aiphtcas.cdata.Sound;
import com.lanrevio.game.aiphtcas.cons;
import com.lanrevio.game.aiphtcas.data.CharacterManager;
import com.lanrevio.game.aiphtcas.fbrconfig;
import com.lanrevio.game.aiphtcas.lib.ClbLoader;
import com.lanrevio.game.aiphtcas.lib.ClbTextData;
import com.lanrevio.game.aiphtcas.lib.ClbUtil;
import com.lanrevio.game.aiphtcas.lib.Graph;
import com.lanrevio.game.aiphtcas.lib.PixelOp;
import com.lanrevio.game.aiphtcas.lib.myImage;

public class SkillBox {
    /**
     * Frames since the last changeState or Free; it times the 15-tick slides and the STATE_SKILL
     * button rebuild check.
     */
    int tick;

    /**
     * Target state that update applies once a runState 2 period, started by PushState, has run
     * five ticks.
     */
    public int pushState;
    public boolean bFocus;
    /**
     * runState 1 marks a popup opening, 2 a pending switch to pushState, and 0 idle; runState_tick
     * counts frames since ChangeRunState.
     */
    public int runState, runState_tick;
    int state;


    /**
     * Command 16 matters only in STATE_MESSAGE, where the pressed button's param_2 goes into
     * mSelect: 0 for the left message button, 1 for the right. The command is always returned
     * unchanged.
     */
    public int CheckButton(int id, int cmd) {
        if (state == STATE_MESSAGE && cmd == 16) {
            mSelect = TouchScreen.mButton[id].param_2;
            Sound.SetEf(1, 0);
        }

        return cmd;
    }

    public static final int
            TYPE_MENU = 0,
            TYPE_PLAY = 1;



    public static final int
            ERROR_BUY_CHIP_THANKS = 0,
            ERROR_MAXNUM = 1;


    public static final int
            STATE_START = 0,
            STATE_SKILL = 1,
            STATE_ERROR = 2,
            STATE_MESSAGE = 3,
            STATE_DISAPPEAR = 4,
            STATE_ENTER = 5,
            STATE_END = 6;


    /**
     * height and ease are read only in the error and message states, where they are button y
     * positions. ch is lcd_ch - 520, or lcd_ch - 640 when the banner type is 0, so lcd_ch 640
     * gives 120 or 0. The bottom row sits at ch + 1090.
     */
    public void TouchSetting(int height, int ease) {
        TouchScreen.initTouch();

        int cw = Graph.lcd_cw;

        int ch = Graph.lcd_ch - (640 - 120);
        if (fbrconfig.getBANNER_TYPE() == 0) ch = Graph.lcd_ch - (640);

        int y = ch + 1450 - 360;

        if (state == STATE_SKILL) {

            // Chip button i gets command 16 with param i, spaced 150 apart; i = 2 lands at ch +
            // 520, where paint draws chip 2.
            for (int i = 0; i < CASH_CHIP_MAXNUM; i++) {
                TouchScreen.mButton[TouchScreen.button_count++].SetButton(16, cw + 150, ch + 220 + i * 150, 170, 80, 1, 1, 0, i);
            }

            // Commands 17, 1 and 2 share the bottom row, and inputProcess acts on these same
            // numbers.
            TouchScreen.mButton[TouchScreen.button_count++].SetButton(17, cw + 230, y, 80, 80, 1, 1, 0, 0);

            TouchScreen.mButton[TouchScreen.button_count++].SetButton(1, cw + 30, y, 180, 80, 1, 1, 0, 0);
            TouchScreen.mButton[TouchScreen.button_count++].SetButton(2, cw - 180, y, 180, 80, 1, 1, 0, 0);
        } else if (state == STATE_ERROR) {
            TouchScreen.mButton[TouchScreen.button_count++].SetButton(16, (Graph.lcd_cw), height, 280, Graph.lcd_ch, 1, 1, 0, 0);
        } else if (state == STATE_MESSAGE) {
            TouchScreen.mButton[TouchScreen.button_count++].SetButton(16, (Graph.lcd_cw) - 150, height, 280, Graph.lcd_ch, 1, 1, 0, 0);
            TouchScreen.mButton[TouchScreen.button_count++].SetButton(16, (Graph.lcd_cw) + 150, ease, 280, Graph.lcd_ch, 1, 1, 0, 1);
        }
    }

    /**
     * Returns false only when keyCode is 0. Every other call clears the pressed keys and returns
     * true, even when the current state ignores the key.
     */
    public boolean inputProcess(int keyCode) {
        boolean keyProcessed = false;

        if (keyCode == 0) return keyProcessed;
        switch (state) {
            case STATE_START:
                // Any key during the slide-in skips straight to the skill layout.
                changeState(STATE_SKILL);
                break;
            case STATE_DISAPPEAR:
                break;
            case STATE_SKILL: {
                if (Applet.KeyPressCheck(17)) {
                    Applet.ChangeMoveTick(-5, 17);
                    TouchScreen.DeleteClrBtn();
                    changeState(STATE_DISAPPEAR);
                } else if (Applet.KeyPressCheck(16)) {
                    ClickBtnIcon(clickedCashTab, TouchScreen.paramStore);
                } else if (Applet.KeyPressCheck(1)) {
                    // The rewarded-video button reacts only while this availability check passes,
                    // the same check paint makes before drawing it.
                    if (Applet.netManager.adControl.CheckAvailRvBtn(1, 0, 0)) {
                        Applet.ChangeMoveTick(-5, 1);
                        Applet.changeNextScreenDirect(15, 1, 0, 0);
                    }
                } else if (Applet.KeyPressCheck(2)) {
                    Applet.ChangeMoveTick(-5, 2);
                    Applet.netManager.adControl.ShowOfferwall();
                }
            }
            break;
            case STATE_ERROR: {
                // Either the popup's command 16 or its 17 dismiss button returns to STATE_SKILL,
                // which rebuilds the buttons that SetError replaced.
                if (Applet.KeyPressCheck_Ctrl(16) || Applet.KeyPressCheck(17)) {
                    Applet.ChangeMoveTick(-5, 17);
                    changeState(STATE_SKILL);
                }
            }
            break;
            case STATE_MESSAGE:
                break;
            case STATE_ENTER: {
                changeState(STATE_SKILL);
            }
            break;
            default:
                break;
        }

        Applet.KeyPressReset();
        return true;
    }

    public boolean update() {
        tick++;
        runState_tick++;
        if (tick_clickCash > 0) --tick_clickCash;

        // TIME_EXPLAIN_POPUP / 20 is 5 ticks. After that, runState 1 simply ends, while runState 2
        // switches to pushState.
        if (runState == 1) {
            if (runState_tick > TIME_EXPLAIN_POPUP / 20) runState = 0;
        } else if (runState == 2) {
            if (runState_tick > TIME_EXPLAIN_POPUP / 20) changeState(pushState);
        }

        switch (state) {
            case STATE_START:
            case STATE_ENTER:
                if (tick > 15) {
                    changeState(STATE_SKILL);
                }
                break;
            case STATE_SKILL:
                // Once past the first two ticks, the skill layout is rebuilt whenever fewer than
                // two touch buttons remain.
                if (tick > 2 && TouchScreen.button_count < 2) TouchSetting(0, 0);
                break;
            case STATE_MESSAGE:
                break;
            case STATE_DISAPPEAR:
                // This wait matches paint's 15-tick slide-out, and returning true tells the caller
                // the box has closed.
                if (tick > 15) {
                    Free();
                    bFocus = false;
                    return true;
                }
                break;
            case STATE_ERROR:
                break;
            case STATE_END:
                bFocus = false;
                return true;
        }

        return false;
    }

    public void SetError(int key) {
        Sound.SetEf(3, 0);
        // Called first because it resets tick and starts runState 1, and DrawPopupMessage uses
        // runState 1 to grow the popup.
        changeState(STATE_ERROR);
        mError = key;

        // Only the thanks message takes a format argument, the name of the chip at curSelectCash,
        // so that index must be valid for CASH_CHIP_NAME.
        if (key != ERROR_BUY_CHIP_THANKS) {
            messageStr = SKILL_ERROR_STR[mError];
            Sound.SetEf(3, 0);
        } else {
            messageStr = String.format(SKILL_ERROR_STR[mError], CASH_CHIP_NAME[curSelectCash]);
            Sound.SetEf(26);
            GameMain.SetVoiceSound(CharacterManager.pChar_hero.m_style, 11, 0, 0L, 0);
        }

        // The popup text lives in text index 1, the same index DrawPopupMessage reads, and index 0
        // is restored at the end.
        ClbTextData.SetTextIndex(1);
        ClbTextData.WordWrapingPage(messageStr, 540, 200, cons.TEXT_GAP_NORMAL, 1);

        // Centres the dismiss button below the text: three lines at gap g give th = 3g + 60 and
        // btn_y = lcd_ch + th/2.
        int th = ClbTextData.GetParsingTextTotalLine() * cons.TEXT_GAP_NORMAL + 60;
        int btn_y = Graph.lcd_ch + (th >> 1);
        // Clears the skill buttons, so the dismiss button added next is the only one registered
        // while the error shows.
        TouchScreen.initTouch();
        TouchScreen.mButton[TouchScreen.button_count++].SetButton(17, Graph.lcd_cw, btn_y, 280, 240, 1, 1, 0, 0);

        ClbTextData.SetTextIndex(0);
    }

    public void paint(int x, int y) {
        final int canvasId = Applet.getActiveCanvasId();

        // Nothing is drawn until SetCanvas sets bFocus, or after update has cleared it.
        if (!bFocus) return;

        int nChip = SkillBox.CASH_CHIP_MAXNUM;
        int cw = Graph.lcd_cw;
        int ch = Graph.lcd_ch - (640 - 120);
        if (fbrconfig.getBANNER_TYPE() == 0) ch = Graph.lcd_ch - (640);

        int n = 0;

        int px1, py1, px2, py2;
        // slide the whole box in on start/enter and out on disappear
        if (state == STATE_START || state == STATE_ENTER) {
            n = 1;
        } else if (state == STATE_DISAPPEAR) {
            n = 2;
        }
        if (n != 0) {
            // n = 1 slides the box in and n = 2 slides it out, over the same 15 ticks that update
            // waits for.
            int move = Applet.PopupMoveTick(75, 15, tick, n);
            cw += move;
        }
        Graph.DrawImage(imgBoard, cw, ch, 0, 0, 0, 1, 0, 0, null);

        // Chips are drawn only on the chip tab; each one is placed at ch + 220 + i * 150, matching
        // its touch button.
        if (clickedCashTab == SkillBox.CASH_TAP_CHIP) {
            py1 = ch + 150;
            for (int i = 0; i < nChip; i++) {
                Applet.DrawImageScaleByMoveTick(imgBoard, cw + 150, py1 + 70, 1, 0, 0, 1, 1, 0, null, 16, Applet.moveParam, i, 0);
                py1 += 150;
            }
        }
        px1 = cw + 30;
        py1 = ch + 1450 - 360;
        px2 = cw - 180;
        // py2 holds the close button's x, cw + 230, the same spot as the command 17 touch button.
        py2 = cw + 230;

        if (Applet.netManager.adControl.CheckAvailRvBtn(1, 0, 0)) {
            Applet.netManager.adControl.DrawRvBtn(px1, py1 + 5, canvasId == 7 ? 1 : -1, 0, 0, 0, null);
        }

        int cashMenuAniTick = 0;
        // A negative move_tick with moveValue 2 offsets the offerwall button by twice move_tick;
        // -5 gives an offset of -10.
        if (Applet.move_tick < 0  && Applet.moveValue == 2) cashMenuAniTick = (Applet.move_tick << 1);
        Graph.DrawImage(Applet.imgBtnReward, px2, py1 + 5 + cashMenuAniTick, 0, 2, 0, 1, 1, 0, null);

        // In the error and message states, the popup is drawn in place of the close button.
        if (state == STATE_ERROR || state == STATE_MESSAGE) {
            DrawPopupMessage();
        } else {
            Applet.DrawImageScaleByMoveTick(Applet.imgBtnBack, py2, py1, 0, 0, 0, 1, 1, 0, null, 17, 0, 0, 0);
        }
    }

    //=============================================================================
    //	함수명 : DrawPopupMessage()
    //-----------------------------------------------------------------------------
    //	설명 : 팝업 메시지를 출력한다.
    //=============================================================================

    public void DrawPopupMessage() {
        ClbTextData.SetTextIndex(1);
        // This th leaves out the 60 that SetError added, so the full popup box is th + 30 tall.
        int th = ClbTextData.GetParsingTextTotalLine() * cons.TEXT_GAP_NORMAL;
        int v = 1;
        if (runState == 1) {
            // v divides the popup height. In runState 1 it falls toward 1, so tick 2 gives v = 3
            // and a third of full height. In runState 2 it grows with runState_tick, shrinking the
            // box.
            v = 5 - ((runState_tick > 5) ? 5 : tick);
        } else if (runState == 2) {
            v = (runState_tick);
        }
        // The clamp keeps the divisor at least 1.
        if (v <= 0) v = 1;

        // dim the whole screen behind the popup
        PixelOp.set(Applet.gPixelOp, 1, 60, 0xff000000L);
        Graph.FillRect_Ex(0, 0, Graph.lcd_w, Graph.lcd_h, 0, 0, 0, Applet.gPixelOp);

        Applet.DrawPopupWarn(Graph.lcd_cw, Graph.lcd_ch, 600, (th+30)/v, 1, 1, (state == STATE_ERROR) ? 0 : 10, 8, 220, null);

        // Text is drawn only once the box is at full height.
        if (v <= 1) {
            Graph.SetColor(0xff000000);

            ClbTextData.DrawCurPageText(Graph.lcd_cw, Graph.lcd_ch - (th >> 1) + 25, 1, 1, cons.TEXT_GAP_NORMAL, -1);
        }

        ClbTextData.SetTextIndex(0);
    }

    /**
     * Loads the board image once; later calls do nothing until Free sets it back to null.
     */
    public void Load() {
        if (imgBoard == null) {
            imgBoard = ClbLoader.CreateImage(20086, 0, 0);
            ClbUtil.SystemGC();
        }
    }

    public void Free() {
        // Resets the error and the tick, so a reopened box starts from tick 0.
        mError = ERROR_BUY_CHIP_THANKS;
        tick = 0;

        cons.SAFE_DELETE_IMAGE(imgBoard);
        imgBoard = null;

        ClbUtil.SystemGC();
    }

    /**
     * Every state change restarts tick and the five-tick runState 1, so the slides, the popup
     * growth and update's timers all count from here.
     */
    public void changeState(int state) {
        tick = 0;
        this.state = state;

        ChangeRunState(1);
        switch (this.state) {
            case STATE_START:
                tick = 0;
                Load();
                break;
            case STATE_ENTER:
                tick = 0;
                break;
            case STATE_SKILL:
                // Entering STATE_SKILL always rebuilds the touch layout, including after a
                // purchase or a dismissed error.
                TouchSetting(0, 0);
                break;
            case STATE_END:
                Free();
                break;
            default:
                break;
        }
    }

    /**
     * Opens the box by resetting the selection, setting the tab and setting focus. ChangeTab lays
     * out buttons for whatever state is current before changeState(STATE_START) loads the board.
     */
    public void SetCanvas(int selectType) {
        curSelectCash = 0;
        clickedCashTab = selectType;
        tick_clickCash = 0;

        bFocus = true;
        ChangeTab(clickedCashTab);
        changeState(STATE_START);
    }

    //=============================================================================
    //	함수명 : ChangeRunState(int state)
    //-----------------------------------------------------------------------------
    //	설명 : 구매 캔버스의 런타임 상태를 변경한다.
    //	인자값 :
    //		state : 입력받을 런타임상태 int 값
    //	반환값 : void
    //=============================================================================

    public void ChangeRunState(int state) {
        runState = state;
        runState_tick = 0;
    }

    //=============================================================================
    //	함수명 : PushState(int state)
    //-----------------------------------------------------------------------------
    //	설명 : 구매 창의 상태를 임시 저장하고 다른 런타임 상태로 들어갈때 사용
    //	인자값 :
    //		state : 입력받을 런타임상태 int 값
    //	반환값 : void
    //=============================================================================

    public void PushState(int state) {
        // update applies pushState after five ticks of runState 2, while DrawPopupMessage shrinks
        // the popup.
        pushState = state;
        ChangeRunState(2);
    }

    public int clickedCashTab, tick_clickCash;
    public int mError;

    public void init() {
        StageInit();
    }

    public void StageInit() {
        bFocus = false;

        mError = ERROR_BUY_CHIP_THANKS;
    }

    // 캐시샵 변경
    public void ChangeTab(int type) {
        clickedCashTab = type;
        tick_clickCash = 0;
        TouchSetting(0, 0);
    }

    /**
     * CheckItemIndex accepts every index, so each chip press goes straight to BuyLink with index
     * as curSelectCash.
     */
    public boolean ClickBtnIcon(int type, int index) {
        if (CheckItemIndex(type, index) == false) return false;

        Applet.ChangeMoveTick(-5, 16, index);
        int n = index;
        curSelectCash = n;

        BuyLink();
        return true;
    }

    public boolean CheckItemIndex(int type, int index) {
        return true;
    }

    /**
     * Records kind 0 and the chip index on gameNet before calling Link with the same index. It
     * then returns to STATE_SKILL, which rebuilds the buttons.
     */
    public boolean BuyLink() {
        Applet.gameNet.cashBuyKind = 0;
        Applet.gameNet.cashBuyIndex = curSelectCash;
        Sound.SetEf(11, 0);
        Applet.gameNet.Link(1, 0, curSelectCash, 0);
        changeState(STATE_SKILL);

        return true;
    }

    public void ItemInitialize() {
    }

    public int curSelectCash;

    /**
     * The result is an absolute time in milliseconds, not a duration.
     */
    public long FreeChargingTime() {
        // three hours from now
        return ClbUtil.CurrentTimeMs() + 10800000L;
    }

    public boolean FreeChargingApply() {
        // Adds the same 3000 that FreeChargingCnt reports.
        CharacterManager.defaultHeroData.AddMoney(3000L);
        return true;
    }

    public int FreeChargingCnt() {
        return 3000;
    }

    public boolean SaveData() {
        return true;
    }

    public boolean LoadData() {
        return true;
    }

    public boolean TouchClick(int x, int y) {
        return true;
    }


    public static final int
            CASH_TAP_CHIP = 0,
            CASH_TAP_MAXNUM = 1;

    /**
     * Has no initializer, so it stays null until assigned; SetError's thanks message indexes it.
     */
    public static String CASH_CHIP_NAME[];

    /**
     * CASH_CHIP_CNT, CASH_CHIP_SALE and CASH_CHIP_MONEY are parallel by chip index, each with six
     * entries; index 0 is the top chip in the panel.
     */
    public static long CASH_CHIP_CNT[] = {
            10000000000L, 1000000000, 100000000,
            25000000, 3500000, 500000,
    };

    public static String CASH_CHIP_EXPLAIN[];

    public static int CASH_CHIP_SALE[] = {
            99, 95, 75, 50, 30, 0,
    };

    /**
     * Sets both how many chip buttons are laid out and how many chips are drawn, so it must not
     * exceed the parallel array lengths.
     */
    public static int CASH_CHIP_MAXNUM = 6;

    public static float CASH_CHIP_MONEY[] =
            {
                    399.99f, 199.99f, 99.99f,
                    49.99f, 9.99f, 1.99f,
            };

    /**
     * Set to 0 or 1 from the two STATE_MESSAGE buttons through CheckButton.
     */
    public int		mSelect;

    /**
     * Indexed by the ERROR_ constants in SetError; null until assigned.
     */
    public static String[] SKILL_ERROR_STR;

    String messageStr;

    public myImage imgBoard;
    /**
     * Divided by 20 in update to give the five-tick runState periods.
     */
    public static final int TIME_EXPLAIN_POPUP = 100;
}
