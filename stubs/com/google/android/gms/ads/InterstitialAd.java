// Stand-in for the Google Mobile Ads SDK, which no registry here serves: a full-screen ad that shows
// nothing. A load finishes on the main looper's next turn, as a network load finishes later; show()
// closes a loaded ad at once, as if the user closed it.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class InterstitialAd {

	private final Handler handler = new Handler(Looper.getMainLooper());
	private AdListener adListener;
	private boolean loaded;

	public InterstitialAd(Context context) {
	}

	public void setAdUnitId(String adUnitId) {
	}

	public void setAdListener(AdListener adListener) {
		this.adListener = adListener;
	}

	public boolean isLoaded() {
		return loaded;
	}

	public void loadAd(AdRequest request) {
		// Never calls onAdLoaded and needs no ad unit ID, whereas the SDK's loadAd throws without
		// one.
		handler.post(() -> loaded = true);
	}

	public void show() {
		if (!loaded) {
			return;
		}
		loaded = false;
		if (adListener != null) {
			adListener.onAdClosed();
		}
	}
}
