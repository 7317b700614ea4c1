/*
 * A reward-video popup that runs on a per-frame cycle: init enters STATE_START, which loads the
 * board image, and Update counts ticks so that after 15 ticks the view enters STATE_RUN, where
 * Applet.TouchSetting is called. In STATE_RUN, InputKey either starts the end sequence or shows a
 * reward video. STATE_END frees the image and makes Update return 1. Paint dims the screen, slides
 * the panel in or out, and draws a 20-slot grid from compensationVideo with the slot for today's
 * video count highlighted.
 */
package com.lanrevio.game.aiphtcas.canvas.data;

import com.lanrevio.game.aiphtcas.Applet;
import com.lanrevio.game.aiphtcas.TouchScreen;
import com.lanrevio.game.aiphtcas.cdata.Sound;
import com.lanrevio.game.aiphtcas.cons;
import com.lanrevio.game.aiphtcas.data.M_Compensation;
import com.lanrevio.game.aiphtcas.game.LanguageGlobal;
import com.lanrevio.game.aiphtcas.lib.ClbLoader;
import com.lanrevio.game.aiphtcas.lib.ClbUtil;
import com.lanrevio.game.aiphtcas.lib.Graph;
import com.lanrevio.game.aiphtcas.lib.PixelOp;
import com.lanrevio.game.aiphtcas.lib.myImage;

public class View_RewardBox{

	public static final int STATE_START = 0;
	public static final int STATE_RUN = 1;
	public static final int STATE_END = 2;

	/**
	 * Triples of (type, value, multiplier) that Paint reads at offsets i*3, i*3+1 and i*3+2. The
	 * 60 entries give 20 slots, so the daily count wraps modulo 20; for example, a count of 23
	 * gives slot 3, which is entries 9 to 11, (0, 0, 20000).
	 */
	public static int[] compensationVideo =
		{
			0, 0, 20000,
			0, 0, 20000,
			0, 0, 20000,
			0, 0, 20000,
			0, 0, 20000,

			0, 0, 30000,
			0, 0, 30000,
			0, 0, 30000,
			0, 0, 30000,
			0, 0, 30000,

			0, 0, 40000,
			0, 0, 40000,
			0, 0, 40000,
			0, 0, 40000,
			0, 0, 40000,

			0, 0, 50000,
			0, 0, 60000,
			0, 0, 80000,
			0, 0, 100000,
			0, 0, 100000,
		};

	public myImage imgBoard;

	public int runState;
	public int step, tick;

	public void init(int theme_value) {
		changeRunState(STATE_START);
		Sound.SetEf(39);
	}
	
	public void Load(){
		// Creates the board only when it is missing, so entering STATE_START again does not load a
		// second copy; Free sets the field to null so that the next Load recreates it.
		if(imgBoard == null){
			imgBoard = ClbLoader.CreateImage(20027, 0, 0);
			ClbUtil.SystemGC();
		}
	}
	
	public void Free() {
		cons.SAFE_DELETE_IMAGE(imgBoard);
		imgBoard = null;
		ClbUtil.SystemGC();
	}

	public void TouchSetting(int x, int y) {
		TouchScreen.initTouch();

		int ofy = Graph.lcd_ch + 290;
		// These positions match the button images that Paint draws at lcd_cw-120 and lcd_cw+120
		// with the same lcd_ch+290 row.
		TouchScreen.mButton[TouchScreen.button_count++].SetButton(17, Graph.lcd_cw-120, ofy, 180, 80, 1, 1, 0, 0);
		TouchScreen.mButton[TouchScreen.button_count++].SetButton(16, Graph.lcd_cw+120, ofy, 200, 80, 1, 1, 0, 0);
	}

	public void InputKey(int keyCode) {
		if(keyCode == 0)
			return;
		
		// Keys act only in STATE_RUN, so presses during the slide-in and slide-out animations are
		// ignored but still cleared by KeyPressReset.
		if(runState == STATE_RUN) {
			if(Applet.KeyPressCheck(17)) {
				Sound.SetEf(2);
				changeRunState(STATE_END);
			} else if(Applet.KeyPressCheck(16) && Applet.netManager.adControl.CheckAvailRvBtn(1, 0, 0)) {
				Applet.ChangeMoveTick(-5, 16);

				Applet.netManager.adControl.ShowRewardVideo();
			}
		}

		Applet.KeyPressReset();
	}

	public int Update() {
		tick++;

		switch(runState) {
		// STATE_RUN has no case here; it stays until InputKey moves the view to STATE_END.
		case STATE_START : 
			if(tick == 1) 
				Sound.SetEf(2, 0);
			else if(tick > 15) {
				changeRunState(STATE_RUN);
			}
			break;

		case STATE_END : 
			if(tick == 1) 
				Sound.SetEf(2, 0);
			else if(tick > 15) {
				Free();
				// Returns 1 once, after freeing the image, so the caller can tell the popup is
				// finished; every other frame returns 0.
				return 1;
			}
			break;
		}

		return 0;
	}

