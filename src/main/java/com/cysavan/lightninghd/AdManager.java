/*
 * Loads and shows Google Mobile Ads for a host activity: a banner found in the activity's layout
 * and one interstitial. The constructor starts SDK initialization and immediately requests both
 * ads. The interstitial field is the shared state: it is null until a load succeeds and goes back
 * to null after the ad is dismissed, fails to show or fails to load. showAdAndHideBanner is the
 * entry point for showing, while the pause, resume and destroy methods pass the host's lifecycle
 * on to the banner. The activity must have set its content view before this class is constructed.
 */
package com.cysavan.lightninghd;

import android.app.Activity;
import android.view.View;
import android.widget.Toast;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

public class AdManager {
    private AdView banner = null;
    private InterstitialAd interstitial = null;
    Activity activity;

    public AdManager(Activity activity) {
        this.activity = activity;
        initAds();
    }

    private void initAds() {
        // The completion listener does nothing, so the two loads below are requested right after
        // initialization starts, not after it finishes.
        MobileAds.initialize(activity, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {

            }
        });
        // Request banner ad
        loadBannerAd();
        // Request Interstitial ad
        loadInterstitialAd();
    }

    /**
     * When no ad is ready, this call only starts a new load and shows nothing, so an ad loaded
     * then is only shown by a later call.
     */
    private void showInterstitialAd() {
        // Show the ad if it's ready
        if (interstitial != null) {
            logMessage("Show Interstitial ad", Toast.LENGTH_SHORT);
            interstitial.show(activity);
        } else {
            logMessage("Interstitial ad not loaded, load again", Toast.LENGTH_SHORT);
            loadInterstitialAd();
        }
    }

    /**
     * The view changes are posted with runOnUiThread; when this is called from the UI thread, as
     * showAdAndHideBanner does, they run at once.
     */
    public void hideBanner() {
        if (banner != null){
            try {
                activity.runOnUiThread(new Runnable() {
                    public void run() {
                        banner.setEnabled(false);
                        banner.setVisibility(View.GONE);
                    }
                });
            } catch (Exception e) {
            }
        }
    }

    public void loadBannerAd(){
        // If the layout has no R.id.adView view this is null and loadAd on the next line throws,
        // so the host must set a content view containing it first.
        banner = activity.findViewById(R.id.adView);	
        AdRequest adRequest = new AdRequest.Builder().build();
        banner.loadAd(adRequest);
    }

    public void loadInterstitialAd(){
        AdRequest adRequest = new AdRequest.Builder().build();
        String adUnitId = activity.getString(R.string.admob_interstitial_id);
        InterstitialAd.load(activity, adUnitId, adRequest,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(InterstitialAd interstitialAd) {
                        // The interstitial reference will be null until an ad is loaded.
                        interstitial = interstitialAd;
                        logMessage("Interstitial onAdLoaded()", Toast.LENGTH_SHORT);
                        // Dismissal and a show failure both clear the field but start no new load,
                        // so after one interstitial is used the next show request only starts
                        // loading.
                        interstitial.setFullScreenContentCallback(new FullScreenContentCallback() {
                            @Override
                            public void onAdDismissedFullScreenContent() {
                                // Called when fullscreen content is dismissed.
                                // Make sure to set your reference to null so you don't
                                // show it a second time.
                                interstitial = null;
                                logMessage("The ad was dismissed", Toast.LENGTH_SHORT);
                            }

                            @Override
                            public void onAdFailedToShowFullScreenContent(AdError adError) {
                                // Called when fullscreen content failed to show.
                                // Make sure to set your reference to null so you don't
                                // show it a second time.
                                interstitial = null;
                                logMessage("The ad failed to show", Toast.LENGTH_SHORT);
                            }

                            @Override
                            public void onAdShowedFullScreenContent() {
                                // Called when fullscreen content is shown.
                                logMessage("The Interstitial ad was shown", Toast.LENGTH_SHORT);
                            }
                        });
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        // Handle the error
                        interstitial = null;
                        String error =
                                String.format(
                                        "domain: %s, code: %d, message: %s",
                                        loadAdError.getDomain(), loadAdError.getCode(), loadAdError.getMessage());
                        logMessage("onAdFailedToLoad() with error: " + error, Toast.LENGTH_LONG);
                        // logMessage has an empty body, so this is the only place the load error
                        // is passed on, here to RandomUtil's log.
                        RandomUtil.getInstance().log("onAdFailedToLoad() with error: " + error);
                    }
                });
    }

    public void destroyBanner(){
        if (banner != null){
            banner.destroy();
        }
    }

    public void pauseBanner(){
        if (banner != null){
            banner.pause();
        }
    }

    public void resumeBanner(){
        if (banner != null){
            banner.resume();
        }
    }

    /**
     * The Runnable runs on the UI thread, and the banner is hidden only when an interstitial is
     * ready; when none is loaded the banner stays and a load starts instead. The empty catch only
     * covers posting the Runnable, not what runs inside it.
     */
    public void showAdAndHideBanner(){
        try 
        {
            activity.runOnUiThread(new Runnable() {
                public void run() {
                    // Show another ads
                    if (interstitial != null){
                        hideBanner();
                    }
                    showInterstitialAd();
                }
            });
        } 
        catch (Exception e) 
        {
        }
    }

    // Messages are not displayed
    private void logMessage(CharSequence message, int length) {
    }
}
