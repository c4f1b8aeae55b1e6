// Stand-in for the StartApp SDK's ad: a load reports a received ad at once, and the ad it shows on
// a back press is a log line.
package com.startapp.android.publish;

import android.content.Context;
import android.util.Log;

public class StartAppAd extends Ad {
    public StartAppAd(final Context context) {
    }

    public void loadAd(final AdEventListener listener) {
        listener.onReceiveAd(this);
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onBackPressed() {
        Log.i("AdNetworks", "StartApp: ad shown");
    }
}
