// Stand-in for AndEngine's texture: only names its image, as nothing is drawn.
package org.andengine.opengl.texture;

public class Texture {
    private final String mPath;

    public Texture(final String pPath) { this.mPath = pPath; }

    @Override
    public String toString() { return this.mPath; }
}
