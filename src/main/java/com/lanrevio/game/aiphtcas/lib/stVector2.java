/*
 * Mutable integer x, y pair that can be zeroed or copied from another pair.
 */
package com.lanrevio.game.aiphtcas.lib;

public class stVector2 {

	public int x, y;

	public stVector2() {
	}

	public stVector2(int x, int y) {
		this.x = x;
		this.y = y;
	}

	public void init() {
		x = 0;
		y = 0;
	}

	public void copy(stVector2 src) {
		x = src.x;
		y = src.y;
	}
}
