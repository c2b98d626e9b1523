package app.battlefield.npc;

import game.view.GameView;
import app.creature2.CreatureType;

/**
 * The hero enters the medic battlefield from the right and leaves the same way.
 */
public class MedicExitFoe extends ExitBase {

    public MedicExitFoe(GameView game_) {
        super(CreatureType.medic_exit, game_);
    }

    @Override
    public void onUse() {
        // Only the walk action leaves: buttons are hidden, the hero walks off and the scene
        // map loads.
        if (game.getInventoryView().itemBar.selected.isWalk()) {
            runScript(CreatureType.hero, "system show_battlefield_buttons [false], dest [right], load scene");
        }
    }

    @Override
    public String getScript() {
        return "xy [2900, 250]";
    }
}
