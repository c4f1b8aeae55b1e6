// Stand-in for AndEngine's Sprite: a texture region placed and scaled in the scene; draws nothing.
package org.andengine.entity.sprite;

import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class Sprite {
    private final ITextureRegion mTextureRegion;
    private float mX, mY, mWidth, mHeight, mScaleX = 1, mScaleY = 1;

    /**
     * The buffer-object manager is ignored here; AndEngine's Sprite uses it to create the sprite's
     * vertex buffer.
     */
    public Sprite(final float pX, final float pY, final ITextureRegion pTextureRegion, final VertexBufferObjectManager pVertexBufferObjectManager) {
        this.mX = pX;
        this.mY = pY;
        this.mTextureRegion = pTextureRegion;
        this.mWidth = pTextureRegion.getWidth();
        this.mHeight = pTextureRegion.getHeight();
    }

    public void setPosition(final float pX, final float pY) { this.mX = pX; this.mY = pY; }
    public void setWidth(final float pWidth) { this.mWidth = pWidth; }
    public void setHeight(final float pHeight) { this.mHeight = pHeight; }
    public void setScale(final float pScale) { this.mScaleX = pScale; this.mScaleY = pScale; }
    // The scale centre only matters for drawing, and nothing is drawn.
    public void setScaleCenter(final float pX, final float pY) { }
    public float getWidthScaled() { return this.mWidth * this.mScaleX; }
    public float getHeightScaled() { return this.mHeight * this.mScaleY; }

    @Override
    public String toString() {
        return String.format("%s %s at (%.0f, %.0f) size %.0fx%.0f", getClass().getSimpleName(), this.mTextureRegion, this.mX, this.mY, getWidthScaled(), getHeightScaled());
    }
}
