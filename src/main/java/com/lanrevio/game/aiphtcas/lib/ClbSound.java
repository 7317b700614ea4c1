package com.lanrevio.game.aiphtcas.lib;

import android.content.Context;
import android.content.res.AssetManager;
import android.media.AudioAttributes;
import android.media.SoundPool;
import android.os.Handler;
import android.os.Looper;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.os.SystemClock;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;

/**
 * Sound channels on a SoundPool: channel 16 music (looped), 10 voice, the others effects. Sound id
 * n is the asset snd/<n>.wav; a missing id plays nothing. Volumes: effects and voice 0..4, music
 * 0..1; nothing is started at volume 0. Vibration 0 off, 1 on.
 */
public class ClbSound {

	static final int CHANNEL_MAXNUM = 20;
	static final int CHANNEL_VOICE = 10;
	static final int CHANNEL_BGM = 16;
	// length of one game frame, for delays given in frames
	static final int FRAME_MS = 33;

	static Context context;
	static AssetManager assets;
	static SoundPool pool;
	static Vibrator vibrator;
	static Handler handler;

	static int volume = 4, volumeBgm = 1, volumeVoice = 4;
	static int vibration = 1;

	static final int[] lastIndex = new int[CHANNEL_MAXNUM];
	static final int[] curIndex = new int[CHANNEL_MAXNUM];
	static final boolean[] curLoop = new boolean[CHANNEL_MAXNUM];
	static final long[] endTime = new long[CHANNEL_MAXNUM];
	static final int[] streamId = new int[CHANNEL_MAXNUM];

	// per sound id: length in ms (-1 = no such sound), SoundPool sample, samples ready to play
	static final HashMap<Integer, Integer> lengthMs = new HashMap<Integer, Integer>();
	static final HashMap<Integer, Integer> sampleOf = new HashMap<Integer, Integer>();
	static final HashMap<Integer, Boolean> ready = new HashMap<Integer, Boolean>();

	static {
		for (int i = 0; i < CHANNEL_MAXNUM; i++) {
			lastIndex[i] = -1;
			curIndex[i] = -1;
		}
	}

