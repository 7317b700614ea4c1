/*
 * A vertically scrolled list of themes, one row every 290 pixels, with a top bar showing money and
 * a progress counter. init sizes the list and restores the last selection and scroll offset,
 * ChangeState loads images or registers touch input, and Update runs 15-tick start and end timers.
 * TouchClick turns a tap into a row index: the first tap selects a row, and a second tap on the
 * same row either opens screen 41 or sets the current theme and ends. Applet.themaSelectStoreY
 * carries the scroll offset across screens; while it is nonzero, Paint uses it instead of the live
 * drag offset.
 */
package com.lanrevio.game.aiphtcas.canvas.data;

import com.lanrevio.game.aiphtcas.Applet;
import com.lanrevio.game.aiphtcas.TouchScreen;
import com.lanrevio.game.aiphtcas.cdata.Sound;
import com.lanrevio.game.aiphtcas.cons;
import com.lanrevio.game.aiphtcas.data.CharacterManager;
import com.lanrevio.game.aiphtcas.game.LanguageGlobal;
import com.lanrevio.game.aiphtcas.lib.ClbLoader;
import com.lanrevio.game.aiphtcas.lib.ClbUtil;
import com.lanrevio.game.aiphtcas.lib.Graph;
import com.lanrevio.game.aiphtcas.lib.PixelOp;
import com.lanrevio.game.aiphtcas.lib.myImage;
import com.lanrevio.game.aiphtcas.mainActivity;

public class View_ThemaSelect{

	public final static int MENU_Y_START = 240;
	public final static int MENU_Y_HEIGHT = 290;

	public final static int STATE_START = 0;
	public final static int STATE_RUN = 1;
	public final static int STATE_END = 2;
	
	public myImage imgListBack, imgTopBoard;
	/**
	 * Holds one image per theme for rows 0 to 95 only; row 96 never gets an image, and Paint draws
	 * that row without one.
	 */
	public myImage imgWomans[] = new myImage[96];
	
	public int state, tick;
	public int listMax, womanMax;
	public int tempY;
	
	public void init() {
		// Shows the current play theme plus three rows; for example, a value of 10 gives listMax
		// 13, which is rows 0 to 13, capped at row 96.
		womanMax = Applet.themaManager.GetCurPlayThema();
		listMax = womanMax + 3;
		if(listMax > 96)
			listMax = 96;

		Applet.themaSelectSelectStore = Applet.themaManager.GetCurThema();
		Applet.themaSelectStoreY = Applet.themaManager.themaLastMenuY;
		ChangeState(STATE_START);
	}

	public void Load() {
		int i;
		
		Applet.MakeBackImage(5, 0, 0);

		if(imgListBack == null) {
			imgListBack = ClbLoader.CreateImage(22400, 255, 0);
			imgTopBoard = ClbLoader.CreateImage(20058);
			// The loop runs to listMax inclusive, but the i < 96 guard keeps it inside imgWomans
			// when listMax reaches 96.
			for(i = 0; i <= listMax; i++) {
				if(i < 96)
					imgWomans[i] = ClbLoader.CreateImage(22401+i);
			}

			ClbUtil.SystemGC();
		}
	}

	public void Free() {
		cons.SAFE_DELETE_IMAGE(imgListBack);
		imgListBack = null;

		cons.SAFE_DELETE_IMAGE(imgTopBoard);
		imgTopBoard = null;
		
		for(int i = 0; i <= listMax; i++) {
			if(i < 96) {
				cons.SAFE_DELETE_IMAGE(imgWomans[i]);
				imgWomans[i] = null;
			}
		}
		ClbUtil.SystemGC();
	}

