package com.lanrevio.game.aiphtcas.lib;

/**
 * One entry of the screen stack as handed to ClbCanvas.paint: id is the screen to draw.
 */
public class CanvasData {

	public int id;
}
