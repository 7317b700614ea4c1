/*
 * Tracks a monthly attendance streak and shows its reward board. CheckLastDay takes the current
 * month and day, advances a zero-based day index at most once per date, restarts it on a new
 * month, and saves. The attendance fields hold packed values made by ClbUtil with
 * Applet.testValue, and they are meant to be read through the accessors; SaveData and LoadData
 * move them in packed form. One popup flow runs STATE_START into STATE_BONUS, where a key grants
 * today's reward and moves to STATE_RUN. The other runs STATE_VIEW_START straight into STATE_RUN,
 * which only shows the board. In both flows, confirm then leads to STATE_END, after which Update
 * frees the image and returns 1.
 */
package com.lanrevio.game.aiphtcas.canvas.data;

import com.lanrevio.game.aiphtcas.Applet;
import com.lanrevio.game.aiphtcas.TouchScreen;
import com.lanrevio.game.aiphtcas.cdata.Sound;
import com.lanrevio.game.aiphtcas.cons;
import com.lanrevio.game.aiphtcas.game.LanguageGlobal;
import com.lanrevio.game.aiphtcas.lib.ClbLoader;
import com.lanrevio.game.aiphtcas.lib.ClbRms;
import com.lanrevio.game.aiphtcas.lib.ClbUtil;
import com.lanrevio.game.aiphtcas.lib.Graph;
import com.lanrevio.game.aiphtcas.lib.KeyAniManager;
import com.lanrevio.game.aiphtcas.lib.PixelOp;
import com.lanrevio.game.aiphtcas.lib.myImage;

public class View_EnterBonus
{
	public static final int STATE_START = 0;
	public static final int STATE_VIEW_START = 1;
	public static final int STATE_RUN = 2;
	public static final int STATE_BONUS = 3;
	public static final int STATE_END = 4;

	public int state, runState, tick;
	/**
	 * After a reset this is -1, and it becomes 0 when the first date of a month is counted, so it
	 * indexes today's entry in compensation.
	 */
	private short days;
	private int totalDays;

	private byte last_month;
	private byte last_day;
	public int pushState;

	public static final byte MAX_DAYS = 30;
	/**
	 * Thirty kind/param/value triples, one per day. Day index d uses elements d*3 to d*3+2; for
	 * example, index 4 gives 0, 0, 20000.
	 */
	public static int[] compensation =
	{
		 0,0,10000,  0,0,10000,  0,0,10000,  0,0,10000,  0,0,20000,
		 0,0,10000,  0,0,10000,  0,0,10000,  0,0,10000,  0,0,20000,
		 0,0,15000,  0,0,15000,  0,0,15000,  0,0,15000,  0,0,30000,
		 0,0,15000,  0,0,15000,  0,0,15000,  0,0,15000,  0,0,30000,
		 0,0,20000,  0,0,25000,  0,0,30000,  0,0,35000,  0,0,40000,
		 0,0,50000,  0,0,60000,  0,0,70000,  0,0,80000,  0,0,100000,
	};

	public void ItemInitialize()
	{
		// 100 matches no month or day, so the next CheckLastDay treats the date as new and
		// restarts the streak.
		SetLastMonth((byte) 100);
		SetLastDay((byte) 100);
		SetDays((short) -1);
		SetTotalDays(0);
	}

	public void LoopInit()
	{
		SetDays((short) -1);
	}

	public myImage imgInner;

	public void init( int nBonusState)
	{
		// A value of 0 runs the claim flow, and any other value only shows the board.
		ChangeState(nBonusState == 0 ? STATE_START : STATE_VIEW_START);
	}

	public void Load( )
	{
		if( imgInner == null ) {
			imgInner = ClbLoader.CreateImage(20036, 0, 0);
			ClbUtil.SystemGC();
		}
	}

	public void Free()
	{
		cons.SAFE_DELETE_IMAGE(imgInner);
		imgInner = null;

		ClbUtil.SystemGC();
	}

