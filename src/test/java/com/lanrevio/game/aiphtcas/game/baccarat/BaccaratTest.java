package com.lanrevio.game.aiphtcas.game.baccarat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;

import org.junit.Test;

import com.lanrevio.game.aiphtcas.AppHarness;
import com.lanrevio.game.aiphtcas.game.GameMain;
import com.lanrevio.game.aiphtcas.lib.Graph;

/**
 * Baccarat (game kind 4), entered from the main menu and played by taps: the 1,000 chip, then
 * taps on the banker, player or tie box, deal. A fresh install holds 60,000 chips and the
 * opponent 100,000.
 */
public class BaccaratTest extends AppHarness {

	private static final int BANKER = 0, PLAYER = 1, TIE = 2;

	private Game_Baccarat game;
	private int cw, bottom;

	private void sitDown() {
		toMainMenu();
		enterGame(4);
		waitForBets();
		chip(1);
		assertEquals(1000, game.GetBatCnt());
	}

	/** Picks the chip the next box taps place: 0 is 100, 1 is 1,000, 2 is 10,000. */
	private void chip(int i) {
		tap(cw - 310 + i * 60, bottom - 55);
		frames(3);
	}

	private void waitForBets() {
		game = GameMain.gameBaccarat;
		cw = Graph.lcd_cw;
		bottom = GameMain.GetBottomBannerY();
		until("betting", 300, () -> game.step == Game_Baccarat.SLOT_MAC_STEP_INPUT_START
				&& GameMain.gameState == 1 && GameMain.runState == 0);
	}

	private void bet(int box) {
		tap(cw + Game_Baccarat.betKindPos[box * 2], bottom + Game_Baccarat.betKindPos[box * 2 + 1]);
		until("chip on the box", 60, () -> game.moneyManager.moneyManager[box].betMoneyCnt == 0);
	}

	/**
	 * The cards decide the round: they are put on top of the shuffled deck right before the deal,
	 * in the order the table deals them (player, banker, player, banker, then third cards).
	 */
	private void deal(String cards) {
		stackCards(game.pockerManager.cardStack, game.pockerManager.curCardOrder, cards);
		tap(cw + 295, bottom - 60);
		until("result", 600, () -> game.step == Game_Baccarat.SLOT_MAC_STEP_RESULT);
	}

	/** Closes the result and waits for the next round and for the won chips to land. */
	private void nextRound(long chipsAfter) {
		frames(10);
		tap(cw + 250, bottom - 40);
		until("next round", 400, () -> game.step == Game_Baccarat.SLOT_MAC_STEP_INPUT_START);
		for(int f = 0; f < 400 && chips() != chipsAfter; f++)
			frames(1);
		frames(30);
		assertEquals(chipsAfter, chips());
	}

	@Test
	public void bankerWinPays95Percent() {
		sitDown();
		bet(BANKER);
		deal("Th 9s Jd Kc");						// player 0, banker a natural 9
		assertEquals(59000, chips());
		assertEquals(Game_Baccarat.RESULT_LOSE, game.winner);		// the dealer's side won
		nextRound(59000 + 1000 + 950);
		assertEquals(100000 - 950, opponentChips());
	}

	@Test
	public void tiePays800PercentAndReturnsTheBankerBet() {
		sitDown();
		bet(BANKER);
		chip(0);
		bet(TIE);									// 100 on the tie
		deal("9h 9s Kd Kc");						// both a natural 9
		assertEquals(58900, chips());
		assertEquals(-1, game.winner);
		nextRound(58900 + 1000 + 100 + 800);
		assertEquals(100000 - 800, opponentChips());
		assertEquals(0, game.historyCnt);					// a tie is not recorded
	}

	@Test
	public void bankerAndPlayerExcludeEachOtherAndAChipBeyondTheBalanceIsRefused() {
		sitDown();
		chip(2);									// 10,000 needs a balance of 100,000
		assertTrue(messageLines().contains("You need 100,000 chips to bet 10,000."));
		assertEquals(1000, game.GetBatCnt());

		bet(BANKER);
		bet(PLAYER);								// takes the banker bet off
		assertEquals(0, game.moneyManager.moneyManager[BANKER].GetTotalBettingMoney());
		assertEquals(1000, game.moneyManager.moneyManager[PLAYER].GetTotalBettingMoney());
		bet(BANKER);								// and back
		assertEquals(0, game.moneyManager.moneyManager[PLAYER].GetTotalBettingMoney());
		bet(PLAYER);

		deal("8h 2s Kd 3c");						// player a natural 8, banker 5
		assertEquals(59000, chips());
		nextRound(59000 + 2000);
		assertEquals(99000, opponentChips());
	}

	@Test
	public void historyIsKeptAfterARestart() {
		sitDown();
		bet(BANKER);
		deal("Th 9s Jd Kc");
		nextRound(60950);
		assertEquals(1, game.historyCnt);
		int banker9Player0 = (Game_Baccarat.RESULT_LOSE << 16) | (9 << 8) | 0;
		assertEquals(banker9Player0, game.historyData[0]);

		close();
		// A new process starts with an empty table object; this one is kept by the test's class loader.
		game.historyCnt = 0;
		Arrays.fill(game.historyData, 0);
		launch();
		untilScreen(50, 900);						// the game in play resumes after the logo
		waitForBets();
		assertEquals(4, GameMain.gameKind);
		assertEquals(1, game.historyCnt);
		assertEquals(banker9Player0, game.historyData[0]);
		assertEquals(60950, chips());
	}
}
