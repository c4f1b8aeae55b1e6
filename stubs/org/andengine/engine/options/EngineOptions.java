// Stand-in for AndEngine's EngineOptions, with its audio and render options.
package org.andengine.engine.options;

import org.andengine.engine.camera.Camera;
import org.andengine.engine.options.resolutionpolicy.FillResolutionPolicy;

public class EngineOptions {
    private final ScreenOrientation mScreenOrientation;
    private final Camera mCamera;
    private final AudioOptions mAudioOptions = new AudioOptions();
    private final RenderOptions mRenderOptions = new RenderOptions();

    /**
     * pFullscreen and pResolutionPolicy are ignored in this stub; AndEngine's EngineOptions keeps
     * both and returns them through its getters.
     */
    public EngineOptions(final boolean pFullscreen, final ScreenOrientation pScreenOrientation, final FillResolutionPolicy pResolutionPolicy, final Camera pCamera) {
        this.mScreenOrientation = pScreenOrientation;
        this.mCamera = pCamera;
    }

    public ScreenOrientation getScreenOrientation() { return this.mScreenOrientation; }
    public Camera getCamera() { return this.mCamera; }
    public AudioOptions getAudioOptions() { return this.mAudioOptions; }
    public RenderOptions getRenderOptions() { return this.mRenderOptions; }

    public static class AudioOptions {
        private boolean mNeedsMusic, mNeedsSound;

        public boolean needsMusic() { return this.mNeedsMusic; }
        public void setNeedsMusic(final boolean pNeedsMusic) { this.mNeedsMusic = pNeedsMusic; }
        public boolean needsSound() { return this.mNeedsSound; }
        public void setNeedsSound(final boolean pNeedsSound) { this.mNeedsSound = pNeedsSound; }
    }

    public static class RenderOptions {
        private boolean mDithering;

        public boolean isDithering() { return this.mDithering; }
        public void setDithering(final boolean pDithering) { this.mDithering = pDithering; }
    }
}
