// Stand-in for AndEngine's AnimatedSprite: one tile in size; keeps the animation it was given.
package org.andengine.entity.sprite;

import java.util.Arrays;

import org.andengine.opengl.texture.region.ITiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class AnimatedSprite extends Sprite {
    private long[] mFrameDurations;
    private int mFirstTileIndex, mLastTileIndex;
    private boolean mLoop;

    public AnimatedSprite(final float pX, final float pY, final ITiledTextureRegion pTiledTextureRegion, final VertexBufferObjectManager pVertexBufferObjectManager) {
        super(pX, pY, pTiledTextureRegion, pVertexBufferObjectManager);
    }

    /**
     * In this stub animate only records its arguments for toString; AndEngine's AnimatedSprite
     * starts stepping through the tiles.
     */
    public void animate(final long[] pFrameDurations, final int pFirstTileIndex, final int pLastTileIndex, final boolean pLoop) {
        this.mFrameDurations = pFrameDurations;
        this.mFirstTileIndex = pFirstTileIndex;
        this.mLastTileIndex = pLastTileIndex;
        this.mLoop = pLoop;
    }

    @Override
    public String toString() {
        return super.toString() + String.format(", frames %d to %d of %s ms%s", this.mFirstTileIndex, this.mLastTileIndex, Arrays.toString(this.mFrameDurations), this.mLoop ? ", looping" : "");
    }
}
