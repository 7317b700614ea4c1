/*
 * Runs a two-level gallery screen: a scrollable three-column grid of character tiles, and a
 * full-screen picture viewer for one chosen character. init reads per-character open-picture
 * counts from the theme manager and enters the loading state. Update advances a state (START, RUN,
 * END) and a step (0 is the grid, 1 is the viewer), and TouchClick, InputKey, TouchSetting and
 * Paint each branch on these. Moving between grid and viewer is deferred: step_tick is set to -10,
 * and Update flips the step when it counts up to -1. The grid scroll offset is kept in
 * Applet.galleryPosY and themaManager.galleryLastY, so init can restore it the next time the
 * screen opens.
 */
package com.lanrevio.game.aiphtcas.canvas.data;

import com.lanrevio.game.aiphtcas.Applet;
import com.lanrevio.game.aiphtcas.TouchScreen;
import com.lanrevio.game.aiphtcas.cdata.Sound;
import com.lanrevio.game.aiphtcas.cons;
import com.lanrevio.game.aiphtcas.data.ThemaManager;
import com.lanrevio.game.aiphtcas.lib.ClbLoader;
import com.lanrevio.game.aiphtcas.lib.ClbUtil;
import com.lanrevio.game.aiphtcas.lib.Graph;
import com.lanrevio.game.aiphtcas.lib.PixelOp;
import com.lanrevio.game.aiphtcas.lib.myImage;

public class View_Gallery {
    public static final int STATE_START = 0;
    public static final int STATE_RUN = 1;
    public static final int STATE_END = 7;
    public static final int ICON_PAGE_HORZ_CNT = 3;
    public static final int THEMA_X_GAP = 220;
    public static final int THEMA_Y_GAP = 290;
    /**
     * Grid or viewer; it is toggled with (step + 1) % 2, so only 0 and 1 occur.
     */
    public int step;
    public int state;
    /**
     * tick restarts on each state change and step_tick on each step change; a negative step_tick
     * makes touch and key input ignored until the step flips.
     */
    public int tick, step_tick;
    /**
     * Index of the selected tile, -1 until the first tap; in the viewer it picks the picture count
     * and the resource range.
     */
    public int curCharacter;
    /**
     * Highest unlocked character index; tiles above it, up to listMax, are drawn locked.
     */
    public int womanMax;
    /**
     * Counts from ±10 toward 0 while the viewer slides; the sign gives the direction, and
     * galleryIndex changes when it reaches 0.
     */
    public int albumMoveTick = 0;
    public int galleryIndex;
    /**
     * Paint reads this by |albumMoveTick| and doubles the value as the slide offset.
     */
    public int[] AlbumMovePlus = {362, 365, 365, 360, 340, 310, 270, 220, 160, 90};
    /**
     * Open pictures per character, clamped to 0..50; only entries 0..womanMax are filled.
     */
    public int[] openCharPictureCnt = new int[96];
    public int listMax;

    public myImage imgStage;
    public myImage imgBtnBack;
    public myImage imgLock;
    public myImage imgIconV;
    /**
     * Slots 0, 1 and 2 hold the pictures at galleryIndex - 1, galleryIndex and galleryIndex + 1.
     */
    public myImage[] imgPicture = new myImage[3];
    public myImage[] imgWomans = new myImage[96];



/**
 * Must run before Load, because listMax sets how many portraits Load creates;
 * ChangeState(STATE_START) at the end calls Load itself.
 */
public void init() {
	womanMax = Applet.themaManager.GetCurPlayThema();
	listMax = womanMax + 3;
	if (listMax > 96) listMax = 96;
        curCharacter = -1;
        ClbUtil.memset(openCharPictureCnt, 0, 0, openCharPictureCnt.length);
        for (int i=0; i <= womanMax; i++){
        	openCharPictureCnt[i] = Applet.themaManager.GetData(i, 0);
			if (openCharPictureCnt[i] < 0) openCharPictureCnt[i] = 0;
			else if (openCharPictureCnt[i] > 50) openCharPictureCnt[i] = 50;

        }
        // Restores the scroll offset saved when the viewer was opened or the screen was left.
        Applet.galleryPosY = Applet.themaManager.galleryLastY;

	ChangeStep(STATE_START);
	ChangeState(STATE_START);
}
public void Load(){
	Applet.m_BackImage_kind = -1;
	Applet.MakeBackImage(3, 0, 0);
    // Images are created only while imgStage is null, so calling Load again before Free does not
    // reload them.
    if (imgStage == null) {
	    imgStage = ClbLoader.CreateImage(20056, 255, 0);
	    imgBtnBack = ClbLoader.CreateImage(20054);
	    imgLock = ClbLoader.CreateImage(20037, 15, 0);
        imgIconV = ClbLoader.CreateImage(20057, 255, 0);
        for (int i=0; i <= listMax; i++) {
        	if (i < 96) imgWomans[i] = ClbLoader.CreateImage(i + 23200);
        }
        ClbUtil.SystemGC();
    }
}
public void Free() {
	cons.SAFE_DELETE_IMAGE(imgStage); imgStage = null;
	cons.SAFE_DELETE_IMAGE(imgBtnBack); imgBtnBack = null;
	cons.SAFE_DELETE_IMAGE(imgLock); imgLock = null;
	cons.SAFE_DELETE_IMAGE(imgIconV); imgIconV = null;
	for (int i=0; i <= listMax; i++) {
		if (i < 96) { cons.SAFE_DELETE_IMAGE(imgWomans[i]); imgWomans[i] = null;}
    }
    for(int k=0; k<3; k++)
    {
        cons.SAFE_DELETE_IMAGE(imgPicture[k]); imgPicture[k] = null;
    }

	ClbUtil.SystemGC();
}

