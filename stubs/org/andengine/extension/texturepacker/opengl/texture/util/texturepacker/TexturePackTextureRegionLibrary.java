// Stand-in for the TexturePacker extension's region library: the pack's regions by id, in file order.
package org.andengine.extension.texturepacker.opengl.texture.util.texturepacker;

import java.util.ArrayList;
import java.util.List;

public class TexturePackTextureRegionLibrary {
    private final List<TexturePackerTextureRegion> mTextureRegions = new ArrayList<TexturePackerTextureRegion>();

    public void put(final TexturePackerTextureRegion pTextureRegion) { this.mTextureRegions.add(pTextureRegion); }

    /**
     * A missing id throws here; AndEngine's library gives null.
     */
    public TexturePackerTextureRegion get(final int pID) { return this.mTextureRegions.get(pID); }
}
