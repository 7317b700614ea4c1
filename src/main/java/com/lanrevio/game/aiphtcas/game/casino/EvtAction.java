/*
 * Runs the full-screen casino banners (mission success, big win, mega win, level up) stored in a
 * GameEvtAction. Set fills the next slot in run state 1, Run advances each slot's ticks every
 * frame and steps it through its phases, Draw paints its animation, and InputKey lets a key press
 * cut the first running event short. Slots move from 1 (entering) to 0 (running) to 2 or 3
 * (leaving) and are then passed to act.Free. Win banners keep their phase in mEventUser, which
 * Draw also uses as the animation wrap index.
 */
package com.lanrevio.game.aiphtcas.game.casino;

import com.lanrevio.game.aiphtcas.Applet;
import com.lanrevio.game.aiphtcas.cdata.EvtActionPart;
import com.lanrevio.game.aiphtcas.cdata.GameEvtAction;
import com.lanrevio.game.aiphtcas.cdata.Sound;
import com.lanrevio.game.aiphtcas.data.CharacterManager;
import com.lanrevio.game.aiphtcas.lib.AniContainer;
import com.lanrevio.game.aiphtcas.lib.ClbLoader;
import com.lanrevio.game.aiphtcas.lib.Graph;
import com.lanrevio.game.aiphtcas.lib.KeyAniManager;

public class EvtAction
{
	public static final int EVEACT_NONE = 0;
	public static final int EVEACT_MISSION_SUCCESS = 2;
	public static final int EVEACT_BIG_WIN = 3;
	public static final int EVEACT_MEGA_WIN = 4;
	public static final int EVEACT_LEVEL_UP = 5;
	public static final int EVEACT_MAXNUM = 10;
	public static final int GAME_EVENT_MAXNUM = 10;

	/**
	 * Only the first slot in run state 0 is handled, and handling it returns true, so one press
	 * acts on one event; stage 0 or no running slot returns false.
	 */
	public boolean InputKey(GameEvtAction act, int stage)
	{
		if (stage == 0)
		{
			return false;
		}

		for (int i = 0; i < act.eventCnt; i++)
		{
			boolean bGotEvt = false;
			// 跳过不在正常运行状态的事件
			if (act.eventPart[i].runState == 2)
			{
				continue;
			}
			else if (act.eventPart[i].runState == 3)
			{
				continue;
			}
			else if (act.eventPart[i].runState == 1)
			{
				continue;
			}
			switch (act.eventPart[i].mEventKind)
			{
			case EVEACT_MISSION_SUCCESS:
			case EVEACT_BIG_WIN:
			case EVEACT_MEGA_WIN:
				bGotEvt = true;
				// Once mStackTick passes skipOutTick (50), a win banner jumps to closing phase 2,
				// which Run finishes 16 ticks later.
				if (act.eventPart[i].mStackTick > act.eventPart[i].skipOutTick
						&& act.eventPart[i].mEventUser < 2)
				{
					act.eventPart[i].mEventUser = 2;
					act.eventPart[i].mTick = 0;
					Sound.SetEf(2);
				}
				break;
			case EVEACT_LEVEL_UP:
				bGotEvt = true;
				// Level up cannot be skipped during its first 50 ticks.
				if (act.eventPart[i].mTick > act.eventPart[i].skipOutTick)
				{
					act
							.ChangeRunState(i,
									3);
				}
				break;
				default:
					break;
			}
			if(bGotEvt)
			{
				return true;
			}
			// Kinds without a case leave through state 2 once mTick passes skipOutTick.
			if (act.eventPart[i].mTick > act.eventPart[i].skipOutTick)
			{
				act.ChangeRunState(i, 2);
			}
			return true;
		}
		return false;
	}

	/**
	 * Returns false while any slot, in whatever run state, holds one of the four banner kinds;
	 * true otherwise, including with no events.
	 */
	public boolean CheckAutoProcess(GameEvtAction act)
	{
		boolean bAuto = true;
		for (int i = 0; i < act.eventCnt; i++)
		{
			if (act.eventPart[i].mEventKind == EVEACT_LEVEL_UP
					|| act.eventPart[i].mEventKind == EVEACT_MISSION_SUCCESS
					|| act.eventPart[i].mEventKind == EVEACT_BIG_WIN
					|| act.eventPart[i].mEventKind == EVEACT_MEGA_WIN)
			{
				bAuto = false;
			}
		}

		return bAuto;
	}

