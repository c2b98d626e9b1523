package app.game.core.anim.sprite;

import app.graphics.ItemStack;
import com.adventure.game.graphics.sprite.AnimatedSprite;
import game.view.GameView;

/**
 * Muzzle fire of a gun; plays once unless loop is set.
 */
public class TankGunSprite extends AnimatedSprite {

    public TankGunSprite(ItemStack key, int x, int y, boolean visible, GameView game) {
        super(key, x, y, visible, false, 1, game);
        loop = false;
    }
}
