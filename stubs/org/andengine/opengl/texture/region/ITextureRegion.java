// Stand-in for AndEngine's ITextureRegion: an area of a texture.
package org.andengine.opengl.texture.region;

public interface ITextureRegion {
    float getWidth();

    float getHeight();
}
