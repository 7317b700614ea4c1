/*
 * Runs a high-low double-up round: an open card is shown, the player picks one of four hidden
 * cards, and the pick wins if its rank is equal or higher. A win multiplies the game's chip count;
 * a loss sets it to zero. SetStepState handles every step change except the START-to-INPUT hop
 * inside Update, running the step's entry actions, resetting tick and rebuilding touch buttons
 * through SetTouch. init shuffles and rebalances the shared cardStack so each four-card group
 * tends to hold both lower and higher-or-equal cards. Paint draws the images that Load creates and
 * animates from the same tick counters, and Update returns 1 once the exit slide ends.
 */
package com.lanrevio.game.aiphtcas.game.common;

import com.lanrevio.game.aiphtcas.Applet;
import com.lanrevio.game.aiphtcas.TouchScreen;
import com.lanrevio.game.aiphtcas.cdata.Sound;
import com.lanrevio.game.aiphtcas.cons;
import com.lanrevio.game.aiphtcas.game.GameMain;
import com.lanrevio.game.aiphtcas.game.LanguageGlobal;
import com.lanrevio.game.aiphtcas.lib.ClbLoader;
import com.lanrevio.game.aiphtcas.lib.ClbTextData;
import com.lanrevio.game.aiphtcas.lib.ClbUtil;
import com.lanrevio.game.aiphtcas.lib.Graph;
import com.lanrevio.game.aiphtcas.lib.PixelOp;
import com.lanrevio.game.aiphtcas.lib.myImage;

public class HighLowBatting {
    /**
     * Step values kept in step; SetTouch and several drawing calls also reuse
     * SLOT_MAC_STEP_MULTY_BAT_RUN and SLOT_MAC_STEP_MULTY_BAT_INPUT as the plain numbers 1 and 2.
     */
    public static final int SLOT_MAC_STEP_START = 0;
    public static final int SLOT_MAC_STEP_MULTY_BAT_RUN = 1;
    public static final int SLOT_MAC_STEP_MULTY_BAT_INPUT = 2;
    public static final int SLOT_MAC_STEP_MULTY_BAT_RESULT = 3;
    public static final int SLOT_MAC_STEP_FAIL_OPEN = 4;
    public static final int SLOT_MAC_STEP_EXIT = 5;
    public static final int MULTY_BAT_MAXNUM = 7;
    /**
     * Number of hidden cards per round, and also the stride between consecutive round groups in
     * cardStack.
     */
    public static final int POKER_SELECT_CNT = 4;
    /**
     * Ties count as SUCESS, because Update compares the open rank with <= against the picked rank.
     */
    public static final int OPENCARD_RESULT_SUCESS = 0;
    public static final int OPENCARD_RESULT_FAIL = 1;
    public static final int OPENCARD_RESULT_DRAW = 2;
    /**
     * Read only to derive the exit wait in Update: 4 * 6 + 1 = 25 ticks.
     */
    public static final int TURN_CARD_INC_CNT = 4;
    /**
     * Multiplier indexed by multyBatCnt after a win. The first win raises multyBatCnt from 1 to 2
     * and multiplies by 2. The fifth win reaches 6, multiplies by 32, and ends the doubling.
     */
    static int[] multyBat_multy;
    static int[] multyBat_animalCnt;
    public myImage img_btnDouble;
    public myImage img_btnExit;
    public myImage img_btnNoThanks;
    public myImage img_numDouble;
    public myImage img_back;
    public myImage img_btnClear;
    public byte step;
    /**
     * Set to 1 by SetStepState or the START hop, and dropped to 0 by Update once tick passes 5.
     */
    public byte runState;
    /**
     * Frames since the last step change; reset to 0 on every step change.
     */
    public int tick;
    /**
     * Starts at 1, rises by one per win and drops to 0 on a loss. Values of 6 or more stop further
     * doubling, and Paint shows multyBatCnt - 1 stars.
     */
    public int multyBatCnt;
    /**
     * Index of this round's open card in cardStack; round k reads position k.
     */
    public int curOpenCardOrder;
    /**
     * Slot 0..3 the player picked, or -1 while nothing is picked.
     */
    public int selectCardIndex;
    /**
     * Set to -1 at each round start, until Update resolves the pick.
     */
    public int openCardResult;
    /**
     * Index of the first of this round's four hidden cards. It starts at 7 and grows by 4 per
     * later round, so round k uses 7 + 4k through 10 + 4k.
     */
    public int curCardOrder;
    /**
     * Drives the open card's flip animation; cleared on every entry to the input step.
     */
    public int openCardStateTick;
    /**
     * Positions 0..6 are the open cards, one per round; the four-card groups follow from index 7.
     */
    public byte[] cardStack;
    public int selectCardOpenTick;
    /**
     * Rank labels indexed by value % 13, so index 0 is "2" and index 12 is "A".
     */
    public String[] CardNumStr;
    public myImage img_txtDouble;
    /**
     * Advanced only in FAIL_OPEN, which keeps the unpicked cards unrevealed until a loss.
     */
    public int failOpenCard_tick;
    public int failOpenCardCnt;

