package app.battlefield.npc;

import game.view.GameView;
import app.game.core.action.ActionType;
import app.creature2.CreatureType;

/**
 * Exit of the cpr close-up, which has no hero. Like SuitcaseExitActor it is used, not walked to.
 */
public class CprExitFoe extends InteractiveActor {

    public CprExitFoe(GameView game_) {
        super(CreatureType.cpr_exit, game_);
    }

    @Override
    public ActionType getAction() {
        return ActionType.use;
    }

    @Override
    public void onUse() {
        // Back to the wc, in front of WcCprFoe.
        if (game.getInventoryView().itemBar.selected.isUse()) {
            runScript(CreatureType.hero, "load battlefield [22], xy [900, 75], dir [right], idle");
        }
    }

    @Override
    public String getScript() {
        return "xy [5, 55]";
    }
}
