// Stand-in for the TexturePacker extension's TexturePack: a texture and its regions.
package org.andengine.extension.texturepacker.opengl.texture.util.texturepacker;

import org.andengine.opengl.texture.Texture;

public class TexturePack {
    private final Texture mTexture;
    private final TexturePackTextureRegionLibrary mTexturePackTextureRegionLibrary;

    public TexturePack(final Texture pTexture, final TexturePackTextureRegionLibrary pTexturePackTextureRegionLibrary) {
        this.mTexture = pTexture;
        this.mTexturePackTextureRegionLibrary = pTexturePackTextureRegionLibrary;
    }

    // Nothing is drawn, so nothing is uploaded.
    public void loadTexture() { }

    public TexturePackTextureRegionLibrary getTexturePackTextureRegionLibrary() { return this.mTexturePackTextureRegionLibrary; }
}
