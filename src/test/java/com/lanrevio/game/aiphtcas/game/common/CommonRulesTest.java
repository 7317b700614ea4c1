package com.lanrevio.game.aiphtcas.game.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import com.lanrevio.game.aiphtcas.Applet;
import com.lanrevio.game.aiphtcas.TouchScreen;
import com.lanrevio.game.aiphtcas.fbrconfig;
import com.lanrevio.game.aiphtcas.data.CharacterManager;
import com.lanrevio.game.aiphtcas.data.GameCharInfo_Hero;
import com.lanrevio.game.aiphtcas.game.GameMain;
import com.lanrevio.game.aiphtcas.game.blackjack.Game_BlackJack;

/**
 * The rules under the shared play: when a stage counts as cleared, the last stage, the touch
 * count, the bonus game's pay-out, the level threshold, bet refusals and the result counter.
 */
public class CommonRulesTest extends TableHarness {

	@Test
	public void stageIsClearedAtExactlyZeroAndTheClearIsKept() {
		sitDown();
		// two won hands of 1,000 left to the opponent
		CharacterManager.enemyData.SetMoney(2000);
		playHand(WIN);
		assertEquals(1000, opponentChips());
		assertEquals(GameMain.GAME_STATE_NORMAL, GameMain.gameState);
		playHand(WIN_2);
		assertEquals(0, opponentChips());
		assertEquals(GameMain.GAME_STATE_CLEAR, GameMain.gameState);
		until("stage recorded", 600, () -> GameMain.stepLevel >= 2);
		assertEquals(1, clears());

		restart();
		untilScreen(3, 600);
		assertEquals(1, clears());
	}

	@Test
	public void lastStageGoesBackToTheMenu() {
		toMainMenu();
		// 49 stages of the theme cleared: the next clear is its last
		Applet.themaManager.SetData(Applet.themaManager.GetCurThema(), 0, 49);
		enterGame(3);
		game = GameMain.gameBlackJack;
		untilBetting();
		CharacterManager.enemyData.SetMoney(1000);		// one won hand empties the opponent
		playHand(WIN);
		until("stage recorded", 600, () -> GameMain.stepLevel >= 2 && GameMain.runState == 0);
		assertEquals(50, clears());
		assertTrue(TouchScreen.CheckBtnIndexByKey(16, 0, 0) < 0);		// no next stage
		tapButton(17, 0);
		untilScreen(5, 200);
	}

	@Test
	public void touchThatEmptiesTheOpponentClearsTheStage() {
		sitDown();
		CharacterManager.enemyData.SetMoney(20);			// one tap's coins at stage 1
		tapButton(20, 2);
		assertEquals(0, opponentChips());
		assertEquals(GameMain.GAME_STATE_CLEAR, GameMain.gameState);
		assertEquals(Game_BlackJack.SLOT_MAC_STEP_STAGE_CLEAR, game.step);
	}

	@Test
	public void touchCountRunsOutAndAVideoRefillsIt() {
		sitDown();
		GameCharInfo_Hero hero = CharacterManager.defaultHeroData;
		hero.SetTouchmeCoinCnt(1);						// the last tap of the count
		tapButton(20, 2);
		assertEquals(0, hero.GetTouchmeCoinCnt());
		long left = opponentChips();
		assertTrue(left < 100000);

		tapButton(20, 2);								// nothing left to take
		assertEquals(left, opponentChips());
		assertTrue(hero.touchmeAdsViewTick > 0);		// the balloon offers a video
		tapButton(20, 3);
		frames(5);
		// refilled to 1,200, less the one its shower of coins uses
		assertEquals(1199, hero.GetTouchmeCoinCnt());
		assertEquals(0, hero.touchmeAdsViewTick);
	}

