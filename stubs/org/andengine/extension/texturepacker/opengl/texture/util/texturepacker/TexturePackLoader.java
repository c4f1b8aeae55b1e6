// Stand-in for the TexturePacker extension's loader: reads a pack's XML from the assets.
package org.andengine.extension.texturepacker.opengl.texture.util.texturepacker;

import android.content.res.AssetManager;

import java.io.InputStream;

import javax.xml.parsers.DocumentBuilderFactory;

import org.andengine.extension.texturepacker.opengl.texture.util.texturepacker.exception.TexturePackParseException;
import org.andengine.opengl.texture.Texture;
import org.andengine.opengl.texture.TextureManager;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

public class TexturePackLoader {
    private final String mAssetBasePath;

    /**
     * The texture manager is ignored here, unlike in the extension's loader.
     */
    public TexturePackLoader(final TextureManager pTextureManager, final String pAssetBasePath) {
        this.mAssetBasePath = pAssetBasePath;
    }

    public TexturePack loadFromAsset(final AssetManager pAssetManager, final String pAssetPath) throws TexturePackParseException {
        try (InputStream in = pAssetManager.open(this.mAssetBasePath + pAssetPath)) {
            final Element root = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(in).getDocumentElement();
            final Texture texture = new Texture(this.mAssetBasePath + root.getAttribute("file"));
            final TexturePackTextureRegionLibrary library = new TexturePackTextureRegionLibrary();
            final NodeList sprites = root.getElementsByTagName("sprite");
            // Sprite id attributes are ignored here; regions are indexed by document order, not by
            // id as in the extension.
            for (int i = 0; i < sprites.getLength(); i++) {
                final Element sprite = (Element) sprites.item(i);
                library.put(new TexturePackerTextureRegion(texture, sprite.getAttribute("src"), Float.parseFloat(sprite.getAttribute("x")), Float.parseFloat(sprite.getAttribute("y")),
                        Float.parseFloat(sprite.getAttribute("width")), Float.parseFloat(sprite.getAttribute("height")), Boolean.parseBoolean(sprite.getAttribute("rotated"))));
            }
            return new TexturePack(texture, library);
        } catch (final Exception e) {
            throw new TexturePackParseException(e);
        }
    }
}