	/**
	 * Rebuilds the touch areas and buttons for the current step; step 0 gets a vertical drag list,
	 * step 1 a horizontal swipe area plus arrow buttons.
	 */
	public void TouchSetting(int mx, int my) {
		TouchScreen.initTouch();
		if (step == STATE_START){
			int thema = Applet.themaManager.GetCurPlayThema();
			if (thema < 0 || thema > 96) thema = 0;
			int linemin = 0;
			// The first nine entries (three rows) fit without scrolling, and each further group of
			// three adds one row to the drag limit. For example, thema = 14 gives 290 + (5 / 3) *
			// 290 = 580, so the drag may reach -580.
			if (thema >= 9) {
				linemin = THEMA_Y_GAP;
				thema = thema - 9;
				linemin += (thema / 3) * THEMA_Y_GAP;
			}
        	TouchScreen.mTouchArea[0].SetTouchDragArea(0, Graph.lcd_cw, 100, Graph.lcd_w, Graph.lcd_h - 130, 1, 0, 0, 0);
			TouchScreen.touchArea_count = 1;
			TouchScreen.mTouchArea[0].minmax_height.x = -linemin;
			TouchScreen.mTouchArea[0].minmax_height.y = 0;
			TouchScreen.mButton[TouchScreen.button_count++].SetButton(17, Graph.lcd_w-60, 40, 70, 70, 1, 1, 0, 0);

			// Puts the drag position back to the saved offset, so returning from the viewer shows
			// the same rows.
			TouchScreen.mTouchArea[0].touchDragMove.y = TouchScreen.mTouchArea[0].curDrag.y = Applet.galleryPosY;

	} else if (step == STATE_RUN){
		TouchScreen.mTouchArea[1].SetTouchDragArea(1, 0, 0, Graph.lcd_w, Graph.lcd_h, 0, 0, 0, 0);
		TouchScreen.touchArea_count = 2;
		TouchScreen.mTouchArea[1].minmax_width.x = -Graph.lcd_cw;
		TouchScreen.mTouchArea[1].minmax_width.y = Graph.lcd_cw;

		TouchScreen.mButton[TouchScreen.button_count++].SetButton(17, Graph.lcd_w - 30, 30, 60, 60, 1, 1, 0, 0);
		// the arrows Paint draws: right gives key 14 (next picture), left key 15 (previous)
		TouchScreen.mButton[TouchScreen.button_count++].SetButton(14, Graph.lcd_w - 40, Graph.lcd_ch + 20, 80, 160, 1, 1, 0, 0);
		TouchScreen.mButton[TouchScreen.button_count++].SetButton(15, 40, Graph.lcd_ch + 20, 80, 160, 1, 1, 0, 0);
	}
}

/**
 * Maps a tap in the grid to a tile index; the first tap on an unlocked tile selects it, and a
 * second tap on the same tile opens the viewer. It returns false on every path.
 */
public boolean TouchClick(int mx, int my) {
	if (state != STATE_RUN) return false;
	if (step_tick < 0) return false;
	int curTableID = 0;
	if (step == STATE_START) {
		if (TouchScreen.touchArea_value == 0){
			if (TouchScreen.clk_value < 0){
				// The row origin lcd_ch - 545 sits 145 (half of THEMA_Y_GAP) above the first tile
				// centre that Paint draws at lcd_ch - 400, so each hit cell is centred on its
				// tile.
				curTableID = (my - ((Graph.lcd_ch - 545) + TouchScreen.mTouchArea[0].curDrag.y)) / THEMA_Y_GAP;
				if (curTableID >=0 && curTableID <= listMax/ICON_PAGE_HORZ_CNT) {
					// Columns start 110 left of the first tile centre (lcd_cw - 220). For example,
					// xpos = 450 gives column 2, and row 2 then gives tile 2 + 2 * 3 = 8.
					int xpos = mx - (Graph.lcd_cw - 330);
					curTableID = xpos / THEMA_X_GAP;
					if (xpos >= 0 && curTableID >=0 && curTableID < ICON_PAGE_HORZ_CNT) {
						curTableID = curTableID + (((my - ((Graph.lcd_ch - 545) + TouchScreen.mTouchArea[0].curDrag.y)) / THEMA_Y_GAP) * ICON_PAGE_HORZ_CNT);
						if (curTableID >= 0 && curTableID <= listMax) {
							Applet.ChangeMoveTick(-5, 16, curTableID, false);
							// Tiles past womanMax are locked and only play a sound.
							if (curTableID > womanMax) Sound.SetEf(3);
							else {
								if (curCharacter == curTableID) {
									galleryIndex = 0;
									// the step flips once step_tick counts up to -1
									step_tick = -10;
									LoadGalleryCharacterThree();
									Sound.SetEf(1);
                                    Applet.galleryPosY = TouchScreen.mTouchArea[0].touchDragMove.y;
                                    Applet.themaManager.galleryLastY = TouchScreen.mTouchArea[0].touchDragMove.y;
								} else {
									curCharacter = curTableID;
									Sound.SetEf(1);
								}
							}
						}
					}
				}
			}
		}
	}

	return false;
}
/**
 * Key 17 leaves the screen from the grid or goes back to the grid from the viewer; keys 14 and 15
 * start a slide only while no slide is running.
 */
public void InputKey(int key) {
	if (key == 0) return;
	if (state != STATE_RUN) return;
	if (step_tick < 0) return;
	if (state == STATE_RUN){
		if (step == STATE_START){
			if (Applet.KeyPressCheck(17)){
				Applet.ChangeMoveTick(-5, 17);
				ChangeState(STATE_END);
                Applet.galleryPosY = TouchScreen.mTouchArea[0].touchDragMove.y;
                Applet.themaManager.galleryLastY = TouchScreen.mTouchArea[0].touchDragMove.y;
	        }
		} else if (step == STATE_RUN){
			if (Applet.KeyPressCheck(17)){
				Applet.ChangeMoveTick(-5, 17);
				step_tick = -10;
			} else if (Applet.KeyPressCheck(14)){
				if (albumMoveTick == 0){
					// galleryIndex may reach openCharPictureCnt itself but never passes 49,
					// matching the "/50" counter.
					if (galleryIndex < openCharPictureCnt[curCharacter] && galleryIndex < 49){
						albumMoveTick = 10;
						Applet.ChangeMoveTick(-5, 14, 0, false);
						Sound.SetEf(0,1);
			        }
				}
			} else if (Applet.KeyPressCheck(15)){
				if (albumMoveTick == 0){
					if (galleryIndex > 0){
						albumMoveTick = -10;
						Applet.ChangeMoveTick(-5, 15, 0, false);
						Sound.SetEf(0,1);
			        }
				}
			}
		}
	}
	Applet.KeyPressReset();
}

/**
 * Returns 1 only on the frame the END state frees its images; every other frame returns 0.
 */
public int Update() {
	tick++;
	step_tick++;
	// Starting from -10, step_tick reaches -1 after nine updates, and ChangeStep then sets it back
	// to 0.
	if (step_tick == -1) {
		ChangeStep((step + 1) % 2);
	}
	switch(state){
	case STATE_START:
		// The START and END states each last 16 updates.
		if (tick > 15) ChangeState(STATE_RUN);
		break;
	case STATE_RUN:
		if (step == STATE_START){
			// The saved offset is dropped once the user drags to a different non-zero position,
			// and Paint then follows the live drag.
			if (Applet.galleryPosY != 0){
				if ((Applet.galleryPosY != TouchScreen.mTouchArea[0].touchDragMove.y) && TouchScreen.mTouchArea[0].touchDragMove.y != 0) {
					Applet.galleryPosY = 0;
				}
			}
		} else if (step == STATE_RUN){
			if (TouchScreen.bTouch){
				// A swipe over 60 pixels turns a page once: dragging right goes to the previous
				// picture, dragging left to the next.
				if (cons.ABS(TouchScreen.mTouchArea[1].curDrag.x) > 60){
					TouchScreen.bTouch = false;
					if (TouchScreen.mTouchArea[1].curDrag.x > 0){
						if (galleryIndex > 0){
							albumMoveTick = -10;
							Sound.SetEf(0, 0);
						}
					} else {
						if (galleryIndex < openCharPictureCnt[curCharacter] && galleryIndex < 49){
							albumMoveTick = 10;
							Sound.SetEf(0, 0);
						}
					}
					TouchScreen.mTouchArea[1].initVector();
				}
			} else if (TouchScreen.mTouchArea[1].curDrag.x != 0) {
				TouchScreen.mTouchArea[1].curDrag.x /= 2;
				TouchScreen.mTouchArea[1].touchDragMove.x = TouchScreen.mTouchArea[1].curDrag.x;
			}
			if (albumMoveTick != 0){
				if (albumMoveTick > 0){
					albumMoveTick--;
					if (albumMoveTick == 0){
						galleryIndex++;
						LoadGalleryCharacterThree();
					}
				} else if (albumMoveTick < 0){
					albumMoveTick++;
					if (albumMoveTick == 0){
						galleryIndex--;
						LoadGalleryCharacterThree();
					}
				}
			}
		}
		break;
	case STATE_END:
		if (tick > 15) {
			Free();
			return 1;
		}
		break;
	}
	return 0;
}
/**
 * Reloads all three slots around galleryIndex. At galleryIndex 0, slot 0 stays null and slots 1
 * and 2 load the character's first and second resources.
 */
public boolean LoadGalleryCharacterThree(){
        int index = 0;
        for(int i=-1; i<2; i++)
        {
            cons.SAFE_DELETE_IMAGE(imgPicture[i+1]);
			imgPicture[i+1] = null;
            // A slot stays null outside 0..openCharPictureCnt or at index 50 and above; Paint
            // passes that null slot on to DrawPictureFull.
            if (galleryIndex + i < 0 || galleryIndex + i > openCharPictureCnt[curCharacter] || galleryIndex + i >= 50) continue;
            index = ThemaManager.ThemaResourceStartIndex[curCharacter] + galleryIndex + i;
            imgPicture[i+1] = ClbLoader.CreateImage(index, 0,0);
        }
		return true;
	}

/**
 * Entering RUN rebuilds the touch layout through Applet, because touches are ignored until then.
 */
public void ChangeState(int next) {
	state = next;
	tick = 0;
	switch(next){
	case STATE_START: Load();	break;
	case STATE_RUN:		Applet.TouchSetting(0,0);		break;
	case STATE_END:					break;
	}
}
/**
 * Entering step 1 loads the pictures first; the touch layout is rebuilt for either step.
 */
public void ChangeStep(int next) {
	step = next;
	step_tick = 0;
	switch(next){
	case 1:	LoadGalleryCharacterThree();	break;
	}
	Applet.TouchSetting(0,0);
}
/**
 * Draws nothing until Load has created imgStage.
 */
public void Paint() {
		int centerx = Graph.lcd_cw;
		int centery = Graph.lcd_h;
		if (imgStage == null)	return;
	switch(step){
	case STATE_START:
		Graph.CopyImageFrameBuffer(Graph.lcd_cw, Graph.lcd_ch, 1, 1, 0);
						// Row 0 is centred at lcd_ch - 400 plus the scroll offset; the saved
						// galleryPosY wins over the live drag while it is non-zero.
						int movepos = Graph.lcd_ch - 400 + (Applet.galleryPosY == 0 ? TouchScreen.mTouchArea[0].touchDragMove.y : Applet.galleryPosY);
			
			Graph.SetClip(Graph.lcd_cw, 100, Graph.lcd_w, Graph.lcd_h - 130, 1, 0);
				PixelOp.set(Applet.gPixelOp_2, 6, Graph.ALPHA_MAX, 0xff000000);
			for(int i=0; i<=listMax; i++)
			{
			int tabx = Graph.lcd_cw - 220 + (THEMA_X_GAP * (i % ICON_PAGE_HORZ_CNT));
			int taby = movepos + ((i / ICON_PAGE_HORZ_CNT) * THEMA_Y_GAP);

			int tabDelta = 0;
			// Lines up with ChangeMoveTick(-5, 16, curTableID) in TouchClick, so the tapped tile
			// shifts by 2 * move_tick, for example -10 when move_tick is -5.
			if (Applet.move_tick < 0){
					if (Applet.moveValue == 16 && Applet.moveParam == i){
						tabDelta = Applet.move_tick << 1;
				}
			}
			// listMax is capped at 96, so index 96 is drawn with frame 3 and no portrait.
			if (i == 96){
					Graph.DrawImage(imgStage, tabx, taby + tabDelta, 0,3,0, 1,1,0, null);
			} else if (i <= womanMax) {
					if (i == curCharacter) {
					// The selected tile bobs between -5 and +5: tick % 20 = 0 gives +5, and tick %
					// 20 = 10 gives -5.
					tabDelta += cons.ABS(10 - (Applet.tick % 20)) - 5;
						Graph.DrawImage(imgStage, tabx, taby + tabDelta, 0,1,0, 1,1,0, null);
				} else {
						Graph.DrawImage(imgStage, tabx, taby + tabDelta, 0,0,0, 1,1,0, null);
				}
						Graph.DrawImage(imgWomans[i], tabx, taby + 78 + tabDelta,0, 0,0,   1,2,0, null);

                        Graph.DrawImage(Applet.imgNumber_itemPack, tabx, taby - 96 + tabDelta, 13,0,0,   1,1,0, null);
                        Graph.DrawNum(Applet.imgNumber_itemPack, tabx+9, taby - 96 + tabDelta,0, 50,0, 1,-2,false);
                        Graph.DrawNum(Applet.imgNumber_itemPack, tabx-5, taby - 96 + tabDelta,0, openCharPictureCnt[i],2, 1,-2,false);
                        // A tile whose pictures are all open gets the V icon.
                        if(openCharPictureCnt[i]>= 50){
                            Graph.DrawImage(imgIconV, tabx - 78, taby + 100 + tabDelta,0, 2,0,   1,1,0, null);
                        }
                        Graph.DrawNum(Applet.imgNumber_Aura, tabx, taby + 102 + tabDelta, 0, i+1, 1, 1, -3, false);
				} else {
						Graph.DrawImage(imgStage, tabx, taby + tabDelta, 0,2,0,  1,1,0, null);
						Graph.DrawImage(imgWomans[i], tabx, taby + 78 + tabDelta, 0, 0,0,
							1,2,0, Applet.gPixelOp_2);
						Graph.DrawImage(imgLock, tabx + 80, taby - 85 + tabDelta, 0,1,0,  1,1,0, null);
                        Graph.DrawNum_Ex(Applet.imgNumber_Aura, tabx, taby + 102 + tabDelta, 0, i + 1, 1, 1, 100, 100, -3, false, 0, Applet.gPixelOp_2);
                }
			}
			Graph.ResetClip();
            Applet.DrawImageScaleByMoveTick(imgBtnBack, Graph.lcd_w-60, 40, 0,0,0, 1,1,0, null, 17, 0,0,0);
		break;
	case STATE_RUN:
		int moveTargetPos = 0;
		int moveBoardValue = 0;
			int di = 0;
		// The three pictures sit one screen width apart around this centre, which follows the live
		// swipe.
		moveTargetPos = centerx+TouchScreen.mTouchArea[1].touchDragMove.x;
		if (albumMoveTick != 0){
			if (albumMoveTick > 0){
				// While sliding to the next picture the row moves left by twice the table value.
				// For example, albumMoveTick = 5 gives 310 * 2 = 620.
				moveBoardValue = AlbumMovePlus[albumMoveTick];
				moveTargetPos -= (moveBoardValue << 1);
			} else {
				moveBoardValue = AlbumMovePlus[-albumMoveTick];

				moveTargetPos += (moveBoardValue << 1);
			}
		}
			for (di=-1; di<2; di++){
                Applet.DrawPictureFull(imgPicture[di+1], moveTargetPos + (di * Graph.lcd_w), centery, 1,2,null);
		}
			PixelOp.set(Applet.gPixelOp, 1, 160, 0xff000000);
			// Draws a 2-pixel dark strip at the left edge of the centre picture and of the right
			// picture.
			for (di=0; di<2; di++){
			Graph.FillRect_Ex(moveTargetPos - Graph.lcd_cw + (Graph.lcd_w * di), 0, 2, Graph.lcd_h, 1, 0,0, Applet.gPixelOp);
		}

			Applet.DrawOutlineString(centerx - 355, centery - 1260, 0, 1, 0xff54fcff, 0xff002a54, (galleryIndex + 1) + "/50", 2,4);
        Applet.DrawMoveArrow(4, 15, Graph.lcd_ch + 20, 1);
        Applet.DrawMoveArrow(3, Graph.lcd_w - 15, Graph.lcd_ch + 20, 1);
        Applet.DrawImageScaleByMoveTick(Applet.imgBtnClr_2, Graph.lcd_w - 30, 30, 0,0,0, 1,1,0, null, 17, 0,0,0);
        break;
	}
}
}
