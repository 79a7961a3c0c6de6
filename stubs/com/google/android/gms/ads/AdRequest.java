/*
 * Stand-in for the ad SDK's AdRequest, which no registry reachable here serves. It carries nothing:
 * there is no ad server to send a request to.
 */
package com.google.android.gms.ads;

public final class AdRequest {

	private AdRequest() {
	}

	/**
	 * Unlike the SDK's Builder, this one offers no options, only build.
	 */
	public static final class Builder {

		public AdRequest build() {
			return new AdRequest();
		}
	}
}
