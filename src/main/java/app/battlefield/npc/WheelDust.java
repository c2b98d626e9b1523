package app.battlefield.npc;

import android.graphics.Canvas;

import app.creature.CreatureCore;
import app.graphics.ItemStack;
import com.adventure.game.graphics.sprite.AnimatedSprite;
import game.view.GameView;

/**
 * Dust thrown up by the wheels of a vehicle; shows only while its vehicle moves.
 */
public class WheelDust extends AnimatedSprite {

    public final CreatureCore vehicle;

    public WheelDust(CreatureCore vehicle, GameView game) {
        super(ItemStack.wheel_dust, 0, 0, true, false, 0.5, game);
        this.vehicle = vehicle;
    }

    @Override
    public void draw(Canvas canvas) {
        if (vehicle.isMoving()) {
            super.draw(canvas);
        }
    }
}
