/*
 * Scenery actor placed by its script at 1000,0, with the inherited empty onUse.
 */
package app.battlefield.npc;

import game.view.GameView;
import app.creature2.CreatureType;

public class WcToiletOverlayFoe extends StaticSceneActor {

    public WcToiletOverlayFoe(GameView game_) {
        super(CreatureType.wc_toilet_overlay, game_);
    }

    @Override
    public String getScript() {
        return "xy [1000, 0]";
    }

    /**
     * Answers false where Creature answers true.
     */
    @Override
    public boolean isBlocking() {
        return false;
    }
}
