/*
 * Overlay actor for the basement door that does not block, drawn at zIndex 1000 and placed at x
 * 267, y 0.
 */
package app.battlefield.npc;

import game.view.GameView;
import app.creature2.CreatureType;

public class BasementDoorOverlay extends InteractiveActor {

    public BasementDoorOverlay(GameView game_) {
        super(CreatureType.basement_door_overlay, game_);
        sprite.zIndex = 1000;
    }
    
    /**
     * Returning false makes the inherited getAction report none, so the overlay offers no action.
     */
    @Override
    public boolean isBlocking() {
        return false;
    }
    
    @Override
    public String getScript() {
        return "xy [267, 0]";
    }
}
