/*
 * Holds the outcome of checking a five-card hand: a result code (jockbo, set to -1 by init) with
 * its tick, two values and a bit mask, plus up to five card slot indexes and card codes. Each card
 * code packs number as code % 13 and shape as code / 13. init clears the object for reuse, and
 * copy overwrites it field by field from another result.
 */
package com.lanrevio.game.aiphtcas.game.vpoker;

import com.lanrevio.game.aiphtcas.lib.ClbUtil;

public class CheckResult {
    public int jockbo;
    public int jockboTick;
    public int value;
    public int value_2;
    public int checkBit;
    public int cardCnt;
    public int[] cardIndexs = new int[5];
    public int[] cardNumbers = new int[5];

    public void init() {
        jockbo = -1;
        jockboTick = 0;
        cardCnt = 0;
        value = 0;
        value_2 = 0;
        checkBit = 0;

        ClbUtil.memset(cardIndexs, 0, 0 , cardIndexs.length);
        ClbUtil.memset(cardNumbers, 0, 0 , cardNumbers.length);
    }

    public int GetCardNumberByIndex(int index) {
        // Number is the remainder by 13, so code 27 gives number 1.
        return cardNumbers[index] % 13;
    }

    public int GetCardShapeByIndex(int index) {
        // Shape is the quotient by 13, so code 27 gives shape 2.
        return cardNumbers[index] / 13;
    }

    public int GetCardCntSameNumber(int value) {
        int cnt = 0;
        // Scans all five slots, not just the first cardCnt, so after init the zeroed slots count
        // as number 0 and shape 0.
        for (int i = 0; i < 5; i++) {
            if ((cardNumbers[i] % 13) == value) {
                cnt++;
            }
        }
        return cnt;
    }

    public int GetCardCntSameShape(int value) {
        int cnt = 0;
        for (int i = 0; i < 5; i++) {
            if ((cardNumbers[i] / 13) == value) {
                cnt++;
            }
        }
        return cnt;
    }

    public void copy(CheckResult src) {
        jockbo = src.jockbo;
        jockboTick = src.jockboTick;
        value = src.value;
        value_2 = src.value_2;
        checkBit = src.checkBit;
        cardCnt = src.cardCnt;

        // Both arrays have length 5, so copying cardIndexs.length entries copies every slot.
        System.arraycopy(src.cardIndexs, 0, cardIndexs, 0, cardIndexs.length);
        System.arraycopy(src.cardNumbers, 0, cardNumbers, 0,
                cardNumbers.length);
    }
}
