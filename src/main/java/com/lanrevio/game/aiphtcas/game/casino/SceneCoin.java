/*
 * Simulates and draws a fixed pool of up to PARTICLE_MAXNUM coin particles. The generator methods
 * fill slots from the front, Update moves the coins each frame, and Paint draws them. Each coin's
 * y is relative to worldY: y=0 is the floor and negative y is above it. Coins bounce off the floor
 * and the side walls until a random check retires them. A retired coin is handed to
 * Applet.moveApplyEffect, aimed at a user or enemy chip position, and its slot is freed by moving
 * the last live coin into it.
 */
package com.lanrevio.game.aiphtcas.game.casino;

import com.lanrevio.game.aiphtcas.Applet;
import com.lanrevio.game.aiphtcas.cons;
import com.lanrevio.game.aiphtcas.data.CharacterManager;
import com.lanrevio.game.aiphtcas.game.GameMain;
import com.lanrevio.game.aiphtcas.lib.ClbUtil;
import com.lanrevio.game.aiphtcas.lib.Graph;
import com.lanrevio.game.aiphtcas.lib.PixelOp;

public class SceneCoin {
	public static final int COIN_TYPE_HIT = 0;
	public static final int COIN_TYPE_HORZ = 1;			//横にスポワーンと出る獲得コイン
	public static final int COIN_TYPE_DISAPPEAR = 2;
	public static final int COIN_TYPE_WIN = 3;

	public static final int PARTICLE_MAXNUM = 200;
	
