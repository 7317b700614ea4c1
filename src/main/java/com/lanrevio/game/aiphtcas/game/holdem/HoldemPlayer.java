/*
 * Keeps one player's cards for a poker game and ranks them as hands. Each card is an int from 0 to
 * 51, where the face is value % 13 and the suit is value / 13, and 100 marks an empty slot. Update
 * advances per-card flip and effect timers that Paint reads when it draws each slot.
 * CheckJockbo(allcard, num) copies the hole cards and each candidate set of board cards into the
 * five slots. After each copy it rebuilds the face bitmasks with UpdateCalcCardCardMax, ranks the
 * five cards with the bitmask evaluator, and keeps the strongest result through CheckJockboWinner.
 * The slots are used as scratch space during ranking, so the hole cards in slots 0 and 1 are saved
 * in storeCard and put back afterwards.
 */
package com.lanrevio.game.aiphtcas.game.holdem;

import com.lanrevio.game.aiphtcas.Applet;
import com.lanrevio.game.aiphtcas.game.GameMain;
import com.lanrevio.game.aiphtcas.game.blackjack.bjCard;
import com.lanrevio.game.aiphtcas.game.vpoker.CheckResult;
import com.lanrevio.game.aiphtcas.lib.ClbUtil;
import com.lanrevio.game.aiphtcas.lib.Graph;
import com.lanrevio.game.aiphtcas.lib.PixelOp;
import com.lanrevio.game.aiphtcas.lib.myImage;
import com.lanrevio.game.aiphtcas.lib.stVector2;

public class HoldemPlayer {
    /**
     * Slot limit for players numbered below 2; every other player may hold up to CARD_MAXNUM
     * cards.
     */
    public static final int HAS_CARD_MAXNUM = 2;
    /**
     * Every array gets five slots even for two-card players, because CheckJockbo fills slots 2-4
     * with board cards while it ranks a hand.
     */
    public static final int CARD_MAXNUM = 5;
    /**
     * Horizontal gap between neighbouring slots; SetCardPos puts slot i at x + 140 * i, so slot 4
     * lands 560 to the right of slot 0.
     */
    public static final int CARD_OFFSET_X = 140;

    public static final int STATE_WAIT_KEY_INPUT = 0;//等待输入
    public static final int STATE_CARD_RECIEVE = 1;//发牌
    public static final int STATE_FINISH = 2;//动作完成
    public static final int STATE_LOSE = 3;//弃牌

    /**
     * Set only through ChangeState, which also zeroes tick.
     */
    private int state;//游戏阶段

    //计时
    private int tick;

    /**
     * Only its comparison with 2 in the constructor affects this class.
     */
    public int player;							//player
    /**
     * Slots are filled front to back by AddCard; 100 means empty, and 0-51 is a real card.
     */
    public bjCard card[] = new bjCard[CARD_MAXNUM];			//卡片
    /**
     * Refreshed by AddCard through GetCardCnt. Update, Paint and most lookups visit only slots
     * below it, so they rely on filled slots having no gaps.
     */
    public int curCardCnt;						//当前玩家的卡片数量

    /**
     * Either 2 or 5, chosen in the constructor; AddCard and the slot scans stop at it.
     */
    public int cardMaxnum;                      //玩家卡片数量上限

    /**
     * Bit f is set when any card of face f is present. For example, card 27 (face 1, suit 2) sets
     * bit 1. The straight tests read this mask.
     */
    public int calcPockCard;				    //所有卡片点数位标志
    /**
     * The same masks split by suit index value / 13; the flush-type and same-face count tests read
     * these.
     */
    public int calcPockCardArr[] = new int[4];  //各花色的点数位标志
    /**
     * Copied from the best candidate in CheckJockbo; its jockbo field holds the rank, from 0 (high
     * card) up to 9.
     */
    public CheckResult checkResult;			    //手中最大的组合
    /**
     * Row of FiveToThree that gave the best hand after a five-board evaluation, or -1 otherwise.
     */
    public int bestIndex;					    //手中最大的位置
    /**
     * Counts Update calls while bestIndex is set and the game step is 7 or more.
     */
    public int bestIndexTick;

    /**
     * Holds the two hole cards while CheckJockbo overwrites slots 0 and 1 with each combination.
     */
    public bjCard storeCard[] = new bjCard[CARD_MAXNUM];		//卡片

    /**
     * Draw position for each slot, set by SetCardPos and read by Paint.
     */
    public stVector2 cardPos[] = new stVector2[CARD_MAXNUM];	//卡片位置

    /**
     * Allocated in the constructor as FIVE_TO_THREE_CNT rows of five placeholder cards.
     */
    public bjCard checkcard[][];				//组合计算用卡片
    /**
     * One result per candidate combination; entry i matches row i of FiveToThree or FourToThree,
     * which is why bestIndex can select from it.
     */
    public CheckResult checkArrs[];			//各组合的计算结果

    /**
     * Picks the slot limit from the player number and allocates every card, position and result
     * object up front, so later calls copy into existing objects rather than allocating; initCard
     * is what marks the slots empty with 100.
     */
    public HoldemPlayer(int player) {
        this.player = player;
        checkResult = new CheckResult();

        if (player < 2) {
            cardMaxnum = HAS_CARD_MAXNUM;
        } else {
            cardMaxnum = CARD_MAXNUM;
        }
        for (int i = 0; i < CARD_MAXNUM; i++) {
            card[i] = new bjCard();
            card[i].ChangeState(0);
            storeCard[i] = new bjCard();
            storeCard[i].ChangeState(0);
            cardPos[i] = new stVector2();
        }

        // FIVE_TO_THREE_CNT is declared at the end of the class, but as a compile-time constant
        // its value 21 is already available here.
        checkcard = new bjCard[FIVE_TO_THREE_CNT][];
        checkArrs = new CheckResult[FIVE_TO_THREE_CNT];
        for (int i = 0; i < FIVE_TO_THREE_CNT; i++) {
            checkcard[i] = new bjCard[CARD_MAXNUM];
            checkArrs[i] = new CheckResult();
            for (int j = 0; j < CARD_MAXNUM; j++) {
                checkcard[i][j] = new bjCard();
                checkcard[i][j].ChangeState(0);
            }
        }
    }

