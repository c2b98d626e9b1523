/*
 * Base for scene actors the hero can interact with; each one starts idle facing left and offers
 * the use action only while it is blocking.
 */
package app.battlefield.npc;

import game.view.GameView;
import app.game.core.action.ActionType;
import app.game.core.action.WalkState;
import app.creature2.CreatureType;

public class InteractiveActor extends StaticSceneActor {

    public InteractiveActor(CreatureType bt, GameView game_) {
        super(bt, game_);
        walkState = WalkState.idleLeft;
    }

    /**
     * Subclasses that return false from isBlocking report none unless they override this.
     */
    @Override
    public ActionType getAction() {
        return isBlocking() ? ActionType.use : ActionType.none;
    }
}
