/*
 * Draws images, numbers and shapes for the game into one static target canvas. That canvas points
 * at the screen bitmap, or at the frame buffer between BeginFrameBuffer and EndFrameBuffer. Image
 * draws funnel into drawImage, which looks up the frame and clip in myImage, sizes the box by
 * scale and transform bit0, places it by anchor and draws with a paint from bitmapPaint; shapes
 * take their paint from shapePaint or set their own. Each draw wraps its canvas work in begin and
 * end, so the clip rectangle and any rotate, scale or translate last only for that draw. Init must
 * run first, and the paints, rectangles and matrix array are shared by every call and refilled
 * each time.
 */
package com.lanrevio.game.aiphtcas.lib;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;

import com.lanrevio.game.aiphtcas.cons;

/**
 * Drawing on the 720 x 1280 game screen (Graph.screen), or on frameBuffer between
 * BeginFrameBuffer and EndFrameBuffer. Colours are ARGB (long parameters use the low 32 bits).
 * Anchors: 0 left/top, 1 centre, 2 right/bottom. Scales in percent. Transform code: bit0 rotate
 * 90 degrees clockwise, bit1 mirror horizontally, bit2 mirror vertically (mirrors first).
 * A null image, a missing frame or a missing clip draws nothing.
 */
public class Graph {

	/**
	 * Game resolution; lcd_cw and lcd_ch are the centre, half of each size. Bitmap sizes,
	 * ResetClip, drawBuffer and the display scaling in mainActivity.GameView read lcd_w and lcd_h.
	 */
	public static int lcd_w = 720, lcd_h = 1280, lcd_cw = 360, lcd_ch = 640;
	public static final int ALPHA_MAX = 255;

	/**
	 * The bitmap the game view scales onto the display; frameBuffer is an offscreen bitmap of the
	 * same size that is drawn back through drawBuffer.
	 */
	public static Bitmap screen;
	public static Bitmap frameBuffer;

	/**
	 * Rebuilt by each Init, so they always wrap the current bitmaps.
	 */
	static Canvas screenCanvas, frameCanvas;
	// current target of every draw
	static Canvas canvas;

	/**
	 * Fill colour for shapePaint(null), set by SetColor or SetColor3; Init resets it to opaque
	 * black.
	 */
	static int color = 0xff000000;
	/**
	 * Applied by begin() to every draw until SetClip changes it; ResetClip restores the full
	 * screen.
	 */
	static final Rect clip = new Rect(0, 0, 720, 1280);

	/**
	 * Reused by every call: paint for shapes, imgPaint for bitmaps. Each helper resets its paint,
	 * so a returned Paint stays valid only until the next call of the same helper.
	 */
	static final Paint paint = new Paint();
	static final Paint imgPaint = new Paint();
	static final Rect srcRect = new Rect();
	static final Rect dstRect = new Rect();
	static final RectF rectF = new RectF();
	/**
	 * Scratch 4 x 5 colour matrix in row order: entries 0..4 give red, 5..9 green, 10..14 blue and
	 * 15..19 alpha; entries 4, 9 and 14 are the added offsets.
	 */
	static final float[] cm = new float[20];
	/**
	 * Additive blend for glow and light shapes: the shape's colour is added to what is already
	 * drawn.
	 */
	static final PorterDuffXfermode ADD = new PorterDuffXfermode(PorterDuff.Mode.ADD);

	/** Creates the screen and frame-buffer bitmaps and points drawing at the screen. */
	public static void Init() {
		// Bitmaps are made only when missing or recycled, so a repeat Init keeps them and just
		// clears them below.
		if (screen == null || screen.isRecycled()) {
			screen = Bitmap.createBitmap(lcd_w, lcd_h, Bitmap.Config.ARGB_8888);
			frameBuffer = Bitmap.createBitmap(lcd_w, lcd_h, Bitmap.Config.ARGB_8888);
		}
		screenCanvas = new Canvas(screen);
		frameCanvas = new Canvas(frameBuffer);
		canvas = screenCanvas;
		// Both targets start opaque black, so a frame-buffer copy made before anything was drawn
		// into it shows black.
		screen.eraseColor(0xff000000);
		frameBuffer.eraseColor(0xff000000);
		color = 0xff000000;
		ResetClip();
	}

