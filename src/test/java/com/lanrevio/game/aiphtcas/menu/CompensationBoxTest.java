package com.lanrevio.game.aiphtcas.menu;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import com.lanrevio.game.aiphtcas.canvas.data.View_RewardBox;

/**
 * The reward-received box (screen 14): a reward video watched from the pause menu's reward board
 * opens it with that video's reward, credited as the box opens.
 */
public class CompensationBoxTest extends MenuHarness {

	@Test
	public void videoRewardIsCreditedWhenTheBoxOpens() {
		toMainMenu();
		toTable();
		tap(720 - 62, 23);
		untilScreen(6, 60);
		frames(10);

		press(14, 0);				// the pause menu's reward video button
		untilScreen(15, 60);
		frames(20);
		long before = chips();
		press(16, 0);				// the board's video button; the ad stand-in reports it watched
		untilScreen(14, 120);

		// the day's first video pays slot 0 of the reward board
		long reward = View_RewardBox.compensationVideo[2];
		assertEquals(before + reward, chips());

		frames(10);
		tap(360, 780);				// OK (any tap closes)
		untilScreen(15, 60);
		assertEquals(before + reward, chips());
	}
}