    //手牌位置
    public void SetCardPos(int x, int y) {
        // Positions all five slots in one row at the same y, including slots past cardMaxnum.
        for (int i = 0; i < CARD_MAXNUM; i++) {
            cardPos[i].x = x + CARD_OFFSET_X * i;
            cardPos[i].y = y;
        }
    }

    //手牌与得分初始化
    public void initCard() {
        // Empties the hand for a new round by resetting values, count, masks, stored result and
        // best-row tracking; card states and effects are left as they were.
        curCardCnt = 0;

        initCalcCard();
        bestIndex = -1;
        bestIndexTick = 0;
        for (int i = 0; i < CARD_MAXNUM; i++) {
            // Marks all five slots empty, not just cardMaxnum of them, since ranking may have
            // filled slots 2-4 of a two-card player.
            card[i].card = 100;
        }
    }

    //计算组合清空
    public void initCalcCard() {
        // Both UpdateCalcCard variants call this first, so the masks never accumulate bits across
        // rebuilds.
        calcPockCard = 0;
        ClbUtil.memset(calcPockCardArr, 0, 0, 4);
        checkResult.init();
    }

    public int GetState() { return state; }

    public int GetTick() { return tick; }

    public int GetCardCount() { return curCardCnt; }

    /**
     * Zeroing tick makes GetTick measure time spent in the new state.
     */
    public void ChangeState(int state) {
        this.state = state;
        this.tick = 0;
    }

    public void ChangeCardStateAll(int state) {
        // Stops at the first empty slot instead of skipping it, which relies on AddCard filling
        // slots front to back.
        for (int i = 0; i < cardMaxnum; i++) {
            if (card[i] == null || card[i].card == 100) {
                return;
            }
            card[i].ChangeState(state);
        }
    }

    public void ChangeCardState(int index, int state) {
        // Indexes at or past the slot limit are ignored; a negative index is not checked and would
        // throw.
        if (index >= cardMaxnum) {
            return;
        }

        if (card[index] == null || card[index].card == 100) {
            return;
        }
        card[index].ChangeState(state);
    }

    public void Update() {
        this.tick++;

        // Once CheckJockbo sets jockboTick to 1, the counter grows on each call; while it is 0 it
        // stays 0.
        if (checkResult.jockbo >= 0) {
            if (checkResult.jockboTick != 0) checkResult.jockboTick++;
        }
        if (bestIndex >= 0) {
            // bestIndexTick only advances once the shared game step reaches 7.
            if (GameMain.gameHoldem.step >= 7) {
                bestIndexTick++;
            }
        }

        // A flip in state 3 ends face up (4), and one in state 5 ends face down (2), once the card
        // tick passes 10; this matches the 0-10 tick range that Paint animates.
        for (int i = 0; i < curCardCnt; i++) {
            bjCard c = card[i];
            // A null slot ends the pass, so later slots are not updated this call.
            if (c == null) return;
            c.tick++;
            switch (c.state) {
                case 3:
                    if (c.tick > 10) {
                        c.ChangeState(4);
                    }
                    break;
                case 5:
                    if (c.tick > 10) {
                        c.ChangeState(2);
                    }
                    break;

            }
            // eff_tick counts down; on reaching zero the effect returns to 0, the plain face.
            if (c.eff_tick > 0) {
                c.eff_tick--;
                if (c.eff_tick <= 0) {
                    c.ChangeEff(0);
                }
            }
        }
    }