	/** Every draw after this goes into frameBuffer, until EndFrameBuffer. */
	public static void BeginFrameBuffer() {
		// Before Init there is no frame canvas, and the target stays as it is.
		if (frameCanvas != null) canvas = frameCanvas;
	}

	public static void EndFrameBuffer() {
		canvas = screenCanvas;
	}

	//=====================================================================
	// internal

	static int anchor(int size, int a) {
		// Offset of the anchor point inside a box: size 100 gives 0, 50 or 100 for a = 0, 1 or 2,
		// and any other a counts as 0. Callers subtract it from x or y to get the left or top
		// edge.
		return a == 1 ? size / 2 : a == 2 ? size : 0;
	}

	static int clamp255(int v) {
		return v < 0 ? 0 : v > 255 ? 255 : v;
	}

	/** Saves the target and clips it to the current clip; false when there is no target. */
	static boolean begin() {
		// Callers that ignore this result test canvas for null themselves before calling.
		if (canvas == null) return false;
		// Paired with restore in end(), which undoes the clip and any rotate, scale or translate
		// made in between; every begin must be followed by end.
		canvas.save();
		canvas.clipRect(clip);
		return true;
	}

	static void end() {
		canvas.restore();
	}

	/** Paint for a bitmap draw: alpha 0..255 combined with op's effect. */
	static Paint bitmapPaint(PixelOp op, int alpha) {
		Paint p = imgPaint;
		// reset clears the colour filter and alpha left by the previous draw.
		p.reset();
		p.setFilterBitmap(true);
		// A null op draws plain.
		int kind = op == null ? 0 : op.kind;
		if (kind != 0) {
			// Only the low 24 bits (RGB) of the colour feed the matrix; its alpha byte is ignored.
			int c = (int) op.color;
			float r = (c >> 16) & 0xff, g = (c >> 8) & 0xff, b = c & 0xff;
			// t is the effect strength: value 128 gives about 0.5, and values outside 0..255 are
			// clamped first.
			float t = clamp255(op.value) / 255f;
			for (int i = 0; i < 20; i++) cm[i] = 0;
			// The alpha row copies source alpha unchanged, so the effects recolour without
			// changing transparency.
			cm[18] = 1;
			// Kinds other than 1, 2, 4 and 6 fill cm but set no filter, so they draw plain.
			switch (kind) {
			case 1:
				// Kind 1 only scales the paint alpha: alpha 255 with value 128 gives 128.
				alpha = alpha * clamp255(op.value) / 255;
				break;
			case 2:
				// glow: toward the colour by value
				cm[0] = cm[6] = cm[12] = 1 - t;
				cm[4] = r * t; cm[9] = g * t; cm[14] = b * t;
				p.setColorFilter(new ColorMatrixColorFilter(new ColorMatrix(cm)));
				break;
			case 4:
				// light: the colour added by value
				cm[0] = cm[6] = cm[12] = 1;
				// Each channel becomes own + colour*t, capped at 255: with t 0.5, pixel red 200
				// and colour red 100, red becomes 250.
				cm[4] = r * t; cm[9] = g * t; cm[14] = b * t;
				p.setColorFilter(new ColorMatrixColorFilter(new ColorMatrix(cm)));
				break;
			case 6:
				// grey-out: grey mixed with a little of the colour, by value
				float k = 1 - t;
				float[] lum = { 0.299f, 0.587f, 0.114f };
				// Each output channel is k times its own value plus t*0.7 of the
				// luminance-weighted sum; t 0 leaves the pixel unchanged, and t 1 gives 0.7 grey
				// plus the 0.3 colour offset below.
				for (int row = 0; row < 3; row++) {
					for (int col = 0; col < 3; col++)
						cm[row * 5 + col] = (row == col ? k : 0) + t * 0.7f * lum[col];
				}
				cm[4] = r * t * 0.3f; cm[9] = g * t * 0.3f; cm[14] = b * t * 0.3f;
				p.setColorFilter(new ColorMatrixColorFilter(new ColorMatrix(cm)));
				break;
			}
		}
		// Alpha 0 here makes drawImage skip the draw.
		p.setAlpha(clamp255(alpha));
		return p;
	}

