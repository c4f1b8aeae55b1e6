// Stand-in for AndEngine's Scene: keeps its background and children; draws nothing.
package org.andengine.entity.scene;

import java.util.ArrayList;
import java.util.List;

import org.andengine.entity.scene.background.SpriteBackground;
import org.andengine.entity.sprite.Sprite;

public class Scene {
    private final List<Sprite> mChildren = new ArrayList<Sprite>();
    private SpriteBackground mBackground;

    public SpriteBackground getBackground() { return this.mBackground; }
    public void setBackground(final SpriteBackground pBackground) { this.mBackground = pBackground; }
    // Nothing is drawn, so there is nothing to switch.
    public void setBackgroundEnabled(final boolean pEnabled) { }
    public List<Sprite> getChildren() { return this.mChildren; }
    public void attachChild(final Sprite pEntity) { this.mChildren.add(pEntity); }
}
