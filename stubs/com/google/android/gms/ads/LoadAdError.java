package com.google.android.gms.ads;

/** Stand-in for the ads SDK (an ad service is not rebuilt): an error while loading an ad. */
public class LoadAdError extends AdError {
    public LoadAdError(int code, String message, String domain) {
        super(code, message, domain);
    }
}
