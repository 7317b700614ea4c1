/*
 * Shows a popup for a single reward. SetComp copies a kind/param/value triple into the box, and
 * init opens STATE_POPUP. Opening the popup loads the image, applies the reward through
 * Applet.tempCompensation and word-wraps its text. Each frame the caller runs Update, InputKey and
 * Paint. A confirm key starts STATE_END, and once the exit slide is over Update frees the image
 * and returns 1. SetComp must be called before init, because the reward is applied and described
 * from the stored triple at the moment the popup opens.
 */
package com.lanrevio.game.aiphtcas.canvas.data;

import com.lanrevio.game.aiphtcas.Applet;
import com.lanrevio.game.aiphtcas.TouchScreen;
import com.lanrevio.game.aiphtcas.cdata.Sound;
import com.lanrevio.game.aiphtcas.cons;
import com.lanrevio.game.aiphtcas.data.M_Compensation;
import com.lanrevio.game.aiphtcas.lib.ClbLoader;
import com.lanrevio.game.aiphtcas.lib.ClbTextData;
import com.lanrevio.game.aiphtcas.lib.ClbUtil;
import com.lanrevio.game.aiphtcas.lib.Graph;
import com.lanrevio.game.aiphtcas.lib.myImage;

public class View_CompensationBox
{
	/**
	 * The box owns this instance and fills it by Set, so later changes to a caller's object do not
	 * reach it.
	 */
	M_Compensation compensation = new M_Compensation();

	public void SetComp(M_Compensation comp)
	{
		// A null reward keeps the previous triple.
		if( comp == null )
			return;
		compensation.Set(comp.kind, comp.param, comp.value);
	}

	public void SetComp(int kind, int param, int value)
	{
		compensation.Set(kind, param, value);
	}

	public static final int STATE_POPUP = 2;
	public static final int STATE_END = 3;

	/**
	 * tick restarts at 0 on every ChangeState and PushState, so InputKey ignores keys for the
	 * first five ticks of each state.
	 */
	public int state, runState, tick;
	public int pushState;

	public myImage imgPopup;
	public String compString;

	public void init( )
	{
		ChangeState(STATE_POPUP);
	}

	public void Load()
	{
		if( imgPopup == null ) {
			imgPopup = ClbLoader.CreateImage(20030, 0, 0);
			ClbUtil.SystemGC();
		}
	}

	public void Free()
	{
		cons.SAFE_DELETE_IMAGE(imgPopup);
		imgPopup = null;

		ClbUtil.SystemGC();
	}

	public void TouchSetting(int x, int y)
	{
		TouchScreen.initTouch();

		// One button with code 17, sized from the screen dimensions, is what InputKey later reads
		// through KeyPressCheck.
		TouchScreen.mButton[TouchScreen.button_count++].SetButton(17, Graph.lcd_cw, Graph.lcd_ch, Graph.lcd_w, Graph.lcd_h, 1, 1, 0, 0);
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
		case STATE_POPUP:
		{
			// 확인
			if( Applet.KeyPressCheck(17) || Applet.KeyPressCheck(16) ) {
				ChangeState(STATE_END);
				Sound.SetEf(0);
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
			// The pending state is entered on tick 6, and the frame returns early, skipping the
			// per-state logic below.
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
		case STATE_POPUP:
		{
			if( tick == 3 )	Sound.SetEf(2, 0);
			if( tick == 10 ) Sound.SetEf(26);
			break;
		}

		case STATE_END:
			// The exit takes 16 ticks. The image is released before 1 tells the caller the popup
			// is finished.
			if( tick > 15 )
			{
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
		case STATE_POPUP :
		{
			Load();

			// 보상 적용
			Applet.tempCompensation.Set(compensation.kind, compensation.param, compensation.value);
			Applet.tempCompensation.Apply(false, true);

			compString = M_Compensation.ToString(compensation.kind, compensation.param, compensation.value, 1);
			// 텍스트 워드래핑 해두고
			ClbTextData.SetTextIndex(2);
			ClbTextData.WordWrapingPage(compString, 260, 100, cons.TEXT_GAP_NORMAL, 2);
			ClbTextData.SetTextIndex(0);

			TouchSetting(0, 0);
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
		int cy = Graph.lcd_ch;

		int stateOffsetX = 0;
		switch( state )
		{
		case STATE_POPUP :	stateOffsetX = Applet.PopupMoveTick(75, 15, tick, 1);	cx += stateOffsetX; break;
		case STATE_END :	stateOffsetX = Applet.PopupMoveTick(75, 15, tick, 2);	cx += stateOffsetX; break;
		}

		Graph.DrawImage(imgPopup, cx, cy + 30, 0, 0, 0, 1, 1, 0, null);

		// 아이콘 보상 그려주기
		Applet.DrawCompensationIcon(cx - 160, cy, compensation.kind, compensation.param, compensation.value);

		ClbTextData.SetTextIndex(2);
		ClbTextData.BeginOutlineText(-1L, -16777216L, 1);
		ClbTextData.DrawCurPageText(cx + 40, cy - 20, 1, 1, cons.TEXT_GAP_NORMAL, -1);
		ClbTextData.EndOutlineText();
		ClbTextData.SetTextIndex(0);

		Applet.DrawBtnCommString(cx, cy + 140,
				3, 3,
				17,
				0, 0);
	}
}
