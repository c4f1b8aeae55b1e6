// Stand-in for the AppLovin SDK's ad sizes.
package com.applovin.sdk;

public enum AppLovinAdSize {
    BANNER, INTERSTITIAL
}
