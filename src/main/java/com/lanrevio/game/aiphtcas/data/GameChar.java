package com.lanrevio.game.aiphtcas.data;

import com.lanrevio.game.aiphtcas.lib.myImage;

/**
 * One entry of CharacterManager.character: the character's data (charInfo), its voice set, its
 * speech picture and the face, state and move that CharController runs for it.
 */
public class GameChar {
	
	// キャラクターデータ
	public GameCharInfo charInfo;
	
	// ボイスセット (0~2)
	public int m_style;
	
	// 台詞表示
	public int motion;
	public int draw_state;		// frames drawn since the last motion change
	public myImage img;			// speech picture, loaded by ChangeMotion
	
	// 表情・状態
	public int face;
	public int face_tick;
	public int state;
	public int state_tick;
	
	// 移動
	public int move_pattern;
	public int move_kind;
	public int move_cnt;
	public int move_speed;
	public int move_x, move_y;		// the pattern's target
	public int target_x, target_y;	// where the character is heading now
	public int pos_x, pos_y;
	
	public GameChar(GameCharInfo info, int style) {
		charInfo = info;
		m_style = style;
	}
}
