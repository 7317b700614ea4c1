package com.lanrevio.game.aiphtcas;

import com.lanrevio.game.aiphtcas.lib.AniContainer;
import com.lanrevio.game.aiphtcas.lib.myImage;

/**
 * Shared constants and small helpers.
 */
public class cons {

	// fixed point: FIX(1) = 1 << SHIFT
	public static final int SHIFT = 10;

	// line heights in game pixels (font size 3 is 28 px high)
	public static final int TEXT_GAP_NORMAL = 40;
	public static final int TEXT_GAP_BIG = 44;
	public static final int TEXT_GAP_LARGY = 48;
	public static final int SYSFONT_MIDDLE_HEIGHT = 30;

	// output of Graph.MoveAnchor / MoveAnchor_x / MoveAnchor_y
	public static int wrapInt_x, wrapInt_y;

	// ClbRms store names, index = file number (0..13 Applet files, 14..23 the games by gameKind)
	public static String[] saveFileName = {
		"opt", "gdata", "cdata", "char", "file04", "works", "file06", "gift",
		"file08", "file09", "bonus", "dgift", "purchase", "thema", "game00", "game01",
		"game02", "game03", "game04", "game05", "game06", "game07", "game08", "game09",
		"file24", "file25", "file26", "file27", "file28", "file29", "file30", "file31",
	};

	public static int ABS(int v) {
		return v < 0 ? -v : v;
	}

	public static long ABS(long v) {
		return v < 0 ? -v : v;
	}

	public static int FIX(int v) {
		return v << SHIFT;
	}

	public static int UNFIX(int v) {
		return v >> SHIFT;
	}

	public static int FIXMULT(int a, int b) {
		return (int) (((long) a * b) >> SHIFT);
	}

	public static void SAFE_DELETE_IMAGE(myImage img) {
		if (img != null) img.Free();
	}

	public static void SAFE_DELETE_ANICONTAINER(AniContainer a) {
		if (a != null) a.Free();
	}
}
