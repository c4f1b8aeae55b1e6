// Stand-in for the MobileCore ad SDK: the offer wall is ready once the SDK is initialised, and
// showing it is a log line.
package com.ironsource.mobilcore;

import android.app.Activity;
import android.util.Log;

public class MobileCore {
    public enum LOG_TYPE { PRODUCTION }

    public enum AD_UNITS { ALL_UNITS }

    private static boolean offerwallReady;

    public static void init(final Activity activity, final String devHash, final LOG_TYPE logType, final AD_UNITS adUnits) {
        offerwallReady = true;
    }

    /** For tests only, to take the offer wall out until the next init. */
    public static void setOfferwallReady(final boolean ready) {
        offerwallReady = ready;
    }

    public static boolean isOfferwallReady() {
        return offerwallReady;
    }

    public static void showOfferWall(final Activity activity, final Object callback) {
        Log.i("AdNetworks", "MobileCore: offer wall shown");
    }
}
