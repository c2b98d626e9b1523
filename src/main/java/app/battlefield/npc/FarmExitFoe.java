package app.battlefield.npc;

import game.view.GameView;
import app.creature2.CreatureType;

/**
 * The farm uses the end background, so it leaves on the right like EndExit.
 */
public class FarmExitFoe extends ExitBase {

    public FarmExitFoe(GameView game_) {
        super(CreatureType.farm_exit, game_);
    }

    @Override
    public void onUse() {
        // Only the walk action leaves: buttons are hidden, the hero walks off and the scene
        // map loads.
        if (game.getInventoryView().itemBar.selected.isWalk()) {
            playEffectOn(CreatureType.hero, "system show_battlefield_buttons [false], dest xy [2950 89], load scene");
        }
    }

    @Override
    public String getScript() {
        return "xy [2816, 250]";
    }
}
