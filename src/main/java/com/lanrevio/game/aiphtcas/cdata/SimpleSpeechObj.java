/*
 * Shows one character's speech bubble, read line by line from a registered text file. Load reads
 * the first line, sets the character's motion and enters state 1. KeyControl then steps through
 * the lines up to line_end and switches to state 2 after the last one. Run counts ticks and
 * returns -1 a few ticks into state 2 so the owner can remove the bubble, while Draw fades the
 * character in or out and shows the bubble. Free releases the character data and resets every
 * field.
 */
package com.lanrevio.game.aiphtcas.cdata;

import com.lanrevio.game.aiphtcas.Applet;
import com.lanrevio.game.aiphtcas.cons;
import com.lanrevio.game.aiphtcas.data.CharacterManager;
import com.lanrevio.game.aiphtcas.lib.ClbLoader;
import com.lanrevio.game.aiphtcas.lib.ClbTextData;
import com.lanrevio.game.aiphtcas.lib.Graph;
import com.lanrevio.game.aiphtcas.lib.PixelOp;

public class SimpleSpeechObj {
	public String speechStr;
	
	public byte state;
	public int state_tick;
	
	public short line_start; // 시작 라인 번호
	public short line_end; // 마지막 라인 번호
	public short line_cur; // 현재 라인 번호.

	public short char_kind; // 발화 주체
	public short char_dir;
	public short char_draw_kind;
	public short char_motion; // 발화자의 동작 

	public short speechWordLen;
	public short speechWordPos;
	public boolean bSpeechDone; // 현재 한 줄 발대사 창에 표시되어 있는 상태

	public short window_x,window_y;
	public short window_w,window_h; // 출력 위치 지정 ltwh

	public short file_id;
	/**
	 * Resets every field to zero or null; Free relies on it.
	 */
	public void init()
	{
		state = 0;
		state_tick = 0;
		
		line_start = 0;
		line_end = 0;
		line_cur = 0;
		char_kind = 0;
		char_dir = 0;
		char_draw_kind = 0;
		char_motion = 0;
		bSpeechDone = false;
		speechWordLen = 0;
		speechWordPos = 0;
		file_id = 0;
		window_x= 0;
		window_y= 0;
		window_w= 0;
		window_h= 0;
		speechStr = null;
	}
	/**
	 * Returns false and changes nothing when the line is missing or empty. When hard_string is
	 * given, the line is used as a format pattern and hard_string fills it in.
	 */
	public boolean Load(int fileID,int character,int dir,int lineStart,int lineEnd,int motion,int draw_kind, String hard_string)
	{
		// Character Init 까지 한다. 1개의 Index만 사용한다. 
		String s = ClbLoader.LoadStringLine_RegFile(fileID, lineStart);
		if(s==null) return false;
		
		if( s.length() < 1 ) return false;
		if(hard_string==null) speechStr = s;
		else speechStr = String.format(s, hard_string);
		
		speechWordLen = (short)speechStr.length();
		speechWordPos = 0;
		bSpeechDone = true;
	
		line_start = (short)lineStart;
		line_cur = line_start;
		line_end = (short)lineEnd;
		
		char_kind = (short)character;
		char_dir = (short)dir;
		char_draw_kind = (short)draw_kind;
		char_motion = (short)motion;

		file_id = (short)fileID;

		state = 1; // 시작
		state_tick = 0;
		
		CharacterManager.ChangeMotion(char_kind, motion, 0);
		CharacterManager.GetGameCharByIndex(char_kind).draw_state = 0;
		
		return true;
	}
	
	public boolean Free()
	{
		CharacterManager.FreeData(char_kind);
		init();
		return true;
	}	
	