	/**
	 * Allocated once in the constructor; slots 0..particleCount-1 are live and stay packed with no
	 * gaps, which is why removal copies the last live coin into the freed slot.
	 */
	public SceneCoin_Part particles[];
	public int particleCount;
	/**
	 * Screen y of the floor, added to each coin's relative y both when drawing and when handing a
	 * coin to the move effect.
	 */
	public int worldY;
	public class SceneCoin_Part{
		public int x,y;
		public int ax,ay;
		public long value;
		public int param,param2;
		/**
		 * Frames since Set; Update increments it first, so it is 1 on a coin's first update.
		 */
		public int count;
		public int state;
		public int type;
		/**
		 * Number of floor contacts; it drives the splatter sound, the rebound height of horizontal
		 * coins and the retirement threshold.
		 */
		public int bounce;
		public int rotate;		//coinの回転
		public int maxHeight;	//山なりのコインのときに最大値を決める
		public void Set(int x_, int y_, int ax_, int ay_, long value_, int param_, int param2_, int type_){
			x = x_;
			y = y_;
			ax = ax_;
			ay = ay_;
			value = value_;
			param = param_;
			param2 = param2_;
			type = type_;
			count = 0;
			state = 0;
			bounce = 0;
			// The starting apex is the spawn y, so a coin that never rises above it gets its first
			// rebound from this value.
			maxHeight = y;
			// Random starting angle in steps of 10 degrees.
			rotate = ClbUtil.Rand_2(0,36)*10;
		}
		/**
		 * Field-by-field copy used by the swap-with-last removal in Update; slot objects are
		 * reused and never reallocated.
		 */
		public void copy(SceneCoin_Part part){
			x = part.x;
			y = part.y;
			ax = part.ax;
			ay = part.ay;
			value = part.value;
			param = part.param;
			param2 = part.param2;
			type = part.type;
			count = part.count;
			state = part.state;
			bounce = part.bounce;
			rotate = part.rotate;
			maxHeight = part.maxHeight;
		}
	}
	public SceneCoin()
	{
		particles = new SceneCoin_Part[PARTICLE_MAXNUM];
		// Every slot is preallocated, so spawning coins never allocates.
		for(int i=0;i<PARTICLE_MAXNUM;i++) particles[i] = new SceneCoin_Part();
		particleCount = 0;
	}
	public void Init(int worldY_)
	{
		// Resetting the count discards all live coins at once; the slot objects remain and are
		// overwritten by Set.
		particleCount = 0;
		worldY = worldY_;
	}
	public void CoinGenerateByAttack(int x, int y, int coinCnt, long value){
		CoinGenerateByAttack(x, y, coinCnt, value, 0,0);
	}
	/**
	 * coinCnt is the number of coins. Mode 1 throws left, 3 throws right, 0 throws up (higher for
	 * type 3) and 2 throws down. Any other mode spawns nothing. Unlike the other generators, this
	 * one can fill all PARTICLE_MAXNUM slots.
	 */
	public void CoinGenerateByAttack(int x, int y, int coinCnt, long value, int mode, int type){
		for(int i=0;i<coinCnt;i++){
			// Stops once the pool is full, and any remaining requested coins are dropped.
			if(particleCount >= PARTICLE_MAXNUM) break;
			int ax, ay;
			if(mode == 1){
				ax = -10-ClbUtil.Rand(50);
				ay = ClbUtil.Rand(20);
				ay = -ay+5;
			}else if(mode == 3){
				ax = 10+ClbUtil.Rand(50);
				ay = ClbUtil.Rand(20);
				ay = -ay+5;
			}
			else if(mode == 0){

				if(type == 3){
					ax = ClbUtil.Rand(20) - 10;
					ay = -ClbUtil.Rand_2(50,70);
				}else{
					ax = ClbUtil.Rand(40) - 20;
					ay = -ClbUtil.Rand_2(20,40);
				}
			}
			else if(mode == 2)
			{
				ax = ClbUtil.Rand(40)-20;
				ay = ClbUtil.Rand_2(5,15);
			}
			else continue;
			particles[particleCount++].Set(x, y, ax, ay, value, 0, 0, type);
		}
	}
	public void CoinDropGenerate(int x, int y, int hitNum, long value, int type)
	{
		CoinDropGenerate(x,y,60,30,hitNum,value, type);
	}
	public void CoinDropGenerate(int x, int y, int wX, int wY, int hitNum, long value, int type)
	{
		for(int i=0;i<hitNum;i++){
			// Spreads the spawns around (x, y). With wX=60 the x offset is Rand(60)-30, which
			// centres the cluster on x. Each coin gets sideways speed Rand(20)-15 and upward speed
			// -Rand(40).
			CoinDropGenerate(ClbUtil.Rand(wX)+x-(wX>>1),
					y+ClbUtil.Rand(wY)-(wY>>1),
					ClbUtil.Rand(20)-15,
					-ClbUtil.Rand(40),
					value, 0,0, type);
		}
	}
	public void CoinDropGenerate(int x, int y, int ax, int ay, long value, int param, int param2, int type)
	{
		// Leaves the last slot free: with 199 live coins this returns without spawning.
		if(particleCount >= PARTICLE_MAXNUM-1) return;
		particles[particleCount++].Set(x, y, ax, ay, value, param, param2, type);
	}
	public void CoinBombGenerate(int x, int y, int hitNum, long value, int type)
	{
		CoinBombGenerate(x,y,40,20,hitNum,value, type);
	}
	public void CoinBombGenerate(int x, int y, int wX, int wY, int hitNum, long value, int type)
	{
		for(int i=0;i<hitNum;i++){
			// Uses the same centring as the drop variant, but with a wider sideways speed and a
			// stronger upward launch from Rand_2(20,45).
			CoinBombGenerate(ClbUtil.Rand(wX)+x-(wX>>1),
					y+ClbUtil.Rand(wY)-(wY>>1),
					ClbUtil.Rand(60)-30,
					-ClbUtil.Rand_2(20,45),
					value, 0,0, type);
		}
	}
	public void CoinBombGenerate(int x, int y, int ax, int ay, long value, int param, int param2, int type)
	{
		if(particleCount >= PARTICLE_MAXNUM-1) return;
		particles[particleCount++].Set(x, y, ax, ay, value, param, param2, type);
	}
	
