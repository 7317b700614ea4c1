package com.lanrevio.game.aiphtcas;

import com.lanrevio.game.aiphtcas.lib.ClbCanvas;
import com.lanrevio.game.aiphtcas.lib.Graph;
import com.lanrevio.game.aiphtcas.lib.PixelOp;
import com.lanrevio.game.aiphtcas.lib.stVector2;

/**
 * Touch model of the active screen: the buttons and drag areas its TouchSetting registers, and
 * the finger events Applet feeds in (game coordinates, 720 x 1280).
 * A tap released on an active button delivers the button's key (after ClbCanvas.CheckButton),
 * with its param in paramStore and its index in clk_value. A tap elsewhere goes to
 * ClbCanvas.TouchClick with clk_value -1. A drag that starts in an active area moves that area's
 * curDrag / touchDragMove inside its minmax range and goes to ClbCanvas.TouchDrag.
 */
public class TouchScreen {

	public static final int BUTTON_MAXNUM		= 256;
	public static final int TOUCHAREA_MAXNUM	= 4;
	// a finger that moves more than this many pixels makes the gesture a drag
	public static final int DRAG_START_GAP		= 12;

	public static TouchButton[] mButton			= new TouchButton[BUTTON_MAXNUM];
	public static TouchArea[] mTouchArea		= new TouchArea[TOUCHAREA_MAXNUM];

	public static int button_count;
	public static int touchArea_count;
	public static int paramStore;
	public static boolean bTouch;
	public static int touchArea_value;			// != 0 while the gesture is a drag
	public static int clk_value = -1;			// button index of the last tap, -1 = none
	public static int pointerX, pointerY;
	public static int dragTime;

	static int downX, downY;
	static int dragArea = -1;					// area the finger went down in

	static {
		for(int i = 0; i < BUTTON_MAXNUM; i++)
			mButton[i] = new TouchButton();
		for(int i = 0; i < TOUCHAREA_MAXNUM; i++)
			mTouchArea[i] = new TouchArea();
	}

	/**
	 * One drag / scroll region.
	 */
	public static class TouchArea {
		public stVector2 minmax_height	= new stVector2();
		public stVector2 minmax_width	= new stVector2();
		public stVector2 curDrag		= new stVector2();
		public stVector2 touchDragMove	= new stVector2();

		public boolean bActive;
		public int id;
		public int x, y, w, h;					// region, top-left
		int prevX, prevY, prevW, prevH;			// region of the last setup
		stVector2 dragBase			= new stVector2();
		int speedY;								// inertia after release, px per frame

		public void SetTouchDragArea(int id, int x, int y, int w, int h, int ax, int ay, int p1, int p2)
		{
			this.id	= id;
			this.x	= x - (ax == 1 ? w/2 : ax == 2 ? w : 0);
			this.y	= y - (ay == 1 ? h/2 : ay == 2 ? h : 0);
			this.w	= w;
			this.h	= h;

			// Rebuilding the same region keeps its scroll; a region set up somewhere else starts
			// unscrolled. The range is never touched here (screens set it before or after).
			if(this.x != prevX || this.y != prevY || w != prevW || h != prevH)
			{
				initVector();
				prevX = this.x;	prevY = this.y;	prevW = w;	prevH = h;
			}
			bActive	= true;
		}

		public void init()
		{
			bActive = false;
			minmax_height.init();
			minmax_width.init();
			initVector();
		}

		public void initVector()
		{
			curDrag.init();
			touchDragMove.init();
			dragBase.init();
			speedY = 0;
		}

		public boolean CheckIn(int px, int py)
		{
			return bActive && px >= x && px < x + w && py >= y && py < y + h;
		}

		void Clamp()
		{
			if(curDrag.x < minmax_width.x)		curDrag.x = minmax_width.x;
			if(curDrag.x > minmax_width.y)		curDrag.x = minmax_width.y;
			if(curDrag.y < minmax_height.x)		curDrag.y = minmax_height.x;
			if(curDrag.y > minmax_height.y)		curDrag.y = minmax_height.y;
		}

		public void DrawScrollBar(int dx, int dy, int style, boolean vert, boolean horz)
		{
			if(!bActive)		return;

			int range = minmax_height.y - minmax_height.x;
			if(vert && range > 0 && h > 40)
			{
				int bar_h	= h * h / (h + range);
				if(bar_h < 30)		bar_h = 30;
				int pos		= (minmax_height.y - touchDragMove.y) * (h - bar_h) / range;
				if(pos < 0)			pos = 0;
				if(pos > h - bar_h)	pos = h - bar_h;

				PixelOp.set(barOp, 1, 140, 0xffffffffL);
				Graph.FillRect_Ex(x + w - 8 + dx, y + pos + dy, 5, bar_h, 0, 0, 0, barOp);
			}

			range = minmax_width.y - minmax_width.x;
			if(horz && range > 0 && w > 40 && style > 1)
			{
				int bar_w	= w * w / (w + range);
				int pos		= (minmax_width.y - touchDragMove.x) * (w - bar_w) / range;
				PixelOp.set(barOp, 1, 140, 0xffffffffL);
				Graph.FillRect_Ex(x + pos + dx, y + h - 8 + dy, bar_w, 5, 0, 0, 0, barOp);
			}
		}
	}