    static {
        multyBat_multy = new int[]{0, 1, 2, 4, 8, 16, 32, 64, 64};
        multyBat_animalCnt = new int[]{0, 10, 20, 30, 40, 50, 60, 70, 80};
    }

    public HighLowBatting() {
        this.cardStack = new byte[52];
        this.CardNumStr = new String[]{"2", "3", "4", "5", "6", "7", "8", "9", "10", "J", "Q", "K", "A"};
    }

    /**
     * Clears the touch buttons and registers the ones for the given step, at the positions Paint
     * and DrawBottomBtn draw them. The first SetButton argument, 1 or 2, matches the
     * KeyPressCheck(1) and KeyPressCheck(2) tests in InputKey.
     */
    public void SetTouch(int v_runState) {
        TouchScreen.initTouch();
        switch (v_runState) {
            case SLOT_MAC_STEP_MULTY_BAT_INPUT: {
                for (int i = 0; i < POKER_SELECT_CNT; ++i) {
                    // x = lcd_cw - 240 + i * 161 matches DrawSelectCard's slots. The last argument
                    // i is what InputKey reads back from TouchScreen.paramStore as
                    // selectCardIndex.
                    TouchScreen.mButton[TouchScreen.button_count++].SetButton(SLOT_MAC_STEP_MULTY_BAT_RUN, Graph.lcd_cw - 240 + i * 161, GameMain.GetBottomBannerY() - 410, 141, 197, 1, SLOT_MAC_STEP_MULTY_BAT_RUN, 0, i);
                }
                break;
            }
            case SLOT_MAC_STEP_MULTY_BAT_RESULT: {
                // After a loss, only one centred button with code 2 is offered, drawn as the exit
                // image.
                if (this.openCardResult == OPENCARD_RESULT_FAIL) {
                    TouchScreen.mButton[TouchScreen.button_count++].SetButton(SLOT_MAC_STEP_MULTY_BAT_INPUT, Graph.lcd_cw, GameMain.GetBottomBannerY() - 180, 180, 80, 1, SLOT_MAC_STEP_MULTY_BAT_RUN, 0, 0);
                    break;
                }
                // At six or more wins, only the centred clear button with code 2 remains.
                if (this.multyBatCnt >= 6) {
                    TouchScreen.mButton[TouchScreen.button_count++].SetButton(SLOT_MAC_STEP_MULTY_BAT_INPUT, Graph.lcd_cw, GameMain.GetBottomBannerY() - 180, 200, 100, 1, SLOT_MAC_STEP_MULTY_BAT_RUN, 0, 0);
                    break;
                }
                // Otherwise there are two buttons: double at +140 with code 1 and no-thanks at
                // -140 with code 2.
                TouchScreen.mButton[TouchScreen.button_count++].SetButton(SLOT_MAC_STEP_MULTY_BAT_RUN, Graph.lcd_cw + 140, GameMain.GetBottomBannerY() - 180, 200, 100, 1, SLOT_MAC_STEP_MULTY_BAT_RUN, 0, 0);
                TouchScreen.mButton[TouchScreen.button_count++].SetButton(SLOT_MAC_STEP_MULTY_BAT_INPUT, Graph.lcd_cw - 140, GameMain.GetBottomBannerY() - 180, 200, 100, 1, SLOT_MAC_STEP_MULTY_BAT_RUN, 0, 1);
                break;
            }
            case SLOT_MAC_STEP_FAIL_OPEN: {
                TouchScreen.mButton[TouchScreen.button_count++].SetButton(SLOT_MAC_STEP_MULTY_BAT_INPUT, Graph.lcd_cw, GameMain.GetBottomBannerY() - 180, 200, 100, 1, SLOT_MAC_STEP_MULTY_BAT_RUN, 0, 0);
                break;
            }
        }
    }

    /**
     * Creates the images only while img_back is null, so repeated calls keep the loaded set.
     * Because Free nulls every field, the next Load recreates all seven.
     */
    public boolean Load() {
        if (this.img_back == null) {
            this.img_back = ClbLoader.CreateImage(20820, 0, 0);
            this.img_btnDouble = ClbLoader.CreateImage(20816, 0, 0);
            this.img_btnNoThanks = ClbLoader.CreateImage(20817, 0, 0);
            this.img_btnExit = ClbLoader.CreateImage(20819, 0, 0);
            this.img_btnClear = ClbLoader.CreateImage(20818, 0, 0);
            this.img_txtDouble = ClbLoader.CreateImage(20891, 0, 0);
            this.img_numDouble = ClbLoader.CreateImage(20892, 0, 0);
        }
        return true;
    }