	public void Update()
	{
		for(int i=0;i<particleCount;i++){
			particles[i].count++;
			// HIT, WIN and DISAPPEAR coins share this bouncing physics; HORZ coins use the simpler
			// branch below.
			if(particles[i].type == COIN_TYPE_HIT || particles[i].type == COIN_TYPE_WIN || particles[i].type == COIN_TYPE_DISAPPEAR)
			{
				// On floor contact after the first 4 frames, the rebound speed is a tenth of the
				// apex height, then scaled down when large. Example: maxHeight -450 gives ay -45,
				// and since 40<45<=50 it is scaled by 4/6 to -30. maxHeight -300 gives -30, which
				// is kept.
				if(particles[i].count > 4 && particles[i].y >= 0){
					particles[i].y = 0;
					particles[i].ay = particles[i].maxHeight/10;
					{
						int abs = cons.ABS(particles[i].ay);
						if(abs > 60){
							particles[i].ay /= 2;
						}else if(abs > 50){
							particles[i].ay *= 4; particles[i].ay/=7;
						}else if(abs > 40){
							particles[i].ay *= 4; particles[i].ay/=6;
						}else if(abs > 30){
							particles[i].ay *= 4; particles[i].ay/=5;
						}
						// A rebound of -1 or any non-negative value becomes 0, leaving the coin
						// resting on the floor.
						if(particles[i].ay > -2) particles[i].ay=0;
						// Floor friction: a sideways speed above 5 in size loses a ninth per
						// bounce, so 18 becomes 16.
						if(cons.ABS(particles[i].ax)>5){ particles[i].ax *= 8; particles[i].ax/=9; }
					}
					particles[i].bounce++;
					// Only the first two bounces play the splatter sound.
					if(particles[i].bounce < 3)
					{
						if(CharacterManager.defaultHeroData.sceneSnd == 1)
							GameMain.MakeCoinSplatterSnd();
					}
				}
				// Retirement needs more than 3 bounces and a coin within 1 of the floor. The
				// threshold bounce*20 rises by 20 per bounce, so coins that keep bouncing are
				// collected sooner.
				if(particles[i].bounce > 0
				&& particles[i].state >= 0
				&& particles[i].bounce > 3
				&& particles[i].y > -2
				&& ClbUtil.Rand(300) < particles[i].bounce*20){
					if(particles[i].type == COIN_TYPE_HIT || particles[i].type == COIN_TYPE_WIN || particles[i].type == COIN_TYPE_DISAPPEAR)
					{
						if(particles[i].type == COIN_TYPE_DISAPPEAR)
						{
							// DISAPPEAR coins fly to the enemy chip position, and the value passed
							// is at least 1.
							Applet.moveApplyEffect.AddMoveApplyEffect(particles[i].x, particles[i].y + worldY, GameMain.GetEnemyChipPosX(), GameMain.GetEnemyChipPosY(),
									4, (particles[i].value<1) ? 1 : particles[i].value, particles[i].rotate, 0L, 0L, 0L);
						}else
						{
							// HIT and WIN coins fly to the user chip position.
							Applet.moveApplyEffect.AddMoveApplyEffect(particles[i].x, particles[i].y + worldY, GameMain.GetUserChipPosX(), GameMain.GetUserChipPosY(),
									3, (particles[i].value<1) ? 1 : particles[i].value, particles[i].rotate, 0L, 0L, 0L);
						}
						// 最後のパーティクルを移して同じ位置をもう一度処理する
						particles[i].copy(particles[--particleCount]);
						i--;
						continue;
					}
					else
					{
						particles[i].state = -1;
						particles[i].count = 5;
					}
				}
				if(particles[i].state < 0 && particles[i].count > 10){
					particles[i].copy(particles[--particleCount]);
					i--;
					continue;
				}
				if(particles[i].count > 3){
					// maxHeight is updated only while the coin moves up, so at a bounce it holds
					// the apex of the last rise.
					if(particles[i].y+particles[i].ay < particles[i].y) particles[i].maxHeight = particles[i].y + particles[i].ay;
					particles[i].x += particles[i].ax;
					particles[i].y += particles[i].ay;
					// The side walls sit 20 pixels in from each screen edge; hitting one reverses
					// ax at 4/5 speed, so -25 becomes 20.
					if(particles[i].x <= 20 && particles[i].ax < 0){
						particles[i].x = 20;
						particles[i].ax = -particles[i].ax*4/5;
					}else if(particles[i].x >= Graph.lcd_w-20 && particles[i].ax > 0){
						particles[i].x = Graph.lcd_w-20;
						particles[i].ax = -particles[i].ax*4/5;
					}
					// A coin resting on the floor with ay 0 gets no gravity; otherwise gravity
					// adds 3 per frame, up to a fall speed of 20.
					if(particles[i].y >= 0 && particles[i].ay == 0){
					}
					else
					{
						particles[i].ay += 3;
						if(particles[i].ay > 20) particles[i].ay=20;
					}
					// Clamps the coin to the floor so a fall never ends below y=0; the next frame
					// then detects the contact.
					if(particles[i].y > 0) particles[i].y=0;
					
					// Spin follows the sideways direction at 5 degrees per frame, and ax 0 spins
					// the negative way.
					if(particles[i].ax > 0) particles[i].rotate = (particles[i].rotate+5)%360;
					else particles[i].rotate = (particles[i].rotate+(360-5))%360;
				}
				else
				{
					// During frames 1 to 3 the launch is eased in: count 1, 2, 3 divides by 3, 2,
					// 1, so ax 30 moves 10, 15, then 30. count is never 4 here, so the divisor is
					// never zero.
					particles[i].x += particles[i].ax/(4-particles[i].count);
					particles[i].y += particles[i].ay/(4-particles[i].count);
				}
			}
			else if(particles[i].type == COIN_TYPE_HORZ)
			{
				// Horizontal coins rebound lower on each bounce: ay is -25, -20, -15, -10, then -5
				// for every later bounce.
				if(particles[i].count > 5 && particles[i].y >= 0){
					particles[i].y = 0;
					particles[i].ay = particles[i].bounce*5 - 25;
					if(particles[i].ay > -5) particles[i].ay = -5;
					particles[i].bounce++;
				}
				// Retired only after more than 5 bounces, using threshold bounce*10 against
				// Rand(100); these coins always fly to the user chip position.
				if(particles[i].bounce > 5
				&& particles[i].y > -2
				&& ClbUtil.Rand(100) < particles[i].bounce*10){
					Applet.moveApplyEffect.AddMoveApplyEffect(particles[i].x, particles[i].y + worldY, GameMain.GetUserChipPosX(), GameMain.GetUserChipPosY(),
							3, (particles[i].value<1) ? 1 : particles[i].value, particles[i].rotate, 0L, 0L, 0L);
					particles[i].copy(particles[--particleCount]);
					i--;
					continue;
				}
				particles[i].x += particles[i].ax;
				// Gravity is 4 per frame capped at 20, and y may sink up to 5 below the floor
				// before it is clamped.
				particles[i].ay += 4;
				if(particles[i].ay > 20) particles[i].ay=20;
				particles[i].y += particles[i].ay;
				if(particles[i].y > 5) particles[i].y=5;

				if(particles[i].ax > 0) particles[i].rotate = (particles[i].rotate+5)%360;
				else particles[i].rotate = (particles[i].rotate+(360-5))%360;
			}
		}
	}
	public void Paint()
	{
		// Coins are drawn in slot order, which removals reshuffle.
		for(int i=0;i<particleCount;i++){
			// Cleared before each coin; the branches below set it only for coins that need an
			// effect, so HORZ coins and coins at count 15 or more draw with kind 0.
			Applet.gPixelOp.kind=0;
			if(particles[i].state < 0){
				PixelOp.set(Applet.gPixelOp, 1, (10-particles[i].count)*50, 0xff000000);
			}
			else if(particles[i].type != COIN_TYPE_HORZ && particles[i].count < 5)
			{
				// Non-HORZ coins get a full-strength yellow overlay for their first 4 frames. It
				// then fades by 25 per frame: count 5 gives 250, count 14 gives 25, and from count
				// 15 there is no overlay.
				PixelOp.set(Applet.gPixelOp, 4, Graph.ALPHA_MAX, 0xffffff00);
			}
			else if(particles[i].type != COIN_TYPE_HORZ && particles[i].count < 15)
			{
				PixelOp.set(Applet.gPixelOp, 4, ((15-particles[i].count)*25), 0xffffff00);
			}

			// Only exact denominations have their own frames; each listed value selects a later
			// frame index and a larger upward draw offset. Any other value below 1000000000 draws
			// frame 0 with no offset.
			if(particles[i].value < 1000000000)
				switch((int)particles[i].value){
				default:	Graph.DrawImageRotate(Applet.imgSceneCoin, particles[i].x, particles[i].y+worldY, 0,0,0,1,1,particles[i].rotate,0,0, Applet.gPixelOp); break;
				case 5:	Graph.DrawImageRotate(Applet.imgSceneCoin, particles[i].x, particles[i].y+worldY-1, 0,1,0,1,1,particles[i].rotate,0,0, Applet.gPixelOp); break;
				case 10:	Graph.DrawImageRotate(Applet.imgSceneCoin, particles[i].x, particles[i].y+worldY-3, 0,2,0,1,1,particles[i].rotate,0,0, Applet.gPixelOp); break;
				case 50:	Graph.DrawImageRotate(Applet.imgSceneCoin, particles[i].x, particles[i].y+worldY-5, 0,3,0,1,1,particles[i].rotate,0,0, Applet.gPixelOp); break;
				case 100:	Graph.DrawImageRotate(Applet.imgSceneCoin, particles[i].x, particles[i].y+worldY-7, 0,4,0,1,1,particles[i].rotate,0,0, Applet.gPixelOp); break;
				case 500:	Graph.DrawImageRotate(Applet.imgSceneCoin, particles[i].x, particles[i].y+worldY-9, 0,5,0,1,1,particles[i].rotate,0,0, Applet.gPixelOp); break;
				case 1000:	Graph.DrawImageRotate(Applet.imgSceneCoin, particles[i].x, particles[i].y+worldY-11, 0,6,0,1,1,particles[i].rotate,0,0, Applet.gPixelOp); break;
				case 5000:	Graph.DrawImageRotate(Applet.imgSceneCoin, particles[i].x, particles[i].y+worldY-11, 0,7,0,1,1,particles[i].rotate,0,0, Applet.gPixelOp); break;
				case 10000:	Graph.DrawImageRotate(Applet.imgSceneCoin, particles[i].x, particles[i].y+worldY-11, 0,8,0,1,1,particles[i].rotate,0,0, Applet.gPixelOp); break;
				case 50000:	Graph.DrawImageRotate(Applet.imgSceneCoin, particles[i].x, particles[i].y+worldY-11, 0,9,0,1,1,particles[i].rotate,0,0, Applet.gPixelOp); break;
				case 100000:	Graph.DrawImageRotate(Applet.imgSceneCoin, particles[i].x, particles[i].y+worldY-11, 0,10,0,1,1,particles[i].rotate,0,0, Applet.gPixelOp); break;
				case 500000:	Graph.DrawImageRotate(Applet.imgSceneCoin, particles[i].x, particles[i].y+worldY-11, 0,11,0,1,1,particles[i].rotate,0,0, Applet.gPixelOp); break;
				case 1000000:	Graph.DrawImageRotate(Applet.imgSceneCoin, particles[i].x, particles[i].y+worldY-13, 0,12,0,1,1,particles[i].rotate,0,0, Applet.gPixelOp); break;
				case 5000000:	Graph.DrawImageRotate(Applet.imgSceneCoin, particles[i].x, particles[i].y+worldY-13, 0,13,0,1,1,particles[i].rotate,0,0, Applet.gPixelOp); break;
				case 10000000:	Graph.DrawImageRotate(Applet.imgSceneCoin, particles[i].x, particles[i].y+worldY-13, 0,14,0,1,1,particles[i].rotate,0,0, Applet.gPixelOp); break;
				case 50000000:	Graph.DrawImageRotate(Applet.imgSceneCoin, particles[i].x, particles[i].y+worldY-13, 0,15,0,1,1,particles[i].rotate,0,0, Applet.gPixelOp); break;
				case 100000000:	Graph.DrawImageRotate(Applet.imgSceneCoin, particles[i].x, particles[i].y+worldY-13, 0,16,0,1,1,particles[i].rotate,0,0, Applet.gPixelOp); break;
				case 500000000:	Graph.DrawImageRotate(Applet.imgSceneCoin, particles[i].x, particles[i].y+worldY-13, 0,17,0,1,1,particles[i].rotate,0,0, Applet.gPixelOp); break;
			}
			else switch((int)(particles[i].value/10000)){
				case 100000:	Graph.DrawImageRotate(Applet.imgSceneCoin, particles[i].x, particles[i].y+worldY-13, 0,18,0,1,1,particles[i].rotate,0,0, Applet.gPixelOp); break;
				case 500000:	Graph.DrawImageRotate(Applet.imgSceneCoin, particles[i].x, particles[i].y+worldY-13, 0,19,0,1,1,particles[i].rotate,0,0, Applet.gPixelOp); break;
				case 1000000:	Graph.DrawImageRotate(Applet.imgSceneCoin, particles[i].x, particles[i].y+worldY-13, 0,20,0,1,1,particles[i].rotate,0,0, Applet.gPixelOp); break;
				case 5000000:	Graph.DrawImageRotate(Applet.imgSceneCoin, particles[i].x, particles[i].y+worldY-13, 0,21,0,1,1,particles[i].rotate,0,0, Applet.gPixelOp); break;
				case 10000000:	Graph.DrawImageRotate(Applet.imgSceneCoin, particles[i].x, particles[i].y+worldY-13, 0,22,0,1,1,particles[i].rotate,0,0, Applet.gPixelOp); break;
				case 50000000:	Graph.DrawImageRotate(Applet.imgSceneCoin, particles[i].x, particles[i].y+worldY-13, 0,23,0,1,1,particles[i].rotate,0,0, Applet.gPixelOp); break;
			}
		}
	}
	
