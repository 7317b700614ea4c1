package com.lanrevio.game.aiphtcas;

/**
 * One touch button of TouchScreen.mButton. SetButton activates it with the key it delivers and
 * an anchored hit box; the box is kept as its top-left corner and size.
 */
public class TouchButton {

	public int key;
	public int x, y, w, h;			// hit box, top-left
	public int param_1;
	public int param_2;				// copied to TouchScreen.paramStore when the button fires
	public boolean bActive;

	public void SetButton(int key, int x, int y, int w, int h, int ax, int ay, int param1, int param2)
	{
		this.key		= key;
		// anchors 0/1/2 = left-top / centre / right-bottom of the box at (x, y)
		this.x			= x - (ax == 1 ? w/2 : ax == 2 ? w : 0);
		this.y			= y - (ay == 1 ? h/2 : ay == 2 ? h : 0);
		this.w			= w;
		this.h			= h;
		this.param_1	= param1;
		this.param_2	= param2;
		bActive			= true;
	}

	public void init()
	{
		bActive = false;
		key = -1;
		param_1 = param_2 = 0;
	}

	public boolean CheckIn(int px, int py)
	{
		return bActive && px >= x && px < x + w && py >= y && py < y + h;
	}
}
