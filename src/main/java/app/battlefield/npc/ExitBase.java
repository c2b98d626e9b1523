package app.battlefield.npc;

import app.creature2.CreatureType;
import app.game.core.action.ActionType;
import game.view.GameView;

/**
 * An exit: it reacts to the walk slot only, so it shows the walk overlay.
 */
public abstract class ExitBase extends InteractiveActor {

    public ExitBase(CreatureType creatureType, GameView game) {
        super(creatureType, game);
    }

    @Override
    public ActionType getAction() {
        return ActionType.walk;
    }
}
