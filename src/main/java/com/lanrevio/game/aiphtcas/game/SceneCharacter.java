/*
 * Animates a character sprite by stacking timed effects as bits of one int mask, each bit with its
 * own countdown tick and parameter. ChangeState and ChangeStateByParam set bits and load each
 * countdown from GetStateLimitTick. Update, once per frame, counts ticks down, clears expired bits
 * and runs an idle bobbing walk when no effect is active. Draw and Draw2 read the same state, idle
 * and fastMoveY fields to work out the sprite's offset, square size, rotation and tint; they
 * differ only in the drawing call at the end.
 */
package com.lanrevio.game.aiphtcas.game;

import com.lanrevio.game.aiphtcas.Applet;
import com.lanrevio.game.aiphtcas.cons;
import com.lanrevio.game.aiphtcas.data.CharacterManager;
import com.lanrevio.game.aiphtcas.lib.ClbUtil;
import com.lanrevio.game.aiphtcas.lib.Graph;
import com.lanrevio.game.aiphtcas.lib.PixelOp;
import com.lanrevio.game.aiphtcas.lib.myImage;

public class SceneCharacter {
	
    /**
     * States are bit positions in state, so several can be active at once; STATE_NORMAL is never
     * set as a bit and instead means clear everything.
     */
    public static final int STATE_NORMAL        = 0;
    
    public static final int STATE_SHINE         = 1;

    public static final int STATE_EXPAND        = 2;
    public static final int STATE_SHRINK        = 3;
    public static final int STATE_ROT_SHAKE     = 4;
    public static final int STATE_DOWN_MOVE     = 5;
    public static final int STATE_SHAKE_X       = 6;
    public static final int STATE_SHAKE_Y       = 7;
    public static final int STATE_BOUND_UP      = 8;
    public static final int STATE_BOUND_DOWN    = 9;
    /**
     * Sizes the per-state arrays; the loops cover bits 1 to 9 only.
     */
    public static final int STATE_MAXNUM        = 10;

    
    public int state;
	
	/**
	 * Remaining frames for each active state, indexed by state number; the matching state_param
	 * holds a color for SHINE or a per-tick distance for the BOUND states.
	 */
	public int[]		state_tick		= new int[STATE_MAXNUM];
    public long[]		state_param		= new long[STATE_MAXNUM];
    
    /**
     * Decays toward zero by 8/9 per Update with integer truncation, e.g. 9, 8, 7, 6 down to 1,
     * then 1*8/9 = 0.
     */
    public int fastMoveY = 0;

	/**
	 * Incremented by ChangeStateByParam and reset by Initialize; nothing in this class reads it.
	 */
	public int actionStackCnt;

	public void Initialize() {
		ChangeState(STATE_NORMAL, 0);
		actionStackCnt = 0;
	}
	
	/**
	 * Any state at or below zero wipes all bits, ticks and params. Setting an already active state
	 * restarts its timer and overwrites its param, and states at or above STATE_MAXNUM are
	 * ignored.
	 */
	public void ChangeState(int state, long state_param) {
		if (state <= STATE_NORMAL) {
			this.state = 0;
            ClbUtil.memset(this.state_tick, 0, 0, STATE_MAXNUM);
            ClbUtil.memset(this.state_param, 0L, 0, STATE_MAXNUM);
			return;
		}
		if (state < STATE_MAXNUM) {
			this.state |= 1 << state;
			this.state_tick[state] = GetStateLimitTick(state);
			this.state_param[state] = state_param;
		}
	}
	
