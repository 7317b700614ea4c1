package com.lanrevio.game.aiphtcas.lib;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import com.lanrevio.game.aiphtcas.TouchScreen;

/**
 * Buttons as screens register them and Applet feeds the finger to TouchScreen: a tap released on
 * a button gives its key and param, a tap beside it goes to the screen's TouchClick.
 */
public class TouchTest {

	// a screen that takes every key its buttons give and counts the taps that hit none
	static class Screen extends ClbCanvas {
		int clicks;
		public boolean delete_this()									{ return true; }
		public boolean handleEvent(int event)							{ return true; }
		public boolean loadResource(int screenId, int param)			{ return true; }
		public boolean freeResource(int screenId, int param)			{ return true; }
		public boolean screenChange(int screenId, int loadFlag, int param)	{ return true; }
		public boolean inputProcess()									{ return true; }
		public void update()											{}
		public void paint(CanvasData dst)								{}
		public boolean TouchDrag(int x, int y)							{ return true; }
		public boolean TouchClick(int x, int y)							{ clicks++; return true; }
		public int CheckButton(int buttonIndex, int key)				{ return key; }
		public boolean TouchRelease(int x, int y)						{ return false; }
		public void TouchSetting(int x, int y)							{}
		public void changeRunState(int runState)						{}
	}

	int tap(Screen s, int x, int y) {
		TouchScreen.TouchDown(s, x, y);
		return TouchScreen.TouchUp(s, x, y);
	}

	@Test
	public void tapOnAnAnchoredButtonGivesItsKeyAndParam() {
		Screen s = new Screen();
		TouchScreen.initTouch();
		// 200 x 100 centred on (360, 640): x 260..459, y 590..689
		TouchScreen.mButton[TouchScreen.button_count++].SetButton(16, 360, 640, 200, 100, 1, 1, 0, 7);
		// 100 x 100 with its right-bottom corner at (100, 100)
		TouchScreen.mButton[TouchScreen.button_count++].SetButton(17, 100, 100, 100, 100, 2, 2, 0, 3);

		assertEquals(16, tap(s, 262, 592));
		assertEquals(7, TouchScreen.paramStore);
		assertEquals(0, TouchScreen.clk_value);
		assertEquals(17, tap(s, 5, 5));
		assertEquals(3, TouchScreen.paramStore);
		assertEquals(1, TouchScreen.clk_value);
		assertEquals(0, s.clicks);
	}

	@Test
	public void tapBesideAButtonGivesNone() {
		Screen s = new Screen();
		TouchScreen.initTouch();
		TouchScreen.mButton[TouchScreen.button_count++].SetButton(16, 360, 640, 200, 100, 1, 1, 0, 7);

		// just outside each edge, and where the box would be without its anchor
		int[][] beside = { { 259, 640 }, { 460, 640 }, { 360, 589 }, { 360, 690 }, { 500, 700 } };
		for(int[] p : beside) {
			assertEquals(-1, tap(s, p[0], p[1]));
			assertEquals(-1, TouchScreen.clk_value);
		}
		assertEquals(beside.length, s.clicks);
	}
}
