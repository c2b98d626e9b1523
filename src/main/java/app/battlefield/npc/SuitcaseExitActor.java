/*
 * An exit hotspot at 5, 55 whose tap action is always use. Plain use makes the hero load
 * battlefield 9, face right and play the cabin and kneel animations at 1190, 147. A selected item
 * gets no response.
 */
package app.battlefield.npc;

import game.view.GameView;
import app.game.core.action.ActionType;
import app.creature2.CreatureType;

public class SuitcaseExitActor extends InteractiveActor {

    public SuitcaseExitActor(GameView gameView) {
        super(CreatureType.suitcase_exit, gameView);
    }

    @Override
    public ActionType getAction() {
        return ActionType.use;
    }

    @Override
    public void onUse() {
        if (gameView.getInventoryView().itemBar.selected.isUse()) {
            runScript(CreatureType.hero, "load battlefield [9], dir [right], move idle [hero_cabin], xy [1190, 147], animate cabin times [11][1], animate kneel [3 4 5], unmove idle");
        }
    }

    @Override
    public String getScript() {
        return "xy [5, 55]";
    }
}