    /**
     * Draws each filled slot at its cardPos, shifted down by ry, as a shadow followed by the card.
     * The sprite cell uses the face as column and the suit as row, while the back is always taken
     * from one fixed cell.
     */
    public void Paint(int rx, int ry) {
        // Both images come from the shared game object, so Paint needs GameMain.gameHoldem to be
        // set up.
        myImage img_card = GameMain.gameHoldem.img_card;
        myImage img_cardShadow = GameMain.gameHoldem.img_cardShadow;
        for (int i = 0; i < curCardCnt; i++) {
            bjCard c = card[i];
            if (c == null) continue;
            int x = cardPos[i].x;
            int y = cardPos[i].y + ry;
            switch (card[i].state) {
                //背面
                case 2:
                    Graph.DrawImage(img_cardShadow,
                            x, y,
                            0, 0, 0,
                            1, 1, 0, null);
                    Graph.DrawImagePart(img_card,
                            x, y,
                            141, 197, 141, 197 * 4, 0, 0, 0,
                            1, 1, 0, null);
                    break;
                //背面翻到正面
                case 3:
                    // First half shrinks the back from scale 100 at tick 0 to 20 at tick 4; second
                    // half grows the face from 0 at tick 5 to 100 at tick 10.
                    if (c.tick < 5) {
                        Graph.DrawImageScale(img_cardShadow,
                                x, y,
                                0, 0, 0,
                                20 * (5 - c.tick), 100, 1, 1,
                                0, 0, null);
                        Graph.DrawImageScalePart(img_card,
                                x, y,
                                141, 197, 141, 197 * 4, 0, 0, 0,
                                20 * (5 - c.tick), 100, 1, 1,
                                0, 0, null);
                    } else {
                        Graph.DrawImageScale(img_cardShadow,
                                x, y,
                                0, 0, 0,
                                20 * (c.tick - 5), 100, 1, 1,
                                0, 0, null);
                        Graph.DrawImageScalePart(img_card,
                                x, y,
                                141, 197, 141 * (c.card % 13), 197 * (c.card / 13), 0, 0, 0,
                                20 * (c.tick - 5), 100, 1, 1,
                                0, 0, null);
                    }
                    break;

                //正面翻到背面
                case 5:
                    // Reverse of state 3: the face shrinks over ticks 0-4, then the back grows
                    // over ticks 5-10.
                    if (c.tick < 5) {
                        Graph.DrawImageScale(img_cardShadow,
                                x, y,
                                0, 0, 0,
                                20 * (5 - c.tick), 100, 1, 1,
                                0, 0, null);
                        Graph.DrawImageScalePart(img_card,
                                x, y,
                                141, 197, 141 * (c.card % 13), 197 * (c.card / 13), 0, 0, 0,
                                20 * (5 - c.tick), 100, 1, 1,
                                0, 0, null);
                    } else {
                        Graph.DrawImageScale(img_cardShadow,
                                x, y,
                                0, 0, 0,
                                20 * (c.tick - 5), 100, 1, 1,
                                0, 0, null);
                        Graph.DrawImageScalePart(img_card,
                                x, y,
                                141, 197, 141, 197 * 4, 0, 0, 0,
                                20 * (c.tick - 5), 100, 1, 1,
                                0, 0, null);
                    }
                    break;
                //正面
                case 4:
                    Graph.DrawImage(img_cardShadow,
                            x, y,
                            0, 0, 0,
                            1, 1, 0, null);
                    // Face-up effects are chosen by eff and timed by eff_tick, which Update counts
                    // down.
                    switch (card[i].eff) {
                        case 0:
                            Graph.DrawImagePart(img_card,
                                    x, y,
                                    141, 197, 141 * (c.card % 13), 197 * (c.card / 13), 0, 0, 0,
                                    1, 1, 0, null);
                            break;
                        case 1:
                            // Effect 1 ramps the pixel-op value up and back down with a peak at
                            // eff_tick 10: eff_tick 4 gives 100, 10 gives 250 and 16 gives 100.
                            if (c.eff_tick < 10) {
                                PixelOp.set(Applet.gPixelOp, 4, c.eff_tick * 25, -1L);
                            } else {
                                PixelOp.set(Applet.gPixelOp, 4, (20 - c.eff_tick) * 25, -1L);
                            }
                            Graph.DrawImagePart(img_card,
                                    x, y,
                                    141, 197, 141 * (c.card % 13), 197 * (c.card / 13), 0, 0, 0,
                                    1, 1, 0, Applet.gPixelOp);
                            break;
                        case 2:
                            // Effect 2 pulses the size: eff_tick 0-4 gives 100 to 116, 5-9 gives
                            // 120 down to 104, and 10 or more gives plain 100.
                            int scale = 0;
                            if (c.eff_tick < 5) {
                                scale = 100 + c.eff_tick * 4;
                            } else if (c.eff_tick < 10) {
                                scale = 100 + (10 - c.eff_tick) * 4;
                            } else {
                                scale = 100;
                            }
                            Graph.DrawImageScalePart(img_card,
                                    x, y,
                                    141, 197, 141 * (c.card % 13), 197 * (c.card / 13), 0, 0, 0,
                                    scale, scale, 1, 1,
                                    0, 0, Applet.gPixelOp);
                            break;
                        case 3:
                            // Effect 3 dips slightly: eff_tick 0, 1, 2 and 3 give 100, 98, 96 and
                            // 98, and 4 or more gives 100.
                            scale = 100;
                            if (c.eff_tick < 2) {
                                scale = 100 - c.eff_tick * 2;
                            } else if (c.eff_tick >= 4) {
                                scale = 100;
                            } else {
                                scale = 100 - (4 - c.eff_tick) * 2;
                            }
                            Graph.DrawImageScalePart(img_card,
                                    x, y,
                                    141, 197, 141 * (c.card % 13), 197 * (c.card / 13), 0, 0, 0,
                                    scale, scale, 1, 1,
                                    0, 0, Applet.gPixelOp);
                            break;
                        case 4:
                            // Effect 4 draws the card normally and then, while eff_tick is under
                            // 20, overlays a larger copy. eff_tick 19 gives scale 104 and eff_tick
                            // 0 gives 180, so the overlay grows as the counter falls while its
                            // pixel-op value eff_tick * 15 shrinks.
                            Graph.DrawImagePart(img_card,
                                    x, y,
                                    141, 197, 141 * (c.card % 13), 197 * (c.card / 13), 0, 0, 0,
                                    1, 1, 0, null);
                            if (c.eff_tick < 20) {
                                scale = 100 + (20 - c.eff_tick) * 4;
                                PixelOp.set(Applet.gPixelOp, 1, c.eff_tick * 15, -16777216L);
                                Graph.DrawImageScalePart(img_card,
                                        x, y,
                                        141, 197, 141 * (c.card % 13), 197 * (c.card / 13), 0, 0, 0,
                                        scale, scale, 1, 1,
                                        0, 0, Applet.gPixelOp);
                            }
                            break;
                    }
                    break;
            }
        }
    }

    /**
     * Rebuilds the masks from the first curCardCnt slots, skipping empty ones.
     */
    public void UpdateCalcCard() {
        initCalcCard();
        for (int i = 0; i < curCardCnt; i++) {
            if (card[i] == null || card[i].card == 100) {
                continue;
            }
            int face = this.card[i].card % 13;
            int pat = this.card[i].card / 13;
            calcPockCard |= (1 << face);
            calcPockCardArr[pat] |= (1 << face);
        }
    }

    /**
     * Scans all five slots regardless of curCardCnt. CheckJockbo needs this because it fills slots
     * 2-4 by copying, without changing the count.
     */
    public void UpdateCalcCardCardMax() {
        initCalcCard();
        for (int i = 0; i < CARD_MAXNUM; i++) {
            if (card[i] == null || card[i].card == 100) {
                continue;
            }
            int face = this.card[i].card % 13;
            int pat = this.card[i].card / 13;
            calcPockCard |= (1 << face);
            calcPockCardArr[pat] |= (1 << face);
        }
    }

    /**
     * Counts filled slots below curCardCnt whose card state equals the argument.
     */
    public int GetSameCardState(int state) {
        int ret = 0;
        for (int i = 0; i < curCardCnt; i++) {
            if (card[i] == null || card[i].card == 100) {
                continue;
            }
            if (state == card[i].state) ret++;
        }
        return ret;
    }

    public boolean AddCard(int card) {
        // The default add is face up (state 4) with no effect.
        return AddCard(card, 4, 0);
    }

