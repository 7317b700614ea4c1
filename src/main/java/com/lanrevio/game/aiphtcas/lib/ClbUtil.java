package com.lanrevio.game.aiphtcas.lib;

import java.util.Arrays;
import java.util.Calendar;
import java.util.Random;

/**
 * Random numbers, time, array helpers and the value cipher.
 *
 * Cipher: every width has a fixed bijection (multiply by an odd constant, then rotate), so
 * unpack(pack(v)) == v for all values, pack(0) == 0, and packed values stay valid from one run to
 * the next. The key object is passed by every caller but does not change the result.
 */
public class ClbUtil {

	static final Random random = new Random();

	//=====================================================================
	// random, time

	/** Uniform in [0, n); 0 when n <= 0. */
	public static int Rand(int n) {
		return n <= 0 ? 0 : random.nextInt(n);
	}

	/** Uniform in [lo, hi); lo when hi <= lo. */
	public static int Rand_2(int lo, int hi) {
		return hi <= lo ? lo : lo + random.nextInt(hi - lo);
	}

	public static long CurrentTimeMs() {
		return System.currentTimeMillis();
	}

	/** Local date: 0 year, 1 month (1..12), 2 day of month, 3 hour, 4 minute, 5 second. */
	public static int GetCurrentDayTime(int field) {
		Calendar c = Calendar.getInstance();
		switch (field) {
		case 0: return c.get(Calendar.YEAR);
		case 1: return c.get(Calendar.MONTH) + 1;
		case 2: return c.get(Calendar.DAY_OF_MONTH);
		case 3: return c.get(Calendar.HOUR_OF_DAY);
		case 4: return c.get(Calendar.MINUTE);
		case 5: return c.get(Calendar.SECOND);
		}
		return 0;
	}

	/** One comparable number for a day: yyyymmdd. */
	public static int GetNumYearMonDay(int y, int m, int d) {
		return y * 10000 + m * 100 + d;
	}

	/** Number of decimal digits of v (at least 1; the sign is not counted). */
	public static int NumberCount(long v) {
		int n = 1;
		while (v >= 10 || v <= -10) {
			v /= 10;
			n++;
		}
		return n;
	}

	public static void SystemGC() {
		System.gc();
	}

	//=====================================================================
	// arrays

	public static void memset(int[] a, int v, int off, int n) {
		Arrays.fill(a, off, off + n, v);
	}

	public static void memset(byte[] a, int v, int off, int n) {
		Arrays.fill(a, off, off + n, (byte) v);
	}

	public static void memset(long[] a, long v, int off, int n) {
		Arrays.fill(a, off, off + n, v);
	}

	/** Copies n entries from src (source first) to dst. */
	public static void memcpy(byte[] src, int srcOff, byte[] dst, int dstOff, int n) {
		System.arraycopy(src, srcOff, dst, dstOff, n);
	}

	public static void memcpy(int[] src, int srcOff, int[] dst, int dstOff, int n) {
		System.arraycopy(src, srcOff, dst, dstOff, n);
	}

	/** a[off + i] = i for i < n, then shuffled. */
	public static void MixArray_Byte(byte[] a, int off, int n) {
		for (int i = 0; i < n; i++) a[off + i] = (byte) i;
		MixArray_Byte_NoInit(a, off, n, 1);
	}

	/** Shuffles the n entries at off, `times` times. */
	public static void MixArray_Byte_NoInit(byte[] a, int off, int n, int times) {
		for (int t = 0; t < times; t++) {
			for (int i = n - 1; i > 0; i--) {
				int j = random.nextInt(i + 1);
				byte b = a[off + i];
				a[off + i] = a[off + j];
				a[off + j] = b;
			}
		}
	}

	/**
	 * Fills dst so that value i appears counts[i] times, each value's cells spread evenly over the
	 * array (cells beyond the sum of counts are left as they are).
	 */
	public static void DistributeArrayBySkip(byte[] dst, byte[] counts) {
		int total = 0;
		for (byte c : counts) total += c & 0xff;
		if (total == 0) return;
		// ideal place of the k-th cell of value i: (k + 0.5) * total / counts[i], kept as a fraction
		long[] order = new long[total];
		int n = 0;
		for (int i = 0; i < counts.length; i++) {
			int c = counts[i] & 0xff;
			for (int k = 0; k < c; k++) {
				long pos = ((2L * k + 1) * total * 1024) / (2L * c);
				order[n++] = (pos << 16) | i;
			}
		}
		Arrays.sort(order);
		for (int j = 0; j < total && j < dst.length; j++) dst[j] = (byte) (order[j] & 0xffff);
	}