	/** Paint for a filled shape drawn with op (null op = current colour). */
	static Paint shapePaint(PixelOp op) {
		Paint p = paint;
		// reset also drops any stroke style, width or blend mode set by the previous caller.
		p.reset();
		if (op == null) {
			p.setColor(color);
			return p;
		}
		int c = (int) op.color;
		switch (op.kind) {
		case 0:
			// Kind 0 draws opaque: value and the colour's own alpha are ignored.
			p.setColor(c | 0xff000000);
			break;
		case 2:
		case 4:
			// Kinds 2 and 4 use value as alpha and add the colour onto the pixels beneath,
			// brightening them.
			p.setColor((c & 0xffffff) | (clamp255(op.value) << 24));
			p.setXfermode(ADD);
			break;
		default:
			// Kinds 1, 6 and any other kind use value as opacity with normal blending: red with
			// value 128 gives 0x80ff0000.
			p.setColor((c & 0xffffff) | (clamp255(op.value) << 24));
			break;
		}
		return p;
	}

	/**
	 * Draws clip `clipIdx` of frame `frm` (or the pw x ph part at (sx, sy) of it), scaled, transformed
	 * and rotated by angle degrees about the anchor point (x, y).
	 */
	static void drawImage(myImage img, int x, int y, int clipIdx, int frm, boolean part, int sx, int sy, int pw, int ph,
			int scaleW, int scaleH, int ax, int ay, int angle, int trans, PixelOp op, int alpha) {
		if (img == null || canvas == null) return;
		Bitmap bmp = img.getFrame(frm);
		Rect c = img.getClip(frm, clipIdx);
		// A missing frame or clip draws nothing.
		if (bmp == null || c == null) return;
		// The part is relative to the clip's top-left and is not cut to the clip: a clip at (10,
		// 20) with sx 5, sy 0, pw 30 and ph 40 gives source (15, 20)-(45, 60).
		if (part) srcRect.set(c.left + sx, c.top + sy, c.left + sx + pw, c.top + sy + ph);
		else srcRect.set(c);
		int w = srcRect.width(), h = srcRect.height();
		// An empty source or a non-positive scale draws nothing.
		if (w <= 0 || h <= 0 || scaleW <= 0 || scaleH <= 0) return;
		// Bit0 swaps the box's width and height before scaling.
		int tw = (trans & 1) != 0 ? h : w;
		int th = (trans & 1) != 0 ? w : h;
		// Example: a 40 x 20 clip with trans 1 gives tw 20 and th 40; scales 150 and 100 then give
		// a 30 x 40 box.
		int dw = tw * scaleW / 100, dh = th * scaleH / 100;
		if (dw <= 0 || dh <= 0) return;
		// The anchor is measured on the final box, after transform bit0 and scaling.
		int left = x - anchor(dw, ax), top = y - anchor(dh, ay);

		Paint p = bitmapPaint(op, alpha);
		if (p.getAlpha() == 0) return;
		begin();
		// Rotation is set first, so it turns the whole placed box about (x, y), the anchor point;
		// multiples of 360 skip the call.
		if (angle % 360 != 0) canvas.rotate(angle, x, y);
		// From here on, drawing is done in the source's own w x h space, with its corner at the
		// box's top-left.
		canvas.translate(left, top);
		// Stretches tw x th to the scaled dw x dh.
		if (dw != tw || dh != th) canvas.scale(dw / (float) tw, dh / (float) th);
		if ((trans & 1) != 0) {
			// Turning 90 degrees clockwise about the origin moves the w x h box to x from -h to 0;
			// shifting by h first brings it back to 0..h.
			canvas.translate(h, 0);
			canvas.rotate(90);
		}
		if ((trans & 2) != 0) {
			// Mirrors are set after the rotation, so they act on the bitmap before it is turned;
			// each flip lands at negative coordinates, and the translate moves it back.
			canvas.translate(w, 0);
			canvas.scale(-1, 1);
		}
		if ((trans & 4) != 0) {
			canvas.translate(0, h);
			canvas.scale(1, -1);
		}
		// The destination is the plain source size; the canvas transforms above do the placing,
		// scaling and turning.
		dstRect.set(0, 0, w, h);
		canvas.drawBitmap(bmp, srcRect, dstRect, p);
		end();
	}

