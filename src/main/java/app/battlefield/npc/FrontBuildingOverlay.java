/*
 * Places a hidden overlay creature at 3994, 125 with zIndex -444, and its isVisible reports false.
 */
package app.battlefield.npc;

import game.view.GameView;
import app.creature2.CreatureType;

public class FrontBuildingOverlay extends InteractiveActor {

    public FrontBuildingOverlay(GameView gameView) {
        super(CreatureType.front_building_overlay, gameView);

        sprite.zIndex = -444;
    }

    @Override
    public String getScript() {
        return "xy [3994, 125]";
    }

    @Override
    public boolean isVisible() {
        return false;
    }
}