    /**
     * Each field is nulled after release, so Load's img_back test sees the set as gone.
     */
    public boolean Free() {
        cons.SAFE_DELETE_IMAGE(this.img_back);
        this.img_back = null;
        cons.SAFE_DELETE_IMAGE(this.img_btnDouble);
        this.img_btnDouble = null;
        cons.SAFE_DELETE_IMAGE(this.img_btnNoThanks);
        this.img_btnNoThanks = null;
        cons.SAFE_DELETE_IMAGE(this.img_btnExit);
        this.img_btnExit = null;
        cons.SAFE_DELETE_IMAGE(this.img_btnClear);
        this.img_btnClear = null;
        cons.SAFE_DELETE_IMAGE(this.img_txtDouble);
        this.img_txtDouble = null;
        cons.SAFE_DELETE_IMAGE(this.img_numDouble);
        this.img_numDouble = null;
        return true;
    }

    /**
     * Resets the round counters. curCardOrder 7 places round 0's hidden group right after the
     * seven open cards at 0..6.
     */
    public void init() {
        this.multyBatCnt = 1;
        this.openCardStateTick = 0;
        this.selectCardOpenTick = 0;
        this.curOpenCardOrder = 0;
        this.curCardOrder = 7;
        this.failOpenCardCnt = -1;
        this.failOpenCard_tick = 0;
        GameMain.scoreBoardY = 1;
        this.FaceChange(0, 0);
        // Every later read treats an entry's value % 13 as its rank and value / 13 as its sprite
        // row.
        ClbUtil.MixArray_Byte(this.cardStack, 0, 52);
        ClbUtil.MixArray_Byte_NoInit(this.cardStack, 0, 52, 2);
        // keep the open cards away from the lowest and highest ranks
        for (int i = 0; i < 7; ++i) {
            // Rank above 8 covers J, Q, K and A (indices 9..12); the branch below handles ranks
            // 0..3, that is "2" to "5". Example: an open A with Rand_2 giving 6 swaps in the first
            // card from index 7 whose rank is 6, an "8".
            if (this.cardStack[i] % 13 > 8) {
                int startOrder = ClbUtil.Rand_2(4, 9);
                int exchgOrder = findPosIndexByValue(this.cardStack, startOrder, 7, -1);
                // findPosIndexByValue returns -1 when no card of that rank follows, so this test
                // skips the swap and the extreme card stays in place.
                if (exchgOrder >= 7) {
                    byte tmp = this.cardStack[exchgOrder];
                    this.cardStack[exchgOrder] = this.cardStack[i];
                    this.cardStack[i] = tmp;
                }
            } else if (this.cardStack[i] % 13 < 4) {
                int startOrder = ClbUtil.Rand_2(4, 9);
                int exchgOrder = findPosIndexByValue(this.cardStack, startOrder, 7, -1);
                if (exchgOrder >= 7) {
                    byte tmp = this.cardStack[exchgOrder];
                    this.cardStack[exchgOrder] = this.cardStack[i];
                    this.cardStack[i] = tmp;
                }
            }
        }
        // each turn gets at least two lower and two higher-or-equal cards
        for (int i = 0; i < 7; ++i) {
            // Turn i's group starts at 7 + 4i; for example, turn 2 uses indices 15..18.
            int turnCardOrder = i * 4 + 7;
            int smallCardCnt = 0;
            for (int j = 0; j < 4; ++j) {
                if (this.cardStack[turnCardOrder + j] % 13 < this.cardStack[i] % 13) {
                    ++smallCardCnt;
                }
            }
            // With 0 or 1 lower cards, 2 - smallCardCnt swaps bring the count to two; the step
            // constant here is just the number 2. Example: an open "7" (rank 5) against 8, 9, J, K
            // gives 0 lower cards, so two swaps run.
            if (smallCardCnt == 0 || smallCardCnt == 1) {
                for (int j = 0; j < SLOT_MAC_STEP_MULTY_BAT_INPUT - smallCardCnt; ++j) {
                    int changeCandi;
                    int changeOrder;
                    // Picks a random slot in the group holding a higher-or-equal card. At most one
                    // lower card exists at this point, so the loop always finds one.
                    do {
                        changeOrder = turnCardOrder + ClbUtil.Rand(4);
                        changeCandi = this.cardStack[changeOrder] % 13;
                    } while (changeCandi < this.cardStack[i] % 13);
                    // The partner is the first lower card from index 30 on. When none exists, -1
                    // skips this swap and the group stays short of lower cards.
                    int exchgOrder = FindPosSmallCardValue(this.cardStack, this.cardStack[i], 30, -1);
                    if (exchgOrder < 30) continue;
                    byte tmp = this.cardStack[exchgOrder];
                    this.cardStack[exchgOrder] = this.cardStack[changeOrder];
                    this.cardStack[changeOrder] = tmp;
                }
            }
            // Recounted after the lower-card swaps, which can only turn higher cards into lower
            // ones.
            int bigCardCnt = 0;
            for (int j = 0; j < 4; ++j) {
                if (this.cardStack[turnCardOrder + j] % 13 >= this.cardStack[i] % 13) {
                    ++bigCardCnt;
                }
            }
            // Mirror of the fix above: random lower cards are swapped with the first
            // higher-or-equal cards from index 30 on. The do-while ends because a group with at
            // most one higher card holds at least three lower ones.
            if (bigCardCnt != 0 && bigCardCnt != 1) continue;
            for (int j = 0; j < SLOT_MAC_STEP_MULTY_BAT_INPUT - bigCardCnt; ++j) {
                int changeOrder;
                int changeCandi;
                do {
                    changeOrder = turnCardOrder + ClbUtil.Rand(4);
                    changeCandi = this.cardStack[changeOrder] % 13;
                } while (changeCandi >= this.cardStack[i] % 13);
                int exchgOrder = FindPosSameBigCardValue(this.cardStack, this.cardStack[i], 30, -1);
                if (exchgOrder < 30) continue;
                byte tmp = this.cardStack[exchgOrder];
                this.cardStack[exchgOrder] = this.cardStack[changeOrder];
                this.cardStack[changeOrder] = tmp;
            }
        }
    }

