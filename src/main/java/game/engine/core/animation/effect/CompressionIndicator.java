/*
 * A CPR compression sign drawn exactly at the position its parent passes in.
 */
package game.engine.core.animation.effect;

import app.graphics.ItemStack;
import com.adventure.game.graphics.sprite.SpriteNode;
import game.view.GameView;

/**
 * Sign behind the CPR compression counter.
 */
public class CompressionIndicator extends SpriteNode {

    /**
     * With both offsets at 0, the sign's top left corner is the parent's position.
     */
    public CompressionIndicator(GameView game) {
        super(ItemStack.cpr_compression, 0, 0, game);
    }
}
