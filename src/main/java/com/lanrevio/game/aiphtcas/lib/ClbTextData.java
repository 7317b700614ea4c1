package com.lanrevio.game.aiphtcas.lib;

import android.graphics.Paint;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Text on the Graph target: direct drawing, and wrapped texts kept in slots (0 default, 1, 2, ...)
 * cut into lines and pages. Font size index 0..9 (3 normal). '\n' forces a line break. In
 * DrawCurPageText and DrawMultiLineString colour -1 means the current Graph colour (or the text
 * colour of BeginOutlineText); BeginOutlineText .. EndOutlineText rings the text with an outline.
 */
public class ClbTextData {

	static final int TEXT_SLOT_MAXNUM = 4;
	// pixel height of each font size index
	static final int[] FONT_PX = { 16, 20, 24, 28, 32, 38, 44, 50, 56, 62 };

	static int fontSize = 3;
	static int curSlot;

	// per slot: wrapped lines, lines per page, current page, font the text was wrapped with
	static final String[][] slotLine = new String[TEXT_SLOT_MAXNUM][];
	static final int[] slotPageLine = new int[TEXT_SLOT_MAXNUM];
	static final int[] slotPage = new int[TEXT_SLOT_MAXNUM];
	static final int[] slotFont = new int[TEXT_SLOT_MAXNUM];

	static boolean bOutline;
	static int outlineTextColor, outlineColor, outlineThick;

	static final Paint paint = new Paint();
	static final Paint.FontMetrics fm = new Paint.FontMetrics();

	// recent wraps, so long texts drawn every frame are not measured again
	static final LinkedHashMap<String, String[]> wrapCache = new LinkedHashMap<String, String[]>(64, 0.75f, true) {
		@Override
		protected boolean removeEldestEntry(Map.Entry<String, String[]> e) {
			return size() > 48;
		}
	};

	static int fontPx(int size) {
		return FONT_PX[size < 0 ? 0 : size >= FONT_PX.length ? FONT_PX.length - 1 : size];
	}

	static Paint font(int size) {
		paint.reset();
		paint.setAntiAlias(true);
		paint.setTextSize(fontPx(size));
		return paint;
	}

	/** Default line height for a font size. */
	static int defaultGap(int size) {
		return fontPx(size) * 4 / 3;
	}

	/** Wraps s to width w in font `size`: '\n' breaks, lines break after spaces or, in long words, anywhere. */
	static String[] wrap(String s, int w, int size) {
		if (s == null) return new String[0];
		String cacheKey = size + ":" + w + ":" + s;
		String[] cached = wrapCache.get(cacheKey);
		if (cached != null) return cached;

		Paint p = font(size);
		ArrayList<String> lines = new ArrayList<String>();
		for (String para : s.split("\n", -1)) {
			if (para.endsWith("\r")) para = para.substring(0, para.length() - 1);
			int len = para.length();
			if (len == 0) {
				lines.add("");
				continue;
			}
			int start = 0;
			while (start < len) {
				int n = w > 0 ? p.breakText(para, start, len, true, w, null) : len - start;
				if (n <= 0) n = 1;
				int end = start + n;
				if (end < len) {
					int sp = -1;
					if (para.charAt(end) == ' ') sp = end;
					else for (int i = end - 1; i > start; i--) {
						if (para.charAt(i) == ' ') {
							sp = i;
							break;
						}
					}
					if (sp > start) end = sp;
				}
				String line = para.substring(start, end);
				int e = line.length();
				while (e > 0 && line.charAt(e - 1) == ' ') e--;
				lines.add(line.substring(0, e));
				start = end;
				while (start < len && para.charAt(start) == ' ') start++;
			}
		}
		String[] r = lines.toArray(new String[0]);
		wrapCache.put(cacheKey, r);
		return r;
	}

	/** One line anchored at (x, y) in font `size`, with the outline if outline > 0. */
	static void drawLine(String s, int x, int y, int ax, int ay, int size, int color, int outline, int outColor) {
		if (s == null || s.length() == 0 || !Graph.begin()) return;
		Paint p = font(size);
		p.getFontMetrics(fm);
		float w = p.measureText(s);
		float left = x - (ax == 1 ? w / 2 : ax == 2 ? w : 0);
		float h = fm.descent - fm.ascent;
		float top = y - (ay == 1 ? h / 2 : ay == 2 ? h : 0);
		float base = top - fm.ascent;
		if (outline > 0) {
			p.setStyle(Paint.Style.STROKE);
			p.setStrokeJoin(Paint.Join.ROUND);
			p.setStrokeWidth(outline * 2);
			p.setColor(outColor);
			Graph.canvas.drawText(s, left, base, p);
			p.setStyle(Paint.Style.FILL);
		}
		p.setColor(color);
		Graph.canvas.drawText(s, left, base, p);
		Graph.end();
	}

