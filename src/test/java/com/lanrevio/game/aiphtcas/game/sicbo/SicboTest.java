package com.lanrevio.game.aiphtcas.game.sicbo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.HashMap;
import java.util.Map;

import org.junit.Test;

import com.lanrevio.game.aiphtcas.Applet;
import com.lanrevio.game.aiphtcas.AppHarness;
import com.lanrevio.game.aiphtcas.game.GameMain;
import com.lanrevio.game.aiphtcas.lib.Graph;

/**
 * Sic Bo (game kind 9), entered from the main menu (right column, row 8) and played by taps with
 * the 100 chip a fresh install selects; a fresh install holds 60,000 chips and the opponent
 * 100,000. Spots are tapped where the board draws them. Their order in chkBet (SetBetSicbo): 0..5
 * one die 1..6, 6..20 two dice (1-2, 1-3 .. 1-6, 2-3 .. 5-6), 21..34 sums 4..17, 35 small, 36 big,
 * 37..42 doubles 1..6, 43..48 triples 1..6, 49 any triple.
 */
public class SicboTest extends AppHarness {

	private static final int ONE_1 = 0, ONE_2 = 1, ONE_4 = 3, ONE_5 = 4, ONE_6 = 5;
	private static final int TWO_1_2 = 6, TWO_2_5 = 13, TWO_3_4 = 15;
	private static final int SUM_9 = 26, SUM_12 = 29, SMALL = 35, BIG = 36, DOUBLE_2 = 38, DOUBLE_4 = 40;
	private static final int TRIPLE_2 = 44, TRIPLE_3 = 45, TRIPLE_4 = 46, ANY_TRIPLE = 49;

	private Game_Sicbo game;
	private int cw, bottom;

	private void sitDown() {
		toMainMenu();
		enterGame(9);
		game = GameMain.gameSicbo;
		cw = Graph.lcd_cw;
		bottom = GameMain.GetBottomBannerY();
		until("betting", 200, () -> game.step == Game_Sicbo.SLOT_MAC_STEP_INPUT_START && GameMain.gameState == 1
				&& GameMain.runState == 0);
	}

	private void tapSpot(int index) {
		tap(cw + game.chkBet[index].pos.x, bottom + game.chkBet[index].pos.y);
	}

	private void bet(int... spots) {
		for(int s : spots)		tapSpot(s);
		until("chips on the spots", 60, () -> game.GetMoveMoney() == 0);
	}

	private void tapChip(int chip)	{ tap(cw - 310 + chip * 60, bottom - 50); }
	private void tapRoll()			{ tap(cw + 295, bottom - 65); }
	private void tapRebet()			{ tap(cw + 177, bottom - 65); }
	private void tapClear()			{ tap(cw + 93, bottom - 65); }

	/**
	 * The dice are chance: they are re-rolled on every tick the cup shakes, and the last roll is
	 * read when the cup has lifted. They are set once the shaking has stopped, right before
	 * CheckSlotMachineScore reads them.
	 */
	private void settle(int d0, int d1, int d2) {
		until("the cup stops", 200, () -> game.step == Game_Sicbo.SLOT_MAC_STEP_RUN && game.stepLevel == 2);
		game.resultNums[0] = (byte)d0;
		game.resultNums[1] = (byte)d1;
		game.resultNums[2] = (byte)d2;
		until("result", 400, () -> game.step == Game_Sicbo.SLOT_MAC_STEP_RESULT);
	}

	/** Collects the board (result button) once the win notices are gone, and waits for the next round and the won chips. */
	private void collect(long chipsAfter) {
		until("win notices over", 400, () -> Applet.gameEvent.eventCnt == 0);
		tap(cw + 250, bottom - 40);
		until("next round", 200, () -> game.step == Game_Sicbo.SLOT_MAC_STEP_INPUT_START);
		until("chips " + chipsAfter, 600, () -> chips() == chipsAfter);
		frames(30);
		assertEquals(chipsAfter, chips());
	}

	private Map<Integer, Long> gainsBySpot() {
		Map<Integer, Long> gains = new HashMap<>();
		for(int i = 0; i < game.chkBetTotalCnt; i++)
			if(game.chkBet[i].GetTotalBetMoney_Game() > 0)
				gains.put(i, game.chkBet[i].GetTotalGainMoney_Game());
		return gains;
	}

