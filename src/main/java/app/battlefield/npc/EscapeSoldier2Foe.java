/*
 * Second escape-scene soldier, placed at 1900,260 facing left; only its starting script is
 * overridden from StaticSceneActor.
 */
package app.battlefield.npc;

import game.view.GameView;
import app.creature2.CreatureType;

public class EscapeSoldier2Foe extends StaticSceneActor {

    public EscapeSoldier2Foe(GameView game_) {
        super(CreatureType.escape_soldier2, game_);
    }

    @Override
    public String getScript() {
        return "xy [1900, 260], dir [left]";
    }
}
