// Stand-in for AndEngine's Engine: keeps its options, camera and scene; renders nothing.
package org.andengine.engine;

import org.andengine.engine.camera.Camera;
import org.andengine.engine.options.EngineOptions;
import org.andengine.entity.scene.Scene;
import org.andengine.opengl.texture.TextureManager;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class Engine {
    private final EngineOptions mEngineOptions;
    private final TextureManager mTextureManager = new TextureManager();
    private final VertexBufferObjectManager mVertexBufferObjectManager = new VertexBufferObjectManager();
    private Camera mCamera;
    private Scene mScene;

    public Engine(final EngineOptions pEngineOptions) {
        this.mEngineOptions = pEngineOptions;
        this.mCamera = pEngineOptions.getCamera();
    }

    public EngineOptions getEngineOptions() { return this.mEngineOptions; }
    public TextureManager getTextureManager() { return this.mTextureManager; }
    public VertexBufferObjectManager getVertexBufferObjectManager() { return this.mVertexBufferObjectManager; }
    public Camera getCamera() { return this.mCamera; }
    public void setCamera(final Camera pCamera) { this.mCamera = pCamera; }
    public Scene getScene() { return this.mScene; }
    public void setScene(final Scene pScene) { this.mScene = pScene; }
}