	@Test
	public void rollPaysTheWinningSpotsAndTakesTheLosingOnes() {
		sitDown();
		long chips = chips(), opponent = opponentChips();
		bet(ONE_2, SUM_9, BIG);
		tapRoll();
		assertEquals(chips - 300, chips());
		settle(2, 2, 5);
		// two dice show 2: that spot pays 2; the sum 9 pays 6; big (11..17) loses its stake
		assertEquals(100 + 200 + 100 + 600, game.GetCurBoardMoneyStaic());
		collect(chips - 300 + 1000);
		assertEquals(opponent - 700, opponentChips());
	}

	@Test
	public void everyBetKindPaysItsMultiple() {
		sitDown();
		long chips = chips(), opponent = opponentChips();
		bet(ONE_2, ONE_5, TWO_2_5, SUM_9, SMALL, DOUBLE_2, BIG, TRIPLE_2, ANY_TRIPLE, ONE_6, TWO_1_2);
		tapRoll();
		settle(2, 5, 2);
		Map<Integer, Long> expected = new HashMap<>();
		expected.put(ONE_2, 200L);
		expected.put(ONE_5, 100L);
		expected.put(TWO_2_5, 600L);
		expected.put(SUM_9, 600L);
		expected.put(SMALL, 100L);
		expected.put(DOUBLE_2, 1100L);
		assertEquals(expected, gainsBySpot());			// the other five spots lost their stakes
		collect(chips - 1100 + 600 + 2700);
		assertEquals(opponent - 2200, opponentChips());

		bet(TRIPLE_4, ANY_TRIPLE, ONE_4, DOUBLE_4, SUM_12, SMALL, TRIPLE_3, TWO_3_4);
		tapRoll();
		settle(4, 4, 4);
		expected.clear();
		expected.put(TRIPLE_4, 18000L);
		expected.put(ANY_TRIPLE, 3000L);
		expected.put(ONE_4, 300L);
		expected.put(DOUBLE_4, 1100L);
		expected.put(SUM_12, 600L);
		assertEquals(expected, gainsBySpot());
	}

	@Test
	public void aStakeComesOffAndClearAndRebetPlaceTheLastBets() {
		sitDown();
		long chips = chips();
		bet(ONE_1, ONE_2, SMALL);
		assertEquals(300, game.GetBetTotalMoney());

		tapChip(0);										// the selected chip again: no chip
		assertEquals(0, game.GetBatCnt());
		tapSpot(ONE_1);									// a tap on a spot takes its stake off
		tapSpot(SMALL);
		tapRoll();										// at once, while the chips still fly off
		assertEquals(Game_Sicbo.SLOT_MAC_STEP_RUN, game.step);
		assertEquals(chips - 100, chips());				// only the stake on "2" is charged
		settle(2, 3, 6);
		assertEquals(200, game.GetCurBoardMoneyStaic());
		collect(chips + 100);

		tapRebet();										// the last roll's bets come back
		until("rebet", 60, () -> game.GetBetTotalMoneyStaic() == 100 && game.GetMoveMoney() == 0);
		assertEquals(100, game.chkBet[ONE_2].GetTotalBetMoney_Game());
		tapChip(1);
		bet(BIG);
		assertEquals(1100, game.GetBetTotalMoney());
		tapClear();										// every stake leaves the board, no chip is spent
		until("cleared", 60, () -> game.GetMoveMoney() == 0);
		assertEquals(0, game.GetBetTotalMoney());
		assertEquals(chips + 100, chips());
	}

	@Test
	public void betsThePlayerCannotAffordAreRefused() {
		sitDown();
		long chips = chips();
		tapChip(2);										// 10,000 a chip needs 100,000 in hand
		assertEquals(0, game.GetBatIndex());
		assertTrue(Applet.tempString, Applet.tempString.contains(Applet.ConvertMoneyString(100000)));

		tapChip(1);
		assertEquals(1000, game.GetBatCnt());
		for(int i = 0; i < game.chkBetTotalCnt; i++)
			tapSpot(i);
		until("chips on the spots", 60, () -> game.GetMoveMoney() == 0);
		long placed = game.GetBetTotalMoney();
		for(int i = 0; placed + i * 1000 <= chips; i++)	// one more 1,000 than the player holds
			tapSpot(i);
		until("chips on the spots", 60, () -> game.GetMoveMoney() == 0);
		assertEquals(chips + 1000, game.GetBetTotalMoney());
		tapRoll();
		untilScreen(40, 30);							// "not enough chips" popup, offering the shop
		assertEquals(Game_Sicbo.SLOT_MAC_STEP_INPUT_START, game.step);
		assertEquals(chips, chips());
	}
}
