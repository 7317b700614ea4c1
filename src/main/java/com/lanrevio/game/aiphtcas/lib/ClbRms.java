package com.lanrevio.game.aiphtcas.lib;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Record stores: one app-private file per store name in the directory given to Init. One store is
 * open at a time, for sequential writing (committed by close) or reading. Fields are fixed-size
 * big-endian and read back in the order written; reading past the end gives 0.
 */
public class ClbRms {

	static File dir;

	static String writeName;
	static ByteArrayOutputStream writeBuf;
	static DataOutputStream out;
	static DataInputStream in;

	public static void Init(File filesDir) {
		close();
		dir = filesDir;
	}

	/** write: start a new content for the store; read: open an existing store (false if none). */
	public static boolean open(String name, boolean write, int size) {
		close();
		if (dir == null || name == null) return false;
		if (write) {
			if (!dir.isDirectory() && !dir.mkdirs()) return false;
			writeName = name;
			writeBuf = new ByteArrayOutputStream(size > 0 ? size : 32);
			out = new DataOutputStream(writeBuf);
			return true;
		}
		File f = new File(dir, name);
		if (!f.isFile()) return false;
		byte[] data = new byte[(int) f.length()];
		FileInputStream fin = null;
		try {
			fin = new FileInputStream(f);
			int n = 0, r;
			while (n < data.length && (r = fin.read(data, n, data.length - n)) > 0) n += r;
		} catch (IOException e) {
			return false;
		} finally {
			if (fin != null) try { fin.close(); } catch (IOException e) { }
		}
		in = new DataInputStream(new ByteArrayInputStream(data));
		return true;
	}

	/** Ends the session; a write session is stored now (through a temporary file). */
	public static void close() {
		in = null;
		if (out == null) return;
		File f = new File(dir, writeName);
		File tmp = new File(dir, writeName + ".tmp");
		FileOutputStream fout = null;
		try {
			fout = new FileOutputStream(tmp);
			fout.write(writeBuf.toByteArray());
			fout.close();
			fout = null;
			if (!tmp.renameTo(f)) {
				f.delete();
				tmp.renameTo(f);
			}
		} catch (IOException e) {
			tmp.delete();
		} finally {
			if (fout != null) try { fout.close(); } catch (IOException e) { }
		}
		out = null;
		writeBuf = null;
		writeName = null;
	}

	public static boolean Delete(String name) {
		if (dir == null || name == null) return false;
		return new File(dir, name).delete();
	}

	//=====================================================================
	// reading (0 past the end or with no store open)

	public static byte readByte() {
		try {
			return in == null ? 0 : in.readByte();
		} catch (IOException e) {
			return 0;
		}
	}

	public static short readShort() {
		try {
			return in == null ? 0 : in.readShort();
		} catch (IOException e) {
			return 0;
		}
	}

	public static int readInt() {
		try {
			return in == null ? 0 : in.readInt();
		} catch (IOException e) {
			return 0;
		}
	}

	public static long readLong() {
		try {
			return in == null ? 0 : in.readLong();
		} catch (IOException e) {
			return 0;
		}
	}

	public static void readByteArray(byte[] a, int off, int n) {
		for (int i = 0; i < n; i++) a[off + i] = readByte();
	}

	public static void readLongArray(long[] a, int off, int n) {
		for (int i = 0; i < n; i++) a[off + i] = readLong();
	}

	//=====================================================================
	// writing (ignored with no write session open)

	public static void writeByte(int v) {
		try {
			if (out != null) out.writeByte(v);
		} catch (IOException e) {
		}
	}

	public static void writeShort(short v) {
		try {
			if (out != null) out.writeShort(v);
		} catch (IOException e) {
		}
	}

	public static void writeInt(int v) {
		try {
			if (out != null) out.writeInt(v);
		} catch (IOException e) {
		}
	}

	public static void writeLong(long v) {
		try {
			if (out != null) out.writeLong(v);
		} catch (IOException e) {
		}
	}

	public static void writeByteArray(byte[] a, int off, int n) {
		for (int i = 0; i < n; i++) writeByte(a[off + i]);
	}

	public static void writeLongArray(long[] a, int off, int n) {
		for (int i = 0; i < n; i++) writeLong(a[off + i]);
	}
}
