// Stand-in for the AppLovin SDK's ad view: rendering an ad is a log line.
package com.applovin.adview;

import android.app.Activity;
import android.util.Log;

import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdSize;

public class AppLovinAdView {
    public AppLovinAdView(final AppLovinAdSize size, final Activity activity) {
    }

    public void renderAd(final AppLovinAd ad) {
        Log.i("AdNetworks", "AppLovin: ad rendered in its view");
    }
}
