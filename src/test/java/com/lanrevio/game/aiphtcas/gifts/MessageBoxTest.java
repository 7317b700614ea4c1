package com.lanrevio.game.aiphtcas.gifts;

import static org.junit.Assert.assertEquals;

import java.lang.reflect.Field;

import org.junit.Before;
import org.junit.Test;

import com.lanrevio.game.aiphtcas.AppHarness;
import com.lanrevio.game.aiphtcas.Applet;
import com.lanrevio.game.aiphtcas.TouchButton;
import com.lanrevio.game.aiphtcas.TouchScreen;
import com.lanrevio.game.aiphtcas.fbrconfig;
import com.lanrevio.game.aiphtcas.data.CharacterManager;
import com.lanrevio.game.aiphtcas.data.prefs;

/**
 * Message box (screen 10) from the main menu's gift icon and the table's: the day's event gift
 * of the remote-config defaults (10,000 chips, every day, all day), a works reward kept in the
 * list after a restart, and a touch-me refill.
 */
public class MessageBoxTest extends AppHarness {

	static final int ICON_MESSAGE_X = 70 + 2 * 115, ICON_Y = 1220;
	// gift_value of the GIFT_EVENT in res/xml/remote_default_config.xml
	static final int EVENT_CHIPS = 10000;

	/**
	 * fbrconfig turns the day's events into gifts once a process (dayGifProcessCnt). Robolectric
	 * keeps the class from one start to the next, so each start here counts it afresh, as a new
	 * process does.
	 */
	@Before
	public void newProcess() throws Exception {
		Field f = fbrconfig.class.getDeclaredField("dayGifProcessCnt");
		f.setAccessible(true);
		f.setInt(null, 0);
	}

	void restartProcess() throws Exception {
		restart();
		newProcess();
	}

	void press(int key, int param) {
		until("button " + key + "/" + param, 120, () -> TouchScreen.CheckBtnIndexByKey(key, 0, param) >= 0);
		TouchButton b = TouchScreen.mButton[TouchScreen.CheckBtnIndexByKey(key, 0, param)];
		tap(b.x + b.w / 2, b.y + b.h / 2);
	}

	/** Waits for screen id and for its slide-in, before which it takes no input. */
	void opened(int id) {
		untilScreen(id, 60);
		frames(20);
	}

	int pending() {
		return Applet.messageBox.GetTotalCnt();
	}

	@Test
	public void daysEventGiftIsCreditedOnceADay() throws Exception {
		toMainMenu();
		until("the day's event gift", 300, () -> Applet.messageBox.gift.GetListServerCnt() == 1);
		assertEquals(1, pending());

		long before = chips();
		tap(ICON_MESSAGE_X, ICON_Y);
		opened(10);
		press(16, 0);
		opened(14);
		assertEquals(before + EVENT_CHIPS, chips());
		tap(360, 640);
		opened(10);
		assertEquals(0, pending());

		// the same day: the event is not given again
		restartProcess();
		frames(300);
		assertEquals(0, pending());
		assertEquals(before + EVENT_CHIPS, chips());

		// the next day (the last visit's date is another day): it comes again
		prefs.savedGameData.edit().putInt("FBRCONFIG_LAST_DAY", 0).commit();
		restartProcess();
		until("the next day's event gift", 400, () -> Applet.messageBox.gift.GetListServerCnt() == 1);
	}

	@Test
	public void worksGiftStaysAfterRestartUntilAcceptedAtTheTable() throws Exception {
		toMainMenu();
		// the video counter one short of the first video quest (5 videos): the next video reaches it
		Applet.netManager.adControl.adGame.SetVideoRewardTotalCnt(4);
		tap(565, 40);
		opened(7);
		press(1, 0);
		opened(15);
		press(16, 0);
		opened(14);
		tap(360, 640);
		opened(15);
		assertEquals(1, Applet.messageBox.gift.GetListCnt());

		restartProcess();
		titleToMainMenu();
		closeArrivalPopups();
		assertEquals(1, Applet.messageBox.gift.GetListCnt());

		enterGame(3);
		frames(30);
		long before = chips();
		press(21, 0);
		opened(10);
		// rows: the day's event gifts first, then the local ones
		press(16, Applet.messageBox.gift.GetListServerCnt());
		opened(14);
		assertEquals(before + 30000, chips());
		tap(360, 640);
		opened(10);
		assertEquals(0, Applet.messageBox.gift.GetListCnt());

		restartProcess();
		frames(5);
		assertEquals(0, Applet.messageBox.gift.GetListCnt());
		assertEquals(before + 30000, chips());
	}

	@Test
	public void touchMeGiftRefillsAtOnce() {
		toMainMenu();
		CharacterManager.defaultHeroData.SetTouchmeCoinCnt(0);
		// a remote event may send a touch-me refill (gift type 1); the defaults send chips only,
		// so the gift is put in the list as the box receives it
		Applet.messageBox.gift.AddGift(Applet.messageBox.gift.GetListCnt(), 1, 0, 100, 1, "");
		int cnt = pending();
		long before = chips();

		tap(ICON_MESSAGE_X, ICON_Y);
		opened(10);
		press(16, Applet.messageBox.gift.GetListServerCnt());
		frames(10);

		assertEquals(10, screen());
		// refilled to 1200, less the one coin the refill's effect throws
		assertEquals(1199, CharacterManager.defaultHeroData.GetTouchmeCoinCnt());
		assertEquals(before, chips());
		assertEquals(cnt - 1, pending());
	}
}
