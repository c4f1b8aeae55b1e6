/*
 * Checks LiveWallpaperService on Robolectric through the stub AndEngine classes, whose toString
 * output the scene assertions compare. It covers the engine options the service starts with, the
 * scene built from its texture pack at 480x800, the camera and scene that follow a change of
 * surface size, and a pack that cannot be read. The static camera size is put back before each
 * test so one test's screen size cannot carry into the next.
 */
package com.quarirex.runcowrun.wallpaper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.res.AssetManager;
import android.content.res.Resources;
import android.graphics.PixelFormat;
import android.service.wallpaper.WallpaperService;

import java.util.Collections;

import org.andengine.engine.Engine;
import org.andengine.engine.options.EngineOptions;
import org.andengine.engine.options.ScreenOrientation;
import org.andengine.entity.scene.Scene;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LiveWallpaperServiceTest {

    /** A service whose assets hold no texture pack. */
    public static class UnreadablePackService extends LiveWallpaperService {
        boolean mSceneRequested;

        @Override
        public AssetManager getAssets() {
            return Resources.getSystem().getAssets();
        }

        @Override
        public void onCreateScene(OnCreateSceneCallback pOnCreateSceneCallback) throws Exception {
            mSceneRequested = true;
            super.onCreateScene(pOnCreateSceneCallback);
        }
    }

    @Before
    public void freshProcess() {
        LiveWallpaperService.CAMERA_WIDTH = 480;
        LiveWallpaperService.CAMERA_HEIGHT = 800;
    }

    private static String cameraSize(Engine engine) {
        return engine.getCamera().getWidth() + "x" + engine.getCamera().getHeight();
    }

    @Test
    public void startsWithItsOptionsAndShowsTheSceneFromThePack() {
        LiveWallpaperService service = Robolectric.buildService(LiveWallpaperService.class).create().get();
        EngineOptions options = service.getEngine().getEngineOptions();
        assertEquals("480.0x800.0", cameraSize(service.getEngine()));
        assertEquals(ScreenOrientation.PORTRAIT_FIXED, options.getScreenOrientation());
        assertFalse(options.getAudioOptions().needsMusic() || options.getAudioOptions().needsSound());
        assertTrue(options.getRenderOptions().isDithering());

        service.onCreateEngine().onSurfaceChanged(null, PixelFormat.RGBA_8888, 480, 800);

        Scene scene = service.getEngine().getScene();
        // At 480x800 the background reaches 25 units past each edge, 530x850, and the bushes sit
        // in the bottom corners: bush_b at 480-160 = 320, 800-100 = 700.
        assertEquals("Sprite bg_store_flipped.png at (-25, -25) size 530x850", scene.getBackground().getSprite().toString());
        // The 128-pixel tile is shown at 192 and centred, (480-192)/2 = 144, as the logo is at
        // (480-320)/2 = 80.
        assertEquals("[AnimatedSprite 4x4 tiles of 128x128 of TexturesWallpaper.png at (144, 618) size 192x192, frames 0 to 12 of "
                + Collections.nCopies(13, 33) + " ms, looping, Sprite logo.png at (80, 70) size 320x120, "
                + "Sprite bush_a.png at (0, 700) size 160x100, Sprite bush_b.png at (320, 700) size 160x100]", scene.getChildren().toString());
    }

    @Test
    public void followsTheScreenSize() {
        LiveWallpaperService service = Robolectric.buildService(LiveWallpaperService.class).create().get();
        WallpaperService.Engine engine = service.onCreateEngine();

        engine.onSurfaceChanged(null, PixelFormat.RGBA_8888, 1080, 1920);
        // A 1080x1920 surface keeps the width at 480 and stretches the height to 480*1920/1080 =
        // 853.3, shown as 853, so bottom sprites move down by the extra 53 to y 753.
        assertEquals("480.0x853.0", cameraSize(service.getEngine()));
        Scene tall = service.getEngine().getScene();
        assertEquals("Sprite bush_b.png at (320, 753) size 160x100", tall.getChildren().get(3).toString());

        engine.onSurfaceChanged(null, PixelFormat.RGBA_8888, 1200, 1600);
        // At 1200x1600 the height stays 800 and the width becomes 800*1200/1600 = 600, so bush_b
        // moves right by 120 to x 440.
        assertEquals("600.0x800.0", cameraSize(service.getEngine()));
        Scene wide = service.getEngine().getScene();
        // A size change builds a new scene rather than moving the old one.
        assertNotSame(tall, wide);
        assertEquals("Sprite bush_b.png at (440, 700) size 160x100", wide.getChildren().get(3).toString());
    }

    @Test
    public void anUnreadablePackStillFinishesTheResourcesStageAndIsNeverRebuilt() {
        UnreadablePackService service = Robolectric.buildService(UnreadablePackService.class).create().get();
        WallpaperService.Engine engine = service.onCreateEngine();

        engine.onSurfaceChanged(null, PixelFormat.RGBA_8888, 1080, 1920);
        assertTrue(service.mSceneRequested);
        engine.onSurfaceChanged(null, PixelFormat.RGBA_8888, 1200, 1600);

        // The camera still follows the second size, but no scene is built after the failed load.
        assertEquals("600.0x800.0", cameraSize(service.getEngine()));
        assertNull(service.getEngine().getScene());
    }
}