	/** Lines centred vertically in slots of `gap` px from top, aligned by ax across the box [left, left + w). */
	static void drawLines(String[] lines, int from, int count, int left, int w, int top, int gap, int ax, int size,
			int color, int outline, int outColor) {
		int lx = left + (ax == 1 ? w / 2 : ax == 2 ? w : 0);
		for (int i = 0; i < count; i++) {
			int ly = top + i * gap;
			if (ly + gap < Graph.clip.top || ly > Graph.clip.bottom) continue;
			drawLine(lines[from + i], lx, ly + gap / 2, ax, 1, size, color, outline, outColor);
		}
	}

	/** Colour for -1 requests: the outline text colour in outline mode, else the Graph colour. */
	static int textColor(long color) {
		if ((int) color != -1) return (int) color;
		return bOutline ? outlineTextColor : Graph.color;
	}

	//=====================================================================
	// slots

	public static void SetTextIndex(int slot) {
		if (slot >= 0 && slot < TEXT_SLOT_MAXNUM) curSlot = slot;
	}

	/** Wraps s to width w into the current slot; a page holds h / lineGap lines. */
	public static void WordWrapingPage(String s, int w, int h, int lineGap, int p) {
		int gap = lineGap > 0 ? lineGap : defaultGap(fontSize);
		slotLine[curSlot] = wrap(s, w, fontSize);
		slotPageLine[curSlot] = Math.max(1, h / gap);
		slotPage[curSlot] = 0;
		slotFont[curSlot] = fontSize;
	}

	/** Number of lines of the current slot's text. */
	public static int GetParsingTextTotalLine() {
		String[] l = slotLine[curSlot];
		return l == null ? 0 : l.length;
	}

	/** Lines of the current page of the current slot, line i centred on y + i * lineGap. */
	public static void DrawCurPageText(int x, int y, int ax, int ay, int lineGap, int color) {
		String[] l = slotLine[curSlot];
		if (l == null) return;
		int from = slotPage[curSlot] * slotPageLine[curSlot];
		int count = Math.min(slotPageLine[curSlot], l.length - from);
		int gap = lineGap > 0 ? lineGap : defaultGap(slotFont[curSlot]);
		int c = textColor(color);
		for (int i = 0; i < count; i++)
			drawLine(l[from + i], x, y + i * gap, ax, ay, slotFont[curSlot], c, bOutline ? outlineThick : 0, outlineColor);
	}

	public static void BeginOutlineText(long textColor, long outlineColor, int thickness) {
		bOutline = true;
		outlineTextColor = (int) textColor;
		ClbTextData.outlineColor = (int) outlineColor;
		outlineThick = thickness;
	}

	public static void EndOutlineText() {
		bOutline = false;
	}

	//=====================================================================
	// direct drawing

	/** Wraps s inside the w x h box anchored at (x, y) and draws it, lines aligned by ax, block by ay. */
	public static void DrawDirectWraping(String s, int x, int y, int w, int h, int lineGap, int ax, int ay, long color, int size, int p) {
		drawBox(s, x, y, w, h, lineGap, ax, ay, (int) color, size, 0, 0);
	}

	public static void DrawDirectWraping_Outline(String s, int x, int y, int w, int h, int lineGap, int ax, int ay,
			long textColor, long outlineColor, int size, int thickness, int p) {
		drawBox(s, x, y, w, h, lineGap, ax, ay, (int) textColor, size, thickness, (int) outlineColor);
	}

	static void drawBox(String s, int x, int y, int w, int h, int lineGap, int ax, int ay, int color, int size, int outline, int outColor) {
		if (s == null) return;
		String[] l = wrap(s, w, size);
		int gap = lineGap > 0 ? lineGap : defaultGap(size);
		int left = x - Graph.anchor(w, ax), top = y - Graph.anchor(h, ay);
		int block = l.length * gap;
		top += ay == 1 ? (h - block) / 2 : ay == 2 ? h - block : 0;
		drawLines(l, 0, l.length, left, w, top, gap, ax, size, color, outline, outColor);
	}

	/** Wraps s between left and right and draws at most maxLines lines down from top, left-aligned. */
	public static void DrawMultiLineString(String s, int left, int top, int right, int maxLines, int r, int color, int lineHeight, int p) {
		if (s == null) return;
		String[] l = wrap(s, right - left, fontSize);
		int gap = lineHeight > 0 ? lineHeight : defaultGap(fontSize);
		drawLines(l, 0, Math.min(maxLines, l.length), left, right - left, top, gap, 0, fontSize, textColor(color),
				bOutline ? outlineThick : 0, outlineColor);
	}

	/** One line in the current colour and font, anchored at (x, y). */
	public static void DrawString_Simple(String s, int x, int y, int ax, int ay) {
		drawLine(s, x, y, ax, ay, fontSize, bOutline ? outlineTextColor : Graph.color, bOutline ? outlineThick : 0, outlineColor);
	}

	/** Width in pixels of s in the current font. */
	public static int GetStringWidth(String s) {
		if (s == null) return 0;
		return (int) Math.ceil(font(fontSize).measureText(s));
	}

	public static void SetFont(int size) {
		fontSize = size;
	}
}
