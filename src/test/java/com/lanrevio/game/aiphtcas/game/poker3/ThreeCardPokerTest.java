package com.lanrevio.game.aiphtcas.game.poker3;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import com.lanrevio.game.aiphtcas.AppHarness;
import com.lanrevio.game.aiphtcas.game.GameMain;

/**
 * Three Card Poker (game kind 7) against the dealer, entered from the main menu and played by taps:
 * the selected 100 chip on the ante box and optionally on pair plus, deal, then play (= ante) or
 * fold. A fresh install holds 60,000 chips and the opponent 100,000. Stakes stay small so that no
 * win reaches the first level-up, whose reward would add chips of its own.
 */
public class ThreeCardPokerTest extends AppHarness {

	private Game_3Poker game;

	private void sitDownAndBet(boolean pairPlus) {
		toMainMenu();
		enterGame(7);
		game = (Game_3Poker)GameMain.curGame;
		until("betting", 200, () -> game.step == Game_3Poker.SLOT_MAC_STEP_INPUT_START);
		frames(10);
		tap(172, 963);						// ante box
		if(pairPlus)
			tap(546, 963);					// pair plus box
		assertEquals(100, game.moneyManager.moneyManager[0].GetTotalBettingMoney());
		assertEquals(pairPlus ? 100 : 0, game.moneyManager.moneyManager[2].GetTotalBettingMoney());
	}

	/**
	 * The cards decide the round, so they are put on top of the shuffled deck right before the
	 * deal, in the order it deals them: dealer, player, dealer, player, dealer, player.
	 */
	private void deal(String dealerAndPlayerInTurn) {
		stackCards(game.pockerManager.cardStack, game.pockerManager.curCardOrder, dealerAndPlayerInTurn);
		tap(655, 1095);
		until("play or fold", 500, () -> game.step == Game_3Poker.SLOT_MAC_STEP_INPUT_CALL);
	}

	/** Plays (640) or folds (490) and waits for the result. */
	private void play(int button) {
		tap(button, 1115);
		until("result", 500, () -> game.step == Game_3Poker.SLOT_MAC_STEP_RESULT);
	}

	/** Closes the result and waits for the next round and the won chips to land. */
	private void collect(long chipsAfter) {
		tap(610, 1110);
		until("next round", 400, () -> game.step == Game_3Poker.SLOT_MAC_STEP_INPUT_START);
		until("chips " + chipsAfter, 400, () -> chips() == chipsAfter);
		frames(30);
	}

	@Test
	public void straightWinPaysAnteAnteBonusAndPairPlus() {
		sitDownAndBet(true);
		deal("4c 7s 4d 8h Ks 9d");				// a straight against the dealer's pair of fours
		play(640);
		assertEquals(Game_3Poker.RESULT_WIN, game.winner);
		// ante 100 back +100; play 100 back +100 +1x100 bonus; pair plus 100 back +6x100
		collect(60000 - 300 + 200 + 300 + 700);
		assertEquals(60900, chips());
		assertEquals(100000 - 900, opponentChips());
	}

	@Test
	public void twoThreeFourBeatsTheAceTwoThreeStraight() {
		sitDownAndBet(false);
		deal("As 2d 2h 3c 3d 4h");				// 2 3 4 against the dealer's A 2 3, the lowest straight
		play(640);
		assertEquals(Game_3Poker.RESULT_WIN, game.winner);
		collect(60000 - 200 + 200 + 300);		// ante +100; play back +100 +1x100 bonus
		assertEquals(60300, chips());
		assertEquals(100000 - 300, opponentChips());
	}

	@Test
	public void theHigherStraightFlushWins() {
		sitDownAndBet(false);
		deal("Ah 9s 2h Ts 3h Js");				// 9 10 J of spades against the dealer's A 2 3 of hearts
		play(640);
		assertEquals(Game_3Poker.RESULT_WIN, game.winner);
	}

	@Test
	public void dealerBelowQueenHighPaysTheAnteAndReturnsThePlay() {
		sitDownAndBet(true);
		deal("Jc 5s 8d 5h 3s 2d");				// a pair of fives against J 8 3
		play(640);
		assertEquals(Game_3Poker.RESULT_WIN, game.winner);
		collect(60000 - 300 + 200 + 100 + 200);	// ante 1:1, play back, pair plus 1:1
		assertEquals(60200, chips());
		assertEquals(100000 - 200, opponentChips());
	}

	@Test
	public void foldLosesTheAnteButPairPlusStillPays() {
		sitDownAndBet(true);
		deal("Ac 2h Kd 7h Qs Jh");				// a flush: pair plus pays 4x
		play(490);
		assertEquals(Game_3Poker.RESULT_LOSE, game.winner);
		collect(60000 - 200 + 500);
		assertEquals(60300, chips());
		assertEquals(100000 - 300, opponentChips());
	}

	@Test
	public void equalHandsPushAnteAndPlay() {
		sitDownAndBet(true);
		deal("Kc Ks 9d 9h 4s 4d");				// K 9 4 on both sides, no pair for pair plus
		play(640);
		assertEquals(Game_3Poker.RESULT_DRAW, game.winner);
		collect(60000 - 300 + 200);
		assertEquals(59900, chips());
		assertEquals(100000 + 100, opponentChips());	// the round's net (-100) is taken from the opponent
	}
}