    /**
     * Runs v_step's entry actions only when v_runState is 1, then records the step, clears tick
     * and rebuilds the touch buttons. The START-to-INPUT hop in Update bypasses this method, so
     * round one keeps open card 0 and group 7..10.
     */
    public void SetStepState(int v_step, int v_runState) {
        if (v_step == SLOT_MAC_STEP_START && v_runState == 1) {
            this.init();
            Sound.SetEf(29);
        } else if (v_step == SLOT_MAC_STEP_MULTY_BAT_INPUT && v_runState == 1) {
            this.selectCardIndex = -1;
            this.openCardResult = -1;
            this.openCardStateTick = 0;
            this.selectCardOpenTick = 0;
            // Advances to the next open card and the next group of four. For example, the second
            // round reads open card 1 and hidden cards 11..14.
            ++this.curOpenCardOrder;
            this.curCardOrder += POKER_SELECT_CNT;
            Sound.SetEf(2, 0);
        } else if (v_step == SLOT_MAC_STEP_MULTY_BAT_RESULT && v_runState == 1) {
            if (this.openCardResult == OPENCARD_RESULT_FAIL) {
                this.multyBatCnt = 0;
                GameMain.curGame.SetChipCount_Game(0L);
                GameMain.boardEffectControl.SetPattern(0, -1, 0, 0, 0);
            } else {
                // Example: a win taking multyBatCnt from 3 to 4 sets the chip count to
                // GetCurChip_Game() * 4.
                ++this.multyBatCnt;
                long start_word = GameMain.curGame.GetCurChip_Game();
                GameMain.curGame.SetChipCount_Game(start_word * (long) multyBat_multy[this.multyBatCnt]);
                // Reaching 6 also plays a second sound; from here SetTouch and DrawBottomBtn offer
                // only the clear button.
                if (this.multyBatCnt >= 6) {
                    Sound.SetEf(58);
                    Sound.SetSound(59, 0, false, 17);
                } else {
                    Sound.SetEf(58);
                }
                GameMain.sceneChar.ChangeState(6, 0L);
                GameMain.sceneChar.ChangeState(1, -65536L);
            }
        } else if (v_step == SLOT_MAC_STEP_FAIL_OPEN && v_runState == 1) {
            this.failOpenCard_tick = 0;
            this.failOpenCardCnt = POKER_SELECT_CNT;
            Sound.SetEf(38);
            // Counts unpicked cards whose rank is at least the open card's, meaning cards that
            // would have won.
            int bigCardCnt = 0;
            for (int i = 0; i < POKER_SELECT_CNT; ++i) {
                if (i == this.selectCardIndex || this.cardStack[this.curCardOrder + i] % 13 < this.cardStack[this.curOpenCardOrder] % 13) continue;
                ++bigCardCnt;
            }
            // let one of the unpicked cards show a winning value
            if (bigCardCnt == 0) {
                int exchgOrder;
                // Searches from ten positions past this group's start for the first winning-rank
                // card. A -1 fails the next test and nothing moves; otherwise a random unpicked
                // slot is rerolled until it differs from selectCardIndex.
                int startOrder = FindPosSameBigCardValue(this.cardStack, this.cardStack[this.curOpenCardOrder], this.curCardOrder + POKER_SELECT_CNT * 2 + 2, -1);
                if (startOrder >= this.curCardOrder) {
                    do {
                        exchgOrder = ClbUtil.Rand(4);
                    } while (exchgOrder == this.selectCardIndex);
                    if (exchgOrder >= 0) {
                        byte tmp = this.cardStack[startOrder];
                        this.cardStack[startOrder] = this.cardStack[this.curCardOrder + exchgOrder];
                        this.cardStack[this.curCardOrder + exchgOrder] = tmp;
                    }
                }
            }
        }
        this.step = (byte) v_step;
        this.runState = (byte) v_runState;
        this.tick = 0;
        this.SetTouch(v_step);
    }

