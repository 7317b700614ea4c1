package com.google.android.gms.tasks;

/**
 * STAND-IN for Play services' TaskCompletionSource, which is not part of this build: the side
 * that completes a Task.
 */
public class TaskCompletionSource<TResult> {
	
	private final Task<TResult> task = new Task<TResult>();
	
	public Task<TResult> getTask() {
		return task;
	}
	
	public void setResult(TResult result) {
		task.complete(true);
	}
}
