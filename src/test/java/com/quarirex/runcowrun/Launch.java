/*
 * Runs two print-only checks. wallpaper feeds each WxH size from the comma-separated sizes
 * property into the wallpaper engine and prints the camera and scene it ends with. ads starts a
 * local config server from the webDir and ratios properties, then walks the helper through
 * onCreate, onStart, onResume, four displayAds, four back presses and onPause, printing the log
 * lines each step added. logsShown is the cursor that ads() sets and show() advances, so each line
 * is printed once.
 */
package com.quarirex.runcowrun;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.AsyncTask;
import android.service.wallpaper.WallpaperService;

import com.quarirex.runcowrun.wallpaper.LiveWallpaperService;

import gamesserver.AdConfigServer;

import java.util.List;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;

import org.andengine.engine.Engine;
import org.andengine.entity.scene.Scene;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/** Starts each part in Robolectric and prints what it did, as the README's commands ask. */
@RunWith(RobolectricTestRunner.class)
public class Launch {
    private int logsShown;

    @Test
    public void wallpaper() {
        LiveWallpaperService service = Robolectric.buildService(LiveWallpaperService.class).create().get();
        WallpaperService.Engine wallpaperEngine = service.onCreateEngine();
        // A size without an x, or with a side that is not a number, throws before anything is
        // printed for it.
        for (String size : System.getProperty("sizes", "1080x1920").split(",")) {
            String[] sides = size.split("x");
            wallpaperEngine.onSurfaceChanged(null, 0, Integer.parseInt(sides[0]), Integer.parseInt(sides[1]));
            Engine engine = service.getEngine();
            Scene scene = engine.getScene();
            // The identity hash tells scenes apart between sizes; a null scene prints 0.
            System.out.printf("screen %s: camera %.0fx%.0f, scene @%x%n", size, engine.getCamera().getWidth(), engine.getCamera().getHeight(), System.identityHashCode(scene));
            if (scene != null) {
                System.out.println("  background " + scene.getBackground().getSprite());
                scene.getChildren().forEach(sprite -> System.out.println("  " + sprite));
            }
        }
    }

    @Test
    public void ads() throws Exception {
        String webDir = System.getProperty("webDir", "cowgame");
        AdConfigServer server = new AdConfigServer(webDir, System.getProperty("ratios", "{}"));
        System.setProperty("com.quarirex.runcowrun.adServer", server.getUrl());
        AdMediationHelper helper = new AdMediationHelper(Robolectric.buildActivity(Activity.class).setup().get(), Integer.getInteger("gamesPlayed", 3), webDir);
        // Log lines written while the server and helper were built are skipped.
        logsShown = ShadowLog.getLogs().size();

        helper.onCreate();
        // Waits for the config fetch: an empty task on the serial executor finishes only after the
        // tasks queued before it.
        FutureTask<Void> fetched = new FutureTask<Void>(() -> null);
        AsyncTask.SERIAL_EXECUTOR.execute(fetched);
        fetched.get(30, TimeUnit.SECONDS);
        show("onCreate, and its ad-config fetch");
        helper.onStart();
        show("onStart");
        helper.onResume();
        show("onResume");
        for (int i = 0; i < 4; i++) {
            helper.displayAds();
            show("displayAds");
        }
        for (int i = 0; i < 4; i++) {
            helper.onBackPressed();
            show("onBackPressed");
        }
        helper.onPause();
        show("onPause");
        server.stop();
    }

    private void show(String call) {
        // Runs work posted to the main looper first, so its log lines are printed under this call.
        shadowOf(getMainLooper()).idle();
        System.out.println(call);
        List<ShadowLog.LogItem> logs = ShadowLog.getLogs();
        for (; logsShown < logs.size(); logsShown++) {
            System.out.println("  " + logs.get(logsShown).tag + ": " + logs.get(logsShown).msg);
        }
    }
}
