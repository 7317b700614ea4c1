package com.lanrevio.game.aiphtcas.lib;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;

/**
 * Reads the app's assets:
 *   img/<id>_<frame>.png (+ optional img/<id>_<frame>.txt, one clip "x y w h" per line),
 *   ani/<id>.txt (see AniContainer), text/<id>.txt, and string tables by path.
 * Nothing is cached: every CreateImage gives a handle of its own.
 */
public class ClbLoader {

	static AssetManager assets;

	public static void Init(Context context) {
		assets = context.getAssets();
	}

	/** Whole asset as UTF-8 text (BOM dropped), null when missing. */
	static String readText(String path) {
		if (assets == null) return null;
		InputStream in = null;
		try {
			in = assets.open(path);
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			byte[] buf = new byte[4096];
			int n;
			while ((n = in.read(buf)) > 0) out.write(buf, 0, n);
			String s = new String(out.toByteArray(), StandardCharsets.UTF_8);
			if (s.length() > 0 && s.charAt(0) == '\uFEFF') s = s.substring(1);
			return s;
		} catch (IOException e) {
			return null;
		} finally {
			if (in != null) try { in.close(); } catch (IOException e) { }
		}
	}

	/** Lines of a text, '\r' dropped; a final line break adds no empty entry. */
	static String[] splitLines(String s) {
		if (s.endsWith("\n")) s = s.substring(0, s.length() - 1);
		String[] lines = s.split("\n", -1);
		for (int i = 0; i < lines.length; i++) {
			if (lines[i].endsWith("\r")) lines[i] = lines[i].substring(0, lines[i].length() - 1);
		}
		return lines;
	}

	static Bitmap loadBitmap(String path) {
		if (assets == null) return null;
		InputStream in = null;
		try {
			in = assets.open(path);
			BitmapFactory.Options o = new BitmapFactory.Options();
			o.inScaled = false;
			o.inPreferredConfig = Bitmap.Config.ARGB_8888;
			return BitmapFactory.decodeStream(in, null, o);
		} catch (IOException e) {
			return null;
		} finally {
			if (in != null) try { in.close(); } catch (IOException e) { }
		}
	}

	/**
	 * Loads the frames of image id whose bit is set in frameMask (bit k = frame k); mask 0 loads every
	 * frame that exists. null when no frame exists.
	 */
	public static myImage CreateImage(int id, int frameMask, int flag) {
		myImage img = null;
		for (int f = 0; f < myImage.FRAME_MAXNUM; f++) {
			if (frameMask != 0 && (frameMask & (1 << f)) == 0) continue;
			Bitmap b = loadBitmap("img/" + id + "_" + f + ".png");
			if (b == null) continue;
			if (img == null) img = new myImage();
			img.frame[f] = b;

			ArrayList<Rect> clips = new ArrayList<Rect>();
			String table = readText("img/" + id + "_" + f + ".txt");
			if (table != null) {
				for (String line : splitLines(table)) {
					String[] v = line.trim().split("\\s+");
					if (v.length < 4) continue;
					try {
						int x = Integer.parseInt(v[0]), y = Integer.parseInt(v[1]);
						clips.add(new Rect(x, y, x + Integer.parseInt(v[2]), y + Integer.parseInt(v[3])));
					} catch (NumberFormatException e) {
					}
				}
			}
			if (clips.isEmpty()) clips.add(new Rect(0, 0, b.getWidth(), b.getHeight()));
			img.clip[f] = clips.toArray(new Rect[0]);
		}
		return img;
	}

	public static myImage CreateImage(int id) {
		return CreateImage(id, 0, 0);
	}

	/** Animation ani/<id>.txt with the images its keys use; null when missing or empty. */
	public static AniContainer CreateAniContainer(int id) {
		String s = readText("ani/" + id + ".txt");
		if (s == null) return null;
		return AniContainer.parse(s);
	}

	/** One entry per line of the asset at fullPath; null when missing. */
	public static String[] getFileStringsByLine(String fullPath) {
		String s = readText(fullPath);
		if (s == null) return null;
		return splitLines(s);
	}

	/**
	 * String file text/<id>.txt, whose records are separated by sep: index -1 gives the whole text
	 * with each separator turned into a line break, index >= 0 that record. null when missing.
	 */
	public static String openStringFile(int id, int index, int offset, char sep) {
		String s = readText("text/" + id + ".txt");
		if (s == null) return null;
		if (index < 0) return s.replace(sep, '\n');
		String[] rec = s.split(java.util.regex.Pattern.quote(String.valueOf(sep)), -1);
		return index < rec.length ? rec[index] : null;
	}

	/** Line `line` of text/<fileId>.txt; null when the file or the line is missing. */
	public static String LoadStringLine_RegFile(int fileId, int line) {
		String s = readText("text/" + fileId + ".txt");
		if (s == null) return null;
		String[] lines = splitLines(s);
		return (line >= 0 && line < lines.length) ? lines[line] : null;
	}
}
