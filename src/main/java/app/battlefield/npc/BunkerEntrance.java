/*
 * Bunker entrance actor that does not block, placed at -10, 450 and drawn far back at zIndex -999.
 */
package app.battlefield.npc;

import game.view.GameView;
import app.creature2.CreatureType;

public class BunkerEntrance extends InteractiveActor {

    public BunkerEntrance(GameView game_) {
        super(CreatureType.end_bunker, game_);
        sprite.zIndex = -999;
    }

    /**
     * False makes the inherited getAction report none.
     */
    @Override
    public boolean isBlocking() {
        return false;
    }

    @Override
    public String getScript() {
        return "xy [-10, 450]";
    }
}
