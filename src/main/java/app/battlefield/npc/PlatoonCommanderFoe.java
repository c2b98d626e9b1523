/*
 * Platoon commander placed at 2000,200 facing left; only its starting script is overridden from
 * StaticSceneActor.
 */
package app.battlefield.npc;

import game.view.GameView;
import app.creature2.CreatureType;

public class PlatoonCommanderFoe extends StaticSceneActor {

    public PlatoonCommanderFoe(GameView game_) {
        super(CreatureType.platoon_commander, game_);
    }

    @Override
    public String getScript() {
        return "xy [2000, 200], dir [left]";
    }
}
