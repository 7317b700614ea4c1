package com.lanrevio.game.aiphtcas.menu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import org.junit.Test;

import com.lanrevio.game.aiphtcas.Applet;
import com.lanrevio.game.aiphtcas.game.GameMain;
import com.lanrevio.game.aiphtcas.lib.ClbSound;

/**
 * The in-game pause menu (screen 6), opened by the table's X: resume, exit to the main menu
 * through popup 40 kind 1, effects, music and vibration.
 */
public class PauseMenuTest extends MenuHarness {

	// the pause menu's key 16 buttons, by param (Canvas_Menu.ITEM_GAMEMENU_*)
	static final int RESUME = 0, EXIT = 1, SOUND = 2, MUSIC = 3, VIBRATION = 4;

	void openPause() {
		tap(720 - 62, 23);			// the table's X (key 17)
		untilScreen(6, 60);
		frames(10);
	}

	@Test
	public void switchesOffAndResumesTheTable() {
		toMainMenu();
		toTable();
		int step = GameMain.curGame.GetStepState();

		openPause();
		press(16, SOUND);
		press(16, MUSIC);
		press(16, VIBRATION);
		assertEquals(0, ClbSound.getVolume());
		assertEquals(0, ClbSound.getVolumeBgm());
		assertEquals(0, ClbSound.getVibration());

		press(16, RESUME);
		untilScreen(50, 60);
		frames(10);
		assertEquals(step, GameMain.curGame.GetStepState());

		// resume saved them: they are there after a restart
		reopen();
		frames(5);
		assertEquals(0, ClbSound.getVolume());
		assertEquals(0, ClbSound.getVolumeBgm());
		assertEquals(0, ClbSound.getVibration());
	}

	// the back key resumes too; exit asks first (popup 40): cancel stays, OK leaves the game
	@Test
	public void exitAsksBeforeLeavingForTheMainMenu() {
		toMainMenu();
		toTable();

		openPause();
		back();
		untilScreen(50, 60);
		frames(20);

		openPause();
		press(16, EXIT);
		untilScreen(40, 60);
		frames(10);
		press(16, 1);				// cancel
		untilScreen(6, 60);
		frames(10);

		press(16, EXIT);
		untilScreen(40, 60);
		frames(10);
		press(16, 0);				// OK
		untilScreen(5, 120);
		assertFalse(Applet.bPlaying);
	}
}
