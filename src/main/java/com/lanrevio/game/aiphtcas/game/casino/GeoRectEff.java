/*
 * Holds a pool of GeoEffect light bands: AddEffect fills the next slot, Update advances every
 * effect's run state once per frame and drops finished ones, and Paint draws the active ones in
 * slot order. Removal copies the last active effect into the freed slot, so slot order is not
 * kept.
 */
package com.lanrevio.game.aiphtcas.game.casino;

import com.lanrevio.game.aiphtcas.data.CharacterManager;
import com.lanrevio.game.aiphtcas.game.GameMain;
import com.lanrevio.game.aiphtcas.lib.Graph;

public class GeoRectEff
{
	public static final int PARTICLE_MAX = 10;

	public int particleCount;
	public GeoEffect[] particles = new GeoEffect[PARTICLE_MAX];

	public GeoRectEff()
	{
		int i = 0;
		for (i = 0; i < PARTICLE_MAX; i++)
		{
			particles[i] = new GeoEffect();
		}
	}

	public void AddEffect(int type, int kind, int diretion,
			int sx, int sy, int width, int height,
			int anchor_x, int anchor_y, int startGap,
			int gapSize, int pixel_kind, int pixel_value, long pixel_color,
			int maintain_tick)
	{
		// At most 9 of the 10 slots are filled; further calls are ignored. A maintain_tick of zero
		// or less becomes 10 for money shoot and 100 for bottom and top kinds.
		if (particleCount >= PARTICLE_MAX - 1)
		{
			return;
		}
		if (maintain_tick <= 0)
		{
			switch (kind)
			{
			case GeoEffect.EFF_KIND_MONEY_SHOOT:
				maintain_tick = 10;
				break;
			case GeoEffect.EFF_KIND_BOOTOM:
			case GeoEffect.EFF_KIND_TOP:
				maintain_tick = 100;
				break;
			default:
				break;
			}
		}
		particles[particleCount++].Set(type, kind, diretion, sx, sy, width,
				height, anchor_x, anchor_y, startGap, gapSize, pixel_kind,
				pixel_value, pixel_color, maintain_tick);
	}

	/**
	 * The band's start and length depend on viewBoard: the screen bottom with screen height plus
	 * 5, or just above the board with 600.
	 */
	public void AddEff_MoneyShoot(int x)
	{
		if (CharacterManager.defaultHeroData.viewBoard == 0)
		{
			AddEffect(GeoEffect.EFF_TYPE_RECT_2SIDE,
					GeoEffect.EFF_KIND_MONEY_SHOOT, 1, x, Graph.lcd_h, 12,
					Graph.lcd_h+5, 1, 2, 8,
					2, 4, 220, -1L, 5);
		}
		else
		{
			AddEffect(GeoEffect.EFF_TYPE_RECT_2SIDE,
					GeoEffect.EFF_KIND_MONEY_SHOOT, 1, x, Graph.lcd_h
							- GameMain.ui_board_y + 1, 12, 600, 1, 2, 8,
					2, 4, 220, -1L, 5);

		}
	}

	public void AddEff_Bottom()
	{
		AddEffect(GeoEffect.EFF_TYPE_RECT_1SIDE, GeoEffect.EFF_KIND_BOOTOM, 0,
				Graph.lcd_cw, Graph.lcd_h -GameMain.ui_board_y+1, Graph.lcd_w,
				30, 1, 2, 15,
				2, 4, 180, -1L, 30);
	}

	/**
	 * Effects already in the target state keep their runState_tick instead of restarting.
	 */
	public void ForceStateByKind(int kind, int state)
	{
		int i;
		for (i = 0; i < particleCount; i++)
		{
			if (particles[i].kind == kind)
			{
				if (particles[i].runState != state)
				{
					particles[i].ChangeRunState(state);
				}
			}
		}
	}

	public void Update()
	{
		int i;
		for (i = 0; i < particleCount; i++)
		{
			particles[i].tick++;
			particles[i].runState_tick++;
			// A new effect grows for 6 updates, holds until runState_tick passes maintain_tick,
			// then shrinks for 6 updates before removal; --i re-checks the slot that just received
			// the copied effect.
			if (particles[i].runState == 1)
			{
				if (particles[i].runState_tick > 5)
				{
					particles[i].ChangeRunState(0);
				}
			}
			if (particles[i].runState == 0)
			{
				if (particles[i].runState_tick > particles[i].maintain_tick)
				{
					particles[i].ChangeRunState(2);
				}
			}
			else if (particles[i].runState == 2)
			{
				// 用最后一个效果覆盖已结束的效果
				if (particles[i].runState_tick > 5)
				{
					particles[i].Copy(particles[--particleCount]);
					--i;
				}
			}
		}
	}

	public void Paint()
	{
		int i;
		for (i = 0; i < particleCount; i++)
		{
			particles[i].Paint();
		}
	}
}
