/*
 * Abstract screen controller: each subclass supplies resource loading, input handling, update and
 * paint for the screens it serves. The two navigation helpers at the end pass their requests
 * straight to Applet's static methods, so any instance can request a screen change.
 */
package com.lanrevio.game.aiphtcas.lib;

import com.lanrevio.game.aiphtcas.Applet;

/**
 * Base of a screen controller kept on Applet's screen stack.
 * runState: 0 running, 1 fade-in, 2 fade-out (a change is pending); fades last pageFadeTick frames.
 */
public abstract class ClbCanvas {

	public int screenId;
	public int runState;
	public int runState_tick;
	public int tick;
	public int pageFadeTick;

	public ClbCanvas() {
		// Five frames is only the default; a subclass constructor runs after this one and can set
		// its own length.
		pageFadeTick = 5;
	}

	public abstract boolean delete_this();
	public abstract boolean handleEvent(int event);
	public abstract boolean loadResource(int screenId, int param);
	public abstract boolean freeResource(int screenId, int param);
	public abstract boolean screenChange(int screenId, int loadFlag, int param);
	public abstract boolean inputProcess();
	public abstract void update();
	public abstract void paint(CanvasData dst);
	public abstract boolean TouchDrag(int x, int y);
	public abstract boolean TouchClick(int x, int y);
	public abstract int CheckButton(int buttonIndex, int key);
	public abstract boolean TouchRelease(int x, int y);
	public abstract void TouchSetting(int x, int y);
	public abstract void changeRunState(int runState);

	public void changeNextScreenBack() {
		Applet.changeNextScreenBack();
	}

	/**
	 * All four values go to Applet.changeNextScreenPush unchanged, so their meaning is defined
	 * there.
	 */
	public void changeNextScreenPush(int id, int overlay, int loadFlag, int param) {
		Applet.changeNextScreenPush(id, overlay, loadFlag, param);
	}
}
