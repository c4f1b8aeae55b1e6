// Stand-in for the LiveWallpaper extension's BaseLiveWallpaperService: a real WallpaperService whose
// wallpaper engine follows the surface size and builds the game once; nothing is rendered.
package org.andengine.extension.ui.livewallpaper;

import android.service.wallpaper.WallpaperService;
import android.util.Log;
import android.view.SurfaceHolder;

import org.andengine.entity.scene.Scene;
import org.andengine.opengl.texture.TextureManager;
import org.andengine.ui.IGameInterface;

/**
 * Builds the engine from onCreateEngineOptions in onCreate; each surface size change stores the
 * size and calls updateCamera, and only the first runs resources, scene and population in turn,
 * logging failures.
 */
public abstract class BaseLiveWallpaperService extends WallpaperService implements IGameInterface {
    private static final String TAG = "AndEngine";

    protected org.andengine.engine.Engine mEngine;
    protected int mWidth, mHeight;
    private boolean mGameCreated;

    @Override
    public void onCreate() {
        super.onCreate();
        this.mEngine = new org.andengine.engine.Engine(onCreateEngineOptions());
    }

    public org.andengine.engine.Engine getEngine() { return this.mEngine; }

    public TextureManager getTextureManager() { return this.mEngine.getTextureManager(); }

    /** Fits the camera to mWidth x mHeight; called on each change of the surface's size. */
    protected abstract void updateCamera();

    @Override
    public Engine onCreateEngine() { return new BaseWallpaperEngine(); }

    private void onCreateResourcesFinished() {
        try {
            onCreateScene(this::onCreateSceneFinished);
        } catch (final Exception e) {
            Log.e(TAG, "onCreateScene failed", e);
        }
    }

    private void onCreateSceneFinished(final Scene pScene) {
        this.mEngine.setScene(pScene);
        try {
            onPopulateScene(pScene, () -> { });
        } catch (final Exception e) {
            Log.e(TAG, "onPopulateScene failed", e);
        }
    }

    public class BaseWallpaperEngine extends Engine {
        @Override
        public void onSurfaceChanged(final SurfaceHolder pHolder, final int pFormat, final int pWidth, final int pHeight) {
            super.onSurfaceChanged(pHolder, pFormat, pWidth, pHeight);
            mWidth = pWidth;
            mHeight = pHeight;
            updateCamera();
            if (!mGameCreated) {
                mGameCreated = true;
                try {
                    onCreateResources(BaseLiveWallpaperService.this::onCreateResourcesFinished);
                } catch (final Exception e) {
                    Log.e(TAG, "onCreateResources failed", e);
                }
            }
        }
    }
}
