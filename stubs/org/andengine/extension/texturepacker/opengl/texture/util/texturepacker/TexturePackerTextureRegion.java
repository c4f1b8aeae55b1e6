// Stand-in for the TexturePacker extension's region: one <sprite> of a pack.
package org.andengine.extension.texturepacker.opengl.texture.util.texturepacker;

import org.andengine.opengl.texture.Texture;
import org.andengine.opengl.texture.region.ITextureRegion;

/**
 * Only stores the given texture, position, size and rotation flag and returns them unchanged;
 * toString yields the source name.
 */
public class TexturePackerTextureRegion implements ITextureRegion {
    private final Texture mTexture;
    private final String mSource;
    private final float mTextureX, mTextureY, mWidth, mHeight;
    private final boolean mRotated;

    public TexturePackerTextureRegion(final Texture pTexture, final String pSource, final float pTextureX, final float pTextureY, final float pWidth, final float pHeight, final boolean pRotated) {
        this.mTexture = pTexture;
        this.mSource = pSource;
        this.mTextureX = pTextureX;
        this.mTextureY = pTextureY;
        this.mWidth = pWidth;
        this.mHeight = pHeight;
        this.mRotated = pRotated;
    }

    public Texture getTexture() { return this.mTexture; }
    public float getTextureX() { return this.mTextureX; }
    public float getTextureY() { return this.mTextureY; }
    @Override
    public float getWidth() { return this.mWidth; }
    @Override
    public float getHeight() { return this.mHeight; }
    public boolean isRotated() { return this.mRotated; }

    @Override
    public String toString() { return this.mSource; }
}
