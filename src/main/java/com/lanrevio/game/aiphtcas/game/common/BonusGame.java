/*
 * Runs a pick-a-box bonus round: twelve boxes in a four-by-three grid each hold a random prize,
 * the player opens as many as the bonus count allows, and opened prizes add up into a total that
 * goes to the main game on exit. SetStepState drives the START, RUN, RESULT and EXIT steps, and
 * each change resets tick and rebuilds the touch buttons. InputKey opens a box or exits, Update
 * advances the step and every box, and Paint draws. Prizes reach the total through BonusBox.Update
 * at tick 10 of POPOUT. Calling SetStepState(START, 1, count) loads the images and sets up the
 * round; Update returns 1 once EXIT has freed them.
 */
package com.lanrevio.game.aiphtcas.game.common;

import com.lanrevio.game.aiphtcas.Applet;
import com.lanrevio.game.aiphtcas.TouchScreen;
import com.lanrevio.game.aiphtcas.cdata.Sound;
import com.lanrevio.game.aiphtcas.cons;
import com.lanrevio.game.aiphtcas.game.GameMain;
import com.lanrevio.game.aiphtcas.game.LanguageGlobal;
import com.lanrevio.game.aiphtcas.game.rill15.Game_Rill15;
import com.lanrevio.game.aiphtcas.game.rill9.Game_Rill9;
import com.lanrevio.game.aiphtcas.lib.ClbLoader;
import com.lanrevio.game.aiphtcas.lib.ClbUtil;
import com.lanrevio.game.aiphtcas.lib.Graph;
import com.lanrevio.game.aiphtcas.lib.PixelOp;
import com.lanrevio.game.aiphtcas.lib.myImage;

public class BonusGame {

	public static final int SLOT_MAC_STEP_START = 0;
	public static final int SLOT_MAC_STEP_RUN = 1;
	public static final int SLOT_MAC_STEP_INPUT = 2;
	public static final int SLOT_MAC_STEP_RESULT = 3;
	public static final int SLOT_MAC_STEP_EXIT = 4;

	/**
	 * Holds the current SLOT_MAC_STEP_* value; tick counts Update calls since the last step
	 * change, and open_tick counts them since the last box was opened.
	 */
	public int step;
	public int runState;
	public int tick;
	public int open_tick;	
	
	/**
	 * Both totals are kept only in ClbUtil-packed form keyed by Applet.testValue, so they must be
	 * read and written through the _Game accessors.
	 */
	private byte bonusCnt;
	private long bonusMoney;
	
	public myImage img_back;
	public myImage img_bonusBox;
	
	public static final int BOX_STATE_CLOSE = 0;
	public static final int BOX_STATE_OPENNING = 1;
	public static final int BOX_STATE_POPOUT = 2;
	public static final int BOX_STATE_SIGN = 3;
	
	public static final int BONUS_MAXNUM = 12;
	public static final int BOX_WIDTH = 150;	
	public static final int BOX_HEIGHT = 150;
	
	/**
	 * Holds box centre offsets as x,y pairs, row by row, measured from the screen centre and the
	 * bottom banner line. Integer maths gives x of -240, -80, 80 and 240 and y of -480, -300 and
	 * -120. SetTouch and Paint both use it, so hit areas line up with the drawn boxes.
	 */
	public int[] box_pos = { (-BOX_WIDTH * 8) / 5, (-BOX_HEIGHT * 16) / 5,
							  (-BOX_WIDTH * 8) / 15, (-BOX_HEIGHT * 16) / 5,
							   (BOX_WIDTH * 8) / 15, (-BOX_HEIGHT * 16) / 5,
							  (BOX_WIDTH * 8) / 5 , (-BOX_HEIGHT * 16) / 5,
							  
							  (-BOX_WIDTH * 8) / 5 , (-BOX_HEIGHT * 10) / 5,
							  (-BOX_WIDTH * 8) / 15, (-BOX_HEIGHT * 10) / 5,
							   (BOX_WIDTH * 8) / 15, (-BOX_HEIGHT * 10) / 5,
							  (BOX_WIDTH * 8) / 5 , (-BOX_HEIGHT * 10) / 5,
							  
							  (-BOX_WIDTH * 8) / 5 , (-BOX_HEIGHT * 4) / 5,
							  (-BOX_WIDTH * 8) / 15, (-BOX_HEIGHT * 4) / 5,
							   (BOX_WIDTH * 8) / 15, (-BOX_HEIGHT * 4) / 5,
							  (BOX_WIDTH * 8) / 5 , (-BOX_HEIGHT * 4) / 5
							};
	