	/**
	 * Only three slots are used; once eventCnt reaches 3 the call is ignored. eventCnt is
	 * incremented last, so the setup below addresses the new slot.
	 */
	public void Set(GameEvtAction act, int mEventUser, int mEventKind,
			int mEventParam, int mEventParam_2, int mEventParam_3,
			int mEventParam_4, int mEventParam_5, int mEventParam_6,
			int mEventParam_7)
	{
		if (act.eventCnt >= 3)
		{
			return;
		}

		act.ImgRelease(act.eventCnt);
		EvtActionPart ep = act.eventPart[act.eventCnt];
		ep.mEventKind = mEventKind;
		ep.mEventUser = mEventUser;
		ep.mEventParam = mEventParam;
		ep.mEventParam_2 = mEventParam_2;
		ep.mEventParam_3 = mEventParam_3;
		ep.mEventParam_4 = mEventParam_4;
		ep.mEventParam_5 = mEventParam_5;
		ep.mEventParam_6 = mEventParam_6;
		ep.mEventParam_7 = mEventParam_7;
		ep.mTick = 0;
		ep.mStackTick = 0;
		act.ChangeRunState(act.eventCnt, 1);

		act.bAction = true;

		if (mEventKind == EVEACT_LEVEL_UP)
		{
			ep.bGamePause = true;
		}
		else
		{
			ep.bGamePause = false;
		}

		ep.maxTick = 60;
		switch (mEventKind)
		{
		case EVEACT_MISSION_SUCCESS:
		case EVEACT_BIG_WIN:
		case EVEACT_MEGA_WIN:
			ep.skipOutTick = 50;
			ep.maxTick = 120;
			// The caller's mEventUser is overridden so win banners always start at phase 0.
			ep.mEventUser = 0;
			Sound.SetEf(33);
			break;
		case EVEACT_LEVEL_UP:
			ep.skipOutTick = 50;
			ep.maxTick = 80;
			ep.aniContainer[0] = ClbLoader
					.CreateAniContainer(25601);
			Sound.SetEf(33);
			// Compensation is game level times 1000 clamped to 1000..100000: level 7 gives 7000,
			// level 0 gives 1000, level 150 gives 100000.
			int temp = CharacterManager.defaultHeroData
					.GetGameLevel() * 1000;
			if (temp < 1000)
				temp = 1000;
			if (temp > 100000)
				temp = 100000;
			Applet.tempCompensation.Set(0, 0, temp);
			Applet.tempCompensation.Apply();
			break;
		}
		act.eventCnt++;
	}

	/**
	 * Acts only on moves into state 2 or 3, and then only for mission success.
	 */
	public void _ChangeRunState(GameEvtAction act, int index, int newStage)
	{
		if (newStage != 3
				&& newStage != 2)
		{
			return;
		}
		switch (act.eventPart[index].mEventKind)
		{
		case EVEACT_MISSION_SUCCESS:
			Sound.SetEf(2, 0);
			break;
		}
	}

	/**
	 * Slots already leaving through state 2 are left to finish in Run.
	 */
	public void _ForceExit(GameEvtAction act)
	{
		int i;

		for (i = 0; i < act.eventCnt; i++)
		{
			if (act.eventPart[i].runState != 2)
			{
				int type = act.eventPart[i].mEventKind;
				act.ChangeRunState(i, 3);
			}
		}
	}

