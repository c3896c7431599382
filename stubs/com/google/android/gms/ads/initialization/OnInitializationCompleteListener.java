package com.google.android.gms.ads.initialization;

/** Stand-in for the ads SDK (an ad service is not rebuilt): told when start-up is done. */
public interface OnInitializationCompleteListener {
    void onInitializationComplete(InitializationStatus initializationStatus);
}
