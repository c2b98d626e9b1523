/*
 * Scenery actor with no tap handling of its own, placed by its script at 1500,100 in virtual
 * units.
 */
package app.battlefield.npc;

import game.view.GameView;
import app.creature2.CreatureType;

public class TankcrewBuildingOverlayFoe extends StaticSceneActor {

    public TankcrewBuildingOverlayFoe(GameView game_) {
        super(CreatureType.tankcrew_building_overlay, game_);
    }

    @Override
    public String getScript() {
        return "xy [1500, 100]";
    }

    /**
     * Creature answers true here; this actor answers false.
     */
    @Override
    public boolean isBlocking() {
        return false;
    }
}
