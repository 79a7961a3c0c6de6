/*
 * Stand-in for the ad SDK's InterstitialAd, which no registry reachable here serves; no ad service is
 * rebuilt. loadAd makes the ad ready at once, and show() "shows" it by writing one log line with the
 * ad unit id, after which it is no longer loaded.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.util.Log;

public final class InterstitialAd {

	private String adUnitId;
	private boolean loaded;

	public InterstitialAd(Context context) {
	}

	public void setAdUnitId(String adUnitId) {
		this.adUnitId = adUnitId;
	}

	/**
	 * The request is ignored and the ad is ready at once, whereas the SDK loads in the background,
	 * so there isLoaded stays false right after loadAd.
	 */
	public void loadAd(AdRequest request) {
		loaded = true;
	}

	public boolean isLoaded() {
		return loaded;
	}

	public void show() {
		Log.i("InterstitialAd", "Showing interstitial " + adUnitId);
		loaded = false;
	}
}
