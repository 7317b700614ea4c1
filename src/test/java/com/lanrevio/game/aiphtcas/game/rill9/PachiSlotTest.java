package com.lanrevio.game.aiphtcas.game.rill9;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import com.lanrevio.game.aiphtcas.AppHarness;
import com.lanrevio.game.aiphtcas.Applet;
import com.lanrevio.game.aiphtcas.data.CharacterManager;
import com.lanrevio.game.aiphtcas.game.GameMain;

/**
 * Pachi Slot (game kind 1, the second button of the main menu): nine cells that each spin on
 * their own, eight lines, played with the same keys as Video Slots. A fresh install holds 60,000
 * chips, the opponent 100,000, and the slot starts on 8 lines at 50 a line.
 */
public class PachiSlotTest extends AppHarness {

	static final int B = Game_Rill9.SLOT_ICON_BAR, C = Game_Rill9.SLOT_ICON_CROWN, L = Game_Rill9.SLOT_ICON_BELL;

	Game_Rill9 game;

	/** From the main menu to the slot, then one line (8 wraps to 1: the middle row). */
	void sitDownOnOneLine() {
		toMainMenu();
		enterGame(1);
		game = GameMain.gameRill9;
		waitInput();
		tapButton(12, 0);
		assertEquals(1, game.GetLineCnt());
		assertEquals(50, game.GetBatCnt());
	}

	void waitInput() {
		until("input", 300, () -> game.step == Game_Rill9.SLOT_MAC_STEP_INPUT && game.runState == 0
				&& GameMain.gameState == 1 && Applet.gameEvent.eventCnt == 0);
	}

	/**
	 * Taps spin, then, since the cells stop at random, stops each cell (row by row from the top
	 * left) on a strip place holding the given icon: the cell is put one 20 px step before it in
	 * its last phase (slotRunTime 1), so it stops there on the next tick. The board has no 7 and
	 * no coin, which pay on their own.
	 */
	void spinAndStop(int... icons) {
		tapButton(16, 0);
		until("cells running", 30, () -> game.step == Game_Rill9.SLOT_MAC_STEP_RUN);
		stopAt(icons);
		until("result", 400, () -> game.step == Game_Rill9.SLOT_MAC_STEP_RESULT && game.tick > 10
				&& Applet.gameEvent.eventCnt == 0);
	}

	void stopAt(int... icons) {
		for(int i = 0; i < Game_Rill9.SLOT_MACHINE_HOLL_MAX; i++) {
			int idx = 0;
			while(Game_Rill9.slot_array_normal[idx] != icons[i])
				idx++;
			game.slots[i].slotLength = (long) idx * Game_Rill9.SLOT_MACHINE_ONE_HEIGHT - 20;
			game.slots[i].slotRunTime = 1;
		}
	}

	/**
	 * The mission is drawn at random; it is set right before the spin that reads it, so the test
	 * knows whether this spin fulfils it.
	 */
	void setMission(int kind) {
		game.SetMissionKind((byte) kind);
		game.SetMissionMulty(Game_Rill9.slot_mission_multy[kind]);
	}

	void collectAndCheck(long chips, long opponent) {
		tapButton(13, 0);
		waitInput();
		for(int f = 0; f < 400 && chips() != chips; f++)
			frames(1);
		frames(30);
		assertEquals(chips, chips());
		assertEquals(opponent, opponentChips());
	}

	@Test
	public void threeBellsOnTheLinePayTheTableTimesTheLineBet() {
		sitDownOnOneLine();
		setMission(Game_Rill9.SLOT_MISSION_KIND_COLLECT_BAR);	// needs a line of bars: not met
		spinAndStop(B, C, B,  L, L, L,  C, B, C);
		assertEquals(60000 - 50, chips());
		// slot_icon_chip_line[bell] = 40 times the line's 50
		collectAndCheck(60000 - 50 + 40 * 50, 100000 - 40 * 50);
	}

	@Test
	public void aFulfilledMissionMultipliesThePayout() {
		sitDownOnOneLine();
		setMission(Game_Rill9.SLOT_MISSION_KIND_COLLECT_BELL);	// a line of bells, x2
		spinAndStop(B, C, B,  L, L, L,  C, B, C);
		assertEquals(1, game.GetMissionSuccessCnt());
		collectAndCheck(60000 - 50 + 40 * 50 * 2, 100000 - 40 * 50 * 2);
	}

	@Test
	public void aBalanceFallenBelowTheScaledTableCannotRaiseTheBetToTheTop() {
		toMainMenu();
		CharacterManager.defaultHeroData.SetMoney(12000000000L);	// above ten billion: balances x100
		enterGame(1);
		game = GameMain.gameRill9;
		waitInput();
		CharacterManager.defaultHeroData.SetMoney(5000000000L);	// the top bet needs 10,000,000,000
		game.SetBatIndex(6);
		tapButton(15, 0);
		assertEquals(6, game.GetBatIndex());
	}

	@Test
	public void anAutoSpinAfterTheWinThatClearsTheStageTakesNoStake() {
		sitDownOnOneLine();
		CharacterManager.enemyData.SetMoney(40 * 50);		// all a line of bells takes
		setMission(Game_Rill9.SLOT_MISSION_KIND_COLLECT_BAR);
		tapButton(7, 0);
		until("auto spin", 100, () -> game.step == Game_Rill9.SLOT_MAC_STEP_RUN);
		stopAt(B, C, B,  L, L, L,  C, B, C);
		until("stage clear", 400, () -> game.step == Game_Rill9.SLOT_MAC_STEP_STAGE_CLEAR);
		assertEquals(1, game.runCount);
		until("win paid", 400, () -> chips() == 60000 - 50 + 40 * 50);
	}
}