    public boolean AddCard(int card, int state, int eff) {
        // Values outside 0-51 are rejected before any slot changes; there is no duplicate check,
        // so the same value can be added twice.
        if (card < 0 || card >= 52) return false;
        for (int i = 0; i < cardMaxnum; i++) {
            if (this.card[i] == null) continue;
            // The first empty slot below cardMaxnum takes the card. An effect outside 0-5 becomes
            // 0 and a state outside 0-5 becomes 2 (face down). When every slot is full, false is
            // returned.
            if (this.card[i].card == 100) {
                this.card[i].card = card;
                this.card[i].ChangeEff((eff < 0 || eff >= 6) ? 0 : eff);
                if (state >= 0 && state < 6) {
                    this.card[i].ChangeState(state);
                } else {
                    this.card[i].ChangeState(2);
                }
                // The count is recomputed rather than incremented, so it always equals the number
                // of filled slots.
                curCardCnt = GetCardCnt();
                return true;
            }
        }
        return false;
    }

    /**
     * Returns the first slot below cardMaxnum holding exactly this value, or -1.
     */
    public int GetCardOrder(int card) {
        for (int i = 0; i < cardMaxnum; i++) {
            if (this.card[i] == null || this.card[i].card == 100) {
                continue;
            }
            if (this.card[i].card == card) return i;
        }
        return -1;
    }

    /**
     * Returns the first empty slot below cardMaxnum, or -1 when the hand is full.
     */
    public int CheckNextHolePlace() {
        for (int i = 0; i < cardMaxnum; i++) {
            if (this.card[i] == null || this.card[i].card == 100) return i;
        }
        return -1;
    }

    /**
     * Counts filled slots below cardMaxnum, even if gaps lie between them.
     */
    public int GetCardCnt() {
        int ret = 0;
        for (int i = 0; i < cardMaxnum; i++) {
            if (this.card[i] == null || this.card[i].card == 100) {
                continue;
            }
            ret++;
        }
        return ret;
    }

    /**
     * Matches through bjCard.GetPokerCardNumber over filled slots below curCardCnt.
     */
    public int GetCardCntSameNumber(int num) {
        int ret = 0;
        for (int i = 0; i < curCardCnt; i++) {
            if (this.card[i] == null || this.card[i].card == 100) {
                continue;
            }
            if (this.card[i].GetPokerCardNumber() == num) ret++;
        }
        return ret;

    }

    /**
     * Same scan using bjCard.GetPokerCardShape.
     */
    public int GetCardCntSameShape(int shape) {
        int ret = 0;
        for (int i = 0; i < curCardCnt; i++) {
            if (this.card[i] == null || this.card[i].card == 100) {
                continue;
            }
            if (this.card[i].GetPokerCardShape() == shape) ret++;
        }
        return ret;
    }

    /**
     * Only tests for null, so a slot holding the empty value 100 still returns true; an index
     * outside 0-4 throws.
     */
    public boolean CheckHasCard(int i) {
        if (card[i] == null) return false;
        return true;
    }

    /**
     * Returns 1 if result1 ranks higher, 2 if result2 does, and 0 on a full tie. Equal ranks
     * compare the card positions as CheckJockbo lays them out: matched groups first, then the
     * remaining cards by face from high to low.
     */
    public int CheckJockboWinner(CheckResult result1, CheckResult result2) {
        if (result1.jockbo > result2.jockbo) {
            return 1;

        } else if (result1.jockbo < result2.jockbo) {
            return 2;

        } else {
            switch (result1.jockbo) {
                case 0: //탑
                case 4: //스트레이트
                case 5: //플라쉬
                case 7: //포킹
                case 8: //스트레이트플라쉬
                    // Compares all five positions in order; for four of a kind the first four are
                    // the group and the fifth is the kicker.
                    for (int i = 0; i < 5; i++) {
                        if (result1.GetCardNumberByIndex(i) > result2.GetCardNumberByIndex(i)) {
                            return 1;
                        } else if (result1.GetCardNumberByIndex(i) < result2.GetCardNumberByIndex(i)) {
                            return 2;
                        }
                    }
                    break;

                // Position 0 is the pair and positions 2-4 are the kickers; position 1 repeats the
                // pair and is skipped. Two equal pairs whose kickers first differ at position 4
                // are decided there.
                case 1: //원페어
                    if (result1.GetCardNumberByIndex(0) > result2.GetCardNumberByIndex(0)) {
                        return 1;
                    } else if (result1.GetCardNumberByIndex(0) < result2.GetCardNumberByIndex(0)) {
                        return 2;
                    }

                    for (int i = 2; i < 5; i++) {
                        if (result1.GetCardNumberByIndex(i) > result2.GetCardNumberByIndex(i)) {
                            return 1;
                        } else if (result1.GetCardNumberByIndex(i) < result2.GetCardNumberByIndex(i)) {
                            return 2;
                        }
                    }
                    break;

                // Positions 0, 2 and 4 hold the high pair, the low pair and the kicker.
                case 2: //투페어
                    if (result1.GetCardNumberByIndex(0) > result2.GetCardNumberByIndex(0)) {
                        return 1;
                    } else if (result1.GetCardNumberByIndex(0) < result2.GetCardNumberByIndex(0)) {
                        return 2;
                    }

                    if (result1.GetCardNumberByIndex(2) > result2.GetCardNumberByIndex(2)) {
                        return 1;
                    } else if (result1.GetCardNumberByIndex(2) < result2.GetCardNumberByIndex(2)) {
                        return 2;
                    }

                    if (result1.GetCardNumberByIndex(4) > result2.GetCardNumberByIndex(4)) {
                        return 1;
                    } else if (result1.GetCardNumberByIndex(4) < result2.GetCardNumberByIndex(4)) {
                        return 2;
                    }
                    break;

                // Position 0 is from the triple; positions 3 and 4 are the two kickers.
                case 3: //트리플
                    if (result1.GetCardNumberByIndex(0) > result2.GetCardNumberByIndex(0)) {
                        return 1;
                    } else if (result1.GetCardNumberByIndex(0) < result2.GetCardNumberByIndex(0)) {
                        return 2;
                    }

                    for (int i = 3; i < 5; i++) {
                        if (result1.GetCardNumberByIndex(i) > result2.GetCardNumberByIndex(i)) {
                            return 1;
                        } else if (result1.GetCardNumberByIndex(i) < result2.GetCardNumberByIndex(i)) {
                            return 2;
                        }
                    }
                    break;

                // Position 0 is from the triple and position 3 from the pair.
                case 6: //풀하우스
                    if (result1.GetCardNumberByIndex(0) > result2.GetCardNumberByIndex(0)) {
                        return 1;
                    } else if (result1.GetCardNumberByIndex(0) < result2.GetCardNumberByIndex(0)) {
                        return 2;
                    }

                    if (result1.GetCardNumberByIndex(3) > result2.GetCardNumberByIndex(3)) {
                        return 1;
                    } else if (result1.GetCardNumberByIndex(3) < result2.GetCardNumberByIndex(3)) {
                        return 2;
                    }
                    break;

                // Rank 9, and any other value, ends in a tie.
                default:
                    break;
            }
        }
        return 0;
    }

