package com.adventure.game.graphics.sprite;

import app.graphics.ItemStack;
import com.adventure.game.graphics.SpriteAnchor;
import game.view.GameView;

/**
 * Use marker over creatures that a use tap acts on; BaseCreature places it.
 */
public class UseSprite extends AnimatedSprite {

    public final SpriteAnchor anchor;

    public UseSprite(GameView game) {
        super(ItemStack.use_overlay, 0, 0, true, false, 0.5, game);
        anchor = new SpriteAnchor(frames.length > 0 ? getFrame().getWidth() / 2 : 0, game.toScreenY(10));
    }
}
