// Stand-in for AndEngine's TiledTextureRegion: a texture area cut into columns x rows tiles.
package org.andengine.opengl.texture.region;

import org.andengine.opengl.texture.Texture;

/**
 * Keeps only the tile size, the area split evenly (256 wide, 4 columns: 64); create drops position
 * and rotation, which AndEngine's uses.
 */
public class TiledTextureRegion implements ITiledTextureRegion {
    private final Texture mTexture;
    private final int mTileColumns, mTileRows;
    private final float mTileWidth, mTileHeight;

    private TiledTextureRegion(final Texture pTexture, final float pTileWidth, final float pTileHeight, final int pTileColumns, final int pTileRows) {
        this.mTexture = pTexture;
        this.mTileWidth = pTileWidth;
        this.mTileHeight = pTileHeight;
        this.mTileColumns = pTileColumns;
        this.mTileRows = pTileRows;
    }

    public static TiledTextureRegion create(final Texture pTexture, final int pTextureX, final int pTextureY, final int pTextureWidth, final int pTextureHeight, final int pTileColumns, final int pTileRows, final boolean pRotated) {
        return new TiledTextureRegion(pTexture, (float) pTextureWidth / pTileColumns, (float) pTextureHeight / pTileRows, pTileColumns, pTileRows);
    }

    @Override
    public float getWidth() { return this.mTileWidth; }
    @Override
    public float getHeight() { return this.mTileHeight; }

    @Override
    public String toString() { return String.format("%dx%d tiles of %.0fx%.0f of %s", this.mTileColumns, this.mTileRows, this.mTileWidth, this.mTileHeight, this.mTexture); }
}