	static PixelOp barOp = new PixelOp();

	/////////////////////////////////////////////////////////////////////////////

	public static void initTouch()
	{
		for(int i = 0; i < button_count && i < BUTTON_MAXNUM; i++)
			mButton[i].bActive = false;
		button_count	= 0;

		for(int i = 0; i < TOUCHAREA_MAXNUM; i++)
			mTouchArea[i].bActive = false;
		touchArea_count	= 0;
	}

	public static void initTouchMove()
	{
		dragArea		= -1;
		touchArea_value	= 0;
		for(int i = 0; i < TOUCHAREA_MAXNUM; i++)
		{
			mTouchArea[i].speedY = 0;
			mTouchArea[i].dragBase.copy(mTouchArea[i].curDrag);
		}
	}

	/**
	 * The standard close button (key 17, the back key) at (x, y).
	 */
	public static void SetButton_Clr(int x, int y)
	{
		mButton[button_count++].SetButton(17, x, y, 90, 90, 1, 1, 0, 0);
	}

	/**
	 * Disables the close buttons once key 17 has been handled, so a second tap during the close
	 * animation does nothing.
	 */
	public static void DeleteClrBtn()
	{
		for(int i = 0; i < button_count; i++)
		{
			if(mButton[i].bActive && mButton[i].key == 17)
				mButton[i].bActive = false;
		}
	}

	public static int CheckBtnIndexByKey(int key, int p1, int p2)
	{
		for(int i = 0; i < button_count; i++)
		{
			if(mButton[i].bActive && mButton[i].key == key && mButton[i].param_1 == p1 && mButton[i].param_2 == p2)
				return i;
		}
		return -1;
	}

	public static int CheckBtnIndexByPos(int x, int y)
	{
		// Buttons registered first win where boxes overlap (a screen's own buttons come before
		// its full-screen tap area).
		for(int i = 0; i < button_count; i++)
		{
			if(mButton[i].CheckIn(x, y))
				return i;
		}
		return -1;
	}

	/////////////////////////////////////////////////////////////////////////////
	// finger events (Applet feeds them to the active canvas, in game coordinates)

	public static void TouchDown(ClbCanvas canvas, int x, int y)
	{
		bTouch			= true;
		pointerX		= x;
		pointerY		= y;
		downX			= x;
		downY			= y;
		touchArea_value	= 0;
		dragArea		= -1;

		for(int i = 0; i < TOUCHAREA_MAXNUM; i++)
		{
			if(mTouchArea[i].CheckIn(x, y))
			{
				dragArea = i;
				break;
			}
		}
		for(int i = 0; i < TOUCHAREA_MAXNUM; i++)
		{
			mTouchArea[i].speedY = 0;
			mTouchArea[i].dragBase.copy(mTouchArea[i].curDrag);
		}
	}

	public static void TouchMove(ClbCanvas canvas, int x, int y)
	{
		if(!bTouch)		return;

		int lastY	= pointerY;
		pointerX	= x;
		pointerY	= y;

		if(touchArea_value == 0)
		{
			if(cons.ABS(x - downX) <= DRAG_START_GAP && cons.ABS(y - downY) <= DRAG_START_GAP)
				return;
			touchArea_value = dragArea + 2;		// non-zero even without an area
		}

		if(dragArea >= 0)
		{
			TouchArea area = mTouchArea[dragArea];
			if(area.bActive)
			{
				area.curDrag.x	= area.dragBase.x + (x - downX);
				area.curDrag.y	= area.dragBase.y + (y - downY);
				area.Clamp();
				area.touchDragMove.copy(area.curDrag);
				area.speedY		= y - lastY;
			}
		}

		if(canvas != null)
			canvas.TouchDrag(x, y);
	}

	/**
	 * Finger up. Returns the key of the button the tap was released on (after the canvas'
	 * CheckButton), or -1 when no button fired.
	 */
	public static int TouchUp(ClbCanvas canvas, int x, int y)
	{
		if(!bTouch)		return -1;

		bTouch		= false;
		pointerX	= x;
		pointerY	= y;

		if(canvas != null)
			canvas.TouchRelease(x, y);

		// a drag ends without a tap
		if(touchArea_value != 0)
			return -1;

		int idx = CheckBtnIndexByPos(x, y);
		if(idx >= 0)
		{
			clk_value	= idx;
			paramStore	= mButton[idx].param_2;
			int key		= mButton[idx].key;
			if(canvas != null)
				key = canvas.CheckButton(idx, key);
			return key;
		}

		clk_value = -1;
		if(canvas != null)
			canvas.TouchClick(x, y);
		return -1;
	}

	/**
	 * Once per frame: a released scroll keeps gliding and slows down.
	 */
	public static void Update()
	{
		for(int i = 0; i < TOUCHAREA_MAXNUM; i++)
		{
			TouchArea area = mTouchArea[i];
			if(!area.bActive)
				area.speedY = 0;
			if(bTouch || area.speedY == 0)
				continue;

			area.curDrag.y		+= area.speedY;
			area.speedY			= area.speedY * 9 / 10;
			area.Clamp();
			if(area.curDrag.y == area.minmax_height.x || area.curDrag.y == area.minmax_height.y)
				area.speedY = 0;
			area.touchDragMove.y = area.curDrag.y;
		}
	}
}
