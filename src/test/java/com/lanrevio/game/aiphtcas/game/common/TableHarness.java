package com.lanrevio.game.aiphtcas.game.common;

import com.lanrevio.game.aiphtcas.AppHarness;
import com.lanrevio.game.aiphtcas.Applet;
import com.lanrevio.game.aiphtcas.game.GameMain;
import com.lanrevio.game.aiphtcas.game.blackjack.Game_BlackJack;
import com.lanrevio.game.aiphtcas.game.blackjack.bjPlayer;

/**
 * What every game shares, played at the BlackJack table (game kind 3), whose hands can be
 * decided by the cards. A fresh install holds 60,000 chips and the opponent of stage 1 100,000.
 */
public abstract class TableHarness extends AppHarness {

	static final String WIN = "Th 9s Kd 7c";		// 19 against the dealer's 17
	static final String WIN_2 = "Jh 9c Qd 7h";		// the same, with other cards
	static final String LOSE = "Th 7s Kd 9c";		// 17 against 19
	static final String LOSE_2 = "Js 7h Qc 9h";		// the same, with other cards

	protected Game_BlackJack game;

	/** From a fresh install to the BlackJack table, ready for bets. */
	protected void sitDown() {
		toMainMenu();
		enterGame(3);
		game = GameMain.gameBlackJack;
		untilBetting();
	}

	protected void untilBetting() {
		until("betting", 400, () -> game.step == Game_BlackJack.SLOT_MAC_STEP_INPUT_START && game.tick > 5
				&& GameMain.gameState == GameMain.GAME_STATE_NORMAL && GameMain.runState == 0);
	}

	protected bjPlayer user() {
		return game.players[Game_BlackJack.PLAYER_USER];
	}

	/** Puts the chip of index chip (0: 100, 1: 1,000, ...) in the box. */
	protected void bet(int chip) {
		tapButton(13, chip);
		until("chip in the box", 60, () -> user().moneyManager[0].betMoneyCnt == 0);
	}

	/**
	 * The cards decide the hand: they are put on top of the shuffled deck right before the deal,
	 * in the order the table deals them (user, user, dealer up, dealer hole, then hits).
	 */
	protected void deal(String cards) {
		stackCards(game.pockerManager.cardStack, game.pockerManager.curCardOrder, cards);
		tapButton(16, 0);
		until("the user's turn", 300, () -> userTurn() || game.step == Game_BlackJack.SLOT_MAC_STEP_RESULT);
	}

	protected boolean userTurn() {
		return game.step == Game_BlackJack.SLOT_MAC_STEP_INPUT_USER && user().GetState() == 1
				&& game.bigCard.mCnt == 0 && user().CheckSameCardStateAll(4);
	}

	protected void stand() {
		if(userTurn())
			tapButton(13, 0);
		until("result", 400, () -> game.step == Game_BlackJack.SLOT_MAC_STEP_RESULT && game.tick > 5);
	}

	/** Closes the result: the hand is settled with the opponent. */
	protected void nextHand() {
		until("events over", 400, () -> Applet.gameEvent.eventCnt == 0);
		tapButton(16, 0);
		until("settled", 400, () -> game.step != Game_BlackJack.SLOT_MAC_STEP_RESULT
				&& game.step != Game_BlackJack.SLOT_MAC_STEP_WRAP_UP);
	}

	/** One hand of 1,000 with these cards, played to its settlement. */
	protected void playHand(String cards) {
		bet(1);
		deal(cards);
		stand();
		nextHand();
	}

	/**
	 * Waits until every coin and every flying chip has landed. The last batch of bonus coins may
	 * release one coin more than is left, so the pending count can end below 0.
	 */
	protected void untilCoinsLanded() {
		until("coins landed", 600, () -> Applet.sceneCoin.particleCount == 0 && Applet.moveApplyEffect.listCnt == 0
				&& Applet.sceneMoney.GetMoney() == 0 && GameMain.GetCoinPreCnt() <= 0);
	}

	protected int clears() {
		return Applet.themaManager.GetData(Applet.themaManager.GetCurThema(), 0);
	}

	protected boolean hasEvent(int kind) {
		for(int i = 0; i < Applet.gameEvent.eventCnt; i++)
			if(Applet.gameEvent.eventPart[i].mEventKind == kind)
				return true;
		return false;
	}
}
