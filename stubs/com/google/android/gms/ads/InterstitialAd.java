/*
 * Stand-in for the ad service's full-screen ad (the service is not rebuilt here). With no ad
 * network, loadAd makes the ad ready at once and reports it loaded; show on a ready ad reports it
 * opened and uses it up, one show a load; show on an ad that is not ready does nothing.
 */
package com.google.android.gms.ads;

import android.content.Context;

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
        ready = true;
        adListener.onAdLoaded();
    }

    public void show() {
        if (ready) {
            ready = false;
            adListener.onAdOpened();
        }
    }
}
