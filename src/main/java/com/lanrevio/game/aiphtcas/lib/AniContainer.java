package com.lanrevio.game.aiphtcas.lib;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * A loaded key-frame animation (asset ani/<id>.txt):
 *   seg [loop]                                                   starts the next segment (wrap)
 *   key <tick> <imageId> <frame> <clip> <dx> <dy> <scale%> <alpha>  key frame of that segment
 * Lines starting with '#' are comments. curWrapIndex selects the segment that plays.
 */
public class AniContainer {

	public int tick;
	public byte curWrapIndex;
	// the segments (Wrap[]), non-null once loaded
	public Object wrapList_mid2;

	// images used by the keys, by image id
	HashMap<Integer, myImage> images = new HashMap<Integer, myImage>();

	static class Wrap {
		boolean loop;
		// per key: tick, imageId, frame, clip, dx, dy, scale, alpha
		int[][] key;

		int endTick() {
			return key[key.length - 1][0];
		}
	}

	static final int K_TICK = 0, K_IMAGE = 1, K_FRAME = 2, K_CLIP = 3, K_DX = 4, K_DY = 5, K_SCALE = 6, K_ALPHA = 7;

	Wrap curWrap() {
		Wrap[] list = (Wrap[]) wrapList_mid2;
		if (list == null || curWrapIndex < 0 || curWrapIndex >= list.length) return null;
		return list[curWrapIndex];
	}

	static AniContainer parse(String text) {
		ArrayList<Wrap> wraps = new ArrayList<Wrap>();
		ArrayList<int[]> keys = null;
		ArrayList<ArrayList<int[]>> keyLists = new ArrayList<ArrayList<int[]>>();
		HashMap<Integer, Integer> masks = new HashMap<Integer, Integer>();

		for (String line : ClbLoader.splitLines(text)) {
			line = line.trim();
			if (line.length() == 0 || line.startsWith("#")) continue;
			String[] v = line.split("\\s+");
			if (v[0].equals("seg")) {
				Wrap w = new Wrap();
				w.loop = v.length > 1 && v[1].equals("loop");
				wraps.add(w);
				keys = new ArrayList<int[]>();
				keyLists.add(keys);
			} else if (v[0].equals("key") && keys != null && v.length >= 9) {
				int[] k = new int[8];
				try {
					for (int i = 0; i < 8; i++) k[i] = Integer.parseInt(v[i + 1]);
				} catch (NumberFormatException e) {
					continue;
				}
				keys.add(k);
				Integer m = masks.get(k[K_IMAGE]);
				if (k[K_FRAME] >= 0 && k[K_FRAME] < myImage.FRAME_MAXNUM)
					masks.put(k[K_IMAGE], (m == null ? 0 : m) | (1 << k[K_FRAME]));
			}
		}

		Wrap[] list = new Wrap[wraps.size()];
		for (int i = 0; i < list.length; i++) {
			list[i] = wraps.get(i);
			ArrayList<int[]> kl = keyLists.get(i);
			// a segment without keys shows nothing and ends at once
			if (kl.isEmpty()) kl.add(new int[] { 0, -1, 0, 0, 0, 0, 100, 0 });
			list[i].key = kl.toArray(new int[0][]);
		}
		if (list.length == 0) return null;

		AniContainer a = new AniContainer();
		a.wrapList_mid2 = list;
		for (Integer id : masks.keySet()) {
			myImage img = ClbLoader.CreateImage(id, masks.get(id), 0);
			if (img != null) a.images.put(id, img);
		}
		return a;
	}

	/** Releases the images; the container then draws nothing. */
	public void Free() {
		for (myImage img : images.values()) img.Free();
		images.clear();
		wrapList_mid2 = null;
	}

	/** Advances tick by one frame; > 0 once a one-shot segment has run past its end. */
	public static int Update(AniContainer a) {
		if (a == null) return 0;
		a.tick++;
		Wrap w = a.curWrap();
		if (w == null) return 1;
		return (!w.loop && a.tick > w.endTick()) ? 1 : 0;
	}
}