    /**
     * Ranks the hole cards in slots 0-1 together with num board cards, stores the best in
     * checkResult and returns its rank. A null array or num below 3 returns 0 and leaves
     * checkResult alone. A num above 5 matches no branch, but still restarts jockboTick and
     * returns the previous rank.
     */
    public int CheckJockbo(bjCard allcard[], int num) {
        if (allcard == null || num < 3) return 0;
        for (int i = 0; i < FIVE_TO_THREE_CNT; i++) {
            checkArrs[i].init();
        }

        // Three board cards give exactly one five-card hand: the hole cards stay in 0-1 and the
        // board is copied into 2-4.
        if (num == 3) {
            for (int i = 0; i < 3; i++) {
                card[i + 2].copy(allcard[i]);
            }
            UpdateCalcCardCardMax();
            CheckJockbo(calcPockCard, calcPockCardArr, checkArrs[0]);
            checkResult.copy(checkArrs[0]);
        } else if (num == 4) {
            // The hole cards are saved first because the rows may put a board card or the other
            // hole card into slots 0 and 1.
            storeCard[0].copy(card[0]);
            storeCard[1].copy(card[1]);
            for (int i = 0; i < FOUR_TO_THREE_CNT; i++) {
                for (int j = 0; j < CARD_MAXNUM; j++) {
                    // Row values 0 and 1 pick a saved hole card, and 2 and up pick allcard[value -
                    // 2]. For example, row {0, 2, 3, 4, 5} gives hole card 0 plus board cards 0-3.
                    int num2 = FourToThree[i][j];
                    if (num2 > 1) {
                        card[j].copy(allcard[num2 - 2]);
                    } else {
                        card[j].copy(storeCard[num2]);
                    }
                }

                // The masks are rebuilt after each refill because the evaluator reads both the
                // masks and the slots.
                UpdateCalcCardCardMax();
                CheckJockbo(calcPockCard, calcPockCardArr, checkArrs[i]);
            }
            // Scans from the last row down and switches only on a strict win, so among equal hands
            // the highest row index is kept.
            int maxid = FOUR_TO_THREE_CNT - 1;
            for (int i = FOUR_TO_THREE_CNT - 2; i >= 0; i--) {
                if (CheckJockboWinner(checkArrs[i], checkArrs[maxid]) == 1) {
                    maxid = i;
                }
            }
            checkResult.copy(checkArrs[maxid]);
            // Restores the hole cards; slots 2-4 keep the last combination's board cards.
            card[0].copy(storeCard[0]);
            card[1].copy(storeCard[1]);
        } else if (num == 5) {
            storeCard[0].copy(card[0]);
            storeCard[1].copy(card[1]);
            // Same procedure with 21 rows, which cover every way to take five of the seven cards;
            // only this branch records bestIndex.
            for (int i = 0; i < FIVE_TO_THREE_CNT; i++) {
                for (int j = 0; j < CARD_MAXNUM; j++) {
                    int num2 = FiveToThree[i][j];
                    if (num2 > 1) {
                        card[j].copy(allcard[num2 - 2]);
                    } else {
                        card[j].copy(storeCard[num2]);
                    }
                }

                UpdateCalcCardCardMax();
                CheckJockbo(calcPockCard, calcPockCardArr, checkArrs[i]);
            }
            int maxid = FIVE_TO_THREE_CNT - 1;
            for (int i = FIVE_TO_THREE_CNT - 2; i >= 0; i--) {
                if (CheckJockboWinner(checkArrs[i], checkArrs[maxid]) == 1) {
                    maxid = i;
                }
            }
            checkResult.copy(checkArrs[maxid]);
            bestIndex = maxid;
            card[0].copy(storeCard[0]);
            card[1].copy(storeCard[1]);
        }
        // Starts the display counter that Update advances.
        checkResult.jockboTick = 1;


        return checkResult.jockbo;
    }

