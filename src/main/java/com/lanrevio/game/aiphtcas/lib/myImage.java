package com.lanrevio.game.aiphtcas.lib;

import android.graphics.Bitmap;
import android.graphics.Rect;

/**
 * Image handle: up to FRAME_MAXNUM frames, each a picture that may be cut into clips.
 * Made by ClbLoader.CreateImage, emptied by Free (cons.SAFE_DELETE_IMAGE).
 */
public class myImage {

	// 32 (one bit of a frame mask each): the scene coins are drawn with frames 0..23
	static final int FRAME_MAXNUM = 32;

	Bitmap[] frame = new Bitmap[FRAME_MAXNUM];
	// per frame: clip table (clip i = entry i), null = one clip covering the whole frame
	Rect[][] clip = new Rect[FRAME_MAXNUM][];

	Bitmap getFrame(int f) {
		if (f < 0 || f >= FRAME_MAXNUM) return null;
		Bitmap b = frame[f];
		if (b == null || b.isRecycled()) return null;
		return b;
	}

	/** Rectangle of clip c in frame f, null when the frame or the clip is missing. */
	Rect getClip(int f, int c) {
		Bitmap b = getFrame(f);
		if (b == null || c < 0) return null;
		Rect[] table = clip[f];
		if (table == null) return c == 0 ? new Rect(0, 0, b.getWidth(), b.getHeight()) : null;
		if (c >= table.length) return null;
		return table[c];
	}

	/** Releases the bitmaps; later draws of this handle draw nothing. */
	public void Free() {
		for (int i = 0; i < FRAME_MAXNUM; i++) {
			Bitmap b = frame[i];
			frame[i] = null;
			clip[i] = null;
			if (b != null && !b.isRecycled()) b.recycle();
		}
	}

	public static int getWidth_Image(myImage img, int frame) {
		if (img == null) return 0;
		Bitmap b = img.getFrame(frame);
		return b == null ? 0 : b.getWidth();
	}

	public static int getHeight_Image(myImage img, int frame) {
		if (img == null) return 0;
		Bitmap b = img.getFrame(frame);
		return b == null ? 0 : b.getHeight();
	}

	/** Width of clip c in frame f, 0 when the image, the frame or the clip is missing. */
	public static int getWidth_Clip(myImage img, int frame, int c) {
		if (img == null) return 0;
		Rect r = img.getClip(frame, c);
		return r == null ? 0 : r.width();
	}
}