	public void TouchSetting(int x, int y)
	{
		TouchScreen.initTouch();

		switch(state)
		{
				case STATE_BONUS:
				{
					TouchScreen.mButton[TouchScreen.button_count++].SetButton(17, Graph.lcd_cw, Graph.lcd_ch + 320, 200, 80, 1, 1, 0, 0);
				}
				break;
				case STATE_RUN:
				{
					TouchScreen.mButton[TouchScreen.button_count++].SetButton(17, Graph.lcd_cw + 240, Graph.lcd_ch + 580, 100, 100, 1, 1, 0, 0);
				}
				break;
		}
	}

	public void InputKey( int nKey )
	{
		// 키를 안눌려 상태
		if( nKey == 0 )
			return ;

		// 키 입력을 받을만한 상태가 되었는가
		if( tick < 5 )
			return ;

		switch( state )
		{
			case STATE_BONUS:
			{
				// Any non-zero key claims the bonus once. Input is ignored while the switch to
				// STATE_RUN is pending.
				if( runState == 2 )
					break;
				// Today's triple is granted at once. PushState keeps STATE_BONUS on screen for six
				// more ticks so that the panel can slide out.
				ApplyBonus(GetDays());
				PushState(STATE_RUN);
				Sound.SetEf(0, 0);
			}
			break;
			case STATE_RUN:
			{
				if( Applet.KeyPressCheck(17) )	{
					Applet.ChangeMoveTick(-5, 17, false);
					TouchScreen.DeleteClrBtn();
					ChangeState(STATE_END);
					Sound.SetEf(0, 0);
				}
			}
			break;
		}
		// 키를 먹었으니 리셋
		Applet.KeyPressReset();
	}

	public int Update( )
	{
		tick++;

		// runState 2: 상태 전환 대기, 1: 시작 연출
		switch( runState )
		{
			case 2:
				if( tick > 5 ) {
					ChangeState(pushState);
					return 0;
				}
				break;
			case 1:
				if( tick > 5 )
					runState = 0;
				break;
		}

		switch( state )
		{
			// Update bumps tick first, so STATE_START moves to STATE_BONUS on tick 31, after the
			// sounds at ticks 3 and 25, and STATE_VIEW_START moves to STATE_RUN on tick 16.
			case STATE_START:
				if( tick == 3 ) {
					Sound.SetEf(2, 0);
				} else if( tick > 30) {
					ChangeState(STATE_BONUS);
				} else if( tick == 25 ) {
					Sound.SetEf(10, 3);
					Sound.SetSoundDelay(26, 0, false, 0, 2);
				}
				break;
			case STATE_VIEW_START:
				if( tick == 3 ) {
					Sound.SetEf(2, 0);
				} else if( tick > 15 ) {
					ChangeState(STATE_RUN);
				}
				break;
			case STATE_END:
				if( tick > 15 ) {
					Free();
					return 1;
				}
				break;
		}


		return 0;
	}

	public void ChangeState( int nstate )
	{
		state = nstate;
		changeRunState(1);

		switch( state )
		{
			case STATE_START :
			case STATE_VIEW_START:
			{
				Load();
				Sound.SetEf(2, 0);
			}
			break;
			case STATE_RUN:
			{
				Applet.TouchSetting(0, 0);
			}
			break;
			case STATE_BONUS :
			{
				Applet.TouchSetting(0, 0);
				Sound.SetEf(2, 1);
			}
			break;
		}
	}

	// runState 바꾸는 스위치
	public void PushState( int nstate )
	{
		pushState = nstate;
		changeRunState(2);
	}

