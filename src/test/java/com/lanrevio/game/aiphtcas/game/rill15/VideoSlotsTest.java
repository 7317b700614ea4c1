package com.lanrevio.game.aiphtcas.game.rill15;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import com.lanrevio.game.aiphtcas.AppHarness;
import com.lanrevio.game.aiphtcas.Applet;
import com.lanrevio.game.aiphtcas.TouchScreen;
import com.lanrevio.game.aiphtcas.data.CharacterManager;
import com.lanrevio.game.aiphtcas.game.GameMain;
import com.lanrevio.game.aiphtcas.game.LanguageGlobal;
import com.lanrevio.game.aiphtcas.game.common.HighLowBatting;

/**
 * Video Slots (game kind 0), entered from the main menu and played by taps: lines (key 12, 13),
 * bet (14, 15), spin (16), auto (7), and in the result double-up (12) or collect (13); the last
 * tests play the double-up. A fresh install holds 60,000 chips, the opponent 100,000, and the
 * slot starts on 15 lines at 50 a line.
 */
public class VideoSlotsTest extends AppHarness {

	static final int N = Game_Rill15.SLOT_MACHINE_ARRAY_NUM;

	Game_Rill15 game;

	void sitDown() {
		toMainMenu();
		enterGame(0);
		game = GameMain.gameRill15;
		waitInput();
	}

	void waitInput() {
		until("input", 300, () -> game.step == Game_Rill15.SLOT_MAC_STEP_INPUT && game.runState == 0
				&& GameMain.gameState == 1 && Applet.gameEvent.eventCnt == 0);
	}

	/**
	 * The mission is drawn at random; it is set right before the spin that reads it, so the test
	 * knows whether this spin fulfils it.
	 */
	void setMission(int kind) {
		game.SetMissionKind((byte) kind);
		game.SetMissionMulty(Game_Rill15.slot_mission_multy[kind]);
	}

	/** A strip index at which a reel shows icon in its middle row (rows show idx+2, idx+1, idx). */
	static int middleAt(int icon) {
		for(int idx = 0; idx < N; idx++)
			if(Game_Rill15.slot_array_normal[(idx + 1) % N] == icon)
				return idx;
		throw new AssertionError("icon " + icon + " is not on the strip");
	}

	/**
	 * Taps spin, then, since the reels stop at random, stops each reel at the given strip index:
	 * the reel is put one 20 px step before that cell in its last phase (slotRunTime 1), so it
	 * stops there on the next tick as ControlSlotMachineRun stops any reel.
	 */
	void spinAndStopAt(int... idx) {
		tapButton(16, 0);
		until("reels running", 30, () -> game.step == Game_Rill15.SLOT_MAC_STEP_RUN);
		stopAt(idx);
	}

	void stopAt(int... idx) {
		for(int r = 0; r < Game_Rill15.SLOT_MACHINE_REEL_NUM; r++) {
			game.reels[r].slotLength = (long) idx[r] * Game_Rill15.SLOT_MACHINE_ONE_HEIGHT - 20;
			game.reels[r].slotRunTime = 1;
		}
		until("reels stopped", 60, () -> game.step != Game_Rill15.SLOT_MAC_STEP_RUN);
	}

	/** Reels 0 and 1 at indices whose three icons differ, so no line can run from reel 0. */
	static int[] losingBoard() {
		for(int a = 0; a < N; a++)
			for(int b = 0; b < N; b++) {
				boolean apart = true;
				for(int i = 0; i < 3; i++)
					for(int j = 0; j < 3; j++)
						if(Game_Rill15.slot_array_normal[(a + i) % N] == Game_Rill15.slot_array_normal[(b + j) % N])
							apart = false;
				if(apart)
					return new int[] { a, b, 0, 0, 0 };
			}
		throw new AssertionError("no losing board");
	}

	void waitChips(long expected) {
		for(int f = 0; f < 400 && chips() != expected; f++)
			frames(1);
		frames(30);
		assertEquals(expected, chips());
	}

	void collect() {
		until("result", 400, () -> game.step == Game_Rill15.SLOT_MAC_STEP_RESULT && game.tick > 10
				&& Applet.gameEvent.eventCnt == 0);
		tapButton(13, 0);
		waitInput();
	}