    //check 5 card
    public int CheckJockbo(int pokercard, int pokercard2[], CheckResult result) {
        // Ranks the five cards currently in the slots, testing from rank 9 downward so the first
        // match is the best. The masks drive the pattern tests. result receives the cards in
        // comparison order: the matched group first via GetArrIndexMatchNumber, then the rest via
        // SetCardOrder, appended from result's current cardCnt.
        int [] count = new int[5];

        result.jockbo = 0;

        //로열스트레이트플라쉬
        for (int i = 0; i < 4; i++) {
            // Faces 8-12 all present in one suit.
            if (((pokercard2[i] >> 8) & 0x1f) == 0x1f) {
                SetCardOrder(result, 0, 5);
                result.jockbo = 9;
                return 9;
            }
        }

        //스트레이트플라쉬
        for (int i = 0; i < 4; i++) {
            // Looks for five consecutive faces j to j+4 in one suit, searching from the top so the
            // highest run is found first.
            for (int j = 8; j >= 0; j--) {
                if (((pokercard2[i] >> j) & 0x1f) == 0x1f) {
                    SetCardOrder(result, 0, 5);
                    result.jockbo = 8;
                    return 8;
                }
            }

            // 0x100f covers faces 0-3 together with face 12.
            if ((pokercard2[i] & 0x100f) == 0x100f) {
                // The ace plays low: faces 3 down to 0 are listed first, the ace last.
                for (int j = 3; j >= 0; j--) {
                    GetArrIndexMatchNumber(card, result, j);
                }
                SetCardOrder(result, 0, 5);
                result.jockbo = 8;
                return 8;
            }
        }

        //포킹
        for (int i = 13 - 1; i >= 0; i--) {
            // Finds the highest face present in all four suits.
            int shapecount = 0;
            for (int j = 0; j < 4; j++) {
                if ((pokercard2[j] & (1 << i)) != 0) ++shapecount;
            }
            if (shapecount == 4) {
                GetArrIndexMatchNumber(card, result, i);
                SetCardOrder(result, 0, 5);
                result.jockbo = 7;
                return 7;
            }
        }

        //풀하우스
        ClbUtil.memset(count, -1, 0, 5);
        // count[3] and count[2] start at -1 for "not found" and record the highest faces seen
        // three and two times. Once both are set the five cards form the whole full house, so
        // SetCardOrder is not needed.
        for (int i = 13 - 1; i >= 0; i--) {
            int shapecount = 0;

            for (int j = 0; j < 4; j++) {
                if ((pokercard2[j] & (1 << i)) != 0) ++shapecount;
            }

            if (shapecount == 3) {
                count[3] = i;
            } else if (shapecount == 2) {
                count[2] = i;
            }

            if (count[2] >= 0 && count[3] >= 0) {
                GetArrIndexMatchNumber(card, result, count[3]);
                GetArrIndexMatchNumber(card, result, count[2]);
                result.jockbo = 6;
                return 6;
            }

        }

        //플라쉬
        ClbUtil.memset(count, 0, 0, 5);
        // Suits are read from the slot values, not the masks, so all five slots must hold real
        // cards.
        for (int i = 0; i < 5; i++) {
            count[card[i].card / 13]++;
        }
        for (int i = 0; i < 4; i++) {
            if (count[i] == 5) {
                SetCardOrder(result, 0, 5);
                result.jockbo = 5;
                return 5;
            }
        }

        //스트레이트
        for (int i = 8; i >= 0; i--) {
            // Runs of any suit come from the combined mask, highest first; the ace-low run is
            // checked after.
            if (((pokercard >> i) & 0x1f) == 0x1f) {
                SetCardOrder(result, 0, 5);
                result.jockbo = 4;
                return 4;
            }
        }

        if ((pokercard & 0x100f) == 0x100f) {
            // The ace plays low: faces 3 down to 0 are listed first, the ace last.
            for (int i = 3; i >= 0; i--) {
                GetArrIndexMatchNumber(card, result, i);
            }
            SetCardOrder(result, 0, 5);
            result.jockbo = 4;
            return 4;
        }

        //트리플
        for (int i = 13 - 1; i >= 0; i--) {
            // With the full house ruled out, a triple here leaves two unmatched cards as kickers.
            int shapecount = 0;
            for (int j = 0; j < 4; j++) {
                if ((pokercard2[j] & (1 << i)) != 0) ++shapecount;
            }
            if (shapecount == 3) {
                GetArrIndexMatchNumber(card, result, i);
                SetCardOrder(result, 0, 5);
                result.jockbo = 3;
                return 3;
            }
        }

        //투페어
        int cnt1 = 0;
        // cntpos keeps the two highest paired faces, high first; finding the second ends the scan.
        int cntpos[] = new int[2];
        for (int i = 13 - 1; i >= 0; i--) {
            int shapecount = 0;
            for (int j = 0; j < 4; j++) {
                if ((pokercard2[j] & (1 << i)) != 0) ++shapecount;
            }
            if (shapecount == 2) {
                cntpos[cnt1] = i;
                cnt1++;
            }
            if (cnt1 == 2) {
                GetArrIndexMatchNumber(card, result, cntpos[0]);
                GetArrIndexMatchNumber(card, result, cntpos[1]);
                SetCardOrder(result, 0, 5);
                result.jockbo = 2;
                return 2;
            }

        }

        //원페어
        for (int i = 13 - 1; i >= 0; i--) {
            // The highest paired face leads, and the other three cards go to SetCardOrder as
            // kickers.
            int shapecount = 0;
            for (int j = 0; j < 4; j++) {
                if ((pokercard2[j] & (1 << i)) != 0) ++shapecount;
            }
            if (shapecount == 2) {
                GetArrIndexMatchNumber(card, result, i);
                SetCardOrder(result, 0, 5);
                result.jockbo = 1;
                return 1;
            }

        }

        //탑
        SetCardOrder(result, 0, 5);
        result.jockbo = 0;
        return 0;
    }