	public int KeyControl(int k)
	{
		if(k==0) return 0;

		if(Applet.KeyPressCheck_Ctrl(16)) // 다음 줄로 넘기거나 창을 닫습니다.
		{
			// After the last line, the bubble enters closing state 2.
			if(line_cur>=line_end) // 종료 처리 한다.
			{
				state = 2;
				state_tick = 0;
			} else
			{
				line_cur++;
				String s = ClbLoader.LoadStringLine_RegFile(file_id, line_cur);
				
				// If the next line is missing or empty, line_cur stays advanced but the old text
				// is kept.
				if( s == null ) return 0;
				if( s.length() < 1 ) return 0;
				speechStr = s;

				speechWordLen = (short)speechStr.length();
				speechWordPos = 0;
				bSpeechDone = false;
				
				// Resetting the tick restarts the 50-tick timeout for the new line.
				state_tick = 0;
			}
		}
		return 1;
	}
	public int Run()
	{
		state_tick++;
		// A line left showing for more than 50 ticks closes the bubble by itself.
		if(state_tick>50)
		{
			state = 2;
			state_tick = 0;
		}
		// -1 is returned once state_tick passes 3 in state 2, after the fade-out.
		if(state==2 && state_tick>3) return -1;
		return 0;
	}
	
	public void Draw()
	{
		// 모델링이 그려질 위치에 표시합니다.
		Applet.gPixelOp.kind = 0;
		if(state==2)
		{
			// In state 2, alpha is 192, 128, 64 and 0 for ticks 0 to 3; in state 1, fade-in uses
			// 0, 64, 128 and 192 and then full alpha.
			PixelOp.set(Applet.gPixelOp, 1, (3-state_tick)*64, 0xFF000000);
		} else if(state==1)
		{
			if(state_tick<4)
			{
				PixelOp.set(Applet.gPixelOp, 1, state_tick*64, 0xFF000000);
			}
		}
		
		int speech_x =0,speech_y=0;
		// Direction 0 places the character 120 scaled px inside the left edge of the scene clip,
		// and direction 2 places it the same distance inside the right edge; any other direction
		// draws nothing.
		if(char_dir==0)
		{
			speech_x=(int)(Applet.gameScript.scene_clip_x+(120)*Applet.ratio_lcd);
			speech_y=Graph.lcd_h;
		} else if(char_dir==2)
		{
			speech_x=(int)(Applet.gameScript.scene_clip_x + Applet.gameScript.scene_clip_width-(120)*Applet.ratio_lcd);
			speech_y=Graph.lcd_h;
		} else return;
		
		Graph.SetClip(Applet.gameScript.scene_clip_x,Applet.gameScript.scene_clip_y,Applet.gameScript.scene_clip_width,Applet.gameScript.scene_clip_height);
		CharacterManager.Draw_xy(char_kind, speech_x, speech_y, Applet.gPixelOp.kind, Applet.gPixelOp.value, Applet.gPixelOp.color);
		
		// The bubble appears only after tick 3, so it is hidden during the fade-in and during the
		// whole fade-out.
		if(state_tick>3)
		{
			// The line count is text width divided by 200 scaled px, rounded down; a width of 450
			// at ratio 1 gives 2, so the height is 40 plus two font heights.
			int line_count = ClbTextData.GetStringWidth(speechStr);
			line_count /= ((int)((200)*Applet.ratio_lcd));
	
			// The bubble sits 80 scaled px to the right of a left-side character, or 320 scaled px
			// to the left of a right-side one.
			int speech_bubble_x = speech_x + (int)(((char_dir==0 ? 80:-320))*Applet.ratio_lcd);
			int speech_bubble_y = Graph.lcd_ch;
			int speech_bubble_w = 240;
			int speech_bubble_h = 40 + line_count*cons.SYSFONT_MIDDLE_HEIGHT;
			
			Graph.DrawFillRoundRect(speech_bubble_x, speech_bubble_y, speech_bubble_w, speech_bubble_h, 0,0,2, 0xFF000000, 0xFFFFFFFF);
			Graph.SetColor(0xFFFFFFFF);
			ClbTextData.DrawMultiLineString(speechStr, speech_bubble_x + 5*2,speech_bubble_y + 5*2,speech_bubble_x + speech_bubble_w - 5*4,3,0,0xFFFFFFFF, cons.SYSFONT_MIDDLE_HEIGHT, -1);
		}
		Graph.ResetClip();
	}
}