	/**
	 * A positive param0 picks EXPAND or DOWN_MOVE at 50/50 plus a bottom effect. Otherwise it
	 * picks SHAKE_Y (40%), SHAKE_X (40%) or ROT_SHAKE (20%), always adding SHINE with the given
	 * color.
	 */
	public void ChangeStateByParam(long param0, long param1) {
		if (param0 > 0) {
			if (ClbUtil.Rand(100) < 50) {
				ChangeState(STATE_EXPAND, 0);
			} else {
				ChangeState(STATE_DOWN_MOVE, 0);
			}
			Applet.geoRect.AddEff_Bottom();
		} else {
			int r = ClbUtil.Rand(100);
			if (r < 40) {
				ChangeState(STATE_SHAKE_Y, 0);
			} else if (r < 80) {
				ChangeState(STATE_SHAKE_X, 0);
			} else {
				ChangeState(STATE_ROT_SHAKE, 0);
			}
			
			ChangeState(STATE_SHINE, 0xffff0000);
			
		}
		
		actionStackCnt++;
	}
	
	public int CheckState(int toCheckState) {
		// Returns the masked bit rather than 0 or 1, e.g. 64 when SHAKE_X is active, so callers
		// must test for nonzero.
		return (1 << toCheckState) & state;
	}

	public void Update() {
		
		int updateNum = 0;
		
		for (int i = 1; i < STATE_MAXNUM; i++) {
			if ((state & (1 << i)) != 0) {
				// updateNum counts states active at the start of this frame, including any that
				// expire below, so the idle walk stays off on an expiring frame.
				updateNum++;
			} else {
				continue;
			}
			//update tick
			state_tick[i]--;
			// E.g. SHINE set with 20 ticks clears after 20 Updates; XOR is used here because the
			// bit is known to be set.
			if (state_tick[i] <= 0) {
				//remove state
				state ^= (1 << i);
			}
		}
		
		// With viewBoard at zero the idle walk is reset every frame and never starts.
		if (CharacterManager.defaultHeroData.viewBoard == 0) {
			
			IdleZero();
			
		} else {
			
			if (updateNum == 0) {
				//no state, set idle
				if ((Applet.tick % 20) == 19) {
					if (ClbUtil.Rand(100) < 50) {
						if (idleState == 0 || ClbUtil.Rand(100) < 50) {
							idleState = 1;
							if (ClbUtil.Rand(100) < 50) {
								idleSub = 1;
							} else {
								idleSub = 2;
							}
						}
					}
				}
			} else {
				IdleZero();
			}
			
			// idleSub 1 climbs to +10 and -1 returns to 0; 2 sinks to -10 and -2 returns to 0. At
			// zero there is a 70% chance to swing to the other side, else idling stops. One step
			// per Update, so +10 and back takes about 20 frames.
			if (idleState == 1) {
				if (idleSub == 1) { //to +10
					if (idleMoveY < 10) {
						idleMoveY++;
					} else {
						idleSub = -1;
					}
				} else if (idleSub == -1) { //to +0
					if (idleMoveY > 0) {
						idleMoveY--;
					}
					if (idleMoveY <= 0) {
						if (ClbUtil.Rand(100) < 70) {
							idleSub = 2;
						} else {
							IdleZero();
						}
					}
				} else if (idleSub == 2) { //to -10
					if (idleMoveY > -10) {
						idleMoveY--;
					} else {
						idleSub = -2;
					}
				} else if (idleSub == -2) { //to 0
					if (idleMoveY < 0) {
						idleMoveY++;
					}
					if (idleMoveY >= 0) {
						if (ClbUtil.Rand(100) < 70) {
							idleSub = 1;
						} else {
							IdleZero();
						}
					}
				} else {
					IdleZero();
				}
			}
		}
		
		if (fastMoveY != 0) {
			fastMoveY *= 8;
			fastMoveY /= 9;
		}
	}
    
    public int idleState = 0;
    public int idleSub = 0;
    public int idleMoveY = 0;
    
    public void IdleZero() {
    	idleState = 0;
    	idleSub = 0;
    	idleMoveY = 0;
    }
	
