package com.lanrevio.game.aiphtcas.game.caribbean;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import com.lanrevio.game.aiphtcas.AppHarness;
import com.lanrevio.game.aiphtcas.game.GameMain;

/**
 * Caribbean Poker (game kind 6) against the dealer, entered from the main menu and played by taps:
 * the selected 100 chip on the ante box, optionally the fixed 100 jackpot side bet, deal, then
 * call (2x ante) or fold. A fresh install holds 60,000 chips and the opponent 100,000. Stakes stay
 * small so that no win reaches the first level-up, whose reward would add chips of its own.
 */
public class CaribbeanTest extends AppHarness {

	private Game_Caribbean game;

	private void sitDownAndBet(boolean jackpot) {
		toMainMenu();
		enterGame(6);
		game = (Game_Caribbean)GameMain.curGame;
		until("betting", 200, () -> game.step == Game_Caribbean.SLOT_MAC_STEP_INPUT_START);
		frames(10);
		tap(172, 963);						// ante box
		if(jackpot)
			tap(546, 963);					// jackpot box
		assertEquals(100, game.moneyManager.moneyManager[0].GetTotalBettingMoney());
		assertEquals(jackpot ? 100 : 0, game.moneyManager.moneyManager[2].GetTotalBettingMoney());
	}

	/**
	 * The cards decide the round, so they are put on top of the shuffled deck right before the
	 * deal, in the order it deals them: dealer, player, dealer, player...
	 */
	private void deal(String dealerAndPlayerInTurn) {
		stackCards(game.pockerManager.cardStack, game.pockerManager.curCardOrder, dealerAndPlayerInTurn);
		tap(655, 1095);
		until("call or fold", 500, () -> game.step == Game_Caribbean.SLOT_MAC_STEP_INPUT_CALL);
	}

	/** Calls (640) or folds (490) and waits for the result. */
	private void play(int button) {
		tap(button, 1115);
		until("result", 500, () -> game.step == Game_Caribbean.SLOT_MAC_STEP_RESULT);
	}

	/** Closes the result and waits for the next round and the won chips to land. */
	private void collect(long chipsAfter) {
		tap(610, 1110);
		until("next round", 400, () -> game.step == Game_Caribbean.SLOT_MAC_STEP_INPUT_START);
		until("chips " + chipsAfter, 400, () -> chips() == chipsAfter);
		frames(30);
	}

	@Test
	public void callWinPaysTheAnteEvenAndTheCallByTheHandTable() {
		sitDownAndBet(false);
		deal("3c Ks 3d Kh Qh 5c 8c 5d 6d 9s");		// two pair against the dealer's pair of threes
		play(640);
		collect(60000 - 300 + 200 + 600);		// ante 100 back +100, call 200 back +2x200
		assertEquals(60500, chips());
		assertEquals(100000 - 500, opponentChips());
	}

	@Test
	public void dealerWithoutPairOrAceKingPaysOnlyTheAnte() {
		sitDownAndBet(false);
		deal("Ac 9s Qd 9h Jh 4c 6c 7d 3d 2s");		// pair of nines against A Q J 6 3
		play(640);
		assertEquals(Game_Caribbean.PLAYER_USER, game.winner);
		collect(60000 - 300 + 200 + 200);			// ante paid 1:1, the call only comes back
		assertEquals(60100, chips());
		assertEquals(100000 - 100, opponentChips());
	}

	@Test
	public void sixHighStraightBeatsTheFiveHighStraight() {
		sitDownAndBet(false);
		deal("As 2d 2h 3c 3d 4h 4c 5c 5s 6d");		// 2 3 4 5 6 against the dealer's A 2 3 4 5
		play(640);
		assertEquals(Game_Caribbean.PLAYER_USER, game.winner);
		collect(60000 - 300 + 200 + 200 + 800);	// ante +100, call back +4x200
		assertEquals(60900, chips());
		assertEquals(100000 - 900, opponentChips());
	}

	@Test
	public void foldLosesTheAnteButTheJackpotBetPaysItsTable() {
		sitDownAndBet(true);
		deal("Ac 2h Kd 6h Qs 9h 8c Jh 3d Kh");		// a flush: the side bet pays 10x
		play(490);
		collect(60000 - 200 + 100 + 1000);			// ante lost, side bet 100 back +10x100
		assertEquals(60900, chips());
		assertEquals(100000 - 900, opponentChips());
	}

	@Test
	public void royalFlushTakesTheWholeJackpotPot() {
		sitDownAndBet(true);
		deal("2c Ts 5d Js 7h Qs 9c Ks Jd As");		// royal flush; the dealer does not qualify
		// the pot held the side bets fed into it (this round's 100); it is paid out and emptied
		assertEquals(100, game.moneyManager.moneyManager[2].GetGainTotalMoney_Game());
		assertEquals(0, game.GetJackpotMoney_Game());
		play(640);
		collect(60000 - 400 + 200 + 200 + 200);	// ante +100, call back, side bet back + pot 100
		assertEquals(60200, chips());
		assertEquals(100000 - 200, opponentChips());
	}

	@Test
	public void royalFlushWithoutTheSideBetLeavesTheJackpotPot() {
		sitDownAndBet(false);
		game.SetJackpotMoney_Game(5000);			// side bets of earlier rounds
		deal("2c Ts 5d Js 7h Qs 9c Ks Jd As");
		assertEquals(0, game.moneyManager.moneyManager[2].GetGainTotalMoney_Game());
		assertEquals(5000, game.GetJackpotMoney_Game());
		play(640);
		collect(60000 - 300 + 200 + 200);			// ante +100, call back, no pot
	}
}