	public static synchronized void Init(Context c) {
		for (int i = 0; i < CHANNEL_MAXNUM; i++) stop(i);
		if (pool != null) pool.release();
		context = c;
		assets = c.getAssets();
		lengthMs.clear();
		sampleOf.clear();
		ready.clear();
		handler = new Handler(Looper.getMainLooper());
		try {
			vibrator = (Vibrator) c.getSystemService(Context.VIBRATOR_SERVICE);
		} catch (RuntimeException e) {
			vibrator = null;
		}
		try {
			pool = new SoundPool.Builder().setMaxStreams(CHANNEL_MAXNUM)
					.setAudioAttributes(new AudioAttributes.Builder().setUsage(AudioAttributes.USAGE_GAME)
							.setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION).build())
					.build();
			pool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
				@Override
				public void onLoadComplete(SoundPool sp, int sampleId, int status) {
					sampleLoaded(sampleId, status == 0);
				}
			});
		} catch (RuntimeException e) {
			pool = null;
		}
	}

	//=====================================================================
	// settings

	public static int getVolume() {
		return volume;
	}

	public static synchronized void setVolume(int v) {
		volume = v < 0 ? 0 : v > 4 ? 4 : v;
		for (int ch = 0; ch < CHANNEL_MAXNUM; ch++) {
			if (ch != CHANNEL_BGM && ch != CHANNEL_VOICE) applyVolume(ch);
		}
	}

	public static int getVolumeBgm() {
		return volumeBgm;
	}

	public static synchronized void setVolumeBgm(int v) {
		volumeBgm = v < 0 ? 0 : v > 1 ? 1 : v;
		applyVolume(CHANNEL_BGM);
	}

	public static synchronized void setVolumeVoice(int v) {
		volumeVoice = v < 0 ? 0 : v > 4 ? 4 : v;
		applyVolume(CHANNEL_VOICE);
	}

	public static int getVibration() {
		return vibration;
	}

	public static void setVibration(int on) {
		vibration = on != 0 ? 1 : 0;
	}

	/** Buzz of `ms` milliseconds when vibration is on (the second value is not used here). */
	public static void VibrationSet(int ms, int b) {
		if (vibration == 0 || vibrator == null || ms <= 0) return;
		try {
			vibrator.vibrate(VibrationEffect.createOneShot(ms, VibrationEffect.DEFAULT_AMPLITUDE));
		} catch (RuntimeException e) {
		}
	}

	//=====================================================================
	// channels

	/** Id last asked for on the channel (also when muted), -1 if none. */
	public static synchronized int getLastSoundIndex(int ch) {
		return (ch < 0 || ch >= CHANNEL_MAXNUM) ? -1 : lastIndex[ch];
	}

	/** 0 when the channel is idle, 1 while its sound plays. */
	public static synchronized int getPlayState(int ch) {
		if (ch < 0 || ch >= CHANNEL_MAXNUM || curIndex[ch] < 0) return 0;
		if (curLoop[ch] || SystemClock.uptimeMillis() < endTime[ch]) return 1;
		return 0;
	}

	/** Id playing on the channel, -1 when idle. */
	public static synchronized int getCurPlayingIndex(int ch) {
		return getPlayState(ch) != 0 ? curIndex[ch] : -1;
	}

	/** Starts sound id on the channel, replacing what it played. */
	public static synchronized void play(int id, boolean loop, int ch) {
		if (ch < 0 || ch >= CHANNEL_MAXNUM) return;
		stop(ch);
		lastIndex[ch] = id;
		float v = channelVolume(ch);
		if (v <= 0) return;
		int len = length(id);
		if (len < 0) return;
		curIndex[ch] = id;
		curLoop[ch] = loop;
		endTime[ch] = SystemClock.uptimeMillis() + len;
		int sample = sample(id);
		if (sample != 0 && Boolean.TRUE.equals(ready.get(sample))) start(ch);
	}

	/** Starts id on the channel after `frames` game frames. */
	public static void playDelay(final int id, final boolean loop, final int ch, int frames) {
		if (handler == null || frames <= 0) {
			play(id, loop, ch);
			return;
		}
		handler.postDelayed(new Runnable() {
			@Override
			public void run() {
				play(id, loop, ch);
			}
		}, frames * FRAME_MS);
	}

	public static synchronized void stop(int ch) {
		if (ch < 0 || ch >= CHANNEL_MAXNUM) return;
		if (streamId[ch] != 0 && pool != null) {
			try {
				pool.stop(streamId[ch]);
			} catch (RuntimeException e) {
			}
		}
		streamId[ch] = 0;
		curIndex[ch] = -1;
	}

	//=====================================================================
	// internal

	static float channelVolume(int ch) {
		if (ch == CHANNEL_BGM) return volumeBgm;
		if (ch == CHANNEL_VOICE) return volumeVoice / 4f;
		return volume / 4f;
	}

	static void applyVolume(int ch) {
		float v = channelVolume(ch);
		if (v <= 0) {
			int last = lastIndex[ch];
			stop(ch);
			lastIndex[ch] = last;
		} else if (streamId[ch] != 0 && pool != null) {
			try {
				pool.setVolume(streamId[ch], v, v);
			} catch (RuntimeException e) {
			}
		}
	}

	static void start(int ch) {
		if (pool == null) return;
		float v = channelVolume(ch);
		try {
			streamId[ch] = pool.play(sample(curIndex[ch]), v, v, ch == CHANNEL_BGM ? 2 : 1, curLoop[ch] ? -1 : 0, 1f);
		} catch (RuntimeException e) {
			streamId[ch] = 0;
		}
	}

	static synchronized void sampleLoaded(int sampleId, boolean ok) {
		ready.put(sampleId, ok);
		if (!ok) return;
		// channels that asked for this sound while it was loading start now
		for (int ch = 0; ch < CHANNEL_MAXNUM; ch++) {
			if (curIndex[ch] >= 0 && streamId[ch] == 0 && getPlayState(ch) != 0
					&& sampleOf.get(curIndex[ch]) != null && sampleOf.get(curIndex[ch]) == sampleId)
				start(ch);
		}
	}

	/** Length in ms of snd/<id>.wav from its header, -1 when there is no such sound. */
	static int length(int id) {
		Integer known = lengthMs.get(id);
		if (known != null) return known;
		int len = -1;
		if (assets != null) {
			InputStream in = null;
			try {
				in = assets.open("snd/" + id + ".wav");
				byte[] h = new byte[4096];
				int n = 0, r;
				while (n < h.length && (r = in.read(h, n, h.length - n)) > 0) n += r;
				len = wavLength(h, n);
			} catch (IOException e) {
				len = -1;
			} finally {
				if (in != null) try { in.close(); } catch (IOException e) { }
			}
		}
		lengthMs.put(id, len);
		return len;
	}

	static int le32(byte[] b, int p) {
		return (b[p] & 0xff) | ((b[p + 1] & 0xff) << 8) | ((b[p + 2] & 0xff) << 16) | ((b[p + 3] & 0xff) << 24);
	}

	/** RIFF/WAVE: data size / byte rate; 0 when the header cannot be read. */
	static int wavLength(byte[] h, int n) {
		if (n < 12 || h[0] != 'R' || h[1] != 'I' || h[8] != 'W') return 0;
		int byteRate = 0;
		int p = 12;
		while (p + 8 <= n) {
			int size = le32(h, p + 4);
			if (h[p] == 'f' && h[p + 1] == 'm' && h[p + 2] == 't' && p + 16 <= n) byteRate = le32(h, p + 16);
			if (h[p] == 'd' && h[p + 1] == 'a' && h[p + 2] == 't' && h[p + 3] == 'a')
				return byteRate > 0 ? (int) (size * 1000L / byteRate) : 0;
			if (size < 0) break;
			p += 8 + size + (size & 1);
		}
		return 0;
	}

	/** SoundPool sample of id, loaded on first use from a copy of the asset in the cache dir. */
	static int sample(int id) {
		Integer s = sampleOf.get(id);
		if (s != null) return s;
		int sample = 0;
		if (pool != null && context != null) {
			InputStream in = null;
			FileOutputStream fout = null;
			try {
				File f = new File(context.getCacheDir(), "snd_" + id + ".wav");
				if (!f.isFile()) {
					File tmp = new File(context.getCacheDir(), "snd_" + id + ".tmp");
					in = assets.open("snd/" + id + ".wav");
					fout = new FileOutputStream(tmp);
					byte[] buf = new byte[8192];
					int r;
					while ((r = in.read(buf)) > 0) fout.write(buf, 0, r);
					fout.close();
					fout = null;
					if (!tmp.renameTo(f)) throw new IOException("rename failed");
				}
				sample = pool.load(f.getPath(), 1);
			} catch (IOException | RuntimeException e) {
				sample = 0;
			} finally {
				if (in != null) try { in.close(); } catch (IOException e) { }
				if (fout != null) try { fout.close(); } catch (IOException e) { }
			}
		}
		sampleOf.put(id, sample);
		return sample;
	}
}