	public void Draw(myImage img, int cx, int cy) {

		Applet.gPixelOp.kind = 0;

		// Base sprite is 105 pixels square before effects scale it.
		int final_width = 90 + 15;
		int final_height = final_width;
		
		int move_y = 0;
		int move_x = 0;
		
		int angle = 0;
		
			for (int i = 1; i < STATE_MAXNUM; i++) {
				if ((state & (1 << i)) == 0) {
					continue;
				}
				switch (i) {
				case STATE_SHINE: {
					// Tint strength rises then falls: tick 19 gives 25, tick 10 gives 250, tick 9
					// gives 225, tick 1 gives 25.
					if (state_tick[i] < 10) {
						PixelOp.set(Applet.gPixelOp, 4, state_tick[i] * 25, state_param[i]);
					} else {
						PixelOp.set(Applet.gPixelOp, 4, (20 - state_tick[i]) * 25, state_param[i]);
					}
					break;
				}
				case STATE_EXPAND: {
					// Width swells and returns: tick 10 adds nothing, tick 5 adds 10 (115 wide),
					// tick 1 adds 2.
					int add_width = state_tick[i];
					if (add_width < 5) {
						final_width += 2 * add_width;
					} else if (add_width < 10) {
						final_width += 2 * (10 - add_width);
					}
					// expanding and shrinking keep the image square
					final_height = final_width;
					break;
				
				}
				case STATE_SHRINK: {
					int sub_width = state_tick[i];
					// E.g. tick 9 takes 1 off the width and lifts 40; tick 4 takes 4 and lifts 28.
					if (sub_width < 5) {
						final_width -= sub_width;
						move_y -= sub_width * 7;
					} else if (sub_width < 10) {
						final_width -= 10 - sub_width;
						move_y -= 40;
					}
					final_height = final_width;
					break;
				}
				case STATE_ROT_SHAKE: {
					// tick%12 runs 0..11, so |6-x|-3 spans -3..3 and the angle swings between -6
					// and 6 degrees; e.g. tick 30 gives -6.
					angle = (cons.ABS(6 - (state_tick[i] % 12)) - 3) * 2 % 360;
					move_y -= 30;
					break;
				}
				case STATE_DOWN_MOVE: {
					int dis = state_tick[i];
					// Lift grows to 640 around tick 80 and falls back, but the clamp below caps
					// the total lift at 100.
					if (dis >= 80) {
						dis = 160 - dis;
					}
					dis *= 8;
					move_y -= dis;
					break;
				}
				case STATE_SHAKE_X: {
					int dis = state_tick[i];
					// Sign flips every tick as the amplitude shrinks, e.g. tick 15 gives +30 and
					// tick 14 gives -28.
					if ((dis % 2) == 1) {
						move_x += dis * 2;
					} else {
						move_x -= dis * 2;
					}
					break;
				}
				case STATE_SHAKE_Y: {
					int dis = state_tick[i];
					if ((dis % 2) == 1) {
						move_y += dis * 2;
					} else {
						move_y -= dis * 2;
					}
					move_y -= 20;
					break;
				}
				case STATE_BOUND_UP: {
					if (state_tick[i] > 0) {
						int dis = state_tick[i];
						// Offset is tick times the param, e.g. param 3 at tick 5 gives 15, cast
						// back to int.
						move_y -= (int) (dis * state_param[i]);
					}
					break;
				}
				case STATE_BOUND_DOWN: {
					if (state_tick[i] > 0) {
						int dis = state_tick[i];
						move_y += (int) (dis * state_param[i]);
					}
					break;
				}
				}
			}

		int mx = 0, my = 0;
		mx = move_x;
		my = move_y + fastMoveY + idleMoveY;
		
		// Constant 10-pixel lift, then the combined upward offset is capped at 100.
		my -= 10;
		if (my < -100) {
			my = -100;
		}
		Applet.DrawPictureFull(img, cx + mx, cy + my, 1, 1, 0, final_width, final_height, angle, 0, Applet.gPixelOp);
	}
	
