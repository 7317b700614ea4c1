package com.lanrevio.game.aiphtcas.lib;

import com.lanrevio.game.aiphtcas.cons;

public class ClbMath {

	/** Euclidean distance in pixels. */
	public static int Distance2D(int x1, int y1, int x2, int y2) {
		long dx = x2 - x1;
		long dy = y2 - y1;
		return (int) Math.sqrt((double) (dx * dx + dy * dy));
	}

	/** Scales v in place to length FIX(1); a zero vector stays zero. */
	public static void NormalVector2D_fast(stVector2 v) {
		long x = v.x;
		long y = v.y;
		double len = Math.sqrt((double) (x * x + y * y));
		if (len < 1) return;
		v.x = (int) (x * cons.FIX(1) / len);
		v.y = (int) (y * cons.FIX(1) / len);
	}
}
