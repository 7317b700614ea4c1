package com.lanrevio.game.aiphtcas.game.vpoker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import com.lanrevio.game.aiphtcas.AppHarness;
import com.lanrevio.game.aiphtcas.game.GameMain;
import com.lanrevio.game.aiphtcas.game.common.HighLowBatting;
import com.lanrevio.game.aiphtcas.lib.Graph;

/**
 * Video Poker (game kind 2), entered from the main menu and played by taps: the bet raised to
 * 1,000, deal five cards, tap the cards to hold, deal again to draw, then collect or double up.
 * A fresh install holds 60,000 chips and the opponent 100,000.
 */
public class VPokerTest extends AppHarness {

	private Game_VPocker game;
	private int cw, bottom;

	private void sitDownWithBet() {
		toMainMenu();
		enterGame(2);
		game = GameMain.gameVpocker;
		cw = Graph.lcd_cw;
		bottom = GameMain.GetBottomBannerY();
		until("betting", 200, () -> game.step == Game_VPocker.SLOT_MAC_STEP_INPUT_START
				&& GameMain.gameState == 1 && GameMain.runState == 0);
		assertEquals(100, game.GetBatCnt());
		raiseBet();
		assertEquals(1000, game.GetBatCnt());
	}

	private void raiseBet() {
		tap(cw + 146, bottom - 55);
		frames(5);
	}

	/** The cards decide the hand: the five dealt and then the replacements are put on top of the shuffled deck. */
	private void deal(String dealtThenDrawn) {
		stackCards(game.pockerManager.cardStack, game.pockerManager.curCardOrder, dealtThenDrawn);
		tap(cw + 280, bottom - 60);
		until("hold", 300, () -> game.step == Game_VPocker.SLOT_MAC_STEP_INPUT_HOLD);
	}

	private void hold(int card) {
		tap(game.players[0].cardPos[card].x, game.players[0].cardPos[card].y);
		frames(3);
	}

	private void draw() {
		tap(cw + 280, bottom - 60);
		until("scored", 400, () -> game.step == Game_VPocker.SLOT_MAC_STEP_RESULT
				|| game.step == Game_VPocker.SLOT_MAC_STEP_RESULT_NONE);
	}

	/**
	 * A hand of rank 2 or better also earns coins, payout x 5 x (bet index + 1), released in
	 * batches that may overshoot: the pending count goes below 0 by what came extra.
	 */
	private long bonusCoins(int rank) {
		until("bonus coins released", 400, () -> GameMain.GetCoinPreCnt() <= 0);
		return Game_VPocker.payoutMoney[rank] * 5 * 2 - GameMain.GetCoinPreCnt();
	}

	private void untilChips(long chipsAfter) {
		for(int f = 0; f < 400 && chips() != chipsAfter; f++)
			frames(1);
		frames(30);
		assertEquals(chipsAfter, chips());
	}

	@Test
	public void heldPairDrawsToThreeOfAKindPaidThreeTimesTheBet() {
		sitDownWithBet();
		deal("Kh Ks 4d 7c 2s  Kd 9h 5c");
		assertEquals(59000, chips());
		hold(0);
		hold(1);
		draw();
		assertEquals(Game_VPocker.SLOT_MAC_STEP_RESULT, game.step);
		assertEquals(3, game.players[0].checkResult.jockbo);
		assertEquals(24, game.players[0].card[0].card);			// the held Kh and Ks stayed,
		assertEquals(11, game.players[0].card[1].card);
		assertEquals(37, game.players[0].card[2].card);			// Kd came first
		long bonus = bonusCoins(3);

		until("result buttons", 60, () -> game.tick > 10);
		tap(cw - 200, bottom - 50);					// collect
		until("next hand", 100, () -> game.step == Game_VPocker.SLOT_MAC_STEP_INPUT_START);
		untilChips(59000 + 3000 + bonus);
		assertEquals(97000, opponentChips());
	}

	@Test
	public void losingHandKeepsTheBetAndABetBeyondTheBalanceIsRefused() {
		sitDownWithBet();
		raiseBet();							// 10,000 needs a balance of 100,000
		assertTrue(messageLines().contains("You need 100,000 chips to bet 10,000."));
		assertEquals(1000, game.GetBatCnt());

		tap(cw + 100, bottom - 665);				// the hand-rank table slides away
		assertTrue(game.viewJockbo > 0);
		frames(25);
		assertEquals(20, game.viewJockbo);

		deal("2h 5d 9c Js 7h  3c 8d 4s Qh 6s");
		draw();
		assertEquals(Game_VPocker.SLOT_MAC_STEP_RESULT_NONE, game.step);
		assertEquals(0, game.players[0].checkResult.value);			// no pair:
		assertEquals(10, game.players[0].checkResult.value_2);		// queen high
		frames(60);
		assertEquals(59000, chips());
		assertEquals(100000, opponentChips());
	}

	@Test
	public void doubleUpFromAWinPaysTheDoubledWin() {
		sitDownWithBet();
		deal("Kh Ks 4d 7c 2s  Kd 9h 5c");
		hold(0);
		hold(1);
		draw();
		long bonus = bonusCoins(3);

		until("result buttons", 60, () -> game.tick > 10);
		tap(cw + 200, bottom - 50);					// double up
		HighLowBatting highLow = GameMain.highLowBatting;
		until("pick a card", 100, () -> game.step == Game_VPocker.SLOT_MAC_STEP_BATTING
				&& highLow.step == HighLowBatting.SLOT_MAC_STEP_MULTY_BAT_INPUT);
		// The pick decides: the open card (slot 0) is set to a 7 and the first choice (slot 7) to a king.
		put(highLow.cardStack, 0, 5);
		put(highLow.cardStack, 7, 11);
		tap(cw - 240, bottom - 410);
		until("picked card opened", 100, () -> highLow.step == HighLowBatting.SLOT_MAC_STEP_MULTY_BAT_RESULT && highLow.tick > 10);
		assertEquals(6000, game.GetChipCount_Game());
		tap(cw - 140, bottom - 180);					// take the win
		until("next hand", 200, () -> game.step == Game_VPocker.SLOT_MAC_STEP_INPUT_START);
		untilChips(59000 + 6000 + bonus);
		assertEquals(94000, opponentChips());
	}

	/** Moves the card value to stack[index] by swapping it with where it lies, so the stack stays one deck. */
	private static void put(byte[] stack, int index, int card) {
		for(int j = 0; j < stack.length; j++)
			if(stack[j] == card) {
				stack[j] = stack[index];
				stack[index] = (byte)card;
				return;
			}
	}
}
