/*
 * Scenery actor placed by its script at 1600,0; it keeps the inherited empty onUse, so a tap does
 * nothing.
 */
package app.battlefield.npc;

import game.view.GameView;
import app.creature2.CreatureType;

public class TankcrewBuildingSmoke1Foe extends StaticSceneActor {

    public TankcrewBuildingSmoke1Foe(GameView game_) {
        super(CreatureType.tankcrew_building_smoke1, game_);
    }

    @Override
    public String getScript() {
        return "xy [1600, 0]";
    }
}
