package app.battlefield.npc;

import game.view.GameView;
import app.creature2.CreatureType;

public class ExecuteExitFoe extends ExitBase {

    public ExecuteExitFoe(GameView game_) {
        super(CreatureType.execute_exit, game_);
    }

    @Override
    public void onUse() {
        // Only the walk action leaves: buttons are hidden, the hero walks off and the scene
        // map loads.
        if (game.getInventoryView().itemBar.selected.isWalk()) {
            playEffectOn(CreatureType.hero, "system show_battlefield_buttons [false], dest x [-200], load scene");
        }
    }

    @Override
    public String getScript() {
        return "xy [10, 250]";
    }
}
