package app.battlefield.npc;

import game.view.GameView;
import app.creature2.CreatureType;

public class JohnnyCabinFoe extends InteractiveActor {

    public JohnnyCabinFoe(GameView game_) {
        super(CreatureType.johnny_cabin, game_);
    }

    @Override
    public void onUse() {
        // Opens the suitcase close-up. SuitcaseExitActor brings the hero back here at 1190,147 in the
        // same cabin pose.
        if (game.getInventoryView().itemBar.selected.isUse()) {
            runScript(CreatureType.hero, "dest x [1190], dir [right], animate kneel times [1][5 4 3], move idle [hero_cabin], load battlefield [11]");
        }
    }

    @Override
    public String getScript() {
        return "xy [1190, 147]";
    }
}
