// Stand-in for the AppLovin SDK and its ad service: a load answers at once, with an ad unless a
// test has switched it to no fill.
package com.applovin.sdk;

import android.content.Context;

public class AppLovinSdk {
    private static final AppLovinSdk sInstance = new AppLovinSdk();
    private static boolean sNoFill;

    public static void initializeSdk(final Context context) {
    }

    public static AppLovinSdk getInstance(final Context context) {
        return sInstance;
    }

    /** For tests only: whether each load answers with no fill. */
    public static void setNoFill(final boolean noFill) {
        sNoFill = noFill;
    }

    public AppLovinSdk getAdService() {
        return this;
    }

    public void loadNextAd(final AppLovinAdSize size, final AppLovinAdLoadListener listener) {
        if (sNoFill) {
            listener.failedToReceiveAd(204); // AppLovin's code for no fill
        } else {
            listener.adReceived(new AppLovinAd());
        }
    }
}
