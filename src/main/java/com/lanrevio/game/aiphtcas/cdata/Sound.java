package com.lanrevio.game.aiphtcas.cdata;

import com.lanrevio.game.aiphtcas.lib.ClbSound;

/**
 * Game-level sound calls: effects on channel 0 (or the one given; 10 = voice), music on 16.
 */
public class Sound {

	public static void SetEf(int id) {
		ClbSound.play(id, false, 0);
	}

	public static void SetEf(int id, int channel) {
		ClbSound.play(id, false, channel);
	}

	public static void SetSound(int id, int r, boolean loop, int channel) {
		ClbSound.play(id, loop, channel);
	}

	/** Same as SetSound, started after `delay` frames. */
	public static void SetSoundDelay(int id, int r, boolean loop, int channel, int delay) {
		ClbSound.playDelay(id, loop, channel, delay);
	}

	public static void play(int id, int r, boolean loop, int channel) {
		ClbSound.play(id, loop, channel);
	}

	public static void stop(int channel) {
		ClbSound.stop(channel);
	}

	public static int getCurPlayingIndex(int channel) {
		return ClbSound.getCurPlayingIndex(channel);
	}

	public static int getVibration() {
		return ClbSound.getVibration();
	}
}
