package com.lanrevio.game.aiphtcas;

import static org.robolectric.Shadows.shadowOf;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.lanrevio.game.aiphtcas.data.CharacterManager;
import com.lanrevio.game.aiphtcas.game.GameMain;

/**
 * The host's part for tests and the start runner: starts mainActivity under Robolectric, runs
 * the game's own loop frame by frame and gives it fingers and the back key, in the game's
 * 720 x 1280 coordinates. Every test starts from a fresh install (Robolectric's files and
 * preferences are new for each test).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(sdk = 35, qualifiers = "w360dp-h640dp-port-xhdpi")
public abstract class AppHarness {

	protected ActivityController<mainActivity> controller;
	protected mainActivity activity;
	protected View view;

	/** Launches the program as the launcher does. */
	protected void launch() {
		controller = Robolectric.buildActivity(mainActivity.class).setup();
		activity = controller.get();
		view = mainActivity.gameView.getChildAt(0);
		frames(1);
	}

	/** Closes the program as the system does when the player leaves it. */
	protected void close() {
		if(controller != null)
			controller.pause().stop().destroy();
		controller = null;
		frames(1);
	}

	/** Closes the program and starts it again; its files and preferences stay, as when the player reopens it. */
	protected void restart() {
		close();
		launch();
	}

	/** Presses "yes" or "no" on the dialog on show (the exit dialog) and returns what it said. */
	protected String dialog(String button) {
		Dialog d = ShadowDialog.getLatestDialog();
		if(d == null || !d.isShowing())
			throw new AssertionError("no dialog on show (screen " + screen() + ")");
		String said = ((TextView)d.findViewById(R.id.exit_text_title)).getText() + " / "
				+ ((TextView)d.findViewById(R.id.exit_text_content)).getText();
		d.findViewById("yes".equals(button) ? R.id.exit_btn_yes : R.id.exit_btn_no).performClick();
		frames(1);
		return "dialog \"" + said + "\": " + button + (activity.isFinishing() ? " (the program closed)" : "");
	}

	@After
	public void closeAfterTest() {
		if(controller != null)
			close();
	}

	protected void frames(int n) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis((long)mainActivity.FRAME_MS * n));
	}

	/** Runs frames until the condition holds; fails after max frames. */
	protected void until(String what, int max, BooleanSupplier cond) {
		for(int i = 0; i < max; i++) {
			if(cond.getAsBoolean())		return;
			frames(1);
		}
		if(!cond.getAsBoolean())
			throw new AssertionError("not reached within " + max + " frames: " + what + " (screen " + screen() + ")");
	}

	protected void untilScreen(int id, int max) {
		until("screen " + id, max, () -> screen() == id);
	}

	protected int screen() {
		return Applet.getActiveCanvasId();
	}

	protected void tap(int x, int y) {
		touch(MotionEvent.ACTION_DOWN, x, y);
		frames(2);
		touch(MotionEvent.ACTION_UP, x, y);
		frames(1);
	}

	protected void drag(int x1, int y1, int x2, int y2) {
		touch(MotionEvent.ACTION_DOWN, x1, y1);
		frames(1);
		for(int i = 1; i <= 10; i++) {
			touch(MotionEvent.ACTION_MOVE, x1 + (x2 - x1) * i / 10, y1 + (y2 - y1) * i / 10);
			frames(1);
		}
		touch(MotionEvent.ACTION_UP, x2, y2);
		frames(1);
	}

	/** Taps the centre of the active screen's touch button with this key and param. */
	protected void tapButton(int key, int param) {
		int i = TouchScreen.CheckBtnIndexByKey(key, 0, param);
		if(i < 0)
			throw new AssertionError("no button of key " + key + " param " + param + " (screen " + screen() + ")");
		TouchButton b = TouchScreen.mButton[i];
		tap(b.x + b.w / 2, b.y + b.h / 2);
	}

	protected void back() {
		activity.onBackPressed();
		frames(1);
	}

	/** A finger event on the game view, converted from game to view coordinates. */
	protected void touch(int action, int gx, int gy) {
		int w = view.getWidth(), h = view.getHeight();
		float x = gx, y = gy;
		if(w > 0 && h > 0) {
			// the view keeps the game's aspect, centred
			int dw = w, dh = w * 1280 / 720;
			if(dh > h)		{ dh = h; dw = h * 720 / 1280; }
			x = (w - dw) / 2f + gx * (float)dw / 720;
			y = (h - dh) / 2f + gy * (float)dh / 1280;
		}
		long t = SystemClock.uptimeMillis();
		MotionEvent ev = MotionEvent.obtain(t, t, action, x, y, 0);
		view.dispatchTouchEvent(ev);
		ev.recycle();
	}

	/** From a fresh install: ticks both boxes of the agreement and agrees, then waits for the title. */
	protected void acceptAgreement() {
		untilScreen(30, 60);
		frames(10);
		tap(90, 1185);
		frames(3);
		tap(90, 1230);
		frames(3);
		tap(520, 1210);
		untilScreen(3, 600);
	}

	/** From the title: to the theme select, then confirms the current theme into the main menu. */
	protected void titleToMainMenu() {
		untilScreen(3, 600);
		frames(35);
		tap(360, 900);
		untilScreen(4, 120);
		frames(30);
		tap(360, 240);
		until("main menu", 200, () -> screen() == 5 || (screen() > 5 && screen() != 50));
	}

	/** Closes every popup the main menu opens on arrival (refill notice, attendance board, ...). */
	protected void closeArrivalPopups() {
		for(int i = 0; i < 10; i++) {
			boolean stayed = true;
			for(int f = 0; f < 60; f++) {
				frames(1);
				if(screen() != 5)		stayed = false;
			}
			if(stayed)		return;
			if(screen() != 5)		back();
		}
		throw new AssertionError("the main menu's arrival popups did not close (screen " + screen() + ")");
	}

	/** From a fresh install to the main menu with its arrival popups closed. */
	protected void toMainMenu() {
		launch();
		acceptAgreement();
		titleToMainMenu();
		closeArrivalPopups();
	}

	/** From the main menu into the table of a game kind shown in the menu's right column (kinds 0..7, 9). */
	protected void enterGame(int kind) {
		int row = kind == 9 ? 8 : kind;
		int y = 180 + row * 125;
		tap(665, y);
		frames(10);
		tap(665, y);
		untilScreen(50, 200);
		until("game input", 400, () -> GameMain.curGame != null && Applet.getActiveCanvasId() == 50
				&& GameMain.curGame.GetStepState() > 0);
	}

	protected long chips() {
		return CharacterManager.defaultHeroData.GetMoney();
	}

	protected long opponentChips() {
		return CharacterManager.enemyData.GetMoney();
	}

	/** The floating message lines on show (Applet.AddLineString: refusals and the like), oldest first. */
	protected java.util.List<String> messageLines() {
		return java.util.Arrays.asList(java.util.Arrays.copyOf(Applet.lineStr, Applet.lineCnt));
	}

	/**
	 * Puts the cards named in `cards` ("As Kh 2c ...": rank 23456789TJQKA, suit s h d c) at
	 * stack[from], stack[from+1], ... by swapping each with where it lies further on, so the stack
	 * stays one deck. A card value is suit*13 + rank (rank 0 = two, 12 = ace), as bjCard reads it.
	 */
	protected static void stackCards(byte[] stack, int from, String cards) {
		String[] names = cards.trim().split("\\s+");
		for(int k = 0; k < names.length; k++) {
			byte card = (byte)("shdc".indexOf(names[k].charAt(1)) * 13 + "23456789TJQKA".indexOf(names[k].charAt(0)));
			int j = from + k;
			while(stack[j] != card)
				if(++j == stack.length)		throw new AssertionError(names[k] + " is not left in the stack");
			stack[j] = stack[from + k];
			stack[from + k] = card;
		}
	}

	/** Saves what the game view shows as dir/name.png and returns the state line. */
	protected String shot(File dir, String name) throws Exception {
		View root = mainActivity.gameView;
		int w = root.getWidth(), h = root.getHeight();
		if(w <= 0 || h <= 0) {
			w = 720;	h = 1280;
			root.measure(View.MeasureSpec.makeMeasureSpec(w, View.MeasureSpec.EXACTLY),
					View.MeasureSpec.makeMeasureSpec(h, View.MeasureSpec.EXACTLY));
			root.layout(0, 0, w, h);
		}
		Bitmap bmp = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
		root.draw(new Canvas(bmp));
		File f = new File(dir, name + ".png");
		try(FileOutputStream out = new FileOutputStream(f)) {
			bmp.compress(Bitmap.CompressFormat.PNG, 100, out);
		}

		int step = GameMain.curGame != null ? GameMain.curGame.GetStepState() : -1;
		return "shot " + f.getPath() + ": screen=" + screen() + " chips=" + chips() + " opponent=" + opponentChips()
				+ " gameKind=" + GameMain.gameKind + " gameState=" + GameMain.gameState + " step=" + step;
	}
}
