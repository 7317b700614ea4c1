/*
 * Shows a ranking list of up to 30 rows in a window that slides in and out, with a list scrolled
 * by touch. Start resets the state and sets the scroll range of touch area 0, and TouchSetting
 * registers that drag area and close button 17. Each frame, InputProcess, Update and Paint then
 * work on the shared tick and runState. The rank arrays are filled from outside, and rankConnect
 * builds each row's text from them. Update returns 1 once the slide-out has finished.
 */
package com.lanrevio.game.aiphtcas.cdata;

import com.lanrevio.game.aiphtcas.Applet;
import com.lanrevio.game.aiphtcas.TouchScreen;
import com.lanrevio.game.aiphtcas.cons;
import com.lanrevio.game.aiphtcas.game.GameRankConnect;
import com.lanrevio.game.aiphtcas.lib.ClbTextData;
import com.lanrevio.game.aiphtcas.lib.Graph;
import com.lanrevio.game.aiphtcas.lib.myImage;

public class GameRank {
	public static final byte PERSON_MAXNUMBER = 30;

	/**
	 * Per-tab arrays indexed by menuTap; only tab 0 exists, and the constructor allocates its 30
	 * rows.
	 */
	public byte[] personCnt = new byte[1];
	public long[][] rank_score = new long[1][];
	public String[][] rank_phone = new String[1][];
	public int[] my_order = new int[1];
	public long[] my_score = new long[1]; // 接收到的自己的成绩
	public long[] myCurrectScore = new long[1]; // 当前需要显示的自己的成绩。

	public int updateRankCnt;
	public long[] updateRankData = new long[5];

	myImage imgTitle;
	public byte update_month;
	public byte update_day;
	public byte update_hour;
	public byte update_min;

	public int tick;
	public int menuTap;
	public int runState;
	public int state = -1;

	public int list_contents_height;
	public int list_start_y;

	public GameRankConnect rankConnect = new GameRankConnect();
	
	public GameRank() {
		rank_score[0] = new long[PERSON_MAXNUMBER];
		rank_phone[0] = new String[PERSON_MAXNUMBER];	
	}

	public boolean Start() {
		menuTap = 0;
		tick = 0;
		state = -1;
		// runState 1 slides the window in; runState 2 slides it out and makes Update report the
		// end.
		runState = 1;

		list_contents_height = 80;
		list_start_y = Graph.lcd_ch - 236;

		// Scroll range of the drag offset: 24 rows of 80 px gives -1920 to 0.
		TouchScreen.mTouchArea[0].minmax_height.x = -(list_contents_height * 24);
		TouchScreen.mTouchArea[0].minmax_height.y = 0;

		return true;
	}

	public boolean Free() {
		cons.SAFE_DELETE_IMAGE(imgTitle);
		imgTitle = null;
		return true;
	}

	public void TouchSetting() {
		TouchScreen.mTouchArea[TouchScreen.touchArea_count++]
				.SetTouchDragArea(0, Graph.lcd_cw, Graph.lcd_ch + 5, 690, 570, 1, 1,
						0, 0);
		TouchScreen.dragTime = 50;

		TouchScreen.mButton[TouchScreen.button_count++].SetButton(
				17, Graph.lcd_cw, Graph.lcd_ch + 320, 200, 60, 1, 1, 0, 0);
	}

	public boolean InputProcess(int key) {
		// TouchScreen의 클릭, 릴리즈를 처리한다.
		if (key == 0) return false;

		// The first five ticks are spent sliding in, so input is ignored until the window is in
		// place.
		if (tick < 5) return false;

		if (Applet.KeyPressCheck(17)) {
			// Key 17 is the button registered in TouchSetting; resetting tick starts the slide-out
			// from its first step.
			runState = 2;
			tick = 0;
			Sound.SetEf(2, 0);
			return true;
		}
		if (Applet.KeyPressCheck(10)) {
			// Switching to a new tab resets the drag state of touch area 0, so the list offset
			// starts over.
			if (menuTap != TouchScreen.paramStore) {
				menuTap = TouchScreen.paramStore;

				TouchScreen.mTouchArea[0].curDrag.init();
				TouchScreen.mTouchArea[0].touchDragMove.init();

				Sound.SetEf(0, 0);
			}
			return true;
		}
		return true;
	}