	public void TouchSetting(int x, int y) {
		TouchScreen.initTouch();

		TouchScreen.mButton[TouchScreen.button_count++].SetButton(11, Graph.lcd_cw + 225, 35, 70, 70, 1, 1, 0, 0);
		TouchScreen.mButton[TouchScreen.button_count++].SetButton(17, Graph.lcd_w - 60, 35, 60, 60, 1, 1, 0, 0);

		TouchScreen.mTouchArea[0].SetTouchDragArea(0, Graph.lcd_cw, 90, Graph.lcd_w, Graph.lcd_h-90, 1, 0, 0, 0);
		TouchScreen.dragTime = 50;
		TouchScreen.touchArea_count = 2;
		
		// Scroll limits and the restored offset are set only when theme 0's GetData value is at
		// least 50; this allows dragging up by 95 rows, which is -27550 pixels.
		if(Applet.themaManager.GetData(0, 0) >= 50) {
			int maxHeight = 95*MENU_Y_HEIGHT;

			TouchScreen.mTouchArea[0].minmax_height.x = -maxHeight;
			if(TouchScreen.mTouchArea[0].minmax_height.x > 0) {
				TouchScreen.mTouchArea[0].minmax_height.x = 0;
			}
			TouchScreen.mTouchArea[0].minmax_height.y = 0;

			TouchScreen.mTouchArea[0].touchDragMove.y = TouchScreen.mTouchArea[0].curDrag.y = Applet.themaSelectStoreY;
		}
	}

	public boolean TouchClick(int x, int y) {
		if(state != STATE_RUN)
			return false;

		if(TouchScreen.touchArea_value != 0)
			return false;

		int max_index;
		if(Applet.themaManager.GetData(0, 0) >= 50)
			max_index = 96;
		else
			max_index = 94;

		// Maps y to a row with a half-row (145-pixel) lift so that the row centre lands
		// mid-bucket; for example, with curDrag.y 0 and y 400, index = 305/290 = 1.
		int index = (y-(MENU_Y_START-145+TouchScreen.mTouchArea[0].curDrag.y))/MENU_Y_HEIGHT;
		if(index < 0 || index > max_index)
			return false;

		if(x > Graph.lcd_cw-290 && x < Graph.lcd_cw+290) {
			// Offset of the tap from the row centre; the check below rejects taps within 5 pixels
			// of a row edge. Continuing the example, dy = 400-290-240 = -130, so the tap is
			// accepted.
			int dy = y-(index*MENU_Y_HEIGHT)-(MENU_Y_START+TouchScreen.mTouchArea[0].curDrag.y);
			if(dy > -145+5 && dy < 145-5) {
				Applet.ChangeMoveTick(-5, 16, index, false);

				if(index == 96) {
					Sound.SetEf(3);

				} else if(index > womanMax+1) {
					Sound.SetEf(3);

				} else if(Applet.themaSelectSelectStore == index) {
					Applet.themaSelectStoreY = TouchScreen.mTouchArea[0].touchDragMove.y;
					Applet.themaManager.themaLastMenuY = TouchScreen.mTouchArea[0].touchDragMove.y;

					// Uses the same below-50 test on the preceding theme that makes Paint draw a
					// row as unavailable; such a row passes its index through Applet.storeValue
					// and opens screen 41 instead of starting.
					if(index > 0 && Applet.themaManager.GetData(index-1, 0) < 50) {
						Applet.storeValue = index;
						tempY = TouchScreen.mTouchArea[0].touchDragMove.y;
						Applet.changeNextScreenDirect(41, 1, 0, 2);

					} else {
						Applet.themaManager.SetCurThema(index);
						ChangeState(STATE_END);
					}
					
				} else {
					// The first tap only moves the selection, so two taps on the same row are
					// needed to act on it.
					Applet.themaSelectSelectStore = index;
					Sound.SetEf(1);
				}
				
				Applet.KeyPressReset();
				return true;
			}
		}

		return false;
	}

	public void InputKey(int keyCode){
		if(keyCode == 0) {	
			return;
		}
		
		if(state != STATE_RUN)
			return;
		
		if(Applet.KeyPressCheck(17)) {
			Applet.ChangeMoveTick(-5, 17);
			Applet.mainApp.myHandler.sendEmptyMessage(mainActivity.MSG_EXIT_DIALOG);
			
		} else if(Applet.KeyPressCheck(11)) {
			Applet.ChangeMoveTick(-5, 11);

			Applet.themaSelectStoreY = TouchScreen.mTouchArea[0].touchDragMove.y;
			Applet.changeNextScreenDirect(7,
					1, 0, 0, false);
		}

		Applet.KeyPressReset();	
	}

