package standin;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.file.Files;

/**
 * STAND-IN for the cloud save service (Google Play Games saved games), which is not part of this
 * build. It keeps each snapshot it is given in the app's own files (files dir,
 * "cloud_<name>.snapshot") and gives back the last one kept under that name. Nothing leaves the
 * device.
 *
 * API (savegame.SavedGameManager uses it):
 *   CloudSaveStandIn.save(Context context, String name, byte[] data)   true when kept
 *   CloudSaveStandIn.load(Context context, String name)                the kept bytes, or null
 *                                                                       when none was kept
 */
public final class CloudSaveStandIn {
	
	private CloudSaveStandIn() {
	}
	
	private static File SnapshotFile(Context context, String name) {
		return new File(context.getFilesDir(), "cloud_" + name + ".snapshot");
	}
	
	public static synchronized boolean save(Context context, String name, byte[] data) {
		try (FileOutputStream out = new FileOutputStream(SnapshotFile(context, name))) {
			out.write(data);
			return true;
		}
		catch (IOException e) {
			return false;
		}
	}
	
	public static synchronized byte[] load(Context context, String name) {
		File file = SnapshotFile(context, name);
		if (!file.isFile()) {
			return null;
		}
		try {
			return Files.readAllBytes(file.toPath());
		}
		catch (IOException e) {
			return null;
		}
	}
}