    /**
     * Maps presses to step changes; the run step ignores input while the picked card flips.
     */
    public void InputKey(int keyMode) {
        switch (this.step) {
            case SLOT_MAC_STEP_MULTY_BAT_RUN: {
                break;
            }
            case SLOT_MAC_STEP_MULTY_BAT_INPUT: {
                if (Applet.KeyPressCheck(1)) {
                    // paramStore holds the pressed button's last SetButton argument, which
                    // SetTouch set to the card slot 0..3.
                    this.selectCardIndex = TouchScreen.paramStore;
                    this.SetStepState(SLOT_MAC_STEP_MULTY_BAT_RUN, 1);
                    Applet.ChangeMoveTick(-10, 1, false);
                    break;
                }
                break;
            }
            case SLOT_MAC_STEP_MULTY_BAT_RESULT: {
                // Input is ignored for the first 10 ticks of the result step.
                if (this.tick <= 10) break;
                if (this.openCardResult == OPENCARD_RESULT_FAIL) {
                    this.Exit();
                    break;
                }
                // Code 1 below six wins starts the next round and advances the round counters
                // through SetStepState.
                if (this.multyBatCnt < 6 && Applet.KeyPressCheck(1)) {
                    this.SetStepState(SLOT_MAC_STEP_MULTY_BAT_INPUT, 1);
                    Applet.ChangeMoveTick(-5, 1);
                    break;
                }
                // At six or more wins, any call after tick 10 exits without needing a key; below
                // six, only code 2 exits.
                if (this.multyBatCnt < 6 && !Applet.KeyPressCheck(2)) break;
                this.Exit();
                break;
            }
            case SLOT_MAC_STEP_FAIL_OPEN: {
                // Same 10-tick guard; Update also exits on its own after 60 ticks.
                if (this.tick <= 10) break;
                if (!Applet.KeyPressCheck(2)) break;
                this.Exit();
                break;
            }
        }
    }

    /**
     * Advances the counters and runs the timed transitions. Returns 1 only once tick exceeds 25 in
     * the exit step, and 0 otherwise.
     */
    public int Update() {
        ++this.tick;
        ++this.openCardStateTick;
        // runState marks the first five ticks after a step change.
        if (this.runState == 1 && this.tick > 5) {
            this.runState = 0;
        }
        switch (this.step) {
            case SLOT_MAC_STEP_START: {
                // After 20 ticks, the same moment Paint's slide-in reaches its resting position.
                if (this.tick <= 20) break;
                this.selectCardIndex = -1;
                this.openCardResult = -1;
                this.openCardStateTick = 0;
                this.selectCardOpenTick = 0;
                // step is set directly rather than through SetStepState, so curOpenCardOrder and
                // curCardOrder are not advanced for the first round.
                this.step = SLOT_MAC_STEP_MULTY_BAT_INPUT;
                this.runState = 1;
                this.tick = 0;
                this.SetTouch(SLOT_MAC_STEP_MULTY_BAT_INPUT);
                break;
            }
            case SLOT_MAC_STEP_MULTY_BAT_RUN: {
                if (this.tick == 2) {
                    Sound.SetEf(7);
                }
                // ControlMultyRun counts run frames, so the outcome is decided on the 11th Update,
                // after DrawSelectCard's flip completes at 10.
                if (this.ControlMultyRun() <= 10) break;
                // Ties win: an open "9" (rank 7) against a picked "9" gives SUCESS, while a picked
                // "8" gives FAIL.
                if (this.cardStack[this.curOpenCardOrder] % 13 <= this.cardStack[this.curCardOrder + this.selectCardIndex] % 13) {
                    this.openCardResult = OPENCARD_RESULT_SUCESS;
                    this.FaceChange(1, 50);
                } else {
                    this.openCardResult = OPENCARD_RESULT_FAIL;
                    this.FaceChange(2, 50);
                }
                this.SetStepState(SLOT_MAC_STEP_MULTY_BAT_RESULT, 1);
                break;
            }
            case SLOT_MAC_STEP_MULTY_BAT_INPUT: {
                if (this.tick != 2) break;
                Sound.SetEf(11);
                break;
            }
            case SLOT_MAC_STEP_MULTY_BAT_RESULT: {
                // A loss leaves the result step after 5 ticks for the reveal of the other cards.
                if (this.openCardResult != OPENCARD_RESULT_FAIL || this.tick <= 5) break;
                this.SetStepState(SLOT_MAC_STEP_FAIL_OPEN, 1);
                break;
            }
            case SLOT_MAC_STEP_FAIL_OPEN: {
                ++this.failOpenCard_tick;
                if (this.tick == 2) {
                    Sound.SetEf(11);
                    break;
                }
                if (this.tick <= 60) break;
                this.Exit();
                break;
            }
            case SLOT_MAC_STEP_EXIT: {
                // 4 * 6 + 1 = 25 ticks, matching Paint's exit slide, which runs from tick 5 to
                // tick 25.
                if (this.tick <= TURN_CARD_INC_CNT * 6 + 1) break;
                return 1;
            }
        }
        return 0;
    }

