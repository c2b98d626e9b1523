package app.battlefield.npc;

import game.view.GameView;
import app.creature2.CreatureType;

public class WcGotoMedicFoe extends InteractiveActor {

    public WcGotoMedicFoe(GameView game_) {
        super(CreatureType.wc_goto_medic, game_);
    }

    @Override
    public void onUse() {
        // The hero returns to the medic battlefield at the door of MedicGotoWcFoe.
        if (game.getInventoryView().itemBar.selected.isUse()) {
            runScript(CreatureType.hero, "dest x [293], load battlefield [21], xy [2000, 77], idle");
        }
    }

    @Override
    public String getScript() {
        return "xy [293, 75]";
    }
}
