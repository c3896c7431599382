package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;

/** Stand-in for the ads SDK (an ad service is not rebuilt): an interstitial ad. A load answers on the main looper:
 * loaded while the device reports an active network, failed with a network error while it reports
 * none. The ad closes as soon as it is shown, and shows only once. */
public class InterstitialAd {
    static final String DOMAIN = "com.google.android.gms.ads";
    private FullScreenContentCallback callback;
    private boolean shown;

    /**
     * adRequest is ignored; the SDK sends it to its ad servers.
     */
    public static void load(final Context context, final String adUnitId, AdRequest adRequest,
            final InterstitialAdLoadCallback loadCallback) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            public void run() {
                NetworkInfo network = ((ConnectivityManager) context.getSystemService(
                        Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
                if (network != null && network.isConnected()) {
                    loadCallback.onAdLoaded(new InterstitialAd());
                } else {
                    loadCallback.onAdFailedToLoad(new LoadAdError(2,
                            "Network error: no active network to load " + adUnitId, DOMAIN));
                }
            }
        });
    }

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        this.callback = callback;
    }

    /**
     * activity is ignored and nothing is displayed, whereas the SDK opens a full-screen ad and
     * reports dismissal when the user closes it.
     */
    public void show(Activity activity) {
        if (shown) {
            callback.onAdFailedToShowFullScreenContent(new AdError(1, "The ad has already been shown.", DOMAIN));
            return;
        }
        shown = true;
        callback.onAdShowedFullScreenContent();
        callback.onAdDismissedFullScreenContent();
    }
}
