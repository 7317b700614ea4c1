package com.lanrevio.game.aiphtcas.data;

import com.lanrevio.game.aiphtcas.Applet;
import com.lanrevio.game.aiphtcas.cons;
import com.lanrevio.game.aiphtcas.lib.ClbLoader;
import com.lanrevio.game.aiphtcas.lib.ClbTextData;
import com.lanrevio.game.aiphtcas.lib.Graph;
import com.lanrevio.game.aiphtcas.lib.PixelOp;

/**
 * A speech script of a scene event: the lines of one string file, spoken one after the other by
 * the current NPC. Built like cdata.SimpleSpeechObj: state 0 is idle, 1 is showing and 2 is
 * closing, and Run returns -1 once it may be deleted.
 */
public class SceneSpeech {
	
	public byte state;
	public int state_tick;
	
	public int file_id;
	public int line_cur;
	public String speechStr;
	
	public short char_kind;		// 発話主体
	
	/**
	 * Loads the script of string file id (its first line must exist) and starts showing it.
	 */
	public boolean LoadBinary(int id) {
		String s = ClbLoader.LoadStringLine_RegFile(id, 0);
		if (s == null || s.length() < 1) {
			return false;
		}
		
		file_id = id;
		line_cur = 0;
		speechStr = s;
		
		char_kind = (short)CharacterManager.curEnemyIndex;
		CharacterManager.ChangeMotion(char_kind, 0, 0);
		CharacterManager.GetGameCharByIndex(char_kind).draw_state = 0;
		
		state = 1;
		state_tick = 0;
		return true;
	}
	
	public boolean Free(boolean all) {
		CharacterManager.FreeData(char_kind);
		state = 0;
		state_tick = 0;
		speechStr = null;
		return true;
	}
	
	public int KeyControl(int k) {
		if (k == 0) return 0;
		
		// 次の行へ、最後の行の後は閉じる
		if (Applet.KeyPressCheck_Ctrl(16)) {
			String s = ClbLoader.LoadStringLine_RegFile(file_id, line_cur + 1);
			if (s == null || s.length() < 1) {
				state = 2;
			}
			else {
				line_cur++;
				speechStr = s;
			}
			state_tick = 0;
		}
		return 1;
	}
	
	public int Run() {
		state_tick++;
		// -1 asks the manager to delete this object after 3 ticks of closing.
		if (state == 2 && state_tick > 3) return -1;
		return 0;
	}
	
	public void Draw() {
		Applet.gPixelOp.kind = 0;
		if (state == 2) {
			PixelOp.set(Applet.gPixelOp, 1, (3 - Math.min(state_tick, 3)) * 64, 0xFF000000);
		}
		else if (state == 1 && state_tick < 4) {
			PixelOp.set(Applet.gPixelOp, 1, state_tick * 64, 0xFF000000);
		}
		
		// The speaker stands on the right of the scene.
		int speech_x = (int)(Applet.gameScript.scene_clip_x + Applet.gameScript.scene_clip_width - (120) * Applet.ratio_lcd);
		int speech_y = Graph.lcd_h;
		
		Graph.SetClip(Applet.gameScript.scene_clip_x, Applet.gameScript.scene_clip_y, Applet.gameScript.scene_clip_width, Applet.gameScript.scene_clip_height);
		CharacterManager.Draw_xy(char_kind, speech_x, speech_y, Applet.gPixelOp.kind, Applet.gPixelOp.value, Applet.gPixelOp.color);
		
		if (state == 1 && state_tick > 3 && speechStr != null) {
			int line_count = ClbTextData.GetStringWidth(speechStr) / ((int)((200) * Applet.ratio_lcd));
			int speech_bubble_x = speech_x - (int)((320) * Applet.ratio_lcd);
			int speech_bubble_y = Graph.lcd_ch;
			int speech_bubble_w = 240;
			int speech_bubble_h = 40 + line_count * cons.SYSFONT_MIDDLE_HEIGHT;
			
			Graph.DrawFillRoundRect(speech_bubble_x, speech_bubble_y, speech_bubble_w, speech_bubble_h, 0, 0, 2, 0xFF000000, 0xFFFFFFFF);
			Graph.SetColor(0xFFFFFFFF);
			ClbTextData.DrawMultiLineString(speechStr, speech_bubble_x + 5*2, speech_bubble_y + 5*2, speech_bubble_x + speech_bubble_w - 5*4, 3, 0, 0xFFFFFFFF, cons.SYSFONT_MIDDLE_HEIGHT, -1);
		}
		Graph.ResetClip();
	}
}
