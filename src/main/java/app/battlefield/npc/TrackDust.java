package app.battlefield.npc;

import app.graphics.ItemStack;
import com.adventure.game.graphics.sprite.AnimatedSprite;
import game.view.GameView;

/**
 * Dust behind the tracks of a moving vehicle.
 */
public class TrackDust extends AnimatedSprite {

    public TrackDust(GameView game) {
        super(ItemStack.track_dust, 0, 0, true, false, 0.5, game);
    }
}
