package com.lanrevio.game.aiphtcas.lib;

/**
 * A drawn quad; only its own draw effect is used.
 */
public class Object3d_Quad {

	public PixelOp pixelOp = new PixelOp();
}
