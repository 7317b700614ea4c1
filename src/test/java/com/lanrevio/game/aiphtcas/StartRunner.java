package com.lanrevio.game.aiphtcas;

import static org.robolectric.Shadows.shadowOf;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.List;

import org.junit.Assume;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.lanrevio.game.aiphtcas.data.CharacterManager;
import com.lanrevio.game.aiphtcas.game.GameMain;

/**
 * The start command: runs the program under Robolectric and plays a script of the user's.
 *
 *   mvn test -Dtest=StartRunner -Dscript=src/test/resources/scripts/start.txt
 *
 * Script lines (coordinates in the game's 720 x 1280 space, '#' starts a comment):
 *   tap x y                 finger down and up at (x, y)
 *   drag x1 y1 x2 y2        finger down at (x1, y1), moved to (x2, y2) over 10 frames, up
 *   wait frames             lets the game run that many frames (about 30 a second)
 *   back                    the Android back key
 *   shot name               saves target/shots/name.png of what the game view shows and prints
 *                           the state: screen id, player's chips, opponent's chips, game kind
 *                           and game step
 * Without -Dscript the test is skipped.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(sdk = 35, qualifiers = "w360dp-h640dp-port-xhdpi")
public class StartRunner {

	mainActivity activity;
	View view;

	@Test
	public void run() throws Exception {
		String script = System.getProperty("script");
		Assume.assumeTrue("no -Dscript=<file> given", script != null && script.length() > 0);

		List<String> lines = Files.readAllLines(new File(script).toPath(), StandardCharsets.UTF_8);
		File shots = new File("target/shots");
		shots.mkdirs();

		ActivityController<mainActivity> controller = Robolectric.buildActivity(mainActivity.class).setup();
		activity = controller.get();
		view = mainActivity.gameView.getChildAt(0);
		frames(1);

		int lineNo = 0;
		for(String raw : lines) {
			lineNo++;
			String line = raw.replaceAll("#.*", "").trim();
			if(line.isEmpty())		continue;
			String[] w = line.split("\\s+");

			switch(w[0]) {
			case "tap":
				touch(MotionEvent.ACTION_DOWN, num(w, 1), num(w, 2));
				frames(2);
				touch(MotionEvent.ACTION_UP, num(w, 1), num(w, 2));
				frames(1);
				break;
			case "drag": {
				int x1 = num(w, 1), y1 = num(w, 2), x2 = num(w, 3), y2 = num(w, 4);
				touch(MotionEvent.ACTION_DOWN, x1, y1);
				frames(1);
				for(int i = 1; i <= 10; i++) {
					touch(MotionEvent.ACTION_MOVE, x1 + (x2 - x1) * i / 10, y1 + (y2 - y1) * i / 10);
					frames(1);
				}
				touch(MotionEvent.ACTION_UP, x2, y2);
				frames(1);
				break;
			}
			case "wait":
				frames(num(w, 1));
				break;
			case "back":
				activity.onBackPressed();
				frames(1);
				break;
			case "shot":
				shot(shots, w.length > 1 ? w[1] : ("line" + lineNo));
				break;
			default:
				throw new IllegalArgumentException(script + ":" + lineNo + ": unknown command '" + w[0] + "'");
			}
		}
		controller.pause().stop().destroy();
	}

	static int num(String[] w, int i) {
		return Integer.parseInt(w[i]);
	}

	void frames(int n) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis((long)mainActivity.FRAME_MS * n));
	}

	/** A finger event on the game view, converted from game to view coordinates. */
	void touch(int action, int gx, int gy) {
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

	void shot(File dir, String name) throws Exception {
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

		int screen = Applet.getActiveCanvasId();
		long chips = CharacterManager.defaultHeroData != null ? CharacterManager.defaultHeroData.GetMoney() : 0;
		long enemy = CharacterManager.enemyData != null ? CharacterManager.enemyData.GetMoney() : 0;
		int step = GameMain.curGame != null ? GameMain.curGame.GetStepState() : -1;
		System.out.println("shot " + f.getPath() + ": screen=" + screen + " chips=" + chips + " opponent=" + enemy
				+ " gameKind=" + GameMain.gameKind + " gameState=" + GameMain.gameState + " step=" + step);
	}
}
