/*
 * Drives a warning popup: screenChange picks its text, inputProcess handles keys on each pass, and
 * paint draws a box that grows in and shrinks out with the fade tick. The texts come from
 * warnString, which LanguageGlobal.InitSetting fills, so that must run first. Screen 40 is a
 * two-entry menu whose first entry runs an action chosen by canvas.warnKind.
 */
package com.lanrevio.game.aiphtcas.game;

import com.lanrevio.game.aiphtcas.Applet;
import com.lanrevio.game.aiphtcas.canvas.Canvas_Popup;
import com.lanrevio.game.aiphtcas.cdata.Sound;
import com.lanrevio.game.aiphtcas.cons;
import com.lanrevio.game.aiphtcas.lib.ClbTextData;
import com.lanrevio.game.aiphtcas.lib.Graph;

public class Game_Popup {
    public static String[] warnString;

	public static boolean inputProcess(Canvas_Popup canvas)
	{
		// Returns false only for a null canvas; every other path returns true.
		if(canvas == null) return false;
		
		int warnKind = canvas.warnKind;
		// Key code 17 goes back on any screen, before the screen id is looked at.
		if(Applet.KeyPressCheck(17))
		{
			canvas.changeNextScreenBack();
			Applet.KeyPressReset();
			return true;
		}
		switch(canvas.screenId)
		{
		default:
			{
				// Screens other than 40 go back on the first pass, whatever key is down.
				canvas.changeNextScreenBack();
				Applet.KeyPressReset();
			}
			break;
		case 40:
			if(Applet.KeyPressCheck_Ctrl(14))
			{
				// With two entries, adding one modulo 2 toggles the selection, so both keys move
				// it the same way: 0 becomes 1 and 1 becomes 0.
				canvas.menuSelect = (canvas.menuSelect + 1) % 2;
				Sound.SetEf(0, 0);			
			}
			else if(Applet.KeyPressCheck_Ctrl(15))
			{
				canvas.menuSelect = (++canvas.menuSelect) % 2;
				Sound.SetEf(0, 0);
			}						
			else if(Applet.KeyPressCheck_Ctrl(2) || (Applet.KeyPressCheck_Ctrl(16) && canvas.menuSelect == 1))
			{
				canvas.changeNextScreenBack();
				Applet.KeyPressReset();
				return true;
			}
			// confirm on the first menu entry runs the action for this warning kind
			if(Applet.KeyPressCheck_Ctrl(16) && canvas.menuSelect == 0)
			{
				if(warnKind == 3)
				{
					canvas.changeNextScreenPush(7, 0, 0, 0);
				}
				else if(warnKind == 7)
				{
					Applet.savedGame.SaveSavedGameAll();
					Applet.infoString = Applet.savedGame.GetSavedTimeByShared();
					canvas.changeNextScreenBack();
				}
				else if(warnKind == 8)
				{
					Applet.savedGame.LoadSavedGameByCloud();
					canvas.changeNextScreenBack();
				}
				else if(warnKind == 9)
				{
					Applet.savedGame.LoadSavedGameByPreference();
					Applet.infoString = Applet.savedGame.GetSavedTimeByShared();
					canvas.changeNextScreenBack();
				}
				else if(warnKind == 10)
				{
					Applet.mainApp.MoveAppstorePage(Applet.mainApp.getPackageName());
					Applet.gameData[17] = 100;
					Applet.SaveFile(1, 0, 0);

					canvas.changeNextScreenBack();
				}
				else if(warnKind == 1)
				{
					// Empties the whole canvas stack before pushing screen 5.
					Applet.GamePlayFinish();
					Applet.popCanvasStackAll();
					canvas.changeNextScreenPush(5, 0, 1, 0);
				}
				else
				{
					canvas.changeNextScreenBack();
				}
			}
			Applet.KeyPressReset();
			break;
		
		}
		
		return true;
		
	}
	public static void paint(Canvas_Popup canvas)
	{
		ClbTextData.SetTextIndex(1);
		int warnKind = canvas.warnKind;
		int textHeight = cons.TEXT_GAP_NORMAL * ClbTextData.GetParsingTextTotalLine();
		int dsc = 1;
		int rs = canvas.runState;
		
		// dsc divides the box height. Outside run state 2 it counts down: with pageFadeTick 4 and
		// runState_tick 1, dsc is 3 and the box is a third of its height. In state 2 it counts up,
		// so the box shrinks.
		if(rs != 2)
		{
			int tmp_dsc = canvas.runState_tick;
			if(tmp_dsc > canvas.pageFadeTick) tmp_dsc = canvas.pageFadeTick;

			dsc = canvas.pageFadeTick - tmp_dsc;
		}
		else
		{
			int tmp_dsc = canvas.runState_tick > canvas.pageFadeTick ? canvas.pageFadeTick : canvas.runState_tick;
			dsc = tmp_dsc;
		}
		if(dsc <= 0) dsc = 1;
		if(canvas.screenId == 40)
		{
			 Applet.DrawPopupWarn(Graph.lcd_cw
				   , Graph.lcd_ch
				   , 600
				   , (textHeight + 45) / dsc, 1, 1, 10, canvas.title_kind, 220, null);			
		}
		else
		{
			 Applet.DrawPopupWarn(Graph.lcd_cw
					   , Graph.lcd_ch
					   , 600
					   , (textHeight + 45) / dsc, 1, 1, 0, canvas.title_kind, 220, null);
		}
		
		// Text is drawn only at full size.
		if(dsc <= 1)
		{
			Graph.SetColor(-12770294);
			ClbTextData.DrawCurPageText(Graph.lcd_cw
				, Graph.lcd_ch - (textHeight >> 1) + 20
				, 1
				, 1
				, cons.TEXT_GAP_NORMAL
				, -1);						
		}
		ClbTextData.SetTextIndex(0);
	}

    public static void screenChange(Canvas_Popup canvas, int id, int param)
    {
 	   int kind = param;
 	   
 	   // Kinds 0 and 1 preselect entry 1, so confirming without moving goes back instead of
 	   // running the action.
 	   if(kind == 0 || kind == 1)
 	   {
 	   	canvas.menuSelect = 1;
 	   }
     switch(kind)
     {
     default:
   	   canvas.popupString = warnString[kind];
 	   break;
     case 7:
    	 canvas.popupString = String.format(warnString[kind], Applet.savedGame.CurSavedGameDescription());
    	 break;
     case 2:
     {
  	   int selectNum = Applet.storeValue;
  	   // A storeValue outside 1 to 95 falls back to 1; for example storeValue 0 gives the text "2"
  	   // and theme data row 0.
  	   if(selectNum < 1 || selectNum >= 96)	selectNum = 1;
  	   
  	   canvas.popupString = String.format(warnString[kind]
 			   , "" + (selectNum + 1), (byte) 50
 			   , Applet.themaManager.GetData(selectNum - 1, 0));	   
     }
  	   break;
     case 5:
  	   canvas.popupString = String.format(warnString[kind], Applet.ConvertMoneyString(50000L, 1));
  	   break;
     case 9:
   	   canvas.popupString = String.format(warnString[kind], Applet.savedGame.GetSavedScriptionByShared());
   	   break;
     }		

    }

	
}
