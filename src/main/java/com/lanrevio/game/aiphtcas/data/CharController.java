package com.lanrevio.game.aiphtcas.data;

import com.lanrevio.game.aiphtcas.lib.Graph;

/**
 * Runs the face, state and move of a character (CharacterManager.charControlEne drives the
 * enemy). Every change lasts a number of frames and CharControl counts it down once per frame.
 * The character rests at (charBaseX, charBaseY).
 */
public class CharController {
	
	// 表情
	public static final int FACE_NORMAL			= 0;
	public static final int FACE_LOSE			= 2;
	public static final int FACE_SUCCESS		= 4;
	
	// 移動パターン
	public static final int MOVE_NONE			= -1;
	public static final int MOVE_TARGET			= 0;		// to (x, y) and back, cnt times, speed px per frame
	public static final int MOVE_SHAKE			= 1;		// shake for cnt frames, kind = strength
	
	public int charBaseX;
	public int charBaseY;
	
	public CharController() {
		charBaseX = Graph.lcd_cw;
		charBaseY = Graph.lcd_ch;
	}
	
	//==============================================================================
	// 初期化
	//==============================================================================
	
	public void Init(int charIdx) {
		GameChar c = CharacterManager.GetGameCharByIndex(charIdx);
		c.face = FACE_NORMAL;
		c.face_tick = 0;
		c.state = 0;
		c.state_tick = 0;
		c.move_pattern = MOVE_NONE;
		c.pos_x = charBaseX;
		c.pos_y = charBaseY;
	}
	
	//==============================================================================
	// フレーム毎の更新処理
	//==============================================================================
	
	public void CharControl(int charIdx) {
		GameChar c = CharacterManager.GetGameCharByIndex(charIdx);
		
		// 表情・状態の時間
		if (c.face_tick > 0 && --c.face_tick == 0) {
			c.face = FACE_NORMAL;
		}
		if (c.state_tick > 0 && --c.state_tick == 0) {
			c.state = 0;
		}
		
		// 移動
		switch (c.move_pattern) {
		case MOVE_TARGET:
			c.pos_x = Approach(c.pos_x, c.target_x, c.move_speed);
			c.pos_y = Approach(c.pos_y, c.target_y, c.move_speed);
			if (c.pos_x == c.target_x && c.pos_y == c.target_y) {
				// Arriving at the base ends one round trip.
				if (c.target_x == charBaseX && c.target_y == charBaseY) {
					if (--c.move_cnt <= 0) {
						c.move_pattern = MOVE_NONE;
						break;
					}
					c.target_x = c.move_x;
					c.target_y = c.move_y;
				}
				else {
					c.target_x = charBaseX;
					c.target_y = charBaseY;
				}
			}
			break;
		case MOVE_SHAKE:
			if (--c.move_cnt <= 0) {
				c.move_pattern = MOVE_NONE;
				c.pos_x = charBaseX;
				c.pos_y = charBaseY;
			}
			else {
				// Alternates left and right of the base every two frames.
				c.pos_x = charBaseX + (((c.move_cnt >> 1) & 1) == 0 ? c.move_kind * 2 : -c.move_kind * 2);
				c.pos_y = charBaseY;
			}
			break;
		}
	}
	
	private static int Approach(int cur, int target, int speed) {
		if (speed <= 0 || Math.abs(target - cur) <= speed) {
			return target;
		}
		return cur + (target > cur ? speed : -speed);
	}
	
	//==============================================================================
	// 表情・状態・移動の設定
	//==============================================================================
	
	public void ChangeCharFace(int charIdx, int face, int tick, boolean restart) {
		GameChar c = CharacterManager.GetGameCharByIndex(charIdx);
		// Without restart, a face already shown keeps its remaining time.
		if (!restart && c.face == face) {
			return;
		}
		c.face = face;
		c.face_tick = tick;
	}
	
	public void ChangeCharState(int charIdx, int state, int tick, int p1, int p2, int p3, int p4) {
		GameChar c = CharacterManager.GetGameCharByIndex(charIdx);
		c.state = state;
		c.state_tick = tick;
	}
	
	public void SetMovePattern(int charIdx, int pattern, int kind, int cnt, int x, int y, int speed) {
		GameChar c = CharacterManager.GetGameCharByIndex(charIdx);
		c.move_pattern = pattern;
		c.move_kind = kind;
		c.move_cnt = cnt;
		c.move_speed = speed;
		c.move_x = c.target_x = x;
		c.move_y = c.target_y = y;
	}
}
