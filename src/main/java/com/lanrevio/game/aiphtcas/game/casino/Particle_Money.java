/*
 * Simulates falling coin sprites: ParticleGenerate adds one, ParticleControl moves all of them
 * each frame under gravity and bounces each once at its landing line, and DrawParticle draws them,
 * fading during the bounce. Finished particles are replaced by the last one, so order is not kept.
 */
package com.lanrevio.game.aiphtcas.game.casino;

import com.lanrevio.game.aiphtcas.Applet;
import com.lanrevio.game.aiphtcas.cons;
import com.lanrevio.game.aiphtcas.lib.ClbUtil;
import com.lanrevio.game.aiphtcas.lib.Graph;
import com.lanrevio.game.aiphtcas.lib.PixelOp;
import com.lanrevio.game.aiphtcas.lib.myImage;

public class Particle_Money
{
	public static final int PARTICLE_MAXNUM = 25;

	public myImage imgParticle;

	public class Particle_Money_Part
	{
		// 坐标
		public int x;
		public int y;
		public int ax;
		public int ay;
		public int param;// 如落点
		public int param2;// 如图片帧
		public int count;
		// 0正常飞行 1淡出消失
		public int state;

		public void Set(int nx, int ny, int nax, int nay, int np, int np2)
		{
			x = nx;
			y = ny;
			ax = nax;
			ay = nay;
			param = np;
			param2 = np2;
			count = 0;
			state = 0;
		}

		public void copy(Particle_Money_Part m)
		{
			x = m.x;
			y = m.y;
			ax = m.ax;
			ay = m.ay;
			param = m.param;
			param2 = m.param2;
			count = m.count;
			state = m.state;
		}
	}

	public Particle_Money_Part[] particles = new Particle_Money_Part[PARTICLE_MAXNUM];
	public int particleCount;

	public Particle_Money()
	{
		for (int i = 0; i < PARTICLE_MAXNUM; i++)
		{
			particles[i] = new Particle_Money_Part();
		}
		particleCount = 0;
		LoadResource();
	}

	public void Init()
	{
		particleCount = 0;
	}

	public void ParticleGenerate(int x, int y, int ax, int ay, int impactType,
			int content)
	{
		// At most 24 of the 25 slots are used; impactType becomes the landing y and content the
		// image frame.
		if (particleCount >= PARTICLE_MAXNUM - 1)
			return;
		particles[particleCount++].Set(x, y, ax, ay, impactType, content);
	}

	public void ParticleControl()
	{
		int i;
		for (i = 0; i < particleCount; i++)
		{
			particles[i].count++;
			if (particles[i].state == 0)
			{
				// On reaching the landing y the particle turns to fade state 1 with an upward
				// speed from ClbUtil.Rand_2(30, 40), and is removed after 11 more updates.
				if (particles[i].y >= particles[i].param)
				{
					particles[i].state = 1;
					particles[i].count = 0;
					particles[i].ay = -ClbUtil.Rand_2(30, 40);
				}
			}
			else
			{
				if (particles[i].count > 10)
				{
					particles[i].copy(particles[--particleCount]);
					--i;
					continue;
				}
			}
			particles[i].x += particles[i].ax;

			// Gravity adds 8 per update, capped at a fall speed of 16; an upward speed of 35 moves
			// -27, -19, -11, -3, then 5, 13, 16.
			particles[i].ay += 8;
			if (particles[i].ay > 16)
			{
				particles[i].ay = 16;
			}
			particles[i].y += particles[i].ay;
		}
	}

	public void DrawParticle()
	{
		int i;
		for (i = 0; i < particleCount; i++)
		{
			// The shared gPixelOp is reset to kind 0 for each particle so one particle's fade does
			// not carry to the next; alpha drops by 20 per fade tick and the frame is capped at 2.
			Applet.gPixelOp.kind = 0;
			if (particles[i].state > 0)
			{
				// 消失阶段逐渐变透明
				PixelOp.set(Applet.gPixelOp, 1, Graph.ALPHA_MAX
						- particles[i].count * 20, -16777216L);
			}
			Graph.DrawImage(this.imgParticle, particles[i].x, particles[i].y,
					0,
					particles[i].param2 > 2 ? 2 : particles[i].param2,
					0, 1, 1, 0, Applet.gPixelOp);
		}

	}

	public boolean FreeResource()
	{
		cons.SAFE_DELETE_IMAGE(imgParticle);
		imgParticle = null;
		return true;
	}

	public boolean LoadResource()
	{
		return true;
	}

}
