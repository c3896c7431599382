package com.google.android.gms.ads.initialization;

/** Stand-in for the ads SDK (an ad service is not rebuilt): the status that start-up reports. */
public class InitializationStatus {
}
