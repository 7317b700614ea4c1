package com.google.android.gms.tasks;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

/**
 * STAND-IN for Play services' Task, which is not part of this build. A TaskCompletionSource
 * completes it; every listener is called on the main looper, also one added after completion.
 */
public class Task<TResult> {
	
	private final Handler handler = new Handler(Looper.getMainLooper());
	private final List<OnCompleteListener<TResult>> listeners = new ArrayList<OnCompleteListener<TResult>>();
	private boolean complete;
	private boolean successful;
	
	Task() {
	}
	
	public synchronized Task<TResult> addOnCompleteListener(OnCompleteListener<TResult> listener) {
		if (complete) {
			handler.post(() -> listener.onComplete(this));
		}
		else {
			listeners.add(listener);
		}
		return this;
	}
	
	public synchronized boolean isSuccessful() {
		return complete && successful;
	}
	
	synchronized void complete(boolean success) {
		if (complete) {
			throw new IllegalStateException("Task is already complete");
		}
		complete = true;
		successful = success;
		for (OnCompleteListener<TResult> listener : listeners) {
			handler.post(() -> listener.onComplete(this));
		}
		listeners.clear();
	}
}
