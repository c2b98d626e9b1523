package app.battlefield.npc;

import game.view.GameView;
import app.creature2.CreatureType;

public class CityGotoStoreFoe extends InteractiveActor {

    public CityGotoStoreFoe(GameView game_) {
        super(CreatureType.city_goto_store, game_);
    }

    @Override
    public void onUse() {
        // The hero lands in the store where its scene entry places him, at 628,141.
        if (game.getInventoryView().itemBar.selected.isUse()) {
            runScript(CreatureType.hero, "dest x [1850], load battlefield [2], xy [628, 141], idle");
        }
    }

    @Override
    public String getScript() {
        return "xy [1850, 217]";
    }
}
