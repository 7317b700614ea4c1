package com.lanrevio.game.aiphtcas.game.holdem;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import com.lanrevio.game.aiphtcas.AppHarness;
import com.lanrevio.game.aiphtcas.game.GameMain;
import com.lanrevio.game.aiphtcas.game.LanguageGlobal;

/**
 * Texas Hold'em (game kind 5) against the dealer, entered from the main menu and played by taps:
 * the 100 chip goes on the ante, deal, then up to three calls (ante, 2x ante, 2x ante) or a fold.
 * A fresh install holds 60,000 chips and the opponent 100,000. Stakes stay small so that no win
 * reaches the first level-up (10,000 experience), whose reward would add chips of its own.
 */
public class HoldemTest extends AppHarness {

	private Game_Holdem game;

	private void sitDownWithAnte() {
		toMainMenu();
		enterGame(5);
		game = (Game_Holdem)GameMain.curGame;
		until("betting", 200, () -> game.step == Game_Holdem.SLOT_MAC_STEP_INPUT_START);
		frames(10);
		tap(40, 1110);						// chip 0 (100) goes on the ante
		assertEquals(100, game.moneyManager.moneyManager[0].GetTotalBettingMoney());
	}

	/**
	 * Where the cards decide the hand they are put on top of the shuffled deck right before the
	 * deal, in the order it deals them.
	 */
	private void deal(String dealerUserDealerUserFlopTurnRiver) {
		if(dealerUserDealerUserFlopTurnRiver != null)
			stackCards(game.pockerManager.cardStack, game.pockerManager.curCardOrder, dealerUserDealerUserFlopTurnRiver);
		tap(655, 1095);
		until("call or fold", 400, () -> game.step == Game_Holdem.SLOT_MAC_STEP_INPUT_CALL);
	}

	private void callToShowdown() {
		for(int call = 1; call <= 3; call++) {
			tap(640, 1115);
			int calls = call;
			until("after call " + call, 400, () -> game.GetCallStep_Game() == calls
					&& (game.step == Game_Holdem.SLOT_MAC_STEP_INPUT_CALL || game.step == Game_Holdem.SLOT_MAC_STEP_RESULT));
		}
		until("result", 400, () -> game.step == Game_Holdem.SLOT_MAC_STEP_RESULT);
	}

	/** Closes the result and waits for the next hand and the won chips to land. */
	private void nextHand(long chipsAfter) {
		tap(610, 1110);
		until("next hand", 400, () -> game.step == Game_Holdem.SLOT_MAC_STEP_INPUT_START);
		until("chips " + chipsAfter, 400, () -> chips() == chipsAfter);
		frames(30);
	}

	@Test
	public void showdownWinPaysEveryPotOneToOne() {
		sitDownWithAnte();
		deal("7c As 2d Ah  Kc 9d 5s 4h Js");
		callToShowdown();
		assertEquals(60000 - 600, chips());			// ante 100 + calls 100, 200, 200
		assertEquals(1, game.winner);

		nextHand(60000 + 600);
		assertEquals(60000 + 600, chips());
		assertEquals(100000 - 600, opponentChips());
	}

	@Test
	public void foldBeforeTheFlopLosesTheAnte() {
		sitDownWithAnte();
		deal(null);
		tap(490, 1115);
		until("result", 400, () -> game.step == Game_Holdem.SLOT_MAC_STEP_RESULT);
		assertEquals(0, game.winner);

		nextHand(59900);
		assertEquals(59900, chips());
		assertEquals(100000, opponentChips());
	}

	@Test
	public void tiedHandsReturnEveryStake() {
		sitDownWithAnte();
		deal("Ah Ac 7s 7d  Kc Qd 9s 4h 2c");			// both play A K Q 9 7
		callToShowdown();
		assertEquals(2, game.winner);

		nextHand(60000);
		assertEquals(60000, chips());
		assertEquals(100000, opponentChips());
	}

	@Test
	public void theFiveLowStraightLosesToTheSixHighStraight() {
		sitDownWithAnte();
		deal("Ah 6s Qc 9h  2c 3s 4h 5d Kd");			// dealer A 2 3 4 5, user 2 3 4 5 6
		callToShowdown();
		assertEquals(1, game.winner);
	}

	@Test
	public void aStraightOnTheBoardPlaysForBothHands() {
		sitDownWithAnte();
		deal("Kd 2h Qs 2d  5c 6d 7s 8h 9c");			// the user's pair of twos is no better
		callToShowdown();
		assertEquals(2, game.winner);
	}

	@Test
	public void theKickerDecidesBetweenEqualTriples() {
		sitDownWithAnte();
		deal("Qc Ad 8s 9h  7s 7d 7h 3c 2d");			// the user's ace beats the dealer's queen
		callToShowdown();
		assertEquals(1, game.winner);
	}

	@Test
	public void chipAboveWhatThePlayerHoldsIsRefused() {
		sitDownWithAnte();
		tap(170, 1110);						// chip 2 (10,000) needs 100,000 chips
		assertTrue(messageLines().contains(String.format(LanguageGlobal.STR_SRC_ETC_2[9], "100,000", "10,000")));
		assertEquals(0, game.GetBatIndex());
		assertEquals(100, game.moneyManager.moneyManager[0].GetTotalBettingMoney());
	}
}
