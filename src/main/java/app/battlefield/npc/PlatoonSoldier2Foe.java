/*
 * Platoon soldier placed at 1850,230 facing left, just before the commander at 2000,200.
 */
package app.battlefield.npc;

import game.view.GameView;
import app.creature2.CreatureType;

public class PlatoonSoldier2Foe extends StaticSceneActor {

    public PlatoonSoldier2Foe(GameView game_) {
        super(CreatureType.platoon_soldier2, game_);
    }

    @Override
    public String getScript() {
        return "xy [1850, 230], dir [left]";
    }
}
