/*
 * Paints one light band made of filled rectangles: a starting block at (sx, sy), placed by its
 * anchor, followed by a trail of gapSize pieces that fade out away from it. Set stores the
 * geometry and enters run state 1, in which sizes grow to full; state 0 draws them full and state
 * 2 shrinks them. The owning GeoRectEff advances the tick counters and moves effects between slots
 * with Copy. Each rectangle is drawn through the shared Applet.gPixelOp_2, set again just before
 * every fill.
 */
package com.lanrevio.game.aiphtcas.game.casino;

import com.lanrevio.game.aiphtcas.Applet;
import com.lanrevio.game.aiphtcas.cons;
import com.lanrevio.game.aiphtcas.lib.Graph;
import com.lanrevio.game.aiphtcas.lib.PixelOp;

public class GeoEffect
{
	public int tick;
	public int maintain_tick;

	public static final int EFF_TYPE_NONE = 0; // 当前点;
	public static final int EFF_TYPE_RECT_2SIDE = 1; // 水平垂直为2边;
	public static final int EFF_TYPE_RECT_1SIDE = 2; // 只有一边延伸出去，适用于逐个扫描点的滞空效果;
	public static final int EFF_TYPE_MAX = 3;

	public int type;
	/**
	 * Direction of the trail from the block: 0 toward smaller y, 2 toward larger y, 1 toward
	 * smaller x, 3 toward larger x.
	 */
	public int diretion;
	public int sx, sy;
	public int width, height;
	public int anc_x, anc_y;

	// start size 起始块; gap sized能vary的间隔点，用两点决定,结尾过度到现有的最大点;
	public int startGap, gapSize;
	public int pixel_kind;
	public int pixel_value;
	public long pixel_color;

	public int runState;
	public int runState_tick;

	// 运行状态 1 为点刚刚出来，逐渐扩展到最大
	// 0 保持
	// 2 逐渐缩小消失
	public static final int EFF_KIND_MONEY_SHOOT = 0;
	public static final int EFF_KIND_BOOTOM = 1;
	public static final int EFF_KIND_TOP = 2;

	public static final int EFF_KIND_MAX = 3;
	public int kind;

	public void Set(int type, int kind, int diretion,
			int sx, int sy, int width, int height,
			int anchor_x, int anchor_y, int startGap,
			int gapSize, int pixel_kind, int pixel_value, long pixel_color,
			int maintain_tick)
	{
		tick = 0;
		this.maintain_tick = maintain_tick;
		this.kind = kind;
		this.type = type;
		this.diretion = diretion;
		this.sx = sx;
		this.sy = sy;
		this.width = width;
		this.height = height;
		// 方便锚点操作
		this.anc_x = anchor_x;
		this.anc_y = anchor_y;
		this.startGap = startGap;
		this.gapSize = gapSize;
		this.pixel_kind = pixel_kind;
		this.pixel_value = pixel_value;
		this.pixel_color = pixel_color;
		ChangeRunState(1);
	}

	/**
	 * Copies every field, including run state and both ticks.
	 */
	public void Copy(GeoEffect m)
	{
		tick = m.tick;
		maintain_tick = m.maintain_tick;
		kind = m.kind;
		type = m.type;
		diretion = m.diretion;
		pixel_color = m.pixel_color;
		pixel_kind = m.pixel_kind;
		pixel_value = m.pixel_value;
		sx = m.sx;
		sy = m.sy;
		width = m.width;
		height = m.height;
		anc_x = m.anc_x;
		anc_y = m.anc_y;
		startGap = m.startGap;
		gapSize = m.gapSize;
		runState = m.runState;
		runState_tick = m.runState_tick;
	}

	public void ChangeRunState(int newState)
	{
		runState = newState;
		runState_tick = 0;
	}

	/**
	 * EFF_TYPE_RECT_2SIDE with diretion 0 or 2 draws both vertical bands, with 1 or 3 both
	 * horizontal ones; EFF_TYPE_RECT_1SIDE draws only diretion; other types draw nothing.
	 */
	public void Paint()
	{
		if (type == EFF_TYPE_RECT_2SIDE)
		{
			// 上下延伸
			if (diretion == 0 || diretion == 2)
			{
				PaintOneSideRect(0);
				PaintOneSideRect(2);
			}
			else if (diretion == 1 || diretion == 3)
			{
				PaintOneSideRect(1);
				PaintOneSideRect(3);
			}
		}
		else if (type == EFF_TYPE_RECT_1SIDE)
		{
			PaintOneSideRect(diretion);
		}
	}

