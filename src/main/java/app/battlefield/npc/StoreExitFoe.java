package app.battlefield.npc;

import game.view.GameView;
import app.creature2.CreatureType;

/**
 * The hero leaves through the door where he enters the store, at x 628.
 */
public class StoreExitFoe extends ExitBase {

    public StoreExitFoe(GameView game_) {
        super(CreatureType.store_exit, game_);
    }

    @Override
    public void onUse() {
        // Only the walk action leaves: buttons are hidden, the hero walks off and the scene
        // map loads.
        if (game.getInventoryView().itemBar.selected.isWalk()) {
            runScript(CreatureType.hero, "system show_battlefield_buttons [false], dest x [628], load scene");
        }
    }

    @Override
    public String getScript() {
        return "xy [628, 250]";
    }
}
