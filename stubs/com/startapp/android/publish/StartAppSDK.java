// Stand-in for the StartApp SDK's set-up.
package com.startapp.android.publish;

import android.content.Context;

public class StartAppSDK {
    public static void init(final Context context, final String developerId, final String appId) {
    }
}
