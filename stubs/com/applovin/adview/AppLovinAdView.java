// Stand-in for the AppLovin SDK's ad view.
package com.applovin.adview;

import android.app.Activity;

import com.applovin.sdk.AppLovinAdSize;

public class AppLovinAdView {
    public AppLovinAdView(final AppLovinAdSize size, final Activity activity) {
    }
}
