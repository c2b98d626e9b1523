package app.battlefield.npc;

import app.creature2.CreatureType;
import app.game.core.action.ActionType;
import game.view.GameView;

/**
 * An exit: it reacts to the walk slot only, so it shows the walk overlay. Unless a level's exit
 * says otherwise, it stands at the left edge and the hero walks off there to the scene map.
 */
public abstract class ExitBase extends InteractiveActor {

    public ExitBase(CreatureType creatureType, GameView game) {
        super(creatureType, game);
    }

    @Override
    public ActionType getAction() {
        return ActionType.walk;
    }

    @Override
    public void onUse() {
        // Only the walk action leaves: buttons are hidden, the hero walks off and the scene
        // map loads.
        if (game.getInventoryView().itemBar.selected.isWalk()) {
            runScript(CreatureType.hero, "system show_battlefield_buttons [false], dest x [-200], load scene");
        }
    }

    @Override
    public String getScript() {
        return "xy [10, 250]";
    }
}
