/*
 * Keeps a pool of short-lived particles that drift vertically by a fixed step each tick and change
 * image frame as their lifetime runs out. Positions are relative, since DrawParticle adds the
 * caller's x and y offset.
 */
package com.lanrevio.game.aiphtcas.cdata;

import com.lanrevio.game.aiphtcas.lib.Graph;
import com.lanrevio.game.aiphtcas.lib.myImage;

public class Particle_Simp {

	public static final int PARTICLE_MAXNUM = 50;

	public myImage imgParticle;

	public Particle_Simp_Part[] particles = new Particle_Simp_Part[PARTICLE_MAXNUM];
	public int particleCount;

	public Particle_Simp() {
		int i;

		for (i = 0; i < PARTICLE_MAXNUM; i++) {
			particles[i] = new Particle_Simp_Part();
		}
	}

	public void ParticleGenerate(int x, int y, int count, int degree) {
		// The last slot stays unused, so at most 49 particles are live.
		if (particleCount >= PARTICLE_MAXNUM - 1) return;

		particles[particleCount++].Set(count, x, y, degree);
	}

	
	public void ParticleControl() {
		for (int i = 0; i < particleCount; i++) {
			// A spent particle is replaced by the last live one, and i steps back so the moved
			// particle is handled this tick.
			if (particles[i].count==0) {
				int r = --particleCount;
				particles[i].copy(particles[r]);
				i--;
				continue;
			} else
			{
				particles[i].y += particles[i].degree;
				particles[i].count--;
			}
		}
	}

	public void DrawParticle(int x, int y) {
		for (int i = 0; i < particleCount; i++) {
			int dx= particles[i].x + x;
			int dy= particles[i].y + y;
			// Frame 0 is used while more than 8 ticks remain, frame 1 for 5 to 8 ticks, and frame
			// 2 after that; each image is drawn 7 px up and left of its point.
			if(particles[i].count>8) Graph.DrawImage(imgParticle, dx-7, dy-7, 0, 0, 0, 1, 1, 0, null);
			else if(particles[i].count>4) Graph.DrawImage(imgParticle, dx-7, dy-7,1 , 0, 0, 1, 1, 0, null);
			else  Graph.DrawImage(imgParticle, dx-7, dy-7,2 , 0, 0, 1, 1, 0, null);
		}
	}
	public class Particle_Simp_Part {

		public int x, y;
		public int degree;
		public int count;

		public void Set(int count, int xx, int xy, int degree) {
			this.count = count;
			x = xx;
			y = xy;
			this.degree = degree;
		}

		public void copy(Particle_Simp_Part src) {
			count = src.count;
			x = src.x;
			y = src.y;
			degree = src.degree;
		}
	}
}