	public BonusBox[] bonusBox;
	
	/**
	 * Models one prize box: initBonusBox fills slot_kind, slot_cnt and slot_chip, while state and
	 * tick drive its animation.
	 */
	public class BonusBox {
		
		public int state;
		public int slot_kind;	
		public int slot_cnt;		
		public int slot_chip;
		public int tick;
		BonusGame bonusGame;
		
		public BonusBox(BonusGame bonusGame) {
			this.bonusGame = bonusGame;
		}
		
		public void init() {
			state = BOX_STATE_CLOSE;
			tick = 0;
		}
		
		public void ChangeState(int state) {
			this.state = state;
			this.tick = 0;
		}
		
		/**
		 * Opening lasts until tick passes 10, so the switch to POPOUT comes on the 11th call.
		 * POPOUT credits slot_chip once, when its own tick equals 10, because tick keeps climbing
		 * after that.
		 */
		public void Update () {
			
			tick++;
			
			switch(state) {
			case BOX_STATE_CLOSE:
				break;
			case BOX_STATE_OPENNING:
				
				if(tick > 10) {					
					ChangeState(BOX_STATE_POPOUT);
				}
				
				break;
			case BOX_STATE_POPOUT:
				if(tick == 10) {
					if(slot_chip > 0) {
						bonusGame.AddBonusMoney_Game(slot_chip);
					}
				}
				break;
			case BOX_STATE_SIGN:
				break;
			}
		}
	}
	
	public BonusGame() {
		bonusBox = new BonusBox[BONUS_MAXNUM];
		for(int i = 0; i < BONUS_MAXNUM; i++) {
			bonusBox[i] = new BonusBox(this);
		}
	}
	
	public void SetBonusCnt_Game(byte cnt) {
		bonusCnt = ClbUtil.PackValueCipher(Applet.testValue, cnt);	
	}
	
	public int GetBonusCnt_Game() {
		return(int)ClbUtil.GetUnpackValueCipher(Applet.testValue, bonusCnt);
	}
	
	/**
	 * Reads the count, adds to it and repacks it; the sum is narrowed to a byte.
	 */
	public void AddBonusCnt_Game(int add_cnt) {
		byte cnt = (byte)GetBonusCnt_Game();
		cnt += (byte)add_cnt;
		SetBonusCnt_Game(cnt);
	}

	public void SetBonusMoney_Game(long money) {
		bonusMoney = ClbUtil.PackValueCipher(Applet.testValue, money);	
	}
	
	public long GetBonusMoney_Game() {
		return ClbUtil.GetUnpackValueCipher(Applet.testValue, bonusMoney);
	}
	
	public void AddBonusMoney_Game(long add_money) {
		long money = GetBonusMoney_Game();
		money += add_money;
		SetBonusMoney_Game(money);
	}




	/**
	 * Images are created only while img_back is null, so later calls do nothing until Free clears
	 * it.
	 */
	public boolean Load() {
		if(img_back == null) {
			img_back = ClbLoader.CreateImage(20821, 0, 0);		
			img_bonusBox = ClbLoader.CreateImage(20840, 255, 0);
		}
		return true;
	}

	public boolean Free() {
		cons.SAFE_DELETE_IMAGE(img_back);
		img_back = null;
		cons.SAFE_DELETE_IMAGE(img_bonusBox);
		img_bonusBox = null;
		return true;
	}

