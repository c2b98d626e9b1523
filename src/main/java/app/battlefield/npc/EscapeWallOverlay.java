/*
 * Non-interactive scenery sprite: isActive always returns false, and it sits at [-1, 177], drawn
 * at zIndex -200 behind actors.
 */
package app.battlefield.npc;

import game.view.GameView;
import app.creature2.CreatureType;

public class EscapeWallOverlay extends InteractiveActor {

    public EscapeWallOverlay(GameView gameView) {
        super(CreatureType.escape_wall_overlay, gameView);

        sprite.zIndex = -200;
    }

    @Override
    public boolean isActive() {
        return false;
    }

    @Override
    public String getScript() {
        return "xy [-1, 177]";
    }

}
