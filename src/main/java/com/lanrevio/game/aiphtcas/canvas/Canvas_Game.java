package com.lanrevio.game.aiphtcas.canvas;

import com.lanrevio.game.aiphtcas.Applet;
import com.lanrevio.game.aiphtcas.game.GameMain;
import com.lanrevio.game.aiphtcas.lib.CanvasData;
import com.lanrevio.game.aiphtcas.lib.ClbCanvas;

/**
 * Screen 50: hosts GameMain, the casino table of the game kind given as param.
 */
public class Canvas_Game extends ClbCanvas {

	// set once the game asked to leave (GameMain.Update returned 1), so the request is made once
	boolean bLeaving;

	@Override
	public boolean delete_this() {
		return true;
	}

	@Override
	public boolean handleEvent(int event) {
		return true;
	}

	@Override
	public boolean loadResource(int screenId, int param) {
		GameMain.LoadResource(param);
		return true;
	}

	@Override
	public boolean freeResource(int screenId, int param) {
		GameMain.FreeResource(param);
		return true;
	}

	@Override
	public boolean screenChange(int screenId, int loadFlag, int param) {
		this.screenId	= screenId;
		tick			= 0;
		bLeaving		= false;
		changeRunState(1);

		// bet tables follow the balance before the game reads them
		GameMain.CheckBetMoney(0);
		GameMain.InitSetting(param);

		// coins fall to the top edge of the board
		int groundY = GameMain.GetBottomBannerY() - GameMain.ui_draw_y;
		Applet.sceneCoin.Init(groundY);
		Applet.sceneMoney.Init(groundY);
		// the bonus chest starts at its first goal and reward (5,000 chips)
		GameMain.gameBonusBox.Init();
		Applet.netManager.adControl.StageStart();

		if(loadFlag > 0)
			loadResource(screenId, param);

		return true;
	}

	@Override
	public boolean inputProcess() {
		if(Applet.keyInput == 0)		return false;

		if(runState == 1 || runState == 2 || bLeaving)
		{
			Applet.KeyPressReset();
			return true;
		}

		GameMain.InputKey(Applet.keyInput);
		Applet.KeyPressReset();
		return true;
	}

	@Override
	public void update() {
		tick++;
		runState_tick++;

		if(runState == 2)
		{
			// leaving: the game is not updated while the change waits
			if(runState_tick > pageFadeTick)
				Applet.updateChangeScreen();
			return;
		}

		if(GameMain.Update() > 0 && !bLeaving)
		{
			// the game ended (no chips left): back to the main menu
			bLeaving = true;
			Applet.GamePlayFinish();
			Applet.popCanvasStackAll();
			Applet.changeNextScreenPush(5, 0, 1, 0);
			return;
		}

		if(runState == 1 && runState_tick > pageFadeTick)
		{
			runState = 0;
			Applet.TouchSetting(0, 0);
		}
	}

	@Override
	public void paint(CanvasData dst) {
		GameMain.Paint();
	}

	@Override
	public boolean TouchDrag(int x, int y) {
		if(runState != 0)		return false;
		return GameMain.TouchDrag(x, y);
	}

	@Override
	public boolean TouchClick(int x, int y) {
		if(runState != 0)		return false;
		return GameMain.TouchClick(x, y);
	}

	@Override
	public int CheckButton(int buttonIndex, int key) {
		return GameMain.CheckButton(buttonIndex, key);
	}

	@Override
	public boolean TouchRelease(int x, int y) {
		return GameMain.TouchRelease(x, y);
	}

	@Override
	public void TouchSetting(int x, int y) {
		GameMain.SetTouch(0, 0);
	}

	@Override
	public void changeRunState(int runState) {
		this.runState	= runState;
		runState_tick	= 0;
	}
}