	/**
	 * Called once per frame; returns true if any slot was passed to act.Free.
	 */
	public boolean Run(GameEvtAction act)
	{
		boolean needUpdate = false;
		int i;
		for (i = 0; i < act.eventCnt; i++)
		{
			EvtActionPart ep = act.eventPart[i];
			// mTick restarts at each phase change but mStackTick counts from Set, so with maxTick
			// 120 phase 1 ends on the 121st Run after Set unless InputKey ended it first.
			ep.mTick++;
			ep.mStackTick++;
			switch (ep.mEventKind)
			{
			case EVEACT_MISSION_SUCCESS:
			case EVEACT_BIG_WIN:
			case EVEACT_MEGA_WIN:
				// Phase 0 lasts until mTick passes 40, phase 1 until mStackTick passes maxTick,
				// and phase 2 requests state 3 on its 16th tick.
				if (ep.mEventUser == 0)
				{
					if (ep.mTick > 40)
					{
						ep.mEventUser = 1;
						ep.mTick = 0;
					}
				}
				else if (ep.mEventUser == 1)
				{
					if (ep.mStackTick > ep.maxTick)
					{
						ep.mEventUser = 2;
						ep.mTick = 0;
						Sound.SetEf(2);
					}
				}
				else
				{
					if (ep.mTick > 15)
					{
						act.ChangeRunState(i,
								3);
					}
				}
				break;
			case EVEACT_LEVEL_UP:
				if (ep.mTick > ep.maxTick)
				{
					act
							.ChangeRunState(i,
									3);
				}
				break;
			default:
				// Kinds without a case are freed after four ticks.
				if (ep.mTick > 3)
				{
					act.Free(i);
					needUpdate = true;
				}
				break;
			}
			// State 3 frees at once and state 2 after mTick passes 3; state 1 becomes running
			// state 0 after mTick passes 3, from when InputKey handles it.
			if (ep.runState == 3)
			{
				act.Free(i);
				needUpdate = true;
			}
			else if (ep.runState == 2)
			{
				if (ep.mTick > 3)
				{
					act.Free(i);
					needUpdate = true;
				}
				else
					continue;
			}
			else if (ep.runState == 1)
			{
				if (ep.mTick > 3)
				{
					ep.runState = 0;
				}
			}
			else
			{
				int runState_tick = ep.mTick;
			}

		}

		return needUpdate;
	}

	public void _ImgRelease(EvtActionPart evtAct)
	{

	}

	/**
	 * A positive result from Paint_OP_Container_Ani requests state 3 for that slot.
	 */
	public void Draw(GameEvtAction act)
	{
		int i;
		int dcx = Graph.lcd_cw;
		int dcy = Graph.lcd_ch;
		for (i = 0; i < act.eventCnt; i++)
		{
			EvtActionPart ep = act.eventPart[i];
			switch (ep.mEventKind)
			{
			case EVEACT_MISSION_SUCCESS:
				// The phase picks the wrap segment of the shared animation.
				Applet.aniMissionSuceess.curWrapIndex = (byte) ep.mEventUser;
				if (KeyAniManager.Paint_OP_Container_Ani(
						Applet.aniMissionSuceess, ep.mTick, dcx, 280, 0,
						100, 100, 0, 0, 0, 0, -16777216L) > 0)
				{
					act.ChangeRunState(i,
							3);
				}
				continue;
			case EVEACT_BIG_WIN:
				Applet.aniBigwin.curWrapIndex = (byte) ep.mEventUser;
				if (KeyAniManager.Paint_OP_Container_Ani(
						Applet.aniBigwin, ep.mTick, dcx, 250, 0,
						100, 100, 0, 0, 0, 0, -16777216L) > 0)
				{
					act.ChangeRunState(i,
							3);
				}

				break;
			case EVEACT_MEGA_WIN:
				Applet.aniMegawin.curWrapIndex = (byte) ep.mEventUser;
				if (KeyAniManager.Paint_OP_Container_Ani(
						Applet.aniMegawin, ep.mTick, dcx, 250, 0,
						100, 100, 0, 0, 0, 0, -16777216L) > 0)
				{
					act.ChangeRunState(i,
							3);
				}

				break;
			case EVEACT_LEVEL_UP:
				// Level up draws the container loaded in Set, advanced by AniContainer.Update on
				// its own tick rather than mTick, at the screen center.
				if (ep.aniContainer[0] != null)
				{
					int centerX = Graph.lcd_cw;
					int centerY = Graph.lcd_ch;
					AniContainer aniContainer = ep.aniContainer[0];
					if (aniContainer != null && aniContainer.wrapList_mid2 != null)
					{
						AniContainer.Update(aniContainer);
						if (KeyAniManager
								.Paint_OP_Container_Ani(aniContainer,
										aniContainer.tick, centerX,
										centerY, 0, 100, 100, 0,
										0, 0, 0, -16777216L) > 0)
						{
							act
									.ChangeRunState(i,
											3);
						}
					}
				}
				break;
			}
		}
		return;
	}
}
