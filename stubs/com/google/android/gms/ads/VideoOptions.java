// Stand-in for the Google Mobile Ads SDK, which no registry here serves: how a native ad's video plays.
package com.google.android.gms.ads;

public class VideoOptions {

	public static class Builder {
		/**
		 * Drops the flag, which the SDK's builder keeps.
		 */
		public Builder setStartMuted(boolean startMuted) {
			return this;
		}

		public VideoOptions build() {
			return new VideoOptions();
		}
	}
}
