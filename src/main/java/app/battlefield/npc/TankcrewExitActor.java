/*
 * Exit at the left edge of the tankcrew battlefield. Walking onto it hides the battlefield
 * buttons, moves the hero to x -200 and loads the next scene.
 */
package app.battlefield.npc;

import game.view.GameView;
import app.creature2.CreatureType;

public class TankcrewExitActor extends ExitBase {

    public TankcrewExitActor(GameView gameView) {
        super(CreatureType.tankcrew_exit, gameView);
    }

    @Override
    public String getScript() {
        return "xy [10, 250]";
    }

    @Override
    public void onUse() {
        // Only the walk cursor triggers the exit; other selections are ignored.
        if (game.getInventoryView().itemBar.selected.isWalk())
            runScript(CreatureType.hero, "system show_battlefield_buttons [false], dest x [-200], load scene");
    }
}