    /**
     * Draws the panel, the cards and the step's banner and buttons, offset by a slide distance.
     */
    public void Paint() {
        int x = Graph.lcd_cw;
        int y1 = GameMain.GetBottomBannerY();
        int y2 = 0;
        // At START, y2 = 20 - tick, so the panel starts 700 px (20 * 35) lower and comes to rest
        // at tick 20. At EXIT, after tick 5, y2 = tick - 5 capped at 20 slides it back down.
        if (this.step == SLOT_MAC_STEP_START) {
            int tick_catch1 = this.tick > 20 ? 20 : this.tick;
            y2 = 20 - tick_catch1;
        } else if (this.step == SLOT_MAC_STEP_EXIT && this.tick > 5) {
            int tick_catch1 = this.tick > 25 ? 25 : this.tick;
            y2 = tick_catch1 - 5;
        }
        y1 += y2 * 35;
        Graph.DrawImage(this.img_back, x, y1, 0, 0, 0, 1, 2, 0, null);
        this.DrawOpenCard(x - 240, y1 - 630, this.cardStack[this.curOpenCardOrder], this.openCardStateTick);
        this.DrawSelectCard(x - 240, y1 - 410);
        // multyBatCnt - 1 is the number of wins so far.
        Applet.DrawIconStars2(x + 195, y1 - 693, 1, 1, 100, 0, SLOT_MAC_STEP_EXIT, this.multyBatCnt - 1, 1, 0, Applet.imgStarIcon);
        if (this.step == SLOT_MAC_STEP_MULTY_BAT_INPUT) {
            // The banner line grows vertically by 10% per tick and is full at tick 10.
            int display_str_scale = this.tick < 10 ? this.tick * 10 : 100;
            Graph.DrawImageScale(Applet.img_display_line, Graph.lcd_cw, y1 - 260, 0, 0, 0, 100, display_str_scale, 1, 1, 0, 0, null);
            if (this.tick > 5) {
                // The text shows the open card's label and twice GetChipCount_Game().
                Applet.tempString = String.format(LanguageGlobal.STR_SRC_ETC[11], this.CardNumStr[this.cardStack[this.curOpenCardOrder] % 13], Applet.ConvertNumberDotString(GameMain.curGame.GetChipCount_Game() * 2L));
                ClbTextData.DrawDirectWraping(Applet.tempString, Graph.lcd_cw, y1 - 260, Graph.lcd_w - 80, 100, cons.TEXT_GAP_NORMAL - 4, 1, 1, -1L, 3, 2);
            }
            // During the first 7 ticks of later rounds, the previous result's buttons stay drawn.
            // openCardResult is -1 here, so DrawBottomBtn takes its non-loss branch.
            if (this.multyBatCnt > 1 && this.tick < 8) {
                this.DrawBottomBtn(x, y1 - 180, this.openCardResult, this.tick);
            }
        } else if (this.step == SLOT_MAC_STEP_MULTY_BAT_RESULT) {
            if (this.openCardResult == OPENCARD_RESULT_SUCESS) {
                int display_str_scale = this.tick < 10 ? this.tick * 10 : 100;
                Graph.DrawImageScale(Applet.img_display_line, Graph.lcd_cw, y1 - 260, 0, 0, 0, 100, display_str_scale, 1, 1, 0, 0, null);
                if (this.tick > 5) {
                    if (this.multyBatCnt < 6) {
                        Applet.tempString = String.format(LanguageGlobal.STR_SRC_ETC[10], Applet.ConvertNumberDotString(GameMain.curGame.GetChipCount_Game()));
                    } else {
                        // At six wins the message takes multyBat_multy[6], which is 32.
                        Applet.tempString = String.format(LanguageGlobal.STR_SRC_ETC[13], multyBat_multy[6]);
                    }
                    ClbTextData.DrawDirectWraping(Applet.tempString, Graph.lcd_cw, y1 - 260, Graph.lcd_w - 80, 100, cons.TEXT_GAP_NORMAL - 4, 1, 1, -1L, 3, 2);
                }
            }
            this.DrawBottomBtn(x, y1 - 180, this.openCardResult, this.tick);
        } else if (this.step == SLOT_MAC_STEP_FAIL_OPEN) {
            // Passing 100 as tick keeps DrawBottomBtn's pop-up text hidden, since that text draws
            // only below 60.
            this.DrawBottomBtn(x, y1 - 180, this.openCardResult, 100);
        } else if (this.step == SLOT_MAC_STEP_EXIT) {
            this.DrawBottomBtn(x, y1 - 180, this.openCardResult, 100);
        }
    }

    private void Exit() {
        this.SetStepState(SLOT_MAC_STEP_EXIT, 1);
        Applet.ChangeMoveTick(-5, 2);
    }

    /**
     * Advances selectCardOpenTick once per Update in the run step and returns it; the counter
     * restarts at 0 on each input step entry.
     */
    private int ControlMultyRun() {
        ++this.selectCardOpenTick;
        return this.selectCardOpenTick;
    }