	public int Update() {
		tick++;
		
		switch(state) {
		case STATE_START : 
			if(tick > 15)
				ChangeState(STATE_RUN);
			break;
			
		case STATE_END :
			if(tick > 15) {
				Free();
				return 1;
			}
			break;
			
		case STATE_RUN : 
			// After 20 ticks, the stored offset is cleared once the live drag offset is nonzero
			// and differs from it, and from then on Paint follows the drag.
			if(tick > 20) {
				if(Applet.themaSelectStoreY != 0)
					if(Applet.themaSelectStoreY != TouchScreen.mTouchArea[0].touchDragMove.y)
						if(TouchScreen.mTouchArea[0].touchDragMove.y != 0)
							Applet.themaSelectStoreY = 0;
			}
			break;
		}
		
		return 0;
	}

	public void ChangeState(int state_value) {
		state = state_value;
		tick = 0;
		
		switch(state) {
		case STATE_START :
			// Returns without registering touch input, so taps are ignored until STATE_RUN.
			Load();
			return;
		
		case STATE_RUN :
			Applet.TouchSetting(0, 0);
			break;
		}
	}

	public void ChangeStep(int stp_value) {
		Applet.TouchSetting(0, 0);
	}

	public void Paint() {
		int i, dx, dy;
		int ox = Graph.lcd_cw;
		int canvasID = Applet.getActiveCanvasId();
		
		PixelOp.set(Applet.gPixelOp_2, 6, Graph.ALPHA_MAX, 0xff000000);

		if(Applet.themaSelectStoreY == 0)
			dy = TouchScreen.mTouchArea[0].touchDragMove.y;
		else
			dy = Applet.themaSelectStoreY;

		dy += MENU_Y_START;

		// once a locked theme is reached, every following theme is drawn locked too
		boolean bAvail = true;

		for(i = 0; i <= listMax; i++) {
			if(Applet.themaSelectSelectStore == i) {
				Applet.DrawMoveArrow(4, ox+345, dy, 1);
				dx = -15;	
			} else
				dx = 0;

			if(canvasID == 4 || canvasID == 41) {
				if(Applet.move_tick < 0) {
					
					if(Applet.moveValue == 16) {
						if(Applet.moveParam == i) {
							// Slides the tapped row by four times move_tick; moveParam is the
							// index that TouchClick passed to ChangeMoveTick.
							dx += Applet.move_tick << 2;
						}
					}
				}
			}
			
			// Row 96 has no image in imgWomans and skips the availability logic, so it is drawn
			// from the list background and a text string only.
			if(i == 96) {
				Graph.DrawImage(imgListBack, ox + dx, dy, 0, i%4, 0, 1, 1, 0, null);
				Applet.DrawOutlineString(ox + dx, dy-20, 1, 1, 0xff7effbe, 0xff002a2f, LanguageGlobal.STR_SRC_ETC_2[30], 8, 6);
				continue;
			}

			if(i > 0) {
				int tempStamp = Applet.themaManager.GetData(i-1, 0);
				if(tempStamp < 50)
					bAvail = false;
			}
			
			if(bAvail == true) {
				Graph.DrawImage(imgListBack, ox + dx, dy, 0, i%4, 0, 1, 1, 0, null);
				Graph.DrawImage(imgWomans[i], ox + dx-320, dy+135, 0, 0, 0, 0, 2, 0, null);

				Graph.DrawNum(Applet.imgNumber_Power, ox + 310 + dx, dy+120, 0, i+1, 2, 2, -2, false);
				
				// Below 50, the row shows GetClearStageCnt(i) against 50; otherwise it shows the
				// range i*50+1 to (i+1)*50, for example 101 to 150 for i = 2.
				if(Applet.themaManager.GetData(i, 0) < 50) {
					Graph.DrawImage(Applet.imgNumber_itemPack, ox + 200 + dx, dy - 115, 13, 0, 0, 1, 1, 0, null);

					Graph.DrawNum(Applet.imgNumber_itemPack, ox + 210 + dx, dy - 115, 0, 50, 0, 1, -2, false);
					Graph.DrawNum(Applet.imgNumber_itemPack, ox + 192 + dx, dy - 115, 0, Applet.themaManager.GetClearStageCnt(i), 2, 1, -2, false);
				} else {
					Graph.DrawImage(Applet.imgNumber_itemPack, ox + 200 + dx, dy - 120, 12, 0, 0, 1, 1, 0, null);
					Graph.DrawNum(Applet.imgNumber_itemPack, ox + 210 + dx, dy - 120, 0, ((i+1)*50), 0, 1, -2, false);
					Graph.DrawNum(Applet.imgNumber_itemPack, ox + 192 + dx, dy - 120, 0, i*50 + 1, 2, 1, -2, false);
				}
				
			} else {
				Graph.DrawImage(imgListBack, ox + dx, dy, 0, i%4, 0, 1, 1, 0, Applet.gPixelOp_2);
				Graph.DrawImage(imgWomans[i], ox + dx-320, dy + 135, 0, 0, 0, 0, 2, 0, Applet.gPixelOp_2);
		
				Graph.DrawNum_Ex(Applet.imgNumber_Power, ox + 310 + dx, dy+120, 0, i+1, 2, 2, 100, 100, -2, false, 0, Applet.gPixelOp_2);
				
				// This branch is reached only for i >= 1, because bAvail can turn false only when
				// i > 0, so i-1 is a valid index.
				int tempStamp = Applet.themaManager.GetData(i-1, 0);

				if(tempStamp > 0 && tempStamp < 50) {
					Graph.SetColor(0xff152a40);
					Graph.FillRect(ox + 147 + dx, dy - 128, 126, 10, 0, 1);
					
					Graph.SetColor(0xff1fe7ff);
					// The bar is scaled to 120 pixels; for example, a value of 25 gives a width of
					// 60. It is drawn only for values from 1 to 49.
					Graph.FillRect(ox + 150 + dx, dy - 128, tempStamp*120/50, 4, 0, 1);
				}
			}

			dy += MENU_Y_HEIGHT;
		}

		switch(state) {
		case STATE_START :
			dy = -Applet.PopupMoveTick(12, 15, tick, 1);
			break;
		case STATE_END :
			dy = -Applet.PopupMoveTick(12, 15, tick, 2);
			break;
		default :
			dy = 0;
			break;
		}

		Graph.DrawImage(imgTopBoard, ox, 40 + dy, 0, 0, 0, 1, 1, 0, null);
		Applet.DrawRoundTextRectHorz(ox + 250, 40 + dy, 420, 2, 1, null);
		
		Applet.DrawNumberSplitUnit(ox + 50, 40 + dy, CharacterManager.defaultHeroData.GetMoney(), 1, 1, -1, Applet.imgNumber_BetChip, 14, 15, null);
		Graph.DrawImage(Applet.imgIconGoldChip, ox - 146, 38 + dy, 0, 0, 0, 1, 1, 0, null);

		// The button id is passed only when the active canvas is 4; otherwise -1 is passed.
		Applet.DrawImageScaleByMoveTick(Applet.imgBtnShopPlus, ox + 224, 35 + dy, 0, 0, 0, 1, 1, 0, null, canvasID == 4 ? 11 : -1, 0, 0, 0);

		Applet.DrawOutlineString(ox - 270, 22 + dy, 1, 1, 0xffb4deff, 0xff0e6597, LanguageGlobal.STR_SRC_ETC_2[20], 2, 4);

		Applet.tempString = "";
		Applet.tempString += (Applet.themaManager.GetClearStageCntAll()+1);
		Applet.tempString += "/";
		Applet.tempString += 4800;
		
		Applet.DrawOutlineString(ox - 270, 52 + dy, 1, 1, 0xffb4deff, 0xff0e6597, Applet.tempString, 2, 4);

		Applet.DrawImageScaleByMoveTick(Applet.imgBtnCloseSm, Graph.lcd_w - 60, 35 + dy, 0, 0, 0, 1, 1, 0, null, canvasID == 4 ? 17 : -1, 0, 0, 0);
	}

}
