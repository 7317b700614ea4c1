package com.google.firebase.remoteconfig;

import android.content.Context;
import android.content.res.XmlResourceParser;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.FirebaseApp;

import org.xmlpull.v1.XmlPullParser;

import java.util.HashMap;
import java.util.Map;

/**
 * STAND-IN for Firebase Remote Config, which is not part of this build. There is no config
 * server: the values are those of the defaults resource the app hands to setDefaultsAsync (an XML
 * defaultsMap of entry / key / value, read through the Firebase app's context). fetch completes
 * successfully on the main looper and delivers exactly these defaults, and activate makes them
 * the active values. No value is made up: a key the defaults do not have reads as "", 0 or
 * false, as Firebase answers for a missing key.
 */
public class FirebaseRemoteConfig {
	
	private static FirebaseRemoteConfig instance;
	
	private final Context context;
	private final Handler handler = new Handler(Looper.getMainLooper());
	private final Map<String, String> defaults = new HashMap<String, String>();
	private final Map<String, String> fetched = new HashMap<String, String>();
	private final Map<String, String> active = new HashMap<String, String>();
	
	private FirebaseRemoteConfig(Context context) {
		this.context = context;
	}
	
	/**
	 * The config of the default Firebase app (FirebaseApp.initializeApp must have run).
	 */
	public static synchronized FirebaseRemoteConfig getInstance() {
		if (instance == null) {
			instance = new FirebaseRemoteConfig(FirebaseApp.getInstance().getApplicationContext());
		}
		return instance;
	}
	
	/**
	 * There is no server, so the fetch interval changes nothing.
	 */
	public Task<Void> setConfigSettingsAsync(FirebaseRemoteConfigSettings settings) {
		return Completed();
	}
	
	/**
	 * Reads the defaults from XML resource resourceId.
	 */
	public Task<Void> setDefaultsAsync(int resourceId) {
		Map<String, String> map = new HashMap<String, String>();
		try (XmlResourceParser parser = context.getResources().getXml(resourceId)) {
			String tag = null, key = null, value = null;
			for (int ev = parser.getEventType(); ev != XmlPullParser.END_DOCUMENT; ev = parser.next()) {
				if (ev == XmlPullParser.START_TAG) {
					tag = parser.getName();
				}
				else if (ev == XmlPullParser.TEXT) {
					if ("key".equals(tag)) key = parser.getText();
					else if ("value".equals(tag)) value = parser.getText();
				}
				else if (ev == XmlPullParser.END_TAG) {
					if ("entry".equals(parser.getName())) {
						if (key != null) map.put(key.trim(), value == null ? "" : value.trim());
						key = null;
						value = null;
					}
					tag = null;
				}
			}
		}
		catch (Exception e) {
			throw new IllegalArgumentException("Remote config defaults " + resourceId + " cannot be read", e);
		}
		synchronized (this) {
			defaults.clear();
			defaults.putAll(map);
		}
		return Completed();
	}
	
	/**
	 * Completes on the main looper with the defaults as the fetched values.
	 */
	public Task<Void> fetch() {
		TaskCompletionSource<Void> source = new TaskCompletionSource<Void>();
		handler.post(() -> {
			synchronized (this) {
				fetched.clear();
				fetched.putAll(defaults);
			}
			source.setResult(null);
		});
		return source.getTask();
	}
	
	public synchronized Task<Boolean> activate() {
		boolean changed = !active.equals(fetched);
		active.clear();
		active.putAll(fetched);
		TaskCompletionSource<Boolean> source = new TaskCompletionSource<Boolean>();
		source.setResult(changed);
		return source.getTask();
	}
	
	public synchronized String getString(String key) {
		String v = Get(key);
		return v == null ? "" : v;
	}
	
	public synchronized long getLong(String key) {
		String v = Get(key);
		if (v == null) return 0L;
		try {
			return Long.parseLong(v.trim());
		}
		catch (NumberFormatException e) {
			return 0L;
		}
	}
	
	public synchronized boolean getBoolean(String key) {
		String v = Get(key);
		if (v == null) return false;
		v = v.trim().toLowerCase();
		return v.equals("1") || v.equals("true") || v.equals("t") || v.equals("yes") || v.equals("y") || v.equals("on");
	}
	
	// The active value, else the default.
	private String Get(String key) {
		String v = active.get(key);
		return v != null ? v : defaults.get(key);
	}
	
	private static Task<Void> Completed() {
		TaskCompletionSource<Void> source = new TaskCompletionSource<Void>();
		source.setResult(null);
		return source.getTask();
	}
}
