/*
 * Exit placed at x 2845: only with the walk action selected does it hide the battlefield buttons,
 * walk the hero to [2900, 210] and run load scene; other items do nothing.
 */
package app.battlefield.npc;

import game.view.GameView;
import app.creature2.CreatureType;

public class RepairExit extends ExitBase {

    public RepairExit(GameView gameView) {
        super(CreatureType.repair_exit, gameView);
    }

    @Override
    public String getScript() {
        return "xy [2845, 250]";
    }

    @Override
    public void onUse() {
        if (gameView.getInventoryView().itemBar.selected.isWalk()) {
            String script = "system show_battlefield_buttons [false]," +
                    " dest xy [2900 210]," +
                    " load scene";
            runScript(CreatureType.hero, script);
        }
    }
}