	/**
	 * Clears all buttons, then adds the ones for the step. In RUN and INPUT there is one per box,
	 * placed with box_pos as in Paint, and its last argument i comes back as
	 * TouchScreen.paramStore for InputKey. In RESULT there is a single screen-wide exit button.
	 */
	public void SetTouch(int step) {
		TouchScreen.initTouch();
		
		switch(step) {
		case SLOT_MAC_STEP_START:
			break;
		case SLOT_MAC_STEP_RUN:	
		case SLOT_MAC_STEP_INPUT:			
			// 선택박스(0~11)
			for(int i = 0; i < BONUS_MAXNUM; i++) {
				TouchScreen.mButton[TouchScreen.button_count++].SetButton(
						1, 
						Graph.lcd_cw + box_pos[i * 2],
						GameMain.GetBottomBannerY() + box_pos[(i * 2) + 1],
						BOX_WIDTH,
						BOX_HEIGHT,
						1,
						2,
						0,
						i);
			}
			break;
		case SLOT_MAC_STEP_RESULT:
			//출구
			TouchScreen.mButton[TouchScreen.button_count++].SetButton(
					16, 
					Graph.lcd_cw,
					Graph.lcd_h,
					Graph.lcd_w,
					Graph.lcd_h,
					1,
					2,
					0,
					0);
			break;
		case SLOT_MAC_STEP_EXIT:
			break;
		} // switch(step)
	} // public void SetTouch(int step) {

	/**
	 * cnt becomes the number of boxes the player may open; the bonus total restarts at zero and
	 * every box is re-rolled.
	 */
	public void init(int cnt) {
		// 마네수치판 위치정보
		GameMain.scoreBoardY = 1;
		GameMain.countBoardY = 1;

		// 보너스카드수 카드분포
		SetBonusCnt_Game((byte)cnt);		
		SetBonusMoney_Game(0);		
		FaceChange(0, 0);	
		initBonusBox();
	}
	
	/**
	 * Rolls each box's prize by game kind. For both reel kinds, Rand(1000) picks the icon kind in
	 * bands: below 600 gives kinds 0-2, 600-899 gives 3-4, 900-979 gives 5-6, and the rest give 7.
	 * For example, 935 gives 5 + 35/50 = 5. The prize is that game's payout for the kind times its
	 * current bet count, truncated to int.
	 */
	public void initBonusBox() {
		int temp;
		int kind;
		int cnt;
		if(GameMain.gameKind == GameMain.GAME_KIND_RILL15) {
			for(int i = 0; i < BONUS_MAXNUM; i++) {
				bonusBox[i].init();
				temp = ClbUtil.Rand(1000);				
				if(temp < 600) {
					kind = temp / 200;
				}
				else if(temp < 900) {
					temp -= 600;
					kind = 3 + (temp / 150);
				}
				else if(temp < 980) {
					temp -= 900;
					kind = 5 + (temp / 50);
				}
				else {
					kind = 7;
				}
				
				// Half the rolls keep three icons. Otherwise a second roll gives 3 + roll/450,
				// which is 3 below 450, 4 below 900 and 5 above that, so the payout column is cnt
				// - 1.
				temp = ClbUtil.Rand(1000);
				if(temp < 500) {
					cnt = 3;
				}
				else {
					temp = ClbUtil.Rand(1000);
					cnt = 3 + (temp / 450);
				}
				
				bonusBox[i].slot_kind = kind;
				bonusBox[i].slot_cnt = cnt;
				bonusBox[i].slot_chip = (int)(Game_Rill15.slot_icon_chip_line[kind][cnt - 1] * GameMain.gameRill15.GetBatCnt());
			}
			
		} // if(GameMain.gameKind == GameMain.GAME_KIND_RILL15) {
		else if(GameMain.gameKind == GameMain.GAME_KIND_RILL9) {
			for(int i = 0; i < BONUS_MAXNUM; i++) {
				bonusBox[i].init();
				temp = ClbUtil.Rand(1000);				
				if(temp < 600) {
					kind = temp / 200;
				}
				else if(temp < 900) {
					temp -= 600;
					kind = 3 + (temp / 150);
				}
				else if(temp < 980) {
					temp -= 900;
					kind = 5 + (temp / 50);
				}
				else {
					kind = 7;
				}
				
				bonusBox[i].slot_kind = kind;
				// The nine-reel payout table is indexed by kind alone, so every box here shows
				// three icons.
				bonusBox[i].slot_cnt = 3;
				bonusBox[i].slot_chip = (int)(Game_Rill9.slot_icon_chip_line[kind] * GameMain.gameRill9.GetBatCnt());
			}
			
		} // else if(GameMain.gameKind == GameMain.GAME_KIND_RILL9) {
		else {
			// Other games get no icon: the box pays ten times an item count drawn from one of four
			// ranges, and the widest range is the least likely.
			int itemCnt = 10;
			for(int i = 0; i < BONUS_MAXNUM; i++) {
				bonusBox[i].init();
				temp = ClbUtil.Rand(1000);
				if(temp < 500) {
					itemCnt = ClbUtil.Rand_2(5, 10);
				}
				else if(temp < 800) {
					itemCnt = ClbUtil.Rand_2(10, 50);
				}
				else if(temp < 950) {
					itemCnt = ClbUtil.Rand_2(50, 100);
				}
				else {
					itemCnt = ClbUtil.Rand_2(100, 500);
				}
				bonusBox[i].slot_kind = 0;
				bonusBox[i].slot_chip = itemCnt * 10;
			
			}
		}
	}// public void initBonusBox() {

