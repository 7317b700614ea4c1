package com.lanrevio.game.aiphtcas.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import android.app.Dialog;
import android.content.Intent;

import com.lanrevio.game.aiphtcas.AppHarness;
import com.lanrevio.game.aiphtcas.Applet;
import com.lanrevio.game.aiphtcas.canvas.data.View_EnterBonus;
import com.lanrevio.game.aiphtcas.canvas.data.View_ThemaSelect;
import com.lanrevio.game.aiphtcas.data.CharacterManager;
import com.lanrevio.game.aiphtcas.game.GameMain;
import com.lanrevio.game.aiphtcas.lib.ClbUtil;

/**
 * Title (3), theme select (4) with its exit dialog, and the main menu (5) with what happens on
 * arriving there.
 */
public class LobbyTest extends AppHarness {

	static final int THEME1_Y = 240, THEME2_Y = 530;
	static final int BLACKJACK_Y = 555, VIDEO_POKER_Y = 430, GAME_X = 665;

	void toThemes() {
		launch();
		acceptAgreement();
		frames(35);
		tap(360, 900);
		untilScreen(4, 120);
		frames(30);
	}

	/** Opens the shop over the main menu and closes it: the menu is arrived at again. */
	void arriveAgain() {
		tapButton(11, 0);
		untilScreen(7, 60);
		frames(20);
		back();
		untilScreen(5, 60);
		frames(15);
	}

	/** The board's stamp, then its bonus window: a key takes the day's bonus. */
	void takeBonus() {
		until("bonus window", 60, () -> Applet.enterBonus.state == View_EnterBonus.STATE_BONUS);
		frames(6);
		tapButton(17, 0);
		frames(10);
	}

	void setMoney(long money) {
		CharacterManager.defaultHeroData.SetMoney(money);
	}

	@Test
	public void lockedThemePopupClosesBackToTheThemes() {
		toThemes();
		tap(360, THEME2_Y);
		frames(5);
		assertEquals(4, screen());
		assertEquals(1, Applet.themaSelectSelectStore);

		tap(360, THEME2_Y);
		untilScreen(41, 10);
		assertEquals(1, Applet.storeValue);

		frames(10);
		tap(360, 640);
		untilScreen(4, 30);
		frames(10);
		// the list below was not started again: its selection and state are kept
		assertEquals(1, Applet.themaSelectSelectStore);
		assertEquals(View_ThemaSelect.STATE_RUN, Applet.themaSelect.state);
		assertEquals(0, Applet.themaManager.GetCurThema());
	}

	@Test
	public void themeFirstTapSelectsSecondConfirms() {
		toThemes();
		tap(360, THEME2_Y);
		frames(5);
		tap(360, THEME1_Y);
		frames(5);
		assertEquals(4, screen());
		assertEquals(0, Applet.themaSelectSelectStore);

		tap(360, THEME1_Y);
		until("main menu", 100, () -> screen() == 5 || screen() == 41);
		assertEquals(0, Applet.themaManager.GetCurThema());
	}

	@Test
	public void backKeyOnThemesAsksBeforeQuitting() {
		toThemes();
		back();
		frames(2);
		Dialog first = ShadowDialog.getLatestDialog();
		assertNotNull(first);
		assertTrue(first.isShowing());

		dialog("no");
		assertFalse(first.isShowing());
		assertFalse(activity.isFinishing());
		int tick = Applet.tick;
		frames(5);
		assertTrue(Applet.tick > tick);
		assertEquals(4, screen());

		back();
		frames(2);
		assertNotSame(first, ShadowDialog.getLatestDialog());
		dialog("yes");
		assertTrue(activity.isFinishing());
	}

	@Test
	public void gameFirstTapSelectsSecondStartsIt() {
		toMainMenu();
		tap(GAME_X, BLACKJACK_Y);
		frames(10);
		assertEquals(3, Applet.gameData[15]);
		tap(GAME_X, VIDEO_POKER_Y);
		frames(10);
		assertEquals(2, Applet.gameData[15]);
		assertEquals(5, screen());

		tap(GAME_X, VIDEO_POKER_Y);
		untilScreen(50, 100);
		assertEquals(2, GameMain.gameKind);
	}

