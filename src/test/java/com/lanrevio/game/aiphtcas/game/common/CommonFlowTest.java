package com.lanrevio.game.aiphtcas.game.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.InputStream;

import org.junit.After;
import org.junit.Test;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.lanrevio.game.aiphtcas.Applet;
import com.lanrevio.game.aiphtcas.TouchScreen;
import com.lanrevio.game.aiphtcas.fbrconfig;
import com.lanrevio.game.aiphtcas.data.CharacterManager;
import com.lanrevio.game.aiphtcas.data.GameCharInfo_Hero;
import com.lanrevio.game.aiphtcas.game.GameBonusBox;
import com.lanrevio.game.aiphtcas.game.GameMain;
import com.lanrevio.game.aiphtcas.game.blackjack.Game_BlackJack;
import com.lanrevio.game.aiphtcas.game.casino.EvtAction;
import com.lanrevio.game.aiphtcas.lib.Graph;

/**
 * One run of each thing GameMain does for every game, from the main menu to the BlackJack table.
 */
public class CommonFlowTest extends TableHarness {

	@After
	public void defaultBanner() {
		fbrconfig.setBANNER_TYPE(0);
	}

	@Test
	public void stageIsClearedWhenTheOpponentHasNoChipsLeft() {
		sitDown();
		// the opponent of stage 1 starts with 100,000: left with 1,000, one won hand empties him
		CharacterManager.enemyData.SetMoney(1000);
		playHand(WIN);
		assertEquals(0, opponentChips());
		assertEquals(GameMain.GAME_STATE_CLEAR, GameMain.gameState);
		frames(10);
		back();											// the buttons wait for the slide
		frames(5);
		assertEquals(50, screen());

		until("next stage offered", 600, () -> GameMain.stepLevel >= 2 && GameMain.board_draw_x == 0);
		assertEquals(1, clears());
		tapButton(16, 0);
		untilBetting();
		assertEquals(200000, opponentChips());			// stage 2: twice the start money
		untilCoinsLanded();
		assertEquals(61000, chips());
	}

	@Test
	public void tappingTheBoardTakesCoinsFromTheOpponent() {
		sitDown();
		GameCharInfo_Hero hero = CharacterManager.defaultHeroData;
		int count = hero.GetTouchmeCoinCnt();
		for(int i = 0; i < 5; i++) {
			tapButton(20, 1);							// where the finger is
			tapButton(20, 2);							// the board below
		}
		long taken = 100000 - opponentChips();
		// 20 coins a tap at stage 1, twice that on one tap in ten
		assertTrue("taken " + taken, taken >= 10 * 20 && taken <= 10 * 40 && taken % 20 == 0);
		assertEquals(count - 10, hero.GetTouchmeCoinCnt());
		untilCoinsLanded();
		assertEquals(60000 + taken, chips());

		CharacterManager.enemyData.SetMoney(10);		// less than a tap: only what is left comes
		tapButton(20, 1);
		assertEquals(0, opponentChips());
		untilCoinsLanded();
		assertEquals(60000 + taken + 10, chips());
	}

	@Test
	public void fullPowerGaugeOpensTheBonusGame() {
		sitDown();
		// one point short of full: the blackjack below adds the last one
		game.SetPowerGageCnt(game.GetPowerGageMaxCnt() - 1);
		bet(1);
		deal("As Kh 9d 7c");
		until("bonus game", 300, () -> game.step == Game_BlackJack.SLOT_MAC_STEP_BONUS);
		until("boxes", 400, () -> GameMain.bonusGame.step == BonusGame.SLOT_MAC_STEP_RUN && Applet.gameEvent.eventCnt == 0);
		untilCoinsLanded();
		long chips0 = chips(), opponent0 = opponentChips();

		long sum = 0;
		for(int b = 0; b < 5; b++) {
			tapButton(1, b);
			sum += GameMain.bonusGame.bonusBox[b].slot_chip;
		}
		until("bonus total", 200, () -> GameMain.bonusGame.step == BonusGame.SLOT_MAC_STEP_RESULT);
		assertEquals(sum, GameMain.bonusGame.GetBonusMoney_Game());
		tapButton(16, 0);
		until("back to the hand", 200, () -> game.step == Game_BlackJack.SLOT_MAC_STEP_RESULT);
		untilCoinsLanded();
		assertEquals(chips0 + sum, chips());
		assertEquals(opponent0 - sum, opponentChips());

		nextHand();										// the blackjack the bonus interrupted pays 1.5
		untilCoinsLanded();
		assertEquals(chips0 + sum + 2500, chips());
	}

	@Test
	public void bonusChestOpensAfterItsRoundsWhileTheBannerShows() {
		sitDown();
		assertTrue(Applet.netManager.adControl.CheckBannerVisible());
		// one round short of the chest's first goal of 50 rounds
		GameMain.gameBonusBox.SetGageCnt(49);
		playHand(LOSE);
		GameBonusBox.BonusBox chest = GameMain.gameBonusBox.box[0];
		assertEquals(GameBonusBox.BonusBox.STATE_OPENING, chest.GetState());
		until("chest paid", 300, () -> chest.GetState() == GameBonusBox.BonusBox.STATE_CLOSE);
		untilCoinsLanded();
		assertEquals(59000 + 5000, chips());
		assertEquals(100000, opponentChips());
	}

