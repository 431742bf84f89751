// Stand-in for the Google Mobile Ads SDK, which no registry here serves: hears an interstitial close.
package com.google.android.gms.ads;

public abstract class AdListener {

	public void onAdClosed() {
	}
}
