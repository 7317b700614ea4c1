/*
 * Keeps a pool of coin particles that fall, bounce once at a given y, then fade out.
 * ParticleGenerate fills the next free slot, ParticleControl moves the particles and drops
 * finished ones, and DrawParticle renders slots 0 to particleCount-1.
 */
package com.lanrevio.game.aiphtcas.cdata;

import com.lanrevio.game.aiphtcas.Applet;
import com.lanrevio.game.aiphtcas.cons;
import com.lanrevio.game.aiphtcas.lib.ClbUtil;
import com.lanrevio.game.aiphtcas.lib.Graph;
import com.lanrevio.game.aiphtcas.lib.PixelOp;
import com.lanrevio.game.aiphtcas.lib.myImage;

public class Particle_Money {

	public static final int PARTICLE_MAXNUM = 25;

	public myImage imgParticle;

	public Particle_Money_Part[] particles = new Particle_Money_Part[PARTICLE_MAXNUM];
	public int particleCount;

	public Particle_Money() {
		int i;

		for (i = 0; i < PARTICLE_MAXNUM; i++) {
			particles[i] = new Particle_Money_Part();
		}
		particleCount = 0;

		LoadResource();
	}

	public void Init() {
		particleCount = 0;
	}

	public void ParticleGenerate(int x, int y, int ax, int ay, int stopy,
			int kind) {
		// One slot always stays unused, so at most 24 particles are live; further requests are
		// dropped.
		if (particleCount >= PARTICLE_MAXNUM - 1) return;

		particles[particleCount++].Set(x, y, ax, ay, stopy, kind);
	}

	public void ParticleControl() {
		int i;

		for (i = 0; i < particleCount; i++) {
			particles[i].count++;
			if (particles[i].state == 0) {
				// Reaching the stop y held in param starts the bounce: ay becomes an upward speed
				// of about 30 to 40 and count restarts.
				if (particles[i].y >= particles[i].param) {
					particles[i].state = 1;
					particles[i].count = 0;
					particles[i].ay = -ClbUtil.Rand_2(30, 40);
				}
			} else {
				// After more than 10 ticks of bouncing, the last live particle is copied into this
				// slot and i steps back so the moved particle is handled this tick; the order of
				// particles is not kept.
				if (particles[i].count > 10) {
					int r = 0;
					particleCount--;
					r = particleCount;

					particles[i].copy(particles[r]);
					i--;
					continue;
				}
			}

			particles[i].x += particles[i].ax;

			// Gravity adds 8 per tick and the fall speed is capped at 16, so a bounce at -35 rises
			// 27, 19, 11 and 3 px and then falls.
			particles[i].ay += 8;
			if (particles[i].ay > 4 * 4) particles[i].ay = 4 * 4;

			particles[i].y += particles[i].ay;
		}
	}

	public void DrawParticle() {
		int i;

		for (i = 0; i < particleCount; i++) {
			Applet.gPixelOp.kind = 0;
			if (particles[i].state > 0) {
				// Bouncing particles lose 20 alpha for each tick of count.
				PixelOp.set(Applet.gPixelOp, 1,
						Graph.ALPHA_MAX - particles[i].count * 5 * 4, 0xFF000000);
			}
			// Kinds above 2 are drawn like kind 2.
			Graph.DrawImage(imgParticle, particles[i].x, particles[i].y, 0,
					(particles[i].param2 > 2 ? 2 : particles[i].param2), 0, 1,
					1, 0, Applet.gPixelOp);
		}
	}

	public boolean FreeResource() {
		cons.SAFE_DELETE_IMAGE(imgParticle);
		imgParticle = null;

		return true;
	}

	public boolean LoadResource() {
		return true;
	}

	public class Particle_Money_Part {
		public int x, y;
		public int ax, ay;
		public int param;
		public int param2;
		public int count;
		public int state;

		public void Set(int xx, int xy, int xax, int xay, int xparam,
				int xparam2) {
			x = xx;
			y = xy;
			ax = xax;
			ay = xay;
			param = xparam;
			param2 = xparam2;
			count = 0;
			state = 0;
		}

		public void copy(Particle_Money_Part src) {
			x = src.x;
			y = src.y;
			ax = src.ax;
			ay = src.ay;
			param = src.param;
			param2 = src.param2;
			count = src.count;
			state = src.state;
		}
	}
}
