package com.lanrevio.game.aiphtcas.game.roulette;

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
 * Roulette (game kind 8). The main menu has no button for it (Canvas_Menu leaves slot 8 out), so
 * the table is reached the way the program reaches it: a game of kind 8 left open when the app
 * closed is resumed at the next start. Bets are placed by taps with the 100 chip a fresh install
 * selects; a fresh install holds 60,000 chips and the opponent 100,000.
 *
 * Cells are tapped where the board draws them. Their order in chkBet (SetBetRoulette): 0..35
 * straights (grid index row * 12 + col, row 0 = 3,6..36, row 2 = 1,4..34), 36.. horizontal splits
 * (row * 11 + col joins col and col+1), 69.. vertical splits, 93.. streets, 105.. squares, 127
 * five (0,1,2,3), 128.. six-lines, 139.. columns (one per grid row), 142.. dozens, 145 low, 146
 * high, 147 even, 148 odd, 149 red, 150 black.
 */
public class RouletteTest extends AppHarness {

	private static final int STRAIGHT_17 = 1 * 12 + 5, STRAIGHT_2 = 12;
	private static final int SPLIT_2_5 = 36 + 1 * 11 + 0, STREET_1_2_3 = 93, SQUARE_3_6_2_5 = 105, FIVE = 127;
	private static final int SIX_1_TO_6 = 128, COLUMN_2_TO_35 = 140, DOZEN_1 = 142, DOZEN_2 = 143;
	private static final int LOW = 145, HIGH = 146, EVEN = 147, ODD = 148, RED = 149, BLACK = 150;

	private Game_Roulette game;
	private int cw, bottom;

	/** From a fresh install to the roulette table, through the program's resume of a game left open. */
	private void resumeRoulette() {
		toMainMenu();
		// What GameMain and prefs leave when the app is closed at a kind-8 table: the kind in
		// gameData[15] and the play flag, written by prefs.Save when the activity pauses.
		Applet.gameData[15] = (byte)GameMain.GAME_KIND_ROULETTE;
		Applet.bGostopPlayStarted = true;
		close();
		launch();
		untilScreen(50, 900);
		until("roulette", 60, () -> GameMain.curGame != null && GameMain.curGame == GameMain.gameRoulette);
		game = GameMain.gameRoulette;
		cw = Graph.lcd_cw;
		bottom = GameMain.GetBottomBannerY();
		until("betting", 400, () -> game.step == Game_Roulette.SLOT_MAC_STEP_INPUT_START
				&& GameMain.gameState == 1 && GameMain.runState == 0);
	}

	private void tapCell(int index) {
		tap(cw + Game_Roulette.BOARD_RECT_START_X + game.chkBet[index].pos.x,
				bottom + Game_Roulette.BOARD_RECT_START_Y + game.chkBet[index].pos.y);
	}

	private void bet(int... cells) {
		for(int c : cells)		tapCell(c);
		until("chips on the cells", 60, () -> game.GetMoveMoney() == 0);
	}

	private void tapChip(int chip)	{ tap(cw - 310 + chip * 60, bottom - 50); }
	private void tapSpin()			{ tap(cw + 295, bottom - 65); }
	private void tapRebet()			{ tap(cw + 177, bottom - 65); }
	private void tapClear()			{ tap(cw + 93, bottom - 65); }

	/**
	 * Spins and lets the ball fall in the pocket of number n. The pocket is chance: it is read
	 * from the wheel's angle once the wheel has stopped, so the angle is set to that pocket while
	 * the wheel rests, right before CheckSlotMachineScore reads it.
	 */
	private void spinTo(int n) {
		tapSpin();
		until("the wheel rests", 1500, () -> game.step == Game_Roulette.SLOT_MAC_STEP_RUN && game.stepLevel == 4);
		int pocket = 0;
		while(Game_Roulette.numberOrder[pocket] != n)		pocket++;
		game.runRotate = pocket * game.roulOneAngle;
		until("result", 400, () -> game.step == Game_Roulette.SLOT_MAC_STEP_RESULT);
		assertEquals(n, game.resultNumber);
	}

	/** Collects the board (result button) once the win notices are gone, and waits for the next round. */
	private void closeResult() {
		until("win notices over", 400, () -> Applet.gameEvent.eventCnt == 0);
		tap(cw + 250, bottom - 50);
		until("next round", 200, () -> game.step == Game_Roulette.SLOT_MAC_STEP_INPUT_START && game.GetMoveMoney() == 0);
	}

	/** Closes the result and waits for the won chips to land. */
	private void collect(long chipsAfter) {
		closeResult();
		until("chips " + chipsAfter, 600, () -> chips() == chipsAfter);
		frames(30);
		assertEquals(chipsAfter, chips());
	}

	private Map<Integer, Long> gainsByCell() {
		Map<Integer, Long> gains = new HashMap<>();
		for(int i = 0; i < game.chkBetTotalCnt; i++)
			if(game.chkBet[i].GetTotalBetMoney_Game() > 0)
				gains.put(i, game.chkBet[i].GetTotalGainMoney_Game());
		return gains;
	}