	/**
	 * Entry actions run only when runState is 1. START loads the images and calls init with param
	 * as the box count, and EXIT sets any negative board position to -10. The step is then stored,
	 * tick is reset and the touch buttons are rebuilt for the new step.
	 */
	public void SetStepState(int step, int runState, int param) {

		if (step == SLOT_MAC_STEP_START && runState == 1) {
			Load();
			init(param);
			Sound.SetEf(0, 0);
		}

		// 승리
		if (step == SLOT_MAC_STEP_RESULT && runState == 1) {
			Sound.SetEf(19, 1);
		} 
		else if (step == SLOT_MAC_STEP_EXIT && runState == 1) {
			if (GameMain.scoreBoardY < 0) {
				GameMain.scoreBoardY = -10;
			}
			if (GameMain.countBoardY < 0) {
				GameMain.countBoardY = -10;
			}
		}

		this.step = (byte) step;
		this.runState = (byte) runState;
		this.tick = 0;

		// 터치변경
		SetTouch(step);
	}



	/**
	 * In RUN and INPUT, a press opens the touched box only if boxes remain, the index is in range
	 * and the box is still closed, so tapping an opened box costs nothing. A successful open
	 * lowers the count by one and restarts open_tick. In RESULT, any key credits the total and
	 * exits.
	 */
	public void InputKey(int keyCode) {
		
		switch(this.step) {
		case SLOT_MAC_STEP_START:
			break;
		case SLOT_MAC_STEP_RUN: 
		case SLOT_MAC_STEP_INPUT: 
			if (Applet.KeyPressCheck(1)) {
				if(GetBonusCnt_Game() > 0) {					
					int selectidx = TouchScreen.paramStore;
					if (selectidx >= 0 && selectidx < BONUS_MAXNUM) {
						if(bonusBox[selectidx].state == 0) {
							bonusBox[selectidx].ChangeState(BOX_STATE_OPENNING);
							Applet.ChangeMoveTick(-5, 1, selectidx);		
							open_tick = 0;
							AddBonusCnt_Game(-1);
						}
					}
				}
			} // if (Applet.KeyPressCheck(1)) {
			break;
		case SLOT_MAC_STEP_RESULT:	
			Exit();
			break;
		case SLOT_MAC_STEP_EXIT:

			break;
		} // switch(this.step) {
	}// public void InputKey(int keyCode) {
	
	public void FaceChange(int turn_dir, int face_dir) {
	}

	/**
	 * Runs once per frame and returns 1 only when the round has finished and freed its images, 0
	 * otherwise.
	 */
	public int Update() {
		// 공통 틱 업데이트
		tick++;	
		open_tick++;
		
		if(step == SLOT_MAC_STEP_RUN || step == SLOT_MAC_STEP_INPUT) {
			// RUN and INPUT expect twelve box buttons; if fewer than two are registered, they are
			// rebuilt.
			if(TouchScreen.button_count < 2) {
				SetTouch(step);
			}
		}
		
		// Boxes advance in every step, so their animation and the credit at POPOUT tick 10 go on
		// regardless of the current step.
		for(int i = 0; i < BONUS_MAXNUM; i++) {
			bonusBox[i].Update();
		}
		
		
		switch (this.step)
		{
		case SLOT_MAC_STEP_START: 

			if(tick > 20) {
				SetStepState(SLOT_MAC_STEP_RUN, 1, 0);
			}
			
			break;
		case SLOT_MAC_STEP_RUN: 

			// Waiting past 50 ticks after the last open outlasts its 11 opening ticks and 10
			// popout ticks, so the final prize is already in the total when RESULT shows it.
			if(GetBonusCnt_Game() == 0 && open_tick > 50) {
				SetStepState(SLOT_MAC_STEP_RESULT, 1, 0);
			}
			
			if(open_tick == 5) {
				Sound.SetEf(39);
			}
			
			break;
		case SLOT_MAC_STEP_INPUT: 
			
			break;
		case SLOT_MAC_STEP_RESULT:

			break;
		case SLOT_MAC_STEP_EXIT: 
			
			// tick passing 20 matches the 20-step slide-out in Paint.
			if(tick > 20) {
				Free();
				return 1;
			}
			break;	
		} // switch(step) {		
		
		return 0;
	} // public int Update() {

