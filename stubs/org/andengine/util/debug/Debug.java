// Stand-in for AndEngine's Debug: its lines go to Android's log.
package org.andengine.util.debug;

import android.util.Log;

public class Debug {
    public static void d(final String pMessage) { Log.d("AndEngine", pMessage); }
}