	static void drawBuffer(int x, int y, int ax, int ay, int scaleW, int scaleH) {
		// Skipped before Init and while the frame buffer is the target, so the buffer is never
		// drawn into itself.
		if (canvas == null || canvas == frameCanvas || frameBuffer == null) return;
		// Scale 50 on both axes gives a 360 x 640 copy.
		int dw = lcd_w * scaleW / 100, dh = lcd_h * scaleH / 100;
		if (dw <= 0 || dh <= 0) return;
		int left = x - anchor(dw, ax), top = y - anchor(dh, ay);
		Paint p = bitmapPaint(null, 255);
		begin();
		dstRect.set(left, top, left + dw, top + dh);
		// A null source rectangle takes the whole frame buffer.
		canvas.drawBitmap(frameBuffer, null, dstRect, p);
		end();
	}

	static void drawNum(myImage img, int x, int y, int frm, long value, int ax, int ay, int scaleW, int scaleH, int gap, PixelOp op) {
		if (img == null) return;
		// Only the magnitude is drawn; there is no minus sign.
		String s = Long.toString(value < 0 ? -value : value);
		// Negating Long.MIN_VALUE overflows back to itself, so its string keeps a leading '-',
		// which substring drops.
		if (value == Long.MIN_VALUE) s = s.substring(1);
		int n = s.length();
		int total = 0;
		// The first pass measures the whole number; a missing digit clip stops the draw before
		// anything is drawn.
		for (int i = 0; i < n; i++) {
			Rect c = img.getClip(frm, s.charAt(i) - '0');
			if (c == null) return;
			// The gap goes only between digits: three 20 px digits at 100% with gap 2 give 20 + 22
			// + 22 = 64.
			total += c.width() * scaleW / 100 + (i > 0 ? gap : 0);
		}
		// The horizontal anchor applies to the whole number; each digit is then drawn left-aligned
		// with the vertical anchor ay.
		int dx = x - anchor(total, ax);
		for (int i = 0; i < n; i++) {
			int d = s.charAt(i) - '0';
			drawImage(img, dx, y, d, frm, false, 0, 0, 0, 0, scaleW, scaleH, 0, ay, 0, 0, op, 255);
			// Advances by the same scaled width and gap the measuring pass used.
			dx += img.getClip(frm, d).width() * scaleW / 100 + gap;
		}
	}

	//=====================================================================
	// images

	public static void DrawImage(myImage img, int x, int y, int clip, int frame, int r, int ax, int ay, int trans, PixelOp op) {
		// Whole clip at 100% with no rotation; alpha is 255, so only op can make it translucent.
		drawImage(img, x, y, clip, frame, false, 0, 0, 0, 0, 100, 100, ax, ay, 0, trans, op, 255);
	}

	public static void DrawImagePart(myImage img, int x, int y, int w, int h, int sx, int sy, int clip, int frame, int r,
			int ax, int ay, int trans, PixelOp op) {
		// Part variants take w, h, sx and sy as a rectangle inside the clip, placed by the anchor
		// of its own size.
		drawImage(img, x, y, clip, frame, true, sx, sy, w, h, 100, 100, ax, ay, 0, trans, op, 255);
	}

