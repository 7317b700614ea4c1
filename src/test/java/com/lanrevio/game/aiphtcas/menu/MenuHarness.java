package com.lanrevio.game.aiphtcas.menu;

import com.lanrevio.game.aiphtcas.AppHarness;
import com.lanrevio.game.aiphtcas.TouchButton;
import com.lanrevio.game.aiphtcas.TouchScreen;

/**
 * The menu tests' ways in: the main menu's bottom icons, the active screen's buttons by key and
 * param, and a restart that keeps the program's files.
 */
abstract class MenuHarness extends AppHarness {

	static final int ICON_GALLERY	= 0;
	static final int ICON_WORKS		= 1;
	static final int ICON_OPTION	= 3;

	/** From the main menu, the bottom icon (x = 70 + i*115 in Canvas_Menu) to its screen. */
	protected void openFromMenu(int icon, int screenId) {
		tap(70 + icon * 115, 1220);
		untilScreen(screenId, 60);
	}

	/** From the main menu to the BlackJack table, ready for input. */
	protected void toTable() {
		enterGame(3);
		frames(30);
	}

	/** Waits until the active screen has a button of this key and param, then taps its centre. */
	protected void press(int key, int param) {
		until("button " + key + "/" + param, 120, () -> TouchScreen.CheckBtnIndexByKey(key, 0, param) >= 0);
		TouchButton b = TouchScreen.mButton[TouchScreen.CheckBtnIndexByKey(key, 0, param)];
		tap(b.x + b.w / 2, b.y + b.h / 2);
	}

	/** The player closes the program and opens it again; files and preferences stay. */
	protected void reopen() {
		close();
		launch();
	}
}
