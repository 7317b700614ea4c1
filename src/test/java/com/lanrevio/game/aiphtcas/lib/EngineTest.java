/*
 * Robolectric tests that drive the engine's library classes directly, with no game screens
 * running. setUp readies the loader, the record store (kept in the application's files directory),
 * the graphics and font 3 before each test. The tests write records and read them back after
 * reopening, check that the value cipher round-trips and stays fixed, count wrapped lines, draw a
 * page and count the lit pixels on Graph.screen, and load an image's frames by a mask.
 */
package com.lanrevio.game.aiphtcas.lib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.graphics.Bitmap;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * The engine's own rules: record stores, the value cipher, word wrap, frames by mask.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EngineTest {

	@Before
	public void setUp() {
		Application app = RuntimeEnvironment.getApplication();
		// The record store gets the application's files directory here, so store files opened
		// later live there.
		ClbLoader.Init(app);
		ClbRms.Init(app.getFilesDir());
		Graph.Init();
		// One font for every test, so the widths GetStringWidth measures match those the wrap
		// uses.
		ClbTextData.SetFont(3);
	}

	//=====================================================================
	// record store

	@Test
	public void storeReadsBackAfterCloseAndReopen() {
		// The first open passes true and the reopen passes false; the reads below must keep the
		// order and widths of the writes, or the stream is misread.
		assertTrue(ClbRms.open("store_test", true, 30));
		ClbRms.writeByte(-7);
		ClbRms.writeShort((short) 1234);
		ClbRms.writeInt(-123456789);
		// 9876543210 is above Integer.MAX_VALUE, so it only comes back if all eight bytes were
		// written.
		ClbRms.writeLong(9876543210L);
		ClbRms.writeByteArray(new byte[] { 1, 2, 3 }, 0, 3);
		ClbRms.close();

		assertTrue(ClbRms.open("store_test", false, 30));
		assertEquals(-7, ClbRms.readByte());
		assertEquals(1234, ClbRms.readShort());
		assertEquals(-123456789, ClbRms.readInt());
		assertEquals(9876543210L, ClbRms.readLong());
		byte[] b = new byte[3];
		ClbRms.readByteArray(b, 0, 3);
		assertEquals(3, b[2]);
		ClbRms.close();
	}

	//=====================================================================
	// value cipher: each width packs reversibly; unpacking uses another key object

	@Test
	public void cipherByteRoundTrip() {
		// The counter is an int; a byte counter would wrap from 127 to -128 and the loop would
		// never end.
		for (int v = Byte.MIN_VALUE; v <= Byte.MAX_VALUE; v++)
			assertEquals(v, ClbUtil.GetUnpackValueCipher(new Object(), ClbUtil.PackValueCipher(new Object(), (byte) v)));
	}

	@Test
	public void cipherShortRoundTrip() {
		// Every one of the 65,536 short values is tried.
		for (int v = Short.MIN_VALUE; v <= Short.MAX_VALUE; v++)
			assertEquals(v, ClbUtil.GetUnpackValueCipher(new Object(), ClbUtil.PackValueCipher(new Object(), (short) v)));
	}

	@Test
	public void cipherIntRoundTrip() {
		// Edges and a few sample values only, since ints cannot be tried one by one.
		int[] values = { 0, 1, -1, 100, 123456, Integer.MAX_VALUE, Integer.MIN_VALUE };
		for (int v : values)
			assertEquals(v, ClbUtil.GetUnpackValueCipher(new Object(), ClbUtil.PackValueCipher(new Object(), v)));
	}

	@Test
	public void cipherLongRoundTrip() {
		long[] values = { 0L, 1L, -1L, 10000000000L, Long.MAX_VALUE, Long.MIN_VALUE };
		for (long v : values)
			assertEquals(v, ClbUtil.GetUnpackValueCipher(new Object(), ClbUtil.PackValueCipher(new Object(), v)));
	}

	// packed values are saved, so a later run must pack to the very same values
	@Test
	public void cipherIsStable() {
		// Each value is cast to its own width, so each call picks that width's overload.
		assertEquals((byte) 107, ClbUtil.PackValueCipher(new Object(), (byte) 1));
		assertEquals((short) 14593, ClbUtil.PackValueCipher(new Object(), (short) 1000));
		assertEquals(-1565916556, ClbUtil.PackValueCipher(new Object(), 123456));
		assertEquals(-655230890590818562L, ClbUtil.PackValueCipher(new Object(), 10000000000L));
	}

	//=====================================================================
	// word wrap

	@Test
	public void wrapBreaksAtSpacesAndLineBreaks() {
		// Room for one "WWWW" but not two with a space: the three words take a line each and the
		// line break adds "WW" as a fourth.
		int w = ClbTextData.GetStringWidth("WWWW") + 4;
		// Slot 1 is used for the wrap and set back to 0 at the end.
		ClbTextData.SetTextIndex(1);
		ClbTextData.WordWrapingPage("WWWW WWWW WWWW\nWW", w, 1000, 40, 1);
		assertEquals(4, ClbTextData.GetParsingTextTotalLine());
		ClbTextData.SetTextIndex(0);
	}

	@Test
	public void pageShowsOnlyTheLinesThatFit() {
		int w = ClbTextData.GetStringWidth("WWWW") + 4;
		ClbTextData.SetTextIndex(1);
		// pages of 80 px at 40 px a line: two of the four lines
		ClbTextData.WordWrapingPage("WWWW WWWW WWWW WWWW", w, 80, 40, 1);
		Graph.SetColor(0xffffffff);
		ClbTextData.DrawCurPageText(0, 0, 0, 0, 40, -1);
		ClbTextData.SetTextIndex(0);

		// Rows 0 to 79 must hold the two drawn lines, and rows 80 to 199 nothing.
		assertTrue(litPixels(0, 80) > 0);
		assertEquals(0, litPixels(80, 200));
	}

	/**
	 * Counts pixels in rows y0 up to y1 (exclusive) and columns 0 to 299 whose colour is not
	 * black, ignoring alpha.
	 */
	static int litPixels(int y0, int y1) {
		Bitmap s = Graph.screen;
		int n = 0;
		for (int y = y0; y < y1; y++)
			for (int x = 0; x < 300; x++)
				if ((s.getPixel(x, y) & 0xffffff) != 0) n++;
		return n;
	}

	//=====================================================================
	// images

	@Test
	public void frameMaskLoadsOnlyItsFrames() {
		// Mask 1 loads frame 0 only and mask 3 loads frames 0 and 1; a frame left out reports
		// width 0.
		myImage first = ClbLoader.CreateImage(20806, 1, 0);
		myImage both = ClbLoader.CreateImage(20806, 3, 0);
		assertTrue(myImage.getWidth_Image(first, 0) > 0);
		assertEquals(0, myImage.getWidth_Image(first, 1));
		assertTrue(myImage.getWidth_Image(both, 1) > 0);
	}
}
