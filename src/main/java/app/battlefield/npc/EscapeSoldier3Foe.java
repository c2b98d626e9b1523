/*
 * Third escape-scene soldier, placed at 2000,240 facing left; only its starting script is
 * overridden from StaticSceneActor.
 */
package app.battlefield.npc;

import game.view.GameView;
import app.creature2.CreatureType;

public class EscapeSoldier3Foe extends StaticSceneActor {

    public EscapeSoldier3Foe(GameView game_) {
        super(CreatureType.escape_soldier3, game_);
    }

    @Override
    public String getScript() {
        return "xy [2000, 240], dir [left]";
    }
}
