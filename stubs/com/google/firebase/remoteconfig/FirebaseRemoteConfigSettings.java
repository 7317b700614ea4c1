package com.google.firebase.remoteconfig;

/**
 * STAND-IN for Firebase Remote Config's settings, which are not part of this build. It keeps the
 * minimum fetch interval it is given; the remote-config stand-in has no server, so nothing reads
 * it.
 */
public class FirebaseRemoteConfigSettings {
	
	private final long minimumFetchIntervalInSeconds;
	
	private FirebaseRemoteConfigSettings(Builder builder) {
		minimumFetchIntervalInSeconds = builder.minimumFetchIntervalInSeconds;
	}
	
	public static class Builder {
		private long minimumFetchIntervalInSeconds;
		
		public Builder setMinimumFetchIntervalInSeconds(long duration) {
			minimumFetchIntervalInSeconds = duration;
			return this;
		}
		
		public FirebaseRemoteConfigSettings build() {
			return new FirebaseRemoteConfigSettings(this);
		}
	}
}
