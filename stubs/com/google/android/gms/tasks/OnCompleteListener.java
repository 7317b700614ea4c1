package com.google.android.gms.tasks;

/**
 * STAND-IN for Play services' task completion listener, which is not part of this build.
 */
public interface OnCompleteListener<TResult> {
	
	void onComplete(Task<TResult> task);
}