    /**
     * Appends the slots from..to that are not yet flagged in result.checkBit, sorted by face from
     * high to low, until five entries are listed. It works on copies of the values; orderindex
     * tracks each value's original slot, and -1 marks slots already listed.
     */
    public int SetCardOrder(CheckResult result, int from, int to) {
        int orderindex[] = new int[CARD_MAXNUM];
        int card[] = new int[CARD_MAXNUM];
        int orderi = 0;
        int orderi2 = 0;
        int orderid=0;
        boolean change = true;
        int num = to - from;

        for (int i = 0; i < CARD_MAXNUM; i++) {
            card[i] = this.card[i].card;
            orderindex[i] = i;
            // Slots already listed are left out of both the sort and the output.
            if ((result.checkBit & (1 << i)) != 0) orderindex[i] = -1;
        }

        // Bubble sort over the unlisted positions: at most to - from passes, stopping early after
        // a pass with no swap.
        while (num != 0 && change) {
            change = false;
            orderi = 0;
            for (int i = from; i < to; i++) {
                if (orderindex[i] < 0) continue;
                orderi++;
                if (orderi == 1) {
                    orderid = i;
                } else if(orderi==2){
                    orderi2=i;
                }
                // Pairs neighbouring unlisted positions. The i-- with the orderi reset makes the
                // second of each pair the first of the next, stepping over listed positions.
                // Example: faces 3, 9, listed, 1, 12 are sorted to 12, 9, 3, 1 by the third pass.
                if (orderi == 2) {
                    // Only faces are compared, so equal faces keep their order and suit never
                    // decides.
                    if ((card[orderid] % 13) < (card[orderi2] % 13)) {
                        int temp = card[orderid];
                        card[orderid] = card[orderi2];
                        card[orderi2] = temp;
                        temp = orderindex[orderid];
                        orderindex[orderid] = orderindex[orderi2];
                        orderindex[orderi2] = temp;
                        change = true;
                    }
                    i--;
                    orderi = 0;
                }
            }
            num--;
        }
        for (int i = from; i < to; i++) {
            if (orderindex[i] < 0) continue;

            // Output stops at five entries.
            if (result.cardCnt < 5) {
                result.cardIndexs[result.cardCnt] = orderindex[i];
                result.cardNumbers[result.cardCnt] = card[i];
                result.checkBit |= (1 << i);
                result.cardCnt++;
            }
        }
        return result.cardCnt;
    }

    /**
     * Writes the slot indices selected by the bitmask need, sorted by full card value from high to
     * low (suit first, then face), into sort starting at sortIndex, and returns the next free
     * position. Its arrays are sized curCardCnt, so from and to must lie within it.
     */
    public int SetCardOrder(int sort[], int sortIndex, int need, int from, int to) {
        int order[] = new int[curCardCnt];
        int card[] = new int[curCardCnt];
        int orderi = 0;
        int orderi2 = 0;
        int orderid=0;
        boolean change = true;
        // One pass fewer than the range length, so a range of one slot does no sorting.
        int num = to - from - 1;

        for (int i = 0; i < curCardCnt; i++) {
            card[i] = this.card[i].card;
        }
        ClbUtil.memset(order, -1, 0, curCardCnt);
        for (int i = 0; i < curCardCnt; i++) {
            // Slots not in need stay -1 and are skipped when writing out.
            if ((need & (1 << i)) != 0) order[i] = i;
        }
        while (num != 0 && change) {
            change = false;
            orderi = 0;
            for (int i = from; i < to; i++) {
                if ((need & (1 << i)) == 0) continue;
                orderi++;
                if (orderi == 1) {
                    orderid=i;
                } else if(orderi==2){
                    orderi2=i;
                }
                if (orderi == 2) {
                    if (card[orderid] < card[orderi2]) {
                        int temp = card[orderid];
                        card[orderid] = card[orderi2];
                        card[orderi2] = temp;
                        temp = order[orderid];
                        order[orderid] = order[orderi2];
                        order[orderi2] = temp;
                        change = true;
                    }
                    i--;
                    orderi = 0;
                }
            }
            num--;
        }
        for (int i = from; i < to; i++) {
            if (order[i] < 0) continue;
            // Writing stops once sortIndex reaches curCardCnt - 1.
            if (sortIndex < curCardCnt - 1) {
                sort[sortIndex] = order[i];
                sortIndex++;
            }
        }

        return sortIndex;
    }

    /**
     * Returns only the rank of five cards given as masks plus raw values in pokercard3, in the
     * same test order as CheckJockbo, without touching the slots or any CheckResult. pokercard3
     * needs five entries for the flush test and at least curCardCnt for the two-pair step.
     */
    public int CheckJockboTest(int pokercard, int pokercard2[], int pokercard3[]) {
        int count[] = new int[5];
        int countPair[] = new int[5];

        //로열스트레이트플라쉬
        for (int i = 0; i < 4; i++) {
            if (((pokercard2[i] >> 8) & 0x1f) == 0x1f) {
                return 9;
            }
        }

        //스트레이트플라쉬
        for (int i = 0; i < 4; i++) {
            for (int j = 8; j >= 0; j--) {
                if (((pokercard2[i] >> j) & 0x1f) == 0x1f) {
                    return 8;
                }
            }

            if ((pokercard2[i] & 0x100f) == 0x100f) {
                return 8;
            }
        }

        //포킹
        for (int i = 13 - 1; i >= 0; i--) {
            int shapecount = 0;
            for (int j = 0; j < 4; j++) {
                if ((pokercard2[j] & (1 << i)) != 0) ++shapecount;
            }
            if (shapecount == 4) {
                return 7;
            }
        }

        //풀하우스
        ClbUtil.memset(count, 0, 0, 5);
        // Here count[3] and count[2] are plain found flags rather than faces.
        for (int i = 13 - 1; i >= 0; i--) {
            int shapecount = 0;

            for (int j = 0; j < 4; j++) {
                if ((pokercard2[j] & (1 << i)) != 0) ++shapecount;
            }

            if (shapecount == 3) {
                count[3] = 1;
            } else if (shapecount == 2) {
                count[2] = 1;
            }

            if (count[2] == 1 && count[3] == 1) {
                return 6;
            }

        }

        //플라쉬
        ClbUtil.memset(count, 0, 0, 5);
        for (int i = 0; i < 5; i++) {
            // Suits for the flush come from pokercard3.
            count[pokercard3[i] / 13]++;
        }
        for (int i = 0; i < 4; i++) {
            if (count[i] == 5) {
                return 5;
            }
        }

        //스트레이트
        for (int i = 8; i >= 0; i--) {
            if (((pokercard >> i) & 0x1f) == 0x1f) {
                return 4;
            }
        }

        if ((pokercard & 0x100f) == 0x100f) {
            return 4;
        }

        //트리플
        for (int i = 13 - 1; i >= 0; i--) {
            int shapecount = 0;
            for (int j = 0; j < 4; j++) {
                if ((pokercard2[j] & (1 << i)) != 0) ++shapecount;
            }
            if (shapecount == 3) {
                return 3;
            }
        }

        //투페어
        int cnt1 = 0;
        for (int i = 13 - 1; i >= 0; i--) {
            int shapecount = 0;
            for (int j = 0; j < 4; j++) {
                if ((pokercard2[j] & (1 << i)) != 0) ++shapecount;
            }
            if (shapecount == 2) {
                if (cnt1 == 0) {
                    GetArrIndexMatchNumberTest(count, i, pokercard3);
                } else {
                    GetArrIndexMatchNumberTest(countPair, i, pokercard3);
                }
                cnt1++;
            }
            if (cnt1 == 2) {
                return 2;
            }

        }

        //원페어
        for (int i = 13 - 1; i >= 0; i--) {
            int shapecount = 0;
            for (int j = 0; j < 4; j++) {
                if ((pokercard2[j] & (1 << i)) != 0) ++shapecount;
            }
            if (shapecount == 2) {
                return 1;
            }

        }


        //탑
        return 0;
    }