	public void changeRunState( int nstate )
	{
		runState = nstate;
		tick = 0;
	}
	public void Paint()
	{
		int cx = Graph.lcd_cw;
		int cy = Graph.lcd_ch - 440;

		int stateOffsetX = 0;
		switch( state )
		{

			case STATE_VIEW_START :
			case STATE_START :	stateOffsetX = Applet.PopupMoveTick(75, 15, tick, 1);	cx += stateOffsetX; break;
			case STATE_END :	stateOffsetX = Applet.PopupMoveTick(75, 15, tick, 2);	cx += stateOffsetX; break;
		}

		// cy sits 440 pixels above screen center, and the board is laid out downward from it.
		Applet.DrawWoodCommonPopup(cx, cy, 1080, 1, 0, 2);

		// item
		Graph.DrawImage(imgInner, cx, cy + 52, 0, 0, 0, 1, 1, 0, null);

		Applet.DrawOutlineString(cx + 30, cy + 62, 1, 1, Applet.color_titleBand_txt, Applet.color_titleBand_outline, LanguageGlobal.STR_SRC_ETC_2[18], 2,
				Applet.language == 6 || Applet.language == 7
				|| Applet.language == 9 || Applet.language == 10
				|| Applet.language == 11 ? 2 : 3);

		short curDay = GetDays();
		int x, y, idx = 0;
		// Five columns 125 apart and rows 130 apart; for example, i = 7 sits at cx, cy + 350.
		// Cells up to curDay use frame 2 and later ones frame 3. Past days also get a stamp with
		// their number.
		for (int i = 0; i < MAX_DAYS; ++i, ++idx) {
			x = cx - 250 + (i % 5) * 125;
			y = cy + 220 + (i / 5) * 130;

			Graph.DrawImage(imgInner, x, y,
					i <= curDay ? 2 : 3/* disable */,
					0, 0, 1, 1, 0, null);
			Applet.DrawCompensationIcon(x, y,
					compensation[idx * 3 + 0],
					compensation[idx * 3 + 1],
					compensation[idx * 3 + 2],
					0, 35, 1, 1, -2, Applet.imgNumber_Lv_Yellow);

			// draw day
			Graph.DrawNum(Applet.imgNumber_Micro, x + 40, y - 52, 0, i + 1, 0, 1, -3, false);

			if( i < curDay )
			{
				Graph.DrawImage(imgInner, x - 40, y - 20, 1, 0, 0, 1, 1, 0, null);
				// draw chip
				Graph.DrawNum(Applet.imgNumber_chip_small, x - 38, y - 29, 0, i + 1, 1, 1, -2, false);
			}
		}

		// Today's stamp is drawn on its own so that it can animate while the popup enters.
		x = cx - 250 + (curDay % 5) * 125;
		y = cy + 220 + (curDay / 5) * 130;

		if( ( state == STATE_START ) || (state == STATE_VIEW_START) )
		{
			if( tick > 10 )
			{
				int scale = 100;
				Applet.gPixelOp.kind = 0;
				// Between ticks 11 and 24 the stamp shrinks from scale 212 at tick 11 to 108 at
				// tick 24, then stays at 100.
				if( tick < 25 )
				{
					PixelOp.set(Applet.gPixelOp, 1, 100 + ((tick-10) * 15), -16777216L);
					scale = 100 + ((25-tick)*8);
				}
				Graph.DrawImageScale( imgInner , x - 40 , y - 20 , 1, 0, 0 , scale , scale , 1 , 1 , 0 , 0, Applet.gPixelOp );
			}
		}
		else
		{
			Graph.DrawImage(imgInner, x - 40, y - 20, 1, 0, 0, 1, 1, 0, null);
			Graph.DrawNum(Applet.imgNumber_chip_small, x - 38, y - 29, 0, curDay + 1, 1, 1, -2, false);
		}

		if( state == STATE_BONUS )
		{
			int bx, by;
			int wid = 500;
			int hei = 500;

			// 등장할 때는 들어오고, 상태 전환 대기 중에는 밀려 나감
			int ani_tick = 10;
			// The panel sits ani_tick*75 to the right. While entering, tick 4 gives ani_tick 6 and
			// bx = lcd_cw + 450, and the panel reaches the center at tick 10. Once PushState sets
			// runState 2, the panel moves back out by tick.
			if( runState != 2 )
				ani_tick = 10 - (tick > 10 ? 10 : tick);
			else if( tick <= 10 )
				ani_tick = tick;
			bx = Graph.lcd_cw + (ani_tick * 75);
			by = Graph.lcd_ch;

			Applet.DrawTitleWindow(bx, by + 100, wid, hei, 1, 1, 0, 0, 0, null,
					LanguageGlobal.STR_SRC_ETC_2[19]);
			Graph.DrawImageScale( imgInner , bx , by + 150 , 2, 0, 0, 130, 130, 1 , 1 , 0 , 0, null );

			if( tick > 5 )
				KeyAniManager.Paint_OP_Container_Ani(Applet.aniWinLight, tick - 5,
						bx , by + 150 , 0, 100, 100,
						0,
						0 , 4, 60, -1L);

			Applet.DrawCompensationIcon(bx, by + 145, compensation[curDay * 3 + 0], compensation[curDay * 3 + 1], compensation[curDay * 3 + 2], 0, 45, 1, 1, -2, Applet.imgNumber_Lv_Yellow);

			PixelOp.set(Applet.gPixelOp, 1, 160, -16777216L);
			Graph.FillRect_Ex( bx , by, 484, 60, 1 , 1 , 0, Applet.gPixelOp);
			// tempCompensation is only used here to format the day's reward text.
			Applet.tempCompensation.Set(compensation[curDay * 3 + 0], compensation[curDay * 3 + 1], compensation[curDay * 3 + 2]);
			Applet.DrawShadowString(bx, by, 1, 1, -1L, -16777216L, Applet.tempCompensation.ToString(1));
		}
		else
		{
			// 확인 메시지
			Applet.DrawImageScaleByMoveTick(Applet.imgBtnBack, cx + 240, Graph.lcd_ch + 580, 0, 0, 0, 1, 1,
					0,
					null,
					17,
					0,
					0,
					17,
					0);
		}
	}

