/*
 * Lays out a fixed wallpaper scene in its constructor from regions of the texture pack library: a
 * background, an animated cow, a logo and two bushes. Every position uses LiveWallpaperService's
 * static camera size as read at construction, so a camera change needs a new scene.
 * getTiledTextureRegion splits one packed region into a grid of frames for the cow animation.
 */
package com.quarirex.runcowrun.wallpaper;

import android.content.Context;

import com.quarirex.runcowrun.TexturesGame;

import java.util.Arrays;

import org.andengine.engine.Engine;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.scene.background.SpriteBackground;
import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.entity.sprite.Sprite;
import org.andengine.extension.texturepacker.opengl.texture.util.texturepacker.TexturePackTextureRegionLibrary;
import org.andengine.extension.texturepacker.opengl.texture.util.texturepacker.TexturePackerTextureRegion;
import org.andengine.opengl.texture.region.ITiledTextureRegion;
import org.andengine.opengl.texture.region.TiledTextureRegion;

public class WallpaperScene extends Scene {
    private TexturePackTextureRegionLibrary mSpritesheetTexturePackTextureRegionLibrary;
    
    public WallpaperScene(Context context, Engine engine, TexturePackTextureRegionLibrary spritesheetTexturePackTextureRegionLibrary) {        
        this.mSpritesheetTexturePackTextureRegionLibrary = spritesheetTexturePackTextureRegionLibrary;
                        
        // The background starts at -25, -25 and is 50 larger each way, so it overhangs every edge
        // by 25; for a 480 x 853 camera it is 530 x 903.
        final float REGION_OFFSET = 50;        
        Sprite bg = new Sprite(-REGION_OFFSET/2, -REGION_OFFSET/2, this.mSpritesheetTexturePackTextureRegionLibrary.get(TexturesGame.BG_STORE_FLIPPED_ID), engine.getVertexBufferObjectManager());                
        bg.setWidth(LiveWallpaperService.CAMERA_WIDTH + REGION_OFFSET);
        bg.setHeight(LiveWallpaperService.CAMERA_HEIGHT + REGION_OFFSET);
        
        setBackground(new SpriteBackground(bg));
        setBackgroundEnabled(true);  
        
        ITiledTextureRegion cowTextureRegion = getTiledTextureRegion(TexturesGame.COW_ID, 4, 4);
        AnimatedSprite sprite = new AnimatedSprite(0, 0, cowTextureRegion, engine.getVertexBufferObjectManager());   
        // Scaling about the sprite's local origin keeps the set position fixed, and getWidthScaled
        // then gives the true size used for centering.
        sprite.setScaleCenter(0, 0);
        sprite.setScale(1.5f);
        attachChild(sprite);
        // Centered horizontally, with the bottom 10 units past the camera's bottom edge; a
        // 150-wide scaled sprite in a 480 camera gets x = 165.
        sprite.setPosition((LiveWallpaperService.CAMERA_WIDTH - sprite.getWidthScaled())/2,  10 + (LiveWallpaperService.CAMERA_HEIGHT - sprite.getHeightScaled()));
                    
        // index of the last animation frame played
        final int LAST_FRAME = 12;
        // One duration per played frame, so 13 entries for frames 0 to 12 of the 16-tile grid; 33
        // ms each is about 30 frames per second, looping.
        long frameDuration[] = new long[LAST_FRAME + 1];
        Arrays.fill(frameDuration, 33);
        sprite.animate(frameDuration, 0, LAST_FRAME, true);   
        
        Sprite logo = new Sprite(0, 0, this.mSpritesheetTexturePackTextureRegionLibrary.get(TexturesGame.LOGO_ID), engine.getVertexBufferObjectManager());        
        logo.setScaleCenter(0, 0);
        logo.setPosition((LiveWallpaperService.CAMERA_WIDTH - logo.getWidthScaled())/2,  70);
        attachChild(logo);
              
        Sprite bushA = new Sprite(0, 0, this.mSpritesheetTexturePackTextureRegionLibrary.get(TexturesGame.BUSH_A_ID), engine.getVertexBufferObjectManager());        
        bushA.setScaleCenter(0, 0);
        // Bush A sits in the bottom-left corner and bush B in the bottom-right.
        bushA.setPosition(0,  LiveWallpaperService.CAMERA_HEIGHT - bushA.getHeightScaled());
        attachChild(bushA);
        
        Sprite bushB = new Sprite(0, 0, this.mSpritesheetTexturePackTextureRegionLibrary.get(TexturesGame.BUSH_B_ID), engine.getVertexBufferObjectManager());        
        bushB.setScaleCenter(0, 0);
        bushB.setPosition(LiveWallpaperService.CAMERA_WIDTH - bushB.getWidthScaled(),  LiveWallpaperService.CAMERA_HEIGHT - bushB.getHeightScaled());
        attachChild(bushB);
    }
    
    /**
     * Copies the packed region's texture, position and size, truncated to int, into a tiled region
     * of columns by rows; the rotation flag is passed along so rotated regions still map
     * correctly.
     */
    public ITiledTextureRegion getTiledTextureRegion(final int textureRegionID, final int pTileColumns, final int pTileRows){
        TexturePackerTextureRegion localTexturePackTextureRegion = this.mSpritesheetTexturePackTextureRegionLibrary.get(textureRegionID);
        return TiledTextureRegion.create(
           localTexturePackTextureRegion.getTexture(), 
           (int)localTexturePackTextureRegion.getTextureX(), 
           (int)localTexturePackTextureRegion.getTextureY(), 
           (int)localTexturePackTextureRegion.getWidth(), 
           (int)localTexturePackTextureRegion.getHeight(), 
           pTileColumns, 
           pTileRows, 
           localTexturePackTextureRegion.isRotated());
    }
}
