package com.lanrevio.game.aiphtcas;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;

import org.junit.Assume;
import org.junit.Test;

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
 *   dialog yes|no           presses that button of the dialog on show and prints what it said
 *   restart                 closes the program and starts it again, keeping its files
 *   shot name               saves target/shots/name.png of what the game view shows and prints
 *                           the state: screen id, player's chips, opponent's chips, game kind
 *                           and game step
 * Without -Dscript the test is skipped.
 */
public class StartRunner extends AppHarness {

	@Test
	public void run() throws Exception {
		String script = System.getProperty("script");
		Assume.assumeTrue("no -Dscript=<file> given", script != null && script.length() > 0);

		List<String> lines = Files.readAllLines(new File(script).toPath(), StandardCharsets.UTF_8);
		File shots = new File("target/shots");
		shots.mkdirs();

		launch();

		int lineNo = 0;
		for(String raw : lines) {
			lineNo++;
			String line = raw.replaceAll("#.*", "").trim();
			if(line.isEmpty())		continue;
			String[] w = line.split("\\s+");

			switch(w[0]) {
			case "tap":
				tap(num(w, 1), num(w, 2));
				break;
			case "drag":
				drag(num(w, 1), num(w, 2), num(w, 3), num(w, 4));
				break;
			case "wait":
				frames(num(w, 1));
				break;
			case "back":
				back();
				break;
			case "dialog":
				System.out.println(dialog(w[1]));
				break;
			case "restart":
				restart();
				break;
			case "shot":
				System.out.println(shot(shots, w.length > 1 ? w[1] : ("line" + lineNo)));
				break;
			default:
				throw new IllegalArgumentException(script + ":" + lineNo + ": unknown command '" + w[0] + "'");
			}
		}
		close();
	}

	static int num(String[] w, int i) {
		return Integer.parseInt(w[i]);
	}
}
