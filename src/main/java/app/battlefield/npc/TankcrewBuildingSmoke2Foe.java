/*
 * Scenery actor placed by its script at 1900,0; a tap reaches only the inherited empty onUse, so
 * it has no effect.
 */
package app.battlefield.npc;

import game.view.GameView;
import app.creature2.CreatureType;

public class TankcrewBuildingSmoke2Foe extends StaticSceneActor {

    public TankcrewBuildingSmoke2Foe(GameView game_) {
        super(CreatureType.tankcrew_building_smoke2, game_);
    }

    @Override
    public String getScript() {
        return "xy [1900, 0]";
    }
}