	@Test
	public void fourBellsOnTheLinePayTheTableTimesTheLineBet() {
		sitDown();
		tapButton(12, 0);									// 15 lines wrap to 1: the middle row
		assertEquals(1, game.GetLineCnt());
		assertEquals(50, game.GetBatCnt());

		setMission(Game_Rill15.SLOT_MISSION_KIND_COLLECT_7);	// not met by this board
		int bell = middleAt(Game_Rill15.SLOT_ICON_BELL), cherry = middleAt(Game_Rill15.SLOT_ICON_CHERRY);
		spinAndStopAt(bell, bell, bell, bell, cherry);
		assertEquals(Game_Rill15.SLOT_MAC_STEP_RESULT, game.step);
		assertEquals(60000 - 50, chips());

		collect();
		// four bells: slot_icon_chip_line[3][3] = 80 times the line's 50
		waitChips(60000 - 50 + 80 * 50);
		assertEquals(100000 - 80 * 50, opponentChips());
	}

	@Test
	public void linesAndBetSetTheStakeALosingSpinCosts() {
		sitDown();
		tapButton(12, 0);
		tapButton(12, 0);
		assertEquals(2, game.GetLineCnt());
		tapButton(13, 0);									// max lines
		assertEquals(15, game.GetLineCnt());

		tapButton(15, 0);									// 100 a line: 60,000 reaches 50,000
		assertEquals(100, game.GetBatCnt());
		tapButton(15, 0);									// 500 a line needs 100,000: refused
		assertEquals(100, game.GetBatCnt());
		String refusal = String.format(LanguageGlobal.STR_SRC_ETC_2[9], Applet.ConvertMoneyString(100000),
				Applet.ConvertMoneyString(500));
		assertTrue(messageLines().toString(), messageLines().contains(refusal));

		setMission(Game_Rill15.SLOT_MISSION_KIND_COLLECT_7);
		spinAndStopAt(losingBoard());
		waitInput();
		assertEquals(0, game.sameLineCnt);
		waitChips(60000 - 15 * 100);
		assertEquals(100000, opponentChips());
	}

	@Test
	public void aFulfilledMissionMultipliesThePayout() {
		sitDown();
		tapButton(12, 0);
		setMission(Game_Rill15.SLOT_MISSION_KIND_COLLECT_BELL);	// a line of bells, x2
		int bell = middleAt(Game_Rill15.SLOT_ICON_BELL), cherry = middleAt(Game_Rill15.SLOT_ICON_CHERRY);
		spinAndStopAt(bell, bell, bell, cherry, cherry);
		assertEquals(1, game.GetMissionSuccessCnt());

		collect();
		// three bells: slot_icon_chip_line[3][2] = 25 times the line's 50, times the mission's 2
		waitChips(60000 - 50 + 25 * 50 * 2);
		assertEquals(100000 - 25 * 50 * 2, opponentChips());
	}

	@Test
	public void aSpinThePlayerCannotPayIsRefused() {
		sitDown();
		// a stake of 15 x 50 against 700 chips: the money is set here rather than lost over
		// eighty spins
		CharacterManager.defaultHeroData.SetMoney(700);
		tapButton(16, 0);
		untilScreen(40, 30);								// "not enough chips" popup
		assertEquals(Game_Rill15.SLOT_MAC_STEP_INPUT, game.step);
		assertEquals(700, chips());
	}

	@Test
	public void autoSpinSpinsUntilTurnedOff() {
		sitDown();
		int[] lose = losingBoard();
		tapButton(7, 0);
		assertTrue(game.bAutoMode);
		until("first auto spin", 100, () -> game.step == Game_Rill15.SLOT_MAC_STEP_RUN);
		assertEquals(60000 - 750, chips());
		stopAt(lose);
		until("second auto spin", 200, () -> game.step == Game_Rill15.SLOT_MAC_STEP_RUN);
		assertEquals(60000 - 1500, chips());

		tapButton(7, 0);									// off while the reels run
		assertFalse(game.bAutoMode);
		stopAt(lose);
		waitInput();
		frames(120);
		assertEquals(Game_Rill15.SLOT_MAC_STEP_INPUT, game.step);
		assertEquals(2, game.runCount);
		assertEquals(60000 - 1500, chips());
	}

	// The double-up (game.common.HighLowBatting) after a win: the open card against one of four
	// picked by the player (key 1, param = card); the same or a higher rank wins and doubles the
	// win, a lower one takes it. A win offers double (key 1) or take (key 2) until the count
	// reaches 6, which only offers to take.

	static final long WIN = 25 * 50;			// three bells on the middle line at 50

	HighLowBatting hl;

