package app.battlefield.npc;

import game.view.GameView;
import app.creature2.CreatureType;

public class StoreGotoBasementFoe extends InteractiveActor {

    public StoreGotoBasementFoe(GameView game_) {
        super(CreatureType.store_goto_basement, game_);
    }

    @Override
    public void onUse() {
        // BasementExit brings the hero back here at 2100,121. In the basement he drops in as in its entry script.
        if (game.getInventoryView().itemBar.selected.isUse()) {
            runScript(CreatureType.hero, "dest x [2100], load battlefield [7], xy [423, -133], dest xy [100, 133], direction [right], creature hero zindex [1500], idle");
        }
    }

    @Override
    public String getScript() {
        return "xy [2100, 121]";
    }
}
