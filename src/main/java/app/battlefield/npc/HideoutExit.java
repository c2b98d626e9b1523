/*
 * Exit on the left edge of the scene: only with the walk action selected does it hide the
 * battlefield buttons, walk the hero off to x -200 and run load scene.
 */
package app.battlefield.npc;

import game.view.GameView;
import app.creature2.CreatureType;

public class HideoutExit extends ExitBase {

    public HideoutExit(GameView gameView) {
        super(CreatureType.hideout_exit, gameView);
    }

    @Override
    public String getScript() {
        return "xy [10, 250]";
    }

    @Override
    public void onUse() {
        if (gameView.getInventoryView().itemBar.selected.isWalk()) {
            String script = "system show_battlefield_buttons [false], dest x [-200], " +
                    "load scene";
            runScript(CreatureType.hero, script);
        }
    }

}