	public boolean TouchClick(int x, int y) {
		return true;
	}

	public int Update() {
		tick++;
		if (runState == 2) {
			if (tick > 5) return 1;
		}
		return 0;
	}

	

	public void Paint() {
		int x = Graph.lcd_cw;
		int y = Graph.lcd_ch;
		if (runState == 2) {
			// The window moves 150 px per tick for five ticks. Entering, it is 750 px left of
			// centre at tick 0 and reaches centre at tick 5; leaving, it moves the same 750 px
			// back to the left.
			x -= (tick > 5 ? 5 : tick) * 150;
		} else {
			x -= (5 - (tick > 5 ? 5 : tick)) * 150;
		}

		Graph.SetColor(0xFF091113);
		Graph.FillRect(x, y + 30, 690, 630, 1, 1);
		
		// 접수, 기간, 순위표시영역
		Graph.SetClip(x, y-280, Graph.lcd_w, 570, 1, 0);
		
		// Rows follow the drag offset; all 30 bars are drawn, but text goes only on the first
		// personCnt rows of the tab.
		int draw_y = list_start_y + TouchScreen.mTouchArea[0].touchDragMove.y;
		for (int i = 0; i < PERSON_MAXNUMBER; i++) {
			Graph.DrawImage(Applet.imgListBarNormal, x, draw_y, 0,
					0, 0, 1, 1, 0, null);
			if(i<personCnt[menuTap])
			{
				Applet.tempString = (i+1)+". "+rank_phone[menuTap][i];
				Graph.SetColor(0xFFFFFF00);
				ClbTextData.DrawString_Simple(Applet.tempString, x-300, draw_y, 0, 1);
				Applet.tempString = rankConnect.GetRankString(this, i);
				Graph.SetColor(0xFFFFFFFF);
				ClbTextData.DrawString_Simple(Applet.tempString, x, draw_y, 0, 1);
			}
			draw_y += list_contents_height;
		}
		Graph.ResetClip();
		TouchScreen.mTouchArea[0].DrawScrollBar(0, 0, 1,
				true, true);

		Applet.DrawTitleWindow(x, y, 700, 700, 1, 1, 0, 0, -0x01,
				null, null);
		
		Graph.DrawImage(imgTitle, x-260, y-312, 0, 0, 0, 1, 1, 0, null);
		Applet.tempString = rankConnect.GetUserRankString(this);
		Applet.DrawLargyShadowString(x+270, y-313, 2, 1,0xffffffff, 0xff000000, Applet.tempString);
		
		return;
	}
	
	public boolean IsConnectRank() {
		// Any non-zero part of the update time means rank data has been received; if all four
		// parts are zero it returns false.
		if (update_month != 0) {
			return true;
		}
		if (update_day != 0) {
			return true;
		}
		if (update_hour != 0) {
			return true;
		}
		if (update_min != 0) {
			return true;
		}
		return false;
	}
	
	public int GetBestGoodRank()
	{
		// 1000 comes back when no tab has any entries.
		int bestRank = 1000;
		for(int i=0;i<1;i++)
		{
			if(personCnt[i]<=0) continue;
			if(my_order[i]<bestRank) bestRank = my_order[i];
		}
		return bestRank;
	}
	
	public boolean CheckRankInnerAtLimit(int limit)
	{
		// An empty list counts as within the limit; otherwise, with limit 10, an order of 7
		// returns true and an order of 11 returns false.
		if(personCnt[0]<=0) return true;
		
		if(my_order[0]<=limit) return true;
		return false;
	}
}
