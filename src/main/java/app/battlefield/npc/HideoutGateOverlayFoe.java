/*
 * Places the hideout gate overlay at 700,0 and overrides isBlocking to return false, so it never
 * counts as blocking.
 */
package app.battlefield.npc;

import game.view.GameView;
import app.creature2.CreatureType;

public class HideoutGateOverlayFoe extends StaticSceneActor {

    public HideoutGateOverlayFoe(GameView game_) {
        super(CreatureType.hideout_gate_overlay, game_);
    }

    @Override
    public String getScript() {
        return "xy [700, 0]";
    }

    @Override
    public boolean isBlocking() {
        return false;
    }
}