	@Test
	public void spinPaysTheWinningCellsAndTakesTheLosingOnes() {
		resumeRoulette();
		long chips = chips(), opponent = opponentChips();
		bet(STRAIGHT_17, DOZEN_2, ODD, RED);
		spinTo(17);
		assertEquals(chips - 400, chips());
		// 17 is black: the straight pays 35, the dozen 2, odd 1, red loses its stake
		assertEquals(100 + 3500 + 100 + 200 + 100 + 100, game.GetCurBoardMoneyStaic());
		collect(chips - 400 + 4100);
		assertEquals(opponent - 3700, opponentChips());
	}

	@Test
	public void everyBetKindPaysItsMultiple() {
		resumeRoulette();
		long chips = chips(), opponent = opponentChips();
		bet(SPLIT_2_5, STREET_1_2_3, SQUARE_3_6_2_5, FIVE, SIX_1_TO_6, COLUMN_2_TO_35, LOW, EVEN, STRAIGHT_17, HIGH, BLACK);
		spinTo(2);
		Map<Integer, Long> expected = new HashMap<>();
		expected.put(SPLIT_2_5, 1700L);
		expected.put(STREET_1_2_3, 1100L);
		expected.put(SQUARE_3_6_2_5, 800L);
		expected.put(FIVE, 800L);
		expected.put(SIX_1_TO_6, 500L);
		expected.put(COLUMN_2_TO_35, 200L);
		expected.put(LOW, 100L);
		expected.put(EVEN, 100L);
		expected.put(BLACK, 100L);
		assertEquals(expected, gainsByCell());			// the straight 17 and high lost their stakes
		collect(chips - 1100 + 900 + 5400);
		assertEquals(opponent - 5200, opponentChips());

		// the zero pocket: only the five-number bet holds 0
		bet(FIVE, STRAIGHT_2, DOZEN_1, RED, BLACK, LOW, HIGH, EVEN, ODD);
		spinTo(0);
		expected.clear();
		expected.put(FIVE, 800L);
		assertEquals(expected, gainsByCell());
	}

	@Test
	public void aStakeComesOffAndClearAndRebetPlaceTheLastBets() {
		resumeRoulette();
		long chips = chips();
		bet(RED, BLACK, STRAIGHT_2);
		assertEquals(300, game.GetBetTotalMoney());

		tapChip(0);										// the selected chip again: no chip
		assertEquals(0, game.GetBatCnt());
		tapCell(STRAIGHT_2);							// a tap on a cell takes its stake off
		tapCell(RED);
		tapSpin();										// at once, while the chips still fly off
		assertEquals(Game_Roulette.SLOT_MAC_STEP_RUN, game.step);
		assertEquals(chips - 100, chips());				// only the black stake is charged
		until("the wheel rests", 1500, () -> game.step == Game_Roulette.SLOT_MAC_STEP_RUN && game.stepLevel == 4);
		game.runRotate = 1 * game.roulOneAngle;			// pocket 26, black (see spinTo)
		until("result", 400, () -> game.step == Game_Roulette.SLOT_MAC_STEP_RESULT);
		assertEquals(200, game.GetCurBoardMoneyStaic());
		collect(chips + 100);

		tapRebet();										// the last spin's bets come back
		until("rebet", 60, () -> game.GetBetTotalMoneyStaic() == 100 && game.GetMoveMoney() == 0);
		assertEquals(100, game.chkBet[BLACK].GetTotalBetMoney_Game());
		tapChip(1);
		bet(ODD);
		assertEquals(1100, game.GetBetTotalMoney());
		tapClear();										// every stake leaves the board, no chip is spent
		until("cleared", 60, () -> game.GetMoveMoney() == 0);
		assertEquals(0, game.GetBetTotalMoney());
		assertEquals(chips + 100, chips());
	}

	@Test
	public void rebetReplaysAFullBoard() {
		resumeRoulette();
		for(int i = 0; i < game.chkBetTotalCnt; i++)		// all 151 cells: more records than a signed byte counts
			tapCell(i);
		until("chips on the cells", 60, () -> game.GetMoveMoney() == 0);
		assertEquals(15100, game.GetBetTotalMoney());
		spinTo(17);
		closeResult();
		// the win levels the player up: its notice takes the keys until it is gone
		until("level-up notice over", 400, () -> Applet.gameEvent.eventCnt == 0);

		tapRebet();
		until("rebet", 60, () -> game.GetMoveMoney() == 0);
		assertEquals(15100, game.GetBetTotalMoneyStaic());
	}

	@Test
	public void betsThePlayerCannotAffordAreRefused() {
		resumeRoulette();
		long chips = chips();
		tapChip(2);										// 10,000 a chip needs 100,000 in hand
		assertEquals(0, game.GetBatIndex());
		assertTrue(Applet.tempString, Applet.tempString.contains(Applet.ConvertMoneyString(100000)));

		tapChip(1);
		assertEquals(1000, game.GetBatCnt());
		for(int i = 0; i <= chips / 1000; i++)			// one more 1,000 than the player holds
			tapCell(i);
		until("chips on the cells", 60, () -> game.GetMoveMoney() == 0);
		assertEquals(chips + 1000, game.GetBetTotalMoney());
		tapSpin();
		untilScreen(40, 30);							// "not enough chips" popup, offering the shop
		assertEquals(Game_Roulette.SLOT_MAC_STEP_INPUT_START, game.step);
		assertEquals(chips, chips());
	}
}
