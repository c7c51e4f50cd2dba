// Stand-in for the ads SDK's InterstitialAd, which no registry here serves. There is no ad network,
// so no ad ever loads: isLoaded is always false and show displays nothing.
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd {
	public InterstitialAd(Context context) {
	}

	public void setAdUnitId(String adUnitId) {
	}

	public void loadAd(AdRequest adRequest) {
	}

	public boolean isLoaded() {
		return false;
	}

	public void show() {
	}
}
