/*
 * Runs a warning popup as a small state machine over runState: 1 while fading in, 0 while active
 * and 2 while leaving, with runState_tick counting ticks since the last change. screenChange
 * resets the fields, lets Game_Popup.screenChange fill them for the kind, then wraps whatever is
 * in popupString into text slot 1. Key input and touches in states 1 and 2 are swallowed, so only
 * state 0 reaches Game_Popup. Screen 40 lays out its yes/no buttons from the wrapped text's
 * height.
 */
package com.lanrevio.game.aiphtcas.canvas;

import com.lanrevio.game.aiphtcas.Applet;
import com.lanrevio.game.aiphtcas.TouchScreen;
import com.lanrevio.game.aiphtcas.cons;
import com.lanrevio.game.aiphtcas.game.Game_Popup;
import com.lanrevio.game.aiphtcas.lib.CanvasData;
import com.lanrevio.game.aiphtcas.lib.ClbCanvas;
import com.lanrevio.game.aiphtcas.lib.ClbTextData;
import com.lanrevio.game.aiphtcas.lib.Graph;
import com.lanrevio.game.aiphtcas.lib.PixelOp;

/**
 * Warning popups over the current screen: 40 asks yes / no, 41 only tells. The kind (param of the
 * screen change) picks the text and, for 40, what "yes" does; game/Game_Popup holds that logic.
 */
public class Canvas_Popup extends ClbCanvas {

	public int warnKind;
	public int menuSelect;
	public int title_kind;
	public String popupString;

	@Override
	public boolean delete_this() {
		return true;
	}

	@Override
	public boolean handleEvent(int event) {
		return true;
	}

	@Override
	public boolean loadResource(int screenId, int param) {
		return true;
	}

	@Override
	public boolean freeResource(int screenId, int param) {
		return true;
	}

	@Override
	public boolean screenChange(int screenId, int loadFlag, int param) {

		this.screenId	= screenId;
		changeRunState(1);

		// Game_Popup.inputProcess branches on warnKind, while its screenChange gets the kind only
		// as param.
		warnKind		= param;
		menuSelect		= 0;
		// Screen 40 gets title kind 1; screen 41 gets 0.
		title_kind		= (screenId == 40) ? 1 : 0;
		popupString		= "";

		Game_Popup.screenChange(this, screenId, param);

		// Game_Popup.paint draws the text wrapped into slot 1.
		ClbTextData.SetTextIndex(1);
		ClbTextData.WordWrapingPage(popupString, 540, 200, cons.TEXT_GAP_NORMAL, 1);
		ClbTextData.SetTextIndex(0);

		if(loadFlag > 0)
			loadResource(screenId, param);

		return true;
	}

	@Override
	public boolean inputProcess() {
		if(Applet.keyInput == 0)		return false;

		// Input during fade-in or leaving is consumed here, so a tap cannot confirm a popup still
		// moving.
		if(runState == 1 || runState == 2)
		{
			Applet.KeyPressReset();
			return true;
		}

		return Game_Popup.inputProcess(this);
	}

	@Override
	public void update() {
		tick++;
		runState_tick++;

		if(runState == 2)
		{
			if(runState_tick > pageFadeTick)
				Applet.updateChangeScreen();
		}
		else if(runState == 1)
		{
			// After pageFadeTick ticks the popup goes active, and only then are its touch buttons
			// laid out.
			if(runState_tick > pageFadeTick)
			{
				runState = 0;
				Applet.TouchSetting(0, 0);
			}
		}
	}

	@Override
	public void paint(CanvasData dst) {
		// the screen below stays visible, dimmed
		PixelOp.set(Applet.gPixelOp, 1, 160, 0xff000000);
		Graph.FillRect_Ex(0, 0, Graph.lcd_w, Graph.lcd_h, 0, 0, 0, Applet.gPixelOp);
		// Resets the shared op's kind so the dimming does not carry over to later drawing.
		Applet.gPixelOp.kind = 0;

		Game_Popup.paint(this);

		// Buttons appear only once fade-in is over and not while leaving, the same time their
		// touch areas exist.
		if(screenId == 40 && runState != 2 && runState_tick >= pageFadeTick)
		{
			int by = GetButtonY();
			Applet.DrawBtnString(Graph.lcd_cw - 140, by, Applet.imgBtnComm, null, 0, 0, GetWord(30, "OK"), 16, 0, Applet.moveParam, 0);
			Applet.DrawBtnString(Graph.lcd_cw + 140, by, Applet.imgBtnComm, null, 0, 0, GetWord(31, "Cancel"), 16, 1, Applet.moveParam, 0);
		}
	}

	int GetButtonY() {
		ClbTextData.SetTextIndex(1);
		int textHeight = cons.TEXT_GAP_NORMAL * ClbTextData.GetParsingTextTotalLine();
		ClbTextData.SetTextIndex(0);
		// Buttons sit under the centred text, e.g. a text height of 155 gives (155+45)>>1 = 100,
		// so y = lcd_ch + 160.
		return Graph.lcd_ch + ((textHeight + 45) >> 1) + 60;
	}

	static String GetWord(int idx, String def) {
		// Falls back to def when the table is missing, too short or has no entry at idx.
		String[] words = com.lanrevio.game.aiphtcas.game.LanguageGlobal.STR_SRC_WORD;
		if(words != null && idx < words.length && words[idx] != null)
			return words[idx];
		return def;
	}

	@Override
	public boolean TouchDrag(int x, int y) {
		return runState != 2 && runState != 1;
	}

	@Override
	public boolean TouchClick(int x, int y) {
		return runState != 2 && runState != 1;
	}

	@Override
	public int CheckButton(int buttonIndex, int key) {
		// yes (param 0) / no (param 1) of screen 40 set the selection that Game_Popup confirms
		if(screenId == 40 && key == 16)
			menuSelect = TouchScreen.mButton[buttonIndex].param_2;
		return key;
	}

	@Override
	public boolean TouchRelease(int x, int y) {
		// The opposite of the other touch handlers: true only while fading in or leaving.
		return runState == 2 || runState == 1;
	}

	@Override
	public void TouchSetting(int x, int y) {
		TouchScreen.initTouch();

		if(screenId == 40)
		{
			int by = GetButtonY();
			// Both buttons send key 16, and their last argument (0 yes, 1 no) is what CheckButton
			// copies into menuSelect.
			TouchScreen.mButton[TouchScreen.button_count++].SetButton(16, Graph.lcd_cw - 140, by, 260, 90, 1, 1, 0, 0);
			TouchScreen.mButton[TouchScreen.button_count++].SetButton(16, Graph.lcd_cw + 140, by, 260, 90, 1, 1, 0, 1);
		}
		else
			TouchScreen.mButton[TouchScreen.button_count++].SetButton(16, 0, 0, Graph.lcd_w, Graph.lcd_h, 0, 0, 0, 0);
	}

	@Override
	public void changeRunState(int runState) {
		this.runState		= runState;
		runState_tick		= 0;
	}
}
