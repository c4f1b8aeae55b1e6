/*
 * Runs the cow scene as an AndEngine live wallpaper. onCreateEngineOptions sets up a silent,
 * dithered portrait camera at 480 x 800; onCreateResources loads the TexturesWallpaper.xml texture
 * pack into a region library; onCreateScene builds a WallpaperScene from it. updateCamera resizes
 * the camera to the aspect ratio and then rebuilds the scene, because WallpaperScene lays out its
 * sprites from the static camera size read at construction.
 */
package com.quarirex.runcowrun.wallpaper;

import org.andengine.engine.camera.Camera;
import org.andengine.engine.options.EngineOptions;
import org.andengine.engine.options.ScreenOrientation;
import org.andengine.engine.options.resolutionpolicy.FillResolutionPolicy;
import org.andengine.entity.scene.Scene;
import org.andengine.extension.texturepacker.opengl.texture.util.texturepacker.TexturePack;
import org.andengine.extension.texturepacker.opengl.texture.util.texturepacker.TexturePackLoader;
import org.andengine.extension.texturepacker.opengl.texture.util.texturepacker.TexturePackTextureRegionLibrary;
import org.andengine.extension.texturepacker.opengl.texture.util.texturepacker.exception.TexturePackParseException;
import org.andengine.extension.ui.livewallpaper.BaseLiveWallpaperService;
import org.andengine.ui.IGameInterface;

public class LiveWallpaperService extends BaseLiveWallpaperService {

    float DESIGN_WIDTH = 480, DESIGN_HEIGHT = 800;

    /**
     * Static and rewritten by updateCamera; WallpaperScene reads both sizes when it is built.
     */
    static float CAMERA_WIDTH = 480;

    static float CAMERA_HEIGHT = 800;

    public Camera mCamera;
    /**
     * Set once the first scene exists; until then updateCamera only resizes the camera.
     */
    boolean mSceneCreated = false;

    private TexturePackTextureRegionLibrary mSpritesheetTexturePackTextureRegionLibrary;

    @Override
    public EngineOptions onCreateEngineOptions() {
        mCamera = new Camera(0, 0, CAMERA_WIDTH, CAMERA_HEIGHT);

        final EngineOptions engineOptions = new EngineOptions(true, ScreenOrientation.PORTRAIT_FIXED, new FillResolutionPolicy(), mCamera);
        engineOptions.getAudioOptions().setNeedsMusic(false);
        engineOptions.getAudioOptions().setNeedsSound(false);
        engineOptions.getRenderOptions().setDithering(true);
        return engineOptions;
    }

    @Override
    protected void updateCamera() {

        float w = mWidth, h = mHeight;

        int cameraOffsetX = 0, cameraOffsetY = 0;       
        float designRatio = DESIGN_HEIGHT / DESIGN_WIDTH;
        float cameraRatio = h / w;

        // Keeps one side at the design size and grows the other to match the aspect ratio. The
        // design ratio is 800/480 = 1.667: a 800 x 1280 surface (1.6) gives height 800 and width
        // 800/1.6 = 500, while 1080 x 1920 (1.778) gives width 480 and height 853 after int
        // truncation.
        if (designRatio > cameraRatio) {
            CAMERA_HEIGHT = DESIGN_HEIGHT;
            CAMERA_WIDTH = (int)(CAMERA_HEIGHT / cameraRatio);
        } else {        
            CAMERA_WIDTH = DESIGN_WIDTH;
            CAMERA_HEIGHT = (int)(CAMERA_WIDTH * cameraRatio);          
        }        

        mCamera = new Camera(cameraOffsetX, cameraOffsetY, CAMERA_WIDTH, CAMERA_HEIGHT);
        getEngine().setCamera(mCamera);            
        
        // Rebuilt so sprites are laid out for the new size; skipped before onCreateScene and when
        // no texture pack was loaded.
        if (mSceneCreated && mSpritesheetTexturePackTextureRegionLibrary != null) {
            mEngine.setScene(new WallpaperScene(getApplicationContext(), getEngine(), mSpritesheetTexturePackTextureRegionLibrary));    
        }
    }

    @Override
    public void onCreateResources(IGameInterface.OnCreateResourcesCallback pOnCreateResourcesCallback) throws Exception {                                                        

        try {
            final String TEXTURE_ASSET_BASE_PATH = "";
            final TexturePackLoader spritesheetTexturePackLoader = new TexturePackLoader(getTextureManager(), TEXTURE_ASSET_BASE_PATH);
            final TexturePack spritesheetTexturePack = spritesheetTexturePackLoader.loadFromAsset(getAssets(), "TexturesWallpaper.xml");
            spritesheetTexturePack.loadTexture();
            this.mSpritesheetTexturePackTextureRegionLibrary = spritesheetTexturePack.getTexturePackTextureRegionLibrary();            
        } catch (final TexturePackParseException e) {
            e.printStackTrace();
        }

        // The callback fires even if the texture pack failed to parse, leaving the library null.
        pOnCreateResourcesCallback.onCreateResourcesFinished();
    }
    
    @Override
    public void onCreateScene(IGameInterface.OnCreateSceneCallback pOnCreateSceneCallback) throws Exception {        
        pOnCreateSceneCallback.onCreateSceneFinished(new WallpaperScene(getApplicationContext(), getEngine(), this.mSpritesheetTexturePackTextureRegionLibrary));
        // Set after handing the scene over, which lets updateCamera rebuild scenes from now on.
        mSceneCreated = true;
    }

    @Override
    public void onPopulateScene(Scene pScene, IGameInterface.OnPopulateSceneCallback pOnPopulateSceneCallback) throws Exception {
        pOnPopulateSceneCallback.onPopulateSceneFinished();
    }
}