	public static void DrawImageScale(myImage img, int x, int y, int clip, int frame, int r, int scaleW, int scaleH,
			int ax, int ay, int trans, int r2, PixelOp op) {
		drawImage(img, x, y, clip, frame, false, 0, 0, 0, 0, scaleW, scaleH, ax, ay, 0, trans, op, 255);
	}

	public static void DrawImageScalePart(myImage img, int x, int y, int w, int h, int sx, int sy, int clip, int frame, int r,
			int scaleW, int scaleH, int ax, int ay, int trans, int r2, PixelOp op) {
		drawImage(img, x, y, clip, frame, true, sx, sy, w, h, scaleW, scaleH, ax, ay, 0, trans, op, 255);
	}

	public static void DrawImageRotate(myImage img, int x, int y, int clip, int frame, int r, int ax, int ay, int angle,
			int trans, int r2, PixelOp op) {
		drawImage(img, x, y, clip, frame, false, 0, 0, 0, 0, 100, 100, ax, ay, angle, trans, op, 255);
	}

	public static void DrawImageRotatePart(myImage img, int x, int y, int w, int h, int sx, int sy, int clip, int frame, int r,
			int ax, int ay, int angle, int trans, int r2, PixelOp op) {
		drawImage(img, x, y, clip, frame, true, sx, sy, w, h, 100, 100, ax, ay, angle, trans, op, 255);
	}

	public static void DrawImageRotateZoom(myImage img, int x, int y, int clip, int frame, int r, int zoomW, int zoomH,
			int ax, int ay, int angle, int trans, int r2, PixelOp op) {
		// Zoom works exactly like scale, in percent per axis.
		drawImage(img, x, y, clip, frame, false, 0, 0, 0, 0, zoomW, zoomH, ax, ay, angle, trans, op, 255);
	}

	public static void DrawImageRotateZoomPart(myImage img, int x, int y, int w, int h, int sx, int sy, int clip, int frame, int r,
			int zoomW, int zoomH, int ax, int ay, int angle, int trans, int r2, PixelOp op) {
		drawImage(img, x, y, clip, frame, true, sx, sy, w, h, zoomW, zoomH, ax, ay, angle, trans, op, 255);
	}

	/** value in decimal from clips 0..9 of the digit sheet; gap = extra px between digits. */
	public static void DrawNum(myImage img, int x, int y, int frame, long value, int ax, int ay, int gap, boolean b) {
		// Plain digits at 100% with no effect.
		drawNum(img, x, y, frame, value, ax, ay, 100, 100, gap, null);
	}

	public static void DrawNum_Ex(myImage img, int x, int y, int frame, long value, int ax, int ay, int scaleW, int scaleH,
			int gap, boolean b, int r, PixelOp op) {
		drawNum(img, x, y, frame, value, ax, ay, scaleW, scaleH, gap, op);
	}

	//=====================================================================
	// colour, shapes, clip

	public static void SetColor(int argb) {
		color = argb;
	}

	public static void SetColor3(int r, int g, int b) {
		// Channels are clamped to 0..255 and alpha is forced opaque: (300, -5, 128) gives
		// 0xffff0080.
		color = 0xff000000 | (clamp255(r) << 16) | (clamp255(g) << 8) | clamp255(b);
	}

	public static void DrawLine(int x1, int y1, int x2, int y2) {
		if (!begin()) return;
		Paint p = shapePaint(null);
		p.setStrokeWidth(1);
		// Half-pixel offsets put the 1 px line on pixel centres, so it fills whole pixels instead
		// of spreading over two.
		canvas.drawLine(x1 + 0.5f, y1 + 0.5f, x2 + 0.5f, y2 + 0.5f, p);
		end();
	}

	static void fillRect(int x, int y, int w, int h, int ax, int ay, Paint p) {
		if (w <= 0 || h <= 0 || canvas == null) return;
		int left = x - anchor(w, ax), top = y - anchor(h, ay);
		begin();
		canvas.drawRect(left, top, left + w, top + h, p);
		end();
	}

