/*
 * Escape-scene soldier placed at 1700,250 facing left; only its starting script is overridden from
 * StaticSceneActor.
 */
package app.battlefield.npc;

import game.view.GameView;
import app.creature2.CreatureType;

public class EscapeSoldier1Foe extends StaticSceneActor {

    public EscapeSoldier1Foe(GameView game_) {
        super(CreatureType.escape_soldier1, game_);
    }

    @Override
    public String getScript() {
        return "xy [1700, 250], dir [left]";
    }
}
