/*
 * Options tests run through MenuHarness: they open screen 8 from the main menu's icon and press
 * its buttons by key and param. One test checks that switched-off sounds and vibration stay zero
 * after reopening. The other reads the intents started by the mail and privacy buttons from the
 * activity's shadow.
 */
package com.lanrevio.game.aiphtcas.menu;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import org.junit.Test;

import android.content.Intent;

import com.lanrevio.game.aiphtcas.Applet;
import com.lanrevio.game.aiphtcas.R;
import com.lanrevio.game.aiphtcas.lib.ClbSound;

/**
 * Options (screen 8): effects, music and vibration on and off, kept after a restart; mail and
 * the privacy link.
 */
public class OptionsTest extends MenuHarness {

	// keys 5, 6, 7 = effects, music, vibration; param 1 = on, 0 = off
	static final int EFFECTS = 5, MUSIC = 6, VIBRATION = 7;

	@Test
	public void switchesStayOffAfterRestart() {
		toMainMenu();
		openFromMenu(ICON_OPTION, 8);
		press(EFFECTS, 0);
		press(MUSIC, 0);
		press(VIBRATION, 0);
		// effects off also silences the voice
		assertEquals(0, Applet.voiceVolume);

		back();
		untilScreen(5, 60);
		// Reopening discards the in-memory settings, so the checks below see only what was saved.
		reopen();
		frames(5);

		assertEquals(0, Applet.soundVolume);
		assertEquals(0, Applet.bgmVolume);
		assertEquals(0, ClbSound.getVolume());
		assertEquals(0, ClbSound.getVolumeBgm());
		assertEquals(0, ClbSound.getVibration());
	}

	@Test
	public void mailAndPrivacyLinkLeaveThroughTheirIntents() {
		toMainMenu();
		openFromMenu(ICON_OPTION, 8);
		while(shadowOf(activity).getNextStartedActivity() != null);

		press(1, 0);
		// Two frames let the press be handled before its intent is read.
		frames(2);
		Intent mail = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_SENDTO, mail.getAction());
		assertEquals("mailto:", mail.getDataString());

		press(2, 0);
		frames(2);
		Intent link = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, link.getAction());
		assertEquals(activity.getString(R.string.privacy_policy_en), link.getDataString());
	}
}
