package com.google.firebase;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/**
 * STAND-IN for the Firebase app, which is not part of this build. It only holds the application
 * context for the remote-config stand-in. initializeApp makes the one default app.
 */
public class FirebaseApp {
	
	private static final List<FirebaseApp> apps = new ArrayList<FirebaseApp>();
	
	private final Context context;
	
	private FirebaseApp(Context context) {
		this.context = context;
	}
	
	public static synchronized List<FirebaseApp> getApps(Context context) {
		return new ArrayList<FirebaseApp>(apps);
	}
	
	public static synchronized FirebaseApp initializeApp(Context context, FirebaseOptions options) {
		if (!apps.isEmpty()) {
			throw new IllegalStateException("FirebaseApp is already initialized");
		}
		FirebaseApp app = new FirebaseApp(context.getApplicationContext());
		apps.add(app);
		return app;
	}
	
	public static synchronized FirebaseApp getInstance() {
		if (apps.isEmpty()) {
			throw new IllegalStateException("FirebaseApp is not initialized");
		}
		return apps.get(0);
	}
	
	public Context getApplicationContext() {
		return context;
	}
}
