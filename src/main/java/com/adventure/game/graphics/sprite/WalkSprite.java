package com.adventure.game.graphics.sprite;

import app.graphics.ItemStack;
import com.adventure.game.graphics.SpriteAnchor;
import game.view.GameView;

/**
 * Walk marker over creatures that a walk tap leads to (exits); BaseCreature places it.
 */
public class WalkSprite extends AnimatedSprite {

    public final SpriteAnchor anchor;

    public WalkSprite(GameView game) {
        super(ItemStack.walk_overlay, 0, 0, true, false, 0.5, game);
        anchor = new SpriteAnchor(frames.length > 0 ? getFrame().getWidth() / 2 : 0, game.toScreenY(10));
    }
}