	/**
	 * Repeats Draw's effect maths exactly, passing idx to Graph.DrawImageRotateZoom; any change to
	 * one effect must be mirrored in both methods.
	 */
	public void Draw2(myImage img, int cx, int cy, int idx) {
		Applet.gPixelOp.kind = 0;

		int final_width = 90 + 15;
		int final_height = final_width;
		
		int move_y = 0;
		int move_x = 0;
		
		int angle = 0;
		
			for (int i = 1; i < STATE_MAXNUM; i++) {
				if ((state & (1 << i)) == 0) {
					continue;
				}
				switch (i) {
				case STATE_SHINE: {
					if (state_tick[i] < 10) {
						PixelOp.set(Applet.gPixelOp, 4, state_tick[i] * 25, state_param[i]);
					} else {
						PixelOp.set(Applet.gPixelOp, 4, (20 - state_tick[i]) * 25, state_param[i]);
					}
					break;
				}
				case STATE_EXPAND: {
					int add_width = state_tick[i];
					if (add_width < 5) {
						final_width += 2 * add_width;
					} else {
						if (add_width < 10) {
							final_width += 2 * (10 - add_width);
						}
					}
					// expanding and shrinking keep the image square
					final_height = final_width;
					break;
				
				}
				case STATE_SHRINK: {
					int sub_width = state_tick[i];
					if (sub_width < 5) {
						final_width -= sub_width;
						move_y -= sub_width * 7;
					} else if (sub_width < 10) {
						final_width -= 10 - sub_width;
						move_y -= 40;
					}
					final_height = final_width;
					break;
				}
				case STATE_ROT_SHAKE: {
					angle = (cons.ABS(6 - (state_tick[i] % 12)) - 3) * 2 % 360;
					move_y -= 30;
					break;
				}
				case STATE_DOWN_MOVE: {
					int dis = state_tick[i];
					if (dis >= 80) {
						dis = 160 - dis;
					}
					dis *= 8;
					move_y -= dis;
					break;
				}
				case STATE_SHAKE_X: {
					int dis = state_tick[i];
					if ((dis % 2) == 1) {
						move_x += dis * 2;
					} else {
						move_x -= dis * 2;
					}
					break;
				}
				case STATE_SHAKE_Y: {
					int dis = state_tick[i];
					if ((dis % 2) == 1) {
						move_y += dis * 2;
					} else {
						move_y -= dis * 2;
					}
					move_y -= 20;
					break;
				}
				case STATE_BOUND_UP: {
					if (state_tick[i] > 0) {
						int dis = state_tick[i];
						move_y -= (int) (dis * state_param[i]);
					}
					break;
				}
				case STATE_BOUND_DOWN: {
					if (state_tick[i] > 0) {
						int dis = state_tick[i];
						move_y += (int) (dis * state_param[i]);
					}
					break;
				}
				}
			}

		int mx = 0, my = 0;
		mx = move_x;
		my = move_y + fastMoveY + idleMoveY;
		
		my -= 10;
		if (my < -100) {
			my = -100;
		}
		Graph.DrawImageRotateZoom(img, cx + mx, cy + my, 0, idx, 0, final_width, final_height, 1, 1, angle, 0, 0, Applet.gPixelOp);
	}

	/**
	 * Duration in Update calls for each state; EXPAND and SHRINK keep the default 10, while NORMAL
	 * and unknown states give 0.
	 */
	public int GetStateLimitTick(int state) {
		int ret = 10;
		switch (state) {
		case STATE_BOUND_UP:
		case STATE_BOUND_DOWN:
			ret = 5;
			break;
		case STATE_DOWN_MOVE:
			ret = 160;
			break;
		case STATE_SHAKE_X:
		case STATE_SHAKE_Y:
			ret = 15;
			break;
		case STATE_SHINE:
			ret = 20;
			break;
		case STATE_ROT_SHAKE:
			ret = 30;
			break;
		case STATE_EXPAND:
		case STATE_SHRINK:
			break;
		default:
			ret = 0;
			break;
		}
		return ret;
	}

	
}
