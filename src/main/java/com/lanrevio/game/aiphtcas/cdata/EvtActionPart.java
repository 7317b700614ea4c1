package com.lanrevio.game.aiphtcas.cdata;

import com.lanrevio.game.aiphtcas.game.casino.EvtAction;
import com.lanrevio.game.aiphtcas.lib.AniContainer;

/**
 * One event slot of a GameEvtAction. game.casino.EvtAction reads and writes the fields.
 * runState 1 is entry, 0 is running, 2 and 3 are leaving.
 */
public class EvtActionPart {
	
	public static final int ANI_MAXNUM = 1;
	
	public int runState;
	
	public int mEventKind;
	public int mEventUser;
	public int mEventParam;
	public int mEventParam_2;
	public int mEventParam_3;
	public int mEventParam_4;
	public int mEventParam_5;
	public int mEventParam_6;
	public int mEventParam_7;
	
	public int mTick;
	public int mStackTick;
	public int skipOutTick;
	public int maxTick;
	
	public boolean bGamePause;
	
	public AniContainer[] aniContainer = new AniContainer[ANI_MAXNUM];
	
	/**
	 * Empties the slot. The animations must already be released (GameEvtAction.ImgRelease).
	 */
	public void init() {
		runState = 0;
		mEventKind = EvtAction.EVEACT_NONE;
		mEventUser = 0;
		mEventParam = 0;
		mEventParam_2 = 0;
		mEventParam_3 = 0;
		mEventParam_4 = 0;
		mEventParam_5 = 0;
		mEventParam_6 = 0;
		mEventParam_7 = 0;
		mTick = 0;
		mStackTick = 0;
		skipOutTick = 0;
		maxTick = 0;
		bGamePause = false;
	}
}
