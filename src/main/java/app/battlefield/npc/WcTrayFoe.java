/*
 * Scenery actor at 700,80 per its script; a tap reaches only the inherited empty onUse.
 */
package app.battlefield.npc;

import game.view.GameView;
import app.creature2.CreatureType;

public class WcTrayFoe extends StaticSceneActor {

    public WcTrayFoe(GameView game_) {
        super(CreatureType.wc_tray, game_);
    }

    @Override
    public String getScript() {
        return "xy [700, 80]";
    }
}