	public int SaveData()
	{
		// The order byte, byte, short, int must match LoadData. Values are written in packed form.
		ClbRms.writeByte(last_month);
		ClbRms.writeByte(last_day);
		ClbRms.writeShort(days);
		ClbRms.writeInt(totalDays);

		return 1;
	}

	public int LoadData()
	{
		last_month = ClbRms.readByte();
		last_day = ClbRms.readByte();
		days = ClbRms.readShort();
		totalDays = ClbRms.readInt();

		return 1;
	}

	public boolean CheckLastDay(int month, int day)
	{
		// If the date equals the recorded one, it was already counted and nothing changes.
		if( GetLastMonth() == month && GetLastDay() == day )
			return false;

		// A day of 0 or a new month resets the index to -1 before counting, so the first counted
		// date gives index 0.
		if( day == 0 || GetLastMonth() != month )
			LoopInit();

		// At index 29 the streak is full. Later dates in the same month return false without being
		// recorded.
		if( GetDays() >= MAX_DAYS - 1 )
			return false;

		SetLastMonth((byte) month);
		SetLastDay((byte) day);
		AddDays((short) 1);
		AddTotalDays(1);

		// The file is saved only when a date is counted, and true tells the caller that a new
		// reward is due.
		Applet.SaveFile(10, 0, 0);
		return true;
	}

	public void ApplyBonus( int index )
	{
		// An out-of-range index, including the -1 of a reset streak, grants nothing.
		if( index < 0 || index >= MAX_DAYS )
			return;

		int kind, param, value;
		kind = compensation[index * 3 + 0];
		param = compensation[index * 3 + 1];
		value = compensation[index * 3 + 2];
		Applet.tempCompensation.Set(kind, param, value);
		Applet.tempCompensation.Apply(true);
	}

	// 출석 정보 관련 함수
	public byte GetLastMonth()	{ return ClbUtil.GetUnpackValueCipher(Applet.testValue, last_month);	}
	public void SetLastMonth(byte cmd)	{ last_month = ClbUtil.PackValueCipher(Applet.testValue, cmd);	}
	public byte GetLastDay()	{ return ClbUtil.GetUnpackValueCipher(Applet.testValue, last_day);	}
	public void SetLastDay(byte cmd)	{ last_day = ClbUtil.PackValueCipher(Applet.testValue, cmd);	}
	/**
	 * AddDays and AddTotalDays unpack, add and repack, while reading the fields directly gives the
	 * packed form.
	 */
	public short GetDays()	{ return ClbUtil.GetUnpackValueCipher(Applet.testValue, days);	}
	public void SetDays(short cmd)	{ days = ClbUtil.PackValueCipher(Applet.testValue, cmd);	}
	public void AddDays(short cmd)	{ SetDays((short)( GetDays() + cmd ));	}
	public int GetTotalDays()	{ return ClbUtil.GetUnpackValueCipher(Applet.testValue, totalDays);	}
	public void SetTotalDays(int cmd)	{ totalDays = ClbUtil.PackValueCipher(Applet.testValue, cmd);	}
	public void AddTotalDays(int cmd)	{ SetTotalDays(GetTotalDays() + cmd);	}

}