    /**
     * Writes into arr the indices of filled slots below curCardCnt whose suit equals shape, and
     * returns how many; arr needs room for all of them.
     */
    public int GetArrIndexMatchShape(int arr[], int shape) {
        int num = 0;

        for (int i = 0; i < curCardCnt; i++) {
            if (card[i] == null || card[i].card == 100) {
                continue;
            }
            if (this.card[i].card / 13 == shape) {
                arr[num] = i;
                num++;
            }
        }

        return num;
    }

    /**
     * Adds every slot whose face equals number to result, with its value and checkBit bit, while
     * cardCnt stays below cardIndexs.length - 1. The empty test reads this object's slots and the
     * face test reads the passed array; CheckJockbo passes the same slots.
     */
    public int GetArrIndexMatchNumber(bjCard card[], CheckResult result, int number) {
        for (int i = 0; i < CARD_MAXNUM; i++) {
            if (this.card[i] == null || this.card[i].card == 100) {
                continue;
            }
            if ((card[i].card % 13) == number) {
                if (result.cardCnt < result.cardIndexs.length - 1) {
                    result.cardIndexs[result.cardCnt] = i;
                    result.cardNumbers[result.cardCnt] = card[i].card;
                    result.checkBit |= (1 << i);
                    result.cardCnt++;
                }
            }
        }


        return result.cardCnt;
    }

    /**
     * Like the array form, but covers only slots below curCardCnt and records indices and checkBit
     * bits without cardNumbers.
     */
    public int GetArrIndexMatchNumber(CheckResult result, int number) {
        for (int i = 0; i < curCardCnt; i++) {
            if (this.card[i] == null || this.card[i].card == 100) {
                continue;
            }
            if ((this.card[i].card % 13) == number) {
                if (result.cardCnt < result.cardIndexs.length - 1) {
                    result.cardIndexs[result.cardCnt++] = i;
                    result.checkBit |= (1 << i);
                }
            }
        }

        return result.cardCnt;
    }

    /**
     * Fills arr with the indices of matching slots below curCardCnt and returns the count.
     */
    public int GetArrIndexMatchNumber(int arr[], int number) {
        int num = 0;

        for (int i = 0; i < curCardCnt; i++) {
            if (this.card[i] == null || this.card[i].card == 100) {
                continue;
            }
            if ((this.card[i].card % 13) == number) {
                arr[num] = i;
                num++;
            }
        }

        return num;
    }

    /**
     * Tests raw values arr2[0..curCardCnt-1] instead of the slots, with no empty-value check.
     */
    public int GetArrIndexMatchNumberTest(int arr[], int number, int arr2[]) {
        int num = 0;

        for (int i = 0; i < curCardCnt; i++) {
            if ((arr2[i] % 13) == number) {
                arr[num] = i;
                num++;
            }
        }

        return num;
    }

    /**
     * Keeps scanning after a match, so with duplicate values the last matching slot is returned,
     * while GetCardOrder returns the first.
     */
    public int GetIndexMatchCard(int card) {
        int ret = -1;

        for (int i = 0; i < curCardCnt; i++) {
            if (this.card[i] == null || this.card[i].card == 100) {
                continue;
            }
            if (this.card[i].card == card) {
                ret = i;
            }
        }

        return ret;
    }

    /**
     * Each row names five slots for one candidate hand. 0 and 1 are the hole cards and 2-6 are
     * board cards allcard[0..4]. The last row is the board alone. The row index is what
     * bestIndex stores.
     */
    public final static byte[][] FiveToThree = {
            {0, 1, 2, 3, 4},
            {0, 1, 3, 4, 5},
            {0, 1, 4, 5, 6},
            {0, 1, 2, 3, 5},
            {0, 1, 2, 3, 6},
            {0, 1, 2, 4, 5},
            {0, 1, 2, 5, 6},
            {0, 1, 2, 4, 6},
            {0, 1, 3, 4, 6},
            {0, 1, 3, 5, 6},
            {0, 2, 3, 4, 5},
            {0, 3, 4, 5, 6},
            {0, 2, 4, 5, 6},
            {0, 2, 3, 5, 6},
            {0, 2, 3, 4, 6},
            {1, 2, 3, 4, 5},
            {1, 3, 4, 5, 6},
            {1, 2, 4, 5, 6},
            {1, 2, 3, 5, 6},
            {1, 2, 3, 4, 6},
            {2, 3, 4, 5, 6},
    };

    /**
     * Same scheme for four board cards, with 2-5 mapping to allcard[0..3]. The six rows each leave
     * out one card, covering every way to take five of the six.
     */
    public final static byte[][] FourToThree = {
            {0, 1, 2, 3, 4},
            {0, 1, 3, 4, 5},
            {0, 1, 2, 3, 5},
            {0, 1, 2, 4, 5},
            {0, 2, 3, 4, 5},
            {1, 2, 3, 4, 5},
    };

    /**
     * Row count of FiveToThree and the size of checkArrs and checkcard; 21 is the number of ways
     * to take five of seven cards.
     */
    public final static int FIVE_TO_THREE_CNT = 21;
    /**
     * Row count of FourToThree; with four board cards only the first six entries of checkArrs are
     * used.
     */
    public final static int FOUR_TO_THREE_CNT = 6;
}