	public void Paint() {
		
		int cx = Graph.lcd_cw;
		int cy = GameMain.GetBottomBannerY();
		
		switch (this.step) {
		case SLOT_MAC_STEP_START:
		{
			// Slides the board up from 700 pixels below: tick 0 gives +700, tick 10 gives +350,
			// and tick 20 or later gives 0. EXIT mirrors this, sliding down.
			cy += (20 - (tick > 20 ? 20 : tick)) * 35;
		}
		break;
		case SLOT_MAC_STEP_RUN:
		{			
		}
		break;
		case SLOT_MAC_STEP_INPUT:
		{			
		}
		break;
		case SLOT_MAC_STEP_RESULT:
		{
		}
		break;
		case SLOT_MAC_STEP_EXIT: 
		{
			cy += (tick > 20 ? 20 : tick) * 35;
		}
		break;
		} // switch(step) {
		
		Graph.DrawImage(img_back, cx, cy, 0, 0, 0, 1, 2, 0,null);
		
		for(int i = 0; i < BONUS_MAXNUM; i++) {
			int cx_seat = cx + box_pos[i * 2];
			int cy_seat = cy + box_pos[(i * 2) + 1];
			
			if(bonusBox[i].state == BOX_STATE_CLOSE) {
				Graph.DrawImage(img_bonusBox, cx_seat, cy_seat, 0, 0, 0, 1, 2, 0, null);	
			}
			else if(bonusBox[i].state == BOX_STATE_OPENNING) {
				// Opening frames change every 3 ticks: ticks 0-2 show frame 0, 3-5 show frame 1
				// and 6 onward show frame 2, the open frame that later states also use.
				int idx = bonusBox[i].tick / 3;
				idx = idx > 2 ? 2 : idx;
				Graph.DrawImageScale(img_bonusBox, cx_seat, cy_seat, 0, idx, 0, 100, 100, 1, 2, 0, 0, null);
			}
			else {
				Graph.DrawImage(img_bonusBox, cx_seat, cy_seat, 0, 2, 0, 1, 2, 0, null);
			}
			
			if(GameMain.gameKind == GameMain.GAME_KIND_RILL15) {
				if(bonusBox[i].state >= BOX_STATE_POPOUT) {
					
					Applet.gPixelOp.kind = 0;
					int add_y = 0;
					if(bonusBox[i].state == BOX_STATE_POPOUT) {
						add_y = 0;
						PixelOp.set(Applet.gPixelOp, 1, (bonusBox[i].tick) * 30, -16777216L);
						// Icons rise into place: tick 0 gives -20 pixels and tick 10 or later
						// gives 0.
						add_y = (10  - (bonusBox[i].tick > 10 ? 10 : bonusBox[i].tick)) * -2;
					}
					
					// 슬롯아이콘수
					for(int j = 0; j < bonusBox[i].slot_cnt; j++) {
						// Draws one icon per slot_cnt, 15 pixels apart, starting 30 pixels left of
						// the box centre.
						Graph.DrawImage(GameMain.gameRill15.img_icon_sm[bonusBox[i].slot_kind], cx_seat - 30 + (j * 15), cy_seat + add_y, 0, 0, 0, 1, 1, 0, Applet.gPixelOp);
					}
					
					if(bonusBox[i].slot_chip > 0) {
						// his_tick runs from 2 at tick 0 down to -8 from tick 10 on.
						int his_tick = 2;  
						if((bonusBox[i].tick) < 10) {
							his_tick -= (bonusBox[i].tick);
						}
						else {
							his_tick -= 10;
						}	
						Applet.DrawMoneyAndUnit(bonusBox[i].slot_chip, cx_seat, cy_seat - 60, 1, 1, 0xffffff, his_tick, Applet.imgNumber_Aura, 14, 15, null);
					}
			} // if(bonusBox[i].state >= BOX_STATE_POPOUT) {
		}// if(GameMain.gameKind == GameMain.GAME_KIND_RILL15) {
		else if(GameMain.gameKind == GameMain.GAME_KIND_RILL9) {
			
			if(bonusBox[i].state >= BOX_STATE_POPOUT) {								
				Applet.gPixelOp.kind = 0;
					int add_y = 0;
					if(bonusBox[i].state == BOX_STATE_POPOUT) {
						add_y = 0;
						PixelOp.set(Applet.gPixelOp, 1, (bonusBox[i].tick) * 30, -16777216L);
						add_y = (10  - (bonusBox[i].tick > 10 ? 10 : bonusBox[i].tick)) * -2;
					}
					
					// 슬롯아이콘수
					for(int j = 0; j < 3; j++) {
						Graph.DrawImage(GameMain.gameRill9.img_icon_sm[bonusBox[i].slot_kind], cx_seat - 30 + (j * 15), cy_seat + add_y, 0, 0, 0, 1, 1, 0, Applet.gPixelOp);
					}
					
					if(bonusBox[i].slot_chip > 0) {
						int his_tick = 2;  
						if((bonusBox[i].tick) < 10) {
							his_tick -= (bonusBox[i].tick);
						}
						else {
							his_tick -= 10;
						}	
						Applet.DrawMoneyAndUnit(bonusBox[i].slot_chip, cx_seat, cy_seat - 60, 1, 1, 0xffffff, his_tick, Applet.imgNumber_Aura, 14, 15, null);
					}
			}			
		} // else if(GameMain.gameKind == GameMain.GAME_KIND_RILL9) {
		else {
			// Non-reel prizes show only the chip amount.
			if(bonusBox[i].state >= BOX_STATE_POPOUT) {
					
					if(bonusBox[i].slot_chip > 0) {
						int his_tick = 2;  
						if((bonusBox[i].tick) < 10) {
							his_tick -= (bonusBox[i].tick);
						}
						else {
							his_tick -= 10;
						}
						Applet.DrawMoneyAndUnit(bonusBox[i].slot_chip, cx_seat, cy_seat - 60, 1, 1, 0xffffff, his_tick, Applet.imgNumber_Aura, 14, 15, null);
					}
			}
		}// else{
			
		}
		
		// Boards are placed from the same cx and cy so they slide with the grid: the score board
		// at cx-330, cy+340 and the count board at cx+240, cy-660.
		GameMain.DrawScoreBoard(cx - ((150 * 11) / 5), cy + 340, GetBonusMoney_Game());	
		GameMain.DrawCountBoard(cx + ((150 * 8) / 5), cy - ((150 * 22) / 5), GetBonusCnt_Game());	
		
		// The result popup is drawn in both RESULT and EXIT, because EXIT is the higher step
		// value.
		if(this.step >= SLOT_MAC_STEP_RESULT) {
			int popupHeight = 50;		
			if(this.step == SLOT_MAC_STEP_RESULT) {	
				// popupHeight climbs from 50 to 100 by tick 5. In EXIT it stays at 50, so the total
				// is drawn only in RESULT from tick 5.
				popupHeight += (tick > 5 ? 5 : tick) * 10;	
			}	
			Applet.DrawPopupWarn(cx, cy - ((150 * 6) / 5), 600, popupHeight, 1, 1, 0, -1, 220, LanguageGlobal.STR_SRC_WORD[3] + " " + LanguageGlobal.STR_SRC_WORD[7]);
			if(popupHeight >= 100){
				Applet.DrawMoneyAndUnit(GetBonusMoney_Game(), cx, cy - ((150 * 6) / 5), 1, 1, 0xffffff, -7, Applet.imgNumber_Aura, 14, 15, null);
			}
		} // if(this.step >= SLOT_MAC_STEP_RESULT) {
	} // public void Paint() {


	/**
	 * Credits the collected total to the main game, passing it as both arguments, then starts the
	 * slide-out.
	 */
	private void Exit() {

		long money = GetBonusMoney_Game();
		GameMain.ApplyAddChipCountDirect(money, money);
		
		SetStepState(SLOT_MAC_STEP_EXIT, 1, 0);
	}
}
