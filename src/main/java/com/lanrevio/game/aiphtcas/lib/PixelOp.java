package com.lanrevio.game.aiphtcas.lib;

/**
 * Draw effect handed to the Graph draw calls (null = plain).
 * kind 0 plain, 1 alpha (value = opacity 0..255), 2 coloured glow toward color, 4 additive light of
 * color, 6 grey-out (value = strength). value is clamped to 0..255 when drawn.
 */
public class PixelOp {

	public int kind;
	public int value;
	public long color;

	public PixelOp() {
		kind = 0;
	}

	public static void set(PixelOp op, int kind, int value, long color) {
		if (op == null) return;
		op.kind = kind;
		op.value = value;
		op.color = color;
	}
}
