package com.lanrevio.game.aiphtcas.savegame;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import com.lanrevio.game.aiphtcas.AppHarness;
import com.lanrevio.game.aiphtcas.Applet;
import com.lanrevio.game.aiphtcas.TouchButton;
import com.lanrevio.game.aiphtcas.TouchScreen;

/**
 * Save and load from the options (screen 8, key 4): save (popup 40 kind 7), load from the cloud
 * (kind 8), load the device copy (kind 9, offered once a save exists).
 */
public class SaveLoadTest extends AppHarness {

	static final int SAVE = 0, LOAD_CLOUD = 1, LOAD_DEVICE = 2;

	void press(int key, int param) {
		until("button " + key + "/" + param, 120, () -> TouchScreen.CheckBtnIndexByKey(key, 0, param) >= 0);
		TouchButton b = TouchScreen.mButton[TouchScreen.CheckBtnIndexByKey(key, 0, param)];
		tap(b.x + b.w / 2, b.y + b.h / 2);
	}

	void openOptions() {
		tap(70 + 3 * 115, 1220);
		untilScreen(8, 60);
		frames(10);
	}

	/** The options' save/load button, then OK on its popup. */
	void confirm(int button) {
		press(4, button);
		untilScreen(40, 60);
		frames(10);
		press(16, 0);
		untilScreen(8, 60);
	}

	int progress() {
		return Applet.themaManager.GetData(Applet.themaManager.GetCurThema(), 0);
	}

	/** What the play after the save changes, in short: a stage more, chips, the next day's attendance. */
	void playOn() {
		int thema = Applet.themaManager.GetCurThema();
		Applet.themaManager.SetData(thema, 0, progress() + 1);
		Applet.SaveFile(13, thema, 0);
		Applet.tempCompensation.Set(0, 0, 12345);
		Applet.tempCompensation.Apply(false, true);
		Applet.enterBonus.CheckLastDay(Applet.enterBonus.GetLastMonth(), Applet.enterBonus.GetLastDay() % 28 + 1);
	}

	@Test
	public void cloudLoadBringsBackTheSavedChipsProgressAndAttendance() {
		toMainMenu();
		// seven stages of this theme cleared (by play that takes minutes), kept as StageClear keeps them
		int thema = Applet.themaManager.GetCurThema();
		Applet.themaManager.SetData(thema, 0, 7);
		Applet.SaveFile(13, thema, 0);
		long chips = chips();
		int days = Applet.enterBonus.GetDays();

		openOptions();
		confirm(SAVE);
		playOn();
		assertEquals(8, progress());
		assertEquals(days + 1, Applet.enterBonus.GetDays());

		confirm(LOAD_CLOUD);
		assertEquals(chips, chips());
		assertEquals(7, progress());
		assertEquals(days, Applet.enterBonus.GetDays());

		// and it is what the files hold
		restart();
		frames(5);
		assertEquals(chips, chips());
		assertEquals(7, Applet.themaManager.GetData(thema, 0));
		assertEquals(days, Applet.enterBonus.GetDays());
	}

	@Test
	public void deviceCopyIsOfferedOnlyOnceSavedAndAnEmptyCloudChangesNothing() {
		toMainMenu();
		long chips = chips();
		openOptions();

		confirm(LOAD_CLOUD);
		assertEquals(chips, chips());

		press(4, LOAD_DEVICE);
		frames(20);
		assertEquals(8, screen());

		confirm(SAVE);
		playOn();
		confirm(LOAD_DEVICE);
		assertEquals(chips, chips());
		assertEquals(0, progress());
	}
}
