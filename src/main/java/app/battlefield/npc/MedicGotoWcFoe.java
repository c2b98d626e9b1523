package app.battlefield.npc;

import game.view.GameView;
import app.creature2.CreatureType;

public class MedicGotoWcFoe extends InteractiveActor {

    public MedicGotoWcFoe(GameView game_) {
        super(CreatureType.medic_goto_wc, game_);
    }

    @Override
    public void onUse() {
        // The hero lands in the wc at 293,75, where its entry script places him. WcGotoMedicFoe returns here.
        if (game.getInventoryView().itemBar.selected.isUse()) {
            runScript(CreatureType.hero, "dest x [2000], load battlefield [22], xy [293, 75], idle");
        }
    }

    @Override
    public String getScript() {
        return "xy [2000, 77]";
    }
}
