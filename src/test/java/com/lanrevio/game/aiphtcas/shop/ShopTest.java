package com.lanrevio.game.aiphtcas.shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.After;
import org.junit.Test;

import com.lanrevio.game.aiphtcas.AppHarness;
import com.lanrevio.game.aiphtcas.Applet;
import com.lanrevio.game.aiphtcas.TouchButton;
import com.lanrevio.game.aiphtcas.TouchScreen;
import com.lanrevio.game.aiphtcas.ads.AdControl;
import com.lanrevio.game.aiphtcas.canvas.data.View_RewardBox;
import com.lanrevio.game.aiphtcas.game.LanguageGlobal;
import com.lanrevio.game.aiphtcas.game.SkillBox;

import standin.BillingStandIn;

/**
 * The chip shop (screen 7, the "+" at the top of the main menu): buying a pack through the
 * billing stand-in, the reward video (screen 15) and the offerwall; the banner at the table.
 */
public class ShopTest extends AppHarness {

	// pack 5: 500,000 chips
	static final int PACK = 5;

	@After
	public void unpaidAgain() {
		BillingStandIn.setResponder(null);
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

	void openShop() {
		tap(565, 40);
		opened(7);
	}

	@Test
	public void unpaidPurchaseCreditsNothingAndSaysSo() {
		toMainMenu();
		long before = chips();
		openShop();
		press(16, PACK);
		untilScreen(83, 30);
		until("the store's answer", 30, () -> !Applet.gameNet.bWait);

		assertEquals(LanguageGlobal.STR_NET_PURCHASE_FAIL, Applet.gameNet.message);
		assertEquals(before, chips());
		frames(15);
		tap(360, 640);
		untilScreen(7, 30);
		assertEquals(before, chips());
		assertEquals(0, Applet.purchaseData.GetPurchaseCnt());
	}

	@Test
	public void paidAnswerCreditsThePackOnceEvenWhenRepeated() {
		// a store may deliver the answer to one purchase twice
		BillingStandIn.setResponder((productId, result) -> {
			result.onResult(productId, true);
			result.onResult(productId, true);
		});
		toMainMenu();
		long before = chips();
		openShop();
		press(16, PACK);
		until("the pack credited", 60, () -> chips() != before);
		untilScreen(7, 60);
		frames(10);

		assertEquals(before + SkillBox.CASH_CHIP_CNT[PACK], chips());
		assertEquals(SkillBox.ERROR_BUY_CHIP_THANKS, Applet.skillBox.mError);
		assertEquals(1, Applet.purchaseData.GetPurchaseCnt());

		restart();
		frames(5);
		assertEquals(before + SkillBox.CASH_CHIP_CNT[PACK], chips());
	}

	@Test
	public void rewardVideoCreditsTheDaysRewardThenCoolsDown() {
		toMainMenu();
		openShop();
		press(1, 0);
		opened(15);
		long before = chips();
		int slot = Applet.netManager.adControl.adGame.GetVideoDayRewardCnt() % (View_RewardBox.compensationVideo.length / 3);

		press(16, 0);
		opened(14);
		assertEquals(before + View_RewardBox.compensationVideo[slot * 3 + 2], chips());
		tap(360, 640);
		opened(15);

		// REWARD_ADS_TIME_GAP of the defaults: 5 minutes before the next video
		AdControl ad = Applet.netManager.adControl;
		long wait = ad.videoRewardEnableTick - System.currentTimeMillis();
		assertTrue(wait > 4 * 60 * 1000 && wait <= 5 * 60 * 1000);
		assertFalse(ad.CheckAvailRvBtn(1, 0, 0));
		long after = chips();
		tap(360 + 120, 640 + 290);
		frames(30);
		assertEquals(15, screen());
		assertEquals(after, chips());
		assertEquals(1, ad.adGame.GetVideoRewardTotalCnt());
	}

	@Test
	public void offerwallCreditsNothing() {
		toMainMenu();
		long before = chips();
		openShop();
		press(2, 0);
		frames(30);
		assertEquals(7, screen());
		assertEquals(before, chips());
	}

	@Test
	public void bannerOnlyAtTheTable() {
		toMainMenu();
		AdControl ad = Applet.netManager.adControl;
		assertFalse(ad.CheckBannerVisible());
		enterGame(3);
		until("the banner", 60, ad::CheckBannerVisible);

		// X, "exit" on the pause menu (6), OK: back at the main menu, where no banner shows
		frames(30);
		press(17, 0);
		opened(6);
		press(16, 1);
		opened(40);
		press(16, 0);
		untilScreen(5, 120);
		frames(5);
		assertFalse(ad.CheckBannerVisible());
	}
}
