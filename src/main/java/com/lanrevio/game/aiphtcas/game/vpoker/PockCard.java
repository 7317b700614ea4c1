/*
 * Tracks one table card: its code (number is code % 13, shape is code / 13), an open/close state
 * with a tick counter, a timed visual effect and three positions. Update is called once per frame.
 * It moves an opening or closing card into the open or closed state after more than 10 ticks and
 * counts the effect down until it reverts to none. ChangeState and ChangeEff reset the matching
 * counters.
 */
package com.lanrevio.game.aiphtcas.game.vpoker;

import com.lanrevio.game.aiphtcas.cdata.Sound;
import com.lanrevio.game.aiphtcas.lib.stVector2;

public class PockCard {

    public static final int CARD_STATE_NONE = 0;
    public static final int CARD_STATE_CLOSE = 2;
    public static final int CARD_STATE_OPENNING = 3;
    public static final int CARD_STATE_OPEN = 4;
    public static final int CARD_STATE_CLOSING = 5;
    public static final int CARD_STATE_MAX = 6;

    public static final int CARD_EFF_NONE = 0;
    public static final int CARD_EFF_SHINE = 1;
    public static final int CARD_EFF_EXPAND = 2;
    public static final int CARD_EFF_SHRINK = 3;
    public static final int CARD_EFF_BOMB = 4;
    public static final int CARD_EFF_ROTATE = 5;
    public static final int CARD_EFF_MAX = 6;

    public int state;
    public int card;
    public int tick;

    public int eff;
    public int eff_tick;

    public stVector2 pos = new stVector2();
    public stVector2 offset = new stVector2();
    public stVector2 targetPos = new stVector2();

    public void init() {
        state = CARD_STATE_NONE;
        // 100 lies outside the 0..51 deck codes and matches the value PockerManager writes into
        // drawn slots.
        card = 100;
        tick = 0;
        eff = CARD_EFF_NONE;
        eff_tick = 0;
        offset.init();
    }

    public void ChangeState(int nextstate) {
        state = nextstate;
        tick = 0;
        // Moving to NONE calls init, which also resets the card code, the effect and the offset.
        // Only the two animated transitions play a sound.
        if (nextstate == CARD_STATE_NONE) {
            init();
        } else if (nextstate == CARD_STATE_OPENNING
                || nextstate == CARD_STATE_CLOSING) {
            Sound.SetEf(11);
        }
    }

    public void ChangeEff(int nexteff) {
        eff = nexteff;
        // Any effect that gets a tick of 0, including unknown codes, is never cleared by Update
        // and stays until it is changed.
        switch (eff) {
        case CARD_EFF_NONE:
            eff_tick = 0;
            break;
        case CARD_EFF_SHINE:
            eff_tick = 20;
            break;
        case CARD_EFF_BOMB:
            eff_tick = 20;
            break;
        case CARD_EFF_EXPAND:
            eff_tick = 10;
            break;
        case CARD_EFF_SHRINK:
            eff_tick = 4;
            break;
        case CARD_EFF_ROTATE:
            eff_tick = 30;
            break;
        default:
            eff_tick = 0;
            break;
        }
    }

    public void ChangeEff(int nexteff, int tick) {
        eff = nexteff;
        // Passing 0 as the tick leaves the effect on until it is changed.
        eff_tick = tick;
    }

    public int GetPokerCardNumber() {
        return card % 13;
    }

    public int GetPokerCardShape() {
        return card / 13;
    }

    public void Update() {
        // The tick rises before the check, so after entering OPENNING with tick 0, the 11th Update
        // sees tick 11 and switches to OPEN.
        tick++;
        switch (state) {
        case CARD_STATE_OPENNING:
            if (tick > 10) {
                ChangeState(CARD_STATE_OPEN);
            }
            break;
        case CARD_STATE_CLOSING:
            if (tick > 10) {
                ChangeState(CARD_STATE_CLOSE);
            }
            break;
        }

        // An effect of 20 ticks lasts 20 Updates and then becomes CARD_EFF_NONE.
        if (eff_tick > 0) {
            eff_tick--;
            if (eff_tick <= 0) {
                ChangeEff(CARD_EFF_NONE);
            }
        }
    }

    public void copy(PockCard src) {
        card = src.card;
        state = src.state;
        tick = src.tick;

        eff = src.eff;
        eff_tick = src.eff_tick;

        // Positions are copied into this card's own vectors, so the two cards do not share them.
        pos.copy(src.pos);
        offset.copy(src.offset);
        targetPos.copy(src.targetPos);

    }

}