	@Test
	public void bonusGamePaysItsSumOnce() {
		sitDown();
		game.SetPowerGageCnt(game.GetPowerGageMaxCnt() - 1);	// the blackjack adds the last point
		bet(1);
		deal("As Kh 9d 7c");
		until("boxes", 700, () -> game.step == Game_BlackJack.SLOT_MAC_STEP_BONUS
				&& GameMain.bonusGame.step == BonusGame.SLOT_MAC_STEP_RUN && Applet.gameEvent.eventCnt == 0);
		untilCoinsLanded();
		long chips0 = chips(), opponent0 = opponentChips();
		BonusGame bonus = GameMain.bonusGame;

		tapButton(1, 0);
		tapButton(1, 0);								// an open box spends no pick
		assertEquals(4, bonus.GetBonusCnt_Game());
		for(int b = 1; b <= 5; b++)						// the sixth pick is refused
			tapButton(1, b);
		assertEquals(BonusGame.BOX_STATE_CLOSE, bonus.bonusBox[5].state);
		long sum = 0;
		for(int b = 0; b < 5; b++)
			sum += bonus.bonusBox[b].slot_chip;

		until("bonus total", 200, () -> bonus.step == BonusGame.SLOT_MAC_STEP_RESULT);
		tapButton(16, 0);
		until("back to the hand", 200, () -> game.step == Game_BlackJack.SLOT_MAC_STEP_RESULT);
		untilCoinsLanded();
		frames(60);
		assertEquals(chips0 + sum, chips());
		assertEquals(opponent0 - sum, opponentChips());
	}

	@Test
	public void levelUpComesAtTheThresholdAndRaisesIt() {
		sitDown();
		GameCharInfo_Hero hero = CharacterManager.defaultHeroData;
		// a won hand of 1,000 returns 2,000, which is its experience: one short of the threshold
		hero.SetExperience(hero.GetExperMax() - 2001);
		long total = hero.GetExperTotal();
		playHand(WIN);
		assertEquals(1, hero.GetGameLevel());
		assertEquals(hero.GetExperMax() - 1, hero.GetExperience());
		assertEquals(total + 2000, hero.GetExperTotal());

		playHand(WIN_2);								// only the one missing point is taken in
		assertEquals(2, hero.GetGameLevel());
		assertEquals(0, hero.GetExperience());
		assertEquals(40000, hero.GetExperMax());
		assertEquals(total + 2001, hero.GetExperTotal());
	}

	@Test
	public void betsAboveHalfTheBalanceOrBelowTheTableMinimumAreRefused() {
		sitDown();
		// a balance of 1,000: bets up to 500, in chips of 100
		CharacterManager.defaultHeroData.SetMoney(1000);
		for(int i = 0; i < 6; i++)
			bet(0);
		assertEquals(500, user().moneyManager[0].GetTotalBettingMoney());
		assertTrue(messageLines().toString(), messageLines().contains("You can bet at most 500 chips here."));

		tapButton(14, 0);								// clear the box
		until("box cleared", 60, () -> user().moneyManager[0].GetTotalBettingMoney() == 0);
		CharacterManager.defaultHeroData.SetMoney(999);	// under the table minimum of 1,000
		tapButton(13, 0);
		untilScreen(40, 100);
		assertEquals(0, user().moneyManager[0].GetTotalBettingMoney());
	}

	@Test
	public void resultCounterAndChestFollowTheBannerType() {
		sitDown();
		assertEquals(0, fbrconfig.getBANNER_TYPE());
		// one round short of the result popup, were rounds counted
		GameMain.SetResRillRotCnt(fbrconfig.getRESULT_RILL_CNT() - 1);
		playHand(WIN);
		assertEquals(GameMain.GAME_STATE_NORMAL, GameMain.gameState);
		assertEquals(fbrconfig.getRESULT_RILL_CNT() - 1, GameMain.GetResRillRotCnt());
		assertEquals(1, GameMain.gameBonusBox.GetGageCnt());		// the banner shows: the chest counts
	}
}
