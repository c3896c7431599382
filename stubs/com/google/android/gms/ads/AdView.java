package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;

/** Stand-in for the ads SDK (an ad service is not rebuilt): the banner view. It fetches nothing: a loaded banner
 * shows as a plain grey bar, and the view keeps its load, pause and destroy state. */
public class AdView extends View {
    private boolean loaded, paused, destroyed;

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Marks the view loaded at once; the SDK's loadAd fetches asynchronously and reports to the
     * AdListener.
     */
    public void loadAd(AdRequest adRequest) {
        loaded = true;
        setBackgroundColor(Color.GRAY);
    }

    public void pause() {
        paused = true;
    }

    public void resume() {
        paused = false;
    }

    public void destroy() {
        destroyed = true;
        setBackground(null);
    }

    public boolean isLoaded() {
        return loaded;
    }

    public boolean isPaused() {
        return paused;
    }

    public boolean isDestroyed() {
        return destroyed;
    }
}
