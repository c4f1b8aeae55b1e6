// Stand-in for the AppLovin SDK's interstitial: showing it is a log line.
package com.applovin.adview;

import android.app.Activity;
import android.util.Log;

public class AppLovinInterstitialAd {
    public static void show(final Activity activity) {
        Log.i("AdNetworks", "AppLovin: interstitial shown");
    }
}