	/** Big-endian int at pos. */
	public static int readInt(byte[] buf, int pos) {
		return ((buf[pos] & 0xff) << 24) | ((buf[pos + 1] & 0xff) << 16) | ((buf[pos + 2] & 0xff) << 8) | (buf[pos + 3] & 0xff);
	}

	public static void writeInt(int v, byte[] buf, int pos) {
		buf[pos] = (byte) (v >>> 24);
		buf[pos + 1] = (byte) (v >>> 16);
		buf[pos + 2] = (byte) (v >>> 8);
		buf[pos + 3] = (byte) v;
	}

	//=====================================================================
	// paths (string tables are asset paths)

	public static String DirectoryCombine(String dir, String name) {
		if (dir == null || dir.length() == 0) return name;
		return dir + "/" + name;
	}

	public static String DirectoryCombine_FullPath(String rel) {
		return rel;
	}

	//=====================================================================
	// value cipher

	static final int MUL32 = 0x2C1B3C6D | 1;
	static final int INV32 = inverse32(MUL32);
	static final long MUL64 = 0x5DEECE66D2F3B1A5L | 1;
	static final long INV64 = inverse64(MUL64);

	// multiplicative inverse of an odd number mod 2^32 (Newton's iteration); also valid mod 2^16, 2^8
	static int inverse32(int a) {
		int x = a;
		for (int i = 0; i < 5; i++) x *= 2 - a * x;
		return x;
	}

	static long inverse64(long a) {
		long x = a;
		for (int i = 0; i < 6; i++) x *= 2 - a * x;
		return x;
	}

	static int pack8(int v) {
		int m = (v * MUL32) & 0xff;
		return ((m << 3) | (m >>> 5)) & 0xff;
	}

	static int unpack8(int p) {
		p &= 0xff;
		int m = ((p >>> 3) | (p << 5)) & 0xff;
		return (m * INV32) & 0xff;
	}

	static int pack16(int v) {
		int m = (v * MUL32) & 0xffff;
		return ((m << 5) | (m >>> 11)) & 0xffff;
	}

	static int unpack16(int p) {
		p &= 0xffff;
		int m = ((p >>> 5) | (p << 11)) & 0xffff;
		return (m * INV32) & 0xffff;
	}

	static int pack32(int v) {
		return Integer.rotateLeft(v * MUL32, 11);
	}

	static int unpack32(int p) {
		return Integer.rotateRight(p, 11) * INV32;
	}

	static long pack64(long v) {
		return Long.rotateLeft(v * MUL64, 23);
	}

	static long unpack64(long p) {
		return Long.rotateRight(p, 23) * INV64;
	}

	public static byte PackValueCipher(Object key, byte v) {
		return (byte) pack8(v);
	}

	public static short PackValueCipher(Object key, short v) {
		return (short) pack16(v);
	}

	public static int PackValueCipher(Object key, int v) {
		return pack32(v);
	}

	public static long PackValueCipher(Object key, long v) {
		return pack64(v);
	}

	public static byte GetUnpackValueCipher(Object key, byte v) {
		return (byte) unpack8(v);
	}

	public static short GetUnpackValueCipher(Object key, short v) {
		return (short) unpack16(v);
	}

	public static int GetUnpackValueCipher(Object key, int v) {
		return unpack32(v);
	}

	public static long GetUnpackValueCipher(Object key, long v) {
		return unpack64(v);
	}

	public static byte GetUnpackCipherByArrayIndex(Object key, byte[] a, int i) {
		return (byte) unpack8(a[i]);
	}

	public static void SetPackCipherByArrayIndex(Object key, byte[] a, int i, byte v) {
		a[i] = (byte) pack8(v);
	}

	/** Packed int stored big-endian in a[pos .. pos + 3]. */
	public static int GetUnpackCipherByArrayIndex4(Object key, byte[] a, int pos) {
		return unpack32(readInt(a, pos));
	}

	public static void SetPackCipherByArrayIndex4(Object key, byte[] a, int pos, int v) {
		writeInt(pack32(v), a, pos);
	}

	public static long GetUnpackCipherByLongArrayIndex(Object key, long[] a, int i) {
		return unpack64(a[i]);
	}

	public static void SetPackCipherByLongArrayIndex(Object key, long[] a, int i, long v) {
		a[i] = pack64(v);
	}

	public static void PackCipherArrayMemset(Object key, byte[] a, int off, int v, int n) {
		memset(a, pack8((byte) v), off, n);
	}

	public static void PackCipherLongArrayMemset(Object key, long[] a, int off, long v, int n) {
		memset(a, pack64(v), off, n);
	}
}