	public void ChangeStep(int stp_value) {
		step = stp_value;
		tick = 0;
	}
	
	public void changeRunState(int state_value){
		runState = state_value;
		// Resetting tick here restarts each state's 15-tick timer from zero.
		ChangeStep(0);

		switch(runState) {
		case STATE_START :
			Load();
			break;
		case STATE_RUN :
			Applet.TouchSetting(0, 0);
			break;
		}
	}

	public void Paint() {
		int ox = Graph.lcd_cw;
		int oy = Graph.lcd_ch + 360;
		Applet.getActiveCanvasId();

		switch(runState) {
		case STATE_START :
			ox += Applet.PopupMoveTick(75, 15, tick, 1);
			break;
		case STATE_END :
			ox += Applet.PopupMoveTick(75, 15, tick, 2);
			break;
		}

		PixelOp.set(Applet.gPixelOp, 1, 160, 0xff000000);
		Graph.FillRect_Ex(0, 0, Graph.lcd_w, Graph.lcd_h, 0, 0, 0, Applet.gPixelOp);

		// The modulo keeps the index inside the table: length / 3 is 20 slots.
		int videoCount = Applet.netManager.adControl.adGame.GetVideoDayRewardCnt() % (compensationVideo.length / 3);
		Graph.DrawImage(imgBoard, ox, oy, 0, 0, 0, 1, 2, 0, null);
		Graph.DrawImage(Applet.imgTitleBand, ox, Graph.lcd_ch-440, 0, 0, 0, 1, 1, 0, null);
		Applet.DrawOutlineString(ox, Graph.lcd_ch-443, 1, 1, 0xfffff479, Applet.color_titleBand_outline, LanguageGlobal.STR_SRC_ETC[22], 3, 5);

		int ly = Applet.language == 7 ? 2 : 3;
		Applet.DrawOutlineString(ox, Graph.lcd_ch-340, 1, 1, 0xffcaf6ff, 0xff0a385b, LanguageGlobal.STR_SRC_ETC[23], 2, ly);

		int compType = compensationVideo[videoCount*3];
		int value = compensationVideo[videoCount*3+1];
		long multi = compensationVideo[videoCount*3+2];

		Applet.tempString = M_Compensation.ToString(compType, value, multi, 0);
		Applet.DrawOutlineString(ox, Graph.lcd_ch-290, 1, 1, 0xff3dfdff, 0xff000000, Applet.tempString, 1, 3);

		for(int i = 0; i < 20; i++) {
			int dy = 0;
			// Five columns 120 pixels apart and rows 110 apart; for example, i = 7 is column 2,
			// row 1, so cx = ox+2 and cy = lcd_ch-92.
			int cx = ox-238+((i%5)*120);
			int cy = (Graph.lcd_ch-202)+(i/5)*110;

			if(i < videoCount)
				Graph.DrawImage(imgBoard, cx, cy, 1, 0, 0, 1, 1, 0, null);

			// the current reward slot is highlighted and bobs up and down
			if(i == videoCount) {
				Graph.DrawImage(imgBoard, cx-59, cy-54, 2, 0, 0, 0, 0, 0, null);
				// The offset ranges from 8 when tick%30 is 0 down to -7 when tick%30 is 15,
				// repeating every 30 ticks.
				dy = cons.ABS(15-(tick%30))-7;
			}

			Applet.DrawCompensationIcon(cx, cy+dy, compensationVideo[i*3],
					compensationVideo[i*3+1], compensationVideo[i*3+2], 0, 35, 1, 1, -2,
					Applet.imgNumber_itemPack);
		}

		Applet.DrawImageScaleByMoveTick(Applet.imgBtnComm, ox-120, Graph.lcd_ch+290, 0, 1, 0, 1, 1, 0, null, 17, 0, 0, 15, 0);
		Applet.DrawImageScaleByMoveTick(Applet.imgTxtBtnComm, ox-120, Graph.lcd_ch+290, 6, 0, 0, 1, 1, 0, null, 17, 0, 0, 15, 0);

		if(Applet.netManager.adControl.CheckAvailRvBtn(1, 0, 0))  {
			int btnMoveTick = 0;

			// Moves only while the move triggered by InputKey with value 16 is active; a move_tick
			// of -5 shifts the button by -10 pixels.
			if(Applet.move_tick < 0 && Applet.moveValue == 16)
				btnMoveTick = Applet.move_tick << 1;

			Graph.DrawImage(Applet.imgBtnReward, ox+120, Graph.lcd_ch+297+btnMoveTick, 0, 1, 0, 1, 1, 0, null);
		}
	}

}
