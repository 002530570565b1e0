// Stand-in for the Google Mobile Ads SDK's AdListener: callbacks an ad reports to.
package com.google.android.gms.ads;

public abstract class AdListener {
	public void onAdLoaded() {
	}
}
