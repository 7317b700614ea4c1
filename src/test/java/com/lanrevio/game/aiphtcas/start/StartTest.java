package com.lanrevio.game.aiphtcas.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import java.util.Calendar;

import org.junit.Test;

import android.content.Intent;

import com.lanrevio.game.aiphtcas.AppHarness;
import com.lanrevio.game.aiphtcas.Applet;
import com.lanrevio.game.aiphtcas.R;
import com.lanrevio.game.aiphtcas.data.CharacterManager;
import com.lanrevio.game.aiphtcas.data.Moregames;
import com.lanrevio.game.aiphtcas.data.prefs;
import com.lanrevio.game.aiphtcas.game.GameMain;
import com.lanrevio.game.aiphtcas.lib.ClbUtil;

/**
 * Start-up steps: the agreement (30), notice (1), company and cross-promotion (2), the daily reset
 * and the resume of an interrupted game.
 */
public class StartTest extends AppHarness {

	static final int BOX_X = 90, BOX1_Y = 1185, BOX2_Y = 1230;
	static final int AGREE_X = 520, AGREE_Y = 1210;

	int agreed() {
		return ClbUtil.GetUnpackCipherByArrayIndex(Applet.testValue, Applet.chiper, Applet.CHIPER_AGREE_INDEX);
	}

	// Ten cleared stages would take hours of play; the cross-promotion reads this stored count.
	void setClearedStages(int n) {
		Applet.themaManager.SetData(0, 0, n);
		Applet.SaveFile(13, 0, 0);
	}

	@Test
	public void freshInstallOpensOnAgreementAndNextStartOnNotice() {
		launch();
		assertEquals(30, screen());
		acceptAgreement();
		assertEquals(1, agreed());

		restart();
		assertEquals(1, screen());
		untilScreen(2, 150);
		untilScreen(3, 300);
	}

	void agreeAndStay() {
		tap(AGREE_X, AGREE_Y);
		frames(20);
		assertEquals(30, screen());
		assertEquals(0, agreed());
	}

	@Test
	public void agreeWithABoxUntickedTicksBothFirst() {
		launch();
		untilScreen(30, 60);
		frames(10);
		// the first box ticked and unticked again, the second ticked: agree ticks the first
		tap(BOX_X, BOX1_Y);
		frames(3);
		tap(BOX_X, BOX1_Y);
		frames(3);
		tap(BOX_X, BOX2_Y);
		frames(3);
		agreeAndStay();

		// the second unticked: agree ticks it again
		tap(BOX_X, BOX2_Y);
		frames(3);
		agreeAndStay();

		// both are ticked now: the next press goes on
		tap(AGREE_X, AGREE_Y);
		untilScreen(2, 60);
		assertEquals(1, agreed());
	}

	@Test
	public void privacyLinkOpensThePolicyPage() {
		launch();
		untilScreen(30, 60);
		frames(10);
		tap(360, 1100);
		frames(3);

		Intent intent = shadowOf(activity).getNextStartedActivity();
		assertNotNull(intent);
		assertEquals(Intent.ACTION_VIEW, intent.getAction());
		assertEquals(activity.getString(R.string.privacy_policy_en), intent.getDataString());
		assertEquals(30, screen());
		assertEquals(0, agreed());
	}

	@Test
	public void crossPromotionOnlyAfterTenStagesAndItsButtonOpensTheStore() {
		launch();
		untilScreen(30, 60);
		frames(10);
		tap(BOX_X, BOX1_Y);
		frames(3);
		tap(BOX_X, BOX2_Y);
		frames(3);
		tap(AGREE_X, AGREE_Y);

		// no stage cleared: the logo alone; a tap where the install button would be skips it
		untilScreen(2, 60);
		assertEquals(-1, Moregames.selectGame);
		frames(40);
		tap(360, 1160);
		frames(3);
		assertNull(shadowOf(activity).getNextStartedActivity());
		untilScreen(3, 40);

		setClearedStages(9);
		restart();
		untilScreen(2, 150);
		assertEquals(-1, Moregames.selectGame);

		setClearedStages(10);
		restart();
		untilScreen(2, 150);
		// neither listed game is installed here
		int game = Moregames.selectGame;
		assertTrue(game == 0 || game == 1);
		assertEquals(2, Applet.gameData[21]);
		frames(40);
		tap(360, 1160);
		frames(3);
		Intent intent = shadowOf(activity).getNextStartedActivity();
		assertNotNull(intent);
		assertEquals("market://details?id=" + Moregames.MOREGAMES_PACKNAME[game], intent.getDataString());
		assertEquals(2, screen());
		untilScreen(3, 200);
	}

	@Test
	public void dailyResetAtTheFirstStartOfADay() {
		launch();
		acceptAgreement();
		setClearedStages(10);

		// the same day: the promotion counter it sets stays, today's video count too
		Applet.netManager.adControl.adGame.SetVideoDayRewardCnt(3);
		restart();
		untilScreen(3, 400);
		assertEquals(2, Applet.gameData[21]);
		assertEquals(3, Applet.netManager.adControl.adGame.GetVideoDayRewardCnt());

		// the stored day of the last start is yesterday
		Calendar c = Calendar.getInstance();
		c.add(Calendar.DAY_OF_MONTH, -1);
		prefs.savedGameData.edit().putInt("FBRCONFIG_LAST_DAY", ClbUtil.GetNumYearMonDay(c.get(Calendar.YEAR),
				c.get(Calendar.MONTH) + 1, c.get(Calendar.DAY_OF_MONTH))).commit();
		restart();
		untilScreen(3, 400);
		assertEquals(1, Applet.gameData[21]);
		assertEquals(0, Applet.netManager.adControl.adGame.GetVideoDayRewardCnt());
		assertEquals(ClbUtil.GetNumYearMonDay(ClbUtil.GetCurrentDayTime(0), ClbUtil.GetCurrentDayTime(1),
				ClbUtil.GetCurrentDayTime(2)), prefs.savedGameData.getInt("FBRCONFIG_LAST_DAY", 0));
	}

	@Test
	public void anInterruptedGameResumesAtItsTable() {
		toMainMenu();
		enterGame(3);
		until("betting", 100, () -> GameMain.gameState == GameMain.GAME_STATE_NORMAL);
		long chips = chips();
		int thema = Applet.themaManager.GetCurThema();

		restart();
		untilScreen(1, 5);
		untilScreen(50, 400);
		assertEquals(3, GameMain.gameKind);
		assertEquals(thema, Applet.themaManager.GetCurThema());
		assertEquals(thema, CharacterManager.curEnemyIndex);
		assertEquals(chips, chips());
		until("game input", 400, () -> GameMain.curGame.GetStepState() > 0);
	}

	@Test
	public void aGameLeftForTheMenuIsNotResumed() {
		toMainMenu();
		enterGame(3);
		until("betting", 100, () -> GameMain.gameState == GameMain.GAME_STATE_NORMAL);
		frames(20);
		// the back key opens the pause menu, whose exit asks (popup 40 kind 1) before leaving
		back();
		untilScreen(6, 60);
		frames(10);
		tapButton(16, 1);
		untilScreen(40, 60);
		frames(10);
		tapButton(16, 0);
		untilScreen(5, 120);
		assertFalse(prefs.getGAME_PLAYING());

		restart();
		untilScreen(3, 400);
	}
}
