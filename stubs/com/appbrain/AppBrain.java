// Stand-in for the AppBrain ad SDK: its interstitial is a log line.
package com.appbrain;

import android.content.Context;
import android.util.Log;

public class AppBrain {
    private static final AppBrain sAds = new AppBrain();

    public static void init(final Context context) {
    }

    public static AppBrain getAds() {
        return sAds;
    }

    public void showInterstitial(final Context context) {
        Log.i("AdNetworks", "AppBrain: interstitial shown");
    }
}
