package com.lanrevio.game.aiphtcas.menu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import org.junit.Test;

import com.lanrevio.game.aiphtcas.Applet;
import com.lanrevio.game.aiphtcas.canvas.data.View_MessageBox;
import com.lanrevio.game.aiphtcas.canvas.data.View_Works;
import com.lanrevio.game.aiphtcas.data.CharacterManager;

/**
 * Works (screen 16): four quests of three steps; a step reached puts its gift in the message box.
 */
public class WorksTest extends MenuHarness {

	static final int MOST_CHIPS	= View_Works.WORKS_KIND_MAX_CHIP;
	static final int VIDEOS		= View_Works.WORKS_KIND_AD;

	/** Chips of the message box's local gifts together. */
	static long giftChips() {
		View_MessageBox.GiftList g = Applet.messageBox.gift;
		long sum = 0;
		for(int i = 0; i < g.GetListServerCnt() + g.GetListCnt(); i++)
			if(!g.Get(i).bServer)		sum += g.Get(i).value;
		return sum;
	}

	// The fifth reward video, watched from the shop's reward board, reaches step 1 of the video
	// quest: its 30,000-chip gift goes to the message box, and the works screen shows the step.
	@Test
	public void aFifthVideoReachesAStepAndItsGiftArrives() {
		toMainMenu();
		// Four videos watched on earlier days: a test cannot watch five, since the program spaces
		// videos at least three minutes apart by the clock.
		Applet.netManager.adControl.adGame.SetVideoRewardTotalCnt(4);
		long gifts = giftChips();
		int count = Applet.messageBox.gift.GetListCnt();

		tap(565, 40);				// the shop's "+"
		untilScreen(7, 60);
		press(1, 0);				// the shop's reward video button
		untilScreen(15, 60);
		frames(20);
		press(16, 0);				// the board's video button; the ad stand-in reports it watched
		untilScreen(14, 120);

		assertEquals(1, Applet.works.GetWorksStep(VIDEOS));
		assertEquals(count + 1, Applet.messageBox.gift.GetListCnt());
		assertEquals(gifts + 30000, giftChips());

		frames(10);
		tap(360, 780);				// closes the reward box
		untilScreen(15, 60);
		frames(10);
		back();
		untilScreen(7, 60);
		frames(10);
		back();
		untilScreen(5, 60);
		frames(20);
		openFromMenu(ICON_WORKS, 16);
		frames(20);
		assertEquals(5, Applet.works.workCurCnt[VIDEOS]);
		assertEquals(1, Applet.works.GetWorksStep(VIDEOS));
	}

	// The best win jumps past all three steps at once, yet each check reaches one step and
	// gives that step's gift; past the third there is nothing more.
	@Test
	public void eachCheckReachesOneStepWithItsGift() {
		toMainMenu();
		long gifts = giftChips();

		CharacterManager.defaultHeroData.CheckSlotBestMoney(25000000L);
		assertEquals(1, Applet.works.GetWorksStep(MOST_CHIPS));
		assertEquals(gifts + 30000, giftChips());

		Applet.works.UpdateResult(MOST_CHIPS);
		assertEquals(2, Applet.works.GetWorksStep(MOST_CHIPS));
		assertEquals(gifts + 130000, giftChips());

		Applet.works.UpdateResult(MOST_CHIPS);
		assertEquals(3, Applet.works.GetWorksStep(MOST_CHIPS));
		assertEquals(gifts + 430000, giftChips());

		assertFalse(Applet.works.UpdateResult(MOST_CHIPS));
		assertEquals(3, Applet.works.GetWorksStep(MOST_CHIPS));
		assertEquals(gifts + 430000, giftChips());
		// the other quests are untouched
		assertEquals(0, Applet.works.GetWorksStep(View_Works.WORKS_KIND_STAGE));
	}
}
