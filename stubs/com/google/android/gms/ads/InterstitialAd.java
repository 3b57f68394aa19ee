/*
 * Stand-in for the ad service's full-screen ad (the service is not rebuilt here). With no ad
 * network, loadAd makes the ad ready on the main thread's next turn and then reports it loaded, as
 * a fetched ad would arrive later; show on a ready ad reports it opened and, having nothing to
 * display, closed, and uses it up, one show a load; show on an ad that is not ready does nothing.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public final class InterstitialAd {

    private AdListener adListener;
    private boolean ready;

    public InterstitialAd(Context context) {
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void loadAd(AdRequest request) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                ready = true;
                adListener.onAdLoaded();
            }
        });
    }

    public void show() {
        if (ready) {
            ready = false;
            adListener.onAdOpened();
            adListener.onAdClosed();
        }
    }
}