	public static void FillRect(int x, int y, int w, int h, int ax, int ay) {
		fillRect(x, y, w, h, ax, ay, shapePaint(null));
	}

	/** Rectangle in op's colour with op's kind and value (kind 1: value = opacity). */
	public static void FillRect_Ex(int x, int y, int w, int h, int ax, int ay, int r, PixelOp op) {
		fillRect(x, y, w, h, ax, ay, shapePaint(op));
	}

	public static void DrawRect_Ex(int x, int y, int w, int h, int ax, int ay, int r1, int r2, PixelOp op) {
		if (w <= 0 || h <= 0 || canvas == null) return;
		int left = x - anchor(w, ax), top = y - anchor(h, ay);
		Paint p = shapePaint(op);
		p.setStyle(Paint.Style.STROKE);
		// A 2 px stroke is centred on its path, so insetting the rectangle by 1 keeps the outline
		// inside the w x h box.
		p.setStrokeWidth(2);
		begin();
		canvas.drawRect(left + 1, top + 1, left + w - 1, top + h - 1, p);
		end();
	}

	/** Rounded box filled with colA, ringed by `border` px of colB. */
	public static void DrawFillRoundRect(int x, int y, int w, int h, int ax, int ay, int border, int colA, int colB) {
		if (w <= 0 || h <= 0 || canvas == null) return;
		int left = x - anchor(w, ax), top = y - anchor(h, ay);
		// The corner radius is at most 12 and at most half the shorter side: a 10 x 30 box gets 5.
		float rad = Math.min(12, Math.min(w, h) / 2f);
		begin();
		Paint p = paint;
		p.reset();
		// Anti-aliasing smooths the curved corners.
		p.setAntiAlias(true);
		p.setColor(colA);
		rectF.set(left, top, left + w, top + h);
		canvas.drawRoundRect(rectF, rad, rad, p);
		if (border > 0) {
			p.setStyle(Paint.Style.STROKE);
			p.setStrokeWidth(border);
			p.setColor(colB);
			// The stroke is centred on the path, so insetting by half the border keeps it inside
			// the fill: border 4 insets by 2 and covers the outer 4 px.
			rectF.inset(border / 2f, border / 2f);
			canvas.drawRoundRect(rectF, rad, rad, p);
		}
		end();
	}

	public static void SetClip(int x, int y, int w, int h) {
		// A negative size gives an empty clip, so later draws show nothing; the clip is not cut to
		// the screen.
		clip.set(x, y, x + (w < 0 ? 0 : w), y + (h < 0 ? 0 : h));
	}

	public static void SetClip(int x, int y, int w, int h, int ax, int ay) {
		SetClip(x - anchor(w, ax), y - anchor(h, ay), w, h);
	}

	public static void ResetClip() {
		clip.set(0, 0, lcd_w, lcd_h);
	}

	//=====================================================================
	// frame buffer

	public static void CopyImageFrameBuffer(int x, int y, int ax, int ay, int r) {
		// Copies the whole frame buffer at its native size; nothing happens while drawing into the
		// frame buffer.
		drawBuffer(x, y, ax, ay, 100, 100);
	}

	public static void CopyImageFrameBufferScale(int x, int y, int ax, int ay, int scaleW, int scaleH, int r) {
		drawBuffer(x, y, ax, ay, scaleW, scaleH);
	}

	//=====================================================================
	// anchors: top-left of an anchored box into cons.wrapInt_x / wrapInt_y

	public static void MoveAnchor(int x, int y, int w, int h, int ax, int ay) {
		// Nothing is drawn; the caller reads the result afterwards: x 100, w 40 and ax 2 give
		// wrapInt_x 60.
		cons.wrapInt_x = x - anchor(w, ax);
		cons.wrapInt_y = y - anchor(h, ay);
	}

	public static void MoveAnchor_x(int x, int w, int ax) {
		cons.wrapInt_x = x - anchor(w, ax);
	}

	public static void MoveAnchor_y(int y, int h, int ay) {
		cons.wrapInt_y = y - anchor(h, ay);
	}
}