	@Test
	public void noChipsLeadsToTheShopInsteadOfAGame() {
		toMainMenu();
		tap(GAME_X, BLACKJACK_Y);
		frames(10);
		// Each arrival at the menu refills an empty purse, so a player never stands here with
		// none; the purse is emptied right before the tap that reads it.
		setMoney(0);
		tap(GAME_X, BLACKJACK_Y);
		untilScreen(40, 30);
		frames(10);
		tapButton(16, 0);
		untilScreen(7, 30);
		assertEquals(0, chips());
	}

	@Test
	public void shopButtonAndBackToTheThemes() {
		toMainMenu();
		tapButton(11, 0);
		untilScreen(7, 60);
		frames(20);
		back();
		untilScreen(5, 60);
		frames(15);

		tapButton(17, 0);
		untilScreen(4, 60);
	}

	@Test
	public void chipsBelowTheSmallestBetAreRefilledOnArrival() {
		toThemes();
		tap(360, THEME1_Y);
		// a fresh install has no chips
		untilScreen(41, 100);
		assertEquals(50000, chips());
		closeArrivalPopups();

		// the chips a test sets stand for a game lost down to them
		setMoney(GameMain.tableBatHasMoney[0] - 1);
		tapButton(11, 0);
		untilScreen(7, 60);
		frames(20);
		back();
		untilScreen(41, 60);
		assertEquals(50000, chips());
		closeArrivalPopups();

		setMoney(GameMain.tableBatHasMoney[0]);
		arriveAgain();
		assertEquals(5, screen());
		assertEquals(GameMain.tableBatHasMoney[0], chips());
	}

	@Test
	public void attendanceBonusCreditedOnceADay() {
		toThemes();
		tap(360, THEME1_Y);
		untilScreen(41, 100);
		frames(10);
		tap(360, 640);
		untilScreen(17, 30);
		takeBonus();
		assertEquals(50000 + 10000, chips());
		assertEquals(0, Applet.enterBonus.GetDays());
		back();
		untilScreen(5, 60);
		frames(15);

		// the same day: no board
		arriveAgain();
		assertEquals(5, screen());
		assertEquals(60000, chips());

		// the board's stored day is another day of this month: the next arrival counts day 2
		int day = ClbUtil.GetCurrentDayTime(2);
		Applet.enterBonus.SetLastDay((byte)(day == 1 ? 2 : day - 1));
		tapButton(11, 0);
		untilScreen(7, 60);
		frames(20);
		back();
		untilScreen(17, 60);
		takeBonus();
		assertEquals(1, Applet.enterBonus.GetDays());
		assertEquals(60000 + 10000, chips());
	}

	@Test
	public void rateTheAppAskedOnceEveryFifthStage() {
		toMainMenu();
		// Clearing stages takes long play; the arrival check reads the stored count.
		Applet.themaManager.SetData(0, 0, 5);
		arriveAgain();
		untilScreen(40, 10);
		frames(10);
		tapButton(16, 1);
		untilScreen(5, 30);
		frames(15);
		assertEquals(5, Applet.gameData[17]);
		assertEquals(5, screen());

		arriveAgain();
		assertEquals(5, screen());

		Applet.themaManager.SetData(0, 0, 10);
		arriveAgain();
		untilScreen(40, 10);
		frames(10);
		tapButton(16, 0);
		frames(3);
		Intent intent = shadowOf(activity).getNextStartedActivity();
		assertNotNull(intent);
		assertEquals("market://details?id=" + activity.getPackageName(), intent.getDataString());
		assertEquals(100, Applet.gameData[17]);
		untilScreen(5, 30);
		frames(15);

		Applet.themaManager.SetData(0, 0, 15);
		arriveAgain();
		assertEquals(5, screen());
	}
}