    /**
     * Returns the first index in [startwhere, endwhere) whose rank is at least findnum % 13, or
     * -1. An endwhere not above startwhere means the array end, which is how the calls passing -1
     * work.
     */
    public static int FindPosSameBigCardValue(byte[] table, int findnum, int startwhere, int endwhere) {
        int arrayLen = table.length;
        if (endwhere <= startwhere) {
            endwhere = arrayLen;
        }
        int i = startwhere;
        while (i < endwhere) {
            if (table[i] % 13 >= findnum % 13) {
                return i;
            }
            ++i;
        }
        return -1;
    }

    /**
     * Same scan as above, matching a rank at most findnum % 13.
     */
    public static int FindPosSameSmallCardValue(byte[] table, int findnum, int startwhere, int endwhere) {
        int arrayLen = table.length;
        if (endwhere <= startwhere) {
            endwhere = arrayLen;
        }
        int i = startwhere;
        while (i < endwhere) {
            if (table[i] % 13 <= findnum % 13) {
                return i;
            }
            ++i;
        }
        return -1;
    }

    /**
     * Same scan, matching a rank strictly above findnum % 13.
     */
    public static int FindPosBigCardValue(byte[] table, int findnum, int startwhere, int endwhere) {
        int arrayLen = table.length;
        if (endwhere <= startwhere) {
            endwhere = arrayLen;
        }
        int i = startwhere;
        while (i < endwhere) {
            if (table[i] % 13 > findnum % 13) {
                return i;
            }
            ++i;
        }
        return -1;
    }

    /**
     * Same scan, matching a rank strictly below findnum % 13.
     */
    public static int FindPosSmallCardValue(byte[] table, int findnum, int startwhere, int endwhere) {
        int arrayLen = table.length;
        if (endwhere <= startwhere) {
            endwhere = arrayLen;
        }
        int i = startwhere;
        while (i < endwhere) {
            if (table[i] % 13 < findnum % 13) {
                return i;
            }
            ++i;
        }
        return -1;
    }

    /**
     * Compares each rank with findnum itself rather than findnum % 13, so findnum must already be
     * a rank from 0 to 12.
     */
    public static int findPosIndexByValue(byte[] table, int findnum, int startwhere, int endwhere) {
        int arrayLen = table.length;
        if (endwhere <= startwhere) {
            endwhere = arrayLen;
        }
        int i = startwhere;
        while (i < endwhere) {
            if (table[i] % 13 == findnum) {
                return i;
            }
            ++i;
        }
        return -1;
    }

    /**
     * Draws the buttons at the positions SetTouch registers. On a non-loss, it also pops up the
     * multiplier text while tick is below 60.
     */
    public void DrawBottomBtn(int x, int y1, int openCardState, int tick) {
        if (openCardState == OPENCARD_RESULT_FAIL) {
            Applet.DrawImageScaleByMoveTick(this.img_btnExit, x, y1, 0, 0, 0, 1, 1, 0, null, SLOT_MAC_STEP_MULTY_BAT_INPUT, 0, 0, 0);
        } else {
            if (this.multyBatCnt < 6) {
                Applet.DrawImageScaleByMoveTick(this.img_btnDouble, x + 140, y1, 0, 0, 0, 1, 1, 0, null, SLOT_MAC_STEP_MULTY_BAT_RUN, 0, 0, 0);
                Applet.DrawImageScaleByMoveTick(this.img_btnNoThanks, x - 140, y1, 0, 0, 0, 1, 1, 0, null, SLOT_MAC_STEP_MULTY_BAT_INPUT, 0, 0, 0);
            } else {
                Applet.DrawImageScaleByMoveTick(this.img_btnClear, x, y1, 0, 0, 0, 1, 1, 0, null, SLOT_MAC_STEP_MULTY_BAT_INPUT, 0, 0, 0);
            }
            if (tick < 60) {
                int scale;
                // Scale ramps by tick * 5 up to 100 at tick 20, holds, then falls as (60 - tick) *
                // 5; for example, tick 45 gives 75.
                if (tick < 20) {
                    scale = tick * 5;
                } else if (tick > 40) {
                    scale = (60 - tick) * 5;
                } else {
                    scale = 100;
                }
                // Pixel effect over the first and last ten ticks: tick 4 gives 100 and tick 55
                // gives 125.
                if (tick < 10) {
                    PixelOp.set(Applet.gPixelOp, 1, tick * 25, -16777216L);
                } else if (tick > 50) {
                    PixelOp.set(Applet.gPixelOp, 1, (60 - tick) * 25, -16777216L);
                }
                Graph.DrawImageScale(this.img_txtDouble, x + 20, y1 - 420, 0, 0, 0, 100, scale, 1, SLOT_MAC_STEP_MULTY_BAT_INPUT, 0, 0, null);
                Graph.DrawImageScale(this.img_numDouble, x + 140, y1 - 420, 10, 0, 0, 100, scale, 0, SLOT_MAC_STEP_MULTY_BAT_INPUT, 0, 0, null);
                // Shows multyBat_multy[multyBatCnt], for example 2 after the first win.
                Graph.DrawNum_Ex(this.img_numDouble, x + 170, y1 - 420, 0, multyBat_multy[this.multyBatCnt], 0, SLOT_MAC_STEP_MULTY_BAT_INPUT, 100, scale, -5, false, 0, null);
            }
        }
    }