	public void PaintOneSideRect(int curDirection)
	{
		int alpha = pixel_value;
		int sizeUp = startGap;
		int deForwardSize = height;
		int deForwardWidth = width;
		// In state 1 the block thickness (startGap) and the trail length (height for directions 0
		// and 2, width for 1 and 3) are divided by 6 - runState_tick, so startGap 8 gives 8/5 = 1
		// at tick 1, 8/4 = 2 at tick 2 and 8 at tick 5.
		if (runState == 1)
		{
			// A tick of 6 is read as 0, keeping the divisor off zero.
			int localTick = runState_tick != 6 ? runState_tick : 0;
			sizeUp /= (6 - localTick);
			if (sizeUp < 1)
			{
				sizeUp = 1;
			}

			if (curDirection == 1 || curDirection == 3)
			{
				localTick = runState_tick != 6 ? runState_tick : 0;
				deForwardWidth /= (6 - localTick);
				if (deForwardWidth < 1)
				{
					deForwardWidth = 1;
				}
			}
			else
			{
				localTick = runState_tick != 6 ? runState_tick : 0;
				deForwardSize /= (6 - localTick);
				if (deForwardSize < 1)
				{
					deForwardSize = 1;
				}
			}
		}
		else if (runState == 2)
		{
			// 逐渐缩小
			sizeUp /= (runState_tick + 1);
			// In state 2 the sizes were just divided by runState_tick + 1, a half at tick 1 and a
			// sixth at tick 5; each is kept at least 1.
			if (sizeUp < 1)
			{
				sizeUp = 1;
			}
			if (curDirection == 1 || curDirection == 3)
			{
				deForwardWidth /= (runState_tick + 1);
				if (deForwardWidth < 1)
				{
					deForwardWidth = 1;
				}
			}
			else
			{
				deForwardSize /= (runState_tick + 1);
				if (deForwardSize < 1)
				{
					deForwardSize = 1;
				}
			}
		}
		// Direction 0 places the block by anc_x through Graph.MoveAnchor_x, whose result is read
		// back from cons.wrapInt_x.
		if (curDirection == 0)
		{
			int cx, cy;
			cx = sx;
			cy = sy;
			int endIndex = 2;
			int newX, newY, newW, newH;

			// 动起来的起始块
			int sizeForward = deForwardSize;

			Graph.MoveAnchor_x(cx, deForwardWidth, anc_x);
			newX = cons.wrapInt_x;
			newY = cy;
			newW = deForwardWidth;
			newH = sizeUp;

			PixelOp.set(Applet.gPixelOp_2, pixel_kind,
					alpha, pixel_color);
			Graph.FillRect_Ex(newX, newY, newW, newH, 0, endIndex, 0,
					Applet.gPixelOp_2);

			// 起始后动起来的点
			sizeForward -= sizeUp;

			// The length left after the block is split into gapSize pieces, at least 2, whose
			// alpha falls by alpha / pieceCount down to 0 for the farthest one: height 30, block
			// 8, gapSize 2 and alpha 220 give 11 pieces at 200, 180, ... 0. With gapSize 0 or no
			// length left, only the block is drawn.
			if (sizeForward > 0 && gapSize != 0)
			{
				// 至少分成2份。
				int pieceCount = sizeForward / gapSize;
				pieceCount = pieceCount < 2 ? 2 : pieceCount;
				int recordAlphaOff = alpha / pieceCount;
				newY -= sizeUp;
				for (int i = pieceCount - 1; i >= 0; i--)
				{
					// 靠近起始块的透明度值更高
					PixelOp.set(Applet.gPixelOp_2, pixel_kind,
							recordAlphaOff * i, pixel_color);
					Graph.FillRect_Ex(newX, newY, newW, gapSize, 0, endIndex, 0,
							Applet.gPixelOp_2);
					newY -= gapSize;
				}

			}
		}
		else if (curDirection == 2)
		{
			int cx, cy;
			cx = sx;
			cy = sy;
			int endIndex = 0;
			int newX, newY, newW, newH;

			// 动起来的起始块
			int sizeForward = deForwardSize;

			Graph.MoveAnchor_x(cx, deForwardWidth, anc_x);
			newX = cons.wrapInt_x;
			newY = cy;
			newW = deForwardWidth;
			newH = sizeUp;

			PixelOp.set(Applet.gPixelOp_2, pixel_kind,
					alpha, pixel_color);
			Graph.FillRect_Ex(newX, newY, newW, newH, 0, endIndex, 0,
					Applet.gPixelOp_2);

			// 起始后动起来的点
			sizeForward -= sizeUp;

			if (sizeForward > 0 && gapSize != 0)
			{
				// 至少分成2份。
				int pieceCount = sizeForward / gapSize;
				pieceCount = pieceCount < 2 ? 2 : pieceCount;
				int recordAlphaOff = alpha / pieceCount;
				newY += sizeUp;
				for (int i = pieceCount - 1; i >= 0; i--)
				{
					// 靠近起始块的透明度值更高
					PixelOp.set(Applet.gPixelOp_2, pixel_kind,
							recordAlphaOff * i, pixel_color);
					Graph.FillRect_Ex(newX, newY, newW, gapSize, 0, endIndex, 0,
							Applet.gPixelOp_2);
					newY += gapSize;
				}
			}
		}
		else if (curDirection == 3)
		{
			int cx, cy;
			cx = sx;
			cy = sy;
			int endIndex = 0;
			int newX, newY, newW, newH;

			// 动起来的起始块
			int sizeForward = deForwardWidth;

			Graph.MoveAnchor_y(cy, deForwardSize, anc_y);
			newY = cons.wrapInt_y;
			newX = cx;
			newW = sizeUp;
			newH = deForwardSize;

			PixelOp.set(Applet.gPixelOp_2, pixel_kind,
					alpha, pixel_color);
			Graph.FillRect_Ex(newX, newY, newW, newH, 0, endIndex, 0,
					Applet.gPixelOp_2);

			// 起始后动起来的点
			sizeForward -= sizeUp;

			if (sizeForward > 0 && gapSize != 0)
			{
				// 至少分成2份。
				int pieceCount = sizeForward / gapSize;
				pieceCount = pieceCount < 2 ? 2 : pieceCount;
				int recordAlphaOff = alpha / pieceCount;
				newX += sizeUp;
				for (int i = pieceCount - 1; i >= 0; i--)
				{
					// 靠近起始块的透明度值更高
					PixelOp.set(Applet.gPixelOp_2, pixel_kind,
							recordAlphaOff * i, pixel_color);
					Graph.FillRect_Ex(newX, newY, gapSize, deForwardSize, 0,
							endIndex, 0, Applet.gPixelOp_2);
					newX += gapSize;
				}
			}
		}
		else if (curDirection == 1)
		{
			int cx, cy;
			cx = sx;
			cy = sy;
			int endIndex = 2;
			int newX, newY, newW, newH;

			// 动起来的起始块
			int sizeForward = deForwardWidth;

			Graph.MoveAnchor_y(cy, deForwardSize, anc_y);
			newY = cons.wrapInt_y;
			newX = cx;
			newW = sizeUp;
			newH = deForwardSize;

			PixelOp.set(Applet.gPixelOp_2, pixel_kind,
					alpha, pixel_color);
			Graph.FillRect_Ex(newX, newY, newW, newH, endIndex, 0, 0,
					Applet.gPixelOp_2);

			// 起始后动起来的点
			sizeForward -= sizeUp;

			if (sizeForward > 0 && gapSize != 0)
			{
				// 至少分成2份。
				int pieceCount = sizeForward / gapSize;
				pieceCount = pieceCount < 2 ? 2 : pieceCount;
				int recordAlphaOff = alpha / pieceCount;
				newX -= sizeUp;
				for (int i = pieceCount - 1; i >= 0; i--)
				{
					// 靠近起始块的透明度值更高
					PixelOp.set(Applet.gPixelOp_2, pixel_kind,
							recordAlphaOff * i, pixel_color);
					Graph.FillRect_Ex(newX, newY, gapSize, deForwardSize,
							endIndex, 0, 0, Applet.gPixelOp_2);
					newX -= gapSize;
				}
			}
		}

	}
}
