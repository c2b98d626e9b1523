/*
 * A CPR breath sign drawn exactly at the position its parent passes in.
 */
package game.engine.core.animation.effect;

import app.graphics.ItemStack;
import com.adventure.game.graphics.sprite.SpriteNode;
import game.view.GameView;

/**
 * Sign behind the CPR breath counter.
 */
public class BreathIndicator extends SpriteNode {

    /**
     * With both offsets at 0, the sign's top left sits at the parent's position.
     */
    public BreathIndicator(GameView game) {
        super(ItemStack.cpr_breath, 0, 0, game);
    }
}