    /**
     * Flip animation: width shrinks as 100 - t * 20 over t = 0..4 using the fixed sprite region at
     * 141,788. It then grows as (min(t, 10) - 5) * 20 using the card's cell in a 141x197 grid,
     * with column from the rank and row from value / 13.
     */
    public void DrawSelectCard(int x, int y) {
        for (int i = 0; i < POKER_SELECT_CNT; ++i) {
            if (i == this.selectCardIndex) {
                if (this.selectCardOpenTick < 5) {
                    Graph.DrawImageScale(Applet.imgCardShadow, x + i * 161, y, 0, 0, 0, 100 - this.selectCardOpenTick * 20, 100, 1, 1, 0, 0, null);
                    Graph.DrawImageScalePart(Applet.imgCard, x + i * 161, y, 141, 197, 141, 788, 0, 0, 0, 100 - this.selectCardOpenTick * 20, 100, 1, 1, 0, 0, null);
                    continue;
                }
                int tick_catch1 = this.selectCardOpenTick > 10 ? 10 : this.selectCardOpenTick;
                int selectCardindex = this.cardStack[this.curCardOrder + this.selectCardIndex];
                Graph.DrawImageScale(Applet.imgCardShadow, x + i * 161, y, 0, 0, 0, (tick_catch1 - 5) * 20, 100, 1, 1, 0, 0, null);
                Graph.DrawImageScalePart(Applet.imgCard, x + i * 161, y, 141, 197, selectCardindex % 13 * 141, selectCardindex / 13 * 197, 0, 0, 0, (tick_catch1 - 5) * 20, 100, 1, 1, 0, 0, null);
                continue;
            }
            // Unpicked cards use failOpenCard_tick, which advances only in FAIL_OPEN, so they stay
            // hidden until a loss reveals them. While selectCardIndex is -1, every slot takes this
            // path.
            if (this.failOpenCard_tick < 5) {
                Graph.DrawImageScale(Applet.imgCardShadow, x + i * 161, y, 0, 0, 0, 100 - this.failOpenCard_tick * 20, 100, 1, 1, 0, 0, null);
                Graph.DrawImageScalePart(Applet.imgCard, x + i * 161, y, 141, 197, 141, 788, 0, 0, 0, 100 - this.failOpenCard_tick * 20, 100, 1, 1, 0, 0, null);
                continue;
            }
            int tick_catch1 = this.failOpenCard_tick > 10 ? 10 : this.failOpenCard_tick;
            int selectCardindex = this.cardStack[this.curCardOrder + i];
            Graph.DrawImageScale(Applet.imgCardShadow, x + i * 161, y, 0, 0, 0, (tick_catch1 - 5) * 20, 100, 1, 1, 0, 0, null);
            Graph.DrawImageScalePart(Applet.imgCard, x + i * 161, y, 141, 197, selectCardindex % 13 * 141, selectCardindex / 13 * 197, 0, 0, 0, (tick_catch1 - 5) * 20, 100, 1, 1, 0, 0, null);
        }
    }

    /**
     * state is the card value. In START the card is drawn at full width unrevealed; in later steps
     * it flips with openCardStateTick, which restarts at each input step so every round's open
     * card flips in again.
     */
    public void DrawOpenCard(int x, int y, int state, int openCardStateTick) {
        if (this.step == SLOT_MAC_STEP_START) {
            Graph.DrawImage(Applet.imgCardShadow, x, y, 0, 0, 0, 1, 1, 0, null);
            Graph.DrawImageScalePart(Applet.imgCard, x, y, 141, 197, 141, 788, 0, 0, 0, 100, 100, 1, 1, 0, 0, null);
        } else {
            if (openCardStateTick < 5) {
                Graph.DrawImageScale(Applet.imgCardShadow, x, y, 0, 0, 0, 100 - openCardStateTick * 20, 100, 1, 1, 0, 0, null);
                Graph.DrawImageScalePart(Applet.imgCard, x, y, 141, 197, 141, 788, 0, 0, 0, 100 - openCardStateTick * 20, 100, 1, 1, 0, 0, null);
                return;
            }
            int tick_catch1 = openCardStateTick > 10 ? 10 : openCardStateTick;
            Graph.DrawImageScale(Applet.imgCardShadow, x, y, 0, 0, 0, (tick_catch1 - 5) * 20, 100, 1, 1, 0, 0, null);
            Graph.DrawImageScalePart(Applet.imgCard, x, y, 141, 197, state % 13 * 141, state / 13 * 197, 0, 0, 0, (tick_catch1 - 5) * 20, 100, 1, 1, 0, 0, null);
        }
    }

    public void FaceChange(int state, int movetick) {
    }
}
