// Stand-in for the Google Mobile Ads SDK's AdRequest: it carries nothing, as no ads are served here.
package com.google.android.gms.ads;

public class AdRequest {
	public static class Builder {
		public AdRequest build() {
			return new AdRequest();
		}
	}
}
