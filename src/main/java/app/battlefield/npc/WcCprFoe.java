/*
 * Tap target that, while the use slot is selected, walks the hero to x 900, turns him right and
 * loads battlefield 23.
 */
package app.battlefield.npc;

import game.view.GameView;
import app.creature2.CreatureType;

public class WcCprFoe extends InteractiveActor {

    public WcCprFoe(GameView game_) {
        super(CreatureType.wc_cpr, game_);
    }

    @Override
    public void onUse() {
        // Opens the cpr close-up. CprExitFoe brings the hero back here.
        if (game.getInventoryView().itemBar.selected.isUse()) {
            runScript(CreatureType.hero, "dest x [900], dir [right], load battlefield [23]");
        }
    }

    /**
     * Placed at 900,40, the same x the hero walks to before the load.
     */
    @Override
    public String getScript() {
        return "xy [900, 40]";
    }
}
