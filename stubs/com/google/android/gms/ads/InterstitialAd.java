// Stand-in for AdMob's interstitial: a load leaves it loaded; showing it is a log line, and it
// closes at once through its listener.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.Log;

public class InterstitialAd {
    private AdListener adListener;
    private boolean loaded;

    public InterstitialAd(final Context context) {
    }

    public void setAdUnitId(final String adUnitId) {
    }

    public void setAdListener(final AdListener adListener) {
        this.adListener = adListener;
    }

    public void loadAd(final AdRequest request) {
        loaded = true;
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void show() {
        loaded = false;
        Log.i("AdNetworks", "AdMob: interstitial shown");
        // AdMob calls this when the user closes it.
        adListener.onAdClosed();
    }
}