	@Test
	public void payoutTableShowsTheGamesTable() throws Exception {
		sitDown();
		tapButton(10, 0);
		assertEquals(Game_BlackJack.SLOT_MAC_STEP_VIEW_RULE, game.step);
		frames(20);
		// the table (frame gameKind + 1) lies at the top of the window, under its frame
		Bitmap table;
		try(InputStream in = activity.getAssets().open("img/20064_4.png")) {
			table = BitmapFactory.decodeStream(in);
		}
		int left = Graph.lcd_cw - table.getWidth() / 2, top = Graph.lcd_h - 1150;
		for(int y = 20; y < 600; y += 97)
			assertEquals("row " + y, table.getPixel(table.getWidth() / 3, y), Graph.screen.getPixel(left + table.getWidth() / 3, top + y));

		tapButton(17, 0);
		until("table closed", 60, () -> game.step == Game_BlackJack.SLOT_MAC_STEP_INPUT_START);
	}

	@Test
	public void sceneAndCoinSoundButtonsToggle() {
		sitDown();
		GameCharInfo_Hero hero = CharacterManager.defaultHeroData;
		assertEquals(1, hero.sceneChar);
		int[] scenes = { 2, 3, 0, 1 };
		for(int s : scenes) {
			tapButton(10, 2);
			assertEquals(s, hero.sceneChar);
		}
		assertEquals(1, hero.sceneSnd);
		tapButton(10, 3);
		assertEquals(0, hero.sceneSnd);
		tapButton(10, 3);
		assertEquals(1, hero.sceneSnd);
	}

	@Test
	public void shopAndGiftIconsOpenTheirScreens() {
		toMainMenu();
		// a gift waiting in the message box, as a reached achievement leaves one
		Applet.messageBox.gift.AddGift(0, 0, 0, 30000, 5, "");
		enterGame(3);
		game = GameMain.gameBlackJack;
		untilBetting();
		tapButton(11, 0);
		untilScreen(7, 100);
		frames(30);
		back();
		untilScreen(50, 100);
		untilBetting();
		until("gift icon", 100, () -> TouchScreen.CheckBtnIndexByKey(21, 0, 0) >= 0);
		tapButton(21, 0);
		untilScreen(10, 100);
		frames(30);
		back();
		untilScreen(50, 100);
	}

	@Test
	public void levelUpEventComesWithItsReward() {
		sitDown();
		GameCharInfo_Hero hero = CharacterManager.defaultHeroData;
		// one point of experience short of level 2: the won hand brings more
		hero.SetExperience(hero.GetExperMax() - 1);
		playHand(WIN);
		assertEquals(2, hero.GetGameLevel());
		assertTrue(hasEvent(EvtAction.EVEACT_LEVEL_UP));
		untilCoinsLanded();
		assertEquals(61000 + 2000, chips());			// 1,000 a level
	}

	@Test
	public void winStreaksBringBigAndMegaWinEvents() {
		sitDown();
		// three hands already won in a row: the fourth is a big win (15 a win, 20 or more)
		game.SetStraightWin_Game((short)3);
		bet(1);
		deal(WIN);
		stand();
		assertTrue(hasEvent(EvtAction.EVEACT_BIG_WIN));
		nextHand();
		// six in a row: the seventh makes 105, a mega win (100 or more)
		game.SetStraightWin_Game((short)6);
		bet(1);
		deal(WIN_2);
		stand();
		assertTrue(hasEvent(EvtAction.EVEACT_MEGA_WIN));
	}

	@Test
	public void betTheBalanceCannotCoverIsRefused() {
		sitDown();
		tapButton(13, 4);								// the 1,000,000 chip needs 10,000,000
		frames(5);
		assertEquals(0, user().moneyManager[0].GetTotalBettingMoney());
		assertTrue(messageLines().toString(), messageLines().contains("You need 10,000,000 chips to bet 1,000,000."));
	}

	@Test
	public void resultPopupShowsAfterItsRounds() {
		toMainMenu();
		// banner type 1 of the remote config is the one that counts rounds for the popup
		fbrconfig.setBANNER_TYPE(1);
		enterGame(3);
		game = GameMain.gameBlackJack;
		untilBetting();
		// one round short of RESULT_RILL_CNT
		GameMain.SetResRillRotCnt(fbrconfig.getRESULT_RILL_CNT() - 1);
		bet(1);
		deal(WIN);
		stand();
		until("events over", 400, () -> Applet.gameEvent.eventCnt == 0);
		tapButton(16, 0);
		until("result popup", 200, () -> GameMain.gameState == GameMain.GAME_STATE_PLAYRESULT);
		// its full-screen ad grants RESULT_REWARD_CHIP in the reward popup
		untilScreen(14, 100);
		frames(20);
		tap(360, 640);
		untilScreen(50, 100);
		until("continue offered", 100, () -> TouchScreen.CheckBtnIndexByKey(16, 0, 0) >= 0);
		frames(5);
		tapButton(16, 0);								// continue
		until("back to play", 100, () -> GameMain.gameState == GameMain.GAME_STATE_NORMAL);
		assertEquals(0, GameMain.GetResRillRotCnt());
		untilCoinsLanded();
		assertEquals(61000 + fbrconfig.getRESULT_REWARD_CHIP(), chips());
		untilBetting();
		playHand(LOSE_2);								// lost, and counted
		assertEquals(GameMain.GAME_STATE_NORMAL, GameMain.gameState);
		assertEquals(1, GameMain.GetResRillRotCnt());
		assertEquals(0, GameMain.gameBonusBox.GetGageCnt());		// no banner: the chest does not count
	}
}
