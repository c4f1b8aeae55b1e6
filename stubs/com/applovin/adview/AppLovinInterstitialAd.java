// Stand-in for the AppLovin SDK's interstitial: showing it, or a loaded ad in it, is a log line.
package com.applovin.adview;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinSdk;

public class AppLovinInterstitialAd {
    public static void show(final Activity activity) {
        Log.i("AdNetworks", "AppLovin: interstitial shown");
    }

    public static AppLovinInterstitialAd create(final AppLovinSdk sdk, final Context context) {
        return new AppLovinInterstitialAd();
    }

    public void showAndRender(final AppLovinAd ad) {
        Log.i("AdNetworks", "AppLovin: loaded ad shown");
    }
}
