package com.lanrevio.game.aiphtcas.cdata;

import com.lanrevio.game.aiphtcas.cons;
import com.lanrevio.game.aiphtcas.game.casino.EvtAction;

/**
 * The in-game event slots (Applet.gameEvent). eventPart[0..eventCnt-1] are the live events in
 * order; game.casino.EvtAction holds the logic and is called through the delegates below.
 */
public class GameEvtAction {
	
	public int eventCnt;
	public EvtActionPart[] eventPart = new EvtActionPart[EvtAction.GAME_EVENT_MAXNUM];
	public boolean bAction;
	
	public EvtAction evtAction = new EvtAction();
	
	public GameEvtAction() {
		for (int i = 0; i < EvtAction.GAME_EVENT_MAXNUM; i++) {
			eventPart[i] = new EvtActionPart();
		}
	}
	
	public void init() {
		for (int i = 0; i < EvtAction.GAME_EVENT_MAXNUM; i++) {
			ImgRelease(i);
			eventPart[i].init();
		}
		eventCnt = 0;
		bAction = false;
	}
	
	public void Set(int user, int kind, int p, int p2, int p3, int p4, int p5, int p6, int p7) {
		evtAction.Set(this, user, kind, p, p2, p3, p4, p5, p6, p7);
	}
	
	public boolean InputKey(int key) {
		return evtAction.InputKey(this, key);
	}
	
	public boolean Run() {
		return evtAction.Run(this);
	}
	
	public void Draw() {
		evtAction.Draw(this);
	}
	
	public void ForceExit() {
		evtAction._ForceExit(this);
	}
	
	public void ChangeRunState(int index, int newState) {
		eventPart[index].runState = newState;
		eventPart[index].mTick = 0;
		evtAction._ChangeRunState(this, index, newState);
	}
	
	public void ImgRelease(int index) {
		EvtActionPart ep = eventPart[index];
		for (int i = 0; i < ep.aniContainer.length; i++) {
			cons.SAFE_DELETE_ANICONTAINER(ep.aniContainer[i]);
			ep.aniContainer[i] = null;
		}
		evtAction._ImgRelease(ep);
	}
	
	/**
	 * Empties slot index and closes the gap. The parts move down by reference and the freed part
	 * goes to the end, so a caller still holding the freed part sees it emptied, not the next
	 * event.
	 */
	public void Free(int index) {
		if (index < 0 || index >= eventCnt) {
			return;
		}
		ImgRelease(index);
		EvtActionPart ep = eventPart[index];
		ep.init();
		
		for (int i = index; i < eventCnt - 1; i++) {
			eventPart[i] = eventPart[i + 1];
		}
		eventPart[eventCnt - 1] = ep;
		eventCnt--;
		
		if (eventCnt == 0) {
			bAction = false;
		}
	}
}
