// Stand-in for the Google Mobile Ads SDK, which no registry here serves: a native ad that shows none.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class NativeExpressAdView extends View {

	public NativeExpressAdView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/**
	 * This does nothing; the SDK's loadAd fetches a native ad.
	 */
	public void loadAd(AdRequest request) {
	}

	public void setVideoOptions(VideoOptions videoOptions) {
	}
}
