package com.google.android.gms.ads;

/** Stand-in for the ads SDK (an ad service is not rebuilt): what a full-screen ad reports. */
public abstract class FullScreenContentCallback {
    public void onAdShowedFullScreenContent() {
    }

    public void onAdDismissedFullScreenContent() {
    }

    public void onAdFailedToShowFullScreenContent(AdError adError) {
    }
}