	/** One line, three bells: a win of 1,250 waiting in the result. */
	void winAndDoubleUp() {
		sitDown();
		hl = GameMain.highLowBatting;
		tapButton(12, 0);
		setMission(Game_Rill15.SLOT_MISSION_KIND_COLLECT_7);
		int bell = middleAt(Game_Rill15.SLOT_ICON_BELL), cherry = middleAt(Game_Rill15.SLOT_ICON_CHERRY);
		spinAndStopAt(bell, bell, bell, cherry, cherry);
		until("result", 400, () -> game.step == Game_Rill15.SLOT_MAC_STEP_RESULT && game.tick > 10
				&& Applet.gameEvent.eventCnt == 0);
		assertEquals(WIN, game.GetChipCount_Game());
		tapButton(12, 0);
		waitPick();
	}

	/**
	 * Swaps the card ("Kd": rank 23456789TJQKA, suit s h d c; value suit * 13 + rank, rank =
	 * value % 13 as HighLowBatting compares) into stack[pos], so the stack stays one deck.
	 */
	static void putCard(byte[] stack, int pos, String name) {
		byte card = (byte) ("shdc".indexOf(name.charAt(1)) * 13 + "23456789TJQKA".indexOf(name.charAt(0)));
		for(int j = 0; j < stack.length; j++)
			if(stack[j] == card) {
				stack[j] = stack[pos];
				stack[pos] = card;
				return;
			}
		throw new AssertionError(name + " is not in the stack");
	}

	void waitPick() {
		until("cards to pick", 100, () -> hl.step == HighLowBatting.SLOT_MAC_STEP_MULTY_BAT_INPUT);
	}

	/**
	 * The deck is shuffled at random; the open card and the first choice are put in place right
	 * before the pick that compares them.
	 */
	void pickFirst(String open, String choice) {
		putCard(hl.cardStack, hl.curOpenCardOrder, open);
		putCard(hl.cardStack, hl.curCardOrder, choice);
		tapButton(1, 0);
		until("card turned", 60, () -> hl.step == HighLowBatting.SLOT_MAC_STEP_MULTY_BAT_RESULT && hl.tick > 10
				|| hl.step == HighLowBatting.SLOT_MAC_STEP_FAIL_OPEN);
	}

	@Test
	public void eachWonPickDoublesTheWinUpToTheCap() {
		winAndDoubleUp();
		pickFirst("7h", "7c");							// the same rank wins
		assertEquals(2 * WIN, game.GetChipCount_Game());
		for(int n = 2; n <= 5; n++) {
			tapButton(1, 0);							// double again
			waitPick();
			pickFirst("Ts", "Kd");
			assertEquals((1L << n) * WIN, game.GetChipCount_Game());
		}
		// the count has reached 6: only "take" (key 2) is offered, no more doubling
		assertEquals(6, hl.multyBatCnt);
		assertTrue(TouchScreen.CheckBtnIndexByKey(1, 0, 0) < 0);
		tapButton(2, 0);
		waitInput();
		// the 40,000 won also fills the first level's 10,000 experience: level 2 pays 2,000
		until("level up", 200, () -> CharacterManager.defaultHeroData.GetGameLevel() == 2);
		waitChips(60000 - 50 + 32 * WIN + 2000);
		assertEquals(100000 - 32 * WIN, opponentChips());
	}

	@Test
	public void aLostPickTakesTheWin() {
		winAndDoubleUp();
		pickFirst("Qh", "Jc");
		assertEquals(0, game.GetChipCount_Game());
		waitInput();									// the lost game closes by itself
		waitChips(60000 - 50);
		assertEquals(100000, opponentChips());
	}

	@Test
	public void anAutoSpinAfterTheWinThatClearsTheStageTakesNoStake() {
		sitDown();
		tapButton(12, 0);									// one line: a stake of 50
		CharacterManager.enemyData.SetMoney(4000);
		setMission(Game_Rill15.SLOT_MISSION_KIND_COLLECT_7);
		int bell = middleAt(Game_Rill15.SLOT_ICON_BELL), cherry = middleAt(Game_Rill15.SLOT_ICON_CHERRY);
		tapButton(7, 0);
		until("auto spin", 100, () -> game.step == Game_Rill15.SLOT_MAC_STEP_RUN);
		stopAt(bell, bell, bell, bell, cherry);			// 80 x 50 = 4,000: all the opponent holds
		until("stage clear", 300, () -> game.step == Game_Rill15.SLOT_MAC_STEP_STAGE_CLEAR);
		assertEquals(1, game.runCount);
		waitChips(60000 - 50 + 4000);
	}
}