	/**
	 * Returns how many of nCoin coins may be spawned, keeping the last slot free like the drop and
	 * bomb generators, or -1 when the pool is full. With 190 live coins, nCoin 5 gives 5 and nCoin
	 * 20 gives 9.
	 */
	public int CheckMakeCoin(int nCoin)
	{
		if(particleCount >= PARTICLE_MAXNUM) return -1;
		if(nCoin < PARTICLE_MAXNUM-particleCount) return nCoin;
		
		return PARTICLE_MAXNUM-1-particleCount;
	}
	
	public void CoinGenerate(int coinCnt, long value)
	{
		// Same as CoinGenerateRange(int,long): a HORZ cluster at the right screen edge, 30 above
		// the floor.
		CoinGenerateRange(Graph.lcd_w, -30, coinCnt, value);
	}
	
	public void CoinGenerate(int x, int y, int coinCnt, long value)
	{
		for(int i=0;i<coinCnt;i++){
			// HIT-type coins launched leftward and upward from a single point.
			CoinBombGenerate(x, y, -ClbUtil.Rand_2(10,15), -ClbUtil.Rand_2(5,30), value, 0,0, 0);
		}
	}
	
	public void CoinGenerateRange(int coinCnt, long value)
	{
		CoinGenerateRange(Graph.lcd_w, -30, coinCnt, value);
	}
	
	public void CoinGenerateRange(int x, int y, int coinCnt, long value)
	{
		for(int i=0;i<coinCnt;i++){
			// HORZ coins placed within 20 of (x, y), all moving left.
			CoinBombGenerate(ClbUtil.Rand(40)+x-20,
					y+ClbUtil.Rand(40)-20,
					-ClbUtil.Rand_2(10,15),
					-ClbUtil.Rand_2(5,30),
					value, 0,0, COIN_TYPE_HORZ);
		}
	}
}
